/*
 * Pause overlay that plays a sound and fades in the stop layout on each scheduled step. The first
 * schedule value picks the sound. The view is shown with a 150 ms fade instead of the base 350 ms
 * one, and the blur view is then hidden.
 */
package de.lorletec.ui.playlists.overlays;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.lorletec.core.model.playlists.Playlist;
import de.lorletec.music.exo.MP3Player;
import de.lorletec.ui.playlists.compositor.ShowCompositor;
import de.sportcenter.R;

import eightbitlab.com.blurview.BlurView;

/**
 * Overlay for the pauses, plays the break or rest sound
 * <p/>
 */
public class StopOverlay extends PlaylistOverlay {

    private MP3Player player;

    public StopOverlay(ShowCompositor compositor, BlurView blurView, MP3Player player, Playlist playlist, LayoutInflater layoutInflater, ViewGroup container) {
        super(compositor, blurView, playlist, layoutInflater, container, R.layout.activity_playlist_stop);
        this.player = player;
    }

    @Override
    public void onStep(long remainingMillis, int... values) {

        // values must hold at least one entry; a countdown of 1 picks the break sound and any
        // other value picks the rest sound.
        int countdown = values[0];

        if (countdown == 1) {
            // break sound
            player.playUrl("asset:///break.mp3");
        } else {
            // rest sound
            player.playUrl("asset:///rest.mp3");
        }

        overlayView.setVisibility(View.INVISIBLE);
        fadeIn(overlayView, 150);

        if (overlayView.getParent() == null) {
            container.addView(overlayView);
        }
        shown = true;

        // hide the blur here
        blurView.setVisibility(View.INVISIBLE);
    }
}
