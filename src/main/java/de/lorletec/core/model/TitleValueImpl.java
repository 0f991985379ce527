/*
 * A title paired with an int value, usable as a TitleValue and parcelled through Parceler's
 * generated wrapper.
 */
package de.lorletec.core.model;

import android.content.Context;
import android.content.res.Resources;

import de.lorletec.api.model.TitleValue;

import org.parceler.Parcel;

@Parcel
public class TitleValueImpl implements TitleValue {
    public String title;
    public int value;

    @SuppressWarnings("unused")
    public TitleValueImpl() {
    }

    public TitleValueImpl(String title, int value) {
        this.value = value;
        this.title = title;
    }

    /**
     * Uses the string resource id itself as the value, with the resolved text as the title.
     */
    public TitleValueImpl(int stringId, Resources r) {
        this.title = r.getString(stringId);
        this.value = stringId;
    }

    /**
     * Ignores ctx and returns the stored title.
     */
    @Override
    public String getTitle(Context ctx) {
        return title;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return title;
    }
}
