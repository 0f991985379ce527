/*
 * Defines the four age ranges the community filter can choose from, each with an inclusive lower
 * and upper age, and shows each range as text in the filter. getValue returns the lower bound.
 * Each range starts at a different age, so that value still tells the ranges apart.
 */
package de.lorletec.ui.community;

import android.content.Context;

import de.lorletec.api.model.TitleValue;

/**
 * The age ranges the community filter offers; GetProfilesFilteredJob sends one as
 * "$gte:min+$lte:max".
 */
public enum AgeInterval implements TitleValue {
    interval1(18, 25),
    interval2(26, 35),
    interval3(36, 50),
    interval4(51, 99);

    private final int min;
    private final int max;

    AgeInterval(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    /**
     * The range as shown in the filter's spinner, e.g. "18 - 25".
     */
    @Override
    public String getTitle(Context c) {
        return min + " - " + max;
    }

    /**
     * For example, interval2 returns 26. Because the ranges do not overlap, the value maps back to
     * exactly one range.
     */
    @Override
    public int getValue() {
        return min;
    }
}
