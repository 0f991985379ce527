/*
 * Static methods taking an autocomplete object plus predictions, a LatLng position, nothing, or
 * three strings; all four bodies are empty, so calling them leaves the object untouched and
 * returns nothing.
 */
package app.places;

import com.google.android.gms.maps.model.LatLng;

import de.lorletec.common.places.PlacesAutocompleteManager;

import java.util.List;

public final class PlacesAutocompleteHelper {

    public static void setPredictions(PlacesAutocompleteManager.PlaceAutocomplete placeAutocomplete, List predictions) {
    }

    public static void setLocation(PlacesAutocompleteManager.PlaceAutocomplete placeAutocomplete, LatLng latLng) {
    }

    public static void clear(PlacesAutocompleteManager.PlaceAutocomplete placeAutocomplete) {
    }

    public static void setDetails(PlacesAutocompleteManager.PlaceAutocomplete placeAutocomplete, String first, String second, String third) {
    }
}
