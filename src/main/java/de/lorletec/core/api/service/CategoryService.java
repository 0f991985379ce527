package de.lorletec.core.api.service;

import de.lorletec.api.enums.CategoryType;
import de.lorletec.api.enums.NewsSections;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.interfaces.CategoryApi;
import de.lorletec.core.jobs.category.GetCategoryListJob;
import de.lorletec.core.jobs.category.GetCompanyFitnessCategoriesJob;
import de.lorletec.core.model.Category;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Service around categories.
 */
public class CategoryService {
    private final CategoryApi categoryApi;

    @Inject
    public CategoryService(CategoryApi categoryApi) {
        this.categoryApi = categoryApi;
    }

    /**
     * Returns category with matching {@code id}.
     * @param id Id or refId of the category. An id starts with "cat"
     * @return Category for id
     */
    public Category get(String id, String select, String lang) {
        // Ids are told apart from refIds only by the "cat" prefix, so a refId that starts with
        // "cat" would be looked up as an id.
        if (id.startsWith("cat")) {
            return categoryApi.get(id, select, lang).response;
        }
        // if not a id, then it is refId
        List<Category> cats = categoryApi.getByRefId(id).response;
        // A refId lookup can match several categories; only the first is returned, and null when
        // none match.
        return Empty.isEmptyList(cats) ? null : cats.get(0);
    }

    /**
     * get categories according to search params
     */
    public List<Category> get(GetCategoryListJob.GetCategoryListJobParams params, String parent, Boolean includeDepartment, String project, String subProject, String subSubProject, String lang) {
        // Empty or missing fields fall back to a fixed default field list; this writes into the
        // caller's params object, so later calls with it keep that list.
        if (Empty.isEmpty(params.sortField)) {
            params.sortField = "hide,project,parent,sub_project,sub_sub_project,order_number,poi_departments,title,desc,category_type,sections,media";
        }
        // params.type must be non-null because toString() is called on it; a null section is sent
        // as null. lang is passed twice, as the languages query and as the x-lang header. The
        // child count filter goes into pls_cnt.wod and the sort order into hide.
        return categoryApi.get(params.page, params.limit, parent, params.type.toString(), params.childCountFilter, (params.sections == null) ? null : params.sections.getSectionName(), includeDepartment, params.wanted, project, subProject, subSubProject, params.sortField, params.sortOrder, lang, lang).response;
    }

    /**
     * get categories according to search params
     */
    public List<Category> get(GetCompanyFitnessCategoriesJob.GetCompanyFitnessCategoriesJobParams params) {
        // This overload reads the list from .data rather than .response as the other calls do.
        return categoryApi.get(params.withSubcategories, params.withDetails, params.withLinks,
                params.withMedia, params.withChildren, params.sortOrder, params.typeName, params.sectionName,
                params.parentId, params.sort, params.sortField, params.search, null, params.text,
                params.category, params.oneFlag, params.subProject, params.subSubProject).data;
    }

    /**
     * Get POI categories.
     */
    public List<Category> getPoiCategories(String poiId, CategoryType categoryType) {
        // Sends the enum constant's name, so renaming a CategoryType constant changes the value
        // sent.
        return categoryApi.getPoiCategories(poiId, categoryType.name()).response;
    }

    /**
     * Get POI categories of the project.
     */
    public List<Category> getPoiCategoryList(String select, Integer page, Integer pageSize) {
        // The project id is fixed here, so this always lists POI categories of that one project.
        return categoryApi.getPoiCategoryList("prj::150e3fb0-b752-46f1-bd76-86908a429027", CategoryType.poi.name(), select, page, pageSize).response;
    }

}
