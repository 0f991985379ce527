/*
 * Shows the current exercise title and the one after it, each with a background and an arrow, over
 * a visible blur view. Each step takes a zero-based round index and exercise index. The timer's
 * round count decides whether the list wraps to its start after the last exercise.
 */
package de.lorletec.ui.playlists.overlays;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import de.lorletec.common.utils.Empty;
import de.lorletec.core.model.VideoSimple;
import de.lorletec.core.model.playlists.PlaylistTimer;
import de.lorletec.ui.playlists.compositor.ShowCompositor;
import de.sportcenter.R;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;

public class NextExerciseOverlay extends PlaylistOverlay {

    @BindView(R.id.station1)
    TextView station1;
    @BindView(R.id.station2)
    TextView station2;
    @BindView(R.id.station1_bg)
    View station1_bg;
    @BindView(R.id.station2_bg)
    View station2_bg;
    @BindView(R.id.arrow1)
    View arrow1;
    @BindView(R.id.arrow2)
    View arrow2;

    private ArrayList<VideoSimple> videos;
    /**
     * Only its round count is read, to detect the last round.
     */
    private PlaylistTimer timer;

    public NextExerciseOverlay(ShowCompositor parent, BlurView blurView, ArrayList<VideoSimple> videos, PlaylistTimer timer, LayoutInflater layoutInflater, ViewGroup overlayLayout) {
        super(parent, blurView, layoutInflater, overlayLayout, R.layout.activity_playlist_next_exercise);
        this.videos = videos;
        this.timer = timer;
    }

    @Override
    public void onStep(long tick, int... params) {
        super.onStep(tick, params);
        blurView.setVisibility(View.VISIBLE);
        int round = params[0];
        int exercise = params[1];

        VideoSimple current;
        VideoSimple next = null;

        // For an index in range, next is the following video, or the first video when this is the
        // last exercise and not the last round. For example, with 4 videos and 3 rounds, exercise
        // 3 in round 1 is followed by video 0, and in round 2 by nothing.
        if(exercise < videos.size()) {
            current = videos.get(exercise);
            if(exercise + 1 < videos.size()) {
                next = videos.get(exercise + 1);
            }
            else if(round != timer.rounds - 1) {
                next = videos.get(0);
            }
        }
        else {
            // An out-of-range index falls back to the first video, with the second as next unless
            // the list has one entry or this is the last round.
            current = videos.get(0);
            if(videos.size() > 1 && round != timer.rounds - 1) {
                next = videos.get(1);
            }
        }

        String currentTitle = current.title;
        // With no next video the title is empty, which hides the whole second station.
        String nextTitle = next == null ? "" : next.title;

        // An empty title hides the label together with its background and arrow. Otherwise all
        // three are shown again, since an earlier step may have hidden them.
        if(Empty.isEmpty(currentTitle)) {
            station1.setVisibility(View.GONE);
            station1_bg.setVisibility(View.GONE);
            arrow1.setVisibility(View.GONE);
        }
        else {
            station1.setText(currentTitle);
            station1.setVisibility(View.VISIBLE);
            station1_bg.setVisibility(View.VISIBLE);
            arrow1.setVisibility(View.VISIBLE);
        }

        if(Empty.isEmpty(nextTitle)) {
            station2.setVisibility(View.GONE);
            station2_bg.setVisibility(View.GONE);
            arrow2.setVisibility(View.GONE);
        }
        else {
            station2.setText(nextTitle);
            station2.setVisibility(View.VISIBLE);
            station2_bg.setVisibility(View.VISIBLE);
            arrow2.setVisibility(View.VISIBLE);
        }
    }
}
