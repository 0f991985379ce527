/*
 * Collects the first name, last name and gender. The names are written to the shared data only in
 * validate, which trims them and, when names are required, flags empty ones with the required
 * error. Typing a character clears that error again. Gender is written to the data on each button
 * click, and the three buttons' selected flags mirror it, so at most one is highlighted.
 */
package de.lannera.completeProfile;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import de.lannera.R;
import de.lorletec.api.modelnoproguard.profile.Gender;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.ImeUtils;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.utils.TextWatcherAdapter;
import de.lorletec.common.utils.TintUtils;

public class CompleteProfileStep2 extends StepFragment {

    private TextInputLayout firstNameLayout;
    private EditText firstNameInput;

    private TextInputLayout lastNameLayout;
    private EditText lastNameInput;

    private TextView maleButton;
    private TextView femaleButton;
    private TextView diverseButton;

    /**
     * Handles the last-name IME action: on a submit action it hides the keyboard and consumes the
     * event, and any other action falls through to default handling.
     */
    private static boolean onEditorAction(View v, TextView lastNameInput, int actionId, KeyEvent event) {
        if (ImeUtils.isImeSubmitAction(actionId, event)) {
            SystemUtils.hideKeyboard(v.getContext(), lastNameInput);
            return true;
        }
        return false;
    }

    @Override
    protected void bindViews(View v, LayoutInflater inflater) {

        firstNameLayout = v.findViewById(R.id.e);
        firstNameInput = v.findViewById(R.id.d);
        firstNameInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The error is cleared only when text is present, so a field emptied again gets
                // its error back only on the next validate.
                if (editable.length() > 0) {
                    firstNameLayout.setError(null);
                }
            }
        });

        lastNameLayout = v.findViewById(R.id.n);
        lastNameInput = v.findViewById(R.id.m);
        lastNameInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    lastNameLayout.setError(null);
                }
            }
        });
        // v is the fragment's root view, and it is used only for its context when hiding the
        // keyboard.
        lastNameInput.setOnEditorActionListener((view, actionId, event) -> onEditorAction(v, view, actionId, event));
        // markRequired appends an asterisk to the hint. bindViews runs on a freshly inflated view
        // each time, so each view gets the asterisk once.
        if (model.getData().nameRequired) {
            markRequired(firstNameInput);
            markRequired(lastNameInput);
        }

        maleButton = v.findViewById(R.id.h);
        femaleButton = v.findViewById(R.id.g);
        diverseButton = v.findViewById(R.id.f);

        maleButton.setOnClickListener(this::onMaleClick);
        femaleButton.setOnClickListener(this::onFemaleClick);
        diverseButton.setOnClickListener(this::onDiverseClick);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.b;
    }

    @Override
    protected void restoreState() {
        CompleteProfileData data = model.getData();
        // Null names in the data are shown as empty fields.
        firstNameInput.setText(data.firstName == null ? "" : data.firstName);
        lastNameInput.setText(data.lastName == null ? "" : data.lastName);
        updateGenderSelection();
    }

    @Override
    protected void applyColors() {
        final int accentColor = getAccentColor();

        applyTextStyle(firstNameInput);
        applyTextStyle(lastNameInput);
        firstNameLayout.setErrorTextColor(getErrorColors());
        lastNameLayout.setErrorTextColor(getErrorColors());
        final int backgroundTint = getBackgroundTint();
        // The four colors are passed to TintUtils' state slots in order: background tint, accent,
        // accent, background tint.
        TintUtils.tintStateListStates(maleButton.getBackground(), backgroundTint, accentColor, accentColor, backgroundTint);
        TintUtils.tintStateListStates(femaleButton.getBackground(), backgroundTint, accentColor, accentColor, backgroundTint);
        TintUtils.tintStateListStates(diverseButton.getBackground(), backgroundTint, accentColor, accentColor, backgroundTint);
        maleButton.setTextColor(model.getData().selectableTextColors);
        femaleButton.setTextColor(model.getData().selectableTextColors);
        diverseButton.setTextColor(model.getData().selectableTextColors);
    }

    @Override
    public boolean validate() {
        CompleteProfileData data = model.getData();
        // Trimming first means a name made only of spaces is stored as an empty string, which the
        // required check then tests.
        data.firstName = firstNameInput.getText().toString().trim();
        data.lastName = lastNameInput.getText().toString().trim();

        // Both fields are checked before returning, so both errors can show at the same time.
        boolean valid = true;

        if (data.nameRequired) {
            if (Empty.isEmpty(data.firstName)) {
                firstNameLayout.setError(data.requiredError);
                valid = false;
            }

            if (Empty.isEmpty(data.lastName)) {
                lastNameLayout.setError(data.requiredError);
                valid = false;
            }
        }
        return valid;
    }

    private void onMaleClick(View v) {
        model.getData().gender = Gender.male;
        updateGenderSelection();
    }

    private void onFemaleClick(View v) {
        model.getData().gender = Gender.female;
        updateGenderSelection();
    }

    private void onDiverseClick(View v) {
        model.getData().gender = Gender.diverse;
        updateGenderSelection();
    }

    /**
     * A null gender leaves all three buttons unselected. The selected state also picks the text
     * color from selectableTextColors.
     */
    private void updateGenderSelection() {
        CompleteProfileData data = model.getData();
        maleButton.setSelected(data.gender == Gender.male);
        femaleButton.setSelected(data.gender == Gender.female);
        diverseButton.setSelected(data.gender == Gender.diverse);
    }
}
