/*
 * Job that turns a country value into a map camera update. It gets a name from
 * DB.queryCountryName, geocodes that name with Android's Geocoder and centers the camera on the
 * first match at zoom level 3. When no address matches or an IOException occurs, loadData returns
 * null. The result is published in the nested OnGetCountryBoundsEvent.
 */
package de.lorletec.core.jobs.poi;

import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.db.DB;
import de.lorletec.core.jobs.LSJob;

import java.io.IOException;
import java.util.List;

public class GetCountryBoundsJob extends LSJob<CameraUpdate> {

    public static class OnGetCountryBoundsEvent extends BaseEventIdJobEvent<CameraUpdate> {
        public OnGetCountryBoundsEvent(String eventId) {
            super(eventId);
        }
    }

    private String country;

    public GetCountryBoundsJob(String country, String eventId) {
        super(eventId);
        this.country = country;
    }


    @Override
    protected CameraUpdate loadData() {
        try {
            String boundsStr = DB.queryCountryName(country);

            Geocoder geocoder = new Geocoder(getApplicationContext());
            // At most one result is requested; Geocoder throws IOException when the network or the
            // lookup service fails.
            List<Address> addressList = geocoder.getFromLocationName(boundsStr, 1);
            if (!Empty.isEmptyList(addressList)) {
                Address location = addressList.get(0);
                // Centers on the geocoded point at a fixed zoom; the country's real extent is not
                // used despite the class name.
                return CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(),
                        location.getLongitude()), 3);
            }
        } catch (IOException ex) {
            // The error is only printed, and control falls through to return null.
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    protected BaseEventIdJobEvent<CameraUpdate> createEvent() {
        return new OnGetCountryBoundsEvent(eventId);
    }
}
