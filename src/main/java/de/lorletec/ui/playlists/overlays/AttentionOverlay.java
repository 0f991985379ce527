/*
 * Shows the attention note of one video, in italics, as a text overlay in a playlist show. The
 * constructor narrows the auto-size range of the bound text view. Each step then picks the video
 * by index from the list given at construction.
 */
package de.lorletec.ui.playlists.overlays;

import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public class AttentionOverlay extends PlaylistOverlay {

    @BindView(R.id.text)
    TextView text;

    private ArrayList<VideoSimple> videos;

    public AttentionOverlay(ShowCompositor parent, BlurView blurView, ArrayList<VideoSimple> videos, Playlist playlist, LayoutInflater layoutInflater, ViewGroup overlayLayout) {
        super(parent, blurView, playlist, layoutInflater, overlayLayout, R.layout.activity_playlist_tips);
        this.videos = videos;
        // The text view is used right after the superclass constructor, so it must already be
        // bound by then. Both sizes are in pixels, so they are reapplied in pixel units, and the
        // upper bound is halved: for example 12 and 100 become 12 and 50.
        int min = androidx.core.widget.TextViewCompat.getAutoSizeMinTextSize(text);
        int max = (int) (TextViewCompat.getAutoSizeMaxTextSize(text) * 0.5);
        // The library rejects a maximum that is not above the minimum, so for example a minimum of
        // 40 with a halved maximum of 30 becomes 40 to 41.
        if(max <= min) max = min + 1;
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(text, min, max, 1, TypedValue.COMPLEX_UNIT_PX);
    }

    @Override
    public void onStep(long tick, int... params) {
        super.onStep(tick, params);
        blurView.setVisibility(View.INVISIBLE);
        int step = params[0];

        // An out-of-range index, a null video or an empty note leaves the previous text in place.
        if(step < videos.size()) {
            VideoSimple v = videos.get(step);
            if(v != null && !Empty.isEmpty(v.attention)) {
                text.setMaxLines(Integer.MAX_VALUE);
                text.setText(Strings.styled(v.attention, new StyleSpan(Typeface.ITALIC)));
            }
        }
    }
}
