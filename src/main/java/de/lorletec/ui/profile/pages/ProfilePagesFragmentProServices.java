/*
 * Lists the services referenced by the loaded profile, one item per service, built locally without
 * a request.
 */
package de.lorletec.ui.profile.pages;

import de.lorletec.core.model.gyms.Service;
import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.profile.model.ProfileItem;

import java.util.ArrayList;
import java.util.List;

public class ProfilePagesFragmentProServices extends ProfilePagesFragmentBase {

    @Override
    protected void loadPage(int page) {

        final Profile p = profile;
        // Nothing is shown until profile is set. The page argument is ignored, and every call
        // replaces the list with all services.
        if (p == null) return;

        List<Service> services = p.getReferences().getServices();
        ArrayList<ProfileItem> items = new ArrayList<ProfileItem>(services.size());
        for (Service service : services) {
            items.add(new ProfileItem(service));
        }
        listWrapper.setItems(items);
    }

    @Override
    protected boolean isInfoPageMode() {
        return true;
    }

    @Override
    protected boolean isPaginated() {
        return true;
    }

}
