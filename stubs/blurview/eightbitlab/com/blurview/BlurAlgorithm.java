// Stand-in for BlurView's BlurAlgorithm (eightbitlab.com.blurview): the blur used by a BlurView.
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

public interface BlurAlgorithm {
    Bitmap blur(Bitmap bitmap, float blurRadius);

    void destroy();
}
