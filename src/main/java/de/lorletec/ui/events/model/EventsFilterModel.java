/*
 * Holds the events filter settings: a date range, city, sort mode, category and an optional future
 * flag. It is marked for Parceler, whose wrapper reads and writes these public fields directly,
 * and equals compares all six fields.
 */
package de.lorletec.ui.events.model;

import de.lorletec.core.db.model.Categories;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class EventsFilterModel {
    public Date dateStart, dateEnd;
    public String city;
    public WattSortMode sortMode;
    public Categories category;
    /**
     * Has three states, null, true or false, and the parcel wrapper keeps null distinct.
     */
    public Boolean isFuture;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof EventsFilterModel)) return false;

        EventsFilterModel that = (EventsFilterModel) o;

        if (isFuture != that.isFuture) return false;

        // Enum constants are single instances, so reference comparison is enough for sortMode.
        if (sortMode != that.sortMode) return false;
        if (city != null ? !city.equals(that.city) : that.city != null) return false;
        if (category != null ? !category.equals(that.category) : that.category != null) return false;
        if (dateStart != null ? !dateStart.equals(that.dateStart) : that.dateStart != null)
            return false;
        return dateEnd != null ? dateEnd.equals(that.dateEnd) : that.dateEnd == null;
    }
}
