/*
 * Holds a small copy of a Poi's id, title and city, stored through DBFlow's BaseModel and passed
 * between components through Parceler's @Parcel.
 */
package de.lorletec.core.db.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

import de.lorletec.core.model.gyms.Poi;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PoiSimple extends BaseModel {
    public String id;
    public String title;
    public String city;

    public static ArrayList<PoiSimple> fromList(List<Poi> poiList) {
        // A null list gives null rather than an empty list; each element must be non-null, since
        // the copying constructor calls its getters.
        if (poiList == null) {
            return null;
        }

        ArrayList<PoiSimple> li = new ArrayList<>(poiList.size());
        for (Poi poi : poiList) {
            li.add(new PoiSimple(poi));

        }
        return li;
    }

    // DbFlow needs Default public Constructor
    public PoiSimple() {

    }

    public PoiSimple(Poi o) {
        this.id = o.getId();
        this.title = o.getTitle();
        this.city = o.getCity();
    }
}
