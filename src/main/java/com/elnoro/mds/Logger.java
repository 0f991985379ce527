/*
 * Routes log calls to the native logger, filtering each one by the level read from native code on
 * every call. Levels map to fixed integers, and a lower configured value lets more messages
 * through.
 */
package com.elnoro.mds;

import android.util.Log;

/**
 * Logger class that forwards log messages to the native logger.
 */
@SuppressWarnings("InconsistentOverloads")
public class Logger {

	private native static void logMessage(int logLevel, String msg);
	
	/**
	 * Prefixes the formatted text with the tag in parentheses: tag "BLE", msg "n=%d" and args {5}
	 * give "(BLE)n=5".
	 */
	static String getMsg(String tag, final String msg, Object... args) {
		return "("+tag+")"+String.format(msg, args);
	}
	
	/**
	 *  Console log levels
	 */
	public enum LogLevel {
		/**
		 * These numbers are what native code receives and compares. With the level set to 2, i, w
		 * and e pass their checks, d is dropped, and v goes to the Android log.
		 */
		TRACE (0), 		// everything
		DEBUG (1),		// debug or above
		INFO  (2), 		// info or above
		ERROR (4);		// errors

		private final int value;
		
		private LogLevel( int i ) { value = i; }

		public int getValue() { return value; }
	}
	
	private native static int getKompostiLogLevel();

	private native static void setKompostiLogLevel( int logLevel );

	public native static void setPipeToOSLoggingEnabled( boolean enable );

	/**
	 * Set console log level
	 */
	static void setLogLevel( LogLevel logLevel ) {
		setKompostiLogLevel( logLevel.getValue() );
	}
	
	/**
	 * Unlike the other levels, a suppressed verbose message is not dropped. It is written through
	 * the Android log instead, formatted without the tag prefix.
	 */
	public static void v( String tag, final String msg, Object... args ) {
		if (getKompostiLogLevel() <= LogLevel.TRACE.getValue()) {
			logMessage(LogLevel.TRACE.getValue(), getMsg(tag,msg,args));
		} else {
			Log.v(tag, String.format(msg, args));
		}
	}

	public static void d( String tag, final String msg, Object... args ) {
		if (getKompostiLogLevel() <= LogLevel.DEBUG.getValue()) {
			logMessage(LogLevel.DEBUG.getValue(), getMsg(tag,msg,args));
		}
	}

	public static void i( String tag, final String msg, Object... args ) {
		if (getKompostiLogLevel() <= LogLevel.INFO.getValue()) {
			logMessage(LogLevel.INFO.getValue(), getMsg(tag,msg,args));
		}
	}

	public static void w( String tag, final String msg, Object... args ) {
		if (getKompostiLogLevel() <= LogLevel.ERROR.getValue()) {
			logMessage(LogLevel.INFO.getValue(), getMsg(tag,msg,args));
		}
	}

	public static void e( String tag, final String msg, Object... args ) {
		if (getKompostiLogLevel() <= LogLevel.ERROR.getValue()) {
			logMessage(LogLevel.ERROR.getValue(),getMsg(tag,msg,args));
		}
	}

	public static boolean isTRACE() {
		return getKompostiLogLevel() <= LogLevel.TRACE.getValue();
	}
}
