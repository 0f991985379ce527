/*
 * Carries a livestream query result and groups the regular livestreams into months keyed by date,
 * newest month first. setRegular and the list constructor store the list and rebuild
 * regularMonths. Assigning the public regular field directly leaves regularMonths stale until
 * fillMonths is called.
 */
package de.lorletec.core.model.courses;

import de.lorletec.common.utils.Empty;
import de.lorletec.ui.home.adapters.StudioBlocksAdapter;
import de.lorletec.ui.livestreams.model.DayModel;
import de.lorletec.ui.livestreams.model.MonthModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

public class GetLivestreamsResult {

    public List<Livestream> regular;
    public List<Livestream> programs;
    public List<Livestream> onDemand;
    public List<StudioBlocksAdapter.StudioBlock> homeList;
    public Livestream livestream;

    public TreeMap<Date, MonthModel> regularMonths;

    public GetLivestreamsResult() {
    }

    public void setRegular(ArrayList<Livestream> regular) {
        this.regular = regular;
        fillMonths();
    }

    /**
     * Rebuilds regularMonths from scratch each call; an empty regular list sets it to null rather
     * than to an empty map, so readers must handle null.
     */
    public void fillMonths() {
        if (Empty.isEmpty(regular)) {
            regularMonths = null;
            return;
        }

        // newest month first
        regularMonths = new TreeMap<>(new Comparator<Date>() {
            @Override
            public int compare(Date lhs, Date rhs) {
                return rhs.compareTo(lhs);
            }
        });

        for (Livestream l : regular) {
            DayModel day = l.livestream_date_day;
            // Livestreams without a day or without its month are left out. The first livestream of
            // a month creates its MonthModel from that day, and later ones add their day to it
            // under dateDay.
            if (day != null && day.dateMonth != null) {
                MonthModel month = regularMonths.get(day.dateMonth);

                if (month == null) {
                    month = new MonthModel(day);

                    regularMonths.put(day.dateMonth, month);
                } else {
                    month.days.put(day.dateDay, day);
                }
            }
        }
    }

    public GetLivestreamsResult(Livestream livestream) {
        this.livestream = livestream;
    }

    public GetLivestreamsResult(List<Livestream> regular) {
        // The cast needs an ArrayList at runtime; any other List type throws ClassCastException
        // here.
        this.setRegular((ArrayList<Livestream>) regular);
    }
}
