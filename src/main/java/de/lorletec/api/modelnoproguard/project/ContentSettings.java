/*
 * Gson model of the content switches for training, nutrition and company fitness, each false when
 * its key is missing.
 */
package de.lorletec.api.modelnoproguard.project;

import com.google.gson.annotations.SerializedName;

/**
 * Name: content
 * Type: specific object
 */

public class ContentSettings {

    @SerializedName("training")
    public boolean training;

    @SerializedName("nutrition")
    public boolean nutrition;

    @SerializedName("company_fitness")
    public boolean company_fitness;
}
