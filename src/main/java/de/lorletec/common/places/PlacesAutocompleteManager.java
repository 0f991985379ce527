/*
 * Connects a text input to the Places SDK so that typed text becomes city autocomplete requests
 * whose results come back through a PlaceAutocomplete callback. Every constructor chains into the
 * one that initializes the SDK if it is not yet initialized, creates a PlacesClient and opens a
 * first session token. In EditText mode, each text change calls onSearchStarted and runs a filter
 * that waits on a prediction request and maps the predictions to Place objects for onResults. In
 * AutoCompleteTextView mode, a PlacesAutocompleteAdapter feeds the dropdown, and a click reports
 * the chosen texts, rewrites the field and, when fetchDetails is set, fetches the location before
 * opening a new session token.
 */
package de.lorletec.common.places;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place.Field;
import com.google.android.libraries.places.api.model.PlaceTypes;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import de.lorletec.common.R;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Encrypt;
import de.lorletec.common.utils.Filter;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.views.ClearButtonEditText;
import de.lorletec.interfaces.SimpleValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import timber.log.Timber;

public class PlacesAutocompleteManager {

    /**
     * onSearchStarted and onResults come from the EditText filter, while onPlaceChosen and
     * onPlaceLocated come only from the dropdown's item click handling.
     */
    public interface PlaceAutocomplete {

        /**
         * Filtering received results
         * @param places returned google places or null if nothing was found
         */
        void onResults(List<Place> places);

        /**
         * When google place was selected from the dropdown list
         */
        void onPlaceChosen(String primaryText, String fullText, String secondaryText);

        /**
         * When google searching process has started
         */
        void onSearchStarted();

        /**
         * Only called if fetchDetails is true
         * @param latLng location of the chosen place
         */
        void onPlaceLocated(LatLng latLng);
    }

    private Context context;
    /**
     * Read by the EditText filter at request time; once release nulls it, that filter stops
     * sending requests and reports null.
     */
    private PlacesClient placesClient;
    private PlaceAutocomplete callback;
    /**
     * Shared by the EditText filter, the adapter it was given to at creation, and fetchPlace. It
     * is replaced after each detail fetch completes, so one session spans the typing up to one
     * chosen place.
     */
    private AutocompleteSessionToken sessionToken;
    /**
     * False through the EditText and resource-id constructors; only the String-key constructor
     * with an explicit flag turns the location fetch on.
     */
    private boolean fetchDetails;
    /**
     * Built on the first detail fetch with only the location field, and reused after that.
     */
    private List<Field> placeFields;

    /**
     * Dropdown-mode view; while it is null, no adapter or click listener is attached to any view.
     */
    private AutoCompleteTextView textView;
    private EditText editText;
    private PlacesAutocompleteAdapter adapter;

    /**
     * Use primary text(true) or fullText(false) for the {@link AutoCompleteTextView}'s {@link AutoCompleteTextView#setText(CharSequence)}
     */
    public boolean usePrimaryText;

    /**
     * Filtering for {@link EditText}
     *
     * @param context Context
     * @param apiKey  encrypted api key
     * @param view    EditText
     * @param callback    PlaceAutocomplete
     */
    public PlacesAutocompleteManager(Context context, String apiKey, EditText view,
                                     PlaceAutocomplete callback) {

        // Chains into the initializing constructor first, so the client and token exist before the
        // text filter is wired.
        this(context, apiKey,false, callback);
        this.editText = view;
        setupEditTextFilter();
    }

    /**
     * Use for {@link AutoCompleteTextView): It's an {@link AutoCompleteTextView), use {@link
     * #attachTextView(AppCompatAutoCompleteTextView)}} instead!
     *
     * @param context    Context
     * @param apiKey     encrypted api key
     * @param callback     PlaceAutocomplete
     * @param fetchDetails whether details (e.g. LatLng, Address, etc) are required
     */
    public PlacesAutocompleteManager(Context context, String apiKey, boolean fetchDetails,
                                      PlaceAutocomplete callback) {

        // Places is initialized once per process, so only the first manager's key is used; later
        // keys are ignored for as long as it stays initialized. The SDK gets the Application found
        // by findApplication and the key after Encrypt.decodeDoubleBase64.
        if (!Places.isInitialized()) {
            // init the sdk - the api key is encrypted
            final Context appContext = findApplication(context);
            Places.initializeWithNewPlacesApiEnabled(appContext, Encrypt.decodeDoubleBase64(apiKey));
        }

        this.context = context;
        this.callback = callback;
        this.fetchDetails = fetchDetails;

        // The client is created from the given context, not from the application context used for
        // initialization.
        placesClient = Places.createClient(context);
        sessionToken = AutocompleteSessionToken.newInstance();
    }

    /**
     * For {@link AutoCompleteTextView}: It sets a {@link PlacesAutocompleteAdapter} to {@link
     * AutoCompleteTextView#setAdapter(ListAdapter)}
     *
     * @param context    Context
     * @param apiKey     string resource id of the encrypted api key
     * @param view       AutoCompleteTextView
     * @param address    initial text of the view
     * @param callback   PlaceAutocomplete
     */
    public PlacesAutocompleteManager(Context context, int apiKey, AutoCompleteTextView view, String address,
                                     boolean useFullAddress, PlaceAutocomplete callback) {
        // apiKey is a string resource id here and is resolved before chaining; fetchDetails is
        // fixed to false.
        this(context, context.getString(apiKey), false, callback);
        textView = view;
        // Initial text is written only when it is non-empty, and before the adapter is attached.
        if (!Empty.isEmptyText(address)) {
            textView.setText(address);
        }
        setupAdapter();
    }

    /**
     * Always builds a new adapter with the current client and token. The view wiring is skipped
     * while no AutoCompleteTextView is set, so attachTextView can finish it later.
     */
    private void setupAdapter() {

        // Create a PlacesAutocompleteAdapter to display the results
        adapter = new PlacesAutocompleteAdapter(context, placesClient, sessionToken) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Inflates item_place without a parent only when there is no recycled row;
                // otherwise the recycled row's text views are overwritten.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_place, null);
                }

                AutocompletePrediction p = getItem(position);

                TextView textView = convertView.findViewById(R.id.primary_text);
                TextView detailsView = convertView.findViewById(R.id.secondary_text);

                textView.setText(p.getPrimaryText(null));
                detailsView.setText(p.getSecondaryText(null));
                return convertView;
            }
        };

        if (textView == null) {
            return;
        }
        setupItemClickListener();
    }

    /**
     * Wires EditText mode: ClearButtonEditText reports each text change, which calls
     * onSearchStarted and then hands the text to placesFilter.
     */
    private void setupEditTextFilter() {

        final Filter<List<Place>> placesFilter = new Filter<List<Place>>(200) {

            @Override
            protected FilterResults<List<Place>> performFiltering(CharSequence constraint) {

                // Queries need at least two characters. For example, "B" returns null, so
                // onResults gets null, while "Be" sends a request. A released manager also returns
                // null here.
                if (placesClient != null && constraint != null && constraint.length() >= 2) {

                    // Restricted to cities and tied to the session token, which is read again on
                    // every pass, so a token replaced after a fetch applies at once.
                    final FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                            .setSessionToken(sessionToken)
                            .setQuery(constraint.toString())
                            .setTypesFilter(Collections.singletonList(PlaceTypes.CITIES))
                            .build();

                    // Created before the try so that the failure paths return it without any
                    // values assigned.
                    FilterResults<List<Place>> results = new FilterResults<>();
                    try {
                        final Task<FindAutocompletePredictionsResponse> predictionResponse =
                                placesClient.findAutocompletePredictions(request);
                        // Blocks for up to 2500 ms; on a timeout, interruption or execution
                        // failure, the error is logged and the unfilled result is returned.
                        final FindAutocompletePredictionsResponse r = Tasks.await(
                                predictionResponse, 2500, TimeUnit.MILLISECONDS);

                        List<AutocompletePrediction> predictions = r.getAutocompletePredictions();

                        // Each prediction becomes an unstyled Place of primary and secondary text;
                        // an empty response leaves values unassigned, just as a failure does.
                        if (!Empty.isEmpty(predictions)) {
                            results.values = new ArrayList<>(predictions.size());
                            for (AutocompletePrediction p : predictions) {
                                results.values.add(
                                        new Place(p.getPrimaryText(null), p.getSecondaryText(null)));
                            }
                        }
                        return results;
                    } catch (ExecutionException e) {
                        Timber.e(e);
                    } catch (InterruptedException e) {
                        Timber.e(e);
                    } catch (TimeoutException e) {
                        Timber.e(e);
                    }
                    return results;
                }
                return null;
            }

            @Override
            protected void publishResults(CharSequence c, FilterResults<List<Place>> m) {
                // A null result from a short or released query is forwarded as null; otherwise
                // whatever values holds, assigned or not, goes to onResults.
                if (m != null) {
                    callback.onResults(m.values);
                } else {
                    callback.onResults(null);
                }
            }
        };

        // onSearchStarted fires on every text change, before the filter decides anything, so
        // callers see it even for queries too short to send.
        new ClearButtonEditText(editText, 0, R.drawable.ic_clear, R.color.clear_icon_tint)
                .setOnTextChangedCallback(new SimpleValueCallback<String>() {
                    @Override
                    public void onValueReceived(String newText) {
                        callback.onSearchStarted();
                        // trigger the search
                        placesFilter.filter(newText);
                    }
                });
    }

    /**
     * Walks from the application context down through ContextWrapper base contexts until it finds
     * an Application. If the chain ends first, the last context reached is returned, and a
     * non-wrapper application context is returned as is.
     */
    private Context findApplication(Context context) {
        Context appContext = context.getApplicationContext();
        while (appContext instanceof ContextWrapper) {
            if (appContext instanceof Application) {
                return appContext;
            }
            appContext = ((ContextWrapper) appContext).getBaseContext();
        }
        return appContext;
    }

    /**
     * Needs both textView and adapter to be set, and replaces whatever adapter and item listener
     * the view already had.
     */
    private void setupItemClickListener() {

        textView.setAdapter(adapter);
        textView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // get the chosen location from adapter
                final AutocompletePrediction location =
                        (AutocompletePrediction) parent.getItemAtPosition(position);

                // Texts are read unstyled. The click reports them first, then rewrites the view
                // and hides the keyboard, and only after that may it fetch details.
                final String primaryText = location.getPrimaryText(null).toString();
                final String secondaryText = location.getSecondaryText(null).toString();
                final String fullText = location.getFullText(null).toString();
                // notify that a place was selected
                if (callback != null) {
                    callback.onPlaceChosen(primaryText, fullText, secondaryText);
                }

                // usePrimaryText starts false, so the full text, such as the city together with
                // its region, is written unless a caller sets the field.
                if (usePrimaryText) {
                    textView.setText(primaryText);
                } else {
                    textView.setText(fullText);
                }

                // close the keyboard after choosing a place
                SystemUtils.hideKeyboard(context, textView);

                // The detail request carries the same session token as the predictions that led to
                // it.
                if (fetchDetails) {
                    // location details needed
                    if (placeFields == null) {
                        placeFields = new ArrayList<>();
                        placeFields.add(Field.LOCATION);
                    }

                    // Construct a FetchPlaceRequest.
                    final FetchPlaceRequest request = FetchPlaceRequest.builder(location.getPlaceId(), placeFields)
                            .setSessionToken(sessionToken)
                            .build();

                    // The listener runs once the fetch finishes, whatever the outcome. On success
                    // the location goes to onPlaceLocated; on failure or a null result,
                    // onPlaceChosen is called with empty strings and the view is cleared, undoing
                    // the earlier report.
                    placesClient.fetchPlace(request).addOnCompleteListener(new OnCompleteListener<FetchPlaceResponse>() {
                        @Override
                        public void onComplete(Task<FetchPlaceResponse> task) {
                            if (task.isSuccessful() && task.getResult() != null) {
                                FetchPlaceResponse response = task.getResult();
                                com.google.android.libraries.places.api.model.Place place =
                                        response.getPlace();
                                if (callback != null) {
                                    callback.onPlaceLocated(place.getLocation());
                                }
                            } else {
                                // reset all details
                                if (callback != null) {
                                    callback.onPlaceChosen("", "", "");
                                }
                                // reset the text of the view
                                if (textView != null) {
                                    textView.setText("");
                                }
                            }

                            // request session token
                            sessionToken = AutocompleteSessionToken.newInstance();
                            // The new token is pushed to the adapter so its next prediction
                            // request starts a fresh session, while the EditText filter reads the
                            // field directly; the null check covers a released manager.
                            if (adapter != null) {
                                adapter.setSessionToken(sessionToken);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Call this when done so the adapter can be garbage collected.
     */
    public void release() {
        // After release the EditText filter returns null for every query; listeners already set on
        // a view stay in place.
        adapter = null;
        textView = null;
        placesClient = null;
        context = null;
    }

    /**
     * Attaches the adapter to the given {@link AutoCompleteTextView} and sets its
     * onItemClickListener.
     *
     * @param textView {@link AutoCompleteTextView}
     */
    public void attachTextView(AppCompatAutoCompleteTextView textView) {
        // Replaces any previous view; the adapter is created by setupAdapter if it does not exist yet.
        this.textView = textView;
        // Both branches end with the adapter and click listener attached to the new view, and an
        // existing adapter keeps its session token.
        if (adapter == null) {
            setupAdapter();
        } else {
            setupItemClickListener();
        }
    }
}
