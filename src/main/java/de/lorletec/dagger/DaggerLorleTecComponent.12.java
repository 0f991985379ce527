package de.lorletec.dagger;

import com.birbit.android.jobqueue.JobManager;
import de.lorletec.api.interfaces.DevicesAndPNs;
import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.api.interfaces.DeviceApi;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.LSJob_MembersInjector;
import de.lorletec.core.jobs.activity.SavedPostJob;
import de.lorletec.core.jobs.activity.SavedPostJob_MembersInjector;
import de.lorletec.core.jobs.device.DeviceLogoutJob;
import de.lorletec.core.jobs.device.DeviceLogoutJob_MembersInjector;
import de.lorletec.core.jobs.ds.DsGetPlaylistJob;
import de.lorletec.core.jobs.ds.DsGetPlaylistJob_MembersInjector;
import de.lorletec.core.jobs.ds.DsJoinPlaylistJob;
import de.lorletec.core.jobs.ds.DsJoinPlaylistJob_MembersInjector;
import de.lorletec.core.jobs.poi.DeletePoiFromFavoritedJob;
import de.lorletec.core.jobs.poi.DeletePoiFromFavoritedJob_MembersInjector;
import de.lorletec.core.jobs.poi.GetCountryBoundsJob;
import de.lorletec.core.jobs.poi.GetFavoritedPoisJob;
import de.lorletec.core.jobs.poi.GetFavoritedPoisJob_MembersInjector;
import de.lorletec.core.jobs.poi.GetHomePoisJob;
import de.lorletec.core.jobs.poi.GetHomePoisJob_MembersInjector;
import de.lorletec.core.jobs.poi.PostPoiToFavoritesJob;
import de.lorletec.core.jobs.poi.PostPoiToFavoritesJob_MembersInjector;
import de.lorletec.core.jobs.profile.BlockUserJob;
import de.lorletec.core.jobs.profile.BlockUserJob_MembersInjector;
import de.lorletec.core.jobs.profile.GetUserMedias;
import de.lorletec.core.jobs.profile.GetUserMedias_MembersInjector;
import de.lorletec.core.jobs.profile.GetUserPhotos;
import de.lorletec.core.jobs.profile.GetUserPhotos_MembersInjector;
import de.lorletec.core.jobs.profile.GetUserVideosJob;
import de.lorletec.core.jobs.profile.GetUserVideosJob_MembersInjector;
import de.lorletec.core.jobs.profile.InviteUserJob;
import de.lorletec.core.jobs.profile.InviteUserJob_MembersInjector;
import de.lorletec.core.jobs.profile.QueryAutosuggestJob;
import de.lorletec.core.jobs.profile.QueryAutosuggestJob_MembersInjector;
import de.lorletec.core.jobs.profile.QueryFollowersAndFollowingJob;
import de.lorletec.core.jobs.profile.QueryFollowersAndFollowingJob_MembersInjector;
import de.lorletec.core.jobs.tags.SearchTagsJob;
import de.lorletec.core.jobs.tags.SearchTagsJob_MembersInjector;
import de.lorletec.core.store.Prefs;

import org.greenrobot.eventbus.EventBus;
import org.ocpsoft.prettytime.PrettyTime;

/**
 * Holds one subcomponent class per job type. Each keeps only a reference to the shared
 * LorleTecComponentImpl and reads every dependency from it when a job is injected. A job
 * therefore receives whatever the component's providers return at that moment.
 */
public final class DaggerLorleTecComponent {
    /**
     * Fills a DeviceLogoutJob. It is the only job here that needs the devices-and-PNs API, the
     * device UUID factory and a ConversationService.
     */
    private static final class DeviceLogoutJobSubcomponentImpl
            implements TargetClassesModule_CDeviceLogoutJob.DeviceLogoutJobSubcomponent {
        private final DeviceLogoutJobSubcomponentImpl self;

        private final LorleTecComponentImpl component;

        /**
         * Only the component reference is kept. The job given here is not stored, so inject() must
         * be handed the job to fill.
         */
        private DeviceLogoutJobSubcomponentImpl(LorleTecComponentImpl component, DeviceLogoutJob job) {
            this.self = this;

            this.component = component;
        }

        /**
         * Creates a new ConversationService on every call, wrapping the ConversationApi the
         * provider returns. Two logout jobs injected one after the other get separate
         * ConversationService objects.
         */
        private ConversationService getConversationService() {
            return new ConversationService((ConversationApi) component.conversationApiProvider.get());
        }

        /**
         * Fills the given job in place. The returned instance is dropped because it is the same
         * object that was passed in.
         */
        @Override
        public void inject(DeviceLogoutJob job) {
            injectDeviceLogoutJob(job);
        }

        /**
         * The five LSJob members go in before the job's own members, following the javax.inject
         * rule that supertype members are injected first. New members of a subclass belong after
         * the LSJob block.
         */
        private DeviceLogoutJob injectDeviceLogoutJob(DeviceLogoutJob instance) {
            // Each cast only narrows the provider's result. If a provider were bound to another
            // type, ClassCastException would be thrown here during injection, not later when the
            // job runs.
            LSJob_MembersInjector.injectPrefs(instance, (Prefs) component.prefsProvider.get());
            LSJob_MembersInjector.injectBus(instance, (EventBus) component.eventBusProvider.get());
            LSJob_MembersInjector.injectJobManager(instance, (JobManager) component.jobManagerProvider.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.getAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, (AuthService) component.authServiceProvider.get());
            // This member is named for a device API, but it takes a DevicesAndPNs from
            // devicesAndPNsProvider. It does not take the DeviceApi that the playlist jobs
            // receive, so the two providers are not interchangeable.
            DeviceLogoutJob_MembersInjector.injectDeviceApi(
                    instance, (DevicesAndPNs) component.devicesAndPNsProvider.get());
            DeviceLogoutJob_MembersInjector.injectDeviceUuidFactory(
                    instance, component.getDeviceUuidFactory());
            // A fresh ConversationService from the helper above, not an object shared through the
            // component.
            DeviceLogoutJob_MembersInjector.injectConversationService(
                    instance, getConversationService());
            return instance;
        }
    }

    /**
     * Fills a DsJoinPlaylistJob. Besides the LSJob members it needs only the DeviceApi.
     */
    private static final class DsJoinPlaylistJobSubcomponentImpl
            implements TargetClassesModule_CDsJoinPlaylistJob.DsJoinPlaylistJobSubcomponent {
        private final DsJoinPlaylistJobSubcomponentImpl self;

        private final LorleTecComponentImpl component;

        private DsJoinPlaylistJobSubcomponentImpl(LorleTecComponentImpl component, DsJoinPlaylistJob job) {
            this.self = this;

            this.component = component;
        }

        @Override
        public void inject(DsJoinPlaylistJob job) {
            injectDsJoinPlaylistJob(job);
        }

        /**
         * Same LSJob order as the other jobs, then the single DeviceApi member.
         */
        private DsJoinPlaylistJob injectDsJoinPlaylistJob(DsJoinPlaylistJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, (Prefs) component.prefsProvider.get());
            LSJob_MembersInjector.injectBus(instance, (EventBus) component.eventBusProvider.get());
            LSJob_MembersInjector.injectJobManager(instance, (JobManager) component.jobManagerProvider.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.getAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, (AuthService) component.authServiceProvider.get());
            // This DeviceApi is the one from deviceApiProvider, not the DevicesAndPNs used for
            // logout.
            DsJoinPlaylistJob_MembersInjector.injectApi(instance, (DeviceApi) component.deviceApiProvider.get());
            return instance;
        }
    }

    /**
     * Fills a DsGetPlaylistJob. Its bindings are the same as for DsJoinPlaylistJob, so a change to
     * one playlist job's dependencies usually applies to both.
     */
    private static final class DsGetPlaylistJobSubcomponentImpl
            implements TargetClassesModule_CDsGetPlaylistJob.DsGetPlaylistJobSubcomponent {
        private final DsGetPlaylistJobSubcomponentImpl self;

        private final LorleTecComponentImpl component;

        private DsGetPlaylistJobSubcomponentImpl(LorleTecComponentImpl component, DsGetPlaylistJob job) {
            this.self = this;

            this.component = component;
        }

        @Override
        public void inject(DsGetPlaylistJob job) {
            injectDsGetPlaylistJob(job);
        }

        private DsGetPlaylistJob injectDsGetPlaylistJob(DsGetPlaylistJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, (Prefs) component.prefsProvider.get());
            LSJob_MembersInjector.injectBus(instance, (EventBus) component.eventBusProvider.get());
            LSJob_MembersInjector.injectJobManager(instance, (JobManager) component.jobManagerProvider.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.getAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, (AuthService) component.authServiceProvider.get());
            // Reads DeviceApi from the same provider as the join job.
            DsGetPlaylistJob_MembersInjector.injectApi(instance, (DeviceApi) component.deviceApiProvider.get());
            return instance;
        }
    }

    /**
     * Fills a QueryAutosuggestJob. It uses the ProfileService wrapper from the component, not the
     * raw ProfileApi.
     */
    private static final class QueryAutosuggestJobSubcomponentImpl
            implements TargetClassesModule_CQueryAutosuggestJob.QueryAutosuggestJobSubcomponent {
        private final QueryAutosuggestJobSubcomponentImpl self;

        private final LorleTecComponentImpl component;

        private QueryAutosuggestJobSubcomponentImpl(LorleTecComponentImpl component, QueryAutosuggestJob job) {
            this.self = this;

            this.component = component;
        }

        @Override
        public void inject(QueryAutosuggestJob job) {
            injectQueryAutosuggestJob(job);
        }

        private QueryAutosuggestJob injectQueryAutosuggestJob(QueryAutosuggestJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, (Prefs) component.prefsProvider.get());
            LSJob_MembersInjector.injectBus(instance, (EventBus) component.eventBusProvider.get());
            LSJob_MembersInjector.injectJobManager(instance, (JobManager) component.jobManagerProvider.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.getAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, (AuthService) component.authServiceProvider.get());
            // getProfileService() is called once per injection. Whether that returns a shared
            // object is decided by the component.
            QueryAutosuggestJob_MembersInjector.injectProfileService(
                    instance, component.getProfileService());
            return instance;
        }
    }

    /**
     * Fills a QueryFollowersAndFollowingJob. The subcomponent interface is
     * TargetClassesModule_CQueryFollowersJob, so a search by the full job name will not find the
     * module.
     */
    private static final class QueryFollowersAndFollowingJobSubcomponentImpl
            implements TargetClassesModule_CQueryFollowersJob.QueryFollowersAndFollowingJobSubcomponent {
        private final QueryFollowersAndFollowingJobSubcomponentImpl self;

        private final LorleTecComponentImpl component;

        private QueryFollowersAndFollowingJobSubcomponentImpl(LorleTecComponentImpl component,
                QueryFollowersAndFollowingJob job) {
            this.self = this;

            this.component = component;
        }

        @Override
        public void inject(QueryFollowersAndFollowingJob job) {
            injectQueryFollowersAndFollowingJob(job);
        }

        private QueryFollowersAndFollowingJob injectQueryFollowersAndFollowingJob(
                QueryFollowersAndFollowingJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, (Prefs) component.prefsProvider.get());
            LSJob_MembersInjector.injectBus(instance, (EventBus) component.eventBusProvider.get());
            LSJob_MembersInjector.injectJobManager(instance, (JobManager) component.jobManagerProvider.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.getAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, (AuthService) component.authServiceProvider.get());
            // Unlike the other profile jobs, this one takes the raw ProfileApi from
            // profileApiProvider instead of a ProfileService.
            QueryFollowersAndFollowingJob_MembersInjector.injectProfileApi(
                    instance, (ProfileApi) component.profileApiProvider.get());
            return instance;
        }
    }

    /**
     * Fills a PostPoiToFavoritesJob with the PoiService and Settings on top of the LSJob members.
     */
    private static final class PostPoiToFavoritesJobSubcomponentImpl
            implements TargetClassesModule_CPostPoiToFavoritesJob.PostPoiToFavoritesJobSubcomponent {
        private final PostPoiToFavoritesJobSubcomponentImpl self;

        private final LorleTecComponentImpl component;

        private PostPoiToFavoritesJobSubcomponentImpl(LorleTecComponentImpl component, PostPoiToFavoritesJob job) {
            this.self = this;

            this.component = component;
        }

        @Override
        public void inject(PostPoiToFavoritesJob job) {
            injectPostPoiToFavoritesJob(job);
        }

        private PostPoiToFavoritesJob injectPostPoiToFavoritesJob(PostPoiToFavoritesJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, (Prefs) component.prefsProvider.get());
            LSJob_MembersInjector.injectBus(instance, (EventBus) component.eventBusProvider.get());
            LSJob_MembersInjector.injectJobManager(instance, (JobManager) component.jobManagerProvider.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.getAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, (AuthService) component.authServiceProvider.get());
            // Uses the PoiService built by the component. The search and home-POI jobs instead
            // receive the raw PoiApi.
            PostPoiToFavoritesJob_MembersInjector.injectPoiService(
                    instance, component.getPoiService());
            // Settings is injected after the service, matching the member order
            // DeletePoiFromFavoritedJob uses for the same pair.
            PostPoiToFavoritesJob_MembersInjector.injectSettings(instance, (Settings) component.settingsProvider.get());
            return instance;
        }
    }

    /**
     * Fills a GetCountryBoundsJob. It receives only the five LSJob members and nothing of its own.
     */
    private static final class GetCountryBoundsJobSubcomponentImpl
            implements TargetClassesModule_CGetCountryBoundsJob.GetCountryBoundsJobSubcomponent {
        private final GetCountryBoundsJobSubcomponentImpl self;

        private final LorleTecComponentImpl component;

        private GetCountryBoundsJobSubcomponentImpl(LorleTecComponentImpl component, GetCountryBoundsJob job) {
            this.self = this;

            this.component = component;
        }

        @Override
        public void inject(GetCountryBoundsJob job) {
            injectGetCountryBoundsJob(job);
        }

        /**
         * Only the LSJob block runs. Any member added to GetCountryBoundsJob needs its own call
         * after it, or it stays unset.
         */
        private GetCountryBoundsJob injectGetCountryBoundsJob(GetCountryBoundsJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, (Prefs) component.prefsProvider.get());
            LSJob_MembersInjector.injectBus(instance, (EventBus) component.eventBusProvider.get());
            LSJob_MembersInjector.injectJobManager(instance, (JobManager) component.jobManagerProvider.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.getAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, (AuthService) component.authServiceProvider.get());
            return instance;
        }
    }

    /**
     * Fills a DeletePoiFromFavoritedJob with the same PoiService and Settings pair as the
     * add-to-favorites job.
     */
    private static final class DeletePoiFromFavoritedJobSubcomponentImpl
            implements TargetClassesModule_CDeletePoiFromFavoritedJob.DeletePoiFromFavoritedJobSubcomponent {
        private final DeletePoiFromFavoritedJobSubcomponentImpl self;

        private final LorleTecComponentImpl component;

        private DeletePoiFromFavoritedJobSubcomponentImpl(LorleTecComponentImpl component,
                DeletePoiFromFavoritedJob job) {
            this.self = this;

            this.component = component;
        }

        @Override
        public void inject(DeletePoiFromFavoritedJob job) {
            injectDeletePoiFromFavoritedJob(job);
        }

        private DeletePoiFromFavoritedJob injectDeletePoiFromFavoritedJob(
                DeletePoiFromFavoritedJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, (Prefs) component.prefsProvider.get());
            LSJob_MembersInjector.injectBus(instance, (EventBus) component.eventBusProvider.get());
            LSJob_MembersInjector.injectJobManager(instance, (JobManager) component.jobManagerProvider.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.getAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, (AuthService) component.authServiceProvider.get());
            // Same getPoiService() call as PostPoiToFavoritesJob. Both favorite jobs rely on one
            // binding.
            DeletePoiFromFavoritedJob_MembersInjector.injectPoiService(
                    instance, component.getPoiService());
            DeletePoiFromFavoritedJob_MembersInjector.injectSettings(
                    instance, (Settings) component.settingsProvider.get());
            return instance;
        }
    }

    /**
     * Fills a SearchTagsJob. It is the only job here that also receives Language.
     */
    private static final class SearchTagsJobSubcomponentImpl
            implements TargetClassesModule_CSearchTagsJob.SearchTagsJobSubcomponent {
        private final SearchTagsJobSubcomponentImpl self;

        private final LorleTecComponentImpl component;

        private SearchTagsJobSubcomponentImpl(LorleTecComponentImpl component, SearchTagsJob job) {
            this.self = this;

            this.component = component;
        }

        @Override
        public void inject(SearchTagsJob job) {
            injectSearchTagsJob(job);
        }

        private SearchTagsJob injectSearchTagsJob(SearchTagsJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, (Prefs) component.prefsProvider.get());
            LSJob_MembersInjector.injectBus(instance, (EventBus) component.eventBusProvider.get());
            LSJob_MembersInjector.injectJobManager(instance, (JobManager) component.jobManagerProvider.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.getAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, (AuthService) component.authServiceProvider.get());
            // Takes the raw PoiApi from poiApiProvider, not the PoiService that the favorite jobs
            // use.
            SearchTagsJob_MembersInjector.injectApi(instance, (PoiApi) component.poiApiProvider.get());
            // PrettyTime and Language come from separate providers. Neither is derived from the
            // other here.
            SearchTagsJob_MembersInjector.injectPrettyTime(instance, (PrettyTime) component.prettyTimeProvider.get());
            SearchTagsJob_MembersInjector.injectLanguage(instance, (Language) component.languageProvider.get());
            return instance;
        }
    }

    /**
     * Fills a GetFavoritedPoisJob. Despite the POI name it is given a ProfileService, not a
     * PoiService.
     */
    private static final class GetFavoritedPoisJobSubcomponentImpl
            implements TargetClassesModule_CGetFavoritedPoisJob.GetFavoritedPoisJobSubcomponent {
        private final GetFavoritedPoisJobSubcomponentImpl self;

        private final LorleTecComponentImpl component;

        private GetFavoritedPoisJobSubcomponentImpl(LorleTecComponentImpl component, GetFavoritedPoisJob job) {
            this.self = this;

            this.component = component;
        }

        @Override
        public void inject(GetFavoritedPoisJob job) {
            injectGetFavoritedPoisJob(job);
        }

        private GetFavoritedPoisJob injectGetFavoritedPoisJob(GetFavoritedPoisJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, (Prefs) component.prefsProvider.get());
            LSJob_MembersInjector.injectBus(instance, (EventBus) component.eventBusProvider.get());
            LSJob_MembersInjector.injectJobManager(instance, (JobManager) component.jobManagerProvider.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.getAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, (AuthService) component.authServiceProvider.get());
            // In this job Settings is set before the service, the reverse of the favorite
            // add/delete jobs. Each member is independent, so the order between these two carries
            // no rule.
            GetFavoritedPoisJob_MembersInjector.injectSettings(instance, (Settings) component.settingsProvider.get());
            GetFavoritedPoisJob_MembersInjector.injectProfileService(
                    instance, component.getProfileService());
            return instance;
        }
    }

    /**
     * Fills a GetHomePoisJob with the raw PoiApi and Settings.
     */
    private static final class GetHomePoisJobSubcomponentImpl
            implements TargetClassesModule_CGetHomePoisJob.GetHomePoisJobSubcomponent {
        private final GetHomePoisJobSubcomponentImpl self;

        private final LorleTecComponentImpl component;

        private GetHomePoisJobSubcomponentImpl(LorleTecComponentImpl component, GetHomePoisJob job) {
            this.self = this;

            this.component = component;
        }

        @Override
        public void inject(GetHomePoisJob job) {
            injectGetHomePoisJob(job);
        }

        private GetHomePoisJob injectGetHomePoisJob(GetHomePoisJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, (Prefs) component.prefsProvider.get());
            LSJob_MembersInjector.injectBus(instance, (EventBus) component.eventBusProvider.get());
            LSJob_MembersInjector.injectJobManager(instance, (JobManager) component.jobManagerProvider.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.getAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, (AuthService) component.authServiceProvider.get());
            // Same poiApiProvider that SearchTagsJob uses.
            GetHomePoisJob_MembersInjector.injectPoiApi(instance, (PoiApi) component.poiApiProvider.get());
            GetHomePoisJob_MembersInjector.injectSettings(instance, (Settings) component.settingsProvider.get());
            return instance;
        }
    }

    /**
     * Fills an InviteUserJob. It needs only the ProfileService beyond the LSJob members.
     */
    private static final class InviteUserJobSubcomponentImpl
            implements TargetClassesModule_CInviteUserJob.InviteUserJobSubcomponent {
        private final InviteUserJobSubcomponentImpl self;

        private final LorleTecComponentImpl component;

        private InviteUserJobSubcomponentImpl(LorleTecComponentImpl component, InviteUserJob job) {
            this.self = this;

            this.component = component;
        }

        @Override
        public void inject(InviteUserJob job) {
            injectInviteUserJob(job);
        }

        private InviteUserJob injectInviteUserJob(InviteUserJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, (Prefs) component.prefsProvider.get());
            LSJob_MembersInjector.injectBus(instance, (EventBus) component.eventBusProvider.get());
            LSJob_MembersInjector.injectJobManager(instance, (JobManager) component.jobManagerProvider.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.getAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, (AuthService) component.authServiceProvider.get());
            InviteUserJob_MembersInjector.injectProfileService(instance, component.getProfileService());
            return instance;
        }
    }

    /**
     * Fills a GetUserVideosJob. Its bindings are the same as InviteUserJob's: the LSJob members
     * plus the ProfileService.
     */
    private static final class GetUserVideosJobSubcomponentImpl
            implements TargetClassesModule_CGetUserVideosJob.GetUserVideosJobSubcomponent {
        private final GetUserVideosJobSubcomponentImpl self;

        private final LorleTecComponentImpl component;

        private GetUserVideosJobSubcomponentImpl(LorleTecComponentImpl component, GetUserVideosJob job) {
            this.self = this;

            this.component = component;
        }

        @Override
        public void inject(GetUserVideosJob job) {
            injectGetUserVideosJob(job);
        }

        private GetUserVideosJob injectGetUserVideosJob(GetUserVideosJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, (Prefs) component.prefsProvider.get());
            LSJob_MembersInjector.injectBus(instance, (EventBus) component.eventBusProvider.get());
            LSJob_MembersInjector.injectJobManager(instance, (JobManager) component.jobManagerProvider.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.getAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, (AuthService) component.authServiceProvider.get());
            GetUserVideosJob_MembersInjector.injectProfileService(
                    instance, component.getProfileService());
            return instance;
        }
    }

    /**
     * Fills a GetUserMedias job with the ProfileService.
     */
    private static final class GetUserMediasSubcomponentImpl
            implements TargetClassesModule_CGetUserMedias.GetUserMediasSubcomponent {
        private final GetUserMediasSubcomponentImpl self;

        private final LorleTecComponentImpl component;

        private GetUserMediasSubcomponentImpl(LorleTecComponentImpl component, GetUserMedias medias) {
            this.self = this;

            this.component = component;
        }

        @Override
        public void inject(GetUserMedias medias) {
            injectGetUserMedias(medias);
        }

        private GetUserMedias injectGetUserMedias(GetUserMedias instance) {
            LSJob_MembersInjector.injectPrefs(instance, (Prefs) component.prefsProvider.get());
            LSJob_MembersInjector.injectBus(instance, (EventBus) component.eventBusProvider.get());
            LSJob_MembersInjector.injectJobManager(instance, (JobManager) component.jobManagerProvider.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.getAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, (AuthService) component.authServiceProvider.get());
            GetUserMedias_MembersInjector.injectProfileService(
                    instance, component.getProfileService());
            return instance;
        }
    }

    /**
     * Fills a GetUserPhotos job. Compared with GetUserMedias, it also receives PrettyTime.
     */
    private static final class GetUserPhotosSubcomponentImpl
            implements TargetClassesModule_CGetUserPhotos.GetUserPhotosSubcomponent {
        private final GetUserPhotosSubcomponentImpl self;

        private final LorleTecComponentImpl component;

        private GetUserPhotosSubcomponentImpl(LorleTecComponentImpl component, GetUserPhotos photos) {
            this.self = this;

            this.component = component;
        }

        @Override
        public void inject(GetUserPhotos photos) {
            injectGetUserPhotos(photos);
        }

        private GetUserPhotos injectGetUserPhotos(GetUserPhotos instance) {
            LSJob_MembersInjector.injectPrefs(instance, (Prefs) component.prefsProvider.get());
            LSJob_MembersInjector.injectBus(instance, (EventBus) component.eventBusProvider.get());
            LSJob_MembersInjector.injectJobManager(instance, (JobManager) component.jobManagerProvider.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.getAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, (AuthService) component.authServiceProvider.get());
            GetUserPhotos_MembersInjector.injectProfileService(
                    instance, component.getProfileService());
            // The same prettyTimeProvider feeds SearchTagsJob and SavedPostJob.
            GetUserPhotos_MembersInjector.injectPrettyTime(instance, (PrettyTime) component.prettyTimeProvider.get());
            return instance;
        }
    }

    /**
     * Fills a SavedPostJob. The subcomponent interface is TargetClassesModule_CSavePostJob, which
     * differs from the job's class name.
     */
    private static final class SavedPostJobSubcomponentImpl
            implements TargetClassesModule_CSavePostJob.SavedPostJobSubcomponent {
        private final SavedPostJobSubcomponentImpl self;

        private final LorleTecComponentImpl component;

        private SavedPostJobSubcomponentImpl(LorleTecComponentImpl component, SavedPostJob job) {
            this.self = this;

            this.component = component;
        }

        /**
         * Creates a new ActivityService around the ActivityApi on every call. It is the only place
         * in this file that uses activityApiProvider.
         */
        private ActivityService getActivityService() {
            return new ActivityService((ActivityApi) component.activityApiProvider.get());
        }

        @Override
        public void inject(SavedPostJob job) {
            injectSavedPostJob(job);
        }

        private SavedPostJob injectSavedPostJob(SavedPostJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, (Prefs) component.prefsProvider.get());
            LSJob_MembersInjector.injectBus(instance, (EventBus) component.eventBusProvider.get());
            LSJob_MembersInjector.injectJobManager(instance, (JobManager) component.jobManagerProvider.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.getAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, (AuthService) component.authServiceProvider.get());
            // The member is called api, but it receives the ActivityService wrapper, not the
            // ActivityApi itself.
            SavedPostJob_MembersInjector.injectApi(instance, getActivityService());
            SavedPostJob_MembersInjector.injectPrettyTime(instance, (PrettyTime) component.prettyTimeProvider.get());
            return instance;
        }
    }

    /**
     * Binds a BlockUserJob to the ProfileService and Settings.
     */
    private static final class BlockUserJobSubcomponentImpl
            implements TargetClassesModule_CBlockUserJob.BlockUserJobSubcomponent {
        private final BlockUserJobSubcomponentImpl self = this;

        private final LorleTecComponentImpl component;

        /**
         * Same order as every other job: the LSJob members first, then BlockUserJob's own
         * ProfileService and Settings.
         */
        private BlockUserJob injectBlockUserJob(BlockUserJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, (Prefs) component.prefsProvider.get());
            LSJob_MembersInjector.injectBus(instance, (EventBus) component.eventBusProvider.get());
            LSJob_MembersInjector.injectJobManager(instance, (JobManager) component.jobManagerProvider.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.getAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, (AuthService) component.authServiceProvider.get());
            BlockUserJob_MembersInjector.injectProfileService(
                    instance, component.getProfileService());
            BlockUserJob_MembersInjector.injectSettings(instance, (Settings) component.settingsProvider.get());
            return instance;
        }
    }

}
