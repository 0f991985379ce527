/*
 * Passes each heart-rate reading to ZFNMobile together with a WebView, acting as a consumer of
 * type 0 that is always enabled and needs no activation.
 */
package de.lorletec.beacons.consumers;

import android.webkit.WebView;

import de.lorletec.common.beacons.HrConsumerInterface;
import de.lorletec.common.utils.ZFNMobile;

public class WebviewHrNotifier implements HrConsumerInterface {
    private WebView webView;
    private ZFNMobile zfnMobile;

    public WebviewHrNotifier(ZFNMobile zfnMobile, WebView webView) {
        this.zfnMobile = zfnMobile;
        this.webView = webView;
    }

    @Override
    public void onHeartRate(float hr) {
        if (zfnMobile != null && webView != null) {
            zfnMobile.onHrUpdate(webView, hr);
        }
    }

    @Override
    public void release() {
        // After release both references are null, so later readings are silently dropped.
        webView = null;
        zfnMobile = null;
    }

    @Override
    public void activate() {
        //nothing to do
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getType() {
        return 0;
    }
}
