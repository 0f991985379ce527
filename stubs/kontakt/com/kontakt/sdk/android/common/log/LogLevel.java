// Stand-in for the Kontakt.io Android SDK (com.kontakt.sdk, not served): only the members the app calls.
package com.kontakt.sdk.android.common.log;

public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARNING, ERROR
}
