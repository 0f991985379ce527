/*
 * Searches activities by tag through PoiApi and turns the hits into StreamItem objects, or fetches
 * only the number of hits. Callers get a SearchTagsJobParams from createParams, may add activity
 * types or ask for simple items, and call createJob; loadData then casts jobParams back to that
 * type and hands it to loadStreamItems. When the hidden flag is set, the count is stored in count
 * and null is returned; otherwise each UserActivity becomes one StreamItem, and an empty or null
 * search result gives null rather than an empty list.
 */
package de.lorletec.core.jobs.tags;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.images.ImageSizes;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.ResourcesCache;
import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.importData.ImportSettings;
import de.lorletec.utils.ImageUtils;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.ocpsoft.prettytime.PrettyTime;

public class SearchTagsJob extends LSJob<List<StreamItem>> {

    @Inject
    PoiApi api;
    @Inject
    PrettyTime prettyTime;
    @Inject
    Language language;

    /**
     * Private, so jobs are created only through SearchTagsJobParams.createJob.
     */
    private SearchTagsJob(JobParams params) {
        super(params);
    }

    public static SearchTagsJobParams createParams(String search) {
        return new SearchTagsJobParams(search);
    }

    @Override
    protected BaseEventIdJobEvent<List<StreamItem>> createEvent() {
        return new SearchTagsJobEvent(page, eventId);
    }

    @Override
    protected List<StreamItem> loadData() {
        // The cast holds because createJob is the only place that builds this job with its params.
        SearchTagsJobParams param = (SearchTagsJobParams) jobParams;
        return loadStreamItems(param);
    }

    public static class SearchTagsJobParams extends JobParams<SearchTagsJob> {

        private boolean simpleItems;
        /**
         * Comma-separated activity type names, sent with both the count and the search request.
         */
        private String activityTypes;

        public SearchTagsJobParams setActivityTypes(ActivityType... types) {
            // Each name is prefixed with a comma and the first comma is cut off, so names a and b
            // give ",a,b" and then "a,b"; at least one type must be passed, since substring(1)
            // throws on the empty string.
            activityTypes = "";
            for (ActivityType t : types) {
                activityTypes += "," + t.getName();
            }
            activityTypes = activityTypes.substring(1);
            return this;
        }

        public SearchTagsJobParams useSimpleItems() {
            simpleItems = true;
            return this;
        }

        SearchTagsJobParams(String search) {
            super(search);
        }

        @Override
        public SearchTagsJob createJob() {
            return new SearchTagsJob(this);
        }
    }

    private List<StreamItem> loadStreamItems(SearchTagsJobParams params) {
        // hidden=true only loads the count
        if (Boolean.TRUE.equals(params.hidden)) {
            count = api.searchByTagsCount(language.language, params.kind, params.activityTypes).data;
            return null;
        }
        List<UserActivity> tags = api.searchByTags(language.language, params.kind, params.activityTypes, params.sortField, params.filter, params.active, params.wanted, params.page, params.limit).data;
        if (!Empty.isEmptyList(tags)) {
            List<StreamItem> items = new ArrayList<StreamItem>();

            ResourcesCache resources = new ResourcesCache(getApplicationContext());
            ImportSettings s = new ImportSettings(prefs);
            int avatarSize;
            ImageSize original;
            // Sizes given in the params win; otherwise the avatar size and original size come from
            // app resources.
            if (params.imageSizes != null) {
                avatarSize = params.imageSizes.quality;
                original = params.imageSizes.original;
            } else {
                avatarSize = resources.getDimensionPixelSize2(R.dimen.home_screen_stream_avatar);
                original = ImageUtils.createImageSizeFromResources(getApplicationContext().getResources());
            }
            for (UserActivity a : tags) {
                StreamItem i;
                if (params.simpleItems) {
                    i = new StreamItem(a);
                    // Share items are filled with the original size, others with
                    // params.imageSizes, which may be null on this path.
                    if (ActivityType.SHARE.equals(i.type)) {
                        i.fillShare(a, original, null, true);
                    } else {
                        i.fillImage(a, params.imageSizes, null, true);
                    }
                } else {
                    i = new StreamItem(a, prettyTime, false, true,
                            original, avatarSize);
                    i.fillCategory(resources);
                    i.parseImport(resources, s);
                }
                items.add(i);
            }
            return items;
        }
        return null;
    }


    public static class SearchTagsJobEvent extends BaseEventIdJobEvent<List<StreamItem>> {
        SearchTagsJobEvent(int page,String eventId) {
            super(page,eventId);
        }
    }
}
