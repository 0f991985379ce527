// Stand-in for the Kontakt.io Android SDK (com.kontakt.sdk, not served): only the members the app calls.
package com.kontakt.sdk.android.common;

import com.kontakt.sdk.android.common.log.LogLevel;

import java.util.EnumSet;

/**
 * Holds the API key the cloud client sends and the logging switches.
 */
public final class KontaktSDK {

    private static KontaktSDK instance;

    private final String apiKey;
    private boolean debugLogging;
    private final EnumSet<LogLevel> logLevels = EnumSet.noneOf(LogLevel.class);

    private KontaktSDK(String apiKey) {
        this.apiKey = apiKey;
    }

    public static synchronized KontaktSDK initialize(String apiKey) {
        if (apiKey == null || apiKey.isEmpty()) {
            throw new IllegalArgumentException("API key is empty");
        }
        instance = new KontaktSDK(apiKey);
        return instance;
    }

    public static synchronized KontaktSDK getInstance() {
        if (instance == null) {
            throw new IllegalStateException("KontaktSDK not initialized");
        }
        return instance;
    }

    public String getApiKey() {
        return apiKey;
    }

    public KontaktSDK setDebugLoggingEnabled(boolean enabled) {
        debugLogging = enabled;
        return this;
    }

    /**
     * The levels are only recorded here and nothing in this stub reads them, whereas Kontakt's SDK
     * uses them to filter its own log output.
     */
    public KontaktSDK setLogLevelEnabled(LogLevel level, boolean enabled) {
        if (enabled) {
            logLevels.add(level);
        } else {
            logLevels.remove(level);
        }
        return this;
    }

    public boolean isDebugLoggingEnabled() {
        return debugLogging;
    }
}
