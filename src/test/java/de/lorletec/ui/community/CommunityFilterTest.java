/*
 * Checks the community filter's city field. ShadowPlaces and ShadowBackgroundFilter serve the
 * place search, and PlaceSearch reads and chooses what the field offers. The test opens the
 * community through bottom-navigation icon 4, starts the filter screen from the intent started for
 * a result, picks a city, applies it and passes the filter's result back by hand. Then it checks
 * which members the adapter holds and the summary text.
 */
package de.lorletec.ui.community;

import android.app.Activity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import de.lorletec.common.places.PlaceSearch;
import de.lorletec.core.model.user.Profile;
import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.community.adapters.CommunityAdapter;
import de.sportcenter.R;
import placeshost.ShadowBackgroundFilter;
import placeshost.ShadowPlaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The community filter's city: found with the place search, it filters the members by their city. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPlaces.class, ShadowBackgroundFilter.class})
public class CommunityFilterTest {

    @Rule
    public final StandIns standIns = new StandIns();

    @Test
    public void aCityFoundByThePlaceSearchFiltersTheMembers() throws Exception {
        SignedIn.as("anna", "training123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.icon_layout_4).performClick();
        View decor = main.getWindow().getDecorView();
        // The members list only exists once the community screen has loaded, so the test waits for
        // it before reading it.
        assertTrue(SignedIn.waitFor(() -> decor.findViewById(R.id.recycler_view) != null));
        RecyclerView members = decor.findViewById(R.id.recycler_view);
        // Before filtering, the list must include the signed-in member.
        assertTrue(SignedIn.waitFor(() -> usernames(members).contains("anna")));

        decor.findViewById(R.id.filter).performClick();
        // The filter screen is started for a result; building it from that intent gives it the
        // same extras.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        CommunityFilterActivity filter = Robolectric.buildActivity(CommunityFilterActivity.class, request.intent).setup().get();
        AutoCompleteTextView city = filter.findViewById(R.id.city);
        // A text that matches no city must offer an empty list.
        assertEquals(List.of(), PlaceSearch.offered(city, "Xyz"));
        // names that start with the text first, then those that hold it
        assertEquals(List.of("Hamburg", "Hamm", "Birmingham"), PlaceSearch.offered(city, "Ham"));
        PlaceSearch.choose("Hamburg");
        // Choosing an offered city writes its name together with its country into the field.
        assertEquals("Hamburg, Germany", city.getText().toString());
        filter.findViewById(R.id.apply).performClick();

        // Robolectric does not deliver the filter's result to the main screen by itself, so
        // RESULT_OK and the filter's result intent are passed back here.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        // The filtered list must be exactly these two members, in this order.
        assertTrue(SignedIn.waitFor(() -> List.of("dora", "erik").equals(usernames(members))));
        // the filter's summary names only what is set
        assertEquals("Hamburg", ((TextView) decor.findViewById(R.id.filter_text)).getText().toString());
    }

    private static List<String> usernames(RecyclerView members) {
        List<String> names = new ArrayList<>();
        // Null entries in the adapter's items are skipped, so the list only holds real members'
        // usernames.
        for (Profile p : ((CommunityAdapter) members.getAdapter()).getItems()) if (p != null) names.add(p.getUsername());
        return names;
    }
}
