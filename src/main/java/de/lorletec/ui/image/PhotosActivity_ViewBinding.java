/*
 * Extends the base progress activity binding to look up PhotosActivity's toolbar, photos frame and
 * progress bar. All three are required lookups, so a layout missing any of the ids fails when
 * binding. unbind clears this class's fields before the base class clears its own, and it throws
 * on a second call.
 */
package de.lorletec.ui.image;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import de.lorletec.ui.base.BaseProgressActivity_ViewBinding;
import de.sportcenter.R;

public class PhotosActivity_ViewBinding extends BaseProgressActivity_ViewBinding {
    private PhotosActivity target;

    public PhotosActivity_ViewBinding(PhotosActivity photosActivity, View view) {
        // The base binding sets up its views before this class assigns its three fields.
        super(photosActivity, view);
        this.target = photosActivity;
        photosActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.activity_photo_toolbar, "field 'toolbar'", Toolbar.class);
        photosActivity.photosFrame = Utils.findRequiredViewAsType(view, R.id.activity_photo_photos_frame, "field 'photosFrame'", FrameLayout.class);
        photosActivity.progressBar = Utils.findRequiredViewAsType(view, R.id.activity_photo_progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        PhotosActivity photosActivity = this.target;
        if (photosActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        photosActivity.toolbar = null;
        photosActivity.photosFrame = null;
        photosActivity.progressBar = null;
        // The base unbind runs last, after this class has dropped its own references.
        super.unbind();
    }
}
