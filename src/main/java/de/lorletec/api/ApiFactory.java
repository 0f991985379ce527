/*
 * Packs the arguments of each check-in, check-out and coupon call into WorkManager input Data and
 * enqueues a one-time request for the matching worker. The key strings are the only link between a
 * value and the worker's input, so a key must match what that worker reads. Nothing here waits for
 * the work or returns its id.
 */
package de.lorletec.api;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import de.lorletec.api.job.ActivateCouponQrWorkerJob;
import de.lorletec.api.job.PoiCheckoutWorkerJob;
import de.lorletec.api.job.SendBeaconDataWorkerJob;
import de.lorletec.api.job.SolariumQrWorkerJob;

/**
 * Queues the check-in and check-out calls as background work (api/job), so they run even when
 * the screen that started them is gone.
 */
public class ApiFactory {

    /**
     * Checks in at a beacon venue; the worker then shows the beacon notification with the message
     * and the shop/workout click options.
     */
    public static void enqueueCheckinBeacon(Context context, String venueUuid, String message, boolean openShopOnClick,
                                            boolean openWorkoutOnClick, String lang) {
        // Both click options ride along as plain booleans: EXTRA_NOTIF_ARG1 is the shop option and
        // EXTRA_NOTIF_ARG2 the workout option, so their order matters.
        enqueue(context, SendBeaconDataWorkerJob.class, new Data.Builder()
                .putString("EXTRA_VENUE_UUID", venueUuid)
                .putString("EXTRA_XLANG", lang)
                .putString("EXTRA_NOTIF_SUBJECT", message)
                .putBoolean("EXTRA_NOTIF_ARG1", openShopOnClick)
                .putBoolean("EXTRA_NOTIF_ARG2", openWorkoutOnClick)
                .build());
    }

    /**
     * Checks in at a POI from its QR code; with a kiosk id the app device id is needed as well.
     */
    public static void enqueueCheckinQr(Context context, String lang, String hwDeviceId, String appDeviceId, String poiId,
                                        String kioskId) {
        // This goes to the same worker as the beacon check-in, but with the QR key set and without
        // the venue and notification keys.
        enqueue(context, SendBeaconDataWorkerJob.class, new Data.Builder()
                .putString("EXTRA_XLANG", lang)
                .putString("EXTRA_HW_DEVICE_ID", hwDeviceId)
                .putString("EXTRA_APP_DEVICE_ID", appDeviceId)
                .putString("EXTRA_POI_ID", poiId)
                .putString("EXTRA_KIOSK_ID", kioskId)
                .build());
    }

    public static void enqueueSolariumQr(Context context, String facility, String id, String projectId) {
        // Here EXTRA_ID is the solarium id; the same key holds a coupon id or a POI id in the
        // other requests, each read by its own worker.
        enqueue(context, SolariumQrWorkerJob.class, new Data.Builder()
                .putString("EXTRA_FACILITY", facility)
                .putString("EXTRA_ID", id)
                .putString("EXTRA_PROJECT", projectId)
                .build());
    }

    /**
     * Activates the coupon of a scanned coupon QR code.
     */
    public static void enqueueActivateCouponQr(Context context, String couponId) {
        enqueue(context, ActivateCouponQrWorkerJob.class, new Data.Builder()
                .putString("EXTRA_ID", couponId)
                .build());
    }

    /**
     * checkout true leaves the POI, false confirms the user is still there.
     */
    public static void enqueuePoiCheckout(Context context, boolean checkout, String id) {
        enqueue(context, PoiCheckoutWorkerJob.class, new Data.Builder()
                .putString("EXTRA_ID", id)
                .putBoolean("EXTRA_ACTION", checkout)
                .build());
    }

    /**
     * Requests are built without constraints or a unique name, so each call queues a separate run,
     * and WorkManager may start it without a network, unlike WorkUtils.enqueue.
     */
    private static void enqueue(Context context, Class<? extends ListenableWorker> worker, Data data) {
        WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(worker).setInputData(data).build());
    }
}
