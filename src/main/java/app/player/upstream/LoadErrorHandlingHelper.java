/*
 * Empty load-error hook; the policy and the time value it receives are ignored.
 */
package app.player.upstream;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public final class LoadErrorHandlingHelper {

    public static void onLoadError(LoadErrorHandlingPolicy loadErrorHandlingPolicy, long time) {
    }

}
