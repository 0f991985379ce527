/*
 * Receives beacon status codes and repetition counts from the beacon manager.
 */
package de.lorletec.elnoro;

public interface GymWorkoutCallbacks {
    void onStatusChanged(int code);
    void onRepetition(int repetition);
}
