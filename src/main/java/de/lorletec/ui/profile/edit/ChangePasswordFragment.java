package de.lorletec.ui.profile.edit;

import android.content.Context;
import android.text.InputType;
import android.widget.Toast;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.user.UpdatePasswordJob;
import de.lorletec.core.jobs.user.event.OnPasswordUpdatedEvent;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.profile.model.EditProfileListItem;
import de.lorletec.ui.profile.model.EditProfileListTypes;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.EnumMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Changes the account password: the old one, the new one and its confirmation. The server checks
 * the old password; the new one is kept for the silent re-login once it is accepted.
 */
public class ChangePasswordFragment extends BasicEditFragment {

    @Inject
    AuthDataStore authDataStore;

    @Override
    protected void onPrepareList() {
        adapter = new PasswordAdapter(getContext(), settings.configuration, prefs, dbProfile);
    }

    private PasswordAdapter passwords() {
        return (PasswordAdapter) adapter;
    }

    @Override
    protected boolean hasChanges() {
        return !Empty.isEmpty(passwords().get(EditProfileListTypes.password_new));
    }

    /**
     * Checks the form first; a form that does not pass keeps the screen open with the reason shown.
     */
    @Override
    protected boolean isSaveDeferred() {
        String oldPassword = passwords().get(EditProfileListTypes.password_old);
        String newPassword = passwords().get(EditProfileListTypes.password_new);
        String confirm = passwords().get(EditProfileListTypes.password_confirm);
        int error = 0;
        if (Empty.isEmpty(oldPassword) || Empty.isEmpty(newPassword)) {
            error = R.string.mandatory_fields_info;
        } else if (!newPassword.equals(confirm)) {
            error = R.string.passwords_do_not_match;
        }
        if (error != 0) {
            Toast.makeText(getContext(), error, Toast.LENGTH_LONG).show();
            restoreUi();
            return true;
        }
        return false;
    }

    @Override
    protected void addUpdateJob(ArrayList<LSJob> list) {
        list.add(new UpdatePasswordJob(passwords().get(EditProfileListTypes.password_old),
                passwords().get(EditProfileListTypes.password_new), instanceId));
    }

    /**
     * The job answers with the server's message when the change was refused, and with an empty
     * text when it went through.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPasswordUpdatedEvent(OnPasswordUpdatedEvent event) {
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
        Toast.makeText(getContext(), R.string.your_changes_saved, Toast.LENGTH_LONG).show();
        exitScreen();
    }

    /**
     * The three password rows; what is typed stays in the adapter and is never shown again.
     */
    static class PasswordAdapter extends BasicEditListAdapter {

        private final EnumMap<EditProfileListTypes, String> values = new EnumMap<>(EditProfileListTypes.class);

        PasswordAdapter(Context context, Configuration configuration, Prefs prefs, UserProfile profile) {
            super(context, configuration, prefs, profile);
            items = new ArrayList<>();
            items.add(new EditProfileListItem(EditProfileListTypes.password_old));
            items.add(new EditProfileListItem(EditProfileListTypes.password_new));
            items.add(new EditProfileListItem(EditProfileListTypes.password_confirm));
        }

        String get(EditProfileListTypes type) {
            return values.get(type);
        }

        @Override
        protected void onBindEditable(EditableLineHolder holder, EditProfileListItem item, int position) {
            holder.bindText(values.get(item.type));
            holder.setInputTypeLayout(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }

        @Override
        protected void onTextChanged(RecyclerWrapper.RecyclerViewHolder holder, EditProfileListItem item, String text) {
            if (item != null) {
                values.put(item.type, text);
            }
        }

        @Override
        protected Object getItemValue(EditProfileListItem item) {
            return values.get(item.type);
        }
    }
}
