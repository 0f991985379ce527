/*
 * Fills an info page with a single ProfileItem taken from userProfile, choosing which fields to
 * fill by pageType, and hands it to the list wrapper.
 */
package de.lorletec.ui.profile.pages;

import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.community.Profession;
import de.lorletec.ui.profile.adapters.BaseMainProfileListAdapter;
import de.lorletec.ui.profile.model.ProfileItem;

import java.util.ArrayList;

public class ProfilePagesFragmentInfo extends ProfilePagesFragmentBase {

    @Override
    protected void loadPage(int page) {
        if (listWrapper == null) {
            return;
        }
        ArrayList<ProfileItem> items = new ArrayList<>();
        ProfileItem item = new ProfileItem(pageType);
        if (personalStream) {
            userProfile.appearanceData.load();
        }
        switch (pageType) {
            case MODE_APPEARANCE:
                // Appearance pages carry a new Profile holding the appearance data converted by
                // toAppearance.
                item.owner = new Profile();
                item.owner.appearance_data = userProfile.appearanceData.toAppearance();
                break;
            case MODE_INFO_NUTRITION:
                item.comment = userProfile.profileData.nutritionStr;
                break;
            case MODE_INFO_WORKOUT:
                item.comment = userProfile.profileData.workoutStr;
                break;
            // Every other page type shows the description. Influencer profiles reuse title,
            // dateStr, likeCount and commentCount for the booking contact person, booking phone,
            // fb_count and ig_count; other profiles put sports into countSummary.
            default:
                if (userProfile.profileData.profession == Profession.influencer) {
                    item.comment = userProfile.profileData.description;
                    item.title = userProfile.appearanceData.booking_contact_person;
                    item.dateStr = userProfile.appearanceData.booking_phone;
                    item.likeCount = userProfile.appearanceData.fb_count;
                    item.commentCount = userProfile.appearanceData.ig_count;
                } else {
                    item.comment = userProfile.profileData.description;
                    item.countSummary = userProfile.appearanceData.sports;
                }
                break;
        }
        items.add(item);
        ((BaseMainProfileListAdapter)listWrapper.adapter).profile = profile;
        listWrapper.setItems(items);
    }

    @Override
    protected boolean isPaginated() {
        return true;
    }

    @Override
    protected boolean isInfoPageMode() {
        return true;
    }
}
