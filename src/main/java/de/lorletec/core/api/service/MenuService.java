/*
 * Fetches a gym's menus page by page, optionally narrowed by category, and their count through the
 * injected MenuApi. Each method makes one call and returns the envelope's response field.
 */
package de.lorletec.core.api.service;

import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.core.api.interfaces.MenuApi;
import de.lorletec.core.model.gyms.GymMenu;

import java.util.List;

import javax.inject.Inject;

/**
 * Menus
 */
public class MenuService {

    private MenuApi menuApi;

    @Inject
    public MenuService(MenuApi menuApi) {
        this.menuApi = menuApi;
    }

    /**
     * Gets gym menu
     */
    public List<GymMenu> getMenus(String gymId, String category, int page, int limit) {
        // The envelope's response field is returned as is, and page, limit and category pass
        // through unchanged.
        BaseApiResponse<List<GymMenu>> res = menuApi.getMenus(gymId, category, page, limit);
        return res.response;
    }

    /**
     * Count gym menu
     */
    public Integer getMenusCount(String gymId) {
        BaseApiResponse<Integer> res = menuApi.getMenusCount(gymId);
        return res.response;
    }
}
