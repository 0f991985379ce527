/*
 * Turns a Fitness Machine Feature value into a newline-separated list of supported-feature names.
 * parseValue accepts only 4 or 8 bytes. The first four bytes go to Parser.parseFlags with the
 * machine-feature table. For 8 bytes, the next four go to parseFlags with the target-setting
 * table, and the two lists are joined in that order. parseFlags reads each block as a little
 * endian int and adds "* name" for each table key whose bit is set.
 */
package de.ixreno.parsers;

import android.util.SparseArray;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;

import java.util.ArrayList;
import java.util.Arrays;

public class FMFParser extends Parser {

	/**
	 * Machine-feature names keyed by single-bit masks; parseFlags walks the keys in ascending
	 * order, so the output follows bit order.
	 */
	private static final SparseArray<String> flagNames = new SparseArray<String>();
	/**
	 * Target-setting names for the second 4-byte block, keyed the same way.
	 */
	private static final SparseArray<String> targetNames = new SparseArray<String>();
	static {
		flagNames.put(1, "Average Speed Supported");
		flagNames.put(1 << 1, "Cadence Supported");
		flagNames.put(1 << 2, "Total Distance Supported");
		flagNames.put(1 << 3, "Inclination Supported");
		flagNames.put(1 << 4, "Elevation Gain Supported");
		flagNames.put(1 << 5, "Pace Supported");
		flagNames.put(1 << 6, "Step Count Supported");
		flagNames.put(1 << 7, "Resistance Level Supported");
		flagNames.put(1 << 8, "Stride Count Supported");
		flagNames.put(1 << 9, "Expended Energy Supported");
		flagNames.put(1 << 10, "Heart Rate Measurement Supported");
		flagNames.put(1 << 11, "Metabolic Equivalent Supported");
		flagNames.put(1 << 12, "Elapsed Time Supported");
		flagNames.put(1 << 13, "Remaining Time Supported");
		flagNames.put(1 << 14, "Power Measurement Supported");
		flagNames.put(1 << 15, "Force on Belt and Power Output Supported");
		// Bit 16 lies in the third byte of the block, so these keys reach beyond a 16-bit value.
		flagNames.put(1 << 16, "User Data Retention Supported");

		targetNames.put(1, "Speed Target Setting Supported");
		targetNames.put(1 << 1, "Inclination Target Setting Supported");
		targetNames.put(1 << 2, "Resistance Target Setting Supported");
		targetNames.put(1 << 3, "Power Target Setting Supported");
		targetNames.put(1 << 4, "Heart Rate Target Setting Supported");
		targetNames.put(1 << 5, "Targeted Expended Energy Configuration Supported");
		targetNames.put(1 << 6, "Targeted Step Number Configuration Supported");
		targetNames.put(1 << 7, "Targeted Stride Number Configuration Supported");
		targetNames.put(1 << 8, "Targeted Distance Configuration Supported");
		targetNames.put(1 << 9, "Targeted Training Time Configuration Supported");
		targetNames.put(1 << 10, "Targeted Time in Two Heart Rate Zones Configuration Supported");
		targetNames.put(1 << 11, "Targeted Time in Three Heart Rate Zones Configuration Supported");
		targetNames.put(1 << 12, "Targeted Time in Five Heart Rate Zones Configuration Supported");
		targetNames.put(1 << 13, "Indoor Bike Simulation Parameters Supported");
		targetNames.put(1 << 14, "Wheel Circumference Configuration Supported");
		targetNames.put(1 << 15, "Spin Down Control Supported");
		targetNames.put(1 << 16, "Targeted Cadence Configuration Supported");
	}

	public FMFParser(String n) {
		super(n);
	}

	/**
	 * Parse the flags of the Fitness Machine Feature characteristic
	 * 
	 * @param dataArray
	 *            - 4 or 8 bytes long array
	 * 
	 * @return String containing the flag values as text
	 */
	@Override
    public String parseValue(byte[] dataArray) {
		// validate viable characteristic value
		if (Empty.isEmptyArray(dataArray)) {
			return "";
		}

		// Any other length, such as 6 bytes, returns an empty string rather than parsing part of
		// the data.
		if (dataArray.length != 4 && dataArray.length != 8) {
			return "";
		}

		// Example: bytes 03 00 00 00 01 00 00 00 give flags 3 and 1, producing "* Average Speed
		// Supported", "* Cadence Supported" and "* Speed Target Setting Supported" on three lines.
		if (dataArray.length == 8) {
			ArrayList<String> parsedFlags = parseFlags(Arrays.copyOf(dataArray, 4), flagNames);
			parsedFlags.addAll(parseFlags(Arrays.copyOfRange(dataArray, 4, 8), targetNames));
			return Strings.join(parsedFlags, "\n");
		}

		// A 4-byte value has no target-setting block, so only flagNames is applied.
		return Strings.join(parseFlags(dataArray, flagNames), "\n");
	}

}
