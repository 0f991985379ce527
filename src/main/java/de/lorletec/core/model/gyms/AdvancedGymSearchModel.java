/*
 * Carries the parameters of a gym search: a named place, a coordinate, a distance, service names
 * and a category id, any of which may be null. isDefaultLocation tells whether the coordinate is
 * unset. The class is parcelled through Parceler via its getters and setters.
 */
package de.lorletec.core.model.gyms;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class AdvancedGymSearchModel {

    /**
     * This coordinate value is treated as unset by isDefaultLocation, the same as null.
     */
    public static final double DEFAULT_LOCATION_VALUE = 0D;

    public AdvancedGymSearchModel() {
    }

    private String poiName;

    private String poiPlace;

    private Double longitude;

    private Double latitude;

    private Integer distance;

    private ArrayList<String> services;

    private String categoryId;

    /**
     * Returns true only when both latitude and longitude are null or 0.0. For example, latitude
     * 0.0 with longitude null counts as default, while latitude 52.5 with longitude 0.0 does not.
     * The null check runs first because comparing a null Double with a double would throw on
     * unboxing.
     */
    public boolean isDefaultLocation() {
        if (latitude == null || latitude == DEFAULT_LOCATION_VALUE) {
            if (longitude == null || longitude == DEFAULT_LOCATION_VALUE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Leaves poiName and poiPlace null.
     */
    public AdvancedGymSearchModel(Double latitude, Double longitude, Integer distance, ArrayList<String> services, String categoryId) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.distance = distance;
        this.services = services;
        this.categoryId = categoryId;
    }

    /**
     * Leaves categoryId null.
     */
    public AdvancedGymSearchModel(String poiName, String poiPlace, Double latitude, Double longitude, Integer distance, ArrayList<String> services) {
        this.poiName = poiName;
        this.poiPlace = poiPlace;
        this.latitude = latitude;
        this.longitude = longitude;
        this.distance = distance;
        this.services = services;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public Integer getDistance() {
        return distance;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getPoiPlace() {
        return poiPlace;
    }

    public ArrayList<String> getServices() {
        return services;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public void setPoiPlace(String poiPlace) {
        this.poiPlace = poiPlace;
    }

    public void setServices(ArrayList<String> services) {
        this.services = services;
    }
}
