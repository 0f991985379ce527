/*
 * Pairs a title with an int like TitleValue, but the title comes from Resources instead of a
 * Context.
 */
package de.lorletec.api.model;

import android.content.res.Resources;

public interface TitleValueResources {
    String getTitle(Resources resources);
    int getValue();
}
