/*
 * The base class for the wizard steps. onCreateView obtains the activity-scoped FragmentInterface,
 * inflates the step's layout, and calls bindViews, applyColors and restoreState in that order.
 * Subclasses can therefore rely on their views being bound before colors and saved data are
 * applied. The helpers read their styling from the shared data.
 */
package de.lannera.completeProfile;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import de.lorletec.common.utils.TintUtils;

public abstract class StepFragment extends Fragment {

    protected FragmentInterface model;

    protected abstract void bindViews(View v, LayoutInflater inflater);

    protected abstract int getLayoutId();

    protected int getAccentColor() {
        return model.getData().accentColor;
    }

    protected ColorStateList getHintColors() {
        return model.getData().hintColors;
    }

    protected int getBackgroundTint() {
        return model.getData().backgroundTint;
    }

    protected ColorStateList getErrorColors() {
        return model.getData().errorColors;
    }

    protected void restoreState() {
    }

    protected void applyColors() {
    }

    public boolean validate() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoping to the activity gives every step and the helper the same model instance. getData
        // must already return non-null data here, because the hooks read it.
        this.model = new ViewModelProvider(requireActivity())
                .get(FragmentInterface.class);
        View v = inflater.inflate(getLayoutId(), container, false);
        bindViews(v, inflater);
        applyColors();
        restoreState();
        return v;
    }

    protected void applyTextStyle(TextView input) {
        input.setTextColor(model.getData().textColors);
        input.setHintTextColor(getHintColors());
        ViewCompat.setBackgroundTintList(input, model.getData().textColors);
    }

    protected void styleWithDrawable(TextView view) {
        applyTextStyle(view);
        // The data's drawable is placed at the end side, which is the right side in left-to-right
        // layouts.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, model.getData().drawableRes, 0);
        TintUtils.setTextColorList(getAccentColor(), view);
    }

    protected void markRequired(TextView label) {
        // Appends an asterisk to the current hint, so a hint of First name becomes First name *.
        label.setHint(label.getHint() + " *");
    }
}
