/*
 * Connects the body-scan page's four header views to its fields and routes taps on three of them
 * to onSeeHistoryClick, onModeClick and onVCClick. The base binding runs first, so inherited
 * fields are bound before these. unbind undoes the work in order: it nulls the fields, removes the
 * listeners and drops the held views, then lets the base unbind. A second unbind call throws
 * because target is already null.
 */
package de.lorletec.ui.profile.pages;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class ProfilePagesFragmentBodyScanIq_ViewBinding extends ProfilePagesFragmentBase_ViewBinding {
    /**
     * Set in the constructor and cleared by unbind; null here marks the bindings as already
     * cleared.
     */
    private ProfilePagesFragmentBodyScanIq target;

    /**
     * Held so unbind can remove the click listener from the same view it was set on.
     */
    private View seeHistoryView;
    private View modeView;
    private View vcView;

    public ProfilePagesFragmentBodyScanIq_ViewBinding(final ProfilePagesFragmentBodyScanIq target, View source) {
        super(target, source);

        this.target = target;

        // Throws when the layout lacks the id or the view is not a TextView; the quoted text names
        // the field in the error message.
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        seeHistoryView = Utils.findRequiredView(source, R.id.see_history, "field 'see_history' and method 'onSeeHistoryClick'");
        target.see_history = Utils.castView(seeHistoryView, R.id.see_history, "field 'see_history'", TextView.class);

        // A debouncing listener ignores a second tap that arrives before it has re-enabled itself,
        // so a quick double tap calls onSeeHistoryClick once.
        seeHistoryView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onSeeHistoryClick();
            }
        });

        modeView = Utils.findRequiredView(source, R.id.mode, "field 'mode' and method 'onModeClick'");
        target.mode = Utils.castView(modeView, R.id.mode, "field 'mode'", TextView.class);

        modeView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onModeClick();
            }
        });

        vcView = Utils.findRequiredView(source, R.id.vc, "field 'vc' and method 'onVCClick'");
        target.vc = Utils.castView(vcView, R.id.vc, "field 'vc'", TextView.class);

        vcView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onVCClick();
            }
        });
    }

    @Override
    public void unbind() {
        ProfilePagesFragmentBodyScanIq target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.date = null;
        target.see_history = null;
        target.mode = null;
        target.vc = null;

        // Clearing the listeners stops the views from holding references to the fragment after
        // unbinding.
        seeHistoryView.setOnClickListener(null);

        seeHistoryView = null;

        modeView.setOnClickListener(null);

        modeView = null;

        vcView.setOnClickListener(null);

        vcView = null;

        super.unbind();
    }
}
