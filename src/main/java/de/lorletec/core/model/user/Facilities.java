/*
 * Describes one facility by type string, title and active flag, with one check per known type
 * string. Each check calls equals on the constant, so a null facility_type gives false instead of
 * throwing. The checks compare exact, case-sensitive strings and ignore is_active.
 */
package de.lorletec.core.model.user;

public class Facilities {
    public static final String TYPE_LES_MILLS_BASE       = "les_mills_base";
    public static final String TYPE_LES_MILLS_FULL       = "les_mills_full";
    public static final String TYPE_LES_MILLS_GF         = "les_mills_gf";
    public static final String TYPE_LES_MILLS_CYCLE      = "les_mills_cycle";
    public static final String TYPE_ONLINE_WORKOUT       = "online_workout";
    public static final String TYPE_FN_LIVESTREAM        = "fn_livestream";
    public static final String TYPE_GYM_LIVESTREAM       = "gym_livestream";
    public static final String TYPE_SCALE                = "scale";
    public static final String TYPE_COMPANY_FITNESS      = "company_fitness";
    public static final String TYPE_FN_COMPANY_FITNESS   = "fn_company_fitness";
    /**
     * Private, unlike the other type strings, so outside code tests for it only through
     * isVirtualCoach.
     */
    private static final String TYPE_VIRTUAL_COACH       = "virtual_coach";

    /**
     * Matched against the TYPE_ constants; an unknown value makes every check return false.
     */
    public String facility_type;

    public String title;

    public boolean is_active;

    public boolean isLesMillsBase() {
        return TYPE_LES_MILLS_BASE.equals(facility_type);
    }

    public boolean isLesMillsFull() {
        return TYPE_LES_MILLS_FULL.equals(facility_type);
    }

    public boolean isLesMillsGf() {
        return TYPE_LES_MILLS_GF.equals(facility_type);
    }

    public boolean isLesMillsCycle() { return TYPE_LES_MILLS_CYCLE.equals(facility_type); }

    public boolean isScale() { return TYPE_SCALE.equals(facility_type); }

    public boolean isCompanyFitness() { return TYPE_COMPANY_FITNESS.equals(facility_type); }

    public boolean isFnCompanyFitness() { return TYPE_FN_COMPANY_FITNESS.equals(facility_type); }

    /**
     * The FN and gym livestream types are separate strings, so a facility answers true to at most
     * one of these two checks.
     */
    public boolean isFnLivestreams() {
        return TYPE_FN_LIVESTREAM.equals(facility_type);
    }

    public boolean isGymLivestreams() { return TYPE_GYM_LIVESTREAM.equals(facility_type); }

    public boolean isOnlineWorkout() {
        return TYPE_ONLINE_WORKOUT.equals(facility_type);
    }

    public boolean isVirtualCoach() {
        return TYPE_VIRTUAL_COACH.equals(facility_type);
    }

}
