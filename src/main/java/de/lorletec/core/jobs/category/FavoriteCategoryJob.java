/*
 * Adds, removes or lists category favorites depending on an integer mode: 0 calls addFavorite, 1
 * calls deleteFavorite, and 2 fetches favorites and turns them into Image entries sized by
 * imageSize. createEvent echoes the id and mode into a FavoriteCategoryEvent. Modes 0 and 1, and
 * any other value, return null.
 */
package de.lorletec.core.jobs.category;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.interfaces.CategoryApi;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJob;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.base.BaseTitleMediaModel;
import de.lorletec.utils.MediaUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FavoriteCategoryJob extends LSJob<List<Image>> {

    /**
     * Besides the image list, the event carries the request's id and mode, so a receiver can match
     * it to the call.
     */
    public static class FavoriteCategoryEvent extends BaseEventIdJobEvent<List<Image>> {
        public int mode;
        public String id;

        public FavoriteCategoryEvent(String eventId) {
            super(eventId);
        }
    }

    @Inject CategoryApi api;
    @Inject Settings settings;

    private final String id;
    private final int mode;
    private final ImageSize imageSize;

    public FavoriteCategoryJob(final String id, int mode, ImageSize imageSize, String eventId) {
        super(eventId);
        this.id = id;
        this.mode = mode;
        this.imageSize = imageSize;
    }

    @Override
    protected BaseEventIdJobEvent<List<Image>> createEvent() {
        FavoriteCategoryEvent event = new FavoriteCategoryEvent(eventId);
        event.id = id;
        event.mode = mode;
        return event;
    }


    @Override
    protected List<Image> loadData() {
        // A mode outside 0 to 2 skips every case and returns null without any request.
        switch (mode) {
            case 0:
                api.addFavorite(id);
                break;
            case 1:
                api.deleteFavorite(id);
                break;
            case 2:
                // get all current favorites
                final GetLivestreamsJob.GetLivestreamsJobParams params = new GetLivestreamsJob.GetLivestreamsJobParams(null);
                final String types = GetLivestreamsJob.buildTypeFilter(settings, params);
                if (Empty.isEmpty(types)) {
                    return null;
                }
                // Only the data list of the response is kept.
                List<BaseTitleMediaModel> fav = api.getFavoriteList("course", "media.thumb,title", null, null, types, true, 1, 10).data;
                // A null or empty list falls through to the final return null, so this case yields
                // the same result as modes 0 and 1.
                if (!Empty.isEmptyList(fav)) {
                    ArrayList<Image> result = new ArrayList<>(fav.size());
                    for (BaseTitleMediaModel favorite : fav) {
                        Image img = new Image();
                        img.source = favorite;
                        img.description = favorite.title;
                        // Example: a favorite titled "Yoga" becomes an Image whose source is that
                        // model, whose description is "Yoga" and whose url comes from
                        // getThumbOrOtherMedia's media at imageSize.
                        img.url = MediaUtils.getMediaImageUrlForSize(favorite.getThumbOrOtherMedia(), imageSize);
                        result.add(img);
                    }
                    return result;
                }
                break;
        }
        return null;
    }

}
