/*
 * Shows the training tip of one video in a single text view. The constructor narrows the text's
 * auto-size range once. Each scheduled step fades the layout in through the base class, hides the
 * blur and sets the text from the tip list at the index given by the first schedule value.
 */
package de.lorletec.ui.playlists.overlays;

import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import butterknife.BindView;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.core.model.VideoSimple;
import de.lorletec.core.model.playlists.Playlist;
import de.lorletec.ui.playlists.compositor.ShowCompositor;
import de.sportcenter.R;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;

/**
 * Shows the training tips on the screen
 * <p/>
 */
public class TipsOverlay extends PlaylistOverlay {

    @BindView(R.id.text)
    AppCompatTextView text;
    private ArrayList<VideoSimple> tips;

    public TipsOverlay(ShowCompositor compositor, BlurView blurView, ArrayList<VideoSimple> tips, Playlist playlist, LayoutInflater layoutInflater, ViewGroup container) {
        super(compositor, blurView, playlist, layoutInflater, container, R.layout.activity_playlist_tips);
        this.tips = tips;
        // halve the upper auto size limit, keeping it above the lower one
        int min = TextViewCompat.getAutoSizeMinTextSize(text);
        int max = (int) (TextViewCompat.getAutoSizeMaxTextSize(text) * 0.5);
        if (max <= min) {
            max = min + 1;
        }
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(text, min, max, 1, TypedValue.COMPLEX_UNIT_PX);
    }

    @Override
    public void onStep(long remainingMillis, int... values) {
        super.onStep(remainingMillis, values);

        blurView.setVisibility(View.INVISIBLE);

        int i = values[0];
        // An index past the end of the list leaves the previous text in place.
        if (i < tips.size()) {
            VideoSimple video = tips.get(i);
            if (video != null && !Empty.isEmpty(video.training_tips)) {
                text.setMaxLines(Integer.MAX_VALUE);
                text.setText(Strings.styled(video.training_tips, new StyleSpan(Typeface.ITALIC)));
            } else {
                text.setText("");
            }
        }
    }
}
