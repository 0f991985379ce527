/*
 * Rating categories with lowercase, underscored constant names. Each holds a string resource id
 * that getTitle resolves through the given Context into display text.
 */
package de.lorletec.core.model;

import android.content.Context;

import de.sportcenter.R;

public enum  RatingType {

    atmosphere(R.string.atmosphere),
    cleanliness(R.string.cleanliness),
    personal_suppport(R.string.personal_suppport),
    accessibility_parking(R.string.accessibility_parking),
    price_value(R.string.price_value),
    general_impression(R.string.general_impression),
    recommendation(R.string.recommendation);

    private final int title;

    RatingType(int title) {
        this.title = title;
    }

    public String getTitle(Context context) {
        return context.getString(title);
    }
}
