/*
 * Wraps a seat number as a TitleValue whose title is the number as text and whose value is the
 * number itself.
 */
package de.lorletec.core.model.ds;

import android.content.Context;

import de.lorletec.api.model.TitleValue;

import org.parceler.Parcel;

@Parcel
public class DsPlaylistSeat implements TitleValue {

    public int index;

    public DsPlaylistSeat() {
    }

    /**
     * Unboxing means a null argument throws NullPointerException.
     */
    public DsPlaylistSeat(Integer index) {
        this.index = index;
    }

    @Override
    public String getTitle(Context context) {
        return index + "";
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
