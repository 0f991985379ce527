/*
 * Song entry with id, name and URL variants, parcelled through ArtistSong$$Parcelable.
 */
package de.lorletec.core.model.user;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class ArtistSong {

    public String id;

    public String name;

    public ArrayList<ArtistSongUrl> urls;

    @Deprecated
    public String url;

    public ArtistSong() {
        // empty
    }

    /**
     * Shares the urls list object with the source rather than copying it.
     */
    public ArtistSong(final ArtistSong artistSong) {
        this.id = artistSong.id;
        this.name = artistSong.name;
        this.urls = artistSong.urls;
    }
}
