/*
 * Immutable description that DataParsed uses for one field. size, flag and multiplier drive
 * decoding, while name and dimen drive the text.
 */
package de.ixreno.model;

/**
 * One field of a Fitness Machine record: present when its flag bit is set, size bytes long (little
 * endian), and worth raw value times multiplier in the given unit.
 */
public class FeatureBit {

    public final String name;
    public final FeatureType type;
    /**
     * The field is a signed (two's complement) value, e.g. resistance level and power.
     */
    public final boolean flag;
    public final Dimen dimen;
    public final int size;
    /**
     * Example: 0.01 turns a raw 1234 into 12.34.
     */
    public final float multiplier;
    /**
     * Marks the main value of a record (the cadence a bike reports live).
     */
    public final boolean primary;

    public FeatureBit(String name, FeatureType type, boolean flag, Dimen dimen, int size, float multiplier) {
        // primary defaults to false.
        this(name, type, flag, dimen, size, multiplier, false);
    }

    public FeatureBit(String name, FeatureType type, boolean flag, Dimen dimen, int size, float multiplier, boolean primary) {
        this.name = name;
        this.type = type;
        this.flag = flag;
        this.dimen = dimen;
        this.size = size;
        this.multiplier = multiplier;
        this.primary = primary;
    }
}
