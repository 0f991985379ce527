package de.lorletec.dagger;

import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.api.service.CourseService;
import de.lorletec.core.jobs.GetShopProductsJob;
import de.lorletec.core.jobs.GetShopProductsJob_MembersInjector;
import de.lorletec.core.jobs.LSJob_MembersInjector;
import de.lorletec.core.jobs.activity.GetNotificationCountJob;
import de.lorletec.core.jobs.activity.GetNotificationCountJob_MembersInjector;
import de.lorletec.core.jobs.activity.GetNotificationsJob;
import de.lorletec.core.jobs.activity.GetNotificationsJob_MembersInjector;
import de.lorletec.core.jobs.conversation.ChangeParticipantsConversationJob;
import de.lorletec.core.jobs.conversation.ChangeParticipantsConversationJob_MembersInjector;
import de.lorletec.core.jobs.conversation.LeaveConversationJob;
import de.lorletec.core.jobs.conversation.LeaveConversationJob_MembersInjector;
import de.lorletec.core.jobs.conversation.MarkMessageAsReadJob;
import de.lorletec.core.jobs.conversation.MarkMessageAsReadJob_MembersInjector;
import de.lorletec.core.jobs.conversation.MuteConversationJob;
import de.lorletec.core.jobs.conversation.MuteConversationJob_MembersInjector;
import de.lorletec.core.jobs.conversation.PingedConversationJob;
import de.lorletec.core.jobs.conversation.PingedConversationJob_MembersInjector;
import de.lorletec.core.jobs.course.GeTicketsCountJob;
import de.lorletec.core.jobs.course.GeTicketsCountJob_MembersInjector;
import de.lorletec.core.jobs.course.GetBookingsJob;
import de.lorletec.core.jobs.course.GetBookingsJob_MembersInjector;
import de.lorletec.core.jobs.course.GetCoursesListJob;
import de.lorletec.core.jobs.course.GetCoursesListJob_MembersInjector;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJob;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJob_MembersInjector;
import de.lorletec.core.jobs.livestreams.JoinLivestreamJob;
import de.lorletec.core.jobs.livestreams.JoinLivestreamJob_MembersInjector;
import de.lorletec.core.jobs.livestreams.LivestreamSendHrJob;
import de.lorletec.core.jobs.livestreams.LivestreamSendHrJob_MembersInjector;
import de.lorletec.core.jobs.poi.AdvancedSearchLocationsJob;
import de.lorletec.core.jobs.poi.AdvancedSearchLocationsJob_MembersInjector;
import de.lorletec.core.jobs.profile.GetProfilesFilteredJob;
import de.lorletec.core.jobs.profile.GetProfilesFilteredJob_MembersInjector;
import de.lorletec.core.jobs.profile.TrainTogetherJob;
import de.lorletec.core.jobs.profile.TrainTogetherJob_MembersInjector;

/**
 * Holds one nested class per job type. Each class fills the job's shared LSJob members (prefs,
 * bus, job manager, auth data store, auth service) and then the members declared by that job.
 * Every dependency is read from the enclosing LorleTecComponentImpl at the moment of
 * injection.
 */
public final class DaggerLorleTecComponent {

    /**
     * Injects GetCoursesListJob. This job takes the raw courseApi value as its course service.
     * GetBookingsJob and the livestream jobs instead get a CourseService wrapped around courseApi.
     */
    private static final class GetCoursesListJobSubcomponentImpl
            implements TargetClassesModule_CGetCoursesListJob.GetCoursesListJobSubcomponent {
        /**
         * The parent component is the only state kept here. Every dependency is fetched through it
         * on each injection, so nothing is cached in this object.
         */
        private final LorleTecComponentImpl component;

        /**
         * The job passed at creation is not stored. Members go into the instance later handed to
         * inject.
         */
        private GetCoursesListJobSubcomponentImpl(LorleTecComponentImpl component,
                                                  GetCoursesListJob arg) {
            this.component = component;
        }

        /**
         * Fills the job in place; the reference returned by injectMembers is dropped.
         */
        @Override
        public void inject(GetCoursesListJob job) {
            injectMembers(job);
        }

        /**
         * Returns the same instance it was given, once every setter has run. The five shared LSJob
         * members are set before the job's own members, and every subcomponent in this file keeps
         * that order.
         */
        private GetCoursesListJob injectMembers(GetCoursesListJob getCoursesListJob) {
            LSJob_MembersInjector.injectPrefs(getCoursesListJob, component.prefs.get());
            LSJob_MembersInjector.injectBus(getCoursesListJob, component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(getCoursesListJob, component.jobManager.get());
            // createAuthDataStore is a method call, not a provider get, so it runs once for each
            // injected job.
            LSJob_MembersInjector.injectAuthDataStore(getCoursesListJob, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(getCoursesListJob, component.authService.get());
            // settings2 is the settings source for every job in this file that takes settings.
            GetCoursesListJob_MembersInjector.injectSettings(getCoursesListJob, component.settings2.get());
            GetCoursesListJob_MembersInjector.injectCourseService(getCoursesListJob, component.courseApi.get());
            return getCoursesListJob;
        }
    }

    /**
     * Injects GeTicketsCountJob. Like GetCoursesListJob, its api member is courseApi itself, not a
     * CourseService.
     */
    private static final class GeTicketsCountJobSubcomponentImpl
            implements TargetClassesModule_CGeTicketsCountJob.GeTicketsCountJobSubcomponent {
        private final LorleTecComponentImpl component;

        private final GeTicketsCountJobSubcomponentImpl self = this;

        private GeTicketsCountJobSubcomponentImpl(LorleTecComponentImpl component,
                                                  GeTicketsCountJob arg) {
            this.component = component;
        }

        @Override
        public void inject(GeTicketsCountJob job) {
            injectMembers(job);
        }

        private GeTicketsCountJob injectMembers(GeTicketsCountJob geTicketsCountJob) {
            LSJob_MembersInjector.injectPrefs(geTicketsCountJob, component.prefs.get());
            LSJob_MembersInjector.injectBus(geTicketsCountJob, component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(geTicketsCountJob, component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(geTicketsCountJob, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(geTicketsCountJob, component.authService.get());
            // The provider's courseApi value goes in unwrapped.
            GeTicketsCountJob_MembersInjector.injectApi(geTicketsCountJob, component.courseApi.get());
            return geTicketsCountJob;
        }
    }

    /**
     * Injects GetBookingsJob. Its api member is a CourseService built at injection time.
     */
    private static final class GetBookingsJobSubcomponentImpl
            implements TargetClassesModule_CGetBookingsJob.GetBookingsJobSubcomponent {
        private final LorleTecComponentImpl component;

        private final GetBookingsJobSubcomponentImpl self = this;

        private GetBookingsJobSubcomponentImpl(LorleTecComponentImpl component,
                                               GetBookingsJob arg) {
            this.component = component;
        }

        /**
         * Builds a new CourseService on every call, around the current courseApi value. Two jobs
         * injected this way never share the CourseService object, even when courseApi.get()
         * returns the same instance.
         */
        private CourseService createCourseService() {
            return new CourseService(component.courseApi.get());
        }

        @Override
        public void inject(GetBookingsJob job) {
            injectMembers(job);
        }

        private GetBookingsJob injectMembers(GetBookingsJob getBookingsJob) {
            LSJob_MembersInjector.injectPrefs(getBookingsJob, component.prefs.get());
            LSJob_MembersInjector.injectBus(getBookingsJob, component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(getBookingsJob, component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(getBookingsJob, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(getBookingsJob, component.authService.get());
            // Each injection gets its own CourseService from createCourseService.
            GetBookingsJob_MembersInjector.injectApi(getBookingsJob, createCourseService());
            return getBookingsJob;
        }
    }

    /**
     * Injects GetShopProductsJob, which takes shopApi and settings2 as its own members.
     */
    private static final class GetShopProductsJobSubcomponentImpl
            implements TargetClassesModule_CGetShopProductsJob.GetShopProductsJobSubcomponent {
        private final LorleTecComponentImpl component;

        private final GetShopProductsJobSubcomponentImpl self = this;

        private GetShopProductsJobSubcomponentImpl(LorleTecComponentImpl component,
                                                   GetShopProductsJob arg) {
            this.component = component;
        }

        @Override
        public void inject(GetShopProductsJob job) {
            injectMembers(job);
        }

        private GetShopProductsJob injectMembers(GetShopProductsJob getShopProductsJob) {
            LSJob_MembersInjector.injectPrefs(getShopProductsJob, component.prefs.get());
            LSJob_MembersInjector.injectBus(getShopProductsJob, component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(getShopProductsJob, component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(getShopProductsJob, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(getShopProductsJob, component.authService.get());
            // Among the jobs in this file, only this one uses shopApi.
            GetShopProductsJob_MembersInjector.injectApi(getShopProductsJob, component.shopApi.get());
            GetShopProductsJob_MembersInjector.injectSettings(getShopProductsJob, component.settings2.get());
            return getShopProductsJob;
        }
    }

    /**
     * Injects GetLivestreamsJob with a CourseService wrapper plus settings2.
     */
    private static final class GetLivestreamsJobSubcomponentImpl
            implements TargetClassesModule_CGetLivestreamsJob.GetLivestreamsJobSubcomponent {
        private final LorleTecComponentImpl component;

        private final GetLivestreamsJobSubcomponentImpl self = this;

        private GetLivestreamsJobSubcomponentImpl(LorleTecComponentImpl component,
                                                  GetLivestreamsJob arg) {
            this.component = component;
        }

        /**
         * Works the same way as in GetBookingsJobSubcomponentImpl. Four subcomponents here each
         * keep their own copy of this factory: bookings, livestreams, heart-rate send and join
         * livestream. A change to how CourseService is built has to be made in all four.
         */
        private CourseService createCourseService() {
            return new CourseService(component.courseApi.get());
        }

        @Override
        public void inject(GetLivestreamsJob job) {
            injectMembers(job);
        }

        private GetLivestreamsJob injectMembers(GetLivestreamsJob getLivestreamsJob) {
            LSJob_MembersInjector.injectPrefs(getLivestreamsJob, component.prefs.get());
            LSJob_MembersInjector.injectBus(getLivestreamsJob, component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(getLivestreamsJob, component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(getLivestreamsJob, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(getLivestreamsJob, component.authService.get());
            GetLivestreamsJob_MembersInjector.injectApi(getLivestreamsJob, createCourseService());
            // settings2 is set after the api member, which matches the other jobs that take
            // settings.
            GetLivestreamsJob_MembersInjector.injectSettings(getLivestreamsJob, component.settings2.get());
            return getLivestreamsJob;
        }
    }

    /**
     * Injects LivestreamSendHrJob. Its api member is a CourseService, not courseApi.
     */
    private static final class LivestreamSendHrJobSubcomponentImpl
            implements TargetClassesModule_CLivestreamSendHrJob.LivestreamSendHrJobSubcomponent {
        private final LorleTecComponentImpl component;

        private final LivestreamSendHrJobSubcomponentImpl self = this;

        private LivestreamSendHrJobSubcomponentImpl(LorleTecComponentImpl component,
                                                    LivestreamSendHrJob arg) {
            this.component = component;
        }

        private CourseService createCourseService() {
            // A new CourseService is built per call, the same as for the other livestream jobs.
            return new CourseService(component.courseApi.get());
        }

        @Override
        public void inject(LivestreamSendHrJob job) {
            injectMembers(job);
        }

        private LivestreamSendHrJob injectMembers(LivestreamSendHrJob livestreamSendHrJob) {
            LSJob_MembersInjector.injectPrefs(livestreamSendHrJob, component.prefs.get());
            LSJob_MembersInjector.injectBus(livestreamSendHrJob, component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(livestreamSendHrJob, component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(livestreamSendHrJob, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(livestreamSendHrJob, component.authService.get());
            LivestreamSendHrJob_MembersInjector.injectApi(livestreamSendHrJob, createCourseService());
            return livestreamSendHrJob;
        }
    }

    /**
     * Injects JoinLivestreamJob the same way as LivestreamSendHrJob.
     */
    private static final class JoinLivestreamJobSubcomponentImpl
            implements TargetClassesModule_CJoinLivestreamJob.JoinLivestreamJobSubcomponent {
        private final LorleTecComponentImpl component;

        private final JoinLivestreamJobSubcomponentImpl self = this;

        private JoinLivestreamJobSubcomponentImpl(LorleTecComponentImpl component,
                                                  JoinLivestreamJob arg) {
            this.component = component;
        }

        /**
         * A new CourseService is built per call; it is not shared with other jobs.
         */
        private CourseService createCourseService() {
            return new CourseService(component.courseApi.get());
        }

        @Override
        public void inject(JoinLivestreamJob job) {
            injectMembers(job);
        }

        private JoinLivestreamJob injectMembers(JoinLivestreamJob joinLivestreamJob) {
            LSJob_MembersInjector.injectPrefs(joinLivestreamJob, component.prefs.get());
            LSJob_MembersInjector.injectBus(joinLivestreamJob, component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(joinLivestreamJob, component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(joinLivestreamJob, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(joinLivestreamJob, component.authService.get());
            JoinLivestreamJob_MembersInjector.injectApi(joinLivestreamJob, createCourseService());
            return joinLivestreamJob;
        }
    }

    /**
     * Injects GetNotificationCountJob with a profile service and settings2.
     */
    private static final class GetNotificationCountJobSubcomponentImpl
            implements TargetClassesModule_CGetNotificationCountJob.GetNotificationCountJobSubcomponent {
        private final LorleTecComponentImpl component;

        private final GetNotificationCountJobSubcomponentImpl self = this;

        private GetNotificationCountJobSubcomponentImpl(LorleTecComponentImpl component,
                                                        GetNotificationCountJob arg) {
            this.component = component;
        }

        @Override
        public void inject(GetNotificationCountJob job) {
            injectMembers(job);
        }

        private GetNotificationCountJob injectMembers(GetNotificationCountJob getNotificationCountJob) {
            LSJob_MembersInjector.injectPrefs(getNotificationCountJob, component.prefs.get());
            LSJob_MembersInjector.injectBus(getNotificationCountJob, component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(getNotificationCountJob, component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(getNotificationCountJob, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(getNotificationCountJob, component.authService.get());
            // profileService() is a method on the component, evaluated once per injection. It is
            // not read through a provider field with get().
            GetNotificationCountJob_MembersInjector.injectProfileService(getNotificationCountJob, component.profileService());
            GetNotificationCountJob_MembersInjector.injectSettings(getNotificationCountJob, component.settings2.get());
            return getNotificationCountJob;
        }
    }

    /**
     * Injects GetNotificationsJob. It takes the same profile service as the count job but no
     * settings.
     */
    private static final class GetNotificationsJobSubcomponentImpl
            implements TargetClassesModule_CGetNotificationsJob.GetNotificationsJobSubcomponent {
        private final LorleTecComponentImpl component;

        private final GetNotificationsJobSubcomponentImpl self = this;

        private GetNotificationsJobSubcomponentImpl(LorleTecComponentImpl component,
                                                    GetNotificationsJob arg) {
            this.component = component;
        }

        @Override
        public void inject(GetNotificationsJob job) {
            injectMembers(job);
        }

        private GetNotificationsJob injectMembers(GetNotificationsJob getNotificationsJob) {
            LSJob_MembersInjector.injectPrefs(getNotificationsJob, component.prefs.get());
            LSJob_MembersInjector.injectBus(getNotificationsJob, component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(getNotificationsJob, component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(getNotificationsJob, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(getNotificationsJob, component.authService.get());
            // profileService() is called here as well, so each notification job receives whatever
            // that call returns at the time.
            GetNotificationsJob_MembersInjector.injectProfileService(getNotificationsJob, component.profileService());
            return getNotificationsJob;
        }
    }

    /**
     * Injects GetProfilesFilteredJob, whose only own member is the profile service.
     */
    private static final class GetProfilesFilteredJobSubcomponentImpl
            implements TargetClassesModule_CGetProfilesFilteredJob.GetProfilesFilteredJobSubcomponent {
        private final LorleTecComponentImpl component;

        private final GetProfilesFilteredJobSubcomponentImpl self = this;

        private GetProfilesFilteredJobSubcomponentImpl(LorleTecComponentImpl component,
                                                       GetProfilesFilteredJob arg) {
            this.component = component;
        }

        @Override
        public void inject(GetProfilesFilteredJob job) {
            injectMembers(job);
        }

        private GetProfilesFilteredJob injectMembers(GetProfilesFilteredJob getProfilesFilteredJob) {
            LSJob_MembersInjector.injectPrefs(getProfilesFilteredJob, component.prefs.get());
            LSJob_MembersInjector.injectBus(getProfilesFilteredJob, component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(getProfilesFilteredJob, component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(getProfilesFilteredJob, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(getProfilesFilteredJob, component.authService.get());
            GetProfilesFilteredJob_MembersInjector.injectProfileService(getProfilesFilteredJob, component.profileService());
            return getProfilesFilteredJob;
        }
    }

    /**
     * Injects TrainTogetherJob. Its api member is the raw profileApi value. The notification and
     * profile-filter jobs use profileService() instead.
     */
    private static final class TrainTogetherJobSubcomponentImpl
            implements TargetClassesModule_CTrainTogetherJob.TrainTogetherJobSubcomponent {
        private final LorleTecComponentImpl component;

        private final TrainTogetherJobSubcomponentImpl self = this;

        private TrainTogetherJobSubcomponentImpl(LorleTecComponentImpl component,
                                                 TrainTogetherJob arg) {
            this.component = component;
        }

        @Override
        public void inject(TrainTogetherJob job) {
            injectMembers(job);
        }

        private TrainTogetherJob injectMembers(TrainTogetherJob trainTogetherJob) {
            LSJob_MembersInjector.injectPrefs(trainTogetherJob, component.prefs.get());
            LSJob_MembersInjector.injectBus(trainTogetherJob, component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(trainTogetherJob, component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(trainTogetherJob, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(trainTogetherJob, component.authService.get());
            // profileApi is read only here, so changing its binding affects only this job among
            // those shown.
            TrainTogetherJob_MembersInjector.injectApi(trainTogetherJob, component.profileApi.get());
            TrainTogetherJob_MembersInjector.injectSettings(trainTogetherJob, component.settings2.get());
            return trainTogetherJob;
        }
    }

    /**
     * Injects AdvancedSearchLocationsJob, whose only own member is a POI service.
     */
    private static final class AdvancedSearchLocationsJobSubcomponentImpl
            implements TargetClassesModule_CAdvancedSearchLocationsJob.AdvancedSearchLocationsJobSubcomponent {
        private final LorleTecComponentImpl component;

        private final AdvancedSearchLocationsJobSubcomponentImpl self = this;

        private AdvancedSearchLocationsJobSubcomponentImpl(LorleTecComponentImpl component,
                                                           AdvancedSearchLocationsJob arg) {
            this.component = component;
        }

        @Override
        public void inject(AdvancedSearchLocationsJob job) {
            injectMembers(job);
        }

        private AdvancedSearchLocationsJob injectMembers(
                AdvancedSearchLocationsJob advancedSearchLocationsJob) {
            LSJob_MembersInjector.injectPrefs(advancedSearchLocationsJob, component.prefs.get());
            LSJob_MembersInjector.injectBus(advancedSearchLocationsJob, component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(advancedSearchLocationsJob, component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(advancedSearchLocationsJob, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(advancedSearchLocationsJob, component.authService.get());
            // poiService() is called once per injection, like profileService().
            AdvancedSearchLocationsJob_MembersInjector.injectPoiService(advancedSearchLocationsJob, component.poiService());
            return advancedSearchLocationsJob;
        }
    }

    /**
     * Injects MarkMessageAsReadJob with conversationApi directly.
     */
    private static final class MarkMessageAsReadJobSubcomponentImpl
            implements TargetClassesModule_CMarkMessageAsReadJob.MarkMessageAsReadJobSubcomponent {
        private final LorleTecComponentImpl component;

        private final MarkMessageAsReadJobSubcomponentImpl self = this;

        private MarkMessageAsReadJobSubcomponentImpl(LorleTecComponentImpl component,
                                                     MarkMessageAsReadJob arg) {
            this.component = component;
        }

        @Override
        public void inject(MarkMessageAsReadJob job) {
            injectMembers(job);
        }

        private MarkMessageAsReadJob injectMembers(MarkMessageAsReadJob markMessageAsReadJob) {
            LSJob_MembersInjector.injectPrefs(markMessageAsReadJob, component.prefs.get());
            LSJob_MembersInjector.injectBus(markMessageAsReadJob, component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(markMessageAsReadJob, component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(markMessageAsReadJob, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(markMessageAsReadJob, component.authService.get());
            MarkMessageAsReadJob_MembersInjector.injectConversationApi(markMessageAsReadJob, component.conversationApi.get());
            return markMessageAsReadJob;
        }
    }

    /**
     * Injects LeaveConversationJob. It is the only conversation job here that takes a
     * ConversationService rather than conversationApi.
     */
    private static final class LeaveConversationJobSubcomponentImpl
            implements TargetClassesModule_CLeaveConversationJob.LeaveConversationJobSubcomponent {
        private final LorleTecComponentImpl component;

        private final LeaveConversationJobSubcomponentImpl self = this;

        private LeaveConversationJobSubcomponentImpl(LorleTecComponentImpl component,
                                                     LeaveConversationJob arg) {
            this.component = component;
        }

        /**
         * Builds a new ConversationService on every call, around the current conversationApi
         * value.
         */
        private ConversationService createConversationService() {
            return new ConversationService(component.conversationApi.get());
        }

        @Override
        public void inject(LeaveConversationJob job) {
            injectMembers(job);
        }

        private LeaveConversationJob injectMembers(LeaveConversationJob leaveConversationJob) {
            LSJob_MembersInjector.injectPrefs(leaveConversationJob, component.prefs.get());
            LSJob_MembersInjector.injectBus(leaveConversationJob, component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(leaveConversationJob, component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(leaveConversationJob, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(leaveConversationJob, component.authService.get());
            // The service comes from createConversationService, so each injected job holds its own
            // wrapper.
            LeaveConversationJob_MembersInjector.injectConversationService(leaveConversationJob, createConversationService());
            return leaveConversationJob;
        }
    }

    /**
     * Injects MuteConversationJob with conversationApi as its api member.
     */
    private static final class MuteConversationJobSubcomponentImpl
            implements TargetClassesModule_CMuteConversationJob.MuteConversationJobSubcomponent {
        private final LorleTecComponentImpl component;

        private final MuteConversationJobSubcomponentImpl self = this;

        private MuteConversationJobSubcomponentImpl(LorleTecComponentImpl component,
                                                    MuteConversationJob arg) {
            this.component = component;
        }

        @Override
        public void inject(MuteConversationJob job) {
            injectMembers(job);
        }

        private MuteConversationJob injectMembers(MuteConversationJob muteConversationJob) {
            LSJob_MembersInjector.injectPrefs(muteConversationJob, component.prefs.get());
            LSJob_MembersInjector.injectBus(muteConversationJob, component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(muteConversationJob, component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(muteConversationJob, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(muteConversationJob, component.authService.get());
            MuteConversationJob_MembersInjector.injectApi(muteConversationJob, component.conversationApi.get());
            return muteConversationJob;
        }
    }

    /**
     * Injects PingedConversationJob with conversationApi as its api member.
     */
    private static final class PingedConversationJobSubcomponentImpl
            implements TargetClassesModule_CPingedConversationJob.PingedConversationJobSubcomponent {
        private final LorleTecComponentImpl component;

        private final PingedConversationJobSubcomponentImpl self = this;

        private PingedConversationJobSubcomponentImpl(LorleTecComponentImpl component,
                                                      PingedConversationJob arg) {
            this.component = component;
        }

        @Override
        public void inject(PingedConversationJob job) {
            injectMembers(job);
        }

        private PingedConversationJob injectMembers(PingedConversationJob pingedConversationJob) {
            LSJob_MembersInjector.injectPrefs(pingedConversationJob, component.prefs.get());
            LSJob_MembersInjector.injectBus(pingedConversationJob, component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(pingedConversationJob, component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(pingedConversationJob, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(pingedConversationJob, component.authService.get());
            PingedConversationJob_MembersInjector.injectApi(pingedConversationJob, component.conversationApi.get());
            return pingedConversationJob;
        }
    }

    /**
     * Injects ChangeParticipantsConversationJob. It is exposed through the subcomponent interface
     * declared in TargetClassesModule_CKickFromConversationJob, so code that looks up this job's
     * subcomponent must use that module's type.
     */
    private static final class ChangeParticipantsConversationJobSubcomponentImpl
            implements TargetClassesModule_CKickFromConversationJob.ChangeParticipantsConversationJobSubcomponent {
        private final LorleTecComponentImpl component;

        private final ChangeParticipantsConversationJobSubcomponentImpl self = this;

        private ChangeParticipantsConversationJobSubcomponentImpl(LorleTecComponentImpl component,
                                                                  ChangeParticipantsConversationJob arg) {
            this.component = component;
        }

        @Override
        public void inject(ChangeParticipantsConversationJob job) {
            injectMembers(job);
        }

        private ChangeParticipantsConversationJob injectMembers(
                ChangeParticipantsConversationJob changeParticipantsConversationJob) {
            LSJob_MembersInjector.injectPrefs(changeParticipantsConversationJob, component.prefs.get());
            LSJob_MembersInjector.injectBus(changeParticipantsConversationJob, component.eventBus.get());
            LSJob_MembersInjector.injectJobManager(changeParticipantsConversationJob, component.jobManager.get());
            LSJob_MembersInjector.injectAuthDataStore(changeParticipantsConversationJob, component.createAuthDataStore());
            LSJob_MembersInjector.injectAuthService(changeParticipantsConversationJob, component.authService.get());
            // conversationApi goes in unwrapped, as for the mute and pinged jobs.
            ChangeParticipantsConversationJob_MembersInjector.injectApi(changeParticipantsConversationJob, component.conversationApi.get());
            return changeParticipantsConversationJob;
        }
    }

    private static final class InviteToConversationJobSubcomponentImpl
            implements TargetClassesModule_CInviteToConversationJob.InviteToConversationJobSubcomponent {
        private final LorleTecComponentImpl component;

        private final InviteToConversationJobSubcomponentImpl self = this;
    }
}
