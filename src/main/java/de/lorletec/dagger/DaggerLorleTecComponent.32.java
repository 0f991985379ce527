package de.lorletec.dagger;
import dagger.internal.Preconditions;
import de.lorletec.core.jobs.activity.SavedPostJob;
import de.lorletec.core.jobs.conversation.GetConversationJob;
import de.lorletec.core.jobs.conversation.GetConversationsJob;
import de.lorletec.core.jobs.conversation.GetLatestMessageForEachConversationJob;
import de.lorletec.core.jobs.conversation.GetWebRtcCredsJob;
import de.lorletec.core.jobs.device.DeviceLogoutJob;
import de.lorletec.core.jobs.ds.DsGetPlaylistJob;
import de.lorletec.core.jobs.ds.DsJoinPlaylistJob;
import de.lorletec.core.jobs.poi.DeletePoiFromFavoritedJob;
import de.lorletec.core.jobs.poi.GetCountryBoundsJob;
import de.lorletec.core.jobs.poi.GetFavoritedPoisJob;
import de.lorletec.core.jobs.poi.GetHomePoisJob;
import de.lorletec.core.jobs.poi.PostPoiToFavoritesJob;
import de.lorletec.core.jobs.profile.BlockUserJob;
import de.lorletec.core.jobs.profile.GetPhotoChallengeAndWodJob;
import de.lorletec.core.jobs.profile.GetProfileWorkoutJob;
import de.lorletec.core.jobs.profile.GetProfilesFromActivitiesJob;
import de.lorletec.core.jobs.profile.GetProfilesListJob;
import de.lorletec.core.jobs.profile.GetUserMedias;
import de.lorletec.core.jobs.profile.GetUserPhotos;
import de.lorletec.core.jobs.profile.GetUserVideosJob;
import de.lorletec.core.jobs.profile.InviteUserJob;
import de.lorletec.core.jobs.profile.PostMediaMessageJob;
import de.lorletec.core.jobs.profile.QueryAutosuggestJob;
import de.lorletec.core.jobs.profile.QueryFollowersAndFollowingJob;
import de.lorletec.core.jobs.profile.UpdateProfileAvatarJob;
import de.lorletec.core.jobs.routines.EditRoutineJob;
import de.lorletec.core.jobs.routines.GetCarouselJob;
import de.lorletec.core.jobs.routines.GetRoutineCatDetailJob;
import de.lorletec.core.jobs.routines.GetRoutineProfilesJob;
import de.lorletec.core.jobs.routines.GetRoutinesJob;
import de.lorletec.core.jobs.tags.SearchTagsJob;

/**
 * Holds one small factory per job type. Each factory keeps a reference to the root component and
 * passes it into every subcomponent it builds, so a job's subcomponent resolves its dependencies
 * through that same root. Adding a job type means adding a factory of the same shape, one that
 * implements the Factory interface nested in that job's TargetClassesModule_C... class.
 */
public final class DaggerLorleTecComponent {

    // Each factory below checks the job for null and builds the matching subcomponent
    // bound to the root component.

    private static final class GetConversationJobSubcomponentFactory
            implements TargetClassesModule_CGetConversationJob$GetConversationJobSubcomponent.Factory {
        /**
         * The root component is set once in the constructor and never replaced. Every subcomponent
         * this factory creates shares it, so the factory must not outlive or be moved to a
         * different root.
         */
        private final LorleTecComponentImpl lorleTecComponentImpl;

        /**
         * A fresh subcomponent is built on every call and nothing is cached. Calling create twice
         * with the same job yields two separate subcomponent instances.
         */
        @Override
        public TargetClassesModule_CGetConversationJob$GetConversationJobSubcomponent create(GetConversationJob job) {
            // The null check runs before construction, so a null job fails here with a
            // NullPointerException. The subcomponent is never built around a missing job. Keep
            // this check first if anything is added ahead of the constructor call.
            Preconditions.checkNotNull(job);
            return new GetConversationJobSubcomponentImpl(lorleTecComponentImpl, job);
        }

        /**
         * The constructor is private, so only the enclosing component can create this factory and
         * supply the root. The root argument itself is not null-checked here.
         */
        private GetConversationJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;
        }
    }

    /**
     * The module class name drops the Job suffix (CGetWebRtcCreds), so a search by the full job
     * class name will not find it.
     */
    private static final class GetWebRtcCredsJobSubcomponentFactory
            implements TargetClassesModule_CGetWebRtcCreds$GetWebRtcCredsJobSubcomponent.Factory {
        private final LorleTecComponentImpl lorleTecComponentImpl;

        /**
         * The same per-call rule holds here: a null job is rejected before construction, and each
         * call returns a new subcomponent.
         */
        @Override
        public TargetClassesModule_CGetWebRtcCreds$GetWebRtcCredsJobSubcomponent create(GetWebRtcCredsJob job) {
            Preconditions.checkNotNull(job);
            return new GetWebRtcCredsJobSubcomponentImpl(lorleTecComponentImpl, job);
        }

        private GetWebRtcCredsJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;
        }
    }

    private static final class GetConversationsJobSubcomponentFactory
            implements TargetClassesModule_CGetConversationsJob$GetConversationsJobSubcomponent.Factory {
        private final LorleTecComponentImpl lorleTecComponentImpl;

        @Override
        public TargetClassesModule_CGetConversationsJob$GetConversationsJobSubcomponent create(GetConversationsJob job) {
            Preconditions.checkNotNull(job);
            return new GetConversationsJobSubcomponentImpl(lorleTecComponentImpl, job);
        }

        private GetConversationsJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;
        }
    }

    private static final class GetLatestMessageForEachConversationJobSubcomponentFactory
            implements TargetClassesModule_CGetLatestMessageForEachConversationJob$GetLatestMessageForEachConversationJobSubcomponent.Factory {
        private final LorleTecComponentImpl lorleTecComponentImpl;

        @Override
        public TargetClassesModule_CGetLatestMessageForEachConversationJob$GetLatestMessageForEachConversationJobSubcomponent create(GetLatestMessageForEachConversationJob job) {
            Preconditions.checkNotNull(job);
            return new GetLatestMessageForEachConversationJobSubcomponentImpl(lorleTecComponentImpl, job);
        }

        private GetLatestMessageForEachConversationJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;
        }
    }

    private static final class PostMediaMessageJobSubcomponentFactory
            implements TargetClassesModule_CPostMediaMessageJob$PostMediaMessageJobSubcomponent.Factory {
        private final LorleTecComponentImpl lorleTecComponentImpl;

        @Override
        public TargetClassesModule_CPostMediaMessageJob$PostMediaMessageJobSubcomponent create(PostMediaMessageJob job) {
            Preconditions.checkNotNull(job);
            return new PostMediaMessageJobSubcomponentImpl(lorleTecComponentImpl, job);
        }

        private PostMediaMessageJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;
        }
    }

    private static final class DeviceLogoutJobSubcomponentFactory
            implements TargetClassesModule_CDeviceLogoutJob$DeviceLogoutJobSubcomponent.Factory {
        private final LorleTecComponentImpl lorleTecComponentImpl;

        @Override
        public TargetClassesModule_CDeviceLogoutJob$DeviceLogoutJobSubcomponent create(DeviceLogoutJob job) {
            Preconditions.checkNotNull(job);
            return new DeviceLogoutJobSubcomponentImpl(lorleTecComponentImpl, job);
        }

        private DeviceLogoutJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;
        }
    }

    private static final class DsJoinPlaylistJobSubcomponentFactory
            implements TargetClassesModule_CDsJoinPlaylistJob$DsJoinPlaylistJobSubcomponent.Factory {
        private final LorleTecComponentImpl lorleTecComponentImpl;

        @Override
        public TargetClassesModule_CDsJoinPlaylistJob$DsJoinPlaylistJobSubcomponent create(DsJoinPlaylistJob job) {
            Preconditions.checkNotNull(job);
            return new DsJoinPlaylistJobSubcomponentImpl(lorleTecComponentImpl, job);
        }

        private DsJoinPlaylistJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;
        }
    }

    private static final class DsGetPlaylistJobSubcomponentFactory
            implements TargetClassesModule_CDsGetPlaylistJob$DsGetPlaylistJobSubcomponent.Factory {
        private final LorleTecComponentImpl lorleTecComponentImpl;

        @Override
        public TargetClassesModule_CDsGetPlaylistJob$DsGetPlaylistJobSubcomponent create(DsGetPlaylistJob job) {
            Preconditions.checkNotNull(job);
            return new DsGetPlaylistJobSubcomponentImpl(lorleTecComponentImpl, job);
        }

        private DsGetPlaylistJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;
        }
    }

    private static final class QueryAutosuggestJobSubcomponentFactory
            implements TargetClassesModule_CQueryAutosuggestJob$QueryAutosuggestJobSubcomponent.Factory {
        private final LorleTecComponentImpl lorleTecComponentImpl;

        @Override
        public TargetClassesModule_CQueryAutosuggestJob$QueryAutosuggestJobSubcomponent create(QueryAutosuggestJob job) {
            Preconditions.checkNotNull(job);
            return new QueryAutosuggestJobSubcomponentImpl(lorleTecComponentImpl, job);
        }

        private QueryAutosuggestJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;
        }
    }

    /**
     * The module class is named CQueryFollowersJob while the job and subcomponent are
     * QueryFollowersAndFollowingJob. Look up the binding under the module name as written.
     */
    private static final class QueryFollowersAndFollowingJobSubcomponentFactory
            implements TargetClassesModule_CQueryFollowersJob$QueryFollowersAndFollowingJobSubcomponent.Factory {
        private final LorleTecComponentImpl lorleTecComponentImpl;

        @Override
        public TargetClassesModule_CQueryFollowersJob$QueryFollowersAndFollowingJobSubcomponent create(QueryFollowersAndFollowingJob job) {
            Preconditions.checkNotNull(job);
            return new QueryFollowersAndFollowingJobSubcomponentImpl(lorleTecComponentImpl, job);
        }

        private QueryFollowersAndFollowingJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;
        }
    }

    private static final class PostPoiToFavoritesJobSubcomponentFactory
            implements TargetClassesModule_CPostPoiToFavoritesJob$PostPoiToFavoritesJobSubcomponent.Factory {
        private final LorleTecComponentImpl lorleTecComponentImpl;

        @Override
        public TargetClassesModule_CPostPoiToFavoritesJob$PostPoiToFavoritesJobSubcomponent create(PostPoiToFavoritesJob job) {
            Preconditions.checkNotNull(job);
            return new PostPoiToFavoritesJobSubcomponentImpl(lorleTecComponentImpl, job);
        }

        private PostPoiToFavoritesJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;
        }
    }

    private static final class GetCountryBoundsJobSubcomponentFactory
            implements TargetClassesModule_CGetCountryBoundsJob$GetCountryBoundsJobSubcomponent.Factory {
        private final LorleTecComponentImpl lorleTecComponentImpl;

        @Override
        public TargetClassesModule_CGetCountryBoundsJob$GetCountryBoundsJobSubcomponent create(GetCountryBoundsJob job) {
            Preconditions.checkNotNull(job);
            return new GetCountryBoundsJobSubcomponentImpl(lorleTecComponentImpl, job);
        }

        private GetCountryBoundsJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;
        }
    }

    private static final class DeletePoiFromFavoritedJobSubcomponentFactory
            implements TargetClassesModule_CDeletePoiFromFavoritedJob$DeletePoiFromFavoritedJobSubcomponent.Factory {
        private final LorleTecComponentImpl lorleTecComponentImpl;

        @Override
        public TargetClassesModule_CDeletePoiFromFavoritedJob$DeletePoiFromFavoritedJobSubcomponent create(DeletePoiFromFavoritedJob job) {
            Preconditions.checkNotNull(job);
            return new DeletePoiFromFavoritedJobSubcomponentImpl(lorleTecComponentImpl, job);
        }

        private DeletePoiFromFavoritedJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;
        }
    }

    private static final class SearchTagsJobSubcomponentFactory
            implements TargetClassesModule_CSearchTagsJob$SearchTagsJobSubcomponent.Factory {
        private final LorleTecComponentImpl lorleTecComponentImpl;

        @Override
        public TargetClassesModule_CSearchTagsJob$SearchTagsJobSubcomponent create(SearchTagsJob job) {
            Preconditions.checkNotNull(job);
            return new SearchTagsJobSubcomponentImpl(lorleTecComponentImpl, job);
        }

        private SearchTagsJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;
        }
    }

    private static final class GetFavoritedPoisJobSubcomponentFactory
            implements TargetClassesModule_CGetFavoritedPoisJob$GetFavoritedPoisJobSubcomponent.Factory {
        private final LorleTecComponentImpl lorleTecComponentImpl;

        @Override
        public TargetClassesModule_CGetFavoritedPoisJob$GetFavoritedPoisJobSubcomponent create(GetFavoritedPoisJob job) {
            Preconditions.checkNotNull(job);
            return new GetFavoritedPoisJobSubcomponentImpl(lorleTecComponentImpl, job);
        }

        private GetFavoritedPoisJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;
        }
    }

    private static final class GetHomePoisJobSubcomponentFactory
            implements TargetClassesModule_CGetHomePoisJob$GetHomePoisJobSubcomponent.Factory {
        private final LorleTecComponentImpl lorleTecComponentImpl;

        @Override
        public TargetClassesModule_CGetHomePoisJob$GetHomePoisJobSubcomponent create(GetHomePoisJob job) {
            Preconditions.checkNotNull(job);
            return new GetHomePoisJobSubcomponentImpl(lorleTecComponentImpl, job);
        }

        private GetHomePoisJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;
        }
    }

    private static final class InviteUserJobSubcomponentFactory
            implements TargetClassesModule_CInviteUserJob$InviteUserJobSubcomponent.Factory {
        private final LorleTecComponentImpl lorleTecComponentImpl;

        @Override
        public TargetClassesModule_CInviteUserJob$InviteUserJobSubcomponent create(InviteUserJob job) {
            Preconditions.checkNotNull(job);
            return new InviteUserJobSubcomponentImpl(lorleTecComponentImpl, job);
        }

        private InviteUserJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;
        }
    }

    private static final class GetUserVideosJobSubcomponentFactory
            implements TargetClassesModule_CGetUserVideosJob$GetUserVideosJobSubcomponent.Factory {
        private final LorleTecComponentImpl lorleTecComponentImpl;

        @Override
        public TargetClassesModule_CGetUserVideosJob$GetUserVideosJobSubcomponent create(GetUserVideosJob job) {
            Preconditions.checkNotNull(job);
            return new GetUserVideosJobSubcomponentImpl(lorleTecComponentImpl, job);
        }

        private GetUserVideosJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;
        }
    }

    /**
     * The bound type is GetUserMedias, whose name has no Job suffix, and the argument is named
     * medias. The null check and the one-new-instance-per-call rule are the same as for the job
     * factories.
     */
    private static final class GetUserMediasSubcomponentFactory
            implements TargetClassesModule_CGetUserMedias$GetUserMediasSubcomponent.Factory {
        private final LorleTecComponentImpl lorleTecComponentImpl;

        @Override
        public TargetClassesModule_CGetUserMedias$GetUserMediasSubcomponent create(GetUserMedias medias) {
            // A null GetUserMedias is rejected here before the subcomponent is constructed.
            Preconditions.checkNotNull(medias);
            return new GetUserMediasSubcomponentImpl(lorleTecComponentImpl, medias);
        }

        private GetUserMediasSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;
        }
    }

    /**
     * Like GetUserMedias, GetUserPhotos has no Job suffix and its argument is named photos. The
     * null check and per-call construction are unchanged.
     */
    private static final class GetUserPhotosSubcomponentFactory
            implements TargetClassesModule_CGetUserPhotos$GetUserPhotosSubcomponent.Factory {
        private final LorleTecComponentImpl lorleTecComponentImpl;

        @Override
        public TargetClassesModule_CGetUserPhotos$GetUserPhotosSubcomponent create(GetUserPhotos photos) {
            // A null GetUserPhotos is rejected here before the subcomponent is constructed.
            Preconditions.checkNotNull(photos);
            return new GetUserPhotosSubcomponentImpl(lorleTecComponentImpl, photos);
        }

        private GetUserPhotosSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;
        }
    }

    /**
     * The module class is CSavePostJob, while the job and subcomponent are SavedPostJob. Both
     * names have to be kept in step when either one changes.
     */
    private static final class SavedPostJobSubcomponentFactory
            implements TargetClassesModule_CSavePostJob$SavedPostJobSubcomponent.Factory {
        private final LorleTecComponentImpl lorleTecComponentImpl;

        @Override
        public TargetClassesModule_CSavePostJob$SavedPostJobSubcomponent create(SavedPostJob job) {
            Preconditions.checkNotNull(job);
            return new SavedPostJobSubcomponentImpl(lorleTecComponentImpl, job);
        }

        private SavedPostJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;
        }
    }

    private static final class BlockUserJobSubcomponentFactory
            implements TargetClassesModule_CBlockUserJob$BlockUserJobSubcomponent.Factory {
        private final LorleTecComponentImpl lorleTecComponentImpl;

        @Override
        public TargetClassesModule_CBlockUserJob$BlockUserJobSubcomponent create(BlockUserJob job) {
            Preconditions.checkNotNull(job);
            return new BlockUserJobSubcomponentImpl(lorleTecComponentImpl, job);
        }

        private BlockUserJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;
        }
    }

    private static final class UpdateProfileAvatarJobSubcomponentFactory
            implements TargetClassesModule_CUpdateProfileAvatarJob$UpdateProfileAvatarJobSubcomponent.Factory {
        private final LorleTecComponentImpl lorleTecComponentImpl;

        @Override
        public TargetClassesModule_CUpdateProfileAvatarJob$UpdateProfileAvatarJobSubcomponent create(UpdateProfileAvatarJob job) {
            Preconditions.checkNotNull(job);
            return new UpdateProfileAvatarJobSubcomponentImpl(lorleTecComponentImpl, job);
        }

        private UpdateProfileAvatarJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;
        }
    }

    private static final class GetProfilesListJobSubcomponentFactory
            implements TargetClassesModule_CGetProfilesListJob$GetProfilesListJobSubcomponent.Factory {
        private final LorleTecComponentImpl lorleTecComponentImpl;

        @Override
        public TargetClassesModule_CGetProfilesListJob$GetProfilesListJobSubcomponent create(GetProfilesListJob job) {
            Preconditions.checkNotNull(job);
            return new GetProfilesListJobSubcomponentImpl(lorleTecComponentImpl, job);
        }

        private GetProfilesListJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;
        }
    }

    private static final class GetProfilesFromActivitiesJobSubcomponentFactory
            implements TargetClassesModule_CGetProfilesFromActivitiesJob$GetProfilesFromActivitiesJobSubcomponent.Factory {
        private final LorleTecComponentImpl lorleTecComponentImpl;

        @Override
        public TargetClassesModule_CGetProfilesFromActivitiesJob$GetProfilesFromActivitiesJobSubcomponent create(GetProfilesFromActivitiesJob job) {
            Preconditions.checkNotNull(job);
            return new GetProfilesFromActivitiesJobSubcomponentImpl(lorleTecComponentImpl, job);
        }

        private GetProfilesFromActivitiesJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;
        }
    }

    private static final class GetPhotoChallengeAndWodJobSubcomponentFactory
            implements TargetClassesModule_CGetPhotoChallengeAndWodJob$GetPhotoChallengeAndWodJobSubcomponent.Factory {
        private final LorleTecComponentImpl lorleTecComponentImpl;

        @Override
        public TargetClassesModule_CGetPhotoChallengeAndWodJob$GetPhotoChallengeAndWodJobSubcomponent create(GetPhotoChallengeAndWodJob job) {
            Preconditions.checkNotNull(job);
            return new GetPhotoChallengeAndWodJobSubcomponentImpl(lorleTecComponentImpl, job);
        }

        private GetPhotoChallengeAndWodJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;
        }
    }

    private static final class GetProfileWorkoutJobSubcomponentFactory
            implements TargetClassesModule_CGetProfileWorkoutJob$GetProfileWorkoutJobSubcomponent.Factory {
        private final LorleTecComponentImpl lorleTecComponentImpl;

        @Override
        public TargetClassesModule_CGetProfileWorkoutJob$GetProfileWorkoutJobSubcomponent create(GetProfileWorkoutJob job) {
            Preconditions.checkNotNull(job);
            return new GetProfileWorkoutJobSubcomponentImpl(lorleTecComponentImpl, job);
        }

        private GetProfileWorkoutJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;
        }
    }

    /**
     * The module class is CEditRoutinesJob (plural), while the job and subcomponent are
     * EditRoutineJob (singular). Match the module name exactly when looking up or renaming this
     * binding.
     */
    private static final class EditRoutineJobSubcomponentFactory
            implements TargetClassesModule_CEditRoutinesJob$EditRoutineJobSubcomponent.Factory {
        private final LorleTecComponentImpl lorleTecComponentImpl;

        @Override
        public TargetClassesModule_CEditRoutinesJob$EditRoutineJobSubcomponent create(EditRoutineJob job) {
            Preconditions.checkNotNull(job);
            return new EditRoutineJobSubcomponentImpl(lorleTecComponentImpl, job);
        }

        private EditRoutineJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;
        }
    }

    private static final class GetRoutineProfilesJobSubcomponentFactory
            implements TargetClassesModule_CGetRoutineProfilesJob$GetRoutineProfilesJobSubcomponent.Factory {
        private final LorleTecComponentImpl lorleTecComponentImpl;

        @Override
        public TargetClassesModule_CGetRoutineProfilesJob$GetRoutineProfilesJobSubcomponent create(GetRoutineProfilesJob job) {
            Preconditions.checkNotNull(job);
            return new GetRoutineProfilesJobSubcomponentImpl(lorleTecComponentImpl, job);
        }

        private GetRoutineProfilesJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;
        }
    }

    private static final class GetRoutinesJobSubcomponentFactory
            implements TargetClassesModule_CGetRoutinesJob$GetRoutinesJobSubcomponent.Factory {
        private final LorleTecComponentImpl lorleTecComponentImpl;

        @Override
        public TargetClassesModule_CGetRoutinesJob$GetRoutinesJobSubcomponent create(GetRoutinesJob job) {
            Preconditions.checkNotNull(job);
            return new GetRoutinesJobSubcomponentImpl(lorleTecComponentImpl, job);
        }

        private GetRoutinesJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;
        }
    }

    private static final class GetRoutineCatDetailJobSubcomponentFactory
            implements TargetClassesModule_CGetRoutineCatDetailJob$GetRoutineCatDetailJobSubcomponent.Factory {
        private final LorleTecComponentImpl lorleTecComponentImpl;

        @Override
        public TargetClassesModule_CGetRoutineCatDetailJob$GetRoutineCatDetailJobSubcomponent create(GetRoutineCatDetailJob job) {
            Preconditions.checkNotNull(job);
            return new GetRoutineCatDetailJobSubcomponentImpl(lorleTecComponentImpl, job);
        }

        private GetRoutineCatDetailJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;
        }
    }

    private static final class GetCarouselJobSubcomponentFactory
            implements TargetClassesModule_CGetCarouselJob$GetCarouselJobSubcomponent.Factory {
        private final LorleTecComponentImpl lorleTecComponentImpl;

        @Override
        public TargetClassesModule_CGetCarouselJob$GetCarouselJobSubcomponent create(GetCarouselJob job) {
            Preconditions.checkNotNull(job);
            return new GetCarouselJobSubcomponentImpl(lorleTecComponentImpl, job);
        }

        private GetCarouselJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;
        }
    }

    private static final class RemindersJobSubcomponentFactory
            implements TargetClassesModule_CRemindersJob$RemindersJobSubcomponent.Factory {
        private final LorleTecComponentImpl lorleTecComponentImpl;
    }
}
