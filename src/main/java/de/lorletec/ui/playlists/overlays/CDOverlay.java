/*
 * Runs the countdown view during the exercise and rest phases of a playlist show and plays
 * countdown sounds. Each step reads seven int parameters, plus an optional eighth, starts the
 * countdown from them and picks a sound by the exercise duration. A layout-change listener keeps
 * the countdown's size share matched to the overlay's orientation. The heart-rate overlay passed
 * in lets computeNext shorten a pause by five seconds while it is active. Lifecycle calls pause,
 * resume or stop the countdown; after detach, adjustLayout, hide, onAttach and onStop skip it.
 */
package de.lorletec.ui.playlists.overlays;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import de.lorletec.common.views.CountDownNewView;
import de.lorletec.music.exo.MP3Player;
import de.lorletec.ui.playlists.compositor.ShowCompositor;
import de.sportcenter.R;

import eightbitlab.com.blurview.BlurView;

public class CDOverlay extends PlaylistOverlay {

    @BindView(R.id.cd)
    CountDownNewView cd;
    private MP3Player player;
    /**
     * Read only by computeNext, to tell whether heart rate is being shown.
     */
    private HrOverlay hrOverlay;

    public CDOverlay(ShowCompositor parent, BlurView blurView, Context activity, MP3Player player, LayoutInflater layoutInflater, ViewGroup overlayLayout, HrOverlay hrOverlay) {
        super(parent, blurView, layoutInflater, overlayLayout, R.layout.activity_playlist_cd);
        this.player = player;
        this.hrOverlay = hrOverlay;
        // Every layout change is forwarded, but adjustLayout reads only the overlay's current
        // width and height, not the bounds passed in.
        overlayView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> adjustLayout(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
    }

    /**
     * An overlay wider than tall gives the countdown full width and 80% height; otherwise it gets
     * 80% width and full height. Setting the params requests a new layout, which fires this
     * listener again, so the change check is what stops a repeat.
     */
    private void adjustLayout(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if(cd == null) return;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) cd.getLayoutParams();
        boolean changed = false;
        int overlayWidth = overlayView.getWidth();
        int overlayHeight = overlayView.getHeight();
        if(overlayWidth > overlayHeight) {
            if(params.matchConstraintPercentWidth != 1.0f) {
                params.matchConstraintPercentWidth = 1.0f;
                changed = true;
            }
            if(params.matchConstraintPercentHeight != 0.8f) {
                params.matchConstraintPercentHeight = 0.8f;
                changed = true;
            }
        }
        else {
            if(params.matchConstraintPercentWidth != 0.8f) {
                params.matchConstraintPercentWidth = 0.8f;
                changed = true;
            }
            if(params.matchConstraintPercentHeight != 1.0f) {
                params.matchConstraintPercentHeight = 1.0f;
                changed = true;
            }
        }
        // adjust layout only if it changed
        if(changed) cd.setLayoutParams(params);
    }

    @Override
    public long computeNext(long tick, int... params) {
        // while heart rate is shown, take five seconds off
        if(params.length > 7 && params[7] == 1 && hrOverlay != null && hrOverlay.active) {
            // The caller's array is changed in place, so the break and remaining seconds it holds
            // drop by 5, matching the 5000 ms taken from tick: 30000 becomes 25000.
            params[4] -= 5;
            params[6] -= 5;
            return tick - 5000;
        }
        // Without an eighth parameter equal to 1 and an active heart-rate overlay, nothing is
        // changed and -1 is returned.
        return -1;
    }

    @Override
    protected void hide() {
        super.hide();
        if(cd != null) {
            // The countdown is stopped after the superclass hide; cd is null after detach, hence
            // the check.
            cd.stop();
        }
    }

    @Override
    public void onStep(long tick, int... params) {
        super.onStep(tick, params);
        blurView.setVisibility(View.INVISIBLE);
        // Indexes 0 to 6 are required; a shorter array throws here.
        int exerciseDuration = params[0];
        int currentExercise = params[1];
        int totalExercises = params[2];
        int breakBetweenRounds = params[3];
        int breakBetweenExercise = params[4];
        int currentRest = params[5];
        int remaining = params[6];

        if(params.length > 7 ) {
            int additionalRestTime = params[7];
            // The optional eighth value sets a gap on the countdown unless it is 1 or equals the
            // exercise duration. The five-second sound then plays when remaining minus currentRest
            // is exactly 5, for example 35 and 30.
            if(additionalRestTime != 1 && additionalRestTime != exerciseDuration) {
                cd.setGap(additionalRestTime, 0);
                if((remaining - currentRest) == 5) {
                    player.playUrl("asset:///countdown5.mp3");
                }
            }
        }

        // The digit counts the remaining seconds down; the arc fills the current exercise's share
        // of the circle (one slice per exercise) over the same time. tick is in milliseconds and is
        // passed on as whole seconds, e.g. 12345 becomes 12.
        cd.start(remaining, (int)(tick / 1000L), currentExercise - 1, currentExercise, remaining, Math.max(1, totalExercises));

        // Only durations of 10, 4 and 5 play a sound; any other duration plays nothing here.
        if(exerciseDuration == 10) {
            player.playUrl("asset:///countdown10.mp3");
        }
        else if(exerciseDuration == 4) {
            player.playUrl("asset:///countdown4.mp3");
        }
        else if(exerciseDuration == 5) {
            player.playUrl("asset:///countdown5.mp3");
        }
    }

    /**
     * Resumes the countdown that onStop paused; does nothing after detach.
     */
    @Override
    public void onAttach() {
        if(cd != null) {
            cd.resume();
        }
    }

    /**
     * Stops the countdown and drops the reference, so the null checks in the other lifecycle
     * methods turn later calls into no-ops.
     */
    @Override
    public void detach() {
        if(cd != null) {
            cd.stop();
            cd = null;
        }
    }

    /**
     * Pauses rather than stops, so that onAttach can call resume later.
     */
    @Override
    public void onStop() {
        if(cd != null) {
            cd.pause();
        }
    }
}
