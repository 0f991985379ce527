/*
 * Event with a ProfileAdvancedInfo payload that also keeps the ProfileAdvancedInfoParams it was
 * built with. Its constructor takes the event id first, before the params.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.jobs.profile.GetProfileAdvancedInfoJob;

public class OnGetProfileAdvancedInfoEvent extends BaseEventIdJobEvent<GetProfileAdvancedInfoJob.ProfileAdvancedInfo> {
    public GetProfileAdvancedInfoJob.ProfileAdvancedInfoParams advancedInfoParams;
    public OnGetProfileAdvancedInfoEvent(String eventId, GetProfileAdvancedInfoJob.ProfileAdvancedInfoParams params) {
        super(eventId);
        this.advancedInfoParams = params;
    }
}
