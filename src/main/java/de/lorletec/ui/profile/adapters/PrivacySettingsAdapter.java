/*
 * Builds and drives the privacy settings list. The constructor reads the login and consent flags
 * from prefs. When the user is logged in with Facebook, it also prepares the consent description
 * with a clickable policy link. It then fills the item list once. Switch rows get their state in
 * onBindSwitch, and changes are written in updateItemChecked, either onto the user profile or into
 * the two public consent fields. The optional header takes position 0 and has its own view type.
 */
package de.lorletec.ui.profile.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;

import androidx.core.content.ContextCompat;

import de.lorletec.BuildConfig;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.common.views.TouchableSpan;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.base.SimpleTextActivity;
import de.lorletec.ui.profile.edit.BasicEditListAdapter;
import de.lorletec.ui.profile.model.EditProfileListItem;
import de.lorletec.ui.profile.model.EditProfileListTypes;
import de.lorletec.ui.webview.WebViewActivity;
import de.lorletec.utils.WebUtils;
import de.sportcenter.R;

import java.util.ArrayList;

/**
 * Only decides which items appear and how the switch types map to data; rows and holders come from
 * the base edit list adapter.
 */
public class PrivacySettingsAdapter extends BasicEditListAdapter {

    /**
     * Read once in the constructor. It decides both whether the Facebook consent row is listed and
     * whether its styled description is built.
     */
    private boolean facebookLoggedIn;
    private boolean showHeader;
    /**
     * Both fields start from the saved prefs values and then follow the switches. onBindSwitch
     * reads these two switch states from prefs, not from these fields.
     */
    public boolean cookiesEnabled;
    public boolean facebookConnectEnabled;
    /**
     * Localised link text, also used as the title of the screen the link opens.
     */
    private String privacyPolicyText;

    public PrivacySettingsAdapter(Context context, Configuration configuration, UserProfile userProfile, Prefs prefs, boolean showHeader) {
        super(context, configuration, prefs, userProfile);
        // Assigned after the super constructor, so this value replaces anything the base class set
        // there.
        layoutId = R.layout.activity_edit_profile_basic_list_item;

        facebookLoggedIn = prefs.isLoggedWithFacebook();
        this.showHeader = showHeader;
        cookiesEnabled = this.prefs.isCookiesEnabled();
        facebookConnectEnabled = this.prefs.isFacebookConnectEnabled();

        // Only Facebook users get the styled text, matching the row that initItems adds under the
        // same flag.
        if (facebookLoggedIn) {
            int clickable = ContextCompat.getColor(context, R.color.feed_clickable);
            int focus = ContextCompat.getColor(context, R.color.feed_clicked_bg);
            this.privacyPolicyText = context.getString(R.string.privacy_policy2);
            SpannableString s = Strings.styled(this.privacyPolicyText, new TouchableSpan(clickable, focus, true) {
                @Override
                public void onClick(View widget) {
                    // Opens a simple text screen with the configured privacy text when the build
                    // flag is set and that text is non-empty. Otherwise it opens a web view with a
                    // URL built by WebUtils.buildUrlDefault.
                    if (BuildConfig.ALWAYS_TRUE && !Empty.isEmpty(configuration.privacyText)) {
                        SimpleTextActivity.start(PrivacySettingsAdapter.this.context, privacyPolicyText, configuration.privacyText, false);
                    } else {
                        WebViewActivity.startWebViewSimple(widget.getContext(), privacyPolicyText,
                                WebUtils.buildUrlDefault("https://company.example/de/datenschutzerklaerung"));
                    }
                }
            });
            // Writes onto the shared privacy_facebook_allow_gdpr type object rather than onto one
            // item, so every list using that type afterwards sees this description.
            EditProfileListTypes.privacy_facebook_allow_gdpr.descr = Strings.format(context.getString(R.string.facebook_gdpr_descr), s);
        }

        // Runs last because it reads facebookLoggedIn and showHeader, which are set above.
        initItems(context);
    }

    @Override
    protected Object getItemValue(EditProfileListItem item) {
        // Only the gym-data switch is answered here; every other type falls through to the base
        // class.
        switch (item.type) {
            case privacy_gym_data:
                return profile.shareDataToGym;
        }
        return super.getItemValue(item);
    }

    @Override
    protected void updateItemChecked(EditProfileListItem item, int position, boolean isChecked) {
        // Types not listed are ignored. Profile-backed types change the in-memory profile object,
        // while the two consent types change only this adapter's public fields.
        switch (item.type) {
            case account_hide:
                profile.hideFromCommunity = isChecked;
                break;
            case privacy_gym_data:
                profile.shareDataToGym = isChecked;
                break;
            case privacy_facebook_allow_gdpr:
                facebookConnectEnabled = isChecked;
                break;
            case privacy_allow_publish:
                profile.profileData.showTrainingInfoData = isChecked;
                break;
            case privacy_google_analytics:
                cookiesEnabled = isChecked;
                break;
        }
    }

    @Override
    protected void onBindSwitch(SwitchLineHolder holder, EditProfileListItem item, int position) {
        // Sets each switch from its source. The Facebook and analytics switches read prefs
        // directly, not the fields that updateItemChecked writes.
        switch (item.type) {
            case account_hide:
                holder.bindChecked(profile.hideFromCommunity, item);
                break;
            case privacy_gym_data:
                holder.bindChecked(profile.shareDataToGym, item);
                break;
            case privacy_facebook_allow_gdpr:
                holder.bindChecked(prefs.isFacebookConnectEnabled(), item);
                break;
            case privacy_allow_publish:
                holder.bindChecked(profile.profileData.showTrainingInfoData, item);
                break;
            case privacy_google_analytics:
                boolean enabled = prefs.isCookiesEnabled();
                holder.bindChecked(enabled, item);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 1: header row
        return showHeader && position == 0 ? 1 : super.getItemViewType(position);
    }

    protected void initItems(Context context) {
        // Builds a new list, so calling this again replaces all previous items.
        items = new ArrayList<>();
        if (showHeader) {
            // Header item built from a title and a null second argument; it must stay at index 0
            // to match getItemViewType.
            items.add(new EditProfileListItem(context.getString(R.string.privacy_settings), null));
        }
        items.add(new EditProfileListItem(EditProfileListTypes.account_hide));
        items.add(new EditProfileListItem(EditProfileListTypes.privacy_allow_publish));

        // Same flag as the description setup in the constructor, so this row always has its styled
        // text.
        if (facebookLoggedIn) {
            items.add(new EditProfileListItem(EditProfileListTypes.privacy_facebook_allow_gdpr));
        }
        items.add(new EditProfileListItem(EditProfileListTypes.privacy_activity_log));
        items.add(new EditProfileListItem(EditProfileListTypes.privacy_info_about_personal_data));
        items.add(new EditProfileListItem(EditProfileListTypes.privacy_export_personal_data));
        items.add(new EditProfileListItem(EditProfileListTypes.privacy_policy));
        items.add(new EditProfileListItem(EditProfileListTypes.account_blocked));
        // The gym-data row appears only when the profile has a non-empty poiId.
        if (!Empty.isEmpty(profile.profileData.poiId)) {
            items.add(new EditProfileListItem(EditProfileListTypes.privacy_gym_data));
        }

        // Always ends the list with an analytics section: a header item, the analytics switch and
        // a final explanation item.
        items.add(new EditProfileListItem(EditProfileListTypes.header, R.string.google_analytics_settings));
        items.add(new EditProfileListItem(EditProfileListTypes.privacy_google_analytics));
        items.add(new EditProfileListItem(EditProfileListTypes.privacy_cloudinary_explaination));
    }
}
