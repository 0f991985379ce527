/*
 * Plain holiday slot data, with place, start and stop strings, date and instructor, parceled
 * through its public fields.
 */
package de.lorletec.core.model.courses;

import de.lorletec.core.model.user.Profile;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class ScheduleHoliday {

    public String location;
    public String start;
    public String stop;
    public Date date;
    public Profile instructor;

}
