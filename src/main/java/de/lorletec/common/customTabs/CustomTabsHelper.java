/*
 * A small builder collects the tab's close icon and toolbar colour. launch opens the custom tab,
 * or, when no activity can handle it, falls back to a plain ACTION_VIEW intent for the same URI.
 * The builder's settings apply only to the custom tab.
 */
package de.lorletec.common.customTabs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Opens a page in a Chrome custom tab, or in any browser when no custom tab provider is installed.
 */
public class CustomTabsHelper {

    public static class Builder {
        private final Activity activity;
        private final Uri uri;
        private final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        public Builder(Activity activity, Uri uri) {
            this.activity = activity;
            this.uri = uri;
        }

        public Builder setCloseButtonIcon(Bitmap icon) {
            // A null icon keeps the default close button.
            if (icon != null) {
                builder.setCloseButtonIcon(icon);
            }
            return this;
        }

        public Builder setToolbarColor(int color) {
            builder.setToolbarColor(color);
            return this;
        }

        public void launch() {
            try {
                builder.build().launchUrl(activity, uri);
            } catch (ActivityNotFoundException e) {
                // The fallback intent carries only the URI, so the icon and colour are not applied
                // there.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        }
    }
}
