/*
 * Binds the fragment's views and click handlers to an inflated layout and later releases them. The
 * constructor looks up each id in the source view and throws if a view is missing or of the wrong
 * type. It stores each view in the matching fragment field and wires both buttons to the
 * fragment's click methods. It keeps the two button views so that unbind can detach their
 * listeners. unbind clears every field and can run only once.
 */
package de.lorletec.common.checkin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class VisionResultDialogFragment_ViewBinding implements Unbinder {

    /**
     * unbind sets this to null, so a second unbind call sees null and throws.
     */
    private VisionResultDialogFragment target;
    private View buttonYesView;
    private View buttonNoView;

    public VisionResultDialogFragment_ViewBinding(final VisionResultDialogFragment target, View source) {
        this.target = target;
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
        View yes = Utils.findRequiredView(source, R.id.button_yes, "field 'button_yes' and method 'onButtonYesClick'");
        target.button_yes = Utils.castView(yes, R.id.button_yes, "field 'button_yes'", Button.class);
        buttonYesView = yes;
        // The debouncing listener suppresses rapid repeated taps, so a double tap does not run the
        // click handler twice while the dialog is closing.
        yes.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onButtonYesClick();
            }
        });
        View no = Utils.findRequiredView(source, R.id.button_no, "field 'button_no' and method 'onButtonNoClick'");
        target.button_no = Utils.castView(no, R.id.button_no, "field 'button_no'", Button.class);
        buttonNoView = no;
        no.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onButtonNoClick();
            }
        });
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    }

    @Override
    public void unbind() {
        VisionResultDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes any later unbind fail fast instead of
        // nulling views twice.
        this.target = null;

        target.progress = null;
        target.title = null;
        target.message = null;
        target.button_yes = null;
        target.button_no = null;
        target.icon = null;

        // Removes the listeners so the views no longer hold anonymous objects that reference the
        // fragment.
        buttonYesView.setOnClickListener(null);
        buttonYesView = null;
        buttonNoView.setOnClickListener(null);
        buttonNoView = null;
    }
}
