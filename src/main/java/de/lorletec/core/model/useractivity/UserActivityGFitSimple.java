/*
 * Holds only an activity's workout import, with no other activity fields.
 */
package de.lorletec.core.model.useractivity;

import de.lorletec.api.modelnoproguard.activity.WorkoutImport;

public class UserActivityGFitSimple {

    public WorkoutImport workout_import;

}
