/*
 * Starts activities for a result from either an activity or a fragment through the Activity Result
 * API. launchForResult finds the registry owner: the caller itself, or a fragment's host activity.
 * It registers a StartActivityForResult contract under a key built from the caller's simple class
 * name and the request code, then launches at once. launchForResultData wraps a plain callback so
 * that it sees only OK results that carry data.
 */
package de.lorletec.common.core;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

public class ActivityRequestCodes {
    /**
     * Returns null for callers that are neither an Activity nor a Fragment.
     */
    public static Intent createIntent(ActivityResultCaller fragmentContext, Class<?> cls) {
        if (fragmentContext instanceof Activity) {
            return new Intent((Activity) fragmentContext, cls);
        }
        if (fragmentContext instanceof Fragment) {
            return new Intent(((Fragment) fragmentContext).getContext(), cls);
        }
        return null;
    }

    private static void deliverResult(ActivityResultCallbackData callback, ActivityResult result) {
        // Cancelled results and OK results without an Intent are dropped silently, so the
        // callback's result code is RESULT_OK whenever it runs.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            callback.onResult(result.getData(), result.getResultCode());
        }
    }

    public static ActivityResultLauncher<Intent> launchForResult(ActivityResultCaller fragmentContext, Intent intent, int requestCode, ActivityResultCallback<ActivityResult> callback) {
        // Returns null without launching when the caller is null or has no registry owner.
        if (fragmentContext == null) return null;
        ActivityResultRegistryOwner activityRegistryOwner = null;
        if (fragmentContext instanceof ActivityResultRegistryOwner) {
            activityRegistryOwner = (ActivityResultRegistryOwner) fragmentContext;
        } else if (fragmentContext instanceof Fragment) {
            activityRegistryOwner = ((Fragment) fragmentContext).getActivity();
        }

        if (activityRegistryOwner == null) return null;

        // Example: a caller class named ProfileFragment with request code 7 registers under the
        // key "ProfileFragment7". This register overload is not tied to a lifecycle, so the
        // returned launcher stays registered until the caller unregisters it.
        ActivityResultLauncher<Intent> startActivityResult = activityRegistryOwner.getActivityResultRegistry().register(
                fragmentContext.getClass().getSimpleName() + requestCode,
                new ActivityResultContracts.StartActivityForResult(),
                callback
        );
        startActivityResult.launch(intent);

        return startActivityResult;
    }

    public static void launchForResultData(ActivityResultCaller fragmentContext, Intent intent, int requestCode, ActivityResultCallbackData callback) {
        launchForResult(fragmentContext, intent, requestCode, result -> {
            deliverResult(callback, result);
        });
    }
}
