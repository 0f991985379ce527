/*
 * Searches for a tag and taps its results count, which opens TagsSearchNewActivity; that screen
 * must list the tagged post. As in the search tests, a first MainActivity stores the tags in DB
 * and a second one searches with them.
 */
package de.lorletec.ui.search;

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
import de.lorletec.ui.tags.TagsSearchNewActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertTrue;

/** A tag's count of results opens the screen of all posts tagged with it. */
@RunWith(RobolectricTestRunner.class)
public class TagResultsTest {

    @Rule
    public final StandIns standIns = new StandIns();

    @Test
    public void theTagsResultsOpenOnTheirOwnScreen() throws Exception {
        // the app keeps the project's tags from its first start for the next ones
        SignedIn.openMain().findViewById(R.id.icon_layout_5).performClick();
        assertTrue(SignedIn.waitFor(() -> !DB.queryCustomTags().isEmpty()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.icon_layout_5).performClick();
        View decor = main.getWindow().getDecorView();
        // a search finds a tag once the search screen has the tags
        assertTrue(SignedIn.waitFor(() -> decor.findViewById(R.id.tags_list) != null
                && ((RecyclerView) decor.findViewById(R.id.tags_list)).getAdapter() != null));
        ((TextView) decor.findViewById(R.id.search_field)).setText("running");
        // At least one result row must be laid out before tagsresult_count is tapped.
        assertTrue(SignedIn.waitFor(() -> ((RecyclerView) decor.findViewById(R.id.tagsresult_list)).getChildCount() > 0));
        decor.findViewById(R.id.tagsresult_count).performClick();
        // waitForStart gives the intent started by the count's click, and the new screen is built
        // from that intent.
        TagsSearchNewActivity tag = Robolectric.buildActivity(TagsSearchNewActivity.class, SignedIn.waitForStart(main)).setup().get();
        // The post's title in items_list confirms that the screen lists the tag's post.
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(tag.findViewById(R.id.items_list)).contains("Morning run along the river")));
    }
}
