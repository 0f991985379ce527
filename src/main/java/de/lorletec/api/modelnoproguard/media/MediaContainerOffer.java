/*
 * Parcelable model holding one optional mobileThumb media item, mapped from JSON by Gson.
 */
package de.lorletec.api.modelnoproguard.media;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.MediaSimple;

import org.parceler.Parcel;

@Parcel
public class MediaContainerOffer {

    @SerializedName("mobileThumb")
    public MediaSimple mobileThumb;
}
