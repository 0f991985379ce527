/*
 * Pairs a URL with its url_type; the constructor takes url first, then url_type.
 */
package de.lorletec.core.model.user;

import org.parceler.Parcel;

@Parcel
public class ArtistSongUrl {

    public String url_type;

    public String url;

    public ArtistSongUrl() {
    }

    public ArtistSongUrl(final String url, final String url_type) {
        this.url = url;
        this.url_type = url_type;
    }
}
