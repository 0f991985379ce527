/*
 * Tests the gym detail screen opened from the gyms list, on a 360 by 900 dp screen.
 * GymsFlow.openGymsList provides MainActivity showing the list, and SignedIn.tapRow taps a gym row
 * by its title. The intent started for GymDetailsActivity is then either used to build that
 * activity or written through a Parcel. The tests check the visible tabs and courses, that the Poi
 * extra survives parcelling, and that the Tickets and Appointments tabs load web pages for the
 * gym.
 */
package de.lorletec.ui.gyms;

import android.content.Intent;
import android.os.Parcel;
import android.webkit.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import de.lorletec.core.model.gyms.Poi;
import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A gym of the list opens its page with its tabs and its courses; one with ticket booking with its web pages too. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class GymDetailsTest {

    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void aGymOfTheListOpensWithItsTabsAndCourses() throws Exception {
        MainActivity main = GymsFlow.openGymsList();
        SignedIn.tapRow(main.getWindow().getDecorView(), "Riverside Fitness");
        // Idling for 200 ms lets the tap's work run before the started intent is looked up.
        SignedIn.idleFor(200);
        Intent next = SignedIn.started(main, GymDetailsActivity.class);
        assertNotNull(next);

        GymDetailsActivity gym = Robolectric.buildActivity(GymDetailsActivity.class, next).setup().get();
        // The result of the wait is not asserted; if the course never appears, the assertion below
        // fails with the list of shown texts as its message.
        SignedIn.waitFor(() -> SignedIn.shown(gym.getWindow().getDecorView()).contains("Spinning"));
        List<String> shown = SignedIn.shown(gym.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Riverside Fitness") && shown.contains("Information")
                && shown.contains("Courses") && shown.contains("Spinning"));
    }

    @Test
    public void aGymHandedToItsPageKeepsItsCountryAndSubProject() throws Exception {
        MainActivity main = GymsFlow.openGymsList();
        SignedIn.tapRow(main.getWindow().getDecorView(), "Parkside Studio");
        SignedIn.idleFor(200);
        // Android hands the page its intent through a parcel
        Parcel parcel = Parcel.obtain();
        // The started intent is written into a parcel and the position rewound to 0 before
        // reading, so the Poi extra goes through its own parcel code as it would between
        // activities.
        SignedIn.started(main, GymDetailsActivity.class).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Poi gym = Intent.CREATOR.createFromParcel(parcel).getParcelableExtra("EXTRA_POI");
        // Country, subproject, external id and category id are the fields that have to come
        // through the parcel intact.
        assertEquals("DE", gym.getCountry());
        assertEquals("prj::3b9d7c21-4e5f-4a6b-9c8d-000000000003", gym.getSubprojectId());
        assertEquals("spk::parkside-munich", gym.sportrick_id);
        assertEquals("cat::fitness-studio", gym.getCategory().getId());
    }

    @Test
    public void aGymWithTicketBookingOpensItsTicketsAndAppointmentsPages() throws Exception {
        MainActivity main = GymsFlow.openGymsList();
        SignedIn.tapRow(main.getWindow().getDecorView(), "Parkside Studio");
        SignedIn.idleFor(200);
        GymDetailsActivity gym = Robolectric.buildActivity(GymDetailsActivity.class, SignedIn.started(main, GymDetailsActivity.class)).setup().get();
        SignedIn.tap(gym, "Tickets");
        // The tapped tab's web page is the first WebView found in the tab container.
        WebView tickets = SignedIn.firstOf(gym.findViewById(R.id.tab_container), WebView.class);
        // The gym's id appears in the URL with its "::" percent-encoded as %3A%3A; the
        // appointments URL below carries a project id without encoding.
        assertTrue(shadowOf(tickets).getLastLoadedUrl(), shadowOf(tickets).getLastLoadedUrl().contains("/content/poi%3A%3A7d0a4c1e-1b7c-4d3e-9a51-000000000003"));
        SignedIn.tap(gym, "Appointments");
        WebView appointments = SignedIn.firstOf(gym.findViewById(R.id.tab_container), WebView.class);
        assertTrue(shadowOf(appointments).getLastLoadedUrl(), shadowOf(appointments).getLastLoadedUrl().contains("/online-appointments/mobile/appointments/prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526"));
    }
}
