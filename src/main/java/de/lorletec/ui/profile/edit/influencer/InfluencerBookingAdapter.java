/*
 * Shows two editable booking rows, phone and contact person, bound to profile.appearanceData.
 * Binding reads those fields, a click on any row focuses its text field, and each text update
 * stores the text back into the matching field.
 */
package de.lorletec.ui.profile.edit.influencer;

import android.content.Context;
import android.view.View;

import de.lorletec.core.Configuration;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.profile.edit.BasicEditListAdapter;
import de.lorletec.ui.profile.model.EditProfileListItem;
import de.lorletec.ui.profile.model.EditProfileListTypes;

import java.util.ArrayList;

public class InfluencerBookingAdapter extends BasicEditListAdapter {

    public InfluencerBookingAdapter(Context context, Configuration configuration, Prefs prefs, UserProfile profile) {
        super(context, configuration, prefs, profile);
    }

    @Override
    protected boolean bindEditState(BasicListViewHolder holder, EditProfileListItem item, int position) {
        super.bindEditState(holder, item, position);
        switch (item.type) {
            case influencer_booking_phone: {
                // Both rows read from profile.appearanceData, which the fragment loads before the
                // list binds.
                bindPhone(profile.appearanceData.booking_phone, holder);
                break;
            }
            case influencer_booking_contact: {
                bindPlainText(profile.appearanceData.booking_contact_person, holder);
                break;
            }
            // Types other than the two booking rows are shown read-only.
            default: {
                setEditable(holder, false);
                break;
            }
        }
        return true;
    }

    @Override
    protected void onItemClicked(EditProfileListItem item, int position, View view, BasicListViewHolder holder) {
        // The switch has only a default case, so every row, phone included, just gets focus on its
        // text field.
        switch (item.type) {
            default: {
                holder.valueEditable.requestFocusFromTouch();
                break;
            }
        }
    }

    @Override
    protected void updateItemText(BasicListViewHolder holder, EditProfileListItem item, String text) {
        // Each edit is written to profile.appearanceData straight away; the fragment decides what to
        // save.
        super.updateItemText(holder, item, text);
        switch (item.type) {
            case influencer_booking_phone: {
                // Text is stored as typed, with no formatting or checks here.
                profile.appearanceData.booking_phone = text;
                break;
            }
            case influencer_booking_contact: {
                profile.appearanceData.booking_contact_person = text;
                break;
            }
        }
    }

    @Override
    protected void onInitViews(Context context) {
        // A row added here also needs cases in bindEditState and updateItemText; otherwise it
        // shows read-only and its edits are not stored.
        items = new ArrayList<>();
        items.add(new EditProfileListItem(EditProfileListTypes.influencer_booking_phone));
        items.add(new EditProfileListItem(EditProfileListTypes.influencer_booking_contact));
    }
}
