/*
 * Turns a deep-link message into navigation. dispatchDeepLink reads the message's deep-link type
 * and either calls an open hook right away or, for news, POI, category and photo-challenge
 * targets, queues a background job and waits for its result on the EventBus. Each load first calls
 * registerSubscriber, which stores the activity, gets the job manager from it and registers a
 * subscriber. That subscriber handles the result on the main thread, calls the matching open hook
 * that subclasses override, and then calls release.
 */
package de.lorletec.core.notifications;

import android.app.Activity;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;

import de.lorletec.api.enums.NewsSections;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.jobs.category.GetCategoryByIdJob;
import de.lorletec.core.jobs.category.event.OnGetCategoryByIdEvent;
import de.lorletec.core.jobs.event.GetEventByIdJob;
import de.lorletec.core.jobs.event.event.OnGetEventByIdEvent;
import de.lorletec.core.jobs.news.GetNewsByIdJob;
import de.lorletec.core.jobs.news.event.OnGetNewsByIdEvent;
import de.lorletec.core.jobs.poi.GetPoiByIdJob;
import de.lorletec.core.jobs.poi.event.OnGetPoiByIdEvent;
import de.lorletec.core.model.Category;
import de.lorletec.core.model.Photomission;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.news.News;
import de.lorletec.ui.base.BaseJobActivity;
import de.lorletec.ui.photomission.BasePhotomissionPageFragment;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * For messages with deep links we have to fetch some of the data needed to open the correct activity.
 * So we use this class to fetch the data and use the results by overriding certain methods.
 */
public class DeepLinkProcessorBase {
    /**
     * Random id made once per instance; it is given to every job this instance queues and to
     * shouldIgnore, so that result events can be matched to this processor's requests.
     */
    protected String requestId;
    protected EventBus eventBus;
    protected JobManager jobManager;
    /**
     * Activity from the last registerSubscriber call; the subscribers and the detail-screen hooks
     * use it after the load, and release sets it to null.
     */
    protected Activity activity;

    public DeepLinkProcessorBase() {
        requestId = UUID.randomUUID().toString();
    }

    // methods to start activities
    protected void openNewsMain(Activity activity) {

    }

    /**
     * Every open hook here has an empty body, so a deep-link type whose hook a subclass does not
     * override is accepted but opens nothing.
     */
    protected void openShopMain(Activity activity) {

    }

    protected void openShopCategory(Activity activity, String catId) {

    }

    protected void openShopProduct(Activity activity, String productId) {
    }

    protected void openShopGym(Activity activity) {
    }

    protected void openWodMain(Activity activity) {
    }

    protected void openEventsMain(Activity activity) {

    }

    protected void openOffersMain(Activity activity) {

    }

    protected void openNews(News news) {

    }

    protected void openPoiNews(News news) {
    }

    protected void openCategory(Category category) {

    }

    protected void openEventCategory(Category category) {

    }

    protected void openPoi(Poi poi) {

    }

    protected void openPoisMain(Activity activity) {

    }

    protected void openWebUrl(Activity activity, de.belrivio.model.Message msg) {
    }

    /**
     * Release anything, only to be called when finished.
     */
    protected void release() {
        // The bus reference is dropped only if one was obtained; after release the job manager and
        // activity are also null, so a later load must go through registerSubscriber again.
        if (eventBus != null) {
            eventBus.unregister(this);
            eventBus = null;
        }
        jobManager = null;
        activity = null;
    }

    protected JobManager getJobManager(Activity activity) {
        // The job manager is read from the activity field, so this relies on registerSubscriber
        // having stored the same activity there first; any other activity type yields null.
        if (activity instanceof BaseJobActivity) {
            return ((BaseJobActivity)this.activity).getJobManager();
        } else {
            return null;
        }
    }

    protected void registerSubscriber(Activity activity, Object subscriber) {
        // With a null activity nothing is stored and no subscriber is registered.
        if (activity == null) {
            return;
        }
        this.activity = activity;
        // A job manager kept from an earlier call is reused; only a missing one is looked up.
        if (jobManager == null) {
            jobManager = getJobManager(activity);
        }
        // Without a job manager the subscriber is never registered and the load methods skip
        // queuing, so that deep link opens nothing.
        if (jobManager == null) {
            // we can't do anything without a job manager
            return;
        }
        if (eventBus == null) {
            eventBus = EventBus.getDefault();
        }
        // Callers queue their job only after this returns, so the subscriber is already on the bus
        // when the result event is posted.
        eventBus.register(subscriber);
    }

    // below methods to load the data from the API

    protected void loadCategoryById(Activity activity, final String categoryId) {
        // CategorySubscriber later decides between the event-category and the plain category hook.
        registerSubscriber(activity, new CategorySubscriber());
        if (jobManager != null) {
            jobManager.addJobInBackground(new GetCategoryByIdJob(categoryId, requestId));
        }
    }

    private void loadEventById(Activity activity, final String eventId) {
        // Used for the photo-challenge deep link; the loaded event is shown as a photomission
        // page.
        registerSubscriber(activity, new EventSubscriber());

        if (jobManager != null) {
            jobManager.addJobInBackground(new GetEventByIdJob(eventId, requestId));
        }
    }

    private void showPhotomission(Photomission photomission) {
        // Runs from EventSubscriber, so activity is the one stored by registerSubscriber.
        BasePhotomissionPageFragment.start(activity, photomission);
    }

    protected void loadNewsById(Activity activity, String newsId) {
        registerSubscriber(activity, new NewsSubscriber());
        if (jobManager != null) {
            jobManager.addJobInBackground(GetNewsByIdJob.create(newsId, requestId));
        }
    }

    // To be used in subclasses for getting news for poi
    protected Job createNewsByIdJob(String newsId) {
        // loadPoiNews queues the job returned here, tagged with this instance's requestId so that
        // PoiNewsSubscriber accepts its result.
        return GetNewsByIdJob.create(newsId, requestId);
    }

    protected void loadPoiNews(Activity activity, String newsId) {
        registerSubscriber(activity, new PoiNewsSubscriber());
        if (jobManager != null) {
            jobManager.addJobInBackground(createNewsByIdJob(newsId));
        }
    }


    protected void loadPoiById(Activity activity, String poiId) {
        registerSubscriber(activity, new PoiSubscriber());
        if (jobManager != null) {
            // The POI id is set as the kind on parameters keyed by the requestId, and the
            // parameters are marked wanted before the job is created.
            jobManager.addJobInBackground(GetPoiByIdJob.createParams(requestId).setKind(poiId).markWanted().createJob());
        }
    }


    // method to parse message data and call the methods
    public void dispatchDeepLink(Activity activity, de.belrivio.model.Message msg) {
        // Types that need server data start a load and open the screen from the result event; the
        // rest open directly. Load types with an empty value are ignored, and so is a target type
        // the app does not know (no deep-link type): its text was shown, nothing is opened.
        if (msg.deepLinkType == null) {
            // A message without a deep-link type returns before the switch, since switching on a
            // null enum would throw.
            return;
        }
        switch (msg.deepLinkType) {
            case dl_news_id:
                // Example: a dl_news_id message with targetId "42" queues a news job for "42", and
                // NewsSubscriber then calls openNews with the result.
                if (!Empty.isEmpty(msg.targetId)) {
                    loadNewsById(activity, msg.targetId);
                }
                break;
            case dl_poi_news_id:
                if (!Empty.isEmpty(msg.targetId)) {
                    loadPoiNews(activity, msg.targetId);
                }
                break;
            case dl_news_cat:
                if (!Empty.isEmpty(msg.targetId)) {
                    loadCategoryById(activity, msg.targetId);
                }
                break;
            // Screen-level types carry no id, so they call their open hook directly without
            // checking targetId.
            case dl_pois_main:
                openPoisMain(activity);
                break;
            case dl_poi_id:
                if (!Empty.isEmpty(msg.targetId)) {
                    loadPoiById(activity, msg.targetId);
                }
                break;
            case dl_shop_main:
                openShopMain(activity);
                break;
            case dl_shop_gym:
                openShopGym(activity);
                break;
            case dl_shop_cat:
                if (!Empty.isEmpty(msg.targetId)) {
                    openShopCategory(activity, msg.targetId);
                }
                break;
            case dl_shop_product:
                if (!Empty.isEmpty(msg.targetId)) {
                    openShopProduct(activity, msg.targetId);
                }
                break;
            case dl_news_main:
                openNewsMain(activity);
                break;
            case dl_wod_main:
                openWodMain(activity);
                break;
            case dl_events_main:
                openEventsMain(activity);
                break;
            case dl_offers_main:
                openOffersMain(activity);
                break;
            case dl_ph_chal_id:
                if (!Empty.isEmpty(msg.targetId)) {
                    loadEventById(activity, msg.targetId);
                }
                break;
            case dl_web_open_url:
                // The whole message is passed on, because the subclass uses both its subject and
                // its target id.
                openWebUrl(activity, msg);
                break;
        }
    }

    // public: EventBus calls the subscriber methods by reflection
    public class CategorySubscriber {
        @SuppressWarnings("unused")
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onGetCategoryByIdEvent(OnGetCategoryByIdEvent event) {
            // Events for which shouldIgnore returns true for this activity and requestId are
            // skipped without releasing, so the subscriber keeps waiting for its own result.
            if (event.shouldIgnore(DeepLinkProcessorBase.this.activity, requestId)) {
                return;
            }
            Category category = event.data;
            // A missing category ends the deep link without opening anything.
            if (category == null) {
                release();
                return;
            }
            NewsSections sectionType = category.getSectionType();
            // Categories of the event section go to openEventCategory; all others, including those
            // with no section, go to openCategory.
            if (sectionType != null && sectionType == NewsSections.event) {
                openEventCategory(event.data);
            } else {
                openCategory(event.data);
            }
            // Releasing after opening clears the activity and the job manager, so this instance is
            // finished after one accepted result.
            release();
        }
    }

    public class EventSubscriber {
        @SuppressWarnings("unused")
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onGetEventByIdEvent(OnGetEventByIdEvent event) {
            if (event.shouldIgnore(DeepLinkProcessorBase.this.activity, requestId)) {
                return;
            }
            showPhotomission(event.data);
            release();
        }
    }

    public class NewsSubscriber {
        @SuppressWarnings("unused")
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onGetNewsByIdEvent(OnGetNewsByIdEvent event) {
            if (event.shouldIgnore(DeepLinkProcessorBase.this.activity, requestId)) {
                return;
            }
            openNews(event.data);
            release();
        }
    }

    public class PoiNewsSubscriber {
        @SuppressWarnings("unused")
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onGetNewsByIdEvent(OnGetNewsByIdEvent event) {
            if (event.shouldIgnore(DeepLinkProcessorBase.this.activity, requestId)) {
                return;
            }
            // Shares its event type with NewsSubscriber; only the hook differs, so the POI check
            // happens in openPoiNews.
            openPoiNews(event.data);
            release();
        }
    }

    public class PoiSubscriber {
        @SuppressWarnings("unused")
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onGetPoiByIdEvent(OnGetPoiByIdEvent event) {
            if (event.shouldIgnore(DeepLinkProcessorBase.this.activity, requestId)) {
                return;
            }
            openPoi(event.data);
            release();
        }
    }
}
