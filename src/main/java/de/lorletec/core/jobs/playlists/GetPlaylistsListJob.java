/*
 * Job that loads playlists from NewsService in one of three modes chosen from its params: a single
 * playlist whose id is in kind, a count only when hidden is true, or a list filtered by the
 * params. GetPlaylistsJobParams carries sortBy and categories through chainable setters and
 * creates the job. Results go out in the nested OnGetPlaylistsListEvent with page and event id.
 */
package de.lorletec.core.jobs.playlists;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.courses.Livestream;
import de.lorletec.core.model.playlists.Playlist;
import de.lorletec.utils.WebUtils;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class GetPlaylistsListJob extends LSJob<List<Playlist>> {

    @Inject
    transient NewsService newsService;

    @Override
    protected List<Playlist> loadData() {
        // A non-empty kind counts as a playlist id and wins over the hidden and list modes.
        if (!Empty.isEmptyString(jobParams.kind)) {
            Playlist p = newsService.getPlaylistById(jobParams.kind);
            // When the livestream is enabled, class_livestream first holds a livestream id. That
            // id is swapped for a stream URL built from refId, project and the stored auth token.
            // If the lookup returns null, the id stays in place.
            if (p.enable_livestream && !Empty.isEmptyString(p.class_livestream)) {
                Livestream livestream = newsService.getLivestreamById(p.class_livestream);
                if (livestream != null) {
                    String url = WebUtils.buildStreamUrl(livestream.refId, livestream.project,
                            prefs.getAuthToken());
                    p.class_livestream = url;
                }
            }
            // Collections.singletonList gives an immutable one-element list, so callers cannot add
            // to it.
            return Collections.singletonList(p);
        }
        // Boolean.TRUE.equals treats a null hidden as false. In count mode the result goes into
        // the count field and loadData returns null instead of a list.
        if (Boolean.TRUE.equals(jobParams.hidden)) {
            this.count = newsService.getPlaylistsCount((GetPlaylistsJobParams) jobParams);
            return null;
        }
        return newsService.getPlaylists((GetPlaylistsJobParams) jobParams);
    }


    public GetPlaylistsListJob(GetPlaylistsJobParams jobParams) {
        super(jobParams);
    }

    /**
     * Entry point for callers: create params with an event id, chain the setters, then call
     * createJob.
     */
    public static GetPlaylistsListJob.GetPlaylistsJobParams newParams(String eventId) {
        return new GetPlaylistsListJob.GetPlaylistsJobParams(eventId);
    }

    @Override
    protected BaseEventIdJobEvent<List<Playlist>> createEvent() {
        return new OnGetPlaylistsListEvent(page, eventId);
    }

    public static class OnGetPlaylistsListEvent extends BaseEventIdJobEvent<List<Playlist>> {
        public OnGetPlaylistsListEvent(int page, String eventId) {
            super(page, eventId);
        }
    }

    public static class GetPlaylistsJobParams extends JobParams {

        public GetPlaylistsJobParams(String eventId) {
            super(eventId);
        }

        @Override
        public GetPlaylistsListJob createJob() {
            return new GetPlaylistsListJob(this);
        }

        /**
         * Sort key and category filter, both forwarded to the service; each setter returns this so
         * calls can be chained.
         */
        public String sortBy;

        public GetPlaylistsJobParams setCategories(String categories) {
            this.categories = categories;
            return this;
        }

        public String categories;

        public GetPlaylistsJobParams setSortBy(String sortBy) {
            this.sortBy = sortBy;
            return this;
        }

    }

}
