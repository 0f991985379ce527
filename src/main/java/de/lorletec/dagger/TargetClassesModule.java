/*
 * Feeds LorleTecComponent's dagger-android class-to-factory map with one entry per listed class,
 * so that an injector obtained from HasAndroidInjector, as AndroidInjectionSupport and
 * JobsInjector use, can inject instances of these classes. Lookup uses the instance's exact
 * runtime class, so a subclass of a listed class, or a class left out, finds no factory and
 * injection fails. On each inject call the matching factory builds a new subcomponent with the
 * instance bound, and members are filled from it plus the parent's bindings. Declaration order has
 * no effect, but each class may appear only once, because duplicate map keys do not compile.
 */
package de.lorletec.dagger;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import de.cyvifen.ui.CardioCoockpitActivity;
import de.lorletec.LorleTecApp;
import de.lorletec.api.job.ActivateCouponQrWorkerJob;
import de.lorletec.api.job.PoiCheckoutWorkerJob;
import de.lorletec.api.job.SendBeaconDataWorkerJob;
import de.lorletec.api.job.SolariumQrWorkerJob;
import de.lorletec.beacons.BleBeaconsService;
import de.lorletec.beacons.ui.SearchHrActivity;
import de.lorletec.common.checkin.VisionResultDialogFragment;
import de.lorletec.common.utils.ZFNMobile;
import de.lorletec.core.cache.HomeScreenCache;
import de.lorletec.core.jobs.GetShopProductsJob;
import de.lorletec.core.jobs.activity.AddShoutOutsPhotoJob;
import de.lorletec.core.jobs.activity.AddShoutOutsVideoJob;
import de.lorletec.core.jobs.activity.CreateActivityJob;
import de.lorletec.core.jobs.activity.DeleteActivityJob;
import de.lorletec.core.jobs.activity.GetActivitiesJob;
import de.lorletec.core.jobs.activity.GetActivityByIdJob;
import de.lorletec.core.jobs.activity.GetActivityJob;
import de.lorletec.core.jobs.activity.GetAttendedMediaJob;
import de.lorletec.core.jobs.activity.GetCountJob;
import de.lorletec.core.jobs.activity.GetGoogleFitImportedActivitiesJob;
import de.lorletec.core.jobs.activity.GetLastPicturesHomeScreenJob;
import de.lorletec.core.jobs.activity.GetNotificationCountJob;
import de.lorletec.core.jobs.activity.GetNotificationsJob;
import de.lorletec.core.jobs.activity.HidePostJob;
import de.lorletec.core.jobs.activity.RateActivityJob;
import de.lorletec.core.jobs.activity.ReportJob;
import de.lorletec.core.jobs.activity.SavedPostJob;
import de.lorletec.core.jobs.activity.UpdateCommentJob;
import de.lorletec.core.jobs.advert.GetAdDataJob;
import de.lorletec.core.jobs.auth.HomeLoginQrJob;
import de.lorletec.core.jobs.auth.LinkAccountsJob;
import de.lorletec.core.jobs.auth.LoginJob;
import de.lorletec.core.jobs.auth.LoginWithFacebookJob;
import de.lorletec.core.jobs.auth.RegisterJob;
import de.lorletec.core.jobs.auth.RegisterWithFacebookJob;
import de.lorletec.core.jobs.category.FavoriteCategoryJob;
import de.lorletec.core.jobs.category.GetCategoryByIdJob;
import de.lorletec.core.jobs.category.GetCategoryListJob;
import de.lorletec.core.jobs.category.GetCompanyFitnessCategoriesJob;
import de.lorletec.core.jobs.category.GetPoiCategoryListJob;
import de.lorletec.core.jobs.conversation.ChangeParticipantsConversationJob;
import de.lorletec.core.jobs.conversation.ChangeUserStatusJob;
import de.lorletec.core.jobs.conversation.GetConversationJob;
import de.lorletec.core.jobs.conversation.GetConversationsJob;
import de.lorletec.core.jobs.conversation.GetLatestMessageForEachConversationJob;
import de.lorletec.core.jobs.conversation.GetWebRtcCredsJob;
import de.lorletec.core.jobs.conversation.InviteToConversationJob;
import de.lorletec.core.jobs.conversation.LeaveConversationJob;
import de.lorletec.core.jobs.conversation.MarkMessageAsReadJob;
import de.lorletec.core.jobs.conversation.MuteConversationJob;
import de.lorletec.core.jobs.conversation.PingedConversationJob;
import de.lorletec.core.jobs.course.GeTicketsCountJob;
import de.lorletec.core.jobs.course.GetBookingsJob;
import de.lorletec.core.jobs.course.GetCoursesListJob;
import de.lorletec.core.jobs.device.DeviceLogoutJob;
import de.lorletec.core.jobs.device.SetAppBadgeJob;
import de.lorletec.core.jobs.ds.DsGetPlaylistJob;
import de.lorletec.core.jobs.ds.DsJoinPlaylistJob;
import de.lorletec.core.jobs.event.AddNewsPhotoJob;
import de.lorletec.core.jobs.event.AddWodPhotoJob;
import de.lorletec.core.jobs.event.GetEventByIdJob;
import de.lorletec.core.jobs.event.GetEventsJob;
import de.lorletec.core.jobs.event.GetPhotomissionCountJob;
import de.lorletec.core.jobs.event.GetPhotomissionEventListJob;
import de.lorletec.core.jobs.exercises.GetExerciseJob;
import de.lorletec.core.jobs.exercises.GetExercisesListDataJob;
import de.lorletec.core.jobs.image.LoadMapThumbsJob;
import de.lorletec.core.jobs.integrations.GetImportedActivityJob;
import de.lorletec.core.jobs.integrations.RuntasticJob;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJob;
import de.lorletec.core.jobs.livestreams.JoinLivestreamJob;
import de.lorletec.core.jobs.livestreams.LivestreamSendHrJob;
import de.lorletec.core.jobs.livestreams.LivestreamWatchedJob;
import de.lorletec.core.jobs.media.CreateAlbumJob;
import de.lorletec.core.jobs.media.GetAlbumJob;
import de.lorletec.core.jobs.media.GetAlbumPhotosJob;
import de.lorletec.core.jobs.media.GetAlbumsListJob;
import de.lorletec.core.jobs.media.GetMediaObjectJob;
import de.lorletec.core.jobs.menu.GetMenusForPoiJob;
import de.lorletec.core.jobs.music.GetPlaylistsJob;
import de.lorletec.core.jobs.music.GetSongsListJob;
import de.lorletec.core.jobs.news.GetGalleriesHomePageJob;
import de.lorletec.core.jobs.news.GetNewsByIdJob;
import de.lorletec.core.jobs.news.GetNewsCitiesJob;
import de.lorletec.core.jobs.news.GetNewsListJob;
import de.lorletec.core.jobs.news.GetPhotosStreamJob;
import de.lorletec.core.jobs.news.UpdateActivityJob;
import de.lorletec.core.jobs.offers.GetOffersJob;
import de.lorletec.core.jobs.photos.GetPhotosListJob;
import de.lorletec.core.jobs.playlists.GetPlaylistsListJob;
import de.lorletec.core.jobs.poi.AddPoiPhotoJob;
import de.lorletec.core.jobs.poi.AdvancedSearchLocationsJob;
import de.lorletec.core.jobs.poi.DeletePoiFromFavoritedJob;
import de.lorletec.core.jobs.poi.GetCountryBoundsJob;
import de.lorletec.core.jobs.poi.GetFavoritedPoisJob;
import de.lorletec.core.jobs.poi.GetHomePoisJob;
import de.lorletec.core.jobs.poi.GetPoiByIdJob;
import de.lorletec.core.jobs.poi.GetPoiListGeneralJob;
import de.lorletec.core.jobs.poi.GetPoiPhotosAndTagsJob;
import de.lorletec.core.jobs.poi.GetPoiPhotosJob;
import de.lorletec.core.jobs.poi.GetPoiProfilesJob;
import de.lorletec.core.jobs.poi.LucyJob;
import de.lorletec.core.jobs.poi.PostPoiToFavoritesJob;
import de.lorletec.core.jobs.poi.QueryPoiJob;
import de.lorletec.core.jobs.poi.SearchLocationsJob;
import de.lorletec.core.jobs.poi.SearchPoiTitlesListJob;
import de.lorletec.core.jobs.profile.AccessIdJob;
import de.lorletec.core.jobs.profile.ArtistSongsJob;
import de.lorletec.core.jobs.profile.BlockUserJob;
import de.lorletec.core.jobs.profile.BodyMeasurementsJob;
import de.lorletec.core.jobs.profile.BodycheckJob;
import de.lorletec.core.jobs.profile.CompleteProfileJob;
import de.lorletec.core.jobs.profile.CreateConversationJob;
import de.lorletec.core.jobs.profile.CreateProfileActivityJob;
import de.lorletec.core.jobs.profile.CreateTextMessageJob;
import de.lorletec.core.jobs.profile.DeleteProfileActivityJob;
import de.lorletec.core.jobs.profile.DeleteProfileAvatarJob;
import de.lorletec.core.jobs.profile.DownloadExportUserDataJob;
import de.lorletec.core.jobs.profile.GetBlockedUsersJob;
import de.lorletec.core.jobs.profile.GetBodyscanIqJob;
import de.lorletec.core.jobs.profile.GetCustomTagsJob;
import de.lorletec.core.jobs.profile.GetFollowersProfilesJob;
import de.lorletec.core.jobs.profile.GetFollowingProfilesJob;
import de.lorletec.core.jobs.profile.GetMembershipJob;
import de.lorletec.core.jobs.profile.GetMessagesJob;
import de.lorletec.core.jobs.profile.GetPhotoChallengeAndWodJob;
import de.lorletec.core.jobs.profile.GetPoiMembersJob;
import de.lorletec.core.jobs.profile.GetProfileActivitiesJob;
import de.lorletec.core.jobs.profile.GetProfileAdvancedInfoJob;
import de.lorletec.core.jobs.profile.GetProfileJob;
import de.lorletec.core.jobs.profile.GetProfileStreamJob;
import de.lorletec.core.jobs.profile.GetProfileWorkoutJob;
import de.lorletec.core.jobs.profile.GetProfilesFilteredJob;
import de.lorletec.core.jobs.profile.GetProfilesFromActivitiesJob;
import de.lorletec.core.jobs.profile.GetProfilesListJob;
import de.lorletec.core.jobs.profile.GetUserMedias;
import de.lorletec.core.jobs.profile.GetUserPhotoCountJob;
import de.lorletec.core.jobs.profile.GetUserPhotos;
import de.lorletec.core.jobs.profile.GetUserVideoCountJob;
import de.lorletec.core.jobs.profile.GetUserVideosJob;
import de.lorletec.core.jobs.profile.InviteUserJob;
import de.lorletec.core.jobs.profile.ListExportUserDataJob;
import de.lorletec.core.jobs.profile.PostMediaMessageJob;
import de.lorletec.core.jobs.profile.ProfileEventsJob;
import de.lorletec.core.jobs.profile.QueryAutosuggestJob;
import de.lorletec.core.jobs.profile.QueryFollowersAndFollowingJob;
import de.lorletec.core.jobs.profile.QueryProfileActivityJob;
import de.lorletec.core.jobs.profile.RequestExportUserDataJob;
import de.lorletec.core.jobs.profile.SportrickJob;
import de.lorletec.core.jobs.profile.TrainTogetherJob;
import de.lorletec.core.jobs.profile.UnblockUserJob;
import de.lorletec.core.jobs.profile.UpdateProfileAvatarJob;
import de.lorletec.core.jobs.profile.UpdateProfileJob;
import de.lorletec.core.jobs.profile.UpdateProfileSettingsJob;
import de.lorletec.core.jobs.profile.UploadUserPhotoJob;
import de.lorletec.core.jobs.profile.UploadUserVideoJob;
import de.lorletec.core.jobs.profile.stream.CreateStatusJob;
import de.lorletec.core.jobs.profile.stream.GetStreamCommentsJob;
import de.lorletec.core.jobs.profile.stream.GetStreamJob;
import de.lorletec.core.jobs.project.GetProjectAdditionalDataJob;
import de.lorletec.core.jobs.project.GetProjectDataJob;
import de.lorletec.core.jobs.project.GetProjectDefaultServicesJob;
import de.lorletec.core.jobs.project.GetProjectWatermarkJob;
import de.lorletec.core.jobs.project.GetPsTechQrIdJob;
import de.lorletec.core.jobs.recovery.RecoveryJob;
import de.lorletec.core.jobs.routines.EditRoutineJob;
import de.lorletec.core.jobs.routines.GetCarouselJob;
import de.lorletec.core.jobs.routines.GetRoutineCatDetailJob;
import de.lorletec.core.jobs.routines.GetRoutineProfilesJob;
import de.lorletec.core.jobs.routines.GetRoutinesJob;
import de.lorletec.core.jobs.routines.RemindersJob;
import de.lorletec.core.jobs.system.MigrationsJob;
import de.lorletec.core.jobs.tags.SearchTagsJob;
import de.lorletec.core.jobs.user.DeleteUserJob;
import de.lorletec.core.jobs.user.GetCountriesAndLanguagesJob;
import de.lorletec.core.jobs.user.UpdatePasswordJob;
import de.lorletec.core.jobs.user.UpdateUserJob;
import de.lorletec.core.jobs.vacations.AppointmentsJob;
import de.lorletec.core.jobs.vacations.CreateVacationJob;
import de.lorletec.core.jobs.vacations.DeleteVacationJob;
import de.lorletec.core.jobs.vacations.GetFutureVacationsByProfileJob;
import de.lorletec.core.jobs.vacations.GetVacationByIdJob;
import de.lorletec.core.jobs.vacations.UpdateVacationJob;
import de.lorletec.core.jobs.vacations.VacationActionJob;
import de.lorletec.core.jobs.vacations.VacationInviteJob;
import de.lorletec.core.notifications.FCMService;
import de.lorletec.core.notifications.NotificationActionsBroadcast;
import de.lorletec.core.notifications.RegisterDeviceForPNsJob;
import de.lorletec.core.service.ImageUploadService;
import de.lorletec.core.service.VideoUploadService;
import de.lorletec.music.data.MusicApiSource;
import de.lorletec.music.ui.MusicService;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.ServiceDetailsActivity;
import de.lorletec.ui.auth.CompleteProfileActivity;
import de.lorletec.ui.auth.RegisterActivity;
import de.lorletec.ui.auth.fragment.LinkAccountsDialogFragment;
import de.lorletec.ui.auth.fragment.LoginFragment;
import de.lorletec.ui.auth.fragment.LucyFragment;
import de.lorletec.ui.auth.fragment.RecoveryDialogFragment;
import de.lorletec.ui.auth.fragment.RegisterFragment;
import de.lorletec.ui.auth.fragment.SelectFragment;
import de.lorletec.ui.base.MapActivity;
import de.lorletec.ui.base.ShareActivity;
import de.lorletec.ui.base.SimpleTextActivity;
import de.lorletec.ui.gyms.schedule.ScheduleActivity;
import de.lorletec.ui.base.SingleFragmentActivityNew;
import de.lorletec.ui.base.flavors.adapters.CommentsAdapter;
import de.lorletec.ui.comments.CommentsActivity;
import de.lorletec.ui.comments.CommentsList;
import de.lorletec.ui.comments.CommentsListAdapter;
import de.lorletec.ui.comments.VideosStreamFragment;
import de.lorletec.ui.community.CommunityFilterActivity;
import de.lorletec.ui.community.CommunityFragment;
import de.lorletec.ui.community.adapters.CommunityAdapter;
import de.lorletec.ui.companyfitness.CompanyFitnessFragment;
import de.lorletec.ui.deeplink.CustomTabMainActivity;
import de.lorletec.ui.dialog.AskEmailDialogFragment;
import de.lorletec.ui.dialog.CookiesSettingsFragment;
import de.lorletec.ui.dialog.DatePickerDialogFragment;
import de.lorletec.ui.dialog.InformationDialogFragment;
import de.lorletec.ui.dialog.MultiSelectListDialog;
import de.lorletec.ui.dialog.SportrickSettingsFragment;
import de.lorletec.ui.events.EventDetailsActivity;
import de.lorletec.ui.events.EventListFragment;
import de.lorletec.ui.events.EventsFragment;
import de.lorletec.ui.events.SelectCityDialog;
import de.lorletec.ui.events.adapters.EventsListAdapter;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.gyms.GymsAutoCompleteAdapter;
import de.lorletec.ui.gyms.LocationsFragment;
import de.lorletec.ui.gyms.LocationsFragmentList;
import de.lorletec.ui.gyms.LocationsFragmentMap;
import de.lorletec.ui.gyms.TimelineActivity;
import de.lorletec.ui.gyms.WOActivity;
import de.lorletec.ui.gyms.beacons.GymWorkoutDetailsActivity;
import de.lorletec.ui.gyms.courses.BookingsDialog;
import de.lorletec.ui.gyms.courses.CourseDetailsActivity;
import de.lorletec.ui.gyms.courses.CoursesAdapter;
import de.lorletec.ui.gyms.courses.CoursesFragment;
import de.lorletec.ui.gyms.courses.CoursesScheduleActivity;
import de.lorletec.ui.gyms.courses.TrainersAdapter;
import de.lorletec.ui.gyms.filter.AvatarsAdapter;
import de.lorletec.ui.gyms.filter.SearchFilterActivity;
import de.lorletec.ui.gyms.filter.SearchFilterFragmentDialog;
import de.lorletec.ui.gyms.filter.SearchFilterTitleActivity;
import de.lorletec.ui.gyms.tabs.GymCoursesTabFragment;
import de.lorletec.ui.gyms.tabs.GymMemberPhotosTabFragment;
import de.lorletec.ui.gyms.tabs.GymTabCommunity;
import de.lorletec.ui.home.HomeFragmentNew;
import de.lorletec.ui.home.TimelinesFragment;
import de.lorletec.ui.home.adapters.ProfilesAdapter;
import de.lorletec.ui.home.adapters.StreamsAdapterLS;
import de.lorletec.ui.home.profiles.HomeProfilesPage;
import de.lorletec.ui.image.GalleryActivity;
import de.lorletec.ui.image.ImageFragment;
import de.lorletec.ui.image.ImageUploadDialogFragment;
import de.lorletec.ui.image.MediasActivity;
import de.lorletec.ui.image.PhotosActivity;
import de.lorletec.ui.image.VideoFragment;
import de.lorletec.ui.importData.ImportActivity;
import de.lorletec.ui.importData.ImportAuthFragment;
import de.lorletec.ui.importData.ImportDataWorker;
import de.lorletec.ui.importData.ImportProcessFragment;
import de.lorletec.ui.importData.ImportSelectDataFragment;
import de.lorletec.ui.importData.ImportShareWorkoutsDialog;
import de.lorletec.ui.importData.ImportStartFragment;
import de.lorletec.ui.intro.IntroActivity;
import de.lorletec.ui.livestreams.LivestreamDetailActivity;
import de.lorletec.ui.livestreams.LivestreamsFilterActivity;
import de.lorletec.ui.livestreams.LivestreamsFragment;
import de.lorletec.ui.livestreams.LivestreamsListActivity;
import de.lorletec.ui.livestreams.adapters.LivestreamsUsersAdapter;
import de.lorletec.ui.magazine.MagazineDetailsActivity;
import de.lorletec.ui.magazine.MagazineFragment;
import de.lorletec.ui.magazine.MagazineListActivity;
import de.lorletec.ui.magazine.MagazineListPageFragment;
import de.lorletec.ui.messages.ChatActivity;
import de.lorletec.ui.messages.ChatChooserDialogFragment;
import de.lorletec.ui.messages.ConversationsFragment;
import de.lorletec.ui.messages.ConversationsFragmentLS;
import de.lorletec.ui.messages.VideoChat;
import de.lorletec.ui.messages.adapters.ChatAdapter;
import de.lorletec.ui.messages.adapters.ConversationAdapter;
import de.lorletec.ui.messages.adapters.GroupCreateAdapter;
import de.lorletec.ui.messages.adapters.MemberSelectionAdapter;
import de.lorletec.ui.music.MusicActivity;
import de.lorletec.ui.notifications.NotificationsActivity;
import de.lorletec.ui.notifications.NotificationsAdapter;
import de.lorletec.ui.notifications.NotificationsFragment;
import de.lorletec.ui.photomission.BasePhotomissionAvatarsAdapter;
import de.lorletec.ui.photomission.BasePhotomissionFragment;
import de.lorletec.ui.photomission.BasePhotomissionPageFragment;
import de.lorletec.ui.photos.PhotosFragment;
import de.lorletec.ui.playlists.PlaylistsDetailsActivity;
import de.lorletec.ui.playlists.PlaylistsFragment;
import de.lorletec.ui.profile.EditVacationActivity;
import de.lorletec.ui.profile.ExportPersonalDataActivity;
import de.lorletec.ui.profile.ListLoader;
import de.lorletec.ui.profile.ProfileActivitiesAdapter;
import de.lorletec.ui.profile.ProfileActivity;
import de.lorletec.ui.profile.ProfileHeader;
import de.lorletec.ui.profile.ProfilesActivity;
import de.lorletec.ui.profile.SelectPoiActivity;
import de.lorletec.ui.profile.TrainTogetherActivity;
import de.lorletec.ui.profile.TrainTogetherFilterDialog;
import de.lorletec.ui.profile.adapters.MainProfileListAdapter;
import de.lorletec.ui.profile.adapters.RatingsAdapterLS;
import de.lorletec.ui.profile.adapters.VacationProfilesListAdapter;
import de.lorletec.ui.profile.dialog.SimpleOptionWithLeftDrawableDialogFragment;
import de.lorletec.ui.profile.edit.AdvanceProfileSettingsFragment;
import de.lorletec.ui.profile.edit.AppSettingsFragment;
import de.lorletec.ui.profile.edit.BasicEditProfileActivity;
import de.lorletec.ui.profile.edit.BlockedUsersFragment;
import de.lorletec.ui.profile.edit.ChangeEmailFragment;
import de.lorletec.ui.profile.edit.ChangePasswordFragment;
import de.lorletec.ui.profile.edit.ContactDataFragment;
import de.lorletec.ui.profile.edit.EditProfileActivity;
import de.lorletec.ui.profile.edit.MembershipFragment;
import de.lorletec.ui.profile.edit.PaymentMethodFragment;
import de.lorletec.ui.profile.edit.PrivacySettingsFragment;
import de.lorletec.ui.profile.edit.SettingsInfoFragment;
import de.lorletec.ui.profile.edit.TrainingInfoFragment;
import de.lorletec.ui.profile.edit.adapters.BlockedUsersAdapter;
import de.lorletec.ui.profile.edit.adapters.EditProfileMainListAdapter;
import de.lorletec.ui.profile.edit.adapters.MembershipAdapter;
import de.lorletec.ui.profile.edit.adapters.PaymentMethodAdapter;
import de.lorletec.ui.profile.edit.adapters.SettingsAdapter;
import de.lorletec.ui.profile.edit.appSettings.GfitSettingsFragment;
import de.lorletec.ui.profile.edit.appSettings.RuntasticSettingsFragment;
import de.lorletec.ui.profile.edit.influencer.InfluencerAppearanceFragment;
import de.lorletec.ui.profile.edit.influencer.InfluencerBookingFragment;
import de.lorletec.ui.profile.edit.influencerEvents.InfluencerEditEventActivity;
import de.lorletec.ui.profile.edit.influencerEvents.InfluencerEventsFragment;
import de.lorletec.ui.profile.edit.training.HealthMuscleDistrFragment;
import de.lorletec.ui.profile.edit.training.TrainingInfoBeforeAfterFragment;
import de.lorletec.ui.profile.edit.training.TrainingInfoHistoricalDataFragment;
import de.lorletec.ui.profile.edit.training.TrainingInfoNewItemFragment;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentAppointments;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentBase;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentBodyScanIq;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentFeed;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentInfo;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentProCourses;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentProNews;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentProRatings;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentProServices;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentTrainingInfo;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentWorkouts;
import de.lorletec.ui.qr.QrFragment;
import de.lorletec.ui.rate.RateDetailActivity;
import de.lorletec.ui.rate.RatingsAdapter;
import de.lorletec.ui.routine.RoutineCategoryDetailActivity;
import de.lorletec.ui.routine.RoutinePostDetailActivity;
import de.lorletec.ui.search.SearchFragment;
import de.lorletec.ui.search.adapters.SearchAdapter;
import de.lorletec.ui.shop.ShopActivity;
import de.lorletec.ui.tags.TagsSearchNewActivity;
import de.lorletec.ui.videos.FullScreenPlayerActivity;
import de.lorletec.ui.videos.VideoActivity;
import de.lorletec.ui.videos.VideoAdapter;
import de.lorletec.ui.view.YouTubeActivity;
import de.lorletec.ui.view.exo.ExoPlayerBasic;
import de.lorletec.ui.view.exo.RecyclerExoPlayer;
import de.lorletec.ui.webview.WebViewActivity;
import de.lorletec.ui.webview.WebViewDialogFragment;
import de.lorletec.ui.webview.WebViewFragment;
import de.lorletec.ui.wod.WodsDetailsActivity;
import de.lorletec.ui.wod.WodsFragment;
import de.lorletec.ui.wod.adapters.WodsListAdapter;
import de.lorletec.ui.woym.WOYMActivity;
import de.lorletec.ui.woym.WOYMDetailActivity;
import de.lorletec.ui.woym.WhatsOnYourMindDetailFragment;
import de.lorletec.ui.woym.adapters.WOYMAdapter;
import de.lorletec.utils.WebUtils;

/**
 * Contributes one AndroidInjector per injected class. Each method stands for the generated module
 * of the same name (TargetClassesModule_C…), which binds that class's subcomponent factory into the
 * component's injector map.
 */
@Module
public abstract class TargetClassesModule {
  /**
   * Produces TargetClassesModule_CImportShareWorkoutsDialog with a nested
   * ImportShareWorkoutsDialogSubcomponent. The capitalised method name names the generated module
   * and the injected type's simple name names the subcomponent, as in the subcomponents declared
   * in this package.
   */
  @ContributesAndroidInjector
  abstract ImportShareWorkoutsDialog cImportShareWorkoutsDialog();

  /**
   * The api.job worker classes below are registered like every other class; which injector reaches
   * them depends on their callers, and the entry matches only an instance of exactly this class.
   */
  @ContributesAndroidInjector
  abstract SendBeaconDataWorkerJob cSendBeaconDataWorkerJob();

  /**
   * Backs TargetClassesModule_CActivateCouponQrWorkerJob$ActivateCouponQrWorkerJobSubcomponent,
   * declared in this package, whose Factory binds only the job instance.
   */
  @ContributesAndroidInjector
  abstract ActivateCouponQrWorkerJob cActivateCouponQrWorkerJob();

  /**
   * Yields TargetClassesModule_CPoiCheckoutWorkerJob$PoiCheckoutWorkerJobSubcomponent.
   */
  @ContributesAndroidInjector
  abstract PoiCheckoutWorkerJob cPoiCheckoutWorkerJob();

  /**
   * Yields TargetClassesModule_CSolariumQrWorkerJob$SolariumQrWorkerJobSubcomponent; like the
   * others it declares no modules, so the job sees only itself and the parent component's
   * bindings.
   */
  @ContributesAndroidInjector
  abstract SolariumQrWorkerJob cSolariumQrWorkerJob();

  /**
   * A subclass of BleBeaconsService would not match this key, because lookup compares the runtime
   * class exactly.
   */
  @ContributesAndroidInjector
  abstract BleBeaconsService cBleBeaconsService();

  /**
   * The map accepts any class, not only Android framework types, so ExoPlayerBasic and
   * RecyclerExoPlayer get entries exactly as activities do.
   */
  @ContributesAndroidInjector
  abstract ExoPlayerBasic cExoPlayerBasic();

  /**
   * Yields TargetClassesModule_CRecyclerExoPlayer$RecyclerExoPlayerSubcomponent, a key separate
   * from the ExoPlayerBasic entry even if one class extends the other.
   */
  @ContributesAndroidInjector
  abstract RecyclerExoPlayer cRecyclerExoPlayer();

  /**
   * A fragment injected through AndroidInjectionSupport.injectFragment uses the injector of its
   * nearest HasAndroidInjector parent fragment, then its activity, then its Application. This
   * entry is reached only when that search ends at an injector that reads this component's map.
   */
  @ContributesAndroidInjector
  abstract VisionResultDialogFragment cVisionResultDialogFragment();

  /**
   * Yields TargetClassesModule_CGymMemberPhotosTabFragment$GymMemberPhotosTabFragmentSubcomponent.
   */
  @ContributesAndroidInjector
  abstract GymMemberPhotosTabFragment cGymMemberPhotosTabFragment();

  /**
   * Yields TargetClassesModule_CGymTabCommunity$GymTabCommunitySubcomponent; the type name has no
   * Fragment suffix, and the generated names copy it as it stands.
   */
  @ContributesAndroidInjector
  abstract GymTabCommunity cGymTabCommunity();

  /**
   * Yields TargetClassesModule_CGymCoursesTabFragment$GymCoursesTabFragmentSubcomponent.
   */
  @ContributesAndroidInjector
  abstract GymCoursesTabFragment cGymCoursesTabFragment();

  /**
   * Yields TargetClassesModule_CPlaylistsFragment$PlaylistsFragmentSubcomponent;
   * PlaylistsDetailsActivity further down is its own key.
   */
  @ContributesAndroidInjector
  abstract PlaylistsFragment cPlaylistsFragment();

  @ContributesAndroidInjector
  abstract MusicService cMusicService();

  /**
   * The method and type names differ, and the generated names follow both:
   * TargetClassesModule_CJsonSource holding MusicApiSourceSubcomponent. Renaming the method
   * renames the generated module, while the map key stays MusicApiSource.
   */
  @ContributesAndroidInjector
  abstract MusicApiSource cJsonSource();

  /**
   * Adapters reach this map only if their own code, or a helper such as
   * AndroidInjectionSupport.injectWithContext, calls inject on them.
   */
  @ContributesAndroidInjector
  abstract CommentsListAdapter cCommentsListAdapter();

  /**
   * Matches only objects whose class is exactly BasePhotomissionPageFragment; any subclass needs
   * its own method here to be injectable.
   */
  @ContributesAndroidInjector
  abstract BasePhotomissionPageFragment cBasePhotomissionPageFragment();

  /**
   * Yields TargetClassesModule_CQrFragment$QrFragmentSubcomponent.
   */
  @ContributesAndroidInjector
  abstract QrFragment cQrFragment();

  /**
   * Yields TargetClassesModule_CCookiesSettingsFragment$CookiesSettingsFragmentSubcomponent.
   */
  @ContributesAndroidInjector
  abstract CookiesSettingsFragment cCookiesSettingsFragment();

  /**
   * WebViewDialogFragment, WebViewFragment and WebViewActivity are three keys with three separate
   * entries.
   */
  @ContributesAndroidInjector
  abstract WebViewDialogFragment cWebViewDialogFragment();

  @ContributesAndroidInjector
  abstract SportrickSettingsFragment cSportrickSettingsFragment();

  /**
   * Yields TargetClassesModule_CLucyFragment$LucyFragmentSubcomponent.
   */
  @ContributesAndroidInjector
  abstract LucyFragment cLucyFragment();

  /**
   * Yields TargetClassesModule_CCompleteProfileActivity$CompleteProfileActivitySubcomponent.
   */
  @ContributesAndroidInjector
  abstract CompleteProfileActivity cCompleteProfileActivity();

  /**
   * RegisterActivity and RegisterFragment below are registered separately; injecting the activity
   * does not inject its fragments.
   */
  @ContributesAndroidInjector
  abstract RegisterActivity cRegisterActivity();

  @ContributesAndroidInjector
  abstract SelectFragment cSelectFragment();

  @ContributesAndroidInjector
  abstract RegisterFragment cRegisterFragment();

  /**
   * Yields TargetClassesModule_CLoginFragment$LoginFragmentSubcomponent.
   */
  @ContributesAndroidInjector
  abstract LoginFragment cLoginFragment();

  @ContributesAndroidInjector
  abstract RecoveryDialogFragment cRecoveryDialogFragment();

  /**
   * An activity injected through AndroidInjectionSupport.injectWithActivity uses its Application's
   * injector, and that Application must implement HasAndroidInjector, or a RuntimeException is
   * thrown before this entry is looked up.
   */
  @ContributesAndroidInjector
  abstract MainActivity cMainActivity();

  /**
   * Generated as TargetClassesModule_CBasicInfoFragment with SettingsInfoFragmentSubcomponent
   * inside; the map key is SettingsInfoFragment, whatever the method is called.
   */
  @ContributesAndroidInjector
  abstract SettingsInfoFragment cBasicInfoFragment();

  /**
   * Yields TargetClassesModule_CMembershipAdapter$MembershipAdapterSubcomponent.
   */
  @ContributesAndroidInjector
  abstract MembershipAdapter cMembershipAdapter();

  /**
   * Generated as TargetClassesModule_CBasicFieldsAdapter holding SettingsAdapterSubcomponent; the
   * key is SettingsAdapter.
   */
  @ContributesAndroidInjector
  abstract SettingsAdapter cBasicFieldsAdapter();

  /**
   * Yields TargetClassesModule_CBlockedUsersFragment$BlockedUsersFragmentSubcomponent;
   * BlockedUsersAdapter has its own entry further down.
   */
  @ContributesAndroidInjector
  abstract BlockedUsersFragment cBlockedUsersFragment();

  @ContributesAndroidInjector
  abstract ChangeEmailFragment cChangeEmailFragment();

  /**
   * Backs TargetClassesModule_CAccountInfoFragment$ContactDataFragmentSubcomponent, declared in
   * this package, a worked case of the module name coming from the method and the subcomponent
   * name from the type.
   */
  @ContributesAndroidInjector
  abstract ContactDataFragment cAccountInfoFragment();

  @ContributesAndroidInjector
  abstract PaymentMethodFragment cPaymentMethodFragment();

  @ContributesAndroidInjector
  abstract MembershipFragment cMembershipFragment();

  @ContributesAndroidInjector
  abstract MultiSelectListDialog cMultiSelectListDialog();

  /**
   * Yields TargetClassesModule_CTrainingInfoFragment$TrainingInfoFragmentSubcomponent.
   */
  @ContributesAndroidInjector
  abstract TrainingInfoFragment cTrainingInfoFragment();

  @ContributesAndroidInjector
  abstract HealthMuscleDistrFragment cHealthMuscleDistrFragment();

  /**
   * Yields TargetClassesModule_CRuntasticSettingsFragment$RuntasticSettingsFragmentSubcomponent.
   */
  @ContributesAndroidInjector
  abstract RuntasticSettingsFragment cRuntasticSettingsFragment();

  @ContributesAndroidInjector
  abstract TrainingInfoNewItemFragment cTrainingInfoNewItemFragment();

  @ContributesAndroidInjector
  abstract TrainingInfoHistoricalDataFragment cTrainingInfoHistoricalDataFragment();

  @ContributesAndroidInjector
  abstract TrainingInfoBeforeAfterFragment cTrainingInfoBeforeAfterFragment();

  @ContributesAndroidInjector
  abstract PrivacySettingsFragment cPrivacySettingsFragment();

  /**
   * Generated as TargetClassesModule_CProInfoFragment with
   * AdvanceProfileSettingsFragmentSubcomponent inside; AdvanceProfileSettingsFragment is the key.
   */
  @ContributesAndroidInjector
  abstract AdvanceProfileSettingsFragment cProInfoFragment();

  /**
   * Yields TargetClassesModule_CAppSettingsFragment$AppSettingsFragmentSubcomponent.
   */
  @ContributesAndroidInjector
  abstract AppSettingsFragment cAppSettingsFragment();

  /**
   * RatingsAdapterLS and RatingsAdapter, further down, are different classes and so different
   * keys, each needing its own entry.
   */
  @ContributesAndroidInjector
  abstract RatingsAdapterLS cRatingsAdapterLS();

  @ContributesAndroidInjector
  abstract InfluencerEditEventActivity cInfluencerEditEventActivity();

  @ContributesAndroidInjector
  abstract InfluencerEventsFragment cInfluencerEventsFragment();

  @ContributesAndroidInjector
  abstract InfluencerAppearanceFragment cInfluencerAppearanceFragment();

  @ContributesAndroidInjector
  abstract InfluencerBookingFragment cInfluencerBookingFragment();

  /**
   * Yields TargetClassesModule_CCommunityFilterActivity$CommunityFilterActivitySubcomponent.
   */
  @ContributesAndroidInjector
  abstract CommunityFilterActivity cCommunityFilterActivity();

  @ContributesAndroidInjector
  abstract CommentsActivity cCommentsActivity();

  /**
   * Written fully qualified because the imported CommentsAdapter is
   * de.lorletec.ui.base.flavors.adapters.CommentsAdapter. The two classes are separate keys, and
   * this one generates TargetClassesModule_CUiCommentsAdapter with CommentsAdapterSubcomponent
   * inside.
   */
  @ContributesAndroidInjector
  abstract de.lorletec.ui.comments.CommentsAdapter cUiCommentsAdapter();

  @ContributesAndroidInjector
  abstract SearchAdapter cSearchAdapter();

  @ContributesAndroidInjector
  abstract VideosStreamFragment cVideosStreamFragment();

  /**
   * Generated as TargetClassesModule_CTrainigPartnerActivity holding
   * TrainTogetherActivitySubcomponent; the key is TrainTogetherActivity.
   */
  @ContributesAndroidInjector
  abstract TrainTogetherActivity cTrainigPartnerActivity();

  /**
   * Yields TargetClassesModule_CProfileActivity$ProfileActivitySubcomponent.
   */
  @ContributesAndroidInjector
  abstract ProfileActivity cProfileActivity();

  /**
   * Generated as TargetClassesModule_CRuntasticImportActivity holding ImportActivitySubcomponent,
   * keyed by ImportActivity.
   */
  @ContributesAndroidInjector
  abstract ImportActivity cRuntasticImportActivity();

  /**
   * Yields TargetClassesModule_CImportStartFragment$ImportStartFragmentSubcomponent.
   */
  @ContributesAndroidInjector
  abstract ImportStartFragment cImportStartFragment();

  @ContributesAndroidInjector
  abstract ImportSelectDataFragment cImportSelectDataFragment();

  /**
   * Yields TargetClassesModule_CImportDataWorker$ImportDataWorkerSubcomponent; the worker is
   * injected only when something calls inject on it.
   */
  @ContributesAndroidInjector
  abstract ImportDataWorker cImportDataWorker();

  @ContributesAndroidInjector
  abstract GfitSettingsFragment cGfitSettingsFragment();

  @ContributesAndroidInjector
  abstract ImportProcessFragment cImportProcessFragment();

  @ContributesAndroidInjector
  abstract ImportAuthFragment cImportAuthFragment();

  /**
   * Registers the base page class itself; each ProfilePagesFragment class below has its own method
   * because a subclass instance never matches its parent's key.
   */
  @ContributesAndroidInjector
  abstract ProfilePagesFragmentBase cProfilePagesFragmentBase();

  @ContributesAndroidInjector
  abstract ProfilePagesFragmentInfo cProfilePagesFragmentInfo();

  @ContributesAndroidInjector
  abstract ProfilePagesFragmentTrainingInfo cProfilePagesFragmentTrainingInfo();

  @ContributesAndroidInjector
  abstract ProfilePagesFragmentAppointments cProfilePagesFragmentAppointments();

  @ContributesAndroidInjector
  abstract ProfilePagesFragmentProNews cProfilePagesFragmentProNews();

  @ContributesAndroidInjector
  abstract ProfilePagesFragmentProCourses cProfilePagesFragmentProCourses();

  @ContributesAndroidInjector
  abstract ProfilePagesFragmentWorkouts cProfilePagesFragmentWorkouts();

  @ContributesAndroidInjector
  abstract ProfilePagesFragmentBodyScanIq cProfilePagesFragmentBodyScanIq();

  @ContributesAndroidInjector
  abstract ProfilePagesFragmentProServices cProfilePagesFragmentProServices();

  /**
   * Yields TargetClassesModule_CProfilePagesFragmentFeed$ProfilePagesFragmentFeedSubcomponent.
   */
  @ContributesAndroidInjector
  abstract ProfilePagesFragmentFeed cProfilePagesFragmentFeed();

  @ContributesAndroidInjector
  abstract ProfilePagesFragmentProRatings cProfilePagesFragmentProRatings();

  @ContributesAndroidInjector
  abstract SelectPoiActivity cSelectPoiActivity();

  /**
   * BasicEditProfileActivity is a key separate from EditProfileActivity below, even though the
   * names end the same way.
   */
  @ContributesAndroidInjector
  abstract BasicEditProfileActivity cBasicEditProfileActivity();

  @ContributesAndroidInjector
  abstract EditProfileActivity cEditProfileActivity();

  @ContributesAndroidInjector
  abstract EditProfileMainListAdapter cEditProfileMainListAdapter();

  @ContributesAndroidInjector
  abstract ChangePasswordFragment cChangePasswordFragment();

  /**
   * Like BasePhotomissionPageFragment, this entry serves only instances whose runtime class is
   * exactly BasePhotomissionFragment.
   */
  @ContributesAndroidInjector
  abstract BasePhotomissionFragment cBasePhotomissionFragment();

  /**
   * TimelinesFragment and TimelineActivity are distinct keys with distinct entries.
   */
  @ContributesAndroidInjector
  abstract TimelinesFragment cTimelinesFragment();

  @ContributesAndroidInjector
  abstract SearchFragment cSearchFragment();

  @ContributesAndroidInjector
  abstract CompanyFitnessFragment cCompanyFitnessFragment();

  @ContributesAndroidInjector
  abstract MagazineFragment cMagazineFragment();

  @ContributesAndroidInjector
  abstract MagazineListPageFragment cMagazineListPageFragment();

  @ContributesAndroidInjector
  abstract MagazineDetailsActivity cMagazineDetailsActivity();

  @ContributesAndroidInjector
  abstract MagazineListActivity cMagazineListActivity();

  /**
   * Yields TargetClassesModule_CGymDetailsActivity$GymDetailsActivitySubcomponent.
   */
  @ContributesAndroidInjector
  abstract GymDetailsActivity cGymDetailsActivity();

  @ContributesAndroidInjector
  abstract LivestreamsFragment cLivestreamsFragment();

  /**
   * Generated as TargetClassesModule_CMessagesFragment holding ConversationsFragmentSubcomponent,
   * keyed by ConversationsFragment.
   */
  @ContributesAndroidInjector
  abstract ConversationsFragment cMessagesFragment();

  /**
   * Generated as TargetClassesModule_CMessagesFragmentLS holding
   * ConversationsFragmentLSSubcomponent; ConversationsFragment and ConversationsFragmentLS are
   * separate keys.
   */
  @ContributesAndroidInjector
  abstract ConversationsFragmentLS cMessagesFragmentLS();

  /**
   * Yields TargetClassesModule_CVideoChat$VideoChatSubcomponent.
   */
  @ContributesAndroidInjector
  abstract VideoChat cVideoChat();

  /**
   * Yields TargetClassesModule_CChatActivity$ChatActivitySubcomponent.
   */
  @ContributesAndroidInjector
  abstract ChatActivity cChatActivity();

  @ContributesAndroidInjector
  abstract NotificationsActivity cNotificationsActivity();

  @ContributesAndroidInjector
  abstract TrainTogetherFilterDialog cTrainTogetherFilterDialog();

  @ContributesAndroidInjector
  abstract SearchFilterFragmentDialog cSearchFilterFragmentDialog();

  @ContributesAndroidInjector
  abstract ShareActivity cShareActivity();

  @ContributesAndroidInjector
  abstract LinkAccountsDialogFragment cLinkAccountsDialogFragment();

  @ContributesAndroidInjector
  abstract InformationDialogFragment cInformationDialogFragment();

  @ContributesAndroidInjector
  abstract PhotosActivity cPhotosActivity();

  @ContributesAndroidInjector
  abstract IntroActivity cIntroActivity();

  @ContributesAndroidInjector
  abstract WebViewFragment cWebViewFragment();

  @ContributesAndroidInjector
  abstract CommunityFragment cCommunityFragment();

  @ContributesAndroidInjector
  abstract MediasActivity cMediasActivity();

  /**
   * The list and map variants below are separate classes, so each has its own entry apart from
   * this one.
   */
  @ContributesAndroidInjector
  abstract LocationsFragment cLocationsFragment();

  @ContributesAndroidInjector
  abstract LocationsFragmentMap cLocationsFragmentMap();

  @ContributesAndroidInjector
  abstract LocationsFragmentList cLocationsFragmentList();

  @ContributesAndroidInjector
  abstract SearchFilterActivity cSearchFilterActivity();

  @ContributesAndroidInjector
  abstract SearchFilterTitleActivity cSearchFilterTitleActivity();

  @ContributesAndroidInjector
  abstract RateDetailActivity cRateDetailActivity();

  @ContributesAndroidInjector
  abstract MapActivity cMapActivity();

  @ContributesAndroidInjector
  abstract PhotosFragment cPhotosFragment();

  @ContributesAndroidInjector
  abstract EditVacationActivity cEditVacationActivity();

  /**
   * Yields TargetClassesModule_CHomeFragmentNew$HomeFragmentNewSubcomponent.
   */
  @ContributesAndroidInjector
  abstract HomeFragmentNew cHomeFragmentNew();

  @ContributesAndroidInjector
  abstract CustomTabMainActivity cCustomTabMainActivity();

  @ContributesAndroidInjector
  abstract GymWorkoutDetailsActivity cGymWorkoutDetailsActivity();

  @ContributesAndroidInjector
  abstract SimpleOptionWithLeftDrawableDialogFragment cSimpleOptionWithLeftDrawableDialogFragment();

  @ContributesAndroidInjector
  abstract DatePickerDialogFragment cDatePickerDialogFragment();

  /**
   * Yields TargetClassesModule_CWodsFragment$WodsFragmentSubcomponent.
   */
  @ContributesAndroidInjector
  abstract WodsFragment cWodsFragment();

  @ContributesAndroidInjector
  abstract NotificationsAdapter cNotificationsAdapter();

  @ContributesAndroidInjector
  abstract NotificationsFragment cNotificationsFragment();

  /**
   * Generated as TargetClassesModule_CMusicActivity2 holding MusicActivitySubcomponent; the
   * trailing digit belongs only to the method, and the key is MusicActivity.
   */
  @ContributesAndroidInjector
  abstract MusicActivity cMusicActivity2();

  @ContributesAndroidInjector
  abstract SimpleTextActivity cSimpleTextActivity();

  @ContributesAndroidInjector
  abstract CoursesScheduleActivity cCoursesScheduleActivity();

  @ContributesAndroidInjector
  abstract ScheduleActivity cScheduleActivity();

  @ContributesAndroidInjector
  abstract BookingsDialog cBookingsDialog();

  @ContributesAndroidInjector
  abstract TagsSearchNewActivity cTagsSearchNewActivity();

  @ContributesAndroidInjector
  abstract TimelineActivity cTimelineActivity();

  @ContributesAndroidInjector
  abstract CoursesFragment cCoursesFragment();

  @ContributesAndroidInjector
  abstract WodsDetailsActivity cWodsDetailsActivity();

  @ContributesAndroidInjector
  abstract PlaylistsDetailsActivity cPlaylistsDetailsActivity();

  @ContributesAndroidInjector
  abstract CourseDetailsActivity cCourseDetailsActivity();

  @ContributesAndroidInjector
  abstract LivestreamsFilterActivity cLivestreamsFilterActivity();

  @ContributesAndroidInjector
  abstract LivestreamsListActivity cLivestreamsListActivity();

  /**
   * Yields TargetClassesModule_CSingleFragmentActivityNew$SingleFragmentActivityNewSubcomponent.
   */
  @ContributesAndroidInjector
  abstract SingleFragmentActivityNew cSingleFragmentActivityNew();

  @ContributesAndroidInjector
  abstract WebUtils cWebUtils();

  /**
   * Yields TargetClassesModule_CShopActivity$ShopActivitySubcomponent.
   */
  @ContributesAndroidInjector
  abstract ShopActivity cShopActivity();

  @ContributesAndroidInjector
  abstract RoutinePostDetailActivity cRoutinePostDetailActivity();

  @ContributesAndroidInjector
  abstract RoutineCategoryDetailActivity cRoutineCategoryDetailActivity();

  /**
   * Yields TargetClassesModule_CSearchHrActivity$SearchHrActivitySubcomponent.
   */
  @ContributesAndroidInjector
  abstract SearchHrActivity cSearchHrActivity();

  /**
   * Generated as TargetClassesModule_CMatrixActivity holding CardioCoockpitActivitySubcomponent,
   * keyed by CardioCoockpitActivity from the de.cyvifen package.
   */
  @ContributesAndroidInjector
  abstract CardioCoockpitActivity cMatrixActivity();

  @ContributesAndroidInjector
  abstract LivestreamDetailActivity cLivestreamDetailActivity();

  @ContributesAndroidInjector
  abstract AskEmailDialogFragment cAskEmailDialogFragment();

  @ContributesAndroidInjector
  abstract YouTubeActivity cYouTubeActivity();

  @ContributesAndroidInjector
  abstract GalleryActivity cGalleryActivity();

  /**
   * Yields TargetClassesModule_CImageFragment$ImageFragmentSubcomponent.
   */
  @ContributesAndroidInjector
  abstract ImageFragment cImageFragment();

  @ContributesAndroidInjector
  abstract VideoActivity cVideoActivity();

  @ContributesAndroidInjector
  abstract VideoFragment cVideoFragment();

  @ContributesAndroidInjector
  abstract ImageUploadDialogFragment cImageUploadDialogFragment();

  @ContributesAndroidInjector
  abstract ChatChooserDialogFragment cChatChooserDialogFragment();

  @ContributesAndroidInjector
  abstract FullScreenPlayerActivity cFullScreenPlayerActivity();

  @ContributesAndroidInjector
  abstract EventListFragment cEventListFragment();

  @ContributesAndroidInjector
  abstract EventsFragment cEventsFragment();

  @ContributesAndroidInjector
  abstract EventDetailsActivity cEventDetailsActivity();

  @ContributesAndroidInjector
  abstract SelectCityDialog cSelectCityDialog();

  @ContributesAndroidInjector
  abstract WOActivity cWOActivity();

  @ContributesAndroidInjector
  abstract WebViewActivity cWebViewActivity();

  /**
   * Yields TargetClassesModule_CStreamsAdapterLS$StreamsAdapterLSSubcomponent.
   */
  @ContributesAndroidInjector
  abstract StreamsAdapterLS cStreamsAdapterLS();

  /**
   * CommentsList, CommentsListAdapter and the two CommentsAdapter classes each have their own key.
   */
  @ContributesAndroidInjector
  abstract CommentsList cCommentsList();

  @ContributesAndroidInjector
  abstract WOYMAdapter cWOYMAdapter();

  /**
   * LorleTecComponent itself injects BaseLorleTecApp; this separate entry, keyed by LorleTecApp,
   * serves inject calls made through the map for an instance of exactly that class.
   */
  @ContributesAndroidInjector
  abstract LorleTecApp cLorleTecApp();

  /**
   * Yields TargetClassesModule_CProfileHeader$ProfileHeaderSubcomponent.
   */
  @ContributesAndroidInjector
  abstract ProfileHeader cProfileHeader();

  /**
   * Yields TargetClassesModule_CListLoader$ListLoaderSubcomponent.
   */
  @ContributesAndroidInjector
  abstract ListLoader cListLoader();

  @ContributesAndroidInjector
  abstract TrainersAdapter cTrainersAdapter();

  @ContributesAndroidInjector
  abstract BlockedUsersAdapter cBlockedUsersAdapter();

  @ContributesAndroidInjector
  abstract PaymentMethodAdapter cPaymentMethodAdapter();

  @ContributesAndroidInjector
  abstract ServiceDetailsActivity cServiceDetailsActivity();

  @ContributesAndroidInjector
  abstract HomeProfilesPage cHomeProfilesPage();

  @ContributesAndroidInjector
  abstract MainProfileListAdapter cMainProfileListAdapter();

  @ContributesAndroidInjector
  abstract WodsListAdapter cWodsListAdapter();

  /**
   * Yields TargetClassesModule_CZFNMobile$ZFNMobileSubcomponent.
   */
  @ContributesAndroidInjector
  abstract ZFNMobile cZFNMobile();

  /**
   * This is the imported de.lorletec.ui.base.flavors.adapters.CommentsAdapter, distinct from the
   * fully qualified one above. It generates
   * TargetClassesModule_CCommentsAdapter$CommentsAdapterSubcomponent, so the two nested
   * subcomponents share a simple name but sit in different generated modules.
   */
  @ContributesAndroidInjector
  abstract CommentsAdapter cCommentsAdapter();

  @ContributesAndroidInjector
  abstract ProfilesActivity cProfilesActivity();

  /**
   * Yields TargetClassesModule_CProfileActivitiesAdapter$ProfileActivitiesAdapterSubcomponent.
   */
  @ContributesAndroidInjector
  abstract ProfileActivitiesAdapter cProfileActivitiesAdapter();

  @ContributesAndroidInjector
  abstract LivestreamsUsersAdapter cLivestreamsUsersAdapter();

  @ContributesAndroidInjector
  abstract ConversationAdapter cConversationAdapter();

  @ContributesAndroidInjector
  abstract ChatAdapter cChatAdapter();

  @ContributesAndroidInjector
  abstract ProfilesAdapter cProfilesAdapter();

  @ContributesAndroidInjector
  abstract GymsAutoCompleteAdapter cGymsAutoCompleteAdapter();

  /**
   * Yields
   * TargetClassesModule_CWhatsOnYourMindDetailFragment$WhatsOnYourMindDetailFragmentSubcomponent.
   */
  @ContributesAndroidInjector
  abstract WhatsOnYourMindDetailFragment cWhatsOnYourMindDetailFragment();

  @ContributesAndroidInjector
  abstract WOYMActivity cWOYMActivity();

  @ContributesAndroidInjector
  abstract WOYMDetailActivity cWOYMDetailActivity();

  @ContributesAndroidInjector
  abstract CommunityAdapter cCommunityAdapter();

  /**
   * A job placed among adapters; its position changes nothing, since the map is keyed by class
   * alone.
   */
  @ContributesAndroidInjector
  abstract UploadUserPhotoJob cUploadUserPhotoJob();

  @ContributesAndroidInjector
  abstract VacationProfilesListAdapter cVacationProfilesListAdapter();

  @ContributesAndroidInjector
  abstract AvatarsAdapter cAvatarsAdapter();

  /**
   * Matches only exact BasePhotomissionAvatarsAdapter instances, not subclasses.
   */
  @ContributesAndroidInjector
  abstract BasePhotomissionAvatarsAdapter cBasePhotomissionAvatarsAdapter();

  /**
   * Yields TargetClassesModule_CSearchLocationsJob$SearchLocationsJobSubcomponent.
   */
  @ContributesAndroidInjector
  abstract SearchLocationsJob cSearchLocationsJob();

  @ContributesAndroidInjector
  abstract ExportPersonalDataActivity cExportPersonalDataActivity();

  @ContributesAndroidInjector
  abstract CoursesAdapter cCoursesAdapter();

  @ContributesAndroidInjector
  abstract RatingsAdapter cRatingsAdapter();

  /**
   * Yields TargetClassesModule_CFCMService$FCMServiceSubcomponent; injection happens only if the
   * service calls inject on itself or is passed to a helper that does.
   */
  @ContributesAndroidInjector
  abstract FCMService cFCMService();

  /**
   * Yields
   * TargetClassesModule_CNotificationActionsBroadcast$NotificationActionsBroadcastSubcomponent.
   */
  @ContributesAndroidInjector
  abstract NotificationActionsBroadcast cNotificationActionsBroadcast();

  @ContributesAndroidInjector
  abstract MemberSelectionAdapter cMemberSelectionAdapter();

  @ContributesAndroidInjector
  abstract GroupCreateAdapter cGroupCreateAdapter();

  /**
   * Yields TargetClassesModule_CVideoUploadService$VideoUploadServiceSubcomponent;
   * ImageUploadService has its own entry.
   */
  @ContributesAndroidInjector
  abstract VideoUploadService cVideoUploadService();

  /**
   * Generated as TargetClassesModule_CVideoViewHolder holding VideoAdapterSubcomponent; the key is
   * VideoAdapter.
   */
  @ContributesAndroidInjector
  abstract VideoAdapter cVideoViewHolder();

  @ContributesAndroidInjector
  abstract ImageUploadService cImageUploadService();

  @ContributesAndroidInjector
  abstract EventsListAdapter cEventsListAdapter();

  /**
   * Yields TargetClassesModule_CHomeScreenCache$HomeScreenCacheSubcomponent; only explicit inject
   * calls on a HomeScreenCache reach it.
   */
  @ContributesAndroidInjector
  abstract HomeScreenCache cHomeScreenCache();

  /**
   * From here the list holds mostly jobs. A job that the JobManager hands to JobsInjector.inject
   * goes to the injector of the Context passed to LorleTecModule, and that injector finds this
   * entry by the job's exact class.
   */
  @ContributesAndroidInjector
  abstract RegisterJob cRegisterJob();

  /**
   * Yields TargetClassesModule_CLoginJob$LoginJobSubcomponent.
   */
  @ContributesAndroidInjector
  abstract LoginJob cLoginJob();

  @ContributesAndroidInjector
  abstract RecoveryJob cRecoveryJob();

  /**
   * Yields TargetClassesModule_CUpdateUserJob$UpdateUserJobSubcomponent.
   */
  @ContributesAndroidInjector
  abstract UpdateUserJob cUpdateUserJob();

  @ContributesAndroidInjector
  abstract DeleteUserJob cDeleteUserJob();

  @ContributesAndroidInjector
  abstract RequestExportUserDataJob cRequestExportUserDataJob();

  @ContributesAndroidInjector
  abstract ListExportUserDataJob cListExportUserDataJob();

  @ContributesAndroidInjector
  abstract DownloadExportUserDataJob cDownloadExportUserDataJob();

  @ContributesAndroidInjector
  abstract SetAppBadgeJob cSetAppBadgeJob();

  @ContributesAndroidInjector
  abstract UpdatePasswordJob cUpdatePasswordJob();

  /**
   * Yields TargetClassesModule_CRegisterDeviceForPNsJob$RegisterDeviceForPNsJobSubcomponent.
   */
  @ContributesAndroidInjector
  abstract RegisterDeviceForPNsJob cRegisterDeviceForPNsJob();

  @ContributesAndroidInjector
  abstract LoginWithFacebookJob cLoginWithFacebookJob();

  @ContributesAndroidInjector
  abstract RegisterWithFacebookJob cRegisterWithFacebookJob();

  @ContributesAndroidInjector
  abstract LinkAccountsJob cLinkAccountsJob();

  /**
   * GetActivityJob and GetActivityByIdJob below are distinct keys.
   */
  @ContributesAndroidInjector
  abstract GetActivityJob cGetActivityJob();

  @ContributesAndroidInjector
  abstract CreateActivityJob cCreateActivityJob();

  @ContributesAndroidInjector
  abstract DeleteActivityJob cDeleteActivityJob();

  @ContributesAndroidInjector
  abstract GetActivitiesJob cGetActivitiesJob();

  @ContributesAndroidInjector
  abstract GetProfileActivitiesJob cGetProfileActivitiesJob();

  @ContributesAndroidInjector
  abstract GetProfileStreamJob cGetProfileStreamJob();

  @ContributesAndroidInjector
  abstract GetCountJob cGetCountJob();

  @ContributesAndroidInjector
  abstract UpdateCommentJob cUpdateCommentJob();

  @ContributesAndroidInjector
  abstract RateActivityJob cRateActivityJob();

  @ContributesAndroidInjector
  abstract HidePostJob cHidePostJob();

  /**
   * Generated as TargetClassesModule_CReportPostJob holding ReportJobSubcomponent, keyed by
   * ReportJob.
   */
  @ContributesAndroidInjector
  abstract ReportJob cReportPostJob();

  /**
   * Backs TargetClassesModule_CAddShoutOutsPhotoJob$AddShoutOutsPhotoJobSubcomponent, declared in
   * this package.
   */
  @ContributesAndroidInjector
  abstract AddShoutOutsPhotoJob cAddShoutOutsPhotoJob();

  @ContributesAndroidInjector
  abstract GetActivityByIdJob cGetActivityByIdJob();

  @ContributesAndroidInjector
  abstract AddShoutOutsVideoJob cAddShoutOutsVideoJob();

  @ContributesAndroidInjector
  abstract GetNewsCitiesJob cGetNewsCitiesJob();

  /**
   * Yields TargetClassesModule_CGetNewsListJob$GetNewsListJobSubcomponent.
   */
  @ContributesAndroidInjector
  abstract GetNewsListJob cGetNewsListJob();

  @ContributesAndroidInjector
  abstract GetNewsByIdJob cGetNewsByIdJob();

  @ContributesAndroidInjector
  abstract HomeLoginQrJob cHomeLoginQrJob();

  @ContributesAndroidInjector
  abstract LoadMapThumbsJob cLoadMapThumbsJob();

  /**
   * Generated as TargetClassesModule_CGetExerciseDataJob holding GetExerciseJobSubcomponent, keyed
   * by GetExerciseJob.
   */
  @ContributesAndroidInjector
  abstract GetExerciseJob cGetExerciseDataJob();

  @ContributesAndroidInjector
  abstract GetExercisesListDataJob cGetExercisesListDataJob();

  @ContributesAndroidInjector
  abstract GetOffersJob cGetOffersJob();

  @ContributesAndroidInjector
  abstract GetPhotosStreamJob cGetPhotosStreamJob();

  @ContributesAndroidInjector
  abstract GetPhotomissionCountJob cGetPhotomissionCountJob();

  @ContributesAndroidInjector
  abstract GetPhotomissionEventListJob cGetPhotomissionEventListJob();

  /**
   * Yields TargetClassesModule_CGetEventsJob$GetEventsJobSubcomponent.
   */
  @ContributesAndroidInjector
  abstract GetEventsJob cGetEventsJob();

  @ContributesAndroidInjector
  abstract GetEventByIdJob cGetEventByIdJob();

  /**
   * Backs TargetClassesModule_CAddNewsPhotoJob$AddNewsPhotoJobSubcomponent, declared in this
   * package.
   */
  @ContributesAndroidInjector
  abstract AddNewsPhotoJob cAddNewsPhotoJob();

  @ContributesAndroidInjector
  abstract AddWodPhotoJob cAddWodPhotoJob();

  @ContributesAndroidInjector
  abstract GetPoiListGeneralJob cGetPoiListGeneralJob();

  @ContributesAndroidInjector
  abstract LucyJob cLucyJob();

  @ContributesAndroidInjector
  abstract SearchPoiTitlesListJob cSearchPoiTitlesListJob();

  @ContributesAndroidInjector
  abstract QueryPoiJob cQueryPoiJob();

  /**
   * Yields TargetClassesModule_CGetPoiByIdJob$GetPoiByIdJobSubcomponent.
   */
  @ContributesAndroidInjector
  abstract GetPoiByIdJob cGetPoiByIdJob();

  /**
   * Yields TargetClassesModule_CRuntasticJob$RuntasticJobSubcomponent.
   */
  @ContributesAndroidInjector
  abstract RuntasticJob cRuntasticJob();

  @ContributesAndroidInjector
  abstract GetImportedActivityJob cGetImportedActivityJob();

  @ContributesAndroidInjector
  abstract GetFutureVacationsByProfileJob cGetFutureVacationsByProfileJob();

  @ContributesAndroidInjector
  abstract GetVacationByIdJob cGetVacationByIdJob();

  @ContributesAndroidInjector
  abstract VacationInviteJob cVacationInviteJob();

  /**
   * Yields TargetClassesModule_CAppointmentsJob$AppointmentsJobSubcomponent.
   */
  @ContributesAndroidInjector
  abstract AppointmentsJob cAppointmentsJob();

  @ContributesAndroidInjector
  abstract CreateVacationJob cCreateVacationJob();

  @ContributesAndroidInjector
  abstract VacationActionJob cVacationActionJob();

  @ContributesAndroidInjector
  abstract DeleteVacationJob cDeleteVacationJob();

  @ContributesAndroidInjector
  abstract UpdateVacationJob cUpdateVacationJob();

  @ContributesAndroidInjector
  abstract GetCountriesAndLanguagesJob cGetCountriesAndLanguagesJob();

  @ContributesAndroidInjector
  abstract GetPoiPhotosJob cGetPoiPhotosJob();

  @ContributesAndroidInjector
  abstract GetPoiPhotosAndTagsJob cGetPoiPhotosAndTagsJob();

  @ContributesAndroidInjector
  abstract GetPlaylistsListJob cGetPlaylistsListJob();

  /**
   * Backs TargetClassesModule_CAddPoiPhotoJob$AddPoiPhotoJobSubcomponent, declared in this
   * package.
   */
  @ContributesAndroidInjector
  abstract AddPoiPhotoJob cAddPoiPhotoJob();

  @ContributesAndroidInjector
  abstract GetPoiMembersJob cGetPoiMembersJob();

  @ContributesAndroidInjector
  abstract GetProjectAdditionalDataJob cGetProjectAdditionalDataJob();

  @ContributesAndroidInjector
  abstract GetPoiCategoryListJob cGetPoiCategoryListJob();

  @ContributesAndroidInjector
  abstract GetMenusForPoiJob cGetMenusForPoiJob();

  @ContributesAndroidInjector
  abstract GetPlaylistsJob cGetPlaylistsJob();

  @ContributesAndroidInjector
  abstract GetSongsListJob cGetSongsListJob();

  @ContributesAndroidInjector
  abstract CreateProfileActivityJob cCreateProfileActivityJob();

  @ContributesAndroidInjector
  abstract QueryProfileActivityJob cQueryProfileActivityJob();

  @ContributesAndroidInjector
  abstract SportrickJob cSportrickJob();

  @ContributesAndroidInjector
  abstract DeleteProfileAvatarJob cDeleteProfileAvatarJob();

  @ContributesAndroidInjector
  abstract DeleteProfileActivityJob cDeleteProfileActivityJob();

  /**
   * UpdateProfileJob and UpdateProfileSettingsJob below are separate keys.
   */
  @ContributesAndroidInjector
  abstract UpdateProfileJob cUpdateProfileJob();

  @ContributesAndroidInjector
  abstract AccessIdJob cAccessIdJob();

  @ContributesAndroidInjector
  abstract GetMembershipJob cGetMembershipJob();

  @ContributesAndroidInjector
  abstract ProfileEventsJob cProfileEventsJob();

  @ContributesAndroidInjector
  abstract BodyMeasurementsJob cBodyMeasurementsJob();

  @ContributesAndroidInjector
  abstract ArtistSongsJob cArtistSongsJob();

  @ContributesAndroidInjector
  abstract UpdateProfileSettingsJob cUpdateProfileSettingsJob();

  @ContributesAndroidInjector
  abstract GetFollowingProfilesJob cGetFollowingProfilesJob();

  @ContributesAndroidInjector
  abstract GetFollowersProfilesJob cGetFollowersProfilesJob();

  /**
   * Yields TargetClassesModule_CGetProfileJob$GetProfileJobSubcomponent.
   */
  @ContributesAndroidInjector
  abstract GetProfileJob cGetProfileJob();

  /**
   * Generated as TargetClassesModule_CGetCustomTags holding GetCustomTagsJobSubcomponent; the key
   * is GetCustomTagsJob.
   */
  @ContributesAndroidInjector
  abstract GetCustomTagsJob cGetCustomTags();

  @ContributesAndroidInjector
  abstract RemindersJob cRemindersJob();

  @ContributesAndroidInjector
  abstract GetCarouselJob cGetCarouselJob();

  @ContributesAndroidInjector
  abstract GetRoutineCatDetailJob cGetRoutineCatDetailJob();

  @ContributesAndroidInjector
  abstract GetRoutinesJob cGetRoutinesJob();

  @ContributesAndroidInjector
  abstract GetRoutineProfilesJob cGetRoutineProfilesJob();

  /**
   * Generated as TargetClassesModule_CEditRoutinesJob holding EditRoutineJobSubcomponent, keyed by
   * EditRoutineJob.
   */
  @ContributesAndroidInjector
  abstract EditRoutineJob cEditRoutinesJob();

  @ContributesAndroidInjector
  abstract GetProfileWorkoutJob cGetProfileWorkoutJob();

  @ContributesAndroidInjector
  abstract GetPhotoChallengeAndWodJob cGetPhotoChallengeAndWodJob();

  @ContributesAndroidInjector
  abstract GetProfilesFromActivitiesJob cGetProfilesFromActivitiesJob();

  @ContributesAndroidInjector
  abstract GetProfilesListJob cGetProfilesListJob();

  @ContributesAndroidInjector
  abstract UpdateProfileAvatarJob cUpdateProfileAvatarJob();

  /**
   * UnblockUserJob has its own entry further down; this one matches only BlockUserJob.
   */
  @ContributesAndroidInjector
  abstract BlockUserJob cBlockUserJob();

  /**
   * Generated as TargetClassesModule_CSavePostJob holding SavedPostJobSubcomponent, keyed by
   * SavedPostJob.
   */
  @ContributesAndroidInjector
  abstract SavedPostJob cSavePostJob();

  /**
   * GetUserPhotos and GetUserMedias have no Job suffix, and the generated names copy them:
   * TargetClassesModule_CGetUserPhotos$GetUserPhotosSubcomponent.
   */
  @ContributesAndroidInjector
  abstract GetUserPhotos cGetUserPhotos();

  @ContributesAndroidInjector
  abstract GetUserMedias cGetUserMedias();

  @ContributesAndroidInjector
  abstract GetUserVideosJob cGetUserVideosJob();

  @ContributesAndroidInjector
  abstract InviteUserJob cInviteUserJob();

  @ContributesAndroidInjector
  abstract GetHomePoisJob cGetHomePoisJob();

  @ContributesAndroidInjector
  abstract GetFavoritedPoisJob cGetFavoritedPoisJob();

  @ContributesAndroidInjector
  abstract SearchTagsJob cSearchTagsJob();

  @ContributesAndroidInjector
  abstract DeletePoiFromFavoritedJob cDeletePoiFromFavoritedJob();

  @ContributesAndroidInjector
  abstract GetCountryBoundsJob cGetCountryBoundsJob();

  @ContributesAndroidInjector
  abstract PostPoiToFavoritesJob cPostPoiToFavoritesJob();

  /**
   * Generated as TargetClassesModule_CQueryFollowersJob holding
   * QueryFollowersAndFollowingJobSubcomponent, keyed by QueryFollowersAndFollowingJob.
   */
  @ContributesAndroidInjector
  abstract QueryFollowersAndFollowingJob cQueryFollowersJob();

  @ContributesAndroidInjector
  abstract QueryAutosuggestJob cQueryAutosuggestJob();

  /**
   * Yields TargetClassesModule_CDsGetPlaylistJob$DsGetPlaylistJobSubcomponent.
   */
  @ContributesAndroidInjector
  abstract DsGetPlaylistJob cDsGetPlaylistJob();

  @ContributesAndroidInjector
  abstract DsJoinPlaylistJob cDsJoinPlaylistJob();

  /**
   * Yields TargetClassesModule_CDeviceLogoutJob$DeviceLogoutJobSubcomponent.
   */
  @ContributesAndroidInjector
  abstract DeviceLogoutJob cDeviceLogoutJob();

  @ContributesAndroidInjector
  abstract PostMediaMessageJob cPostMediaMessageJob();

  @ContributesAndroidInjector
  abstract GetLatestMessageForEachConversationJob cGetLatestMessageForEachConversationJob();

  /**
   * Not the same key as GetConversationJob, which is registered a few lines below.
   */
  @ContributesAndroidInjector
  abstract GetConversationsJob cGetConversationsJob();

  /**
   * Generated as TargetClassesModule_CGetWebRtcCreds holding GetWebRtcCredsJobSubcomponent.
   */
  @ContributesAndroidInjector
  abstract GetWebRtcCredsJob cGetWebRtcCreds();

  @ContributesAndroidInjector
  abstract GetConversationJob cGetConversationJob();

  @ContributesAndroidInjector
  abstract ChangeUserStatusJob cChangeUserStatusJob();

  /**
   * Generated as TargetClassesModule_CGetCategoryListRawJob holding
   * GetCompanyFitnessCategoriesJobSubcomponent; GetCategoryListJob, a few lines down, is a
   * separate key.
   */
  @ContributesAndroidInjector
  abstract GetCompanyFitnessCategoriesJob cGetCategoryListRawJob();

  @ContributesAndroidInjector
  abstract LivestreamWatchedJob cLivestreamWatchedJob();

  @ContributesAndroidInjector
  abstract FavoriteCategoryJob cFavoriteCategoryJob();

  /**
   * Keyed by GetCategoryListJob itself, with no link to the cGetCategoryListRawJob entry despite
   * the similar method name.
   */
  @ContributesAndroidInjector
  abstract GetCategoryListJob cGetCategoryListJob();

  @ContributesAndroidInjector
  abstract GetCategoryByIdJob cGetCategoryByIdJob();

  @ContributesAndroidInjector
  abstract GetAttendedMediaJob cGetAttendedMediaJob();

  @ContributesAndroidInjector
  abstract GetGoogleFitImportedActivitiesJob cGetGoogleFitImportedActivitiesJob();

  /**
   * Yields TargetClassesModule_CGetStreamJob$GetStreamJobSubcomponent.
   */
  @ContributesAndroidInjector
  abstract GetStreamJob cGetStreamJob();

  @ContributesAndroidInjector
  abstract CreateStatusJob cCreateStatusJob();

  @ContributesAndroidInjector
  abstract GetStreamCommentsJob cGetStreamCommentsJob();

  @ContributesAndroidInjector
  abstract GetPoiProfilesJob cGetPoiProfilesJob();

  @ContributesAndroidInjector
  abstract GetBlockedUsersJob cGetBlockedUsersJob();

  @ContributesAndroidInjector
  abstract UnblockUserJob cUnblockUserJob();

  @ContributesAndroidInjector
  abstract GetUserPhotoCountJob cGetUserPhotoCountJob();

  @ContributesAndroidInjector
  abstract GetBodyscanIqJob cGetBodyscanIqJob();

  /**
   * Generated as TargetClassesModule_CCompmleteProfileJob holding CompleteProfileJobSubcomponent;
   * the key is CompleteProfileJob.
   */
  @ContributesAndroidInjector
  abstract CompleteProfileJob cCompmleteProfileJob();

  @ContributesAndroidInjector
  abstract BodycheckJob cBodycheckJob();

  @ContributesAndroidInjector
  abstract GetProfileAdvancedInfoJob cGetProfileAdvancedInfoJob();

  @ContributesAndroidInjector
  abstract GetUserVideoCountJob cGetUserVideoCountJob();

  /**
   * Yields TargetClassesModule_CMigrationsJob$MigrationsJobSubcomponent.
   */
  @ContributesAndroidInjector
  abstract MigrationsJob cMigrationsJob();

  @ContributesAndroidInjector
  abstract GetProjectDataJob cGetProjectDataJob();

  @ContributesAndroidInjector
  abstract GetProjectWatermarkJob cGetProjectWatermarkJob();

  @ContributesAndroidInjector
  abstract GetPsTechQrIdJob cGetPsTechQrIdJob();

  @ContributesAndroidInjector
  abstract GetProjectDefaultServicesJob cGetProjectDefaultServicesJob();

  @ContributesAndroidInjector
  abstract InviteToConversationJob cInviteToConversationJob();

  /**
   * Generated as TargetClassesModule_CKickFromConversationJob holding
   * ChangeParticipantsConversationJobSubcomponent, keyed by ChangeParticipantsConversationJob.
   */
  @ContributesAndroidInjector
  abstract ChangeParticipantsConversationJob cKickFromConversationJob();

  @ContributesAndroidInjector
  abstract PingedConversationJob cPingedConversationJob();

  @ContributesAndroidInjector
  abstract MuteConversationJob cMuteConversationJob();

  @ContributesAndroidInjector
  abstract LeaveConversationJob cLeaveConversationJob();

  @ContributesAndroidInjector
  abstract MarkMessageAsReadJob cMarkMessageAsReadJob();

  @ContributesAndroidInjector
  abstract AdvancedSearchLocationsJob cAdvancedSearchLocationsJob();

  @ContributesAndroidInjector
  abstract TrainTogetherJob cTrainTogetherJob();

  @ContributesAndroidInjector
  abstract GetProfilesFilteredJob cGetProfilesFilteredJob();

  /**
   * Yields TargetClassesModule_CGetNotificationsJob$GetNotificationsJobSubcomponent.
   */
  @ContributesAndroidInjector
  abstract GetNotificationsJob cGetNotificationsJob();

  @ContributesAndroidInjector
  abstract GetNotificationCountJob cGetNotificationCountJob();

  /**
   * Yields TargetClassesModule_CJoinLivestreamJob$JoinLivestreamJobSubcomponent.
   */
  @ContributesAndroidInjector
  abstract JoinLivestreamJob cJoinLivestreamJob();

  @ContributesAndroidInjector
  abstract LivestreamSendHrJob cLivestreamSendHrJob();

  @ContributesAndroidInjector
  abstract GetLivestreamsJob cGetLivestreamsJob();

  /**
   * Yields TargetClassesModule_CGetShopProductsJob$GetShopProductsJobSubcomponent.
   */
  @ContributesAndroidInjector
  abstract GetShopProductsJob cGetShopProductsJob();

  @ContributesAndroidInjector
  abstract GetBookingsJob cGetBookingsJob();

  /**
   * Yields TargetClassesModule_CGeTicketsCountJob$GeTicketsCountJobSubcomponent, copying the type
   * name as it stands.
   */
  @ContributesAndroidInjector
  abstract GeTicketsCountJob cGeTicketsCountJob();

  @ContributesAndroidInjector
  abstract GetCoursesListJob cGetCoursesListJob();

  /**
   * UpdateActivityJob comes from the news package, not the activity package; the key is that
   * class, so only it matches.
   */
  @ContributesAndroidInjector
  abstract UpdateActivityJob cUpdateActivityJob();

  @ContributesAndroidInjector
  abstract CreateConversationJob cCreateConversationJob();

  @ContributesAndroidInjector
  abstract GetMessagesJob cGetMessagesJob();

  /**
   * Generated as TargetClassesModule_CPostTextMessageJob holding CreateTextMessageJobSubcomponent,
   * keyed by CreateTextMessageJob.
   */
  @ContributesAndroidInjector
  abstract CreateTextMessageJob cPostTextMessageJob();

  @ContributesAndroidInjector
  abstract GetMediaObjectJob cGetMediaObjectJob();

  @ContributesAndroidInjector
  abstract GetGalleriesHomePageJob cGetGalleriesHomePageJob();

  @ContributesAndroidInjector
  abstract GetLastPicturesHomeScreenJob cGetLastPicturesHomeScreenJob();

  @ContributesAndroidInjector
  abstract UploadUserVideoJob cUploadUserVideoJob();

  /**
   * Yields TargetClassesModule_CGetAlbumsListJob$GetAlbumsListJobSubcomponent.
   */
  @ContributesAndroidInjector
  abstract GetAlbumsListJob cGetAlbumsListJob();

  @ContributesAndroidInjector
  abstract GetAlbumJob cGetAlbumJob();

  @ContributesAndroidInjector
  abstract CreateAlbumJob cCreateAlbumJob();

  /**
   * Yields TargetClassesModule_CGetAlbumPhotosJob$GetAlbumPhotosJobSubcomponent.
   */
  @ContributesAndroidInjector
  abstract GetAlbumPhotosJob cGetAlbumPhotosJob();

  /**
   * Yields TargetClassesModule_CGetAdDataJob$GetAdDataJobSubcomponent.
   */
  @ContributesAndroidInjector
  abstract GetAdDataJob cGetAdDataJob();

  /**
   * Generated as TargetClassesModule_CGetPhotosListJo holding GetPhotosListJobSubcomponent; the
   * key is GetPhotosListJob, so the short method name affects only the generated module's name.
   */
  @ContributesAndroidInjector
  abstract GetPhotosListJob cGetPhotosListJo();
}
