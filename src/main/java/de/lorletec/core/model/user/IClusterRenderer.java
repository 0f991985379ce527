/*
 * Callback GymMapClusterRenderer invokes after each single-item marker is placed.
 */
package de.lorletec.core.model.user;

import com.google.android.gms.maps.model.Marker;

public interface IClusterRenderer {

    void onClusterRendered(final Marker marker);
}
