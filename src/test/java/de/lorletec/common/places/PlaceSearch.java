/*
 * Test helper for an AutoCompleteTextView whose suggestions are AutocompletePrediction objects.
 * offered types through SignedIn.suggest and reads the primary text of each row in the popup list;
 * choose clicks the row with a matching name. Both read the list from the latest ListPopupWindow
 * recorded by the shadow application. They must therefore run after this field's suggestion popup
 * has been created, and a popup opened later anywhere else would take its place.
 */
package de.lorletec.common.places;

import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import de.lorletec.host.SignedIn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user's hands on a city field with the place search (the Places stand-in registered): types a text and reads
 * the places offered, taps one of them. The host never shows a window as visible, so the platform would not open
 * the field's list of places itself: it is opened as it would be.
 */
public final class PlaceSearch {

    private PlaceSearch() {
    }

    /** Types the text as the keyboard would and waits for the search's answer: the names of the places offered. */
    public static List<String> offered(AutoCompleteTextView field, String text) throws InterruptedException {
        // The test fails here if suggest returns false, before any attempt to read the list.
        assertTrue("places answered", SignedIn.suggest(field, text));
        List<String> names = new ArrayList<>();
        // list() is fetched again on each pass; getPrimaryText(null) gives the name without any
        // match styling.
        for (int i = 0; i < list().getCount(); i++) names.add(place(i).getPrimaryText(null).toString());
        return names;
    }

    /** Taps the offered place with this name. */
    public static void choose(String name) {
        ListView list = list();
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(place(i).getPrimaryText(null).toString())) {
                // A fresh row view is built from the adapter and passed with position and id both
                // equal to the index; the idle afterwards lets the work posted by the click run.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                SignedIn.idle();
                return;
            }
        }
        // A missing name fails the test with the name in the message instead of leaving the field
        // unchanged.
        throw new AssertionError(name + " not offered");
    }

    private static ListView list() {
        // getLatestListPopupWindow returns null when no popup has been shown, so calling this
        // before any suggestions ends in a NullPointerException.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
    }

    private static AutocompletePrediction place(int position) {
        return (AutocompletePrediction) list().getItemAtPosition(position);
    }
}
