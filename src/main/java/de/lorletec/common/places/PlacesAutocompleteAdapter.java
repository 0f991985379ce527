/*
 * Base dropdown adapter that turns typed text into Places city predictions. Its filter builds a
 * prediction request with the current session token, waits for the answer on the filter's worker
 * thread, and hands the list to publishResults, which stores it and notifies observers. getCount,
 * getItem and the dropdown rows all read that stored list. A subclass has to override getView to
 * draw the rows. setSessionToken swaps the token so that later queries join a new session.
 */
package de.lorletec.common.places;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.PlaceTypes;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import timber.log.Timber;

/**
 * Base adapter class for places autocompletion.<br>
 * You will want to implement {@link BaseAdapter#getView} to change the views "look" and "pop".<br>
 * And your conditions for filter via {@link android.widget.Filterable}
 */
public class PlacesAutocompleteAdapter extends BaseAdapter implements Filterable {

    private PlacesClient placesClient;
    private Context context;
    /**
     * Attached to every prediction request; it changes only through setSessionToken.
     */
    private AutocompleteSessionToken sessionToken;

    /**
     * Null until the first successful filter pass, and replaced only when publishResults receives
     * a list.
     */
    private List<AutocompletePrediction> predictions;

    public PlacesAutocompleteAdapter(Context context, PlacesClient placesClient, AutocompleteSessionToken sessionToken) {
        this.context = context;
        this.placesClient = placesClient;
        this.sessionToken = sessionToken;
    }

    @Override
    public AutocompletePrediction getItem(int position) {
        return predictions.get(position);
    }

    @Override
    public int getCount() {
        // Reports zero before any results arrive, so the dropdown stays empty instead of reading
        // the null list.
        return predictions == null ? 0 : predictions.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Dropdown rows reuse getView, so a single override styles both.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    /**
     * Override this to change the "look" and "pop" of the views
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        throw null;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // A picked prediction is written back to the view as its primary text, unstyled
                // because the style argument is null; any other value uses the default conversion.
                if (resultValue instanceof AutocompletePrediction) {
                    return ((AutocompletePrediction) resultValue).getPrimaryText(null);
                }
                return super.convertResultToString(resultValue);
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                // Runs on the filter's worker thread. With no client or no constraint it returns
                // null, and publishResults then changes nothing.
                if (placesClient != null && constraint != null) {
                    // Only city-type places are requested, and the shared token groups consecutive
                    // keystrokes into one session.
                    final FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                            .setSessionToken(sessionToken)
                            .setQuery(constraint.toString())
                            .setTypesFilter(Collections.singletonList(PlaceTypes.CITIES))
                            .build();

                    try {
                        final Task<FindAutocompletePredictionsResponse> predictionResponse =
                                placesClient.findAutocompletePredictions(request);
                        // Tasks.await blocks for up to 2500 ms, which is allowed only because this
                        // runs off the main thread. Execution failures, interruptions and timeouts
                        // are logged and fall through to the fallback result below.
                        final FindAutocompletePredictionsResponse r = Tasks.await(
                                predictionResponse, 2500, TimeUnit.MILLISECONDS);

                        FilterResults results = new FilterResults();
                        // Assign the data to the FilterResults
                        results.values = r.getAutocompletePredictions();
                        return results;
                    } catch (ExecutionException e) {
                        Timber.e(e);
                    } catch (InterruptedException e) {
                        Timber.e(e);
                    } catch (TimeoutException e) {
                        Timber.e(e);
                    }

                    // The fallback carries the query string instead of a list, so publishResults
                    // keeps the previous predictions but still notifies observers.
                    FilterResults results = new FilterResults();
                    // Assign the data to the FilterResults
                    results.values = constraint.toString();
                    return results;
                }
                return null;
            }

            @Override
            protected void publishResults(CharSequence c, FilterResults m) {

                // A null result means no request was made, so observers are not notified.
                if (m == null) {
                    return;
                }
                // Only list results replace the predictions; the unchecked cast relies on the
                // success path, which always stores the response's AutocompletePrediction list.
                if (m.values instanceof List<?>) {
                    predictions = (List<AutocompletePrediction>) m.values;
                }
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Only requests built after this call use the new token; a request already in flight keeps the
     * old one.
     */
    public void setSessionToken(AutocompleteSessionToken sessionToken) {
        this.sessionToken = sessionToken;
    }
}
