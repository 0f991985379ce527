/*
 * Wraps a single-thread scheduled executor so that one task, either one-shot or fixed-rate, can be
 * paused and resumed. pause stores the time left until the next run in delay and cancels the
 * future; resume reschedules the stored task with that delay and the stored period, then clears
 * delay, which isPaused reads. The schedule methods use the executor directly, so they need to run
 * before release or shutdown clear it; after that, resume does nothing.
 */
package de.lorletec.common.utils;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A timer based on ScheduledThreadPoolExecutor that can be paused
 */
public class PausableTimer {
    private ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
    private ScheduledFuture<?> future;
    private Runnable task;
    private long delay;
    /**
     * A period of 0 marks a one-shot task, so resume reschedules it only once.
     */
    private int period;

    public void cancel() {
        if (future != null) {
            future.cancel(false);
        }
    }

    public void pause() {
        if (future == null) {
            delay = 0;
        } else {
            // This is the time left until the next run, in milliseconds; cancel(false) lets a run
            // already in progress finish. If a run is already due, the value is 0 or less and
            // isPaused reports false.
            delay = future.getDelay(TimeUnit.MILLISECONDS);
            future.cancel(false);
        }
    }

    public void release() {
        if (future != null) {
            future.cancel(true /*mayInterruptIfRunning*/);
            future = null;
        }
        if (executor != null) {
            if (executor.getQueue() != null) {
                executor.getQueue().clear();
            }
            executor.shutdownNow();
            executor = null;
        }
        task = null;
    }

    public void resume() {
        if (executor != null && task != null) {
            if (period > 0) {
                future = executor.scheduleAtFixedRate(task, delay, period, TimeUnit.MILLISECONDS);
            } else {
                future = executor.schedule(task, delay, TimeUnit.MILLISECONDS);
            }
            delay = 0;
        }
    }

    public void schedule(Runnable runnable, int delay, TimeUnit timeUnit) {
        task = runnable;
        period = 0;
        future = executor.schedule(task, delay, timeUnit);
    }

    public void scheduleRepeating(Runnable runnable, int period) {
        this.task = runnable;
        this.period = period;
        future = executor.scheduleAtFixedRate(task, 0, period, TimeUnit.MILLISECONDS);
    }

    public void scheduleRepeatingWithDelay(Runnable runnable, int delay, int period) {
        this.task = runnable;
        this.period = period;
        future = executor.scheduleAtFixedRate(task, delay, period, TimeUnit.MILLISECONDS);
    }

    public void shutdown() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    public boolean isPaused() {
        return delay > 0;
    }
}
