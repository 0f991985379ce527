/*
 * Drives the privacy settings screen on top of the shared edit-fragment logic. Row taps open the
 * matching policy, personal data, activity log, export or blocked-user screens. Saving warns
 * before a gym membership link is dropped. The save step turns the adapter's cookie and Facebook
 * switches into a profile update job and a preference write. The adapter built in onPrepareList is
 * what showConfirmDialog and addUpdateJob later read back.
 */
package de.lorletec.ui.profile.edit;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.common.utils.Empty;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.UpdateProfileJob;
import de.lorletec.ui.dialog.ConfirmationDialogFragment;
import de.lorletec.ui.profile.ExportPersonalDataActivity;
import de.lorletec.ui.profile.adapters.PrivacySettingsAdapter;
import de.lorletec.ui.profile.model.EditProfileListItem;
import de.lorletec.ui.profile.model.EditProfileListTypes;
import de.sportcenter.R;

import java.util.ArrayList;

/**
 * Controller for the privacy settings screen
 */
public class PrivacySettingsFragment extends BasicEditFragment {

    @Override
    protected void onItemClick(EditProfileListItem item, int position, View view, RecyclerView.ViewHolder vh) {
        // Row types not listed here fall through and do nothing on tap.
        switch (item.type) {
            case privacy_policy:
                ((BasicEditProfileActivity) getActivity()).showPrivacyPolicy();
                break;
            case privacy_info_about_personal_data:
                ((BasicEditProfileActivity) getActivity()).showPersonalDataInfo();
                break;
            case privacy_export_personal_data:
                ExportPersonalDataActivity.start(this);
                break;
            case privacy_activity_log:
                ((BasicEditProfileActivity) getActivity()).showActivityLog();
                break;
            case account_blocked:
                ((BasicEditProfileActivity) getActivity()).showFragment(new BlockedUsersFragment(), R.string.blocked_users);
                break;
        }
    }

    @Override
    protected void showConfirmDialog(final DialogInterface.OnClickListener listener) {
        // The normal confirmation is used when there is no member id to lose or the gym data
        // checkbox is still checked. Only a cleared box on a profile with a member id leads to the
        // warning below.
        if (Empty.isEmpty(dbProfile.memberId) || Boolean.TRUE.equals(adapter.getItemValue(new EditProfileListItem(EditProfileListTypes.privacy_gym_data)))) {
            super.showConfirmDialog(listener);
        } else {
            // the checkbox was cleared, so warn the user
            ConfirmationDialogFragment.showDialog(getContext(), "", getContext().getString(R.string.gym_pass_data_remove),
                    getContext().getString(R.string.yes), getContext().getString(R.string.no), null,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                // Clearing the member id on the edited profile is what lets the
                                // save drop the gym link.
                                dbProfile.memberId = null;
                            } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                                // Choosing No checks the box again, so the list once more shows
                                // the kept link.
                                adapter.setTypeChecked(EditProfileListTypes.privacy_gym_data, true);
                            }
                            // The caller's listener gets the same button code either way, with no
                            // dialog object, so the save flow goes on after the warning.
                            listener.onClick(null, which);
                        }
                    });
        }
    }

    @Override
    protected void addUpdateJob(ArrayList<LSJob> jobs) {
        boolean enableCookies = ((PrivacySettingsAdapter) adapter).cookiesEnabled;
        boolean wasEnabled = prefs.isCookiesEnabled();
        // This may return null, in which case nothing is queued and the cookie flags below are
        // never set.
        UpdateProfileJob job = UpdateProfileJob.createPrivacySettingsUpdate(currentProfile, dbProfile, enableCookies, wasEnabled, instanceId);
        if (job != null) {
            // The cookie update is marked only when the switch differs from the stored preference.
            // For example, stored true and switch false sets newCookies to false.
            if (enableCookies != wasEnabled) {
                job.updateCookies = true;
                job.newCookies = enableCookies;
            }
            jobs.add(job);
        }

        boolean facebookConnectEnabled = ((PrivacySettingsAdapter) adapter).facebookConnectEnabled;
        // this setting is only stored in the preferences
        if (facebookConnectEnabled != prefs.isFacebookConnectEnabled()) {
            // apply writes the preference asynchronously, and no job is queued for this setting.
            prefs.edit().putBoolean("FACEBOOK_CONNECT_ENABLED", facebookConnectEnabled).apply();
        }
    }

    @Override
    protected void onPrepareList() {
        adapter = new PrivacySettingsAdapter(getContext(), settings.configuration, dbProfile, prefs, false);
    }
}
