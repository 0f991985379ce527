/*
 * Holds course schedules in seven per-day lists, Monday through Sunday, each kept sorted by start
 * time. Callers append through the per-day add methods, which re-sort the target list after every
 * append. They read back through the named getters or by a zero-based day index. The getters
 * return the live internal lists, so changes made through them bypass the sort. clear empties
 * every day list but leaves the public holidays map as it is.
 */
package de.lorletec.core.model.courses;

import de.lorletec.common.utils.Empty;
import de.lorletec.utils.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.TreeMap;

public class CourseSchedules {

    /**
     * Created empty in the constructor and never reassigned, so they are never null and getters
     * always return a list.
     */
    private ArrayList<CourseSchedule> mondaySchedules, tuesdaySchedules, wednesdaySchedules, thursdaySchedules, fridaySchedules, saturdaySchedules, sundaySchedules;
    /**
     * Public and not set by the constructor, so it stays null until some caller assigns it;
     * neither clear nor isEmpty looks at it.
     */
    public TreeMap<Date, ArrayList<CourseSchedule>> holidays;

    public CourseSchedules() {
        mondaySchedules = new ArrayList<CourseSchedule>();
        tuesdaySchedules = new ArrayList<CourseSchedule>();
        wednesdaySchedules = new ArrayList<CourseSchedule>();
        thursdaySchedules = new ArrayList<CourseSchedule>();
        fridaySchedules = new ArrayList<CourseSchedule>();
        saturdaySchedules = new ArrayList<CourseSchedule>();
        sundaySchedules = new ArrayList<CourseSchedule>();
    }

    /**
     * Appends the given schedules and re-sorts the whole Friday list, so new entries interleave
     * with existing ones by start time rather than landing at the end. Input that Empty.isEmpty
     * reports empty is skipped along with the sort. The other day add methods follow the same
     * pattern.
     */
    public void addFridaySchedules(ArrayList<CourseSchedule> fridaySchedules) {
        if (!Empty.isEmpty(fridaySchedules)) {
            this.fridaySchedules.addAll(fridaySchedules);
            sortByTimeAscending(this.fridaySchedules);
        }
    }

    public void addMondaySchedules(ArrayList<CourseSchedule> mondaySchedules) {
        if (!Empty.isEmpty(mondaySchedules)) {
            this.mondaySchedules.addAll(mondaySchedules);
            sortByTimeAscending(this.mondaySchedules);
        }
    }

    public void addSaturdaySchedules(ArrayList<CourseSchedule> saturdaySchedules) {
        if (!Empty.isEmpty(saturdaySchedules)) {
            this.saturdaySchedules.addAll(saturdaySchedules);
            sortByTimeAscending(this.saturdaySchedules);
        }
    }

    public void addSundaySchedules(ArrayList<CourseSchedule> sundaySchedules) {
        if (!Empty.isEmpty(sundaySchedules)) {
            this.sundaySchedules.addAll(sundaySchedules);
            sortByTimeAscending(this.sundaySchedules);
        }
    }

    public void addThursdaySchedules(ArrayList<CourseSchedule> thursdaySchedules) {
        if (!Empty.isEmpty(thursdaySchedules)) {
            this.thursdaySchedules.addAll(thursdaySchedules);
            sortByTimeAscending(this.thursdaySchedules);
        }
    }

    public void addTuesdaySchedules(ArrayList<CourseSchedule> tuesdaySchedules) {
        if (!Empty.isEmpty(tuesdaySchedules)) {
            this.tuesdaySchedules.addAll(tuesdaySchedules);
            sortByTimeAscending(this.tuesdaySchedules);
        }
    }

    public void addWednesdaySchedules(ArrayList<CourseSchedule> wednesdaySchedules) {
        if (!Empty.isEmpty(wednesdaySchedules)) {
            this.wednesdaySchedules.addAll(wednesdaySchedules);
            sortByTimeAscending(this.wednesdaySchedules);
        }
    }

    public void clear() {
        mondaySchedules.clear();
        tuesdaySchedules.clear();
        wednesdaySchedules.clear();
        thursdaySchedules.clear();
        fridaySchedules.clear();
        saturdaySchedules.clear();
        sundaySchedules.clear();
    }

    /**
     * Maps a zero-based day index to its list, 0 being Monday through 6 being Sunday, so
     * getSchedulePerDay(2) returns the Wednesday list. Any other value, such as 7 or -1, falls out
     * of the switch and gets null, so callers must check.
     */
    public ArrayList<CourseSchedule> getSchedulePerDay(int day) {

        switch (day) {
            case 0:
                return getMondaySchedules();
            case 1:
                return getTuesdaySchedules();
            case 2:
                return getWednesdaySchedules();
            case 3:
                return getThursdaySchedules();
            case 4:
                return getFridaySchedules();
            case 5:
                return getSaturdaySchedules();
            case 6:
                return getSundaySchedules();
        }

        return null;
    }

    /**
     * True only when all seven day lists report empty; holidays is not considered.
     */
    public boolean isEmpty() {
        return Empty.isEmpty(mondaySchedules) && Empty.isEmpty(tuesdaySchedules) && Empty.isEmpty(wednesdaySchedules) && Empty.isEmpty(thursdaySchedules) && Empty.isEmpty(fridaySchedules) && Empty.isEmpty(saturdaySchedules) && Empty.isEmpty(sundaySchedules);
    }

    /**
     * Sorts in place by the integer DateUtils.parseTimeDigits gives for each start value.
     * Collections.sort is stable, so schedules with equal parsed start keep their insertion order,
     * and a newly appended batch stays behind earlier entries at the same time.
     */
    private void sortByTimeAscending(ArrayList<CourseSchedule> schedules) {
        Collections.sort(schedules, new Comparator<CourseSchedule>() {
            @Override
            public int compare(CourseSchedule p1, CourseSchedule p2) {
                final int s1 = DateUtils.parseTimeDigits(p1.start);
                final int s2 = DateUtils.parseTimeDigits(p2.start);
                // Only the sign matters: a larger parsed start sorts after a smaller one, and
                // equal values count as a tie.
                if (s1 > s2) {
                    return +1;
                } else if (s1 < s2) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
    }

    /**
     * Returns the internal list itself, so anything added through it is not re-sorted.
     */
    public ArrayList<CourseSchedule> getFridaySchedules() {
        return fridaySchedules;
    }

    public ArrayList<CourseSchedule> getMondaySchedules() {
        return mondaySchedules;
    }

    public ArrayList<CourseSchedule> getSaturdaySchedules() {
        return saturdaySchedules;
    }

    public ArrayList<CourseSchedule> getSundaySchedules() {
        return sundaySchedules;
    }

    public ArrayList<CourseSchedule> getThursdaySchedules() {
        return thursdaySchedules;
    }

    public ArrayList<CourseSchedule> getTuesdaySchedules() {
        return tuesdaySchedules;
    }

    public ArrayList<CourseSchedule> getWednesdaySchedules() {
        return wednesdaySchedules;
    }
}
