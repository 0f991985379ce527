/*
 * Renders gym cluster items as Google Maps markers, where each item picks its icon through getIcon
 * from an image-id keyed icon map plus a premium and a default icon. Icons enter the map through
 * addMarkerIcons or setMarkerIcons before markers are drawn. onBeforeClusterItemRendered applies
 * title and icon, onClusterItemRendered tags the marker with the item id and notifies the
 * listener, and onClusterItemUpdated refreshes only titles. Animation is turned off in the
 * constructor.
 */
package de.lorletec.core.model.user;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import de.lorletec.common.utils.Compare;
import de.lorletec.core.jobs.image.LoadMapThumbsJobItem;
import de.lorletec.core.model.GymMapClusterItem;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GymMapClusterRenderer extends DefaultClusterRenderer<GymMapClusterItem> {

    private BitmapDescriptor defaultIcon, premiumIcon;
    /**
     * Keyed by cluster item image id; a later icon for the same id overwrites the earlier one.
     */
    private HashMap<String, BitmapDescriptor> markerIcons;

    /**
     * May be null; then rendered markers are not reported.
     */
    IClusterRenderer cluserRendererListener;

    public GymMapClusterRenderer(final Context context, final GoogleMap map, final ClusterManager<GymMapClusterItem> clusterManager, IClusterRenderer cluserRendererListener) {
        super(context, map, clusterManager);

        this.cluserRendererListener = cluserRendererListener;

        // Premium Custom Maker Icon
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_dr_map_marker_preimum);
        premiumIcon = BitmapDescriptorFactory.fromBitmap(icon);

        // Default Custom Maker Icon
        icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_dr_map_marker_default);
        defaultIcon = BitmapDescriptorFactory.fromBitmap(icon);

        markerIcons = new HashMap<>();

        setAnimation(false);
    }

    /**
     * Skips jobs whose icon or descriptor is null, so those image ids get no entry here.
     */
    public void addMarkerIcons(ArrayList<LoadMapThumbsJobItem> thumbsJobs) {
        for (LoadMapThumbsJobItem thump : thumbsJobs) {
            if (thump.icon != null && thump.icon.descriptor != null) {
                markerIcons.put(thump.clusterItem.getImageId(), thump.icon.descriptor);
            }
        }
    }

    public void addMarkerIcons(HashMap<GymMapClusterItem, BitmapDescriptor> icons) {
        for (Map.Entry<GymMapClusterItem, BitmapDescriptor> entry : icons.entrySet()) {
            markerIcons.put(entry.getKey().getImageId(), entry.getValue());
        }
    }

    /**
     * Replaces the whole map rather than merging, dropping icons added earlier through
     * addMarkerIcons.
     */
    public synchronized void setMarkerIcons(HashMap<String, BitmapDescriptor> markerIcons) {
        this.markerIcons = markerIcons;
    }

    @Override
    protected void onBeforeClusterItemRendered(final GymMapClusterItem item, final MarkerOptions markerOptions) {
        markerOptions.title(item.getTitle());
        BitmapDescriptor itemIcon = item.getIcon(markerIcons, premiumIcon, defaultIcon);
        markerOptions.icon(itemIcon);
    }

    @Override
    protected void onClusterItemRendered(final GymMapClusterItem clusterItem, final Marker marker) {
        super.onClusterItemRendered(clusterItem, marker);
        // The tag carries the item id, so code holding only the Marker can find its item.
        marker.setTag(clusterItem.getId());

        if (cluserRendererListener != null) {
            cluserRendererListener.onClusterRendered(marker);
        }
    }

    @Override
    protected void onClusterItemUpdated(final GymMapClusterItem clusterItem, final Marker marker) {
        boolean changed = false;

        String title = clusterItem.getTitle();
        // Compares through Compare.equalsOrBothEmpty, so a switch between two values it treats as
        // empty does not count as a change; the icon and other fields are not touched here.
        if (!Compare.equalsOrBothEmpty(marker.getTitle(), title)) {
            marker.setTitle(title);
            changed = true;
        }

        // refresh the marker only when its title changed
        if (changed && marker.isInfoWindowShown()) {
            marker.showInfoWindow();
        }
    }
}
