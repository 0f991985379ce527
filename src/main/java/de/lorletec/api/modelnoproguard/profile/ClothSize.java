/*
 * Clothing sizes as TitleValue items: the title is fixed text, so the Context is not used, and the
 * value is the position in the list.
 */
package de.lorletec.api.modelnoproguard.profile;

import android.content.Context;

import de.lorletec.api.model.TitleValue;

/**
 * Clothing sizes; the title is the size as text and JSON uses the constant names as written.
 */
public enum ClothSize implements TitleValue {
    XS("XS"),
    S("S"),
    M("M"),
    L("L"),
    XL("XL"),
    XXL("XXL");

    private final String title;

    ClothSize(String title) {
        this.title = title;
    }

    @Override
    public String getTitle(Context context) {
        return title;
    }

    /**
     * The position in the size order, XS being 0.
     */
    @Override
    public int getValue() {
        // This depends on declaration order: inserting a size shifts the value of every later one.
        return ordinal();
    }
}
