/*
 * Tests the search screen, reached through the main screen's icon_layout_5 button. The search
 * helper opens it, waits for search_field in the window's decor view and types the query;
 * members_list and tagsresult_list then fill from the server. The tag test needs the tags that a
 * first start stores in DB before a second MainActivity can match a query against them.
 */
package de.lorletec.ui.search;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.lorletec.core.db.DB;
import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.woym.WOYMDetailActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search screen: what a member types finds members of the stand-in server, and a tag finds the posts tagged with it. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Rule public final StandIns standIns = new StandIns();

    /**
     * Views are looked up in the window's decor view, where the search screen's fields are found.
     */
    private static View search(MainActivity main, String text) throws Exception {
        main.findViewById(R.id.icon_layout_5).performClick();
        View decor = main.getWindow().getDecorView();
        assertTrue(SignedIn.waitFor(() -> decor.findViewById(R.id.search_field) != null));
        // Its condition never holds, so the call can only end by giving up; the result is ignored,
        // and the call just spends waitFor's time before the text is set.
        SignedIn.waitFor(() -> false);
        ((TextView) decor.findViewById(R.id.search_field)).setText(text);
        return decor;
    }

    @Test
    public void aNameFindsTheMember() throws Exception {
        SignedIn.as("anna", "training123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The query ben must list a member whose texts include ben.
        View decor = search(main, "ben");
        boolean shown = SignedIn.waitFor(() -> SignedIn.texts(decor.findViewById(R.id.members_list)).contains("ben"));
        assertTrue(shown);
    }

    @Test
    public void aTagFindsItsPosts() throws Exception {
        SignedIn.as("anna", "training123");
        // the app keeps the project's tags from its first start for the next ones
        search(Robolectric.buildActivity(MainActivity.class).setup().get(), "");
        assertTrue(SignedIn.waitFor(() -> !DB.queryCustomTags().isEmpty()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View decor = search(main, "running");
        RecyclerView posts = decor.findViewById(R.id.tagsresult_list);
        // Exactly one post carries the tag running.
        assertTrue(SignedIn.waitFor(() -> posts.getChildCount() == 1));
        // the tagged posts show as pictures; one opens the post
        posts.getChildAt(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(WOYMDetailActivity.class.getName(), detail.getComponent().getClassName());
        WOYMDetailActivity post = Robolectric.buildActivity(WOYMDetailActivity.class, detail).setup().get();
        // The post's title text confirms that the detail screen loaded the tapped post.
        boolean shown = SignedIn.waitFor(() -> SignedIn.texts(post.getWindow().getDecorView()).contains("Morning run along the river"));
        assertTrue(shown);
    }
}
