package com.google.android.gms.fitness.data;

/**
 * Stand-in for play-services-fitness (not served by Maven Central): the value of one field of a
 * data point, in the field's format. Reading a value that was never set throws, as the library
 * does.
 */
public final class Value {
    private final int format;
    private boolean set;
    private float value;

    Value(int format) {
        this.format = format;
    }

    public int getFormat() {
        return format;
    }

    public boolean isSet() {
        return set;
    }

    public int asInt() {
        if (!set || format != Field.FORMAT_INT32) {
            throw new IllegalStateException("Value is not an int that is set");
        }
        return (int) value;
    }

    public float asFloat() {
        if (!set || format != Field.FORMAT_FLOAT) {
            throw new IllegalStateException("Value is not a float that is set");
        }
        return value;
    }

    /**
     * Rounds into an int field (2.5f sets 3), where the library's setFloat throws on a field that
     * is not in float format.
     */
    void set(float v) {
        value = format == Field.FORMAT_INT32 ? Math.round(v) : v;
        set = true;
    }

    @Override
    public String toString() {
        return set ? (format == Field.FORMAT_INT32 ? String.valueOf((int) value) : String.valueOf(value)) : "unset";
    }
}
