/*
 * Drives a 100 ms fixed-rate tick on one background thread and delivers results to a listener on
 * the main thread. Each tick adds 100 ms to a shared elapsed counter and passes it to onTick until
 * the counter exceeds duration. From then on, every tick calls onTimeout(100) instead. Subclasses
 * report through postMessage and postProgress, which queue listener calls on the main looper's
 * Handler.
 */
package de.lorletec.ui.playlists.timer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class TimerBase {

    public interface OnTimerChange {

        void onMessage(String m);

        void onProgress(int m, int n, int o);
    }

    /**
     * The static block sets these formatters to UTC so that a millisecond count formats as an
     * elapsed duration, not as a local clock time.
     */
    static final SimpleDateFormat minSecFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
    static final SimpleDateFormat minSecTenthsFormat = new SimpleDateFormat("mm:ss.", Locale.getDefault());
    static final SimpleDateFormat hourMinSecTenthsFormat = new SimpleDateFormat("HH:mm:ss.", Locale.getDefault());
    private ScheduledThreadPoolExecutor executor;
    private OnTimerChange listener;
    private int duration;
    public boolean paused = false;
    private long elapsedMillis = 0;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs on the executor thread, and the counter does not advance while paused. Past duration,
     * elapsedMillis keeps growing, so onTimeout fires on every later tick.
     */
    private final Runnable tickTask = () -> {
        if (paused) return;

        elapsedMillis += 100;
        if(elapsedMillis > duration) {
            onTimeout(100);
            return;
        }
        onTick(elapsedMillis);
    };

    public TimerBase(Context context, int duration) {
        this.duration = duration;
    }

    static {
        minSecFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        minSecTenthsFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        hourMinSecTenthsFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    protected abstract void onTick(long elapsedMillis);

    abstract void onTimeout(long millisOverdue);

    public void pause() {

        paused = true;
    }

    public void reset() {

        stop();
    }

    void resetElapsed() {

        elapsedMillis = 0;
    }

    public void resume() {

        paused = false;
    }

    public void setListener(OnTimerChange l) {

        listener = l;
    }

    public void start() {

        resetElapsed();
        // stop() always nulls the executor, so a fresh single-thread executor is created below and
        // repeated start calls never stack tick tasks.
        stop();

        if (executor == null || executor.isShutdown())
            executor = new ScheduledThreadPoolExecutor(1);

        executor.scheduleAtFixedRate(tickTask, 100, 100, TimeUnit.MILLISECONDS);
    }

    public void stop() {

        handler.removeCallbacks(null);
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
        paused = false;
        resetElapsed();
    }

    /**
     * setListener must be called before any posted notification runs, because listener is used
     * directly here.
     */
    private void notifyMessage(String m) {

        listener.onMessage(m);
    }

    private void notifyProgress(int durationMillis, int m, int n) {

        listener.onProgress(durationMillis, m, n);
    }

    public void postMessage(String m) {

        handler.post(() -> notifyMessage(m));
    }

    public void postProgress(int durationMillis, int m, int n) {

        handler.post(() -> notifyProgress(durationMillis, m, n));
    }
}
