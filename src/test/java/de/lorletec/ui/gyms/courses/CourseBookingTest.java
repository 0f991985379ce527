/*
 * Books a course date through the app's dialog and plays the booking page's part with direct HTTP
 * calls to the server. openCourse goes from the gyms list to the course page, and chooseDate picks
 * a date, confirms it and reads the booking id from the URL of the WebViewActivity that follows.
 * bookingPage posts or deletes the ticket with a member's token, and newMember registers other
 * members to fill the seats. datesShown opens the course page again from the same intent, so each
 * check reads the dialog as freshly loaded.
 */
package de.lorletec.ui.gyms.courses;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;

import com.google.gson.JsonParser;

import de.lorletec.core.store.Prefs;
import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.gyms.GymsFlow;
import de.lorletec.ui.webview.WebViewActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A course of a gym is booked: the course page offers its dates, the chosen date goes to the booking page, and once
 * booked there the course page shows the date as booked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class CourseBookingTest {

    /**
     * Its server() provides the base URL for the direct booking and registration calls.
     */
    @Rule public final StandIns standIns = new StandIns();

    /**
     * Goes from the gyms list to the gym's page, then to the named course's page built from its
     * recorded intent.
     */
    private static CourseDetailsActivity openCourse(String gym, String course) throws Exception {
        Activity main = GymsFlow.openGymsList();
        SignedIn.tapRow(main.getWindow().getDecorView(), gym);
        SignedIn.idleFor(200);
        GymDetailsActivity page = Robolectric.buildActivity(GymDetailsActivity.class,
                SignedIn.started(main, GymDetailsActivity.class)).setup().get();
        // The courses arrive after the gym page opens, so the row is polled for before it is
        // tapped.
        SignedIn.waitFor(() -> SignedIn.shown(page.getWindow().getDecorView()).contains(course));
        SignedIn.tapRow(page.getWindow().getDecorView(), course);
        SignedIn.idleFor(200);
        Intent open = SignedIn.started(page, CourseDetailsActivity.class);
        assertNotNull(open);
        CourseDetailsActivity details = Robolectric.buildActivity(CourseDetailsActivity.class, open).setup().get();
        return details;
    }

    /** Taps the book button until its dialog shows, as a user taps again: it does nothing before the dates came in. */
    private static void tapBook(CourseDetailsActivity details) throws InterruptedException {
        // Tag used in both checks below: the dialog is looked up under its class's simple name.
        String tag = BookingsDialog.class.getSimpleName();
        // Each poll first checks for the dialog and only then taps again, returning false after a
        // tap so the next poll sees whether it worked; tapping stops as soon as the dialog is
        // there.
        assertTrue(SignedIn.waitFor(() -> {
            if (details.getSupportFragmentManager().findFragmentByTag(tag) != null) return true;
            details.findViewById(R.id.book).performClick();
            return false;
        }));
    }

    private static View dialogView(FragmentActivity activity) throws InterruptedException {
        // the dialog shows once the course's dates have come in
        SignedIn.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(BookingsDialog.class.getSimpleName()) != null);
        // Looked up once more after the wait, and asserted non-null because the wait's result
        // isn't checked.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(BookingsDialog.class.getSimpleName());
        assertNotNull(dialog);
        // The dialog has its own window, so its views are reached through its decor view, not the
        // activity's.
        return dialog.getDialog().getWindow().getDecorView();
    }

    /** What the booking page does for a user: buys (POST) or cancels (DELETE) the ticket of a date. */
    private int bookingPage(String method, String bookingId, String token) throws Exception {
        // The booking id is URL-encoded because it contains "::"; the path needs the server's
        // url() to end in a slash.
        HttpURLConnection c = (HttpURLConnection) new URL(standIns.server().url() + "api/booking/"
                + URLEncoder.encode(bookingId, "UTF-8") + "/tickets").openConnection();
        c.setRequestMethod(method);
        // The member is identified by the token in the x-access-token header.
        c.setRequestProperty("x-access-token", token);
        // getResponseCode sends the request and returns the status; callers expect 200 on success
        // and 409 when refused.
        return c.getResponseCode();
    }

    /** A member signed up on the backend: her access token. */
    private String newMember(String username) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(standIns.server().url() + "auth/register").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The JSON body is built by concatenation, so the username must not contain quotes; the
        // password is derived from the username.
        c.getOutputStream().write(("{\"username\":\"" + username + "\",\"password\":\"secret-" + username + "\"}").getBytes("UTF-8"));
        // getInputStream throws for an error status, so a failed registration ends the test here.
        String body = new String(c.getInputStream().readAllBytes(), "UTF-8");
        // The token is read from the response's token field.
        return JsonParser.parseString(body).getAsJsonObject().get("token").getAsString();
    }

    /** Books one of the course's dates as the user does: it is picked, confirmed and handed to the booking page. */
    private static String chooseDate(CourseDetailsActivity details, int row) throws Exception {
        tapBook(details);
        ((RecyclerView) dialogView(details).findViewById(R.id.list)).getChildAt(row).performClick();
        // Lets the dialog move on to its confirmation before it is read.
        SignedIn.idleFor(200);
        // The picked date's dialog now asks for confirmation, with the book_are_you_sure text.
        List<String> confirm = SignedIn.shown(dialogView(details));
        assertTrue(confirm.toString(), confirm.contains(details.getString(R.string.book_are_you_sure)));
        // The view with id cancel is what leads on to the booking page; WebViewActivity is
        // expected after this tap.
        dialogView(details).findViewById(R.id.cancel).performClick();
        SignedIn.idleFor(200);
        Intent page = SignedIn.started(details, WebViewActivity.class);
        assertNotNull(page);
        String url = page.getStringExtra("EXTRA_URL");
        // Takes the last path segment, drops any query and URL-decodes it: a URL ending in
        // "bkg%3A%3Ax?a=1" gives "bkg::x".
        String bookingId = URLDecoder.decode(url.substring(url.lastIndexOf('/') + 1).split("\\?")[0], "UTF-8");
        // The URL is the message, so a failure shows what was passed.
        assertTrue(url, bookingId.startsWith("bkg::"));
        return bookingId;
    }

    /** The course page again (as when the user taps the course once more), with the dates of its booking dialog. */
    private static List<String> datesShown(Intent course) throws Exception {
        // Built from the course's original intent, as when the user taps the course again, so the
        // dates are loaded anew.
        CourseDetailsActivity details = Robolectric.buildActivity(CourseDetailsActivity.class, course).setup().get();
        tapBook(details);
        return SignedIn.shown(dialogView(details));
    }

    @Test
    public void aChosenDateGoesToTheBookingPageThenShowsAsBookedAndCancellingFreesIt() throws Exception {
        CourseDetailsActivity details = openCourse("Riverside Fitness", "Spinning");
        String bookingId = chooseDate(details, 0);
        // The app's stored token, so the booking is made as the signed-in member.
        String token = new Prefs(details).getAuthToken();
        // Expected label for the first seat, since no one else booked this date.
        String booked = details.getString(R.string.already_booked) + " (" + details.getString(R.string.seat) + ": #1)";

        // POST buys the ticket as the booking page would.
        assertEquals(200, bookingPage("POST", bookingId, token));
        List<String> shown = datesShown(details.getIntent());
        assertTrue(shown.toString(), shown.contains(booked));

        // DELETE cancels it, which must free the date again.
        assertEquals(200, bookingPage("DELETE", bookingId, token));
        shown = datesShown(details.getIntent());
        assertFalse(shown.toString(), shown.contains(booked));
    }

    @Test
    public void aFullDateShowsFullyBookedAndTheBookingIsRefused() throws Exception {
        CourseDetailsActivity details = openCourse("Riverside Fitness", "Spinning");
        // Row 1 picks the second date, whose seats the other members then fill.
        String bookingId = chooseDate(details, 1);
        // the course's two seats go to two other members first
        assertEquals(200, bookingPage("POST", bookingId, newMember("carla")));
        assertEquals(200, bookingPage("POST", bookingId, newMember("dora")));

        // With both seats taken, the signed-in member's booking is refused with 409.
        assertEquals(409, bookingPage("POST", bookingId, new Prefs(details).getAuthToken()));
        List<String> shown = datesShown(details.getIntent());
        // The dialog now marks the date with the book_fullybooked text.
        assertTrue(shown.toString(), shown.contains(details.getString(R.string.book_fullybooked)));
    }
}
