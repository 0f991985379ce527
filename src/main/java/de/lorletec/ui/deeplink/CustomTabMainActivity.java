/*
 * Opens a URL in a custom tab for a caller that started it for result with request code 248, and
 * reports whether a redirect came back. onCreate launches the tab with a tinted back-arrow close
 * icon and a toolbar colour, then registers a local receiver for the redirect action. When
 * DeepLinkActivity broadcasts a redirect, the receiver restarts this activity with the refresh
 * action, and onNewIntent tells DeepLinkActivity to finish and returns RESULT_OK with the
 * redirected URL. A second onResume with no redirect before it means the tab was closed, and the
 * activity finishes with RESULT_CANCELED.
 */
package de.lorletec.ui.deeplink;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.android.AndroidInjection;

import de.lorletec.BuildConfig;
import de.lorletec.common.customTabs.CustomTabsHelper;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.ImageUtils;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.core.Configuration;
import de.sportcenter.R;

import javax.inject.Inject;

public class CustomTabMainActivity extends Activity {
    /**
     * Extra key for the URL to open, also used for the redirected URL in broadcasts and in the
     * result intent.
     */
    public static final String EXTRA_URL = CustomTabMainActivity.class.getSimpleName() + ".url";
    /**
     * Used as an intent action, not an extra, on the refresh intent that the receiver builds.
     */
    public static final String EXTRA_REFRESH = CustomTabMainActivity.class.getSimpleName() + ".refresh";

    private BroadcastReceiver receiver;
    /**
     * False until the first onResume after the tab is launched, so any later resume means the user
     * came back from the tab.
     */
    private boolean resumedBefore;

    @Inject
    Configuration configuration;

    /**
     * Unregisters the redirect receiver before finishing, so a late broadcast can't restart this
     * activity after it has set its result. A null data sets only the result code.
     */
    private void finishWithResult(int result, Intent data) {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        if (data != null) {
            setResult(result, data);
        } else {
            setResult(result);
        }
        finish();
    }

    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, CustomTabMainActivity.class);
        intent.putExtra(EXTRA_URL, url);
        activity.startActivityForResult(intent, 248);
    }

    public static void start(Fragment fragment, String url) {
        Intent intent = new Intent(fragment.getContext(), CustomTabMainActivity.class);
        intent.putExtra(EXTRA_URL, url);
        fragment.startActivityForResult(intent, 248);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (BuildConfig.ALWAYS_TRUE) {
            // Injection runs before super.onCreate, so configuration is already set when the
            // toolbar colour is read below.
            AndroidInjection.inject(this);
        }
        super.onCreate(savedInstanceState);

        // Started fresh with the redirect action, as DeepLinkActivity does when no instance can
        // take it as a new intent, there is no tab to wait for, so the caller gets
        // RESULT_CANCELED.
        if (DeepLinkActivity.ACTION_REDIRECT.equals(getIntent().getAction())) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // on first init
        if (savedInstanceState == null) {
            // The tab is launched only on first creation, so a recreated activity doesn't open a
            // second one.
            String urlToOpen = getIntent().getStringExtra(EXTRA_URL);
            if (Empty.isEmpty(urlToOpen)) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            Uri uri = Uri.parse(urlToOpen);
            Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.ic_arrow_back);
            TintUtils.tintDrawableWithContext(drawable, R.color.primary_text_inverse, this);
            Bitmap backButton = ImageUtils.drawableToBitmap(drawable);
            // The toolbar colour is configuration.getVersion() when configuration was injected,
            // otherwise the default toolbar colour resource.
            int toolbarColor = configuration != null ? configuration.getVersion() : ContextCompat.getColor(this, R.color.default_toolbar_color);

            new CustomTabsHelper.Builder(this, uri)
                    .setCloseButtonIcon(backButton)
                    .setToolbarColor(toolbarColor)
                    .launch();

            resumedBefore = false;
        }

        // The receiver is created and registered on every creation, including recreation.
        // CLEAR_TOP with SINGLE_TOP hands the refresh intent to the existing instance's
        // onNewIntent rather than stacking a new one.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Intent refresh_intent = new Intent(CustomTabMainActivity.this, CustomTabMainActivity.class);
                refresh_intent.setAction(EXTRA_REFRESH);
                refresh_intent.putExtra(EXTRA_URL, intent.getStringExtra(EXTRA_URL));
                refresh_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(refresh_intent);
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(DeepLinkActivity.ACTION_REDIRECT));
    }

    @Override
    protected void onDestroy() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // On a refresh, DeepLinkActivity is told to finish through ACTION_DESTROY, and then the
        // result is RESULT_OK with this intent, whose EXTRA_URL holds the redirected URL. A
        // redirect delivered directly as a new intent also ends with RESULT_OK.
        if (EXTRA_REFRESH.equals(intent.getAction())) {
            Intent destroyIntent = new Intent(DeepLinkActivity.ACTION_DESTROY);
            LocalBroadcastManager.getInstance(this).sendBroadcast(destroyIntent);

            finishWithResult(Activity.RESULT_OK, intent);
        } else if (DeepLinkActivity.ACTION_REDIRECT.equals(intent.getAction())) {
            finishWithResult(Activity.RESULT_OK, intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumed again after the custom tab was closed without a redirect: cancel.
        if (resumedBefore) {
            finishWithResult(Activity.RESULT_CANCELED, null);
        }
        // Set after the check, so the first resume, right after the tab is launched, doesn't
        // finish the activity.
        resumedBefore = true;
    }
}
