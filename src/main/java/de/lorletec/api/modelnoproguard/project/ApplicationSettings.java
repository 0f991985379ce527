/*
 * Gson model of the application_settings object, held by both ProjectDataModel and SubProject. It
 * carries feature switches, color strings, nested option objects and logo media. The two getters
 * turn the logo media into PNG image URLs through MediaUtils and return null when a logo is
 * absent.
 */
package de.lorletec.api.modelnoproguard.project;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.MediaSimple;
import de.lorletec.common.utils.MediaUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Sub-project app settings
 * Name: application_settings
 * Type: object
 */

public class ApplicationSettings {

    @SerializedName("checkbox_guestpass_feature")
    public boolean checkbox_guestpass_feature;

    @SerializedName("checkbox_guestpass_location")
    public boolean checkbox_guestpass_location;

    @SerializedName("enable_trial_training")
    public boolean enable_trial_training;

    /**
     * Boxed, unlike the other switches, so null marks a missing key while false is an explicit
     * value.
     */
    @SerializedName("hide_shop_section")
    public Boolean hide_shop_section;

    @SerializedName("shop_from")
    public String shop_from;

    @SerializedName("button_text_color")
    public String button_text_color;

    @SerializedName("primary_color")
    public String primary_color;

    @SerializedName("bodycheck")
    public AppSettingsBodyCheck bodycheck;

    @SerializedName("secondary_color")
    public String secondary_color;

    @SerializedName("content")
    public ContentSettings content;

    @SerializedName("legal")
    public ApplicationSettingsLegal legal;

    @SerializedName("custom_menu_button")
    public CustomButton custom_menu_button;

    @SerializedName("app_sharing")
    public String app_sharing;

    @SerializedName("mandatory_user_information")
    public MandatoryInformation mandatory_user_information;

    @SerializedName("default_gym_chat_poi")
    public String default_gym_chat_poi;

    /**
     * Each key maps to a list of strings as given in the JSON; the map is null when the key is
     * absent.
     */
    @SerializedName("appointment_booking")
    public Map<String, List<String>> appointment_booking;

    @SerializedName("rename_item_names")
    public RenameItemNames rename_item_names;

    @SerializedName("timelines")
    public TimelinesSettings timelines;

    @SerializedName("enable_bring_friend_feature")
    public boolean enable_bring_friend_feature;

    @SerializedName("intro_logo")
    public MediaSimple intro_logo;

    @SerializedName("bottom_bar_logo")
    public MediaSimple bottom_bar_logo;

    /**
     * Held in a HashSet, so repeated entries in the JSON array collapse and their order is not
     * kept.
     */
    @SerializedName("selected_locations")
    public HashSet<String> selected_locations;

    /**
     * Marked transient, so Gson skips it by default and never fills it from JSON.
     */
    public transient boolean transientFlag;

    /**
     * Passes the media's cloudinary_name and cloudinary_id to MediaUtils.getPngImageUrl. A missing
     * intro_logo yields null, so callers must handle null.
     */
    public String getIntroLogoUrl() {
        return intro_logo == null ? null : MediaUtils.getPngImageUrl(intro_logo.cloudinary_name, intro_logo.cloudinary_id);
    }

    /**
     * Same as getIntroLogoUrl, but for bottom_bar_logo; it returns null when that media is absent.
     */
    public String getBottomBarLogoUrl() {
        return bottom_bar_logo == null ? null : MediaUtils.getPngImageUrl(bottom_bar_logo.cloudinary_name, bottom_bar_logo.cloudinary_id);
    }
}
