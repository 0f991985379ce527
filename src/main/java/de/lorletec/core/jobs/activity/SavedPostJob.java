/*
 * Saves a post, unsaves it, or loads one page of saved posts, picked by mode, and reports through
 * an OnSavePostEvent that carries mode, page and id. For a listing it turns the UserActivity list
 * from ActivityService into StreamItems. The conversion uses the injected PrettyTime, the given
 * ImageSizes and a ResourcesCache, and then each item's category is filled. page and limit go to
 * the base job and are read back in loadData for the request.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.images.ImageSizes;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.ResourcesCache;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.model.StreamItem;

import java.util.ArrayList;

import javax.inject.Inject;

import org.ocpsoft.prettytime.PrettyTime;

public class SavedPostJob extends LSJob<ArrayList<StreamItem>> {

    /**
     * Carrying mode and id lets a listener tell a save, an unsave and a listing result apart and
     * see which id each concerns.
     */
    public static class OnSavePostEvent extends BaseEventIdJobEvent<ArrayList<StreamItem>> {
        public int mode;
        public String id;

        public OnSavePostEvent(int mode, int page, String id, String eventId) {
            super(page, eventId);
            this.mode = mode;
            this.id = id;
        }
    }

    @Inject
    PrettyTime prettyTime;

    @Inject
    ActivityService api;

    private final String id;
    private final int mode;
    private final ImageSizes imageSizes;

    public SavedPostJob(String id, int mode, ImageSizes imageSizes, int page, int limit, String eventId) {
        super(page, limit, eventId);
        this.id = id;
        this.mode = mode;
        this.imageSizes = imageSizes;
    }

    @Override
    protected ArrayList<StreamItem> loadData() {
        // Stays null for modes 1 and 2, for any unknown mode, and in mode 3 when Empty.isEmpty
        // reports the fetched list as empty.
        ArrayList<StreamItem> posts = null;
        switch (mode) {
            case 1:
                api.save(id);
                break;
            case 2:
                api.unSave(id);
                break;
            case 3:
                ArrayList<UserActivity> saved = api.getSaved(id, page, limit);
                if (!Empty.isEmpty(saved)) {
                    posts = new ArrayList<>(saved.size());
                    // One cache is shared by the conversion and the category pass below, so both
                    // read resources through the same instance.
                    ResourcesCache resourcesCache = new ResourcesCache(getApplicationContext());
                    posts.addAll(StreamItem.fromList(saved, prettyTime, false, imageSizes.original, imageSizes.quality, resourcesCache));

                    // Categories are filled only after every item has been converted, reusing the
                    // same cache.
                    for (StreamItem item : posts) {
                        item.fillCategory(resourcesCache);
                    }
                }
                break;
        }

        return posts;
    }

    @Override
    protected BaseEventIdJobEvent<ArrayList<StreamItem>> createEvent() {
        return new OnSavePostEvent(mode, page, id, eventId);
    }
}
