/*
 * Loads the friend list from ProfileApi, optionally filtered by a query string, and unwraps the
 * response's data list, which is delivered in an OnQueryFollowersEvent under the constructor's
 * eventId.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.event.OnQueryFollowersEvent;
import de.lorletec.core.model.user.Profile;

import java.util.List;

import javax.inject.Inject;

public class QueryFollowersAndFollowingJob extends LSJob<List<Profile>> {

    @Inject
    ProfileApi profileService;

    private final String query;

    public QueryFollowersAndFollowingJob(String query, String eventId) {
        super(eventId);
        this.query = query;

    }

    @Override
    protected List<Profile> loadData() {
        // An empty query sends null for both filter and include; a non-empty one also narrows
        // include to the three name fields.
        if (Empty.isEmpty(query)) {
            return profileService.queryFriends(null, null).data;
        }
        String include = "username,first_name,last_name";
        return profileService.queryFriends(query, include).data;
    }

    @Override
    protected BaseEventIdJobEvent<List<Profile>> createEvent() {
        return new OnQueryFollowersEvent(eventId);
    }
}
