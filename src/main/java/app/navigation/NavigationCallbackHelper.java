/*
 * Static hooks taking a navigation callback for going back, status, error, enabled state and a
 * destination; each body is empty, so none of them reaches the callback or changes any state.
 */
package app.navigation;

import de.lorletec.common.utils.ZFNMobile;

public final class NavigationCallbackHelper {
    public static void notifyNavigateBack(ZFNMobile.NavigationCallback navigationCallback) {
    }

    public static void notifyNavigationStatus(ZFNMobile.NavigationCallback navigationCallback, String status) {
    }

    public static void notifyNavigationError(ZFNMobile.NavigationCallback navigationCallback, String error) {
    }

    public static void setNavigationEnabled(ZFNMobile.NavigationCallback navigationCallback, boolean enabled) {
    }

    public static void notifyNavigateTo(ZFNMobile.NavigationCallback navigationCallback, String destination) {
    }
}
