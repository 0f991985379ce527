/*
 * Turns job parameter objects and plain arguments into calls on the injected NewsApi for news
 * posts and counts, photo streams, events, offers, playlists, livestreams and photo posts. Each
 * method makes a single API call and maps fields onto the API's positional arguments, where order
 * alone decides meaning. It then unwraps the reply: some methods return the envelope's response
 * field, others its data field, and patch returns the envelope itself. Apart from the two
 * references set once in the constructor, the class keeps no state between calls.
 */
package de.lorletec.core.api.service;

import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.enums.NewsSections;
import de.lorletec.api.modelnoproguard.media.MediaTypeEnum;
import de.lorletec.api.modelnoproguard.media.MediaUploadTypeEnum;
import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.jobs.event.GetEventsJob;
import de.lorletec.core.jobs.news.GetNewsByIdJob;
import de.lorletec.core.jobs.news.GetNewsListJob;
import de.lorletec.core.jobs.offers.GetOffersJob;
import de.lorletec.core.jobs.playlists.GetPlaylistsListJob;
import de.lorletec.core.model.courses.Livestream;
import de.lorletec.core.model.media.upload.MediaUploadContainer;
import de.lorletec.core.model.news.News;
import de.lorletec.core.model.news.PhotoStream;
import de.lorletec.core.model.playlists.Playlist;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * News management
 */
public class NewsService {
    private final NewsApi newsApi;
    private final Language language;

    /**
     * Both references are final and set only here; neither is checked for null.
     */
    @Inject
    public NewsService(NewsApi newsApi, Language language) {
        this.newsApi = newsApi;
        this.language = language;
    }

    public List<News> get(GetNewsListJob.GetNewsJobParams params) {
        // "-$true" unless the target (the params' label) is a poi
        String includeGroups = Empty.isEmpty(params.label) || !params.label.startsWith("poi:") ? "-$true" : null;

        // category copies includeGroups only when categoryFilter is empty or contains "-cat:", and
        // is null otherwise, whatever the label. Example: an empty label with categoryFilter
        // "-cat:3" sends "-$true", while categoryFilter "shoes" sends null.
        String category = Empty.isEmpty(params.categoryFilter) || params.categoryFilter.contains("-cat:") ? includeGroups : null;
        // A search that Empty.isEmpty rejects is sent as null rather than passed on.
        String searchQuery = Empty.isEmpty(params.search) ? null : params.search;

        // The shared JobParams fields carry the query the same way the params serialise them:
        // category is the project, sortField the select, query the languages and text the x-lang
        // header; wanted asks for flags, hidden for the count only.
        BaseApiResponse<List<News>> res = newsApi.get(
                params.onlyVT,
                null,
                params.includeFNVT,
                params.onlyCF,
                params.onlyFNCF,
                params.onlyFNVT,
                null,
                params.includeFNCF,
                params.page,
                params.limit,
                params.wanted,
                params.tagFilter,
                params.sortField,
                params.sectionName,
                params.categoryFilter,
                category,
                params.firstPage,
                params.sort,
                null,
                params.cfFilter,
                params.vtFilter,
                params.label,
                null,
                params.subProject,
                params.subSubProject,
                searchQuery,
                null,
                null,
                params.category,
                params.hidden,
                params.query,
                params.text,
                params.region);

        // The list comes from the envelope's response field, whereas getCount and
        // getNewsInCategory read data.
        return res.response;
    }

    /**
     * Counts with a narrower argument set than get: there is no paging, sort or flags, and the
     * group flag is a boolean that is true only when categoryFilter is empty, not the derived
     * string get sends. Example: categoryFilter "-cat:3" with a non-poi label makes group false
     * here, while get still sends "-$true". A null data field becomes 0, so the int return never
     * unboxes null.
     */
    public int getCount(GetNewsListJob.GetNewsJobParams params) {
        boolean group = Empty.isEmpty(params.categoryFilter);
        Integer data = newsApi.getCount(
                group,
                params.sectionName,
                params.categoryFilter,
                null,
                params.cfFilter,
                params.vtFilter,
                params.label,
                params.subProject,
                params.subSubProject,
                Empty.isEmpty(params.search) ? null : params.search,
                null,
                null,
                params.category,
                params.query,
                params.region).data;

        return data == null ? 0 : data;
    }

    /**
     * The group flag follows the passed category, not params.categoryFilter, and that category
     * takes the filter's place in the call. Page, limit and the other values still come from
     * params, and the list is read from data.
     */
    public List<News> getNewsInCategory(GetNewsListJob.GetNewsJobParams params, String category) {
        boolean group = Empty.isEmpty(category);
        return newsApi.getNewsInCategory(
                group,
                params.sectionName,
                category,
                params.subProject,
                params.category,
                params.query,
                params.page,
                params.limit,
                params.region).data;
    }

    /**
     * Gets the photos stream
     */
    public List<PhotoStream> getPhotosStream(String searchTerm, int page, int limit) {
        // The "title" search field is sent only with a search term; without one, neither is sent.
        if (!Empty.isEmpty(searchTerm)) {
            return newsApi.getPhotosStream(searchTerm, "title", page, limit).response;
        }

        return newsApi.getPhotosStream(null, null, page, limit).response;
    }

    /**
     * section is dereferenced, so a null section throws NullPointerException before any request. A
     * true public_ sends "$null" as the fifth argument, and false sends null.
     */
    @Deprecated
    public List<News> get(Integer page, Integer limit, NewsSections section, String category, boolean public_) {

        BaseApiResponse<List<News>> response = newsApi.get(
                page,
                limit,
                section.getSectionName(),
                category,
                public_ ? "$null" : null);

        return response.response;
    }

    /**
     * Fetches one post by id (kind) with the flags (wanted), include (filter), detach (active) and
     * select (sortField) options.
     */
    public News get(GetNewsByIdJob.GetNewsByIdJobParams params) {
        BaseApiResponse<News> res = newsApi.get(params.kind, params.wanted, params.filter, params.active, params.sortField);
        return res.response;
    }

    /**
     * Adds a photo without file upload
     */
    public void addPhoto(String id, ActivityApiType section, NewsApi.PostPhotoBody body) {
        // The body is posted as given, under the section's API name; a null section throws
        // NullPointerException.
        newsApi.addPhoto(id, section.getName(), body);
    }

    /**
     * Set wod photo to the workout/resultpost
     *
     * @param resultId    wod activity id
     * @param cloudinaryId to be saved
     * @param description of post
     */
    public void addWodPhoto(String resultId, ActivityApiType section, String cloudinaryId, String description, String filePath) {
        // Builds an IMAGE container tagged WOD_IMAGE around cloudinaryId and filePath. description
        // goes into both the container and the post body.
        MediaUploadContainer postMedia = MediaUploadContainer.createPhoto(cloudinaryId, null, MediaTypeEnum.IMAGE, null, description, filePath, null, MediaUploadTypeEnum.WOD_IMAGE);

        newsApi.addPhoto(
                resultId,
                section.getName(),
                new NewsApi.PostPhotoBody(postMedia, description));
    }

    /**
     * Returns the reply's response field, not the passed newPost.
     */
    public News create(News newPost) {
        BaseApiResponse<News> res = newsApi.create(newPost);
        return res.response;
    }

    /**
     * Fetches activities for id under the section's API name and reads them from the response
     * field.
     */
    public List<UserActivity> getActivities(String id, ActivityApiType section) {
        BaseApiResponse<List<UserActivity>> res = newsApi.getActivities(id, section.getName());
        return res.response;
    }

    /**
     * The two nulls hold fixed positions and must stay in place, since arguments are matched by
     * position; the list is read from data.
     */
    public List<News> getEvents(GetEventsJob.GetEventsParams params) {
        // The city, artist and poi filters are city, artists and poiId; the sort set by
        // setSortValue lands in searchText.
        return newsApi.getEvents(
                params.categoryId,
                params.city,
                params.artists,
                params.sortField,
                params.fromDateText,
                params.toDateText,
                params.endText,
                params.startText,
                params.poiId,
                params.category,
                params.subProject,
                params.wanted,
                null,
                null,
                params.searchText,
                params.page,
                params.limit).data;
    }

    public List<PhotoStream> getHomepageGalleries(Integer page, Integer limit) {
        BaseApiResponse<List<PhotoStream>> res = newsApi.getHomepageGalleries(page, limit);
        return res.response;
    }

    /**
     * The livestream is read from the data field.
     */
    public Livestream getLivestreamById(String id) {
        return newsApi.getLivestreamById(id).data;
    }

    public List<News> getNewsCitiesList(String project, String subProject) {
        BaseApiResponse<List<News>> res = newsApi.getNewsCitiesList(project, subProject);
        return res.response;
    }

    /**
     * Offers
     */
    public List<News> getOffers(GetOffersJob.GetOffersParams params) {
        // Publish window, sort, filter and paging pass straight through, and the list is read from
        // data.
        return newsApi.getOffers(
                params.publishBegin,
                params.publishEnd,
                params.sortField,
                params.filter,
                params.page,
                params.limit).data;
    }

    public Playlist getPlaylistById(String id) {
        return newsApi.getPlaylistById(id).response;
    }

    public List<Playlist> getPlaylists(GetPlaylistsListJob.GetPlaylistsJobParams params) {
        // sortBy holds the search text (setSortBy), categories the category filter.
        return newsApi.getPlaylists(
                params.category,
                params.subProject,
                params.subSubProject,
                params.sortBy,
                params.categories,
                params.sortField,
                params.sort,
                params.page,
                params.limit).response;
    }


    /**
     * As in the other deprecated get, a null section throws NullPointerException; query and
     * searchTerms pass unchanged.
     */
    @Deprecated
    public List<News> search(Integer page, Integer limit, NewsSections section, String query, String searchTerms) {
        BaseApiResponse<List<News>> response = newsApi.search(page, limit, section.getSectionName(), query, searchTerms);
        return response.response;
    }

    /**
     * Count for playlists
     */
    public Integer getPlaylistsCount(GetPlaylistsListJob.GetPlaylistsJobParams params) {
        // Only project, sub project and search text narrow the count; the other list filters are ignored, so
        // the count can exceed a filtered list.
        return newsApi.getPlaylistsCount(
                params.category,
                params.subProject,
                params.sortBy).data;
    }

    /**
     * Returns the whole envelope with a Void payload and unwraps nothing, so callers must inspect
     * it themselves.
     */
    public BaseApiResponse<Void> patch(String id, ActivityApi.ActivityPatchBody body) {
        return newsApi.patch(id, body);
    }
}
