/*
 * Screen for editing a community profile filter: spinners for gender, age interval, profession and
 * sub-profession, a username field, a city field with place autocomplete, a location field
 * resolved to a POI, and a partner switch. restoreFilter takes the incoming FilterModel as filter.
 * initSpinners and fillViewsFromFilter copy filter into the views. readFilterFromViews replaces
 * filter with a new FilterModel built from the views, and saveState parcels it. Each spinner keeps
 * an "any" entry at position 0, so each enum value sits one position higher than in its source
 * list. The city lives in cityName and cityFullName, which autocomplete choices write and the
 * field's clear button nulls.
 */
package de.lorletec.ui.community;

import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;

import de.lorletec.BuildConfig;
import de.lorletec.api.modelnoproguard.profile.Gender;
import de.lorletec.common.places.PlacesAutocompleteManager;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.ClearButtonEditText;
import de.lorletec.common.views.SpinnerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.poi.event.OnGetPoiTitlesListEvent;
import de.lorletec.ui.profile.ProfilePoi;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

import app.places.PlacesAutocompleteHelper;

public class CommunityFilterActivity extends BaseCommunityFilterActivity {

    @BindView(R.id.gender)
    Spinner gender;
    @BindView(R.id.age)
    Spinner age;
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.looking_for_partner)
    SwitchCompat lookingForPartner;
    @BindView(R.id.city)
    AutoCompleteTextView city;
    @BindView(R.id.profession)
    Spinner profession;
    @BindView(R.id.subprofession_label)
    TextView subprofession_label;
    @BindView(R.id.subprofession)
    Spinner subprofession;
    @BindView(R.id.apply)
    AppCompatButton apply;
    @BindView(R.id.root)
    LinearLayout root;

    /** The label for field not selected*/
    private String anyLabel;

    private SpinnerWrapper<String> genderSpinner;
    private SpinnerWrapper<String> ageSpinner;
    private SpinnerWrapper<String> professionSpinner;
    /**
     * Rebuilt by updateSubprofession each time a profession with sub-professions is chosen; its
     * list starts with a null entry shown as anyLabel.
     */
    private SpinnerWrapper<SubProfession> subprofessionSpinner;
    /**
     * Profession values in spinner order without the "any" entry, so spinner position p maps to
     * professionList.get(p - 1); for example, position 3 reads index 2.
     */
    private ArrayList<Profession> professionList;

    private PlacesAutocompleteManager placesManager;

    /** The filter returned when user chooses a new one */
    private FilterModel filter;

    /**
     * Short city name sent as filter.city, while cityFullName is the longer text shown in the
     * field; both come from the filter or an autocomplete choice and are nulled by clearLocation.
     */
    private String cityName;
    private String cityFullName;

    @Inject
    Settings settings;
    @Inject
    Configuration configuration;

    /**
     * Shows the sub-profession spinner only for influencer and athlete, filled with every
     * SubProfession whose hasProfession accepts that profession; position 0 ("any") or a negative
     * position hides it.
     */
    private void updateSubprofession(int position) {
        // Animates the visibility changes made below inside root.
        TransitionManager.beginDelayedTransition(root);
        if (position <= 0) {
            subprofession.setVisibility(View.GONE);
            subprofession_label.setVisibility(View.GONE);
        } else {
            // The position is offset by the "any" entry, so profession position 1 reads
            // professionList index 0.
            Profession p = professionList.get(position - 1);
            if (p == Profession.influencer || p == Profession.athlete) {
                subprofession.setVisibility(View.VISIBLE);
                subprofession_label.setVisibility(View.VISIBLE);
                final ArrayList<SubProfession> subProfessions = new ArrayList<>();
                // The null at index 0 stands for "any"; both title callbacks show anyLabel at
                // index 0 instead of dereferencing the item.
                subProfessions.add(null);
                for (SubProfession sp : SubProfession.values()) {
                    if (sp.hasProfession(p)) {
                        subProfessions.add(sp);
                    }
                }
                subprofessionSpinner = new SpinnerWrapper<>(subprofession,
                        subProfessions,
                        new SpinnerWrapper.SpinnerAdapter<SubProfession>() {
                            @Override
                            public String getTitle(int integer) {
                                return integer == 0 ? anyLabel : getItem(integer).getTitle(CommunityFilterActivity.this);
                            }

                            @Override
                            public String getDropDownTitle(int integer) {
                                return integer == 0 ? anyLabel : getItem(integer).getTitle(CommunityFilterActivity.this);
                            }
                        });
            } else {
                subprofession.setVisibility(View.GONE);
                subprofession_label.setVisibility(View.GONE);
            }
        }
    }

    private void clearLocation() {
        cityName = null;
        cityFullName = null;
    }

    @Override
    protected void styleViews() {
        // Tinting runs only when configuration.isDebugEnabled() returns true; otherwise the views
        // keep their layout styling.
        if (!configuration.isDebugEnabled()) {
            return;
        }
        configuration.configure(this, lookingForPartner);
        TintUtils.setTextAndBackgroundColor(configuration.secondaryColor,
                configuration.buttonTextColor,
                apply);
        configuration.applyToolbarTint(this, toolbar);
    }

    @Override
    protected void fillViewsFromFilter() {
        if (filter != null) {
            // A stored location becomes selectedPoi with only an id and a title, enough for the
            // location field set up below.
            if (!Empty.isEmpty(filter.locationId)) {
                selectedPoi = new ProfilePoi();
                selectedPoi.id = filter.locationId;
                selectedPoi.title = filter.locationName;
            }
            if (!Empty.isEmpty(filter.city)) {
                cityName = filter.city;
                cityFullName = filter.cityFull;

                // The field shows the full name, while cityName keeps the short one that
                // readFilterFromViews sends.
                city.setText(cityFullName);
            }
            if (!Empty.isEmpty(filter.username)) {
                username.setText(filter.username);
            }
            if (filter.lookingForPartner != null) {
                lookingForPartner.setChecked(filter.lookingForPartner);
            }
        }

        // After the location field is prepared, the username and city fields get clear buttons;
        // clearing the city also runs clearLocation, so the old city names no longer reach
        // readFilterFromViews.
        setupLocationField(location);

        // handle reset buttons
        new ClearButtonEditText(username, clearIcon);
        //noinspection Convert2MethodRef
        new ClearButtonEditText(city, clearIcon).setOnClearListener(() -> clearLocation());
    }

    @Override
    protected void initSpinners() {
        // Each list starts with anyLabel, so position 0 means no constraint, and
        // readFilterFromViews maps it to null because no enum title equals it.
        anyLabel = getString(R.string.any);
        ArrayList<String> genders = new ArrayList<>();
        genders.add(anyLabel);
        genders.add(Gender.male.getTitle(this));
        genders.add(Gender.female.getTitle(this));
        genderSpinner = new SpinnerWrapper<>(this.gender, genders);

        ArrayList<String> ageIntervals = new ArrayList<>();
        ageIntervals.add(anyLabel);
        ageIntervals.add(AgeInterval.interval1.getTitle(this));
        ageIntervals.add(AgeInterval.interval2.getTitle(this));
        ageIntervals.add(AgeInterval.interval3.getTitle(this));
        ageIntervals.add(AgeInterval.interval4.getTitle(this));
        ageSpinner = new SpinnerWrapper<>(this.age, ageIntervals);

        ArrayList<String> professions = new ArrayList<>();
        this.professionList = new ArrayList<>();
        professions.add(anyLabel);
        // Only the available professions are offered; professionList and professions are filled in
        // the same loop, so professions stays exactly one entry longer.
        for (Profession p : Profession.getAvailableValues()) {
            professionList.add(p);
            professions.add(p.getTitle(this));
        }

        professionSpinner = new SpinnerWrapper<>(this.profession, professions);
        professionSpinner.setOnItemSelectedListener(new SpinnerWrapper.SpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                updateSubprofession(position);
            }
        });

        if (filter != null) {
            selectSpinnerValue(filter.gender, this.gender, genders);
            selectSpinnerValue(filter.age, this.age, ageIntervals);
            // The returned position goes straight into updateSubprofession, so
            // subprofessionSpinner is built before the stored sub-profession is selected on it.
            int pp = selectSpinnerValue(filter.profession, this.profession, professions);
            updateSubprofession(pp);
            if (filter.subprofession != null) {
                this.subprofessionSpinner.setSelection(filter.subprofession);
            }
        }

        // Starts place autocomplete on the city field, seeded with filter.city.
        initLocationAutocomplete();
    }

    @Override
    protected void readFilterFromViews() {
        // A fresh model each time; any value not set below stays null.
        filter = new FilterModel();
        // Spinner titles are matched back to enums by comparing localized titles; the "any" label
        // matches none, so gender stays null, and the same holds for age and profession.
        String gt = genderSpinner.getSelectedItem();
        for (Gender g : Gender.values()) {
            if (g.getTitle(this).equals(gt)) {
                filter.gender = g;
                break;
            }
        }
        String ait = ageSpinner.getSelectedItem();
        for (AgeInterval ai : AgeInterval.values()) {
            if (ai.getTitle(this).equals(ait)) {
                filter.age = ai;
                break;
            }
        }

        String pt = professionSpinner.getSelectedItem();
        // Scans every Profession value, not only the available ones, but a title matches only if
        // the spinner showed it.
        for (Profession p : Profession.values()) {
            if (p.getTitle(this).equals(pt)) {
                filter.profession = p;
                break;
            }
        }

        // A hidden sub-profession spinner may still hold an earlier choice, so it is read only
        // while visible.
        if (subprofession.getVisibility() == View.VISIBLE) {
            filter.subprofession = subprofessionSpinner.getSelectedItem();
        } else {
            filter.subprofession = null;
        }

        if (!Empty.isEmpty(cityName)) {
            filter.city = cityName;
            filter.cityFull = cityFullName;
        }
        // Always set, possibly to an empty string; CommunityFragment turns an empty username into
        // null before querying.
        filter.username = username.getText().toString();
        // An unchecked switch yields null, meaning no partner constraint, rather than false.
        if (lookingForPartner.isChecked()) {
            filter.lookingForPartner = true;
        } else {
            filter.lookingForPartner = null;
        }

        // The POI is looked up from the location field's text; with no match, the location fields
        // stay null.
        selectedPoi = poiLookup.findPoi(location.getText().toString());
        if (selectedPoi != null) {
            filter.locationId = selectedPoi.id;
            filter.locationName = selectedPoi.title;
        }

        // Mandatory filters are added last so that their emptiness checks see the user's own
        // choices.
        if (BuildConfig.HAS_MANDATORY_FILTERS) {
            filter.addMandatoryFilters(settings);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the autocomplete manager before the base teardown; the null check covers a
        // destroy before initSpinners has run.
        if (placesManager != null) {
            placesManager.release();
            placesManager = null;
        }

        super.onDestroy();
    }

    @Override
    protected void resetFilter() {
        // The model is cleared in place before initSpinners, which selects spinner values from
        // filter, so the spinners are rebuilt from the cleared values.
        filter.gender = null;
        filter.age = null;
        filter.city = null;
        filter.cityFull = null;
        filter.locationName = null;
        filter.locationId = null;
        filter.username = null;
        filter.profession = null;
        filter.lookingForPartner = null;

        initSpinners();
        cityName = null;
        cityFullName = null;
        selectedPoi = null;
        username.setText("");
        city.setText("");
        location.setText("");
        lookingForPartner.setChecked(false);
        refreshInput("", this.city);
        refreshInput("", this.location);
        refreshInput("", this.username);
    }

    /**
     * Inside the callback, this in the helper calls is the PlaceAutocomplete instance, not the
     * activity. Only onPlaceChosen changes state, storing the short and full names; the compound
     * argument and the located coordinates go unused.
     */
    private void initLocationAutocomplete() {
        placesManager = new PlacesAutocompleteManager(this,
                R.string.places_api_key,
                city,
                filter.city,
                false,
                new PlacesAutocompleteManager.PlaceAutocomplete() {

                    @Override
                    public void onSearchStarted() {
                        PlacesAutocompleteHelper.clear(this);
                    }

                    @Override
                    public void onResults(List results) {
                        PlacesAutocompleteHelper.setPredictions(this, results);
                    }

                    @Override
                    public void onPlaceChosen(String place, String fullPlace, String compound) {
                        cityName = place;
                        cityFullName = fullPlace;
                    }

                    @Override
                    public void onPlaceLocated(LatLng position) {

                    }
                });
    }

    @Override
    protected void restoreFilter() {
        // initialFilter comes from the base class; the cast throws ClassCastException for any type
        // other than FilterModel.
        this.filter = (FilterModel) initialFilter;
    }

    /**
     * Declared here with the subscriber annotation so the event is delivered on the main thread;
     * all the handling is in super.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onGetPoiTitlesListEvent(OnGetPoiTitlesListEvent event) {
        super.onGetPoiTitlesListEvent(event);
    }

    @OnClick(R.id.reset)
    void onResetClick() {
        resetFilter();
    }

    @Override
    protected Parcelable saveState() {
        // Wraps the current filter with Parceler, using the field layout in
        // FilterModel$$Parcelable.
        return Parcels.wrap(this.filter);
    }
}
