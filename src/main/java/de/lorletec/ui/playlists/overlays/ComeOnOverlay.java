/*
 * Shows one string resource in three text views of the tips layout at each step. It plays the
 * come-on sound when that resource is R.string.come_on.
 */
package de.lorletec.ui.playlists.overlays;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import de.lorletec.core.model.playlists.Playlist;
import de.lorletec.music.exo.MP3Player;
import de.lorletec.ui.playlists.compositor.ShowCompositor;
import de.sportcenter.R;

import eightbitlab.com.blurview.BlurView;

public class ComeOnOverlay extends PlaylistOverlay {

    @BindView(R.id.tips1)
    TextView tips1;
    @BindView(R.id.tips2)
    TextView tips2;
    @BindView(R.id.text)
    TextView text;

    private MP3Player player;

    public ComeOnOverlay(ShowCompositor parent, BlurView blurView, MP3Player player, Playlist playlist, LayoutInflater layoutInflater, ViewGroup overlayLayout) {
        super(parent, blurView, playlist, layoutInflater, overlayLayout, R.layout.activity_playlist_tips);
        this.player = player;
    }

    @Override
    public void onStep(long tick, int... params) {
        super.onStep(tick, params);
        blurView.setVisibility(View.INVISIBLE);
        // params[0] must be a string resource id; setText(int) resolves it and throws if no such
        // resource exists.
        int tipsText1 = params[0];
        // Any other id updates the text without playing a sound.
        if(tipsText1 == R.string.come_on) {
            player.playUrl("asset:///cmon.mp3");
        }
        tips1.setText(tipsText1);
        tips2.setText(tipsText1);
        text.setText(tipsText1);
    }
}
