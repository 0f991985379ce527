/*
 * Exposes a version number and a debug flag, and accepts Context-based configuration with varargs.
 */
package de.lorletec.interfaces;

import android.content.Context;

public interface IConfiguration {
    int getVersion();

    boolean isDebugEnabled();

    void configure(Context context, Object ... args);
}
