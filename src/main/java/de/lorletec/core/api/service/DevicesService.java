/*
 * Registers this device with the backend and connects it to push notifications. The public
 * getOrCreateDevice finds or creates the owner's device record and stores its id in Prefs. It then
 * calls subscribeToPNs, which binds the Firebase messaging token to the project's GCM platform and
 * subscribes the device to topics only after that succeeds. The token wait blocks for up to 15
 * seconds. logoffAllDevices logs out every device record found for a UUID and profile.
 */
package de.lorletec.core.api.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.FirebaseMessaging;

import de.lorletec.api.ApiException;
import de.lorletec.api.interfaces.DevicesAndPNs;
import de.lorletec.api.modelnoproguard.BaseIdModel;
import de.lorletec.api.modelnoproguard.SubscribeDeviceToSnsBody;
import de.lorletec.api.modelnoproguard.device.device.Device;
import de.lorletec.common.utils.CrashlyticsUtils;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.ReflectionUtils;
import de.lorletec.core.api.interfaces.DeviceApi;
import de.lorletec.core.store.Prefs;
import de.belrivio.Notifications;

import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Encapsulates all device and push notifications api calls.
 */
public class DevicesService implements DevicesAndPNs {

    private static final boolean DEBUG = false;
    private static final String TAG = "DBG.DevicesService";

    private DeviceApi api;
    private Prefs prefs;

    public DevicesService(DeviceApi api, Prefs prefs) {
        this.api = api;
        this.prefs = prefs;
    }

    /**
     * Compares the fixed sender id with the one in the default FirebaseApp options and, if they
     * differ, writes it into the options object by reflection. subscribeToPlatform calls this
     * before FirebaseMessaging.getToken.
     */
    private void ensureGcmProjectNumberCorrect() {
        String senderId = "117825188766";
        FirebaseOptions options = FirebaseApp.getInstance().getOptions();
        if (senderId.equals(options.getGcmSenderId()))
            return;

        // overwrite the sender id of the Firebase options via reflection
        ReflectionUtils.setFieldValue(FirebaseOptions.class, options, "gcmSenderId", senderId);
    }

    @Override
    public String getOrCreateDevice(Context context, String profileId, String deviceUuid, boolean checkin) {
        // On a check-in where Prefs already reports the GCM device as registered, nothing is
        // requested and null is returned.
        if (checkin && prefs.isGCMDeviceRegistered())
            return null;

        BaseIdModel device = getOrCreateDevice(deviceUuid, profileId);

        if(device == null || Empty.isEmpty(device._id)) {
            return null;
        }

        String deviceId = device._id;
        Notifications.createChannels(context, !checkin);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("API_DEVICE_ID", deviceId);
        // The device id is stored even if the push subscription fails; the subscription time is
        // set to 1 only on success, and apply() writes both values together without blocking.
        boolean ok = subscribeToPNs(deviceId);
        if (ok) {
            editor.putLong("TOPICS_SUBSCRIPTION_TIME", 1);
        }
        editor.apply();

        return deviceId;
    }

    /**
     * Returns the device id stored in the prefs, or registers the device
     * for the stored profile with the given push token.
     */
    @Override
    public String getOrCreateDeviceCheckin(Context context, String token) {
        // A stored device id short-circuits everything, so the token is ignored once an id exists.
        String deviceId = prefs.getString("API_DEVICE_ID", null);
        if (!Empty.isEmpty(deviceId)) {
            return deviceId;
        }
        if (Empty.isEmpty(token)) {
            return null;
        }
        String profileId = prefs.getString("PROFILE_ID", null);
        if (Empty.isEmpty(profileId)) {
            return null;
        }
        // Passes false for checkin so the isGCMDeviceRegistered shortcut is skipped; an empty
        // result becomes null, so the method returns either a non-empty id or null.
        deviceId = getOrCreateDevice(context, token, profileId, false);
        if (Empty.isEmpty(deviceId)) {
            return null;
        }
        return deviceId;
    }

    private List<BaseIdModel> getDevices(String deviceUuid, String profileId) {
        // An empty profile id is sent as the literal "$null" so the owner query still carries a
        // value.
        if (Empty.isEmpty(profileId))
            profileId = "$null";

        return api.getForOwner(deviceUuid, profileId).data;
    }

    private BaseIdModel getOrCreateDevice(String deviceUuid, String profileId) {
        try {
            List<BaseIdModel> devices = getDevices(deviceUuid, profileId);
            if (Empty.isEmptyList(devices)) {
                // With no device for this owner, a new one is created for the project and
                // returned; otherwise the first match is reused and any others are ignored.
                Device device = Device.createDevice(deviceUuid, "2.22.32.0");
                return api.create(device, "prj::150e3fb0-b752-46f1-bd76-86908a429027").data;
            } else {
                return devices.get(0);
            }
        } catch (Exception ex) {
            // Any failure in lookup or creation is logged and returned as null.
            Timber.e(ex);
        }
        return null;
    }

    private void subscribeToTopics(String deviceId) {
        try {
            // Only ApiException is caught and the outcome is not reported, so subscribeToPNs
            // returns true even if this call fails.
            api.subscribeDeviceToSns(new SubscribeDeviceToSnsBody(), deviceId);
        } catch (ApiException e) {
            Timber.e(e);
        }
    }

    @Override
    public boolean subscribeToPNs(String deviceId) {
        if (Empty.isEmpty(deviceId))
            return false;
        if (subscribeToPlatform(deviceId)) {
            subscribeToTopics(deviceId);
            return true;
        }
        return false;
    }

    public boolean subscribeToPlatform(String deviceId) {
        try {

            // With no GCM platform for the project, no token is requested and false is returned.
            List<BaseIdModel> platforms = api.get(DeviceApi.PlatformType.GCM, "prj::150e3fb0-b752-46f1-bd76-86908a429027").data;
            if (Empty.isEmptyList(platforms)) {
                return false;
            }
            ensureGcmProjectNumberCorrect();

            FirebaseMessaging fm = FirebaseMessaging.getInstance();
            Task<String> task = fm.getToken();

            // Blocks for up to 15 seconds; a timeout or token failure throws and ends in the catch
            // below with false.
            String token = Tasks.await(task, 15L, TimeUnit.SECONDS);

            if (!Empty.isEmpty(token)) {
                String platformId = platforms.get(0)._id;
                api.subscribeToPlatform(platformId, deviceId, new DeviceApi.PostPlatformSubscriptionBody(token));
                return true;
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return false;
    }

    @Override
    public List<BaseIdModel> logoffAllDevices(String deviceUuid, String profileId) {
        try {
            List<BaseIdModel> devices = getDevices(deviceUuid, profileId);
            if (!Empty.isEmptyList(devices)) {
                for (BaseIdModel device : devices) {
                    // Devices are logged out one by one; if one logout throws, the rest are
                    // skipped and null is returned instead of the list.
                    api.deviceLogout(device._id);
                }
            }
            return devices;
        } catch (Exception e) {
            CrashlyticsUtils.logException(e);
            e.printStackTrace();
            return null;
        }
    }
}
