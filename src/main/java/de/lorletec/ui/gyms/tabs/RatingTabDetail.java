/*
 * Rating tab with a detailed review: a horizontal list of the gym's per-category ratings and a
 * list of the user's own category ratings, both backed by RateTypesAdapter. bindView builds the
 * lists. bindData and bindActivity refresh them once they exist. onSubmit checks the review length
 * and that all seven categories are rated, then submits only if something changed.
 */
package de.lorletec.ui.gyms.tabs;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.api.modelnoproguard.activity.RatingDetailed;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.model.useractivity.RatingActivityDetailed;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.rate.RateTypesAdapter;
import de.sportcenter.R;

public class RatingTabDetail extends RatingTab {

    private RateTypesAdapter userRatingsAdapter;
    private RateTypesAdapter gymRatingsAdapter;
    /**
     * Last known saved category ratings; onSubmit compares the adapter's current values with
     * these.
     */
    private RatingActivityDetailed ratingActivity;

    @Override
    public void bindData(RatingDetailed data, RatingActivityDetailed userRatings, CharSequence formattedGymRatings, float gymRating,
                         String userReview, float userTotal) {
        super.bindData(data, userRatings, formattedGymRatings, gymRating, userReview, userTotal);
        ratingActivity = userRatings;

        // The adapters only exist after bindView; before that the data is stored and shown later
        // by bindView's own load. Both adapters are created together, so checking one covers both.
        if (gymRatingsAdapter != null) {
            gymRatingsAdapter.applyDetailed(data, true);
            userRatingsAdapter.loadDetailed(ratingActivity, true);
        }
    }

    @Override
    public void bindView(View holder, RatingDetailed data, RatingActivityDetailed userRatings, CharSequence formattedGymRatings,
                         float gymRating, String userReview, float userTotal) {
        super.bindView(holder, data, userRatings, formattedGymRatings, gymRating, userReview, userTotal);
        RecyclerView list = holder.findViewById(R.id.list_gym);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(holder.getContext(), LinearLayoutManager.HORIZONTAL, false);

        gymRatingsAdapter = new RateTypesAdapter(holder.getContext(), data, R.layout.activity_gym_details_rating_item);
        new RecyclerWrapper<>(list, gymRatingsAdapter, false, false, mLayoutManager);

        list = holder.findViewById(R.id.list_user);
        // Nested scrolling is turned off for the user list.
        list.setNestedScrollingEnabled(false);

        userRatingsAdapter = new RateTypesAdapter(holder.getContext(), null, R.layout.activity_rate_details_rating_item);
        userRatingsAdapter.loadDetailed(userRatings, false);
        new RecyclerWrapper<>(list, userRatingsAdapter, false);
    }

    @Override
    public void bindActivity(UserActivity activity) {
        super.bindActivity(activity);
        if (activity == null) {
            return;
        }
        ratingActivity = activity.bodyNumDetailed;
        // Replaces the saved baseline with the activity's detailed values, so an unchanged
        // resubmit is skipped.
        userRatingsAdapter.loadDetailed(ratingActivity, true);
    }

    @Override
    protected void onSubmit() {
        String body = ratingText.getText().toString();
        // Reviews under 10 characters are rejected; for example, "Great gym" has 9 characters and
        // shows a long toast.
        if (body.length() < 10) {
            Toast.makeText(ratingText.getContext(), R.string.your_review_must_be, Toast.LENGTH_LONG).show();
            return;
        }

        RatingActivityDetailed ratings = userRatingsAdapter.toActivityDetailed();
        // All seven categories must have a non-zero value; one unrated category, such as price at
        // 0, blocks the submission.
        if (ratings.isEmpty()
                || ratings.recommendation == 0
                || ratings.impression == 0
                || ratings.price == 0
                || ratings.accessibility == 0
                || ratings.personal == 0
                || ratings.cleanliness == 0
                || ratings.atmosphere == 0) {
            Toast.makeText(ratingText.getContext(), R.string.please_select_ratings_all, Toast.LENGTH_SHORT).show();
            return;
        }

        // The submission is skipped only when both the text and the category values match the
        // saved ones.
        if (Compare.equalsOrBothEmpty(body, this.body) && ratings.equals(ratingActivity)) {
            // if we haven't changed anything -> don't post anything
            return;
        }
        super.submitReview(body);
    }

    /**
     * Returns null when the user has rated no category; needs bindView to have created the
     * adapter.
     */
    public RatingActivityDetailed getDetailedRating() {
        RatingActivityDetailed detailed = userRatingsAdapter.toActivityDetailed();
        if (detailed.isEmpty()) {
            return null;
        }
        return detailed;
    }

    public RatingTabDetail(RatingsTabCallbacks callbacks, Configuration configuration) {
        // Uses type 1 for submissions.
        super(R.string.detailed_ratings, 1, callbacks, configuration);
    }
}
