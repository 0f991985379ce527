/*
 * Runs a full-screen dialog with a JavaScript-enabled WebView that loads the URL from its
 * arguments. Every link the page navigates to passes through onUrl: http and https links load in
 * place, and any other link sends its path to the callback and dismisses the dialog. sendResult
 * lets only the first value through, so the null that onDismiss sends after such a link is
 * dropped, while closing the dialog without one sends null.
 */
package de.lorletec.ui.webview;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentManager;

import de.lorletec.interfaces.SimpleValueCallback;
import de.lorletec.ui.base.BaseDialogFragment;

/**
 * Shows a web page (for example a partner's login) in a dialog. When the page leads to a link of
 * the app's own scheme, the link's path is handed to the callback and the dialog closes; closing
 * the dialog otherwise hands over null.
 */
public class WebViewDialogFragment extends BaseDialogFragment {

    private SimpleValueCallback<String> callback;
    /**
     * Set by the first sendResult; later calls, including the one from onDismiss, return early.
     */
    private boolean resultSent;

    /**
     * The callback is not kept in the arguments, so a recreated dialog reports to no one.
     */
    public static void show(String url, FragmentManager fm, SimpleValueCallback<String> callback) {
        WebViewDialogFragment dialog = new WebViewDialogFragment();
        Bundle args = new Bundle();
        args.putString("TAG_URL", url);
        dialog.setArguments(args);
        dialog.callback = callback;
        dialog.show(fm, "WebViewDialogFragment");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            // requestWindowFeature only takes effect before the dialog window gets its content, so
            // it is asked for here while the view is still being created.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        WebView webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return onUrl(url);
            }
        });
        webView.loadUrl(requireArguments().getString("TAG_URL"));
        return webView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Widens the window to fill the screen in both directions each time the dialog starts.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Web links stay in the dialog; a link of another scheme ends it with that link's path.
     */
    private boolean onUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            // false lets the WebView load the link itself.
            return false;
        }
        sendResult(uri.getPath());
        dismiss();
        // true tells the WebView the link is handled, so it does not try to open the custom
        // scheme.
        return true;
    }

    private void sendResult(String value) {
        if (resultSent) {
            return;
        }
        resultSent = true;
        if (callback != null) {
            callback.onValueReceived(value);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        sendResult(null);
    }
}
