/*
 * Holds the shared state and views of a gym rating tab: the review text field, the submit button,
 * the tab's type code and the last known review body. bindView finds the views and connects the
 * submit button to onSubmit. A subclass checks its input there and calls submitReview, which
 * passes the type and text to the callbacks. onReviewSubmit disables the text and button, and
 * bindActivity enables them again and loads the saved review.
 */
package de.lorletec.ui.gyms.tabs;

import android.view.View;
import android.widget.TextView;

import de.lorletec.api.modelnoproguard.activity.RatingDetailed;
import de.lorletec.core.Configuration;
import de.lorletec.core.model.useractivity.RatingActivityDetailed;
import de.lorletec.core.model.useractivity.UserActivity;
import de.sportcenter.R;

/**
 * Base class for rating tabs
 */

public abstract class RatingTab extends TabItem implements RatingsTabCallbacks {

    protected TextView ratingText;
    protected View submitButton;
    protected Configuration configuration;
    protected RatingsTabCallbacks callbacks;
    /**
     * Type code sent with each submission: 0 for the simple tab and 1 for the detailed tab, as set
     * by their constructors.
     */
    protected int type;
    /**
     * Last known saved review text; subclasses compare against it to skip submissions that change
     * nothing.
     */
    protected String body;

    public RatingTab(int title, int type, RatingsTabCallbacks callbacks, Configuration configuration) {
        // Passes -1 as the icon to TabItem.
        super(title, -1);
        this.configuration = configuration;
        this.type = type;
        this.callbacks = callbacks;
    }

    @Override
    public void onReviewSubmit(int type, String body) {
        // Before bindView there are no views to disable, so the call returns early.
        if (ratingText == null) {
            return;
        }
        ratingText.setEnabled(false);
        submitButton.setEnabled(false);
    }

    @Override
    public void bindData(RatingDetailed data, RatingActivityDetailed userRatings, CharSequence formattedGymRatings,
                         float gymRating, String userReview, float userTotal) {
        // The body is stored even when the views are not bound yet, so the later change check
        // still has the saved text.
        body = userReview;
        if(ratingText != null) {
            ratingText.setText(userReview);
        }
    }

    @Override
    public void bindView(View holder, RatingDetailed data, RatingActivityDetailed userRatings, CharSequence formattedGymRatings,
                         float gymRating, String userReview, float userTotal) {
        ratingText = holder.findViewById(R.id.rating_user_text);
        submitButton = holder.findViewById(R.id.submit);
        // The submit button is only configured by the configuration in debug mode.
        if (configuration.isDebugEnabled()) {
            configuration.configure(holder.getContext(), submitButton);
        }
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSubmit();
            }
        });
    }

    /**
     * Needs bindView first, since ratingText and submitButton are used without a null check. The
     * controls are enabled again even when activity is null; in that case the text and stored body
     * stay unchanged.
     */
    public void bindActivity(UserActivity activity) {
        // re-enable rating button
        ratingText.setEnabled(true);
        submitButton.setEnabled(true);
        if (activity == null) {
            return;
        }
        String body = activity.getBody();
        this.body = body;
        ratingText.setText(body);
    }

    @Override
    public void onRatingChanged(int type) {
        // do nothing by default
    }

    protected void onSubmit() {
        // called, if the submit button was pressed
        // overriden by sub classes to do stuff
    }

    /**
     * Forwards the text with this tab's type. RatingTab also implements onReviewSubmit itself, so
     * when a tab is its own callback the controls are locked until bindActivity.
     */
    protected void submitReview(String body) {
        callbacks.onReviewSubmit(type, body);
    }
}
