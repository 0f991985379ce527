/*
 * Plain mutable holder for one place suggestion's primary and secondary text, which the list
 * adapter shows in its rows.
 */
package de.lorletec.common.places;

/**
 * Simplified {@link com.google.android.libraries.places.api.model.Place}
 */
public class Place {

    public CharSequence primaryText;
    public CharSequence secondaryText;

    public Place(CharSequence primary, CharSequence secondary) {
        this.primaryText = primary;
        this.secondaryText = secondary;
    }
}
