/*
 * Shows the title of the current video and places it either below a description line or at the
 * content top. Each step takes the video index as its first parameter and an optional layout mode
 * as its second.
 */
package de.lorletec.ui.playlists.overlays;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;

import de.lorletec.common.utils.Empty;
import de.lorletec.core.model.VideoSimple;
import de.lorletec.ui.playlists.compositor.ShowCompositor;
import de.sportcenter.R;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;

public class ExerciseOverlay extends PlaylistOverlay {

    @BindView(R.id.exercise_desc)
    TextView exercise_desc;
    @BindView(R.id.exercise)
    TextView exercise;
    @BindView(R.id.exercise_top)
    Guideline exercise_top;

    private ArrayList<VideoSimple> videos;

    public ExerciseOverlay(ShowCompositor parent, BlurView blurView, ArrayList<VideoSimple> videos, LayoutInflater layoutInflater, ViewGroup overlayLayout) {
        super(parent, blurView, layoutInflater, overlayLayout, R.layout.activity_playlist_exercise);
        this.videos = videos;
    }

    @Override
    public void onStep(long tick, int... params) {
        super.onStep(tick, params);
        blurView.setVisibility(View.INVISIBLE);
        int step = params[0];

        // A missing video or an empty title keeps the previous title.
        if(step < videos.size()) {
            VideoSimple v = videos.get(step);
            if(v != null && !Empty.isEmpty(v.title)) {
                exercise.setText(v.title);
            }
        }

        // The mode defaults to 0 when the second parameter is absent; only 1 shows the
        // description.
        int mode = params.length > 1 ? params[1] : 0;
        final ConstraintLayout.LayoutParams l = (ConstraintLayout.LayoutParams) exercise.getLayoutParams();
        if(mode == 1) {
            // Exactly one top constraint is set and the other is cleared with -1, the unset value,
            // so the two never conflict. For example, mode 1 anchors the title's top to the
            // description's bottom.
            l.topToBottom = R.id.exercise_desc;
            l.topToTop = -1;
            exercise_desc.setVisibility(View.VISIBLE);
        }
        else {
            l.topToBottom = -1;
            l.topToTop = R.id.content_top;
            exercise_desc.setVisibility(View.GONE);
        }
        // Reassigning the params makes the layout pick up the changed constraints.
        exercise.setLayoutParams(l);
    }
}
