package de.lorletec.dagger;

import de.lorletec.core.api.service.CategoryService;
import de.lorletec.core.api.service.MenuService;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.jobs.LSJob_MembersInjector;
import de.lorletec.core.jobs.category.GetPoiCategoryListJob;
import de.lorletec.core.jobs.category.GetPoiCategoryListJob_MembersInjector;
import de.lorletec.core.jobs.menu.GetMenusForPoiJob;
import de.lorletec.core.jobs.menu.GetMenusForPoiJob_MembersInjector;
import de.lorletec.core.jobs.music.GetPlaylistsJob;
import de.lorletec.core.jobs.music.GetPlaylistsJob_MembersInjector;
import de.lorletec.core.jobs.music.GetSongsListJob;
import de.lorletec.core.jobs.music.GetSongsListJob_MembersInjector;
import de.lorletec.core.jobs.profile.AccessIdJob;
import de.lorletec.core.jobs.profile.AccessIdJob_MembersInjector;
import de.lorletec.core.jobs.profile.ArtistSongsJob;
import de.lorletec.core.jobs.profile.ArtistSongsJob_MembersInjector;
import de.lorletec.core.jobs.profile.BodyMeasurementsJob;
import de.lorletec.core.jobs.profile.BodyMeasurementsJob_MembersInjector;
import de.lorletec.core.jobs.profile.CreateProfileActivityJob;
import de.lorletec.core.jobs.profile.CreateProfileActivityJob_MembersInjector;
import de.lorletec.core.jobs.profile.DeleteProfileActivityJob;
import de.lorletec.core.jobs.profile.DeleteProfileActivityJob_MembersInjector;
import de.lorletec.core.jobs.profile.DeleteProfileAvatarJob;
import de.lorletec.core.jobs.profile.DeleteProfileAvatarJob_MembersInjector;
import de.lorletec.core.jobs.profile.GetMembershipJob;
import de.lorletec.core.jobs.profile.GetMembershipJob_MembersInjector;
import de.lorletec.core.jobs.profile.GetPoiMembersJob;
import de.lorletec.core.jobs.profile.GetPoiMembersJob_MembersInjector;
import de.lorletec.core.jobs.profile.ProfileEventsJob;
import de.lorletec.core.jobs.profile.ProfileEventsJob_MembersInjector;
import de.lorletec.core.jobs.profile.QueryProfileActivityJob;
import de.lorletec.core.jobs.profile.QueryProfileActivityJob_MembersInjector;
import de.lorletec.core.jobs.profile.SportrickJob;
import de.lorletec.core.jobs.profile.SportrickJob_MembersInjector;
import de.lorletec.core.jobs.profile.UpdateProfileJob;
import de.lorletec.core.jobs.profile.UpdateProfileJob_MembersInjector;
import de.lorletec.core.jobs.project.GetProjectAdditionalDataJob;
import de.lorletec.core.jobs.project.GetProjectAdditionalDataJob_MembersInjector;

// Subcomponent implementations that inject the shared component dependencies into jobs.
public final class DaggerLorleTecComponent {
    /**
     * Subcomponent for SportrickJob. It sets the shared LSJob fields, then the job's own API
     * client and settings. Every value is read from the parent component, so that component's
     * scoping decides whether jobs share instances.
     */
    private static final class SportrickJobSubcomponentImpl
            implements TargetClassesModule_CSportrickJob$SportrickJobSubcomponent {
        /**
         * The parent component is the only source of bindings here. Each injection reads from it
         * again rather than caching anything in this subcomponent.
         */
        private final LorleTecComponentImpl component;

        private final SportrickJobSubcomponentImpl self = this;

        private SportrickJobSubcomponentImpl(LorleTecComponentImpl component,
                SportrickJob sportrickJobParam) {    this.component = component;

        }

        /**
         * Sets fields on the given job in place. The instance returned by the helper is dropped,
         * so callers keep their own reference.
         */
        @Override
        public void inject(SportrickJob sportrickJob) {
            injectSportrickJob(sportrickJob);
        }

        /**
         * The five LSJob fields go first and the SportrickJob fields after, matching the
         * javax.inject rule that superclass members are injected before subclass members. Every
         * subcomponent below keeps this order; keep it when adding fields.
         */
        private SportrickJob injectSportrickJob(SportrickJob instance) {
            // The provider is queried on every inject call. Whether two jobs get the same object
            // therefore depends only on how this provider is scoped in the component.
            LSJob_MembersInjector.injectPrefs(instance, component.prefsProvider.get());
            LSJob_MembersInjector.injectBus(instance, component.provideBusProvider.get());
            LSJob_MembersInjector.injectJobManager(instance, component.jobManagerProvider.get());
            // The auth data store comes from a component method, not a provider, so it is
            // requested once for each injected job.
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, component.authServiceProvider.get());
            SportrickJob_MembersInjector.injectApi(instance, component.sportrickApiProvider.get());
            SportrickJob_MembersInjector.injectSettings(instance, component.settings2Provider.get());
            return instance;
        }
    }

    /**
     * Subcomponent for AccessIdJob. After the shared LSJob fields, it sets a profile service and
     * settings.
     */
    private static final class AccessIdJobSubcomponentImpl
            implements TargetClassesModule_CAccessIdJob$AccessIdJobSubcomponent {
        private final LorleTecComponentImpl component;

        private final AccessIdJobSubcomponentImpl self = this;

        private AccessIdJobSubcomponentImpl(LorleTecComponentImpl component,
                AccessIdJob accessIdJobParam) {    this.component = component;

        }

        @Override
        public void inject(AccessIdJob accessIdJob) {
            injectAccessIdJob(accessIdJob);
        }

        /**
         * Shared LSJob fields first, then the AccessIdJob fields, in superclass-before-subclass
         * order.
         */
        private AccessIdJob injectAccessIdJob(AccessIdJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, component.prefsProvider.get());
            LSJob_MembersInjector.injectBus(instance, component.provideBusProvider.get());
            LSJob_MembersInjector.injectJobManager(instance, component.jobManagerProvider.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, component.authServiceProvider.get());
            // The profile service is requested from the component method on each injection, not
            // through a provider.
            AccessIdJob_MembersInjector.injectProfileService(instance, component.createProfileService());
            AccessIdJob_MembersInjector.injectSettings(instance, component.settings2Provider.get());
            return instance;
        }
    }

    /**
     * Subcomponent for GetPoiMembersJob. Its only field beyond the LSJob fields is a profile
     * service.
     */
    private static final class GetPoiMembersJobSubcomponentImpl
            implements TargetClassesModule_CGetPoiMembersJob$GetPoiMembersJobSubcomponent {
        private final LorleTecComponentImpl component;

        private final GetPoiMembersJobSubcomponentImpl self = this;

        private GetPoiMembersJobSubcomponentImpl(LorleTecComponentImpl component,
                GetPoiMembersJob getPoiMembersJobParam) {    this.component = component;

        }

        @Override
        public void inject(GetPoiMembersJob getPoiMembersJob) {
            injectGetPoiMembersJob(getPoiMembersJob);
        }

        /**
         * Shared LSJob fields first, then the one GetPoiMembersJob field.
         */
        private GetPoiMembersJob injectGetPoiMembersJob(GetPoiMembersJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, component.prefsProvider.get());
            LSJob_MembersInjector.injectBus(instance, component.provideBusProvider.get());
            LSJob_MembersInjector.injectJobManager(instance, component.jobManagerProvider.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, component.authServiceProvider.get());
            GetPoiMembersJob_MembersInjector.injectService(instance, component.createProfileService());
            return instance;
        }
    }

    /**
     * Subcomponent for BodyMeasurementsJob. It sets a profile service, a health API client and
     * settings on top of the LSJob fields.
     */
    private static final class BodyMeasurementsJobSubcomponentImpl
            implements TargetClassesModule_CBodyMeasurementsJob$BodyMeasurementsJobSubcomponent {
        private final LorleTecComponentImpl component;

        private final BodyMeasurementsJobSubcomponentImpl self = this;

        private BodyMeasurementsJobSubcomponentImpl(LorleTecComponentImpl component,
                BodyMeasurementsJob bodyMeasurementsJobParam) {    this.component = component;

        }

        @Override
        public void inject(BodyMeasurementsJob bodyMeasurementsJob) {
            injectBodyMeasurementsJob(bodyMeasurementsJob);
        }

        /**
         * Shared LSJob fields first, then the three BodyMeasurementsJob fields.
         */
        private BodyMeasurementsJob injectBodyMeasurementsJob(BodyMeasurementsJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, component.prefsProvider.get());
            LSJob_MembersInjector.injectBus(instance, component.provideBusProvider.get());
            LSJob_MembersInjector.injectJobManager(instance, component.jobManagerProvider.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, component.authServiceProvider.get());
            // The member set through injectApi receives the profile service from the component,
            // not an API provider. Change both sides together if the field type changes.
            BodyMeasurementsJob_MembersInjector.injectApi(instance, component.createProfileService());
            BodyMeasurementsJob_MembersInjector.injectHealthApi(instance, component.healthApiProvider.get());
            BodyMeasurementsJob_MembersInjector.injectSettings(instance, component.settings2Provider.get());
            return instance;
        }
    }

    /**
     * Subcomponent for DeleteProfileAvatarJob. It sets a profile service and settings.
     */
    private static final class DeleteProfileAvatarJobSubcomponentImpl
            implements TargetClassesModule_CDeleteProfileAvatarJob$DeleteProfileAvatarJobSubcomponent {
        private final LorleTecComponentImpl component;

        private final DeleteProfileAvatarJobSubcomponentImpl self = this;

        private DeleteProfileAvatarJobSubcomponentImpl(LorleTecComponentImpl component,
                DeleteProfileAvatarJob deleteProfileAvatarJobParam) {    this.component = component;

        }

        @Override
        public void inject(DeleteProfileAvatarJob deleteProfileAvatarJob) {
            injectDeleteProfileAvatarJob(deleteProfileAvatarJob);
        }

        /**
         * Shared LSJob fields first, then the DeleteProfileAvatarJob fields.
         */
        private DeleteProfileAvatarJob injectDeleteProfileAvatarJob(
                DeleteProfileAvatarJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, component.prefsProvider.get());
            LSJob_MembersInjector.injectBus(instance, component.provideBusProvider.get());
            LSJob_MembersInjector.injectJobManager(instance, component.jobManagerProvider.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, component.authServiceProvider.get());
            DeleteProfileAvatarJob_MembersInjector.injectProfileService(instance, component.createProfileService());
            DeleteProfileAvatarJob_MembersInjector.injectSettings(instance, component.settings2Provider.get());
            return instance;
        }
    }

    /**
     * Subcomponent for GetPoiCategoryListJob. It builds its own CategoryService instead of taking
     * one from the component.
     */
    private static final class GetPoiCategoryListJobSubcomponentImpl
            implements TargetClassesModule_CGetPoiCategoryListJob$GetPoiCategoryListJobSubcomponent {
        private final LorleTecComponentImpl component;

        private final GetPoiCategoryListJobSubcomponentImpl self = this;

        private GetPoiCategoryListJobSubcomponentImpl(LorleTecComponentImpl component,
                GetPoiCategoryListJob getPoiCategoryListJobParam) {    this.component = component;

        }

        @Override
        public void inject(GetPoiCategoryListJob getPoiCategoryListJob) {
            injectGetPoiCategoryListJob(getPoiCategoryListJob);
        }

        /**
         * Shared LSJob fields first, then the category service.
         */
        private GetPoiCategoryListJob injectGetPoiCategoryListJob(GetPoiCategoryListJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, component.prefsProvider.get());
            LSJob_MembersInjector.injectBus(instance, component.provideBusProvider.get());
            LSJob_MembersInjector.injectJobManager(instance, component.jobManagerProvider.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, component.authServiceProvider.get());
            // A new CategoryService is built for every injection, so two jobs never share one.
            // Only the category API client underneath may be shared, depending on how its provider
            // is scoped.
            GetPoiCategoryListJob_MembersInjector.injectCategoryService(instance, createCategoryService());
            return instance;
        }

        /**
         * Wraps the component's category API client in a fresh service. Only this subcomponent
         * calls it.
         */
        private CategoryService createCategoryService() {
            return new CategoryService(component.categoryApiProvider.get());
        }
    }

    /**
     * Subcomponent for CreateProfileActivityJob. Its only extra field is a profile service.
     */
    private static final class CreateProfileActivityJobSubcomponentImpl
            implements TargetClassesModule_CCreateProfileActivityJob$CreateProfileActivityJobSubcomponent {
        private final LorleTecComponentImpl component;

        private final CreateProfileActivityJobSubcomponentImpl self = this;

        private CreateProfileActivityJobSubcomponentImpl(LorleTecComponentImpl component,
                CreateProfileActivityJob createProfileActivityJobParam) {    this.component = component;

        }

        @Override
        public void inject(CreateProfileActivityJob createProfileActivityJob) {
            injectCreateProfileActivityJob(createProfileActivityJob);
        }

        /**
         * Shared LSJob fields first, then the profile service.
         */
        private CreateProfileActivityJob injectCreateProfileActivityJob(
                CreateProfileActivityJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, component.prefsProvider.get());
            LSJob_MembersInjector.injectBus(instance, component.provideBusProvider.get());
            LSJob_MembersInjector.injectJobManager(instance, component.jobManagerProvider.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, component.authServiceProvider.get());
            CreateProfileActivityJob_MembersInjector.injectProfileService(instance, component.createProfileService());
            return instance;
        }
    }

    /**
     * Subcomponent for ArtistSongsJob. Its only extra field is a profile service.
     */
    private static final class ArtistSongsJobSubcomponentImpl
            implements TargetClassesModule_CArtistSongsJob$ArtistSongsJobSubcomponent {
        private final LorleTecComponentImpl component;

        private final ArtistSongsJobSubcomponentImpl self = this;

        private ArtistSongsJobSubcomponentImpl(LorleTecComponentImpl component,
                ArtistSongsJob artistSongsJobParam) {    this.component = component;

        }

        @Override
        public void inject(ArtistSongsJob artistSongsJob) {
            injectArtistSongsJob(artistSongsJob);
        }

        /**
         * Shared LSJob fields first, then the profile service.
         */
        private ArtistSongsJob injectArtistSongsJob(ArtistSongsJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, component.prefsProvider.get());
            LSJob_MembersInjector.injectBus(instance, component.provideBusProvider.get());
            LSJob_MembersInjector.injectJobManager(instance, component.jobManagerProvider.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, component.authServiceProvider.get());
            ArtistSongsJob_MembersInjector.injectProfileService(instance, component.createProfileService());
            return instance;
        }
    }

    /**
     * Subcomponent for ProfileEventsJob. It sets a profile service from the component and a
     * NewsService it builds itself.
     */
    private static final class ProfileEventsJobSubcomponentImpl
            implements TargetClassesModule_CProfileEventsJob$ProfileEventsJobSubcomponent {
        private final LorleTecComponentImpl component;

        private final ProfileEventsJobSubcomponentImpl self = this;

        private ProfileEventsJobSubcomponentImpl(LorleTecComponentImpl component,
                ProfileEventsJob profileEventsJobParam) {    this.component = component;

        }

        @Override
        public void inject(ProfileEventsJob profileEventsJob) {
            injectProfileEventsJob(profileEventsJob);
        }

        /**
         * Shared LSJob fields first, then the profile service, then the news service.
         */
        private ProfileEventsJob injectProfileEventsJob(ProfileEventsJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, component.prefsProvider.get());
            LSJob_MembersInjector.injectBus(instance, component.provideBusProvider.get());
            LSJob_MembersInjector.injectJobManager(instance, component.jobManagerProvider.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, component.authServiceProvider.get());
            ProfileEventsJob_MembersInjector.injectProfileService(instance, component.createProfileService());
            // The news service is new for every injection, so its state is never shared between
            // jobs.
            ProfileEventsJob_MembersInjector.injectNewsService(instance, createNewsService());
            return instance;
        }

        /**
         * The language is read from its provider once, when the service is built during injection.
         * A later language change is not passed in by this method.
         */
        private NewsService createNewsService() {
            return new NewsService(component.newsApiProvider.get(), component.languageProvider.get());
        }
    }

    /**
     * Subcomponent for GetProjectAdditionalDataJob. It sets its single extra dependency through a
     * setter-style method, not field injection.
     */
    private static final class GetProjectAdditionalDataJobSubcomponentImpl
            implements TargetClassesModule_CGetProjectAdditionalDataJob$GetProjectAdditionalDataJobSubcomponent {
        private final LorleTecComponentImpl component;

        private final GetProjectAdditionalDataJobSubcomponentImpl self = this;

        private GetProjectAdditionalDataJobSubcomponentImpl(LorleTecComponentImpl component,
                GetProjectAdditionalDataJob getProjectAdditionalDataJobParam) {    this.component = component;

        }

        @Override
        public void inject(GetProjectAdditionalDataJob getProjectAdditionalDataJob) {
            injectGetProjectAdditionalDataJob(getProjectAdditionalDataJob);
        }

        /**
         * Shared LSJob fields first, then the setter call. The setter runs last, so the base
         * fields are already set when it is called.
         */
        private GetProjectAdditionalDataJob injectGetProjectAdditionalDataJob(
                GetProjectAdditionalDataJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, component.prefsProvider.get());
            LSJob_MembersInjector.injectBus(instance, component.provideBusProvider.get());
            LSJob_MembersInjector.injectJobManager(instance, component.jobManagerProvider.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, component.authServiceProvider.get());
            // The API member receives the component's health service. It is requested from the
            // component method on each injection.
            GetProjectAdditionalDataJob_MembersInjector.setApi(instance, component.createHealthService());
            return instance;
        }
    }

    /**
     * Subcomponent for GetSongsListJob. Its only extra field is the music API client.
     */
    private static final class GetSongsListJobSubcomponentImpl
            implements TargetClassesModule_CGetSongsListJob$GetSongsListJobSubcomponent {
        private final LorleTecComponentImpl component;

        private final GetSongsListJobSubcomponentImpl self = this;

        private GetSongsListJobSubcomponentImpl(LorleTecComponentImpl component,
                GetSongsListJob getSongsListJobParam) {    this.component = component;

        }

        @Override
        public void inject(GetSongsListJob getSongsListJob) {
            injectGetSongsListJob(getSongsListJob);
        }

        /**
         * Shared LSJob fields first, then the music API client.
         */
        private GetSongsListJob injectGetSongsListJob(GetSongsListJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, component.prefsProvider.get());
            LSJob_MembersInjector.injectBus(instance, component.provideBusProvider.get());
            LSJob_MembersInjector.injectJobManager(instance, component.jobManagerProvider.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, component.authServiceProvider.get());
            GetSongsListJob_MembersInjector.injectApi(instance, component.musicApiProvider.get());
            return instance;
        }
    }

    /**
     * Subcomponent for UpdateProfileJob. It sets a profile service and settings.
     */
    private static final class UpdateProfileJobSubcomponentImpl
            implements TargetClassesModule_CUpdateProfileJob$UpdateProfileJobSubcomponent {
        private final LorleTecComponentImpl component;

        private final UpdateProfileJobSubcomponentImpl self = this;

        private UpdateProfileJobSubcomponentImpl(LorleTecComponentImpl component,
                UpdateProfileJob updateProfileJobParam) {    this.component = component;

        }

        @Override
        public void inject(UpdateProfileJob updateProfileJob) {
            injectUpdateProfileJob(updateProfileJob);
        }

        /**
         * Shared LSJob fields first, then the UpdateProfileJob fields.
         */
        private UpdateProfileJob injectUpdateProfileJob(UpdateProfileJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, component.prefsProvider.get());
            LSJob_MembersInjector.injectBus(instance, component.provideBusProvider.get());
            LSJob_MembersInjector.injectJobManager(instance, component.jobManagerProvider.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, component.authServiceProvider.get());
            UpdateProfileJob_MembersInjector.injectProfileService(instance, component.createProfileService());
            UpdateProfileJob_MembersInjector.injectSettings(instance, component.settings2Provider.get());
            return instance;
        }
    }

    /**
     * Subcomponent for DeleteProfileActivityJob. Its only extra field is a profile service.
     */
    private static final class DeleteProfileActivityJobSubcomponentImpl
            implements TargetClassesModule_CDeleteProfileActivityJob$DeleteProfileActivityJobSubcomponent {
        private final LorleTecComponentImpl component;

        private final DeleteProfileActivityJobSubcomponentImpl self = this;

        private DeleteProfileActivityJobSubcomponentImpl(LorleTecComponentImpl component,
                DeleteProfileActivityJob deleteProfileActivityJobParam) {    this.component = component;

        }

        @Override
        public void inject(DeleteProfileActivityJob deleteProfileActivityJob) {
            injectDeleteProfileActivityJob(deleteProfileActivityJob);
        }

        /**
         * Shared LSJob fields first, then the profile service.
         */
        private DeleteProfileActivityJob injectDeleteProfileActivityJob(
                DeleteProfileActivityJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, component.prefsProvider.get());
            LSJob_MembersInjector.injectBus(instance, component.provideBusProvider.get());
            LSJob_MembersInjector.injectJobManager(instance, component.jobManagerProvider.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, component.authServiceProvider.get());
            DeleteProfileActivityJob_MembersInjector.injectProfileService(instance, component.createProfileService());
            return instance;
        }
    }

    /**
     * Subcomponent for QueryProfileActivityJob. Its only extra field is a profile service.
     */
    private static final class QueryProfileActivityJobSubcomponentImpl
            implements TargetClassesModule_CQueryProfileActivityJob$QueryProfileActivityJobSubcomponent {
        private final LorleTecComponentImpl component;

        private final QueryProfileActivityJobSubcomponentImpl self = this;

        private QueryProfileActivityJobSubcomponentImpl(LorleTecComponentImpl component,
                QueryProfileActivityJob queryProfileActivityJobParam) {    this.component = component;

        }

        @Override
        public void inject(QueryProfileActivityJob queryProfileActivityJob) {
            injectQueryProfileActivityJob(queryProfileActivityJob);
        }

        /**
         * Shared LSJob fields first, then the profile service.
         */
        private QueryProfileActivityJob injectQueryProfileActivityJob(
                QueryProfileActivityJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, component.prefsProvider.get());
            LSJob_MembersInjector.injectBus(instance, component.provideBusProvider.get());
            LSJob_MembersInjector.injectJobManager(instance, component.jobManagerProvider.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, component.authServiceProvider.get());
            QueryProfileActivityJob_MembersInjector.injectProfileService(instance, component.createProfileService());
            return instance;
        }
    }

    /**
     * Subcomponent for GetPlaylistsJob. It uses the same music API provider as GetSongsListJob.
     */
    private static final class GetPlaylistsJobSubcomponentImpl
            implements TargetClassesModule_CGetPlaylistsJob$GetPlaylistsJobSubcomponent {
        private final LorleTecComponentImpl component;

        private final GetPlaylistsJobSubcomponentImpl self = this;

        private GetPlaylistsJobSubcomponentImpl(LorleTecComponentImpl component,
                GetPlaylistsJob getPlaylistsJobParam) {    this.component = component;

        }

        @Override
        public void inject(GetPlaylistsJob getPlaylistsJob) {
            injectGetPlaylistsJob(getPlaylistsJob);
        }

        /**
         * Shared LSJob fields first, then the music API client.
         */
        private GetPlaylistsJob injectGetPlaylistsJob(GetPlaylistsJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, component.prefsProvider.get());
            LSJob_MembersInjector.injectBus(instance, component.provideBusProvider.get());
            LSJob_MembersInjector.injectJobManager(instance, component.jobManagerProvider.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, component.authServiceProvider.get());
            GetPlaylistsJob_MembersInjector.injectApi(instance, component.musicApiProvider.get());
            return instance;
        }
    }

    /**
     * Subcomponent for GetMenusForPoiJob. It builds its own MenuService over the component's menu
     * API client.
     */
    private static final class GetMenusForPoiJobSubcomponentImpl
            implements TargetClassesModule_CGetMenusForPoiJob$GetMenusForPoiJobSubcomponent {
        private final LorleTecComponentImpl component;

        private final GetMenusForPoiJobSubcomponentImpl self = this;

        private GetMenusForPoiJobSubcomponentImpl(LorleTecComponentImpl component,
                GetMenusForPoiJob getMenusForPoiJobParam) {    this.component = component;

        }

        @Override
        public void inject(GetMenusForPoiJob getMenusForPoiJob) {
            injectGetMenusForPoiJob(getMenusForPoiJob);
        }

        /**
         * Shared LSJob fields first, then the menu service.
         */
        private GetMenusForPoiJob injectGetMenusForPoiJob(GetMenusForPoiJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, component.prefsProvider.get());
            LSJob_MembersInjector.injectBus(instance, component.provideBusProvider.get());
            LSJob_MembersInjector.injectJobManager(instance, component.jobManagerProvider.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, component.authServiceProvider.get());
            // A new MenuService is built for every injection, so jobs never share one.
            GetMenusForPoiJob_MembersInjector.injectMenuService(instance, createMenuService());
            return instance;
        }

        /**
         * Wraps the component's menu API client in a fresh service. Only this subcomponent calls
         * it.
         */
        private MenuService createMenuService() {
            return new MenuService(component.menuApiProvider.get());
        }
    }

    /**
     * Subcomponent for GetMembershipJob. It sets a profile service and settings.
     */
    private static final class GetMembershipJobSubcomponentImpl
            implements TargetClassesModule_CGetMembershipJob$GetMembershipJobSubcomponent {
        private final LorleTecComponentImpl component;

        private final GetMembershipJobSubcomponentImpl self = this;

        private GetMembershipJobSubcomponentImpl(LorleTecComponentImpl component,
                GetMembershipJob getMembershipJobParam) {    this.component = component;

        }

        @Override
        public void inject(GetMembershipJob getMembershipJob) {
            injectGetMembershipJob(getMembershipJob);
        }

        /**
         * Shared LSJob fields first, then the GetMembershipJob fields.
         */
        private GetMembershipJob injectGetMembershipJob(GetMembershipJob instance) {
            LSJob_MembersInjector.injectPrefs(instance, component.prefsProvider.get());
            LSJob_MembersInjector.injectBus(instance, component.provideBusProvider.get());
            LSJob_MembersInjector.injectJobManager(instance, component.jobManagerProvider.get());
            LSJob_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(instance, component.authServiceProvider.get());
            // As in BodyMeasurementsJob, the member set through injectApi receives the profile
            // service.
            GetMembershipJob_MembersInjector.injectApi(instance, component.createProfileService());
            GetMembershipJob_MembersInjector.injectSettings(instance, component.settings2Provider.get());
            return instance;
        }
    }
}
