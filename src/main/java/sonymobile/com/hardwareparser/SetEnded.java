/*
 * Immutable value passed to HardwareParserListener.onSetEnded when a set ends: a count plus two
 * distances, each with a start and an end time. It has the same fields and getters as Repetition
 * but no shared supertype, so the two layouts are kept separately.
 */
package sonymobile.com.hardwareparser;

import androidx.annotation.Keep;

@Keep
public final class SetEnded {

    /**
     * No range checks are made, so negative or out-of-order times are stored exactly as given.
     */
    private final int firstDistance;
    private final int firstDistanceEndTime;
    private final int firstDistanceStartTime;
    private final int repetitionCount;
    private final int secondDistance;
    private final int secondDistanceEndTime;
    private final int secondDistanceStartTime;

    /**
     * Argument order differs from field order: count, both distances, then first start, first end,
     * second start, second end. Swapping two int arguments still compiles, so callers must follow
     * this order exactly.
     */
    public SetEnded(int repetitionCount, int firstDistance, int secondDistance, int firstDistanceStartTime,
                    int firstDistanceEndTime, int secondDistanceStartTime, int secondDistanceEndTime) {
        this.repetitionCount = repetitionCount;
        this.firstDistance = firstDistance;
        this.secondDistance = secondDistance;
        this.firstDistanceStartTime = firstDistanceStartTime;
        this.firstDistanceEndTime = firstDistanceEndTime;
        this.secondDistanceStartTime = secondDistanceStartTime;
        this.secondDistanceEndTime = secondDistanceEndTime;
    }

    public final int getFirstDistance() {
        return this.firstDistance;
    }

    public final int getFirstDistanceEndTime() {
        return this.firstDistanceEndTime;
    }

    public final int getFirstDistanceStartTime() {
        return this.firstDistanceStartTime;
    }

    public final int getRepetitionCount() {
        return this.repetitionCount;
    }

    public final int getSecondDistance() {
        return this.secondDistance;
    }

    public final int getSecondDistanceEndTime() {
        return this.secondDistanceEndTime;
    }

    public final int getSecondDistanceStartTime() {
        return this.secondDistanceStartTime;
    }
}
