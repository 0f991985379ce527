/*
 * Holds one time range as two public long values: start and end.
 */
package de.gartenex.model;

public class ImportPeriod {
    public long startTime;
    public long endTime;

    public ImportPeriod(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
