/*
 * Shows a paged list of one profile's body measurements and lets the user add entries, delete
 * them, or change an entry's date or value. The list holds weight for training_weight and body fat
 * for any other list type, taken from the EXTRA_TYPE argument. Each request is a
 * BodyMeasurementsJob run with progress and tagged with the fragment's instanceId. Results come
 * back as BodyMeasurementsEvent on the main thread, where the action code decides whether the list
 * is replaced, extended, reloaded or pruned. Loading starts at page 1 through onFirstStart, and
 * scrolling feeds later page numbers into loadPage. Adding hands off to
 * TrainingInfoNewItemFragment through the host BasicEditProfileActivity.
 */
package de.lorletec.ui.profile.edit.training;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.appeaser.sublimepickerlibrary.SublimePickerFragment;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.Picker;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;

import de.lorletec.api.modelnoproguard.profile.BodyMeasurement;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.Configuration;
import de.lorletec.core.jobs.profile.BodyMeasurementsJob;
import de.lorletec.core.jobs.profile.event.BodyMeasurementsEvent;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.base.BaseProgressMenuFragment;
import de.lorletec.ui.dialog.ConfirmationDialogFragment;
import de.lorletec.ui.dialog.SimpleEditTextDialog;
import de.lorletec.ui.profile.edit.BasicEditProfileActivity;
import de.lorletec.ui.profile.edit.adapters.TrainingHistoricalDataAdapter;
import de.lorletec.ui.profile.model.EditProfileListTypes;
import de.lorletec.utils.RecyclerWrapperApi;
import de.sportcenter.R;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives row callbacks from TrainingHistoricalDataAdapter for deleting an entry and for editing
 * its date or value.
 */
public class TrainingInfoHistoricalDataFragment extends BaseProgressMenuFragment implements TrainingHistoricalDataAdapter.ItemClicks {


    /**
     * Any type other than training_weight is treated as body fat, both for the job type "fat" and
     * for the unit "%".
     */
    private EditProfileListTypes listType;
    /**
     * Created in onCreateView, so loadPage, the add menu and event handling all need the view to
     * exist first.
     */
    private RecyclerWrapperApi<BodyMeasurement, TrainingHistoricalDataAdapter.TrainingHistoricalDataViewHolder> recyclerWrapper;
    private String profileId;


    /**
     * Asks the wrapper to accept the page first; when updatePage refuses it, no job starts.
     * Otherwise a list request with action 0 goes out for this profile and type, for example page
     * 1 from onFirstStart or a later page from the scroll listener.
     */
    private void loadPage(int page) {
        if (!recyclerWrapper.updatePage(page)) {
            return;
        }
        BodyMeasurementsJob.BodyMeasurementsJobJobParams job = BodyMeasurementsJob.params(this.instanceId).setProfileId(profileId).setAction(0)
                .setType(listType.equals(EditProfileListTypes.training_weight) ? "weight" : "fat");
        job.setPage(page);
        runJobWithProgress(job.createJob());
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with arguments holding an EditProfileListTypes under
        // EXTRA_TYPE, because onCreate reads them without a null check.
        this.listType = (EditProfileListTypes) getArguments().getSerializable("EXTRA_TYPE");
        profileId = prefs.getProfileId();
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        srl.setColorSchemeResources(R.color.primary_dark);
        // Pulling to refresh restarts loading at page 1 through onFirstStart.
        srl.setOnRefreshListener(this::onFirstStart);
        recyclerWrapper = new RecyclerWrapperApi<>(mainListRV, new TrainingHistoricalDataAdapter(this,
                listType.equals(EditProfileListTypes.training_weight) ? "kg" : "%"));
        recyclerWrapper.addScrollListener(this::loadPage);
        return v;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler_view_basic;
    }

    @Override
    public void onFirstStart() {
        loadPage(1);
    }

    @Override
    protected void hideProgress() {
        super.hideProgress();
        // Also stops the pull-to-refresh spinner, so it ends when the job's progress hides,
        // whichever way the load was started.
        srl.setRefreshing(false);
    }

    @BindView(R.id.main_list)
    RecyclerView mainListRV;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_add, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add) {
            initialized = false;
            //show add new
            TrainingInfoNewItemFragment fragment = new TrainingInfoNewItemFragment();
            Bundle args = new Bundle();

            String type = listType.equals(EditProfileListTypes.training_weight) ? "weight" : "fat";
            args.putString("EXTRA_TYPE", type);

            // The first listed entry's value prefills the new entry. With an empty list
            // EXTRA_VALUE is left out, and Bundle.getFloat in the new fragment then yields 0.0.
            if (!recyclerWrapper.isEmpty()) {
                args.putFloat("EXTRA_VALUE", recyclerWrapper.getItems().get(0).value);
            }
            fragment.setArguments(args);
            ((BasicEditProfileActivity) getActivity()).showFragment(fragment, R.string.add_new);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClearRequested(final BodyMeasurement item, int position) {
        // Deletion runs only after confirmation; the delete request uses action 3 and passes the
        // entry's id through setKind.
        ConfirmationDialogFragment.showWithTitle(getChildFragmentManager(), R.string.are_you_sure_delete_entry,
                new ConfirmationDialogFragment.OnConfirmListener() {
                    @Override
                    public void onConfirmed() {
                        BodyMeasurementsJob.BodyMeasurementsJobJobParams delete = BodyMeasurementsJob.params(instanceId).setAction(3).setProfileId(profileId);
                        delete.setKind(item.id);
                        runJobWithProgress(delete.createJob());
                    }
                });

    }

    @Override
    public void onDateSelected(final BodyMeasurement item) {
        SublimeOptions options = new SublimeOptions(Picker.DATE_PICKER, 1, false, item.date);
        if (configuration.isDebugEnabled()) options.c(configuration.secondaryColor);
        options.L(0, new Date().getTime()); //upper bound
        SublimePickerFragment.Callback mFragmentCallback = new SublimePickerFragment.Callback() {
            @Override
            public void a(@NonNull SelectedDate selectedDate, int hourOfDay, int minute) {
                Calendar selectedCalender = selectedDate.e();

                if (selectedCalender != null) {
                    Calendar oldDate = Calendar.getInstance();
                    oldDate.setTime(item.date);

                    // Comparing year, month and day of year ignores the time, so picking the same
                    // calendar day as the stored date ends here without a request.
                    if (selectedCalender.get(Calendar.YEAR) == oldDate.get(Calendar.YEAR)
                            && selectedCalender.get(Calendar.MONTH) == oldDate.get(Calendar.MONTH)
                            && selectedCalender.get(Calendar.DAY_OF_YEAR) == oldDate.get(Calendar.DAY_OF_YEAR)) {
                        return;
                    }
                    // The update target keeps the old value and takes only the new date;
                    // forMeasurementUpdate can return null, and then nothing is sent.
                    BodyMeasurement from = new BodyMeasurement();
                    from.date = selectedCalender.getTime();
                    from.value = item.value;

                    BodyMeasurementsJob job = BodyMeasurementsJob.forMeasurementUpdate(item, from, profileId, instanceId);
                    if (job != null) runJobWithProgress(job);
                }
            }
        };
        SublimePickerFragment.m0(getChildFragmentManager(), options, mFragmentCallback);
    }

    @Override
    public void onValueSelected(final BodyMeasurement item) {
        new SimpleEditTextDialog(getContext()).setTitle(R.string.edit_value).setHint(listType.titleRes).setText(item.value).
                setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL).
                show(new SimpleEditTextDialog.OnEditDialogClicked() {
                    @Override
                    public void onTextEntered(String txt) {
                        if (Empty.isEmpty(txt)) {
                            return;
                        }

                        // Text that does not parse as a float is ignored.
                        Float value;
                        try {
                            // Trimming and turning a comma into a dot lets " 72,5 " parse as 72.5.
                            value = Float.parseFloat(txt.trim().replace(',', '.'));
                        } catch (NumberFormatException e) {
                            return;
                        }

                        // An unchanged value, such as entering 72.5 for an entry already at 72.5,
                        // sends no update.
                        if (!Compare.objectsEqual(value, item.value)) {
                            BodyMeasurement from = new BodyMeasurement();
                            from.date = item.date;
                            from.value = value;

                            BodyMeasurementsJob job = BodyMeasurementsJob.forMeasurementUpdate(item, from, profileId, instanceId);
                            if (job != null) runJobWithProgress(job);
                        }
                    }
                });
    }

    @Inject
    Prefs prefs;

    @Inject
    Configuration configuration;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBodyMeasurementsEvent(BodyMeasurementsEvent bodyMeasurementsEvent) {
        // The event first goes through handleJobEvent with this fragment's instanceId, and a true
        // result ends handling here.
        if (handleJobEvent(bodyMeasurementsEvent, instanceId)) return;

        // The action field tells which action produced the event: 0 list load, 1 create, 2 update,
        // 3 delete.
        switch (bodyMeasurementsEvent.action) {
            case 0: {
                // Data for a list load is handed to the wrapper together with the event itself.
                recyclerWrapper.setItemsForEvent(bodyMeasurementsEvent.data, bodyMeasurementsEvent);
                break;
            }
            case 1: {
                // Only the first item of the returned data is inserted.
                if (!Empty.isEmpty(bodyMeasurementsEvent.data)) {
                    //add the created item directly
                    recyclerWrapper.addItemOrdered(bodyMeasurementsEvent.data.get(0), true);
                } else {
                    //no item returned, reload the list
                    onFirstStart();
                }
                break;
            }
            case 2: {
                // An update reloads from page 1 instead of patching the changed row.
                onFirstStart();
                break;
            }
            case 3: {
                ((TrainingHistoricalDataAdapter) recyclerWrapper.adapter).removeById(bodyMeasurementsEvent.measurementType);
                break;
            }
            default: {
                break;
            }
        }
    }

}
