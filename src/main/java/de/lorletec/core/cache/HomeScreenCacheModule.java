/*
 * Dagger module that builds HomeScreenCache from its seven dependencies; resources is used by the
 * constructor only to read the home news image height.
 */
package de.lorletec.core.cache;

import android.content.res.Resources;

import com.birbit.android.jobqueue.JobManager;
import com.cloudinary.Cloudinary;

import dagger.Provides;

import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;
import de.lorletec.utils.ad.AdUtils;

import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class HomeScreenCacheModule {
    @Singleton
    @Provides
    HomeScreenCache provideHomeScreenCache(JobManager jobManager, Prefs prefs, EventBus eventBus, Resources resources,
                                           Cloudinary cloudinary, AdUtils adUtils, Settings settings) {
        return new HomeScreenCache(jobManager, prefs, eventBus, resources, cloudinary, adUtils, settings);
    }
}
