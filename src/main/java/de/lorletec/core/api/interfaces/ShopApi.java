/*
 * Fetches shop products for a project, sub-project and sub-sub-project in one Retrofit call, whose
 * fixed query carries the product filters and the list of fields to return.
 */
package de.lorletec.core.api.interfaces;

import de.lorletec.api.modelnoproguard.ShopProduct;
import de.lorletec.api.responses.BaseApiResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ShopApi {

    @GET("api/shop/products?is_parent=%24true&featured_product=%24true&select=name,media.thumb,media.headers,prices,currency,price&hide=-true")
    BaseApiResponse<List<ShopProduct>> getShopProducts(@Query("project") String project, @Query("sub_project") String sub_project, @Query("sub_sub_project") String subsub_project);

}
