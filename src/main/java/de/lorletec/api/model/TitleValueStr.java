/*
 * Variant of TitleValue whose value is a String; its Context parameter is named resources.
 */
package de.lorletec.api.model;

import android.content.Context;

public interface TitleValueStr {
    String getTitle(Context resources);
    String getValue();
}
