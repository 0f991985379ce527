/*
 * Enumerates two place categories, each bound to a string resource; the resource id doubles as the
 * numeric value and is resolved to a localized title through a Context.
 */
package de.lorletec.core.model.gyms;

import android.content.Context;

import de.lorletec.api.model.TitleValue;
import de.sportcenter.R;

public enum PoiCategory implements TitleValue {
    gyms(R.string.category_gyms),
    retail_store(R.string.category_retail_stores);

    private final int descriptionResId;

    PoiCategory(final int descriptionResId) {
        this.descriptionResId = descriptionResId;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(descriptionResId);
    }

    @Override
    public int getValue() {
        return descriptionResId;
    }
}
