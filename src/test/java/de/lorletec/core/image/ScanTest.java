/*
 * Drives QR scanning under Robolectric, from a page that asks for a scan to what the scanned code
 * causes. Each test signs in, opens WebViewActivity on the StandIns server's URL, and has the
 * page's WebViewFragment request a scan. VisionActivity is then built from the captured request,
 * CameraFrames shows it the code, and the scanner's result is handed back to the page. Outcomes
 * are read from the visible VisionResultDialogFragment texts, from toasts, and from records looked
 * up on the server. The Before method has to run first, since it grants the camera, installs the
 * frame source and signs in.
 */
package de.lorletec.core.image;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import de.lorletec.VisionActivity;
import de.lorletec.barcode.CameraFrames;
import de.lorletec.common.checkin.VisionResultDialogFragment;
import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.webview.WebViewActivity;
import de.lorletec.ui.webview.WebViewFragment;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A signed-in user scans QR codes from a page that asks for a scan: the camera's frame is decoded, and the code
 * checks in at the gym, activates a coupon, starts a solarium, logs in another device, or is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /**
     * This location id is used both inside the scanned code and to look up the check-in record it
     * creates.
     */
    private static final String GYM = "poi::7d0a4c1e-1b7c-4d3e-9a51-000000000001";
    @Rule public final StandIns standIns = new StandIns();

    @Before
    public void signIn() throws Exception {
        // CAMERA is granted and CameraFrames installed before any scanner is built, because the
        // scanner is created later in each test and CameraFrames.showQr supplies its frame.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraFrames.install();
        // Every test runs as this one account; the check-in owner asserted later is its profile
        // id.
        SignedIn.signIn("anna", "training123");
    }

    /** Opens a page that asks for a scan, and scans the code there. */
    private WebViewActivity scan(String code) throws Exception {
        // Opens a fresh page for each call. Tests that scan several times keep the returned
        // activity and use the two-argument form instead.
        return scan(page(), code);
    }

    /** Opens the studio's page. */
    private WebViewActivity page() {
        // The page's URL is the server's root, so everything the page loads comes from the
        // StandIns server.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("EXTRA_TITLE", "Studio").putExtra("EXTRA_URL", standIns.server().url());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        // Idling lets the page's queued main-thread work finish before its fragment is used.
        SignedIn.idle();
        return web;
    }

    /** The page asks for a scan; the code is shown to the camera and the scanner's result handed back. */
    private static WebViewActivity scan(WebViewActivity web, String code) throws Exception {
        ((WebViewFragment) web.getSupportFragmentManager().findFragmentById(R.id.content)).onQrScanStart(null);
        // Robolectric only records startActivityForResult. The request is taken from the shadow,
        // checked to target VisionActivity, and the scanner is then built from that same intent.
        ShadowActivity.IntentForResult request = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(VisionActivity.class.getName(), request.intent.getComponent().getClassName());
        VisionActivity scanner = Robolectric.buildActivity(VisionActivity.class, request.intent).setup().get();
        SignedIn.idle();
        CameraFrames.showQr(scanner, code);
        // A finishing scanner means the decode produced a result; otherwise the result code and
        // intent read next would be empty defaults.
        assertTrue("the scanner closed", scanner.isFinishing());
        // Delivers the scanner's result to the page together with the original request intent,
        // just as a returning activity would.
        shadowOf(web).receiveResult(request.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        return web;
    }

    /** The visible texts of the topmost vision result dialog, or "" while none is shown. */
    private static String dialog(Activity activity) {
        StringBuilder text = new StringBuilder();
        // Every fragment is scanned, and the text is reset for each showing dialog, so only the
        // last showing one in fragment order is reported.
        for (androidx.fragment.app.Fragment f : ((WebViewActivity) activity).getSupportFragmentManager().getFragments()) {
            Dialog d = f instanceof VisionResultDialogFragment ? ((DialogFragment) f).getDialog() : null;
            if (d != null && d.isShowing()) {
                text.setLength(0);
                // Visible views contribute their text plus '|' and hidden ones are skipped, so a
                // dialog that shows only a title yields "Checked in|".
                for (int id : new int[]{R.id.title, R.id.message}) {
                    View v = d.findViewById(id);
                    if (v.getVisibility() == View.VISIBLE) {
                        text.append(((TextView) v).getText()).append('|');
                    }
                }
            }
        }
        return text.toString();
    }

    @Test
    public void aGymCodeChecksTheUserInAndTheDialogSaysSo() throws Exception {
        WebViewActivity web = scan("{\"poi_id\":\"" + GYM + "\"}");
        // The check-in goes through the server asynchronously, so the dialog text is polled rather
        // than read once.
        assertTrue(SignedIn.waitFor(() -> dialog(web).equals("Checked in|")));
        JsonObject checkin = standIns.server().find("checkins", "poi", GYM);
        assertEquals("prf::9e4d1f2a-6c3b-4e8a-a0f1-000000000001", checkin.get("owner").getAsString());
    }

    /** A second scan at the gym checks out; a facility whose access was not bought offers to buy it. */
    @Test
    public void aSecondGymScanChecksOutAndAFacilityWithoutAccessOffersToBuyIt() throws Exception {
        // The same code is scanned twice on the same page: the first scan checks in, and the
        // second checks out and sets checked_out_at on the record.
        String parkside = "{\"poi_id\":\"poi::7d0a4c1e-1b7c-4d3e-9a51-000000000003\"}";
        WebViewActivity web = scan(parkside);
        assertTrue(SignedIn.waitFor(() -> dialog(web).equals("Checked in|")));
        scan(web, parkside);
        assertTrue(SignedIn.waitFor(() -> dialog(web).equals("Checked out|")));
        assertTrue(standIns.server().find("checkins", "poi", "poi::7d0a4c1e-1b7c-4d3e-9a51-000000000003").has("checked_out_at"));

        // The sauna code is refused with an offer to buy access, and no sauna entry may appear
        // among the facility check-ins.
        scan(web, "{\"type\":\"facility_access\",\"facility\":\"sauna\",\"id\":\"sauna-riverside-1\"}");
        assertTrue(SignedIn.waitFor(() -> dialog(web).equals("Sauna|You don't have access. Buy a ticket?|")));
        assertTrue(standIns.server().collection("facility_checkins").stream().noneMatch(c -> "sauna".equals(c.get("facility").getAsString())));
    }

    @Test
    public void aBodyScaleCodeAddsTheBodyCheck() throws Exception {
        // The body-scale code is a JSON array of 64 numbers: 82.5 and 181, then 12 through 73
        // (10+i for i from 2 to 63); only the first, the weight, is checked.
        StringBuilder values = new StringBuilder("[82.5,181");
        for (int i = 2; i < 64; i++) {
            values.append(',').append(10 + i);
        }
        WebViewActivity web = scan(values.append(']').toString());
        assertTrue(SignedIn.waitFor(() -> dialog(web).equals("Body check added|Would you like to post your body check?|")));
        List<JsonObject> checks = standIns.server().collection("bodyscale");
        // The newest record in the collection is the one this scan added; the weight is compared
        // within 0.01.
        assertEquals(82.5, checks.get(checks.size() - 1).get("weight").getAsDouble(), 0.01);
    }

    @Test
    public void aCouponCodeActivatesTheCoupon() throws Exception {
        // The record is fetched before the scan and polled afterwards, so the wait succeeds only
        // if the server changes this same object.
        JsonObject coupon = standIns.server().find("coupons", "_id", "cpn::4a1e7c20-9d3b-4f6e-8c11-000000000002");
        scan("{\"coupon_id\":\"cpn::4a1e7c20-9d3b-4f6e-8c11-000000000002\"}");
        assertTrue(SignedIn.waitFor(() -> coupon.get("is_active").getAsBoolean()));
    }

    @Test
    public void aSolariumCodeStartsTheSolarium() throws Exception {
        WebViewActivity web = scan("{\"type\":\"solarium_access\",\"id\":\"sol-riverside-1\"}");
        // The solarium code shows a title-only "Success" dialog and leaves a facility check-in for
        // the scanned device.
        assertTrue(SignedIn.waitFor(() -> dialog(web).equals("Success|")));
        assertEquals("solarium", standIns.server().find("facility_checkins", "device", "sol-riverside-1").get("facility").getAsString());
    }

    @Test
    public void aLoginCodeOfAnotherDeviceLogsItIn() throws Exception {
        scan("{\"type\":\"qr-login\",\"token\":\"tv-login-7f3a91\"}");
        // Logging in another device gives only a toast and no dialog; the server's request for
        // that token is then marked confirmed.
        assertTrue(SignedIn.waitFor(() -> "Logged in with QR code".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("confirmed", standIns.server().find("qr_login_requests", "token", "tv-login-7f3a91").get("status").getAsString());
    }

    /** The page's link to another site opens in the browser; a link within the studio's site opens in the page. */
    @Test
    public void aLinkToAnotherSiteOpensInTheBrowser() throws Exception {
        // The page is opened without scanning, and the WebViewClient's URL decision is called
        // directly.
        WebViewActivity web = page();
        WebView view = web.findViewById(R.id.webview);
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://example.org/menu");
        // A link to another host starts an ACTION_VIEW intent for the browser, while a URL under
        // the server's root is loaded in the WebView itself.
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/menu", browser.getDataString());
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, standIns.server().url() + "courses");
        assertEquals(standIns.server().url() + "courses", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void aCodeTheAppDoesNotKnowShowsItsError() throws Exception {
        scan("https://example.org/menu");
        // A plain URL matches none of the app's code formats; the toast is checked right after the
        // scan, with no wait.
        assertEquals("Invalid QR code", ShadowToast.getTextOfLatestToast());
    }
}
