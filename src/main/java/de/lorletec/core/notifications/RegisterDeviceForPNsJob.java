/*
 * Background worker that registers this device for push notifications. doWork injects its own
 * fields first and fails when registration is not allowed; otherwise it asks DevicesAndPNs for a
 * device id for the profile and device UUID and succeeds only when a non-empty id comes back.
 * schedule enqueues the worker through WorkUtils.
 */
package de.lorletec.core.notifications;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import de.lorletec.BuildConfig;
import de.lorletec.api.interfaces.DevicesAndPNs;
import de.lorletec.api.utils.WorkUtils;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.store.Prefs;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.lorletec.utils.DeviceUuidFactory;

import javax.inject.Inject;

public class RegisterDeviceForPNsJob extends Worker {

    @Inject
    DevicesAndPNs devicesAndPNs;
    @Inject
    DeviceUuidFactory deviceUuidFactory;
    @Inject
    Prefs prefs;

    private boolean isRegistrationAllowed() {
        // Registration is allowed for a signed-in user, or in any build where the DEBUG_ALIAS flag
        // is set.
        return prefs.isAuthenticated() || BuildConfig.DEBUG_ALIAS;
    }

    @Override
    public Result doWork() {
        // The injected fields stay null until this runs, so it must come before
        // isRegistrationAllowed reads prefs.
        AndroidInjectionSupport.injectWithContext(this, getApplicationContext());

        if (!isRegistrationAllowed()) {
            // Failure, not retry, so the work is not attempted again until it is scheduled anew.
            return Result.failure();
        }
        String deviceId = devicesAndPNs.getOrCreateDevice(getApplicationContext(), prefs.getProfileId(), deviceUuidFactory.getDeviceUuid(), false);
        // An empty or null device id counts as failure.
        return Empty.isEmpty(deviceId) ? Result.failure() : Result.success();
    }

    public RegisterDeviceForPNsJob(Context context, WorkerParameters params) {
        super(context, params);
    }

    public static void schedule(Context context){
        WorkUtils.enqueue(context, RegisterDeviceForPNsJob.class);
    }
}
