/*
 * Debounces typing, runs the title search on one background thread and shows the results in a
 * popup anchored to the field. Each text change removes the pending search runnable and reposts it
 * 300 ms later. search reads the trimmed text, makes the blocking API call on the executor and
 * posts the list back to the main handler. There showPois drops the list unless the field still
 * holds the same query. pois and the popup's titles stay index-aligned so a clicked position maps
 * to its gym. detachActivity is called when the screen ends; after it, searches stop and late
 * answers are dropped.
 */
package de.lorletec.ui.gyms;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.appcompat.widget.ListPopupWindow;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.common.views.ClearButtonEditText;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.interfaces.SimpleValueCallback;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

/**
 * Turns a plain search field into a gym search: a pause in typing (two letters or more) asks the
 * server for matching gym titles and lists them under the field; picking one reports the gym to
 * the callback, clearing the field reports null.
 */
public class GymsAutoCompleteEditText {

    private static final int LIMIT = 10;

    private Activity activity;
    private final EditText editText;
    private final PoiApi poiApi;
    /**
     * Both the debounce and the hand-back of results go through this main-thread handler, so pois,
     * titles and the popup are changed on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single worker, so searches run one after another in the order they were queued.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * One stable instance, so removeCallbacks can find and cancel the pending search.
     */
    private final Runnable search = this::search;
    private final ListPopupWindow popup;
    private final ArrayAdapter<String> titles;
    private List<Poi> pois = new ArrayList<>();
    private SimpleValueCallback<Poi> poiSelectedCallback;
    /**
     * Set while the field shows a picked gym's title, so that text change starts no search.
     */
    private boolean selecting;

    public GymsAutoCompleteEditText(Activity activity, EditText editText, PoiApi poiApi, boolean clearButton) {
        this.activity = activity;
        this.editText = editText;
        this.poiApi = poiApi;
        titles = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<>());
        popup = new ListPopupWindow(activity);
        popup.setAnchorView(editText);
        popup.setAdapter(titles);
        popup.setOnItemClickListener((parent, view, position, id) -> onPoiPicked(position));

        ClearButtonEditText cb = clearButton
                ? new ClearButtonEditText(editText, 0, R.drawable.ic_close_circle, R.color.grey_400)
                : new ClearButtonEditText(editText, null);
        cb.setOnClearListener(() -> {
            popup.dismiss();
            if (poiSelectedCallback != null) {
                poiSelectedCallback.onValueReceived(null);
            }
        });
        cb.setOnTextChangedCallback(text -> {
            handler.removeCallbacks(search);
            if (!selecting) {
                // Example: typing "fit" quickly posts and removes the search three times; only the
                // one posted after "t" runs, 300 ms after the last key.
                handler.postDelayed(search, 300);
            }
        });
    }

    public void setPoiSelectedCallback(SimpleValueCallback<Poi> callback) {
        this.poiSelectedCallback = callback;
    }

    private void search() {
        final String query = editText.getText().toString().trim();
        // Fewer than two characters after trimming, for example "f" or only spaces, closes the
        // popup instead of searching.
        if (activity == null || query.length() < 2) {
            popup.dismiss();
            return;
        }
        executor.execute(() -> {
            List<Poi> result;
            try {
                // Blocking call on the worker thread, asking for page 1 with at most LIMIT
                // results.
                result = poiApi.searchPoiTitles("title", Strings.escapeRegex(query), 1, LIMIT, "title,city",
                        null, null, null, null, "title").response;
            } catch (RuntimeException e) {
                Timber.w(e);
                result = null;
            }
            final List<Poi> found = result;
            handler.post(() -> showPois(query, found));
        });
    }

    private void showPois(String query, List<Poi> found) {
        // a late answer for an older text or a closed screen is dropped
        if (activity == null || !query.equals(editText.getText().toString().trim())) {
            return;
        }
        // null becomes an empty list, so the size checks here and in onPoiPicked need no null
        // test.
        pois = found == null ? new ArrayList<>() : found;
        titles.clear();
        for (Poi p : pois) {
            // Gyms with a city show getTitleCity(), others just the title; picking either puts
            // only the title into the field.
            titles.add(Empty.isEmpty(p.getCity()) ? p.getTitle() : p.getTitleCity());
        }
        if (pois.isEmpty()) {
            popup.dismiss();
        } else {
            popup.show();
        }
    }

    private void onPoiPicked(int position) {
        popup.dismiss();
        if (position < 0 || position >= pois.size()) {
            return;
        }
        Poi poi = pois.get(position);
        // selecting is raised around setText, so a text-change callback fired during it posts no
        // new search and the popup stays closed.
        selecting = true;
        editText.setText(poi.getTitle());
        editText.setSelection(editText.length());
        selecting = false;
        if (poiSelectedCallback != null) {
            poiSelectedCallback.onValueReceived(poi);
        }
    }

    /**
     * Ends the searches and lets the activity go.
     */
    public void detachActivity() {
        handler.removeCallbacks(search);
        popup.dismiss();
        executor.shutdownNow();
        // With activity null, any answer still in flight is dropped in showPois, and search
        // returns at once.
        poiSelectedCallback = null;
        activity = null;
    }
}
