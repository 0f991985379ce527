/*
 * Positions a GoogleMap camera and derives geometry around map points. An instance wraps one map
 * and sends camera changes through applyCameraUpdate, which drops them while enabled is off, skips
 * a repeat of the last update and ignores camera errors. The other move methods only build a
 * CameraUpdate and delegate there. The static parts stand alone: a table of country boxes keyed by
 * two-letter code, and boundsAround, which turns a center and a distance into a square box.
 */
package de.lorletec.utils;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.maps.android.SphericalUtil;

import java.util.HashMap;

public class MapUtils {

    /**
     * Keys are lowercase country codes. Each value is built from its southwest corner, then its
     * northeast corner, as LatLngBounds expects. An uppercase or unlisted code gets null from the
     * map.
     */
    public static final HashMap<String, LatLngBounds> COUNTRY_BOUNDS = new HashMap<>();
    static {
        // DE
        COUNTRY_BOUNDS.put("de", new LatLngBounds(new LatLng(47.2701115, 5.8663425), new LatLng(55.058347, 15.0418962)));
        // IT
        COUNTRY_BOUNDS.put("it", new LatLngBounds(new LatLng(36.619987291, 6.7499552751), new LatLng(47.1153931748, 18.4802470232)));

        // NL
        COUNTRY_BOUNDS.put("nl", new LatLngBounds(new LatLng(50.77083, 3.57361), new LatLng(53.35917, 7.10833)));
        // CH
        COUNTRY_BOUNDS.put("ch", new LatLngBounds(new LatLng(45.83203, 6.07544), new LatLng(47.69732, 9.83723)));
        // AT
        COUNTRY_BOUNDS.put("at", new LatLngBounds(new LatLng(46.52694, 9.6), new LatLng(48.81667, 16.94504)));
        // BE
        COUNTRY_BOUNDS.put("be", new LatLngBounds(new LatLng(49.56652, 2.59368), new LatLng(51.46791, 6.25749)));
        // LU
        COUNTRY_BOUNDS.put("lu", new LatLngBounds(new LatLng(49.48056, 5.88056), new LatLng(49.86778, 6.44194)));
        // UK
        COUNTRY_BOUNDS.put("uk", new LatLngBounds(new LatLng(50.10319, -7.64133), new LatLng(60.15456, 1.75159)));
        // Same box as "uk", so either code finds the same bounds.
        COUNTRY_BOUNDS.put("gb", new LatLngBounds(new LatLng(50.10319, -7.64133), new LatLng(60.15456, 1.75159)));
        // USA
        COUNTRY_BOUNDS.put("us", new LatLngBounds(new LatLng(19.50139, -161.75583), new LatLng(64.85694, -68.01197)));
        // Singapore
        COUNTRY_BOUNDS.put("sg", new LatLngBounds(new LatLng(1.1496, 103.594), new LatLng(1.4784, 104.0945)));
        // Australia
        COUNTRY_BOUNDS.put("au", new LatLngBounds(new LatLng(-43.00311, 113.6594), new LatLng(-12.46113, 153.61194)));
    }

    /**
     * While false, applyCameraUpdate ignores every update. Only showBoundsWithPadding sets it back
     * to true.
     */
    public boolean enabled = true;

    private GoogleMap map;

    /**
     * Last update handed to the map, kept so an equal repeat is skipped. It is stored before
     * applying, so an update that throws is still remembered.
     */
    private CameraUpdate lastUpdate;

    public MapUtils(GoogleMap map) {
        this.map = map;
    }

    /**
     * Builds a box about 2 * distanceMeter on each side, centered on center, by offsetting along
     * the northeast and southwest diagonals.
     */
    public static LatLngBounds boundsAround(LatLng center, double distanceMeter) {
        // A corner of a square with half-side d lies d * sqrt(2) from its center. For example,
        // 1000 m gives about 1414.2 m diagonally, which puts the corners about 1000 m north and
        // east, and 1000 m south and west, of the center.
        double halfMajorAxis = distanceMeter * Math.sqrt(2);

        LatLng northEast = SphericalUtil.computeOffset(center, halfMajorAxis, 45.0);
        LatLng southWest = SphericalUtil.computeOffset(center, halfMajorAxis, 225.0);

        // The builder returns the smallest box holding both diagonal points, which is the square
        // they span.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(northEast);
        builder.include(southWest);

        return builder.build();
    }

    // camera target as center, distance to a corner of the visible region as radius in km
    public MapPosAndRadius getPosAndRadius(CameraPosition position) {
        // The region comes from the map's current projection, not from position, so the result
        // fits position only when the camera is there.
        VisibleRegion visibleRegion = map.getProjection().getVisibleRegion();

        MapPosAndRadius res = new MapPosAndRadius();
        res.center = position.target;
        // Distance in meters to the far-left corner, scaled to km: 2500 m gives 2.5.
        res.radiusKm = SphericalUtil.computeDistanceBetween(visibleRegion.farLeft, res.center) / 1000.0;
        return res;
    }

    public void applyCameraUpdate(CameraUpdate update, boolean animate) {
        if (!enabled)
            return;
        if (update == null)
            return;
        if (map == null)
            return;
        // An update equal by equals() to the last one is dropped, so repeating a move does not
        // restart the camera.
        if (!update.equals(lastUpdate)) {
            lastUpdate = update;
            try {
                // Halts any running animation so it does not carry on past the new update.
                map.stopAnimation();
                if (animate) {
                    map.animateCamera(update);
                } else {
                    map.moveCamera(update);
                }
            } catch (Throwable e) {
                // camera errors are ignored
            }
        }
    }

    /**
     * Turns updates back on before moving, so this call takes effect even after enabled was
     * cleared.
     */
    public void showBoundsWithPadding(LatLngBounds b, int padding) {
        enabled = true;
        moveCamera(CameraUpdateFactory.newLatLngBounds(b, padding));
    }

    public void moveCamera(CameraUpdate update) {
        applyCameraUpdate(update, false);
    }

    public void zoomToLocation(LatLng loc) {
        moveCamera(CameraUpdateFactory.newLatLngZoom(loc, 15));
    }

    public void moveToLocation(LatLng loc, float zoom, boolean animated) {
        applyCameraUpdate(CameraUpdateFactory.newLatLngZoom(loc, zoom), animated);
    }

    /**
     * Fits the bounds edge to edge. Unlike showBoundsWithPadding, it leaves enabled as is, so it
     * does nothing while disabled.
     */
    public void showBounds(LatLngBounds b) {
        moveCamera(CameraUpdateFactory.newLatLngBounds(b, 0));
    }

    public static class MapPosAndRadius {
        public LatLng center;

        public double radiusKm;
    }
}
