// Stand-in for BlurView's BlurViewFacade (eightbitlab.com.blurview): the chained set-up of a BlurView.
package eightbitlab.com.blurview;

import android.view.ViewGroup;

public class BlurViewFacade {
    final BlurView blurView;
    ViewGroup rootView;
    BlurAlgorithm algorithm;
    float blurRadius = 16f;
    boolean blurEnabled = true;
    boolean autoUpdate = true;
    boolean fixedTransformationMatrix;
    int overlayColor;

    BlurViewFacade(BlurView blurView) {
        this.blurView = blurView;
    }

    public BlurViewFacade setBlurAlgorithm(BlurAlgorithm algorithm) {
        this.algorithm = algorithm;
        return this;
    }

    public BlurViewFacade setBlurRadius(float radius) {
        this.blurRadius = radius;
        blurView.invalidate();
        return this;
    }

    public BlurViewFacade setBlurEnabled(boolean enabled) {
        this.blurEnabled = enabled;
        blurView.invalidate();
        return this;
    }

    public BlurViewFacade setBlurAutoUpdate(boolean enabled) {
        this.autoUpdate = enabled;
        return this;
    }

    public BlurViewFacade setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix) {
        this.fixedTransformationMatrix = hasFixedTransformationMatrix;
        return this;
    }

    public BlurViewFacade setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
        blurView.invalidate();
        return this;
    }
}
