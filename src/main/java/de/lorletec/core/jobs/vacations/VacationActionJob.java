/*
 * Job that maps a VacationProfileStatus to one profile API call on a vacation, then publishes an
 * OnVacationActionEvent carrying the job's inputs. The four-argument constructor leaves
 * profileUsername null; that value is only passed on to the event.
 */
package de.lorletec.core.jobs.vacations;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.profile.VacationProfileStatus;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.LSJob;

import javax.inject.Inject;

/**
 * Performs an action on a vacation: accept, invite, decline, kick or leave.
 */
public class VacationActionJob extends LSJob<Void> {

    @Inject
    protected transient ProfileApi profileApi;

    private String vacationId;
    private String profileId;
    private String profileUsername;
    private VacationProfileStatus action;

    public VacationActionJob(String id, String profileId, VacationProfileStatus action, String eventId) {
        this(id, profileId, null, action, eventId);
    }

    public VacationActionJob(String id, String profileId, String profileUsername, VacationProfileStatus action, String eventId) {
        super(eventId);
        this.vacationId = id;
        this.profileId = profileId;
        this.profileUsername = profileUsername;
        this.action = action;
    }

    @Override
    protected Void loadData() {
        // A null action throws a NullPointerException here, because switching on a null enum does.
        switch (action) {
            case accepted:
                profileApi.acceptToVacation(vacationId);
                break;
            case invited:
                // Only invite and kick use profileId; accept, decline and leave act on the
                // vacation alone.
                profileApi.inviteToVacation(vacationId, profileId);
                break;
            case declined:
                profileApi.declineToVacation(vacationId);
                break;
            case kicked:
                profileApi.kickFromVacation(vacationId, profileId);
                break;
            case left:
                profileApi.leaveFromVacation(vacationId);
                break;
            // Any other status makes no API call and returns null, just like the handled cases.
            default:
                break;
        }

        return null;
    }

    @Override
    protected BaseEventIdJobEvent<Void> createEvent() {
        return new OnVacationActionEvent(eventId, profileUsername, profileId, vacationId, action);
    }
}
