/*
 * Keeps the base factory's renderers except audio: the audio builder hook is overridden so that it
 * adds nothing to out.
 */
package com.exoplayer;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;

import java.util.ArrayList;

/**
 * Renderers for videos whose sound comes from elsewhere (for example a playlist's own music): no
 * audio renderer is built, so the video plays muted and never takes the audio focus.
 */
public class VideoOnlyRenderersFactory extends DefaultRenderersFactory {

    public VideoOnlyRenderersFactory(Context context) {
        super(context);
        // Decoder fallback lets the player try another decoder when the first one fails to
        // initialise.
        setEnableDecoderFallback(true);
    }

    /**
     * Leaving out the call to super means audio tracks in the media get no renderer at all.
     */
    @Override
    protected void buildAudioRenderers(Context context, int extensionRendererMode, MediaCodecSelector mediaCodecSelector,
                                       boolean enableDecoderFallback, AudioSink audioSink, Handler eventHandler,
                                       AudioRendererEventListener eventListener, ArrayList<Renderer> out) {
        // no audio renderers
    }
}
