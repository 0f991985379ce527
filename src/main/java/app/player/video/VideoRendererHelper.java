/*
 * Deprecated, empty format-change hook: the listener is never told about the format it is passed.
 */
package app.player.video;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class VideoRendererHelper {

    @Deprecated
    public static void notifyInputFormatChanged(VideoRendererEventListener listener, Format format) {
    }

}
