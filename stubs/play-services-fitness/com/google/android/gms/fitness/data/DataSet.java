package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for play-services-fitness (not served by Maven Central): the data points of one data
 * type.
 */
public final class DataSet {
    private final DataType dataType;
    private final List<DataPoint> points = new ArrayList<>();

    DataSet(DataType dataType) {
        this.dataType = dataType;
    }

    public DataType getDataType() {
        return dataType;
    }

    public List<DataPoint> getDataPoints() {
        return Collections.unmodifiableList(points);
    }

    /**
     * Adds a point covering the interval with the given field set.
     */
    DataPoint add(long startMillis, long endMillis, Field field, float value) {
        DataPoint p = new DataPoint(dataType, startMillis, endMillis);
        p.getValue(field).set(value);
        points.add(p);
        return p;
    }
}
