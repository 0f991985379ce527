/*
 * Collects the birthdate and the city. The birthdate is entered through a date picker opened from
 * the day, month or year field, with a checkbox for an unknown birthdate. The city is chosen in a
 * places autocomplete screen. A picked date is stored in the shared data right away, with its time
 * cleared and capped at 16 years before now, and the three fields are redrawn from it. validate
 * copies the checkbox into the data and shows the required or invalid error below the date.
 */
package de.lannera.completeProfile;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.appeaser.sublimepickerlibrary.SublimePickerFragment;
import com.appeaser.sublimepickerlibrary.helpers.Picker;

import de.lannera.R;
import de.lorletec.common.core.ActivityResultCallbackData;
import de.lorletec.common.places.PlacesAutocompleteActivity;
import de.lorletec.common.utils.DateUtils;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.TintUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CompleteProfileStep3 extends StepFragment {

    private TextView cityView;
    private TextView dayView;
    private TextView monthView;
    private TextView yearView;
    private AppCompatCheckBox unknownBirthdateCheckBox;
    private TextView unknownBirthdateLabel;
    private TextView birthdateErrorView;
    private SimpleDateFormat monthFormat;

    @Override
    protected void bindViews(View v, LayoutInflater inflater) {
        dayView = v.findViewById(R.id.c);
        monthView = v.findViewById(R.id.o);
        yearView = v.findViewById(R.id.v);

        dayView.setOnClickListener(this::onDayClick);
        monthView.setOnClickListener(this::onMonthClick);
        yearView.setOnClickListener(this::onYearClick);

        unknownBirthdateCheckBox = v.findViewById(R.id.k);
        unknownBirthdateLabel = v.findViewById(R.id.l);
        birthdateErrorView = v.findViewById(R.id.a);
        cityView = v.findViewById(R.id.b);
        // Opens the places autocomplete screen with the configured type and the city hint as its
        // prompt. The callback stores the result's KEY_CITY extra as the city and shows it.
        cityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompleteProfileData data = model.getData();
                PlacesAutocompleteActivity.launch(
                        CompleteProfileStep3.this,
                        data.autocompleteType,
                        getString(data.cityHintRes),
                        new ActivityResultCallbackData() {
                            @Override
                            public void onResult(Intent data, int resultCode) {
                                // Here data is the result Intent, which shadows the outer data
                                // variable.
                                model.getData().city = data.getStringExtra("KEY_CITY");
                                cityView.setText(model.getData().city);
                            }
                        });
            }
        });

        unknownBirthdateCheckBox.setOnCheckedChangeListener(this::onUnknownBirthdateChecked);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c;
    }

    @Override
    protected void restoreState() {
        CompleteProfileData data = model.getData();
        // Because the listener is already attached in bindViews, setChecked here fires
        // onUnknownBirthdateChecked when the state changes.
        unknownBirthdateCheckBox.setChecked(data.birthdateUnknown);
        cityView.setText(data.city == null ? "" : data.city);
        updateDateViews();
    }

    @Override
    protected void applyColors() {
        styleWithDrawable(cityView);
        styleWithDrawable(dayView);
        styleWithDrawable(monthView);
        styleWithDrawable(yearView);

        unknownBirthdateLabel.setTextColor(getErrorColors());
        birthdateErrorView.setTextColor(getErrorColors());
        unknownBirthdateCheckBox.setTextColor(model.getData().textColors);
        TintUtils.tintCheckBox(unknownBirthdateCheckBox, model.getData().checkboxColors);
    }

    @Override
    public boolean validate() {
        CompleteProfileData data = model.getData();
        // The checkbox state is saved before any check, so it survives going back even when
        // validation fails.
        data.birthdateUnknown = unknownBirthdateCheckBox.isChecked();

        boolean valid = true;

        if (!unknownBirthdateCheckBox.isChecked()) {
            unknownBirthdateLabel.setVisibility(View.VISIBLE);
            valid = false;
        }
        Calendar birthdate = data.birthdate;
        // A missing date fails only when birthdateRequired is set.
        if (Empty.isNull(birthdate)) {
            if (data.birthdateRequired) {
                birthdateErrorView.setText(data.requiredError);
                birthdateErrorView.setVisibility(View.VISIBLE);
                valid = false;
            }
        } else {
            // This is the latest allowed birthdate, and it keeps the current time of day. Someone
            // turning 16 today passes, because their birthdate at midnight is before it. A
            // birthdate one day later fails.
            Calendar maxDate = Calendar.getInstance();
            maxDate.add(Calendar.YEAR, -16);
            if (birthdate.after(maxDate)) {
                birthdateErrorView.setText(data.invalidError);
                birthdateErrorView.setVisibility(View.VISIBLE);
                valid = false;
            }
        }
        return valid;
    }

    private void onDayClick(View v) {
        pickDate();
    }

    private void onMonthClick(View v) {
        pickMonth();
    }

    private void onYearClick(View v) {
        pickYear();
    }

    /**
     * Unchecking does nothing here; the label is shown again only by validate.
     */
    private void onUnknownBirthdateChecked(CompoundButton v, boolean checked) {
        if (checked) {
            unknownBirthdateLabel.setVisibility(View.GONE);
        }
    }

    /**
     * maxDate is computed once and used both in the picker chain and in the selection lambda, so
     * the clamp compares against the same instant the picker was given.
     */
    private void showPicker(Picker picker) {
        final Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.YEAR, -16);
        SublimePickerFragment
                .j0(getChildFragmentManager(), picker)
                .b(model.getData().birthdate)
                .c(maxDate)
                .a(getAccentColor()) // Accent
                .d(date -> onDateSelected(maxDate, date));
    }

    private void pickDate() {
        showPicker(Picker.DATE_PICKER);
    }

    private void pickMonth() {
        showPicker(Picker.MONTH_PICKER);
    }

    private void pickYear() {
        showPicker(Picker.YEAR_PICKER);
    }

    private void onDateSelected(Calendar maxDate, Calendar date) {
        // Clearing the time compares days only. A picked day that equals maxDate's day is at
        // midnight, which is before maxDate's time of day, so it is kept as picked.
        DateUtils.clearTime(date);
        if (date.after(maxDate)) {
            // Dates after the latest allowed birthdate are clamped to it
            model.getData().birthdate = maxDate;
        } else {
            model.getData().birthdate = date;
        }
        updateDateViews();
    }

    private void updateDateViews() {
        final Calendar birthdate = model.getData().birthdate;
        // With no date, all three fields are blank and any birthdate error is left as it is.
        if (Empty.isNull(birthdate)) {
            dayView.setText("");
            monthView.setText("");
            yearView.setText("");
        } else {
            // A date is present, so any earlier required error is hidden.
            birthdateErrorView.setVisibility(View.GONE);
            // The month formatter is created once per fragment and uses the default locale, so the
            // month field shows the full month name.
            if (monthFormat == null) {
                monthFormat = new SimpleDateFormat("MMMM");
            }
            // Calendar.DATE is the day of the month.
            dayView.setText(String.valueOf(birthdate.get(Calendar.DATE)));
            monthView.setText(monthFormat.format(birthdate.getTime()));
            yearView.setText(String.valueOf(birthdate.get(Calendar.YEAR)));
        }
    }
}
