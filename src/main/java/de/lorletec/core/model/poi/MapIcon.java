/*
 * Holds an icon image URL with its normal and selected map marker bitmaps. Equality and hash use
 * only imgUrl, so icons with the same URL act as one key in maps or sets.
 */
package de.lorletec.core.model.poi;

import com.google.android.gms.maps.model.BitmapDescriptor;

/**
 * Container of drawing of location icons
 */
public class MapIcon {
    public String imgUrl;
    public BitmapDescriptor descriptor;
    public BitmapDescriptor descriptorSelected;

    public MapIcon(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MapIcon mapIcon = (MapIcon) o;

        // Two null URLs count as equal.
        return imgUrl != null ? imgUrl.equals(mapIcon.imgUrl) : mapIcon.imgUrl == null;
    }

    @Override
    public int hashCode() {
        return imgUrl != null ? imgUrl.hashCode() : 0;
    }
}
