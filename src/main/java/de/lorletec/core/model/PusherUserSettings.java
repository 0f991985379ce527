/*
 * Holds a user's gender and training heart rate as public fields.
 */
package de.lorletec.core.model;

import de.lorletec.api.modelnoproguard.profile.Gender;

public class PusherUserSettings {

    public Gender gender;
    public int training_heart_rate;
}
