/*
 * Opens one magazine article from the signed-in main screen and rates it through the rating screen
 * with four stars and a comment. It then opens the rating screen again from the same article and
 * waits until both values show. rate() starts the rating screen both times, from the article's
 * give_rate button, so the two visits arrive the same way.
 */
package de.lorletec.ui.magazine;

import android.widget.EditText;
import android.widget.RatingBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.rate.RateDetailActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A member rates an article of the magazine; its rating screen shows her rating when she comes back. */
@RunWith(RobolectricTestRunner.class)
public class ArticleRatingTest {

    @Rule
    public final StandIns standIns = new StandIns();

    /**
     * Clicks the article's rating button and builds the activity from the intent that was started
     * for a result. Robolectric consumes that intent when it is read, so each call needs a fresh
     * click.
     */
    private static RateDetailActivity rate(MagazineDetailsActivity article) throws InterruptedException {
        article.findViewById(R.id.give_rate).performClick();
        return Robolectric.buildActivity(RateDetailActivity.class, shadowOf(article).getNextStartedActivityForResult().intent).setup().get();
    }

    @Test
    public void theMembersRatingOfAnArticleIsKept() throws Exception {
        MainActivity main = SignedIn.openMain();
        SignedIn.openMenu(main, "Magazine");
        SignedIn.tap(main, "Five minutes of mobility every morning");
        MagazineDetailsActivity article = Robolectric.buildActivity(MagazineDetailsActivity.class, SignedIn.waitForStart(main)).setup().get();
        SignedIn.waitForText(article, "A short routine that loosens hips and shoulders before work.");
        RateDetailActivity first = rate(article);
        EditText comment = first.findViewById(R.id.comment);
        // The form is filled only after the comment field is enabled, which shows the screen has
        // finished loading.
        assertTrue(SignedIn.waitFor(comment::isEnabled));
        ((RatingBar) first.findViewById(R.id.give_rate)).setRating(4);
        comment.setText("Good start into the day");
        first.findViewById(R.id.submit).performClick();
        // The second visit starts only after the first screen is finishing, so it can only show
        // values that outlived the first screen.
        assertTrue(SignedIn.waitFor(first::isFinishing));

        RateDetailActivity again = rate(article);
        assertTrue(SignedIn.waitFor(() -> ((RatingBar) again.findViewById(R.id.give_rate)).getRating() == 4
                && "Good start into the day".equals(((EditText) again.findViewById(R.id.comment)).getText().toString())));
    }
}
