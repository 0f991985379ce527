/*
 * Replaces the job engine once the base service has been created, on Android O and later only;
 * older versions keep the base behaviour.
 */
package androidx.core.app;

import android.os.Build;

/**
 * A JobIntentService whose jobs (Android O and later) run through JobIntentServiceCompatEngineImpl,
 * which survives the SecurityException that dequeueing or completing work can throw once the
 * system has stopped the job.
 */
public abstract class JobIntentServiceCompat extends JobIntentService {

    @Override
    public void onCreate() {
        // super.onCreate() runs first, so the engine assigned below is the one left in place.
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mJobImpl = new JobIntentServiceCompatEngineImpl(this);
        }
    }
}
