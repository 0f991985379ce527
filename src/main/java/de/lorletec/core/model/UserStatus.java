/*
 * The online status of a user, read by Gson from the JSON names given in @SerializedName. Each
 * constant carries a color resource used to show the status.
 */
package de.lorletec.core.model;

import com.google.gson.annotations.SerializedName;

import de.sportcenter.R;

public enum UserStatus {
    @SerializedName("online")
    ONLINE("online", R.color.community_status_online),
    @SerializedName("offline")
    OFFLINE("offline", R.color.community_status_offline),
    @SerializedName("away")
    AWAY("away", R.color.community_status_away),
    @SerializedName("dnd")
    DND("dnd", R.color.community_status_dnd),
    @SerializedName("invisible")
    INVISIBLE("invisible", R.color.community_status_invisible);
    private final String name;
    /**
     * Holds a color resource id, not a color value.
     */
    private int statusColor;

    UserStatus(String name, int resId) {
        this.name = name;
        this.statusColor = resId;
    }

    /**
     * Compares the input against each constant's name field, so "online" finds ONLINE. Null or
     * unknown input gives null, because equals(null) is false for every constant.
     */
    public static UserStatus getByName(String name) {
        for (UserStatus status : UserStatus.values()) {
            if (status.name.equals(name)) {
                return status;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public int getStatusColor() {
        return statusColor;
    }
}
