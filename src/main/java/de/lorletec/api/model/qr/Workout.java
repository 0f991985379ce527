/*
 * Holds an id, a target and three type-string constants.
 */
package de.lorletec.api.model.qr;

public class Workout {
    public static final String TYPE_WORKOUT = "online-workout";
    public static final String TYPE_WORKOUT_NEW = "ea-online-workout";
    public static final String TYPE_EXERCISE = "ea-exercise-library";
    public String id;
    public String target;

    /**
     * Accepts only an id that is both non-null and non-empty.
     */
    public boolean isValid() {
        return id != null && !id.isEmpty();
    }
}
