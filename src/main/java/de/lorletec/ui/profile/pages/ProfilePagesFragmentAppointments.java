/*
 * Shows a profile's appointments in a web view placed in an external container, while the pager
 * page itself gets an empty placeholder view. attach queues an AppointmentsJob for the profile.
 * Its result event, delivered on the main thread, either reports the page empty through
 * pagesCallbacks or sets up the web view client. The adapter's selectPage toggles the container:
 * requestReload shows it and loads the page, and clearReloadRequest hides it.
 */
package de.lorletec.ui.profile.pages;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import de.lorletec.core.jobs.vacations.AppointmentsJob;
import de.lorletec.ui.view.exo.RecyclerExoPlayer;
import de.lorletec.utils.WebUtils;
import de.sportcenter.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfilePagesFragmentAppointments extends ProfilePagesFragmentBase {

    /**
     * Set by the adapter before attach. requestReload and clearReloadRequest also change the
     * visibility of its parent, which must be a View.
     */
    public ViewGroup container;
    private WebView webView;
    private ProgressBar progressBar;
    private View contentView;

    @Inject
    WebUtils webUtils;

    @Override
    public void attach(Context context, ViewGroup container, RecyclerExoPlayer player) {
        super.attach(context, container, player);

        // The same requestId is later passed to handleContextError when the result event arrives.
        jobManager.addJobInBackground(AppointmentsJob.createParams(requestId).setProfileId(profileId).createJob());
    }

    @Override
    public void requestReload() {
        container.setVisibility(View.VISIBLE);
        ((View)container.getParent()).setVisibility(View.VISIBLE);

        // contentView is added only if the container is empty or starts with another view. When
        // contentView is already the first child, nothing reloads, so switching back keeps the
        // page already loaded.
        if (container.getChildCount() == 0) {
            container.addView(contentView);
            loadPage(0);
        } else if (container.getChildAt(0) != contentView) {
            container.removeAllViews();
            container.addView(contentView);
            loadPage(0);
        }
    }

    @Override
    public void clearReloadRequest() {
        container.setVisibility(View.GONE);
        ((View)container.getParent()).setVisibility(View.GONE);
    }

    @Override
    protected void inflateView(Context context, ViewGroup container) {
        // The pager receives this empty view; the real content is contentView, inflated with
        // attachToRoot false so it can be placed into container later.
        rootView = new View(context);

        contentView = ((Activity)context).getLayoutInflater().inflate(R.layout.activity_gym_details_content_webview, container, false);
        webView = (WebView) contentView.findViewById(R.id.webview);
        progressBar = (ProgressBar) contentView.findViewById(R.id.progress);
    }

    @Override
    protected void loadPage(int page) {
        // The page argument is ignored; the URL depends only on profileId and the auth token, so
        // webUtils must be injected before this runs.
        String url = webUtils.getCourseDetails(profileId, prefs.getAuthToken());
        webView.loadUrl(url);
    }

    private void setupWebViewClient() {
        WebUtils.setupWebView(webView, new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Hides the progress bar as soon as a page starts loading.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected Object createEventSubscriber() {
        return new Object() {
            /**
             * Results of loading appointments
             *
             * @param event the event to consume
             */
            @SuppressWarnings("unused")
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onAppointmentsJobEvent(AppointmentsJob.AppointmentsJobEvent event) {
                // When handleContextError returns true, the event is dropped.
                if (event.handleContextError(context, requestId)) {
                    return;
                }

                // Any value other than Boolean.TRUE, including null, counts as an empty page.
                if (!Boolean.TRUE.equals(event.data)) {
                    pagesCallbacks.onPageEmpty(pageType);
                } else {
                    setupWebViewClient();
                }
            }
        };
    }

    /**
     * Left empty, so the adapter's refreshAll and refreshPage do not change this page.
     */
    @Override
    public void reload() {
    }

    @Override
    public void refreshList() {
    }

    @Override
    public boolean onBackPressed() {
        // Returns true after reloading, and reloadIfPresent passes that value back to its caller.
        loadPage(0);
        return true;
    }
}
