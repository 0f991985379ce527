/*
 * Adapts Android's own CharSequence parcel format to the Parceler converter interface, so toParcel
 * and fromParcel must stay symmetric.
 */
package de.lorletec.core;

import android.os.Parcel;
import android.text.TextUtils;

import org.parceler.ParcelConverter;

/**
 * Parcels a CharSequence together with its spans (colors, styles, links), so styled texts survive
 * being passed between screens. A null text stays null.
 */
public class CharSequenceConverter implements ParcelConverter<CharSequence> {

    @Override
    public void toParcel(CharSequence input, Parcel parcel) {
        // Writes the text and its spans in TextUtils' layout; flags 0 requests no special write
        // options.
        TextUtils.writeToParcel(input, parcel, 0);
    }

    @Override
    public CharSequence fromParcel(Parcel parcel) {
        // Reads back exactly what toParcel wrote, using the same TextUtils format and at the same
        // position in the parcel.
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }
}
