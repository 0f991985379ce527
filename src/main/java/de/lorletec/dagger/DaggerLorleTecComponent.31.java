package de.lorletec.dagger;
import dagger.internal.Preconditions;
import de.lorletec.core.jobs.activity.GetAttendedMediaJob;
import de.lorletec.core.jobs.activity.GetGoogleFitImportedActivitiesJob;
import de.lorletec.core.jobs.category.FavoriteCategoryJob;
import de.lorletec.core.jobs.category.GetCategoryByIdJob;
import de.lorletec.core.jobs.category.GetCategoryListJob;
import de.lorletec.core.jobs.category.GetCompanyFitnessCategoriesJob;
import de.lorletec.core.jobs.conversation.ChangeParticipantsConversationJob;
import de.lorletec.core.jobs.conversation.ChangeUserStatusJob;
import de.lorletec.core.jobs.conversation.InviteToConversationJob;
import de.lorletec.core.jobs.conversation.LeaveConversationJob;
import de.lorletec.core.jobs.conversation.MarkMessageAsReadJob;
import de.lorletec.core.jobs.conversation.MuteConversationJob;
import de.lorletec.core.jobs.conversation.PingedConversationJob;
import de.lorletec.core.jobs.livestreams.LivestreamWatchedJob;
import de.lorletec.core.jobs.poi.AdvancedSearchLocationsJob;
import de.lorletec.core.jobs.poi.GetPoiProfilesJob;
import de.lorletec.core.jobs.profile.BodycheckJob;
import de.lorletec.core.jobs.profile.CompleteProfileJob;
import de.lorletec.core.jobs.profile.GetBlockedUsersJob;
import de.lorletec.core.jobs.profile.GetBodyscanIqJob;
import de.lorletec.core.jobs.profile.GetProfileAdvancedInfoJob;
import de.lorletec.core.jobs.profile.GetUserPhotoCountJob;
import de.lorletec.core.jobs.profile.GetUserVideoCountJob;
import de.lorletec.core.jobs.profile.UnblockUserJob;
import de.lorletec.core.jobs.profile.stream.CreateStatusJob;
import de.lorletec.core.jobs.profile.stream.GetStreamCommentsJob;
import de.lorletec.core.jobs.profile.stream.GetStreamJob;
import de.lorletec.core.jobs.project.GetProjectDataJob;
import de.lorletec.core.jobs.project.GetProjectDefaultServicesJob;
import de.lorletec.core.jobs.project.GetProjectWatermarkJob;
import de.lorletec.core.jobs.project.GetPsTechQrIdJob;
import de.lorletec.core.jobs.system.MigrationsJob;

/**
 * Holds one nested factory per job type. Each factory builds a subcomponent for the single job
 * instance it is given, on top of the shared LorleTecComponentImpl. All factories have the
 * same shape, so a change to one (how the argument is handled, what the subcomponent receives)
 * should be made to every one of them.
 */
public final class DaggerLorleTecComponent {

    /**
     * Builds AdvancedSearchLocationsJobSubcomponentImpl instances for AdvancedSearchLocationsJob.
     * The factory keeps no per-job state, so one instance can serve any number of jobs.
     */
    private static final class AdvancedSearchLocationsJobSubcomponentFactory implements TargetClassesModule_CAdvancedSearchLocationsJob.AdvancedSearchLocationsJobSubcomponent.Factory {
        /**
         * Final and set once in the constructor, so every subcomponent this factory makes hangs
         * off the same parent component.
         */
        private final LorleTecComponentImpl componentImpl;

        /**
         * Returns a new subcomponent on every call and caches nothing. Two jobs never share one,
         * and calling twice with the same job gives two distinct subcomponents.
         */
        @Override
        public TargetClassesModule_CAdvancedSearchLocationsJob.AdvancedSearchLocationsJobSubcomponent createSubcomponent(AdvancedSearchLocationsJob advancedSearchLocationsJob) {
            // The job goes through Preconditions.b before it is captured. Keep this call ahead of
            // the constructor so it runs before the subcomponent holds the argument.
            Preconditions.b(advancedSearchLocationsJob);
            return new AdvancedSearchLocationsJobSubcomponentImpl(componentImpl, advancedSearchLocationsJob);
        }

        /**
         * Private, so only the enclosing class can create this factory and choose the parent
         * component it wraps.
         */
        private AdvancedSearchLocationsJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.componentImpl = lorleTecComponentImpl;
        }
    }

    /**
     * Same shape as above for MarkMessageAsReadJob: a fresh subcomponent per call, bound to the
     * given job and the shared parent component.
     */
    private static final class MarkMessageAsReadJobSubcomponentFactory implements TargetClassesModule_CMarkMessageAsReadJob.MarkMessageAsReadJobSubcomponent.Factory {
        private final LorleTecComponentImpl componentImpl;

        @Override
        public TargetClassesModule_CMarkMessageAsReadJob.MarkMessageAsReadJobSubcomponent createSubcomponent(MarkMessageAsReadJob markMessageAsReadJob) {
            // Runs on the argument before construction, as in every factory here.
            Preconditions.b(markMessageAsReadJob);
            return new MarkMessageAsReadJobSubcomponentImpl(componentImpl, markMessageAsReadJob);
        }

        private MarkMessageAsReadJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.componentImpl = lorleTecComponentImpl;
        }
    }

    /**
     * Per-call subcomponent factory for LeaveConversationJob. The subcomponent receives both the
     * parent component and this one job.
     */
    private static final class LeaveConversationJobSubcomponentFactory implements TargetClassesModule_CLeaveConversationJob.LeaveConversationJobSubcomponent.Factory {
        private final LorleTecComponentImpl componentImpl;

        @Override
        public TargetClassesModule_CLeaveConversationJob.LeaveConversationJobSubcomponent createSubcomponent(LeaveConversationJob leaveConversationJob) {
            Preconditions.b(leaveConversationJob);
            return new LeaveConversationJobSubcomponentImpl(componentImpl, leaveConversationJob);
        }

        private LeaveConversationJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.componentImpl = lorleTecComponentImpl;
        }
    }

    /**
     * Per-call subcomponent factory for MuteConversationJob. No instance is reused between calls.
     */
    private static final class MuteConversationJobSubcomponentFactory implements TargetClassesModule_CMuteConversationJob.MuteConversationJobSubcomponent.Factory {
        private final LorleTecComponentImpl componentImpl;

        @Override
        public TargetClassesModule_CMuteConversationJob.MuteConversationJobSubcomponent createSubcomponent(MuteConversationJob muteConversationJob) {
            Preconditions.b(muteConversationJob);
            return new MuteConversationJobSubcomponentImpl(componentImpl, muteConversationJob);
        }

        private MuteConversationJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.componentImpl = lorleTecComponentImpl;
        }
    }

    /**
     * Per-call subcomponent factory for PingedConversationJob, tied to the parent component passed
     * in at construction.
     */
    private static final class PingedConversationJobSubcomponentFactory implements TargetClassesModule_CPingedConversationJob.PingedConversationJobSubcomponent.Factory {
        private final LorleTecComponentImpl componentImpl;

        @Override
        public TargetClassesModule_CPingedConversationJob.PingedConversationJobSubcomponent createSubcomponent(PingedConversationJob pingedConversationJob) {
            Preconditions.b(pingedConversationJob);
            return new PingedConversationJobSubcomponentImpl(componentImpl, pingedConversationJob);
        }

        private PingedConversationJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.componentImpl = lorleTecComponentImpl;
        }
    }

    /**
     * Implements the factory declared under TargetClassesModule_CKickFromConversationJob, but the
     * job it takes is ChangeParticipantsConversationJob. Trace it by the job type, because the
     * module name does not match it.
     */
    private static final class ChangeParticipantsConversationJobSubcomponentFactory implements TargetClassesModule_CKickFromConversationJob.ChangeParticipantsConversationJobSubcomponent.Factory {
        private final LorleTecComponentImpl componentImpl;

        @Override
        public TargetClassesModule_CKickFromConversationJob.ChangeParticipantsConversationJobSubcomponent createSubcomponent(ChangeParticipantsConversationJob changeParticipantsConversationJob) {
            // Same argument step as the other factories, despite the differing module name.
            Preconditions.b(changeParticipantsConversationJob);
            return new ChangeParticipantsConversationJobSubcomponentImpl(componentImpl, changeParticipantsConversationJob);
        }

        private ChangeParticipantsConversationJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.componentImpl = lorleTecComponentImpl;
        }
    }

    /**
     * Per-call subcomponent factory for InviteToConversationJob. Each call yields its own
     * subcomponent.
     */
    private static final class InviteToConversationJobSubcomponentFactory implements TargetClassesModule_CInviteToConversationJob.InviteToConversationJobSubcomponent.Factory {
        private final LorleTecComponentImpl componentImpl;

        @Override
        public TargetClassesModule_CInviteToConversationJob.InviteToConversationJobSubcomponent createSubcomponent(InviteToConversationJob inviteToConversationJob) {
            Preconditions.b(inviteToConversationJob);
            return new InviteToConversationJobSubcomponentImpl(componentImpl, inviteToConversationJob);
        }

        private InviteToConversationJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.componentImpl = lorleTecComponentImpl;
        }
    }

    /**
     * Per-call subcomponent factory for GetProjectDefaultServicesJob, bound to the shared parent
     * component.
     */
    private static final class GetProjectDefaultServicesJobSubcomponentFactory implements TargetClassesModule_CGetProjectDefaultServicesJob.GetProjectDefaultServicesJobSubcomponent.Factory {
        private final LorleTecComponentImpl componentImpl;

        @Override
        public TargetClassesModule_CGetProjectDefaultServicesJob.GetProjectDefaultServicesJobSubcomponent createSubcomponent(GetProjectDefaultServicesJob getProjectDefaultServicesJob) {
            Preconditions.b(getProjectDefaultServicesJob);
            return new GetProjectDefaultServicesJobSubcomponentImpl(componentImpl, getProjectDefaultServicesJob);
        }

        private GetProjectDefaultServicesJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.componentImpl = lorleTecComponentImpl;
        }
    }

    /**
     * Per-call subcomponent factory for GetPsTechQrIdJob. The interface it implements is declared
     * in TargetClassesModule_CGetPsTechQrIdJob.
     */
    private static final class GetPsTechQrIdJobSubcomponentFactory implements TargetClassesModule_CGetPsTechQrIdJob.GetPsTechQrIdJobSubcomponent.Factory {
        private final LorleTecComponentImpl componentImpl;

        @Override
        public TargetClassesModule_CGetPsTechQrIdJob.GetPsTechQrIdJobSubcomponent createSubcomponent(GetPsTechQrIdJob getPsTechQrIdJob) {
            Preconditions.b(getPsTechQrIdJob);
            return new GetPsTechQrIdJobSubcomponentImpl(componentImpl, getPsTechQrIdJob);
        }

        private GetPsTechQrIdJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.componentImpl = lorleTecComponentImpl;
        }
    }

    /**
     * Per-call subcomponent factory for GetProjectWatermarkJob. No state is kept besides the
     * parent component.
     */
    private static final class GetProjectWatermarkJobSubcomponentFactory implements TargetClassesModule_CGetProjectWatermarkJob.GetProjectWatermarkJobSubcomponent.Factory {
        private final LorleTecComponentImpl componentImpl;

        @Override
        public TargetClassesModule_CGetProjectWatermarkJob.GetProjectWatermarkJobSubcomponent createSubcomponent(GetProjectWatermarkJob getProjectWatermarkJob) {
            Preconditions.b(getProjectWatermarkJob);
            return new GetProjectWatermarkJobSubcomponentImpl(componentImpl, getProjectWatermarkJob);
        }

        private GetProjectWatermarkJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.componentImpl = lorleTecComponentImpl;
        }
    }

    /**
     * Per-call subcomponent factory for GetProjectDataJob. The subcomponent holds the given job,
     * not a copy made here.
     */
    private static final class GetProjectDataJobSubcomponentFactory implements TargetClassesModule_CGetProjectDataJob.GetProjectDataJobSubcomponent.Factory {
        private final LorleTecComponentImpl componentImpl;

        @Override
        public TargetClassesModule_CGetProjectDataJob.GetProjectDataJobSubcomponent createSubcomponent(GetProjectDataJob getProjectDataJob) {
            Preconditions.b(getProjectDataJob);
            return new GetProjectDataJobSubcomponentImpl(componentImpl, getProjectDataJob);
        }

        private GetProjectDataJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.componentImpl = lorleTecComponentImpl;
        }
    }

    /**
     * Per-call subcomponent factory for MigrationsJob, following the same order: argument step
     * first, then construction.
     */
    private static final class MigrationsJobSubcomponentFactory implements TargetClassesModule_CMigrationsJob.MigrationsJobSubcomponent.Factory {
        private final LorleTecComponentImpl componentImpl;

        @Override
        public TargetClassesModule_CMigrationsJob.MigrationsJobSubcomponent createSubcomponent(MigrationsJob migrationsJob) {
            Preconditions.b(migrationsJob);
            return new MigrationsJobSubcomponentImpl(componentImpl, migrationsJob);
        }

        private MigrationsJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.componentImpl = lorleTecComponentImpl;
        }
    }

    /**
     * Per-call subcomponent factory for GetUserVideoCountJob. It pairs with the photo-count
     * factory further down and differs from it only in the job type.
     */
    private static final class GetUserVideoCountJobSubcomponentFactory implements TargetClassesModule_CGetUserVideoCountJob.GetUserVideoCountJobSubcomponent.Factory {
        private final LorleTecComponentImpl componentImpl;

        @Override
        public TargetClassesModule_CGetUserVideoCountJob.GetUserVideoCountJobSubcomponent createSubcomponent(GetUserVideoCountJob getUserVideoCountJob) {
            Preconditions.b(getUserVideoCountJob);
            return new GetUserVideoCountJobSubcomponentImpl(componentImpl, getUserVideoCountJob);
        }

        private GetUserVideoCountJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.componentImpl = lorleTecComponentImpl;
        }
    }

    /**
     * Per-call subcomponent factory for GetProfileAdvancedInfoJob, tied to the single parent
     * component it was built with.
     */
    private static final class GetProfileAdvancedInfoJobSubcomponentFactory implements TargetClassesModule_CGetProfileAdvancedInfoJob.GetProfileAdvancedInfoJobSubcomponent.Factory {
        private final LorleTecComponentImpl componentImpl;

        @Override
        public TargetClassesModule_CGetProfileAdvancedInfoJob.GetProfileAdvancedInfoJobSubcomponent createSubcomponent(GetProfileAdvancedInfoJob getProfileAdvancedInfoJob) {
            Preconditions.b(getProfileAdvancedInfoJob);
            return new GetProfileAdvancedInfoJobSubcomponentImpl(componentImpl, getProfileAdvancedInfoJob);
        }

        private GetProfileAdvancedInfoJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.componentImpl = lorleTecComponentImpl;
        }
    }

    /**
     * Per-call subcomponent factory for BodycheckJob. Each call creates a fresh subcomponent.
     */
    private static final class BodycheckJobSubcomponentFactory implements TargetClassesModule_CBodycheckJob.BodycheckJobSubcomponent.Factory {
        private final LorleTecComponentImpl componentImpl;

        @Override
        public TargetClassesModule_CBodycheckJob.BodycheckJobSubcomponent createSubcomponent(BodycheckJob bodycheckJob) {
            Preconditions.b(bodycheckJob);
            return new BodycheckJobSubcomponentImpl(componentImpl, bodycheckJob);
        }

        private BodycheckJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.componentImpl = lorleTecComponentImpl;
        }
    }

    /**
     * Implements the factory declared in TargetClassesModule_CCompmleteProfileJob, with the name
     * spelled as it stands. A rename of that module must also update the two references in this
     * class.
     */
    private static final class CompleteProfileJobSubcomponentFactory implements TargetClassesModule_CCompmleteProfileJob.CompleteProfileJobSubcomponent.Factory {
        private final LorleTecComponentImpl componentImpl;

        @Override
        public TargetClassesModule_CCompmleteProfileJob.CompleteProfileJobSubcomponent createSubcomponent(CompleteProfileJob completeProfileJob) {
            Preconditions.b(completeProfileJob);
            return new CompleteProfileJobSubcomponentImpl(componentImpl, completeProfileJob);
        }

        private CompleteProfileJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.componentImpl = lorleTecComponentImpl;
        }
    }

    /**
     * Per-call subcomponent factory for GetBodyscanIqJob, bound to the shared parent component.
     */
    private static final class GetBodyscanIqJobSubcomponentFactory implements TargetClassesModule_CGetBodyscanIqJob.GetBodyscanIqJobSubcomponent.Factory {
        private final LorleTecComponentImpl componentImpl;

        @Override
        public TargetClassesModule_CGetBodyscanIqJob.GetBodyscanIqJobSubcomponent createSubcomponent(GetBodyscanIqJob getBodyscanIqJob) {
            Preconditions.b(getBodyscanIqJob);
            return new GetBodyscanIqJobSubcomponentImpl(componentImpl, getBodyscanIqJob);
        }

        private GetBodyscanIqJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.componentImpl = lorleTecComponentImpl;
        }
    }

    /**
     * Per-call subcomponent factory for GetUserPhotoCountJob. It mirrors the video-count factory
     * above.
     */
    private static final class GetUserPhotoCountJobSubcomponentFactory implements TargetClassesModule_CGetUserPhotoCountJob.GetUserPhotoCountJobSubcomponent.Factory {
        private final LorleTecComponentImpl componentImpl;

        @Override
        public TargetClassesModule_CGetUserPhotoCountJob.GetUserPhotoCountJobSubcomponent createSubcomponent(GetUserPhotoCountJob getUserPhotoCountJob) {
            Preconditions.b(getUserPhotoCountJob);
            return new GetUserPhotoCountJobSubcomponentImpl(componentImpl, getUserPhotoCountJob);
        }

        private GetUserPhotoCountJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.componentImpl = lorleTecComponentImpl;
        }
    }

    /**
     * Per-call subcomponent factory for UnblockUserJob. It sits beside the GetBlockedUsersJob
     * factory that follows, and neither depends on the other.
     */
    private static final class UnblockUserJobSubcomponentFactory implements TargetClassesModule_CUnblockUserJob.UnblockUserJobSubcomponent.Factory {
        private final LorleTecComponentImpl componentImpl;

        @Override
        public TargetClassesModule_CUnblockUserJob.UnblockUserJobSubcomponent createSubcomponent(UnblockUserJob unblockUserJob) {
            Preconditions.b(unblockUserJob);
            return new UnblockUserJobSubcomponentImpl(componentImpl, unblockUserJob);
        }

        private UnblockUserJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.componentImpl = lorleTecComponentImpl;
        }
    }

    /**
     * Per-call subcomponent factory for GetBlockedUsersJob. No subcomponent is cached between
     * calls.
     */
    private static final class GetBlockedUsersJobSubcomponentFactory implements TargetClassesModule_CGetBlockedUsersJob.GetBlockedUsersJobSubcomponent.Factory {
        private final LorleTecComponentImpl componentImpl;

        @Override
        public TargetClassesModule_CGetBlockedUsersJob.GetBlockedUsersJobSubcomponent createSubcomponent(GetBlockedUsersJob getBlockedUsersJob) {
            Preconditions.b(getBlockedUsersJob);
            return new GetBlockedUsersJobSubcomponentImpl(componentImpl, getBlockedUsersJob);
        }

        private GetBlockedUsersJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.componentImpl = lorleTecComponentImpl;
        }
    }

    /**
     * Per-call subcomponent factory for GetPoiProfilesJob, holding only the parent component
     * reference.
     */
    private static final class GetPoiProfilesJobSubcomponentFactory implements TargetClassesModule_CGetPoiProfilesJob.GetPoiProfilesJobSubcomponent.Factory {
        private final LorleTecComponentImpl componentImpl;

        @Override
        public TargetClassesModule_CGetPoiProfilesJob.GetPoiProfilesJobSubcomponent createSubcomponent(GetPoiProfilesJob getPoiProfilesJob) {
            Preconditions.b(getPoiProfilesJob);
            return new GetPoiProfilesJobSubcomponentImpl(componentImpl, getPoiProfilesJob);
        }

        private GetPoiProfilesJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.componentImpl = lorleTecComponentImpl;
        }
    }

    /**
     * Per-call subcomponent factory for GetStreamCommentsJob. The job instance given here is the
     * one the subcomponent keeps.
     */
    private static final class GetStreamCommentsJobSubcomponentFactory implements TargetClassesModule_CGetStreamCommentsJob.GetStreamCommentsJobSubcomponent.Factory {
        private final LorleTecComponentImpl componentImpl;

        @Override
        public TargetClassesModule_CGetStreamCommentsJob.GetStreamCommentsJobSubcomponent createSubcomponent(GetStreamCommentsJob getStreamCommentsJob) {
            Preconditions.b(getStreamCommentsJob);
            return new GetStreamCommentsJobSubcomponentImpl(componentImpl, getStreamCommentsJob);
        }

        private GetStreamCommentsJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.componentImpl = lorleTecComponentImpl;
        }
    }

    /**
     * Per-call subcomponent factory for CreateStatusJob, following the same
     * argument-then-construct order.
     */
    private static final class CreateStatusJobSubcomponentFactory implements TargetClassesModule_CCreateStatusJob.CreateStatusJobSubcomponent.Factory {
        private final LorleTecComponentImpl componentImpl;

        @Override
        public TargetClassesModule_CCreateStatusJob.CreateStatusJobSubcomponent createSubcomponent(CreateStatusJob createStatusJob) {
            Preconditions.b(createStatusJob);
            return new CreateStatusJobSubcomponentImpl(componentImpl, createStatusJob);
        }

        private CreateStatusJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.componentImpl = lorleTecComponentImpl;
        }
    }

    /**
     * Per-call subcomponent factory for GetStreamJob. It is separate from the comments factory
     * above, so each job type gets its own subcomponent class.
     */
    private static final class GetStreamJobSubcomponentFactory implements TargetClassesModule_CGetStreamJob.GetStreamJobSubcomponent.Factory {
        private final LorleTecComponentImpl componentImpl;

        @Override
        public TargetClassesModule_CGetStreamJob.GetStreamJobSubcomponent createSubcomponent(GetStreamJob getStreamJob) {
            Preconditions.b(getStreamJob);
            return new GetStreamJobSubcomponentImpl(componentImpl, getStreamJob);
        }

        private GetStreamJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.componentImpl = lorleTecComponentImpl;
        }
    }

    /**
     * Per-call subcomponent factory for GetGoogleFitImportedActivitiesJob, bound to the shared
     * parent component.
     */
    private static final class GetGoogleFitImportedActivitiesJobSubcomponentFactory implements TargetClassesModule_CGetGoogleFitImportedActivitiesJob.GetGoogleFitImportedActivitiesJobSubcomponent.Factory {
        private final LorleTecComponentImpl componentImpl;

        @Override
        public TargetClassesModule_CGetGoogleFitImportedActivitiesJob.GetGoogleFitImportedActivitiesJobSubcomponent createSubcomponent(GetGoogleFitImportedActivitiesJob getGoogleFitImportedActivitiesJob) {
            Preconditions.b(getGoogleFitImportedActivitiesJob);
            return new GetGoogleFitImportedActivitiesJobSubcomponentImpl(componentImpl, getGoogleFitImportedActivitiesJob);
        }

        private GetGoogleFitImportedActivitiesJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.componentImpl = lorleTecComponentImpl;
        }
    }

    /**
     * Per-call subcomponent factory for GetAttendedMediaJob. Each call yields a distinct
     * subcomponent.
     */
    private static final class GetAttendedMediaJobSubcomponentFactory implements TargetClassesModule_CGetAttendedMediaJob.GetAttendedMediaJobSubcomponent.Factory {
        private final LorleTecComponentImpl componentImpl;

        @Override
        public TargetClassesModule_CGetAttendedMediaJob.GetAttendedMediaJobSubcomponent createSubcomponent(GetAttendedMediaJob getAttendedMediaJob) {
            Preconditions.b(getAttendedMediaJob);
            return new GetAttendedMediaJobSubcomponentImpl(componentImpl, getAttendedMediaJob);
        }

        private GetAttendedMediaJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.componentImpl = lorleTecComponentImpl;
        }
    }

    /**
     * Per-call subcomponent factory for GetCategoryByIdJob, holding nothing but the parent
     * component.
     */
    private static final class GetCategoryByIdJobSubcomponentFactory implements TargetClassesModule_CGetCategoryByIdJob.GetCategoryByIdJobSubcomponent.Factory {
        private final LorleTecComponentImpl componentImpl;

        @Override
        public TargetClassesModule_CGetCategoryByIdJob.GetCategoryByIdJobSubcomponent createSubcomponent(GetCategoryByIdJob getCategoryByIdJob) {
            Preconditions.b(getCategoryByIdJob);
            return new GetCategoryByIdJobSubcomponentImpl(componentImpl, getCategoryByIdJob);
        }

        private GetCategoryByIdJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.componentImpl = lorleTecComponentImpl;
        }
    }

    /**
     * Per-call subcomponent factory for GetCategoryListJob. Its module name matches the job,
     * unlike the company-fitness factory below.
     */
    private static final class GetCategoryListJobSubcomponentFactory implements TargetClassesModule_CGetCategoryListJob.GetCategoryListJobSubcomponent.Factory {
        private final LorleTecComponentImpl componentImpl;

        @Override
        public TargetClassesModule_CGetCategoryListJob.GetCategoryListJobSubcomponent createSubcomponent(GetCategoryListJob getCategoryListJob) {
            Preconditions.b(getCategoryListJob);
            return new GetCategoryListJobSubcomponentImpl(componentImpl, getCategoryListJob);
        }

        private GetCategoryListJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.componentImpl = lorleTecComponentImpl;
        }
    }

    /**
     * Per-call subcomponent factory for FavoriteCategoryJob, with the same argument step ahead of
     * construction.
     */
    private static final class FavoriteCategoryJobSubcomponentFactory implements TargetClassesModule_CFavoriteCategoryJob.FavoriteCategoryJobSubcomponent.Factory {
        private final LorleTecComponentImpl componentImpl;

        @Override
        public TargetClassesModule_CFavoriteCategoryJob.FavoriteCategoryJobSubcomponent createSubcomponent(FavoriteCategoryJob favoriteCategoryJob) {
            Preconditions.b(favoriteCategoryJob);
            return new FavoriteCategoryJobSubcomponentImpl(componentImpl, favoriteCategoryJob);
        }

        private FavoriteCategoryJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.componentImpl = lorleTecComponentImpl;
        }
    }

    /**
     * Per-call subcomponent factory for LivestreamWatchedJob, tied to the single parent component.
     */
    private static final class LivestreamWatchedJobSubcomponentFactory implements TargetClassesModule_CLivestreamWatchedJob.LivestreamWatchedJobSubcomponent.Factory {
        private final LorleTecComponentImpl componentImpl;

        @Override
        public TargetClassesModule_CLivestreamWatchedJob.LivestreamWatchedJobSubcomponent createSubcomponent(LivestreamWatchedJob livestreamWatchedJob) {
            Preconditions.b(livestreamWatchedJob);
            return new LivestreamWatchedJobSubcomponentImpl(componentImpl, livestreamWatchedJob);
        }

        private LivestreamWatchedJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.componentImpl = lorleTecComponentImpl;
        }
    }

    /**
     * Implements the factory declared under TargetClassesModule_CGetCategoryListRawJob, but the
     * job it takes is GetCompanyFitnessCategoriesJob. Look it up by the job type, because the
     * module name differs.
     */
    private static final class GetCompanyFitnessCategoriesJobSubcomponentFactory implements TargetClassesModule_CGetCategoryListRawJob.GetCompanyFitnessCategoriesJobSubcomponent.Factory {
        private final LorleTecComponentImpl componentImpl;

        @Override
        public TargetClassesModule_CGetCategoryListRawJob.GetCompanyFitnessCategoriesJobSubcomponent createSubcomponent(GetCompanyFitnessCategoriesJob getCompanyFitnessCategoriesJob) {
            // Same argument step as every other factory, whatever the module is called.
            Preconditions.b(getCompanyFitnessCategoriesJob);
            return new GetCompanyFitnessCategoriesJobSubcomponentImpl(componentImpl, getCompanyFitnessCategoriesJob);
        }

        private GetCompanyFitnessCategoriesJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.componentImpl = lorleTecComponentImpl;
        }
    }

    /**
     * Per-call subcomponent factory for ChangeUserStatusJob. Like the rest, it is constructed only
     * by the enclosing class and never caches what it builds.
     */
    private static final class ChangeUserStatusJobSubcomponentFactory implements TargetClassesModule_CChangeUserStatusJob.ChangeUserStatusJobSubcomponent.Factory {
        private final LorleTecComponentImpl componentImpl;

        @Override
        public TargetClassesModule_CChangeUserStatusJob.ChangeUserStatusJobSubcomponent createSubcomponent(ChangeUserStatusJob changeUserStatusJob) {
            Preconditions.b(changeUserStatusJob);
            return new ChangeUserStatusJobSubcomponentImpl(componentImpl, changeUserStatusJob);
        }

        private ChangeUserStatusJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.componentImpl = lorleTecComponentImpl;
        }
    }

}
