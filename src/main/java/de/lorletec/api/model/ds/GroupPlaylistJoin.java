/*
 * Holds a class item index and a seat number, both set by the only constructor.
 */
package de.lorletec.api.model.ds;

public class GroupPlaylistJoin {
    public int class_item_index;
    public int seat_number;

    public GroupPlaylistJoin(int class_item_index, int seat_number) {
        this.class_item_index = class_item_index;
        this.seat_number = seat_number;
    }
}
