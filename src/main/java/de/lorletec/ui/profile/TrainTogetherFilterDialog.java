/*
 * Shows a dialog where the user edits a filter for finding training partners by city, studio,
 * sport and gender, and hands the edited filter back through a callback. showTrainTogetherFilter
 * parcels the starting filter into the arguments, onCreate restores it into the filter field, and
 * onViewCreated calls one setup method per input, each pre-filling its view from that field. Picks
 * from the city and studio suggestion lists write straight into the filter, while apply copies the
 * remaining typed text and the spinner choice into it, passes it to the callback and dismisses.
 * Reset replaces the filter with a new one and blanks the views.
 */
package de.lorletec.ui.profile;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;

import de.lorletec.api.model.TitleValue;
import de.lorletec.api.modelnoproguard.profile.Gender;
import de.lorletec.common.places.PlacesAutocompleteManager;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.ClearButtonEditText;
import de.lorletec.common.views.SpinnerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.jobs.poi.event.OnGetPoiTitlesListEvent;
import de.lorletec.interfaces.SimpleCallback;
import de.lorletec.interfaces.SimpleValueCallback;
import de.lorletec.ui.base.BaseDialogFragment;
import de.lorletec.ui.gyms.GymsAutoCompleteAdapter;
import de.sportcenter.R;

import app.places.PlacesAutocompleteHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class TrainTogetherFilterDialog extends BaseDialogFragment {

    @Inject
    Configuration configuration;
    @BindView(R.id.apply)
    Button apply;
    @BindView(R.id.city)
    AutoCompleteTextView city;
    @BindView(R.id.sport)
    EditText sport;
    @BindView(R.id.studio)
    AutoCompleteTextView studio;
    @BindView(R.id.gender)
    Spinner gender;
    /**
     * Receives the filter on apply; it is set only by showTrainTogetherFilter, not from the
     * arguments, and when it is null apply just closes the dialog.
     */
    private SimpleValueCallback<TrainTogetherFilter> callback;
    private SpinnerWrapper<String> genderSpinner;
    private GymsAutoCompleteAdapter studioAdapter;

    /**
     * Working filter that the views read at setup and that picks, clears and apply write into;
     * reset replaces it wholesale.
     */
    private TrainTogetherFilter filter;
    private PlacesAutocompleteManager placesManager;
    /**
     * True while the city fields hold a chosen place or a cleared value; apply then leaves
     * filter.city and filter.cityFull alone, otherwise it overwrites both with the typed text.
     */
    private boolean cityPicked;

    private void setupStudioInput(final Drawable cancelDrawable, final int tintColor) {
        // Clearing through the button empties studioId and sets studioName to an empty string.
        new ClearButtonEditText(this.studio, cancelDrawable, tintColor).setOnClearListener(() -> TrainTogetherFilterDialog.this.clearStudio());

        studioAdapter = new GymsAutoCompleteAdapter(getContext(), android.R.layout.simple_list_item_1, android.R.id.text1);

        // fill in previously set values
        if (!Empty.isEmpty(filter.studioId)) {
            // The name is shown only when an id exists, so a stored name without an id is not
            // pre-filled.
            studio.setText(filter.studioName);
        }

        studio.setAdapter(studioAdapter);
        studio.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null POI at the tapped position clears both id and name; otherwise both come
                // from the POI, and this and clearing are the only paths that change studioId.
                ProfilePoi poi = studioAdapter.getPoi(position);
                if (poi == null) {
                    filter.studioId = null;
                    filter.studioName = null;
                } else {
                    filter.studioId = poi.id;
                    filter.studioName = poi.title;
                }

                SystemUtils.hideKeyboard(getActivity(), TrainTogetherFilterDialog.this.studio);
            }
        });
    }

    /**
     * Does nothing when fragmentManager is null, and a null filter leaves EXTRA_FILTER out of the
     * arguments; the callback is stored on the instance rather than in the arguments bundle.
     */
    public static void showTrainTogetherFilter(FragmentManager fragmentManager,
                                               TrainTogetherFilter filter,
                                               SimpleValueCallback<TrainTogetherFilter> callback) {
        if (fragmentManager == null) return;

        TrainTogetherFilterDialog dialog = new TrainTogetherFilterDialog();
        dialog.callback = callback;

        Bundle args = new Bundle();
        if (filter != null) {
            args.putParcelable("EXTRA_FILTER", Parcels.wrap(filter));
        }
        dialog.setArguments(args);
        dialog.show(fragmentManager, "TrainTogetherFilterDialog");
    }

    private void clearCity() {
        this.filter.city = "";
        this.filter.cityFull = "";
        // Marking the city as picked keeps the emptied values at apply time; the text watcher
        // turns the flag off again once the field's text differs from the empty cityFull.
        this.cityPicked = true;
    }

    private void clearStudio() {
        this.filter.studioId = null;
        this.filter.studioName = "";
    }

    /**
     * Selects from the new filter's gender first, then selects index 0, the default entry added
     * first in setupGenderSpinner, so the spinner ends on that entry.
     */
    private void resetFilter() {
        filter = new TrainTogetherFilter();
        selectGender(filter.gender, genderSpinner);

        genderSpinner.setSelection(0);
        city.setText("");
        studio.setText("");
        sport.setText("");
    }

    /**
     * Matches the gender's localized title against each spinner item and selects the first equal
     * one; with items [any, male, female] a female value selects index 2, while a null value or no
     * match leaves the selection unchanged.
     */
    private void selectGender(TitleValue titleValue, SpinnerWrapper<String> spinner) {
        if (titleValue == null) return;
        List<String> genders = spinner.getItems();
        for (int i = 0; i < genders.size(); i++) {
            String g = genders.get(i);
            if (titleValue.getTitle(getContext()).equals(g)) {
                spinner.getSpinner().setSelection(i);
                break;
            }
        }
    }

    private void setupCityInput(Drawable cancelDrawable, final int tintColor) {
        ClearButtonEditText clear = new ClearButtonEditText(this.city, cancelDrawable, tintColor);
        clear.setOnClearListener(() -> TrainTogetherFilterDialog.this.clearCity());

        city.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit that makes the text differ from cityFull drops the picked state, so
                // apply stores the typed text; text still equal to cityFull, or both empty, keeps
                // the chosen place.
                if (cityPicked && !Compare.equalsOrBothEmpty(filter.cityFull, s.toString())) {
                    cityPicked = false;
                }
            }
        });

        PlacesAutocompleteManager.PlaceAutocomplete pa = new PlacesAutocompleteManager.PlaceAutocomplete() {
            @Override
            public void onPlaceChosen(String locality, String localityLong, String country) {
                // The long form goes to cityFull and the short locality to city; the country is
                // not kept.
                filter.cityFull = localityLong;
                filter.city = locality;
                cityPicked = true;
            }

            @Override
            public void onPlaceLocated(LatLng place) {
            }

            @Override
            public void onSearchStarted() {
                // Each new search clears the previous predictions before fresh ones arrive through
                // onResults.
                PlacesAutocompleteHelper.clear(this);
            }

            @Override
            public void onResults(List predictions) {
                PlacesAutocompleteHelper.setPredictions(this, predictions);
            }
        };
        // The manager is seeded with the current filter.city and kept so onDestroy can release it.
        placesManager = new PlacesAutocompleteManager(getContext(), R.string.places_api_key, city, filter.city, false, pa);
    }

    private void setupGenderSpinner() {
        String defaultValue = getString(R.string.any);
        List<String> gendersList = new ArrayList<>();
        // Order matters: index 0 holds the default entry that resetFilter selects by position,
        // followed by the male and female titles that selectGender and onApplyClick match by text.
        gendersList.add(defaultValue);
        gendersList.add(Gender.male.getTitle(getContext()));
        gendersList.add(Gender.female.getTitle(getContext()));
        genderSpinner = new SpinnerWrapper<>(gender, gendersList);
        selectGender(filter.gender, genderSpinner);
    }

    private void setupSportInput(Drawable cancelDrawable, int tintColor) {
        ClearButtonEditText clear = new ClearButtonEditText(sport, cancelDrawable, tintColor);
        // Finishing input in the sport field runs the same apply path as the apply button.
        clear.setOnDoneCallback(new SimpleCallback() {
            @Override
            public void onSuccess() {
                onApplyClick();
            }
        });
        clear.setOnClearListener(() -> TrainTogetherFilterDialog.this.clearSport());

        // Only a non-empty sport value is written into the field.
        if(!Empty.isEmpty(filter.sport)) {
            sport.setText(filter.sport);
        }
    }

    @Override
    protected void onViewReady() {
        // Button colors from the configuration are applied only when debug is enabled; otherwise
        // the layout's styling stays.
        if (configuration.isDebugEnabled()) {
            TintUtils.setTextAndBackgroundColor(configuration.secondaryColor,
                    configuration.buttonTextColor, apply);
        }
    }

    @OnClick(R.id.apply)
    void onApplyClick() {
        // store gender
        String g = genderSpinner.getSelectedItem();
        // When no Gender title equals the selected text, the loop leaves this false and the gender
        // is stored as null.
        boolean genderSet = false;
        for (Gender gender : Gender.values()) {
            if (gender.getTitle(getContext()).equals(g)) {
                filter.gender = gender;
                genderSet = true;
                break;
            }
        }
        if (!genderSet) {
            filter.gender = null;
        }

        // store studio
        filter.studioName = studio.getText().toString();

        // store sport
        filter.sport = sport.getText().toString();

        // the typed city text is used only when no place was picked
        if (!cityPicked) {
            // With no pick, the raw text fills both fields, so for a typed town name city and
            // cityFull hold the same string.
            filter.city = city.getText().toString();
            filter.cityFull = filter.city;
        }

        // Without a callback the edited filter is dropped when the dialog closes.
        if (callback != null) {
            callback.onValueReceived(filter);
        }

        // Closing after the callback hides the keyboard and dismisses, exactly as the close button
        // does.
        onCloseClick();
    }

    @OnClick(R.id.close)
    void onCloseClick() {
        SystemUtils.hideKeyboard(getActivity(), city);
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Reads the filter parceled by showTrainTogetherFilter and builds the working filter from
        // it; the setup methods in onViewCreated rely on this having run.
        Parcelable p = getArguments().getParcelable("EXTRA_FILTER");
        TrainTogetherFilter tf = Parcels.unwrap(p);
        filter = new TrainTogetherFilter(tf);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DefaultAlertDialogTheme);
    }

    @Override
    public void onDestroy() {
        // Releases the places manager and unregisters the studio adapter from the event bus;
        // nulling both makes later POI events no-ops and keeps repeated cleanup from touching them
        // again.
        if (placesManager != null) {
            placesManager.release();
            placesManager = null;
        }
        if (studioAdapter != null) {
            studioAdapter.unregisterFromBus();
            studioAdapter = null;
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread so the adapter's items change on the UI thread; events without
     * data, or arriving before setup or after onDestroy, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiTitlesListEvent(OnGetPoiTitlesListEvent event) {
        if (event.data != null && studioAdapter != null) {
            studioAdapter.setItems(event.data);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.gender = (Spinner) view.findViewById(R.id.gender);

        onViewReady();

        // init the filter values
        int inactiveColor = ContextCompat.getColor(getContext(), R.color.color_inactive);
        Drawable cancelDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_close);
        // Each setup reads the filter restored in onCreate; the gender spinner must exist before
        // apply runs, since onApplyClick reads it without a null check.
        setupCityInput(cancelDrawable, inactiveColor);
        setupStudioInput(cancelDrawable, inactiveColor);
        setupGenderSpinner();
        setupSportInput(cancelDrawable, inactiveColor);
    }

    private void clearSport() {
        // Apply overwrites this from the field's text in any case.
        this.filter.sport = "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.train_together_filter_dialog;
    }

    @OnClick(R.id.reset)
    void onResetClick() {
        resetFilter();
    }
}
