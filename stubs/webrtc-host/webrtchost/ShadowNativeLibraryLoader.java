package webrtchost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the WebRTC SDK's native library loader (org.webrtc.NativeLibrary.DefaultLoader): the library
 * counts as loaded, and its native methods are the shadows of this package.
 */
@Implements(className = "org.webrtc.NativeLibrary$DefaultLoader", isInAndroidSdk = false)
public class ShadowNativeLibraryLoader {

    @Implementation
    protected boolean load(String name) {
        // Loads nothing; the real loader calls System.loadLibrary.
        return true;
    }
}
