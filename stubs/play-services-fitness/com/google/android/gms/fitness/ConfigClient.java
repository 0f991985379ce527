package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for play-services-fitness (not served by Maven Central): the app's Google Fit
 * configuration on the device.
 */
public class ConfigClient {
    private final Context context;

    ConfigClient(Context context, GoogleSignInAccount account) {
        this.context = context;
    }

    /**
     * Disconnects the app from Google Fit: its reads fail from then on.
     */
    public Task<Void> disableFit() {
        LocalFitnessSource.disable(context.getPackageName());
        // Completes at once here; the real task awaits Google Play services.
        return Tasks.forResult(null);
    }
}
