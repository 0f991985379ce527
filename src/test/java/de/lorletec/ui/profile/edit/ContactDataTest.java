/*
 * Tests the contact data's city field with the ShadowPlaces and ShadowBackgroundFilter shadows.
 * Typing the start of a name offers matching places, and choosing one fills the field. Saving then
 * stores the city in the profile's address on the server without a zip code.
 */
package de.lorletec.ui.profile.edit;

import android.widget.AutoCompleteTextView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import de.lorletec.common.places.PlaceSearch;
import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.sportcenter.R;
import placeshost.ShadowBackgroundFilter;
import placeshost.ShadowPlaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The contact data's city, found with the place search and saved to the backend's stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPlaces.class, ShadowBackgroundFilter.class})
public class ContactDataTest {

    // A new server per test, so the address checked below comes only from this test's save.
    @Rule
    public final StandIns standIns = new StandIns();

    @Test
    public void aCityChosenFromThePlaceSearchIsSaved() throws Exception {
        SignedIn.signIn("anna", "training123");
        EditProfileActivity editor = ProfileEditor.open(R.string.contact_data);
        // The row is found by its label through ProfileEditor.findRow, and its first
        // AutoCompleteTextView is the field that receives the place.
        AutoCompleteTextView city = SignedIn.firstOf(ProfileEditor.findRow(ProfileEditor.list(editor), editor.getString(R.string.city)),
                AutoCompleteTextView.class);
        // "Ham" must be enough for the search to offer the full name.
        assertTrue(PlaceSearch.offered(city, "Ham").contains("Hamburg"));
        PlaceSearch.choose("Hamburg");
        assertEquals("Hamburg", city.getText().toString());
        // the pick alone is a change to save
        assertEquals(editor.getString(R.string.your_changes_saved), ProfileEditor.save(editor));

        JsonObject address = standIns.server().find("profiles", "username", "anna").getAsJsonObject("address");
        // The city is stored inside the profile's address object.
        assertEquals("Hamburg", address.get("city").getAsString());
        // the place's country is no zip code
        assertFalse(address.has("zip") && !address.get("zip").isJsonNull());
    }
}
