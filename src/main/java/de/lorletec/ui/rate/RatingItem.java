/*
 * Holds one rating row's display state: a localized title, the numeric value and its one-decimal
 * text, which the constructor and applyRating keep in step with the value.
 */
package de.lorletec.ui.rate;

import android.content.Context;

import de.lorletec.api.modelnoproguard.activity.Rating;
import de.lorletec.common.utils.Strings;
import de.lorletec.core.model.RatingType;

public class RatingItem {

    public String title;
    public String text;
    public float value;
    public RatingType type;
    public Rating rating;

    public RatingItem(Context c, RatingType ratingType, float value) {
        title = ratingType.getTitle(c);
        type = ratingType;
        this.value = value;
        text = Strings.formatOneDecimal(value);
    }

    public void applyRating(Rating r) {
        value = r.getAverage();
        text = Strings.formatOneDecimal(value);
    }
}
