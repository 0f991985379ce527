/*
 * Decides how a beacon region's check-in is announced: when the region allows API notifications,
 * the message is queued for the server together with the click flags and the saved language,
 * otherwise a local notification is shown. In both paths an empty region message falls back to a
 * welcome text built from the venue title.
 */
package de.lorletec.beacons;

import android.content.Context;

import de.lorletec.api.ApiFactory;
import de.lorletec.api.beacons.BeaconsNotifications;
import de.lorletec.beacons.altbeacon.ZFNRegion;
import de.lorletec.common.core.LanguageGlobal;
import de.lorletec.common.utils.Empty;

/**
 * Sends the check-in notification for a region, through the API or locally.
 */
public class APINotifier {
    public void notifyRegion(Context c, ZFNRegion r) {
        // A region with none of the three flags set produces nothing at all.
        if (!r.sendAPINotifications && !r.openWorkoutOnClick && !r.openShopOnClick) {
            return;
        }
        if (r.canSendApiNotifications()) {
            String msg = r.message;
            if (Empty.isEmpty(msg)) {
                if (!Empty.isEmpty(r.venueTitle)) {
                    msg = String.format("Welcome to \"%s\"! In case you need help, please do not hesitate to reach out to our receptionist.", r.venueTitle);
                } else {
                    // With neither a message nor a venue title, the API call gets null rather than
                    // an empty string.
                    msg = null;
                }
            }
            ApiFactory.enqueueCheckinBeacon(c, r.venueUUID, msg, r.openShopOnClick, r.openWorkoutOnClick, LanguageGlobal.getSavedLanguage(c));
        } else {
            if (Empty.isEmpty(r.message)) {
                if (!Empty.isEmpty(r.venueTitle)) {
                    // Unlike the API path, which works on a local copy, this writes the fallback
                    // back into the region, so later calls reuse it.
                    r.message = String.format("Welcome to \"%s\"! In case you need help, please do not hesitate to reach out to our receptionist.", r.venueTitle);
                }
            }
            BeaconsNotifications.notifyBeacon(c, r.message, r.openShopOnClick, r.openWorkoutOnClick);
        }
    }
}
