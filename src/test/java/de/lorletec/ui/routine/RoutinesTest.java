/*
 * Walks the routine flow screen by screen: the home screen's routines_list, then a category's
 * posts, then a post's remind_me button. Robolectric only records started intents, so each next
 * screen is built from the intent captured on the previous one. After the reminder is asked for,
 * the test checks the toast and the routine_reminds record on the server. It also checks the post
 * reopened from the same intent and the home screen's reminders list.
 */
package de.lorletec.ui.routine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Routines: the home screen's routine categories, a category's posts, and a reminder asked for a routine, shown on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class RoutinesTest {

    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void aReminderAskedForARoutineIsKeptForTheMember() throws Exception {
        SignedIn.as("anna", "training123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView routines = main.findViewById(R.id.routines_list);
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(routines).contains("Healthy mornings")));
        // The first row is the category whose title was just awaited; the recorded intent must
        // point at RoutineCategoryDetailActivity.
        routines.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RoutineCategoryDetailActivity.class.getName(), next.getComponent().getClassName());

        RoutineCategoryDetailActivity category = Robolectric.buildActivity(RoutineCategoryDetailActivity.class, next).setup().get();
        RecyclerView posts = category.findViewById(R.id.posts_list);
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(posts).contains("Drink a glass of water")));
        posts.getChildAt(0).performClick();
        next = shadowOf(category).getNextStartedActivity();
        assertEquals(RoutinePostDetailActivity.class.getName(), next.getComponent().getClassName());

        RoutinePostDetailActivity post = Robolectric.buildActivity(RoutinePostDetailActivity.class, next).setup().get();
        View remind = post.findViewById(R.id.remind_me);
        // remind_me is polled until shown, because the post's state arrives from the server after
        // setup.
        assertTrue(SignedIn.waitFor(() -> remind.isShown()));
        remind.performClick();
        // Asking for the reminder closes the post screen; the toast and the server record are
        // checked only after that.
        assertTrue(SignedIn.waitFor(post::isFinishing));
        assertEquals("Reminders added", ShadowToast.getTextOfLatestToast());
        // The stored reminder names the routine by its id, rtn::1.
        assertEquals("rtn::1", standIns.server().collection("routine_reminds").get(0).get("routine").getAsString());
        // opened again, the routine has its reminder: no second one is offered, done is
        RoutinePostDetailActivity again = Robolectric.buildActivity(RoutinePostDetailActivity.class, next).setup().get();
        assertTrue(SignedIn.waitFor(() -> again.findViewById(R.id.done).isShown()));
        assertFalse(again.findViewById(R.id.remind_me).isShown());
        // the home screen shows the reminder
        RecyclerView reminders = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.routines_reminders_list);
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(reminders).contains("Water")));
    }
}
