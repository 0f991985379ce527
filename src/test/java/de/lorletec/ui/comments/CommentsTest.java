/*
 * Signs in with SignedIn.as, opens the timeline through bottom-navigation icon 1 and works on the
 * feed's first post. It likes the post, comments on it through the comment input, and blocks its
 * author through the post's popup menu. Because firstPost looks the row up again on every call,
 * the checks read the row as it is currently bound. The waits poll the texts that SignedIn.texts
 * collects from a view tree.
 */
package de.lorletec.ui.comments;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * On the timeline a member likes and comments another member's post, and the post's counts change; blocking the
 * author takes his posts off the feed.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    @Rule public final StandIns standIns = new StandIns();

    /** The first post of the shown timeline, once the feed is there. */
    private static View firstPost(MainActivity main) {
        View decor = main.getWindow().getDecorView();
        // The list is looked up inside the pager, so only the timeline list under the pager is
        // used.
        RecyclerView list = decor.findViewById(R.id.pager).findViewById(R.id.list);
        // The first post is read from adapter position 1; findViewByPosition returns null when
        // that row is not laid out.
        return list.getLayoutManager().findViewByPosition(1);
    }

    private static String likes(MainActivity main) {
        // The like_icon view's text carries the post's like count.
        return ((TextView) firstPost(main).findViewById(R.id.like_icon)).getText().toString();
    }

    @Test
    public void aLikeAndACommentChangeThePostsCounts() throws Exception {
        SignedIn.as("anna", "training123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.icon_layout_1).performClick();
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(main.getWindow().getDecorView()).contains("Morning run along the river")));
        View post = firstPost(main);
        assertTrue(SignedIn.texts(post).contains("0 comments"));
        post.findViewById(R.id.like).performClick();
        // The count is trimmed because the view's text may carry spaces around the number.
        assertTrue(SignedIn.waitFor(() -> "1".equals(likes(main).trim())));
        // The post is looked up again after the like, so the check reads the row as it is bound
        // now.
        assertEquals("Liked", ((TextView) firstPost(main).findViewById(R.id.like)).getText().toString());

        firstPost(main).findViewById(R.id.comment).performClick();
        View input = main.findViewById(R.id.comment_view);
        // Tapping comment must show the comment input on the main screen, not inside the post row.
        assertTrue(input.isShown());
        ((TextView) input.findViewById(R.id.comment)).setText("Great route!");
        SignedIn.waitFor(() -> true);
        input.findViewById(R.id.send).performClick();
        // The expected text includes a trailing space and must match one of the collected texts
        // exactly.
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(firstPost(main)).contains("1 comment ")));
    }

    @Test
    public void blockingTheAuthorTakesHisPostsOffTheFeed() throws Exception {
        SignedIn.as("anna", "training123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.icon_layout_1).performClick();
        View decor = main.getWindow().getDecorView();
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(decor).contains("Morning run along the river")));
        firstPost(main).findViewById(R.id.dropdown).performClick();
        SignedIn.waitFor(() -> true);
        // The post's menu opens as a popup window, so its ListView is searched for in the
        // application's latest popup.
        ListView menu = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // The block entry is found by its title rather than its position, and every entry with
            // that title is clicked.
            if (main.getString(R.string.block_user).equals(String.valueOf(((MenuItem) menu.getAdapter().getItem(i)).getTitle()))) {
                menu.performItemClick(null, i, 0);
            }
        }
        // Blocking must remove the author's post text from everything under the decor view.
        assertTrue(SignedIn.waitFor(() -> !SignedIn.texts(decor).contains("Morning run along the river")));
    }

    /**
     * Depth-first search that returns the first view of that type, the root itself included, or
     * null if there is none.
     */
    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
