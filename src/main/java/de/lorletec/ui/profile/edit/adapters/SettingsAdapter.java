/*
 * Builds and runs the editable profile settings list. The constructor injects its dependencies and
 * then builds an ordered list of EditProfileListItem rows and required types from build flags,
 * project settings and the profile. The base adapter calls the onBind hooks for each row type to
 * show values. It calls onLabelClicked, onTextChanged and updateItemChecked as the user interacts,
 * and these write straight into the shared UserProfile and prefs. Choosing a profession inserts or
 * removes subtype rows at run time through insertTypeAfter and removeType. The check-in and
 * Sportrick switches go out through BasicFieldsChangedCallback, while the biometry switch encrypts
 * the stored credentials through BiometryManager.
 */
package de.lorletec.ui.profile.edit.adapters;

import static de.lorletec.ui.profile.model.EditProfileListTypes.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCaller;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;

import app.biometry.BiometryHelper;
import de.lorletec.BuildConfig;
import de.lorletec.api.model.TitleValue;
import de.lorletec.api.model.TitleValueStr;
import de.lorletec.api.modelnoproguard.LoginPass;
import de.lorletec.api.modelnoproguard.profile.NutritionStyle;
import de.lorletec.common.biometry.AuthenticationCallback;
import de.lorletec.common.biometry.BiometryManager;
import de.lorletec.common.biometry.CipherData;
import de.lorletec.common.biometry.CryptographyManager;
import de.lorletec.common.core.ActivityResultCallbackData;
import de.lorletec.common.places.PlacesAutocompleteActivity;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.Settings;
import de.lorletec.core.db.model.Country;
import de.lorletec.core.db.model.LanguageModel;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.model.WorkoutTrainingLevelEnum;
import de.lorletec.core.model.healthCheck.HealthGoalsNew;
import de.lorletec.core.model.user.CountriesAndLanguages;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.core.store.Prefs;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.lorletec.ui.community.Profession;
import de.lorletec.ui.community.SubProfession;
import de.lorletec.ui.community.SubSubProfession;
import de.lorletec.ui.dialog.MultiSelectListDialog;
import de.lorletec.ui.profile.edit.BasicEditListAdapter;
import de.lorletec.ui.profile.model.EditProfileListItem;
import de.lorletec.ui.profile.model.EditProfileListTypes;
import de.lorletec.ui.search.SearchFragmentBase;
import de.lorletec.ui.view.SimpleMenu;
import de.lorletec.utils.DateUtils;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import javax.crypto.Cipher;
import javax.inject.Inject;

/**
 * Adapter for settings list
 */
public class SettingsAdapter extends BasicEditListAdapter {

    /**
     * Receives switch changes that the adapter does not apply itself; updateItemChecked only
     * forwards the new state and changes neither profile nor prefs for these rows.
     */
    public interface BasicFieldsChangedCallback {
        void onSportrickLoginChanged(boolean on);

        void onStudioCheckinChanged(boolean on);
    }

    /**
     * Not private so that SettingsAdapter_MembersInjector in the same package can assign it; it
     * stays null until injectWithContext runs in the constructor.
     */
    @Inject
    Settings settings;
    @Inject
    Gson gson;

    private FragmentManager fragmentManager;
    private BasicFieldsChangedCallback fieldsChangedCallback;

    // true, if the user is logged with his Facebook account
    private boolean loggedWithFacebook;
    /**
     * Maps codes to display names; setCountriesAndLanguages fills both maps, and until then the
     * country and language rows bind an empty string.
     */
    private HashMap<String, String> countryNames;
    private HashMap<String, String> languageNames;
    /**
     * Created only when the user is not logged in with Facebook, which is also the only case where
     * the biometry switch row exists, so updateItemChecked can use it for that row.
     */
    private BiometryManager biometryManager;

    public SettingsAdapter(Context context, FragmentManager fragmentManager, Configuration config, UserProfile profile, Prefs prefs, BasicFieldsChangedCallback fieldsChangedCallback, AuthDataStore authStore) {
        super(context, profile, config, prefs, authStore);
        // Must run before buildEditItems, which reads the injected settings; building first would
        // dereference a null settings field.
        AndroidInjectionSupport.injectWithContext(this, context);
        this.fragmentManager = fragmentManager;
        this.loggedWithFacebook = prefs.isLoggedWithFacebook();
        buildEditItems();
        this.fieldsChangedCallback = fieldsChangedCallback;
    }

    /**
     * The order of the add calls is the display order of the rows. requiredTypes always gets
     * username first. When BuildConfig.BLE_DISABLED is set, only the username and underage rows
     * exist, only username is required, and the method returns early.
     */
    private void buildEditItems() {
        requiredTypes.add(username);
        if (BuildConfig.BLE_DISABLED) {
            items = new ArrayList<>();
            items.add(new EditProfileListItem(username));
            items.add(new EditProfileListItem(underage_confirmation));
            return;
        }
        items = new ArrayList<>();

        items.add(new EditProfileListItem(EditProfileListTypes.text, R.string.edit_profile_warning));
        items.add(new EditProfileListItem(username));
        // In this branch, project flags decide which name and member id rows are shown and
        // required. In the else branch, first and last name are shown but never required. The
        // birth date row is added further down in both branches, so showShop only makes it
        // required.
        if (BuildConfig.ALWAYS_TRUE) {
            // showCourses, showShop and showMembers hold the project's mandatory name, birthday and
            // member id flags (columns mandatoryName, mandatoryBirthDay, mandatoryMemberId).
            if (settings.configuration.customApps.showCourses) {
                items.add(new EditProfileListItem(first_name));
                items.add(new EditProfileListItem(last_name));
                requiredTypes.add(first_name);
                requiredTypes.add(last_name);
            }
            if (settings.configuration.customApps.showShop) {
                requiredTypes.add(birth_date);
            }
            if (settings.configuration.customApps.showMembers) {
                items.add(new EditProfileListItem(member_id));
                requiredTypes.add(member_id);
            }
        } else {
            items.add(new EditProfileListItem(first_name));
            items.add(new EditProfileListItem(last_name));
        }
        items.add(new EditProfileListItem(studio));
        items.add(new EditProfileListItem(city_residence));
        // Read once while the list is built; a later change of beaconsEnabled through updateStudio
        // does not add or remove this row.
        if (profile.profileData.beaconsEnabled) {
            items.add(new EditProfileListItem(studio_checkin));
        }

        items.add(new EditProfileListItem(underage_confirmation));
        items.add(new EditProfileListItem(birth_date));
        items.add(new EditProfileListItem(gender));
        if (settings.getProjectData().isCountryAllowed)
            items.add(new EditProfileListItem(country));
        if (settings.getProjectData().isLanguageAllowed)
            items.add(new EditProfileListItem(language));

        // training and nutrition
        items.add(new EditProfileListItem(EditProfileListTypes.header, R.string.nutrition_profile_title));
        items.add(new EditProfileListItem(training_nutrition_style));
        items.add(new EditProfileListItem(EditProfileListTypes.header, R.string.training_goal));
        items.add(new EditProfileListItem(EditProfileListTypes.training_goal));
        items.add(new EditProfileListItem(EditProfileListTypes.header, R.string.training_level));
        items.add(new EditProfileListItem(EditProfileListTypes.training_level));

        // professionals
        items.add(new EditProfileListItem(header, R.string.account_type));
        items.add(new EditProfileListItem(pro_type));
        // Mirrors updateProfessionDependentFields and updateProfessionSubtypes at startup:
        // pro_subtype appears only for influencer or athlete, and pro_subsubtype appears only when
        // bodybuilding is among the chosen sub-professions.
        if (profile.isPro) {
            Profession p = profile.profileData.profession;
            if (p == Profession.influencer || p == Profession.athlete) {
                items.add(new EditProfileListItem(pro_subtype));
                if (profile.profileData.subProfessions != null
                        && profile.profileData.subProfessions.contains(SubProfession.bodybuilding.getValue())) {
                    items.add(new EditProfileListItem(pro_subsubtype));
                }
            }
        }

        //region logins
        // SPORTRICK
        if (BuildConfig.ALIAS_OF_W && settings.getProjectData().enableSportrick) {
            items.add(new EditProfileListItem(EditProfileListTypes.header, R.string.sportrick_sso));
            items.add(new EditProfileListItem(sportrick_login));
            if (prefs.contains("SPORTRICK_ENABLED") && authStore.hasSportrickToken())
                items.add(new EditProfileListItem(EditProfileListTypes.sportrick_profile));
        }

        // ESOLUTION
        if (settings.isEsolutionEnabled()) {
            items.add(new EditProfileListItem(EditProfileListTypes.header, R.string.esolution_sso));
            items.add(new EditProfileListItem(esolution));
        }

        items.add(new EditProfileListItem(EditProfileListTypes.header, R.string.login_data));
        items.add(new EditProfileListItem(account_email));
        items.add(new EditProfileListItem(account_password));
        if (!loggedWithFacebook) {
            biometryManager = new BiometryManager(context);
            if (biometryManager.available)
                items.add(new EditProfileListItem(account_enable_biometry_login));
        }
        //endregion
        items.add(new EditProfileListItem(EditProfileListTypes.button, R.string.delete_account));
        // These three join the required types whatever rows were added above, except in the
        // BLE_DISABLED branch, which returns before reaching this point.
        requiredTypes.add(pro_type);
        requiredTypes.add(studio);
        requiredTypes.add(underage_confirmation);
    }

    @Override
    protected Object getItemValue(EditProfileListItem item) {
        switch (item.type) {
            case username:
                return profile.username;
            case first_name:
                return profile.firstName;
            case last_name:
                return profile.lastName;
            case member_id:
                return profile.memberId;
            case city_residence:
                return profile.city;
            case birth_date:
                return DateUtils.formatShortDate(profile.birthdate);
            case pro_type:
                return "-";
            case underage_confirmation:
                return profile.isOver16;
            default:
                // the list type with ordinal 13 has no value of its own either
                if (item.type.ordinal() == 13)
                    return "-";
                return super.getItemValue(item);
        }
    }

    @Override
    protected void onBindEditable(EditableLineHolder holder, EditProfileListItem item, int position) {
        switch (item.type) {
            case username:
                // Facebook users get a different hint because their username needs choosing.
                if (loggedWithFacebook) {
                    holder.bindTextWithHint(profile.username, R.string.please_select_username_fb);
                } else {
                    holder.bindTextWithHint(profile.username, R.string.username_descr);
                }
                break;
            case member_id:
                holder.bindText(profile.memberId);
                break;
            case first_name:
                holder.bindText(profile.firstName);
                break;
            case last_name:
                holder.bindText(profile.lastName);
                break;
        }
    }

    @Override
    protected void onBindEditableValue(EditableValueLineHolder holder, EditProfileListItem item, int position) {
        switch (item.type) {
            case studio:
                // With a poiId set, the row shows the studio title; otherwise it shows the
                // empty_studio placeholder text.
                if (!Empty.isEmpty(profile.profileData.poiId))
                    holder.bindValue(Strings.nullToEmpty(profile.profileData.title), item); // nullToEmpty in case poiId is set but not title
                else
                    holder.bindValue(holder.itemView.getContext().getString(R.string.empty_studio), item);
                break;
            case city_residence:
                holder.bindText(profile.city);
                break;
            case birth_date:
                holder.bindValue(DateUtils.formatShortDate(profile.birthdate), item);
                break;
            case account_email:
                holder.bindValue(profile.email, item);
                break;
            case account_password:
                // The password itself is never bound; the row always shows a fixed mask.
                holder.bindValue("********", item);
                break;
        }
    }

    /**
     * Copies the studio data of the given profile into the edited profile
     */
    public void updateStudio(UserProfile source) {
        // Copies the id, title and beacon flag but notifies no row, so the studio row shows the
        // new title only after the next rebind.
        profile.profileData.poiId = source.profileData.poiId;
        profile.profileData.title = source.profileData.title;
        profile.profileData.beaconsEnabled = source.profileData.beaconsEnabled;
    }

    @Override
    protected void onBindCheckbox(CheckboxLineHolder holder, EditProfileListItem item, int position) {
        switch (item.type) {
            case underage_confirmation:
                holder.bindChecked(profile.isOver16, item);
                break;
        }
    }

    @Override
    protected void onBindSwitch(SwitchLineHolder holder, EditProfileListItem item, int position) {
        switch (item.type) {
            case studio_checkin:
                holder.bindChecked(prefs != null && prefs.isBeaconsScanEnabled(), item);
                break;
            case sportrick_login:
                // The switch shows on only when both the pref key and a Sportrick token exist, the
                // same condition that adds the sportrick_profile row.
                holder.bindChecked(prefs.contains("SPORTRICK_ENABLED") && authStore != null && authStore.hasSportrickToken(), item);
                break;
            case account_enable_biometry_login:
                holder.bindChecked(prefs != null && prefs.isBiometryEnabled(), item);
                break;
        }
    }

    @Override
    protected void onBindDropdown(DropdownLineHolder holder, EditProfileListItem item, int position) {
        switch (item.type) {
            case training_nutrition_style:
                holder.bindText(NutritionStyle.getTitle(context, profile.appearanceData.nutrition_style), item);
                break;
            case pro_type:
                if (!profile.isPro) {
                    holder.bindText(context.getString(R.string.regular_user), item);
                } else {
                    Profession p = profile.profileData.profession;
                    // A pro profile without a profession shows empty text instead of a title.
                    holder.bindText(p != null ? p.getTitle(holder.itemView.getContext()) : "", item);
                }
                break;
            case pro_subtype:
                holder.bindText(SubProfession.asString(profile.profileData.subProfessions, holder.itemView.getContext()), item);
                break;
            case pro_subsubtype:
                holder.bindText(SubSubProfession.asString(profile.profileData.subSubProfessions, holder.itemView.getContext()), item);
                break;
            case country:
                // Example: with profile.country "DE" and countryNames holding "DE" mapped to a
                // name, that name is shown. An unknown code, or no map loaded yet, binds "".
                String countryName = null;
                if (!Empty.isEmpty(countryNames))
                    countryName = countryNames.get(profile.country);
                if (Empty.isEmpty(countryName))
                    countryName = "";
                holder.bindText(countryName, item);
                break;
            case language:
                String languageName = null;
                if (!Empty.isEmpty(languageNames))
                    languageName = languageNames.get(profile.language);
                if (Empty.isEmpty(languageName))
                    languageName = "";
                holder.bindText(languageName, item);
                break;
            case training_goal:
                holder.bindText(HealthGoalsNew.getTitle(context, profile.profileData.trainingGoal), item);
                break;
            case training_level:
                holder.bindText(WorkoutTrainingLevelEnum.getTitle(context, profile.profileData.trainingLevel), item);
                break;
            case gender:
                holder.bindText(profile.getGenderTitle(context), item);
                break;
        }
    }

    /**
     * Stores the country and language names and refreshes their rows
     */
    public void setCountriesAndLanguages(CountriesAndLanguages countriesAndLanguages) {
        // Null or empty input keeps the current maps. Otherwise both maps are rebuilt, even if one
        // list is empty, and the country and language rows are refreshed if present.
        if (countriesAndLanguages == null || countriesAndLanguages.isEmpty())
            return;
        countryNames = new HashMap<>();
        if (!Empty.isEmpty(countriesAndLanguages.countries)) {
            for (Country c : countriesAndLanguages.countries) {
                countryNames.put(c.code, c.name);
            }
        }
        languageNames = new HashMap<>();
        if (!Empty.isEmpty(countriesAndLanguages.languages)) {
            for (LanguageModel l : countriesAndLanguages.languages) {
                languageNames.put(l.code, l.name);
            }
        }
        int countryPosition = indexOfType(country);
        if (countryPosition >= 0)
            notifyItemChanged(countryPosition);
        int languagePosition = indexOfType(language);
        if (languagePosition >= 0)
            notifyItemChanged(languagePosition);
    }

    /**
     * Menu item ids are string resource ids from the pro_type menu built in onLabelClicked;
     * R.string.regular_user clears the pro state, and any other id is mapped back through
     * Profession.findByDescriptionId.
     */
    private boolean onProfessionMenuItemSelected(int position, MenuItem item) {

        if (item.getItemId() == R.string.regular_user) {
            profile.isPro = false;
            profile.profileData.profession = null;
            notifyItemChanged(position);
            updateProfessionDependentFields();
        } else {
            // showProfessionalInfo becomes true only when switching from a regular user to a pro,
            // and stays false when changing between professions.
            profile.showProfessionalInfo = !profile.isPro;
            profile.isPro = true;            profile.profileData.profession = Profession.findByDescriptionId(item.getItemId());
            notifyItemChanged(position);
            // Order matters: the dependent-field update inserts pro_subtype first, and
            // updateProfessionSubtypes then inserts pro_subsubtype after that row.
            updateProfessionDependentFields();
            updateProfessionSubtypes();
        }

        return false;
    }

    private boolean onHealthGoalMenuItemSelected(int position, MenuItem item) {
        // The menu item id is the goal's titleResId; the leading "---" entry has id -1.
        profile.profileData.trainingGoal = HealthGoalsNew.getValueByTitle(item.getItemId());
        notifyItemChanged(position);
        return false;
    }


    private boolean onTrainingLevelMenuItemSelected(int position, MenuItem item) {
        profile.profileData.trainingLevel = WorkoutTrainingLevelEnum.getValueByTitle(item.getItemId());
        notifyItemChanged(position);
        return false;
    }

    /**
     * Updates the subtypes of profession
     */
    public void updateProfessionSubtypes() {

        if (!profile.profileData.hasValidProfession())
            profile.profileData.subProfessions = null;

        ArrayList<TitleValueStr> l = SubSubProfession.findBySubtype(profile.profileData.subProfessions);
        if (!Compare.objectsEqual(l, profile.profileData.subSubProfessions)) {
            if (Empty.isEmpty(l)) {
                profile.profileData.subSubProfessions = null;
                removeType(EditProfileListTypes.pro_subsubtype);
            } else {
                insertTypeAfter(EditProfileListTypes.pro_subtype, EditProfileListTypes.pro_subsubtype);
            }
        }
    }

    /**
     * Updates all fields coupled with flag professional and profession (for example the field Nutrition).
     */
    public void updateProfessionDependentFields() {

        // if pro_type isn't empty and it's athlete or influencer: add categories
        if (profile.isPro && (
                profile.profileData.profession == Profession.athlete ||
                        profile.profileData.profession == Profession.influencer)) {
            int position = insertTypeAfter(EditProfileListTypes.pro_type, EditProfileListTypes.pro_subtype);
            if (position >= 0 && !Empty.isEmpty(profile.profileData.subProfessions)) {
                // Only the first element the set's iterator returns is checked; if it does not
                // match the new profession, the whole selection is cleared.
                SubProfession subProfession = SubProfession.findByName((String) profile.profileData.subProfessions.iterator().next());
                if (subProfession != null) {
                    if (!subProfession.hasProfession(profile.profileData.profession)) {
                        profile.profileData.subProfessions = null;
                        notifyItemChanged(position);
                    }
                }
            }

            if (profile.profileData.profession == Profession.athlete) {
                profile.profileData.instagramUrl = "";
            }
        } else {
            // if pro_type is empty: remove subtypes
            removeType(EditProfileListTypes.pro_subtype);
            removeType(EditProfileListTypes.pro_subsubtype);
            profile.profileData.subProfessions = null;
            profile.profileData.subSubProfessions = null;
            profile.profileData.workoutStr = "";
            profile.profileData.nutritionStr = "";
        }
    }

    @Override
    protected void onLabelClicked(final EditProfileListItem item, final int position, View view, LabeledViewHolder holder) {
        // The context is cast to Activity here and to ActivityResultCaller and FragmentActivity
        // below, so the adapter needs an activity context that implements both.
        SystemUtils.hideKeyboardIfFocused((Activity) context);
        switch (item.type) {
            case city_residence:
                // Get city of the user from Google Places
                int color;
                // Debug builds tint the picker with the configured primary color; other builds use
                // the default toolbar color.
                if (config.isDebugEnabled())
                    color = config.primaryColor;
                else
                    color = ContextCompat.getColor(context, R.color.default_toolbar_color);
                PlacesAutocompleteActivity.launch((ActivityResultCaller) context, color, context.getString(R.string.places_api_key), new ActivityResultCallbackData() {
                    @Override
                    public void onResult(Intent data, int resultCode) {
                        String s =  data.getStringExtra("KEY_CITY");
                        // The row is refreshed only when Compare.equalsNonEmpty reports that the
                        // picked city differs from the stored one.
                        if (!Compare.equalsNonEmpty(profile.city, s)) {
                            profile.city = s;
                            notifyItemChanged(position);
                        }
                    }
                });
                break;
            case pro_type:
                // Each entry's id is a string resource id; regular_user comes first, and
                // onProfessionMenuItemSelected decodes the others with
                // Profession.findByDescriptionId.
                ArrayList<SearchFragmentBase.PageModel> models = new ArrayList<>();
                models.add(new SearchFragmentBase.PageModel(context, R.string.regular_user));
                for (Profession p : Profession.getAvailableValues()) {
                    models.add(new SearchFragmentBase.PageModel(context, p.description));
                }
                SimpleMenu.showPageMenuAtEnd(context, view, models, item1 -> onProfessionMenuItemSelected(position, item1));
                break;
            case pro_subtype:
                ArrayList<TitleValueStr> professions = SubProfession.findByProfession(profile.profileData.profession);
                // A profession with no categories opens no dialog at all.
                if (Empty.isEmpty(professions))
                    return;
                MultiSelectListDialog.show(fragmentManager, context, context.getString(R.string.categories), professions, profile.profileData.subProfessions, new MultiSelectListDialog.MultiSelectListDialogListener() {
                    @Override
                    public void onMultipleValuesSelected(Set<String> value) {
                        // Replaces the whole selection, then recomputes whether the sub-sub row
                        // should exist.
                        profile.profileData.subProfessions = value;
                        notifyItemChanged(position);
                        updateProfessionSubtypes();
                    }

                    @Override
                    public void onSingleValueSelected(String value) {
                    }
                });
                break;
            case pro_subsubtype:
                ArrayList<TitleValueStr> subProfessions = SubSubProfession.findBySubtype(profile.profileData.subProfessions);
                if (Empty.isEmpty(subProfessions))
                    return;
                MultiSelectListDialog.show(fragmentManager, context, context.getString(R.string.sub_categories), subProfessions, profile.profileData.subSubProfessions, new MultiSelectListDialog.MultiSelectListDialogListener() {
                    @Override
                    public void onMultipleValuesSelected(Set<String> value) {
                        profile.profileData.subSubProfessions = value;
                        notifyItemChanged(position);
                    }

                    @Override
                    public void onSingleValueSelected(String value) {
                    }
                });
                break;
            case training_nutrition_style:
                // The base menu lists every NutritionStyle and passes the picked one to
                // setNutritionStyle.
                showValueMenu(position, view, NutritionStyle.values(), this::setNutritionStyle);
                break;
            case training_goal:
                ArrayList<SearchFragmentBase.PageModel> healthGoals = new ArrayList<>();
                // The first entry is "---" with id -1, so the menu always has a row besides the
                // goals.
                healthGoals.add(new SearchFragmentBase.PageModel("---", -1));
                for (HealthGoalsNew hg : HealthGoalsNew.values()) {
                    healthGoals.add(new SearchFragmentBase.PageModel(context, hg.titleResId));
                }
                SimpleMenu.showPageMenuAtEnd(context, view, healthGoals, item1 -> onHealthGoalMenuItemSelected(position, item1));
                break;
            case training_level:
                ArrayList<SearchFragmentBase.PageModel> trainingLevels = new ArrayList<>();
                trainingLevels.add(new SearchFragmentBase.PageModel("---", -1));
                for (WorkoutTrainingLevelEnum tl : WorkoutTrainingLevelEnum.values()) {
                    // Only levels flagged available are offered.
                    if (tl.available)
                        trainingLevels.add(new SearchFragmentBase.PageModel(context, tl.title));
                }
                SimpleMenu.showPageMenuAtEnd(context, view, trainingLevels, item1 -> onTrainingLevelMenuItemSelected(position, item1));
                break;
        }
    }

    private void setNutritionStyle(TitleValue titleValue) {
        // Stores the enum constant name; onBindDropdown turns it back into a title through
        // NutritionStyle.getTitle.
        profile.appearanceData.nutrition_style = ((NutritionStyle) titleValue).name();
    }

    @Override
    protected void onTextChanged(RecyclerWrapper.RecyclerViewHolder viewHolder, EditProfileListItem item, String text) {
        switch (item.type) {
            case username:
                profile.username = text;
                break;
            case member_id:
                profile.memberId = text;
                break;
            case first_name:
                profile.firstName = text;
                break;
            case last_name:
                profile.lastName = text;
                break;
        }
    }

    @Override
    protected void updateItemChecked(EditProfileListItem item, int position, boolean value) {
        switch (item.type) {
            case studio_checkin:
                fieldsChangedCallback.onStudioCheckinChanged(value);
                break;
            case sportrick_login:
                fieldsChangedCallback.onSportrickLoginChanged(value);
                break;
            case underage_confirmation:
                profile.isOver16 = value;
                break;

            case account_enable_biometry_login:
                if (!value) {
                    // Turning the switch off discards the stored encrypted credentials.
                    prefs.saveBiometricData(null);
                } else {
                    // If biometric authentication cannot run any more, the row is removed instead
                    // of starting a prompt.
                    if (!biometryManager.canAuthenticate()) {
                        // biometry is no longer available: hide the switch
                        removeType(account_enable_biometry_login);
                        return;
                    }
                    biometryManager.authenticateForEncrypt((FragmentActivity) context, new AuthenticationCallback() {
                        @Override
                        public void onError(int errorCode, CharSequence errString) {
                            // On error nothing stays stored, and the row is rebound so the switch
                            // follows the stored state rather than the user's tap.
                            prefs.saveBiometricData(null);
                            int p = indexOfType(account_enable_biometry_login);
                            if (p >= 0)
                                notifyItemChanged(p);
                        }

                        @Override
                        public void onCipherReady(CryptographyManager manager, Cipher cipher) {
                            // Builds a LoginPass from the username and password in authStore,
                            // serializes it to JSON with Gson and encrypts it with the unlocked
                            // cipher. A null result shows the failure toast and saves nothing.
                            LoginPass loginPass = new LoginPass(authStore.getUsername(), authStore.getPassword());
                            String json = gson.toJson(loginPass);
                            CipherData cipherData = manager.encrypt(cipher, json);
                            if (cipherData == null) {
                                Toast.makeText(context, R.string.login_with_biometry_fail, Toast.LENGTH_SHORT).show();
                            } else {
                                prefs.saveBiometricData(cipherData);
                                Toast.makeText(context, R.string.login_with_biometry_success, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onDataDecrypted(String decrypted) {
                            // This flow only encrypts, so a decrypted result is handed to
                            // BiometryHelper.notifyAuthError.
                            BiometryHelper.notifyAuthError(this, decrypted);
                        }
                    });
                }
                break;
            default:
                super.updateItemChecked(item, position, value);
                break;
        }
    }
}
