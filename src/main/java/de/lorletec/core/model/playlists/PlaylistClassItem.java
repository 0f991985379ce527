/*
 * One entry in a playlist's class list, holding a livestream URL, device strings, videos, a title,
 * a position index and a seat count.
 */
package de.lorletec.core.model.playlists;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class PlaylistClassItem {

    public String livestreamUrl;

    public ArrayList<String> devices;
    public boolean different_sets;

    public ArrayList<PlaylistMedia> videos;
    public String title;
    public int index;
    public int seats;

    public PlaylistClassItem() {
    }

    public PlaylistClassItem(String _l) {
        livestreamUrl = _l;
    }
}
