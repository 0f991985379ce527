/*
 * Connects the views of a TrainingInfoBeforeAfterFragment layout to the fragment's fields and
 * routes clicks to its handlers. The constructor looks up each view by id in the source view and
 * casts it to the field's type. For the two replace and two clear buttons it also installs a
 * debounced click listener that calls the fragment's matching method. Those four views are kept in
 * this object so unbind() can detach their listeners. unbind() nulls every bound field and may run
 * only once per binding.
 */
package de.lorletec.ui.profile.edit.training;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class TrainingInfoBeforeAfterFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind(), so null here means the bindings were already
     * released.
     */
    private TrainingInfoBeforeAfterFragment target;

    /**
     * Kept separately because unbind() nulls the fragment's fields before it removes the
     * listeners.
     */
    private View replaceBeforeView;
    private View replaceAfterView;
    private View clearBeforeView;
    private View clearAfterView;

    public TrainingInfoBeforeAfterFragment_ViewBinding(final TrainingInfoBeforeAfterFragment target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view of another class, makes the lookup fail during binding, and the
        // quoted text names the field in that failure's message.
        target.photo_before_placeholder = Utils.findRequiredViewAsType(source, R.id.photo_before_placeholder, "field 'photo_before_placeholder'", ImageView.class);
        target.photo_after_placeholder = Utils.findRequiredViewAsType(source, R.id.photo_after_placeholder, "field 'photo_after_placeholder'", ImageView.class);
        target.photo_before = Utils.findRequiredViewAsType(source, R.id.photo_before, "field 'photo_before'", ImageView.class);
        target.photo_after = Utils.findRequiredViewAsType(source, R.id.photo_after, "field 'photo_after'", ImageView.class);
        // The view is kept so its click listener can be removed again in unbind(); the field and the
        // method share one view.
        view = Utils.findRequiredView(source, R.id.replace_before, "field 'replace_before' and method 'onBeforeReplaceClick'");
        target.replace_before = Utils.castView(view, R.id.replace_before, "field 'replace_before'", TextView.class);
        replaceBeforeView = view;
        // Until the posted re-enable runs, further clicks on any debounced view are dropped, so a
        // fast double tap calls onBeforeReplaceClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBeforeReplaceClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.replace_after, "field 'replace_after' and method 'onAfterReplaceClick'");
        target.replace_after = Utils.castView(view, R.id.replace_after, "field 'replace_after'", TextView.class);
        replaceAfterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAfterReplaceClick();
            }
        });
        // The layout id before_clear feeds the field clear_before; the id and the field name
        // differ in word order, so renaming either one needs the other side checked.
        view = Utils.findRequiredView(source, R.id.before_clear, "field 'clear_before' and method 'onBeforeClearClick'");
        target.clear_before = Utils.castView(view, R.id.before_clear, "field 'clear_before'", AppCompatImageButton.class);
        clearBeforeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBeforeClearClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.after_clear, "field 'clear_after' and method 'onAfterClearClick'");
        target.clear_after = Utils.castView(view, R.id.after_clear, "field 'clear_after'", AppCompatImageButton.class);
        clearAfterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAfterClearClick();
            }
        });
        // Progress bars and overlay frames get no listener, so no view reference is kept for them.
        target.progress_after = Utils.findRequiredViewAsType(source, R.id.progress_after, "field 'progress_after'", ProgressBar.class);
        target.progress_before = Utils.findRequiredViewAsType(source, R.id.progress_before, "field 'progress_before'", ProgressBar.class);
        target.alpha_after = Utils.findRequiredViewAsType(source, R.id.alpha_after, "field 'alpha_after'", FrameLayout.class);
        target.alpha_before = Utils.findRequiredViewAsType(source, R.id.alpha_before, "field 'alpha_before'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        TrainingInfoBeforeAfterFragment target = this.target;
        // A second unbind() call throws instead of repeating the cleanup.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind() hit the check above, even if the cleanup
        // below stops part way.
        this.target = null;

        target.photo_before_placeholder = null;
        target.photo_after_placeholder = null;
        target.photo_before = null;
        target.photo_after = null;
        target.replace_before = null;
        target.replace_after = null;
        target.clear_before = null;
        target.clear_after = null;
        target.progress_after = null;
        target.progress_before = null;
        target.alpha_after = null;
        target.alpha_before = null;

        // The anonymous listeners capture the fragment, so removing them stops the views from
        // keeping it reachable after unbinding.
        replaceBeforeView.setOnClickListener(null);
        replaceBeforeView = null;
        replaceAfterView.setOnClickListener(null);
        replaceAfterView = null;
        clearBeforeView.setOnClickListener(null);
        clearBeforeView = null;
        clearAfterView.setOnClickListener(null);
        clearAfterView = null;
    }
}
