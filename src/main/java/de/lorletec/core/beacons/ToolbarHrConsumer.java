/*
 * Shows the latest heart rate as the action bar subtitle. Readings are posted to a handler on the
 * main looper, so onHeartRate can be called from any thread. release clears the subtitle and drops
 * the bar and handler.
 */
package de.lorletec.core.beacons;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.ActionBar;

import de.lorletec.common.beacons.HrConsumerInterface;

public class ToolbarHrConsumer implements HrConsumerInterface {
    private ActionBar actionBar;
    private boolean enabled;
    private Handler handler;

    public ToolbarHrConsumer(ActionBar actionBar) {
        this.actionBar = actionBar;
        this.enabled = true;
        this.handler = new Handler(Looper.getMainLooper());
    }

    private void displayHeartRate(float bpm) {
        if (actionBar == null) {
            return;
        }
        // Formats with the default locale and one decimal, so 72.46 shows as "Heart Rate: 72.5
        // BPM".
        actionBar.setSubtitle(String.format("Heart Rate: %.1f BPM", bpm));
    }

    @Override
    public void onHeartRate(float v) {
        if (!this.enabled || this.actionBar == null) {
            return;
        }
        if (this.handler != null) {
            // displayHeartRate checks actionBar again because release may run before the posted
            // task does.
            this.handler.post(() -> displayHeartRate(v));
        }
    }

    @Override
    public void release() {
        enabled = false;
        if (actionBar != null) {
            actionBar.setSubtitle(null);
            actionBar = null;
        }
        handler = null;
    }

    @Override
    public void activate() {
        // After release this only flips the flag; actionBar and handler stay null, so onHeartRate
        // still returns early.
        this.enabled = true;
    }

    @Override
    public int getType() {
        //Heartrate fuer toolbars
        return 3;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }


}
