/*
 * Turns a user's profile into a maximum heart rate and age, then classifies live heart-rate
 * readings into zones and adds up calories between readings. accumulateCalories must be called for
 * each reading as it arrives, because the clock gap since the previous call sets how much is
 * added. Calories are never reset; a new class needs a new instance.
 */
package de.lorletec.ui.playlists;

import android.os.SystemClock;

import de.lorletec.api.modelnoproguard.profile.Gender;
import de.lorletec.core.db.model.UserProfile;

import java.util.Calendar;

/**
 * Heart rate zones and burned calories of one user during a playlist class. The maximum heart rate
 * is 220 minus the age; calories follow the heart-rate based estimate (Keytel) with a default body
 * weight, since the profile keeps none.
 */
public class HrCalculator {

    /**
     * Zone numbers as the heart rate views colour them.
     */
    public static final int ZONE_GREEN = 0, ZONE_RED = 1, ZONE_YELLOW = 2, ZONE_BLUE = 3, ZONE_NONE = -1;

    /**
     * Used when the profile has no birthdate or gives an age outside 1 to 119.
     */
    private static final int DEFAULT_AGE = 30;
    /**
     * Body weights that stand in for the profile's missing weight in the calorie estimate.
     */
    private static final float WEIGHT_MALE = 80f, WEIGHT_FEMALE = 65f;
    /**
     * Gaps longer than this (for example while the class was paused) count as no exercise.
     */
    private static final long MAX_GAP_MS = 10_000L;

    /**
     * Anything other than Gender.female, including a null profile, uses the male formula.
     */
    private final boolean female;
    private final int age;
    private final float maxHr;
    private float calories;
    private long lastReading;

    public HrCalculator(UserProfile profile) {
        female = profile != null && profile.gender == Gender.female;
        age = ageOf(profile);
        // For example, age 30 gives a maximum of 190 bpm.
        maxHr = 220f - age;
    }

    private static int ageOf(UserProfile profile) {
        if (profile == null || profile.birthdate == null) {
            return DEFAULT_AGE;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(profile.birthdate);
        Calendar now = Calendar.getInstance();
        int years = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // Counts one year less when this year's day of year has not yet reached the birth day of
        // year.
        if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) {
            years--;
        }
        // Zero, negative or implausibly high ages fall back to DEFAULT_AGE.
        return years > 0 && years < 120 ? years : DEFAULT_AGE;
    }

    /**
     * Adds the calories burned since the previous reading at this heart rate.
     *
     * @return the calories (kcal) burned so far
     */
    public float accumulateCalories(float bpm) {
        long now = SystemClock.elapsedRealtime();
        // The first call only stores the time, since lastReading starts at 0. A zero or negative
        // bpm adds nothing but still moves the clock forward.
        if (lastReading > 0 && bpm > 0) {
            long gap = now - lastReading;
            // A longer gap adds nothing, and counting starts again from this reading. For example,
            // a male aged 30 at 150 bpm burns about 14.7 kcal per minute, so a 5000 ms gap adds
            // about 1.22 kcal.
            if (gap > 0 && gap <= MAX_GAP_MS) {
                calories += caloriesPerMinute(bpm) * gap / 60000f;
            }
        }
        // Updated on every call, so a skipped gap is not counted later.
        lastReading = now;
        return calories;
    }

    private float caloriesPerMinute(float bpm) {
        float kcal;
        if (female) {
            // The division by 4.184 turns the formula's kJ per minute into kcal per minute.
            kcal = (-20.4022f + 0.4472f * bpm - 0.1263f * WEIGHT_FEMALE + 0.074f * age) / 4.184f;
        } else {
            kcal = (-55.0969f + 0.6309f * bpm + 0.1988f * WEIGHT_MALE + 0.2017f * age) / 4.184f;
        }
        // Low heart rates can give a negative rate; for example, a male aged 30 at 50 bpm gives
        // about -0.38, and the result is clamped to 0 so the total never falls.
        return Math.max(0f, kcal);
    }

    /**
     * The zone of the heart rate: below 50% of the maximum none, then blue, green, yellow and above
     * 80% red.
     */
    public int heartRateZone(float bpm) {
        // With maxHr 190 at age 30, 100 bpm gives 0.53 and falls in the blue zone, and 120 bpm
        // gives 0.63 and falls in green.
        float p = bpm / maxHr;
        if (p < 0.5f) return ZONE_NONE;
        if (p < 0.6f) return ZONE_BLUE;
        if (p < 0.7f) return ZONE_GREEN;
        if (p < 0.8f) return ZONE_YELLOW;
        return ZONE_RED;
    }

    public float getCalories() {
        return calories;
    }
}
