package de.lorletec.core.model.playlists;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class PlaylistTimer {
    public int rest;
    public int intervals;
    public int sets;
    public int work;
    public int intro;

    /**
     * same as break
     * workaround for gson serialization - break is a reserved word in java
     */
    @SerializedName("break")
    public int breakBetweenRounds;
    public int rounds;

    /**
     * Counts as empty when intervals, rest, rounds and work are all zero; sets, intro and the
     * round break are not checked.
     */
    public boolean isEmpty() {
        return intervals == 0 && rest == 0 && rounds == 0 && work == 0;
    }
}
