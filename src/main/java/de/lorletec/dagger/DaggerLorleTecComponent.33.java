package de.lorletec.dagger;
import dagger.internal.Preconditions;
import de.lorletec.core.jobs.category.GetPoiCategoryListJob;
import de.lorletec.core.jobs.menu.GetMenusForPoiJob;
import de.lorletec.core.jobs.music.GetPlaylistsJob;
import de.lorletec.core.jobs.music.GetSongsListJob;
import de.lorletec.core.jobs.playlists.GetPlaylistsListJob;
import de.lorletec.core.jobs.poi.AddPoiPhotoJob;
import de.lorletec.core.jobs.poi.GetPoiPhotosAndTagsJob;
import de.lorletec.core.jobs.poi.GetPoiPhotosJob;
import de.lorletec.core.jobs.profile.AccessIdJob;
import de.lorletec.core.jobs.profile.ArtistSongsJob;
import de.lorletec.core.jobs.profile.BodyMeasurementsJob;
import de.lorletec.core.jobs.profile.CreateProfileActivityJob;
import de.lorletec.core.jobs.profile.DeleteProfileActivityJob;
import de.lorletec.core.jobs.profile.DeleteProfileAvatarJob;
import de.lorletec.core.jobs.profile.GetCustomTagsJob;
import de.lorletec.core.jobs.profile.GetFollowersProfilesJob;
import de.lorletec.core.jobs.profile.GetFollowingProfilesJob;
import de.lorletec.core.jobs.profile.GetMembershipJob;
import de.lorletec.core.jobs.profile.GetPoiMembersJob;
import de.lorletec.core.jobs.profile.GetProfileJob;
import de.lorletec.core.jobs.profile.ProfileEventsJob;
import de.lorletec.core.jobs.profile.QueryProfileActivityJob;
import de.lorletec.core.jobs.profile.SportrickJob;
import de.lorletec.core.jobs.profile.UpdateProfileJob;
import de.lorletec.core.jobs.profile.UpdateProfileSettingsJob;
import de.lorletec.core.jobs.project.GetProjectAdditionalDataJob;
import de.lorletec.core.jobs.routines.RemindersJob;
import de.lorletec.core.jobs.user.GetCountriesAndLanguagesJob;
import de.lorletec.core.jobs.vacations.AppointmentsJob;
import de.lorletec.core.jobs.vacations.CreateVacationJob;
import de.lorletec.core.jobs.vacations.DeleteVacationJob;
import de.lorletec.core.jobs.vacations.UpdateVacationJob;
import de.lorletec.core.jobs.vacations.VacationActionJob;

/**
 * Holds one private factory per job type listed in the imports. Each factory builds that job's
 * subcomponent around the shared LorleTecComponentImpl. Adding a job type here takes a
 * matching nested Factory interface on its TargetClassesModule_C type and a matching
 * SubcomponentImpl class.
 */
public final class DaggerLorleTecComponent {
    /**
     * The component reference is fixed at construction, and the job arrives per call. One factory
     * instance can therefore serve any number of RemindersJob instances, and each call yields its
     * own subcomponent.
     */
    private static final class RemindersJobSubcomponentFactory implements TargetClassesModule_CRemindersJob$RemindersJobSubcomponent.Factory {
        /**
         * Every subcomponent this factory creates receives this same component instance. It is
         * never reassigned because the field is final.
         */
        private final LorleTecComponentImpl component;

        /**
         * The constructor is private, so only code inside DaggerLorleTecComponent can create
         * this factory. The component argument is stored as given, with no check here.
         */
        private RemindersJobSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        /**
         * Nothing is cached, so every call builds a new RemindersJobSubcomponentImpl. Two calls
         * with the same job give two distinct subcomponent objects.
         */
        @Override
        public TargetClassesModule_CRemindersJob$RemindersJobSubcomponent createSubcomponent(RemindersJob remindersJob) {
            // The job goes through Preconditions.b before the subcomponent is constructed.
            // Whatever that call does with the argument happens before the constructor ever sees
            // the job.
            Preconditions.b(remindersJob);
            // The subcomponent gets both the parent component and this job. Swapping the argument
            // order would not compile, because the constructor types differ.
            return new RemindersJobSubcomponentImpl(this.component, remindersJob);
        }
    }

    /**
     * This follows the reminders factory contract for GetCustomTagsJob: one shared component and a
     * new subcomponent per call.
     */
    private static final class GetCustomTagsJobSubcomponentFactory implements TargetClassesModule_CGetCustomTags$GetCustomTagsJobSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private GetCustomTagsJobSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CGetCustomTags$GetCustomTagsJobSubcomponent createSubcomponent(GetCustomTagsJob getCustomTagsJob) {
            Preconditions.b(getCustomTagsJob);
            return new GetCustomTagsJobSubcomponentImpl(this.component, getCustomTagsJob);
        }
    }

    /**
     * GetProfileJob gets its own factory and subcomponent type, separate from UpdateProfileJob and
     * UpdateProfileSettingsJob. Each parameter type admits only its own job class.
     */
    private static final class GetProfileJobSubcomponentFactory implements TargetClassesModule_CGetProfileJob$GetProfileJobSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private GetProfileJobSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CGetProfileJob$GetProfileJobSubcomponent createSubcomponent(GetProfileJob getProfileJob) {
            Preconditions.b(getProfileJob);
            return new GetProfileJobSubcomponentImpl(this.component, getProfileJob);
        }
    }

    /**
     * Followers and following use two separate factories. Each parameter type pins which job class
     * is accepted, so the two subcomponents cannot be swapped by mistake.
     */
    private static final class GetFollowersProfilesJobSubcomponentFactory implements TargetClassesModule_CGetFollowersProfilesJob$GetFollowersProfilesJobSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private GetFollowersProfilesJobSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CGetFollowersProfilesJob$GetFollowersProfilesJobSubcomponent createSubcomponent(GetFollowersProfilesJob getFollowersProfilesJob) {
            Preconditions.b(getFollowersProfilesJob);
            return new GetFollowersProfilesJobSubcomponentImpl(this.component, getFollowersProfilesJob);
        }
    }

    private static final class GetFollowingProfilesJobSubcomponentFactory implements TargetClassesModule_CGetFollowingProfilesJob$GetFollowingProfilesJobSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private GetFollowingProfilesJobSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CGetFollowingProfilesJob$GetFollowingProfilesJobSubcomponent createSubcomponent(GetFollowingProfilesJob getFollowingProfilesJob) {
            Preconditions.b(getFollowingProfilesJob);
            return new GetFollowingProfilesJobSubcomponentImpl(this.component, getFollowingProfilesJob);
        }
    }

    /**
     * This is kept apart from UpdateProfileJobSubcomponentFactory. A settings job cannot be routed
     * into the profile-update subcomponent because the parameter types differ.
     */
    private static final class UpdateProfileSettingsJobSubcomponentFactory implements TargetClassesModule_CUpdateProfileSettingsJob$UpdateProfileSettingsJobSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private UpdateProfileSettingsJobSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CUpdateProfileSettingsJob$UpdateProfileSettingsJobSubcomponent createSubcomponent(UpdateProfileSettingsJob updateProfileSettingsJob) {
            Preconditions.b(updateProfileSettingsJob);
            return new UpdateProfileSettingsJobSubcomponentImpl(this.component, updateProfileSettingsJob);
        }
    }

    private static final class ArtistSongsJobSubcomponentFactory implements TargetClassesModule_CArtistSongsJob$ArtistSongsJobSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private ArtistSongsJobSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CArtistSongsJob$ArtistSongsJobSubcomponent createSubcomponent(ArtistSongsJob artistSongsJob) {
            Preconditions.b(artistSongsJob);
            return new ArtistSongsJobSubcomponentImpl(this.component, artistSongsJob);
        }
    }

    private static final class BodyMeasurementsJobSubcomponentFactory implements TargetClassesModule_CBodyMeasurementsJob$BodyMeasurementsJobSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private BodyMeasurementsJobSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CBodyMeasurementsJob$BodyMeasurementsJobSubcomponent createSubcomponent(BodyMeasurementsJob bodyMeasurementsJob) {
            Preconditions.b(bodyMeasurementsJob);
            return new BodyMeasurementsJobSubcomponentImpl(this.component, bodyMeasurementsJob);
        }
    }

    private static final class ProfileEventsJobSubcomponentFactory implements TargetClassesModule_CProfileEventsJob$ProfileEventsJobSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private ProfileEventsJobSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CProfileEventsJob$ProfileEventsJobSubcomponent createSubcomponent(ProfileEventsJob profileEventsJob) {
            Preconditions.b(profileEventsJob);
            return new ProfileEventsJobSubcomponentImpl(this.component, profileEventsJob);
        }
    }

    private static final class GetMembershipJobSubcomponentFactory implements TargetClassesModule_CGetMembershipJob$GetMembershipJobSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private GetMembershipJobSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CGetMembershipJob$GetMembershipJobSubcomponent createSubcomponent(GetMembershipJob getMembershipJob) {
            Preconditions.b(getMembershipJob);
            return new GetMembershipJobSubcomponentImpl(this.component, getMembershipJob);
        }
    }

    /**
     * The contract matches the other factories: the AccessIdJob passes through Preconditions.b
     * first, then it is bound into a new AccessIdJobSubcomponentImpl.
     */
    private static final class AccessIdJobSubcomponentFactory implements TargetClassesModule_CAccessIdJob$AccessIdJobSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private AccessIdJobSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CAccessIdJob$AccessIdJobSubcomponent createSubcomponent(AccessIdJob accessIdJob) {
            Preconditions.b(accessIdJob);
            return new AccessIdJobSubcomponentImpl(this.component, accessIdJob);
        }
    }

    private static final class UpdateProfileJobSubcomponentFactory implements TargetClassesModule_CUpdateProfileJob$UpdateProfileJobSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private UpdateProfileJobSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CUpdateProfileJob$UpdateProfileJobSubcomponent createSubcomponent(UpdateProfileJob updateProfileJob) {
            Preconditions.b(updateProfileJob);
            return new UpdateProfileJobSubcomponentImpl(this.component, updateProfileJob);
        }
    }

    /**
     * Delete, query and create of profile activity each have their own factory. Each call returns
     * a subcomponent that carries only the job it was handed.
     */
    private static final class DeleteProfileActivityJobSubcomponentFactory implements TargetClassesModule_CDeleteProfileActivityJob$DeleteProfileActivityJobSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private DeleteProfileActivityJobSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CDeleteProfileActivityJob$DeleteProfileActivityJobSubcomponent createSubcomponent(DeleteProfileActivityJob deleteProfileActivityJob) {
            Preconditions.b(deleteProfileActivityJob);
            return new DeleteProfileActivityJobSubcomponentImpl(this.component, deleteProfileActivityJob);
        }
    }

    /**
     * Avatar deletion is a separate job type from activity deletion. It has its own factory and
     * its own subcomponent.
     */
    private static final class DeleteProfileAvatarJobSubcomponentFactory implements TargetClassesModule_CDeleteProfileAvatarJob$DeleteProfileAvatarJobSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private DeleteProfileAvatarJobSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CDeleteProfileAvatarJob$DeleteProfileAvatarJobSubcomponent createSubcomponent(DeleteProfileAvatarJob deleteProfileAvatarJob) {
            Preconditions.b(deleteProfileAvatarJob);
            return new DeleteProfileAvatarJobSubcomponentImpl(this.component, deleteProfileAvatarJob);
        }
    }

    private static final class SportrickJobSubcomponentFactory implements TargetClassesModule_CSportrickJob$SportrickJobSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private SportrickJobSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CSportrickJob$SportrickJobSubcomponent createSubcomponent(SportrickJob sportrickJob) {
            Preconditions.b(sportrickJob);
            return new SportrickJobSubcomponentImpl(this.component, sportrickJob);
        }
    }

    private static final class QueryProfileActivityJobSubcomponentFactory implements TargetClassesModule_CQueryProfileActivityJob$QueryProfileActivityJobSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private QueryProfileActivityJobSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CQueryProfileActivityJob$QueryProfileActivityJobSubcomponent createSubcomponent(QueryProfileActivityJob queryProfileActivityJob) {
            Preconditions.b(queryProfileActivityJob);
            return new QueryProfileActivityJobSubcomponentImpl(this.component, queryProfileActivityJob);
        }
    }

    private static final class CreateProfileActivityJobSubcomponentFactory implements TargetClassesModule_CCreateProfileActivityJob$CreateProfileActivityJobSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private CreateProfileActivityJobSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CCreateProfileActivityJob$CreateProfileActivityJobSubcomponent createSubcomponent(CreateProfileActivityJob createProfileActivityJob) {
            Preconditions.b(createProfileActivityJob);
            return new CreateProfileActivityJobSubcomponentImpl(this.component, createProfileActivityJob);
        }
    }

    private static final class GetSongsListJobSubcomponentFactory implements TargetClassesModule_CGetSongsListJob$GetSongsListJobSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private GetSongsListJobSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CGetSongsListJob$GetSongsListJobSubcomponent createSubcomponent(GetSongsListJob getSongsListJob) {
            Preconditions.b(getSongsListJob);
            return new GetSongsListJobSubcomponentImpl(this.component, getSongsListJob);
        }
    }

    /**
     * GetPlaylistsJob in the music package and GetPlaylistsListJob in the playlists package are
     * different classes with separate factories. Passing one where the other is expected does not
     * compile.
     */
    private static final class GetPlaylistsJobSubcomponentFactory implements TargetClassesModule_CGetPlaylistsJob$GetPlaylistsJobSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private GetPlaylistsJobSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CGetPlaylistsJob$GetPlaylistsJobSubcomponent createSubcomponent(GetPlaylistsJob getPlaylistsJob) {
            Preconditions.b(getPlaylistsJob);
            return new GetPlaylistsJobSubcomponentImpl(this.component, getPlaylistsJob);
        }
    }

    private static final class GetMenusForPoiJobSubcomponentFactory implements TargetClassesModule_CGetMenusForPoiJob$GetMenusForPoiJobSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private GetMenusForPoiJobSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CGetMenusForPoiJob$GetMenusForPoiJobSubcomponent createSubcomponent(GetMenusForPoiJob getMenusForPoiJob) {
            Preconditions.b(getMenusForPoiJob);
            return new GetMenusForPoiJobSubcomponentImpl(this.component, getMenusForPoiJob);
        }
    }

    private static final class GetPoiCategoryListJobSubcomponentFactory implements TargetClassesModule_CGetPoiCategoryListJob$GetPoiCategoryListJobSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private GetPoiCategoryListJobSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CGetPoiCategoryListJob$GetPoiCategoryListJobSubcomponent createSubcomponent(GetPoiCategoryListJob getPoiCategoryListJob) {
            Preconditions.b(getPoiCategoryListJob);
            return new GetPoiCategoryListJobSubcomponentImpl(this.component, getPoiCategoryListJob);
        }
    }

    private static final class GetProjectAdditionalDataJobSubcomponentFactory implements TargetClassesModule_CGetProjectAdditionalDataJob$GetProjectAdditionalDataJobSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private GetProjectAdditionalDataJobSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CGetProjectAdditionalDataJob$GetProjectAdditionalDataJobSubcomponent createSubcomponent(GetProjectAdditionalDataJob getProjectAdditionalDataJob) {
            Preconditions.b(getProjectAdditionalDataJob);
            return new GetProjectAdditionalDataJobSubcomponentImpl(this.component, getProjectAdditionalDataJob);
        }
    }

    private static final class GetPoiMembersJobSubcomponentFactory implements TargetClassesModule_CGetPoiMembersJob$GetPoiMembersJobSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private GetPoiMembersJobSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CGetPoiMembersJob$GetPoiMembersJobSubcomponent createSubcomponent(GetPoiMembersJob getPoiMembersJob) {
            Preconditions.b(getPoiMembersJob);
            return new GetPoiMembersJobSubcomponentImpl(this.component, getPoiMembersJob);
        }
    }

    private static final class AddPoiPhotoJobSubcomponentFactory implements TargetClassesModule_CAddPoiPhotoJob$AddPoiPhotoJobSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private AddPoiPhotoJobSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CAddPoiPhotoJob$AddPoiPhotoJobSubcomponent createSubcomponent(AddPoiPhotoJob addPoiPhotoJob) {
            Preconditions.b(addPoiPhotoJob);
            return new AddPoiPhotoJobSubcomponentImpl(this.component, addPoiPhotoJob);
        }
    }

    /**
     * This one takes GetPlaylistsListJob from the playlists package, not the music GetPlaylistsJob
     * handled above.
     */
    private static final class GetPlaylistsListJobSubcomponentFactory implements TargetClassesModule_CGetPlaylistsListJob$GetPlaylistsListJobSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private GetPlaylistsListJobSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CGetPlaylistsListJob$GetPlaylistsListJobSubcomponent createSubcomponent(GetPlaylistsListJob getPlaylistsListJob) {
            Preconditions.b(getPlaylistsListJob);
            return new GetPlaylistsListJobSubcomponentImpl(this.component, getPlaylistsListJob);
        }
    }

    /**
     * GetPoiPhotosAndTagsJob and GetPoiPhotosJob are distinct types with distinct factories. Each
     * creates only its own subcomponent implementation.
     */
    private static final class GetPoiPhotosAndTagsJobSubcomponentFactory implements TargetClassesModule_CGetPoiPhotosAndTagsJob$GetPoiPhotosAndTagsJobSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private GetPoiPhotosAndTagsJobSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CGetPoiPhotosAndTagsJob$GetPoiPhotosAndTagsJobSubcomponent createSubcomponent(GetPoiPhotosAndTagsJob getPoiPhotosAndTagsJob) {
            Preconditions.b(getPoiPhotosAndTagsJob);
            return new GetPoiPhotosAndTagsJobSubcomponentImpl(this.component, getPoiPhotosAndTagsJob);
        }
    }

    private static final class GetPoiPhotosJobSubcomponentFactory implements TargetClassesModule_CGetPoiPhotosJob$GetPoiPhotosJobSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private GetPoiPhotosJobSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CGetPoiPhotosJob$GetPoiPhotosJobSubcomponent createSubcomponent(GetPoiPhotosJob getPoiPhotosJob) {
            Preconditions.b(getPoiPhotosJob);
            return new GetPoiPhotosJobSubcomponentImpl(this.component, getPoiPhotosJob);
        }
    }

    private static final class GetCountriesAndLanguagesJobSubcomponentFactory implements TargetClassesModule_CGetCountriesAndLanguagesJob$GetCountriesAndLanguagesJobSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private GetCountriesAndLanguagesJobSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CGetCountriesAndLanguagesJob$GetCountriesAndLanguagesJobSubcomponent createSubcomponent(GetCountriesAndLanguagesJob getCountriesAndLanguagesJob) {
            Preconditions.b(getCountriesAndLanguagesJob);
            return new GetCountriesAndLanguagesJobSubcomponentImpl(this.component, getCountriesAndLanguagesJob);
        }
    }

    /**
     * The vacation jobs for update, delete, action and create each have a separate factory. Every
     * call produces a fresh subcomponent holding only that one job.
     */
    private static final class UpdateVacationJobSubcomponentFactory implements TargetClassesModule_CUpdateVacationJob$UpdateVacationJobSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private UpdateVacationJobSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CUpdateVacationJob$UpdateVacationJobSubcomponent createSubcomponent(UpdateVacationJob updateVacationJob) {
            Preconditions.b(updateVacationJob);
            return new UpdateVacationJobSubcomponentImpl(this.component, updateVacationJob);
        }
    }

    private static final class DeleteVacationJobSubcomponentFactory implements TargetClassesModule_CDeleteVacationJob$DeleteVacationJobSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private DeleteVacationJobSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CDeleteVacationJob$DeleteVacationJobSubcomponent createSubcomponent(DeleteVacationJob deleteVacationJob) {
            Preconditions.b(deleteVacationJob);
            return new DeleteVacationJobSubcomponentImpl(this.component, deleteVacationJob);
        }
    }

    private static final class VacationActionJobSubcomponentFactory implements TargetClassesModule_CVacationActionJob$VacationActionJobSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private VacationActionJobSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CVacationActionJob$VacationActionJobSubcomponent createSubcomponent(VacationActionJob vacationActionJob) {
            Preconditions.b(vacationActionJob);
            return new VacationActionJobSubcomponentImpl(this.component, vacationActionJob);
        }
    }

    private static final class CreateVacationJobSubcomponentFactory implements TargetClassesModule_CCreateVacationJob$CreateVacationJobSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private CreateVacationJobSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CCreateVacationJob$CreateVacationJobSubcomponent createSubcomponent(CreateVacationJob createVacationJob) {
            Preconditions.b(createVacationJob);
            return new CreateVacationJobSubcomponentImpl(this.component, createVacationJob);
        }
    }

    /**
     * AppointmentsJob lives in the vacations package but has its own factory and subcomponent,
     * like every other job type here.
     */
    private static final class AppointmentsJobSubcomponentFactory implements TargetClassesModule_CAppointmentsJob$AppointmentsJobSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private AppointmentsJobSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CAppointmentsJob$AppointmentsJobSubcomponent createSubcomponent(AppointmentsJob appointmentsJob) {
            Preconditions.b(appointmentsJob);
            return new AppointmentsJobSubcomponentImpl(this.component, appointmentsJob);
        }
    }

}
