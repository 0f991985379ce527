package com.google.android.exoplayer2.extractor;

import android.net.Uri;

import java.util.Map;

public final class c {
    static {
        // Reads the empty factory constant so that ExtractorsFactory is initialized.
        ExtractorsFactory empty = ExtractorsFactory.EMPTY;
    }

    /**
     * Fallback for the Uri overload: ignores uri and map and calls the no-argument factory method.
     */
    public static Extractor[] a(ExtractorsFactory extractorsFactory, Uri uri, Map map) {
        return extractorsFactory.createExtractors();
    }

    public static Extractor[] b() {
        // A new zero-length array on each call, never null.
        return new Extractor[0];
    }
}
