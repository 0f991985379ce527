/*
 * Callback interface for parser events: parser start, machine or exercise-zone mount with plate
 * lists, dismount, gym found from a beacon, each repetition as a Repetition, set end as SetEnded,
 * and errors as an ErrorCode with messages.
 */
package sonymobile.com.hardwareparser;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public interface HardwareParserListener {
    void onDismounted();

    void onError(ErrorCode errorCode, List<String> errors);

    void onNewExerciseZoneMounted(List<String> exercises);

    void onNewGymDiscoveredFromBeacon(String gym);

    void onNewMachineMounted(List<String> exercises, List<Float> mainKgPlates, List<Float> mainLbPlates, List<Float> extraKgPlates, List<Float> extraLbPlates);

    void onNewRepEvent(Repetition repetition);

    void onParserStarted();

    void onSetEnded(SetEnded setEnded);
}
