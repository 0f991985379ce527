/*
 * Shows the playlist's name and timer settings (work, rest, exercise count, rounds and break) plus
 * a station label, with the blur view visible. The label text sizes are fitted both on each step
 * and when the screen changes.
 */
package de.lorletec.ui.playlists.overlays;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import de.lorletec.common.utils.AutosizeText;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.model.playlists.Playlist;
import de.lorletec.ui.playlists.compositor.ShowCompositor;
import de.sportcenter.R;

import eightbitlab.com.blurview.BlurView;

import java.util.Locale;

public class IntroOverlay extends PlaylistOverlay {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.work)
    TextView work;
    @BindView(R.id.rest)
    TextView rest;
    @BindView(R.id.reps)
    TextView reps;
    @BindView(R.id.rounds)
    TextView rounds;
    @BindView(R.id.breaks)
    TextView breaks;
    @BindView(R.id.station)
    TextView station;

    @Override
    public void onScreenChanged(boolean isOpened) {
        // After the six labels are fitted, work is set to 100 sp, which overrides its fitted size.
        AutosizeText.fitTextWidthAndHeight(work, rest, reps, rounds, breaks, station);
        work.setTextSize(100);
    }

    @Override
    public void onStep(long tick, int... params) {
        super.onStep(tick, params);
        blurView.setVisibility(View.VISIBLE);
        title.setText(playlist.name);
        AutosizeText.fitTextWidthAndHeight(work, rest, reps, rounds, breaks, station);
        // Locale.ROOT keeps the number formatting independent of the device locale.
        work.setText(String.format(Locale.ROOT, "Work: %d sec", playlist.class_timer.work));
        rest.setText(String.format(Locale.ROOT, "Rest: %d sec", playlist.class_timer.rest));
        reps.setText(String.format(Locale.ROOT, "Exercises: %d", playlist.class_timer.sets));
        rounds.setText(String.format(Locale.ROOT, "Rounds: %d", playlist.class_timer.rounds));
        breaks.setText(String.format(Locale.ROOT, "Breaks: %d sec", playlist.class_timer.breakBetweenRounds));
        // A null or empty item list hides the station label. With several items the label shows
        // the index counting from 1, so playlistIndex 2 gives "Station: 3"; with one item it
        // always shows "Station: 1".
        if(Empty.isEmptyCollection(playlist.class_items)) {
            station.setVisibility(View.GONE);
        }
        else if(playlist.class_items.size() > 1) {
            station.setText(String.format(Locale.ROOT, "Station: %d", playlistIndex + 1));
        }
        else {
            station.setText("Station: 1");
        }

    }

    /**
     * Passes the playlist and its index on to the superclass, where onStep reads them as playlist
     * and playlistIndex.
     */
    public IntroOverlay(ShowCompositor parent, BlurView blurView, Playlist activePlaylist, int playlistIndex, LayoutInflater layoutInflater, ViewGroup overlayLayout) {
        super(parent, blurView, activePlaylist, playlistIndex, layoutInflater, overlayLayout, R.layout.activity_playlist_intro);
    }
}
