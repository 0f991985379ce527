/*
 * A selectable block that holds its WOYMBlockType and a selection flag.
 */
package de.lorletec.ui.woym.model;

public class WOYMBlock {
    public boolean selected;
    public WOYMBlockType type;

    public WOYMBlock(WOYMBlockType type) {
        this.type = type;
    }
}
