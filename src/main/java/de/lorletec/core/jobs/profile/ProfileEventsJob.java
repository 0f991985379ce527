/*
 * Runs one of several profile event operations against ProfileService, picked by the integer
 * action in ProfileEventsJobParams: 0 and 1 list events, 2 creates, 3 patches and 4 deletes.
 * Callers build params with newParams, set the action plus kind, body or event, then call
 * createJob; createPatchJob does this for an edit by diffing two events. The action is copied into
 * ProfileEventsEvent so receivers can tell which operation it answers. Only the listing actions
 * return data.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.event.ProfileEventsEvent;
import de.lorletec.core.model.PatchModel;
import de.lorletec.core.model.user.ProfileEvent;
import de.lorletec.utils.ApiUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class ProfileEventsJob extends LSJob<List<ProfileEvent>> {

    @Inject
    ProfileService api;

    @Inject
    NewsService newsService;

    public static class ProfileEventsJobParams extends JobParams {

        /**
         * Defaults to 0, so params built without setAction run the listing call.
         */
        public int action = 0;

        /**
         * Read only by action 2, which sends it to createProfileEvent.
         */
        public ProfileEvent profileEvent;


        public ProfileEventsJobParams(String eventId) {
            super(eventId);
        }

        @Override
        public ProfileEventsJob createJob() {
            return new ProfileEventsJob(this);
        }

        public ProfileEventsJobParams setProfileEvent(ProfileEvent profileEvent) {
            this.profileEvent = profileEvent;
            return this;
        }

        public ProfileEventsJobParams setAction(int action) {
            this.action = action;
            return this;
        }
    }


    /**
     * Builds a patch job from the fields that differ between the two events,
     * or returns null if nothing changed.
     */
    public static ProfileEventsJob createPatchJob(ProfileEvent oldEvent, ProfileEvent newEvent, String eventId) {
        // Both events are dereferenced, so neither may be null. Name and body_str are checked with
        // Compare.equalsOrBothEmpty, dates and media with objectsEqual, and each differing field
        // adds one operation with the new value. Example: old name "A", new name "B", all else
        // equal gives a one-entry list holding change("name", "B").
        List<PatchModel> patchList = new ArrayList<>();

        if (!Compare.equalsOrBothEmpty(oldEvent.name, newEvent.name)) {
            patchList.add(PatchModel.change("name", newEvent.name));
        }

        if (!Compare.equalsOrBothEmpty(oldEvent.body_str, newEvent.body_str)) {
            patchList.add(PatchModel.change("body_str", newEvent.body_str));
        }

        if(!Compare.objectsEqual(oldEvent.event_start, newEvent.event_start)) {
            patchList.add(PatchModel.change("event_start", newEvent.event_start));
        }

        if(!Compare.objectsEqual(oldEvent.event_end, newEvent.event_end)) {
            patchList.add(PatchModel.change("event_end", newEvent.event_end));
        }

        if (!Compare.objectsEqual(oldEvent.media, newEvent.media)) {
            // Media that was set before and is null now becomes a remove operation rather than a
            // change to null.
            if (newEvent.media == null) {
                patchList.add(PatchModel.remove("media"));
            } else {
                patchList.add(PatchModel.change("media", newEvent.media));
            }
        }

        // With no differences there is no job, and the same holds when serialization gives no
        // body, so callers must handle a null return.
        if (patchList.isEmpty()) return null;

        RequestBody body = ApiUtils.defaultGsonToBody(patchList, false);
        if (body == null) {
            return null;
        }

        // action 3: patch
        return (ProfileEventsJob) ProfileEventsJob.newParams(eventId)
            .setAction(3)
            .setKind(newEvent.id)
            .setBody(body).createJob();
    }


    public ProfileEventsJob(ProfileEventsJobParams jobParams) {
        super(jobParams);
    }

    public static ProfileEventsJobParams newParams(String eventId) {
        return new ProfileEventsJobParams(eventId);
    }

    @Override
    protected BaseEventIdJobEvent<List<ProfileEvent>> createEvent() {
        ProfileEventsEvent ev = new ProfileEventsEvent(page, eventId);
        ev.action = ((ProfileEventsJobParams) jobParams).action;
        return ev;
    }

    @Override
    protected List<ProfileEvent> loadData() {
        ProfileEventsJobParams p = (ProfileEventsJobParams) jobParams;
        switch (p.action) {
            case 0: // get all
                // An empty kind falls back to "me"; page and limit come from the params.
                return api.getProfileEvents(Empty.isEmpty(jobParams.kind) ? "me" : jobParams.kind, jobParams.page, jobParams.limit);
            case 1: // get one
                return api.getProfileEvents(Empty.isEmpty(jobParams.kind) ? "me" : jobParams.kind, jobParams.page, jobParams.limit);
            case 2: // create
                api.createProfileEvent("me", ((ProfileEventsJobParams) jobParams).profileEvent);
                break;
            case 3: // patch
                // kind is the event id and body is the patch list built by createPatchJob; the
                // profile path is always "me" here.
                api.updateProfileEvent("me", jobParams.kind, jobParams.body);
                break;
            case 4: // delete
                api.deleteProfileEvent("me", jobParams.kind);
                break;
        }

        // Reached by actions 2 to 4 after their call, and by any other action value without any
        // call.
        return null;
    }


}
