package de.lorletec.ui.profile.edit;

import android.content.Context;
import android.text.InputType;
import android.widget.Toast;

import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.user.UpdateUserJob;
import de.lorletec.core.jobs.user.event.OnUpdateUserEvent;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.profile.model.EditProfileListItem;
import de.lorletec.ui.profile.model.EditProfileListTypes;
import de.lorletec.utils.Validate;
import de.sportcenter.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Changes the account's e-mail address. The address is checked before it is sent and stored in
 * the profile once the server accepted it.
 */
public class ChangeEmailFragment extends BasicEditFragment {

    @Override
    protected void onPrepareList() {
        adapter = new EmailAdapter(getContext(), settings.configuration, prefs, dbProfile);
    }

    @Override
    protected boolean hasChanges() {
        return dbProfile != null && currentProfile != null && !Compare.equalsOrBothEmpty(currentProfile.email, dbProfile.email);
    }

    @Override
    protected boolean isSaveDeferred() {
        if (!Validate.isValidEmail(dbProfile.email)) {
            Toast.makeText(getContext(), R.string.invalid_mail_format, Toast.LENGTH_LONG).show();
            restoreUi();
            return true;
        }
        return false;
    }

    @Override
    protected void addUpdateJob(ArrayList<LSJob> list) {
        UpdateUserJob job = UpdateUserJob.createUpdateJob(currentProfile, dbProfile, instanceId);
        if (job != null) {
            list.add(job);
        }
    }

    /**
     * The job answers with the server's message when the address was refused.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserEvent(OnUpdateUserEvent event) {
        if (isOtherEvent(event, instanceId)) {
            return;
        }
        onJobFinished();
        if (handleErrorEvent(event)) {
            restoreUi();
            return;
        }
        if (!Empty.isEmpty(event.data)) {
            Toast.makeText(getContext(), event.data, Toast.LENGTH_LONG).show();
            restoreUi();
            return;
        }
        settings.getUserProfile2().email = dbProfile.email;
        settings.updateUserProfile();
        Toast.makeText(getContext(), R.string.your_changes_saved, Toast.LENGTH_LONG).show();
        exitScreen();
    }

    /**
     * One editable row holding the new address, written straight into the stored profile.
     */
    static class EmailAdapter extends BasicEditListAdapter {

        EmailAdapter(Context context, Configuration configuration, Prefs prefs, UserProfile profile) {
            super(context, configuration, prefs, profile);
            items = new ArrayList<>();
            items.add(new EditProfileListItem(EditProfileListTypes.account_email_edit));
        }

        @Override
        protected void onBindEditable(EditableLineHolder holder, EditProfileListItem item, int position) {
            holder.bindText(profile.email);
            holder.setInputTypeLayout(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }

        @Override
        protected void onTextChanged(RecyclerWrapper.RecyclerViewHolder holder, EditProfileListItem item, String text) {
            profile.email = text;
        }

        @Override
        protected Object getItemValue(EditProfileListItem item) {
            return profile.email;
        }
    }
}
