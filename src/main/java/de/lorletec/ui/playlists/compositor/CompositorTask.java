package de.lorletec.ui.playlists.compositor;

public class CompositorTask implements Runnable {

    public boolean enabled;
    /**
     * Remaining time budget in milliseconds.
     */
    public long remainingMillis;
    /**
     * General purpose values.
     */
    public int[] values;
    /**
     * use {@link #updateElapsed()} and {@link #startTimer()}
     */
    private long elapsedMillis;

    private long startNanos;

    public CompositorTask(final boolean enabled) {
        this.enabled = enabled;
    }

    public CompositorTask(final long remainingMillis, final int... values) {
        this.remainingMillis = remainingMillis;
        this.values = values;
    }

    public CompositorTask() {
    }

    /**
     * Subtracts the last measured elapsed time each call, so calling twice without updateElapsed
     * subtracts the same amount again. The stored budget can go negative, but the returned value
     * is clamped to 0.
     */
    public long consumeRemaining() {
        remainingMillis -= elapsedMillis;
        if (remainingMillis < 0) {
            return 0;
        }
        return remainingMillis;
    }

    public void onStarted() {
        // hook for subclasses
    }

    public void doWork() {
        // hook for subclasses, called from run()
    }

    public void onFinished() {
        // hook for subclasses
    }

    @Override
    public final void run() {
        // The timer restarts on every run, so elapsed time counts from the start of doWork, not
        // from construction.
        startNanos = System.nanoTime();
        doWork();
    }

    /**
     * Call anywhere inside {@link #doWork()} to update internal meter
     * which can be used for remaining by calling {@link #consumeRemaining()}.
     */
    public void updateElapsed() {
        // Nanoseconds to milliseconds, truncated; for example, 2,499,999 ns gives 2 ms.
        elapsedMillis = (System.nanoTime() - startNanos) / 1000000;
    }

    /**
     * Resets the timer.
     */
    public void startTimer() {
        startNanos = System.nanoTime();
    }
}
