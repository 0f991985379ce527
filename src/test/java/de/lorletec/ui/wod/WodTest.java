/*
 * Drives the signed-in main screen under Robolectric to check the workout-of-the-day list. One
 * test taps a listed item and follows the started intent into its details screen. The other adds a
 * second item without media to the server's news collection and expects both titles to be listed.
 */
package de.lorletec.ui.wod;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;

import static org.junit.Assert.assertEquals;

/** The workout of the day: listed from the backend, and opened with its workout. */
@RunWith(RobolectricTestRunner.class)
public class WodTest {

    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void theWorkoutOfTheDayOpensWithItsWorkout() throws Exception {
        MainActivity main = SignedIn.openMain();
        SignedIn.openMenu(main, "WOD");
        SignedIn.tap(main, "WOD: 21-15-9");
        Intent next = SignedIn.waitForStart(main);
        assertEquals(WodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Building from the captured intent gives the details screen exactly what the tap asked
        // for; a plain build would open it without that.
        WodsDetailsActivity details = Robolectric.buildActivity(WodsDetailsActivity.class, next).setup().get();
        SignedIn.waitForText(details, "Thrusters and pull-ups, 21-15-9 reps, for time.");
    }

    @Test
    public void aWorkoutOfTheDayWithoutAPictureIsListedWithTheOthers() throws Exception {
        // The deep copy keeps the new item from sharing nested objects with nws::w1, so removing
        // media here leaves the first item's picture alone; _id and refId both change so it stays
        // a separate entry.
        JsonObject wod = standIns.server().find("news", "_id", "nws::w1").deepCopy();
        wod.remove("media");
        wod.addProperty("_id", "nws::w2");
        wod.addProperty("refId", "nws::w2");
        wod.addProperty("title", "WOD: Cindy");
        standIns.server().collection("news").add(wod);
        MainActivity main = SignedIn.openMain();
        SignedIn.openMenu(main, "WOD");
        SignedIn.waitForText(main, "WOD: Cindy");
        SignedIn.waitForText(main, "WOD: 21-15-9");
    }
}
