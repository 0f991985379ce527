/*
 * Full-screen city search: the toolbar and status bar take the caller's color, typing in the
 * search field runs Places autocomplete through a PlacesAutocompleteManager, and the matches fill
 * a RecyclerWrapper list. A progress bar is shown while a search runs and hidden when results
 * arrive. Tapping a row returns that place's primary text as the activity result and closes the
 * screen. launch puts the key and color into intent extras, and onCreate reads them back under the
 * same names.
 */
package de.lorletec.common.places;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultCaller;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;

import de.lorletec.common.R;
import de.lorletec.common.core.ActivityRequestCodes;
import de.lorletec.common.core.ActivityResultCallbackData;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;

import java.util.List;

import app.places.PlacesAutocompleteHelper;

public class PlacesAutocompleteActivity extends AppCompatActivity {

    private RecyclerWrapper<Place, PlacesAdapter.ViewHolder> recyclerWrapper;
    private ProgressBar progressBar;

    /**
     * Only the primary text is returned, under KEY_CITY, and the secondary text is dropped; a row
     * showing a city over its region returns just the city name.
     */
    private void onPlaceSelected(Place selected, int position, View view, RecyclerView.ViewHolder vh) {
        final Intent result = new Intent();
        result.putExtra("KEY_CITY", selected.primaryText.toString());
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Nothing is launched when createIntent yields null; otherwise the launch and its result go
     * through ActivityRequestCodes with the given callback data.
     */
    public static void launch(ActivityResultCaller caller, int toolbarColor, String apiKey,
                              final ActivityResultCallbackData callbackData) {
        final Intent intent = ActivityRequestCodes.createIntent(caller, PlacesAutocompleteActivity.class);
        if (intent == null) return;

        intent.putExtra("EXTRA_API_KEY", apiKey);
        intent.putExtra("EXTRA_TOOLBAR_COLOR", toolbarColor);
        ActivityRequestCodes.launchForResultData(caller, intent, 237, callbackData);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_places_autocomplete);
        final EditText editText = (EditText) findViewById(R.id.search_input);
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.places_list);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        final Toolbar toolbar = findViewById(R.id.toolbar);

        final Intent intent = getIntent();
        final String apiKey = intent.getStringExtra("EXTRA_API_KEY");
        // Falls back to white when the caller passed no color.
        final int toolbarColor = intent.getIntExtra("EXTRA_TOOLBAR_COLOR", Color.WHITE);
        toolbar.setBackgroundColor(toolbarColor);
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar. The color is the toolbar color blended 25% toward black: for white, each channel
        // becomes 255 * 0.75 = 191.25, which is truncated to 191 (0xBF), while alpha stays 255.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final int statusTextColor = ColorUtils.blendARGB(toolbarColor, Color.BLACK, .25f);
            getWindow().setStatusBarColor(statusTextColor);
        }

        // Row taps go to onPlaceSelected, which ends the activity.
        recyclerWrapper = new RecyclerWrapper<>(recyclerView, new PlacesAdapter());
        recyclerWrapper.setOnItemClickListener((place, pos, view, vh) -> onPlaceSelected(place, pos, view, vh));

        // In EditText mode the manager reports through onSearchStarted and onResults, and no
        // reference to it is kept here.
        new PlacesAutocompleteManager(this, apiKey, editText, new PlacesAutocompleteManager.PlaceAutocomplete() {

            @Override
            public void onResults(List<Place> places) {
                // INVISIBLE keeps the bar's layout space, so the list does not shift when the
                // loader hides.
                progressBar.setVisibility(View.INVISIBLE);
                // The manager passes null for queries shorter than two characters or after
                // release, and may pass an unassigned or empty list when nothing matched or the
                // request failed; Empty.isEmpty decides whether the rows are cleared or replaced.
                if (Empty.isEmpty(places)) {
                    recyclerWrapper.clearItems();
                } else {
                    recyclerWrapper.setItems(places);
                }
            }

            @Override
            public void onPlaceChosen(String primaryText, String fullText, String secondaryText) {
                PlacesAutocompleteHelper.setDetails(this, primaryText, fullText, secondaryText);
            }

            @Override
            public void onSearchStarted() {
                // display the loader
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPlaceLocated(LatLng latLng) {
                PlacesAutocompleteHelper.setLocation(this, latLng);
            }
        });

        // give the focus to the edit text
        editText.requestFocus();
    }
}
