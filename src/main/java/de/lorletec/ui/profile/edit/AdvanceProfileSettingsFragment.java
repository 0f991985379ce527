/*
 * Edits the profession part of the user's profile. Tapping a row opens a popup of professions, or
 * a multi-select dialog of subcategories or sub-subcategories. The choice is written into
 * dbProfile.profileData, and the adapter rows whose options depend on it are refreshed. For
 * saving, addUpdateJob remembers the loaded flag, forces it true and queues an update job.
 * hasChanges validates the email and puts the flag back to false when it reports nothing to save
 * and the flag was false before.
 */
package de.lorletec.ui.profile.edit;

import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.api.model.TitleValueStr;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.UpdateProfileJob;
import de.lorletec.ui.community.Profession;
import de.lorletec.ui.community.SubProfession;
import de.lorletec.ui.community.SubSubProfession;
import de.lorletec.ui.dialog.MultiSelectListDialog;
import de.lorletec.ui.profile.edit.adapters.AdvanceProfileSettingsAdapter;
import de.lorletec.ui.profile.model.EditProfileListItem;
import de.lorletec.ui.search.SearchFragmentBase;
import de.lorletec.ui.view.SimpleMenu;
import de.lorletec.utils.Validate;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.Set;

public class AdvanceProfileSettingsFragment extends BasicEditFragment {
    /**
     * The loaded flag as it was before addUpdateJob forced it to true.
     */
    private boolean wasLoaded;

    @Override
    protected void onItemClick(EditProfileListItem editProfileListItem, final int position, View view, RecyclerView.ViewHolder viewHolder) {
        switch (editProfileListItem.type) {
            case pro_type: {
                // Hides the keyboard and clears focus so an edited text field does not stay active
                // behind the popup.
                SystemUtils.hideKeyboardIfFocused(getActivity());
                this.recyclerWrapper.recyclerView.clearFocus();
                ArrayList<SearchFragmentBase.PageModel> arrayList = new ArrayList<>();
                // Menu entries are built from profession descriptions; the click handler maps a
                // menu item id back to a profession through findByDescriptionId.
                for (Profession profession : Profession.getAvailableValues()) {
                    arrayList.add(new SearchFragmentBase.PageModel(getContext(), profession.description));
                }
                SimpleMenu.showPageMenuAtEnd(getContext(), view, arrayList, new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        Profession profession = Profession.findByDescriptionId(menuItem.getItemId());
                        // Only a real change updates the profile; the dependent rows are then
                        // refreshed because their options follow the profession. Choosing the
                        // current profession again does nothing, and the handler returns false
                        // either way.
                        if (!Compare.objectsEqual(AdvanceProfileSettingsFragment.this.dbProfile.profileData.profession, profession)) {
                            AdvanceProfileSettingsFragment.this.dbProfile.profileData.profession = profession;
                            AdvanceProfileSettingsFragment.this.adapter.notifyItemChanged(position);
                            AdvanceProfileSettingsAdapter advanceProfileSettingsAdapter = (AdvanceProfileSettingsAdapter) AdvanceProfileSettingsFragment.this.adapter;
                            advanceProfileSettingsAdapter.refreshDependentItems();
                            advanceProfileSettingsAdapter.refreshSubSubtype();
                            return false;
                        }
                        return false;
                    }
                });
                break;
            }
            case pro_subtype: {
                SystemUtils.hideKeyboardIfFocused(getActivity());
                // The subtype options come from the current profession; when there are none, no
                // dialog opens.
                ArrayList<TitleValueStr> subtypes = SubProfession.findByProfession(this.dbProfile.profileData.profession);
                if (Empty.isEmpty(subtypes)) {
                    return;
                }
                // The current subProfessions are passed as the preselection; onSingleValueSelected
                // stays empty because only the multi-select result is used.
                MultiSelectListDialog.show(getChildFragmentManager(), getContext(), getString(R.string.categories), subtypes, this.dbProfile.profileData.subProfessions, new MultiSelectListDialog.MultiSelectListDialogListener() {
                    @Override
                    public void onSingleValueSelected(String str) {
                    }

                    @Override
                    public void onMultipleValuesSelected(Set<String> set) {
                        // The returned set replaces the whole previous selection; the sub-subtype
                        // row is refreshed because its options are derived from these subtypes.
                        AdvanceProfileSettingsFragment.this.dbProfile.profileData.subProfessions = set;
                        AdvanceProfileSettingsFragment.this.adapter.notifyItemChanged(position);
                        ((AdvanceProfileSettingsAdapter) AdvanceProfileSettingsFragment.this.adapter).refreshSubSubtype();
                    }
                });
                break;
            }
            case pro_subsubtype: {
                SystemUtils.hideKeyboardIfFocused(getActivity());
                // The options come from the selected subtypes; when they yield none, no dialog
                // opens.
                ArrayList<TitleValueStr> subSubtypes = SubSubProfession.findBySubtype(this.dbProfile.profileData.subProfessions);
                if (Empty.isEmpty(subSubtypes)) {
                    return;
                }
                MultiSelectListDialog.show(getChildFragmentManager(), getContext(), getString(R.string.sub_categories), subSubtypes, this.dbProfile.profileData.subSubProfessions, new MultiSelectListDialog.MultiSelectListDialogListener() {
                    @Override
                    public void onSingleValueSelected(String str) {
                    }

                    @Override
                    public void onMultipleValuesSelected(Set<String> set) {
                        AdvanceProfileSettingsFragment.this.dbProfile.profileData.subSubProfessions = set;
                        AdvanceProfileSettingsFragment.this.adapter.notifyItemChanged(position);
                    }
                });
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected boolean hasChanges() {
        // The email is checked only when the base class reports changes; an empty email passes,
        // while a non-empty invalid one shows a toast and blocks saving.
        if (super.hasChanges()) {
            String email = this.dbProfile.profileData.email;
            if (!Empty.isEmpty(email) && !Validate.isValidEmail(email)) {
                Toast.makeText(getContext(), R.string.invalid_mail_format, Toast.LENGTH_SHORT).show();
                // When saving is blocked, the loaded flag forced true in addUpdateJob is reset if
                // it was false before, so an unsaved edit leaves it as found.
                if (!this.wasLoaded) {
                    this.dbProfile.profileData.loaded = false;
                }
                return false;
            }
            return true;
        }
        if (!this.wasLoaded) {
            this.dbProfile.profileData.loaded = false;
        }
        return false;
    }

    @Override
    protected void addUpdateJob(ArrayList<LSJob> arrayList) {
        UserProfile userProfile = this.dbProfile;
        // The previous flag is stored before loaded is set to true, so hasChanges can undo it; a
        // null job adds nothing to the list.
        this.wasLoaded = userProfile.profileData.loaded;
        userProfile.profileData.loaded = true;
        UpdateProfileJob job = UpdateProfileJob.createProfileUpdateJob(this.currentProfile, userProfile, this.instanceId);
        if (job != null) {
            arrayList.add(job);
        }
    }

    @Override
    protected void loadProfiles() {
        super.loadProfiles();
        UserProfile userProfile = this.dbProfile;
        if (userProfile != null) {
            // Runs after super.loadProfiles() so dbProfile is already set; a null profile is
            // skipped.
            userProfile.profileData.load();
        }
    }

    @Override
    protected void onPrepareList() {
        // The casts to AdvanceProfileSettingsAdapter in onItemClick rely on this adapter type.
        this.adapter = new AdvanceProfileSettingsAdapter(getContext(), this.settings.configuration, this.prefs, this.dbProfile);
    }
}
