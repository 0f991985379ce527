package de.lorletec.ui.profile.edit.adapters;

import android.content.Context;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.db.model.UserProfileData;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.community.Profession;
import de.lorletec.ui.community.SubProfession;
import de.lorletec.ui.community.SubSubProfession;
import de.lorletec.ui.profile.edit.BasicEditListAdapter;
import de.lorletec.ui.profile.model.EditProfileListItem;
import de.lorletec.ui.profile.model.EditProfileListTypes;

import java.util.ArrayList;

/**
 * The professional profile: profession with its categories and sub-categories, and the public
 * contact and description fields. The category rows are shown only where the profession or the
 * chosen categories offer choices.
 */
public class AdvanceProfileSettingsAdapter extends BasicEditListAdapter {

    public AdvanceProfileSettingsAdapter(Context context, Configuration configuration, Prefs prefs, UserProfile profile) {
        super(context, configuration, prefs, profile);
        items = new ArrayList<>();
        items.add(new EditProfileListItem(EditProfileListTypes.pro_type));
        items.add(new EditProfileListItem(EditProfileListTypes.pro_email));
        items.add(new EditProfileListItem(EditProfileListTypes.pro_mobile));
        items.add(new EditProfileListItem(EditProfileListTypes.pro_web));
        items.add(new EditProfileListItem(EditProfileListTypes.pro_facebook));
        items.add(new EditProfileListItem(EditProfileListTypes.pro_instagram));
        items.add(new EditProfileListItem(EditProfileListTypes.pro_workout));
        items.add(new EditProfileListItem(EditProfileListTypes.pro_nutrition));
        items.add(new EditProfileListItem(EditProfileListTypes.pro_address));
        items.add(new EditProfileListItem(EditProfileListTypes.pro_descr));
        if (hasSubtypes()) {
            items.add(1, new EditProfileListItem(EditProfileListTypes.pro_subtype));
            if (hasSubSubtypes()) {
                items.add(2, new EditProfileListItem(EditProfileListTypes.pro_subsubtype));
            }
        }
    }

    private UserProfileData data() {
        return profile.profileData;
    }

    private boolean hasSubtypes() {
        return !Empty.isEmpty(SubProfession.findByProfession(data().profession));
    }

    private boolean hasSubSubtypes() {
        return !Empty.isEmpty(data().subProfessions) && !Empty.isEmpty(SubSubProfession.findBySubtype(data().subProfessions));
    }

    /**
     * After a profession change: the category row follows the new profession, and categories of
     * the old one are dropped.
     */
    public void refreshDependentItems() {
        changed = true;
        data().subProfessions = null;
        data().subSubProfessions = null;
        if (hasSubtypes()) {
            if (indexOfType(EditProfileListTypes.pro_subtype) < 0) {
                insertTypeAfter(EditProfileListTypes.pro_type, EditProfileListTypes.pro_subtype);
            } else {
                notifyItemChanged(indexOfType(EditProfileListTypes.pro_subtype));
            }
        } else {
            removeTypeNotify(EditProfileListTypes.pro_subtype, true);
        }
    }

    /**
     * After a category change: the sub-category row is shown when the categories offer any.
     */
    public void refreshSubSubtype() {
        changed = true;
        if (hasSubSubtypes()) {
            if (indexOfType(EditProfileListTypes.pro_subsubtype) < 0) {
                insertTypeAfter(EditProfileListTypes.pro_subtype, EditProfileListTypes.pro_subsubtype);
            } else {
                notifyItemChanged(indexOfType(EditProfileListTypes.pro_subsubtype));
            }
        } else {
            removeTypeNotify(EditProfileListTypes.pro_subsubtype, true);
        }
    }

    @Override
    protected void onBindDropdown(DropdownLineHolder holder, EditProfileListItem item, int position) {
        switch (item.type) {
            case pro_type:
                Profession p = data().profession;
                holder.bindText(p == null ? "" : p.getTitle(context), item);
                break;
            case pro_subtype:
                holder.bindText(data().subProfessions == null ? "" : SubProfession.asString(data().subProfessions, context), item);
                break;
            case pro_subsubtype:
                holder.bindText(data().subSubProfessions == null ? "" : SubSubProfession.asString(data().subSubProfessions, context), item);
                break;
        }
    }

    @Override
    protected void onBindEditable(EditableLineHolder holder, EditProfileListItem item, int position) {
        holder.setTextForItem(getStringOf(item.type), item);
    }

    private String getStringOf(EditProfileListTypes type) {
        UserProfileData d = data();
        switch (type) {
            case pro_email:
                return d.email;
            case pro_mobile:
                return d.phone;
            case pro_web:
                return d.websiteUrl;
            case pro_facebook:
                return d.facebookUrl;
            case pro_instagram:
                return d.instagramUrl;
            case pro_workout:
                return d.workoutStr;
            case pro_nutrition:
                return d.nutritionStr;
            case pro_address:
                return d.address;
            case pro_descr:
                return d.description;
            default:
                return null;
        }
    }

    @Override
    protected Object getItemValue(EditProfileListItem item) {
        String s = getStringOf(item.type);
        return s != null ? s : super.getItemValue(item);
    }

    @Override
    protected void onTextChanged(RecyclerWrapper.RecyclerViewHolder holder, EditProfileListItem item, String text) {
        if (item == null) {
            return;
        }
        UserProfileData d = data();
        switch (item.type) {
            case pro_email:
                d.email = text;
                break;
            case pro_mobile:
                d.phone = text;
                break;
            case pro_web:
                d.websiteUrl = text;
                break;
            case pro_facebook:
                d.facebookUrl = text;
                break;
            case pro_instagram:
                d.instagramUrl = text;
                break;
            case pro_workout:
                d.workoutStr = text;
                break;
            case pro_nutrition:
                d.nutritionStr = text;
                break;
            case pro_address:
                d.address = text;
                break;
            case pro_descr:
                d.description = text;
                break;
        }
    }
}
