/*
 * Event with no result value that carries the vacation id, profile id, profile username and
 * action, so subscribers can tell which vacation change it reports.
 */
package de.lorletec.core.jobs.vacations;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.profile.VacationProfileStatus;

public class OnVacationActionEvent extends BaseEventIdJobEvent<Void> {

    /**
     * The arguments come in this order: event id, username, profile id, vacation id, action.
     */
    public OnVacationActionEvent(String id, String profileUsername, String profileId, String vacationId, VacationProfileStatus action) {
        super(id);
        this.action = action;
        this.profileUsername = profileUsername;
        this.profileId = profileId;
        this.vacationId = vacationId;
    }

    public VacationProfileStatus action;
    public String vacationId;
    public String profileUsername;
    public String profileId;
}
