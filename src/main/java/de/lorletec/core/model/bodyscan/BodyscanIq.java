/*
 * Carries one scan record: its id, date and raw measurement.
 */
package de.lorletec.core.model.bodyscan;

import java.util.Date;

public class BodyscanIq {
    public String id;

    public Date measurementDate;

    public BodyscanMeasurement measurement;
}
