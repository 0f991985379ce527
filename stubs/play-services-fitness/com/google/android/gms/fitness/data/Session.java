package com.google.android.gms.fitness.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for play-services-fitness (not served by Maven Central): a recorded workout with the
 * app that recorded it, its activity ("running", "biking", ...) and its time interval. The data
 * sets recorded during it are kept with it.
 */
public final class Session {
    private final String name;
    private final String identifier;
    private final String activity;
    private final String appPackageName;
    private final long startMillis;
    private final long endMillis;
    private final Map<DataType, DataSet> dataSets = new LinkedHashMap<>();

    /**
     * No check of the interval here, where the library's Session.Builder.build() throws
     * IllegalStateException for an unset start time or an end that is not after the start.
     */
    public Session(String name, String identifier, String activity, String appPackageName, long startMillis, long endMillis) {
        this.name = name;
        this.identifier = identifier;
        this.activity = activity;
        this.appPackageName = appPackageName;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    public String getName() {
        return name;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getActivity() {
        return activity;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    /**
     * Records a reading of the field over the whole session (int fields are rounded).
     */
    public void addValue(DataType type, Field field, float value) {
        DataSet set = dataSets.get(type);
        if (set == null) {
            set = new DataSet(type);
            dataSets.put(type, set);
        }
        set.add(startMillis, endMillis, field, value);
    }

    /**
     * The recorded data set of the type, or null.
     */
    public DataSet getDataSet(DataType type) {
        return dataSets.get(type);
    }

    @Override
    public String toString() {
        return "Session{" + identifier + ", " + activity + ", " + appPackageName + "}";
    }
}
