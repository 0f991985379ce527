/*
 * Carries one activity's values in public mutable fields. The constructor sets only the external
 * id, type code and start date. Every other field keeps its Java default (null, 0, 0.0 or false)
 * until a caller assigns it, and the boxed altitude can stay null.
 */
package de.gartenex.model;

import de.lorletec.api.modelnoproguard.activity.ShowTargetObject;

import java.util.Date;

public class ImportedActivity {
    public String externalId;
    public int activityType;

    public Date startDate;
    public String title;
    public CharSequence notes;
    public CharSequence description;
    public float calories;
    public float distanceMeters;
    public int durationSeconds;
    public float elevationGain;
    public float elevationLoss;
    public float averageSpeed;
    public float steps;
    public Float altitude;
    public int heartRate;
    public boolean indoor;
    public boolean hasGps;
    public ShowTargetObject showTarget;

    public ImportedActivity(String externalId, int activityType, Date startDate) {
        this.externalId = externalId;
        this.activityType = activityType;
        this.startDate = startDate;
    }
}
