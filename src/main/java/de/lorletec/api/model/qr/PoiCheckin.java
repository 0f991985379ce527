/*
 * Carries a device id and a POI id; TYPE_POI_CHECKIN holds the poi_id key as a constant.
 */
package de.lorletec.api.model.qr;

public class PoiCheckin {
    public static final String TYPE_POI_CHECKIN = "poi_id";
    public String device_id;
    public String poi_id;
}
