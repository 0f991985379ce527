/*
 * Maps the deep-link targets chosen by DeepLinkProcessorBase onto this app's screens. Hooks that
 * receive an activity switch the main screen only when that activity is the MainActivity, and
 * otherwise do nothing. The news and POI hooks run after a load has finished, and they start
 * detail activities from the activity field that the base class stored when it registered its
 * subscriber.
 */
package de.lorletec.core.notifications;

import android.app.Activity;

import de.lorletec.api.enums.NewsSections;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.news.News;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.magazine.MagazineDetailsActivity;
import de.lorletec.ui.wod.WodsDetailsActivity;

public class DeepLinkProcessor extends DeepLinkProcessorBase {
    @Override
    protected void openNewsMain(Activity activity) {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showNews(null);
        }
    }

    @Override
    protected void openNews(News news) {
        // Workout-of-day news opens the WOD details screen; every other section, including a null
        // one, opens the magazine details screen.
        NewsSections sectionType = news.getSectionType();
        if (sectionType != null && sectionType == NewsSections.workout_of_day) {
            WodsDetailsActivity.startWithNews(activity, news);
        } else {
            MagazineDetailsActivity.startWithNews(activity, news);
        }
    }

    @Override
    protected void openPoiNews(News news) {
        // The gym screen is used only when the news names a POI id and also carries the referenced
        // POI; otherwise it falls back to the section-based choice in openNews.
        if (!Empty.isEmpty(news.getPoiId()) && news.getReferences() != null && news.getReferences().getPoi() != null) {
            GymDetailsActivity.startForNews(activity, news);
        } else {
            openNews(news);
        }
    }

    @Override
    protected void openPoi(Poi poi) {
        GymDetailsActivity.startForPoi(activity, poi);
    }

    @Override
    protected void openPoisMain(Activity activity) {
        // make sure we are in the main activity
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showPois();
        }
    }

    @Override
    protected void openShopMain(Activity activity) {
        if (activity instanceof MainActivity) {
            ((MainActivity)activity).showShop();
        }
    }

    @Override
    protected void openShopCategory(Activity activity, String categoryId) {
        if (activity instanceof MainActivity) {
            ((MainActivity)activity).showShopCategory(categoryId);
        }
    }

    @Override
    protected void openShopGym(Activity activity) {
        if (activity instanceof MainActivity) {
            ((MainActivity)activity).showGymShop();
        }
    }

    @Override
    protected void openShopProduct(Activity activity, String productId) {
        if (activity instanceof MainActivity) {
            ((MainActivity)activity).showShopProduct(productId);
        }
    }

    @Override
    protected void openWebUrl(Activity activity, de.belrivio.model.Message msg) {
        if (activity instanceof MainActivity) {
            ((MainActivity)activity).showWebPage(msg.subject, msg.targetId);
        }
    }

    /**
     * Replaces the base category load: no job is queued and no subscriber is registered, so the
     * news screen is shown at once with the category id passed through.
     */
    @Override
    protected void loadCategoryById(Activity activity, String categoryId) {
        // make sure we are in the main activity
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showNews(categoryId);
        }
    }
}
