/*
 * Runs an interval workout as a state machine over phase, group and repeat counters. Each
 * onTimeout call from the base timer advances it by 100 ms. During the lead-in period before
 * duration passes, onTick reports phase 3. Work and rest then alternate for repeatCount repeats in
 * each of groupCount groups, with an optional rest between groups, and the timer stops after the
 * last rest. Phase changes go out through postProgress(phase, group, repeat) and the remaining
 * time through postMessage.
 */
package de.lorletec.ui.playlists.timer;

import android.content.Context;

import java.util.Calendar;

public class TimerIntervalGroupPlaylist extends TimerBase {

    private int groupCount, repeatCount;
    private int workMillis, restMillis, groupRestMillis;
    private int workRemainingMillis, restRemainingMillis, groupRestRemainingMillis;
    private int groupIndex, repeatIndex;
    private int phase = 3;//0 -- work, 1 -- rest, 2 -- group rest, 3 -- not started

    public TimerIntervalGroupPlaylist(Context context, int groupCount, int repeatCount, int workSeconds, int restSeconds, int durationSeconds, int groupRestSeconds) {

        super(context, durationSeconds);
        this.groupCount = groupCount;
        this.repeatCount = repeatCount;
        workMillis = workSeconds * 1000;
        restMillis = restSeconds * 1000;
        groupRestMillis = groupRestSeconds * 1000;
    }

    /**
     * Appends two digits from the millisecond remainder to mm:ss, so 61250 ms gives "01:01" plus
     * ":25". The pattern has no hour field, so minutes wrap for a duration of an hour or more.
     */
    private String formatTime(long durationMillis) {

        int tenths = (int) ((durationMillis % 1000) / 10);
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(durationMillis);
        return minSecFormat.format(cal.getTime()) + String.format(":%02d", tenths);
    }

    private void startWork() {

        phase = 0;// work
        workRemainingMillis = workMillis;
        postProgress(0, groupIndex, repeatIndex);
        postMessage(formatTime(workRemainingMillis));
    }

    @Override
    void onTimeout(long millisOverdue) {

        // Each call subtracts millisOverdue (100 from the base tick) from the current phase's
        // remaining time, so with workSeconds 2, work ends on the twentieth call.
        switch (phase) {
            case 3: // initial start
                startWork();
                break;
            case 0:// work
                workRemainingMillis -= millisOverdue;
                if (workRemainingMillis <= 0) {
                    phase = 1;// rest
                    restRemainingMillis = restMillis;
                    postProgress(1, groupIndex, repeatIndex);
                    postMessage(formatTime(restRemainingMillis));
                }
                else
                    postMessage(formatTime(workRemainingMillis));
                break;
            case 1:// rest
                restRemainingMillis -= millisOverdue;
                if (restRemainingMillis <= 0) {
                    // Indices are 1-based. With repeatCount 3 and groupCount 2, repeats 1 to 3 run
                    // in group 1 and then in group 2, and the timer stops when group 3 would
                    // begin.
                    repeatIndex++;
                    if (repeatIndex > repeatCount) {// on to next group
                        repeatIndex = 1;
                        groupIndex++;
                        if (groupIndex > groupCount) {// stop
                            stop();
                            break;
                        }
                        if (groupRestMillis > 0) {// rest between groups
                            groupRestRemainingMillis = groupRestMillis;
                            phase = 2;// group rest
                            // Entering group rest posts only progress; the countdown message comes
                            // on the next call.
                            postProgress(2, groupIndex, 1);
                            break;
                        }
                        // otherwise, get going with the next work phase
                    }
                    startWork();
                }
                else
                    postMessage(formatTime(restRemainingMillis));
                break;
            case 2:// group rest
                groupRestRemainingMillis -= millisOverdue;
                if (groupRestRemainingMillis <= 0)
                    startWork();
                else
                    postMessage(formatTime(groupRestRemainingMillis));
                break;
        }
    }

    @Override
    public void reset() {

        super.reset();

        // super.reset() runs stop(), whose resetElapsed set the indices to 1, and they are zeroed
        // here. Phase 3 makes the next timeout start work, and only reset restores it.
        phase = 3;// not started
        groupIndex = repeatIndex = 0;
        workRemainingMillis = restRemainingMillis = groupRestRemainingMillis = 0;
        postMessage(formatTime(0));
    }

    @Override
    void resetElapsed() {

        super.resetElapsed();

        // Both start() and stop() call this, so every start begins at group 1, repeat 1.
        groupIndex = repeatIndex = 1;
        restRemainingMillis = restMillis;
        postProgress(3, 1, 1);
    }

    @Override
    protected void onTick(long elapsedMillis) {

        postProgress(3, groupIndex, repeatIndex);
    }
}
