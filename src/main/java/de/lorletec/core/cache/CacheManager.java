/*
 * Keeps data sets that are held in memory, the database and Prefs timestamps, and fills them from
 * background jobs whose result events come back over the EventBus. Each load method either answers
 * right away from stored data or stores a fresh UUID as the current id for a numeric request type,
 * then queues a job carrying that id. The subscribed handlers drop any event whose id differs from
 * the current one. Callers wait in one of two places: the single slot in callbacks, where a newer
 * registration replaces the older, or a per-type queue in pendingCallbacks that is drained once
 * when the result arrives. Timestamps in Prefs decide when stored data counts as outdated.
 */
package de.lorletec.core.cache;

import android.content.res.Resources;
import android.util.SparseArray;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.TagConstraint;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.api.enums.CategorySubType;
import de.lorletec.api.enums.CategoryType;
import de.lorletec.api.enums.NewsSections;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.event.BaseJobEvent;
import de.lorletec.api.modelnoproguard.project.ProjectServices;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.db.DB;
import de.lorletec.core.db.model.Categories;
import de.lorletec.core.db.model.EventCity;
import de.lorletec.core.db.model.PoiSimple;
import de.lorletec.core.db.model.ServiceItem;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.category.GetCategoryListJob;
import de.lorletec.core.jobs.category.event.OnGetCategoryListEvent;
import de.lorletec.core.jobs.news.GetNewsCitiesJob;
import de.lorletec.core.jobs.poi.event.OnGetPoiListGeneralEvent;
import de.lorletec.core.jobs.profile.event.OnGetUserPhotoCountEvent;
import de.lorletec.core.jobs.profile.event.OnGetUserVideoCountEvent;
import de.lorletec.core.jobs.project.GetProjectDataJob;
import de.lorletec.core.jobs.project.GetProjectDefaultServicesJob;
import de.lorletec.core.jobs.project.event.OnGetDefaultProjectServicesEvent;
import de.lorletec.core.jobs.project.event.OnGetProjectDataEvent;
import de.lorletec.core.jobs.user.GetCountriesAndLanguagesJob;
import de.lorletec.core.model.user.CountriesAndLanguages;
import de.lorletec.core.store.Prefs;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Cache manager. Responsible for filling the memory cache and the database cache.
 */

public class CacheManager {
    /**
     * One hour, passed as the age limit for countries and languages; the other checks in this
     * class use the Prefs defaults or their own limits.
     */
    public static final long CACHE_TTL_MILLIS = TimeUnit.HOURS.toMillis(1);

    private EventBus eventBus;
    protected JobManager jobManager;
    protected Prefs prefs;
    /**
     * One callback per request type, read back by takeCallback; registering again for a type
     * replaces the earlier callback.
     */
    protected SparseArray<OnCacheUpdated> callbacks;
    /**
     * Written by registerCallbackWithParam (for categories this is the category type) and emptied
     * by clear.
     */
    protected SparseArray<Object> requestParams;
    /**
     * Current request id per type: 100 categories, 102 photo count, 103 video count, 104 POI list,
     * 105 services, 107 logo, 108 countries, 109 event cities. An event only counts if its eventId
     * equals the stored id.
     */
    protected SparseArray<String> requestIds;

    /** Logo watermark */
    private AtomicReference<String> logoWatermark;
    /**
     * True from starting a logo job until its event is handled; while true, loadLogoWatermark
     * queues callers instead of answering with the old value.
     */
    private AtomicBoolean logoLoading;

    /** Count of photos */
    public AtomicInteger photoCount;
    /** Count of videos */
    public AtomicInteger videoCount;
    /** Are counters loading? */
    private AtomicBoolean countersLoading;

    /**
     * Set whenever a countries job starts and cleared when the matching event is handled.
     */
    private AtomicBoolean countriesLoading;

    /**
     * Callers waiting for the next result of a type; handlers remove the whole queue before
     * notifying, so each queued callback is called at most once per result.
     */
    private ConcurrentHashMap<Integer, ConcurrentLinkedQueue<OnCacheUpdated>> pendingCallbacks;

    public CacheManager(final JobManager jobManager, final Prefs prefs, final EventBus eventBus) {
        this.jobManager = jobManager;
        this.prefs = prefs;
        this.eventBus = eventBus;
        // Guards against registering the same instance twice, which EventBus rejects with an
        // exception.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        callbacks = new SparseArray<>();
        requestParams = new SparseArray<>();
        requestIds = new SparseArray<>();

        // -1 means the count is not known yet; updateUserCounters waits until both are 0 or more.
        photoCount = new AtomicInteger(-1);
        videoCount = new AtomicInteger(-1);
        // Starts from the watermark saved by a previous run ("" if none), so it can be answered
        // before any job finishes.
        logoWatermark = new AtomicReference<>(prefs.getString("APP_LOGO_WATERMARK", ""));
        countersLoading = new AtomicBoolean(false);
        logoLoading = new AtomicBoolean(false);
        countriesLoading = new AtomicBoolean(false);

        pendingCallbacks = new ConcurrentHashMap<>();
    }

    /**
     * Queues the callback, if given, under its type. Only when loadRequired is true does it create
     * a new current id and return it. Passing false (as loadLogoWatermark does while a load is
     * running) just joins the running request, leaving its id in place.
     */
    private String registerRequest(final int requestType, final OnCacheUpdated callback, final boolean loadRequired) {
        if (callback != null) {
            ConcurrentLinkedQueue<OnCacheUpdated> pending = pendingCallbacks.get(requestType);
            if (pending == null) {
                pending = new ConcurrentLinkedQueue<>();
                pendingCallbacks.put(requestType, pending);
            }
            pending.add(callback);
        }
        if (loadRequired) {
            final String requestId = UUID.randomUUID().toString();
            requestIds.put(requestType, requestId);
            return requestId;
        } else {
            return null;
        }
    }

    /**
     * Update the counter
     */
    private synchronized void updateUserCounters() {
        final int photoCount = this.photoCount.get();
        final int videoCount = this.videoCount.get();
        if (photoCount >= 0 && videoCount >= 0) {
            final ConcurrentLinkedQueue<OnCacheUpdated> cbs = pendingCallbacks.remove(101);
            if (!Empty.isEmpty(cbs)) {
                // poll removes the first callback, so the loop below reaches only the others.
                final OnCacheUpdated<UserProfile> firstCb = cbs.poll();
                final UserProfile up = firstCb.value;
                if (up.photoCount != photoCount || up.videoCount != videoCount) {
                    up.photoCount = photoCount;
                    up.videoCount = videoCount;
                    up.async().update();
                    firstCb.onResult(up, 1, true);
                }
                for (final OnCacheUpdated<UserProfile> cb : cbs) {
                    cb.onResult(up, 1, true);
                }
            }
            // The load time and the loading flag change only once both counts are known.
            prefs.setLastLoadedTime("USER_COUNTERS");
            countersLoading.set(false);
        }
    }

    /**
     *
     * @param requestType request type
     * @param event event containing request id
     * @return the callback if present and if request id matches
     */
    protected OnCacheUpdated takeCallback(int requestType, final BaseJobEvent event) {
        // Leaves both the id and the callback registered, so a second event with the same id would
        // reach the callback again.
        final String id = requestIds.get(requestType);
        if (id != null && id.equals(event.eventId)) {
            return callbacks.get(requestType);
        }
        return null;
    }

    /**
     * Start loading of categories. Categories stored in the database are delivered to the callback right away
     * if no reference id is given; a server request is started if a reference id is given or the stored data is outdated.
     * @param categoryType category type to retrieve
     * @param news news section of the categories
     * @param fetchFromServer passed on to the category list request
     * @param gymId if not empty, a gym news category is added for articles
     * @param resources resources to retrieve strings
     * @param referenceId if not empty, stored categories are not delivered and the request is always started
     * @param callback retrieved values will be put into this callback
     */
    public void loadCategories(final CategoryType categoryType, final NewsSections news, boolean fetchFromServer, final String gymId, final Resources resources, final String referenceId, final OnCacheUpdated<ArrayList<Categories>> callback) {
        // A non-empty referenceId skips the block below. Stored rows are then not delivered, and
        // refreshRequired stays true, so a request always follows.
        final ArrayList<Categories> categories = DB.queryCategories(categoryType, news, false, referenceId);
        boolean refreshRequired = true;
        if (Empty.isEmpty(referenceId)) {
            // The gym news entry gets order 100000. The sort is descending by order, so the entry
            // comes first unless a stored category has a higher order.
            if (NewsSections.article.equals(news) && !Empty.isEmpty(gymId)) {
                Categories c = new Categories();
                c.order = 100000;
                c.type = CategoryType.poi;
                c.subtype = CategorySubType.gym_news;
                c.title = resources.getString(R.string.gym_news);
                categories.add(c);

                // Negating the compare reverses it: an order of 5 sorts before an order of 2.
                Collections.sort(categories, (c1, c2) -> {
                    return -Integer.compare(c1.order, c2.order);
                });
            }
            // Added after the sort, so the personal trainer entry always comes last.
            if (CategoryType.poi.equals(categoryType) && BaseLorleTecApp.showPersonalTrainers()) {
                Categories c = new Categories();
                c.id = "PERSONAL_TRAINER";
                c.title = resources.getString(R.string.personal_trainers);
                c.type = CategoryType.poi;
                categories.add(c);
            }
            // An empty result is not delivered here; the caller then only hears from the server
            // request.
            if (!Empty.isEmpty(categories)) {
                callback.onResult(categories, 1, false);
            }
            // Only the article and event sections have a timestamp; any other section refreshes on
            // every call.
            if (NewsSections.article.equals(news)) {
                refreshRequired = prefs.isLastLoadedTimePassed("CATEGORIES_NEWS");
            } else if (NewsSections.event.equals(news)) {
                refreshRequired = prefs.isLastLoadedTimePassed("CATEGORIES_EVENTS");
            }
        }
        if (refreshRequired) {
            fetchCategories(categoryType, news, fetchFromServer, referenceId, callback);
        }
    }

    /**
     * Uses the single-slot scheme under type 100. A second call before the first event arrives
     * replaces both callback and id, so the first job's event is ignored.
     */
    public void fetchCategories(final CategoryType categoryType, final NewsSections news, boolean fetchFromServer, final String referenceId, final OnCacheUpdated<ArrayList<Categories>> callback) {
        final String id = registerCallbackWithParam(100, callback, categoryType);
        jobManager.addJobInBackground(GetCategoryListJob.newParams(id).setType(categoryType).setSections(news).setCategoryId(referenceId).setRefresh(fetchFromServer).createJob());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCategoryListEvent(final OnGetCategoryListEvent event) {
        final OnCacheUpdated<ArrayList<Categories>> cb = takeCallback(100, event);
        if (cb == null) return;

        // The list is copied before it is handed out; a null result is passed on as null.
        cb.onResult(event.data == null ? null : new ArrayList<>(event.data), 1, true);
    }

    /**
     * Start loading of countries and languages. Stored data is delivered to the callback; a server request
     * is started if no data is stored or the stored data is older than an hour.
     * @param overwrite if true, the data is always requested from the server
     * @param callback retrieved values will be put into this callback
     */
    public void loadCountriesAndLanguages(final boolean overwrite, final OnCacheUpdated<CountriesAndLanguages> callback) {
        // overwrite skips the database and does not touch the COUNTRY_LANG_LOADED timestamp.
        if (overwrite) {
            countriesLoading.set(true);
            final String reqId = registerRequest(108, callback, true);
            jobManager.addJobInBackground(new GetCountriesAndLanguagesJob(reqId));
        } else {
            // Stored data arrives through a callback, and the decision below is made inside it.
            DB.queryCountriesAndLanguages(new OnCacheUpdated<CountriesAndLanguages>() {
                @Override
                public void onResult(CountriesAndLanguages value, int responseCode, boolean fromCache) {
                    // With nothing stored, the caller is answered only once the job's event
                    // arrives.
                    if (value.isEmpty()) {
                        countriesLoading.set(true);
                        final String reqId = registerRequest(108, callback, true);
                        jobManager.addJobInBackground(new GetCountriesAndLanguagesJob(reqId));
                    } else {
                        if (callback != null) {
                            callback.onResult(value, responseCode, fromCache);
                        }
                        // Stored data has already been delivered; if it is older than an hour, the
                        // same callback is queued again and gets a second answer from the server.
                        // The time is recorded when the request starts, so a failed request is not
                        // retried within the hour.
                        if (prefs.isLastLoadedTimePassed("COUNTRY_LANG_LOADED", CACHE_TTL_MILLIS)) {
                            prefs.setLastLoadedTime("COUNTRY_LANG_LOADED");
                            countriesLoading.set(true);
                            final String reqId = registerRequest(108, callback, true);
                            jobManager.addJobInBackground(new GetCountriesAndLanguagesJob(reqId));
                        }
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCountriesAndLanguagesJobEvent(final GetCountriesAndLanguagesJob.OnGetCountriesAndLanguagesJobEvent event) {
        final String id = requestIds.get(108);
        if (id == null || !id.equals(event.eventId)) return;
        // The id is removed before notifying, so a repeated event with the same id is ignored.
        requestIds.remove(108);

        final ConcurrentLinkedQueue<OnCacheUpdated> cbs = pendingCallbacks.remove(108);
        countriesLoading.set(false);

        if (Empty.isEmpty(cbs)) {
            return;
        }
        for (final OnCacheUpdated<CountriesAndLanguages> cb : cbs) {
            cb.onResult(event.data, 1, true);
        }
    }

    /**
     * Load the event cities
     * @param callback retrieved cities will be put into this callback
     */
    public void loadEventCities(final OnCacheUpdated<ArrayList<String>> callback) {
        // Answers up to twice: once from stored cities, and once from the server if the timestamp
        // has passed.
        final ArrayList<EventCity> cities = DB.queryEventCities();
        if (!Empty.isEmpty(cities)) {
            callback.onResult(EventCity.toSortedTitles(cities), 1, false);
        }
        final boolean startNewRequest = prefs.isLastLoadedTimePassed("EVENTS_CITIES");
        if (startNewRequest) {
            final String reqId = registerRequest(109, callback, true);
            jobManager.addJobInBackground(new GetNewsCitiesJob(reqId));
        } else if (Empty.isEmpty(cities)) {
            callback.onResult(new ArrayList<>(), 1, false);
        }
    }

    /**
     * Without a thread mode, EventBus uses POSTING, so this handler runs on the thread that posted
     * the event, unlike the MAIN handlers.
     */
    @Subscribe()
    public void onGetNewsCitiesEvent(final GetNewsCitiesJob.OnGetNewsCitiesEvent event) {
        if (isStaleEvent(109, event)) return;
        prefs.setLastLoadedTime("EVENTS_CITIES");
        // The drained queue goes to the database call together with the cities, so notifying those
        // callers happens there.
        DB.replaceEventCities(event.data, pendingCallbacks.remove(109));
    }

    /**
     * Loads the logo watermark
     * @param callback returned logo watermark string immediately if available
     */
    public void loadLogoWatermark(final OnCacheUpdated<String> callback) {
        // Every 5 minutes (300000 ms) a new job starts, even if one is still running; its new id
        // makes the older job's event be ignored.
        final boolean loadData = prefs.isLastLoadedTimePassed("APP_LOGO_WATERMARK_TIME", 5 * 60 * 1000); //5 min
        if (loadData) {
            logoLoading.set(true);
            final String reqId = registerRequest(107, callback, true);
            jobManager.addJobInBackground(GetProjectDataJob.createParams(reqId).withIds("prj::00000000-0000-0000-0000-000000000000", null).setSortField("settings.logo.cloudinary_id").createJob());
        } else {
            if (!logoLoading.get()) {
                // Answers at once with the cached value, which may be "" if none was ever loaded.
                callback.onResult(logoWatermark.get(), 1, true);
            } else {
                // A load is running, so the callback only waits in the queue; the current id is
                // kept.
                registerRequest(107, callback, false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProjectDataEvent(final OnGetProjectDataEvent event) {
        final String id = requestIds.get(107);
        // The id is left in place here, unlike in the countries and cities handlers.
        if (id == null || !id.equals(event.eventId)) return;

        // Any missing link in the data chain gives "", so a result without a logo clears the
        // stored watermark.
        String logo = "";
        if (event.data != null && event.data.project != null && event.data.project.settings != null && event.data.project.settings.logo != null && event.data.project.settings.logo.cloudinary_id != null) {
            logo = event.data.project.settings.logo.cloudinary_id;
        }

        // Prefs are written only when the value changes.
        if (!logoWatermark.get().equals(logo)) {
            prefs.putString("APP_LOGO_WATERMARK", logo);
            logoWatermark.set(logo);
        }
        prefs.setLastLoadedTime("APP_LOGO_WATERMARK_TIME");
        logoLoading.set(false);

        final ConcurrentLinkedQueue<OnCacheUpdated> cbs = pendingCallbacks.remove(107);
        if (Empty.isEmpty(cbs)) {
            return;
        }
        for (final OnCacheUpdated<String> cb : cbs) {
            cb.onResult(logo, 1, true);
        }
    }

    /**
     * Same single-slot registration as registerCallbackWithParam, without a parameter.
     */
    protected String registerCallbackRequest(final int requestType, final OnCacheUpdated callback) {
        callbacks.put(requestType, callback);
        final String requestId = UUID.randomUUID().toString();
        requestIds.put(requestType, requestId);
        return requestId;
    }

    protected String registerCallbackWithParam(final int requestType, final OnCacheUpdated callback, final Object requestParams) {
        callbacks.put(requestType, callback);
        if (requestParams != null) {
            this.requestParams.put(requestType, requestParams);
        }
        final String requestId = UUID.randomUUID().toString();
        requestIds.put(requestType, requestId);
        return requestId;
    }

    public void loadServices(final OnCacheUpdated<ArrayList<ServiceItem>> callback) {
        // If the data is still fresh, stored items are returned even when empty, and no request is
        // made.
        final boolean load = prefs.isLastGetServicesTimePassed();
        if (!load) {
            final ArrayList<ServiceItem> items = DB.queryServiceItems();
            callback.onResult(items, 1, false);
        } else {
            final String id = registerCallbackWithParam(105, callback, null);
            jobManager.addJobInBackground(new GetProjectDefaultServicesJob(id));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetDefaultProjectServicesEvent(final OnGetDefaultProjectServicesEvent event) {
        // Only the latest registered callback for type 105 is answered; a stale event returns
        // early without touching the database.
        final OnCacheUpdated<ArrayList<ServiceItem>> chacheUpdated = takeCallback(105, event);
        if (chacheUpdated == null) return;

        final ArrayList<ServiceItem> arrayList = new ArrayList<>();
        // A null or empty result still replaces the stored items with an empty list and resets the
        // timestamp.
        if (!Empty.isEmpty(event.data)) {
            for (final ProjectServices ps : event.data) {
                arrayList.add(new ServiceItem(ps));
            }
        }
        DB.replaceServiceItems(arrayList);
        prefs.setLastGetServicesTime();
        chacheUpdated.onResult(arrayList, 1, true);
    }

    /**
     * Sets the counters from the given user (this method could be called multiple times)
     */
    public void applyProfileCounters(final UserProfile up) {
        // A null profile leaves both counts unchanged.
        if (up == null) return;
        photoCount.set(up.photoCount);
        videoCount.set(up.videoCount);
    }

    /**
     * Checks whether the event belongs to the current request of the given type.
     * If it does, the request id is cleared.
     * @return true if the event does not belong to the current request
     */
    protected boolean isStaleEvent(int requestType, BaseEventIdJobEvent event) {
        final String id = requestIds.get(requestType);
        // A missing id counts as stale too, so events for types never requested here are ignored.
        if (id == null || !id.equals(event.eventId)) {
            return true;
        }
        requestIds.remove(requestType);
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserPhotoCountEvent(final OnGetUserPhotoCountEvent event) {
        final String id = requestIds.get(102);
        // The id is checked but not removed, so each matching event sets the count again; a null
        // count is ignored.
        if (id != null && id.equals(event.eventId)) {
            if (event.data != null) {
                photoCount.set(event.data);
                updateUserCounters();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserVideoCountEvent(final OnGetUserVideoCountEvent event) {
        final String id = requestIds.get(103);
        // Mirrors the photo handler for type 103; the counters update only after both counts have
        // arrived.
        if (id != null && id.equals(event.eventId)) {
            if (event.data != null) {
                videoCount.set(event.data);
                updateUserCounters();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiListEvent(final OnGetPoiListGeneralEvent event) {
        final OnCacheUpdated<ArrayList<PoiSimple>> cb = takeCallback(104, event);
        if (cb == null) return;

        final ArrayList<PoiSimple> simples = PoiSimple.fromList(event.data);
        // The caller is answered first; only then are the stored POIs replaced and the timestamp
        // set.
        cb.onResult(simples, 1, true);
        DB.replacePoiSimples(simples);
        prefs.setLastLoadedTime("POI");
    }

    public void clear() {
        callbacks.clear();
        requestParams.clear();
        // The ids are collected before clearing, because they are used as the job tags to cancel.
        final ArrayList<String> ids = new ArrayList<>();
        for (int i=0; i<requestIds.size(); ++i) {
            ids.add(requestIds.valueAt(i));
        }
        if (!ids.isEmpty()) {
            // TagConstraint.ANY cancels every job carrying at least one of these tags.
            jobManager.cancelJobsInBackground(null, TagConstraint.ANY, ids.toArray(new String[0]));
        }
        // With no current ids left, any events that still arrive are treated as stale and dropped.
        requestIds.clear();
        pendingCallbacks.clear();
    }

    /**
     * Callback with a value that was either cached or newly loaded.
     */
    public static class OnCacheUpdated<T> {

        /**
         * Input carried by the callback; updateUserCounters reads the UserProfile to update from
         * here.
         */
        public T value;

        /** Value loaded */
        public void onResult(T values, int respCode, boolean fromServer) {

        }
    }
}
