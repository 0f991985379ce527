/*
 * Fetches home-screen content (ads, offers, events and news) through background jobs and hands the
 * results to callbacks held in numbered slots: 2 offers, 3 events, 4 ads, 5 uncached events, 6
 * filtered news, plus the news cache type's own value. The load methods register a callback, some
 * with a save flag, and queue a job carrying the returned id. The main-thread bus handlers then
 * take the callback for their slot, convert the payload into NewsSimple items sized by imageSize,
 * and call onResult with the item count and true. The save flag read back from requestParams
 * decides whether a list replaces the stored rows of its cache type, and in most handlers an empty
 * payload deletes those rows. Ad jobs are throttled to one per 15 minutes, and ad results always
 * carry the locally held Home banners.
 */
package de.lorletec.core.cache;

import android.content.res.Resources;
import android.text.format.DateUtils;

import com.birbit.android.jobqueue.JobManager;
import com.cloudinary.Cloudinary;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.BuildConfig;
import de.lorletec.api.enums.NewsSections;
import de.lorletec.api.model.AdResult;
import de.lorletec.api.modelnoproguard.ad.DisplayLocationsTypes;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.core.Configuration;
import de.lorletec.core.Language;
import de.lorletec.core.db.DB;
import de.lorletec.core.db.Settings;
import de.lorletec.core.db.model.CacheItemTypes;
import de.lorletec.core.db.model.NewsSimple;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.advert.GetAdDataJob;
import de.lorletec.core.jobs.advert.OnGetAdDataEvent;
import de.lorletec.core.jobs.event.event.OnGetEventsEvent;
import de.lorletec.core.jobs.news.GetNewsListJob;
import de.lorletec.core.jobs.news.event.OnGetNewsListEvent;
import de.lorletec.core.jobs.offers.event.OffersEvent;
import de.lorletec.core.model.Sort;
import de.lorletec.core.store.Prefs;
import de.lorletec.utils.ad.AdUtils;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeScreenCache extends CacheManager {
    /**
     * Source of the user profile whose poi, subproject and subSubproject ids shape the filters
     * built in loadNewsSection.
     */
    private Settings settings;
    private Cloudinary cloudinary;
    private ImageSize imageSize;
    /**
     * Supplies the Home banners, both for fresh results in onGetAd and for the throttled path in
     * fetchAdData.
     */
    private AdUtils adUtils;

    public HomeScreenCache(JobManager jobManager, Prefs prefs, EventBus bus, Resources resources, Cloudinary cloudinary, AdUtils adUtils, Settings settings) {
        super(jobManager, prefs, bus);
        this.cloudinary = cloudinary;
        this.adUtils = adUtils;
        this.settings = settings;

        // Images get width 0 and this dimension's pixel height; every NewsSimple conversion in the
        // handlers reuses the same imageSize.
        int h = SystemUtils.getDimenPixelSize(resources, R.dimen.home_screen_news_height);
        this.imageSize = new ImageSize(0, h);
    }

    /**
     * ThreadMode.MAIN delivers these events on the Android main thread, so the callbacks and the
     * DB calls in each handler run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetAd(OnGetAdDataEvent args) {
        // With no callback for slot 4 the event is ignored; when a callback is taken but data is
        // null, nothing is delivered to it.
        CacheManager.OnCacheUpdated cb = takeCallback(4, args);
        if (cb == null || args.data == null) {
            return;
        }

        //insert the banners to the result
        args.data.ads = adUtils.getBannersFor(DisplayLocationsTypes.Home);
        cb.onResult(args.data, 0, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventsEvent(OnGetEventsEvent args) {
        // Slot 5 gets the converted list with no database access, or null when the event carries
        // no data.
        CacheManager.OnCacheUpdated cb = takeCallback(5, args);
        if (cb != null) {
            cb.onResult(!Empty.isEmpty(args.data) ? NewsSimple.fromEvents(args.data, imageSize) : null, args.count, true);
        }
        // Unlike onGetNewsEvent, there is no return between the slots, so one event can satisfy
        // both slot 5 and slot 3.
        CacheManager.OnCacheUpdated cb2 = takeCallback(3, args);
        if (cb2 != null) {
            List<NewsSimple> list = null;
            if (!Empty.isEmpty(args.data)) {
                list = NewsSimple.fromEvents(args.data, imageSize);
                // The flag stored when slot 3 was registered decides the write; anything but
                // Boolean.TRUE, a missing entry included, skips it.
                boolean saveInDb = Boolean.TRUE.equals(requestParams.get(3));
                if (saveInDb) {
                    DB.replaceNews(list, CacheItemTypes.events);
                }
            } else {
                // An empty result clears cached events whatever the save flag is, and the callback
                // then receives null.
                DB.deleteNewsOfCacheType(null, CacheItemTypes.events, false);
            }
            cb2.onResult(list, args.count, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewsEvent(OnGetNewsListEvent args) {
        // The news cache type's numeric value doubles as its callback slot, the one
        // loadNewsSection registers.
        CacheItemTypes type = CacheItemTypes.news;
        CacheManager.OnCacheUpdated cb = takeCallback(type.getValue(), args);
        // Slots are tried in the order news, 3, 6, and each match returns, so only the first
        // matching slot is served by one event.
        if (cb != null) {
            List<NewsSimple> list = null;
            if (!Empty.isEmpty(args.data)) {
                list = NewsSimple.fromEvents(args.data, imageSize);
                // loadNewsSection registers with save false, so its lists are not written here,
                // yet an empty response still deletes the cached news below.
                boolean saveInDb = Boolean.TRUE.equals(requestParams.get(type.getValue()));
                if (saveInDb) {
                    DB.replaceNews(list, type);
                }
            } else {
                DB.deleteNewsOfCacheType(null, type, false);
            }

            cb.onResult(list, args.count, true);
            return;
        }
        // A news-list response claimed by slot 3 is converted with fromEvents and cached under the
        // events type.
        cb = takeCallback(3, args);
        if (cb != null) {
            List<NewsSimple> list = null;
            if (!Empty.isEmpty(args.data)) {
                type = CacheItemTypes.events;
                list = NewsSimple.fromEvents(args.data, imageSize);
                boolean saveInDb = Boolean.TRUE.equals(requestParams.get(3));
                if (saveInDb) {
                    DB.replaceNews(list, type);
                }
            } else {
                DB.deleteNewsOfCacheType(null, CacheItemTypes.events, false);
            }

            cb.onResult(list, args.count, true);
            return;
        }

        cb = takeCallback(6, args);
        if (cb != null) {
            List<NewsSimple> list = null;
            if (!Empty.isEmpty(args.data)) {
                type = CacheItemTypes.news;
                // Slot 6 converts with fromNewsWithDateCreation instead of fromEvents; its save
                // flag is the one passed to loadNewsByFilter.
                list = NewsSimple.fromNewsWithDateCreation(args.data, imageSize);
                boolean saveInDb = Boolean.TRUE.equals(requestParams.get(6));
                if (saveInDb) {
                    DB.replaceNews(list, type);
                }
            } else {
                // Empty filtered results clear the cached news rows, the same cache type that
                // loadNewsSection's results are stored under.
                DB.deleteNewsOfCacheType(null, CacheItemTypes.news, false);
            }

            cb.onResult(list, args.count, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetOffersEvent(OffersEvent args) {
        CacheManager.OnCacheUpdated cb = takeCallback(2, args);
        if (cb == null) {
            return;
        }
        // Unlike the other handlers, the save flag here also guards the delete, so an empty
        // response for an unsaved request leaves cached offers in place.
        boolean saveInDb = Boolean.TRUE.equals(requestParams.get(2));
        List<NewsSimple> list = null;
        if (!Empty.isEmpty(args.data)) {
            list = NewsSimple.toOffers(args.data, Integer.MAX_VALUE, imageSize);
            if (saveInDb) {
                DB.replaceNews(list, CacheItemTypes.offers);
            }
        } else {
            if (saveInDb) {
                DB.deleteNewsOfCacheType(null, CacheItemTypes.offers, false);
            }
        }
        cb.onResult(list, args.count, true);
    }

    public void fetchAdData(CacheManager.OnCacheUpdated<AdResult> callback) {
        // Within 15 minutes of the last recorded fetch no job is queued; the callback is answered
        // directly with the Home banners already held and a count of 0.
        if (!prefs.isLastLoadedTimePassed("LAST_GET_AD_DATA_TIME", 15 * DateUtils.MINUTE_IN_MILLIS)) {
            // serve the banners we already have
            AdResult adResult = new AdResult();
            adResult.ads = adUtils.getBannersFor(DisplayLocationsTypes.Home);
            callback.onResult(adResult, 0, true);
            return;
        }
        // The time is recorded before the job is queued, so any call in the next 15 minutes takes
        // the local path however this request ends.
        prefs.setLastLoadedTime("LAST_GET_AD_DATA_TIME");
        // The returned id ties the job's OnGetAdDataEvent back to this callback when onGetAd takes
        // slot 4.
        String id = registerCallbackRequest(4, callback);
        jobManager.addJobInBackground(new GetAdDataJob(id));
    }

    public void loadNewsSection(Configuration configuration, Language language, int page, int pageSize, CacheManager.OnCacheUpdated<List<NewsSimple>> callback) {
        // Registered with save false under the news type's slot and answered by onGetNewsEvent's
        // first branch; only active articles of the article section are requested.
        GetNewsListJob.GetNewsJobParams job_params = (GetNewsListJob.GetNewsJobParams) GetNewsListJob.newParams(registerCallbackWithParam(CacheItemTypes.news.getValue(), callback, false)).withSection(NewsSections.article).setActive();
        // The string given to setSortField is a comma-separated field list, while the ordering
        // itself comes from setSortValue.
        job_params = (GetNewsListJob.GetNewsJobParams) job_params.setSortValue("-order_number")
                .setSortField("events,title,desc_str,media.headers.cloudinary_id,event_date_interval,sections")
                .setPage(page)
                .setLimit(pageSize);

        // Default region value, replaced inside the ALWAYS_TRUE branch.
        String clubId = "prj::150e3fb0-b752-46f1-bd76-86908a429027";
        String userSponsor = null;
        String programSponsor = null;

        // Here the ids are sent bare, without the "$null," prefix the other two branches add, and
        // a profile with a poi id sends neither sponsor filter.
        if (BuildConfig.ALWAYS_TRUE) {
            // sub-projects are only sent when the profile has no gym (poi)
            if (Empty.isEmptyString(settings.getUserProfile().poiId)) {
                if (!Empty.isEmptyString(settings.getUserProfile().subprojectId)) {
                    programSponsor = settings.getUserProfile().subprojectId;
                }
                if (!Empty.isEmptyString(settings.getUserProfile().subSubprojectId)) {
                    userSponsor = settings.getUserProfile().subSubprojectId;
                }
            }
            clubId = "prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526";
        } else if (BaseLorleTecApp.isFlagOff1()) {
            if (!Empty.isEmptyString(settings.getUserProfile().subSubprojectId)) {
                // "$null," prefixes a value so the filter also matches items with no sub-project;
                // alone it matches only those.
                userSponsor = "$null," + settings.getUserProfile().subSubprojectId;
            } else {
                userSponsor = "$null";
            }
        } else {
            if (!Empty.isEmptyString(settings.getUserProfile().subprojectId)) {
                programSponsor = "$null," + settings.getUserProfile().subprojectId;
            } else {
                programSponsor = "$null";
            }
        }

        // The poi filter is sent in every case, as "$null" or "$null," plus the profile's poi id.
        job_params.withNewsId(!Empty.isEmptyString(settings.getUserProfile().poiId) ? "$null," + settings.getUserProfile().poiId : "$null")
                .setRegionOnly(clubId)
                .setSubProject(programSponsor)
                .setSubSubProject(userSponsor);

        if (BuildConfig.ALWAYS_TRUE) {
            // A category whose configuration flag is off is excluded from the list.
            job_params.excludeCategory(configuration.newsCategories.showFirstCategory, "cat::4833e587-9ad8-4699-89e1-c9500889ceeb")
                    .excludeCategory(configuration.newsCategories.showSecondCategory, "cat::6e275e52-e40a-492e-958d-a2463d190860")
                    .excludeCategory(configuration.newsCategories.showThirdCategory, "cat::41c65cc5-b636-45c9-9aa3-4461b04a9f54");
        }

        job_params.setQuery(
                language.getLanguage());
        // createJob builds the job from the parameters set above, so every setter has to run
        // before this line.
        jobManager.addJobInBackground(job_params.createJob());
    }

    public void loadNewsByFilter(String filterid, int page, int pageSize, boolean save, CacheManager.OnCacheUpdated<List<NewsSimple>> callback) {
        // Results go to slot 6; pageSize is sent as the request limit.
        JobParams job_params = GetNewsListJob.newParams(registerCallbackWithParam(6, callback, save))
                .withNewsId(filterid)
                .setSortField("events,title,media.headers.cloudinary_id,event_date_interval")
                .setSort(Sort.ORDER_NUMBER)
                .setPage(page)
                .setLimit(pageSize);
        // filterid goes through withNewsId, the setter loadNewsSection uses for its poi filter,
        // and the save flag given here decides whether onGetNewsEvent lets slot 6 results replace
        // cached news.
        jobManager.addJobInBackground(job_params.createJob());
    }
}
