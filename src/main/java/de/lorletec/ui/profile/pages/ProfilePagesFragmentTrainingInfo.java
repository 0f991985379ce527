/*
 * Shows one info item for the page type and hands the user's profile data to the list adapter.
 */
package de.lorletec.ui.profile.pages;

import de.lorletec.ui.profile.adapters.MainProfileListAdapter;
import de.lorletec.ui.profile.model.ProfileItem;

import java.util.ArrayList;

public class ProfilePagesFragmentTrainingInfo extends ProfilePagesFragmentBase {

    @Override
    protected void loadPage(int page) {
        // Loading waits until listWrapper exists. The cast requires a MainProfileListAdapter, and
        // page is ignored because the single item is rebuilt on each call.
        if (listWrapper == null) {
            return;
        }

        ArrayList<ProfileItem> objects = new ArrayList<ProfileItem>();
        objects.add(new ProfileItem(pageType));
        ((MainProfileListAdapter) listWrapper.adapter).setProfileData(userProfile.profileData);
        listWrapper.setItems(objects);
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
