/*
 * Holds the gym search filter as plain public fields that callers read and change directly.
 * FilterForm edits the name, radius, category and service fields, and FilterModel$$Parcelable
 * carries the model between screens.
 */
package de.lorletec.ui.gyms.filter;

import com.google.android.gms.maps.model.LatLng;

import de.lorletec.core.model.user.UserSettings;

import java.util.ArrayList;

import org.parceler.Parcel;

/**
 * The gym search filter shared between the gym list and the filter screens (passed through the
 * generated FilterModel$$Parcelable, which writes and reads every field). Null fields mean "no
 * restriction".
 */
@Parcel
public class FilterModel {

    /**
     * Only recommended (featured) gyms; premium apps start with it.
     */
    public boolean onlyPremium;

    /**
     * Searched as a tag on the gym titles.
     */
    public String studioName;

    /**
     * Centre of the search, and the short city name shown in the title.
     */
    public LatLng placeLatLng;
    public String placeCityShort;

    /**
     * A null radius means no distance limit. FilterForm shows it at spinner position ordinal + 1.
     */
    public UserSettings.Distance radius;

    /**
     * Service tags and category ids.
     */
    public ArrayList<String> services;
    /**
     * When FilterForm.apply stores a non-null category list, it also clears onlyPremium.
     */
    public ArrayList<String> categories;
}
