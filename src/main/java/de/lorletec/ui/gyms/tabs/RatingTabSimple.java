/*
 * Rating tab with a simple review: a single star bar for the user's total and a text showing the
 * gym's formatted rating. bindData and bindActivity store the last saved total and set it on the
 * bar. onSubmit needs a text of at least 10 characters and a non-zero star value, and submits only
 * when the text or the stars changed.
 */
package de.lorletec.ui.gyms.tabs;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;

import de.lorletec.api.modelnoproguard.activity.RatingDetailed;
import de.lorletec.common.utils.Compare;
import de.lorletec.core.Configuration;
import de.lorletec.core.model.useractivity.RatingActivityDetailed;
import de.lorletec.core.model.useractivity.UserActivity;
import de.sportcenter.R;

public class RatingTabSimple extends RatingTab {

    private AppCompatRatingBar ratingBar;
    private TextView gymRatingText;
    /**
     * Last saved total rating; onSubmit compares the bar's value with it to find unchanged
     * submissions.
     */
    private float rating;

    @Override
    public void bindData(RatingDetailed data, RatingActivityDetailed userRatings, CharSequence formattedGymRatings, float gymRating,
                         String userReview, float userTotal) {
        super.bindData(data, userRatings, formattedGymRatings, gymRating, userReview, userTotal);
        this.rating = userTotal;
        // The bar and the gym rating text are only updated once bindView has found them; the total
        // is stored either way.
        if(ratingBar != null) {
            ratingBar.setRating(userTotal);
            gymRatingText.setText(formattedGymRatings);
        }
    }

    @Override
    public void bindView(View holder, RatingDetailed data, RatingActivityDetailed userRatings, CharSequence formattedGymRatings,
                         float gymRating, String userReview, float userTotal) {
        super.bindView(holder, data, userRatings, formattedGymRatings, gymRating, userReview, userTotal);
        ratingBar = holder.findViewById(R.id.rating_user_bar);
        gymRatingText = holder.findViewById(R.id.rating);
    }

    @Override
    public void bindActivity(UserActivity activity) {
        super.bindActivity(activity);
        if (activity == null) {
            return;
        }
        rating = activity.getBodyNum();
        // Needs bindView to have run, since ratingBar is used without a check.
        ratingBar.setRating(rating);
    }

    @Override
    protected void onSubmit() {
        String body = ratingText.getText().toString();
        if (body.length() < 10) {
            Toast.makeText(ratingText.getContext(), R.string.your_review_must_be, Toast.LENGTH_LONG).show();
            return;
        }

        float rating = ratingBar.getRating();
        // A bar at 0 counts as not rated, so the user is asked to rate.
        if (rating == 0) {
            Toast.makeText(ratingText.getContext(), R.string.please_rate, Toast.LENGTH_SHORT).show();
            return;
        }

        // nothing changed => skip
        if (Compare.equalsOrBothEmpty(body, this.body) && this.rating == rating) {
            return;
        }

        super.submitReview(body);
    }

    public RatingTabSimple(RatingsTabCallbacks callbacks, Configuration configuration) {
        // Uses type 0 for submissions.
        super(R.string.simple_rating, 0, callbacks, configuration);
    }

    public float getRatingValue() {
        // Needs bindView, since it reads the bar directly.
        return ratingBar.getRating();
    }
}
