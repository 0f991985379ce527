/*
 * Shows a tab with a WebView that loads a fixed URL, with an indeterminate progress bar over it.
 * In debug configuration the progress bar is tinted with the configuration's secondary color;
 * otherwise it uses the app's primary color. JavaScript is on, media may autoplay, mixed content
 * is enabled, and the page load starts as soon as the view is inflated.
 */
package de.lorletec.ui.gyms.tabs;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import de.lorletec.common.utils.TintUtils;
import de.lorletec.core.Configuration;
import de.lorletec.utils.WebUtils;
import de.sportcenter.R;

public class GymTabWebView extends TabItem {

    private String url;
    private AppCompatActivity activity;
    private Configuration configuration;

    public GymTabWebView(int titleRes, int iconRes, String url, AppCompatActivity activity, Configuration configuration) {
        super(titleRes, iconRes);
        this.url = url;
        this.activity = activity;
        this.configuration = configuration;
    }

    @Override
    protected void inflateView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.activity_gym_details_content_webview, null);
        WebView web = view.findViewById(R.id.webview);
        final ProgressBar progress = view.findViewById(R.id.progress);
        // The configuration's secondaryColor is only used when debug is enabled; otherwise the
        // tint comes from the app's resources.
        if (configuration.isDebugEnabled()) {
            TintUtils.tintDrawable(progress.getIndeterminateDrawable(), configuration.secondaryColor);
        } else {
            TintUtils.tintDrawable(progress.getIndeterminateDrawable(), ContextCompat.getColor(activity, R.color.primary));
        }

        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The progress bar is hidden as soon as the first page begins loading, not when it
                // finishes.
                progress.setVisibility(View.GONE);
            }
        });
        WebSettings webSetting = web.getSettings();
        // setMediaPlaybackRequiresUserGesture is only called from API 21 on, so media can start
        // without a tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMediaPlaybackRequiresUserGesture(false);
        }
        webSetting.setJavaScriptEnabled(true);
        WebUtils.enableMixedContent(webSetting);
        web.loadUrl(url);
    }
}
