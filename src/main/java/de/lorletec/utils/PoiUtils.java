/*
 * Builds one-line address and title strings from optional parts. Each non-empty part is appended,
 * with a separator only when text already comes before it, so a missing part never leaves a
 * leading separator. Null input gives an empty string.
 */
package de.lorletec.utils;

import android.text.TextUtils;

import de.lorletec.common.utils.Empty;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.news.EventAddress;

public class PoiUtils {

    public static String formatEventAddress(EventAddress address) {
        if (address == null) {
            return "";
        }

        String res = "";
        if (!Empty.isEmpty(address.street)) {
            res = res + address.street;
        }
        if (!Empty.isEmpty(address.city)) {
            // Street and city give "Main St, Berlin". City alone gives "Berlin".
            res += (res.isEmpty() ? "" : ", ") + address.city;
        }
        return res;
    }

    /**
     * The zip is followed by a space, and the city is joined with a space rather than a comma. For
     * example, street and city alone give "Main St Berlin".
     */
    public static String formatPoiAddress(Poi address) {
        if (address == null) {
            return "";
        }

        String res = "";
        if (!Empty.isEmpty(address.getStreet())) {
            res = res + address.getStreet();
        }
        if (!Empty.isEmpty(address.getZip())) {
            res = res + (res.isEmpty() ? "" : ", ") + address.getZip() + " ";
        }
        if (!Empty.isEmpty(address.getCity())) {
            res += (res.isEmpty() ? "" : " ") + address.getCity();
        }
        return res;
    }

    /**
     * Order is title, then street after " - ", then the zip if requested, then the city, each
     * after ", ". Example: "Gym - Main St, 10115, Berlin".
     */
    public static String formatPoiTitleAddress(Poi address, boolean includePostalCode) {
        if (address == null) {
            return "";
        }

        String res = "";

        if (!Empty.isEmpty(address.getTitle())) {
            res = res + address.getTitle();
        }
        if (!Empty.isEmpty(address.getStreet())) {
            res += (res.isEmpty() ? "" : " - ") + address.getStreet();
        }
        if (includePostalCode) {
            if (!Empty.isEmpty(address.getZip())) {
                res += (res.isEmpty() ? "" : ", ") + address.getZip();
            }
        }
        if (!Empty.isEmpty(address.getCity())) {
            res += (res.isEmpty() ? "" : ", ") + address.getCity();
        }
        return res;
    }

    /**
     * Like formatEventAddress, with an optional zip between street and city, e.g. "Main St, 10115,
     * Berlin".
     */
    public static String formatEventAddressWithZip(EventAddress address, boolean includePostalCode) {
        if (address == null) {
            return "";
        }

        String res = "";
        if (!Empty.isEmpty(address.street)) {
            res = res + address.street;
        }
        if (includePostalCode) {
            if (!Empty.isEmpty(address.zip)) {
                res += (res.isEmpty() ? "" : ", ") + address.zip;
            }
        }
        if (!Empty.isEmpty(address.city)) {
            res += (res.isEmpty() ? "" : ", ") + address.city;
        }
        return res;
    }

    /**
     * Joins title and city with ", " without checking either one for emptiness.
     */
    public static String joinTitleAndCity(Poi poi) {
        if (poi == null) {
            return "";
        }

        return TextUtils.join(", ", new String[]{poi.getTitle(), poi.getCity()});
    }
}
