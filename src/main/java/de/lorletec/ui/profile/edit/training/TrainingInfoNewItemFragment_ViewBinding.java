/*
 * Binds the save button, the date and value text views and the type title of a
 * TrainingInfoNewItemFragment layout. A debounced click on save goes to onSaveClick, and raw
 * touches on date and value go to onDateClick and onValueClick. The three views with listeners are
 * kept so unbind() can remove them after nulling the fragment's fields. unbind() works only once.
 */
package de.lorletec.ui.profile.edit.training;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class TrainingInfoNewItemFragment_ViewBinding implements Unbinder {
    private TrainingInfoNewItemFragment target;

    private View saveView;
    private View dateView;
    private View valueView;

    /**
     * Touch listeners that never call performClick trigger this lint check, which is silenced for
     * the whole constructor.
     */
    @SuppressLint("ClickableViewAccessibility")
    public TrainingInfoNewItemFragment_ViewBinding(final TrainingInfoNewItemFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onSaveClick'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", Button.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.date, "field 'date' and method 'onDateClick'");
        target.date = Utils.castView(view, R.id.date, "field 'date'", TextView.class);
        dateView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The fragment's return value decides whether the touch is consumed, and it is
                // true only on the lift that opens the picker.
                return target.onDateClick(event);
            }
        });
        view = Utils.findRequiredView(source, R.id.value, "field 'value' and method 'onValueClick'");
        target.value = Utils.castView(view, R.id.value, "field 'value'", TextView.class);
        valueView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onValueClick(event);
            }
        });
        target.type_title = Utils.findRequiredViewAsType(source, R.id.type_title, "field 'type_title'", TextView.class);
    }

    @Override
    public void unbind() {
        TrainingInfoNewItemFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.save = null;
        target.date = null;
        target.value = null;
        target.type_title = null;

        // Each view loses the same kind of listener it was given: click for save, touch for date
        // and value.
        saveView.setOnClickListener(null);
        saveView = null;
        dateView.setOnTouchListener(null);
        dateView = null;
        valueView.setOnTouchListener(null);
        valueView = null;
    }
}
