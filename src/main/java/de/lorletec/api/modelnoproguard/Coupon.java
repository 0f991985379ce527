/*
 * Maps a coupon's _id and coupon_code from JSON; couponIdKey holds the coupon_id key as a
 * CharSequence.
 */
package de.lorletec.api.modelnoproguard;

import com.google.gson.annotations.SerializedName;

public class Coupon {
    public static final CharSequence couponIdKey = "coupon_id";

    @SerializedName("_id")
    public String id;

    @SerializedName("coupon_code")
    public String coupon_code;

}
