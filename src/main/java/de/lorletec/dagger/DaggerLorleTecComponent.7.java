package de.lorletec.dagger;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;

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

import java.util.Map;

import javax.inject.Provider;

/**
 * Outer holder for the component implementation. It is final, and all of its state lives in the
 * nested LorleTecComponentImpl.
 */
public final class DaggerLorleTecComponent {
	
	/**
	 * Implementation of LorleTecComponent. It keeps one factory provider per injectable class
	 * and exposes them through injectorFactories(). Every provider field used there must be
	 * assigned before that method runs. ImmutableMap.Builder.put rejects a null value with a
	 * NullPointerException, so a single unassigned field makes the whole map fail to build, not
	 * just that one entry.
	 */
	private static final class LorleTecComponentImpl implements LorleTecComponent {
		/**
		 * Value for the RegisterActivity.class key. Putting the provider into the map does not
		 * call get(), so no factory is created while the map is built. A factory is obtained only
		 * when a caller asks this provider for one.
		 */
		private Provider<TargetClassesModule_CRegisterActivity.RegisterActivitySubcomponent.Factory> registerActivitySubcomponentFactoryProvider;
		/**
		 * Value for the ProfilePagesFragmentFeed.class key. Map lookup by Class uses class
		 * identity, so this entry serves only that exact class. ProfilePagesFragmentBase and each
		 * other ProfilePagesFragment* class need, and have, their own keys.
		 */
		private Provider<TargetClassesModule_CProfilePagesFragmentFeed.ProfilePagesFragmentFeedSubcomponent.Factory> profilePagesFragmentFeedSubcomponentFactoryProvider;
		/**
		 * Value for the BookingsDialog.class key. The field name does not tie it to that key; only
		 * the put call in injectorFactories() does. Renaming or replacing the field therefore
		 * needs that call changed too, or the key ends up paired with another provider.
		 */
		private Provider<TargetClassesModule_CBookingsDialog.BookingsDialogSubcomponent.Factory> bookingsDialogSubcomponentFactoryProvider;
		/**
		 * Value for the ProfilesAdapter.class key from ui.home.adapters. MainProfileListAdapter,
		 * VacationProfilesListAdapter and CommunityAdapter are separate keys with separate
		 * providers. Covering one adapter does not cover the others.
		 */
		private Provider<TargetClassesModule_CProfilesAdapter.ProfilesAdapterSubcomponent.Factory> profilesAdapterSubcomponentFactoryProvider;
		/**
		 * Value for the GetNewsListJob.class key. Jobs are looked up in the same map as
		 * activities, fragments and adapters. A job class with no entry here has no factory to
		 * find.
		 */
		private Provider<TargetClassesModule_CGetNewsListJob.GetNewsListJobSubcomponent.Factory> getNewsListJobSubcomponentFactoryProvider;
		/**
		 * Value for the GetFollowingProfilesJob.class key. The followers list has its own key and
		 * field, and so does QueryFollowersAndFollowingJob. The three are never served by one
		 * entry.
		 */
		private Provider<TargetClassesModule_CGetFollowingProfilesJob.GetFollowingProfilesJobSubcomponent.Factory> getFollowingProfilesJobSubcomponentFactoryProvider;
		/**
		 * Value for the GetBodyscanIqJob.class key. This is a different key from
		 * ProfilePagesFragmentBodyScanIq.class, which has its own provider.
		 */
		private Provider<TargetClassesModule_CGetBodyscanIqJob.GetBodyscanIqJobSubcomponent.Factory> getBodyscanIqJobSubcomponentFactoryProvider;
		/**
		 * Value for the SelectFragment.class key from ui.auth.fragment.
		 */
		private Provider<TargetClassesModule_CSelectFragment.SelectFragmentSubcomponent.Factory> selectFragmentSubcomponentFactoryProvider;
		/**
		 * Value for the ProfilePagesFragmentProRatings.class key. RatingsAdapter and
		 * RatingsAdapterLS are separate keys and are not reached through this fragment's entry.
		 */
		private Provider<TargetClassesModule_CProfilePagesFragmentProRatings.ProfilePagesFragmentProRatingsSubcomponent.Factory> profilePagesFragmentProRatingsSubcomponentFactoryProvider;
		/**
		 * Value for the TagsSearchNewActivity.class key. SearchTagsJob is bound separately.
		 */
		private Provider<TargetClassesModule_CTagsSearchNewActivity.TagsSearchNewActivitySubcomponent.Factory> tagsSearchNewActivitySubcomponentFactoryProvider;
		/**
		 * Value for the GymsAutoCompleteAdapter.class key.
		 */
		private Provider<TargetClassesModule_CGymsAutoCompleteAdapter.GymsAutoCompleteAdapterSubcomponent.Factory> gymsAutoCompleteAdapterSubcomponentFactoryProvider;
		/**
		 * Value for the GetNewsByIdJob.class key. It is separate from GetNewsListJob and
		 * GetNewsCitiesJob.
		 */
		private Provider<TargetClassesModule_CGetNewsByIdJob.GetNewsByIdJobSubcomponent.Factory> getNewsByIdJobSubcomponentFactoryProvider;
		/**
		 * Value for the GetFollowersProfilesJob.class key.
		 */
		private Provider<TargetClassesModule_CGetFollowersProfilesJob.GetFollowersProfilesJobSubcomponent.Factory> getFollowersProfilesJobSubcomponentFactoryProvider;
		/**
		 * The module type here is TargetClassesModule_CCompmleteProfileJob, while the subcomponent
		 * and the map key are named CompleteProfileJob. A search by job name alone will not find
		 * this module. The provider is the value for CompleteProfileJob.class, and
		 * CompleteProfileActivity has its own separate entry.
		 */
		private Provider<TargetClassesModule_CCompmleteProfileJob.CompleteProfileJobSubcomponent.Factory> completeProfileJobSubcomponentFactoryProvider;
		/**
		 * Value for the RegisterFragment.class key. RegisterJob and RegisterWithFacebookJob are
		 * bound separately.
		 */
		private Provider<TargetClassesModule_CRegisterFragment.RegisterFragmentSubcomponent.Factory> registerFragmentSubcomponentFactoryProvider;
		/**
		 * Value for the SelectPoiActivity.class key.
		 */
		private Provider<TargetClassesModule_CSelectPoiActivity.SelectPoiActivitySubcomponent.Factory> selectPoiActivitySubcomponentFactoryProvider;
		/**
		 * Value for the TimelineActivity.class key. This is a different class and key from
		 * TimelinesFragment.class.
		 */
		private Provider<TargetClassesModule_CTimelineActivity.TimelineActivitySubcomponent.Factory> timelineActivitySubcomponentFactoryProvider;
		/**
		 * Value for the WhatsOnYourMindDetailFragment.class key. The related activities and
		 * adapter are keyed as WOYMActivity, WOYMDetailActivity and WOYMAdapter.
		 */
		private Provider<TargetClassesModule_CWhatsOnYourMindDetailFragment.WhatsOnYourMindDetailFragmentSubcomponent.Factory> whatsOnYourMindDetailFragmentSubcomponentFactoryProvider;
		/**
		 * Value for the HomeLoginQrJob.class key.
		 */
		private Provider<TargetClassesModule_CHomeLoginQrJob.HomeLoginQrJobSubcomponent.Factory> homeLoginQrJobSubcomponentFactoryProvider;
		/**
		 * Value for the GetProfileJob.class key. GetProfilesListJob, GetProfilesFilteredJob and
		 * GetProfileAdvancedInfoJob each have their own entries.
		 */
		private Provider<TargetClassesModule_CGetProfileJob.GetProfileJobSubcomponent.Factory> getProfileJobSubcomponentFactoryProvider;
		/**
		 * Value for the BodycheckJob.class key. This is separate from BodyMeasurementsJob.class.
		 */
		private Provider<TargetClassesModule_CBodycheckJob.BodycheckJobSubcomponent.Factory> bodycheckJobSubcomponentFactoryProvider;
		/**
		 * Value for the LoginFragment.class key. This is a different key from LoginJob.class and
		 * LoginWithFacebookJob.class.
		 */
		private Provider<TargetClassesModule_CLoginFragment.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;
		/**
		 * Value for the BasicEditProfileActivity.class key. EditProfileActivity is bound on its
		 * own. Because lookup is by exact class, one never stands in for the other, even if one
		 * extends the other.
		 */
		private Provider<TargetClassesModule_CBasicEditProfileActivity.BasicEditProfileActivitySubcomponent.Factory> basicEditProfileActivitySubcomponentFactoryProvider;
		/**
		 * Value for the CoursesFragment.class key. GymCoursesTabFragment and
		 * ProfilePagesFragmentProCourses are separate keys.
		 */
		private Provider<TargetClassesModule_CCoursesFragment.CoursesFragmentSubcomponent.Factory> coursesFragmentSubcomponentFactoryProvider;
		/**
		 * Value for the WOYMActivity.class key.
		 */
		private Provider<TargetClassesModule_CWOYMActivity.WOYMActivitySubcomponent.Factory> woymActivitySubcomponentFactoryProvider;
		/**
		 * Value for the LoadMapThumbsJob.class key.
		 */
		private Provider<TargetClassesModule_CLoadMapThumbsJob.LoadMapThumbsJobSubcomponent.Factory> loadMapThumbsJobSubcomponentFactoryProvider;
		/**
		 * The module type is TargetClassesModule_CGetCustomTags, while the subcomponent is
		 * GetCustomTagsJobSubcomponent. The provider is the value for the GetCustomTagsJob.class
		 * key.
		 */
		private Provider<TargetClassesModule_CGetCustomTags.GetCustomTagsJobSubcomponent.Factory> getCustomTagsJobSubcomponentFactoryProvider;
		/**
		 * Value for the GetProfileAdvancedInfoJob.class key.
		 */
		private Provider<TargetClassesModule_CGetProfileAdvancedInfoJob.GetProfileAdvancedInfoJobSubcomponent.Factory> getProfileAdvancedInfoJobSubcomponentFactoryProvider;
		/**
		 * Value for the RecoveryDialogFragment.class key. RecoveryJob is a different key with its
		 * own provider.
		 */
		private Provider<TargetClassesModule_CRecoveryDialogFragment.RecoveryDialogFragmentSubcomponent.Factory> recoveryDialogFragmentSubcomponentFactoryProvider;
		/**
		 * Value for the EditProfileActivity.class key.
		 */
		private Provider<TargetClassesModule_CEditProfileActivity.EditProfileActivitySubcomponent.Factory> editProfileActivitySubcomponentFactoryProvider;
		/**
		 * Value for the WodsDetailsActivity.class key. WodsFragment and WodsListAdapter are bound
		 * separately.
		 */
		private Provider<TargetClassesModule_CWodsDetailsActivity.WodsDetailsActivitySubcomponent.Factory> wodsDetailsActivitySubcomponentFactoryProvider;
		/**
		 * Value for the WOYMDetailActivity.class key.
		 */
		private Provider<TargetClassesModule_CWOYMDetailActivity.WOYMDetailActivitySubcomponent.Factory> woymDetailActivitySubcomponentFactoryProvider;
		/**
		 * The module type is TargetClassesModule_CGetExerciseDataJob, but the subcomponent and map
		 * key are GetExerciseJob. This provider serves GetExerciseJob.class only.
		 * GetExercisesListDataJob.class has a different provider.
		 */
		private Provider<TargetClassesModule_CGetExerciseDataJob.GetExerciseJobSubcomponent.Factory> getExerciseJobSubcomponentFactoryProvider;
		/**
		 * Value for the RemindersJob.class key.
		 */
		private Provider<TargetClassesModule_CRemindersJob.RemindersJobSubcomponent.Factory> remindersJobSubcomponentFactoryProvider;
		/**
		 * Value for the GetUserVideoCountJob.class key. GetUserPhotoCountJob.class is a separate
		 * entry.
		 */
		private Provider<TargetClassesModule_CGetUserVideoCountJob.GetUserVideoCountJobSubcomponent.Factory> getUserVideoCountJobSubcomponentFactoryProvider;
		/**
		 * Value for the MainActivity.class key. CustomTabMainActivity.class is a separate key, so
		 * it is not served by this entry.
		 */
		private Provider<TargetClassesModule_CMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;
		/**
		 * Value for the EditProfileMainListAdapter.class key.
		 */
		private Provider<TargetClassesModule_CEditProfileMainListAdapter.EditProfileMainListAdapterSubcomponent.Factory> editProfileMainListAdapterSubcomponentFactoryProvider;
		/**
		 * Value for the PlaylistsDetailsActivity.class key. PlaylistsFragment, GetPlaylistsJob and
		 * GetPlaylistsListJob are each bound under their own class.
		 */
		private Provider<TargetClassesModule_CPlaylistsDetailsActivity.PlaylistsDetailsActivitySubcomponent.Factory> playlistsDetailsActivitySubcomponentFactoryProvider;
		
		/**
		 * Builds the class-to-factory map. A new map is built on every call, so callers that look
		 * up often should keep the result rather than call this again. The result is an
		 * ImmutableMap, so any attempt to add or remove an entry throws
		 * UnsupportedOperationException. Keys are matched by exact Class: a subclass gets no
		 * factory unless it has its own put. The values are providers, not factories, so building
		 * the map creates no factory.
		 */
		private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
			// 377 is only a sizing hint for the builder. More puts than that still succeed, and
			// fewer just leave spare capacity. Every key must appear once: build() throws
			// IllegalArgumentException on a duplicate key, and put throws NullPointerException on
			// a null key or value. Two different classes share the simple name CommentsAdapter.
			// The one in ui.comments is written fully qualified and paired with
			// commentsAdapterSubcomponentFactoryProvider. The imported one from
			// ui.base.flavors.adapters is paired with
			// flavorsCommentsAdapterSubcomponentFactoryProvider. Changing the import or the
			// qualified name can silently swap which factory each class gets. Iteration follows
			// put order, but lookups do not depend on it. Keys include not only activities and
			// fragments but also services, workers, adapters, the LorleTecApp class and plain
			// classes such as WebUtils and HomeScreenCache. Any of these classes needs an entry
			// here to have a factory.
			return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(377)
					.put(ImportShareWorkoutsDialog.class, importShareWorkoutsDialogSubcomponentFactoryProvider)
					.put(SendBeaconDataWorkerJob.class, sendBeaconDataWorkerJobSubcomponentFactoryProvider)
					.put(ActivateCouponQrWorkerJob.class, activateCouponQrWorkerJobSubcomponentFactoryProvider)
					.put(PoiCheckoutWorkerJob.class, poiCheckoutWorkerJobSubcomponentFactoryProvider)
					.put(SolariumQrWorkerJob.class, solariumQrWorkerJobSubcomponentFactoryProvider)
					.put(BleBeaconsService.class, bleBeaconsServiceSubcomponentFactoryProvider)
					.put(ExoPlayerBasic.class, exoPlayerBasicSubcomponentFactoryProvider)
					.put(RecyclerExoPlayer.class, recyclerExoPlayerSubcomponentFactoryProvider)
					.put(VisionResultDialogFragment.class, visionResultDialogFragmentSubcomponentFactoryProvider)
					.put(GymMemberPhotosTabFragment.class, gymMemberPhotosTabFragmentSubcomponentFactoryProvider)
					.put(GymTabCommunity.class, gymTabCommunitySubcomponentFactoryProvider)
					.put(GymCoursesTabFragment.class, gymCoursesTabFragmentSubcomponentFactoryProvider)
					.put(PlaylistsFragment.class, playlistsFragmentSubcomponentFactoryProvider)
					.put(MusicService.class, musicServiceSubcomponentFactoryProvider)
					.put(MusicApiSource.class, musicApiSourceSubcomponentFactoryProvider)
					.put(CommentsListAdapter.class, commentsListAdapterSubcomponentFactoryProvider)
					.put(BasePhotomissionPageFragment.class, basePhotomissionPageFragmentSubcomponentFactoryProvider)
					.put(QrFragment.class, qrFragmentSubcomponentFactoryProvider)
					.put(CookiesSettingsFragment.class, cookiesSettingsFragmentSubcomponentFactoryProvider)
					.put(WebViewDialogFragment.class, webViewDialogFragmentSubcomponentFactoryProvider)
					.put(SportrickSettingsFragment.class, sportrickSettingsFragmentSubcomponentFactoryProvider)
					.put(LucyFragment.class, lucyFragmentSubcomponentFactoryProvider)
					.put(CompleteProfileActivity.class, completeProfileActivitySubcomponentFactoryProvider)
					.put(RegisterActivity.class, registerActivitySubcomponentFactoryProvider)
					.put(SelectFragment.class, selectFragmentSubcomponentFactoryProvider)
					.put(RegisterFragment.class, registerFragmentSubcomponentFactoryProvider)
					.put(LoginFragment.class, loginFragmentSubcomponentFactoryProvider)
					.put(RecoveryDialogFragment.class, recoveryDialogFragmentSubcomponentFactoryProvider)
					.put(MainActivity.class, mainActivitySubcomponentFactoryProvider)
					.put(SettingsInfoFragment.class, settingsInfoFragmentSubcomponentFactoryProvider)
					.put(MembershipAdapter.class, membershipAdapterSubcomponentFactoryProvider)
					.put(SettingsAdapter.class, settingsAdapterSubcomponentFactoryProvider)
					.put(BlockedUsersFragment.class, blockedUsersFragmentSubcomponentFactoryProvider)
					.put(ChangeEmailFragment.class, changeEmailFragmentSubcomponentFactoryProvider)
					.put(ContactDataFragment.class, contactDataFragmentSubcomponentFactoryProvider)
					.put(PaymentMethodFragment.class, paymentMethodFragmentSubcomponentFactoryProvider)
					.put(MembershipFragment.class, membershipFragmentSubcomponentFactoryProvider)
					.put(MultiSelectListDialog.class, multiSelectListDialogSubcomponentFactoryProvider)
					.put(TrainingInfoFragment.class, trainingInfoFragmentSubcomponentFactoryProvider)
					.put(HealthMuscleDistrFragment.class, healthMuscleDistrFragmentSubcomponentFactoryProvider)
					.put(RuntasticSettingsFragment.class, runtasticSettingsFragmentSubcomponentFactoryProvider)
					.put(TrainingInfoNewItemFragment.class, trainingInfoNewItemFragmentSubcomponentFactoryProvider)
					.put(TrainingInfoHistoricalDataFragment.class, trainingInfoHistoricalDataFragmentSubcomponentFactoryProvider)
					.put(TrainingInfoBeforeAfterFragment.class, trainingInfoBeforeAfterFragmentSubcomponentFactoryProvider)
					.put(PrivacySettingsFragment.class, privacySettingsFragmentSubcomponentFactoryProvider)
					.put(AdvanceProfileSettingsFragment.class, advanceProfileSettingsFragmentSubcomponentFactoryProvider)
					.put(AppSettingsFragment.class, appSettingsFragmentSubcomponentFactoryProvider)
					.put(RatingsAdapterLS.class, ratingsAdapterLSSubcomponentFactoryProvider)
					.put(InfluencerEditEventActivity.class, influencerEditEventActivitySubcomponentFactoryProvider)
					.put(InfluencerEventsFragment.class, influencerEventsFragmentSubcomponentFactoryProvider)
					.put(InfluencerAppearanceFragment.class, influencerAppearanceFragmentSubcomponentFactoryProvider)
					.put(InfluencerBookingFragment.class, influencerBookingFragmentSubcomponentFactoryProvider)
					.put(CommunityFilterActivity.class, communityFilterActivitySubcomponentFactoryProvider)
					.put(CommentsActivity.class, commentsActivitySubcomponentFactoryProvider)
					.put(de.lorletec.ui.comments.CommentsAdapter.class, commentsAdapterSubcomponentFactoryProvider)
					.put(SearchAdapter.class, searchAdapterSubcomponentFactoryProvider)
					.put(VideosStreamFragment.class, videosStreamFragmentSubcomponentFactoryProvider)
					.put(TrainTogetherActivity.class, trainTogetherActivitySubcomponentFactoryProvider)
					.put(ProfileActivity.class, profileActivitySubcomponentFactoryProvider)
					.put(ImportActivity.class, importActivitySubcomponentFactoryProvider)
					.put(ImportStartFragment.class, importStartFragmentSubcomponentFactoryProvider)
					.put(ImportSelectDataFragment.class, importSelectDataFragmentSubcomponentFactoryProvider)
					.put(ImportDataWorker.class, importDataWorkerSubcomponentFactoryProvider)
					.put(GfitSettingsFragment.class, gfitSettingsFragmentSubcomponentFactoryProvider)
					.put(ImportProcessFragment.class, importProcessFragmentSubcomponentFactoryProvider)
					.put(ImportAuthFragment.class, importAuthFragmentSubcomponentFactoryProvider)
					.put(ProfilePagesFragmentBase.class, profilePagesFragmentBaseSubcomponentFactoryProvider)
					.put(ProfilePagesFragmentInfo.class, profilePagesFragmentInfoSubcomponentFactoryProvider)
					.put(ProfilePagesFragmentTrainingInfo.class, profilePagesFragmentTrainingInfoSubcomponentFactoryProvider)
					.put(ProfilePagesFragmentAppointments.class, profilePagesFragmentAppointmentsSubcomponentFactoryProvider)
					.put(ProfilePagesFragmentProNews.class, profilePagesFragmentProNewsSubcomponentFactoryProvider)
					.put(ProfilePagesFragmentProCourses.class, profilePagesFragmentProCoursesSubcomponentFactoryProvider)
					.put(ProfilePagesFragmentWorkouts.class, profilePagesFragmentWorkoutsSubcomponentFactoryProvider)
					.put(ProfilePagesFragmentBodyScanIq.class, profilePagesFragmentBodyScanIqSubcomponentFactoryProvider)
					.put(ProfilePagesFragmentProServices.class, profilePagesFragmentProServicesSubcomponentFactoryProvider)
					.put(ProfilePagesFragmentFeed.class, profilePagesFragmentFeedSubcomponentFactoryProvider)
					.put(ProfilePagesFragmentProRatings.class, profilePagesFragmentProRatingsSubcomponentFactoryProvider)
					.put(SelectPoiActivity.class, selectPoiActivitySubcomponentFactoryProvider)
					.put(BasicEditProfileActivity.class, basicEditProfileActivitySubcomponentFactoryProvider)
					.put(EditProfileActivity.class, editProfileActivitySubcomponentFactoryProvider)
					.put(EditProfileMainListAdapter.class, editProfileMainListAdapterSubcomponentFactoryProvider)
					.put(ChangePasswordFragment.class, changePasswordFragmentSubcomponentFactoryProvider)
					.put(BasePhotomissionFragment.class, basePhotomissionFragmentSubcomponentFactoryProvider)
					.put(TimelinesFragment.class, timelinesFragmentSubcomponentFactoryProvider)
					.put(SearchFragment.class, searchFragmentSubcomponentFactoryProvider)
					.put(CompanyFitnessFragment.class, companyFitnessFragmentSubcomponentFactoryProvider)
					.put(MagazineFragment.class, magazineFragmentSubcomponentFactoryProvider)
					.put(MagazineListPageFragment.class, magazineListPageFragmentSubcomponentFactoryProvider)
					.put(MagazineDetailsActivity.class, magazineDetailsActivitySubcomponentFactoryProvider)
					.put(MagazineListActivity.class, magazineListActivitySubcomponentFactoryProvider)
					.put(GymDetailsActivity.class, gymDetailsActivitySubcomponentFactoryProvider)
					.put(LivestreamsFragment.class, livestreamsFragmentSubcomponentFactoryProvider)
					.put(ConversationsFragment.class, conversationsFragmentSubcomponentFactoryProvider)
					.put(ConversationsFragmentLS.class, conversationsFragmentLSSubcomponentFactoryProvider)
					.put(VideoChat.class, videoChatSubcomponentFactoryProvider)
					.put(ChatActivity.class, chatActivitySubcomponentFactoryProvider)
					.put(NotificationsActivity.class, notificationsActivitySubcomponentFactoryProvider)
					.put(TrainTogetherFilterDialog.class, trainTogetherFilterDialogSubcomponentFactoryProvider)
					.put(SearchFilterFragmentDialog.class, searchFilterFragmentDialogSubcomponentFactoryProvider)
					.put(ShareActivity.class, shareActivitySubcomponentFactoryProvider)
					.put(LinkAccountsDialogFragment.class, linkAccountsDialogFragmentSubcomponentFactoryProvider)
					.put(InformationDialogFragment.class, informationDialogFragmentSubcomponentFactoryProvider)
					.put(PhotosActivity.class, photosActivitySubcomponentFactoryProvider)
					.put(IntroActivity.class, introActivitySubcomponentFactoryProvider)
					.put(WebViewFragment.class, webViewFragmentSubcomponentFactoryProvider)
					.put(CommunityFragment.class, communityFragmentSubcomponentFactoryProvider)
					.put(MediasActivity.class, mediasActivitySubcomponentFactoryProvider)
					.put(LocationsFragment.class, locationsFragmentSubcomponentFactoryProvider)
					.put(LocationsFragmentMap.class, locationsFragmentMapSubcomponentFactoryProvider)
					.put(LocationsFragmentList.class, locationsFragmentListSubcomponentFactoryProvider)
					.put(SearchFilterActivity.class, searchFilterActivitySubcomponentFactoryProvider)
					.put(SearchFilterTitleActivity.class, searchFilterTitleActivitySubcomponentFactoryProvider)
					.put(RateDetailActivity.class, rateDetailActivitySubcomponentFactoryProvider)
					.put(MapActivity.class, mapActivitySubcomponentFactoryProvider)
					.put(PhotosFragment.class, photosFragmentSubcomponentFactoryProvider)
					.put(EditVacationActivity.class, editVacationActivitySubcomponentFactoryProvider)
					.put(HomeFragmentNew.class, homeFragmentNewSubcomponentFactoryProvider)
					.put(CustomTabMainActivity.class, customTabMainActivitySubcomponentFactoryProvider)
					.put(GymWorkoutDetailsActivity.class, gymWorkoutDetailsActivitySubcomponentFactoryProvider)
					.put(SimpleOptionWithLeftDrawableDialogFragment.class, simpleOptionWithLeftDrawableDialogFragmentSubcomponentFactoryProvider)
					.put(DatePickerDialogFragment.class, datePickerDialogFragmentSubcomponentFactoryProvider)
					.put(WodsFragment.class, wodsFragmentSubcomponentFactoryProvider)
					.put(NotificationsAdapter.class, notificationsAdapterSubcomponentFactoryProvider)
					.put(NotificationsFragment.class, notificationsFragmentSubcomponentFactoryProvider)
					.put(MusicActivity.class, musicActivitySubcomponentFactoryProvider)
					.put(SimpleTextActivity.class, simpleTextActivitySubcomponentFactoryProvider)
					.put(CoursesScheduleActivity.class, coursesScheduleActivitySubcomponentFactoryProvider)
					.put(BookingsDialog.class, bookingsDialogSubcomponentFactoryProvider)
					.put(TagsSearchNewActivity.class, tagsSearchNewActivitySubcomponentFactoryProvider)
					.put(TimelineActivity.class, timelineActivitySubcomponentFactoryProvider)
					.put(CoursesFragment.class, coursesFragmentSubcomponentFactoryProvider)
					.put(WodsDetailsActivity.class, wodsDetailsActivitySubcomponentFactoryProvider)
					.put(PlaylistsDetailsActivity.class, playlistsDetailsActivitySubcomponentFactoryProvider)
					.put(CourseDetailsActivity.class, courseDetailsActivitySubcomponentFactoryProvider)
					.put(LivestreamsFilterActivity.class, livestreamsFilterActivitySubcomponentFactoryProvider)
					.put(LivestreamsListActivity.class, livestreamsListActivitySubcomponentFactoryProvider)
					.put(SingleFragmentActivityNew.class, singleFragmentActivityNewSubcomponentFactoryProvider)
					.put(WebUtils.class, webUtilsSubcomponentFactoryProvider)
					.put(ShopActivity.class, shopActivitySubcomponentFactoryProvider)
					.put(RoutinePostDetailActivity.class, routinePostDetailActivitySubcomponentFactoryProvider)
					.put(RoutineCategoryDetailActivity.class, routineCategoryDetailActivitySubcomponentFactoryProvider)
					.put(SearchHrActivity.class, searchHrActivitySubcomponentFactoryProvider)
					.put(CardioCoockpitActivity.class, cardioCoockpitActivitySubcomponentFactoryProvider)
					.put(LivestreamDetailActivity.class, livestreamDetailActivitySubcomponentFactoryProvider)
					.put(AskEmailDialogFragment.class, askEmailDialogFragmentSubcomponentFactoryProvider)
					.put(YouTubeActivity.class, youTubeActivitySubcomponentFactoryProvider)
					.put(GalleryActivity.class, galleryActivitySubcomponentFactoryProvider)
					.put(ImageFragment.class, imageFragmentSubcomponentFactoryProvider)
					.put(VideoActivity.class, videoActivitySubcomponentFactoryProvider)
					.put(VideoFragment.class, videoFragmentSubcomponentFactoryProvider)
					.put(ImageUploadDialogFragment.class, imageUploadDialogFragmentSubcomponentFactoryProvider)
					.put(ChatChooserDialogFragment.class, chatChooserDialogFragmentSubcomponentFactoryProvider)
					.put(FullScreenPlayerActivity.class, fullScreenPlayerActivitySubcomponentFactoryProvider)
					.put(EventListFragment.class, eventListFragmentSubcomponentFactoryProvider)
					.put(EventsFragment.class, eventsFragmentSubcomponentFactoryProvider)
					.put(EventDetailsActivity.class, eventDetailsActivitySubcomponentFactoryProvider)
					.put(SelectCityDialog.class, selectCityDialogSubcomponentFactoryProvider)
					.put(WOActivity.class, woActivitySubcomponentFactoryProvider)
					.put(WebViewActivity.class, webViewActivitySubcomponentFactoryProvider)
					.put(StreamsAdapterLS.class, streamsAdapterLSSubcomponentFactoryProvider)
					.put(CommentsList.class, commentsListSubcomponentFactoryProvider)
					.put(WOYMAdapter.class, woymAdapterSubcomponentFactoryProvider)
					.put(LorleTecApp.class, lorleTecAppSubcomponentFactoryProvider)
					.put(ProfileHeader.class, profileHeaderSubcomponentFactoryProvider)
					.put(ListLoader.class, listLoaderSubcomponentFactoryProvider)
					.put(TrainersAdapter.class, trainersAdapterSubcomponentFactoryProvider)
					.put(BlockedUsersAdapter.class, blockedUsersAdapterSubcomponentFactoryProvider)
					.put(PaymentMethodAdapter.class, paymentMethodAdapterSubcomponentFactoryProvider)
					.put(ServiceDetailsActivity.class, serviceDetailsActivitySubcomponentFactoryProvider)
					.put(HomeProfilesPage.class, homeProfilesPageSubcomponentFactoryProvider)
					.put(MainProfileListAdapter.class, mainProfileListAdapterSubcomponentFactoryProvider)
					.put(WodsListAdapter.class, wodsListAdapterSubcomponentFactoryProvider)
					.put(ZFNMobile.class, zfnMobileSubcomponentFactoryProvider)
					.put(CommentsAdapter.class, flavorsCommentsAdapterSubcomponentFactoryProvider)
					.put(ProfilesActivity.class, profilesActivitySubcomponentFactoryProvider)
					.put(ProfileActivitiesAdapter.class, profileActivitiesAdapterSubcomponentFactoryProvider)
					.put(LivestreamsUsersAdapter.class, livestreamsUsersAdapterSubcomponentFactoryProvider)
					.put(ConversationAdapter.class, conversationAdapterSubcomponentFactoryProvider)
					.put(ChatAdapter.class, chatAdapterSubcomponentFactoryProvider)
					.put(ProfilesAdapter.class, profilesAdapterSubcomponentFactoryProvider)
					.put(GymsAutoCompleteAdapter.class, gymsAutoCompleteAdapterSubcomponentFactoryProvider)
					.put(WhatsOnYourMindDetailFragment.class, whatsOnYourMindDetailFragmentSubcomponentFactoryProvider)
					.put(WOYMActivity.class, woymActivitySubcomponentFactoryProvider)
					.put(WOYMDetailActivity.class, woymDetailActivitySubcomponentFactoryProvider)
					.put(CommunityAdapter.class, communityAdapterSubcomponentFactoryProvider)
					.put(UploadUserPhotoJob.class, uploadUserPhotoJobSubcomponentFactoryProvider)
					.put(VacationProfilesListAdapter.class, vacationProfilesListAdapterSubcomponentFactoryProvider)
					.put(AvatarsAdapter.class, avatarsAdapterSubcomponentFactoryProvider)
					.put(BasePhotomissionAvatarsAdapter.class, basePhotomissionAvatarsAdapterSubcomponentFactoryProvider)
					.put(SearchLocationsJob.class, searchLocationsJobSubcomponentFactoryProvider)
					.put(ExportPersonalDataActivity.class, exportPersonalDataActivitySubcomponentFactoryProvider)
					.put(CoursesAdapter.class, coursesAdapterSubcomponentFactoryProvider)
					.put(RatingsAdapter.class, ratingsAdapterSubcomponentFactoryProvider)
					.put(FCMService.class, fcmServiceSubcomponentFactoryProvider)
					.put(NotificationActionsBroadcast.class, notificationActionsBroadcastSubcomponentFactoryProvider)
					.put(MemberSelectionAdapter.class, memberSelectionAdapterSubcomponentFactoryProvider)
					.put(GroupCreateAdapter.class, groupCreateAdapterSubcomponentFactoryProvider)
					.put(VideoUploadService.class, videoUploadServiceSubcomponentFactoryProvider)
					.put(VideoAdapter.class, videoAdapterSubcomponentFactoryProvider)
					.put(ImageUploadService.class, imageUploadServiceSubcomponentFactoryProvider)
					.put(EventsListAdapter.class, eventsListAdapterSubcomponentFactoryProvider)
					.put(HomeScreenCache.class, homeScreenCacheSubcomponentFactoryProvider)
					.put(RegisterJob.class, registerJobSubcomponentFactoryProvider)
					.put(LoginJob.class, loginJobSubcomponentFactoryProvider)
					.put(RecoveryJob.class, recoveryJobSubcomponentFactoryProvider)
					.put(UpdateUserJob.class, updateUserJobSubcomponentFactoryProvider)
					.put(DeleteUserJob.class, deleteUserJobSubcomponentFactoryProvider)
					.put(RequestExportUserDataJob.class, requestExportUserDataJobSubcomponentFactoryProvider)
					.put(ListExportUserDataJob.class, listExportUserDataJobSubcomponentFactoryProvider)
					.put(DownloadExportUserDataJob.class, downloadExportUserDataJobSubcomponentFactoryProvider)
					.put(SetAppBadgeJob.class, setAppBadgeJobSubcomponentFactoryProvider)
					.put(UpdatePasswordJob.class, updatePasswordJobSubcomponentFactoryProvider)
					.put(RegisterDeviceForPNsJob.class, registerDeviceForPNsJobSubcomponentFactoryProvider)
					.put(LoginWithFacebookJob.class, loginWithFacebookJobSubcomponentFactoryProvider)
					.put(RegisterWithFacebookJob.class, registerWithFacebookJobSubcomponentFactoryProvider)
					.put(LinkAccountsJob.class, linkAccountsJobSubcomponentFactoryProvider)
					.put(GetActivityJob.class, getActivityJobSubcomponentFactoryProvider)
					.put(CreateActivityJob.class, createActivityJobSubcomponentFactoryProvider)
					.put(DeleteActivityJob.class, deleteActivityJobSubcomponentFactoryProvider)
					.put(GetActivitiesJob.class, getActivitiesJobSubcomponentFactoryProvider)
					.put(GetProfileActivitiesJob.class, getProfileActivitiesJobSubcomponentFactoryProvider)
					.put(GetProfileStreamJob.class, getProfileStreamJobSubcomponentFactoryProvider)
					.put(GetCountJob.class, getCountJobSubcomponentFactoryProvider)
					.put(UpdateCommentJob.class, updateCommentJobSubcomponentFactoryProvider)
					.put(RateActivityJob.class, rateActivityJobSubcomponentFactoryProvider)
					.put(HidePostJob.class, hidePostJobSubcomponentFactoryProvider)
					.put(ReportJob.class, reportJobSubcomponentFactoryProvider)
					.put(AddShoutOutsPhotoJob.class, addShoutOutsPhotoJobSubcomponentFactoryProvider)
					.put(GetActivityByIdJob.class, getActivityByIdJobSubcomponentFactoryProvider)
					.put(AddShoutOutsVideoJob.class, addShoutOutsVideoJobSubcomponentFactoryProvider)
					.put(GetNewsCitiesJob.class, getNewsCitiesJobSubcomponentFactoryProvider)
					.put(GetNewsListJob.class, getNewsListJobSubcomponentFactoryProvider)
					.put(GetNewsByIdJob.class, getNewsByIdJobSubcomponentFactoryProvider)
					.put(HomeLoginQrJob.class, homeLoginQrJobSubcomponentFactoryProvider)
					.put(LoadMapThumbsJob.class, loadMapThumbsJobSubcomponentFactoryProvider)
					.put(GetExerciseJob.class, getExerciseJobSubcomponentFactoryProvider)
					.put(GetExercisesListDataJob.class, getExercisesListDataJobSubcomponentFactoryProvider)
					.put(GetOffersJob.class, getOffersJobSubcomponentFactoryProvider)
					.put(GetPhotosStreamJob.class, getPhotosStreamJobSubcomponentFactoryProvider)
					.put(GetPhotomissionCountJob.class, getPhotomissionCountJobSubcomponentFactoryProvider)
					.put(GetPhotomissionEventListJob.class, getPhotomissionEventListJobSubcomponentFactoryProvider)
					.put(GetEventsJob.class, getEventsJobSubcomponentFactoryProvider)
					.put(GetEventByIdJob.class, getEventByIdJobSubcomponentFactoryProvider)
					.put(AddNewsPhotoJob.class, addNewsPhotoJobSubcomponentFactoryProvider)
					.put(AddWodPhotoJob.class, addWodPhotoJobSubcomponentFactoryProvider)
					.put(GetPoiListGeneralJob.class, getPoiListGeneralJobSubcomponentFactoryProvider)
					.put(LucyJob.class, lucyJobSubcomponentFactoryProvider)
					.put(SearchPoiTitlesListJob.class, searchPoiTitlesListJobSubcomponentFactoryProvider)
					.put(QueryPoiJob.class, queryPoiJobSubcomponentFactoryProvider)
					.put(GetPoiByIdJob.class, getPoiByIdJobSubcomponentFactoryProvider)
					.put(RuntasticJob.class, runtasticJobSubcomponentFactoryProvider)
					.put(GetImportedActivityJob.class, getImportedActivityJobSubcomponentFactoryProvider)
					.put(GetFutureVacationsByProfileJob.class, getFutureVacationsByProfileJobSubcomponentFactoryProvider)
					.put(GetVacationByIdJob.class, getVacationByIdJobSubcomponentFactoryProvider)
					.put(VacationInviteJob.class, vacationInviteJobSubcomponentFactoryProvider)
					.put(AppointmentsJob.class, appointmentsJobSubcomponentFactoryProvider)
					.put(CreateVacationJob.class, createVacationJobSubcomponentFactoryProvider)
					.put(VacationActionJob.class, vacationActionJobSubcomponentFactoryProvider)
					.put(DeleteVacationJob.class, deleteVacationJobSubcomponentFactoryProvider)
					.put(UpdateVacationJob.class, updateVacationJobSubcomponentFactoryProvider)
					.put(GetCountriesAndLanguagesJob.class, getCountriesAndLanguagesJobSubcomponentFactoryProvider)
					.put(GetPoiPhotosJob.class, getPoiPhotosJobSubcomponentFactoryProvider)
					.put(GetPoiPhotosAndTagsJob.class, getPoiPhotosAndTagsJobSubcomponentFactoryProvider)
					.put(GetPlaylistsListJob.class, getPlaylistsListJobSubcomponentFactoryProvider)
					.put(AddPoiPhotoJob.class, addPoiPhotoJobSubcomponentFactoryProvider)
					.put(GetPoiMembersJob.class, getPoiMembersJobSubcomponentFactoryProvider)
					.put(GetProjectAdditionalDataJob.class, getProjectAdditionalDataJobSubcomponentFactoryProvider)
					.put(GetPoiCategoryListJob.class, getPoiCategoryListJobSubcomponentFactoryProvider)
					.put(GetMenusForPoiJob.class, getMenusForPoiJobSubcomponentFactoryProvider)
					.put(GetPlaylistsJob.class, getPlaylistsJobSubcomponentFactoryProvider)
					.put(GetSongsListJob.class, getSongsListJobSubcomponentFactoryProvider)
					.put(CreateProfileActivityJob.class, createProfileActivityJobSubcomponentFactoryProvider)
					.put(QueryProfileActivityJob.class, queryProfileActivityJobSubcomponentFactoryProvider)
					.put(SportrickJob.class, sportrickJobSubcomponentFactoryProvider)
					.put(DeleteProfileAvatarJob.class, deleteProfileAvatarJobSubcomponentFactoryProvider)
					.put(DeleteProfileActivityJob.class, deleteProfileActivityJobSubcomponentFactoryProvider)
					.put(UpdateProfileJob.class, updateProfileJobSubcomponentFactoryProvider)
					.put(AccessIdJob.class, accessIdJobSubcomponentFactoryProvider)
					.put(GetMembershipJob.class, getMembershipJobSubcomponentFactoryProvider)
					.put(ProfileEventsJob.class, profileEventsJobSubcomponentFactoryProvider)
					.put(BodyMeasurementsJob.class, bodyMeasurementsJobSubcomponentFactoryProvider)
					.put(ArtistSongsJob.class, artistSongsJobSubcomponentFactoryProvider)
					.put(UpdateProfileSettingsJob.class, updateProfileSettingsJobSubcomponentFactoryProvider)
					.put(GetFollowingProfilesJob.class, getFollowingProfilesJobSubcomponentFactoryProvider)
					.put(GetFollowersProfilesJob.class, getFollowersProfilesJobSubcomponentFactoryProvider)
					.put(GetProfileJob.class, getProfileJobSubcomponentFactoryProvider)
					.put(GetCustomTagsJob.class, getCustomTagsJobSubcomponentFactoryProvider)
					.put(RemindersJob.class, remindersJobSubcomponentFactoryProvider)
					.put(GetCarouselJob.class, getCarouselJobSubcomponentFactoryProvider)
					.put(GetRoutineCatDetailJob.class, getRoutineCatDetailJobSubcomponentFactoryProvider)
					.put(GetRoutinesJob.class, getRoutinesJobSubcomponentFactoryProvider)
					.put(GetRoutineProfilesJob.class, getRoutineProfilesJobSubcomponentFactoryProvider)
					.put(EditRoutineJob.class, editRoutineJobSubcomponentFactoryProvider)
					.put(GetProfileWorkoutJob.class, getProfileWorkoutJobSubcomponentFactoryProvider)
					.put(GetPhotoChallengeAndWodJob.class, getPhotoChallengeAndWodJobSubcomponentFactoryProvider)
					.put(GetProfilesFromActivitiesJob.class, getProfilesFromActivitiesJobSubcomponentFactoryProvider)
					.put(GetProfilesListJob.class, getProfilesListJobSubcomponentFactoryProvider)
					.put(UpdateProfileAvatarJob.class, updateProfileAvatarJobSubcomponentFactoryProvider)
					.put(BlockUserJob.class, blockUserJobSubcomponentFactoryProvider)
					.put(SavedPostJob.class, savedPostJobSubcomponentFactoryProvider)
					.put(GetUserPhotos.class, getUserPhotosSubcomponentFactoryProvider)
					.put(GetUserMedias.class, getUserMediasSubcomponentFactoryProvider)
					.put(GetUserVideosJob.class, getUserVideosJobSubcomponentFactoryProvider)
					.put(InviteUserJob.class, inviteUserJobSubcomponentFactoryProvider)
					.put(GetHomePoisJob.class, getHomePoisJobSubcomponentFactoryProvider)
					.put(GetFavoritedPoisJob.class, getFavoritedPoisJobSubcomponentFactoryProvider)
					.put(SearchTagsJob.class, searchTagsJobSubcomponentFactoryProvider)
					.put(DeletePoiFromFavoritedJob.class, deletePoiFromFavoritedJobSubcomponentFactoryProvider)
					.put(GetCountryBoundsJob.class, getCountryBoundsJobSubcomponentFactoryProvider)
					.put(PostPoiToFavoritesJob.class, postPoiToFavoritesJobSubcomponentFactoryProvider)
					.put(QueryFollowersAndFollowingJob.class, queryFollowersAndFollowingJobSubcomponentFactoryProvider)
					.put(QueryAutosuggestJob.class, queryAutosuggestJobSubcomponentFactoryProvider)
					.put(DsGetPlaylistJob.class, dsGetPlaylistJobSubcomponentFactoryProvider)
					.put(DsJoinPlaylistJob.class, dsJoinPlaylistJobSubcomponentFactoryProvider)
					.put(DeviceLogoutJob.class, deviceLogoutJobSubcomponentFactoryProvider)
					.put(PostMediaMessageJob.class, postMediaMessageJobSubcomponentFactoryProvider)
					.put(GetLatestMessageForEachConversationJob.class, getLatestMessageForEachConversationJobSubcomponentFactoryProvider)
					.put(GetConversationsJob.class, getConversationsJobSubcomponentFactoryProvider)
					.put(GetWebRtcCredsJob.class, getWebRtcCredsJobSubcomponentFactoryProvider)
					.put(GetConversationJob.class, getConversationJobSubcomponentFactoryProvider)
					.put(ChangeUserStatusJob.class, changeUserStatusJobSubcomponentFactoryProvider)
					.put(GetCompanyFitnessCategoriesJob.class, getCompanyFitnessCategoriesJobSubcomponentFactoryProvider)
					.put(LivestreamWatchedJob.class, livestreamWatchedJobSubcomponentFactoryProvider)
					.put(FavoriteCategoryJob.class, favoriteCategoryJobSubcomponentFactoryProvider)
					.put(GetCategoryListJob.class, getCategoryListJobSubcomponentFactoryProvider)
					.put(GetCategoryByIdJob.class, getCategoryByIdJobSubcomponentFactoryProvider)
					.put(GetAttendedMediaJob.class, getAttendedMediaJobSubcomponentFactoryProvider)
					.put(GetGoogleFitImportedActivitiesJob.class, getGoogleFitImportedActivitiesJobSubcomponentFactoryProvider)
					.put(GetStreamJob.class, getStreamJobSubcomponentFactoryProvider)
					.put(CreateStatusJob.class, createStatusJobSubcomponentFactoryProvider)
					.put(GetStreamCommentsJob.class, getStreamCommentsJobSubcomponentFactoryProvider)
					.put(GetPoiProfilesJob.class, getPoiProfilesJobSubcomponentFactoryProvider)
					.put(GetBlockedUsersJob.class, getBlockedUsersJobSubcomponentFactoryProvider)
					.put(UnblockUserJob.class, unblockUserJobSubcomponentFactoryProvider)
					.put(GetUserPhotoCountJob.class, getUserPhotoCountJobSubcomponentFactoryProvider)
					.put(GetBodyscanIqJob.class, getBodyscanIqJobSubcomponentFactoryProvider)
					.put(CompleteProfileJob.class, completeProfileJobSubcomponentFactoryProvider)
					.put(BodycheckJob.class, bodycheckJobSubcomponentFactoryProvider)
					.put(GetProfileAdvancedInfoJob.class, getProfileAdvancedInfoJobSubcomponentFactoryProvider)
					.put(GetUserVideoCountJob.class, getUserVideoCountJobSubcomponentFactoryProvider)
					.put(MigrationsJob.class, migrationsJobSubcomponentFactoryProvider)
					.put(GetProjectDataJob.class, getProjectDataJobSubcomponentFactoryProvider)
					.put(GetProjectWatermarkJob.class, getProjectWatermarkJobSubcomponentFactoryProvider)
					.put(GetPsTechQrIdJob.class, getPsTechQrIdJobSubcomponentFactoryProvider)
					.put(GetProjectDefaultServicesJob.class, getProjectDefaultServicesJobSubcomponentFactoryProvider)
					.put(InviteToConversationJob.class, inviteToConversationJobSubcomponentFactoryProvider)
					.put(ChangeParticipantsConversationJob.class, changeParticipantsConversationJobSubcomponentFactoryProvider)
					.put(PingedConversationJob.class, pingedConversationJobSubcomponentFactoryProvider)
					.put(MuteConversationJob.class, muteConversationJobSubcomponentFactoryProvider)
					.put(LeaveConversationJob.class, leaveConversationJobSubcomponentFactoryProvider)
					.put(MarkMessageAsReadJob.class, markMessageAsReadJobSubcomponentFactoryProvider)
					.put(AdvancedSearchLocationsJob.class, advancedSearchLocationsJobSubcomponentFactoryProvider)
					.put(TrainTogetherJob.class, trainTogetherJobSubcomponentFactoryProvider)
					.put(GetProfilesFilteredJob.class, getProfilesFilteredJobSubcomponentFactoryProvider)
					.put(GetNotificationsJob.class, getNotificationsJobSubcomponentFactoryProvider)
					.put(GetNotificationCountJob.class, getNotificationCountJobSubcomponentFactoryProvider)
					.put(JoinLivestreamJob.class, joinLivestreamJobSubcomponentFactoryProvider)
					.put(LivestreamSendHrJob.class, livestreamSendHrJobSubcomponentFactoryProvider)
					.put(GetLivestreamsJob.class, getLivestreamsJobSubcomponentFactoryProvider)
					.put(GetShopProductsJob.class, getShopProductsJobSubcomponentFactoryProvider)
					.put(GetBookingsJob.class, getBookingsJobSubcomponentFactoryProvider)
					.put(GeTicketsCountJob.class, geTicketsCountJobSubcomponentFactoryProvider)
					.put(GetCoursesListJob.class, getCoursesListJobSubcomponentFactoryProvider)
					.put(UpdateActivityJob.class, updateActivityJobSubcomponentFactoryProvider)
					.put(CreateConversationJob.class, createConversationJobSubcomponentFactoryProvider)
					.put(GetMessagesJob.class, getMessagesJobSubcomponentFactoryProvider)
					.put(CreateTextMessageJob.class, createTextMessageJobSubcomponentFactoryProvider)
					.put(GetMediaObjectJob.class, getMediaObjectJobSubcomponentFactoryProvider)
					.put(GetGalleriesHomePageJob.class, getGalleriesHomePageJobSubcomponentFactoryProvider)
					.put(GetLastPicturesHomeScreenJob.class, getLastPicturesHomeScreenJobSubcomponentFactoryProvider)
					.put(UploadUserVideoJob.class, uploadUserVideoJobSubcomponentFactoryProvider)
					.put(GetAlbumsListJob.class, getAlbumsListJobSubcomponentFactoryProvider)
					.put(GetAlbumJob.class, getAlbumJobSubcomponentFactoryProvider)
					.put(CreateAlbumJob.class, createAlbumJobSubcomponentFactoryProvider)
					.put(GetAlbumPhotosJob.class, getAlbumPhotosJobSubcomponentFactoryProvider)
					.put(GetAdDataJob.class, getAdDataJobSubcomponentFactoryProvider)
					.put(GetPhotosListJob.class, getPhotosListJobSubcomponentFactoryProvider)
					.build();
		}
	}
}
