/*
 * Holds a playlist as a list of class items, with no behaviour of its own.
 */
package de.lorletec.core.model.ds;

import java.util.ArrayList;

public class DsPlaylist {

    public ArrayList<DsPlaylistClassItem> class_items;

    public DsPlaylist() {
    }
}
