package de.lorletec.dagger;

import com.birbit.android.jobqueue.JobManager;
import dagger.internal.DoubleCheck;
import de.lorletec.core.Configuration;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.base.BaseActivity_MembersInjector;
import de.lorletec.ui.base.BaseBusActivity_MembersInjector;
import de.lorletec.ui.base.BaseBusFragment_MembersInjector;
import de.lorletec.ui.base.BaseJobActivity_MembersInjector;
import de.lorletec.ui.base.BaseProgressMenuFragment_MembersInjector;
import de.lorletec.ui.importData.ImportActivity;
import de.lorletec.ui.importData.ImportActivity_MembersInjector;
import de.lorletec.ui.importData.ImportAuthFragment;
import de.lorletec.ui.importData.ImportAuthFragment_MembersInjector;
import de.lorletec.ui.importData.ImportDataWorker;
import de.lorletec.ui.importData.ImportDataWorker_MembersInjector;
import de.lorletec.ui.importData.ImportProcessFragment;
import de.lorletec.ui.importData.ImportProcessFragment_MembersInjector;
import de.lorletec.ui.importData.ImportSelectDataFragment;
import de.lorletec.ui.importData.ImportSelectDataFragment_MembersInjector;
import de.lorletec.ui.importData.ImportStartFragment;
import de.lorletec.ui.importData.ImportStartFragment_MembersInjector;
import de.lorletec.ui.profile.edit.BasicEditFragment_MembersInjector;
import de.lorletec.ui.profile.edit.appSettings.GfitSettingsFragment;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentAppointments;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentAppointments_MembersInjector;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentBase;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentBase_MembersInjector;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentBodyScanIq;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentInfo;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentProCourses;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentProNews;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentProServices;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentTrainingInfo;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentWorkouts;
import de.lorletec.utils.WebUtils;

import org.greenrobot.eventbus.EventBus;
import org.ocpsoft.prettytime.PrettyTime;

/**
 * Holds one subcomponent class per injected target. No subcomponent owns a dependency. Each keeps
 * the root LorleTecComponentImpl and reads every value from that component's providers when
 * inject runs, so a binding changed on the root reaches every target below.
 */
public final class DaggerLorleTecComponent {

    /**
     * Subcomponent for ProfilePagesFragmentProServices. It receives only the five
     * ProfilePagesFragmentBase fields and nothing of its own.
     */
    private static final class ProfilePagesFragmentProServicesSubcomponentImpl
            implements TargetClassesModule_CProfilePagesFragmentProServices$ProfilePagesFragmentProServicesSubcomponent {
        private final ProfilePagesFragmentProServicesSubcomponentImpl self = this;

        private final LorleTecComponentImpl component;

        /**
         * Only the root component is kept. Dependencies are looked up on each inject call, not at
         * construction.
         */
        private ProfilePagesFragmentProServicesSubcomponentImpl(LorleTecComponentImpl component,
                ProfilePagesFragmentProServices fragment) {
            this.component = component;
        }

        @Override
        public void inject(ProfilePagesFragmentProServices target) {
            injectProfilePagesFragmentProServices(target);
        }

        /**
         * Each provider is read with get() at call time. Whether repeated injections get the same
         * Settings, Prefs, PrettyTime, EventBus or JobManager object depends on how those
         * providers are scoped on the root, not on this class.
         */
        private ProfilePagesFragmentProServices injectProfilePagesFragmentProServices(
                ProfilePagesFragmentProServices instance) {
            ProfilePagesFragmentBase_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
            ProfilePagesFragmentBase_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
            ProfilePagesFragmentBase_MembersInjector.injectPrettyTime(instance,
                    (PrettyTime) component.prettyTime.get());
            ProfilePagesFragmentBase_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
            ProfilePagesFragmentBase_MembersInjector.injectJobManager(instance,
                    (JobManager) component.jobManager.get());
            return instance;
        }
    }

    /**
     * Subcomponent for ProfilePagesFragmentBodyScanIq. It has the same five base-class fields as
     * the other profile pages and no extra members.
     */
    private static final class ProfilePagesFragmentBodyScanIqSubcomponentImpl
            implements TargetClassesModule_CProfilePagesFragmentBodyScanIq$ProfilePagesFragmentBodyScanIqSubcomponent {
        private final ProfilePagesFragmentBodyScanIqSubcomponentImpl self = this;

        private final LorleTecComponentImpl component;

        private ProfilePagesFragmentBodyScanIqSubcomponentImpl(LorleTecComponentImpl component,
                ProfilePagesFragmentBodyScanIq fragment) {
            this.component = component;
        }

        @Override
        public void inject(ProfilePagesFragmentBodyScanIq target) {
            injectProfilePagesFragmentBodyScanIq(target);
        }

        private ProfilePagesFragmentBodyScanIq injectProfilePagesFragmentBodyScanIq(
                ProfilePagesFragmentBodyScanIq instance) {
            ProfilePagesFragmentBase_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
            ProfilePagesFragmentBase_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
            ProfilePagesFragmentBase_MembersInjector.injectPrettyTime(instance,
                    (PrettyTime) component.prettyTime.get());
            ProfilePagesFragmentBase_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
            ProfilePagesFragmentBase_MembersInjector.injectJobManager(instance,
                    (JobManager) component.jobManager.get());
            return instance;
        }
    }

    /**
     * Subcomponent for ProfilePagesFragmentWorkouts. It gets only the ProfilePagesFragmentBase
     * fields.
     */
    private static final class ProfilePagesFragmentWorkoutsSubcomponentImpl
            implements TargetClassesModule_CProfilePagesFragmentWorkouts$ProfilePagesFragmentWorkoutsSubcomponent {
        private final ProfilePagesFragmentWorkoutsSubcomponentImpl self = this;

        private final LorleTecComponentImpl component;

        private ProfilePagesFragmentWorkoutsSubcomponentImpl(LorleTecComponentImpl component,
                ProfilePagesFragmentWorkouts fragment) {
            this.component = component;
        }

        @Override
        public void inject(ProfilePagesFragmentWorkouts target) {
            injectProfilePagesFragmentWorkouts(target);
        }

        private ProfilePagesFragmentWorkouts injectProfilePagesFragmentWorkouts(
                ProfilePagesFragmentWorkouts instance) {
            ProfilePagesFragmentBase_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
            ProfilePagesFragmentBase_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
            ProfilePagesFragmentBase_MembersInjector.injectPrettyTime(instance,
                    (PrettyTime) component.prettyTime.get());
            ProfilePagesFragmentBase_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
            ProfilePagesFragmentBase_MembersInjector.injectJobManager(instance,
                    (JobManager) component.jobManager.get());
            return instance;
        }
    }

    /**
     * Subcomponent for ProfilePagesFragmentProCourses. It gets only the ProfilePagesFragmentBase
     * fields.
     */
    private static final class ProfilePagesFragmentProCoursesSubcomponentImpl
            implements TargetClassesModule_CProfilePagesFragmentProCourses$ProfilePagesFragmentProCoursesSubcomponent {
        private final ProfilePagesFragmentProCoursesSubcomponentImpl self = this;

        private final LorleTecComponentImpl component;

        private ProfilePagesFragmentProCoursesSubcomponentImpl(LorleTecComponentImpl component,
                ProfilePagesFragmentProCourses fragment) {
            this.component = component;
        }

        @Override
        public void inject(ProfilePagesFragmentProCourses target) {
            injectProfilePagesFragmentProCourses(target);
        }

        private ProfilePagesFragmentProCourses injectProfilePagesFragmentProCourses(
                ProfilePagesFragmentProCourses instance) {
            ProfilePagesFragmentBase_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
            ProfilePagesFragmentBase_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
            ProfilePagesFragmentBase_MembersInjector.injectPrettyTime(instance,
                    (PrettyTime) component.prettyTime.get());
            ProfilePagesFragmentBase_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
            ProfilePagesFragmentBase_MembersInjector.injectJobManager(instance,
                    (JobManager) component.jobManager.get());
            return instance;
        }
    }

    /**
     * Subcomponent for ProfilePagesFragmentProNews. It gets only the ProfilePagesFragmentBase
     * fields.
     */
    private static final class ProfilePagesFragmentProNewsSubcomponentImpl
            implements TargetClassesModule_CProfilePagesFragmentProNews$ProfilePagesFragmentProNewsSubcomponent {
        private final ProfilePagesFragmentProNewsSubcomponentImpl self = this;

        private final LorleTecComponentImpl component;

        private ProfilePagesFragmentProNewsSubcomponentImpl(LorleTecComponentImpl component,
                ProfilePagesFragmentProNews fragment) {
            this.component = component;
        }

        @Override
        public void inject(ProfilePagesFragmentProNews target) {
            injectProfilePagesFragmentProNews(target);
        }

        private ProfilePagesFragmentProNews injectProfilePagesFragmentProNews(
                ProfilePagesFragmentProNews instance) {
            ProfilePagesFragmentBase_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
            ProfilePagesFragmentBase_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
            ProfilePagesFragmentBase_MembersInjector.injectPrettyTime(instance,
                    (PrettyTime) component.prettyTime.get());
            ProfilePagesFragmentBase_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
            ProfilePagesFragmentBase_MembersInjector.injectJobManager(instance,
                    (JobManager) component.jobManager.get());
            return instance;
        }
    }

    /**
     * Subcomponent for ProfilePagesFragmentAppointments. This is the only profile page that also
     * receives WebUtils.
     */
    private static final class ProfilePagesFragmentAppointmentsSubcomponentImpl
            implements TargetClassesModule_CProfilePagesFragmentAppointments$ProfilePagesFragmentAppointmentsSubcomponent {
        private final ProfilePagesFragmentAppointmentsSubcomponentImpl self = this;

        private final LorleTecComponentImpl component;

        private ProfilePagesFragmentAppointmentsSubcomponentImpl(LorleTecComponentImpl component,
                ProfilePagesFragmentAppointments fragment) {
            this.component = component;
        }

        @Override
        public void inject(ProfilePagesFragmentAppointments target) {
            injectProfilePagesFragmentAppointments(target);
        }

        private ProfilePagesFragmentAppointments injectProfilePagesFragmentAppointments(
                ProfilePagesFragmentAppointments instance) {
            ProfilePagesFragmentBase_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
            ProfilePagesFragmentBase_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
            ProfilePagesFragmentBase_MembersInjector.injectPrettyTime(instance,
                    (PrettyTime) component.prettyTime.get());
            ProfilePagesFragmentBase_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
            ProfilePagesFragmentBase_MembersInjector.injectJobManager(instance,
                    (JobManager) component.jobManager.get());
            // WebUtils is set after all base-class fields, because Dagger injects supertype
            // members before the subtype's own members.
            ProfilePagesFragmentAppointments_MembersInjector.injectWebUtils(instance,
                    (WebUtils) component.webUtils.get());
            return instance;
        }
    }

    /**
     * Subcomponent for ProfilePagesFragmentTrainingInfo. It gets only the ProfilePagesFragmentBase
     * fields.
     */
    private static final class ProfilePagesFragmentTrainingInfoSubcomponentImpl
            implements TargetClassesModule_CProfilePagesFragmentTrainingInfo$ProfilePagesFragmentTrainingInfoSubcomponent {
        private final ProfilePagesFragmentTrainingInfoSubcomponentImpl self = this;

        private final LorleTecComponentImpl component;

        private ProfilePagesFragmentTrainingInfoSubcomponentImpl(LorleTecComponentImpl component,
                ProfilePagesFragmentTrainingInfo fragment) {
            this.component = component;
        }

        @Override
        public void inject(ProfilePagesFragmentTrainingInfo target) {
            injectProfilePagesFragmentTrainingInfo(target);
        }

        private ProfilePagesFragmentTrainingInfo injectProfilePagesFragmentTrainingInfo(
                ProfilePagesFragmentTrainingInfo instance) {
            ProfilePagesFragmentBase_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
            ProfilePagesFragmentBase_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
            ProfilePagesFragmentBase_MembersInjector.injectPrettyTime(instance,
                    (PrettyTime) component.prettyTime.get());
            ProfilePagesFragmentBase_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
            ProfilePagesFragmentBase_MembersInjector.injectJobManager(instance,
                    (JobManager) component.jobManager.get());
            return instance;
        }
    }

    /**
     * Subcomponent for ProfilePagesFragmentInfo. It gets only the ProfilePagesFragmentBase fields.
     */
    private static final class ProfilePagesFragmentInfoSubcomponentImpl implements TargetClassesModule_CProfilePagesFragmentInfo$ProfilePagesFragmentInfoSubcomponent {
        private final ProfilePagesFragmentInfoSubcomponentImpl self = this;

        private final LorleTecComponentImpl component;

        private ProfilePagesFragmentInfoSubcomponentImpl(LorleTecComponentImpl component,
                ProfilePagesFragmentInfo fragment) {
            this.component = component;
        }

        @Override
        public void inject(ProfilePagesFragmentInfo target) {
            injectProfilePagesFragmentInfo(target);
        }

        private ProfilePagesFragmentInfo injectProfilePagesFragmentInfo(ProfilePagesFragmentInfo instance) {
            ProfilePagesFragmentBase_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
            ProfilePagesFragmentBase_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
            ProfilePagesFragmentBase_MembersInjector.injectPrettyTime(instance,
                    (PrettyTime) component.prettyTime.get());
            ProfilePagesFragmentBase_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
            ProfilePagesFragmentBase_MembersInjector.injectJobManager(instance,
                    (JobManager) component.jobManager.get());
            return instance;
        }
    }

    /**
     * Covers ProfilePagesFragmentBase itself. Every profile-page subcomponent above repeats these
     * same five calls. A field added to ProfilePagesFragmentBase_MembersInjector has to be added
     * to each of them as well.
     */
    private static final class ProfilePagesFragmentBaseSubcomponentImpl
            implements TargetClassesModule_CProfilePagesFragmentBase$ProfilePagesFragmentBaseSubcomponent {
        private final ProfilePagesFragmentBaseSubcomponentImpl self = this;

        private final LorleTecComponentImpl component;

        private ProfilePagesFragmentBaseSubcomponentImpl(LorleTecComponentImpl component,
                ProfilePagesFragmentBase fragment) {
            this.component = component;
        }

        @Override
        public void inject(ProfilePagesFragmentBase target) {
            injectProfilePagesFragmentBase(target);
        }

        private ProfilePagesFragmentBase injectProfilePagesFragmentBase(ProfilePagesFragmentBase instance) {
            ProfilePagesFragmentBase_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
            ProfilePagesFragmentBase_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
            ProfilePagesFragmentBase_MembersInjector.injectPrettyTime(instance,
                    (PrettyTime) component.prettyTime.get());
            ProfilePagesFragmentBase_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
            ProfilePagesFragmentBase_MembersInjector.injectJobManager(instance,
                    (JobManager) component.jobManager.get());
            return instance;
        }
    }

    /**
     * Subcomponent for ImportAuthFragment. All five values go through
     * ImportAuthFragment_MembersInjector, and no base-class injector is called.
     */
    private static final class ImportAuthFragmentSubcomponentImpl
            implements TargetClassesModule_CImportAuthFragment$ImportAuthFragmentSubcomponent {
        private final ImportAuthFragmentSubcomponentImpl self = this;

        private final LorleTecComponentImpl component;

        private ImportAuthFragmentSubcomponentImpl(LorleTecComponentImpl component, ImportAuthFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(ImportAuthFragment target) {
            injectImportAuthFragment(target);
        }

        /**
         * The call order here differs from the profile pages, but each setter writes a separate
         * field, so the order carries no dependency between them.
         */
        private ImportAuthFragment injectImportAuthFragment(ImportAuthFragment instance) {
            ImportAuthFragment_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
            ImportAuthFragment_MembersInjector.injectWebUtils(instance, (WebUtils) component.webUtils.get());
            ImportAuthFragment_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
            ImportAuthFragment_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
            ImportAuthFragment_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
            return instance;
        }
    }

    /**
     * Subcomponent for ImportProcessFragment. It gets the same four values as the profile pages
     * minus PrettyTime, all through its own injector.
     */
    private static final class ImportProcessFragmentSubcomponentImpl
            implements TargetClassesModule_CImportProcessFragment$ImportProcessFragmentSubcomponent {
        private final ImportProcessFragmentSubcomponentImpl self = this;

        private final LorleTecComponentImpl component;

        private ImportProcessFragmentSubcomponentImpl(LorleTecComponentImpl component,
                ImportProcessFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(ImportProcessFragment target) {
            injectImportProcessFragment(target);
        }

        private ImportProcessFragment injectImportProcessFragment(ImportProcessFragment instance) {
            ImportProcessFragment_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
            ImportProcessFragment_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
            ImportProcessFragment_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
            ImportProcessFragment_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
            return instance;
        }
    }

    /**
     * Subcomponent for GfitSettingsFragment. It has no injector of its own. All four values arrive
     * through three injectors for types it extends.
     */
    private static final class GfitSettingsFragmentSubcomponentImpl
            implements TargetClassesModule_CGfitSettingsFragment$GfitSettingsFragmentSubcomponent {
        private final GfitSettingsFragmentSubcomponentImpl self = this;

        private final LorleTecComponentImpl component;

        private GfitSettingsFragmentSubcomponentImpl(LorleTecComponentImpl component,
                GfitSettingsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(GfitSettingsFragment target) {
            injectGfitSettingsFragment(target);
        }

        private GfitSettingsFragment injectGfitSettingsFragment(GfitSettingsFragment instance) {
            // The three injector classes run in this order: EventBus first, then JobManager, then
            // Prefs and Settings. This matches Dagger's rule of setting supertype members before
            // subtype members.
            BaseBusFragment_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
            BaseProgressMenuFragment_MembersInjector.injectJobManager(instance,
                    (JobManager) component.jobManager.get());
            BasicEditFragment_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
            BasicEditFragment_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
            return instance;
        }
    }

    /**
     * Subcomponent for ImportDataWorker. It is the only target here that gets ActivityApi, and it
     * receives no EventBus or JobManager.
     */
    private static final class ImportDataWorkerSubcomponentImpl
            implements TargetClassesModule_CImportDataWorker$ImportDataWorkerSubcomponent {
        private final ImportDataWorkerSubcomponentImpl self = this;

        private final LorleTecComponentImpl component;

        private ImportDataWorkerSubcomponentImpl(LorleTecComponentImpl component, ImportDataWorker worker) {
            this.component = component;
        }

        @Override
        public void inject(ImportDataWorker target) {
            injectImportDataWorker(target);
        }

        private ImportDataWorker injectImportDataWorker(ImportDataWorker instance) {
            ImportDataWorker_MembersInjector.injectActivityApi(instance, (ActivityApi) component.activityApi.get());
            ImportDataWorker_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
            ImportDataWorker_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
            return instance;
        }
    }

    /**
     * Subcomponent for ImportSelectDataFragment. It has only two dependencies, Prefs and
     * Configuration.
     */
    private static final class ImportSelectDataFragmentSubcomponentImpl
            implements TargetClassesModule_CImportSelectDataFragment$ImportSelectDataFragmentSubcomponent {
        private final ImportSelectDataFragmentSubcomponentImpl self = this;

        private final LorleTecComponentImpl component;

        private ImportSelectDataFragmentSubcomponentImpl(LorleTecComponentImpl component,
                ImportSelectDataFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(ImportSelectDataFragment target) {
            injectImportSelectDataFragment(target);
        }

        private ImportSelectDataFragment injectImportSelectDataFragment(ImportSelectDataFragment instance) {
            ImportSelectDataFragment_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
            ImportSelectDataFragment_MembersInjector.injectConfiguration(instance,
                    (Configuration) component.configuration.get());
            return instance;
        }
    }

    /**
     * Subcomponent for ImportStartFragment. Configuration is its single dependency.
     */
    private static final class ImportStartFragmentSubcomponentImpl
            implements TargetClassesModule_CImportStartFragment$ImportStartFragmentSubcomponent {
        private final ImportStartFragmentSubcomponentImpl self = this;

        private final LorleTecComponentImpl component;

        private ImportStartFragmentSubcomponentImpl(LorleTecComponentImpl component,
                ImportStartFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(ImportStartFragment target) {
            injectImportStartFragment(target);
        }

        private ImportStartFragment injectImportStartFragment(ImportStartFragment instance) {
            ImportStartFragment_MembersInjector.injectConfiguration(instance,
                    (Configuration) component.configuration.get());
            return instance;
        }
    }

    /**
     * Subcomponent for ImportActivity. The interface it implements is not named after
     * ImportActivity, so a search by the activity's name will not find the binding.
     */
    private static final class ImportActivitySubcomponentImpl
            implements TargetClassesModule_CRuntasticImportActivity$ImportActivitySubcomponent {
        private final ImportActivitySubcomponentImpl self = this;

        private final LorleTecComponentImpl component;

        private ImportActivitySubcomponentImpl(LorleTecComponentImpl component, ImportActivity activity) {
            this.component = component;
        }

        @Override
        public void inject(ImportActivity target) {
            injectImportActivity(target);
        }

        /**
         * Injectors run from BaseActivity down through BaseBusActivity and BaseJobActivity to
         * ImportActivity. A subclass setter therefore runs after the base one that shares a
         * provider with it.
         */
        private ImportActivity injectImportActivity(ImportActivity instance) {
            // createActivityInjector() is invoked anew for every injection instead of being read
            // from a provider.
            BaseActivity_MembersInjector.injectAndroidInjector(instance, component.createActivityInjector());
            BaseActivity_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
            // These three BaseActivity members get DoubleCheck.a applied to the provider itself,
            // not a value taken with get(). Every other value in this file is taken with get().
            BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a(component.jobManager));
            BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a(component.authService));
            BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a(component.pusherClient));
            BaseBusActivity_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
            // JobManager reaches this activity twice: once via DoubleCheck.a for BaseActivity, and
            // here as a value for BaseJobActivity. Prefs is likewise set by BaseActivity and again
            // by ImportActivity. Both paths read the same provider fields, so a binding moved on
            // the root must keep serving both.
            BaseJobActivity_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
            ImportActivity_MembersInjector.injectConfiguration(instance, (Configuration) component.configuration.get());
            ImportActivity_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
            return instance;
        }
    }

    private static final class ProfileActivitySubcomponentImpl
            implements TargetClassesModule_CProfileActivity$ProfileActivitySubcomponent {
        private final ProfileActivitySubcomponentImpl self = this;

        private final LorleTecComponentImpl component;
    }
}
