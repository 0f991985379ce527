/*
 * Represents one playlist station with a title, a zero-based index, a seat count, free seat
 * numbers and device names, and exposes the index as its TitleValue value.
 */
package de.lorletec.core.model.ds;

import android.content.Context;

import de.lorletec.api.model.TitleValue;
import de.lorletec.common.utils.Empty;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class DsPlaylistClassItem implements TitleValue {

    public String title;

    public int index;

    public int seats;
    public ArrayList<Integer> free_seats;
    public ArrayList<String> devices;

    public DsPlaylistClassItem() {
    }

    public DsPlaylistClassItem(String title, int index) {
        this.title = title;
        this.index = index;
    }

    @Override
    public String getTitle(Context context) {
        // Falls back to a one-based label when the title is empty, so index 2 gives "Station 3".
        // The context is not used.
        return Empty.isStringEmpty(title) ? ("Station " + (index + 1)) : title;
    }

    @Override
    public int getValue() {
        return index;
    }

    @Override
    public String toString() {
        return getTitle(null);
    }
}
