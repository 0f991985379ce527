/*
 * Switches a livestream screen between a normal and a fullscreen layout by rewiring the
 * ConstraintLayout constraints of the player and users list, swapping control visibility and, on
 * phones, locking the orientation. toggleFullscreen flips the fullscreen flag and then applies the
 * matching layout. Fullscreen shows an overlay with the title, description and date captured at
 * construction. In fullscreen, scheduleAutoHide posts hideControls on the shared handler after 1.5
 * s, and hideControls and hideDetailView cancel that pending post. setTablet must be called before
 * toggling, because it decides whether the phone-only constraint and orientation changes apply.
 */
package de.lorletec.ui.livestreams;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.common.utils.AnimationUtils;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.ui.view.exo.ZivaPlayerView;
import de.sportcenter.R;

public class LivestreamContentManager {
    private Activity activity;
    private Handler handler;

    private FrameLayout fullscreenContainer;
    private Group controlsGroup;

    private ConstraintLayout rootLayout;
    private ZivaPlayerView playerView;
    private RecyclerView usersList;
    private View descriptionView;
    private Button actionButton;
    /**
     * Used both as the player's margin and as its corner radius in the normal layout; fullscreen
     * drops the margin.
     */
    private int cornerRadius;
    /**
     * False until setTablet is called, so the phone layout rules apply by default.
     */
    private boolean isTablet;

    private LayoutInflater inflater;

    /**
     * Created on the first entry into fullscreen and reused afterwards; null before then.
     */
    private View detailView;

    /**
     * Plain copies of the texts at construction time, so later edits to the source TextViews never
     * reach the overlay.
     */
    private String titleText;
    private String descriptionText;
    private String dateText;

    public boolean descriptionVisible;

    private boolean fullscreen;

    private Runnable hideRunnable;

    public LivestreamContentManager(Activity activity, boolean descriptionVisible, View descriptionView, ConstraintLayout rootLayout, RecyclerView usersList, Handler handler,
                                    ZivaPlayerView playerView, Button actionButton, int cornerRadius, FrameLayout fullscreenContainer, Group controlsGroup,
                                    TextView titleText, TextView descriptionText, TextView dateText) {
        this.inflater = activity.getLayoutInflater();

        this.fullscreenContainer = fullscreenContainer;
        this.controlsGroup = controlsGroup;

        this.descriptionVisible = descriptionVisible;
        this.activity = activity;
        this.handler = handler;

        this.descriptionView = descriptionView;
        this.rootLayout = rootLayout;
        this.usersList = usersList;
        this.cornerRadius = cornerRadius;
        this.actionButton = actionButton;
        this.playerView = playerView;

        this.titleText = titleText.getText().toString();
        this.descriptionText = descriptionText.getText().toString();
        this.dateText = dateText.getText().toString();
    }

    private void lockLandscape() {
        // Tablets keep their current orientation; only phones are locked, using the sensor so that
        // either landscape side works.
        if (!isTablet) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    private void lockPortrait() {
        if (!isTablet) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    private void restoreNormalLayout() {
        controlsGroup.setVisibility(View.VISIBLE);
        descriptionView.setVisibility(descriptionVisible ? View.VISIBLE : View.GONE);

        fullscreenContainer.setVisibility(View.GONE);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) playerView.getLayoutParams();
        params.setMargins(cornerRadius, cornerRadius, cornerRadius, cornerRadius);
        playerView.setCorners(cornerRadius);

        // In these constraints -1 is UNSET and 0 is the parent id, so on phones the player sits
        // between the description and the users list and stretches to the parent's end.
        if (!isTablet) {
            params.topToBottom = R.id.description;
            params.topToTop = -1;
            params.endToStart = -1;
            params.endToEnd = 0;

            params.bottomToTop = R.id.users_list;
            params.bottomToBottom = -1;

            // The users list goes back below the player at full width (percent 1).
            ConstraintLayout.LayoutParams rvParams = (ConstraintLayout.LayoutParams) usersList.getLayoutParams();
            rvParams.topToBottom = R.id.player;
            rvParams.topToTop = -1;
            rvParams.startToStart = 0;
            rvParams.startToEnd = ConstraintLayout.LayoutParams.UNSET;
            rvParams.matchConstraintPercentWidth = 1F;

            usersList.setLayoutParams(rvParams);
        }

        // Reassigning the params makes the layout pick up the changed constraints.
        playerView.setLayoutParams(params);

        AnimationUtils.fadeIn(actionButton);

        if (!isTablet) {
            // Phones leave room for the system bars again and return to portrait.
            rootLayout.setFitsSystemWindows(true);
            lockPortrait();
        }
    }

    private void applyFullscreenLayout() {
        controlsGroup.setVisibility(View.GONE);
        descriptionView.setVisibility(View.GONE);

        if (actionButton != null) {
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            actionButton.setVisibility(View.INVISIBLE);
        }
        fullscreenContainer.setVisibility(View.VISIBLE);
        if (detailView == null) {
            // Inflating with a parent attaches the layout and returns that parent, so detailView
            // is the container itself and the lookups below search inside it.
            detailView = inflater.inflate(R.layout.activity_livestream_detail_fullscreen_vertical, fullscreenContainer);

            TextView title = detailView.findViewById(R.id.title);
            TextView description = detailView.findViewById(R.id.description);
            TextView date = detailView.findViewById(R.id.date);

            title.setText(titleText);
            description.setText(descriptionText);
            date.setText(dateText);

        } else {
            // On re-entry the overlay is faded back in; fullscreen is already true here because
            // toggleFullscreen flips it first.
            hideDetailView(false);
        }

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) playerView.getLayoutParams();
        params.setMargins(0, 0, 0, 0);

        if (!isTablet) {
            // Phone fullscreen: the player spans the parent from top to bottom and ends at the
            // users list, which takes 30 percent of the width beside it.
            params.topToTop = 0;
            params.topToBottom = -1;
            params.endToEnd = -1;
            params.endToStart = R.id.users_list;

            params.bottomToTop = -1;
            params.bottomToBottom = 0;


            ConstraintLayout.LayoutParams rvParams = (ConstraintLayout.LayoutParams) usersList.getLayoutParams();
            rvParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            rvParams.topToTop = 0;
            rvParams.startToStart = ConstraintLayout.LayoutParams.UNSET;
            rvParams.startToEnd = R.id.player;
            rvParams.matchConstraintPercentWidth = 0.3F;

            usersList.setLayoutParams(rvParams);
        }

        playerView.setLayoutParams(params);

        if (!isTablet) {
            // Content may now draw under the system bars.
            rootLayout.setFitsSystemWindows(false);
            lockLandscape();
        }

        scheduleAutoHide();
    }

    public void hideControls() {
        // Outside fullscreen or while the activity is finishing this returns at once, so a hide
        // that runs after fullscreen ended changes nothing.
        if (!fullscreen || activity == null || activity.isFinishing()) return;

        // Cancels a pending auto-hide so that a direct call is not followed by a second hide 1.5 s
        // later.
        if (hideRunnable != null) {
            handler.removeCallbacks(hideRunnable);
        }

        AnimationUtils.fadeOutInvisible(detailView, 500);
        AnimationUtils.fadeOutInvisible(actionButton, 500);

        SystemUtils.setFullscreenImmersive(activity);
    }

    public void scheduleAutoHide() {
        if (!fullscreen) return;

        if (hideRunnable == null) {
            // Created once so that the same instance can later be removed from the handler.
            hideRunnable = this::hideControls;
        } else {
            handler.removeCallbacks(hideRunnable);
        }

        // Each call restarts the delay: calls at 0 s and at 1 s hide the controls at 2.5 s.
        handler.postDelayed(hideRunnable, 1500);
    }

    public boolean handleBackPressed() {
        if (fullscreen) {
            // Returning true tells the caller that leaving fullscreen used up the back press.
            toggleFullscreen();

            return true;
        }

        return false;
    }

    public void setDescriptionVisible(boolean descriptionVisible) {
        // Stored for restoreNormalLayout to use when fullscreen is left; the view is also updated
        // at once.
        this.descriptionVisible = descriptionVisible;
        descriptionView.setVisibility(descriptionVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Fades the overlay in and cancels any pending auto-hide without rescheduling it, so the
     * overlay stays until scheduleAutoHide runs again.
     */
    public void hideDetailView(boolean hideFullscreen) {
        if (!fullscreen) return;
        if (hideRunnable != null) {
            handler.removeCallbacks(hideRunnable);
        }
        AnimationUtils.fadeIn(detailView);

        if (hideFullscreen) {
            SystemUtils.setFullscreen(activity);
        }
    }

    public void toggleFullscreen() {
        if (hideRunnable != null) {
            handler.removeCallbacks(hideRunnable);
        }

        SystemUtils.setFullscreen(activity);

        // The flag flips before the layout call, so applyFullscreenLayout's hideDetailView and
        // scheduleAutoHide see fullscreen as true, while restoreNormalLayout runs with it false.
        fullscreen = !fullscreen;
        if (fullscreen) {
            applyFullscreenLayout();
        } else {
            restoreNormalLayout();
        }
    }

    public void setTablet(boolean tablet) {
        // Affects only the layout switches made after this call.
        this.isTablet = tablet;
    }
}
