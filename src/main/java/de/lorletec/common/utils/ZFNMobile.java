/*
 * Passes events between a WebView page and native code in both directions. Native calls such as
 * onHrUpdate, beaconFound and beaconTrackData go through sendEvent, which escapes the event name
 * and optional JSON and runs window.ZFNMobile.toWeb through a javascript: URL. The page calls
 * toMobile, a JavascriptInterface method, and the event name selects which NavigationCallback or
 * BeaconsJsCallbacks method receives the data. The gson field is filled by
 * ZFNMobile_MembersInjector. Until then, goto events are ignored and toJson and fromJson cannot
 * work.
 */
package de.lorletec.common.utils;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

public class ZFNMobile {

    /**
     * Matches the window.ZFNMobile object that the generated scripts call.
     */
    public static final String JS_INTERFACE_NAME = "ZFNMobile";

    /**
     * heart-rate and the beacon-found, track-data and track-count events are sent to the page. The
     * goto, beacon search and track start/stop, screensaver, scan, navigation and pay events are
     * handled by toMobile.
     */
    public static final String EVENT_HR_UPDATE = "heart-rate";
    public static final String EAN_FOUND = "ean-found";
    public static final String EAN_SCAN_START = "ean-scan-start";
    public static final String QR_SCAN_START = "qr-scan-start";
    public static final String EVENT_GOTO = "goto";
    public static final String EVENT_BEACON_FOUND = "beacon-found";
    public static final String EVENT_BEACON_TRACK_DATA = "beacon-track-data";
    public static final String EVENT_BEACON_TRACK_COUNT = "beacon-track-count";
    public static final String EVENT_BEACON_SEARCH_START = "beacon-search-start";
    public static final String EVENT_BEACON_SEARCH_STOP = "beacon-search-stop";
    public static final String EVENT_BEACON_TRACK_START = "beacon-track-start";
    public static final String EVENT_BEACON_TRACK_STOP = "beacon-track-stop";
    public static final String EVENT_SS_START = "screensaver-start";
    public static final String EVENT_SS_STOP = "screensaver-stop";
    public static final String CHANGE_NAVIGATION = "change-navi";
    public static final String OPEN_PAY = "open-pay-link";

    /**
     * Receives beacon and screensaver events from toMobile; each call is skipped when no
     * implementation was passed to the constructor.
     */
    public interface BeaconsJsCallbacks {

        /**
         * Beacon suche beginnt
         */
        void onBeaconSearchStart(String interval);

        /**
         * Beacon suche endet
         */
        void onBeaconSearchStop();

        /**
         * Track beginnt
         */
        void onBeaconTrackStart();

        /**
         * Track endet
         */
        void onBeaconTrackStop();


        /**
         * Setzt den Screensaver-Status
         */
        void setScreensaverState(boolean disableScreensaver);
    }

    public interface OptionsMenuButtons {

        /**
         * Option-Menu-Button wurde geklickt
         */
        void onMenuButton(String name);
    }

    /**
     * Receives navigation, scan, screensaver and pay events from toMobile. While none is set,
     * toMobile handles no event at all, including beacon events.
     */
    public interface NavigationCallback {

        /**
         * Setzt den Screensaver
         */
        void setScreensaver(boolean isScreenSaver);


        /**
         * Navigiere
         */
        void navigateTo(String page);

        /**
         * Starte ean-scan
         */
        void onEanScanStart();


        /**
         * Starte qr-scan
         */
        void onQrScanStart(String caption);

        /**
         * Navgiation geaendert
         */
        void onNavigationChange(String json);


        void onPayLink(String json);
    }

    /**
     * Set by ZFNMobile_MembersInjector rather than by a constructor, and null until injection.
     */
    @Inject
    public Gson gson;

    private BeaconsJsCallbacks jsCallbacks;
    private NavigationCallback navigationCallback;

    /**
     * Leaves navigationCallback null, so toMobile ignores every event until setNavigationCallback
     * is called; context is not stored.
     */
    public ZFNMobile(Context context, BeaconsJsCallbacks jsCallbacks) {
        this.jsCallbacks = jsCallbacks;
    }

    /**
     * Leaves jsCallbacks null, so the beacon events and the beacon side of screensaver changes are
     * skipped.
     */
    public ZFNMobile(NavigationCallback navigationCallback) {
        this.navigationCallback = navigationCallback;
    }

    public void sendEvent(WebView webView, String event, String json) {

        String format;
        // A null or empty json yields a one-argument call; for example, the track-count event
        // becomes javascript:window.ZFNMobile.toWeb('beacon-track-count');
        if (Empty.isEmptyString(json)) {
            format = String.format("javascript:window.ZFNMobile.toWeb('%s');", escapeJs(event));
        } else {
            format = String.format("javascript:window.ZFNMobile.toWeb('%s','%s');", escapeJs(event), escapeJs(json));
        }
        // loadUrl with the javascript: scheme runs the script in the current page instead of
        // navigating away.
        webView.loadUrl(format);
    }

    // escapes a value for use inside a single-quoted javascript string
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, because escaping quotes first would double the
        // backslashes added for them. For example, it's becomes it\'s and a line break becomes \n,
        // so a quote or line break in the value does not end the quoted JavaScript string.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    private void sendEventNoData(WebView webView, String event) {
        sendEvent(webView, event, null);
    }

    /**
     * Page scripts call this on a WebView background thread rather than the main thread, so the
     * callbacks run on that thread too.
     */
    @JavascriptInterface
    public void toMobile(String name, String data) {
        // Events with an empty name are dropped, as is any event while no NavigationCallback is
        // set; unknown names fall through the switch.
        if (Empty.isEmptyString(name) || navigationCallback == null) {
            return;
        }
        switch (name) {
            case EVENT_GOTO:
                // goto
                if (!Empty.isEmptyString(data) && gson != null) {
                    // data must be a JSON object such as {"page":"home"}, which leads to
                    // navigateTo("home"). Malformed JSON makes Gson throw, and the exception is
                    // not caught here.
                    HashMap<String, String> map = gson.fromJson(data, new TypeToken<HashMap<String, String>>() {
                    }.getType());
                    if (!Empty.isEmptyMap(map)) {
                        String page = map.get("page");
                        if (!Empty.isEmptyString(page)) {
                            navigationCallback.navigateTo(page);
                        }
                    }
                }
                break;
            case EVENT_BEACON_SEARCH_START:
                if (jsCallbacks != null) {
                    jsCallbacks.onBeaconSearchStart(data);
                }
                break;
            case EVENT_BEACON_SEARCH_STOP:
                if (jsCallbacks != null) {
                    jsCallbacks.onBeaconSearchStop();
                }
                break;
            case EVENT_BEACON_TRACK_START:
                if (jsCallbacks != null) {
                    jsCallbacks.onBeaconTrackStart();
                }
                break;
            case EVENT_BEACON_TRACK_STOP:
                if (jsCallbacks != null) {
                    jsCallbacks.onBeaconTrackStop();
                }
                break;
            // Screensaver start and stop notify both callbacks, the beacon side only when one is
            // set.
            case EVENT_SS_START:
                navigationCallback.setScreensaver(true);
                if (jsCallbacks != null) {
                    jsCallbacks.setScreensaverState(true);
                }
                break;
            case EVENT_SS_STOP:
                navigationCallback.setScreensaver(false);
                if (jsCallbacks != null) {
                    // Screensaver stop passes false to setScreensaverState.
                    jsCallbacks.setScreensaverState(false);
                }
                break;

            // The scan, navigation and pay events pass data on unparsed; the EAN scan ignores
            // data.
            case EAN_SCAN_START:
                // ean scan started
                navigationCallback.onEanScanStart();
                break;

            case QR_SCAN_START:
                // qr scan started
                navigationCallback.onQrScanStart(data);
                break;

            case CHANGE_NAVIGATION:
                navigationCallback.onNavigationChange(data);
                break;

            case OPEN_PAY:
                navigationCallback.onPayLink(data);
                break;
        }
    }

    /**
     * Locale.ROOT keeps a dot as the decimal separator whatever the device locale; for example,
     * 72.46f is sent as {"rate":72.5}.
     */
    public void onHrUpdate(WebView webView, float heartrate) {
        sendEvent(webView, EVENT_HR_UPDATE, String.format(Locale.ROOT, "{\"rate\":%.1f}", heartrate));
    }

    public void beaconFound(WebView webView, String json) {
        sendEvent(webView, EVENT_BEACON_FOUND, json);
    }

    public void beaconTrackData(WebView webView, String json) {
        sendEvent(webView, EVENT_BEACON_TRACK_DATA, json);
    }

    /**
     * Sends the track-count event with no data, so the page receives only the event name.
     */
    public void beaconTrackEvent(WebView webView) {
        sendEventNoData(webView, EVENT_BEACON_TRACK_COUNT);
    }

    /**
     * Replaces the callback used by toMobile, which turns on event handling for instances built
     * with the beacon constructor.
     */
    public void setNavigationCallback(NavigationCallback callback) {
        this.navigationCallback = callback;
    }

    /**
     * Both JSON helpers need gson to be injected first.
     */
    public String toJson(Object o) {
        return gson.toJson(o);
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

}
