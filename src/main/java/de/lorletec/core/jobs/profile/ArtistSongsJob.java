/*
 * Lists, creates, updates or deletes artist songs through ProfileService, chosen by the action
 * field of ArtistSongsJobParams. params(eventId) builds the parameter object, and its createJob
 * builds the job; paging, target id and patch body come from the inherited page, limit, kind and
 * body fields. Only the get action returns data.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.event.ArtistSongsEvent;
import de.lorletec.core.model.user.ArtistSong;

import java.util.List;

import javax.inject.Inject;

public class ArtistSongsJob extends LSJob<List<ArtistSong>> {

    public static ArtistSongsJobParams params(String eventId) {
        return new ArtistSongsJobParams(eventId);
    }

    @Inject protected transient ProfileService profileService;

    public ArtistSongsJob(ArtistSongsJobParams jobParams) {
        super(jobParams);
    }

    @Override
    protected BaseEventIdJobEvent<List<ArtistSong>> createEvent() {
        return new ArtistSongsEvent(page, eventId);
    }

    @Override
    protected List<ArtistSong> loadData() {
        // A blank kind makes get read the "me" profile's songs. For update and delete, kind is
        // instead the song id, while the owner passed is "me" in every write branch.
        String modelId = Empty.isEmpty(jobParams.kind) ? "me" : jobParams.kind;

        // An action outside 0 to 3 makes no call and the job returns null, as do all write
        // actions.
        switch (((ArtistSongsJobParams) jobParams).action) {
            case 0: // get
                return profileService.getArtistSongs(modelId, jobParams.page, jobParams.limit);
            case 1: // create
                profileService.createArtistSong("me", ((ArtistSongsJobParams) jobParams).artistSong);
                break;
            case 2: // update
                profileService.updateArtistSong("me", jobParams.kind, jobParams.body);
                break;
            case 3: // delete
                profileService.deleteArtistSong("me", jobParams.kind);
                break;
        }

        return null;
    }

    public static class ArtistSongsJobParams extends JobParams {

        /**
         * Defaults to 0, so parameters whose action is never set run a get.
         */
        public int action = 0;
        /**
         * Read only by the create action; get, update and delete ignore it.
         */
        public ArtistSong artistSong;

        public ArtistSongsJobParams(String eventId) {
            super(eventId);
        }

        @Override
        public ArtistSongsJob createJob() {
            return new ArtistSongsJob(this);
        }
    }

}
