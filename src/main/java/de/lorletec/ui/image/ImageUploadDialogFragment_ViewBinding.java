/*
 * Binds the upload dialog's description, location and submit views by id, after the base binding
 * has bound its own views. Unbinding runs in reverse order: these three fields are set to null
 * before the base unbind runs. A second unbind throws, because target is cleared on the first
 * call.
 */
package de.lorletec.ui.image;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import de.lorletec.ui.base.BaseImageUploadDialogFragment_ViewBinding;
import de.sportcenter.R;

public class ImageUploadDialogFragment_ViewBinding extends BaseImageUploadDialogFragment_ViewBinding {
    private ImageUploadDialogFragment target;

    public ImageUploadDialogFragment_ViewBinding(ImageUploadDialogFragment target, View source) {
        super(target, source);

        this.target = target;

        target.etDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'etDescription'", EditText.class);
        target.atvStudio = Utils.findRequiredViewAsType(source, R.id.location, "field 'atvStudio'", AutoCompleteTextView.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
    }

    @Override
    public void unbind() {
        ImageUploadDialogFragment target = this.target;

        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.etDescription = null;
        target.atvStudio = null;
        target.submit = null;

        super.unbind();
    }

}
