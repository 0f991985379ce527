/*
 * Loads the class items of a group playlist through DeviceApi and, when any item has seats, merges
 * the free-seat lists into those items by position. The job is built with a playlist id and an
 * event id. createEvent supplies a DsGetPlaylistEvent with that same event id for the result.
 */
package de.lorletec.core.jobs.ds;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.interfaces.DeviceApi;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.ds.DsPlaylist;
import de.lorletec.core.model.ds.DsPlaylistClassItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DsGetPlaylistJob extends LSJob<List<DsPlaylistClassItem>> {

    @Inject
    DeviceApi api;

    public class DsGetPlaylistEvent extends BaseEventIdJobEvent<List<DsPlaylistClassItem>> {
        public DsGetPlaylistEvent(String eventId) {
            super(eventId);
        }
    }

    private String playlistId;

    public DsGetPlaylistJob(String playlistId, String eventId) {
        super(eventId);
        this.playlistId = playlistId;
    }

    @Override
    protected BaseEventIdJobEvent<List<DsPlaylistClassItem>> createEvent() {
        return new DsGetPlaylistEvent(eventId);
    }

    @Override
    protected List<DsPlaylistClassItem> loadData() {
        // Assumes the playlist endpoint returns a DsPlaylist in data; any other type
        // throws ClassCastException.
        DsPlaylist data = api.getGroupPlaylistStations(playlistId).data;

        // nothing returned
        if (data == null)
            return null;

        // free seats are only requested if any of the class items has seats
        boolean anySeats = false;
        // The loop stops at the first item with a positive seat count. Items with zero or negative
        // seats never trigger the second request.
        for (DsPlaylistClassItem i : data.class_items) {
            if (i.seats > 0) {
                anySeats = true;
                break;
            }
        }
        // Stays null when no item has seats, and the loop below then leaves every free_seats value
        // as it was.
        ArrayList<ArrayList<Integer>> freeSeats = null;
        if (anySeats)
            freeSeats = api.getFreeSeats(playlistId).data;

        // Free-seat lists are matched to items by list position. With 3 items and 2 lists, items 0
        // and 1 get lists and item 2 keeps its own free_seats.
        for (int i = 0; i < data.class_items.size(); i++) {
            DsPlaylistClassItem f = data.class_items.get(i);
            // Stores the item's position in the playlist on the item itself.
            f.index = i;
            // put the free seats of this station
            if (freeSeats != null && i < freeSeats.size())
                f.free_seats = freeSeats.get(i);
        }

        // Returns the same list held by the response, with index and free_seats now set in place.
        return data.class_items;
    }
}
