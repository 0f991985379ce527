/*
 * Runs a timed workout show by turning a playlist into a queue of CompositorTask items and playing
 * them back in order. The schedule methods fill the queue before playback, alongside the overlays'
 * own schedule calls: countdown steps, music volume ramps, a container fade and a final stop task.
 * A Handler on the "show-main" worker thread polls one task at a time, runs it on the worker or
 * posts it to the main thread, and waits for its remaining time before taking the next.
 * startPlayback starts this chain. togglePause freezes the PausableTimer, the players and the
 * pending handler messages together, and release tears all of it down.
 */
package de.lorletec.ui.playlists.compositor;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.exoplayer2.Player;

import de.lorletec.common.utils.AnimationUtils;
import de.lorletec.common.utils.AutosizeText;
import de.lorletec.common.utils.DateUtils;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.PausableTimer;
import de.lorletec.common.views.ClockTextView;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.model.VideoSimple;
import de.lorletec.core.model.playlists.Playlist;
import de.lorletec.core.model.playlists.PlaylistTimer;
import de.lorletec.music.exo.MP3Player;
import de.lorletec.ui.playlists.overlays.AttentionOverlay;
import de.lorletec.ui.playlists.overlays.CDOverlay;
import de.lorletec.ui.playlists.overlays.ComeOnOverlay;
import de.lorletec.ui.playlists.overlays.ExerciseOverlay;
import de.lorletec.ui.playlists.overlays.HrOverlay;
import de.lorletec.ui.playlists.overlays.IntroOverlay;
import de.lorletec.ui.playlists.overlays.NextExerciseOverlay;
import de.lorletec.ui.playlists.overlays.PlaylistOverlay;
import de.lorletec.ui.playlists.overlays.StartOverlay;
import de.lorletec.ui.playlists.overlays.StopOverlay;
import de.lorletec.ui.playlists.overlays.TipsOverlay;
import de.lorletec.ui.playlists.overlays.VideoOverlay;
import de.lorletec.ui.view.exo.ZivaPlayerView;
import de.sportcenter.R;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;

public class ShowCompositor {
    private ImageView pauseIcon;
    private boolean paused;

    private ClockTextView clockView;
    private TextView remainingView;
    private TextView statusView;
    private TextView bpmView;
    private View bpmContainer;
    private String remainingLabel;
    private String workLabel;
    private String restLabel;
    private String breakLabel;
    private String introLabel;

    private ViewGroup fadeView;
    /**
     * Cached parsed colors, where 0 means not parsed yet; getRedColor and getGreenColor fill them
     * on first use.
     */
    private int redColor;
    private int greenColor;

    /**
     * Filled by the schedule methods on the caller's thread and drained by CompositorHandler on
     * the worker thread, in insertion order.
     */
    private LinkedBlockingQueue<CompositorTask> taskQueue;
    private CompositorHandler compositorHandler;
    private HandlerThread workerThread;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private PlaylistTimer classTimer;
    /**
     * Seconds left in the whole playlist, starting at getDurationSec and lowered by every
     * countdown tick of every step.
     */
    private int remainingSec;
    /**
     * Counts down the seconds left in the current step despite its name; startCountdown resets it
     * for each step.
     */
    private int elapsedSec;
    private PausableTimer timer = new PausableTimer();

    private ViewGroup overlayContainer;
    private ZivaPlayerView videoPlayer;
    private MP3Player musicPlayer;
    private MP3Player voicePlayer;
    private ArrayList<PlaylistOverlay> overlays;

    private IntroOverlay introOverlay;
    private ExerciseOverlay exerciseOverlay;
    private TipsOverlay tipsOverlay;
    private StartOverlay startOverlay;
    private NextExerciseOverlay nextExerciseOverlay;
    private AttentionOverlay attentionOverlay;
    private ComeOnOverlay comeOnOverlay;
    private StopOverlay stopOverlay;
    private HrOverlay hrOverlay;
    private CDOverlay cdOverlay;
    private VideoOverlay videoOverlay;
    private VideoOverlay extraVideoOverlay;
    /**
     * Length of the extra video in milliseconds, or 0 without one; scheduleCycle takes this much
     * out of each rest or break screen.
     */
    private long videoDurationMs;
    /**
     * Set through setCurrentOverlay and told about pause changes by togglePause; it may be null.
     */
    private PlaylistOverlay currentOverlay;

    public ShowCompositor(Context context,
                          UserProfile currentUser,
                          Playlist playlist,
                          ImageView introImageView,
                          ImageView pauseIcon,
                          BlurView blurView,
                          LayoutInflater inflater,
                          int introSec,
                          final ViewGroup overlayContainer,
                          final ViewGroup fadeView,
                          ClockTextView clockView,
                          TextView remainingView,
                          TextView statusView,
                          TextView bpmView,
                          View bpmContainer,
                          ZivaPlayerView videoPlayer,
                          MP3Player musicPlayer,
                          MP3Player voicePlayer,
                          ArrayList<VideoSimple> exerciseVideos,
                          VideoSimple extraVideo) {
        this.pauseIcon = pauseIcon;
        this.clockView = clockView;
        this.remainingView = remainingView;
        this.statusView = statusView;
        this.bpmView = bpmView;
        this.bpmContainer = bpmContainer;
        AutosizeText.fitTextWidthAndHeight(clockView, remainingView, statusView, bpmView);
        remainingLabel = context.getString(R.string.remaining);
        workLabel = context.getString(R.string.work_rest_work);
        restLabel = context.getString(R.string.work_rest_rest);
        breakLabel = context.getString(R.string.work_rest_break);
        introLabel = context.getString(R.string.work_rest_intro);
        this.fadeView = fadeView;

        taskQueue = new LinkedBlockingQueue<>();
        // The thread is started before CompositorHandler is built because HandlerThread.getLooper
        // returns null for a thread that is not alive.
        workerThread = new HandlerThread("show-main");
        workerThread.start();
        compositorHandler = new CompositorHandler(workerThread, taskQueue);

        classTimer = playlist.class_timer;
        // Overall remaining time starts at the full playlist length and is only ever decreased by
        // tickDown.
        remainingSec = playlist.getDurationSec();

        this.overlayContainer = overlayContainer;
        this.videoPlayer = videoPlayer;
        this.musicPlayer = musicPlayer;
        this.voicePlayer = voicePlayer;

        // init overlays
        this.overlays = new ArrayList<>();
        introOverlay = new IntroOverlay(this, blurView, playlist, introSec, inflater, this.overlayContainer);
        overlays.add(introOverlay);
        exerciseOverlay = new ExerciseOverlay(this, blurView, exerciseVideos, inflater, this.overlayContainer);
        overlays.add(exerciseOverlay);
        tipsOverlay = new TipsOverlay(this, blurView, exerciseVideos, playlist, inflater, this.overlayContainer);
        overlays.add(tipsOverlay);
        startOverlay = new StartOverlay(this, blurView, inflater, this.overlayContainer);
        overlays.add(startOverlay);
        nextExerciseOverlay = new NextExerciseOverlay(this, blurView, exerciseVideos, classTimer, inflater, this.overlayContainer);
        overlays.add(nextExerciseOverlay);
        attentionOverlay = new AttentionOverlay(this, blurView, exerciseVideos, playlist, inflater, this.overlayContainer);
        overlays.add(attentionOverlay);
        comeOnOverlay = new ComeOnOverlay(this, blurView, voicePlayer, playlist, inflater, this.overlayContainer);
        overlays.add(comeOnOverlay);
        stopOverlay = new StopOverlay(this, blurView, voicePlayer, playlist, inflater, this.overlayContainer);
        overlays.add(stopOverlay);
        // hrOverlay stays null when HR is off, and every later use checks for null; cdOverlay is
        // handed the same possibly null reference.
        if (playlist.enable_HR) {
            hrOverlay = new HrOverlay(this, blurView, context, currentUser, this.fadeView, inflater, this.overlayContainer);
            overlays.add(hrOverlay);
        }
        cdOverlay = new CDOverlay(this, blurView, context, voicePlayer, inflater, this.overlayContainer, hrOverlay);
        overlays.add(cdOverlay);
        // The video overlays are kept out of the overlays list, so setAllOverlaysVisible and
        // release do not reach them.
        videoOverlay = new VideoOverlay(this, blurView, introImageView, exerciseVideos, null, videoPlayer);
        if (extraVideo != null) {
            extraVideoOverlay = new VideoOverlay(this, blurView, introImageView, null, extraVideo, videoPlayer);
            extraVideoOverlay.setRepeatMode(Player.REPEAT_MODE_OFF);
            // The extra video's duration is in seconds, so 20 becomes 20000 ms.
            videoDurationMs = extraVideo.duration * 1000L;
        } else {
            videoDurationMs = 0L;
        }
    }

    /**
     * Queues a rest or break screen of sec seconds that previews exercise round + 1. The first
     * arguments of the overlay schedule calls add up to sec * 1000. For sec = 60 without an extra
     * video: 1000 + 3000 + 0 + 4000, then 48000 for the long count, then 1000 + 3000.
     */
    private void scheduleCycle(int sec, int totalRounds, int round, int breakOrRest) {
        animateVoiceVolume(0.3f);
        enqueueStep(sec, getRedColor(), breakOrRest);
        // Mode 2 (break) passes 1 to the stop overlay and mode 3 (rest) passes 0.
        stopOverlay.schedule(1000L, breakOrRest == 2 ? 1 : 0);
        videoOverlay.selectVideo(round + 1);
        nextExerciseOverlay.schedule(3000L, totalRounds, round + 1);
        videoOverlay.schedule(0L, round + 1);
        exerciseOverlay.schedule(4000L, round + 1, 1);

        long durationMs = sec * 1000L;
        long screenEndDelay = 12000L;
        long videoDelay = 0L;
        // screenEndDelay equals the fixed delays 1000 + 3000 + 0 + 4000 + 1000 + 3000, so the
        // screen time plus the video time fills the rest of the step.
        long screenDuration = durationMs - screenEndDelay;
        if (videoDurationMs > 0L) {
            // the extra video takes at most the whole remaining screen time
            if (videoDurationMs > screenDuration) {
                videoDelay = screenDuration;
                screenDuration = 0L;
            } else {
                screenDuration -= videoDurationMs;
                videoDelay = videoDurationMs;
            }
        }
        // videoDelay is only positive when videoDurationMs is, which needs an extraVideo, so
        // extraVideoOverlay is non-null here.
        if (videoDelay > 0L) {
            extraVideoOverlay.schedule(videoDelay);
        }
        videoOverlay.loadVideo(round + 1);
        if (screenDuration > 0L) {
            // For sec = 60 and no video: start = (60000 - 8000) / 1000 = 52, red = 52 - 48 = 4,
            // green start = 56, and the gap argument is 56 - 52 = 4.
            int cdStartCountAt = (int) (durationMs - 1000L - 3000L - 4000L - videoDelay) / 1000;
            int cdRedCountAt = cdStartCountAt - (int) (screenDuration / 1000L);
            int cdGreenStartAt = (int) (sec - 4);
            cdOverlay.schedule(screenDuration, sec, getRedColor(), getRedColor(), cdStartCountAt, cdRedCountAt, cdGreenStartAt - cdStartCountAt, cdGreenStartAt);
        }
        comeOnOverlay.schedule(1000L, R.string.get_ready);
        // Last three seconds switch from red to green for the next work step.
        cdOverlay.schedule(3000L, sec, getRedColor(), getGreenColor(), 3, 0, sec - 3, sec, 3);
    }

    /**
     * Cancels the previous step's ticks so only one countdown runs at a time. The color is posted
     * because statusView must be touched on the main thread.
     */
    private void startCountdown(int duration, final int color, final int workOrRestOrBreak) {
        timer.cancel();
        mainHandler.post(() -> {
            setStatusColor(color);
        });
        // Starts one above duration; each tickDown lowers it by one.
        elapsedSec = duration + 1;
        timer.scheduleRepeating(() -> tickDown(workOrRestOrBreak), 1000);
    }

    private void setStatusColor(int color) {
        statusView.setTextColor(color);
    }

    /**
     * Cancels any running animation and restarts from alpha 0, so repeated calls always fade in
     * fully over duration ms.
     */
    private void fadeIn(View view, int duration) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        view.setAlpha(0.0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1.0f).setDuration(duration).setListener(null).start();
    }

    private int getGreenColor() {
        if (greenColor == 0) {
            greenColor = Color.parseColor("#59ff33");
        }
        return greenColor;
    }

    private int getRedColor() {
        if (redColor == 0) {
            redColor = Color.parseColor("#d13d28");
        }
        return redColor;
    }

    /**
     * Runs on the main thread via tickDown. Mode 0 is intro, 1 work, 2 break and 3 rest; any other
     * mode shows the bare time with no prefix.
     */
    private void updateLabels(int workOrRestOrBreak) {
        String formattedTime = DateUtils.formatDurationSeconds(elapsedSec);
        switch (workOrRestOrBreak) {
            case 0:
                formattedTime = introLabel + ": " + formattedTime;
                break;
            case 1:
                formattedTime = workLabel + ": " + formattedTime;
                break;
            case 2:
                formattedTime = breakLabel + ": " + formattedTime;
                break;
            case 3:
                formattedTime = restLabel + ": " + formattedTime;
                break;
        }
        String remainingTime = DateUtils.formatDurationSeconds(remainingSec);
        remainingView.setText(remainingLabel + ": " + remainingTime);
        statusView.setText(formattedTime);
        if (hrOverlay != null) {
            hrOverlay.setTime(formattedTime);
        }
    }

    /**
     * The views are only touched through mainHandler, while both counters are lowered right away
     * after posting.
     */
    private void tickDown(int workOrRestOrBreak) {
        mainHandler.post(() -> {
            updateLabels(workOrRestOrBreak);
        });
        elapsedSec--;
        remainingSec--;
    }

    public void setHrActive(boolean active) {
        if (hrOverlay != null) {
            hrOverlay.setActive(active);
        }
    }

    /**
     * Does nothing if Empty.isEmpty reports the queue empty, so schedule first. Message 0 then
     * polls the first task on the worker thread.
     */
    public void startPlayback() {
        if (Empty.isEmpty(taskQueue)) {
            return;
        }
        if (musicPlayer != null) {
            musicPlayer.resume();
        }
        overlayContainer.setVisibility(View.VISIBLE);
        compositorHandler.requestNext();
    }

    /**
     * Flips pause state and applies it to the overlay, players, timer and handler together, so the
     * step time, media and labels stay aligned.
     */
    public void togglePause() {
        paused = !paused;
        if (paused) {
            AnimationUtils.fadeIn(pauseIcon);
        } else {
            AnimationUtils.fadeOutGone(pauseIcon);
        }
        if (paused) {
            if (currentOverlay != null) {
                currentOverlay.onAttach();
            }
            // On pause, video stops only if it is playing; on resume it restarts only if playback
            // is ready.
            if (videoPlayer != null && videoPlayer.isPlaying()) {
                videoPlayer.stopPlayback();
            }
            if (musicPlayer != null && musicPlayer.isPlaying()) {
                musicPlayer.pause();
            }
            if (voicePlayer != null && voicePlayer.isPlaying()) {
                voicePlayer.pause();
            }
            if (timer != null) {
                timer.pause();
            }
        } else {
            if (currentOverlay != null) {
                currentOverlay.onStop();
            }
            if (videoPlayer != null && videoPlayer.isPlaybackReady()) {
                videoPlayer.startPlayback();
            }
            if (musicPlayer != null && musicPlayer.isPaused()) {
                musicPlayer.resume();
            }
            if (voicePlayer != null && voicePlayer.isPaused()) {
                voicePlayer.resume();
            }
            if (timer != null) {
                timer.resume();
            }
        }
        // Drops pending handler messages so the current task's delayed advance cannot fire while
        // paused; resume reschedules it from the remaining time.
        compositorHandler.setPaused(paused);
    }

    /**
     * Queues a work step of sec seconds on exercise video round. delay equals the fixed delays
     * 1000 + 4000 + 5000 + 5000 + 5000 + 5000 = 25000, plus 2000 for the come-on overlay at sec >=
     * 40 and 5000 for HR at sec >= 35. So the delays fill sec * 1000 whenever the long count fits.
     */
    public void scheduleWork(int sec, int round) {
        animateVoiceVolume(0.5f);
        videoOverlay.loadVideo(round);
        enqueueStep(sec, getGreenColor(), 1);
        startOverlay.schedule(1000L);
        // For sec = 45 the first count runs from 44 down to 40.
        int cd3at = sec - 1;
        int cd3to = cd3at - 4;
        cdOverlay.schedule(4000L, sec, getGreenColor(), getGreenColor(), cd3at, cd3to, sec - cd3at, sec - cd3to);
        tipsOverlay.schedule(5000L, round);
        exerciseOverlay.schedule(5000L, round);

        long durationMs = sec * 1000L;
        long delay = 25000L;
        if (sec >= 40L) {
            delay = 27000L;
        }
        if (sec >= 35L && hrOverlay != null) {
            delay += 5000L;
        }
        durationMs -= delay;
        if (durationMs > 0L) {
            // For sec = 45 with HR: delay 32000, durationMs 13000, start3at 30, endAt 17, so the
            // gap arguments are 15 and 28.
            long countStartMs = sec * 1000L - 15000L;
            int start3at = (int) (countStartMs / 1000L);
            int endAt = (int) ((countStartMs - durationMs) / 1000L);
            cdOverlay.schedule(durationMs, sec, getGreenColor(), getGreenColor(), start3at, endAt, sec - start3at, sec - endAt);
        }
        attentionOverlay.schedule(5000L, round);
        if (sec >= 40L) {
            comeOnOverlay.schedule(2000L, R.string.come_on);
        }
        if (sec >= 35L && hrOverlay != null) {
            hrOverlay.schedule(5000L);
        }
        cdOverlay.schedule(5000L, sec, getGreenColor(), getRedColor(), 5, 0, sec - 5, sec, 3);
    }

    /**
     * Expands the class timer into work, rest and break steps in playback order. With rounds = 2
     * and sets = 3 it queues W0 R W1 R W2 B W0 R W1 R W2, with no break after the last round.
     * Nothing is queued when rounds is 0 or less.
     */
    public ShowCompositor schedulePlaylist(Playlist playlist) {
        PlaylistTimer classTimer = playlist.class_timer;
        if (classTimer != null) {
            int rounds = classTimer.rounds;
            int sets = classTimer.sets;
            if (rounds > 0) {
                for (int round = 0; round < rounds; round++) {
                    for (int set = 0; set < sets; set++) {
                        // The set index is passed as round, so each set plays its own exercise
                        // video.
                        scheduleWork(playlist.class_timer.work, set);
                        if (set == sets - 1) {
                            if (round != rounds - 1) {
                                // The round goes into the rounds slot and -1 into round, so after
                                // a break the next exercise preview is index 0.
                                scheduleRoundBreak(playlist.class_timer.breakBetweenRounds, round, -1);
                            }
                        } else {
                            // Passing set as round makes the rest preview exercise set + 1.
                            scheduleRest(playlist.class_timer.rest, round, set);
                        }
                    }
                }
            }
        } else if (playlist.enable_livestream) {
            // Without a class timer, a livestream playlist still gets one 30-second work step on
            // exercise 0.
            scheduleWork(30, 0);
        }
        return this;
    }

    /**
     * Uses the class timer from the constructor's playlist, not schedulePlaylist's argument. The
     * overlay delays 5000 + 3000 + 0 + 5000 + 2000 + 5000 add up to the 20-second intro step.
     */
    public ShowCompositor scheduleWarmup() {
        if (classTimer == null) {
            return this;
        }

        fadeInContainer();
        // Color -1 is opaque white as an ARGB int, and mode 0 labels the step as intro.
        enqueueStep(20, -1, 0);
        introOverlay.schedule(5000L);
        nextExerciseOverlay.schedule(3000L, 0, 0);
        videoOverlay.schedule(0L, 0);
        exerciseOverlay.schedule(5000L, 0, 1);
        comeOnOverlay.schedule(2000L, R.string.get_ready);
        cdOverlay.schedule(5000L, 5, getRedColor(), getGreenColor(), 5, 0, 0, 5, 3);
        return this;
    }

    public void setAllOverlaysVisible(boolean visible) {
        for (PlaylistOverlay overlay : overlays) {
            overlay.onScreenChanged(visible);
        }
    }

    /**
     * The same formatted text goes to the label and the HR overlay, so both show the value with
     * one decimal.
     */
    public void setBpm(float bpm) {
        String bpmText = String.format("%.1f", bpm);
        bpmContainer.setVisibility(View.VISIBLE);
        bpmView.setText("BPM: " + bpmText);
        if (hrOverlay != null) {
            hrOverlay.onHeartRate(bpm, bpmText);
        }
    }


    /**
     * Stops the timer, media and worker chain, then detaches the listed overlays. After this the
     * queue can no longer advance.
     */
    public void release() {
        if (timer != null) {
            timer.release();
            timer = null;
        }
        if (musicPlayer != null) {
            musicPlayer.stop();
        }
        if (videoPlayer != null) {
            videoPlayer.stopPlayback();
        }
        // Quitting the looper and interrupting the thread make finishTask and scheduleNext stop
        // sending further messages.
        if (workerThread != null) {
            workerThread.quit();
            workerThread.interrupt();
            workerThread = null;
        }
        if (compositorHandler != null) {
            // cancelAll also clears the shared mainHandler field, so the main-handler cleanup
            // below only runs if this handler is null.
            compositorHandler.cancelAll();
        }
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
        if (!Empty.isEmpty(overlays)) {
            for (PlaylistOverlay overlay : overlays) {
                overlay.detach();
            }
            overlays = null;
        }
    }

    /**
     * Despite its name, queues a one-second ramp of the music player's volume to vol. It skips the
     * ramp when the player is missing or already at vol.
     */
    private void animateVoiceVolume(final float vol) {
        taskQueue.add(new CompositorTask() {
            private void applyVolume(ValueAnimator animation) {
                if (musicPlayer == null || musicPlayer.player == null) {
                    return;
                }
                float raw = (float) animation.getAnimatedValue();
                // Rounds to tenths, so a raw 0.37 becomes round(3.7) = 4, which gives volume 0.4.
                float volTo = Math.round(10 * raw);
                musicPlayer.player.setVolume(volTo / 10f);
            }

            @Override
            public void doWork() {
                if (musicPlayer == null || musicPlayer.player == null) {
                    return;
                }
                float volFrom = musicPlayer.player.getVolume();
                if (volFrom == vol) {
                    return;
                }
                ValueAnimator v = ValueAnimator.ofFloat(volFrom, vol);
                v.setDuration(1000);
                v.addUpdateListener(animation -> this.applyVolume(animation));
                v.start();

            }
        });
    }

    public void setCurrentOverlay(PlaylistOverlay overlay) {
        this.currentOverlay = overlay;
    }

    /**
     * Drives the task queue on the worker looper. It keeps exactly one current task and advances
     * only through messages, so removing messages stops or pauses the chain.
     */
    private class CompositorHandler extends Handler {
        private LinkedBlockingQueue<CompositorTask> taskSource;
        private CompositorTask currentTask;

        public CompositorHandler(final HandlerThread thread, LinkedBlockingQueue<CompositorTask> taskSource) {
            super(thread.getLooper());
            this.taskSource = taskSource;
        }

        /**
         * Calls onFinished before running, then runs an enabled task on the worker thread or posts
         * a non-enabled one to the main thread.
         */
        private void executeTask() {
            if (currentTask == null) {
                return;
            }
            currentTask.onFinished();
            if (currentTask.enabled) {
                currentTask.run();
            } else if (mainHandler != null) {
                mainHandler.post(currentTask);
            }
        }

        /**
         * Handles message 1 after a main-thread task's time is up: it posts onStarted to the main
         * thread, then immediately requests the next task.
         */
        private void finishTask() {
            if (currentTask == null) {
                return;
            }
            if (!currentTask.enabled && mainHandler != null) {
                mainHandler.post(currentTask::onStarted);
            }
            if (!Thread.currentThread().isInterrupted()) {
                sendEmptyMessage(0);
            }
        }

        private void stopCurrentTask() {
            if (currentTask != null) {
                currentTask.updateElapsed();
            }
        }

        private void pauseCurrentTask() {
            if (currentTask != null) {
                currentTask.startTimer();
            }
        }

        /**
         * Waits for the task's remaining time; a non-enabled task goes through message 1 so its
         * main-thread onStarted is posted first. An interrupted thread stops the chain.
         */
        private void scheduleNext() {
            if (currentTask == null || Thread.currentThread().isInterrupted()) {
                return;
            }
            if (!currentTask.enabled && mainHandler != null) {
                sendEmptyMessageDelayed(1, currentTask.consumeRemaining());
            } else {
                sendEmptyMessageDelayed(0, currentTask.consumeRemaining());
            }
        }

        /**
         * Also nulls the outer mainHandler, so later steps stop posting to the main thread.
         */
        public void cancelAll() {
            removeCallbacksAndMessages(null);
            mainHandler = null;
        }

        /**
         * Each call replaces all pending messages with a single pause or resume message.
         */
        public void setPaused(boolean paused) {
            removeCallbacksAndMessages(null);
            if (paused) {
                sendEmptyMessage(2);
            } else {
                sendEmptyMessage(3);
            }
        }

        // 0: next task, 1: finish main-thread task, 2: pause, 3: resume
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    // poll returns null once the queue is drained; executeTask and scheduleNext
                    // then return and the chain ends.
                    currentTask = taskSource.poll();
                    executeTask();
                    scheduleNext();
                    break;
                }

                case 1: {
                    finishTask();
                    break;
                }

                case 2: {
                    stopCurrentTask();
                    break;
                }

                case 3: {
                    // startTimer restarts the task's clock, and scheduleNext re-arms the advance
                    // with what consumeRemaining reports.
                    pauseCurrentTask();
                    scheduleNext();
                    break;
                }
            }
        }

        public void requestNext() {
            sendEmptyMessage(0);
        }
    }

    /**
     * Queued like any other task, so the fade happens at its place in the sequence rather than
     * when this is called.
     */
    public void fadeInContainer() {
        taskQueue.add(new CompositorTask() {
            @Override
            public void doWork() {
                fadeIn(fadeView, 350);
            }
        });
    }

    /**
     * Passes true to the task constructor. Its work resets the step countdown with the given
     * length, label color and label mode.
     */
    public void enqueueStep(final int duration, final int color, final int mode) {
        taskQueue.add(new CompositorTask(true) {
            @Override
            public void doWork() {
                startCountdown(duration, color, mode);
            }
        });
    }

    /**
     * Lets callers such as overlays append their own task at the current end of the queue.
     */
    public void enqueue(final CompositorTask second) {
        taskQueue.add(second);
    }

    /**
     * Runs scheduleCycle in mode 2, with rounds and round forwarded unchanged.
     */
    public void scheduleRoundBreak(int sec, int rounds, int round) {
        scheduleCycle(sec, rounds, round, 2);
    }

    /**
     * Queues the teardown after everything already scheduled, then calls afterDone if it is not
     * null.
     */
    public void stop(final CompositorCallback afterDone) {
        taskQueue.add(new CompositorTask() {
            @Override
            public void doWork() {
                release();
                if (afterDone != null) {
                    afterDone.onFinished();
                }
            }
        });
    }

    /**
     * Shows exercise video 0 as a preview; it returns this so it can be chained.
     */
    public ShowCompositor resetVideo() {
        videoOverlay.previewVideo(0);
        return this;
    }

    /**
     * Runs scheduleCycle in mode 3, so round is the finished set and round + 1 is previewed.
     */
    public void scheduleRest(int sec, int rounds, int round) {
        scheduleCycle(sec, rounds, round, 3);
    }

    public interface CompositorCallback {
        void onFinished();
    }
}
