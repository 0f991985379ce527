package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.profile.BodyMeasurement;

import java.util.List;

/**
 * List result of body measurements; action (0 list load, 1 create, 2 update, 3 delete) and
 * measurementType are set by the sender after construction.
 */
public class BodyMeasurementsEvent extends BaseEventIdJobEvent<List<BodyMeasurement>> {
    public int action;
    public String measurementType;

    public BodyMeasurementsEvent(int statusCode, String eventId) {
        super(statusCode, eventId);
    }
}
