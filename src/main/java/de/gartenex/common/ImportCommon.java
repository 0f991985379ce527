package de.gartenex.common;

public class ImportCommon {

	// Maps an import source type to its key
	public static String sourceName(int type) {
		switch (type) {
			case 2:
				return "gfit";
			case 1:
				return "runtastic";
			default:
				return "";
		}

	}

}
