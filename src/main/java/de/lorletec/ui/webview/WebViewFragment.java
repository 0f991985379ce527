/*
 * Shows web content in a WebView inside a fragment. It reads its start address and behaviour flags
 * from the arguments, sets up page and chrome clients, and loads the page. The page client routes
 * each link: store and mail links go to other apps, a special scheme closes or steps back, links
 * to another host open outside, and everything else stays in the view. A ZFNMobile bridge, unless
 * disabled, lets page script call back into the callbacks below, which drive scanning, fullscreen,
 * payment tabs and results for the host activity. Touches after the start page finishes allow a
 * later resetToUrl to switch the start address.
 */
package de.lorletec.ui.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.google.gson.Gson;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.utils.ZFNMobile;
import de.lorletec.common.views.OnBackKeyDownListener;
import de.lorletec.core.CustomTabsManager;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.lorletec.ui.base.BaseFragment;
import de.lorletec.ui.base.ProgressBarActivity;
import de.lorletec.utils.WebUtils;
import de.sportcenter.R;

import javax.inject.Inject;

/**
 * Acts as the back-key listener for its host and as the navigation callback handed to the
 * ZFNMobile bridge in attachJsInterface.
 */
public class WebViewFragment extends BaseFragment implements OnBackKeyDownListener, ZFNMobile.NavigationCallback {

    /**
     * Bound from the layout's webview id and used from onViewCreated on; the null checks below
     * guard calls that can come after the view is gone.
     */
    @BindView(R.id.webview)
    WebView webView;

    /**
     * initialUrl marks the start page for startUrlLoaded and sets the host a link must match to
     * stay inside; currentUrl is what loadUrl opens.
     */
    private String initialUrl;
    private String currentUrl;

    /**
     * Back navigation is blocked only while the last finished URL contains both of these strings;
     * either one missing or empty leaves back enabled.
     */
    private String cantGoBackUrl;
    private String cantGoBackDomain;

    private boolean ignoreSslErrors;
    private boolean ignoreBackKey;
    private boolean noJsInterface;
    private boolean showProgressBar;
    private boolean showPageTitle;

    private CustomTabsManager customTabsManager;
    /**
     * Recomputed on every finished page in onPageFinished and checked first in onBackKeyDown.
     */
    private boolean cantGoBackPage;
    /**
     * startUrlLoaded turns true once the start page finishes; only after that can a tap set
     * startUrlResetPending, which resetToUrl needs before it does anything.
     */
    private boolean startUrlLoaded;
    private boolean startUrlResetPending;
    private GestureDetector gestureDetector;

    private static final String TAG_URL = "TAG_URL";

    /**
     * Argument keys read in onViewCreated; callers can supply them through the extras bundle of
     * newInstanceWithExtras.
     */
    private static final String KEY_IGNORE_SSL = "KEY_IGNORE_SSL";
    private static final String KEY_IGNORE_BACK = "KEY_IGNORE_BACK";
    private static final String EXTRA_CANT_GOBACK_URL = "EXTRA_CANT_GOBACK_URL";
    private static final String EXTRA_CANT_GOBACK_DOMAIN = "EXTRA_CANT_GOBACK_DOMAIN";
    private static final String KEY_NO_JS_INTERFACE = "KEY_NO_JS_INTERFACE";
    private static final String KEY_SHOW_PAGETITLE = "KEY_SHOW_PAGETITLE";
    private static final String KEY_EAN = "KEY_EAN";

    /**
     * Matched in onActivityResult to tell the image picker's result apart from custom tab results.
     */
    private static final int REQUEST_FE_SELECT_PICTURE = 1002;

    /**
     * Zeige einen progress
     */
    private static final String EXTRA_PROGRESS = "EXTRA_PROGRESS";
    @Inject
    Gson gson;

    @Inject
    WebUtils webUtils;

    /**
     * Pending WebView file request; it is cleared after each answer so it is answered no more than
     * once through this field.
     */
    private ValueCallback<Uri[]> fileChooserCallback;
    /**
     * An EAN waiting for the next finished page, filled from the arguments or by onEanScanned.
     */
    private String eanCode;

    /**
     * Stays null when the JS interface is disabled.
     */
    private ZFNMobile zfnMobile;

    /**
     * Remembers a user interaction once the start page has been loaded.
     */
    private void flagTapInteraction() {
        // Taps before the start page finished, or on later pages before it ever finished, are
        // ignored.
        if (startUrlLoaded) {
            startUrlResetPending = true;
        }
    }

    private void normalizeAndLoad() {
        if (webView != null) {
            if (!currentUrl.toLowerCase().startsWith("http")) {
                currentUrl = "http://" + currentUrl;
            }
            loadUrl();
        }
    }

    /**
     * Does nothing unless the host activity is a ProgressBarActivity, so the fragment also works
     * in other hosts.
     */
    private void setProgressVisible(boolean visible) {
        FragmentActivity act = getActivity();
        if (!(act instanceof ProgressBarActivity)) {
            return;
        }

        if (visible) {
            ((ProgressBarActivity) act).getProgressBar().setVisibility(View.VISIBLE);
        } else {
            ((ProgressBarActivity) act).getProgressBar().setVisibility(View.GONE);
        }
    }

    /**
     * The bridge gets injected dependencies before it is exposed to page script under the name
     * ZFNMobile.
     */
    private void attachJsInterface() {
        if (noJsInterface) {
            return;
        }
        zfnMobile = new ZFNMobile(this);
        AndroidInjectionSupport.injectWithFragment(zfnMobile, this);
        webView.addJavascriptInterface(zfnMobile, "ZFNMobile");
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupGestures() {
        // Any double tap, long press or single tap counts as user interaction for the start page
        // reset.
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                flagTapInteraction();
                // The returned value is ignored by onWebViewTouch, so false here changes nothing
                // about touch handling.
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                flagTapInteraction();
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                flagTapInteraction();
                return false;
            }
        });
        webView.setOnTouchListener(this::onWebViewTouch);
    }

    /**
     * Passes touches to the gesture detector without consuming them.
     */
    private boolean onWebViewTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returning false leaves the touch to the WebView itself, so scrolling and link taps keep
        // working.
        return false;
    }

    public static WebViewFragment newInstance(String initialUrl) {
        return newInstanceWithExtras(initialUrl, null);
    }

    /**
     * The extras are added after the URL, so an extras bundle holding TAG_URL replaces the given
     * start address.
     */
    public static WebViewFragment newInstanceWithExtras(String initialUrl, Bundle extras) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = createArguments(initialUrl);
        if (extras != null) {
            args.putAll(extras);
        }
        fragment.setArguments(args);
        return fragment;
    }

    public static Bundle createArguments(String initialUrl) {
        Bundle args = new Bundle();
        args.putString(TAG_URL, initialUrl);
        return args;
    }

    private static void applyFullscreen(boolean fullscreen, FragmentActivity act) {
        if (fullscreen) {
            SystemUtils.setFullscreen(act);
        } else {
            SystemUtils.exitFullscreen(act);
        }
    }

    /**
     * The progress bar shown here is hidden again in onPageFinished.
     */
    private void loadUrlWithProgress(String url) {
        if (showProgressBar) {
            setProgressVisible(true);
        }
        webView.loadUrl(url);
    }

    private Intent createMailIntent(String mailto, String subject, String mailBody, String cc) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailto});
        emailIntent.putExtra(Intent.EXTRA_TEXT, mailBody);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_CC, cc);
        // The rfc822 type limits the share targets to mail apps; the cc value is passed as a
        // single string.
        emailIntent.setType("message/rfc822");
        return emailIntent;
    }

    @Override
    public void setScreensaver(boolean default_) {
        final FragmentActivity act = getActivity();
        if (act == null) {
            return;
        }

        // The fullscreen change is posted to the UI thread, whichever thread called this.
        act.runOnUiThread(new Runnable() {
            public void run() {
                applyFullscreen(default_, act);
            }
        });
    }

    @Override
    public void onQrScanStart(final String message) {
        if (this.getActivity() instanceof WebViewActivity) {
            ((WebViewActivity) getActivity()).startImageScan();
        }
    }

    /**
     * Returning false leaves the back key unconsumed, as it is when the flags block back or the
     * history is empty.
     */
    @Override
    public boolean onBackKeyDown() {
        if (ignoreBackKey || cantGoBackPage) {
            return false;
        }

        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // The manager exists only after onPayLink has run; a non-empty link it returns for this
        // result is loaded with the progress bar.
        if (customTabsManager != null) {
            String url = customTabsManager.getResultLink(requestCode, resultCode, intent, "open");
            if (!Empty.isEmpty(url)) {
                loadUrlWithProgress(url);
            }
        }

        if (requestCode == REQUEST_FE_SELECT_PICTURE) {
            if (resultCode == Activity.RESULT_OK) {
                // Returns without answering; a callback still stored here is cancelled by the next
                // openFileChooser.
                if (null == intent || null == fileChooserCallback) {
                    return;
                }

                Uri[] results = null;

                // A single pick arrives as the data string and several as clip data; if neither is
                // present, results stays null, which the WebView takes as no file.
                try {
                    String uri = intent.getDataString();
                    if (uri != null) {
                        results = new Uri[]{Uri.parse(intent.getDataString())};
                    } else if (intent.getClipData() != null) {
                        int count = intent.getClipData().getItemCount();
                        results = new Uri[count];
                        for (int i = 0; i < count; i++) {
                            results[i] = intent.getClipData().getItemAt(i).getUri();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The callback is answered even if parsing threw, with whatever results held by
                // then.
                fileChooserCallback.onReceiveValue(results);
                fileChooserCallback = null;
            } else {
                // canceled
                if (null != fileChooserCallback) {
                    fileChooserCallback.onReceiveValue(null);
                    fileChooserCallback = null;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops network work and pauses the view when the fragment's view goes away, and releases
        // the custom tab manager, which onPayLink creates again if needed.
        if (webView != null) {
            webView.stopLoading();
            webView.onPause();
        }
        if (customTabsManager != null) {
            customTabsManager.release();
            customTabsManager = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();

        // The start address gets the same http prefix rule as normalizeAndLoad, so the later exact
        // match in onPageFinished compares like with like.
        initialUrl = args.getString(TAG_URL);
        if (initialUrl != null && !initialUrl.toLowerCase().startsWith("http")) {
            initialUrl = "http://" + initialUrl;
        }
        currentUrl = initialUrl;
        ignoreSslErrors = args.getBoolean(KEY_IGNORE_SSL, false);
        ignoreBackKey = args.getBoolean(KEY_IGNORE_BACK, false);
        noJsInterface = args.getBoolean(KEY_NO_JS_INTERFACE, false);
        showPageTitle = args.getBoolean(KEY_SHOW_PAGETITLE, false);
        cantGoBackUrl = args.getString(EXTRA_CANT_GOBACK_URL);
        cantGoBackDomain = args.getString(EXTRA_CANT_GOBACK_DOMAIN);
        showProgressBar = args.getBoolean(EXTRA_PROGRESS, false);

        if (args.containsKey(KEY_EAN)) {
            eanCode = args.getString(KEY_EAN, null);
        }

        // Registers the page client below; the returned settings are adjusted after the chrome
        // client is set.
        WebSettings settings = WebUtils.setupWebView(webView,
                new WebViewClient() {

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // Only an exact string match with the start address marks the start page
                        // as loaded.
                        if (url.equals(WebViewFragment.this.initialUrl)) {
                            startUrlLoaded = true;
                        }
                        // For example, with "done" and "shop" set, a finished URL containing both
                        // words blocks back; a URL with only one of them, or either value unset,
                        // unblocks it.
                        cantGoBackPage = !Empty.isEmpty(cantGoBackUrl) && !Empty.isEmpty(cantGoBackDomain) && url.contains(cantGoBackUrl) && url.contains(cantGoBackDomain);
                        if (showProgressBar) {
                            setProgressVisible(false);
                        }
                        // The title is skipped when the activity is gone or finishing.
                        if (showPageTitle && !Empty.isEmpty(view.getTitle())) {
                            Activity act = getActivity();
                            if (act == null || act.isFinishing()) {
                                return;
                            }
                            act.setTitle(view.getTitle());
                        }

                        // gson.toJson quotes and escapes the code, so "123" is sent as
                        // {"ean":"123"}; it is cleared so later page loads do not send it again,
                        // and in this case the activity is told that loading started rather than
                        // finished.
                        if (!Empty.isEmpty(eanCode)) {
                            zfnMobile.sendEvent(webView, "ean-found", String.format("{\"ean\":%s}", gson.toJson(eanCode)));
                            eanCode = null;

                            if (getActivity() instanceof WebViewActivity) {
                                ((WebViewActivity) getActivity()).onPageLoadStarted();
                            }

                        } else if (getActivity() instanceof WebViewActivity) {
                            ((WebViewActivity) getActivity()).onPageLoadFinished();
                        }
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        if (showProgressBar) {
                            setProgressVisible(true);
                        }

                        if (getActivity() instanceof WebViewActivity) {
                            ((WebViewActivity) getActivity()).onPageLoadStarted();
                        }
                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        super.onReceivedSslError(view, handler, error);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // A null URL is left to the WebView's default handling.
                        if (url == null) {
                            return false;
                        } else if (url.startsWith("market://")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            view.getContext().startActivity(intent);
                            return true;
                        } else if (url.startsWith("mailto:")) {
                            MailTo mailTo = MailTo.parse(url);
                            Intent i = createMailIntent(mailTo.getTo(), mailTo.getSubject(), mailTo.getBody(), mailTo.getCc());
                            try {
                                startActivity(Intent.createChooser(i,
                                        getResources().getString(
                                                R.string.send_mail)));
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(getActivity(), R.string.no_email_application, Toast.LENGTH_SHORT).show();
                            }
                            view.reload();

                            return true;
                        } else if (url.contains("lftsqt://hide-health-check-screen")) {
                            if (url.equals("lftsqt://hide-health-check-screen")) {
                                requireActivity().finish();
                            } else {
                                onBackKeyDown();
                            }
                        } else if (url.startsWith("zoomus://")) {
                            // open the Zoom app if installed, otherwise load the URL in the WebView
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            // If no app handles the scheme, the URL is handed to the WebView
                            // instead.
                            if (intent.resolveActivity(WebViewFragment.this.getActivity().getPackageManager()) != null) {
                                startActivity(intent);
                                return true;
                            } else {
                                view.loadUrl(url);
                                return true;
                            }
                        } else if (!noJsInterface && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(initialUrl).getHost())) {
                            // a link to another site opens outside, so only the app's own pages reach the ZFNMobile bridge
                            try {
                                // TextUtils.equals treats two missing hosts as equal; with the JS
                                // interface disabled, this branch is skipped and every link stays
                                // in the view.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            } catch (ActivityNotFoundException e) {
                                // no app on the device opens the link
                            }
                            return true;
                        } else {
                            // Same-host links, and all links when the bridge is off, are loaded in
                            // the view explicitly.
                            view.loadUrl(url);
                            return true;
                        }
                        return true;
                    }
                });
        // onShowFileChooser exists from API 21; older versions get a plain chrome client with no
        // picker hook.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                    WebViewFragment.this.openFileChooser(filePathCallback);
                    // Returning true promises the WebView that the callback will be answered,
                    // which onActivityResult or the next openFileChooser does.
                    return true;
                }
            });
        } else {
            webView.setWebChromeClient(new WebChromeClient());
        }
        // Pages always come from the network; DOM storage and script-opened windows are enabled
        // for the page's scripts.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // hardware accelaration
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Gestures and the bridge are set before the first load so the first page already sees
        // ZFNMobile.
        setupGestures();
        attachJsInterface();

        normalizeAndLoad();
    }

    public void loadUrl() {
        loadUrlWithProgress(currentUrl);
    }

    /**
     * Callback for onNavigationChange
     */
    @Override
    public void onNavigationChange(String path) {
        // The path is forwarded only when the host activity implements OptionsMenuButtons.
        if (path == null) {
            return;
        }
        FragmentActivity act = getActivity();
        if (!(act instanceof ZFNMobile.OptionsMenuButtons)) {
            return;
        }
        ((ZFNMobile.OptionsMenuButtons) act).onMenuButton(path);
    }

    /**
     * Callback for navigateTo
     */
    @Override
    public void navigateTo(String string) {
        Activity act = getActivity();
        // The two known targets close the activity with result code 100 or 101 for its caller;
        // other values, or a finishing activity, do nothing.
        if ("my-workout".equals(string)) {
            if (act != null && !act.isFinishing()) {
                act.setResult(100);
                act.finish();
            }
        } else if ("virtual-coach".equals(string)) {
            if (act != null && !act.isFinishing()) {
                act.setResult(101);
                act.finish();
            }
        }
    }

    /**
     * Callback for Barcodesuche
     *
     * @param ean
     */
    public void onEanScanned(String ean) {
        // On the list page the EAN is sent to the page at once; otherwise it is stored, the list
        // page is loaded, and onPageFinished sends it after loading.
        String listUrl = webUtils.getStudioList();
        if (currentUrl.equals(listUrl)) {
            zfnMobile.sendEvent(webView, "ean-found", String.format("{\"ean\":%s}", gson.toJson(ean)));
        } else {
            this.eanCode = ean;
            currentUrl = listUrl;
            normalizeAndLoad();
        }
    }

    @Override
    public void onEanScanStart() {
        if (getActivity() instanceof WebViewActivity) {
            ((WebViewActivity) getActivity()).startScan();
        }
    }

    /**
     * A still pending request is answered with null first, so no earlier request is left waiting.
     */
    protected void openFileChooser(ValueCallback<Uri[]> uploadMsg) {
        // cancel a pending request before opening the image picker
        if (null != fileChooserCallback) {
            fileChooserCallback.onReceiveValue(null);
        }
        fileChooserCallback = uploadMsg;
        // Opens the system document picker limited to images; the result arrives in
        // onActivityResult under REQUEST_FE_SELECT_PICTURE.
        Intent i = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        i.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*"});
        startActivityForResult(i, REQUEST_FE_SELECT_PICTURE);
    }

    /**
     * Opens the given link in a Chrome custom tab; the result is handled in onActivityResult().
     *
     * @param content comes from a JS function call
     */
    @Override
    public void onPayLink(String content) {
        // Created lazily on the first pay link and reused until onDestroyView releases it.
        if (customTabsManager == null) {
            customTabsManager = new CustomTabsManager(getActivity(), this);
        }
        customTabsManager.handleLinkJson(content, gson);
    }

    /**
     * Return true if url has been used.
     */
    public boolean resetToUrl(String newUrl) {
        // Acts only after the start page finished and a later tap; it then swaps the start
        // address, clears both flags and reloads, so a further reset needs a new load and tap.
        if (startUrlResetPending) {
            startUrlLoaded = false;
            startUrlResetPending = false;
            initialUrl = newUrl;
            currentUrl = newUrl;
            loadUrl();
            return true;
        }
        return false;
    }

    public void sendJsEvent(String name) {
        // Sends the named event to the page through the bridge with no payload.
        zfnMobile.sendEvent(webView, name, "");
    }
}
