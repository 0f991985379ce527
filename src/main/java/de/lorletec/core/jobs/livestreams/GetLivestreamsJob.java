/*
 * Loads livestream data from CourseService in one of three ways chosen by the params: a single
 * livestream by kind (or marking it viewed), a combined result built by loadLivestreamsResult, or
 * a plain list. The combined load runs up to three sections (scheduled livestreams, on-demand
 * recordings and category programs), selected by the params flags and by the job's tag. As it
 * goes, it writes date, sortField and filter back into the shared GetLivestreamsJobParams. Kept
 * entries get their display data copied from the parent livestream by applyParentData, and the
 * result ends with fillMonths. GetLivestreamsJobParams is the fluent builder that creates the job.
 */
package de.lorletec.core.jobs.livestreams;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.BaseTargetModel;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.core.api.service.CourseService;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.Category;
import de.lorletec.core.model.courses.GetLivestreamsResult;
import de.lorletec.core.model.courses.Livestream;
import de.lorletec.core.model.courses.LivestreamProfile;
import de.lorletec.core.model.media.Media;
import de.lorletec.ui.home.adapters.StudioBlocksAdapter;
import de.lorletec.ui.livestreams.model.DayModel;
import de.lorletec.ui.livestreams.model.LivestreamsFilterModel;
import de.lorletec.utils.ApiUtils;
import de.lorletec.utils.DateUtils;
import de.lorletec.utils.MediaUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class GetLivestreamsJob extends LSJob<GetLivestreamsResult> {
    @Inject
    CourseService api;
    @Inject
    Settings settings;

    /**
     * Weekday names that applyParentData loads on first need and then reuses for every later
     * livestream in this job.
     */
    private String[] daysNames;

    /**
     * Appends to allLivestreams each entry of liveUpcoming that has a parent reference and at
     * least one video with a duration of 5.0 or more. Entries with categories are also skipped
     * unless allowCategorized is true. The scan over videos runs backwards, so the last qualifying
     * video wins: with durations [3, 12, 40] the 40 one becomes on_demand_video. An entry gets
     * on_demand set even when a later check skips it.
     */
    private void addPlayableLivestreams(List<Livestream> allLivestreams, List<Livestream> liveUpcoming, boolean allowCategorized) {
        for (int i = 0; i < liveUpcoming.size(); i++) {
            Livestream l = liveUpcoming.get(i);
            List<Media> lVideos = l.media.getVideos();
            if (Empty.isEmptyCollection(lVideos)) {
                continue;
            }
            boolean videoExists = false;
            for (int videoIndex = lVideos.size() - 1; videoIndex >= 0; videoIndex--) {
                Media m = lVideos.get(videoIndex);
                // Videos under 5.0 do not count; if none reaches it, videoExists stays false and
                // the entry is skipped below.
                if (m.duration < 5.0F) {
                    continue;
                }
                l.on_demand_video = m;
                l.on_demand = true;
                videoExists = true;
                break;
            }

            if (l.references == null ||
                    !videoExists ||
                    l.references.parent == null ||
                    !allowCategorized && !Empty.isEmptyCollection(l.references.categories)) {
                continue;
            }
            applyParentData(l);
            allLivestreams.add(l);
        }
    }

    /**
     * Adds value only when enabled, and puts a comma first only if something is already there, so
     * the list never starts or ends with a comma.
     */
    private static void appendIfEnabled(StringBuilder sb, boolean enabled, String value) {
        if (enabled) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(value);
        }
    }

    /**
     * Joins the enabled feature flags from Settings into a comma-separated type filter. For
     * example, with only company fitness and gym livestreams enabled it returns
     * "fn_company_fitness,gym_livestream". Returns null, not an empty string, when no flag is
     * enabled.
     */
    public static String buildTypeFilter(Settings settings, GetLivestreamsJobParams params) {
        StringBuilder typeFilter = new StringBuilder();
        appendIfEnabled(typeFilter, settings.isCompanyFitnessEnabled(), "fn_company_fitness");
        appendIfEnabled(typeFilter, settings.isLivestreamsEnabled(), "gym_livestream");
        // fn_livestream is added only when params is non-null and skipFnLivestream is false; a
        // null params always leaves it out.
        if (params != null && !params.skipFnLivestream) {
            appendIfEnabled(typeFilter, settings.isFnLivestreamsEnabled(), "fn_livestream");
        }
        appendIfEnabled(typeFilter, settings.isLesMillsBaseEnabled(), "les_mills_base");
        appendIfEnabled(typeFilter, settings.isLesMillsCycleEnabled(), "les_mills_cycle");
        appendIfEnabled(typeFilter, settings.isLesMillsGfEnabled(), "les_mills_gf");
        appendIfEnabled(typeFilter, settings.isLesMillsFullEnabled(), "les_mills_full");
        return typeFilter.length() > 0 ? typeFilter.toString() : null;
    }

    /**
     * Overwrites l's title, descriptions and media with the parent's values, and builds the day
     * model when l has a date. Callers must first check that l.references.parent is non-null.
     */
    private void applyParentData(Livestream l) {
        Livestream parent = l.references.parent;
        l.title = parent.title;
        l.desc = parent.desc;
        l.desc_short = parent.desc_short;
        l.media = parent.media;

        if (l.livestream_date != null) {
            if (daysNames == null) {
                daysNames = DateUtils.getWeekdayNamesFromSunday(getApplicationContext().getResources());
            }
            l.livestream_date_day = new DayModel(l.livestream_date, daysNames);
        }
    }

    /**
     * Runs only when the params ask for a home list and regular has entries. It turns each regular
     * livestream into a studio block with the requested image size, keeping the order; otherwise
     * homeList is left as it was.
     */
    private void buildHomeList(GetLivestreamsResult response, GetLivestreamsJobParams params) {
        if (params.homeList && !Empty.isEmptyCollection(response.regular)) {
            response.homeList = new ArrayList<>(response.regular.size());
            for (Livestream livestream : response.regular) {
                response.homeList.add(StudioBlocksAdapter.StudioBlock.fromLivestream(livestream, params.imageSize));
            }
        }
    }

    /**
     * Sorts higher order values first, because b is compared with a; for equal order, earlier
     * dates come first. If either date is null the pair counts as equal, and the sort keeps their
     * existing relative order.
     */
    private static int compareByOrderAndDateAsc(Livestream a, Livestream b) {
        int orderCompare = Integer.compare(b.order, a.order);
        if (orderCompare != 0) {
            return orderCompare;
        }
        if (a.livestream_date != null && b.livestream_date != null) {
            return a.livestream_date.compareTo(b.livestream_date);
        }
        return 0;
    }

    /**
     * Orders newest date first; a null livestream or a null date makes the pair compare equal.
     */
    private static int compareByDateDesc(Livestream a, Livestream b) {
        if (a == null || b == null || a.livestream_date == null || b.livestream_date == null) {
            return 0;
        }
        return b.livestream_date.compareTo(a.livestream_date);
    }

    /**
     * Runs the scheduled, on-demand and program sections in that order, and each appends fields to
     * params.sortField, so the select grows across sections. A tag of 1, 2 or 3 limits the run to
     * that one section, while a null tag runs every enabled section. Returns null when the job is
     * cancelled after any request.
     */
    private GetLivestreamsResult loadLivestreamsResult(GetLivestreamsJobParams params) {
        GetLivestreamsResult result = new GetLivestreamsResult();
        String typeFilter = buildTypeFilter(settings, params);
        // The select (sortField) is set only if none was given. The later sections append fields to
        // it, which changes the params object itself.
        if (params.sortField == null) {
            params.sortField = "project,status,parent.title,parent.desc,parent.desc_short,parent.media,parent.media.thumb.cloudinary_id,parent.media.thumb.cloudinary_name,parent.media.thumb.width,parent.media.thumb.height,refId,livestream_date,pusher_channels,media.videos.cloudinary_id,media.videos.cloudinary_name,media.videos.duration";
        }
        // Scheduled section: without a date it uses today's filter and stores it on params, so
        // later runs with the same params reuse it.
        if (params.loadLivestreams && (tag == null || Integer.valueOf(1).equals(tag)))
        {
            if (params.date == null) {
                params.date = ApiUtils.todayFilter();
            }
            result.regular = api.getLivestreamsList(params, "show", typeFilter, null, null, false, true, params.date);
            if (isCancelled()) {
                return null;
            }
            // Entries without a parent are dropped because applyParentData needs one. Categorized
            // entries are dropped so they appear only in the program section.
            if (!Empty.isEmptyCollection(result.regular)) {
                Iterator<Livestream> li = result.regular.iterator();
                while (li.hasNext()) {
                    Livestream l = li.next();
                    if (l.references == null || l.references.parent == null) {
                        li.remove();
                        continue;
                    }
                    if (!Empty.isEmptyCollection(l.references.categories)) {
                        // skip categorized livestreams
                        li.remove();
                        continue;
                    }
                    applyParentData(l);
                }
            }
            buildHomeList(result, params);

            // When programs are not loaded, the scheduled result is published at once in an event
            // with months filled. If on-demand is not wanted either, publishResult is cleared and
            // null returned, since the event already carries the data.
            if (!params.loadPrograms) {
                OnGetLivestreamsEvent event = (OnGetLivestreamsEvent) createSuccessEvent(result);
                result.fillMonths();
                event.monthsFilled = true;
                publishEvent(event);
                if (!params.loadOnDemand) {
                    publishResult = false;
                    return null;
                }
                // Later steps add to and remove from result.regular, so a fresh list keeps those
                // changes out of the result already sent. homeList is shared, not copied.
                GetLivestreamsResult next = new GetLivestreamsResult();
                if (result.regular != null) {
                    next.regular = new ArrayList<>(result.regular);
                }
                next.homeList = result.homeList;
                result = next;
            }
        }


        // A tag of 2 marks the on-demand run that fetches watched state itself; its request passes
        // no wanted filter.
        boolean mergeIntoRegular = Integer.valueOf(2).equals(tag);
        if (params.loadOnDemand && (tag == null || mergeIntoRegular)) {
            if (params.filter != null && params.filter.contains("categories")) {
                params.sortField += ",categories.title";
            }

            List<Livestream> liveUpcoming;
            if (mergeIntoRegular) {
                liveUpcoming = api.getLivestreamsList(params, "show", typeFilter, "true", null, false, true, null);
            } else {
                if (params.isWanted()) {
                    // show watched
                    params.sortField += ",isWatched";
                }
                liveUpcoming = api.getLivestreamsList(params, "show", typeFilter, "true", params.wanted, false, true, null);
            }
            if (isCancelled()) {
                return null;
            }
            if (!Empty.isEmptyCollection(liveUpcoming)) {
                ArrayList<Livestream> playable = new ArrayList<>();
                addPlayableLivestreams(playable, liveUpcoming, false);
                if (!Empty.isEmptyCollection(playable)) {
                    // params.mergeIntoRegular decides whether the recordings go into regular or
                    // into onDemand.
                    if (params.mergeIntoRegular) {
                        if (mergeIntoRegular) {
                            // Keyed by _id, so duplicate ids collapse to one livestream and each
                            // id is asked about once.
                            Map<String, Livestream> map = new HashMap<>();
                            for (Livestream l : playable) {
                                map.put(l._id, l);
                            }

                            // request the watched state in chunks of ids
                            List<String> requests = new ArrayList<>();
                            StringBuilder sb = new StringBuilder();
                            // Each id is followed by a comma until the counter passes limit; then
                            // the chunk is closed without a comma. The check runs before the
                            // increment, so a chunk closes on its 702nd id: 1500 ids give chunks
                            // of 702, 702 and 96.
                            int i = 0;
                            int limit = 700;
                            for (String s : map.keySet()) {
                                sb.append(s);
                                if (i++ > limit) {
                                    requests.add(sb.toString());
                                    sb.setLength(0);
                                    i = 0;
                                } else {
                                    sb.append(',');
                                }
                            }
                            // A last partial chunk still ends with a comma, which the substring
                            // drops.
                            if (sb.length() > 0) {
                                requests.add(sb.substring(0, sb.length() - 1));
                            }

                            for (String request : requests) {
                                // Watched records are matched back by their target id; targets not
                                // in the map are ignored.
                                List<BaseTargetModel> watched = api.getWatched(request, settings.profileId);
                                if (!Empty.isEmptyCollection(watched)) {
                                    for (BaseTargetModel w : watched) {
                                        Livestream l = map.get(w.target);
                                        if (l != null) {
                                            l.isWatched = true;
                                        }
                                    }
                                }
                            }
                        }

                        // Each playable recording removes the first regular entry with the same
                        // _id. All recordings are then appended after the remaining scheduled
                        // entries.
                        if (result.regular == null) {
                            result.regular = playable;
                        } else {
                            for (Livestream l : playable) {
                                Iterator<Livestream> li = result.regular.iterator();
                                while (li.hasNext()) {
                                    if (li.next()._id.equals(l._id)) {
                                        li.remove();
                                        break;
                                    }
                                }
                            }
                            result.regular.addAll(playable);
                        }
                    } else {
                        result.onDemand = playable;
                    }
                }
            }
        }

        // Program section: adds the categories filter and category fields to params and sorts by
        // categories. The status is null when a category filter is set, and "hidden" otherwise.
        if (params.loadPrograms && (tag == null || Integer.valueOf(3).equals(tag))) {
            String filter = params.filter;
            params.setFilter((filter == null ? "" : filter + ",") + "categories").setSortField(params.sortField + ",categories.title,categories.order_number,categories.media.thumb").setSortValue("categories");

            String status = !Empty.isEmptyString(params.categoriesFilter) ? null : "hidden";
            List<Livestream> liveUpcoming = api.getLivestreamsList(params, status, typeFilter, "true", params.wanted, false, true, null);
            if (isCancelled()) {
                return null;
            }

            if (!Empty.isEmptyCollection(liveUpcoming)) {
                ArrayList<Livestream> playable = new ArrayList<>();
                addPlayableLivestreams(playable, liveUpcoming, true);

                // Without grouping, the flat playable list becomes the result, even when it is
                // empty.
                if (!params.groupByCategory) {
                    result.programs = playable;
                } else if (!Empty.isEmptyCollection(playable)) {
                    result.programs = new ArrayList<>();

                    // Build groups - hash the category (group) by category ID, it will be used later
                    Map<String, Livestream> groups = new HashMap<>();
                    // All group rows share one fixed non-null date and day model, so they carry a
                    // date like real livestreams for the date comparison below.
                    Date d = new Date(1);
                    DayModel dummyDay = new DayModel(d);

                    // create a group for each category
                    for (Livestream l : playable) {
                        if (l.references == null || Empty.isEmptyCollection(l.references.categories)) {
                            continue;
                        }
                        Category category = l.references.categories.get(0);
                        if (category == null) {
                            continue;
                        }
                        // One group row per category ID, built from the first category reference.
                        // When several programs share a category, the later group replaces the
                        // earlier one in the map.
                        Livestream group = new Livestream();
                        group._id = category.getId();
                        group.isCategory = true;
                        group.title = category.title;
                        group.isFavorite = category.isFavorited;
                        group.thumbUrl = MediaUtils.getMediaImageUrlForSize(category.getThumbOrOtherMedia(), null);
                        group.order = category.order_number;
                        group.livestream_date = d;
                        group.livestream_date_day = dummyDay;
                        groups.put(category.getId(), group);
                    }

                    // Group rows go into the list first; the loop below fills their childs.
                    result.programs.addAll(groups.values());

                    // go through programs, add them: to the category (if there is one) or standalone (none)
                    for (Livestream l : playable) {
                        l.order = -1;
                        if (Empty.isEmptyCollection(l.categories)) {
                            result.programs.add(l);
                            continue;
                        }
                        // pick the first category
                        String categoryId = l.categories.get(0);
                        if (Empty.isEmptyString(categoryId)) {
                            result.programs.add(l);
                            continue;
                        }
                        // add the program into the category group
                        Livestream category = groups.get(categoryId);
                        if (category != null) {
                            if (category.childs == null) {
                                category.childs = new ArrayList<>();
                            }
                            category.childs.add(l);
                        }
                    }

                    // sort by order (descending), then by date
                    Collections.sort(result.programs, (l1, l2) -> compareByOrderAndDateAsc(l1, l2));
                    for (Livestream l : result.programs) {
                        // Children of each group are sorted newest first.
                        if (l.isCategory && !Empty.isEmptyCollection(l.childs)) {
                            Collections.sort(l.childs, (l1, l2) -> compareByDateDesc(l1, l2));
                        }
                    }
                }
            }
        }

        // fillMonths runs on whatever result is returned, including the copy made after the early
        // event.
        result.fillMonths();
        return result;
    }

    /**
     * Fetches one livestream by kind, using the select, filter and active flag from params, then
     * sets the avatar on each of its profiles. A null livestream is still wrapped in a result.
     */
    private GetLivestreamsResult loadSingleLivestream(GetLivestreamsJobParams params) {
        Livestream l = api.getLivestream(params.kind, params.sortField, params.filter, params.active);
        if (l != null) {
            ArrayList<LivestreamProfile> profiles = l.getProfiles();
            if (!Empty.isEmptyCollection(profiles)) {
                for (LivestreamProfile p : profiles) {
                    p.setAvatar();
                }
            }
        }
        return new GetLivestreamsResult(l);
    }


    public GetLivestreamsJob(GetLivestreamsJobParams jobParams) {
        super(jobParams);
    }

    /**
     * Chooses the load path. A non-empty kind means one livestream: either marked viewed (no event
     * and a null result) or loaded. loadAll runs the combined sections. Anything else fetches a
     * plain list with no type filter.
     */
    @Override
    protected GetLivestreamsResult loadData() {
        final GetLivestreamsJobParams params = (GetLivestreamsJobParams) this.jobParams;
        if (!Empty.isEmptyString(params.kind)) {

            if (params.markViewed) {
                // we do not publish event
                api.markLivestreamAsViewed(params.kind);
                publishResult = false;
                return null;
            }

            return loadSingleLivestream(params);
        }

        if (params.loadAll) {
            return loadLivestreamsResult(params);
        }

        List<Livestream> list = api.getLivestreamsList(params, "show", null, null, null, true, false, null);
        return new GetLivestreamsResult(list);
    }

    /**
     * Events from this job are OnGetLivestreamsEvent, which loadLivestreamsResult relies on when
     * it casts createSuccessEvent.
     */
    @Override
    protected BaseEventIdJobEvent<GetLivestreamsResult> createEvent() {
        return new OnGetLivestreamsEvent(eventId);
    }

    /**
     * Event carrying the result. monthsFilled tells receivers that fillMonths already ran; it is
     * set when the scheduled section publishes early.
     */
    public static class OnGetLivestreamsEvent extends BaseEventIdJobEvent<GetLivestreamsResult> {
        public boolean monthsFilled;

        OnGetLivestreamsEvent(String eventId) {
            super(eventId);
        }
    }

    public static GetLivestreamsJobParams createParams(String eventId) {
        return new GetLivestreamsJobParams(eventId);
    }

    /**
     * Fluent params for the job, in which loadLivestreams, loadOnDemand and groupByCategory
     * default to true. loadLivestreamsResult writes date, sortField and filter back into this same
     * object.
     */
    public static class GetLivestreamsJobParams extends JobParams implements Cloneable {
        public String searchName;
        public String statusFilter;
        public String durationFilter;
        public boolean loadAll;
        public String categoriesFilter;
        public String sortKey;
        public boolean loadLivestreams = true;
        public boolean loadPrograms;
        public boolean loadOnDemand = true;
        public boolean mergeIntoRegular;
        private String date;
        public String customQuery;
        private boolean homeList;
        private ImageSize imageSize;
        public boolean skipFnLivestream;
        public boolean groupByCategory = true;
        public boolean markViewed;

        public GetLivestreamsJobParams(String eventId) {
            super(eventId);
            // A request starts at the first page.
            page = 1;
        }

        /**
         * A shallow copy except for imageSize, which is cloned so the copy can change it without
         * touching the original.
         */
        @Override
        public GetLivestreamsJobParams clone() {
            try {
                GetLivestreamsJobParams clone = (GetLivestreamsJobParams) super.clone();
                if (imageSize != null) {
                    clone.imageSize = (ImageSize) imageSize.clone();
                } else {
                    clone.imageSize = null;
                }
                return clone;
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException(e);
            }
        }

        /**
         * First resets the three load flags to true and clears the name, category and duration
         * filters, so a null model means load everything unfiltered. The duration filter applies
         * only to on-demand: a start of 10 and an end of 30 give "$gte:10+$lte:30". An end equal
         * to MAX_DURATION_MINUTES adds no upper bound.
         */
        public GetLivestreamsJobParams applyFilter(LivestreamsFilterModel model) {
            loadOnDemand = loadLivestreams = loadPrograms = true;
            searchName = categoriesFilter = durationFilter = null;
            if (model != null) {
                loadOnDemand = model.loadOnDemand;
                loadLivestreams = model.loadLivestreams;
                loadPrograms = model.loadPrograms;
                if (!Empty.isEmptyString(model.name)) {
                    searchName = model.name;
                }
                if (!Empty.isEmptyCollection(model.categories)) {
                    categoriesFilter = Strings.joinNonEmpty(",", model.categories);
                }
                if (loadOnDemand) {
                    if (!Empty.isEmptyNumber(model.durationStart)) {
                        durationFilter = "$gte:" + model.durationStart;
                    }
                    if (!Empty.isEmptyNumber(model.durationEnd) && model.durationEnd.intValue() != LivestreamsFilterModel.MAX_DURATION_MINUTES) {
                        durationFilter = (Empty.isEmptyString(durationFilter) ? "" : durationFilter + "+") + "$lte:" + model.durationEnd;
                    }
                }
            }
            return this;
        }

        @Override
        public GetLivestreamsJob createJob() {
            return new GetLivestreamsJob(this);
        }

        public GetLivestreamsJobParams setCategories(String categoriesFilter) {
            this.categoriesFilter = categoriesFilter;
            return this;
        }

        public GetLivestreamsJobParams setSortKey(String sortKey) {
            this.sortKey = sortKey;
            return this;
        }

        public GetLivestreamsJobParams setGroupByCategory(boolean groupByCategory) {
            this.groupByCategory = groupByCategory;
            return this;
        }

        public GetLivestreamsJobParams enableHomeList() {
            this.homeList = true;
            return this;
        }

        public GetLivestreamsJobParams setImageSize(ImageSize imageSize) {
            this.imageSize = imageSize;
            return this;
        }

        public GetLivestreamsJobParams setSkipFnLivestream(boolean skipFnLivestream) {
            this.skipFnLivestream = skipFnLivestream;
            return this;
        }

        public GetLivestreamsJobParams setLoadAll(boolean loadAll) {
            this.loadAll = loadAll;
            return this;
        }

        public GetLivestreamsJobParams setDate(String date) {
            this.date = date;
            return this;
        }

        public GetLivestreamsJobParams setLoadLivestreams(boolean loadLivestreams) {
            this.loadLivestreams = loadLivestreams;
            return this;
        }

        public GetLivestreamsJobParams setLoadOnDemand(boolean loadOnDemand) {
            this.loadOnDemand = loadOnDemand;
            return this;
        }

        public GetLivestreamsJobParams setLoadPrograms(boolean loadPrograms) {
            this.loadPrograms = loadPrograms;
            return this;
        }

        public GetLivestreamsJobParams enableMergeIntoRegular() {
            this.mergeIntoRegular = true;
            return this;
        }

        /**
         * Only a true argument sets the status filter; false leaves any earlier value in place.
         */
        public GetLivestreamsJobParams filterActiveStatuses(boolean forecastOnly) {
            if (forecastOnly) {
                statusFilter = "inProgress,pending";
            }
            return this;
        }

        public GetLivestreamsJobParams setCustomQuery(String query) {
            this.customQuery = query;
            return this;
        }

        public GetLivestreamsJobParams markAsViewed() {
            this.markViewed = true;
            return this;
        }
    }
}
