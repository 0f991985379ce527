/*
 * Job that loads playlists from MusicApi. It declares no constructor, so page and limit are
 * LSJob's own values. Results are reported through the nested OnGetPlaylistsEvent, tagged with
 * eventId.
 */
package de.lorletec.core.jobs.music;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.interfaces.MusicApi;
import de.lorletec.api.modelnoproguard.music.Playlist;
import de.lorletec.core.jobs.LSJob;

import java.util.List;

import javax.inject.Inject;

public class GetPlaylistsJob extends LSJob<List<Playlist>> {

    @Inject
    MusicApi api;

    @Override
    protected BaseEventIdJobEvent<List<Playlist>> createEvent() {
        return new OnGetPlaylistsEvent(this.eventId);
    }

    @Override
    protected List<Playlist> loadData() {
        return api.getPlaylists(page, limit).response;
    }

    /**
     * A non-static inner class, so each instance keeps a reference to its enclosing job.
     */
    public class OnGetPlaylistsEvent extends BaseEventIdJobEvent<List<Playlist>> {
        public OnGetPlaylistsEvent(String eventId) {
            super(eventId);
        }
    }
}
