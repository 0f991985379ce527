/*
 * Lists the gym menus for a POI and category one page at a time, and counts the menus of a POI.
 * Both calls send envelope=true and use the absolute /api/menu path, which replaces any path in
 * the base URL. page and limit are primitives, so they are always sent, even as 0.
 */
package de.lorletec.core.api.interfaces;

import de.lorletec.api.responses.EnvelopeApiResponse;
import de.lorletec.core.model.gyms.GymMenu;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MenuApi {

    String PATH_MENU = "/api/menu";
    String POI = "poi";
    String CATEGORY = "category";
    String PAGE = "page";
    String LIMIT = "limit";

    @GET(MenuApi.PATH_MENU + "?envelope=true")
    EnvelopeApiResponse<List<GymMenu>> getMenus(@Query(POI) String poi, @Query(CATEGORY) String category,
                                                @Query(PAGE) int page, @Query(LIMIT) int limit);

    @GET(MenuApi.PATH_MENU + "?envelope=true&count=true")
    EnvelopeApiResponse<Integer> getMenusCount(@Query(POI) String poi);
}
