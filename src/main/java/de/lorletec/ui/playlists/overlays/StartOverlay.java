/*
 * Overlay for the start of the playlist: it inflates the start layout and, on each scheduled step,
 * fades in through the base class and then hides the blur view behind it.
 */
package de.lorletec.ui.playlists.overlays;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.lorletec.ui.playlists.compositor.ShowCompositor;
import de.sportcenter.R;

import eightbitlab.com.blurview.BlurView;

/**
 * Overlay shown at the start of the playlist
 * <p/>
 */
public class StartOverlay extends PlaylistOverlay {


    public StartOverlay(ShowCompositor compositor, BlurView blurView, LayoutInflater layoutInflater, ViewGroup container) {
        super(compositor, blurView, layoutInflater, container, R.layout.activity_playlist_start);
    }

    @Override
    protected void onStep(long remainingMillis, int... values) {
        // Calling super first keeps the base fade-in and the add to the container.
        super.onStep(remainingMillis, values);

        // hide the blur here
        blurView.setVisibility(View.INVISIBLE);
    }

}
