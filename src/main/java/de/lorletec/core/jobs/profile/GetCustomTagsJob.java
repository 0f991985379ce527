/*
 * Keeps the local custom-tag table in line with the server. loadData first publishes the tags
 * already in the database. When a day has passed since the last load, it calls syncCustomTags,
 * which fetches the server list and writes only the difference back. The job then suppresses its
 * own result, so callers only see the cached list sent early.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.DB;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.store.Prefs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class GetCustomTagsJob extends LSJob<List<CustomTag>> {

    @Inject
    ProfileService api;

    /**
     * Returns the fetched list when the database was written. When the server list matched the
     * cache it returns null and also empties the caller's cachedCustomTags.
     */
    public static List<CustomTag> syncCustomTags(Prefs prefs, ProfileService api, List<CustomTag> cachedCustomTags) {
        prefs.setLastLoadedTime("CUSTOM_TAGS");
        List<CustomTag> customTags = api.getCustomTags();
        CustomTag.normalize(customTags);
        if (Empty.isEmpty(customTags)) {
            if (!Empty.isEmpty(cachedCustomTags)) DB.deleteCustomTags();
        } else if (Empty.isEmpty(cachedCustomTags)) DB.saveCustomTags(customTags);
        else {
            // A server tag equal to a cached one drops out of both sets. A cached tag with the
            // same non-null id but unequal content puts the server copy into modified and drops
            // both. Example: cache {1:a, 2:b} and server {1:a, 2:c, 3:d} give added {3:d}, removed
            // {} and modified {2:c}.
            HashSet<CustomTag> modified = new HashSet<>();
            HashSet<CustomTag> added = new HashSet<>(customTags);
            HashSet<CustomTag> removed = new HashSet<>(cachedCustomTags);
            Iterator<CustomTag> ai = added.iterator();
            while (ai.hasNext()) {
                Iterator<CustomTag> ri = removed.iterator();
                CustomTag a = ai.next();
                while (ri.hasNext()) {
                    CustomTag r = ri.next();
                    if (a.equals(r)) {
                        ri.remove();
                        ai.remove();
                    } else {
                        if (r.id != null && r.id.equals(a.id)) {
                            modified.add(a);
                            ri.remove();
                            ai.remove();
                        }
                    }
                }
            }
            if (removed.size() == 0 && modified.size() == 0 && added.size() == 0) {
                cachedCustomTags.clear();
                return null;
            }
            DB.syncCustomTags(added, removed, modified);
        }

        return customTags;
    }

    public GetCustomTagsJob(String eventId) {
        super(eventId);
    }

    @Override
    protected List<CustomTag> loadData() {
        ArrayList<CustomTag> cachedCustomTags = DB.queryCustomTags();
        // Cached tags go out before any network call, so the caller has data even if the sync is
        // slow or throws.
        if (!Empty.isEmpty(cachedCustomTags)) publishEvent(createSuccessEvent(cachedCustomTags));
        // reload from the server at most once a day
        if (prefs.isLastLoadedTimePassed("CUSTOM_TAGS", 86400000L)) {
            List<CustomTag> customTags = syncCustomTags(prefs, api, cachedCustomTags);
            if (Empty.isEmpty(cachedCustomTags) && Empty.isEmpty(customTags)) publishResult = false;
        }
        publishResult = false;
        return null;
    }

    @Override
    protected BaseEventIdJobEvent<List<CustomTag>> createEvent() {
        return new GetCustomTagsEvent(eventId);
    }

    public static class GetCustomTagsEvent extends BaseEventIdJobEvent<List<CustomTag>> {

        public GetCustomTagsEvent(String eventId) {
            super(eventId);
        }
    }
}
