/*
 * Job that loads one playlist's songs from MusicApi and numbers them in the order received.
 * playlistId is set only through setPlaylistId, so call it before loadData runs. Results go out
 * through the nested OnGetSongsListEvent, tagged with eventId.
 */
package de.lorletec.core.jobs.music;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.interfaces.MusicApi;
import de.lorletec.api.modelnoproguard.music.Song;
import de.lorletec.api.modelnoproguard.music.SongsList;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.jobs.LSJob;

import java.util.List;

import javax.inject.Inject;

public class GetSongsListJob extends LSJob<List<Song>> {

    private String playlistId;

    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }

    @Inject
    MusicApi api;

    @Override
    protected List<Song> loadData() {
        SongsList songs = api.getPlaylistSongs(playlistId).response;
        // A null response or an empty music list both yield null rather than an empty list.
        if (null == songs || Empty.isEmpty(songs.music)) return null;
        // update the index with the order received from the API
        for (int ii = 0; ii < songs.music.size(); ii++) songs.music.get(ii).index = ii;
        // For three songs, the loop has set their index fields to 0, 1 and 2 in API order.
        return songs.music;
    }

    @Override
    protected BaseEventIdJobEvent<List<Song>> createEvent() {
        return new OnGetSongsListEvent(this.eventId);
    }


    public class OnGetSongsListEvent extends BaseEventIdJobEvent<List<Song>> {
        public OnGetSongsListEvent(String eventId) {
            super(eventId);
        }
    }
}
