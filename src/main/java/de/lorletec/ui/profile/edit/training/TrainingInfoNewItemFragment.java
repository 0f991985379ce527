/*
 * A form for adding one weight or body fat entry. The date defaults to now and the value is
 * prefilled from EXTRA_VALUE; both are changed through a date picker and a text dialog opened on
 * touch. Edits stay in the fragment's fields until save. Save stores the weight in the profile's
 * bodycheck appearance data via BodycheckJob when bodycheck is enabled and a bodycheck id exists;
 * otherwise it creates a BodyMeasurement via BodyMeasurementsJob. Either job's event, once past
 * handleJobEvent, makes the host BasicEditProfileActivity reload the profile.
 */
package de.lorletec.ui.profile.edit.training;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.appeaser.sublimepickerlibrary.SublimePickerFragment;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.Picker;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;

import de.lorletec.api.modelnoproguard.profile.BodyMeasurement;
import de.lorletec.common.utils.DateUtils;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.profile.BodyMeasurementsJob;
import de.lorletec.core.jobs.profile.BodycheckJob;
import de.lorletec.core.jobs.profile.event.BodyMeasurementsEvent;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.base.BaseProgressMenuFragment;
import de.lorletec.ui.dialog.SimpleEditTextDialog;
import de.lorletec.ui.profile.edit.BasicEditProfileActivity;
import de.sportcenter.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainingInfoNewItemFragment extends BaseProgressMenuFragment {

    /**
     * Holds "weight" for weight entries; any other value is treated as body fat.
     */
    private String type;
    private Float selectedValue;
    private Date selectedDate;
    private String profileId;
    private int titleRes;

    /**
     * Both event handlers end the same way, making the host activity reload the profile, and a
     * host of another class would fail the cast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnBodycheckJobEvent(BodycheckJob.OnBodycheckJobEvent bodycheckJobEvent) {
        if (handleJobEvent(bodycheckJobEvent, instanceId)) return;
        ((BasicEditProfileActivity) getActivity()).reloadProfile();
    }

    @Override
    protected void onViewReady() {
        // When the debug flag is set, the save button takes the configured secondary and button
        // text colors.
        if (settings.configuration.isDebugEnabled())
            TintUtils.setTextAndBackgroundColor(settings.configuration.secondaryColor, settings.configuration.buttonTextColor, save);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBodyMeasurementsEvent(BodyMeasurementsEvent bodyMeasurementsEvent) {
        if (handleJobEvent(bodyMeasurementsEvent, instanceId)) return;
        ((BasicEditProfileActivity) getActivity()).reloadProfile();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // An absent EXTRA_VALUE reads as 0.0 from Bundle.getFloat, so the form then shows "0,0".
        if (args != null && !args.isEmpty()) {
            type = args.getString("EXTRA_TYPE");
            selectedValue = args.getFloat("EXTRA_VALUE");
        }
        // The new entry defaults to the current moment, time of day included.
        selectedDate = new Date();
        profileId = prefs.getProfileId();
        setHasOptionsMenu(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_training_new_historic_item;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        date.setText(DateUtils.formatDefaultDate(new Date()));
        // Locale.GERMAN with one decimal place uses a comma, so 72.46 shows as "72,5".
        value.setText(String.format(Locale.GERMAN, "%.1f", selectedValue));

        titleRes = type.equals("weight") ? R.string.weight_kg : R.string.body_fat_percent;
        type_title.setText(titleRes);
        return v;
    }

    @OnClick(R.id.save)
    void onSaveClick() {
        // The bodycheck path is taken only for weight with bodycheck enabled, and only when
        // appearanceData has a non-empty bodycheckId after load(). It sets just the weight, so
        // selectedDate is not part of that request.
        if ("weight".equals(type) && settings.getProjectData().enableBodycheck) {
            settings.getUserProfile2().appearanceData.load();
            if (!Empty.isEmpty(settings.getUserProfile2().appearanceData.bodycheckId)) {
                // The value is written into the cached appearance data before the job sends it.
                settings.getUserProfile2().appearanceData.weight = selectedValue;
                runJobWithProgress(BodycheckJob.params(instanceId)
                        .setAction(2)
                        .setAppearanceData(settings.getUserProfile2().appearanceData)
                        .createJob());
                return;
            }
        }
        // Otherwise a create request with action 1 carries type, date and value as one
        // BodyMeasurement.
        runJobWithProgress(BodyMeasurementsJob.params(instanceId)
                .setProfileId(profileId)
                .setAction(1)
                .setMeasurement(new BodyMeasurement(type, selectedDate, selectedValue))
                .createJob());
    }

    @OnTouch(R.id.date)
    boolean onDateClick(MotionEvent event) {
        // Only the finger lift opens the picker; earlier events of the touch return false.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        SublimeOptions options = new SublimeOptions(Picker.DATE_PICKER, 1, false, selectedDate);
        options.L(0, new Date().getTime()); //upper bound
        SublimePickerFragment.Callback mFragmentCallback = new SublimePickerFragment.Callback() {
            @Override
            public void a(@NonNull SelectedDate args, int p1, int p2) {
                Calendar calendar = args.e();
                // A null calendar leaves the previous date and its label unchanged.
                if (calendar != null) {
                    selectedDate = calendar.getTime();
                    date.setText(DateUtils.formatDefaultDate(selectedDate));
                }
            }
        };
        SublimePickerFragment.m0(getChildFragmentManager(), options, mFragmentCallback);
        return true;
    }

    @OnTouch(R.id.value)
    boolean onValueClick(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        // The dialog starts from the current value and uses the type's title as hint, so
        // onCreateView must have set titleRes first.
        new SimpleEditTextDialog(getContext()).setTitle(R.string.edit_value).setHint(titleRes).setText(selectedValue).
                setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL).
                show(new SimpleEditTextDialog.OnEditDialogClicked() {
                    @Override
                    public void onTextEntered(String txt) {
                        if (Empty.isEmpty(txt)) {
                            return;
                        }

                        try {
                            // A comma is turned into a dot, so "1,5" becomes 1.5.
                            selectedValue = Float.parseFloat(txt.trim().replace(',', '.'));
                        } catch (NumberFormatException e) {
                            // Text that does not parse as a float keeps the previous value.
                            return;
                        }

                        value.setText(String.format(Locale.GERMAN, "%.1f", selectedValue));
                    }
                });
        return true;
    }

    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.value)
    TextView value;
    @BindView(R.id.type_title)
    TextView type_title;
    @BindView(R.id.save)
    Button save;

    @Inject
    protected Prefs prefs;

    @Inject
    Settings settings;

}
