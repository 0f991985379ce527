/*
 * Loads up to two home-screen blocks in one job: the first photo challenge under sort '-start'
 * together with its photos, and the first playlist under sort '-created' as a studio block. Each
 * part runs only when its constructor flag is set. Both parts fill a single
 * PhotoChallengeAndWodResult, which is sent with a GetPhotoChallengeAndWodEvent. A part whose
 * request returns no items leaves its field null.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.RequestParams;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.interfaces.PhotomissionApi;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.Photomission;
import de.lorletec.core.model.media.Cloudinary;
import de.lorletec.core.model.playlists.Playlist;
import de.lorletec.ui.home.adapters.StudioBlocksAdapter;

import java.util.List;

import javax.inject.Inject;

public class GetPhotoChallengeAndWodJob extends LSJob<GetPhotoChallengeAndWodJob.PhotoChallengeAndWodResult> {

    public static class GetPhotoChallengeAndWodEvent extends BaseEventIdJobEvent<PhotoChallengeAndWodResult> {

        public GetPhotoChallengeAndWodEvent(String eventId) {
            super(eventId);
        }
    }

    /**
     * Combined result of loading the photo challenge and the WOD
     */
    public static class PhotoChallengeAndWodResult {
        public List<Image> images;
        public StudioBlocksAdapter.StudioBlock studioBlock;
        /**
         * hasPhotostream and hasWod echo the constructor flags, so they tell what was requested,
         * not whether images or studioBlock were found.
         */
        public boolean hasPhotostream;
        public boolean hasWod;

        public PhotoChallengeAndWodResult(boolean hasPhotostream, boolean hasWod) {
            this.hasPhotostream = hasPhotostream;
            this.hasWod = hasWod;
        }
    }

    @Inject
    PhotomissionApi photomissionApi;

    @Inject
    NewsApi newsApi;

    @Inject
    Settings settings;

    private ImageSize thumbSize;
    private boolean loadPhotostream;
    private boolean loadWod;

    public GetPhotoChallengeAndWodJob(ImageSize thumbSize, boolean loadPhotostream, boolean loadWod, String eventId) {
        super(eventId);
        this.thumbSize = thumbSize;
        this.loadPhotostream = loadPhotostream;
        this.loadWod = loadWod;
    }

    @Override
    protected PhotoChallengeAndWodResult loadData() {
        PhotoChallengeAndWodResult result = new PhotoChallengeAndWodResult(loadPhotostream, loadWod);
        if (loadPhotostream) {
            // The photo-challenge params are built with Settings; the WOD params further down are
            // built without it.
            RequestParams params = new RequestParams(RequestParams.PHOTOMISSION, settings);
            // Asks for a single mission: page 1, limit 1, sort '-start'. The .data field unwraps
            // the returned list.
            List<Photomission> missions = photomissionApi.get(1, 1,
                    null, null, Boolean.TRUE, "-start",
                    params.project, params.subProject, params.subSubProject, params.language).data;
            if (!Empty.isEmpty(missions)) {
                // only return if there is any challenge
                String select = Cloudinary.toSelect("media.photo") + "," + Cloudinary.toSelect("media.video");
                Photomission mission = missions.get(0);
                // The mission is marked open before the images are built, so
                // fromPhotoChallengeList receives it already open.
                mission.setOpen(true);
                // Fetches up to 10 photos of that mission (page 1, sort '-created') with photo and
                // video media selected, and sizes them to thumbSize.
                result.images = Image.fromPhotoChallengeList(photomissionApi.getPhotos(mission.getId(),
                        1, 10, select, "-created").data, mission, thumbSize);
            }
        }
        if (loadWod) {
            RequestParams params = new RequestParams(RequestParams.WOD_HOME);
            // Uses the select string from RequestParams, and both trailing paging arguments are 1,
            // so at most one playlist is read.
            List<Playlist> playlists = newsApi.getPlaylists(
                    params.project, params.subProject, params.subSubProject, null, null, params.select, "-created", 1, 1).response;

            if (!Empty.isEmpty(playlists)) {
                result.studioBlock = StudioBlocksAdapter.StudioBlock.fromPlaylist(playlists.get(0), thumbSize);
            }
        }

        // Returned even when both parts were skipped or came back empty, so readers must
        // null-check images and studioBlock.
        return result;
    }

    @Override
    protected BaseEventIdJobEvent<PhotoChallengeAndWodResult> createEvent() {
        return new GetPhotoChallengeAndWodEvent(eventId);
    }
}
