/*
 * Loads POI categories, publishing the database copy at once and then, at most once per
 * last-loaded interval, reconciling it with the server list. The cached list, plus a personal
 * trainer entry when enabled, is published as its own success event. The server list is then
 * matched by id to decide which rows to add, update or delete. The job mostly reports through
 * publishEvent and returns null with publishResult cleared. It returns a list only when nothing
 * was cached or the server list came back empty.
 */
package de.lorletec.core.jobs.category;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.api.enums.CategoryType;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.service.CategoryService;
import de.lorletec.core.db.DB;
import de.lorletec.core.db.model.Categories;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.category.event.OnGetPoiCategoryEvent;
import de.lorletec.core.model.Category;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GetPoiCategoryListJob extends LSJob<List<Categories>> {

    private String poiId;

    @Inject
    CategoryService categoryService;

    public GetPoiCategoryListJob(final String eventId) {
        super(eventId);
    }

    @Override
    protected BaseEventIdJobEvent<List<Categories>> createEvent() {
        return new OnGetPoiCategoryEvent(eventId);
    }

    @Override
    protected List<Categories> loadData() {
        // List of poi categories for a given gym
        if (!Empty.isEmpty(poiId)) {
            List<Category> categories = categoryService.getPoiCategories(poiId, CategoryType.menu);
            return Categories.fromList(categories, null, false);
        }

        // Global poi categories cached in the db
        final ArrayList<Categories> db = DB.queryPoiCategories();
        // Only a non-empty cache is published early; with nothing cached, no event is sent before
        // the server answers.
        if (!Empty.isEmptyList(db)) {

            // Hard coded personal trainer category
            if (BaseLorleTecApp.showPersonalTrainers()) {
                final Categories c = new Categories();
                c.id = "PERSONAL_TRAINER";
                c.title = getApplicationContext().getString(R.string.personal_trainers);
                c.type = CategoryType.poi;
                db.add(c);
            }

            publishEvent(createSuccessEvent(db));
        }
        // The time is stamped before the server call, so a failed call still waits for the next
        // interval.
        if (prefs.isLastLoadedTimePassed("CATEGORIES_POI")) {
            prefs.setLastLoadedTime("CATEGORIES_POI");
        } else {
            publishResult = false;
            return null;
        }
        // The count includes the personal trainer entry, because it was appended to db above.
        final int cachedCount = Empty.isEmptyList(db) ? 0 : db.size();
        List<Category> categories = categoryService.getPoiCategoryList("title,order_number", 1, 50);

        // Hard coded personal trainer category
        if (BaseLorleTecApp.showPersonalTrainers()) {
            // The same entry is added to the server list, so with personal trainers shown this
            // list is never null or empty, and its id matches the cached entry during sync.
            if (categories == null) {
                categories = new ArrayList<>();
            }
            final Category c = new Category();
            c.setId("PERSONAL_TRAINER");
            c.setTitle(getApplicationContext().getString(R.string.personal_trainers));
            categories.add(c);
        }

        ArrayList<Categories> current = Categories.fromList(categories, CategoryType.poi, false);
        // however if no list came, or it is empty with nothing cached, we return null so we don't
        // do anything
        if (categories == null || categories.size() == 0 && cachedCount == 0) {
            publishResult = false;
            return null;
        }
        // With nothing cached, every server row is saved and returned as the job's result.
        if (current.size() > 0 && cachedCount == 0) {
            DB.saveCategories(current);
            return current;
        }

        // If the server returns an empty list, all cached rows are deleted, yet the stale list is
        // still returned.
        if (current.size() == 0 && cachedCount > 0) {
            DB.deleteCategories(db);
            return db;
        } else {
            ArrayList<Categories> add = new ArrayList<>();
            ArrayList<Categories> update = new ArrayList<>();
            boolean found;
            // sync the db with the loaded categories
            ArrayList<Categories> delete = new ArrayList<>(db);
            // categories left in "delete" after matching are no longer in "current"
            for (Categories c1 : current) {
                found = false;
                for (Categories c2 : delete) {
                    if (Compare.equalsOrBothEmpty(c2.id, c1.id)) {
                        found = true;
                        // A title change wins; the order is copied only when the titles already
                        // match.
                        if (!Compare.equalsOrBothEmpty(c2.title, c1.title)) {
                            c2.title = c1.title;
                            update.add(c2);
                        } else if (c2.order != c1.order) {
                            c2.order = c1.order;
                            update.add(c2);
                        }

                        // Removing from delete while iterating it works only because the loop
                        // breaks right after. Without the break, the next step would throw
                        // ConcurrentModificationException.
                        delete.remove(c2);
                        break;
                    }
                }
                if (!found) {
                    // Unmatched server rows are new and get the POI type before being queued for
                    // adding.
                    c1.type = CategoryType.poi;
                    add.add(c1);
                }
            }

            // No differences means no database write and no second event.
            if (add.isEmpty() && delete.isEmpty() && update.isEmpty()) {
                publishResult = false;
                return null;
            } else {
                DB.syncCategories(add, delete, update);
                // The server list goes out as an event, and the method still returns null below.
                publishEvent(createSuccessEvent(current));
            }
        }
        publishResult = false;
        return null;
    }
}
