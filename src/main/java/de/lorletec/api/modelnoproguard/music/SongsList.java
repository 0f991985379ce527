/*
 * Holds the songs that Gson reads from a response's "music" array.
 */
package de.lorletec.api.modelnoproguard.music;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SongsList {
    @SerializedName("music")
    public ArrayList<Song> music;
}
