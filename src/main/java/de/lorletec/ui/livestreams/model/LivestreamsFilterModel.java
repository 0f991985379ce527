/*
 * Holds the livestream filter choices: which content kinds to load, a duration range, a name and a
 * category list. Livestreams are loaded by default, and the on-demand and program flags start
 * false.
 */
package de.lorletec.ui.livestreams.model;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class LivestreamsFilterModel {
    // maximum allowed duration: 600 minutes (10 hours)
    public static final int MAX_DURATION_MINUTES = 600;

    public boolean loadOnDemand;
    public boolean loadLivestreams = true;
    /**
     * Either duration bound may be null, and the parcel wrapper keeps null distinct from any
     * number.
     */
    public Integer durationStart;
    public Integer durationEnd;
    public String name;
    public ArrayList<String> categories;
    public boolean loadPrograms;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LivestreamsFilterModel)) return false;

        LivestreamsFilterModel that = (LivestreamsFilterModel) o;

        // Two filters are equal only when every field matches, with null matching only null.
        // Categories compare as lists, so their order counts.
        if (loadOnDemand != that.loadOnDemand) return false;
        if (loadLivestreams != that.loadLivestreams) return false;
        if (loadPrograms != that.loadPrograms) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (categories != null ? !categories.equals(that.categories) : that.categories != null)
            return false;
        if (durationStart != null ? !durationStart.equals(that.durationStart) : that.durationStart != null)
            return false;
        return durationEnd != null ? durationEnd.equals(that.durationEnd) : that.durationEnd == null;
    }
}
