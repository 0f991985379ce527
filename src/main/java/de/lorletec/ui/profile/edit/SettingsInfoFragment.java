/*
 * Runs the main settings screen for the edited profile. It builds a SettingsAdapter over the
 * profile, opens pickers and sub-screens for row taps, and writes choices from the gender,
 * country, language and birth date menus straight onto dbProfile. Country and language lists come
 * from CacheManager on first start and reach the adapter on the main thread. The studio picker
 * returns through onActivityResult with request code 214, which then adds or removes the check-in,
 * Sportrick and esolution rows. On save, profile, nutrition and profession patches are merged into
 * one update job, and on exit a changed language code offers an app restart.
 */
package de.lorletec.ui.profile.edit;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.appeaser.sublimepickerlibrary.SublimePickerFragment;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;

import de.ixreno.permissions.BlePermissionsCallback;
import de.lorletec.BuildConfig;
import de.lorletec.api.modelnoproguard.profile.Gender;
import de.lorletec.beacons.BLEManager;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.DateUtils;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.core.Language;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.cache.CacheManager;
import de.lorletec.core.db.model.Country;
import de.lorletec.core.db.model.LanguageModel;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.UpdateProfileJob;
import de.lorletec.core.jobs.user.DeleteUserJob;
import de.lorletec.core.jobs.user.event.OnDeleteUserEvent;
import de.lorletec.core.model.PatchModel;
import de.lorletec.core.model.user.CountriesAndLanguages;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.ui.auth.BaseRegisterActivity;
import de.lorletec.ui.dialog.ConfirmationDialogFragment;
import de.lorletec.ui.dialog.SportrickSettingsFragment;
import de.lorletec.ui.profile.SelectPoiActivity;
import de.lorletec.ui.profile.edit.adapters.SettingsAdapter;
import de.lorletec.ui.profile.model.EditProfileListItem;
import de.lorletec.ui.profile.model.EditProfileListTypes;
import de.lorletec.ui.search.SearchFragmentBase;
import de.lorletec.ui.view.SimpleMenu;
import de.lorletec.ui.webview.WebViewFragment;
import de.lorletec.utils.WebUtils;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Controller for the settings screen
 */
public class SettingsInfoFragment extends BasicEditFragment implements SettingsAdapter.BasicFieldsChangedCallback {

    /**
     * This is only created when countries are enabled. onFirstStart posts to it only under the
     * same flag, so it is not used while null.
     */
    private static final Handler mainHandler = BuildConfig.COUNTRIES_DISABLED ? null : new Handler(Looper.getMainLooper());

    /**
     * Set in onStop and cleared in onStart, so the email refresh in onStart runs only when the
     * screen comes back, not on its first start.
     */
    private boolean stopped;

    @Inject
    CacheManager cacheManager;
    @Inject
    Language language;
    @Inject
    AuthDataStore authDataStore;
    @Inject
    AuthService authService;
    @Inject
    WebUtils webUtils;

    /**
     * Null until the cache load in onFirstStart returns. The country and language menus are
     * skipped while it is null or empty.
     */
    private CountriesAndLanguages countriesAndLanguages;
    /**
     * Set by the country menu and passed to the studio picker. It stays null if no country was
     * chosen on this screen.
     */
    private String projectId;

    /**
     * Maps the picked menu item id back to a Gender through the description resource id the gender
     * menu built its items from, then redraws only the tapped row. Returning false leaves the
     * click unconsumed for the popup.
     */
    private boolean onGenderSelected(int position, MenuItem item) {
        int itemId = item.getItemId();
        dbProfile.gender = Gender.findByDescriptionId(itemId);
        adapter.notifyItemChanged(position);
        return false;
    }

    private void updateSportrickState() {
        int indexOfSportrickLogin = adapter.indexOfType(EditProfileListTypes.sportrick_login);
        // A negative index means the login row is absent, and then nothing is refreshed or
        // inserted.
        if (indexOfSportrickLogin >= 0) {
            adapter.notifyItemChanged(indexOfSportrickLogin);
            if (authDataStore.hasSportrickToken()) {
                prefs.putBoolean("SPORTRICK_ENABLED", true);
                // The profile row goes directly below the login row.
                indexOfSportrickLogin++;
                adapter.insertTypeIfAbsent(EditProfileListTypes.sportrick_profile, indexOfSportrickLogin);
            }
        }
    }

    @Override
    protected void finishEditing() {
        super.finishEditing();
        // The professional screen opens only when savedFlag is false and the profile asks for
        // professional info. The flag on the edited profile is cleared first unless
        // KEEP_PROFESSIONAL_PROMPT is set.
        if (!savedFlag && dbProfile.showProfessionalInfo) {
            if (!BuildConfig.KEEP_PROFESSIONAL_PROMPT) {
                dbProfile.showProfessionalInfo = false;
            }
            ((BasicEditProfileActivity) getActivity()).showFragment(
                    new AdvanceProfileSettingsFragment(), R.string.info_for_professional
            );
        }
    }

    @Override
    protected void onReload() {
        // dbProfile can be null here, and the profile data reload is skipped in that case.
        if (dbProfile != null) {
            dbProfile.profileData.load();
        }
    }

    @Override
    protected void onItemClick(EditProfileListItem item, int position, View view, RecyclerView.ViewHolder holder) {
        switch (item.type) {
            case esolution:
                WebViewFragment wvf = WebViewFragment.newInstanceWithExtras(webUtils.getFallbackContent(), webUtils.createWebViewArguments());
                ((BasicEditProfileActivity) getActivity()).showFragment(wvf, R.string.esolution);
                break;
            case button:
                // The delete job is queued only after confirmation. Its result arrives as an
                // OnDeleteUserEvent carrying instanceId, which onDeleteUserEvent matches.
                ConfirmationDialogFragment.show(getContext(), 0, R.string.delete_account_confirmation,
                        new ConfirmationDialogFragment.OnConfirmListener() {
                            @Override
                            public void onConfirmed() {
                                jobManager.addJobInBackground(new DeleteUserJob(instanceId));
                            }
                        });
                break;
            case sportrick_profile:
                Bundle args = new Bundle();
                // show a progress bar while the page loads
                args.putBoolean("EXTRA_PROGRESS", true);
                ((BasicEditProfileActivity) getActivity()).showFragment(
                        WebViewFragment.newInstanceWithExtras(webUtils.getSportrickData(), args),
                        R.string.sportrick_profile);
                break;
            case account_password:
                ((BasicEditProfileActivity) getActivity()).showFragment(new ChangePasswordFragment(), R.string.change_password);
                break;
            case account_email:
                ((BasicEditProfileActivity) getActivity()).showFragment(new ChangeEmailFragment(), R.string.change_email);
                break;
            case country:
                SystemUtils.hideKeyboardIfFocused(getActivity());
                // Without loaded countries no menu is shown, so the tap is ignored instead of
                // opening an empty list.
                if (countriesAndLanguages == null || countriesAndLanguages.isEmpty() || Empty.isEmptyList(countriesAndLanguages.countries)) {
                    // ignore
                    return;
                }
                ArrayList<SearchFragmentBase.PageModel> countries = new ArrayList<>();
                for (Country c : countriesAndLanguages.countries) {
                    // Each menu item id is the country's id, so the click handler can find the
                    // country again by id.
                    countries.add(new SearchFragmentBase.PageModel(c.name, c.getId()));
                }
                SimpleMenu.showPageMenuAtEnd(getContext(), ((BasicEditListAdapter.DropdownLineHolder) holder).value, countries, new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // The list can be gone by the time an item is clicked, and the click is
                        // then ignored.
                        if (countriesAndLanguages == null) {
                            return false;
                        }
                        int itemId = item.getItemId();
                        // A default project id is set first and kept when no country matches the
                        // item id. A match replaces it with that country's project and stores the
                        // country code on the profile.
                        if (BuildConfig.USE_MAIN_PROJECT) {
                            projectId = "prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526";
                        } else {
                            projectId = "prj::150e3fb0-b752-46f1-bd76-86908a429027";
                        }
                        for (Country c : countriesAndLanguages.countries) {
                            if (c.getId() == itemId) {
                                dbProfile.country = c.code;
                                // save the project id to show the correct POIs
                                projectId = c.country_project;
                                adapter.notifyItemChanged(position);
                                break;
                            }
                        }
                        return false;
                    }
                });
                break;
            case gender:
                SystemUtils.hideKeyboardIfFocused(getActivity());

                final Context context = getContext();
                final ArrayList<SearchFragmentBase.PageModel> items = new ArrayList<>();
                for (Gender g : Gender.values()) {
                    // Items are built from each Gender's description resource id, which
                    // onGenderSelected maps back to a Gender.
                    items.add(new SearchFragmentBase.PageModel(
                            context,
                            g.descriptionResId));
                }
                PopupMenu.OnMenuItemClickListener listener = new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        return SettingsInfoFragment.this.onGenderSelected(position, item);
                    }
                };
                SimpleMenu.showPageMenuAtEnd(getContext(), ((BasicEditListAdapter.DropdownLineHolder) holder).value, items, listener);
                break;
            case language:
                SystemUtils.hideKeyboardIfFocused(getActivity());
                // Same guard as for countries, but checked on the language list.
                if (countriesAndLanguages == null || countriesAndLanguages.isEmpty() || Empty.isEmptyList(countriesAndLanguages.languages)) {
                    // ignore
                    return;
                }
                ArrayList<SearchFragmentBase.PageModel> languages = new ArrayList<>();
                for (LanguageModel l : countriesAndLanguages.languages) {
                    languages.add(new SearchFragmentBase.PageModel(l.name, l.getId()));
                }
                SimpleMenu.showPageMenuAtEnd(getContext(), ((BasicEditListAdapter.DropdownLineHolder) holder).value, languages, new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        int itemId = item.getItemId();
                        // Only the language code is stored here; unlike a country pick, the
                        // project id does not change.
                        for (LanguageModel c : countriesAndLanguages.languages) {
                            if (c.getId() == itemId) {
                                dbProfile.language = c.code;
                                adapter.notifyItemChanged(position);
                                break;
                            }
                        }
                        return false;
                    }
                });
                break;
            case birth_date:
                SystemUtils.hideKeyboardIfFocused(getActivity());
                // minDate is today minus 16 years. It is the preselected date when no birth date
                // is stored, and its time in milliseconds is passed to the picker next to
                // Long.MIN_VALUE.
                Calendar minDate = Calendar.getInstance();
                minDate.add(Calendar.YEAR, -16);
                Date selectedDate = dbProfile.birthdate;
                if (Empty.isEmptyDate(selectedDate)) {
                    selectedDate = minDate.getTime();
                }
                SublimeOptions.E(getChildFragmentManager(),
                        selectedDate, Long.MIN_VALUE, minDate.getTimeInMillis(),
                        new SublimePickerFragment.SimpleCallback() {
                            @Override
                            public void a(Calendar calendar) {
                                if (calendar == null) {
                                    // cancel was pressed
                                    return;
                                }
                                // Clearing the time makes the check below compare whole days, so
                                // picking the stored day again leaves the row untouched.
                                DateUtils.clearTime(calendar);
                                Date newBirth = calendar.getTime();
                                if (newBirth.equals(dbProfile.birthdate)) {
                                    // no change
                                    return;
                                }
                                dbProfile.birthdate = newBirth;
                                adapter.notifyItemChanged(position);
                            }
                        });
                break;
            case studio:
                SystemUtils.hideKeyboardIfFocused(getActivity());
                // The last argument is the field's hint (0 = none); the result comes back with
                // request code 214, the code onActivityResult reacts to.
                SelectPoiActivity.launchFromFragment(this, dbProfile.profileData.toProfilePoi(), dbProfile.profileId, projectId, 0);
                break;

        }
    }

    @Override
    protected boolean hasChanges() {
        if (!super.hasChanges()) {
            return false;
        }
        // Validation runs only when the base class sees a change. The checks go from too short, to
        // too long, to invalid content, and the first failure shows its toast and reports no
        // changes.
        final String usernameInput = (String) adapter.getItemValue(new EditProfileListItem(EditProfileListTypes.username));
        if (!Profile.isUsernameLongEnough(usernameInput)) {
            Toast.makeText(getContext(), getString(R.string.invalid_username_length), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (Profile.isUsernameTooLong(usernameInput)) {
            Toast.makeText(getContext(), getString(R.string.username_too_long), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!Profile.isUsernameValid(usernameInput)) {
            Toast.makeText(getContext(), getString(R.string.invalid_username), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    @Override
    protected boolean adapterHasChanges() {
        // Gender, country and language are picked in this fragment's own menus, which set them on
        // the profile directly.
        return super.adapterHasChanges() || !Empty.isEmptyList(UpdateProfileJob.collectProfileChanges(currentProfile, dbProfile));
    }

    public void requestBlePermissions() {
        FragmentActivity activity = getActivity();
        // Only EditProfileActivity supplies the permission manager, so in any other host the
        // request is dropped.
        if (!(activity instanceof EditProfileActivity)) {
            return;
        }
        ((EditProfileActivity) activity).getBlePermissionsManager().start(new BlePermissionsCallback() {
            @Override
            public void onError(String error) {
                if(getContext() != null){
                    Toast.makeText(getContext(), error, Toast.LENGTH_LONG).show();
                }
                // On failure the preference is turned off and the check-in switch is unchecked, so
                // the list matches the stored state.
                prefs.setBeaconsEnabled(false);
                adapter.uncheckType(EditProfileListTypes.studio_checkin);
            }

            @Override
            public void onSuccess() {
                prefs.setBeaconsEnabled(true);
                // getContext can be null once the fragment is detached, so Bluetooth is only
                // enabled while a context exists; the preference is set either way.
                Context context = getContext();
                if (context != null) {
                    BLEManager.getInstanceWithState(context, true).setBluetoothEnabled(true);
                }
            }
        });
    }

    @Override
    protected void onFirstStart() {
        if (!BuildConfig.COUNTRIES_DISABLED) {
            // The lists load only when none are held yet and the project lets the user choose a
            // country or a language.
            if (countriesAndLanguages == null &&
                    (settings.getProjectData().isCountryAllowed ||
                            settings.getProjectData().isLanguageAllowed)) {
                cacheManager.loadCountriesAndLanguages(false, new CacheManager.OnCacheUpdated<CountriesAndLanguages>() {
                    @Override
                    public void onResult(CountriesAndLanguages result, int httpStatus, boolean isOfflineResult) {
                        // Names are localized before the adapter receives the lists.
                        countriesAndLanguages = result;
                        Language.applyLocalizedNames(countriesAndLanguages, getResources(), getContext());
                        // If the adapter is not built yet, nothing is pushed here; onPrepareList
                        // hands it the stored lists instead.
                        if (adapter != null) {
                            // The callback is not tied to a thread. Off the main thread, the
                            // adapter update is posted through mainHandler.
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                               updateAdapter();
                            } else {
                                // the adapter must be updated on the main thread
                                mainHandler.post(() -> {
                                    updateAdapter();
                                });
                            }
                        }
                    }

                    private void updateAdapter() {
                        ((SettingsAdapter) adapter).setCountriesAndLanguages(countriesAndLanguages);
                    }
                });
            }
        }
    }

    public void disableBeacons(){
        prefs.setBeaconsEnabled(false);
        Context context = getContext();
        if (context != null) {
            // The BLE manager is disabled only while a context is available, but the preference is
            // turned off regardless.
            BLEManager.getInstanceWithState(context, false).disable();
        }
    }

    @Override
    public void onSportrickLoginChanged(boolean userChangedSwitch) {
        if (userChangedSwitch) {
            // ask the user for the Sportrick login, then refresh the related items
            SportrickSettingsFragment.showDialog(getChildFragmentManager(), this::updateSportrickState);
        } else {
            // remove the user data whenever the switch is disabled
            prefs.remove("SPORTRICK_ENABLED");
            authDataStore.setSportrickToken(null);
            adapter.removeType(EditProfileListTypes.sportrick_profile);
        }
    }

    @Override
    public void onStudioCheckinChanged(boolean userChangedSwitch) {
        if (userChangedSwitch) {
            // Turning the switch on asks for BLE permissions, which set the preference when
            // granted. Turning it off disables beacons at once.
            requestBlePermissions();
        } else {
            disableBeacons();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 214 is the request code the studio picker was launched with. Any other code, or a result
        // that is not OK, changes nothing.
        if (requestCode == 214 && resultCode == Activity.RESULT_OK) {
            // refresh selected POI in adapter
            ((SettingsAdapter) adapter).updateStudio(settings.getUserProfile2());
            int indexOfPoi = adapter.indexOfType(EditProfileListTypes.studio);
            adapter.notifyItemChanged(indexOfPoi);

            // if the chosen POI allows check-in, then show option to turn this on or off
            if (dbProfile.profileData.beaconsEnabled) {
                // If the studio row is missing, no check-in row is inserted. The removal branch
                // runs regardless of the studio row.
                if (indexOfPoi >= 0) {
                    // +1 == insert after the poi - so that it looks like a dependent item
                    adapter.insertTypeIfAbsent(EditProfileListTypes.studio_checkin, indexOfPoi + 1);
                }
            } else {
                adapter.removeType(EditProfileListTypes.studio_checkin);
            }

            // sportrick sso
            if ((BuildConfig.SPORTRICK_AVAILABLE && settings.getProjectData().enableSportrick) || settings.isEsolutionEnabled()) {
                // When Sportrick or esolution is shown, the position moves to the pro_type row,
                // and the rows below are placed relative to it.
                indexOfPoi = adapter.indexOfType(EditProfileListTypes.pro_type);
            }
            if (BuildConfig.SPORTRICK_AVAILABLE && settings.getProjectData().enableSportrick) {
                // Reads the row at the current position, then moves one past it. For example, with
                // pro_type at 5 the row at 5 is checked, the header would go in at 6, the login
                // row at 7 and the profile row at 8.
                EditProfileListItem sportrickHeader = (EditProfileListItem) adapter.getItemAt(indexOfPoi++);
                if (sportrickHeader.type == EditProfileListTypes.header && sportrickHeader.resId == R.string.sportrick_sso) {
                    // nothing to do because the header item is already active
                } else {
                    adapter.insertItem(
                            new EditProfileListItem(EditProfileListTypes.header, R.string.sportrick_sso),
                            indexOfPoi);
                    // Looks at the row right after the newly inserted header.
                    if (((EditProfileListItem) adapter.getItemAt(++indexOfPoi)).type != EditProfileListTypes.sportrick_login) {
                        // only add if not present
                        adapter.insertType(EditProfileListTypes.sportrick_login, indexOfPoi);
                    }
                    if (authDataStore.hasSportrickToken()) {
                        prefs.putBoolean("SPORTRICK_ENABLED", true);
                        // The position is moved past the login row and the profile row is
                        // inserted there.
                        indexOfPoi++;
                        adapter.insertTypeIfAbsent(EditProfileListTypes.sportrick_profile, indexOfPoi);
                    }
                }
            } else {
                // Without Sportrick, the preference and all three Sportrick rows are removed.
                prefs.remove("SPORTRICK_ENABLED");
                adapter.removeItemOfType(EditProfileListTypes.header, R.string.sportrick_sso, true);
                adapter.removeType(EditProfileListTypes.sportrick_login);
                adapter.removeType(EditProfileListTypes.sportrick_profile);
            }
            // esolution
            if (settings.isEsolutionEnabled()) {
                // esolution goes one below the last position reached. For example, it lands at 9
                // after a Sportrick profile row at 8.
                adapter.insertTypeIfAbsent(EditProfileListTypes.esolution, indexOfPoi + 1);
            } else {
                adapter.removeType(EditProfileListTypes.esolution);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteUserEvent(OnDeleteUserEvent event) {
        // Only events from this fragment's own delete job, matched by instanceId, end the session.
        // Two empty ids also count as a match.
        if (Compare.equalsOrBothEmpty(instanceId, event.eventId)) {
            Toast.makeText(getContext(), R.string.account_deleted, Toast.LENGTH_LONG).show();
            // Logs out, clears saved biometric data and opens registration.
            prefs.logout(authService);
            prefs.saveBiometricData(null);
            BaseRegisterActivity.startRegister(getContext());
        }
    }

    @Override
    public void onDestroy() {
        // onDataLoaded is called on the adapter and the cache is cleared before the base teardown.
        // Both are null-checked first.
        if (adapter != null) {
            adapter.onDataLoaded();
        }
        CacheManager cacheManager = this.cacheManager;
        if (cacheManager != null) {
            cacheManager.clear();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (stopped) {
            stopped = false;
            // take over the current email of the profile
            if (!adapter.profile.email.equals(settings.getUserProfile2().email)) {
                adapter.profile.email = settings.getUserProfile2().email;
                int emailIndex = adapter.indexOfType(EditProfileListTypes.account_email);
                if (emailIndex >= 0) {
                    adapter.notifyItemChanged(emailIndex);
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }

    @Override
    protected void addUpdateJob(ArrayList<LSJob> jobs) {
        // Profile changes form the base list, and nutrition and profession patches are appended to
        // it so one job carries all of them. No job is added when the merged list is empty.
        ArrayList patches = UpdateProfileJob.collectProfileChanges(currentProfile, dbProfile);
        ArrayList<PatchModel> nutrition = UpdateProfileJob.collectNutritionChanges(currentProfile, dbProfile);
        if (!Empty.isEmptyList(nutrition)) {
            patches.addAll(nutrition);
        }
        ArrayList<PatchModel> professions = UpdateProfileJob.collectProfessionChanges(currentProfile, dbProfile);
        if (!Empty.isEmptyList(professions)) {
            patches.addAll(professions);
        }
        if (!Empty.isEmptyList(patches)) {
            UpdateProfileJob ulj = UpdateProfileJob.createJobFromPatches(patches, currentProfile.profileId, instanceId);
            jobs.add(ulj);
        }
    }

    @Override
    protected void onPrepareList() {
        // The fragment is passed as the switch callback. countriesAndLanguages may still be null
        // here and is filled in later by the cache result.
        adapter = new SettingsAdapter(getContext(), getChildFragmentManager(), settings.configuration, dbProfile, prefs, this, authDataStore);
        ((SettingsAdapter) adapter).setCountriesAndLanguages(countriesAndLanguages);
    }

    @Override
    protected void loadProfiles() {
        super.loadProfiles();
        // Reloads the profile's extra data after the base class loads the profiles, since the
        // studio row and the check-in state read from it.
        dbProfile.profileData.load();
    }

    @Override
    protected void exitScreen() {
        // A restart is offered only when savedText is set and differs from the profile's language
        // code, with two empty values counting as equal. Otherwise editing finishes at once.
        if (savedText != null && !Compare.equalsOrBothEmpty(savedText, dbProfile.language)) {
            ConfirmationDialogFragment.showDialog(getContext(), "",
                    getContext().getString(R.string.please_restart), getContext().getString(R.string.restart),
                    getContext().getString(R.string.cancel), null,
                    (d, i) -> {
                        onRestartConfirmed(d, i);
                    });
        } else {
            finishEditing();
        }
    }

    private void onRestartConfirmed(DialogInterface d, int i) {
        // Any other button code leaves the screen open without finishing.
        if (i == DialogInterface.BUTTON_POSITIVE) {
            SystemUtils.restartApp(getContext());
        } else if (i == DialogInterface.BUTTON_NEGATIVE) {
            finishEditing();
        }
    }
}
