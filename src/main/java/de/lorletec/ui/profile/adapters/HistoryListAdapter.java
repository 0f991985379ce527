/*
 * Builds a table of bodychecks for a RecyclerWrapper list, with an empty Bodycheck inserted at
 * position 0 as a header row. The constructor scans the real rows once to find the minimum and the
 * range of weight, free fat mass, skeletal muscle mass and body fat percentage. It leaves these in
 * public fields for code outside the adapter. getItemViewType marks position 0 so that getLayoutId
 * picks the header layout, and the ViewHolder fills in date titles and alternating stripes for the
 * other rows.
 */
package de.lorletec.ui.profile.adapters;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import de.lorletec.api.modelnoproguard.profile.Bodycheck;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.utils.DateUtils;
import de.sportcenter.R;

import java.util.ArrayList;

/**
 * Displays the bodychecks in a table
 */
public class HistoryListAdapter extends RecyclerWrapper.RecyclerAdapter<Bodycheck, HistoryListAdapter.ViewHolder> {

    /**
     * Minimums over all real rows; with no bodychecks the loop never runs and these stay at
     * Float.MAX_VALUE.
     */
    public float minWeight;
    public float minFreeFatMass;
    public float minSkeletalMuscleMass;
    public float minPercentageBodyFat;

    /**
     * Max minus min for each value, or the shared value itself when every row has the same one;
     * for example, weights 70, 75 and 72 give min 70 and range 5.
     */
    public float weightRange;
    public float freeFatMassRange;
    public float skeletalMuscleMassRange;
    public float percentageBodyFatRange;

    public HistoryListAdapter(ArrayList<Bodycheck> bodychecks) {
        super(R.layout.view_bodycheck_history_line);
        // Copied into a new list so that inserting the header does not change the caller's list.
        items = new ArrayList<>(bodychecks);

        // the first item should be empty (used as a header)
        items.add(0, new Bodycheck());

        minWeight = Float.MAX_VALUE;
        minFreeFatMass = Float.MAX_VALUE;
        minSkeletalMuscleMass = Float.MAX_VALUE;
        minPercentageBodyFat = Float.MAX_VALUE;

        float maxWeight = Float.MIN_VALUE;
        float maxFreeFatMass = Float.MIN_VALUE;
        float maxSkeletalMuscleMass = Float.MIN_VALUE;
        float maxPercentageBodyFat = Float.MIN_VALUE;
        // from 1 because the first item is the empty header item
        for (int i = 1; i < items.size(); i++) {
            Bodycheck bodycheck = items.get(i);

            if (bodycheck.weight < minWeight) {
                minWeight = bodycheck.weight;
            }
            if (bodycheck.weight > maxWeight) {
                maxWeight = bodycheck.weight;
            }

            if (bodycheck.free_fat_mass < minFreeFatMass) {
                minFreeFatMass = bodycheck.free_fat_mass;
            }
            if (bodycheck.free_fat_mass > maxFreeFatMass) {
                maxFreeFatMass = bodycheck.free_fat_mass;
            }

            if (bodycheck.skeletal_muscle_mass < minSkeletalMuscleMass) {
                minSkeletalMuscleMass = bodycheck.skeletal_muscle_mass;
            }
            if (bodycheck.skeletal_muscle_mass > maxSkeletalMuscleMass) {
                maxSkeletalMuscleMass = bodycheck.skeletal_muscle_mass;
            }

            if (bodycheck.percentage_body_fat < minPercentageBodyFat) {
                minPercentageBodyFat = bodycheck.percentage_body_fat;
            }
            if (bodycheck.percentage_body_fat > maxPercentageBodyFat) {
                maxPercentageBodyFat = bodycheck.percentage_body_fat;
            }
        }

        // if the min and max value are the same, the range is the value of min/max
        weightRange = maxWeight == minWeight ? maxWeight : maxWeight - minWeight;
        freeFatMassRange = maxFreeFatMass == minFreeFatMass ? maxFreeFatMass : maxFreeFatMass - minFreeFatMass;
        skeletalMuscleMassRange = maxSkeletalMuscleMass == minSkeletalMuscleMass ? maxSkeletalMuscleMass : maxSkeletalMuscleMass - minSkeletalMuscleMass;
        percentageBodyFatRange = maxPercentageBodyFat == minPercentageBodyFat ? maxPercentageBodyFat : maxPercentageBodyFat - minPercentageBodyFat;

        // Only these two minimums are halved on equal values, so with every skeletal muscle mass
        // at 30 the minimum becomes 15 while the range stays 30; weight and free fat mass keep
        // their minimum.
        if (maxSkeletalMuscleMass == minSkeletalMuscleMass) {
            // if max and min values are the same, halve the min value
            minSkeletalMuscleMass = minSkeletalMuscleMass / 2;
        }
        if (maxPercentageBodyFat == minPercentageBodyFat) {
            minPercentageBodyFat = minPercentageBodyFat / 2;
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Any type other than 0, here the 1000 returned for position 0, selects the header layout.
        return viewType == 0 ? R.layout.view_bodycheck_history_line : R.layout.view_bodycheck_history_header;
    }

    /**
     * Returns 1000 only for the first item of the list
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 1000 : 0;
    }

    public static class ViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<Bodycheck> {

        /**
         * Built once per holder from the secondary background color and reused for every even row
         * it binds.
         */
        private ColorDrawable stripeBackground;

        @BindView(R.id.title) TextView title;

        @Keep
        public ViewHolder(final View v) {
            super(v);
            stripeBackground = new ColorDrawable(ContextCompat.getColor(v.getContext(), R.color.secondary_background));
            title = (TextView) v.findViewById(R.id.title);
        }

        @Override
        public void bindDataAt(Bodycheck item, int position) {
            // Position 0 is the empty header item, so its view is left untouched.
            if (position > 0) {
                title.setText(DateUtils.formatDateOnly(item.created));

                // add a stripe background on every second row
                if (position % 2 != 0) {
                    // Both branches set the background because a holder may be bound again at
                    // another position; an odd row such as 3 must clear a stripe left from an
                    // earlier even row such as 2.
                    itemView.setBackground(null);
                } else {
                    itemView.setBackground(stripeBackground);
                }
            }
        }
    }
}
