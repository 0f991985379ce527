/*
 * Hosts a WebViewFragment under a toolbar titled from the intent, with a progress bar that the
 * page-load callbacks show and hide. The static start methods put the title, the URL and optional
 * fragment arguments into the intent, and onCreate reads them back and adds the fragment once.
 * Scan requests from the page go to a VisionManager, whose result comes back through
 * onActivityResult, and barcodes then reach the fragment through onBarcodeScanned. Back presses go
 * to the fragment first, and a CheckinResult listens between onStart and onStop.
 */
package de.lorletec.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.birbit.android.jobqueue.JobManager;
import com.google.gson.Gson;

import dagger.Lazy;

import de.lorletec.common.checkin.CheckinResult;
import de.lorletec.common.views.OnBackKeyDownListener;
import de.lorletec.core.Language;
import de.lorletec.core.db.Settings;
import de.lorletec.core.image.VisionManager;
import de.lorletec.interfaces.BarcodeScanResults;
import de.lorletec.ui.base.BaseBusActivity;
import de.lorletec.ui.base.ProgressBarActivity;
import de.lorletec.utils.DeviceUuidFactory;
import de.lorletec.utils.WebUtils;
import de.sportcenter.R;

import javax.inject.Inject;

/**
 * Shows a web page with a title in the toolbar. The page can ask for a QR or barcode scan; a QR
 * code is handled by the {@link VisionManager}, a barcode goes back to the page.
 */
public class WebViewActivity extends BaseBusActivity implements ProgressBarActivity, BarcodeScanResults {

    @Inject
    Gson gson;
    @Inject
    JobManager jobManager;
    @Inject
    WebUtils webUtils;
    @Inject
    Settings settings;
    @Inject
    Language language;
    @Inject
    Lazy<DeviceUuidFactory> deviceUuidFactory;

    private Toolbar toolbar;
    private ProgressBar progressBar;

    private VisionManager visionManager;
    private final CheckinResult checkinResult = new CheckinResult();

    /**
     * Opens the page with no extra fragment arguments.
     */
    public static void startWebViewSimple(Context context, String title, String url) {
        startWebView(context, title, url, null);
    }

    /**
     * @param arguments extra arguments of the {@link WebViewFragment}, may be null
     */
    public static void startWebView(Context context, String title, String url, Bundle arguments) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("EXTRA_TITLE", title);
        intent.putExtra("EXTRA_URL", url);
        // A null bundle is stored as a null extra, so getBundleExtra later returns null for it.
        intent.putExtra("EXTRA_ARGUMENTS", arguments);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void onViewsBound() {
        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progress_bar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is already finishing after the base onCreate, the toolbar and fragment
        // are not set up and visionManager stays null.
        if (isFinishing()) {
            return;
        }
        // Uses the toolbar that onViewsBound looked up.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getIntent().getStringExtra("EXTRA_TITLE"));
        }
        visionManager = new VisionManager(this);
        // On recreation the fragment manager restores the existing fragment, so a new one is
        // created only on the first start; replacing it again would load the page afresh.
        if (savedInstanceState == null) {
            Fragment fragment = WebViewFragment.newInstanceWithExtras(getIntent().getStringExtra("EXTRA_URL"),
                    getIntent().getBundleExtra("EXTRA_ARGUMENTS"));
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, fragment)
                    .commit();
        }
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void onPageLoadStarted() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void onPageLoadFinished() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Scans a QR code for the page.
     */
    public void startImageScan() {
        visionManager.openFlavorHome();
    }

    /**
     * Scans a barcode (EAN) for the page.
     */
    public void startScan() {
        visionManager.openFlavorHome();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on, whatever its requestCode, together with the injected
        // helpers and the base class's prefs and eventBus.
        visionManager.handleScanResult(requestCode, resultCode, data, gson, settings, language,
                deviceUuidFactory, webUtils, prefs, jobManager, eventBus, this);
    }

    @Override
    public void onBarcodeScanned(String barcode, boolean ean) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment instanceof WebViewFragment) {
            ((WebViewFragment) fragment).onEanScanned(barcode);
        }
    }

    @Override
    public void onScanCancelled() {
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        // The fragment gets the back press first, and when its onBackKeyDown returns true the
        // activity stays open.
        if (fragment instanceof OnBackKeyDownListener && ((OnBackKeyDownListener) fragment).onBackKeyDown()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // the outcome of a QR check-in started here is shown while the page is visible
        checkinResult.onStart(this);
    }

    @Override
    protected void onStop() {
        // Unregisters the check-in listener while the page is hidden; onStart registers it again.
        checkinResult.unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate returned early because the activity was finishing.
        if (visionManager != null) {
            visionManager.detach(eventBus);
        }
        super.onDestroy();
    }
}
