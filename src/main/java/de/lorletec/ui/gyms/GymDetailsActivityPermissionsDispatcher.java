/*
 * Handles the phone call permission for GymDetailsActivity. makeCallWithPermissionCheck calls
 * callPhone at once when the permission is held. When the system advises a rationale, it shows the
 * activity's rationale with a request object; otherwise it asks for the permission under request
 * code 1. The activity's result callback must forward to onRequestPermissionsResult, which matches
 * that code and picks callPhone, onPrepareData or onPrepareViews from the outcome.
 */
package de.lorletec.ui.gyms;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class GymDetailsActivityPermissionsDispatcher {
    private static final int REQUEST_MAKECALL = 1;

    private static final String[] PERMISSION_MAKECALL = {"android.permission.CALL_PHONE"};

    private GymDetailsActivityPermissionsDispatcher() {
    }

    static void makeCallWithPermissionCheck(GymDetailsActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_MAKECALL)) {
            target.callPhone();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_MAKECALL)) {
            target.showCallPhoneRationale(new GymDetailsActivityMakeCallPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_MAKECALL, REQUEST_MAKECALL);
        }
    }

    static void onRequestPermissionsResult(GymDetailsActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_MAKECALL:
                // If the grant results pass, the call is placed. If denied and no rationale is
                // advised, onPrepareData runs; if denied but a rationale would still be shown,
                // onPrepareViews runs.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.callPhone();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_MAKECALL)) {
                    target.onPrepareData();
                } else {
                    target.onPrepareViews();
                }
                break;
            // Other request codes are ignored, so the activity can route unrelated results here.
            default:
                break;
        }
    }

    /**
     * Passed to the rationale so the user's choice can resume or drop the request. It holds the
     * activity weakly so a pending rationale does not keep it alive, and each action does nothing
     * once the activity is collected.
     */
    private static final class GymDetailsActivityMakeCallPermissionRequest implements PermissionRequest {
        private final WeakReference<GymDetailsActivity> weakTarget;

        private GymDetailsActivityMakeCallPermissionRequest(GymDetailsActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            GymDetailsActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            // Issues the same request with the same code, so the answer again arrives in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, PERMISSION_MAKECALL, REQUEST_MAKECALL);
        }

        @Override
        public void cancel() {
            GymDetailsActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            // Declining the rationale leads to onPrepareViews, the same as a denial where a
            // rationale would still be shown.
            target.onPrepareViews();
        }
    }
}
