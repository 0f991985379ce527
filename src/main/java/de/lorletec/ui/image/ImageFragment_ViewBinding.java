/*
 * Copies the required PhotoView with the main-image id from the inflated layout into the
 * fragment's tivMain field, and clears that field again on unbind.
 */
package de.lorletec.ui.image;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;

import de.sportcenter.R;

public class ImageFragment_ViewBinding implements Unbinder {
    private ImageFragment target;

    public ImageFragment_ViewBinding(ImageFragment target, View source) {
        this.target = target;

        target.tivMain = Utils.findRequiredViewAsType(source, R.id.fragment_image_tiv_main, "field 'tivMain'", PhotoView.class);
    }

    @Override
    public void unbind() {
        ImageFragment target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tivMain = null;
    }
}
