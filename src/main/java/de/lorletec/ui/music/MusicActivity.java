/*
 * Shows the music screen: a toolbar, a content container and a bottom playback bar whose controls
 * follow the current media item. showMediaItem overrides the parent's hook: a null item hides the
 * bar, and a playing item fills the title, subtitle and artwork. It also shows or hides the next
 * and previous buttons. The play, next and previous buttons and swipe-to-dismiss call back into
 * the parent's playback methods. onCreate must bind the views before any of this runs.
 */
package de.lorletec.ui.music;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import dagger.android.AndroidInjection;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.common.utils.AnimationUtils;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.views.SwipeDismissTouchListener;
import de.lorletec.music.model.MediaItemData;
import de.lorletec.music.ui.MusicActivityKt;
import de.sportcenter.R;

public class MusicActivity extends MusicActivityKt {

    public static final int NONE = 0;

    @BindView(R.id.playback)
    ViewGroup playback;

    @BindView(R.id.thumb)
    ImageView thumb;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.descr)
    TextView descr;

    @BindView(R.id.play)
    ImageButton play;
    @BindView(R.id.next)
    ImageButton next;
    @BindView(R.id.prev)
    ImageButton prev;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private ActionBar actionBar;
    /**
     * Art size and corner radius in pixels, computed on the first playing item and reused after
     * that; 0 means not yet computed.
     */
    private int artSize;
    private int cornerRadius;

    /**
     * Starts the activity from any Activity, with no extras.
     */
    public static void start(Activity activity) {
        Intent i = new Intent(activity, MusicActivity.class);
        activity.startActivity(i);
    }

    @Override
    protected void showMediaItem(MediaItemData data) {
        // A null item hides the whole bar and leaves the buttons and texts as they were.
        if (data == null) {
            playback.setVisibility(View.GONE);
            return;
        }
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        if (data.hasNext()) {
            next.setVisibility(View.VISIBLE);
        } else {
            next.setVisibility(View.INVISIBLE);
        }

        if (data.hasPrevious()) {
            prev.setVisibility(View.VISIBLE);
        } else {
            prev.setVisibility(View.INVISIBLE);
        }

        if (data.isPlaying()) {
            // Slides the bar in only when it is not already visible, so repeated updates during
            // playback do not replay the animation.
            if (playback.getVisibility() != View.VISIBLE) {
                AnimationUtils.slideInFromBottom(playback);
            }
            play.setImageResource(R.drawable.exo_controls_pause);
            title.setText(data.getTitle());
            descr.setText(data.getSubtitle());
            if (artSize == 0) {
                artSize = SystemUtils.getDimenPixelSize(getResources(), R.dimen.song_art_size);
                // The corner radius is 8 dp converted to pixels.
                cornerRadius = SystemUtils.resourcesDpToPx(getResources(), 8);
            }
            // Art is scaled to artSize, center-cropped and rounded; a failed load or a null URI
            // shows the song icon instead.
            Glide.with(this)
                    .load(data.getArtUri())
                    .override(artSize)
                    .transform(new CenterCrop(), new RoundedCorners(cornerRadius))
                    .error(R.drawable.ic_song)
                    .fallback(R.drawable.ic_song)
                    .into(thumb);
        } else {
            // When playback is paused, only the button icon changes; the title, text and art keep
            // the last playing item's values.
            play.setImageResource(R.drawable.exo_controls_play);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, the order Dagger's AndroidInjection expects for
        // activities.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_music);

        // Binding must follow setContentView, because the bar and the buttons are looked up in the
        // layout just set.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        setupSwipeDismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the activity when the back stack holds no fragment, and otherwise pops one,
        // so Up steps back through fragments before leaving.
        if (item.getItemId() == android.R.id.home) {
            // Respond to the action bar's Up/Home button
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager.getBackStackEntryCount() == 0) {
                finish();
            } else {
                fragmentManager.popBackStack();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupSwipeDismiss() {
        // Swiping the bar away is always allowed: dismissing it stops playback and hides the bar,
        // and the next playing item slides it back in.
        playback.setOnTouchListener(new SwipeDismissTouchListener(playback, null, new SwipeDismissTouchListener.DismissCallbacks() {
            @Override
            public boolean canDismiss(Object token) {
                return true;
            }

            @Override
            public void onDismiss(View view, Object token) {
                stopPlayback();
                playback.setVisibility(View.GONE);
            }
        }));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped by BaseLorleTecApp.wrapBaseContext before anything in the
        // activity uses it.
        super.attachBaseContext(BaseLorleTecApp.wrapBaseContext(newBase));
    }

    @Override
    protected int getContainerId() {
        // Tells the parent which view in activity_music holds its content.
        return R.id.content;
    }

    /**
     * The three click handlers only forward to the parent's playback methods; the view binding
     * attaches them to the buttons.
     */
    @OnClick(R.id.play)
    void onPlayClick() {
        togglePlayPause();
    }

    @OnClick(R.id.next)
    void onPlayNextClick() {
        playNext();
    }

    @OnClick(R.id.prev)
    void onPlayPrevClick() {
        playPrevious();
    }
}
