package de.lorletec.core.image;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.birbit.android.jobqueue.JobManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dagger.Lazy;

import de.lorletec.FlavorManager;
import de.lorletec.api.ApiFactory;
import de.lorletec.api.model.qr.PoiCheckin;
import de.lorletec.api.model.qr.RichError;
import de.lorletec.api.model.qr.Workout;
import de.lorletec.api.modelnoproguard.Coupon;
import de.lorletec.api.modelnoproguard.Exercise;
import de.lorletec.api.modelnoproguard.profile.Bodycheck;
import de.lorletec.api.modelnoproguard.qr.Qr;
import de.lorletec.common.checkin.VisionResultDialogFragment;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.Language;
import de.lorletec.core.api.gson.DefaultGson;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.auth.HomeLoginQrJob;
import de.lorletec.core.jobs.exercises.GetExerciseJob;
import de.lorletec.core.jobs.news.GetNewsByIdJob;
import de.lorletec.core.jobs.news.event.OnGetNewsByIdEvent;
import de.lorletec.core.jobs.profile.BodycheckJob;
import de.lorletec.core.model.news.News;
import de.lorletec.core.store.Prefs;
import de.lorletec.interfaces.BarcodeScanResults;
import de.lorletec.ui.webview.WebViewActivity;
import de.lorletec.utils.DeviceUuidFactory;
import de.lorletec.utils.WebUtils;
import de.sportcenter.R;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles the result of vision activity
 */
public class VisionManager {

    /**
     * Cleared by detach(); every callback checks it for null before showing anything, so results
     * arriving after detach are dropped.
     */
    private AppCompatActivity activity;
    /**
     * At most one bus listener at a time; starting a new job unregisters the previous one, so only
     * the latest scan's result is handled.
     */
    private Object subscriber;
    /**
     * Fixed for the lifetime of this manager, so every job started here shares it and events
     * carrying another id are ignored.
     */
    private String requestId;
    private String authToken;

    public VisionManager(AppCompatActivity act) {
        requestId = UUID.randomUUID().toString();
        activity = act;
    }

    /**
     * Registers a one-shot listener for the bodycheck result, then queues the job; registering
     * first means a fast result cannot be missed.
     */
    private void startBodycheckJob(JobManager jobManager, float[] measures, final EventBus bus) {
        if (jobManager == null || bus == null) {
            return;
        }
        unregisterSubscriber(bus);
        subscriber = new Object() {
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onBodycheckJobEvent(BodycheckJob.OnBodycheckJobEvent event) {
                // check if this event is meant for this activity
                if(!Compare.equalsOrBothEmpty(requestId, event.eventId)) return;

                // Unregister before any early return so the listener fires once even when the
                // activity is gone or the result is an error.
                unregisterSubscriber(bus);

                if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
                // any errors?
                RichError error = event.richError;
                // A facility-specific error gets its own dialog and skips the generic error
                // handling below.
                if (error != null && !Empty.isEmpty(error.facility)) {
                    String title = activity.getString(R.string.bodyscan);
                    VisionResultDialogFragment.showDialog(activity, title, error.facility, error.poi, 3);
                    return;
                }

                if (event.processError(activity)) return;

                // show the first result
                if(event.data != null) {
                    // Only the first entry is shown, matching the job's limit of 1; an empty list
                    // here would throw.
                    VisionResultDialogFragment.showParcelableDialog(activity, event.data.get(0), 1);
                }
            }
        };
        bus.register(subscriber);

        jobManager.addJobInBackground(BodycheckJob.params(requestId).setAction(1).setValues(measures).setLimit(1).createJob());
    }

    /**
     *
     * @param urlName for method getExerciseUrlEa and getExerciseUrlEl
     * @param workoutRefId ref id of workout
     */
    private void startExerciseJob(JobManager jobManager, final String urlName, String workoutRefId, final String projectId, final EventBus bus) {
        // An empty workout id means nothing to look up, so no listener is registered and no job is
        // queued.
        if (Empty.isEmpty(workoutRefId) || jobManager == null || bus == null) {
            return;
        }

        unregisterSubscriber(bus);
        // unregisterSubscriber only clears the field when the old listener was still registered,
        // so a leftover unregistered listener is reused here instead of replaced.
        if (subscriber == null) {
            subscriber = new Object() {
                @Subscribe(threadMode = ThreadMode.MAIN)
                public void onGetNewsByIdEvent(GetExerciseJob.OnGetExerciseEvent event) {
                    // Also drops events whose request id is not ours, before unregistering, so a
                    // foreign event leaves this listener waiting.
                    if(event.handleErrorFor(activity, requestId)) {
                        return;
                    }

                    unregisterSubscriber(bus);
                    if (activity == null) {
                        return;
                    }
                    if (event.data != null) {
                        Exercise exercise = event.data;
                        String categoryRefId = exercise.getCategoryRefId();
                        // An empty category ref id is turned into null before building the URL.
                        if (Empty.isEmpty(categoryRefId)) {
                            // pass null instead of an empty category ref id
                            categoryRefId = null;
                        }
                        // Any urlName other than the library one, including "ea-online-workout",
                        // opens the EL exercise URL.
                        if ("ea-exercise-library".equals(urlName)) {
                            String url = WebUtils.getExerciseUrlEa(categoryRefId, projectId, exercise.id, authToken);
                            WebViewActivity.startWebView(activity, activity.getString(R.string.exercises), url, null);
                        } else {
                            String url = WebUtils.getExerciseUrlEl(categoryRefId, projectId, exercise.id, authToken);
                            WebViewActivity.startWebView(activity, activity.getString(R.string.exercises), url, null);
                        }
                    }

                }
            };
        }
        // Guards against registering the reused listener twice, which EventBus rejects.
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }

        jobManager.addJobInBackground(GetExerciseJob.newParams(requestId).setKind(workoutRefId).setSortField("category.refId").setFilter("category").markWanted().setActiveValue(true).createJob());
    }

    /**
     * Starts a job to get news and opens its online training page
     *
     * @param qrId ref id
     * @param jobManager job manager
     * @param bus event bus
     */
    private void startNewsJob(final String qrId, final JobManager jobManager, final EventBus bus) {
        // An empty qr id means nothing to look up, so no listener is registered and no job is
        // queued.
        if (Empty.isEmpty(qrId) || jobManager == null || bus == null) {
            return;
        }

        unregisterSubscriber(bus);
        if (subscriber == null) {
            subscriber = new Object() {
                @Subscribe(threadMode = ThreadMode.MAIN)
                public void onGetNewsByIdEvent(OnGetNewsByIdEvent event) {
                    if(event.handleErrorFor(activity, requestId)) {
                        return;
                    }

                    unregisterSubscriber(bus);
                    if (activity == null) {
                        return;
                    }
                    if (event.data != null) {
                        News n = event.data;
                        // Without both the news ref id and the category ref id no URL can be
                        // built, so the result is silently dropped.
                        if(Empty.isEmpty(n.refId)) {
                            return;
                        }
                        // build the link from the category and news ref ids
                        String categoryRefId = n.getCategoryRefId();
                        if (Empty.isEmpty(categoryRefId)) {
                            return;
                        }
                        String url = WebUtils.getOnlineTrainingUrl(categoryRefId, n.refId, authToken);
                        WebViewActivity.startWebView(activity, activity.getString(R.string.exercises), url, null);
                    }
                }
            };
        }
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }

        jobManager.addJobInBackground(GetNewsByIdJob.newParams(requestId).setKind(qrId).setSortField("refId,category.refId").setFilter("category").markWanted().setActiveValue(true).createJob());
    }

    /**
     *
     * @param code qr code
     * @param gson gson to parse json
     * @param settings settings
     * @return true if qr code was a valid access qr code
     */
    private boolean handleAccessQr(String code, Gson gson, Settings settings) {
        // Cheap substring check first so only likely access codes are parsed as JSON.
        if(code.contains("solarium_access") || code.contains("facility_access")) {
            // check if it is a valid access qr code and get facility and id from that
            try {
                Qr qr = gson.fromJson(code, Qr.class);
                // A parsed but invalid access code returns false without a toast, letting the
                // caller try the other formats.
                if (qr.isValidAccess()) {
                    // looks like it is a valid access qr
                    ApiFactory.enqueueSolariumQr(activity, qr.facility, qr.id, settings.getUserProfile().getProjectIdOrDefault());
                    return true;
                }
            } catch (Throwable e) {
                // apparently not valid json
                showInvalidQrToast();
            }
        }
        return false;
    }

    /**
     *
     * @param code qr code
     * @param gson gson to parse json
     * @param jobManager job manager to add job for logging in
     * @param bus event bus
     * @return true if qr code was a valid login qr code
     */
    private boolean handleQrLogin(String code, Gson gson, JobManager jobManager, final EventBus bus) {
        // Cheap substring check first so only likely login codes are parsed as JSON.
        if(code.contains("qr-login")) {
            // check if it is a valid login qr code and get login token
            try {
                Qr qr = gson.fromJson(code, Qr.class);
                if (qr.isQrLogin()) {
                    // looks like it is a valid qr login token
                    unregisterSubscriber(bus);
                    subscriber = new Object() {
                        @Subscribe(threadMode = ThreadMode.MAIN)
                        public void event(HomeLoginQrJob.HomeLoginQrEvent event) {
                            // check if this event is meant for this activity
                            if(!Compare.equalsOrBothEmpty(requestId, event.eventId)) return;

                            unregisterSubscriber(bus);

                            if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;

                            if (event.processError(activity)) return;

                            Toast.makeText(activity, R.string.qr_login_succes, Toast.LENGTH_LONG).show();
                        }
                    };
                    bus.register(subscriber);

                    // The token from the QR is sent with our request id so the reply can be
                    // matched to this listener.
                    jobManager.addJobInBackground(new HomeLoginQrJob(qr.token, requestId));

                    return true;
                }
            } catch (Throwable e) {
                // apparently not valid json
                showInvalidQrToast();
            }
        }
        return false;
    }

    /**
     *
     * @param requestCode Activity code
     * @param resultCode RESULT_OK if vision returned a result
     * @param data intent with the result
     * @param gson used for creating objects from json
     * @param deviceUuidFactory Lazy<DeviceUuidFactory> for getting the uid
     */
    public void handleScanResult(int requestCode, int resultCode, Intent data, Gson gson, Settings settings,
                                 Language lang, Lazy<DeviceUuidFactory> deviceUuidFactory, WebUtils webUtils, Prefs prefs, JobManager jobManager, final EventBus bus, BarcodeScanResults barcodeScanResults) {

        // only successful results of request code 239 are handled
        if (activity == null || requestCode != 239 || resultCode != Activity.RESULT_OK || data == null) {
            // Any other request code, a cancelled scan or a missing intent is ignored with no
            // feedback.
            return;
        }

        final String result = data.getStringExtra("VISION_RESULT_CODE");
        // isQr is true if it was a qr code, defaults to true
        final boolean isQr = data.getBooleanExtra("VISION_RESULT_IS_QR", true);
        if (Empty.isEmpty(result)) {
            showInvalidQrToast();
            return;
        }

        // Barcodes bypass all JSON handling and go to the callback unchanged; with no callback
        // they are dropped.
        if(!isQr) {
            // it was a barcode
            if(barcodeScanResults != null) {
                barcodeScanResults.onBarcodeScanned(result, isQr);
            }
            return;
        }

        // should be JSON
        try {
            // Order matters: "ea-online-workout" also contains "online-workout", so it must be
            // tested first.
            if (result.contains("ea-online-workout")) {
                Workout w = DefaultGson.fromJson(gson, result, Workout.class);
                if (w != null && w.isValid()) {
                    // The token is stored before the job starts because the listener reads it
                    // later to build the URL.
                    authToken = prefs.getAuthToken();
                    startExerciseJob(jobManager, "ea-online-workout", w.id, settings.getProjectData().id, bus);
                    return;
                }
            } else if (result.contains("online-workout")){
                Workout w = DefaultGson.fromJson(gson, result, Workout.class);
                if (w != null && w.isValid()) {
                    authToken = prefs.getAuthToken();
                    startNewsJob(w.id, jobManager, bus);
                    return;
                }
            }else if (result.contains("ea-exercise-library")) {
                Workout w = DefaultGson.fromJson(gson, result, Workout.class);
                if (w != null && w.isValid()) {
                    authToken = prefs.getAuthToken();
                    startExerciseJob(jobManager, "ea-exercise-library", w.id, settings.getProjectData().id, bus);
                    return;
                }
            } else if (result.contains("shop-cart-redirect")) {
                Qr qr = DefaultGson.fromJson(gson, result, Qr.class);
                if (qr != null && qr.isShopCartRedirect()) {
                    // looks like we need to open a special url
                    Bundle b = new Bundle();
                    // These extras give the web view its order-success path and shop domain.
                    b.putString("EXTRA_CANT_GOBACK_URL", "/order/success");
                    b.putString("EXTRA_CANT_GOBACK_DOMAIN", "https://www.shop.example");
                    WebViewActivity.startWebView(activity, activity.getString(R.string.shop_cart), webUtils.getCourseContent(qr.id), b);
                    return;
                }

            } else {
                // check if it is a valid access qr code
                if(handleAccessQr(result, gson, settings)) {
                    return;
                }

                // check if it is a qr login
                if(handleQrLogin(result, gson, jobManager, bus)) {
                    return;
                }

                // a coupon QR code activates the coupon
                if (result.contains(Coupon.couponIdKey)) {
                    JsonObject coupon = DefaultGson.fromJson(gson, result, JsonObject.class);
                    JsonElement couponId = coupon == null ? null : coupon.get(Coupon.couponIdKey.toString());
                    if (couponId != null && couponId.isJsonPrimitive() && !Empty.isEmpty(couponId.getAsString())) {
                        ApiFactory.enqueueActivateCouponQr(activity, couponId.getAsString());
                        return;
                    }
                }

                // A POI code with QR check-in disabled falls through to the invalid toast rather
                // than being tried as a body scan.
                if (result.contains("poi_id")) {
                    if (settings.getProjectData().enableQRCodeCheckIn) {
                        // user scanned a POI check-in QR code
                        PoiCheckin poiCheckin = DefaultGson.fromJson(gson, result, PoiCheckin.class);
                        if (poiCheckin == null || Empty.isEmpty(poiCheckin.poi_id)) {
                            showInvalidQrToast();
                            return;
                        }

                        // we have a good qr code, checking in
                        activity.sendBroadcast(new Intent("de.lorletec.ACTION_CHECKIN_START"));
                        DeviceUuidFactory duf = deviceUuidFactory.get();
                        ApiFactory.enqueueCheckinQr(activity, lang.getLanguage(), duf.getUuid(), prefs.getApiDeviceId(), poiCheckin.poi_id,
                                poiCheckin.device_id);
                        return;
                    }
                } else if (settings.getProjectData().enableBodycheck) {
                    // check if that was a body scan
                    float[] measures = Bodycheck.parseFloatArray(gson, result);
                    // Only a non-empty measurement array starts a bodycheck; otherwise the code is
                    // reported as invalid.
                    if (!Empty.isEmptyArray(measures)) {
                        startBodycheckJob(jobManager, measures, bus);
                        return;
                    }
                }
            }
        } catch (Throwable ignore) { }
        // if we get here that means that the qr code is not able to be interpreted by the app.
        showInvalidQrToast();
    }

    /**
     * Call when the activity goes away so pending callbacks skip the UI and the listener is
     * released.
     */
    public void detach(EventBus bus) {
        activity = null;
        unregisterSubscriber(bus);
    }

    private void unregisterSubscriber(EventBus bus) {
        if (bus == null || subscriber == null) {
            return;
        }
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
            // The field is cleared only when the listener was registered; an unregistered leftover
            // keeps its reference.
            subscriber = null;
        }
    }

    private void showInvalidQrToast() {
        // Uses the activity as context, so this must not run after detach() set it to null.
        Toast.makeText(activity, "Invalid QR code", Toast.LENGTH_LONG).show();
    }

    public void openFlavorHome() {
        FlavorManager.openVision(activity, 1);
    }

    public void openFlavorSettings() {
        FlavorManager.openVision(activity, 3);
    }

    public void openFlavorWithCode(int code) {
        FlavorManager.openVisionForResult(activity, 3, code);
    }
}
