/*
 * Holds the app's customizable colors, legal texts, location filters and feature switches, and
 * applies those colors to Android views. loadSettings copies a stored CustomApps record and two
 * cached logo bitmaps into this object. applySettings compares each incoming server value with the
 * current one, writes changes back into that same record, saves it once asynchronously and then
 * reports each kind of change to a ConfigurationUpdate listener. Derived colors and
 * ColorStateLists are built lazily and cached, with 0 or null meaning not built yet, and
 * updateColors clears most of those caches when the base colors change. The tint helpers pick
 * which color goes where from the runtime type of each object passed in.
 */
package de.lorletec.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.TextViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.BuildConfig;
import de.lorletec.api.modelnoproguard.project.AppSettingsBodyCheck;
import de.lorletec.api.modelnoproguard.project.ApplicationSettings;
import de.lorletec.api.modelnoproguard.project.ContentSettings;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.FileUtils;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.ButtonTintDrawable;
import de.lorletec.common.views.TabLayoutAuto;
import de.lorletec.common.views.TintableDrawable;
import de.lorletec.core.db.DB;
import de.lorletec.core.db.model.CustomApps;
import de.lorletec.core.glide.SimpleRequestListener;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.store.Prefs;
import de.lorletec.interfaces.IConfiguration;
import de.sportcenter.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

/**
 * Callers read the public fields directly; most of them mirror a column of customApps, which is
 * the copy that gets persisted, so applySettings and loadSettings always update both sides
 * together.
 */
public class Configuration implements IConfiguration {

    /**
     * Mirrors customApps.buttonText, buttonUrl and extraText; updateCustomMenu and
     * updateServiceUrl compare incoming values against these to detect a change.
     */
    public String customMenuTitle;
    public String customMenuUrl;
    public String customServiceUrl;

    /**
     * Single-color list of secondaryColor built by getSecondaryTintList; null means not built, and
     * updateColors resets it.
     */
    private ColorStateList secondaryTintList;

    /**
     * Caches the secondary color blended 50% toward white, filled by getLightSecondaryTint; 0
     * marks it as not computed.
     */
    private int cachedLightPrimaryTint;
    /**
     * Built by getLightSecondaryTintList from the same 50% white blend of the secondary color;
     * null means not built.
     */
    private ColorStateList lightSecondaryTintList;

    /**
     * Caches the primary color blended 25% toward white, filled by getLightPrimaryTint; 0 marks it
     * as not computed.
     */
    private int cachedLightSecondaryTint;
    /**
     * Built by getButtonTextTintList from buttonTextColor; null means not built.
     */
    private ColorStateList buttonTextTintList;

    /**
     * Base colors as ARGB ints. Primary, secondary and button text come from customApps or
     * applySettings; the text and inactive colors are read from app resources in loadSettings. A
     * value of 0 results from an empty or unparsable setting.
     */
    public int primaryColor;
    public int secondaryColor;
    public int buttonTextColor;
    public int secondaryTextColor;
    public int primaryTextColor;
    public int inactiveColor;
    /**
     * Mirrors customApps.legalUrl, privacyUrl, contactUrl, termsText and shareText; each is null
     * when the server sends none.
     */
    public String imprintText;
    public String privacyText;
    public String contactText;
    public String termsText;
    public String appSharing;
    /**
     * Stored in customApps.projectName.
     */
    public String defaultGymChatPoi;
    /**
     * Decoded from fixed file names in the storage dir by loadSettings and replaced by the Glide
     * callbacks in applySettings; null when a file is missing or could not be decoded.
     */
    public Bitmap mainIcon, loginLogo;
    /**
     * Filled by getDarkSecondaryTint; 0 marks it as not computed.
     */
    private int cachedDarkSecondaryTint;
    /**
     * Built on first use by buildCheckboxTint and buildSwitchTint; updateColors nulls both so they
     * pick up new colors.
     */
    private ColorStateList checkboxTintList;
    private ColorStateList switchTintList;
    /**
     * Boxed so that null can mean the server never sent a value; isShopShown treats null as shown.
     */
    private Boolean hideShopSection;
    /**
     * The persisted record behind this object; applySettings writes into it and saves it through
     * async().update().
     */
    public CustomApps customApps;
    /**
     * Filled by getVersion; 0 marks it as not computed.
     */
    private int cachedDarkPrimaryTint;
    /**
     * Built by getTextTintList from secondaryColor and secondaryTextColor; null means not built.
     */
    private ColorStateList textTintList;
    /**
     * Location Pois ids which are allowed to display
     */
    public Set<String> selectedLocations;
    /**
     * Keys of appointment_booking that carry a non-empty list, mirrored in
     * customApps.enabledModules; isLocationAllowed checks ids against this set.
     */
    public Set<String> appointmentBookingIds;

    /**
     * Which of the three fixed news categories the home screen news block asks for; all by default.
     */
    public final NewsCategories newsCategories = new NewsCategories();

    public static class NewsCategories {
        public boolean showFirstCategory = true;
        public boolean showSecondCategory = true;
        public boolean showThirdCategory = true;
    }

    /**
     * true when the main icon uses the same url as the login logo.
     * The loaded login logo is then saved as main icon as well
     */
    private boolean loginLogoSaved;

    /**
     * Loads the stored record and decodes both logo files immediately, so the object is ready
     * after construction and the file decoding runs on the calling thread.
     */
    public Configuration(Context context, Prefs prefs) {
        loadSettings(prefs, context);
    }

    /**
     * Parse color string into int.  Show a toast otherwise.
     *
     * @param c        - context
     * @param colorStr - string value of a color. An optional # in front is silently ignored
     * @return -
     */
    private int parseColorValue(Context c, String colorStr) {
        // Null or empty gives 0, which is fully transparent black, and shows no toast.
        if (Empty.isEmpty(colorStr))
            return 0;
        try {
            // Example: FF0000 becomes #FF0000 and parses to 0xFFFF0000, while #80FF0000 keeps its
            // alpha and gives 0x80FF0000. Color.parseColor throws IllegalArgumentException for any
            // string it cannot read.
            return colorStr.startsWith("#") ? Color.parseColor(colorStr) : Color.parseColor("#" + colorStr);
        } catch (IllegalArgumentException ex) {
            // The returned 0 then flows into the color comparison in applySettings like any other
            // value.
            Toast.makeText(c, "Incorrect color value: " + colorStr, Toast.LENGTH_SHORT).show();
            return 0;
        }
    }

    /**
     * Replaces the three base colors and sets the cached ints to 0 and the lists to null, the
     * markers the lazy getters test, so the next getter call rebuilds from the new colors.
     */
    private void updateColors(int primaryColor, int secondaryColor, int buttonTextColor) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.buttonTextColor = buttonTextColor;

        // indicate that these colors need to be rebuild;
        cachedLightSecondaryTint = 0;
        cachedLightPrimaryTint = 0;
        cachedDarkPrimaryTint = 0;
        secondaryTintList = null;
        lightSecondaryTintList = null;
        buttonTextTintList = null;
        textTintList = null;
        checkboxTintList = null;
        switchTintList = null;
    }

    /**
     * Apply tint/ set colors on objects
     *
     * @param context -
     * @param tint    - tint color
     * @param objects - an item or as many as you like. Unspecified objects are handled with a default option
     */
    private void applyTint(Context context, int tint, Object... objects) {
        // A null varargs array means nothing to tint; null items inside it are skipped one by one.
        if (null == objects)
            return;

        for (Object o : objects) {
            if (null == o)
                continue;

            // Branch order follows the Android class hierarchy: ImageButton is tested before
            // ImageView, SwitchCompat and AppCompatCheckBox before Button, and Button before the
            // plain TextView, because each later type is a superclass of the earlier one and would
            // otherwise catch it first. Anything unmatched is cast to View and gets the tint as
            // background.
            if (o instanceof TabLayout) {
                TintUtils.setTabColors((TabLayout) o, tint, getTextTintList());
            } else if (o instanceof TabLayoutAuto) {
                TintUtils.setTabColorsAuto((TabLayoutAuto) o, tint, getTextTintList());
            } else if (o instanceof BottomNavigationView) {
                TintUtils.tintBottomNavigation((BottomNavigationView) o, getTextTintList());
            } else if (o instanceof FloatingActionButton) {
                FloatingActionButton fab = (FloatingActionButton) o;
                // Called for its side effect: it fills buttonTextTintList, which the next line
                // passes as the field rather than through the getter.
                getButtonTextTintList();
                // The secondary tint list is built lazily by getSecondaryTintList.
                TintUtils.tintFloatingButton(fab, getSecondaryTintList(), buttonTextTintList);
            } else if (o instanceof TintableDrawable) {
                TintableDrawable t = (TintableDrawable) o;
                // Icons and text take the button text color; only ButtonTintDrawable instances
                // also get the tint as background.
                t.setDrawablesTint(buttonTextColor);
                TextView tv = (TextView) o;
                tv.setTextColor(buttonTextColor);
                // check if there is a drawable which uses secondary tint. This needs to be updated
                if (o instanceof ButtonTintDrawable) {
                    TintUtils.setViewBackgroundColor(tint, tv);
                }
            } else if (o instanceof ImageButton) {
                ImageButton t = (ImageButton) o;
                // The icon takes the button text color and the background takes the tint, like a
                // filled button.
                TintUtils.setImageTint(t, buttonTextColor);
                TintUtils.setViewBackgroundColor(tint, t);
            } else if (o instanceof ImageView) {
                ImageView iv = (ImageView) o;
                // Uses secondaryColor no matter which tint the caller passed.
                TintUtils.setImageTint(iv, secondaryColor);
            } else if (o instanceof SwitchCompat) {
                // Thumb and track share one list: secondary when checked, inactive otherwise.
                buildSwitchTint();
                SwitchCompat switchCompat = (SwitchCompat) o;
                switchCompat.setThumbTintList(switchTintList);
                switchCompat.setTrackTintList(switchTintList);
            } else if (o instanceof AppCompatCheckBox) {
                buildCheckboxTint();
                AppCompatCheckBox cb = (AppCompatCheckBox) o;
                TintUtils.tintCheckBox(cb, checkboxTintList);
            } else if (o instanceof Button) {
                Button b = (Button) o;
                // A plain button gets the tint, the secondary tint list and the button text color
                // together.
                TintUtils.tintButtons(context, tint, getSecondaryTintList(), buttonTextColor, b);
            } else if (o instanceof Drawable) {
                Drawable d = (Drawable) o;
                TintUtils.tintDrawable(d, tint);
            } else if (o instanceof CollapsingToolbarLayout) {
                CollapsingToolbarLayout contentScrim = (CollapsingToolbarLayout) o;
                // Uses primaryColor no matter which tint the caller passed.
                contentScrim.setContentScrimColor(primaryColor);
            } else if (o instanceof TextView) {
                TextView tv = (TextView) o;
                // Plain text views get the button text color, not the tint.
                tv.setTextColor(buttonTextColor);
            } else if (o instanceof Toolbar) {
                // The context must be an Activity here; getVersion supplies the darkened primary
                // color.
                TintUtils.setToolbarColors((Toolbar) o, (Activity) context, primaryColor, getVersion());
            } else if (o instanceof SwipeRefreshLayout) {
                SwipeRefreshLayout progress = (SwipeRefreshLayout) o;
                // The spinner uses a single color, the darkened primary from getVersion.
                progress.setColorSchemeColors(getVersion());
            } else if (o instanceof ProgressBar) {
                // Only the indeterminate drawable is tinted.
                Drawable d = ((ProgressBar) o).getIndeterminateDrawable();
                TintUtils.tintDrawable(d, tint);
            } else if (o instanceof TextInputLayout) {
                ((TextInputLayout) o).setDefaultHintTextColor(getLightSecondaryTintList());
            } else if (o instanceof CardView) {
                ((CardView) o).setCardBackgroundColor(getSecondaryTintList());
            } else {
                // Fallback for any other object; it must be a View or the cast fails.
                TintUtils.setViewBackgroundColor(tint, (View) o);
            }
        }
    }

    /**
     * set or reset the custom menu
     */
    private boolean updateCustomMenu(ApplicationSettings settings) {
        // A missing custom_menu_button clears both values. Returns true only when title or URL
        // differs; then the fields and customApps.buttonText and buttonUrl are updated and saving
        // is left to the caller.
        String url;
        String title;
        if (settings.custom_menu_button != null) {
            title = settings.custom_menu_button.title;
            url = settings.custom_menu_button.url;
        } else {
            title = null;
            url = null;
        }
        boolean changed = false;
        if (!Compare.stringsEqual(title, customMenuTitle) ||
                !Compare.stringsEqual(url, customMenuUrl)) {
            customMenuTitle = title;
            customMenuUrl = url;

            customApps.buttonText = customMenuTitle;
            customApps.buttonUrl = customMenuUrl;
            changed = true;
        }
        return changed;
    }

    /**
     * Same pattern as updateCustomMenu for the service URL, kept in customApps.extraText; a
     * missing custom_menu_button clears it.
     */
    private boolean updateServiceUrl(ApplicationSettings settings) {
        String url;
        if (settings.custom_menu_button != null) {
            url = settings.custom_menu_button.service_url;
        } else {
            url = null;
        }
        if (!Compare.stringsEqual(url, customServiceUrl)) {
            customServiceUrl = url;
            customApps.extraText = url;
            return true;
        }
        return false;
    }

    /**
     * Create the checkbox tint: the secondary color when checked, the primary text color otherwise
     */
    private void buildCheckboxTint() {
        // Built once per color set; updateColors nulls the list so the next call rebuilds it.
        if (null != checkboxTintList)
            return;

        // ColorStateList uses the first matching entry and the empty state set matches every
        // state, so the checked entry must come first.
        int[][] states = {
                new int[]{android.R.attr.state_checked}, // checked
                new int[]{}  // default state
        };

        int[] colors = new int[]{secondaryColor, primaryTextColor};
        checkboxTintList = new ColorStateList(states, colors);
    }

    /**
     * Secondary color when checked, inactiveColor otherwise; the same first-match rule makes the
     * checked entry come first.
     */
    private void buildSwitchTint() {
        if (null != switchTintList)
            return;
        int[][] states = {
                new int[]{android.R.attr.state_checked}, // checked
                new int[]{}  // default state
        };

        int[] colors = new int[]{secondaryColor, inactiveColor};
        switchTintList = new ColorStateList(states, colors);
    }

    /**
     * Sets the in-memory icon first, so it changes even if writing the file fails. The file goes
     * to the storage dir where loadSettings reads it on the next start. The finally block sends
     * onImageUpdated and then onImageFinished whether or not the write worked.
     */
    private void saveMainIcon(Context c, Bitmap icon, ConfigurationUpdate configurationUpdate) {
        FileOutputStream os = null;
        try {
            setMainIcon(icon);
            File root = FileUtils.getStorageDir(c, null);
            File f = new File(root, "assets_ic_main.jpg");
            os = new FileOutputStream(f);
            icon.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeQuietly(os);

            if (null != configurationUpdate) {
                configurationUpdate.onImageUpdated();
                configurationUpdate.onImageFinished();
            }
        }
    }

    /**
     * Uses customApps.welcomeText, the gym-chain timeline title stored by applySettings, as the
     * app name when it is non-empty; otherwise the app_name resource. cfg must not be null.
     */
    public static CharSequence getAppName(Configuration cfg, Resources resources) {
        boolean custom = BuildConfig.ALWAYS_TRUE && null != cfg.customApps && !Empty.isEmpty(cfg.customApps.welcomeText);
        return custom ? cfg.customApps.welcomeText : resources.getString(R.string.app_name);
    }

    public String getTermsText() {
        // Returns termsText only when BuildConfig.ALWAYS_TRUE is set, otherwise null.
        return BuildConfig.ALWAYS_TRUE ? termsText : null;
    }

    /**
     * Reset at the start of the image handling in each applySettings call and set again only for a
     * shared login and main icon URL.
     */
    public boolean isLoginLogoSaved() {
        return loginLogoSaved;
    }

    public boolean hasSelectedLocations() {
        // True only when BuildConfig.ALWAYS_TRUE is set and at least one location id is stored.
        return BuildConfig.ALWAYS_TRUE && !Empty.isEmptyCollection(selectedLocations);
    }

    /**
     * Empty ids are rejected. When isDebugEnabled is false every other id passes. Otherwise the id
     * must be a key of appointment_booking that had a non-empty list, so nothing passes while that
     * set is empty. selectedLocations is not consulted here.
     */
    public boolean isLocationAllowed(String id) {
        if (Empty.isEmpty(id)) {
            return false;
        }

        if (!isDebugEnabled()) {
            return true;
        }

        if (Empty.isEmptyCollection(appointmentBookingIds)) {
            return false;
        }

        // check if it is from the appointment booking
        return appointmentBookingIds.contains(id);
    }

    /**
     * Apply new settings to this application
     *
     * @param applicationSettings - new application settings
     * @param c                   - context
     * @param listener            - when set: monitor update and send notifications
     */
    public void applySettings(ApplicationSettings applicationSettings, Context c, final ConfigurationUpdate listener) {
        // A null settings object changes nothing and sends no callbacks.
        if (null == applicationSettings)
            return;

        // Each flag below records one kind of change and is read only after all comparisons, so
        // each listener callback fires at most once per call, after the save has been requested.
        boolean dbNeedsUpdate = false;

        boolean shopChanged = false;
        boolean selectedLocations = false;
        boolean xBring = false;
        boolean colorsChanged = false;
        boolean timelineSettings = false;
        boolean healthScore = false;
        boolean customNames = false;
        boolean smallStuff = false;
        boolean training = false;

        // Without BuildConfig.ALWAYS_TRUE, only the menu, the service URL and, under isFlagOff1,
        // the two location switches are synced. No listener callback fires in that path, because
        // every change flag stays false.
        if (!BuildConfig.ALWAYS_TRUE) {
            dbNeedsUpdate = updateCustomMenu(applicationSettings);
            if (updateServiceUrl(applicationSettings)) {
                dbNeedsUpdate = true;
            }
            if (BaseLorleTecApp.isFlagOff1()) {
                if (applicationSettings.checkbox_guestpass_location != customApps.showProfile) {
                    customApps.showProfile = applicationSettings.checkbox_guestpass_location;
                    dbNeedsUpdate = true;
                }
                if (applicationSettings.enable_trial_training != customApps.showSettings) {
                    customApps.showSettings = applicationSettings.enable_trial_training;
                    dbNeedsUpdate = true;
                }
            }
        } else {
            try {
                // Timeline switches map onto customApps display fields: gymEnabled to showTabs
                // with its title in titleText, gymChainEnabled to showSearch with its title in
                // welcomeText, and the three news flags to showHeader, showFooter and showBanner.
                // A title is kept only while its timeline is enabled; disabling the timeline
                // clears it.
                if (applicationSettings.timelines != null) {
                    if (applicationSettings.timelines.gymEnabled != customApps.showTabs) {
                        customApps.showTabs = applicationSettings.timelines.gymEnabled;
                        timelineSettings = true;
                    }
                    if (customApps.showTabs) {
                        if (!Compare.stringsEqual(customApps.titleText, applicationSettings.timelines.getGymCustomTitle())) {
                            customApps.titleText = applicationSettings.timelines.getGymCustomTitle();
                            timelineSettings = true;
                        }
                    } else if (!Empty.isEmpty(customApps.titleText)) {
                        customApps.titleText = null;
                        timelineSettings = true;
                    }
                    if (applicationSettings.timelines.gymChainEnabled != customApps.showSearch) {
                        customApps.showSearch = applicationSettings.timelines.gymChainEnabled;
                        timelineSettings = true;
                    }
                    if (customApps.showSearch) {
                        if (!Compare.stringsEqual(customApps.welcomeText, applicationSettings.timelines.gymChainCustomTitle)) {
                            customApps.welcomeText = applicationSettings.timelines.gymChainCustomTitle;
                            timelineSettings = true;
                        }
                    } else if (!Empty.isEmpty(customApps.welcomeText)) {
                        customApps.welcomeText = null;
                        timelineSettings = true;
                    }
                    if (applicationSettings.timelines.newsGym != customApps.showHeader) {
                        customApps.showHeader = applicationSettings.timelines.newsGym;
                        timelineSettings = true;
                    }
                    if (applicationSettings.timelines.newsMainProject != customApps.showFooter) {
                        customApps.showFooter = applicationSettings.timelines.newsMainProject;
                        timelineSettings = true;
                    }
                    if (applicationSettings.timelines.newsMasterProject != customApps.showBanner) {
                        customApps.showBanner = applicationSettings.timelines.newsMasterProject;
                        timelineSettings = true;
                    }
                    if (timelineSettings) {
                        dbNeedsUpdate = true;
                    }

                }
                // customApps keeps its flags under the adapter's field names: the guest pass and
                // bring-a-friend pair in showMap/showPush (columns enableTrialTraining/enableBringFriend),
                // the location pair further down in showProfile/showSettings.
                if (applicationSettings.checkbox_guestpass_feature != customApps.showMap) {
                    customApps.showMap = applicationSettings.checkbox_guestpass_feature;
                    xBring = true;
                    dbNeedsUpdate = true;
                }

                if (applicationSettings.enable_bring_friend_feature != customApps.showPush) {
                    customApps.showPush = applicationSettings.enable_bring_friend_feature;
                    xBring = true;
                    dbNeedsUpdate = true;
                }

                // Content switches map as training to hasAccount, nutrition to allowBooking and
                // company_fitness to showNews; a change to any of them raises onTrainingChanged.
                ContentSettings cs = applicationSettings.content;
                if (cs.training != customApps.hasAccount) {
                    customApps.hasAccount = cs.training;
                    dbNeedsUpdate = true;
                    training = true;
                }
                if (cs.nutrition != customApps.allowBooking) {
                    customApps.allowBooking = cs.nutrition;
                    dbNeedsUpdate = true;
                    training = true;
                }
                if (cs.company_fitness != customApps.showNews) {
                    customApps.showNews = cs.company_fitness;
                    dbNeedsUpdate = true;
                    training = true;
                }

                // A missing bodycheck block counts as both flags false, so it clears earlier true
                // values.
                boolean showHealthScore = false;
                boolean disableMatrix = false;
                AppSettingsBodyCheck bodycheck = applicationSettings.bodycheck;
                if (bodycheck != null) {
                    showHealthScore = bodycheck.show_health_score_in_home;
                    // The disable_matrix flag is copied unchanged to hidden (column disable_matrix_for_bodycheck_results).
                    disableMatrix = bodycheck.disable_matrix_for_bodycheck_results;
                }
                // showSocial holds the home health score switch read by isHealthScoreShown.
                if (showHealthScore != customApps.showSocial) {
                    customApps.showSocial = showHealthScore;
                    dbNeedsUpdate = true;
                    healthScore = true;
                }
                if (disableMatrix != customApps.hidden) {
                    customApps.hidden = disableMatrix;
                    dbNeedsUpdate = true;
                }

                // Stored in showFeedback, which isCustomOptionEnabled returns.
                if (applicationSettings.transientFlag != customApps.showFeedback) {
                    customApps.showFeedback = applicationSettings.transientFlag;
                    dbNeedsUpdate = true;
                }
                if (applicationSettings.checkbox_guestpass_location != customApps.showProfile) {
                    customApps.showProfile = applicationSettings.checkbox_guestpass_location;
                    dbNeedsUpdate = true;
                }
                if (applicationSettings.enable_trial_training != customApps.showSettings) {
                    customApps.showSettings = applicationSettings.enable_trial_training;
                    dbNeedsUpdate = true;
                }
                // A missing mandatory_user_information block means nothing is required; the three
                // requirements land in showShop, showCourses and showMembers.
                boolean needBirthday = false;
                boolean needFullName = false;
                boolean needMemberId = false;
                if (null != applicationSettings.mandatory_user_information) {
                    needBirthday = applicationSettings.mandatory_user_information.birthday;
                    needFullName = applicationSettings.mandatory_user_information.full_name;
                    needMemberId = applicationSettings.mandatory_user_information.member_id;
                }

                // Renamed labels go to shopUrl and supportUrl; only a change to my_class_schedule
                // sets customNames, while class_booking changes are just saved.
                String my_schedule = null;
                String class_booking = null;
                if (null != applicationSettings.rename_item_names) {
                    my_schedule = applicationSettings.rename_item_names.my_class_schedule;
                    class_booking = applicationSettings.rename_item_names.class_booking;
                }

                if (needBirthday != customApps.showShop) {
                    customApps.showShop = needBirthday;
                    dbNeedsUpdate = true;
                }
                if (needFullName != customApps.showCourses) {
                    customApps.showCourses = needFullName;
                    dbNeedsUpdate = true;
                }
                if (needMemberId != customApps.showMembers) {
                    customApps.showMembers = needMemberId;
                    dbNeedsUpdate = true;
                }
                if (!Compare.stringsEqual(my_schedule, customApps.shopUrl)) {
                    customNames = true;
                    customApps.shopUrl = my_schedule;
                    dbNeedsUpdate = true;
                }
                if (!Compare.stringsEqual(class_booking, customApps.supportUrl)) {
                    customApps.supportUrl = class_booking;
                    dbNeedsUpdate = true;
                }

                // An empty button text color defaults to white, while an empty primary or
                // secondary gives 0. Example: primary_color 3F51B5 against a stored 0xFF3F51B5,
                // with the other two also equal, leaves colorsChanged false.
                int primary = parseColorValue(c, applicationSettings.primary_color);
                int secondary = parseColorValue(c, applicationSettings.secondary_color);
                int buttonText = Color.WHITE;
                if (!Empty.isEmpty(applicationSettings.button_text_color)) {
                    buttonText = parseColorValue(c, applicationSettings.button_text_color);
                }
                // If any one of the three differs, all three are replaced and updateColors clears
                // the derived caches.
                if (primary != primaryColor || secondary != secondaryColor || buttonText != buttonTextColor) {
                    updateColors(primary, secondary, buttonText);

                    customApps.primaryColor = primary;
                    customApps.secondaryColor = secondary;
                    customApps.buttonTextColor = buttonText;
                    colorsChanged = true;
                    dbNeedsUpdate = true;
                }

                // Empty ids are dropped and duplicates collapse. Example: 12, an empty string and
                // 12 again give the set {12}.
                Set<String> locations = new HashSet<>();
                if (!Empty.isEmptyCollection(applicationSettings.selected_locations)) {
                    for (String s : applicationSettings.selected_locations) {
                        if (Empty.isEmpty(s)) {
                            continue;
                        }
                        locations.add(s);
                    }
                }
                // Example: a map {a: [x], b: []} yields {a}; only keys with at least one booking
                // entry count.
                Set<String> appointments = new HashSet<>();
                if (!Empty.isEmptyMap(applicationSettings.appointment_booking)) {
                    for (Map.Entry<String, List<String>> e : applicationSettings.appointment_booking.entrySet()) {
                        if (!Empty.isEmptyCollection(e.getValue())) {
                            appointments.add(e.getKey());
                        }
                    }
                }
                // The new set becomes both this.selectedLocations and customApps.pois, and
                // onLocationsChanged later receives the same instance.
                if (!Compare.setsEqual(this.selectedLocations, locations)) {
                    selectedLocations = true;
                    this.selectedLocations = locations;
                    customApps.pois = locations;
                    dbNeedsUpdate = true;
                }
                if (!Compare.setsEqual(appointmentBookingIds, appointments)) {
                    this.appointmentBookingIds = appointments;
                    customApps.enabledModules = appointments;
                    customNames = true;
                    dbNeedsUpdate = true;
                }
                if (!Compare.stringsEqual(appSharing, applicationSettings.app_sharing)) {
                    appSharing = applicationSettings.app_sharing;
                    customApps.shareText = appSharing;
                    dbNeedsUpdate = true;
                }
                if (!Compare.stringsEqual(defaultGymChatPoi, applicationSettings.default_gym_chat_poi)) {
                    defaultGymChatPoi = applicationSettings.default_gym_chat_poi;
                    customApps.projectName = defaultGymChatPoi;
                    dbNeedsUpdate = true;
                }
                // shop_from is kept in customApps.projectType; a change raises onShopChanged.
                if (!Compare.stringsEqual(customApps.projectType, applicationSettings.shop_from)) {
                    customApps.projectType = applicationSettings.shop_from;
                    shopChanged = true;
                    dbNeedsUpdate = true;
                }

                // The login logo URL is the intro logo, the main icon URL the bottom bar logo;
                // both are compared with customApps further down.
                String loginLogoUrl = applicationSettings.getIntroLogoUrl();
                String mainIconUrl = applicationSettings.getBottomBarLogoUrl();
                if (updateCustomMenu(applicationSettings)) {
                    dbNeedsUpdate = true;
                }
                if (updateServiceUrl(applicationSettings)) {
                    dbNeedsUpdate = true;
                }
                String imprint = null;
                String privacy = null;
                String contact = null;
                String terms = null;
                // A missing legal block counts as all four texts null and clears the stored ones.
                if (applicationSettings.legal != null) {
                    imprint = applicationSettings.legal.imprint;
                    privacy = applicationSettings.legal.privacy;
                    contact = applicationSettings.legal.contact;
                    terms = applicationSettings.legal.terms_and_conditions;
                }

                // If any one of the four differs, all four are replaced together.
                if (!Compare.stringsEqual(imprint, imprintText) || !Compare.stringsEqual(privacy, privacyText) ||
                        !Compare.stringsEqual(contact, contactText) || !Compare.stringsEqual(terms, termsText)) {
                    imprintText = imprint;
                    privacyText = privacy;
                    contactText = contact;
                    termsText = terms;

                    customApps.legalUrl = imprintText;
                    customApps.privacyUrl = privacyText;
                    customApps.contactUrl = contactText;
                    customApps.termsText = termsText;
                    dbNeedsUpdate = true;
                }
                // A null hide_shop_section leaves the current value untouched. Boolean.equals
                // returns false for a null argument, so the first non-null value always applies.
                if (null != applicationSettings.hide_shop_section && !applicationSettings.hide_shop_section.equals(hideShopSection)) {
                    hideShopSection = applicationSettings.hide_shop_section;
                    customApps.hideShop = hideShopSection;
                    smallStuff = true;
                    dbNeedsUpdate = true;
                }
                // Reset on every call; it is set again only when a login logo download starts for
                // a URL shared with the main icon. The check on the main icon below and the Glide
                // callback read it.
                loginLogoSaved = false;

                // && binds tighter than ||, so this reads: the URL changed, or no bitmap is loaded
                // while a URL is stored. Example: an unchanged URL with loginLogo null because the
                // file was absent at start still triggers a download.
                if (!Compare.stringsEqual(loginLogoUrl, customApps.logoUrl) || loginLogo == null && !Empty.isEmpty(customApps.logoUrl)) {
                    customApps.logoUrl = loginLogoUrl;
                    dbNeedsUpdate = true;

                    // both images share one url: the loaded login logo is saved as main icon too
                    if (mainIconUrl.equals(loginLogoUrl)) {
                        customApps.bottomLogoUrl = loginLogoUrl;
                        loginLogoSaved = true;
                    }

                    // preload only starts the fetch; this listener receives the bitmap and does
                    // all the saving itself. loginLogoSaved is read as a field when the callback
                    // runs, not captured when the download is scheduled.
                    Glide.with(c).asBitmap().load(loginLogoUrl).listener(new SimpleRequestListener<Bitmap>() {
                        @Override
                        public boolean onResult(Bitmap bitmap, Object url) {
                            // On failure nothing is stored. The listener still gets
                            // onImageUpdated, and when the main icon depended on this download it
                            // also gets onImageFinished, since no other path reports that icon.
                            if (bitmap == null) {
                                if (listener != null) {
                                    listener.onImageUpdated();
                                    if (loginLogoSaved) {
                                        listener.onImageFinished();
                                        // will be send few times
                                        listener.onImageUpdated();
                                    }
                                }
                                return false;
                            }

                            FileOutputStream os = null;
                            try {
                                // Written under a fixed name in the storage dir, which
                                // loadSettings decodes on the next start.
                                setLoginLogo(bitmap);
                                File root = FileUtils.getStorageDir(c, null);
                                File f = new File(root, "assets_login_logo.jpg");
                                os = new FileOutputStream(f);
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                            } catch (IOException ie) {
                                ie.printStackTrace();
                            } finally {
                                FileUtils.closeQuietly(os);
                                if (listener != null) {
                                    listener.onImageUpdated();
                                }
                                if (loginLogoSaved) {
                                    // The shared bitmap is saved as main icon as well.
                                    saveMainIcon(c, bitmap, listener);
                                }
                            }

                            return super.onResult(bitmap, url);
                        }
                    }).preload();
                } else {
                    // for updates of this image
                    if (null != listener) {
                        // Without a download the listener still gets one onImageUpdated, so each
                        // call reports the login logo once either way.
                        listener.onImageUpdated();
                    }
                }

                if (!Compare.stringsEqual(mainIconUrl, customApps.bottomLogoUrl) || mainIcon == null && !Empty.isEmpty(customApps.bottomLogoUrl)) {
                    // When the login logo shares the url, its callback saves the bitmap through
                    // saveMainIcon, so a second download is skipped. customApps.bottomLogoUrl was
                    // already set above, so the branch is not entered again on the next apply.
                    if (!loginLogoSaved) {
                        // Marks the record for saving only when this call starts the main icon
                        // download.
                        dbNeedsUpdate = true;
                        customApps.bottomLogoUrl = mainIconUrl;

                        Glide.with(c).asBitmap().load(mainIconUrl).listener(new SimpleRequestListener<Bitmap>() {
                            @Override
                            public boolean onResult(Bitmap bitmap, Object url) {
                                // A failed main icon load sends onImageUpdated and onImageFinished
                                // without touching the stored bitmap.
                                if (bitmap == null) {
                                    if (listener != null) {
                                        listener.onImageUpdated();
                                        listener.onImageFinished();
                                    }
                                    return false;
                                }

                                // saveMainIcon stores the bitmap and then sends onImageUpdated and
                                // onImageFinished.
                                saveMainIcon(c, bitmap, listener);
                                return super.onResult(bitmap, url);
                            }
                        }).preload();
                    }
                } else {
                    // nothing to change
                    if (null != listener) {
                        // An unchanged main icon gets only onImageUpdated; no onImageFinished is
                        // sent on this path.
                        listener.onImageUpdated();
                    }
                }
            } catch (IllegalArgumentException e) {
                // The exception ends the rest of the block. Changes made before it stay in
                // customApps and are still saved below when dbNeedsUpdate is set.
                e.printStackTrace();
            }
        }

        // Saved once, after all comparisons, however many fields changed.
        if (dbNeedsUpdate)
            customApps.async().update();

        // These callbacks fire in a fixed order after the save is requested; image callbacks from
        // Glide may still arrive later.
        if (null != listener) {
            if (training) {
                listener.onTrainingChanged();
            }
            if (smallStuff) {
                listener.onShopVisibilityChanged();
            }
            if (shopChanged) {
                listener.onShopChanged();
            }
            if (selectedLocations) {
                listener.onLocationsChanged(this.selectedLocations);
            }
            if (colorsChanged) {
                listener.onColorsChanged();
            }
            if (timelineSettings) {
                listener.onTimelinesChanged();
            }
            if (healthScore) {
                listener.onHealthScoreChanged();
            }
            if (xBring) {
                listener.onGuestpassFeatureChanged();
            }
            // Rename changes and color changes share this one callback.
            if (customNames || colorsChanged) {
                listener.onRenameItemsChanged();
            }
        }
    }

    /**
     * Set or apply new primary color to fields
     *
     * @param c    - context
     * @param imgs - views which will receive a new color filer. Will only affect certain fields
     */
    public void applyPrimaryTint(Context c, Object... imgs) {
        // Without BuildConfig.ALWAYS_TRUE nothing is tinted. Branches in applyTint that use fixed
        // fields, such as ImageView or CollapsingToolbarLayout, ignore the primary tint passed
        // here.
        if (!BuildConfig.ALWAYS_TRUE)
            return;
        applyTint(c, primaryColor, imgs);
    }

    /**
     * Non-TextView items are skipped; the color applied is secondaryColor, not secondaryTextColor.
     */
    public void applySecondaryTextColor(View... views) {
        if (null == views || !BuildConfig.ALWAYS_TRUE)
            return;

        for (View v : views) {
            if (null != v && v instanceof TextView) {
                TextView text = (TextView) v;
                text.setTextColor(secondaryColor);
            }
        }
    }

    /**
     * Apply tint to a toolbar and the primary color to the parent of the view
     *
     * @param a - activity
     * @param v - a view; a {@link Toolbar} is tinted as well
     */
    public void applyToolbarTint(Activity a, View v) {
        if (null == v || !BuildConfig.ALWAYS_TRUE)
            return;
        // Only a Toolbar gets the full toolbar colors; any other view just has its parent
        // recolored below.
        if (v instanceof Toolbar) {
            TintUtils.setToolbarColors((Toolbar) v, a, primaryColor, getVersion());
        }

        ViewParent parent = v.getParent();
        if (null == parent) {
            return;
        }

        // The parent gets the plain primary color, while the toolbar itself uses the darkened one
        // from getVersion.
        TintUtils.setViewBackgroundColor(primaryColor, (View) parent);
    }

    /**
     * apply the button text color and/or the secondary tint to text views
     *
     * @param buttonText - when true, the button text color is applied as the text color
     * @param textTint   - when true, the secondary tint is applied to the compound drawables
     * @param views      - an item or more textViews (or sub classes of TextView anyway)
     */
    public void applyTextColors(boolean buttonText, boolean textTint, View... views) {
        // Items that are null or not TextViews are skipped; with both flags false nothing changes.
        if (!BuildConfig.ALWAYS_TRUE || Empty.isEmptyArray(views))
            return;

        for (View view : views) {
            if (null == view || !(view instanceof TextView))
                continue;
            TextView element = (TextView) view;
            if (buttonText) {
                element.setTextColor(buttonTextColor);
            }
            if (textTint) {
                // The secondary tint list is built lazily by getSecondaryTintList.
                TextViewCompat.setCompoundDrawableTintList(element, getSecondaryTintList());
            }
        }
    }

    /**
     * 0.75f of the primary color
     *
     * @return -
     */
    @Override
    public int getVersion() {
        // Blends 25% black into the primary color and keeps its alpha. Example: #FF8040 becomes
        // #BF6030, since 255 times 0.75 is 191.25 and truncates to 191 (BF), 128 gives 96 (60) and
        // 64 gives 48 (30). A result of 0 is recomputed on each call.
        if (cachedDarkPrimaryTint == 0) {
            cachedDarkPrimaryTint = ColorUtils.blendARGB(primaryColor, Color.BLACK, 0.25f);
        }
        return cachedDarkPrimaryTint;

    }

    /**
     * Apply the secondary tint to the given objects.<br/>
     * Without customization only a single {@link SwipeRefreshLayout} receives the default color scheme.
     *
     * @param context - - context
     * @param objects - any android element (View)
     */
    @Override
    public void configure(Context context, Object... objects) {
        if (null == objects) {
            return;
        }
        // Without customization, only a call with exactly one SwipeRefreshLayout gets the resource
        // color; every other call is ignored.
        if (!BuildConfig.ALWAYS_TRUE) {
            if (objects.length == 1 && objects[0] instanceof SwipeRefreshLayout) {
                ((SwipeRefreshLayout) objects[0]).setColorSchemeResources(R.color.primary_dark);
            }
            return;
        }
        // Unlike applyPrimaryTint, this passes secondaryColor as the tint.
        applyTint(context, secondaryColor, objects);
    }

    /**
     * fetch the tint list of the button text color
     *
     * @return -
     */
    public ColorStateList getButtonTextTintList() {
        // Built on the first call after construction or after updateColors.
        if (buttonTextTintList == null) {
            buttonTextTintList = ColorStateList.valueOf(buttonTextColor);
        }
        return buttonTextTintList;
    }

    /**
     * Takes the record from the database, or builds one from prefs when none is stored. Menu
     * fields are copied in every build; colors, texts, locations, resource colors and images only
     * when BuildConfig.ALWAYS_TRUE is set. The derived color caches are not cleared here.
     */
    public void loadSettings(Prefs prefs, Context context) {
        customApps = DB.queryCustomApps();
        if (customApps == null) {
            customApps = new CustomApps(prefs);
        }
        customMenuTitle = customApps.buttonText;
        customMenuUrl = customApps.buttonUrl;
        customServiceUrl = customApps.extraText;
        if (BuildConfig.ALWAYS_TRUE) {
            primaryColor = customApps.primaryColor;
            secondaryColor = customApps.secondaryColor;
            buttonTextColor = customApps.buttonTextColor;

            imprintText = customApps.legalUrl;
            privacyText = customApps.privacyUrl;
            contactText = customApps.contactUrl;
            termsText = customApps.termsText;

            appSharing = customApps.shareText;
            hideShopSection = customApps.hideShop;
            defaultGymChatPoi = customApps.projectName;

            // The sets are taken over as the same instances customApps holds, so the two stay
            // shared until applySettings replaces them.
            selectedLocations = customApps.pois;
            appointmentBookingIds = customApps.enabledModules;

            // Text and inactive colors come from app resources, not from the server; the checkbox,
            // switch and text tint lists use them.
            primaryTextColor = ContextCompat.getColor(context, R.color.primary_text);
            secondaryTextColor = ContextCompat.getColor(context, R.color.secondary_text);
            inactiveColor = ContextCompat.getColor(context, R.color.color_inactive_light);
            File root = FileUtils.getStorageDir(context, null);
            try {
                // decodeFile returns null for a missing file. An OutOfMemoryError is only logged;
                // if it happens on the login logo, the main icon is not decoded.
                loginLogo = BitmapFactory.decodeFile(root.getAbsolutePath() + "/assets_login_logo.jpg");
                mainIcon = BitmapFactory.decodeFile(root.getAbsolutePath() + "/assets_ic_main.jpg");
            } catch (OutOfMemoryError ex) {
                Timber.e(ex);
            }
        }
    }

    /**
     * Filters in place and returns the same list; the list's iterator must support remove. An
     * empty selection returns the list unfiltered. Example: POIs with ids 1, 2 and 3 and a
     * selection of {2} leave only POI 2.
     */
    public List<Poi> filterPois(List<Poi> l) {
        if (Empty.isEmptyCollection(l) || Empty.isEmptyCollection(selectedLocations)) {
            return l;
        }
        for (Iterator<Poi> iterator = l.iterator(); iterator.hasNext();) {
            Poi poi = iterator.next();
            if (!selectedLocations.contains(poi.getId())) {
                iterator.remove();
            }
        }

        return l;
    }

    /**
     * Removes in place every entry whose key is not in selectedLocations; there is no
     * empty-selection shortcut here.
     */
    public void filterPoiMap(HashMap<String, Poi> pois) {
        for (Iterator<Map.Entry<String, Poi>> iterator = pois.entrySet().iterator(); iterator.hasNext();) {
            Map.Entry<String, Poi> poi = iterator.next();
            if (!selectedLocations.contains(poi.getKey())) {
                iterator.remove();
            }
        }
    }

    /**
     * Text tint based on the secondary color
     *
     * @return -
     */
    public ColorStateList getTextTintList() {
        // Built from secondaryColor and secondaryTextColor on the first call and reused until
        // updateColors clears it.
        if (null == textTintList)
            textTintList = TintUtils.createStateColorList(secondaryColor, secondaryTextColor);
        return textTintList;
    }

    /**
     * primary color blended with 25% white
     *
     * @return -
     */
    public int getLightPrimaryTint() {
        // Blends 25% white into the primary color. Example: #2040A0 becomes #576FB7, since 32
        // times 0.75 plus 255 times 0.25 is 87.75 and truncates to 87 (57), 64 gives 111 (6F) and
        // 160 gives 183 (B7).
        if (cachedLightSecondaryTint == 0) {
            cachedLightSecondaryTint = ColorUtils.blendARGB(primaryColor, Color.WHITE, 0.25f);
        }
        return cachedLightSecondaryTint;
    }

    public ColorStateList getLightSecondaryTintList() {
        // Blends the secondary color halfway to white. Example: #2040A0 becomes #8F9FCF, since
        // (32+255)/2 is 143.5 and truncates to 143 (8F), 64 gives 159 (9F) and 160 gives 207 (CF).
        if (lightSecondaryTintList == null) {
            lightSecondaryTintList = ColorStateList.valueOf(ColorUtils.blendARGB(secondaryColor, Color.WHITE, 0.5f));
        }
        return lightSecondaryTintList;
    }

    /**
     * 0.75f of the secondary color
     *
     * @return -
     */
    public int getDarkSecondaryTint() {
        // Same 25% black blend as getVersion, applied to the secondary color.
        if (cachedDarkSecondaryTint == 0) {
            cachedDarkSecondaryTint = ColorUtils.blendARGB(secondaryColor, Color.BLACK, 0.25f);
        }
        return cachedDarkSecondaryTint;
    }

    public ColorStateList getSecondaryTintList() {
        // Single-state list, so every view state shows the same secondary color.
        if (null == secondaryTintList)
            secondaryTintList = ColorStateList.valueOf(secondaryColor);
        return secondaryTintList;
    }

    public String getContactText(Context context) {
        // With BuildConfig.ALWAYS_TRUE the stored text is returned as is, possibly null; otherwise
        // a null text falls back to a string resource, which is then cached in the field.
        if (BuildConfig.ALWAYS_TRUE) {
            return contactText;
        }

        if (null == contactText)
            contactText = context.getString(R.string.contact_custom_text);
        return contactText;
    }

    public String getImprintText(Context context) {
        // Same rule as getContactText, with the imprint resource as fallback.
        if (BuildConfig.ALWAYS_TRUE) {
            return imprintText;
        }

        if (null == imprintText)
            imprintText = context.getString(R.string.impressum_custom_text);
        return imprintText;
    }


    public int getLightSecondaryTint() {
        // Same 50% white blend as getLightSecondaryTintList, returned as an int and cached in
        // cachedLightPrimaryTint.
        if (cachedLightPrimaryTint == 0) {
            cachedLightPrimaryTint = ColorUtils.blendARGB(secondaryColor, Color.WHITE, 0.5f);
        }
        return cachedLightPrimaryTint;
    }

    public String getPrivacyText(Context context) {
        // Same rule as getContactText, with the privacy resource as fallback.
        if (BuildConfig.ALWAYS_TRUE) {
            return privacyText;
        }

        if (null == privacyText)
            privacyText = context.getString(R.string.privacy_custom_text);
        return privacyText;
    }

    private void setMainIcon(Bitmap icon) {
        mainIcon = icon;
    }

    private void setLoginLogo(Bitmap loginLogo) {
        this.loginLogo = loginLogo;
    }

    /**
     * The project's Lucy switch (settings.enableLuci), kept in showFeedback (column enableLucy).
     */
    public boolean isCustomOptionEnabled() {
        return customApps.showFeedback;
    }

    public boolean isShopShown() {
        // A null value, meaning the server never sent the setting, counts as shown.
        return hideShopSection == null || !hideShopSection;
    }

    public boolean isHealthScoreShown() {
        // Reads the stored show_health_score_in_home switch that applySettings copies into
        // showSocial.
        return customApps.showSocial;
    }

    @Override
    public boolean isDebugEnabled() {
        // Returns the build flag itself; isLocationAllowed changes its rule depending on this
        // value.
        return BuildConfig.ALWAYS_TRUE;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    /**
     * Callbacks from applySettings. The change callbacks arrive at the end of the call, while
     * image callbacks may come later from Glide; onImageFinished signals the end of main icon
     * processing.
     */
    public interface ConfigurationUpdate {
        void onTimelinesChanged();

        void onShopChanged();

        // Images have changed. Logo or Login
        void onImageUpdated();

        // all images updated
        void onImageFinished();

        void onGuestpassFeatureChanged();

        void onTrainingChanged();

        void onColorsChanged();

        void onLocationsChanged(Set<String> selectedLocations);

        void onShopVisibilityChanged();

        void onRenameItemsChanged();

        void onHealthScoreChanged();
    }
}
