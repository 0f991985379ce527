/*
 * Holds at most one check-in receiver. register creates and registers it only when none is held,
 * and unregister releases it, so onStart and onResume can both call register without registering
 * twice.
 */
package de.lorletec.common.checkin;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

/**
 * Registers a {@link CheckinStateChangedReceiver} on an activity for check-in broadcasts.
 * {@link #unregister(FragmentActivity)} removes it again.
 */
public class CheckinResult {

    /**
     * Non-null while a receiver is registered. It is reset to null on unregister so that a later
     * register creates a new receiver.
     */
    private CheckinStateChangedReceiver receiver;

    public void onResume(FragmentActivity activity) {
        register(activity);
    }

    public void onStart(FragmentActivity activity) {
        register(activity);
    }

    public void unregister(FragmentActivity activity) {
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public void register(FragmentActivity activity) {
        if (receiver == null) {
            receiver = new CheckinStateChangedReceiver(activity);
            // From API 33 the receiver is registered as not exported, so only broadcasts from this
            // app and the system reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.registerReceiver(receiver, buildIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
            } else {
                activity.registerReceiver(receiver, buildIntentFilter());
            }
        }
    }

    /**
     * Lists the eight actions that the receiver's switch handles; a broadcast with any other
     * action does not reach onReceive.
     */
    public IntentFilter buildIntentFilter() {
        IntentFilter infoIntentFilter = new IntentFilter();
        infoIntentFilter.addAction("de.lorletec.ACTION_CHECKIN_ERROR");
        infoIntentFilter.addAction("de.lorletec.ACTION_CHECKIN_SUCCESS_IN");
        infoIntentFilter.addAction("de.lorletec.ACTION_CHECKIN_SUCCESS_OUT");
        infoIntentFilter.addAction("de.lorletec.ACTION_CHECKIN_DEVICE_NOT_APPROVED");
        infoIntentFilter.addAction("de.lorletec.ACTION_CHECKIN_START");
        infoIntentFilter.addAction("de.lorletec.ACTION_CHECKIN_NO_ACCESS");
        infoIntentFilter.addAction("de.lorletec.ACTION_CHECKIN_ACTION_REQ");
        infoIntentFilter.addAction("de.lorletec.ACTION_CHECKIN_SUCCESS_GENERAL");
        return infoIntentFilter;
    }
}
