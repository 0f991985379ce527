/*
 * One price for one country: a countryCode, a currency and a price, which ShopProduct matches
 * against a selected locale.
 */
package de.lorletec.api.modelnoproguard;

import com.google.gson.annotations.SerializedName;

public class ShopPrice {
    @SerializedName("country_code")
    public String countryCode;

    @SerializedName("currency")
    public String currency;

    @SerializedName("price")
    public float price;
}
