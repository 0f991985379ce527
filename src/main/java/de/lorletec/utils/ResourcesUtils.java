/*
 * Reads the web url and iOS app id string resources, returning an empty string instead when the
 * activity or resources are null.
 */
package de.lorletec.utils;

import android.app.Activity;
import android.content.res.Resources;

import de.sportcenter.R;

public class ResourcesUtils {


    public static String getWebUrlFromActivity(Activity activity) {
        return activity == null ? "" : getWebUrl(activity.getResources());
    }

    public static String getWebUrl(Resources resources) {
        return resources == null ? "" : resources.getString(R.string.web_url);
    }

    public static String getIosAppId(Activity activity) {
        return activity == null ? "" : activity.getString(R.string.ios_app_id);
    }

}
