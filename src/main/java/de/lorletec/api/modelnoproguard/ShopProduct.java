/*
 * Describes a shop product from JSON and prepares it for display. applyPriceForCountry first
 * stores an image URL built from the media. It then replaces price and currency with the entry in
 * prices whose countryCode equals the selected locale, and keeps the JSON defaults when nothing
 * matches.
 */
package de.lorletec.api.modelnoproguard;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.MediaUtils;

import java.util.List;

public class ShopProduct {
    @SerializedName("name")
    public String name;

    @SerializedName("currency")
    public String currency;

    @SerializedName("price")
    public float price;

    @SerializedName("prices")
    public List<ShopPrice> prices;

    @SerializedName("media")
    public MediaContainerSimple media;

    /**
     * transient keeps Gson from reading or writing imageUrl; only applyPriceForCountry sets it
     * here.
     */
    public transient String imageUrl;


    public void applyPriceForCountry(ImageSize bounds, String selectedLocale) {

        imageUrl = buildImageUrl(bounds);
        // The image URL is already stored before this early return, so it is set even when no
        // price override applies.
        if(Empty.isEmpty(selectedLocale) || Empty.isEmpty(prices)) return;

        // The first match wins: with entries for DE and AT and a selectedLocale of AT, price and
        // currency come from the AT entry and the loop stops.
        for(ShopPrice sp : this.prices) {
            if(selectedLocale.equals( sp.countryCode)) {
                this.price = sp.price;
                this.currency = sp.currency;
                break;
            }
        }
    }



    /**
     * Returns null when there is no header or thumb media or its cloudinary_id is empty. A null
     * bounds passes 0, 0 as the target size, and width and height are cut to int.
     */
    public String buildImageUrl(ImageSize bounds) {
        MediaSimple media = this.media.getHeaderOrThumbMedia();
        if(media == null) {
            return null;
        }
        if(Empty.isEmpty(media.cloudinary_id)) {
            return null;
        }

        if(bounds == null) {
            return MediaUtils.buildImageUrl(media.cloudinary_name, media.cloudinary_id,
                    (int) media.width, (int) media.height, 0, 0, "");
        } else {
            return MediaUtils.buildImageUrl(media.cloudinary_name, media.cloudinary_id,
                    (int) media.width, (int) media.height, bounds.width, bounds.height, "");
        }
    }



}
