/*
 * Loads the members tied to a place, choosing present, incoming or gym members by the type in its
 * params. It reports them in an OnGetPoiMembersEvent that carries the page and that type.
 */
package de.lorletec.core.jobs.profile;

import androidx.annotation.Keep;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.event.OnGetPoiMembersEvent;
import de.lorletec.core.model.user.Profile;

import java.util.List;

import javax.inject.Inject;

public class GetPoiMembersJob extends LSJob<List<Profile>> {

    @Inject
    protected transient ProfileService profileService;

    /**
     * The constructor accepts any JobParams, but createEvent and loadData cast it to
     * GetPoiMembersJobParams, so any other params type fails there with a ClassCastException.
     */
    @Keep
    public GetPoiMembersJob(JobParams jobParams) {
        super(jobParams);
    }

    public static GetPoiMembersJobParams newParams(String eventId) {
        return new GetPoiMembersJobParams(eventId);
    }

    @Override
    protected BaseEventIdJobEvent<List<Profile>> createEvent() {
        return new OnGetPoiMembersEvent(page, ((GetPoiMembersJobParams)jobParams).type, eventId);
    }

    @Override
    protected List<Profile> loadData() {
        // type defaults to 0, so params built without setType load present members. A value of 1,
        // or any value other than 0 and 2, loads gym members.
        switch (((GetPoiMembersJobParams)jobParams).type) {
            case 0:
                // present
                return profileService.getPresentPoiMembers(jobParams);
            case 2:
                // incoming
                return profileService.getIncomingPoiMembers(jobParams.kind);
            default:
                return profileService.getGymMembers(jobParams);
        }
    }

    public static class GetPoiMembersJobParams extends JobParams<GetPoiMembersJob> {

        public int type;

        public GetPoiMembersJobParams(String eventId) {
            super(eventId);
        }

        public GetPoiMembersJobParams setType(int type) {
            this.type = type;
            return this;
        }
    }

}
