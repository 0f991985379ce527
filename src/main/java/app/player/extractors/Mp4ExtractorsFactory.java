/*
 * Singleton ExoPlayer extractor factory that offers only plain MP4 parsing: the no-argument method
 * delegates to the library's Mp4Extractor factory, and the Uri-and-headers overload goes through
 * the interface's default method, which in ExoPlayer calls the no-argument one.
 */
package app.player.extractors;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;

import java.util.Map;

public final class Mp4ExtractorsFactory implements ExtractorsFactory {

    public static final Mp4ExtractorsFactory INSTANCE = new Mp4ExtractorsFactory();

    /**
     * Private constructor, so INSTANCE is the only instance.
     */
    private Mp4ExtractorsFactory() {
    }

    @Override
    public final Extractor[] createExtractors() {
        return Mp4Extractor.FACTORY.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // Passes the Uri and header map on to the default method of ExtractorsFactory.
        return ExtractorsFactory.super.createExtractors(uri, map);
    }
}
