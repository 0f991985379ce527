/*
 * Changes one partner's profile city on the server before the main screen opens, then waits for
 * the partners list to show both partners. It opens the filter dialog, checks that a city prefix
 * offers a full city name, chooses that city and applies the filter, expecting only the partner
 * still in that city to remain. The place search runs with the ShadowPlaces and
 * ShadowBackgroundFilter shadows named in Config, together with the PlaceSearch helper.
 */
package de.lorletec.ui.home;

import android.app.Dialog;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import de.lorletec.common.places.PlaceSearch;
import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.search.SearchResultModel;
import de.lorletec.ui.search.adapters.SearchAdapter;
import de.sportcenter.R;
import placeshost.ShadowBackgroundFilter;
import placeshost.ShadowPlaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home screen's training partners, filtered by a city found with the place search. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPlaces.class, ShadowBackgroundFilter.class})
public class PartnersFilterTest {

    @Rule
    public final StandIns standIns = new StandIns();

    @Test
    public void thePartnersFilterKeepsThePartnersOfTheChosenCity() throws Exception {
        // erik has moved to Berlin
        standIns.server().find("profiles", "username", "erik").getAsJsonObject("address").addProperty("city", "Berlin");
        MainActivity main = SignedIn.openMain();
        RecyclerView partners = main.findViewById(R.id.partners_list);
        // Both partners are listed before filtering, so a shorter list later comes from the filter
        // alone; the order is part of the comparison.
        assertTrue(SignedIn.waitFor(() -> List.of("dora", "erik").equals(names(partners))));

        main.findViewById(R.id.partners_filter).performClick();
        SignedIn.idle();
        Fragment home = main.getSupportFragmentManager().getFragments().get(0);
        Dialog filter = ((DialogFragment) home.getChildFragmentManager().findFragmentByTag("TrainTogetherFilterDialog")).getDialog();
        AutoCompleteTextView city = filter.findViewById(R.id.city);
        // The prefix has to offer the city among its suggestions before that city can be chosen.
        assertTrue(PlaceSearch.offered(city, "Ham").contains("Hamburg"));
        PlaceSearch.choose("Hamburg");
        // After the choice, the field holds the place together with its country, not just the
        // typed city.
        assertEquals("Hamburg, Germany", city.getText().toString());
        filter.findViewById(R.id.apply).performClick();

        assertTrue(SignedIn.waitFor(() -> List.of("dora").equals(names(partners))));
    }

    // Titles of the items held by the SearchAdapter, in adapter order; this reads the adapter's
    // data rather than the laid-out rows, so items out of view count too.
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (SearchResultModel m : ((SearchAdapter) list.getAdapter()).getItems()) names.add(m.title);
        return names;
    }
}
