/*
 * Holds a gyroscope information response whose Content lists the supported sample rates and ranges
 * as integer arrays; the fields of both levels are final once constructed.
 */
package de.lorletec.elnoro.model;

import com.google.gson.annotations.SerializedName;

public class GyroInfo {

    @SerializedName("Content")
    public final Content content;

    public GyroInfo(Content content) {
        this.content = content;
    }

    public static class Content {

        @SerializedName("SampleRates")
        public final int[] sampleRates;

        @SerializedName("Ranges")
        public final int[] ranges;

        public Content(int[] sampleRates, int[] ranges) {
            this.sampleRates = sampleRates;
            this.ranges = ranges;
        }
    }
}
