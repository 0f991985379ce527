/*
 * Starts CustomTabMainActivity for a link, from the held fragment when there is one and from the
 * activity otherwise. It later decodes the redirect link that returns in the result intent.
 * Callers pass their onActivityResult arguments to hasLinkResult or getResultLink, which accept
 * only REQUEST_CODE, RESULT_OK and a non-empty EXTRA_URL. After release, openUrl does nothing.
 */
package de.lorletec.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import de.lorletec.common.utils.Empty;
import de.lorletec.ui.deeplink.CustomTabMainActivity;

/**
 * Opens external pages (payment, partner logins) in a custom tab through CustomTabMainActivity and
 * reads the link the page redirects back to. The result arrives in onActivityResult of the
 * fragment, or of the activity when there is no fragment.
 */
public class CustomTabsManager {

    // The request code CustomTabMainActivity.start uses.
    private static final int REQUEST_CODE = 248;

    /**
     * Either reference may be null. When both are set, the fragment wins, so the result is
     * delivered to the fragment's onActivityResult.
     */
    private Activity activity;
    private Fragment fragment;

    public CustomTabsManager(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public void openUrl(String url) {
        // Null or empty URLs are ignored instead of starting an activity.
        if (Empty.isStringEmpty(url)) {
            return;
        }
        // With both references null, for example after release, the call ends without opening
        // anything.
        if (fragment != null) {
            CustomTabMainActivity.start(fragment, url);
        } else if (activity != null) {
            CustomTabMainActivity.start(activity, url);
        }
    }

    /**
     * Opens the "url" of a JSON object such as {"url": "https://..."}, e.g. from a web page's
     * script; anything else is ignored.
     */
    public void handleLinkJson(String json, Gson gson) {
        try {
            // Gson returns null for empty input, so the null check on the next line is needed
            // before get.
            JsonObject object = gson.fromJson(json, JsonObject.class);
            JsonElement url = object == null ? null : object.get("url");
            // isJsonPrimitive also admits numbers and booleans, which getAsString turns into text;
            // a nested object or null value is skipped.
            if (url != null && url.isJsonPrimitive()) {
                openUrl(url.getAsString());
            }
        } catch (JsonParseException | IllegalStateException e) {
            // not a link object
        }
    }

    /**
     * True when the result is the redirect back from a page this manager opened.
     */
    public boolean hasLinkResult(int requestCode, int resultCode, Intent data) {
        // All four checks must hold, so a cancelled tab, a missing extra or another screen's
        // request code gives false.
        return requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null
                && !Empty.isStringEmpty(data.getStringExtra(CustomTabMainActivity.EXTRA_URL));
    }

    /**
     * The value of a query parameter of the redirect link, e.g. "token" for ".../done?token=abc";
     * null when the result is not a redirect or the parameter is missing.
     */
    public String getResultLink(int requestCode, int resultCode, Intent data, String parameter) {
        if (!hasLinkResult(requestCode, resultCode, data)) {
            return null;
        }
        // getQueryParameter decodes the value and returns the first one when the parameter
        // repeats, e.g. "?token=a%20b&token=c" gives "a b".
        return Uri.parse(data.getStringExtra(CustomTabMainActivity.EXTRA_URL)).getQueryParameter(parameter);
    }

    /**
     * Drops the references to the screen.
     */
    public void release() {
        // Call this when the screen goes away; afterwards openUrl ignores every URL until a new
        // manager is made.
        activity = null;
        fragment = null;
    }
}
