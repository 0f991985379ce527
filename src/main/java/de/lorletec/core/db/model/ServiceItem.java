/*
 * Holds a selectable list entry with a title, id, description and image URL. It can be built from
 * a Service, a plain name, a Cities value or ProjectServices, and is parceled as a whole. Every
 * instance starts unselected.
 */
package de.lorletec.core.db.model;

import de.lorletec.api.modelnoproguard.project.ProjectServices;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.model.gyms.Service;
import de.lorletec.ui.gyms.Cities;
import de.lorletec.utils.MediaUtils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ServiceItem {

    public String title;
    public String id;
    public String description;
    public String imageUrl;
    public boolean selected;

    public static ArrayList<ServiceItem> fromList(List<Service> services) {
        // A null or empty input gives a new, empty, modifiable list rather than null. Otherwise
        // the items keep the input's order.
        if (Empty.isEmptyList(services)) {
            return new ArrayList<>();
        }
        final ArrayList<ServiceItem> serviceItems = new ArrayList<>(services.size());
        for (Service service : services) {
            serviceItems.add(new ServiceItem(service));
        }
        return serviceItems;
    }

    public ServiceItem(Service service) {
        title = service.getTitle();
        id = service.getId();
        description = service.getDescription();
        imageUrl = MediaUtils.getContainerDefaultUrl(service.media);
        selected = false;
    }

    public ServiceItem(String name) {
        title = name;
        // The name serves as both title and id; description and imageUrl stay null.
        id = name;
        selected = false;
    }

    public ServiceItem(Cities city) {
        title = city.name;
        // title comes from the name field while id comes from toString(), so the two can differ.
        id = city.toString();
        selected = false;
    }

    public ServiceItem(ProjectServices ps) {
        title = ps.title;
        id = ps.id;
        description = ps.desc;
        imageUrl = MediaUtils.getSimpleSizedImageUrl(ps.media, null);
        selected = false;
    }

    /**
     * The parcel reader needs this constructor, because it fills the fields after construction.
     */
    public ServiceItem() {}
}
