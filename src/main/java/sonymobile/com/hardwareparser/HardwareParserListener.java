package sonymobile.com.hardwareparser;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public interface HardwareParserListener {
    void onDismounted();

    void onError(ErrorCode errorCode, List<String> list);

    void onNewExerciseZoneMounted(List<String> list);

    void onNewGymDiscoveredFromBeacon(String gym);

    /**
     * Carries one list of strings and four separate float lists.
     */
    void onNewMachineMounted(List<String> list, List<Float> firstValues, List<Float> secondValues, List<Float> thirdValues, List<Float> fourthValues);

    void onNewRepEvent(Repetition repetition);

    void onParserStarted();

    void onSetEnded(SetEnded setEnded);
}
