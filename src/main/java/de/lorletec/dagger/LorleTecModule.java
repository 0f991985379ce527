/*
 * Application-level Dagger module that pulls in the listed feature modules and binds the job
 * queue, event bus, Context, Gson, music settings, PrettyTime, Resources and WebUtils. The Context
 * comes from the constructor, so the component must be built with a module instance, and every
 * Context-taking binding here receives that same object. Bindings marked @Singleton are created
 * once per component; Context and Resources are not scoped. A type bound both here and in an
 * included module would be a duplicate binding and fail to compile.
 */
package de.lorletec.dagger;

import android.content.Context;
import android.content.res.Resources;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import de.lorletec.core.ConfigurationModule;
import de.lorletec.core.LanguageModule;
import de.lorletec.core.api.ApiModule;
import de.lorletec.core.api.gson.DefaultGson;
import de.lorletec.core.cache.CacheModule;
import de.lorletec.core.cache.HomeScreenCacheModule;
import de.lorletec.core.db.DbModule;
import de.lorletec.core.db.Settings;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.image.CloudinaryModule;
import de.lorletec.core.image.facedetect.FaceDetectModule;
import de.lorletec.core.jobs.TimberJobQueueLogger;
import de.lorletec.core.pusher.PusherModule;
import de.lorletec.core.store.StoreModule;
import de.lorletec.interfaces.MusicSettings;
import de.lorletec.utils.MusicSettingsImpl;
import de.lorletec.utils.WebUtils;
import de.lorletec.utils.ad.AdModule;
import de.sportcenter.R;

import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.ocpsoft.prettytime.PrettyTime;

@Module(includes = {
        ApiModule.class,
        GlideUtils.class,
        DbModule.class,
        AndroidModule.class,
        StoreModule.class,
        AdModule.class,
        FaceDetectModule.class,
        CacheModule.class,
        CloudinaryModule.class,
        ConfigurationModule.class,
        LanguageModule.class,
        PusherModule.class,
        HomeScreenCacheModule.class
})
public class LorleTecModule {

    // The only state the module holds; it is returned unchanged by provideContext and read by
    // provideResources.
    private final Context context;

    public LorleTecModule(Context context) {
        this.context = context;
    }

    // One JobManager per component, so all jobs share one queue and one JobsInjector built from
    // the module's Context.
    @Provides
    @Singleton
    JobManager provideJobManager(Context context) {
        // Jobs are injected through JobsInjector and log via Timber; at least one consumer thread
        // stays alive and at most five run at once.
        Configuration.Builder builder = new Configuration.Builder(context)
                .injector(new JobsInjector(context))
                .customLogger(new TimberJobQueueLogger())
                .minConsumerCount(1)
                .maxConsumerCount(5);
        Configuration configuration = builder.build();
        return new JobManager(configuration);
    }

    // Hands out the library's process-wide default bus, so objects that register on it directly
    // and objects that receive it by injection share the same bus.
    @Provides
    @Singleton
    EventBus provideEventBus() {
        return EventBus.getDefault();
    }

    @Provides
    Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return DefaultGson.build();
    }

    // Built from a notification drawable, a fixed string and the Settings binding.
    @Provides
    @Singleton
    MusicSettings provideMusicSettings(Settings settings) {
        return new MusicSettingsImpl(R.drawable.assets_ic_icon_notification, "de.sportcenter", settings);
    }

    @Provides
    @Singleton
    PrettyTime providePrettyTime() {
        return new PrettyTime();
    }

    // Unscoped: each request calls getResources on the held Context again.
    @Provides
    Resources provideResources() {
        return context.getResources();
    }

    @Provides
    @Singleton
    WebUtils provideWebUtils(Context context) {
        return new WebUtils(context);
    }

}
