/*
 * Reports which parts of a profile changed after a server-requested reload. All flags start false,
 * a sender sets those that changed, and shouldSkip tells whether any was set.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseJobEvent;
import de.lorletec.core.jobs.profile.GetProfileJob;

/**
 * Posted sticky when a profile reload requested by the server (a push) found changes; each flag
 * names what changed, so the screens only refresh what they show.
 */
public class ProfileUpdatedOnServerEvent extends BaseJobEvent {

    public boolean approvalChanged;
    public boolean poiChanged;
    public boolean contentSettingsChanged;
    public boolean onlineWorkoutChanged;
    public boolean companyFitnessChanged;
    public boolean fnCompanyFitnessChanged;
    public boolean virtualCoachChanged;
    public boolean ttcChanged;

    public ProfileUpdatedOnServerEvent() {
        super(GetProfileJob.SERVER_PROFILE_UPDATE);
        // Set after super() so it overrides whatever the base constructor chose.
        sticky = true;
    }

    /**
     * True when nothing changed.
     */
    public boolean shouldSkip() {
        // A flag added to the class must also join this check, or an event changing only that part
        // is skipped.
        return !(approvalChanged || poiChanged || contentSettingsChanged || onlineWorkoutChanged
                || companyFitnessChanged || fnCompanyFitnessChanged || virtualCoachChanged || ttcChanged);
    }
}
