/*
 * Wraps one ExoPlayer together with the data-source factories it reads from. Construction injects
 * an OkHttpClient, builds an HTTP factory with a disk cache under the external cache directory,
 * and builds the player in repeat-all mode. Playback starts through playWithUri or playUrl. Both
 * pick the RTMP factory for URLs starting with "rtmp" and the default factory otherwise, store the
 * resulting source in mediaSource, and hand it to prepare. startCurrentSource, reset and
 * restartPlayback prepare that stored source again. When an AudioFocusManager exists, each play,
 * pause, volume or stop change is reported to it before the player itself is changed.
 */
package de.lorletec.ui.view.exo;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.exoplayer.OkHttpDataSource;
import com.exoplayer.RtmpDataSource;
import com.exoplayer.VideoOnlyRenderersFactory;
import com.exoplayer.ZivaDefaultRenderersFactory;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;

import de.lorletec.common.utils.Empty;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.lorletec.music.exo.AudioFocusManager;

import java.io.File;

import javax.inject.Inject;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.OkHttpClient;

public class ExoPlayerBasic {

    /**
     * Public, and set to null by release; most methods below use it without a check, so they may
     * only be called between construction and release.
     */
    public ExoPlayer player;
    @Inject
    OkHttpClient okHttpClient;
    /**
     * Read by createPlayer to choose the renderers factory, and by initPlayer to decide whether an
     * AudioFocusManager is created.
     */
    private boolean useZivaRenderers;
    /**
     * Created only when Ziva renderers are used and the gain type is not 0, so the two-argument
     * constructor never creates one; every use below is guarded by a null check.
     */
    private AudioFocusManager audioFocusManager;
    /**
     * The last source built by playWithUri or playUrl; startCurrentSource prepares it again, and
     * it stays null until one of those has run.
     */
    private MediaSource mediaSource;
    private DataSource.Factory dataSourceFactory;
    /**
     * Built lazily by getRtmpDataSourceFactory and cleared by release, so a new one is created on
     * the next RTMP request.
     */
    private RtmpDataSource.Factory rtmpDataSourceFactory;
    /**
     * Written by setUri and, for url only, by playUrl; playWithUri builds its source from uri.
     */
    public String url;
    public Uri uri;


    public ExoPlayerBasic(Context context, boolean useZivaRenderers) {
        // Passing 0 as gain type means no AudioFocusManager is created, whatever useZivaRenderers
        // is.
        this(context, useZivaRenderers, 0);
    }

    public ExoPlayerBasic(Context context, boolean useZivaRenderers, int audioFocusGainType) {
        initPlayer(context, useZivaRenderers, audioFocusGainType);
    }

    /**
     * Creates the RTMP factory on first use and returns the same instance until release clears it.
     */
    private DataSource.Factory getRtmpDataSourceFactory() {
        if (rtmpDataSourceFactory == null) {
            rtmpDataSourceFactory = new RtmpDataSource.Factory();
        }
        return rtmpDataSourceFactory;
    }

    /**
     * Builds a progressive source from the URI and sets the play flag, then startCurrentSource
     * prepares it with true, so playback begins at the default position. Does nothing once the
     * player has been released.
     */
    private void prepareMediaSource(Uri uri, boolean play, DataSource.Factory dsf) {
        if (player == null) return;
        mediaSource = new ProgressiveMediaSource.Factory(dsf).createMediaSource(new MediaItem.Builder().setUri(uri).build());
        setPlayWhenReady(play);
        startCurrentSource();
    }

    /**
     * Ignores the call when url is empty or uri is null. The "rtmp" prefix test is case-sensitive
     * and looks at url, while the source is built from uri, so both must describe the same stream.
     * Unlike playUrl there is no null check on player here.
     */
    public void playWithUri(Uri uri, String url, boolean playWhenReady) {
        if (Empty.isStringEmpty(url) || uri == null) {
            return;
        }
        setUri(uri, url);
        DataSource.Factory ds = url.startsWith("rtmp") ? getRtmpDataSourceFactory() : dataSourceFactory;
        mediaSource = new ProgressiveMediaSource.Factory(ds)
                .createMediaSource(
                        new MediaItem.Builder().setUri(this.uri).build()
                );
        // true starts playback; false keeps the play state the caller has set
        if (playWhenReady) {
            setPlayWhenReady(true);
        }
        // MediaPlayerExo.startPlayer seeks before calling this and passes false when it restored a
        // saved position, so that seek survives the new source.
        prepare(mediaSource, playWhenReady);
    }


    /**
     * Returns early for a null source; otherwise reports buffering to the focus manager, replaces
     * the player's media and starts preparation. The boolean controls only where playback starts,
     * not whether it plays.
     */
    public void prepare(MediaSource source, boolean playWhenReady) {
        if (source == null) return;
        if (audioFocusManager != null) {
            // reported as buffering while the source is prepared
            audioFocusManager.updateAudioFocus(player.getPlayWhenReady(), 2, player.getVolume());
        }
        // ExoPlayer's second argument here is resetPosition: true starts at the default position,
        // false keeps the position from an earlier seekTo.
        player.setMediaSource(source, playWhenReady);
        player.prepare();
    }

    public void logVideoSize() {
        if (player != null) {
            final VideoSize vs = player.getVideoSize();
            if (vs != null) {
                Log.d("DBG.ExoPlayerBasic", "getVideoSize: " + vs.width + " " + vs.height);
            }
        }
    }

    /**
     * Stops and releases the player and drops both factories; a second call does nothing because
     * player is then null. mediaSource and the stored URL are kept.
     */
    public void release() {
        if (player != null) {
            if (audioFocusManager != null) {
                audioFocusManager.release();
            }
            player.stop();
            player.release();
            player = null;
            dataSourceFactory = null;
            rtmpDataSourceFactory = null;
        }
    }

    /**
     * The two calls differ in which path they take. The first goes through player.stop() with focus
     * reported as idle, the second through player.setPlayWhenReady(). The source is then prepared
     * again from scratch.
     */
    public void reset() {
        setPlayWhenReadyWithFocus(true);
        setPlayWhenReady(false);
        // Stop has just cleared the media items, so the stored source is set again from its start.
        startCurrentSource();
    }

    public void startCurrentSource() {
        prepare(this.mediaSource, true);
    }

    /**
     * Stop does not change the play flag, so after the source is set again playback runs only if
     * the flag was already true. Example: a finished video with the flag still true plays again
     * from the beginning.
     */
    public void restartPlayback() {
        if (player != null) {
            resumeWithFocus();
            startCurrentSource();
        }
    }

    /**
     * Only stores the values; the player keeps its current source until playWithUri or playUrl
     * builds a new one.
     */
    public void setUri(Uri uri, String url) {
        this.uri = uri;
        this.url = url;
    }

    /**
     * The focus manager is told first, with the new flag plus the current playback state and
     * volume, and then the player flag changes.
     */
    public void setPlayWhenReady(boolean playWhenReady) {
        if (audioFocusManager != null) {
            audioFocusManager.updateAudioFocus(playWhenReady, player.getPlaybackState(), player.getVolume());
        }
        player.setPlayWhenReady(playWhenReady);
    }

    /**
     * Same order as setPlayWhenReady, but the focus manager gets the new volume with the unchanged
     * play flag and state.
     */
    public void setVolume(float volume) {
        if (audioFocusManager != null) {
            audioFocusManager.updateAudioFocus(player.getPlayWhenReady(), player.getPlaybackState(), volume);
        }
        player.setVolume(volume);
    }

    /**
     * The player's play flag is not changed here: the player is always stopped, and true also
     * removes all media items, so a later prepare needs the source set again.
     */
    public void setPlayWhenReadyWithFocus(boolean playWhenReady) {
        if (audioFocusManager != null) {
            // reported as idle
            audioFocusManager.updateAudioFocus(player.getPlayWhenReady(), 1, player.getVolume());
        }
        player.stop();
        if (playWhenReady) player.clearMediaItems();
    }


    public void resume() {
        setPlayWhenReady(true);
    }

    public void resumeWithFocus() {
        setPlayWhenReadyWithFocus(true);
    }

    public int getPlaybackState() {
        return player.getPlaybackState();
    }

    /**
     * Reads only the play flag, so a buffering or ended player with the flag set counts as
     * playing.
     */
    public boolean isNotPlaying() {
        return !player.getPlayWhenReady();
    }

    public void pause() {
        setPlayWhenReady(false);
    }

    /**
     * Injection must come first because okHttpClient is read right after it. The client is copied
     * with a cache of 500 * 1024 * 1024 = 524,288,000 bytes, and the requests get a CacheControl
     * built with no options set.
     */
    protected void initPlayer(Context context, boolean useZivaRenderers, int audioFocusGainType) {
        AndroidInjectionSupport.injectWithContext(this, context);
        File cacheDirectory = new File(context.getExternalCacheDir(), "exoplayer");
        // this uses OkHttp caching (instead of the default cache of exo)
        OkHttpDataSource.Factory okHttpDataSourceFactory = new OkHttpDataSource.Factory(
                okHttpClient.newBuilder()
                        .cache(new Cache(cacheDirectory, 500L * 1024L * 1024L))
                        .build()
        )
                .setUserAgent(Util.getUserAgent(context, "de.sportcenter"))
                .setCacheControl(new CacheControl.Builder().build());

        // default data source factory delegating network requests to the OkHttp factory
        this.useZivaRenderers = useZivaRenderers;
        // The default factory handles local URIs itself and sends network URIs on to the OkHttp
        // factory.
        dataSourceFactory = new DefaultDataSource.Factory(context, okHttpDataSourceFactory);
        // useZivaRenderers is assigned just before this call because createPlayer reads the field.
        player = createPlayer(context);
        // MediaPlayerExo.startPlayer later replaces this mode with the repeat mode it has stored.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);

        if (this.useZivaRenderers && audioFocusGainType != 0) {
            audioFocusManager = new AudioFocusManager(context, audioFocusGainType);
        }
    }

    /**
     * Called during construction, so an override in a subclass runs before that subclass's own
     * fields are initialised.
     */
    protected ExoPlayer createPlayer(Context context) {
        DefaultRenderersFactory rf;
        if (this.useZivaRenderers) {
            rf = new ZivaDefaultRenderersFactory(context);
        } else {
            rf = new VideoOnlyRenderersFactory(context);
        }
        rf.setExtensionRendererMode(1);

        return new ExoPlayer.Builder(context, rf).build();
    }

    /**
     * Loads url and starts it from its beginning with the play flag set.
     */
    public void play(String url) {
        playUrl(url, true);
    }

    /**
     * Sets url but leaves uri unchanged. Any exception while building or preparing releases the
     * whole player, and after that every playUrl call returns at the null check.
     */
    public void playUrl(String url, boolean play) {
        if (player == null || Empty.isStringEmpty(url)) {
            return;
        }

        try {
            this.url = url;
            if (url.startsWith("rtmp")) {
                prepareMediaSource(Uri.parse(url), play, getRtmpDataSourceFactory());
            } else {
                prepareMediaSource(Uri.parse(url), play, dataSourceFactory);
            }
        } catch (Exception ex) {
            release();
        }
    }

}
