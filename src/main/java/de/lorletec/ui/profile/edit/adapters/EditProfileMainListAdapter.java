/*
 * Builds the main menu of the profile edit screen as a list of string resource ids, one per row.
 * The constructor injects settings, prefs and auth data before buildMenuItems runs, because the
 * menu's contents depend on project data, the stored profile, build flags and configured URLs.
 * isHidden hides the professional info row for profiles that are not pro, and getItemTitle swaps
 * in a configured title for the custom text row.
 */
package de.lorletec.ui.profile.edit.adapters;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import de.lorletec.BuildConfig;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.db.Settings;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.core.store.Prefs;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.lorletec.ui.profile.edit.BasicEditProfileMainListAdapter;
import de.sportcenter.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class EditProfileMainListAdapter extends BasicEditProfileMainListAdapter {

    @Inject
    AuthDataStore authDataStore;
    @Inject
    Settings settings;
    @Inject
    Prefs prefs;

    public EditProfileMainListAdapter(Context context, UserProfile profile,
                                      boolean isUserInTrainerTab) {
        super(profile, isUserInTrainerTab);
        AndroidInjectionSupport.injectWithContext(this, context);
        buildMenuItems(context);
    }

    @Override
    protected boolean isHidden(Integer t) {
        // A row is hidden only when both conditions hold: the profile is not pro and the row is
        // the info_for_professional entry; every other row stays visible.
        return !profile.isPro && R.string.info_for_professional == t;
    }

    protected void buildMenuItems(Context c) {
        items = new ArrayList<>();
        items.add(R.string.settings);

        if (!BuildConfig.BLE_DISABLED)
            items.add(R.string.training_info);

        items.add(R.string.advanced_profile_settings);
        items.add(R.string.contact_data);
        items.add(R.string.payment_method);

        // The membership row needs membership management enabled for the project and at least one
        // membership field set in the stored profile: plan name, title, validity type or start
        // date.
        if (settings.getProjectData().enableMembershipManagement) {
            if (!Empty.isStringEmpty(settings.getUserProfile2().membershipPlanName)
                    || !Empty.isStringEmpty(settings.getUserProfile2().membershipTitle)
                    || !Empty.isStringEmpty(settings.getUserProfile2().validityType)
                    || !Empty.isDateUnset(settings.getUserProfile2().membershipStart)) {
                items.add(R.string.membership);
            }
        }

        if (settings.hasShop())
            items.add(R.string.shop_settings);

        if (BuildConfig.ALWAYS_TRUE) {
            if (!Empty.isStringEmpty(settings.configuration.customMenuUrl))
                items.add(R.string.custom_text);

            // Self service shows when a custom service URL is configured or when either of the two
            // integration checks on settings returns true.
            if (!Empty.isStringEmpty(settings.configuration.customServiceUrl)
                    || settings.isEsolutionEnabled()
                    || settings.isSportrickEnabled(prefs, authDataStore))
                items.add(R.string.gym_self_service);
        }
        items.add(R.string.privacy_policy);
        items.add(R.string.app_settings);
        items.add(R.string.terms_of_service_privacy);
        items.add(R.string.impressum);

        items.add(R.string.contact);
        items.add(R.string.share_this_app);
        items.add(R.string.logout);

    }

    @Override
    protected CharSequence getItemTitle(MainListViewHolder holder, Integer item) {
        // The custom text row uses the configured menu title instead of a resource string; all
        // other rows use the base title.
        if (item == R.string.custom_text)
            return settings.configuration.customMenuTitle;
        return super.getItemTitle(holder, item);
    }

    @Override
    protected void onDebugClick(View view) {
        // The project in use is shown only when configuration debugging is enabled.
        if (settings.configuration.isDebugEnabled())
            Toast.makeText(view.getContext(), settings.getProjectData().id, Toast.LENGTH_LONG).show();
    }

}
