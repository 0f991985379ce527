/*
 * Gates GeneralMapFragment's location features behind the fine and coarse location permissions.
 * needsLocationPermission enables location at once when both are already held, and otherwise asks
 * for them with request code 0. onLocationPermissionResult handles the answer to that request.
 */
package de.lorletec.ui.map;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class GeneralMapFragmentPermissionsDispatcher {
    /**
     * Both permissions are checked and requested together; hasSelfPermissions needs every one of
     * them held.
     */
    private static final String[] locationPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    private GeneralMapFragmentPermissionsDispatcher() {
    }

    static void needsLocationPermission(GeneralMapFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), locationPermissions)) {
            target.enableLocation();
        } else {
            // The request goes through the fragment, so its result arrives at the fragment, which
            // must pass it on to onLocationPermissionResult.
            target.requestPermissions(locationPermissions, 0);
        }
    }

    static void onLocationPermissionResult(GeneralMapFragment target, int requestCode, int[] grantResults) {
        // Only request code 0, the one used above, is handled; any other code is ignored.
        switch (requestCode) {
            case 0:
                // Location is enabled only if every result was granted; an empty result array does
                // not count as granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.enableLocation();
                }
                break;
        }
    }
}
