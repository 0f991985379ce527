/*
 * A map marker item for the Google Maps clustering utility, built from a SearchResultPoi. It keeps
 * the position, title and id, and uses the POI's category id as the key for choosing a marker
 * icon, falling back to a premium or default icon.
 */
package de.lorletec.core.model;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import de.lorletec.core.model.poi.SearchResultPoi;

import java.util.HashMap;

public class GymMapClusterItem implements ClusterItem {

    private LatLng mPosition;
    private String title;
    public String imageUrl;
    private String imageId;

    private String id;

    private boolean premium;

    public GymMapClusterItem(final SearchResultPoi poi) {
        mPosition = new LatLng(poi.latitude, poi.longitude);
        title = poi.title;
        id = poi.id;
        // The category id becomes the icon key looked up in getIcon.
        imageId = poi.categoryId;
        // Every item starts non-premium until setPremium is called.
        premium = false;
    }

    /**
     * The premium parameter shadows the field; isPremium reads the field. With no icon mapped for
     * imageId and the field true, the premium descriptor is returned, otherwise def.
     */
    public BitmapDescriptor getIcon(HashMap<String, BitmapDescriptor> icons, BitmapDescriptor premium, BitmapDescriptor def) {
        BitmapDescriptor icon = icons.get(imageId);
        if(icon == null) {
            // set icon to premium or default icon
            return isPremium() ? premium : def;
        }
        return icon;
    }

    @Override
    public String getSnippet() {
        return null;
    }

    @Override
    public Float getZIndex() {
        return null;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public String getImageId() {
        return imageId;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }


    public void setPremium(boolean premium) {
        this.premium = premium;
    }
}
