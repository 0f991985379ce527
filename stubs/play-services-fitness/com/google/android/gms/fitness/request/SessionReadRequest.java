/*
 * Builder gathers the interval in milliseconds, the data types without duplicates and two flags;
 * build() rejects a start of zero or less or an end before the start.
 */
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for play-services-fitness (not served by Maven Central): which sessions to read (time
 * interval, all apps or only the caller's) and which of their data types.
 */
public final class SessionReadRequest {
    private final long startMillis;
    private final long endMillis;
    private final List<DataType> dataTypes;
    private final boolean allApps;
    private final boolean serverQueries;

    private SessionReadRequest(Builder b) {
        startMillis = b.startMillis;
        endMillis = b.endMillis;
        dataTypes = Collections.unmodifiableList(new ArrayList<>(b.dataTypes));
        allApps = b.allApps;
        serverQueries = b.serverQueries;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public List<DataType> getDataTypes() {
        return dataTypes;
    }

    public boolean includeSessionsFromAllApps() {
        return allApps;
    }

    public boolean isServerQueriesEnabled() {
        return serverQueries;
    }

    public static final class Builder {
        private long startMillis;
        private long endMillis;
        private final List<DataType> dataTypes = new ArrayList<>();
        private boolean allApps;
        private boolean serverQueries;

        public Builder setTimeInterval(long startTime, long endTime, TimeUnit unit) {
            startMillis = unit.toMillis(startTime);
            endMillis = unit.toMillis(endTime);
            return this;
        }

        public Builder read(DataType type) {
            if (!dataTypes.contains(type)) {
                dataTypes.add(type);
            }
            return this;
        }

        public Builder readSessionsFromAllApps() {
            allApps = true;
            return this;
        }

        /**
         * Only stored: LocalFitnessSource.read ignores it, though the real client then also
         * queries the Fit servers.
         */
        public Builder enableServerQueries() {
            serverQueries = true;
            return this;
        }

        /**
         * @throws IllegalStateException without a valid time interval
         */
        public SessionReadRequest build() {
            if (startMillis <= 0 || endMillis < startMillis) {
                throw new IllegalStateException("Invalid time interval: " + startMillis + " - " + endMillis);
            }
            return new SessionReadRequest(this);
        }
    }
}
