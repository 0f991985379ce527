/*
 * Loads the whole comment tree below a set of activity ids, turns it into StreamItems grouped by
 * parent id, and publishes the map only after their images have loaded. loadData fetches the tree
 * one level per request, converts and groups the results, starts image loading, and returns null.
 * The Glide callback later calls publishCommentsResult, which sends the stored result field as a
 * success event. GetStreamJob starts this job with the same event id as the stream.
 */
package de.lorletec.core.jobs.profile.stream;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.images.ImageSizes;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.ResourcesCache;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.model.StreamItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import org.ocpsoft.prettytime.PrettyTime;

public class GetStreamCommentsJob extends LSJob<HashMap<String, ArrayList<StreamItem>>> {

    @Inject PrettyTime prettyTime;
    @Inject ProfileService profileService;

    private HashMap<String, ArrayList<StreamItem>> result;
    /**
     * Holds the ids whose comments are fetched next; each pass of the loop replaces it with the
     * ids of the next level.
     */
    private ArrayList<String> ids;
    private ImageSize commentImageSize;
    private int streamAvatarSize;

    public GetStreamCommentsJob(ArrayList<String> ids, ImageSize commentImageSize, int streamAvatarSize, String eventId) {
        super(eventId);
        this.ids = ids;
        this.commentImageSize = commentImageSize;
        this.streamAvatarSize = streamAvatarSize;
    }

    /**
     * Sets publishResult back to true before sending, because loadData cleared it so that its null
     * return value is not published.
     */
    private void publishCommentsResult() {
        publishResult = true;
        publishEvent(createSuccessEvent(result));
    }

    @Override
    protected HashMap<String, ArrayList<StreamItem>> loadData() {
        List<UserActivity> allComments = new ArrayList<>();
        // load nested comments level by level
        while (!ids.isEmpty()) {
            // Worked example: ids [p1] returns c1 with two comments and c2 with none, so the next
            // pass asks for [c1]. If none of c1's replies has comments, ids is empty and the loop
            // ends. An empty or null reply also ends the loop, since ids was already reset.
            List<UserActivity> comments = profileService.getActivityComments(ids);
            ids = new ArrayList<>();
            if (!Empty.isEmpty(comments)) {
                for (UserActivity u : comments) {
                    // check if this comment has comments
                    if (u.getCommentCount() > 0) {
                        ids.add(u.getId());
                    }
                }
                allComments.addAll(comments);
            }
        }

        // Stays null when no comments were found. In that case result also stays null, and both
        // are passed on unchanged.
        ArrayList<StreamItem> items = null;
        if (!Empty.isEmpty(allComments)) {
            items = StreamItem.fromList(allComments, prettyTime, true,
                    commentImageSize, streamAvatarSize, new ResourcesCache(getApplicationContext()));

            // group comments by their parent
            result = new LinkedHashMap<>();
            // A LinkedHashMap keeps parents in order of first appearance: items with parent ids A,
            // B, A give {A: [first, third], B: [second]}.
            for (StreamItem item : items) {
                // The loop above already fetched every reply level, so no item needs its comments
                // requested again.
                item.commentsLoaded = true;
                ArrayList<StreamItem> tmp = result.get(item.parentId);
                if (tmp == null) {
                    tmp = new ArrayList<>();
                    result.put(item.parentId, tmp);
                }
                tmp.add(item);
            }
        }

        ImageSizes s = new ImageSizes(null, commentImageSize, streamAvatarSize, 0);

        // load images and wait for the result
        new GlideUtils().loadStreamImages(items, s, true, getApplicationContext(), () -> publishCommentsResult());

        // result is published in the callback
        publishResult = false;
        return null;
    }

    @Override
    protected BaseEventIdJobEvent<HashMap<String, ArrayList<StreamItem>>> createEvent() {
        return new OnGetStreamCommentsEvent(eventId);
    }
}
