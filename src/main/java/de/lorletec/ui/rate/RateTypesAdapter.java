/*
 * Shows one editable star row per rating category and converts between those rows and the rating
 * models. The constructor builds one RatingItem per RatingType value starting at zero, then seeds
 * the rows from a RatingDetailed's averages without notifying. loadDetailed copies a user's own
 * scores in, and star drags in a row write back into the matching item. toActivityDetailed reads
 * the current values out, rounded to whole numbers, into a new RatingActivityDetailed. Both load
 * methods redraw only when their boolean argument is true, so callers choose whether the list
 * refreshes.
 */
package de.lorletec.ui.rate;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import de.lorletec.api.modelnoproguard.activity.RatingDetailed;
import de.lorletec.common.utils.Strings;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.model.RatingType;
import de.lorletec.core.model.useractivity.RatingActivityDetailed;
import de.sportcenter.R;

import java.util.ArrayList;

public class RateTypesAdapter extends RecyclerWrapper.RecyclerAdapter<RatingItem, RateTypesAdapter.RatingsViewHolder> {

    public RateTypesAdapter(Context c, RatingDetailed detailed, int templateId) {
        super(templateId);

        // Builds one row per RatingType value in declaration order, each starting at 0, so list
        // positions follow the enum order; applyDetailed then runs without events because the
        // adapter is still being constructed.
        items = new ArrayList<>(RatingType.values().length);
        for (RatingType type : RatingType.values()) {
            items.add(new RatingItem(c, type, 0F));
        }

        applyDetailed(detailed, false);
    }

    /**
     * Each row's float is rounded to the nearest whole number, so a value of 3.5 becomes 4 and 2.4
     * becomes 2; types not listed in the switch leave their field untouched.
     */
    public RatingActivityDetailed toActivityDetailed() {
        RatingActivityDetailed ra = new RatingActivityDetailed();
        for (RatingItem i : items) {
            switch (i.type) {
                case accessibility_parking:
                    ra.accessibility = Math.round(i.value);
                    break;
                case atmosphere:
                    ra.atmosphere = Math.round(i.value);
                    break;
                case cleanliness:
                    ra.cleanliness = Math.round(i.value);
                    break;
                case general_impression:
                    ra.impression = Math.round(i.value);
                    break;
                case personal_suppport:
                    ra.personal = Math.round(i.value);
                    break;
                case price_value:
                    ra.price = Math.round(i.value);
                    break;
                case recommendation:
                    ra.recommendation = Math.round(i.value);
            }
        }

        return ra;
    }

    /**
     * Setting the bar here is programmatic, so the listener in RatingsViewHolder sees fromUser as
     * false and ignores the call.
     */
    @Override
    public void bindViewHolder(RatingsViewHolder holder, int position, RatingItem m) {
        holder.title.setText(m.title);
        holder.value.setText(m.text);
        holder.rate.setRating(m.value);
    }

    /**
     * Does nothing for a null d. For each row it compares the row's stored Rating with the
     * matching field of d, and calls applyRating only when they differ or when the row has none
     * and d has one, so equal or both-null pairs leave the row alone.
     */
    public void applyDetailed(RatingDetailed d, boolean fireEvents) {
        if (d == null) {
            return;
        }

        boolean changed = false;

        for (RatingItem i : items) {
            switch (i.type) {
                case accessibility_parking:
                    if (i.rating != null && !i.rating.equals(d.accessibility) ||
                            i.rating == null && d.accessibility != null) {
                        i.applyRating(d.accessibility);
                        changed = true;
                    }
                    break;
                case atmosphere:
                    if (i.rating != null && !i.rating.equals(d.atmosphere) ||
                            i.rating == null && d.atmosphere != null) {
                        i.applyRating(d.atmosphere);
                        changed = true;
                    }
                    break;
                case cleanliness:
                    if (i.rating != null && !i.rating.equals(d.cleanliness) ||
                            i.rating == null && d.cleanliness != null) {
                        i.applyRating(d.cleanliness);
                        changed = true;
                    }
                    break;
                case general_impression:
                    if (i.rating != null && !i.rating.equals(d.impression) ||
                            i.rating == null && d.impression != null) {
                        i.applyRating(d.impression);
                        changed = true;
                    }
                    break;
                case personal_suppport:
                    if (i.rating != null && !i.rating.equals(d.personal) ||
                            i.rating == null && d.personal != null) {
                        i.applyRating(d.personal);
                        changed = true;
                    }
                    break;
                case price_value:
                    if (i.rating != null && !i.rating.equals(d.price) ||
                            i.rating == null && d.price != null) {
                        i.applyRating(d.price);
                        changed = true;
                    }
                    break;
                case recommendation:
                    if (i.rating != null && !i.rating.equals(d.recommendation) ||
                            i.rating == null && d.recommendation != null) {
                        i.applyRating(d.recommendation);
                        changed = true;
                    }
                    break;
            }
        }

        // The whole list is redrawn once at the end, and only when at least one row changed and
        // the caller asked for events.
        if (changed && fireEvents) {
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike applyDetailed, it overwrites every listed row without comparing first, and it
     * refreshes each row's text, even for types the switch does not list.
     */
    public void loadDetailed(RatingActivityDetailed ra, boolean fireEvent) {
        if (ra == null) {
            return;
        }

        for (RatingItem i : items) {
            switch (i.type) {
                case accessibility_parking:
                    i.value = ra.getAccessibility();
                    break;
                case atmosphere:
                    i.value = ra.getAtmosphere();
                    break;
                case cleanliness:
                    i.value = ra.getCleanliness();
                    break;
                case general_impression:
                    i.value = ra.getImpression();
                    break;
                case personal_suppport:
                    i.value = ra.getPersonal();
                    break;
                case price_value:
                    i.value = ra.getPrice();
                    break;
                case recommendation:
                    i.value = ra.getRecommendation();
            }
            i.text = Strings.formatOneDecimal(i.value);
        }

        if (fireEvent) {
            notifyDataSetChanged();
        }
    }

    @Override
    public RatingsViewHolder createViewHolder(View v, int viewType) {
        return new RatingsViewHolder(v);
    }

    /**
     * Inner class so the listener can read the adapter's items and call notifyItemChanged.
     */
    public class RatingsViewHolder extends RecyclerWrapper.RecyclerViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.value)
        TextView value;
        @BindView(R.id.rate)
        RatingBar rate;

        public RatingsViewHolder(View v) {
            super(v);
            rate.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    if (!fromUser) {
                        // dont react when we programatically change the rating
                        return;
                    }

                    // A negative position means the holder is not tied to a row at the moment, for
                    // example during removal, so the drag is dropped.
                    int pos = getAdapterPosition();
                    if (pos < 0) {
                        return;
                    }
                    RatingItem tag = items.get(pos);
                    tag.value = rating;
                    // Example: dragging to 3.5 stores 3.5 and its formatted text, and
                    // notifyItemChanged then rebinds the row so the value label shows the new
                    // text.
                    tag.text = Strings.formatOneDecimal(rating);

                    notifyItemChanged(pos);
                }
            });
        }

    }
}
