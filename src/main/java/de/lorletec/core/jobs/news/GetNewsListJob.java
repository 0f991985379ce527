/*
 * Loads news lists in one of several modes chosen in loadData. With GetNewsJobParams it can count
 * news per category, fetch only a total count, check for past news when the first page is empty,
 * post a reduced NewsSimple list, or return the plain list. Without params it falls back to a
 * plain list or a text search using the fields set by the deprecated constructor. Modes that post
 * their own event or only set a count return null, and some of them also turn off publishResult.
 * GetNewsJobParams is a chainable filter builder that can also be turned into
 * SerializableJobParams.
 */
package de.lorletec.core.jobs.news;

import de.lorletec.api.enums.NewsSections;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.db.model.NewsSimple;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.JobsFactory;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.SerializableJobParams;
import de.lorletec.core.jobs.news.event.OnGetNewsListEvent;
import de.lorletec.core.jobs.news.event.OnGetNewsSimpleListEvent;
import de.lorletec.core.model.Category;
import de.lorletec.core.model.news.News;
import de.lorletec.utils.ApiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

/**
 * Get news list
 */
public class GetNewsListJob extends LSJob<List<News>> {

    private NewsSections section;
    private String searchText;
    private String searchTerms;
    /**
     * Filled from params.categoryIds when they are present; the fallback list call at the end
     * passes it to newsService.get.
     */
    private String categoryId;
    private boolean isHomeLoading;
    /**
     * Set only when the past-news check finds news, and handed to the result event by createEvent.
     */
    private boolean hasPast;
    @Inject
    transient NewsService newsService;

    public GetNewsListJob(GetNewsJobParams params) {
        super(params);
    }


    public static GetNewsJobParams newParams(String eventId) {
        return new GetNewsJobParams(eventId);
    }

    /**
     * @param page        current page to load
     * @param searchText  text to search for; empty loads the plain list
     * @param searchTerms search terms passed along with searchText
     * @param section     news section to load
     * @param eventId     id of the result event
     */
    @Deprecated
    public GetNewsListJob(int page, String searchText, String searchTerms, NewsSections section, String eventId) {
        // The deprecated constructor fixes the page size at 20.
        super(page, 20, eventId);
        this.section = section;
        this.searchText = searchText;
        this.searchTerms = searchTerms;
    }

    @Override
    protected List<News> loadData() {
        // Jobs built from GetNewsJobParams take this branch; the search and list calls at the end
        // run only when no params object is set.
        if (this.jobParams != null) {
            GetNewsJobParams params = (GetNewsJobParams) this.jobParams;

            if (!Empty.isCollectionEmpty(params.categoryIds)) {
                // The ids are joined with commas and replace any categoryFilter; for example, ids
                // {a, b} give "a,b" or "b,a", following the set's order.
                categoryId = params.categoryFilter = Strings.joinWithChar(',', params.categoryIds);
            }
            if (params.countByCategory) {
                // do not publish anything
                publishResult = false;
                // get news from categories in categoryFilter
                // and count them per category
                List<News> news = this.newsService.getNewsInCategory(params, params.categoryFilter);
                // Counting needs categoryIds to be set, because the map is sized and seeded from
                // them.
                HashMap<String, Integer> countPerCategories = new HashMap<>(params.categoryIds.size());
                // set all categories to 0
                for (String categoryId : params.categoryIds) {
                    countPerCategories.put(categoryId, 0);
                }
                // now do the count
                if (!Empty.isCollectionEmpty(news)) {
                    for (News nwithA : news) {
                        // News from a category outside the seeded ids is still counted, starting
                        // at 1; for example, ids {a, b} and news in a, a, c give a=2, b=0, c=1.
                        Integer categoriesWithActivities = countPerCategories.get(nwithA.getCategoryId());

                        if (categoriesWithActivities == null) {
                            // null is 0 (and next time 1)
                            countPerCategories.put(nwithA.getCategoryId(), 1);
                        } else {
                            // increase the activities of the the category
                            countPerCategories.put(nwithA.getCategoryId(), categoriesWithActivities.intValue() + 1);
                        }
                    }
                }
                // The counts go out on the bus under this job's eventId, and returning null leaves
                // no list result.
                OnGetNewsCategoryCountEvent event = new OnGetNewsCategoryCountEvent(countPerCategories, eventId);

                bus.post(event);

                return null;
            }

            // Hidden params only fetch a count into the inherited count field and return no list.
            if (Boolean.TRUE.equals(jobParams.hidden)) {
                this.count = newsService.getCount(params);
                return null;
            }
            List<News> result = newsService.get(params);
            // nothing on the first page -> check whether past news exist
            if (page == 1 && Empty.isCollectionEmpty(result) && params.checkPast) {
                params.setFilterDirection(false);
                params.hidden = true;
                int count = newsService.getCount(params);
                if (count > 0) {
                    hasPast = true;
                }
                return null;
            }

            if (params.simple) {
                // we do not return anything but a list of NewsSimple
                this.publishResult = false;
                OnGetNewsSimpleListEvent event = new OnGetNewsSimpleListEvent(page, eventId);

                // The conversion uses the params' image sizes, media removal flag and simple type,
                // and the event is tagged with the page and eventId.
                event.data = NewsSimple.fromNews(result, params.imageSizes, params.removeMedia, params.simpleType);
                bus.post(event);
                return null;
            }

            return result;
        }

        // Without params, an empty search text loads the plain section list; otherwise the text
        // search runs with the same page and limit.
        if (Empty.isStringEmpty(searchText)) {
            return newsService.get(page, limit, section, categoryId, isHomeLoading);
        }

        return newsService.search(page, limit, section, searchText, searchTerms);
    }

    @Override
    protected BaseEventIdJobEvent<List<News>> createEvent() {
        // hasPast is read when the event is built, so it reflects the past check only if loadData
        // has already run.
        return new OnGetNewsListEvent(page, eventId, section, hasPast);
    }

    /**
     * Carries the per-category counts as its data, keyed by category id.
     */
    public static class OnGetNewsCategoryCountEvent extends BaseEventIdJobEvent<HashMap<String, Integer>> {

        public OnGetNewsCategoryCountEvent(HashMap<String, Integer> counts, String eventId) {
            super(eventId);
            this.data = counts;
        }
    }

    /**
     * Chainable filter builder for news lists: each with, enable and set method changes one or two
     * fields and returns this, so calls can be chained before createJob.
     */
    public static class GetNewsJobParams extends JobParams {

        /**
         * Comma separated categories for the news
         */
        public String categoryFilter;
        /**
         * Categories used for filter => comma separated once {@link #categoryFilter} is initialized
         */
        public HashSet<String> categoryIds;

        public String tagFilter;
        public boolean simple;
        /**
         * Read by loadData only in the simple branch, where it is passed to NewsSimple.fromNews.
         */
        public int simpleType;
        public boolean removeMedia;
        public boolean countByCategory;

        public boolean checkPast;

        /**
         * Current-date strings written by setFilterDirection; after that call, exactly one of the
         * two is non-null.
         */
        public String cfFilter;
        public String vtFilter;

        // flag filters
        public Boolean onlyFlag;
        public Boolean defaultFlag;

        public Integer firstPage;

        public Boolean onlyVT;
        public Boolean onlyFNVT;
        public Boolean includeFNVT;
        public Boolean onlyCF;
        public Boolean onlyFNCF;
        public Boolean includeFNCF;

        /**
         * Written out as the id in toSerializableParams.
         */
        public String newsId;

        public String secondaryFilter;

        public String detailFilter;
        public String sectionName;
        public String eventQuery;

        public GetNewsJobParams(String eventId) {
            super(eventId);
        }

        @Override
        public GetNewsListJob createJob() {
            return new GetNewsListJob(this);
        }

        public GetNewsJobParams withCategoryFilter(String categoryFilter) {
            this.categoryFilter = categoryFilter;
            return this;
        }

        /**
         * Categories with an empty id are skipped, and an empty or null list leaves any earlier
         * categoryIds in place.
         */
        public GetNewsJobParams withCategories(List<Category> categories) {
            if (!Empty.isCollectionEmpty(categories)) {
                this.categoryIds = new HashSet<>();
                for (Category c : categories) {
                    if (!Empty.isStringEmpty(c.getId())) {
                        this.categoryIds.add(c.getId());
                    }
                }
            }
            return this;
        }

        public GetNewsJobParams withCategoryIds(HashSet<String> categoryFilterSet) {
            // The given set is stored as a reference, so later changes to it are seen by this
            // params object.
            this.categoryIds = categoryFilterSet;
            return this;
        }

        /**
         * Adds "-categoryId" to the category filter, unless include is set
         */
        public GetNewsJobParams excludeCategory(boolean include, String categoryId) {
            // For example, with no filter and id x the result is "-x"; with filter "a" it becomes
            // "a+-x".
            if (include) {
                return this;
            }
            if (this.categoryFilter == null) {
                this.categoryFilter = "-" + categoryId;
            } else {
                this.categoryFilter = this.categoryFilter + "+-" + categoryId;
            }
            return this;
        }

        public GetNewsJobParams enableCheckPast() {
            this.checkPast = true;
            return this;
        }

        public GetNewsJobParams enableCategoryCount() {
            this.countByCategory = true;
            return this;
        }


        public GetNewsJobParams enableOnlyFlag() {
            this.onlyFlag = true;
            return this;
        }

        public GetNewsJobParams enableDefaultFlag() {
            this.defaultFlag = true;
            return this;
        }

        /**
         * @param forward true sets the cf filter to the current date, false sets the vt filter; null changes nothing
         */
        public GetNewsJobParams setFilterDirection(Boolean forward) {
            if (forward == null) {
                return this;
            }
            if (forward) {
                this.cfFilter = ApiUtils.getCurrentDateString();
                this.vtFilter = null;
            } else {
                this.cfFilter = null;
                this.vtFilter = ApiUtils.getCurrentDateString();
            }
            return this;
        }


        public GetNewsJobParams setFirstPage() {
            this.firstPage = 1;
            return this;
        }

        public GetNewsJobParams withIncludeFNCF(Boolean include) {
            this.includeFNCF = include;
            return this;
        }

        public GetNewsJobParams withIncludeFNVT(Boolean include) {
            this.includeFNVT = include;
            return this;
        }

        // cf
        public GetNewsJobParams withOnlyCF(Boolean cf) {
            this.onlyCF = cf;
            return this;
        }

        // fn.cf
        public GetNewsJobParams withOnlyFNCF(Boolean cf) {
            this.onlyFNCF = cf;
            return this;
        }

        // fn.vt
        public GetNewsJobParams withOnlyFNVT(Boolean vt) {
            this.onlyFNVT = vt;
            return this;
        }

        // vt
        public GetNewsJobParams withOnlyVT(Boolean vt) {
            this.onlyVT = vt;
            return this;
        }

        public GetNewsJobParams withNewsId(String newsId) {
            this.newsId = newsId;
            return this;
        }

        public GetNewsJobParams withRemoveMedia(boolean removeMedia) {
            this.removeMedia = removeMedia;
            return this;
        }

        public GetNewsJobParams withDetailFilter(String detailFilter) {
            this.detailFilter = detailFilter;
            return this;
        }

        public GetNewsJobParams withSectionName(String newsSectionName) {
            this.sectionName = newsSectionName;
            return this;
        }

        public GetNewsJobParams withSection(NewsSections newsSection) {
            // A null section clears sectionName instead of throwing.
            if (newsSection == null) {
                // clean up
                this.sectionName = null;
                return this;
            }
            this.sectionName = newsSection.getSectionName();
            return this;
        }

        public GetNewsJobParams enableSimple() {
            this.simple = true;
            return this;
        }

        public GetNewsJobParams enableSimpleType(int simpleType) {
            // Unlike setSimpleMode, this always turns simple mode on.
            this.simple = true;
            this.simpleType = simpleType;
            return this;
        }

        public GetNewsJobParams setSimpleMode(boolean simple, int type) {
            this.simple = simple;
            this.simpleType = type;
            return this;
        }

        public GetNewsJobParams withTags(ArrayList<String> tags) {
            // The tags are joined with commas into tagFilter and replace any earlier tag filter.
            this.tagFilter = Strings.joinWithChar(',', tags);
            return this;
        }

        /**
         * @return the SerializableJobParams of the received JobParams
         */
        public SerializableJobParams toSerializableParams() {
            // recreate category string from categoryIds
            if (Empty.isStringEmpty(categoryFilter) && !Empty.isCollectionEmpty(categoryIds)) {
                // categoryFilter is filled in place, so this call also changes the params object
                // itself.
                categoryFilter = Strings.joinWithChar(',', categoryIds);
            }

            // Each params field goes into a builder slot, several under other names: region goes
            // into comment, zone into ingredients, category into project, sortField into select
            // and force into hasNextPage, and sectionName fills both subType and section.
            return JobsFactory.create(GetNewsListJob.class, this.name)
                    .id(this.newsId)
                    .category(this.categoryFilter)
                    .categories(this.categoryIds)
                    .subType(this.sectionName)
                    .comment(this.region)
                    .ingredients(this.zone)
                    .project(this.category)
                    .subproject(this.subProject)
                    .onlyCF(this.onlyCF)
                    .onlyVT(this.onlyVT)
                    .onlyFNCF(this.onlyFNCF)
                    .onlyFNVT(this.onlyFNVT)
                    .includeFNVT(this.includeFNVT)
                    .includeFNCF(this.includeFNCF)
                    .section(this.sectionName)
                    .simple(this.simple)
                    .simpleType(this.simpleType)
                    .removeMedia(this.removeMedia)
                    .sort(this.sort)
                    .select(this.sortField)
                    .languages(this.query, this.text)
                    .hasNextPage(this.force)
                    .page(this.page)
                    .limit(this.limit);

        }
    }

}
