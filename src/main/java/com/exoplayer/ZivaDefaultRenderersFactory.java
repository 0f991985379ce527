/*
 * Adds no renderers of its own; the constructor only turns on decoder fallback on top of
 * DefaultRenderersFactory.
 */
package com.exoplayer;

import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;

/**
 * Renderers for the app's videos with their sound: the default video, audio, text and metadata
 * renderers, falling back to another decoder when the first one fails to initialise.
 */
public class ZivaDefaultRenderersFactory extends DefaultRenderersFactory {

    public ZivaDefaultRenderersFactory(Context context) {
        super(context);
        setEnableDecoderFallback(true);
    }
}
