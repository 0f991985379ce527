/*
 * Gives ExoPlayer one renderer only, a MediaCodec audio renderer with the default codec selector,
 * so video, text and metadata tracks have no renderer and are not played.
 */
package de.lorletec.music.exo

import android.content.Context
import android.os.Handler

import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.metadata.MetadataOutput
import com.google.android.exoplayer2.text.TextOutput
import com.google.android.exoplayer2.video.VideoRendererEventListener

class AudioOnlyRenderersFactory(private val context: Context) : RenderersFactory {
    override fun createRenderers(
        eventHandler: Handler, videoRendererEventListener: VideoRendererEventListener,
        audioRendererEventListener: AudioRendererEventListener, textRendererOutput: TextOutput,
        metadataRendererOutput: MetadataOutput
    ): Array<Renderer> {
        // The video, text and metadata outputs are ignored; audio events reach the player through
        // the given handler and listener.
        return arrayOf(
            MediaCodecAudioRenderer(
                context, MediaCodecSelector.DEFAULT,
                eventHandler, audioRendererEventListener
            )
        )
    }
}
