/*
 * Contract for items that give a display title from a Context and an int value.
 */
package de.lorletec.api.model;

import android.content.Context;

public interface TitleValue {
    String getTitle(Context context);
    int getValue();
}
