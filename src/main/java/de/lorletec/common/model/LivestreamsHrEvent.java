/*
 * Wraps an id with an HrEventData; the two-argument constructor stores i as that data's curr,
 * while the no-arg constructor leaves both fields null.
 */
package de.lorletec.common.model;

public class LivestreamsHrEvent {

    public String id;

    public HrEventData hr;

    public LivestreamsHrEvent() {

    }

    public LivestreamsHrEvent(String targetId, float i) {
        id = targetId;
        hr = new HrEventData(i);
    }
}
