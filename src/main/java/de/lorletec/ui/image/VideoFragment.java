/*
 * Plays one gallery video with a MediaPlayerExo, as a GalleryFragment. newInstance stores the
 * Image, position and screen width as arguments. onCreate reads the video URL from the inherited
 * image, and onViewCreated builds the player unless that URL is empty. When the image lacks social
 * data, setup also queues a background job; its result arrives as an event on the main thread and
 * is passed to setImage. Lifecycle callbacks forward start and stop to the player, and
 * onDestroyView detaches it and releases audio focus.
 */
package de.lorletec.ui.image;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;

import de.lorletec.api.enums.ObjectType;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.jobs.activity.GetActivityByIdJob;
import de.lorletec.core.jobs.activity.event.OnGetActivityByIdEvent;
import de.lorletec.core.jobs.media.GetMediaObjectJob;
import de.lorletec.core.jobs.media.event.OnGetMediaEvent;
import de.lorletec.core.model.Image;
import de.lorletec.music.exo.AudioFocusManager;
import de.lorletec.ui.view.exo.MediaPlayerExo;
import de.sportcenter.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class VideoFragment extends GalleryFragment {

    @BindView(R.id.video)
    PlayerView video;
    @BindView(R.id.thumb)
    ImageView thumb;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.progress)
    LinearLayout progressFrame;
    @BindView(R.id.exo_progress)
    DefaultTimeBar progress;
    /**
     * Null until setupPlayer builds it and again after onDestroyView, which is why every callback
     * checks it first.
     */
    private MediaPlayerExo player;
    private String url;
    private AudioFocusManager audioFocusManager;

    public static VideoFragment newInstance(Image image, int position, int screenWidth) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("IMAGE", Parcels.wrap(image));
        arguments.putInt("position", position);
        arguments.putInt("SCREEN_WIDTH", screenWidth);
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gallery_video;
    }

    private void pausePlayer() {
        if (player == null) return;
        // Pauses playback and shows all controls only while socialLoaded is false; otherwise
        // nothing changes.
        if (!socialLoaded) {
            player.pausePlaybackIfPlaying();
            player.showAllControls();
        }
    }

    @Override
    public void setSocialLoaded(boolean loaded) {
        super.setSocialLoaded(loaded);
        // Runs after the base method, so pausePlayer reads socialLoaded as the base left it.
        pausePlayer();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = image.url;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Audio focus is released only inside this branch; setupPlayer creates the focus manager
        // and the player together, so both exist or neither does.
        if (player != null) {
            player.detach();
            player = null;

            if (audioFocusManager != null) {
                audioFocusManager.release();
                audioFocusManager = null;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMediaEvent(OnGetMediaEvent event) {
        // When handleContextError reports the event as handled, setImage is skipped.
        if (event.handleContextError(getContext(), requestId)) {
            return;
        }
        setImage(event.data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserActivityById(OnGetActivityByIdEvent event) {
        if (event.handleContextError(getContext(), requestId)) {
            return;
        }
        setImage(event.data);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            // onPause and onResume call the player's legacy pair, and onStart and onStop the
            // modern pair, so both pairs are called on every pass through the lifecycle.
            player.onStopLegacy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.onStartLegacy();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (player != null) {
            player.onStartModern();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player != null) {
            player.onStopModern();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupPlayer();
    }

    private void setupPlayer() {
        // With an empty URL there is no job, no audio focus and no player, so player stays null
        // for the rest of the view's life.
        if (Empty.isEmpty(url)) {
            // nothing to play
            return;
        }

        // Only MEDIA and ACTIVITY types send a request; any other type gets none. Both jobs carry
        // requestId, which the event handlers pass on to handleContextError.
        if (!image.socialDataLoaded) {
            ObjectType type = image.type;
            // request the missing social data
            if (type == ObjectType.MEDIA) {
                jobManager.addJobInBackground(new GetMediaObjectJob(image.id, requestId));
            } else if (type == ObjectType.ACTIVITY) {
                jobManager.addJobInBackground(new GetActivityByIdJob(image.id, requestId));
            }
        }

        // Focus is requested before the player is built.
        audioFocusManager = new AudioFocusManager(getContext(), 2);
        audioFocusManager.requestFocus();
        player = new MediaPlayerExo(getActivity(), prefs.isExoEnabled(), null, null);
        // Views are attached before setUrl, so they are in place when the URL is given to the
        // player.
        player.attachViews(video, thumb, play, null, null, progressFrame, progress);
        player.setUrl(url);
    }
}
