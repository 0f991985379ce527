/*
 * Builds and binds the training section of the profile edit list: a flat list of typed rows
 * grouped under headers, each read from and written back to the shared profile's profileData and
 * appearanceData. The partner-search switch sets the list's shape. Turning it on adds the
 * description, sports and preferences rows and, the first time, creates two tag autocomplete
 * managers. Sports and preference tags are not written back through the text callbacks; the host
 * reads them through the getter methods. Back presses can be routed here so that half-typed tag
 * text is committed first.
 */
package de.lorletec.ui.profile.edit.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.chip.Chip;

import de.brisarex.TagsAutocompleteManager;
import de.brisarex.model.Tag;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.db.utils.DBUtils;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.profile.BodyscaleCircles;
import de.lorletec.ui.profile.edit.BasicEditListAdapter;
import de.lorletec.ui.profile.edit.BasicEditProfileActivity;
import de.lorletec.ui.profile.edit.training.HealthMuscleDistrFragment;
import de.lorletec.ui.profile.edit.training.TrainingInfoBeforeAfterFragment;
import de.lorletec.ui.profile.edit.training.TrainingInfoHistoricalDataFragment;
import de.lorletec.ui.profile.model.EditProfileListItem;
import de.lorletec.ui.profile.model.EditProfileListTypes;
import de.lorletec.ui.search.SearchFragmentBase;
import de.lorletec.ui.view.SimpleMenu;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;

public class TrainingFieldsAdapter extends BasicEditListAdapter {
    /**
     * Both managers are created together in initTagsManagers and stay null until the partner flag
     * has been on at least once, so wherever sportsTagsManager is non-null, prefsTagsManager is
     * too.
     */
    private TagsAutocompleteManager sportsTagsManager;
    private TagsAutocompleteManager prefsTagsManager;

    public TrainingFieldsAdapter(Context context, UserProfile profile, Configuration config,
                                 Prefs prefs) {
        super(context, profile, config, prefs);
    }

    @Override
    protected void onInitViews(Context context) {
        // Rows are rebuilt in display order; header rows carry a string resource for their title,
        // other rows only a type that the bind methods switch on.
        EditProfileListTypes header = EditProfileListTypes.header;
        items = new ArrayList<>();

        items.add(new EditProfileListItem(header, R.string.search_for_training_partner));
        items.add(new EditProfileListItem(EditProfileListTypes.training_looking_for_partner));
        // The three partner rows are listed only while the flag is set; updateItemChecked inserts
        // or removes the same three types right after the switch row, so the order here must match
        // that insertion order.
        if (profile.profileData.seekingTrainingPartner) {
            items.add(new EditProfileListItem(EditProfileListTypes.training_looking_for_partner_descr));
            items.add(new EditProfileListItem(EditProfileListTypes.training_looking_for_partner_sports));
            items.add(new EditProfileListItem(EditProfileListTypes.training_looking_for_partner_prefs));
        }

        items.add(new EditProfileListItem(header, R.string.integrations));
        // The hint text is formatted from the must_be_6_chars string with a length argument, "6"
        // here and "12" for the sensor row.
        items.add(new EditProfileListItem(EditProfileListTypes.training_workout_id, context.getString(R.string.must_be_6_chars, "6")));
        items.add(new EditProfileListItem(EditProfileListTypes.training_hr_sensor_id, context.getString(R.string.must_be_6_chars, "12")));
        items.add(new EditProfileListItem(EditProfileListTypes.training_body_scan_id, context.getString(R.string.body_scan_id_hint)));

        items.add(new EditProfileListItem(header, R.string.body_data));
        items.add(new EditProfileListItem(EditProfileListTypes.training_height));
        items.add(new EditProfileListItem(EditProfileListTypes.training_weight));
        items.add(new EditProfileListItem(EditProfileListTypes.maxHr));
        items.add(new EditProfileListItem(EditProfileListTypes.training_waist));
        items.add(new EditProfileListItem(EditProfileListTypes.training_before_after));

        items.add(new EditProfileListItem(header, R.string.body_composition));
        items.add(new EditProfileListItem(EditProfileListTypes.health_water));
        items.add(new EditProfileListItem(EditProfileListTypes.health_muscle_mass));
        items.add(new EditProfileListItem(EditProfileListTypes.health_muscle_distribution));
        items.add(new EditProfileListItem(EditProfileListTypes.health_fat_mass));
        items.add(new EditProfileListItem(EditProfileListTypes.health_fat_visceral));

        // Does nothing unless the partner flag is already set when the list is built.
        initTagsManagers();
    }

    @Override
    protected void updateItemChecked(EditProfileListItem item, int pos, boolean isChecked) {
        switch (item.type) {
            case training_looking_for_partner:
                profile.profileData.seekingTrainingPartner = isChecked;
                if (!isChecked) {
                    removeItemsSequence(EditProfileListTypes.training_looking_for_partner_descr,
                            EditProfileListTypes.training_looking_for_partner_sports,
                            EditProfileListTypes.training_looking_for_partner_prefs);
                } else {
                    // Managers are created before the rows are inserted, so the sports and
                    // preferences rows have them when they are first bound. They are not discarded
                    // when the switch is turned off, so a later toggle reuses them with the tags
                    // they already hold.
                    initTagsManagers();
                    insertTypesAfter(EditProfileListTypes.training_looking_for_partner,
                            EditProfileListTypes.training_looking_for_partner_descr,
                            EditProfileListTypes.training_looking_for_partner_sports,
                            EditProfileListTypes.training_looking_for_partner_prefs);
                }
                break;
            default:
                super.updateItemChecked(item, pos, isChecked);
                break;
        }
    }

    @Override
    protected void onLabelClicked(EditProfileListItem item, final int pos, View view, LabeledViewHolder holder) {
        // The cast assumes the adapter's context is an Activity; any other context throws
        // ClassCastException here, before any fragment or menu opens.
        SystemUtils.hideKeyboardIfFocused((Activity) context);

        switch (item.type) {
            case training_weight:
                // Fragment navigation needs the edit activity; in any other Activity these clicks
                // do nothing. Types not listed in this switch ignore label clicks.
                if (context instanceof BasicEditProfileActivity) {
                    ((BasicEditProfileActivity) context).showFragmentForType(new TrainingInfoHistoricalDataFragment(), EditProfileListTypes.training_weight);
                }
                break;
            case health_muscle_distribution:
                if (context instanceof BasicEditProfileActivity) {
                    ((BasicEditProfileActivity) context).showFragmentWithTitle(new HealthMuscleDistrFragment(), R.string.muscle_distribution);
                }
                break;
            case health_fat_visceral:
                // Each PageModel here uses its string resource id as the menu id, so
                // onFatVisceralSelected can switch on R.string values; the trailing "-" entry has
                // id -1, which matches no case there.
                ArrayList<SearchFragmentBase.PageModel> values = new ArrayList<>();
                values.add(new SearchFragmentBase.PageModel(context, R.string.very_good));
                values.add(new SearchFragmentBase.PageModel(context, R.string.good));
                values.add(new SearchFragmentBase.PageModel(context, R.string.over_standard));
                values.add(new SearchFragmentBase.PageModel(context, R.string.high));
                values.add(new SearchFragmentBase.PageModel(context, R.string.very_high));
                values.add(new SearchFragmentBase.PageModel("-", -1));
                SimpleMenu.showPageMenuAtEnd(context, view, values, menuItem -> onFatVisceralSelected(pos, menuItem));
                break;
            case training_before_after:
                if (context instanceof BasicEditProfileActivity) {
                    ((BasicEditProfileActivity) context).showFragmentForType(new TrainingInfoBeforeAfterFragment(), EditProfileListTypes.training_before_after);
                }
                break;
        }
    }

    /**
     * Maps the chosen menu entry to a stored level, e.g. the entry for R.string.over_standard
     * stores 5, then rebinds row pos so onBindDropdown renders the new value as assessment text.
     */
    private boolean onFatVisceralSelected(int pos, MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.string.very_good:
                profile.appearanceData.fat_visceral = 1;
                break;
            case R.string.good:
                profile.appearanceData.fat_visceral = 3;
                break;
            case R.string.over_standard:
                profile.appearanceData.fat_visceral = 5;
                break;
            case R.string.high:
                profile.appearanceData.fat_visceral = 7;
                break;
            case R.string.very_high:
                profile.appearanceData.fat_visceral = 8;
                break;
            default:
                // 0 -> "-"
                profile.appearanceData.fat_visceral = 0;
                break;
        }

        notifyItemChanged(pos);
        return false;
    }

    @Override
    protected void onBindDropdown(DropdownLineHolder holder, EditProfileListItem item, int pos) {
        switch (item.type) {
            case training_weight:
                holder.bindText(String.valueOf(profile.appearanceData.weight), item);
                break;
            case health_fat_visceral:
                holder.bindText(BodyscaleCircles.getAssessmentText((int) profile.appearanceData.fat_visceral, context), item);
                break;
        }
    }

    @Override
    protected void onBindEditable(EditableLineHolder holder, EditProfileListItem item, int pos) {
        // showDescription marks the one row laid out as a multi-line block under its label.
        // onFilter stays true for plain fields and is cleared for the two tag rows, whose IME
        // action and listeners belong to the tag managers.
        boolean showDescription = false, onFilter = true;
        switch (item.type) {
            case training_height:
                holder.bindNumber(profile.profileData.bodyMeasurementValue, item);
                break;
            case training_body_scan_id:
                holder.setTextForItem(profile.profileData.bodyScanIqId, item);
                break;
            case training_hr_sensor_id:
                holder.setTextForItem(profile.profileData.sensorId, item);
                break;
            case training_workout_id:
                holder.setTextForItem(profile.profileData.accessCode, item);
                break;
            case training_waist:
                holder.bindNumber(profile.profileData.waistCircumference, item);
                break;
            case health_water:
                holder.bindNumber(profile.appearanceData.water, item);
                break;
            case health_muscle_mass:
                holder.bindNumber(profile.appearanceData.muscle_mass, item);
                break;
            case health_fat_mass:
                holder.bindNumber(profile.appearanceData.fat_mass, item);
                break;
            case training_looking_for_partner_descr:
                holder.setTextForItem(profile.profileData.shortText, item);
                // Moves the input below the label instead of beside it and turns on a
                // 128-character counter; because holders are recycled, the block after the switch
                // undoes this for every other row.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.value_editable_layout.getLayoutParams();
                lp.addRule(RelativeLayout.BELOW, R.id.label);
                lp.removeRule(RelativeLayout.END_OF);
                lp.removeRule(RelativeLayout.ALIGN_PARENT_END);
                holder.value_editable.setGravity(Gravity.START);
                holder.value_editable_layout.setCounterEnabled(true);
                holder.value_editable_layout.setCounterMaxLength(128);
                showDescription = true;
                break;
            case training_looking_for_partner_sports:
                holder.setTextForItem(profile.profileData.favoriteSports, item);
                holder.value_editable.setImeOptions(EditorInfo.IME_ACTION_DONE);
                // The stored text already went to the manager as initial tags in initTagsManagers,
                // so the field is emptied and serves only as input for new tags.
                holder.value_editable.getText().clear();
                if (sportsTagsManager != null) {
                    sportsTagsManager.attach(holder.value_editable, holder.tags_list, -1, null, 0);
                }
                onFilter = false;
                break;
            case training_looking_for_partner_prefs:
                holder.setTextForItem(profile.profileData.preferences, item);
                holder.value_editable.setImeOptions(EditorInfo.IME_ACTION_DONE);
                holder.value_editable.getText().clear();
                if (prefsTagsManager != null) {
                    prefsTagsManager.attach(holder.value_editable, holder.tags_list, -1, null, 0);
                }
                onFilter = false;
                break;
        }

        // Restores the side-by-side layout, end-bottom gravity and disabled counter, which a
        // holder recycled from the description row would otherwise keep.
        if (!showDescription) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.value_editable_layout.getLayoutParams();
            lp.removeRule(RelativeLayout.BELOW);
            lp.addRule(RelativeLayout.END_OF, R.id.label);
            lp.addRule(RelativeLayout.ALIGN_PARENT_END);
            holder.value_editable.setGravity(Gravity.END | Gravity.BOTTOM);
            holder.value_editable_layout.setCounterEnabled(false);
        }
        // A holder recycled from a tag row would still have Done as its IME action, plus the
        // manager's listeners, text watcher and a visible tag list. All of that is reset here for
        // plain fields. One null check on sportsTagsManager covers both managers because they are
        // created together.
        if (onFilter) {
            if (holder.value_editable != null) {
                holder.value_editable.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                holder.value_editable.setOnFocusChangeListener(null);
                holder.value_editable.setOnEditorActionListener(null);
                // remove tags (if present)
                if (sportsTagsManager != null) {
                    sportsTagsManager.removeTextWatcher(holder.value_editable);
                    prefsTagsManager.removeTextWatcher(holder.value_editable);
                }
                if (holder.tags_list != null) {
                    holder.tags_list.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void onBindEditableValue(EditableValueLineHolder holder, EditProfileListItem item, int pos) {
        switch (item.type) {
            case maxHr:
                holder.bindNumber(profile.profileData.trainingHeartRate, item);
                break;
        }
    }

    @Override
    protected void onBindSwitch(SwitchLineHolder holder, EditProfileListItem item, int pos) {
        switch (item.type) {
            case training_looking_for_partner:
                holder.bindChecked(profile.profileData.seekingTrainingPartner, item);
                break;
        }
    }

    @Override
    protected void onTextChanged(RecyclerWrapper.RecyclerViewHolder holder, EditProfileListItem item, String text) {
        switch (item.type) {
            case training_height:
                profile.profileData.bodyMeasurementValue = parseFloatSafe(text);
                break;
            case training_body_scan_id:
                this.profile.profileData.bodyScanIqId = text;
                break;
            case training_hr_sensor_id:
                this.profile.profileData.sensorId = text;
                break;
            case training_workout_id:
                this.profile.profileData.accessCode = text;
                break;
            case training_waist:
                profile.profileData.waistCircumference = parseFloatSafe(text);
                break;
            case training_looking_for_partner_descr:
                profile.profileData.shortText = text;
                break;
            case health_water:
                profile.appearanceData.water = parseFloatSafe(text);
                break;
            case health_muscle_mass:
                profile.appearanceData.muscle_mass = parseFloatSafe(text);
                break;
            case health_fat_mass:
                profile.appearanceData.fat_mass = parseFloatSafe(text);
                break;
            case maxHr:
                profile.profileData.trainingHeartRate = parseIntSafe(text);
                break;
        }
    }

    private void initTagsManagers() {
        // Runs at most once per adapter: the null check skips it after the first run, and the flag
        // check defers it until partner search is on.
        if (this.sportsTagsManager == null && profile.profileData.seekingTrainingPartner) {
            int textSize = SystemUtils.contextDpToPx(context, 2);
            // The drop-down limit is a hundred times textSize, so a textSize of 6 px allows 600
            // px.
            int dropDownMaxHeight = textSize * 100;

            // In debug mode the tint comes from the configuration, and styleChip recolors each
            // chip to match; otherwise the accent color is used.
            ColorStateList tintList = config.isDebugEnabled() ? config.getSecondaryTintList() : AppCompatResources.getColorStateList(this.context, R.color.accent);

            // Saved entries become Tag objects that seed the manager; an empty split passes null
            // instead of an empty list.
            ArrayList<String> sports = DBUtils.splitToList(profile.profileData.favoriteSports);
            List<Tag> sportTags;
            if (!Empty.isEmpty(sports)) {
                sportTags = new ArrayList<>(sports.size());
                for (String sport : sports) {
                    sportTags.add(new Tag(sport));
                }
            } else {
                sportTags = null;
            }
            this.sportsTagsManager = new TagsAutocompleteManager(context, null, sportTags, R.color.secondary_text,
                    dropDownMaxHeight, textSize, tintList, new TagsAutocompleteManager.TagsCallback() {
                @Override
                public void onSuggestionsFiltered(List<Tag> tags, String inputText) {
                }

                @Override
                public void onChipCreated(Chip chip) {
                    styleChip(chip);
                }
            });
            this.sportsTagsManager.submitOnEnter = true;
            this.sportsTagsManager.commitOnFocusLost = true;

            ArrayList<String> prefs = DBUtils.splitToList(profile.profileData.preferences);
            List<Tag> prefTags;
            if (!Empty.isEmpty(prefs)) {
                prefTags = new ArrayList<>(prefs.size());
                for (String pref : prefs) {
                    prefTags.add(new Tag(pref));
                }
            } else {
                prefTags = null;
            }
            this.prefsTagsManager = new TagsAutocompleteManager(context, null, prefTags, R.color.secondary_text,
                    dropDownMaxHeight, textSize, tintList, new TagsAutocompleteManager.TagsCallback() {
                @Override
                public void onSuggestionsFiltered(List<Tag> tags, String inputText) {
                }

                @Override
                public void onChipCreated(Chip chip) {
                    styleChip(chip);
                }
            });
            this.prefsTagsManager.submitOnEnter = true;
            this.prefsTagsManager.commitOnFocusLost = true;
        }
    }

    /**
     * Chips are changed only in debug mode, matching the configuration tint chosen in
     * initTagsManagers; otherwise they keep their default look.
     */
    private void styleChip(Chip chip) {
        if (config.isDebugEnabled()) {
            chip.setTextColor(config.buttonTextColor);
            chip.setChipIconTint(config.getButtonTextTintList());
        }
    }

    /**
     * Checks sports first, then preferences. It returns the focused manager's commitText result,
     * and false when neither tag field has focus, including when the managers were never created.
     */
    public boolean consumeBackPress() {
        if (sportsTagsManager != null && sportsTagsManager.isEditTextFocused()) {
            // commit partial text
            return sportsTagsManager.commitText();
        } else if (prefsTagsManager != null && prefsTagsManager.isEditTextFocused()) {
            // commit partial text
            return prefsTagsManager.commitText();
        } else {
            return false;
        }
    }

    /**
     * Returns the sports tag labels in the manager's order, or null when the manager was never
     * created or holds no tags, so callers must handle null rather than an empty list.
     */
    public List<String> getSportsTagNames() {
        if (this.sportsTagsManager == null) {
            return null;
        }

        List<Tag> tags = this.sportsTagsManager.getTags();
        if (Empty.isEmpty(tags)) {
            return null;
        }

        List<String> sportsNames = new ArrayList<>(tags.size());
        for (Tag tag : tags) {
            sportsNames.add(tag.label);
        }
        return sportsNames;
    }

    /**
     * Same contract as getSportsTagNames, applied to the preferences manager.
     */
    public List<String> getPrefsTagNames() {
        if (this.prefsTagsManager == null) {
            return null;
        }

        List<Tag> tags = this.prefsTagsManager.getTags();
        if (Empty.isEmpty(tags)) {
            return null;
        }

        List<String> prefsNames = new ArrayList<>(tags.size());
        for (Tag tag : tags) {
            prefsNames.add(tag.label);
        }
        return prefsNames;
    }

    /**
     * Rebinds only the first row of the workout id type so it rereads accessCode; if that row is
     * absent nothing happens.
     */
    public void notifyWorkoutIdChanged() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).type == EditProfileListTypes.training_workout_id) {
                notifyItemChanged(i);
                break;
            }
        }
    }
}
