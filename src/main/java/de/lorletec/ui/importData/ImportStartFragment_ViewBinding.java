/*
 * Binds an ImportStartFragment's views from its inflated layout. The constructor looks up four
 * views by id, casting each to its expected type, and then finds the start view and gives it a
 * debounced click listener that calls onStartClick. unbind undoes this by clearing the fragment's
 * fields and removing the listener.
 */
package de.lorletec.ui.importData;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.lorletec.common.views.CircleFrameLayout;
import de.sportcenter.R;

public class ImportStartFragment_ViewBinding implements Unbinder {
    private ImportStartFragment target;
    /**
     * Kept so that unbind can detach the click listener it set on this view.
     */
    private View view;

    public ImportStartFragment_ViewBinding(final ImportStartFragment target, View source) {
        this.target = target;

        target.logo_outer = Utils.findRequiredViewAsType(source, R.id.logo_outer, "field 'logo_outer'", CircleFrameLayout.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
        target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
        target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);

        // The description names both the field and the method, so the error raised for a missing
        // id shows which binding needs it.
        view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onStartClick'");
        target.start = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStartClick();
            }
        });
    }

    @Override
    public void unbind() {
        ImportStartFragment target = this.target;
        // target is cleared first, so a second call to unbind fails here rather than nulling
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logo_outer = null;
        target.logo = null;
        target.title1 = null;
        target.title2 = null;
        target.start = null;

        view.setOnClickListener(null);
        view = null;
    }
}
