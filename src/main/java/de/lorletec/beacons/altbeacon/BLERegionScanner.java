/*
 * Monitors a set of beacon regions through an AltBeacon RegionBootstrap and notifies an
 * APINotifier when the device settles inside one of them. Monitoring runs as a foreground scanning
 * service whose notification has a stop action handled by StopForegroundServiceReceiver. Each
 * state report from the library is passed to a background handler thread after a 2000 ms delay.
 * That handler keeps the last known state per region and acts only on a change to inside. The
 * owner steers the lifecycle with stop, resume and destroy, and these share the regions set, the
 * bootstrap and the handler thread.
 */
package de.lorletec.beacons.altbeacon;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.core.app.NotificationCompat;

import de.lorletec.beacons.APINotifier;
import de.lorletec.beacons.R;
import de.lorletec.common.utils.Empty;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.startup.BootstrapNotifier;
import org.altbeacon.beacon.startup.RegionBootstrap;

public class BLERegionScanner implements BootstrapNotifier {
    private Context context;
    private RegionBootstrap bootstrap;
    private HandlerThread handlerThread;
    private Handler handler;
    /**
     * Own copy of the caller's set; findRegion looks up entries here and stop clears it.
     */
    private HashSet<ZFNRegion> regions;
    private APINotifier apiNotifier;

    public BLERegionScanner(Context context, HashSet<ZFNRegion> regions) {
        this.context = context;
        this.regions = new HashSet<>(regions);
        initHandler();
        // Foreground scanning is set up before the RegionBootstrap binds the BeaconManager, and
        // resume keeps the same order; with no regions the notification step does nothing.
        showForegroundNotification();
        bootstrap = new RegionBootstrap(this, ZFNRegion.toRegionList(this.regions));
        ensureApiNotifier();
    }

    private void ensureNotificationChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager mgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mgr == null) {
            return;
        }
        String channelId = "CHANNEL_PN_BEACONS";
        // An existing channel is left untouched, so repeated calls keep the settings it already
        // has.
        if (mgr.getNotificationChannel(channelId) != null) {
            return;
        }
        NotificationChannel notificationChannel = new NotificationChannel(channelId, context.getString(R.string.beacon_channel_name), NotificationManager.IMPORTANCE_LOW);
        notificationChannel.setSound(null, null);
        notificationChannel.setShowBadge(false);
        mgr.createNotificationChannel(notificationChannel);
    }

    private void initHandler() {
        // Guarded so the constructor, resume and state callbacks can all call it; after destroy
        // nulls the handler, the next call starts a fresh thread.
        if (handler == null) {
            handlerThread = new HandlerThread("ble-region-monitor");
            handlerThread.start();
            handler = new InternalHandler(handlerThread.getLooper());
        }
    }

    private void showForegroundNotification() {
        if (Empty.isEmpty(regions)) {
            return;
        }
        ensureNotificationChannel();
        String msg = context.getString(R.string.beacon_notification_text);

        Intent stopForegroundServiceIntent = new Intent(context, StopForegroundServiceReceiver.class);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE exists only from API 23, hence the version check.
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, stopForegroundServiceIntent, flags);
        Notification notification = new NotificationCompat.Builder(context, "CHANNEL_PN_BEACONS")
                .setContentTitle(context.getString(R.string.beacon_notification_title))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                .setSmallIcon(R.drawable.ic_beacon_notification)
                .addAction(new NotificationCompat.Action(0, context.getString(R.string.beacon_notification_stop), pendingIntent))
                .build();
        // 101 is the notification id used for the scanning service's foreground notification.
        BeaconManager.getInstanceForApplication(context).enableForegroundServiceScanning(notification, 101);
    }

    private void disconnectBeaconManager() {
        BeaconManager.getInstanceForApplication(context).disableForegroundServiceScanning();
    }

    @Override
    public Context getApplicationContext() {
        return context;
    }

    @Override
    public void didEnterRegion(Region region) {
    }

    @Override
    public void didDetermineStateForRegion(int i, Region region) {
        // Recreates the handler thread in case destroy has ended it.
        initHandler();
        ZFNRegion r = ZFNRegion.findRegion(regions, region);
        if (r == null) {
            return;
        }

        //avoid false-positives
        handler.removeMessages(0, r);
        handler.sendMessageDelayed(handler.obtainMessage(0, i, 0, r), 2000);
    }

    @Override
    public void didExitRegion(Region region) {
    }

    public boolean isEmpty() {
        return Empty.isEmpty(regions);
    }

    /**
     * Only adds: regions already known are removed from the argument, which changes the caller's
     * set. The rest are registered with a live bootstrap and recorded, and regions missing from
     * the argument stay monitored.
     */
    public void updateRegions(HashSet<ZFNRegion> regions) {
        if (this.regions == null) {
            this.regions = new HashSet<>(regions);
        } else {
            regions.removeAll(this.regions);
            for (ZFNRegion r : regions) {
                if (bootstrap != null) {
                    bootstrap.addRegion(r);
                }
                this.regions.add(r);
            }
        }
    }

    /**
     * The handler thread keeps running. Because regions is cleared, a later resume restarts
     * scanning only after updateRegions has supplied new regions.
     */
    public void stop() {
        clearApiNotifier();
        if (Empty.isEmpty(regions)) {
            return;
        }
        if (bootstrap != null) {
            for (ZFNRegion r : regions) {
                bootstrap.removeRegion(r);
            }
            // The bootstrap is unbound before foreground scanning is disabled; resume() builds a
            // new one once regions exist again.
            bootstrap.disable();
            bootstrap = null;
        }
        regions.clear();
        disconnectBeaconManager();
    }

    /**
     * Takes a new context because destroy clears it. It builds a bootstrap and foreground
     * notification only when stop has dropped the old bootstrap; otherwise it adds each region to
     * the existing one again.
     */
    public void resume(Context c) {
        context = c;
        initHandler();
        if (Empty.isEmpty(regions)) {
            return;
        }
        if (bootstrap == null) {
            showForegroundNotification();
            bootstrap = new RegionBootstrap(this, ZFNRegion.toRegionList(regions));
        } else {
            for (ZFNRegion r : regions) {
                bootstrap.addRegion(r);
            }
        }
        ensureApiNotifier();
    }

    /**
     * Unlike stop, it keeps regions but ends the handler thread and clears context, so
     * getApplicationContext returns null until resume.
     */
    public void destroy() {
        clearApiNotifier();
        if (bootstrap != null) {
            if (!Empty.isEmpty(regions)) {
                for (ZFNRegion r : regions) {
                    bootstrap.removeRegion(r);
                }
            }
            bootstrap.disable();
            bootstrap = null;
            disconnectBeaconManager();
        }
        context = null;
        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
            handler = null;
        }
    }

    public void ensureApiNotifier() {
        if (apiNotifier == null) {
            apiNotifier = new APINotifier();
        }
    }

    /**
     * While apiNotifier is null the handler still tracks states but sends nothing.
     */
    public void clearApiNotifier() {
        if (apiNotifier != null) {
            apiNotifier = null;
        }
    }

    private class InternalHandler extends Handler {
        /**
         * Last delivered state per region, touched only on the handler thread.
         */
        private Map<Region, Boolean> stateByRegion = new HashMap<>();

        public InternalHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                ZFNRegion region = (ZFNRegion) msg.obj;
                boolean inRegion = msg.arg1 == INSIDE;
                Boolean wasInRegion = stateByRegion.get(region);
                // The first state for a region is only recorded, so being inside already when
                // monitoring starts sends no notification.
                if (wasInRegion == null) {
                    stateByRegion.put(region, inRegion);
                } else {
                    //same state
                    if (wasInRegion == inRegion) {
                        return;
                    }
                    //state changed
                    stateByRegion.put(region, inRegion);
                    // Only a change to inside notifies; leaving a region just updates the map.
                    if (apiNotifier != null && inRegion) {
                        apiNotifier.notifyRegion(context, region);
                    }
                }
            }
        }
    }

}
