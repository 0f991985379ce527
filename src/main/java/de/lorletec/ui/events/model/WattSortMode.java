/*
 * Lists the sort options for events, each pairing a string resource for its label with the sort
 * key string kept in sort.
 */
package de.lorletec.ui.events.model;

import android.content.Context;

import de.sportcenter.R;

public enum WattSortMode {
    date_asc(R.string.date_ascending, "event_date"),
    date_desc(R.string.date_descending, "-event_date"),
    title(R.string.title, "title");

    public int titleRes;
    public String sort;

    WattSortMode(int titleRes, String sort) {
        this.titleRes = titleRes;
        this.sort = sort;
    }

    /**
     * Resolves the label through the given Context, so it follows the app's current resources.
     */
    public String getTitle(Context c) {
        return c.getString(titleRes);
    }
}
