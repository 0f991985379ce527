/*
 * Fetches membership data for the profile whose id is in Settings and merges it into the stored
 * user profile. loadData requests the profile with only membership fields, then passes the
 * returned references to updateMembership. The profile is saved only when that call returns true;
 * otherwise no result is published.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.user.Profile;

import javax.inject.Inject;

public class GetMembershipJob extends LSJob<Void> {

    @Inject
    protected ProfileService api;

    @Inject
    protected Settings settings;

    public GetMembershipJob(String eventId) {
        super(eventId);
    }

    @Override
    protected Void loadData() {
        // The second argument is a comma-joined list of dotted membership field paths and the
        // third a comma-joined list of two paths; neither contains spaces.
        Profile p = api.getProfile(
                settings.profileId,
                "membership.start_date," +
                        "membership.expiration_date," +
                        "membership.nextpayment_date," +
                        "membership.membership_case," +
                        "membership.membership_plan.title," +
                        "membership.membership_plan.desc," +
                        "membership.membership_plan.desc_crop," +
                        "membership.membership_plan.cases.validity_type," +
                        "membership.membership_plan.cases.validity_period," +
                        "membership.membership_plan.cases.cost",
                "membership,membership.membership_plan",
                null,
                Boolean.TRUE);

        // On false, updateUserProfile is skipped and the event is suppressed; only a true return
        // leads to the profile being saved.
        if (!settings.getUserProfile2().updateMembership(p.references)) {
            publishResult = false;
        } else {
            settings.updateUserProfile();
        }

        return null;
    }

    @Override
    protected GetMembershipJobEvent createEvent() {
        return new GetMembershipJobEvent(eventId);
    }


    public static class GetMembershipJobEvent extends BaseEventIdJobEvent<Void> {

        public GetMembershipJobEvent(String eventId) {
            super(eventId);
        }

    }
}
