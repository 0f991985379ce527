/*
 * Binds ImportActivity's toolbar after the parent's progress-activity bindings, and clears it
 * before the parent's unbind. Unbinding twice throws because target is nulled the first time.
 */
package de.lorletec.ui.importData;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import de.lorletec.ui.base.BaseProgressActivity_ViewBinding;
import de.sportcenter.R;

public class ImportActivity_ViewBinding extends BaseProgressActivity_ViewBinding {
    private ImportActivity target;

    public ImportActivity_ViewBinding(ImportActivity target, View source) {
        super(target, source);

        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        ImportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;

        super.unbind();
    }
}
