/*
 * Singleton extractor factory whose two createExtractors forms both yield an empty array; the URI
 * form routes through c.a back to createExtractors().
 */
package com.google.android.exoplayer2.extractor;

import android.net.Uri;

import java.util.Map;

public final class b_2 implements ExtractorsFactory {
    public static final b_2 b = new b_2();

    private b_2() {
    }

    @Override
    public final Extractor[] createExtractors() {
        return c.b();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return c.a(this, uri, map);
    }
}
