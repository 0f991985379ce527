package de.lorletec.dagger;

import com.birbit.android.jobqueue.JobManager;
import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.LSJob_MembersInjector;
import de.lorletec.core.jobs.integrations.GetImportedActivityJob;
import de.lorletec.core.jobs.integrations.GetImportedActivityJob_MembersInjector;
import de.lorletec.core.jobs.integrations.RuntasticJob;
import de.lorletec.core.jobs.integrations.RuntasticJob_MembersInjector;
import de.lorletec.core.jobs.playlists.GetPlaylistsListJob;
import de.lorletec.core.jobs.playlists.GetPlaylistsListJob_MembersInjector;
import de.lorletec.core.jobs.poi.AddPoiPhotoJob;
import de.lorletec.core.jobs.poi.AddPoiPhotoJob_MembersInjector;
import de.lorletec.core.jobs.poi.GetPoiByIdJob;
import de.lorletec.core.jobs.poi.GetPoiByIdJob_MembersInjector;
import de.lorletec.core.jobs.poi.GetPoiPhotosAndTagsJob;
import de.lorletec.core.jobs.poi.GetPoiPhotosAndTagsJob_MembersInjector;
import de.lorletec.core.jobs.poi.GetPoiPhotosJob;
import de.lorletec.core.jobs.poi.GetPoiPhotosJob_MembersInjector;
import de.lorletec.core.jobs.poi.QueryPoiJob;
import de.lorletec.core.jobs.poi.QueryPoiJob_MembersInjector;
import de.lorletec.core.jobs.user.GetCountriesAndLanguagesJob;
import de.lorletec.core.jobs.user.GetCountriesAndLanguagesJob_MembersInjector;
import de.lorletec.core.jobs.vacations.AppointmentsJob;
import de.lorletec.core.jobs.vacations.AppointmentsJob_MembersInjector;
import de.lorletec.core.jobs.vacations.CreateVacationJob;
import de.lorletec.core.jobs.vacations.CreateVacationJob_MembersInjector;
import de.lorletec.core.jobs.vacations.DeleteVacationJob;
import de.lorletec.core.jobs.vacations.DeleteVacationJob_MembersInjector;
import de.lorletec.core.jobs.vacations.GetFutureVacationsByProfileJob;
import de.lorletec.core.jobs.vacations.GetFutureVacationsByProfileJob_MembersInjector;
import de.lorletec.core.jobs.vacations.GetVacationByIdJob;
import de.lorletec.core.jobs.vacations.GetVacationByIdJob_MembersInjector;
import de.lorletec.core.jobs.vacations.UpdateVacationJob;
import de.lorletec.core.jobs.vacations.UpdateVacationJob_MembersInjector;
import de.lorletec.core.jobs.vacations.VacationActionJob;
import de.lorletec.core.jobs.vacations.VacationActionJob_MembersInjector;
import de.lorletec.core.jobs.vacations.VacationInviteJob;
import de.lorletec.core.jobs.vacations.VacationInviteJob_MembersInjector;
import de.lorletec.core.store.Prefs;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds one subcomponent class per job type. Every inject call fills the members shared by all
 * LSJob subclasses first and then the members specific to that job type. Dependencies are always
 * read from the parent component, never from the job.
 */
public final class DaggerLorleTecComponent {

    private static final class SearchPoiTitlesListJobSubcomponentImpl implements TargetClassesModule_CSearchPoiTitlesListJob$SearchPoiTitlesListJobSubcomponent {
        private final SearchPoiTitlesListJobSubcomponentImpl self = this;
        private final LorleTecComponentImpl component;
    }

    /**
     * Bound to a single parent component for its whole life, so every QueryPoiJob it injects sees
     * the same providers as the rest of that component. Holding the reference also keeps the
     * parent component reachable as long as this object is.
     */
    private static final class QueryPoiJobSubcomponentImpl implements TargetClassesModule_CQueryPoiJob$QueryPoiJobSubcomponent {
        private final QueryPoiJobSubcomponentImpl self = this;
        private final LorleTecComponentImpl component;
        /**
         * Fills the job in place and returns the same instance it was given. The five LSJob calls
         * come first and the job-specific call last, the same order every subcomponent here uses.
         * Keep that order when adding members so all job types are set up the same way.
         */
        private QueryPoiJob injectQueryPoiJob(QueryPoiJob instance) {
            // The cast is checked at run time. A provider that returns something other than a
            // Prefs fails here with a ClassCastException while the job is being injected, not when
            // it later runs.
            LSJob_MembersInjector.e(instance, (Prefs) component.prefsProvider.get());
            LSJob_MembersInjector.c(instance, (EventBus) component.eventBusProvider.get());
            LSJob_MembersInjector.d(instance, (JobManager) component.jobManagerProvider.get());
            // Obtained by calling a component method rather than a provider field. That method
            // runs again on every injection.
            LSJob_MembersInjector.a(instance, component.jobApi());
            LSJob_MembersInjector.b(instance, (AuthService) component.authServiceProvider.get());
            // poiService() is also a component method call made once per injection. The
            // QueryPoiJob, GetPoiByIdJob, GetPoiPhotosJob, GetPoiPhotosAndTagsJob and
            // AddPoiPhotoJob subcomponents all take it this way.
            QueryPoiJob_MembersInjector.a(instance, component.poiService());

            return instance;
        }

        @Override
        public void inject(QueryPoiJob job) {
            injectQueryPoiJob(job);
        }

        /**
         * Only the component is stored. The job passed here plays no part in later inject calls;
         * each of those uses its own argument.
         */
        private QueryPoiJobSubcomponentImpl(LorleTecComponentImpl component, QueryPoiJob job) {
            this.component = component;

        }
    }

    /**
     * Same as QueryPoiJob, plus Settings. This is one of three job types here that receive
     * Settings; GetImportedActivityJob and VacationInviteJob are the others.
     */
    private static final class GetPoiByIdJobSubcomponentImpl implements TargetClassesModule_CGetPoiByIdJob$GetPoiByIdJobSubcomponent {
        private final GetPoiByIdJobSubcomponentImpl self = this;
        private final LorleTecComponentImpl component;
        private GetPoiByIdJob injectGetPoiByIdJob(GetPoiByIdJob instance) {
            LSJob_MembersInjector.e(instance, (Prefs) component.prefsProvider.get());
            LSJob_MembersInjector.c(instance, (EventBus) component.eventBusProvider.get());
            LSJob_MembersInjector.d(instance, (JobManager) component.jobManagerProvider.get());
            LSJob_MembersInjector.a(instance, component.jobApi());
            LSJob_MembersInjector.b(instance, (AuthService) component.authServiceProvider.get());
            GetPoiByIdJob_MembersInjector.a(instance, component.poiService());
            // Settings is set after the POI service, as the last step before the job is returned.
            GetPoiByIdJob_MembersInjector.b(instance, (Settings) component.settingsProvider.get());

            return instance;
        }

        @Override
        public void inject(GetPoiByIdJob job) {
            injectGetPoiByIdJob(job);
        }

        private GetPoiByIdJobSubcomponentImpl(LorleTecComponentImpl component, GetPoiByIdJob job) {
            this.component = component;

        }
    }

    /**
     * Receives ActivityApi straight from its provider, without the service wrapper that the POI
     * and vacation jobs get.
     */
    private static final class RuntasticJobSubcomponentImpl implements TargetClassesModule_CRuntasticJob$RuntasticJobSubcomponent {
        private final RuntasticJobSubcomponentImpl self = this;
        private final LorleTecComponentImpl component;
        private RuntasticJob injectRuntasticJob(RuntasticJob instance) {
            LSJob_MembersInjector.e(instance, (Prefs) component.prefsProvider.get());
            LSJob_MembersInjector.c(instance, (EventBus) component.eventBusProvider.get());
            LSJob_MembersInjector.d(instance, (JobManager) component.jobManagerProvider.get());
            LSJob_MembersInjector.a(instance, component.jobApi());
            LSJob_MembersInjector.b(instance, (AuthService) component.authServiceProvider.get());
            RuntasticJob_MembersInjector.a(instance, (ActivityApi) component.activityApiProvider.get());

            return instance;
        }

        @Override
        public void inject(RuntasticJob job) {
            injectRuntasticJob(job);
        }

        private RuntasticJobSubcomponentImpl(LorleTecComponentImpl component, RuntasticJob job) {
            this.component = component;

        }
    }

    /**
     * Receives the same ActivityApi provider value as RuntasticJob, plus Settings.
     */
    private static final class GetImportedActivityJobSubcomponentImpl implements TargetClassesModule_CGetImportedActivityJob$GetImportedActivityJobSubcomponent {
        private final GetImportedActivityJobSubcomponentImpl self = this;
        private final LorleTecComponentImpl component;
        private GetImportedActivityJob injectGetImportedActivityJob(GetImportedActivityJob instance) {
            LSJob_MembersInjector.e(instance, (Prefs) component.prefsProvider.get());
            LSJob_MembersInjector.c(instance, (EventBus) component.eventBusProvider.get());
            LSJob_MembersInjector.d(instance, (JobManager) component.jobManagerProvider.get());
            LSJob_MembersInjector.a(instance, component.jobApi());
            LSJob_MembersInjector.b(instance, (AuthService) component.authServiceProvider.get());
            GetImportedActivityJob_MembersInjector.a(instance, (ActivityApi) component.activityApiProvider.get());
            GetImportedActivityJob_MembersInjector.b(instance, (Settings) component.settingsProvider.get());

            return instance;
        }

        @Override
        public void inject(GetImportedActivityJob job) {
            injectGetImportedActivityJob(job);
        }

        private GetImportedActivityJobSubcomponentImpl(LorleTecComponentImpl component, GetImportedActivityJob job) {
            this.component = component;

        }
    }

    /**
     * Gets profileService() like the other vacation jobs: GetVacationByIdJob, CreateVacationJob,
     * DeleteVacationJob and UpdateVacationJob. GetCountriesAndLanguagesJob also gets it.
     */
    private static final class GetFutureVacationsByProfileJobSubcomponentImpl implements TargetClassesModule_CGetFutureVacationsByProfileJob$GetFutureVacationsByProfileJobSubcomponent {
        private final GetFutureVacationsByProfileJobSubcomponentImpl self = this;
        private final LorleTecComponentImpl component;
        private GetFutureVacationsByProfileJob injectGetFutureVacationsByProfileJob(GetFutureVacationsByProfileJob instance) {
            LSJob_MembersInjector.e(instance, (Prefs) component.prefsProvider.get());
            LSJob_MembersInjector.c(instance, (EventBus) component.eventBusProvider.get());
            LSJob_MembersInjector.d(instance, (JobManager) component.jobManagerProvider.get());
            LSJob_MembersInjector.a(instance, component.jobApi());
            LSJob_MembersInjector.b(instance, (AuthService) component.authServiceProvider.get());
            GetFutureVacationsByProfileJob_MembersInjector.a(instance, component.profileService());

            return instance;
        }

        @Override
        public void inject(GetFutureVacationsByProfileJob job) {
            injectGetFutureVacationsByProfileJob(job);
        }

        private GetFutureVacationsByProfileJobSubcomponentImpl(LorleTecComponentImpl component, GetFutureVacationsByProfileJob job) {
            this.component = component;

        }
    }

    private static final class GetVacationByIdJobSubcomponentImpl implements TargetClassesModule_CGetVacationByIdJob$GetVacationByIdJobSubcomponent {
        private final GetVacationByIdJobSubcomponentImpl self = this;
        private final LorleTecComponentImpl component;
        private GetVacationByIdJob injectGetVacationByIdJob(GetVacationByIdJob instance) {
            LSJob_MembersInjector.e(instance, (Prefs) component.prefsProvider.get());
            LSJob_MembersInjector.c(instance, (EventBus) component.eventBusProvider.get());
            LSJob_MembersInjector.d(instance, (JobManager) component.jobManagerProvider.get());
            LSJob_MembersInjector.a(instance, component.jobApi());
            LSJob_MembersInjector.b(instance, (AuthService) component.authServiceProvider.get());
            GetVacationByIdJob_MembersInjector.a(instance, component.profileService());

            return instance;
        }

        @Override
        public void inject(GetVacationByIdJob job) {
            injectGetVacationByIdJob(job);
        }

        private GetVacationByIdJobSubcomponentImpl(LorleTecComponentImpl component, GetVacationByIdJob job) {
            this.component = component;

        }
    }

    /**
     * Its two job-specific calls run b before a, the reverse of the other classes. It receives
     * ProfileApi directly, not profileService(), together with Settings.
     */
    private static final class VacationInviteJobSubcomponentImpl implements TargetClassesModule_CVacationInviteJob$VacationInviteJobSubcomponent {
        private final VacationInviteJobSubcomponentImpl self = this;
        private final LorleTecComponentImpl component;
        private VacationInviteJob injectVacationInviteJob(VacationInviteJob instance) {
            LSJob_MembersInjector.e(instance, (Prefs) component.prefsProvider.get());
            LSJob_MembersInjector.c(instance, (EventBus) component.eventBusProvider.get());
            LSJob_MembersInjector.d(instance, (JobManager) component.jobManagerProvider.get());
            LSJob_MembersInjector.a(instance, component.jobApi());
            LSJob_MembersInjector.b(instance, (AuthService) component.authServiceProvider.get());
            VacationInviteJob_MembersInjector.b(instance, (Settings) component.settingsProvider.get());
            VacationInviteJob_MembersInjector.a(instance, (ProfileApi) component.profileApiProvider.get());

            return instance;
        }

        @Override
        public void inject(VacationInviteJob job) {
            injectVacationInviteJob(job);
        }

        private VacationInviteJobSubcomponentImpl(LorleTecComponentImpl component, VacationInviteJob job) {
            this.component = component;

        }
    }

    /**
     * The only job here that receives CourseApi.
     */
    private static final class AppointmentsJobSubcomponentImpl implements TargetClassesModule_CAppointmentsJob$AppointmentsJobSubcomponent {
        private final AppointmentsJobSubcomponentImpl self = this;
        private final LorleTecComponentImpl component;
        private AppointmentsJob injectAppointmentsJob(AppointmentsJob instance) {
            LSJob_MembersInjector.e(instance, (Prefs) component.prefsProvider.get());
            LSJob_MembersInjector.c(instance, (EventBus) component.eventBusProvider.get());
            LSJob_MembersInjector.d(instance, (JobManager) component.jobManagerProvider.get());
            LSJob_MembersInjector.a(instance, component.jobApi());
            LSJob_MembersInjector.b(instance, (AuthService) component.authServiceProvider.get());
            AppointmentsJob_MembersInjector.a(instance, (CourseApi) component.courseApiProvider.get());

            return instance;
        }

        @Override
        public void inject(AppointmentsJob job) {
            injectAppointmentsJob(job);
        }

        private AppointmentsJobSubcomponentImpl(LorleTecComponentImpl component, AppointmentsJob job) {
            this.component = component;

        }
    }

    private static final class CreateVacationJobSubcomponentImpl implements TargetClassesModule_CCreateVacationJob$CreateVacationJobSubcomponent {
        private final CreateVacationJobSubcomponentImpl self = this;
        private final LorleTecComponentImpl component;
        private CreateVacationJob injectCreateVacationJob(CreateVacationJob instance) {
            LSJob_MembersInjector.e(instance, (Prefs) component.prefsProvider.get());
            LSJob_MembersInjector.c(instance, (EventBus) component.eventBusProvider.get());
            LSJob_MembersInjector.d(instance, (JobManager) component.jobManagerProvider.get());
            LSJob_MembersInjector.a(instance, component.jobApi());
            LSJob_MembersInjector.b(instance, (AuthService) component.authServiceProvider.get());
            CreateVacationJob_MembersInjector.a(instance, component.profileService());

            return instance;
        }

        @Override
        public void inject(CreateVacationJob job) {
            injectCreateVacationJob(job);
        }

        private CreateVacationJobSubcomponentImpl(LorleTecComponentImpl component, CreateVacationJob job) {
            this.component = component;

        }
    }

    /**
     * Like VacationInviteJob, receives ProfileApi from the provider rather than profileService(),
     * but without Settings.
     */
    private static final class VacationActionJobSubcomponentImpl implements TargetClassesModule_CVacationActionJob$VacationActionJobSubcomponent {
        private final VacationActionJobSubcomponentImpl self = this;
        private final LorleTecComponentImpl component;
        private VacationActionJob injectVacationActionJob(VacationActionJob instance) {
            LSJob_MembersInjector.e(instance, (Prefs) component.prefsProvider.get());
            LSJob_MembersInjector.c(instance, (EventBus) component.eventBusProvider.get());
            LSJob_MembersInjector.d(instance, (JobManager) component.jobManagerProvider.get());
            LSJob_MembersInjector.a(instance, component.jobApi());
            LSJob_MembersInjector.b(instance, (AuthService) component.authServiceProvider.get());
            VacationActionJob_MembersInjector.a(instance, (ProfileApi) component.profileApiProvider.get());

            return instance;
        }

        @Override
        public void inject(VacationActionJob job) {
            injectVacationActionJob(job);
        }

        private VacationActionJobSubcomponentImpl(LorleTecComponentImpl component, VacationActionJob job) {
            this.component = component;

        }
    }

    private static final class DeleteVacationJobSubcomponentImpl implements TargetClassesModule_CDeleteVacationJob$DeleteVacationJobSubcomponent {
        private final DeleteVacationJobSubcomponentImpl self = this;
        private final LorleTecComponentImpl component;
        private DeleteVacationJob injectDeleteVacationJob(DeleteVacationJob instance) {
            LSJob_MembersInjector.e(instance, (Prefs) component.prefsProvider.get());
            LSJob_MembersInjector.c(instance, (EventBus) component.eventBusProvider.get());
            LSJob_MembersInjector.d(instance, (JobManager) component.jobManagerProvider.get());
            LSJob_MembersInjector.a(instance, component.jobApi());
            LSJob_MembersInjector.b(instance, (AuthService) component.authServiceProvider.get());
            DeleteVacationJob_MembersInjector.a(instance, component.profileService());

            return instance;
        }

        @Override
        public void inject(DeleteVacationJob job) {
            injectDeleteVacationJob(job);
        }

        private DeleteVacationJobSubcomponentImpl(LorleTecComponentImpl component, DeleteVacationJob job) {
            this.component = component;

        }
    }

    private static final class UpdateVacationJobSubcomponentImpl implements TargetClassesModule_CUpdateVacationJob$UpdateVacationJobSubcomponent {
        private final UpdateVacationJobSubcomponentImpl self = this;
        private final LorleTecComponentImpl component;
        private UpdateVacationJob injectUpdateVacationJob(UpdateVacationJob instance) {
            LSJob_MembersInjector.e(instance, (Prefs) component.prefsProvider.get());
            LSJob_MembersInjector.c(instance, (EventBus) component.eventBusProvider.get());
            LSJob_MembersInjector.d(instance, (JobManager) component.jobManagerProvider.get());
            LSJob_MembersInjector.a(instance, component.jobApi());
            LSJob_MembersInjector.b(instance, (AuthService) component.authServiceProvider.get());
            UpdateVacationJob_MembersInjector.a(instance, component.profileService());

            return instance;
        }

        @Override
        public void inject(UpdateVacationJob job) {
            injectUpdateVacationJob(job);
        }

        private UpdateVacationJobSubcomponentImpl(LorleTecComponentImpl component, UpdateVacationJob job) {
            this.component = component;

        }
    }

    private static final class GetCountriesAndLanguagesJobSubcomponentImpl implements TargetClassesModule_CGetCountriesAndLanguagesJob$GetCountriesAndLanguagesJobSubcomponent {
        private final GetCountriesAndLanguagesJobSubcomponentImpl self = this;
        private final LorleTecComponentImpl component;
        private GetCountriesAndLanguagesJob injectGetCountriesAndLanguagesJob(GetCountriesAndLanguagesJob instance) {
            LSJob_MembersInjector.e(instance, (Prefs) component.prefsProvider.get());
            LSJob_MembersInjector.c(instance, (EventBus) component.eventBusProvider.get());
            LSJob_MembersInjector.d(instance, (JobManager) component.jobManagerProvider.get());
            LSJob_MembersInjector.a(instance, component.jobApi());
            LSJob_MembersInjector.b(instance, (AuthService) component.authServiceProvider.get());
            GetCountriesAndLanguagesJob_MembersInjector.a(instance, component.profileService());

            return instance;
        }

        @Override
        public void inject(GetCountriesAndLanguagesJob job) {
            injectGetCountriesAndLanguagesJob(job);
        }

        private GetCountriesAndLanguagesJobSubcomponentImpl(LorleTecComponentImpl component, GetCountriesAndLanguagesJob job) {
            this.component = component;

        }
    }

    private static final class GetPoiPhotosJobSubcomponentImpl implements TargetClassesModule_CGetPoiPhotosJob$GetPoiPhotosJobSubcomponent {
        private final GetPoiPhotosJobSubcomponentImpl self = this;
        private final LorleTecComponentImpl component;
        private GetPoiPhotosJob injectGetPoiPhotosJob(GetPoiPhotosJob instance) {
            LSJob_MembersInjector.e(instance, (Prefs) component.prefsProvider.get());
            LSJob_MembersInjector.c(instance, (EventBus) component.eventBusProvider.get());
            LSJob_MembersInjector.d(instance, (JobManager) component.jobManagerProvider.get());
            LSJob_MembersInjector.a(instance, component.jobApi());
            LSJob_MembersInjector.b(instance, (AuthService) component.authServiceProvider.get());
            GetPoiPhotosJob_MembersInjector.a(instance, component.poiService());

            return instance;
        }

        @Override
        public void inject(GetPoiPhotosJob job) {
            injectGetPoiPhotosJob(job);
        }

        private GetPoiPhotosJobSubcomponentImpl(LorleTecComponentImpl component, GetPoiPhotosJob job) {
            this.component = component;

        }
    }

    private static final class GetPoiPhotosAndTagsJobSubcomponentImpl implements TargetClassesModule_CGetPoiPhotosAndTagsJob$GetPoiPhotosAndTagsJobSubcomponent {
        private final GetPoiPhotosAndTagsJobSubcomponentImpl self = this;
        private final LorleTecComponentImpl component;
        private GetPoiPhotosAndTagsJob injectGetPoiPhotosAndTagsJob(GetPoiPhotosAndTagsJob instance) {
            LSJob_MembersInjector.e(instance, (Prefs) component.prefsProvider.get());
            LSJob_MembersInjector.c(instance, (EventBus) component.eventBusProvider.get());
            LSJob_MembersInjector.d(instance, (JobManager) component.jobManagerProvider.get());
            LSJob_MembersInjector.a(instance, component.jobApi());
            LSJob_MembersInjector.b(instance, (AuthService) component.authServiceProvider.get());
            GetPoiPhotosAndTagsJob_MembersInjector.a(instance, component.poiService());

            return instance;
        }

        @Override
        public void inject(GetPoiPhotosAndTagsJob job) {
            injectGetPoiPhotosAndTagsJob(job);
        }

        private GetPoiPhotosAndTagsJobSubcomponentImpl(LorleTecComponentImpl component, GetPoiPhotosAndTagsJob job) {
            this.component = component;

        }
    }

    /**
     * The only subcomponent that builds a dependency itself, through newsService() below, instead
     * of asking the parent component for it.
     */
    private static final class GetPlaylistsListJobSubcomponentImpl implements TargetClassesModule_CGetPlaylistsListJob$GetPlaylistsListJobSubcomponent {
        private final GetPlaylistsListJobSubcomponentImpl self = this;
        private final LorleTecComponentImpl component;
        private GetPlaylistsListJob injectGetPlaylistsListJob(GetPlaylistsListJob instance) {
            LSJob_MembersInjector.e(instance, (Prefs) component.prefsProvider.get());
            LSJob_MembersInjector.c(instance, (EventBus) component.eventBusProvider.get());
            LSJob_MembersInjector.d(instance, (JobManager) component.jobManagerProvider.get());
            LSJob_MembersInjector.a(instance, component.jobApi());
            LSJob_MembersInjector.b(instance, (AuthService) component.authServiceProvider.get());
            // A NewsService is constructed on every injection. Ten GetPlaylistsListJob instances
            // injected means ten NewsService objects.
            GetPlaylistsListJob_MembersInjector.a(instance, newsService());

            return instance;
        }

        /**
         * Builds a new NewsService on each call from the component's NewsApi and Language
         * providers. Two injections give two separate NewsService instances, each holding whatever
         * those providers returned at that moment. Replacing the Language provider therefore
         * changes only services built afterwards.
         */
        private NewsService newsService() {
            return new NewsService((NewsApi) component.newsApiProvider.get(), (Language) component.languageProvider.get());
        }

        @Override
        public void inject(GetPlaylistsListJob job) {
            injectGetPlaylistsListJob(job);
        }

        private GetPlaylistsListJobSubcomponentImpl(LorleTecComponentImpl component, GetPlaylistsListJob job) {
            this.component = component;

        }
    }

    /**
     * Same base members as the other POI jobs, followed by poiService(). Nothing else is added.
     */
    private static final class AddPoiPhotoJobSubcomponentImpl implements TargetClassesModule_CAddPoiPhotoJob$AddPoiPhotoJobSubcomponent {
        private final AddPoiPhotoJobSubcomponentImpl self = this;
        private final LorleTecComponentImpl component;
        private AddPoiPhotoJob injectAddPoiPhotoJob(AddPoiPhotoJob instance) {
            LSJob_MembersInjector.e(instance, (Prefs) component.prefsProvider.get());
            LSJob_MembersInjector.c(instance, (EventBus) component.eventBusProvider.get());
            LSJob_MembersInjector.d(instance, (JobManager) component.jobManagerProvider.get());
            LSJob_MembersInjector.a(instance, component.jobApi());
            LSJob_MembersInjector.b(instance, (AuthService) component.authServiceProvider.get());
            AddPoiPhotoJob_MembersInjector.a(instance, component.poiService());

            return instance;
        }

        @Override
        public void inject(AddPoiPhotoJob job) {
            injectAddPoiPhotoJob(job);
        }

        private AddPoiPhotoJobSubcomponentImpl(LorleTecComponentImpl component, AddPoiPhotoJob job) {
            this.component = component;

        }
    }
}
