/*
 * Holds one project's app configuration as a DBFlow model: flags for which screens and modules
 * show, texts, colors, links and a set of POIs. The Prefs constructor moves older settings from
 * preferences into a new row by filling fields, queuing an asynchronous insert and then removing
 * the moved keys. The no-argument constructor creates an empty model with no side effects.
 * isVisible and isSubSubProjectType derive simple answers from hidden and projectType.
 */
package de.lorletec.core.db.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

import de.lorletec.core.store.Prefs;

import java.util.Set;

public class CustomApps extends BaseModel {

    /**
     * Leaves every field at its Java default and touches neither preferences nor the database,
     * unlike the Prefs constructor.
     */
    public CustomApps() {

    }

    /**
     * Moves the settings stored in prefs into a new row and removes them from prefs.
     */
    public CustomApps(Prefs old) {
        // Colors and hideShop are read without explicit defaults; buttonText and buttonUrl default
        // to null, and the other strings to empty text.
        primaryColor = old.getInt("FLEX_COLOR_PRIMARY");
        secondaryColor = old.getInt("FLEX_COLOR_SECONDARY");
        buttonTextColor = old.getInt("FLEX_COLOR_BUTTON_TEXT");
        buttonText = old.getString("FLEX_C_B_T", null);
        buttonUrl = old.getString("FLEX_C_B_U", null);
        legalUrl = old.getString("FLEX_LEGAL", "");
        privacyUrl = old.getString("FLEX_PRIVACY", "");
        contactUrl = old.getString("FLEX_CONTACT", "");
        shareText = old.getString("SHARE_TXT", "");
        // misc
        hideShop = old.getBoolean("FLEX_HIDE_SHOP");
        logoUrl = old.getString("FLEX_LOGO_URL", "");
        bottomLogoUrl = old.getString("FLEX_BOTTOM_LOGO_URL", "");
        pois = old.getPois();
        // Only queued here, so the row may not be written yet when the preference keys are cleared
        // just below.
        async().insert();

        // clear the migrated prefs
        old.edit().remove("FLEX_COLOR_PRIMARY").remove("FLEX_COLOR_SECONDARY").remove("FLEX_COLOR_BUTTON_TEXT")
                .remove("FLEX_C_B_T").remove("FLEX_C_B_U").remove("FLEX_LEGAL").remove("FLEX_PRIVACY")
                .remove("FLEX_CONTACT").remove("SHARE_TXT").remove("FLEX_HIDE_SHOP").remove("FLEX_LOGO_URL")
                .remove("FLEX_BOTTOM_LOGO_URL").apply();
    }

    long timestamp;

    public boolean showHeader;

    public boolean showFooter;

    public boolean showSearch;

    public String projectType;

    public String projectName;

    public String titleText;

    public String welcomeText;

    public Set enabledModules;

    public String extraText;

    public boolean showProfile;

    public boolean allowBooking;

    /**
     * The project's own name for "book" (rename_item_names.class_booking, column classBookingTitle),
     * shown on the booking buttons; null keeps the app's text.
     */
    public String supportUrl;

    public boolean hidden;

    public boolean showBanner;

    public boolean hasAccount;

    public int primaryColor;

    public int secondaryColor;

    public int buttonTextColor;

    public String buttonText;

    public String buttonUrl;

    public String logoUrl;

    public String legalUrl;

    public String privacyUrl;

    public String contactUrl;

    public String shareText;

    public Boolean hideShop;

    public String bottomLogoUrl;

    public boolean showMap;

    public boolean showPush;

    public boolean showCourses;

    public boolean showFeedback;

    public boolean showMembers;

    public boolean showSettings;

    public boolean showNews;

    public boolean showEvents;

    public boolean showTabs;

    public boolean showSocial;

    public String termsText;

    public boolean showShop;

    public String shopUrl;

    public Set pois;

    /**
     * True unless the project is hidden.
     */
    public boolean isVisible() {
        return !hidden;
    }

    public boolean isSubSubProjectType() {
        // Calling equals on the literal makes a null projectType return false instead of throwing.
        return "subSubProjects".equals(projectType);
    }
}
