package com.google.android.gms.fitness.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for play-services-fitness (not served by Maven Central): one reading of a data type
 * over a time interval, a value per field.
 */
public final class DataPoint {
    private final DataType dataType;
    private final long startMillis;
    private final long endMillis;
    private final Map<Field, Value> values = new LinkedHashMap<>();

    DataPoint(DataType dataType, long startMillis, long endMillis) {
        this.dataType = dataType;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        for (Field f : dataType.getFields()) {
            values.put(f, new Value(f.getFormat()));
        }
    }

    public DataType getDataType() {
        return dataType;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    /**
     * @throws IllegalArgumentException for a field the data type does not have
     */
    public Value getValue(Field field) {
        Value v = values.get(field);
        if (v == null) {
            throw new IllegalArgumentException(field + " is not a field of " + dataType);
        }
        return v;
    }
}
