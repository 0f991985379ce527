/*
 * Job that loads a page of GymMenu entries for a point of interest and a category through
 * MenuService. The caller picks page and limit, which LSJob stores and loadData reads back as the
 * inherited fields. createEvent tags the event with page and eventId.
 */
package de.lorletec.core.jobs.menu;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.MenuService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.menu.event.OnGetMenusForPoiEvent;
import de.lorletec.core.model.gyms.GymMenu;

import java.util.List;

import javax.inject.Inject;

public class GetMenusForPoiJob extends LSJob<List<GymMenu>> {

    @Inject
    MenuService menuService;

    private String poiId;
    private String categoryId;

    public GetMenusForPoiJob(String poiId, String categoryId, int page, int limit, String eventId) {
        super(page, limit, eventId);
        this.poiId = poiId;
        this.categoryId = categoryId;
    }

    @Override
    protected BaseEventIdJobEvent<List<GymMenu>> createEvent() {
        return new OnGetMenusForPoiEvent(page, eventId);
    }

    @Override
    protected List<GymMenu> loadData() {
        // Returns the service result directly, without unwrapping any response field as the
        // API-based jobs do.
        return menuService.getMenus(poiId, categoryId, page, limit);
    }

}
