/*
 * Places a banner can be listed for, mapped by Gson from their JSON names; ShoutOuts is read and
 * written as the name with a space.
 */
package de.lorletec.api.modelnoproguard.ad;

import com.google.gson.annotations.SerializedName;

public enum DisplayLocationsTypes {
    @SerializedName("Home")
    Home,
    @SerializedName("Events")
    Events,
    @SerializedName("Magazin")
    Magazin,
    @SerializedName("Locations")
    Locations,
    @SerializedName("Shout Outs")
    ShoutOuts,
    @SerializedName("Community")
    Community,
    @SerializedName("Fotostream")
    Fotostream
}
