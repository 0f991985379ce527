package app.player.wav;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;

import java.util.Map;

/**
 * Singleton ExoPlayer extractor factory that offers only WAV parsing: the no-argument method
 * delegates to the library's WavExtractor factory, and the Uri-and-headers overload goes through
 * the interface's default method, which in ExoPlayer calls the no-argument one.
 */
public final class WavExtractorsFactory implements ExtractorsFactory {

    public static final WavExtractorsFactory INSTANCE = new WavExtractorsFactory();

    /**
     * Private constructor, so INSTANCE is the only instance.
     */
    private WavExtractorsFactory() {
    }

    @Override
    public final Extractor[] createExtractors() {
        return WavExtractor.FACTORY.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // Passes the Uri and header map on to the default method of ExtractorsFactory.
        return ExtractorsFactory.super.createExtractors(uri, map);
    }
}
