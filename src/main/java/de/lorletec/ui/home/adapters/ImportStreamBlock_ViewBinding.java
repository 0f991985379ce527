/*
 * Connects the view fields of an ImportStreamBlock to the views under a source view and releases
 * them on unbind. The frame and category views are looked up with plain findViewById. A layout
 * without them leaves those fields null, which ImportStreamBlock checks before use. sport_type and
 * all seven result views are required, and the lookup fails if any is missing or has another type.
 */
package de.lorletec.ui.home.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

/**
 * @see ImportStreamBlock
 */
public class ImportStreamBlock_ViewBinding implements Unbinder {

    /**
     * Held so unbind can reach the block; unbind nulls it to mark the bindings cleared.
     */
    private ImportStreamBlock target;

    public ImportStreamBlock_ViewBinding(ImportStreamBlock target, View source) {
        this.target = target;

        target.image_frame = source.findViewById(R.id.image_frame);
        target.import_frame = source.findViewById(R.id.import_frame);
        target.category = source.findViewById(R.id.category);
        target.sport_type = Utils.findRequiredViewAsType(source, R.id.sport_type, "field 'sport_type'", TextView.class);
        target.import_result_1 = Utils.findRequiredViewAsType(source, R.id.import_result_1, "field 'import_result_1'", TextView.class);
        target.import_result_2 = Utils.findRequiredViewAsType(source, R.id.import_result_2, "field 'import_result_2'", TextView.class);
        target.import_result_3 = Utils.findRequiredViewAsType(source, R.id.import_result_3, "field 'import_result_3'", TextView.class);
        target.import_result_4 = Utils.findRequiredViewAsType(source, R.id.import_result_4, "field 'import_result_4'", TextView.class);
        target.import_result_5 = Utils.findRequiredViewAsType(source, R.id.import_result_5, "field 'import_result_5'", TextView.class);
        target.import_result_6 = Utils.findRequiredViewAsType(source, R.id.import_result_6, "field 'import_result_6'", TextView.class);
        target.import_result_7 = Utils.findRequiredViewAsType(source, R.id.import_result_7, "field 'import_result_7'", TextView.class);
    }

    @Override
    public void unbind() {
        ImportStreamBlock target = this.target;
        // Unbinding twice fails here instead of quietly succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Clearing every field drops this block's references to the views of the row it was bound
        // to.
        target.image_frame = null;
        target.import_frame = null;
        target.category = null;
        target.sport_type = null;
        target.import_result_1 = null;
        target.import_result_2 = null;
        target.import_result_3 = null;
        target.import_result_4 = null;
        target.import_result_5 = null;
        target.import_result_6 = null;
        target.import_result_7 = null;
    }
}
