package de.lorletec.dagger;

import com.birbit.android.jobqueue.JobManager;
import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.LSJob_MembersInjector;
import de.lorletec.core.jobs.activity.AddShoutOutsPhotoJob;
import de.lorletec.core.jobs.activity.AddShoutOutsPhotoJob_MembersInjector;
import de.lorletec.core.jobs.activity.AddShoutOutsVideoJob;
import de.lorletec.core.jobs.activity.AddShoutOutsVideoJob_MembersInjector;
import de.lorletec.core.jobs.activity.CreateActivityJob;
import de.lorletec.core.jobs.activity.CreateActivityJob_MembersInjector;
import de.lorletec.core.jobs.activity.DeleteActivityJob;
import de.lorletec.core.jobs.activity.DeleteActivityJob_MembersInjector;
import de.lorletec.core.jobs.activity.GetActivitiesJob;
import de.lorletec.core.jobs.activity.GetActivitiesJob_MembersInjector;
import de.lorletec.core.jobs.activity.GetActivityByIdJob;
import de.lorletec.core.jobs.activity.GetActivityByIdJob_MembersInjector;
import de.lorletec.core.jobs.activity.GetActivityJob;
import de.lorletec.core.jobs.activity.GetActivityJob_MembersInjector;
import de.lorletec.core.jobs.activity.GetCountJob;
import de.lorletec.core.jobs.activity.GetCountJob_MembersInjector;
import de.lorletec.core.jobs.activity.HidePostJob;
import de.lorletec.core.jobs.activity.HidePostJob_MembersInjector;
import de.lorletec.core.jobs.activity.RateActivityJob;
import de.lorletec.core.jobs.activity.RateActivityJob_MembersInjector;
import de.lorletec.core.jobs.activity.ReportJob;
import de.lorletec.core.jobs.activity.ReportJob_MembersInjector;
import de.lorletec.core.jobs.activity.UpdateCommentJob;
import de.lorletec.core.jobs.activity.UpdateCommentJob_MembersInjector;
import de.lorletec.core.jobs.auth.LinkAccountsJob;
import de.lorletec.core.jobs.auth.RegisterWithFacebookJob;
import de.lorletec.core.jobs.news.GetNewsCitiesJob;
import de.lorletec.core.jobs.news.GetNewsCitiesJob_MembersInjector;
import de.lorletec.core.jobs.profile.GetProfileActivitiesJob;
import de.lorletec.core.jobs.profile.GetProfileActivitiesJob_MembersInjector;
import de.lorletec.core.jobs.profile.GetProfileStreamJob;
import de.lorletec.core.jobs.profile.GetProfileStreamJob_MembersInjector;
import de.lorletec.core.store.Prefs;

import org.greenrobot.eventbus.EventBus;
import org.ocpsoft.prettytime.PrettyTime;

/**
 * Providers in the parent component are read as raw types, so every value is cast where it is
 * used. This suppression covers those casts in all the nested classes.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerLorleTecComponent {

    // Fills a GetNewsCitiesJob with the five LSJob fields every job here shares, then with its own
    // NewsService.
    private static final class GetNewsCitiesJobSubcomponentImpl
            implements TargetClassesModule_CGetNewsCitiesJob$GetNewsCitiesJobSubcomponent {
        private final LorleTecComponentImpl component;

        /**
         * The LSJob fields are set first and the job's own fields after, the same order used in
         * every class here. The passed instance is returned as it came in, with its fields now
         * set.
         */
        private GetNewsCitiesJob injectGetNewsCitiesJob(GetNewsCitiesJob instance) {
            // Each get() runs at injection time, so the job receives whatever the parent's
            // provider yields at that moment, not a value captured when this class was built.
            LSJob_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
            LSJob_MembersInjector.injectBus(instance, (EventBus) component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
            // The auth data store comes from a parent method called once per injection, not from a
            // provider field like the other LSJob dependencies.
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, (AuthService) component.authService.get());
            GetNewsCitiesJob_MembersInjector.injectNewsService(instance, createNewsService());
            return instance;
        }

        /**
         * Only the parent is kept. The job's fields are filled later by inject, not here.
         */
        private GetNewsCitiesJobSubcomponentImpl(LorleTecComponentImpl component, GetNewsCitiesJob instance) {
            this.component = component;
        }

        /**
         * Builds a NewsService on each call, so every injected job gets its own service object.
         * The NewsApi and Language inside it come from the parent's providers.
         */
        private NewsService createNewsService() {
            return new NewsService((NewsApi) component.newsApi.get(), (Language) component.language.get());
        }

        /**
         * Entry point from the subcomponent interface. The returned instance is dropped because
         * the caller already holds it.
         */
        @Override
        public void inject(GetNewsCitiesJob instance) {
            injectGetNewsCitiesJob(instance);
        }
    }

    // Fills an AddShoutOutsVideoJob with the shared LSJob fields, then with an ActivityService of
    // its own.
    private static final class AddShoutOutsVideoJobSubcomponentImpl
            implements TargetClassesModule_CAddShoutOutsVideoJob$AddShoutOutsVideoJobSubcomponent {
        private final AddShoutOutsVideoJobSubcomponentImpl self = this;
        private final LorleTecComponentImpl component;

        private AddShoutOutsVideoJob injectAddShoutOutsVideoJob(AddShoutOutsVideoJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
            LSJob_MembersInjector.injectBus(instance, (EventBus) component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, (AuthService) component.authService.get());
            AddShoutOutsVideoJob_MembersInjector.injectActivityService(instance, createActivityService());
            return instance;
        }

        private AddShoutOutsVideoJobSubcomponentImpl(LorleTecComponentImpl component, AddShoutOutsVideoJob instance) {
            this.component = component;
        }

        /**
         * Creates a new ActivityService per injected job, wrapping the parent's ActivityApi. The
         * same helper is repeated in every activity-job class that takes a service, so a change to
         * how ActivityService is built has to be made in each copy.
         */
        private ActivityService createActivityService() {
            return new ActivityService((ActivityApi) component.activityApi.get());
        }

        @Override
        public void inject(AddShoutOutsVideoJob instance) {
            injectAddShoutOutsVideoJob(instance);
        }
    }

    // Fills a GetActivityByIdJob with the shared LSJob fields, then with an ActivityService made
    // by the local helper.
    private static final class GetActivityByIdJobSubcomponentImpl
            implements TargetClassesModule_CGetActivityByIdJob$GetActivityByIdJobSubcomponent {
        private final GetActivityByIdJobSubcomponentImpl self = this;
        private final LorleTecComponentImpl component;

        private GetActivityByIdJob injectGetActivityByIdJob(GetActivityByIdJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
            LSJob_MembersInjector.injectBus(instance, (EventBus) component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, (AuthService) component.authService.get());
            GetActivityByIdJob_MembersInjector.injectActivityService(instance, createActivityService());
            return instance;
        }

        private GetActivityByIdJobSubcomponentImpl(LorleTecComponentImpl component, GetActivityByIdJob instance) {
            this.component = component;
        }

        private ActivityService createActivityService() {
            return new ActivityService((ActivityApi) component.activityApi.get());
        }

        @Override
        public void inject(GetActivityByIdJob instance) {
            injectGetActivityByIdJob(instance);
        }
    }

    // Fills an AddShoutOutsPhotoJob with the shared LSJob fields, then with an ActivityService
    // made by the local helper.
    private static final class AddShoutOutsPhotoJobSubcomponentImpl
            implements TargetClassesModule_CAddShoutOutsPhotoJob$AddShoutOutsPhotoJobSubcomponent {
        private final AddShoutOutsPhotoJobSubcomponentImpl self = this;
        private final LorleTecComponentImpl component;

        private AddShoutOutsPhotoJob injectAddShoutOutsPhotoJob(AddShoutOutsPhotoJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
            LSJob_MembersInjector.injectBus(instance, (EventBus) component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, (AuthService) component.authService.get());
            AddShoutOutsPhotoJob_MembersInjector.injectActivityService(instance, createActivityService());
            return instance;
        }

        private AddShoutOutsPhotoJobSubcomponentImpl(LorleTecComponentImpl component, AddShoutOutsPhotoJob instance) {
            this.component = component;
        }

        private ActivityService createActivityService() {
            return new ActivityService((ActivityApi) component.activityApi.get());
        }

        @Override
        public void inject(AddShoutOutsPhotoJob instance) {
            injectAddShoutOutsPhotoJob(instance);
        }
    }

    // Fills a ReportJob, but is bound through the CReportPostJob module interface, not one named
    // after the job. A search by the job name alone will not find that binding.
    private static final class ReportJobSubcomponentImpl
            implements TargetClassesModule_CReportPostJob$ReportJobSubcomponent {
        private final ReportJobSubcomponentImpl self = this;
        private final LorleTecComponentImpl component;

        private ReportJob injectReportJob(ReportJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
            LSJob_MembersInjector.injectBus(instance, (EventBus) component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, (AuthService) component.authService.get());
            ReportJob_MembersInjector.injectActivityService(instance, createActivityService());
            return instance;
        }

        private ReportJobSubcomponentImpl(LorleTecComponentImpl component, ReportJob instance) {
            this.component = component;
        }

        private ActivityService createActivityService() {
            return new ActivityService((ActivityApi) component.activityApi.get());
        }

        @Override
        public void inject(ReportJob instance) {
            injectReportJob(instance);
        }
    }

    // Fills a HidePostJob with the shared LSJob fields, then with an ActivityService made by the
    // local helper.
    private static final class HidePostJobSubcomponentImpl
            implements TargetClassesModule_CHidePostJob$HidePostJobSubcomponent {
        private final HidePostJobSubcomponentImpl self = this;
        private final LorleTecComponentImpl component;

        private HidePostJob injectHidePostJob(HidePostJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
            LSJob_MembersInjector.injectBus(instance, (EventBus) component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, (AuthService) component.authService.get());
            HidePostJob_MembersInjector.injectActivityService(instance, createActivityService());
            return instance;
        }

        private HidePostJobSubcomponentImpl(LorleTecComponentImpl component, HidePostJob instance) {
            this.component = component;
        }

        private ActivityService createActivityService() {
            return new ActivityService((ActivityApi) component.activityApi.get());
        }

        @Override
        public void inject(HidePostJob instance) {
            injectHidePostJob(instance);
        }
    }

    // RateActivityJob is the only activity job here that receives the ActivityApi itself instead
    // of an ActivityService. That is why this class has no createActivityService helper.
    private static final class RateActivityJobSubcomponentImpl
            implements TargetClassesModule_CRateActivityJob$RateActivityJobSubcomponent {
        private final RateActivityJobSubcomponentImpl self = this;
        private final LorleTecComponentImpl component;

        private RateActivityJob injectRateActivityJob(RateActivityJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
            LSJob_MembersInjector.injectBus(instance, (EventBus) component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, (AuthService) component.authService.get());
            // The api object comes straight from the parent's provider. It is not wrapped, so the
            // job talks to ActivityApi directly.
            RateActivityJob_MembersInjector.injectApi(instance, (ActivityApi) component.activityApi.get());
            return instance;
        }

        private RateActivityJobSubcomponentImpl(LorleTecComponentImpl component, RateActivityJob instance) {
            this.component = component;
        }

        @Override
        public void inject(RateActivityJob instance) {
            injectRateActivityJob(instance);
        }
    }

    // Fills an UpdateCommentJob. Its ActivityService goes in through injectService, not
    // injectActivityService as in the other activity jobs.
    private static final class UpdateCommentJobSubcomponentImpl
            implements TargetClassesModule_CUpdateCommentJob$UpdateCommentJobSubcomponent {
        private final UpdateCommentJobSubcomponentImpl self = this;
        private final LorleTecComponentImpl component;

        private UpdateCommentJob injectUpdateCommentJob(UpdateCommentJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
            LSJob_MembersInjector.injectBus(instance, (EventBus) component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, (AuthService) component.authService.get());
            UpdateCommentJob_MembersInjector.injectService(instance, createActivityService());
            return instance;
        }

        private UpdateCommentJobSubcomponentImpl(LorleTecComponentImpl component, UpdateCommentJob instance) {
            this.component = component;
        }

        private ActivityService createActivityService() {
            return new ActivityService((ActivityApi) component.activityApi.get());
        }

        @Override
        public void inject(UpdateCommentJob instance) {
            injectUpdateCommentJob(instance);
        }
    }

    // Fills a GetCountJob with the shared LSJob fields, then with an ActivityService made by the
    // local helper.
    private static final class GetCountJobSubcomponentImpl
            implements TargetClassesModule_CGetCountJob$GetCountJobSubcomponent {
        private final GetCountJobSubcomponentImpl self = this;
        private final LorleTecComponentImpl component;

        private GetCountJob injectGetCountJob(GetCountJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
            LSJob_MembersInjector.injectBus(instance, (EventBus) component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, (AuthService) component.authService.get());
            GetCountJob_MembersInjector.injectActivityService(instance, createActivityService());
            return instance;
        }

        private GetCountJobSubcomponentImpl(LorleTecComponentImpl component, GetCountJob instance) {
            this.component = component;
        }

        private ActivityService createActivityService() {
            return new ActivityService((ActivityApi) component.activityApi.get());
        }

        @Override
        public void inject(GetCountJob instance) {
            injectGetCountJob(instance);
        }
    }

    // Fills a GetProfileStreamJob. Besides the LSJob fields, it takes a profile service,
    // PrettyTime, Settings and Language.
    private static final class GetProfileStreamJobSubcomponentImpl
            implements TargetClassesModule_CGetProfileStreamJob$GetProfileStreamJobSubcomponent {
        private final GetProfileStreamJobSubcomponentImpl self = this;
        private final LorleTecComponentImpl component;

        private GetProfileStreamJob injectGetProfileStreamJob(GetProfileStreamJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
            LSJob_MembersInjector.injectBus(instance, (EventBus) component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, (AuthService) component.authService.get());
            // The profile service comes from the parent's profileService() method, not a local
            // helper. Whether the two profile jobs share one instance depends on that method.
            GetProfileStreamJob_MembersInjector.injectProfileService(instance, component.profileService());
            GetProfileStreamJob_MembersInjector.injectPrettyTime(instance, (PrettyTime) component.prettyTime.get());
            // Settings is read from the parent's settings2 provider. Both profile jobs here take
            // their Settings from that same provider.
            GetProfileStreamJob_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
            GetProfileStreamJob_MembersInjector.injectLanguage(instance, (Language) component.language.get());
            return instance;
        }

        private GetProfileStreamJobSubcomponentImpl(LorleTecComponentImpl component, GetProfileStreamJob instance) {
            this.component = component;
        }

        @Override
        public void inject(GetProfileStreamJob instance) {
            injectGetProfileStreamJob(instance);
        }
    }

    // Fills a GetProfileActivitiesJob. It uses the same profile service and Settings sources as
    // GetProfileStreamJob, but takes no PrettyTime or Language.
    private static final class GetProfileActivitiesJobSubcomponentImpl
            implements TargetClassesModule_CGetProfileActivitiesJob$GetProfileActivitiesJobSubcomponent {
        private final GetProfileActivitiesJobSubcomponentImpl self = this;
        private final LorleTecComponentImpl component;

        private GetProfileActivitiesJob injectGetProfileActivitiesJob(GetProfileActivitiesJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
            LSJob_MembersInjector.injectBus(instance, (EventBus) component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, (AuthService) component.authService.get());
            GetProfileActivitiesJob_MembersInjector.injectService(instance, component.profileService());
            GetProfileActivitiesJob_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
            return instance;
        }

        private GetProfileActivitiesJobSubcomponentImpl(LorleTecComponentImpl component, GetProfileActivitiesJob instance) {
            this.component = component;
        }

        @Override
        public void inject(GetProfileActivitiesJob instance) {
            injectGetProfileActivitiesJob(instance);
        }
    }

    // Fills a GetActivitiesJob with the shared LSJob fields, then with an ActivityService made by
    // the local helper.
    private static final class GetActivitiesJobSubcomponentImpl
            implements TargetClassesModule_CGetActivitiesJob$GetActivitiesJobSubcomponent {
        private final GetActivitiesJobSubcomponentImpl self = this;
        private final LorleTecComponentImpl component;

        private GetActivitiesJob injectGetActivitiesJob(GetActivitiesJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
            LSJob_MembersInjector.injectBus(instance, (EventBus) component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, (AuthService) component.authService.get());
            GetActivitiesJob_MembersInjector.injectActivityService(instance, createActivityService());
            return instance;
        }

        private GetActivitiesJobSubcomponentImpl(LorleTecComponentImpl component, GetActivitiesJob instance) {
            this.component = component;
        }

        private ActivityService createActivityService() {
            return new ActivityService((ActivityApi) component.activityApi.get());
        }

        @Override
        public void inject(GetActivitiesJob instance) {
            injectGetActivitiesJob(instance);
        }
    }

    // Fills a DeleteActivityJob with the shared LSJob fields, then with an ActivityService made by
    // the local helper.
    private static final class DeleteActivityJobSubcomponentImpl
            implements TargetClassesModule_CDeleteActivityJob$DeleteActivityJobSubcomponent {
        private final DeleteActivityJobSubcomponentImpl self = this;
        private final LorleTecComponentImpl component;

        private DeleteActivityJob injectDeleteActivityJob(DeleteActivityJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
            LSJob_MembersInjector.injectBus(instance, (EventBus) component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, (AuthService) component.authService.get());
            DeleteActivityJob_MembersInjector.injectActivityService(instance, createActivityService());
            return instance;
        }

        private DeleteActivityJobSubcomponentImpl(LorleTecComponentImpl component, DeleteActivityJob instance) {
            this.component = component;
        }

        private ActivityService createActivityService() {
            return new ActivityService((ActivityApi) component.activityApi.get());
        }

        @Override
        public void inject(DeleteActivityJob instance) {
            injectDeleteActivityJob(instance);
        }
    }

    // Fills a CreateActivityJob with the shared LSJob fields, then with an ActivityService made by
    // the local helper.
    private static final class CreateActivityJobSubcomponentImpl
            implements TargetClassesModule_CCreateActivityJob$CreateActivityJobSubcomponent {
        private final CreateActivityJobSubcomponentImpl self = this;
        private final LorleTecComponentImpl component;

        private CreateActivityJob injectCreateActivityJob(CreateActivityJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
            LSJob_MembersInjector.injectBus(instance, (EventBus) component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, (AuthService) component.authService.get());
            CreateActivityJob_MembersInjector.injectActivityService(instance, createActivityService());
            return instance;
        }

        private CreateActivityJobSubcomponentImpl(LorleTecComponentImpl component, CreateActivityJob instance) {
            this.component = component;
        }

        private ActivityService createActivityService() {
            return new ActivityService((ActivityApi) component.activityApi.get());
        }

        @Override
        public void inject(CreateActivityJob instance) {
            injectCreateActivityJob(instance);
        }
    }

    // Fills a GetActivityJob with the shared LSJob fields, then with an ActivityService made by
    // the local helper.
    private static final class GetActivityJobSubcomponentImpl
            implements TargetClassesModule_CGetActivityJob$GetActivityJobSubcomponent {
        private final GetActivityJobSubcomponentImpl self = this;
        private final LorleTecComponentImpl component;

        private GetActivityJob injectGetActivityJob(GetActivityJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
            LSJob_MembersInjector.injectBus(instance, (EventBus) component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, (AuthService) component.authService.get());
            GetActivityJob_MembersInjector.injectActivityService(instance, createActivityService());
            return instance;
        }

        private GetActivityJobSubcomponentImpl(LorleTecComponentImpl component, GetActivityJob instance) {
            this.component = component;
        }

        private ActivityService createActivityService() {
            return new ActivityService((ActivityApi) component.activityApi.get());
        }

        @Override
        public void inject(GetActivityJob instance) {
            injectGetActivityJob(instance);
        }
    }

    // LinkAccountsJob receives only the five LSJob fields. No job-specific dependency is set here.
    private static final class LinkAccountsJobSubcomponentImpl
            implements TargetClassesModule_CLinkAccountsJob$LinkAccountsJobSubcomponent {
        private final LinkAccountsJobSubcomponentImpl self = this;
        private final LorleTecComponentImpl component;

        private LinkAccountsJob injectLinkAccountsJob(LinkAccountsJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
            LSJob_MembersInjector.injectBus(instance, (EventBus) component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, (AuthService) component.authService.get());
            return instance;
        }

        private LinkAccountsJobSubcomponentImpl(LorleTecComponentImpl component, LinkAccountsJob instance) {
            this.component = component;
        }

        @Override
        public void inject(LinkAccountsJob instance) {
            injectLinkAccountsJob(instance);
        }
    }

    // RegisterWithFacebookJob receives only the five LSJob fields. No job-specific dependency is
    // set here.
    private static final class RegisterWithFacebookJobSubcomponentImpl
            implements TargetClassesModule_CRegisterWithFacebookJob$RegisterWithFacebookJobSubcomponent {
        private final RegisterWithFacebookJobSubcomponentImpl self = this;
        private final LorleTecComponentImpl component;

        private RegisterWithFacebookJob injectRegisterWithFacebookJob(RegisterWithFacebookJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
            LSJob_MembersInjector.injectBus(instance, (EventBus) component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, (AuthService) component.authService.get());
            return instance;
        }

        private RegisterWithFacebookJobSubcomponentImpl(LorleTecComponentImpl component, RegisterWithFacebookJob instance) {
            this.component = component;
        }

        @Override
        public void inject(RegisterWithFacebookJob instance) {
            injectRegisterWithFacebookJob(instance);
        }
    }

    private static final class LoginWithFacebookJobSubcomponentImpl
            implements TargetClassesModule_CLoginWithFacebookJob$LoginWithFacebookJobSubcomponent {
        private final LoginWithFacebookJobSubcomponentImpl self = this;
        private final LorleTecComponentImpl component;
    }
}
