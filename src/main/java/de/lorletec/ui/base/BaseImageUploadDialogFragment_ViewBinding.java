/*
 * Binds the upload dialog's views: it looks up the image grid, the two text input layouts and the
 * submit button in the inflated view and sends debounced submit clicks to onSubmitClick. unbind
 * clears these fields and the click listener and can run only once.
 */
package de.lorletec.ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import de.sportcenter.R;

public class BaseImageUploadDialogFragment_ViewBinding implements Unbinder {
    private BaseImageUploadDialogFragment target;
    private View submitView;

    public BaseImageUploadDialogFragment_ViewBinding(final BaseImageUploadDialogFragment target, View source) {
        this.target = target;

        target.imagesGrid = Utils.findRequiredViewAsType(source, R.id.images, "field 'imagesGrid'", RecyclerView.class);
        target.location_layout = Utils.findRequiredViewAsType(source, R.id.location_layout, "field 'location_layout'", TextInputLayout.class);
        target.description_layout = Utils.findRequiredViewAsType(source, R.id.description_layout, "field 'description_layout'", TextInputLayout.class);
        this.submitView = Utils.findRequiredView(source, R.id.submit, "method 'onSubmitClick'");
        // DebouncingOnClickListener drops repeated clicks that come right after one another, so a
        // double tap does not submit twice.
        this.submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSubmitClick();
            }
        });
    }

    @Override
    public void unbind() {
        BaseImageUploadDialogFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imagesGrid = null;
        target.location_layout = null;
        target.description_layout = null;

        this.submitView.setOnClickListener(null);
        this.submitView = null;
    }
}
