/*
 * Fetches categories from CategoryService and, by default, narrows them to one category whose
 * children it returns. With titleFilter off, it returns the fetched list, or, when withChildren is
 * set, the children of all fetched categories in one flat list. With titleFilter on, it picks the
 * first category, or the first whose title starts with the region. It then runs a second request
 * built from newParams with that category as parent. Results go out as
 * OnGetCompanyFitnessCategoriesEvent.
 */
package de.lorletec.core.jobs.category;

import de.lorletec.api.enums.CategoryType;
import de.lorletec.api.enums.NewsSections;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.Language;
import de.lorletec.core.api.service.CategoryService;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.Category;
import de.lorletec.core.model.Sort;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads categories from category service and loads data from (sub-)categories according to the parameters.
 */

public class GetCompanyFitnessCategoriesJob extends LSJob<List<Category>> {

    /**
     * Set by the member injector; loadData uses api and language, so injection must come before
     * it.
     */
    @Inject
    CategoryService api;

    @Inject
    Language language;

    @Inject
    Settings settings;

    public GetCompanyFitnessCategoriesJob(GetCompanyFitnessCategoriesJobParams params) {
        super(params);
    }

    public static GetCompanyFitnessCategoriesJobParams newParams(String eventId) {
        return new GetCompanyFitnessCategoriesJobParams(eventId);
    }

    @Override
    protected List<Category> loadData() {
        GetCompanyFitnessCategoriesJobParams params = (GetCompanyFitnessCategoriesJobParams)jobParams;

        List<Category> cats = api.get(params);

        // titleFilter defaults to true, so the narrowing path below is the usual one.
        if (!params.titleFilter) {
            // if children are enabled, we "flatten" the result
            if (Boolean.TRUE.equals(params.withChildren)) {
                // Only one level is flattened. If no fetched category has children, the original
                // list is returned rather than an empty one.
                List<Category> children = new ArrayList<>();
                if (!Empty.isEmptyList(cats)) {
                    for (Category c : cats) {
                        if (!Empty.isEmptyList(c.children)) {
                            children.addAll(c.children);
                        }
                    }
                }
                if (!Empty.isEmptyList(children)) {
                    return children;
                }
            }
            return cats;
        }

        // Null when the first request gave nothing, in which case no second request is made.
        if (Empty.isEmptyList(cats)) {
            return null;
        }

        Category cat = null;
        // take the first category, or the first one whose title starts with the region
        if (Empty.isEmpty(params.region)) {
            cat = Empty.isEmptyList(cats) ? null : cats.get(0);
        } else {
            if (!Empty.isEmptyList(cats)) {
                for (Category place : cats) {
                    final String title = place.title;
                    // A category without a title can never match the region and is skipped.
                    if (title == null) {
                        continue;
                    }
                    // The title and the region are both lower-cased, so the match ignores case.
                    if (title.toLowerCase().startsWith(params.region.toLowerCase())) {
                        // The first match wins; for example, region "nor" picks "Northside" over a
                        // later "Norden".
                        cat = place;
                        break;
                    }
                }
            }
        }

        // No match returns null, while a match with no children returns an empty list.
        if (cat != null) {
            // load the children of the selected category
            JobParams tempParams = newParams(eventId)
                    .setTypeName(params.typeName)
                    .setSectionName(params.sectionName)
                    .setParentId(cat.getId())
                    .setSort(Sort.ORDER_NUMBER)
                    .setText(language.getSavedLanguage()).setRegionOnly(params.category)
                    .setSubProject(params.subProject).setSubSubProject(params.subSubProject)
                    .setSortField("title");
            // Only type, section, sub-projects and params.category are carried over. The with*
            // flags and sortOrder keep their defaults.
            List<Category> children = new ArrayList<>();

            // newParams builds a GetCompanyFitnessCategoriesJobParams, which this cast relies on.
            // These params go straight to api.get, not back through loadData, so their default
            // titleFilter causes no further narrowing.
            cats = api.get((GetCompanyFitnessCategoriesJobParams) tempParams);
            if (!Empty.isEmptyList(cats)) {
                children.addAll(cats);
            }
            return children;
        }
        return null;
    }

    @Override
    protected BaseEventIdJobEvent<List<Category>> createEvent() {
        return new OnGetCompanyFitnessCategoriesEvent(eventId);
    }

    /**
     * Request filters passed to CategoryService.get, with setters that return this for chaining
     * from newParams.
     */
    public static class GetCompanyFitnessCategoriesJobParams extends JobParams {

        public String typeName, sectionName, parentId;
        public Boolean withSubcategories, withDetails, withChildren, withLinks, withMedia;
        public String sortOrder = "-$true";
        public boolean titleFilter = true;

        public GetCompanyFitnessCategoriesJobParams(String eventId) {
            super(eventId);
        }

        public GetCompanyFitnessCategoriesJobParams setTypeName(String typeName) {
            this.typeName = typeName;
            return this;
        }

        /**
         * Stores the enum constant's name, or null for a null type.
         */
        public GetCompanyFitnessCategoriesJobParams setTypeName(CategoryType typeName) {
            if (typeName == null) {
                this.typeName = null;
            } else {
                this.typeName = typeName.name();
            }
            return this;
        }

        public GetCompanyFitnessCategoriesJobParams setSectionName(String sectionName) {
            this.sectionName = sectionName;
            return this;
        }

        /**
         * Stores the section's getSectionName value rather than the enum name.
         */
        public GetCompanyFitnessCategoriesJobParams setSectionName(NewsSections sectionName) {
            if (sectionName == null) {
                this.sectionName = null;
            } else {
                this.sectionName = sectionName.getSectionName();
            }
            return this;
        }

        public GetCompanyFitnessCategoriesJobParams setTitleFilter(boolean titleFilter) {
            this.titleFilter = titleFilter;
            return this;
        }

        public GetCompanyFitnessCategoriesJobParams setParentId(String parentId) {
            this.parentId = parentId;
            return this;
        }

        public GetCompanyFitnessCategoriesJobParams setWithMedia(boolean active) {
            // true sets Boolean.TRUE, but false leaves the field null rather than Boolean.FALSE.
            // setWithLinks follows the same rule.
            withMedia = Boolean.TRUE.equals(active) ? Boolean.TRUE : null;
            return this;
        }

        public GetCompanyFitnessCategoriesJobParams setWithLinks(boolean active) {
            withLinks = Boolean.TRUE.equals(active) ? Boolean.TRUE : null;
            return this;
        }

        public GetCompanyFitnessCategoriesJobParams enableDetails() {
            // enableDetails, enableSubcategories and enableChildren can only switch a flag on.
            withDetails = Boolean.TRUE;
            return this;
        }

        public GetCompanyFitnessCategoriesJobParams enableSubcategories() {
            withSubcategories = Boolean.TRUE;
            return this;
        }

        public GetCompanyFitnessCategoriesJobParams enableChildren() {
            withChildren = Boolean.TRUE;
            return this;
        }

        public GetCompanyFitnessCategoriesJobParams setSortOrder(String sortOrder) {
            this.sortOrder = sortOrder;
            return this;
        }

        @Override
        public GetCompanyFitnessCategoriesJob createJob() {
            return new GetCompanyFitnessCategoriesJob(this);
        }
    }

    /**
     * Event type that createEvent returns for this job's results.
     */
    public static class OnGetCompanyFitnessCategoriesEvent extends BaseEventIdJobEvent<List<Category>> {

        public OnGetCompanyFitnessCategoriesEvent(String eventId) {
            super(eventId);
        }
    }
}
