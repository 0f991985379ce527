/*
 * Static prepare, enable and release hooks for an ExoTrackSelection; all three bodies are empty
 * and never touch the selection they receive.
 */
package app.player.track;

import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

public final class ExoTrackSelectionHelper {

    public static void prepare(ExoTrackSelection trackSelection) {
    }

    public static void setEnabled(ExoTrackSelection trackSelection, boolean enabled) {

    }

    public static void release(ExoTrackSelection trackSelection) {
    }

}
