/*
 * A city known only by its title, with helpers that turn plain title lists into EventCity lists
 * and back.
 */
package de.lorletec.core.db.model;

import de.lorletec.common.utils.Empty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

public class EventCity {
    public String title;

    public EventCity() {
    }

    public EventCity(String title) {
        this.title = title;
    }

    /**
     * Null or empty input gives a new empty list; otherwise one city per title, keeping order and
     * duplicates.
     */
    public static Collection<EventCity> fromStrings(ArrayList<String> titles) {
        if (Empty.isEmpty(titles)) {
            return new ArrayList<EventCity>();
        }
        ArrayList<EventCity> list = new ArrayList<EventCity>(titles.size());
        for(String t : titles) {
            list.add(new EventCity(t));
        }
        return list;
    }

    /**
     * Sorts without regard to case, so ["berlin", "Aachen", "Zug"] becomes ["Aachen", "berlin",
     * "Zug"]. The sort is stable, so titles that are equal apart from case keep their input order.
     */
    public static ArrayList<String> toSortedTitles(ArrayList<EventCity> dbCities) {
        if (Empty.isEmpty(dbCities)) {
            return new ArrayList<String>();
        }
        ArrayList<String> list = new ArrayList<String>(dbCities.size());
        for(EventCity it : dbCities) {
            list.add(it.title);
        }
        Collections.sort(list, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return lhs.toLowerCase().compareTo(rhs.toLowerCase());
            }
        });
        return list;
    }
}
