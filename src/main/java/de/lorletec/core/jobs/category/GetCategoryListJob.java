/*
 * Loads category lists for news sections, courses, playlists, events and POIs, and sends them out
 * as OnGetCategoryListEvent results. On a forced refresh, loadData first publishes the database
 * copy as a cached event. It then stops unless a last-loaded time for that kind of list has
 * passed. Otherwise it asks CategoryService for either one category with its direct children or
 * for whole lists, which it builds into parent/child trees. buildCategories can replace the stored
 * rows and stamp the last-loaded time, then adds fixed entries and sorts by order.
 */
package de.lorletec.core.jobs.category;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.api.enums.CategorySubType;
import de.lorletec.api.enums.CategoryType;
import de.lorletec.api.enums.NewsSections;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.Language;
import de.lorletec.core.api.RequestParams;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.service.CategoryService;
import de.lorletec.core.db.DB;
import de.lorletec.core.db.Settings;
import de.lorletec.core.db.model.Categories;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.category.event.OnGetCategoryListEvent;
import de.lorletec.core.model.Category;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Job to load the categories.
 * 
 * @see OnGetCategoryListEvent
 */
public class GetCategoryListJob extends LSJob<List<Categories>> {

    /**
     * GetCategoryListJob_MembersInjector fills these fields, and loadData dereferences them, so
     * injection has to happen before loadData is called.
     */
    @Inject
    NewsApi newsService;

    @Inject
    CategoryService categoryService;

    @Inject
    Settings settings;

    @Inject
    Language language;

    public GetCategoryListJob(GetCategoryListJobParams params) {
        super(params);
    }

    /**
     * Starting point for the chained setters of GetCategoryListJobParams, whose createJob builds
     * the job.
     */
    public static GetCategoryListJobParams newParams(String eventId) {
        return new GetCategoryListJobParams(eventId);
    }

    @Override
    protected BaseEventIdJobEvent<List<Categories>> createEvent() {
        // The event carries the requested section, and active is false for a forced refresh, the
        // same rule createSuccessEvent applies.
        OnGetCategoryListEvent e = new OnGetCategoryListEvent(((GetCategoryListJobParams) jobParams).sections, eventId);
        e.active = !jobParams.forceRefresh;
        return e;
    }

    @Override
    protected BaseEventIdJobEvent<List<Categories>> createSuccessEvent(List<Categories> data) {
        OnGetCategoryListEvent e = (OnGetCategoryListEvent)super.createSuccessEvent(data);
        // Keeps the rule from createEvent, so a forced refresh produces inactive events
        // throughout.
        e.active = !jobParams.forceRefresh;
        return e;
    }

    @Override
    protected List<Categories> loadData() {
        GetCategoryListJobParams params = (GetCategoryListJobParams)jobParams;
        // A forced refresh serves the database first, while a normal load goes straight to the
        // server calls below.
        if (params.forceRefresh) {
            // True when the stored last-loaded time for this kind of list has passed, meaning the
            // server should be asked again. The key is chosen by section first, then by type.
            boolean noTimeout;
            List<Categories> list = null;
            if (NewsSections.article.equals(params.sections)) {
                noTimeout = prefs.isLastLoadedTimePassed("CATEGORIES_NEWS");
            } else if (CategoryType.course.equals(params.type)) {
                noTimeout = prefs.isLastLoadedTimePassed("CATEGORIES_COURSES");
            } else if (CategoryType.playlist.equals(params.type)) {
                // handle playlist different from courses
                noTimeout = prefs.isLastLoadedTimePassed("CATEGORIES_PLAYLIST");
                // For playlists the time is stamped here, before any server call, so a following
                // forced refresh is measured from this moment even if the server call fails.
                prefs.setLastLoadedTime("CATEGORIES_PLAYLIST");
                // reconstruct the category tree from db
                List<Categories> temp = DB.queryCategoriesByType(params.type);
                // Top-level rows go into list, and child rows are keyed by id so that parents can
                // claim them.
                list = new ArrayList<>();
                HashMap<String, Categories> map = new HashMap<>();
                for (Categories cat : temp) {
                    if (!cat.is_child) {
                        list.add(cat);
                    } else {
                        map.put(cat.id, cat);
                    }
                }

                for (Categories cat : list) {
                    if (!Empty.isEmpty(cat.child_ids)) {
                        // child_ids is a comma-separated id list. map.remove gives each child to
                        // at most one parent, and ids with no stored row are skipped. For example,
                        // child_ids "a,b" with only a stored gives childs [a]. A child that no
                        // parent lists is dropped.
                        String[] ids = cat.child_ids.split(",");
                        if (!Empty.isEmptyArray(ids)) {
                            cat.childs = new ArrayList<>();
                            for (String id : ids) {
                                Categories c = map.remove(id);
                                if (c != null) {
                                    cat.childs.add(c);
                                }
                            }
                        }
                    }
                }
            } else {
                noTimeout = prefs.isLastLoadedTimePassed("CATEGORIES_EVENTS");
            }
            if (list == null) {
                // Playlists have already built their tree; every other kind is read flat from the
                // database with the request filters.
                list = DB.queryCategories(params.type, params.sections, !params.nullable, params.categoryId);
            }
            // send first db data
            OnGetCategoryListEvent evt = (OnGetCategoryListEvent)createSuccessEvent(list);
            evt.cached = true;
            evt.active = false;
            // The cached list goes out as its own event, flagged cached and inactive, ahead of
            // any server result.
            publishEvent(evt);
            // cached data is still fresh, skip loading from service
            if (!noTimeout) {
                // Ends the job here, with the cached event already carrying the data.
                publishResult = false;
                return null;
            }
        }

        // article is true only for the article section and null otherwise; lang is null when no
        // language is set.
        Boolean article = null;
        String lang = null;
        if (NewsSections.article.equals(params.sections)) {
            article = true;
            lang = Empty.isEmpty("") ? (Empty.isEmpty(language.language) ? null : language.language) : "";
        } else {
            lang = Empty.isEmpty(language.language) ? null : language.language;
        }
        // With a categoryId the result is that single category plus its direct children; without
        // one, full lists are fetched.
        if (!Empty.isEmpty(params.categoryId)) {
            Category c = categoryService.get(params.categoryId, "project,parent,sub_project,sub_sub_project,order_number,poi_departments,title,desc,category_type,sections,media", lang);
            if (c != null) {
                Integer count = newsService.getNewsCountInCategory(Empty.isEmpty(params.categoryId), params.categoryId, params.sections == null ? null : params.sections.getSectionName(), lang, "1").data;
                // The news count is stored only when it is positive, together with the current
                // time in milliseconds as its cache stamp.
                if (count > 0) {
                    c.childsCount = count;
                    c.childsCountCachedDate = DateTime.now().getMillis();
                }

                // Only returned children whose parent equals categoryId are attached, so any other
                // rows from the service are ignored.
                List<Category> childs = categoryService.get(params, params.categoryId, article,  null, null, null, lang);
                if (!Empty.isEmptyList(childs)) {
                    for (Category ch : childs) {
                        if (Compare.equalsOrBothEmpty(ch.parent, params.categoryId)) {
                            c.addChild(ch);
                        }
                    }
                }
                // Wrapped as a one-element list to fit the job's result type. This path never
                // calls buildCategories, so nothing is saved or sorted.
                List<Category> list = new ArrayList<>(1);
                list.add(c);
                return Categories.fromList(list, null, false);
            }
        } else {
            RequestParams reqParams = new RequestParams(RequestParams.CATEGORIES, settings, prefs, params.type);
            // This local filter depends only on nullable and is passed to the service next to
            // params. It is separate from the params field of the same name, which
            // requireChildCount sets.
            String childCountFilter = params.nullable ? "$null" : null;
            List<Category> list;

            // Courses come from the project context only when filterCourses is set. Otherwise list
            // starts null and only the extra requests below can fill it.
            if (!params.filterCourses && CategoryType.course.equals(params.type)) {
                list = null;
            } else {
                list = categoryService.get(params, childCountFilter, article, reqParams.project, reqParams.subProject, reqParams.subSubProject, lang);
            }
            if (params.includeMain) {
                // includeMain and includeOther each add a request with a fixed project value in
                // place of the context values, and their rows are appended to list.
                List<Category> tmp = categoryService.get(params, childCountFilter, article, null, "prj::965097fc-f718-4fd8-b673-4d62562e390f", null, lang);
                if (!Empty.isEmptyList(tmp)) {
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.addAll(tmp);
                }
            }
            if (params.includeOther) {
                List<Category> tmp = categoryService.get(params, childCountFilter, article, "prj::5bff9111-48b3-440c-9e3e-b41ca831f638", null, null, lang);
                if (!Empty.isEmptyList(tmp)) {
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.addAll(tmp);
                }
            }
            // Null here means no request produced a list. An empty list from the context request
            // still goes on to buildCategories.
            if (list == null) {
                return null;
            }
            // Rows with no parent become roots keyed by id, and all other rows are candidate
            // children.
            final HashMap<String, Category> cats = new HashMap<>();
            ArrayList<Category> children = new ArrayList<>();
            for (Category c : list) {
                if (Empty.isEmpty(c.parent)) {
                    cats.put(c.getId(), c);
                } else {
                    children.add(c);
                }
            }
            if (!Empty.isEmptyList(children)) {
                Iterator<Category> it = children.iterator();
                while (it.hasNext()) {
                    Category c = it.next();
                    Category p = cats.get(c.parent);
                    // A child whose parent is not a root is removed, so only one level of nesting
                    // survives and such rows are not handed to buildCategories. Example: with root
                    // A, B under A and C under B, B joins A and C is dropped.
                    if (p == null) {
                        it.remove();
                        continue;
                    }
                    p.addChild(c);
                }
            }

            return buildCategories(params, cats.values(), children);
        }
        return null;
    }

    /**
     * Converts roots and children to database models and, when saveToDb is set, replaces the
     * stored rows and stamps the last-loaded time. That stamp is what lets the next forced refresh
     * skip the server. The stamp key follows the same section-then-type order as in loadData.
     */
    private List<Categories> buildCategories(GetCategoryListJobParams params, Collection<Category> categories, ArrayList<Category> children) {
        ArrayList<Categories> list = Categories.fromList(categories, null, CategoryType.poi.equals(params.type));
        ArrayList<Categories> childCategories = null;
        if (params.saveToDb) {
            childCategories = Categories.fromList(children, null, false);
            DB.replaceCategoriesOfSection(params.type, params.sections, list, childCategories);
        }

        // Hard coded gym news category
        if (NewsSections.article.equals(params.sections)) {
            if (params.saveToDb) {
                prefs.setLastLoadedTime("CATEGORIES_NEWS");
            }
            // The gym news entry is added only for users with a POI id, and before sorting, so its
            // ORDER_STUDIO value decides where it lands.
            if (!Empty.isEmpty(settings.getUserProfile().poiId)) {
                final Categories c = new Categories();
                c.order = Categories.ORDER_STUDIO;
                c.type = CategoryType.poi;
                c.subtype = CategorySubType.gym_news;
                c.title = getApplicationContext().getString(R.string.gym_news);
                list.add(c);
            }
        } else {
            if (CategoryType.course.equals(params.type)) {
                if (params.saveToDb) {
                    prefs.setLastLoadedTime("CATEGORIES_COURSES");
                }
            } else if (CategoryType.playlist.equals(params.type)) {
                if (params.saveToDb) {
                    prefs.setLastLoadedTime("CATEGORIES_PLAYLIST");
                }
            } else {
                if (params.saveToDb) {
                    prefs.setLastLoadedTime("CATEGORIES_EVENTS");
                }
            }
        }

        // Children are sorted within each root, then the roots themselves, both by descending
        // order.
        for (Categories c : list) {
            if (!Empty.isEmptyList(c.childs)) {
                Collections.sort(c.childs, (c1, c2) -> compareChildrenByOrder(c1, c2));
            }
        }
        Collections.sort(list, (c1, c2) -> compareByOrder(c1, c2));

        // Hard coded personal trainer category
        if (CategoryType.poi.equals(params.type) && BaseLorleTecApp.showPersonalTrainers()) {
            // Appended after sorting, so the personal trainer entry always ends up last despite
            // its order of 0.
            final Categories c = new Categories();
            c.id = "PERSONAL_TRAINER";
            c.order = 0;
            c.title = getApplicationContext().getString(R.string.personal_trainers);
            c.type = CategoryType.poi;
            list.add(c);
        }
        return list;
    }

    /**
     * Gives descending order: orders 1, 5, 3 sort as 5, 3, 1.
     */
    private static int compareByOrder(Categories c1, Categories c2) {
        if (c1.order == c2.order) {
            return 0;
        }

        // Descending
        return 0 - Integer.compare(c1.order, c2.order);
    }

    /**
     * Same descending rule as compareByOrder, applied to the children of each root.
     */
    private static int compareChildrenByOrder(Categories c1, Categories c2) {
        if (c1.order == c2.order) {
            return 0;
        }

        // Descending
        return 0 - Integer.compare(c1.order, c2.order);
    }

    /**
     * Request settings read by loadData and passed on to CategoryService. Each setter returns this
     * so calls can be chained from newParams.
     */
    public static class GetCategoryListJobParams extends JobParams {

        public NewsSections sections;
        public CategoryType type;
        public String childCountFilter;
        public String sortOrder = "-$true";

        /**
         * Only saveToDb starts true; includeMain, includeOther, filterCourses and nullable start
         * false.
         */
        private boolean includeMain, includeOther, filterCourses, nullable, saveToDb = true;
        private String categoryId;

        public GetCategoryListJobParams(String eventId) {
            super(eventId);
            limit = 0;
        }

        @Override
        public GetCategoryListJob createJob() {
            return new GetCategoryListJob(this);
        }

        public GetCategoryListJobParams setType(CategoryType type) {
            this.type = type;
            return this;
        }

        public GetCategoryListJobParams setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public GetCategoryListJobParams setNullable(boolean nullable) {
            this.nullable = nullable;
            return this;
        }

        public GetCategoryListJobParams setIncludeMain(boolean includeMain) {
            this.includeMain = includeMain;
            return this;
        }

        public GetCategoryListJobParams setIncludeOther(boolean includeOther) {
            this.includeOther = includeOther;
            return this;
        }

        public GetCategoryListJobParams setFilterCourses(boolean filterCourses) {
            this.filterCourses = filterCourses;
            return this;
        }

        public GetCategoryListJobParams setSections(NewsSections sections) {
            this.sections = sections;
            return this;
        }

        public GetCategoryListJobParams requireChildCount() {
            // Sets the params field, not the local filter that loadData derives from nullable.
            childCountFilter = "$gt:0";
            return this;
        }

        public GetCategoryListJobParams clearSortOrder() {
            // A null sortOrder replaces the default given on the field.
            sortOrder = null;
            return this;
        }

    }
}
