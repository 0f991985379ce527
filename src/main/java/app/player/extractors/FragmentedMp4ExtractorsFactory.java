/*
 * Singleton ExoPlayer extractor factory that offers only fragmented MP4 parsing: the no-argument
 * method delegates to the library's FragmentedMp4Extractor factory, and the Uri-and-headers
 * overload goes through the interface's default method, which in ExoPlayer calls the no-argument
 * one.
 */
package app.player.extractors;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;

import java.util.Map;

public final class FragmentedMp4ExtractorsFactory implements ExtractorsFactory {

    public static final FragmentedMp4ExtractorsFactory INSTANCE = new FragmentedMp4ExtractorsFactory();

    /**
     * Private constructor, so INSTANCE is the only instance.
     */
    private FragmentedMp4ExtractorsFactory() {
    }

    @Override
    public final Extractor[] createExtractors() {
        return FragmentedMp4Extractor.FACTORY.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // Passes the Uri and header map on to the default method of ExtractorsFactory.
        return ExtractorsFactory.super.createExtractors(uri, map);
    }
}
