/*
 * Declares the Retrofit endpoints for category data. They list and filter categories, read one
 * category by id, fetch fixed subsets (by refId, poi categories, notification categories), and
 * add, remove and list favorites. Retrofit builds each URL from the annotation's path and any
 * fixed query text, then appends each @Query argument. A null @Query argument is left out, and a
 * null @Header argument sends no header. Several calls also send a fixed KEEP_PROJECT header of 1.
 */
package de.lorletec.core.api.interfaces;

import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.api.responses.EnvelopeApiResponse;
import de.lorletec.core.model.Category;
import de.lorletec.core.model.base.BaseTitleMediaModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The three overloads named get take 18, 15 and 3 parameters, so a call resolves by arity even
 * when every argument is null.
 */
public interface CategoryApi {
    /**
     * Annotation values must be compile-time constants, so these stay plain String constants
     * joined with + inside the annotations; a computed value here would stop the interface
     * compiling.
     */
    String POI = "poi";
    /**
     * Always follows a literal ? in the paths, so any further fixed parameters after it must start
     * with &.
     */
    String ENVELOPE = "envelope=true";
    String FULL = "full=true";
    String TYPE_CATEGORIES = "categories";
    /**
     * Used as the query name in five methods, so renaming it changes the parameter each of them
     * sends.
     */
    String CATEGORY_TYPE = "category_type";
    /**
     * Starts with a slash, so Retrofit resolves it from the host root; the favorite paths built
     * from API have no leading slash and resolve relative to the base URL's path.
     */
    String PATH_CATEGORIES = "/api/categories";
    String ID = "{id}";

    /**
     * Retrieve a list of categories
     */
    @GET(PATH_CATEGORIES)
    BaseApiResponse<List<Category>> get(@Query("is_vt") Boolean is_vt,
                                        @Query("is_cf") Boolean is_cf,
                                        @Query("includeFNCF") Boolean includeFNCF,
                                        @Query("includeFNVT") Boolean includeFNVT,
                                        @Query("include_children") Boolean include_children,
                                        @Query("hide") String hide,
                                        @Query(CATEGORY_TYPE) String category_type,
                                        @Query("sections") String section,
                                        @Query("parent") String parent,
                                        @Query("sort") String sort,
                                        @Query("select") String select,
                                        @Query("q") String q,
                                        @Query("searchTerms") String searchTerms,
                                        @Header("x-lang") String lang,
                                        @Query("project") String project,
                                        @Header("KEEP_PROJECT") String keep,
                                        @Query("sub_project") String subProject,
                                        @Query("sub_sub_project") String sub_sub_project);

    /**
     * Paged overload that sends page and limit next to the fixed envelope flag; here the
     * KEEP_PROJECT header is fixed, whereas the 18-argument get lets the caller supply or omit it.
     */
    @Headers("KEEP_PROJECT: 1")
    @GET(PATH_CATEGORIES + "?" + ENVELOPE)
    EnvelopeApiResponse<List<Category>> get(@Query("page") Integer page,
                                            @Query("limit") Integer limit,
                                            @Query("parent") String parent,
                                            @Query(CATEGORY_TYPE) String category_type,
                                            @Query("pls_cnt.wod") String facility,
                                            @Query("sections") String section,
                                            @Query("includeDepartment") Boolean includeDepartment,
                                            @Query("includeFlags") Boolean includeFlags,
                                            @Query("project") String project,
                                            @Query("sub_project") String subProject,
                                            @Query("sub_sub_project") String sub_sub_project,
                                            @Query("select") String select,
                                            @Query("hide") String hide,
                                            @Query("languages") String languages,
                                            @Header("x-lang") String lang);

    /**
     * Reads one category; select narrows the returned fields and lang goes in the x-lang header.
     */
    @Headers("KEEP_PROJECT: 1")
    @GET(PATH_CATEGORIES + "/" + ID + "?" + ENVELOPE)
    EnvelopeApiResponse<Category> get(@Path("id") String id,
                                      @Query("select") String select,
                                      @Header("x-lang") String lang);

    /**
     * The select, category_type and searchTerms values are fixed in the path, so q is the only
     * value that changes between calls.
     */
    @GET(PATH_CATEGORIES + "?" + ENVELOPE + "&select=refId&category_type=poi&searchTerms=refId")
    EnvelopeApiResponse<ArrayList<Category>> getByRefId(@Query("q") String q);

    /**
     * Sends no KEEP_PROJECT header, unlike getPoiCategoryList; the poi argument goes under the
     * query name held in POI.
     */
    @GET(PATH_CATEGORIES + "?" + ENVELOPE + "&hide=-$true")
    EnvelopeApiResponse<List<Category>> getPoiCategories(@Query(POI) String poi,
                                                         @Query(CATEGORY_TYPE) String category_type);

    /**
     * The fixed sort=-order_number precedes the caller's page and limit. Pages therefore follow
     * descending order_number.
     */
    @Headers("KEEP_PROJECT: 1")
    @GET(PATH_CATEGORIES + "?" + ENVELOPE + "&hide=-$true&sort=-order_number")
    EnvelopeApiResponse<List<Category>> getPoiCategoryList(@Query("project") String project,
                                                           @Query(CATEGORY_TYPE) String category_type,
                                                           @Query("select") String select,
                                                           @Query("page") Integer page,
                                                           @Query("limit") Integer limit);

    /**
     * Has no leading slash, so the favorite paths below resolve relative to the base URL's path;
     * static final is already implied for interface fields.
     */
    static final String API = "api";
    /**
     * Add category to favorites
     */
    @Headers("KEEP_PROJECT: 1")
    @POST(API + "/category/{categoryId}/favorite")
    BaseApiResponse<Void> addFavorite(@Path("categoryId") String id);

    /**
     * Remove category from favorites
     */
    @Headers("KEEP_PROJECT: 1")
    @DELETE(API + "/category/{categoryId}/favorite")
    BaseApiResponse<Void> deleteFavorite(@Path("categoryId") String id);


    /**
     * Takes no arguments because the category type and envelope flag are written into the path, so
     * every call sends the same request.
     */
    @GET(PATH_CATEGORIES + "?category_type=notification&envelope=true")
    EnvelopeApiResponse<List<Category>> getNotificationCategories();

    /**
     * Returns BaseTitleMediaModel items rather than Category, and takes hide as a Boolean where
     * the other methods take a String; the query name includeFacitlity is sent exactly as written.
     */
    @Headers("KEEP_PROJECT: 1")
    @GET(API + "/category/favorited")
    BaseApiResponse<List<BaseTitleMediaModel>> getFavoriteList(@Query(CATEGORY_TYPE) String categoryType,
                                                               @Query("select") String select,
                                                               @Query("project") String projects,
                                                               @Query("sub_project") String subProjects,
                                                               @Query("includeFacitlity") String includeFacitlity,
                                                               @Query("hide") Boolean hide,
                                                               @Query("page") Integer page,
                                                               @Query("limit") Integer limit);
}
