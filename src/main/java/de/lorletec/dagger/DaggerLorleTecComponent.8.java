package de.lorletec.dagger;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import de.lorletec.BaseLorleTecApp;
import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.interfaces.SportrickApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.api.service.AdService;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.api.service.PhotosService;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.LSJob_MembersInjector;
import de.lorletec.core.jobs.activity.GetLastPicturesHomeScreenJob;
import de.lorletec.core.jobs.activity.GetLastPicturesHomeScreenJob_MembersInjector;
import de.lorletec.core.jobs.advert.GetAdDataJob;
import de.lorletec.core.jobs.advert.GetAdDataJob_MembersInjector;
import de.lorletec.core.jobs.media.CreateAlbumJob;
import de.lorletec.core.jobs.media.CreateAlbumJob_MembersInjector;
import de.lorletec.core.jobs.media.GetAlbumJob;
import de.lorletec.core.jobs.media.GetAlbumJob_MembersInjector;
import de.lorletec.core.jobs.media.GetAlbumPhotosJob;
import de.lorletec.core.jobs.media.GetAlbumPhotosJob_MembersInjector;
import de.lorletec.core.jobs.media.GetAlbumsListJob;
import de.lorletec.core.jobs.media.GetAlbumsListJob_MembersInjector;
import de.lorletec.core.jobs.media.GetMediaObjectJob;
import de.lorletec.core.jobs.media.GetMediaObjectJob_MembersInjector;
import de.lorletec.core.jobs.news.GetGalleriesHomePageJob;
import de.lorletec.core.jobs.news.GetGalleriesHomePageJob_MembersInjector;
import de.lorletec.core.jobs.news.UpdateActivityJob;
import de.lorletec.core.jobs.news.UpdateActivityJob_MembersInjector;
import de.lorletec.core.jobs.photos.GetPhotosListJob;
import de.lorletec.core.jobs.photos.GetPhotosListJob_MembersInjector;
import de.lorletec.core.jobs.profile.CreateConversationJob;
import de.lorletec.core.jobs.profile.CreateConversationJob_MembersInjector;
import de.lorletec.core.jobs.profile.CreateTextMessageJob;
import de.lorletec.core.jobs.profile.CreateTextMessageJob_MembersInjector;
import de.lorletec.core.jobs.profile.GetMessagesJob;
import de.lorletec.core.jobs.profile.GetMessagesJob_MembersInjector;
import de.lorletec.core.jobs.profile.UploadUserVideoJob;
import de.lorletec.core.jobs.profile.UploadUserVideoJob_MembersInjector;
import de.lorletec.core.store.ObscuredSharedPreferences;
import de.lorletec.core.store.Prefs;
import de.lorletec.core.store.StoreFactory;

import javax.inject.Provider;

/**
 * Single entry point for the app's dependency graph. Each nested type fills one kind of object
 * from the shared providers held by the root component.
 */
public final class DaggerLorleTecComponent {

    /**
     * Root graph. It holds the two modules plus one Provider per shared dependency. Every job
     * subcomponent below reads these fields through its own `component` reference.
     */
    private static final class LorleTecComponentImpl implements LorleTecComponent {
        private final LorleTecModule lorleTecModule;

        private final AndroidModule androidModule;

        /**
         * These providers are not final and are not set in a constructor here. They must be
         * assigned before the first inject call, or any `get()` below will fail with a
         * NullPointerException.
         */
        private Provider<Gson> gson;

        private Provider<Language> language;

        private Provider<ProjectApi> projectApi;

        private Provider<ProfileApi> profileApi;

        private Provider<PoiApi> poiApi;

        private Provider<SportrickApi> sportrickApi;

        private Provider<AuthService> authService;

        private Provider<Prefs> prefs;

        /**
         * One factory provider per screen, adapter or fragment subcomponent. A type can only be
         * injected this way if its factory is registered here.
         */
        private Provider<TargetClassesModule_CImportAuthFragment.ImportAuthFragmentSubcomponent.Factory>
                importAuthFragmentSubcomponentFactoryProvider;

        private Provider<TargetClassesModule_CSearchAdapter.SearchAdapterSubcomponent.Factory>
                searchAdapterSubcomponentFactoryProvider;

        private Provider<TargetClassesModule_CProfileActivity.ProfileActivitySubcomponent.Factory>
                profileActivitySubcomponentFactoryProvider;

        private Provider<TargetClassesModule_CProfilePagesFragmentTrainingInfo.ProfilePagesFragmentTrainingInfoSubcomponent.Factory>
                profilePagesFragmentTrainingInfoSubcomponentFactoryProvider;

        private Provider<TargetClassesModule_CProfilePagesFragmentWorkouts.ProfilePagesFragmentWorkoutsSubcomponent.Factory>
                profilePagesFragmentWorkoutsSubcomponentFactoryProvider;

        private Provider<TargetClassesModule_CProfilePagesFragmentAppointments.ProfilePagesFragmentAppointmentsSubcomponent.Factory>
                profilePagesFragmentAppointmentsSubcomponentFactoryProvider;

        private Provider<TargetClassesModule_CProfilePagesFragmentProCourses.ProfilePagesFragmentProCoursesSubcomponent.Factory>
                profilePagesFragmentProCoursesSubcomponentFactoryProvider;

        private Provider<TargetClassesModule_CProfilePagesFragmentProNews.ProfilePagesFragmentProNewsSubcomponent.Factory>
                profilePagesFragmentProNewsSubcomponentFactoryProvider;

        /**
         * Builds a new StoreFactory on every call. The preference wrapper and the Gson instance it
         * receives come from the helpers and providers below.
         */
        private StoreFactory storeFactory() {
            return new StoreFactory(obscuredSharedPreferences(), gson.get());
        }

        /**
         * Wraps the plain SharedPreferences from `sharedPreferences()` together with the module's
         * context. A new wrapper is created on every call, so no state is kept on it between
         * calls.
         */
        private ObscuredSharedPreferences obscuredSharedPreferences() {
            return new ObscuredSharedPreferences(LorleTecModule_ProvideContextFactory.provideContext(lorleTecModule), sharedPreferences());
        }

        /**
         * The module's context is passed to AndroidModule for each call instead of being held in a
         * field of this class.
         */
        private SharedPreferences sharedPreferences() {
            return AndroidModule_ProvideSharedPreferencesFactory.provideSharedPreferences(androidModule, LorleTecModule_ProvideContextFactory.provideContext(lorleTecModule));
        }

        /**
         * Returns a new PoiService on each call. `profileService()` calls this too, so every
         * ProfileService gets its own PoiService.
         */
        private PoiService poiService() {
            return new PoiService(poiApi.get(), language.get());
        }

        /**
         * Argument order must match the ProfileService constructor exactly. Several arguments are
         * built fresh per call (PoiService and the two `create...` results), while the rest come
         * from providers. Each job injected with this gets a separate ProfileService.
         */
        private ProfileService profileService() {
            return new ProfileService(profileApi.get(), gson.get(), sportrickApi.get(), createHealthService(), poiService(), projectApi.get(), createAuthDataStore(), prefs.get(), language.get(), authService.get());
        }

        /**
         * Entry for the Application object. It delegates to the member injection for
         * BaseLorleTecApp.
         */
        @Override
        public void inject(BaseLorleTecApp target) {
            injectBaseApp(target);
        }
    }

    /**
     * Injector for GetPhotosListJob. The pattern repeats for every job subcomponent below: first
     * the five LSJob base members, then the job's own members.
     */
    private static final class GetPhotosListJobSubcomponentImpl implements TargetClassesModule_CGetPhotosListJo.GetPhotosListJobSubcomponent {
        private final GetPhotosListJobSubcomponentImpl getPhotosListJobSubcomponentImpl = this;

        /**
         * The only state kept. All shared dependencies are read through this root reference, so a
         * subcomponent never outlives the graph it was built from.
         */
        private final LorleTecComponentImpl component;

        private GetPhotosListJobSubcomponentImpl(LorleTecComponentImpl component, GetPhotosListJob getPhotosListJobParam) {
            this.component = component;
        }

        @Override
        public void inject(GetPhotosListJob job) {
            injectGetPhotosListJob(job);
        }

        /**
         * A new PhotosService is created for each injected job. It is not shared between jobs.
         */
        private PhotosService photosService() {
            return new PhotosService(component.photosApi.get());
        }

        /**
         * The base-class (LSJob) members are set before the subclass members. This follows the
         * javax.inject rule that superclass members are injected first. Keep this order if members
         * are added.
         */
        private GetPhotosListJob injectGetPhotosListJob(GetPhotosListJob instance) {
            // The same five LSJob members come from the root component in every job injector. A
            // new base dependency has to be added to each injector separately.
            LSJob_MembersInjector.injectPrefs(instance, component.prefs.get());
            LSJob_MembersInjector.injectBus(instance, component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(instance, component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, component.authService.get());
            // The job-specific member comes last. It is the only line that differs from the other
            // injectors besides the service helper.
            GetPhotosListJob_MembersInjector.injectPhotosService(instance, photosService());
            return instance;
        }
    }

    private static final class GetAdDataJobSubcomponentImpl implements TargetClassesModule_CGetAdDataJob.GetAdDataJobSubcomponent {
        private final GetAdDataJobSubcomponentImpl getAdDataJobSubcomponentImpl = this;

        private final LorleTecComponentImpl component;

        private GetAdDataJobSubcomponentImpl(LorleTecComponentImpl component, GetAdDataJob getAdDataJobParam) {
            this.component = component;
        }

        @Override
        public void inject(GetAdDataJob job) {
            injectGetAdDataJob(job);
        }

        /**
         * AdService and the job's own settings member both read `settings2`. Whether they share
         * one object depends on how that provider is scoped.
         */
        private AdService adService() {
            return new AdService(component.adApi.get(), component.settings2.get());
        }

        /**
         * Besides the LSJob base members, this job needs three members: the AdService built above,
         * adUtils, and the settings.
         */
        private GetAdDataJob injectGetAdDataJob(GetAdDataJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, component.prefs.get());
            LSJob_MembersInjector.injectBus(instance, component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(instance, component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, component.authService.get());
            GetAdDataJob_MembersInjector.injectAdService(instance, adService());
            GetAdDataJob_MembersInjector.injectAdUtils(instance, component.adUtils.get());
            // This is a second `get()` on `settings2`. It does not reuse the value passed into
            // AdService above.
            GetAdDataJob_MembersInjector.injectSettings(instance, component.settings2.get());
            return instance;
        }
    }

    private static final class GetAlbumPhotosJobSubcomponentImpl implements TargetClassesModule_CGetAlbumPhotosJob.GetAlbumPhotosJobSubcomponent {
        private final GetAlbumPhotosJobSubcomponentImpl getAlbumPhotosJobSubcomponentImpl = this;

        private final LorleTecComponentImpl component;

        private GetAlbumPhotosJobSubcomponentImpl(LorleTecComponentImpl component, GetAlbumPhotosJob getAlbumPhotosJobParam) {
            this.component = component;
        }

        @Override
        public void inject(GetAlbumPhotosJob job) {
            injectGetAlbumPhotosJob(job);
        }

        /**
         * The three album jobs (photos, create, single album) and the albums list job are wired
         * identically. They get the raw `albumApi` directly rather than a service wrapper.
         */
        private GetAlbumPhotosJob injectGetAlbumPhotosJob(GetAlbumPhotosJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, component.prefs.get());
            LSJob_MembersInjector.injectBus(instance, component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(instance, component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, component.authService.get());
            GetAlbumPhotosJob_MembersInjector.injectAlbumApi(instance, component.albumApi.get());
            return instance;
        }
    }

    private static final class CreateAlbumJobSubcomponentImpl implements TargetClassesModule_CCreateAlbumJob.CreateAlbumJobSubcomponent {
        private final CreateAlbumJobSubcomponentImpl createAlbumJobSubcomponentImpl = this;

        private final LorleTecComponentImpl component;

        private CreateAlbumJobSubcomponentImpl(LorleTecComponentImpl component, CreateAlbumJob createAlbumJobParam) {
            this.component = component;
        }

        @Override
        public void inject(CreateAlbumJob job) {
            injectCreateAlbumJob(job);
        }

        private CreateAlbumJob injectCreateAlbumJob(CreateAlbumJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, component.prefs.get());
            LSJob_MembersInjector.injectBus(instance, component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(instance, component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, component.authService.get());
            CreateAlbumJob_MembersInjector.injectAlbumApi(instance, component.albumApi.get());
            return instance;
        }
    }

    private static final class GetAlbumJobSubcomponentImpl implements TargetClassesModule_CGetAlbumJob.GetAlbumJobSubcomponent {
        private final GetAlbumJobSubcomponentImpl getAlbumJobSubcomponentImpl = this;

        private final LorleTecComponentImpl component;

        private GetAlbumJobSubcomponentImpl(LorleTecComponentImpl component, GetAlbumJob getAlbumJobParam) {
            this.component = component;
        }

        @Override
        public void inject(GetAlbumJob job) {
            injectGetAlbumJob(job);
        }

        private GetAlbumJob injectGetAlbumJob(GetAlbumJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, component.prefs.get());
            LSJob_MembersInjector.injectBus(instance, component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(instance, component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, component.authService.get());
            GetAlbumJob_MembersInjector.injectAlbumApi(instance, component.albumApi.get());
            return instance;
        }
    }

    private static final class GetAlbumsListJobSubcomponentImpl implements TargetClassesModule_CGetAlbumsListJob.GetAlbumsListJobSubcomponent {
        private final GetAlbumsListJobSubcomponentImpl getAlbumsListJobSubcomponentImpl = this;

        private final LorleTecComponentImpl component;

        private GetAlbumsListJobSubcomponentImpl(LorleTecComponentImpl component,
                GetAlbumsListJob getAlbumsListJobParam) {
            this.component = component;
        }

        @Override
        public void inject(GetAlbumsListJob job) {
            injectGetAlbumsListJob(job);
        }

        private GetAlbumsListJob injectGetAlbumsListJob(GetAlbumsListJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, component.prefs.get());
            LSJob_MembersInjector.injectBus(instance, component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(instance, component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, component.authService.get());
            GetAlbumsListJob_MembersInjector.injectAlbumApi(instance, component.albumApi.get());
            return instance;
        }
    }

    private static final class UploadUserVideoJobSubcomponentImpl implements TargetClassesModule_CUploadUserVideoJob.UploadUserVideoJobSubcomponent {
        private final UploadUserVideoJobSubcomponentImpl uploadUserVideoJobSubcomponentImpl = this;

        private final LorleTecComponentImpl component;

        private UploadUserVideoJobSubcomponentImpl(LorleTecComponentImpl component,
                UploadUserVideoJob uploadUserVideoJobParam) {
            this.component = component;
        }

        @Override
        public void inject(UploadUserVideoJob job) {
            injectUploadUserVideoJob(job);
        }

        /**
         * The upload job is the only one shown that receives a full ProfileService. Building that
         * service pulls in auth, POI, health, project and preference dependencies for every
         * upload.
         */
        private UploadUserVideoJob injectUploadUserVideoJob(UploadUserVideoJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, component.prefs.get());
            LSJob_MembersInjector.injectBus(instance, component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(instance, component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, component.authService.get());
            // `component.profileService()` is a method call, not a provider. Each injection builds
            // a new ProfileService with its own PoiService.
            UploadUserVideoJob_MembersInjector.injectProfileService(instance, component.profileService());
            return instance;
        }
    }

    private static final class GetLastPicturesHomeScreenJobSubcomponentImpl implements TargetClassesModule_CGetLastPicturesHomeScreenJob.GetLastPicturesHomeScreenJobSubcomponent {
        private final GetLastPicturesHomeScreenJobSubcomponentImpl getLastPicturesHomeScreenJobSubcomponentImpl = this;

        private final LorleTecComponentImpl component;

        private GetLastPicturesHomeScreenJobSubcomponentImpl(LorleTecComponentImpl component, GetLastPicturesHomeScreenJob getLastPicturesHomeScreenJobParam) {
            this.component = component;
        }

        @Override
        public void inject(GetLastPicturesHomeScreenJob job) {
            injectGetLastPicturesHomeScreenJob(job);
        }

        /**
         * This is a separate ActivityService per job. UpdateActivityJobSubcomponentImpl has its
         * own equivalent helper, so the two jobs never share an instance.
         */
        private ActivityService activityService() {
            return new ActivityService(component.activityApi.get());
        }

        private GetLastPicturesHomeScreenJob injectGetLastPicturesHomeScreenJob(GetLastPicturesHomeScreenJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, component.prefs.get());
            LSJob_MembersInjector.injectBus(instance, component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(instance, component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, component.authService.get());
            GetLastPicturesHomeScreenJob_MembersInjector.injectActivityService(instance, activityService());
            // This job receives Language directly, in addition to its ActivityService.
            GetLastPicturesHomeScreenJob_MembersInjector.injectLanguage(instance, component.language.get());
            return instance;
        }
    }

    private static final class GetGalleriesHomePageJobSubcomponentImpl implements TargetClassesModule_CGetGalleriesHomePageJob.GetGalleriesHomePageJobSubcomponent {
        private final GetGalleriesHomePageJobSubcomponentImpl getGalleriesHomePageJobSubcomponentImpl = this;

        private final LorleTecComponentImpl component;

        private GetGalleriesHomePageJobSubcomponentImpl(LorleTecComponentImpl component,
                GetGalleriesHomePageJob getGalleriesHomePageJobParam) {
            this.component = component;
        }

        @Override
        public void inject(GetGalleriesHomePageJob job) {
            injectGetGalleriesHomePageJob(job);
        }

        /**
         * NewsService is built with the shared Language provider, in the same way as PoiService.
         */
        private NewsService newsService() {
            return new NewsService(component.newsApi.get(), component.language.get());
        }

        private GetGalleriesHomePageJob injectGetGalleriesHomePageJob(GetGalleriesHomePageJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, component.prefs.get());
            LSJob_MembersInjector.injectBus(instance, component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(instance, component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, component.authService.get());
            // The setter name refers to an API, but the value passed is the NewsService built
            // above.
            GetGalleriesHomePageJob_MembersInjector.injectNewsApi(instance, newsService());
            return instance;
        }
    }

    private static final class GetMediaObjectJobSubcomponentImpl implements TargetClassesModule_CGetMediaObjectJob.GetMediaObjectJobSubcomponent {
        private final GetMediaObjectJobSubcomponentImpl getMediaObjectJobSubcomponentImpl = this;

        private final LorleTecComponentImpl component;

        private GetMediaObjectJobSubcomponentImpl(LorleTecComponentImpl component,
                GetMediaObjectJob getMediaObjectJobParam) {
            this.component = component;
        }

        @Override
        public void inject(GetMediaObjectJob job) {
            injectGetMediaObjectJob(job);
        }

        private GetMediaObjectJob injectGetMediaObjectJob(GetMediaObjectJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, component.prefs.get());
            LSJob_MembersInjector.injectBus(instance, component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(instance, component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, component.authService.get());
            // This job receives `activityApi` itself. The two activity jobs receive an
            // ActivityService wrapping the same provider.
            GetMediaObjectJob_MembersInjector.injectActivityApi(instance, component.activityApi.get());
            return instance;
        }
    }

    private static final class CreateTextMessageJobSubcomponentImpl implements TargetClassesModule_CPostTextMessageJob.CreateTextMessageJobSubcomponent {
        private final CreateTextMessageJobSubcomponentImpl createTextMessageJobSubcomponentImpl = this;

        private final LorleTecComponentImpl component;

        private CreateTextMessageJobSubcomponentImpl(LorleTecComponentImpl component,
                CreateTextMessageJob createTextMessageJobParam) {
            this.component = component;
        }

        @Override
        public void inject(CreateTextMessageJob job) {
            injectCreateTextMessageJob(job);
        }

        /**
         * Both message jobs build their own ConversationService from `conversationApi`. The two
         * helpers are separate copies, so a change to one does not reach the other.
         */
        private ConversationService conversationService() {
            return new ConversationService(component.conversationApi.get());
        }

        private CreateTextMessageJob injectCreateTextMessageJob(CreateTextMessageJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, component.prefs.get());
            LSJob_MembersInjector.injectBus(instance, component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(instance, component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, component.authService.get());
            CreateTextMessageJob_MembersInjector.injectConversationService(instance, conversationService());
            return instance;
        }
    }

    private static final class GetMessagesJobSubcomponentImpl implements TargetClassesModule_CGetMessagesJob.GetMessagesJobSubcomponent {
        private final GetMessagesJobSubcomponentImpl getMessagesJobSubcomponentImpl = this;

        private final LorleTecComponentImpl component;

        private GetMessagesJobSubcomponentImpl(LorleTecComponentImpl component, GetMessagesJob getMessagesJobParam) {
            this.component = component;
        }

        @Override
        public void inject(GetMessagesJob job) {
            injectGetMessagesJob(job);
        }

        /**
         * This is the same construction as in CreateTextMessageJobSubcomponentImpl, and it gives a
         * new instance per injection.
         */
        private ConversationService conversationService() {
            return new ConversationService(component.conversationApi.get());
        }

        private GetMessagesJob injectGetMessagesJob(GetMessagesJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, component.prefs.get());
            LSJob_MembersInjector.injectBus(instance, component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(instance, component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, component.authService.get());
            GetMessagesJob_MembersInjector.injectConversationService(instance, conversationService());
            return instance;
        }
    }

    private static final class CreateConversationJobSubcomponentImpl implements TargetClassesModule_CCreateConversationJob.CreateConversationJobSubcomponent {
        private final CreateConversationJobSubcomponentImpl createConversationJobSubcomponentImpl = this;

        private final LorleTecComponentImpl component;

        private CreateConversationJobSubcomponentImpl(LorleTecComponentImpl component,
                CreateConversationJob createConversationJobParam) {
            this.component = component;
        }

        @Override
        public void inject(CreateConversationJob job) {
            injectCreateConversationJob(job);
        }

        private CreateConversationJob injectCreateConversationJob(CreateConversationJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, component.prefs.get());
            LSJob_MembersInjector.injectBus(instance, component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(instance, component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, component.authService.get());
            // This job gets the raw `conversationApi`, while the other two conversation jobs get a
            // ConversationService.
            CreateConversationJob_MembersInjector.injectApi(instance, component.conversationApi.get());
            return instance;
        }
    }

    private static final class UpdateActivityJobSubcomponentImpl implements TargetClassesModule_CUpdateActivityJob.UpdateActivityJobSubcomponent {
        private final UpdateActivityJobSubcomponentImpl updateActivityJobSubcomponentImpl = this;

        private final LorleTecComponentImpl component;

        private UpdateActivityJobSubcomponentImpl(LorleTecComponentImpl component,
                UpdateActivityJob updateActivityJobParam) {
            this.component = component;
        }

        @Override
        public void inject(UpdateActivityJob job) {
            injectUpdateActivityJob(job);
        }

        /**
         * This builds a new ActivityService for each UpdateActivityJob that is injected.
         */
        private ActivityService activityService() {
            return new ActivityService(component.activityApi.get());
        }

        private UpdateActivityJob injectUpdateActivityJob(UpdateActivityJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, component.prefs.get());
            LSJob_MembersInjector.injectBus(instance, component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(instance, component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, component.authService.get());
            UpdateActivityJob_MembersInjector.injectActivityService(instance, activityService());
            return instance;
        }
    }

    /**
     * This injector keeps only the root reference. No injection methods are defined on it.
     */
    private static final class GetCoursesListJobSubcomponentImpl implements TargetClassesModule_CGetCoursesListJob.GetCoursesListJobSubcomponent {
        private final GetCoursesListJobSubcomponentImpl getCoursesListJobSubcomponentImpl = this;

        private final LorleTecComponentImpl component;
    }
}
