/*
 * Joins or leaves a group playlist through DeviceApi, and the constructor used to build the job
 * decides which. The two-argument constructor sets leave, so loadData calls leaveGroupPlaylist.
 * The four-argument one leaves it false, so loadData posts a GroupPlaylistJoin with the station
 * index and seat number. The result type is Void, and loadData returns null.
 */
package de.lorletec.core.jobs.ds;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.model.ds.GroupPlaylistJoin;
import de.lorletec.core.api.interfaces.DeviceApi;
import de.lorletec.core.jobs.LSJob;

import javax.inject.Inject;

public class DsJoinPlaylistJob extends LSJob<Void> {

    @Inject
    DeviceApi api;

    public class DsJoinPlaylistEvent extends BaseEventIdJobEvent<Void> {
        public DsJoinPlaylistEvent(String eventId) {
            super(eventId);
        }
    }

    private boolean leave;

    private String playlistId;
    private int stationIndex;

    /**
     * stationIndex and seatNum stay 0 for a leave job and are not read then.
     */
    private int seatNum;

    /**
     * leaving
     */
    public DsJoinPlaylistJob(String playlistId, String eventId) {
        super(eventId);
        this.playlistId = playlistId;
        leave = true;
    }

    /**
     * joining
     */
    public DsJoinPlaylistJob(String playlistId, int stationIndex, int seatNum, String eventId) {
        super(eventId);
        this.playlistId = playlistId;
        this.seatNum = seatNum;
        this.stationIndex = stationIndex;
    }

    @Override
    protected BaseEventIdJobEvent<Void> createEvent() {
        return new DsJoinPlaylistEvent(eventId);
    }

    @Override
    protected Void loadData() {
        if (leave) {
            api.leaveGroupPlaylist(playlistId);
        } else {
            GroupPlaylistJoin j = new GroupPlaylistJoin(stationIndex, seatNum);
            api.joinGroupPlaylist(playlistId, j);
        }
        return null;
    }
}
