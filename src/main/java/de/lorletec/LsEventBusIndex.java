/*
 * Gives EventBus a precomputed table of each subscriber class's handler methods, so that
 * registering an object can look its handlers up instead of scanning the class for annotated
 * methods. For every handler the table records the method name, the event type it takes, the
 * thread it runs on, its priority and whether it is sticky. A static initializer builds one
 * SimpleSubscriberInfo per class and stores it through register into a shared static map. EventBus
 * later calls getSubscriberInfo on that map while registering a subscriber. Method names are plain
 * strings that EventBus resolves against the class at registration, so each must match a declared
 * handler exactly.
 */
package de.lorletec;

import de.lorletec.api.beacons.WorkoutBeaconPopup;
import de.lorletec.core.cache.CacheManager;
import de.lorletec.core.cache.HomeScreenCache;
import de.lorletec.core.image.UploadToCloudinaryEvent;
import de.lorletec.core.jobs.GetShopProductsJob;
import de.lorletec.core.jobs.activity.event.OnCreateActivityEvent;
import de.lorletec.core.jobs.activity.event.OnDeleteActivityEvent;
import de.lorletec.core.jobs.activity.event.OnGetActivitiesEvent;
import de.lorletec.core.jobs.activity.event.OnGetActivityByIdEvent;
import de.lorletec.core.jobs.activity.event.OnGetActivityEvent;
import de.lorletec.core.jobs.activity.event.OnGetCountEvent;
import de.lorletec.core.jobs.activity.event.OnHidePostEvent;
import de.lorletec.core.jobs.activity.event.OnReportMediaEvent;
import de.lorletec.core.jobs.activity.event.OnReportPostEvent;
import de.lorletec.core.jobs.advert.OnGetAdDataEvent;
import de.lorletec.core.jobs.auth.event.OnAuthenticationEvent;
import de.lorletec.core.jobs.auth.event.OnFacebookAuthenticationEvent;
import de.lorletec.core.jobs.category.FavoriteCategoryJob;
import de.lorletec.core.jobs.category.GetCompanyFitnessCategoriesJob;
import de.lorletec.core.jobs.category.event.OnGetCategoryListEvent;
import de.lorletec.core.jobs.category.event.OnGetPoiCategoryEvent;
import de.lorletec.core.jobs.conversation.GetWebRtcCredsJob;
import de.lorletec.core.jobs.conversation.MuteConversationJob;
import de.lorletec.core.jobs.conversation.PingedConversationJob;
import de.lorletec.core.jobs.conversation.event.OnCreateConversationEvent;
import de.lorletec.core.jobs.conversation.event.OnGetConversationEvent;
import de.lorletec.core.jobs.conversation.event.OnGetConversationsEvent;
import de.lorletec.core.jobs.conversation.event.OnGetRecentMessageForEachConversationEvent;
import de.lorletec.core.jobs.conversation.event.OnLeaveConversationEvent;
import de.lorletec.core.jobs.conversation.event.OnRemoveConversationEvent;
import de.lorletec.core.jobs.course.GeTicketsCountJob;
import de.lorletec.core.jobs.course.GetBookingsJob;
import de.lorletec.core.jobs.course.event.OnGetCoursesListEvent;
import de.lorletec.core.jobs.device.event.OnDeviceLogoutEvent;
import de.lorletec.core.jobs.ds.DsGetPlaylistJob;
import de.lorletec.core.jobs.event.AppStateChanged;
import de.lorletec.core.jobs.event.PasswordChangedOnServerEvent;
import de.lorletec.core.jobs.event.event.OnAddNewsPhotoEvent;
import de.lorletec.core.jobs.event.event.OnAddWodPhotoEvent;
import de.lorletec.core.jobs.event.event.OnGetEventListEvent;
import de.lorletec.core.jobs.event.event.OnGetEventsEvent;
import de.lorletec.core.jobs.event.event.OnGetPhotomissionCountEvent;
import de.lorletec.core.jobs.exercises.GetExerciseJob;
import de.lorletec.core.jobs.image.LoadMapThumbsJob;
import de.lorletec.core.jobs.image.event.OnImageUploadEvent;
import de.lorletec.core.jobs.image.event.OnVideoUploadEvent;
import de.lorletec.core.jobs.integrations.GetImportedActivityJob;
import de.lorletec.core.jobs.integrations.RuntasticJob;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJob;
import de.lorletec.core.jobs.livestreams.JoinLivestreamJob;
import de.lorletec.core.jobs.livestreams.LivestreamWatchedJob;
import de.lorletec.core.jobs.media.event.OnGetMediaEvent;
import de.lorletec.core.jobs.news.GetNewsCitiesJob;
import de.lorletec.core.jobs.news.GetNewsListJob;
import de.lorletec.core.jobs.news.event.OnGetNewsByIdEvent;
import de.lorletec.core.jobs.news.event.OnGetNewsListEvent;
import de.lorletec.core.jobs.news.event.OnGetNewsSimpleListEvent;
import de.lorletec.core.jobs.news.event.OnUpdateActivityEvent;
import de.lorletec.core.jobs.offers.event.OffersEvent;
import de.lorletec.core.jobs.photos.OnGetPhotosListEvent;
import de.lorletec.core.jobs.playlists.GetPlaylistsListJob;
import de.lorletec.core.jobs.poi.GetCountryBoundsJob;
import de.lorletec.core.jobs.poi.GetHomePoisJob;
import de.lorletec.core.jobs.poi.GetPoiPhotosAndTagsJob;
import de.lorletec.core.jobs.poi.LucyJob;
import de.lorletec.core.jobs.poi.event.OnAddPoiPhotoEvent;
import de.lorletec.core.jobs.poi.event.OnDeletePoiFromFavoritesEvent;
import de.lorletec.core.jobs.poi.event.OnGetPoiByIdEvent;
import de.lorletec.core.jobs.poi.event.OnGetPoiListGeneralEvent;
import de.lorletec.core.jobs.poi.event.OnGetPoiPhotosEvent;
import de.lorletec.core.jobs.poi.event.OnGetPoiTitlesListEvent;
import de.lorletec.core.jobs.poi.event.OnPostPoiToFavoritesEvent;
import de.lorletec.core.jobs.poi.event.OnSearchPoiEvent;
import de.lorletec.core.jobs.profile.BodycheckJob;
import de.lorletec.core.jobs.profile.CompleteProfileJob;
import de.lorletec.core.jobs.profile.GetBodyscanIqJob;
import de.lorletec.core.jobs.profile.GetCustomTagsJob;
import de.lorletec.core.jobs.profile.GetMembershipJob;
import de.lorletec.core.jobs.profile.GetPhotoChallengeAndWodJob;
import de.lorletec.core.jobs.profile.GetProfileWorkoutJob;
import de.lorletec.core.jobs.profile.QueryAutosuggestJob;
import de.lorletec.core.jobs.profile.SportrickJob;
import de.lorletec.core.jobs.profile.TrainTogetherJob;
import de.lorletec.core.jobs.profile.event.BodyMeasurementsEvent;
import de.lorletec.core.jobs.profile.event.OnAccessIdEvent;
import de.lorletec.core.jobs.profile.event.OnBlockUserEvent;
import de.lorletec.core.jobs.profile.event.OnCreateMessageEvent;
import de.lorletec.core.jobs.profile.event.OnCreateProfileActivityEvent;
import de.lorletec.core.jobs.profile.event.OnDeleteProfileActivityEvent;
import de.lorletec.core.jobs.profile.event.OnDeleteProfileAvatarEvent;
import de.lorletec.core.jobs.profile.event.OnDownloadExportUserDataEvent;
import de.lorletec.core.jobs.profile.event.OnGetBlockedUsersEvent;
import de.lorletec.core.jobs.profile.event.OnGetMessagesEvent;
import de.lorletec.core.jobs.profile.event.OnGetPoiMembersEvent;
import de.lorletec.core.jobs.profile.event.OnGetProfileAdvancedInfoEvent;
import de.lorletec.core.jobs.profile.event.OnGetProfileEvent;
import de.lorletec.core.jobs.profile.event.OnGetProfilesEvent;
import de.lorletec.core.jobs.profile.event.OnGetUserPhotoCountEvent;
import de.lorletec.core.jobs.profile.event.OnGetUserPhotosEvent;
import de.lorletec.core.jobs.profile.event.OnGetUserVideoCountEvent;
import de.lorletec.core.jobs.profile.event.OnGetUserVideosEvent;
import de.lorletec.core.jobs.profile.event.OnListExportUserDataEvent;
import de.lorletec.core.jobs.profile.event.OnQueryFollowersEvent;
import de.lorletec.core.jobs.profile.event.OnRequestExportUserDataEvent;
import de.lorletec.core.jobs.profile.event.OnUnblockUserEvent;
import de.lorletec.core.jobs.profile.event.OnUpdateProfileEvent;
import de.lorletec.core.jobs.profile.event.OnUpdateProfileSettingsEvent;
import de.lorletec.core.jobs.profile.event.OnUploadProfileAvatarEvent;
import de.lorletec.core.jobs.profile.event.ProfileEventsEvent;
import de.lorletec.core.jobs.profile.event.ProfileUpdatedOnServerEvent;
import de.lorletec.core.jobs.profile.stream.OnCreateStatusEvent;
import de.lorletec.core.jobs.profile.stream.OnGetStreamCommentsEvent;
import de.lorletec.core.jobs.project.GetProjectAdditionalDataJob;
import de.lorletec.core.jobs.project.GetPsTechQrIdJob;
import de.lorletec.core.jobs.project.event.OnGetDefaultProjectServicesEvent;
import de.lorletec.core.jobs.project.event.OnGetProjectDataEvent;
import de.lorletec.core.jobs.recovery.event.RecoveryEvent;
import de.lorletec.core.jobs.routines.EditRoutineJob;
import de.lorletec.core.jobs.routines.GetCarouselJob;
import de.lorletec.core.jobs.routines.GetRoutineCatDetailJob;
import de.lorletec.core.jobs.routines.GetRoutineProfilesJob;
import de.lorletec.core.jobs.routines.GetRoutinesJob;
import de.lorletec.core.jobs.routines.RemindersJob;
import de.lorletec.core.jobs.tags.SearchTagsJob;
import de.lorletec.core.jobs.user.GetCountriesAndLanguagesJob;
import de.lorletec.core.jobs.user.event.OnDeleteUserEvent;
import de.lorletec.core.jobs.user.event.OnPasswordUpdatedEvent;
import de.lorletec.core.jobs.user.event.OnUpdateUserEvent;
import de.lorletec.core.jobs.vacations.GetFutureVacationsByProfileEvent;
import de.lorletec.core.jobs.vacations.OnCreateVacationEvent;
import de.lorletec.core.jobs.vacations.OnDeleteVacationEvent;
import de.lorletec.core.jobs.vacations.OnGetVacationEvent;
import de.lorletec.core.jobs.vacations.OnUpdateVacationEvent;
import de.lorletec.core.jobs.vacations.OnVacationActionEvent;
import de.lorletec.core.jobs.vacations.VacationChangedEvent;
import de.lorletec.core.jobs.vacations.VacationInviteJob;
import de.lorletec.core.service.AudioUploadService;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.auth.BaseRegisterActivity;
import de.lorletec.ui.auth.CompleteProfileActivity;
import de.lorletec.ui.auth.fragment.BaseLoginFragment;
import de.lorletec.ui.auth.fragment.BaseRegisterFragment;
import de.lorletec.ui.auth.fragment.LucyFragment;
import de.lorletec.ui.auth.fragment.RegisterFragment;
import de.lorletec.ui.auth.fragment.SelectFragment;
import de.lorletec.ui.base.BaseActivity;
import de.lorletec.ui.base.BaseBusFragment;
import de.lorletec.ui.base.MapActivity;
import de.lorletec.ui.base.ShareActivity;
import de.lorletec.ui.base.flavors.BaseDetailsActivity;
import de.lorletec.ui.base.poi.BasePoiActivity;
import de.lorletec.ui.comments.CommentsActivity;
import de.lorletec.ui.community.BaseCommunityFilterActivity;
import de.lorletec.ui.community.BaseCommunityFragmentNew;
import de.lorletec.ui.community.CommunityFilterActivity;
import de.lorletec.ui.companyfitness.CFBlockExercises;
import de.lorletec.ui.companyfitness.CFBlockLivestreams;
import de.lorletec.ui.companyfitness.CFBlockLivestreamsOnDemand;
import de.lorletec.ui.companyfitness.CFBlockMagazine;
import de.lorletec.ui.companyfitness.CFBlockVideosAndTutor;
import de.lorletec.ui.dialog.SportrickSettingsFragment;
import de.lorletec.ui.events.EventDetailsActivity;
import de.lorletec.ui.events.EventListFragment;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.gyms.GymsAutoCompleteAdapter;
import de.lorletec.ui.gyms.LocationsFragment;
import de.lorletec.ui.gyms.LocationsFragmentMap;
import de.lorletec.ui.gyms.WOActivity;
import de.lorletec.ui.gyms.courses.CourseDetailsActivity;
import de.lorletec.ui.gyms.courses.CoursesFragment;
import de.lorletec.ui.gyms.courses.CoursesScheduleActivity;
import de.lorletec.ui.gyms.filter.SearchFilterActivity;
import de.lorletec.ui.gyms.filter.SearchFilterFragmentDialog;
import de.lorletec.ui.gyms.filter.SearchFilterTitleActivity;
import de.lorletec.ui.gyms.tabs.GymCoursesTabFragment;
import de.lorletec.ui.gyms.tabs.GymMemberPhotosTabFragment;
import de.lorletec.ui.gyms.tabs.GymTabCommunity;
import de.lorletec.ui.home.BaseHomeFragment;
import de.lorletec.ui.home.HomeFragmentNew;
import de.lorletec.ui.home.ImportHome;
import de.lorletec.ui.home.OnlineWorkoutHome;
import de.lorletec.ui.home.TimelinesFragment;
import de.lorletec.ui.home.profiles.HomeProfilesPage;
import de.lorletec.ui.image.GalleryActivity;
import de.lorletec.ui.image.GalleryFragment;
import de.lorletec.ui.image.ImageFragment;
import de.lorletec.ui.image.MediasActivity;
import de.lorletec.ui.image.VideoFragment;
import de.lorletec.ui.importData.ImportActivity;
import de.lorletec.ui.importData.ImportAuthFragment;
import de.lorletec.ui.intro.IntroActivity;
import de.lorletec.ui.livestreams.LivestreamDetailActivity;
import de.lorletec.ui.livestreams.LivestreamsFilterActivity;
import de.lorletec.ui.livestreams.LivestreamsFragment;
import de.lorletec.ui.magazine.MagazineDetailsActivity;
import de.lorletec.ui.magazine.MagazineListActivity;
import de.lorletec.ui.magazine.MagazineListPageFragment;
import de.lorletec.ui.mainactivity.BaseMainActivity;
import de.lorletec.ui.messages.ChatActivity;
import de.lorletec.ui.messages.ChatChooserDialogFragment;
import de.lorletec.ui.messages.ConversationsFragment;
import de.lorletec.ui.messages.ConversationsFragmentLS;
import de.lorletec.ui.messages.VideoChat;
import de.lorletec.ui.notifications.BaseNotificationsFragment;
import de.lorletec.ui.photomission.BasePhotomissionFragment;
import de.lorletec.ui.photomission.BasePhotomissionPageFragment;
import de.lorletec.ui.playlists.PlaylistsDetailsActivity;
import de.lorletec.ui.playlists.PlaylistsFragment;
import de.lorletec.ui.profile.BaseProfileActivityNew;
import de.lorletec.ui.profile.EditVacationActivity;
import de.lorletec.ui.profile.ExportPersonalDataActivity;
import de.lorletec.ui.profile.ListLoader;
import de.lorletec.ui.profile.ProfileActivity;
import de.lorletec.ui.profile.ProfilesActivity;
import de.lorletec.ui.profile.SelectPoiActivity;
import de.lorletec.ui.profile.TrainTogetherActivity;
import de.lorletec.ui.profile.TrainTogetherFilterDialog;
import de.lorletec.ui.profile.edit.AppSettingsFragment;
import de.lorletec.ui.profile.edit.BasicEditFragment;
import de.lorletec.ui.profile.edit.BasicEditProfileActivity;
import de.lorletec.ui.profile.edit.BlockedUsersFragment;
import de.lorletec.ui.profile.edit.ChangeEmailFragment;
import de.lorletec.ui.profile.edit.ChangePasswordFragment;
import de.lorletec.ui.profile.edit.MembershipFragment;
import de.lorletec.ui.profile.edit.SettingsInfoFragment;
import de.lorletec.ui.profile.edit.TrainingInfoFragment;
import de.lorletec.ui.profile.edit.appSettings.RuntasticSettingsFragment;
import de.lorletec.ui.profile.edit.influencerEvents.InfluencerEditEventActivity;
import de.lorletec.ui.profile.edit.influencerEvents.InfluencerEventsFragment;
import de.lorletec.ui.profile.edit.training.HealthMuscleDistrFragment;
import de.lorletec.ui.profile.edit.training.TrainingInfoBeforeAfterFragment;
import de.lorletec.ui.profile.edit.training.TrainingInfoHistoricalDataFragment;
import de.lorletec.ui.profile.edit.training.TrainingInfoNewItemFragment;
import de.lorletec.ui.qr.QrFragment;
import de.lorletec.ui.rate.RateDetailActivity;
import de.lorletec.ui.routine.RoutineCategoryDetailActivity;
import de.lorletec.ui.routine.RoutinePostDetailActivity;
import de.lorletec.ui.search.SearchFragment;
import de.lorletec.ui.search.pages.SearchEventsFragmentBase;
import de.lorletec.ui.search.pages.SearchMembersFragment;
import de.lorletec.ui.search.pages.SearchNewsFragmentBase;
import de.lorletec.ui.search.pages.SearchPoiFragment;
import de.lorletec.ui.tags.TagsSearchNewActivity;
import de.lorletec.ui.videos.FullScreenPlayerActivity;
import de.lorletec.ui.videos.VideoActivity;
import de.lorletec.ui.wod.WodsDetailsActivity;
import de.lorletec.ui.wod.WodsFragment;
import de.lorletec.ui.woym.WOYMActivity;
import de.lorletec.ui.woym.WOYMDetailActivity;
import de.lorletec.ui.woym.WhatsOnYourMindDetailFragment;
import de.lorletec.ui.woym.model.WOYM;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/** Index of EventBus subscriber methods, keyed by subscriber class. */
public class LsEventBusIndex implements SubscriberInfoIndex {
    /**
     * Maps each subscriber class to its handler list. A plain HashMap is enough because all writes
     * happen in the static initializer below. Java finishes class initialization before any other
     * thread can use the class, so later getSubscriberInfo calls only read a fully built map. Keys
     * are exact Class objects: a subclass gets no entry from its parent's entry, and the lookup
     * never checks assignability.
     */
    private static final Map<Class<?>, SubscriberInfo> subscriberInfoByClass = new HashMap<>();

    static {
        // The true passed in every entry is SimpleSubscriberInfo's superclass-check flag. The
        // five-argument form with 0, true marks onProfileUpdatedOnServerEvent as sticky at the
        // default priority 0. When the fragment registers, EventBus at once delivers the last
        // ProfileUpdatedOnServerEvent sent with postSticky, if there is one. onGetLivestreamsEvent
        // gives no thread mode, so it defaults to POSTING and runs on whichever thread posted the
        // event. onGetCoursesListEvent, by contrast, is always handled on the main thread.
        register(new SimpleSubscriberInfo(LivestreamsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onProfileUpdatedOnServerEvent", ProfileUpdatedOnServerEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onLivestreamWatched", LivestreamWatchedJob.LivestreamWatchedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFavoriteCategory", FavoriteCategoryJob.FavoriteCategoryEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetLivestreamsEvent", GetLivestreamsJob.OnGetLivestreamsEvent.class),
            new SubscriberMethodInfo("onGetCoursesListEvent", OnGetCoursesListEvent.class, ThreadMode.MAIN),
        }));

        // Both map handlers are MAIN. A MAIN event posted from a background thread is queued to
        // the main looper and handled later. The same event posted from the main thread calls the
        // handler directly, before post returns, so the posting code waits for it.
        register(new SimpleSubscriberInfo(LocationsFragmentMap.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onOnGetCountryBoundsEvent", GetCountryBoundsJob.OnGetCountryBoundsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLoadMapThumbsJobEvent", LoadMapThumbsJob.LoadMapThumbsJobEvent.class, ThreadMode.MAIN),
        }));

        // Lists seven handlers for one activity. Only onProfileUpdatedOnServerEvent is sticky, so
        // a ProfileActivity opened after a postSticky of that event still receives it once when it
        // registers. The other six see only posts made while the activity is registered. Renaming
        // any handler means changing its string here: EventBus resolves each name with its event
        // type through getDeclaredMethod and throws an EventBusException at registration when
        // nothing matches.
        register(new SimpleSubscriberInfo(ProfileActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdateProfileEvent", OnUpdateProfileEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTrainTogetherEvent", TrainTogetherJob.TrainTogetherEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onProfileUpdatedOnServerEvent", ProfileUpdatedOnServerEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onGetProfileAdvancedInfoEvent", OnGetProfileAdvancedInfoEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBlockUserEvent", OnBlockUserEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onImageUploadEvent", OnImageUploadEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onVideoUploadEvent", OnVideoUploadEvent.class, ThreadMode.MAIN),
        }));

        // RuntasticJob.RuntasticJobEvent is also listed for AppSettingsFragment, ImportActivity,
        // ImportHome and ImportAuthFragment. Delivery is chosen by event type alone, so one post
        // reaches every registered instance of all five classes.
        register(new SimpleSubscriberInfo(RuntasticSettingsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRuntasticJobEvent", RuntasticJob.RuntasticJobEvent.class, ThreadMode.MAIN),
        }));

        // Single MAIN handler. The event class given must be exactly the handler's parameter type,
        // because that class is passed to getDeclaredMethod together with the name.
        register(new SimpleSubscriberInfo(WodsDetailsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAddWodPhotoEvent", OnAddWodPhotoEvent.class, ThreadMode.MAIN),
        }));

        // All three handlers use MAIN_ORDERED. The event is always queued to the main thread, even
        // when it is posted from the main thread, so the posting code never runs these handlers
        // inline and they arrive in posting order. With MAIN, a post made on the main thread would
        // run the handler before post returns.
        register(new SimpleSubscriberInfo(WOYMDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetStreamCommentsEvent", OnGetStreamCommentsEvent.class, ThreadMode.MAIN_ORDERED),
            new SubscriberMethodInfo("onGetUserPhotosEvent", OnGetUserPhotosEvent.class, ThreadMode.MAIN_ORDERED),
            new SubscriberMethodInfo("onGetActivityByIdEvent", OnGetActivityByIdEvent.class, ThreadMode.MAIN_ORDERED),
        }));

        // RegisterFragment, BaseRegisterFragment, BaseLoginFragment, LucyFragment, SelectFragment
        // and BaseRegisterActivity all list OnAuthenticationEvent. Whichever of them are
        // registered when the event is posted each receive it.
        register(new SimpleSubscriberInfo(RegisterFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAuthenticationEvent", OnAuthenticationEvent.class, ThreadMode.MAIN),
        }));

        // OnGetPoiByIdEvent is also listed for LocationsFragment, ChatActivity,
        // GymDetailsActivity, ConversationsFragmentLS, CourseDetailsActivity, GalleryActivity,
        // MainActivity and MediasActivity. One post of it reaches every registered instance among
        // these on the main thread.
        register(new SimpleSubscriberInfo(MapActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetPoiByIdEvent", OnGetPoiByIdEvent.class, ThreadMode.MAIN),
        }));

        // Several handler names differ from their event names: onGetMemberPhotosEventPoi takes
        // OnGetPoiPhotosEvent, and onGetCommentsListEvent takes OnGetActivitiesEvent. EventBus
        // matches the name string and the parameter type together, so both must stay in step with
        // the declared methods. The lookup uses getDeclaredMethod on this class, so each named
        // method must be declared here itself, not only inherited.
        register(new SimpleSubscriberInfo(BaseDetailsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetMemberPhotosEventPoi", OnGetPoiPhotosEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetMemberPhotosEventNews", OnGetPhotosListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetCommentsListEvent", OnGetActivitiesEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetGymMembersEvent", OnGetPoiMembersEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeleteActivityEvent", OnDeleteActivityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCreateActivityEvent", OnCreateActivityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAddPoiPhotoEvent", OnAddPoiPhotoEvent.class, ThreadMode.MAIN),
        }));

        // OnGetPoiMembersEvent reaches onGetPresentMembersEvent here and onGetGymMembersEvent in
        // BaseDetailsActivity whenever instances of both are registered. Nothing in this index
        // narrows delivery beyond the event type.
        register(new SimpleSubscriberInfo(LocationsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetPoiByIdEvent", OnGetPoiByIdEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSearchPoiEvent", OnSearchPoiEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetPresentMembersEvent", OnGetPoiMembersEvent.class, ThreadMode.MAIN),
        }));

        // The two-argument form means POSTING, so getCustomTagsEvent runs on the thread that
        // posted GetCustomTagsEvent. A post from a background job therefore calls it off the main
        // thread. TagsSearchNewActivity and SearchFragment list the same event and name with MAIN
        // instead.
        register(new SimpleSubscriberInfo(WOYMActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getCustomTagsEvent", GetCustomTagsJob.GetCustomTagsEvent.class),
        }));

        // onLoadData here takes OnGetProfilesEvent. SearchPoiFragment, SearchEventsFragmentBase
        // and SearchNewsFragmentBase use the same handler name with other event types. This works
        // because each entry resolves the name against its own class.
        register(new SimpleSubscriberInfo(SearchMembersFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLoadData", OnGetProfilesEvent.class, ThreadMode.MAIN),
        }));

        // ImageFragment and VideoFragment register the same two handler names for the same event
        // types, both on the main thread.
        register(new SimpleSubscriberInfo(ImageFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetMediaEvent", OnGetMediaEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetUserActivityById", OnGetActivityByIdEvent.class, ThreadMode.MAIN),
        }));

        // Three MAIN handlers, for loading a vacation, for vacation actions and for profile lists.
        // OnVacationActionEvent is also listed for OnlineWorkoutHome.
        register(new SimpleSubscriberInfo(EditVacationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetVacationEvent", OnGetVacationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onVacationActionEvent", OnVacationActionEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetProfilesEvent", OnGetProfilesEvent.class, ThreadMode.MAIN),
        }));

        // The thread modes are mixed here: onGetMessagesEvent defaults to POSTING and the other
        // five are MAIN. Example: if OnGetMessagesEvent and OnCreateMessageEvent are both posted
        // from a worker thread, onGetMessagesEvent runs on that worker before its post returns.
        // onCreateMessageEvent is queued instead and runs later on the main thread.
        register(new SimpleSubscriberInfo(VideoChat.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUploadImageEventResult", UploadToCloudinaryEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetWebRtcCredsEvent", GetWebRtcCredsJob.GetWebRtcCredsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCreateMessageEvent", OnCreateMessageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetMessagesEvent", OnGetMessagesEvent.class),
            new SubscriberMethodInfo("onCreateConversationEvent", OnCreateConversationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetConversationEvent", OnGetConversationEvent.class, ThreadMode.MAIN),
        }));

        // Same handler name onLoadData as the other search pages, bound here to OnSearchPoiEvent.
        register(new SimpleSubscriberInfo(SearchPoiFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLoadData", OnSearchPoiEvent.class, ThreadMode.MAIN),
        }));

        // Single MAIN handler for the membership job's nested event class. That class must be
        // visible from this package for the class literal to compile.
        register(new SimpleSubscriberInfo(MembershipFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetMembershipJobEvent", GetMembershipJob.GetMembershipJobEvent.class, ThreadMode.MAIN),
        }));

        // Shares RuntasticJob.RuntasticJobEvent with RuntasticSettingsFragment. If both fragments
        // are registered, one post calls each of them on the main thread.
        register(new SimpleSubscriberInfo(AppSettingsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRuntasticJobEvent", RuntasticJob.RuntasticJobEvent.class, ThreadMode.MAIN),
        }));

        // WorkoutBeaconPopup is also listed for BaseActivity. Both entries use MAIN, so the popup
        // event is handled on the main thread from whichever thread it is posted.
        register(new SimpleSubscriberInfo(BaseBusFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onWorkoutBeaconPopup", WorkoutBeaconPopup.class, ThreadMode.MAIN),
        }));

        // Another RuntasticJobEvent subscriber. It is handled on the main thread and receives the
        // same posts as the other Runtastic listeners.
        register(new SimpleSubscriberInfo(ImportActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRuntasticJobEvent", RuntasticJob.RuntasticJobEvent.class, ThreadMode.MAIN),
        }));

        // Three MAIN handlers, one for each export event type: download, request and list. Each
        // runs only while the activity is registered.
        register(new SimpleSubscriberInfo(ExportPersonalDataActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDownloadExportUserDataEvent", OnDownloadExportUserDataEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRequestExportUserDataEvent", OnRequestExportUserDataEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onListExportUserDataEvent", OnListExportUserDataEvent.class, ThreadMode.MAIN),
        }));

        // Five MAIN handlers for list-style results, two of them nested job event classes. Those
        // nested classes must be accessible from this package for the entry to compile.
        // OnGetActivitiesEvent reaches this loader and every other registered listener of that
        // type.
        register(new SimpleSubscriberInfo(ListLoader.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetNewsListEvent", OnGetNewsListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetCoursesListEvent", OnGetCoursesListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetActivitiesEvent", OnGetActivitiesEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetBodyscanIqJobEvent", GetBodyscanIqJob.OnGetBodyscanIqJobEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBodycheckJobEvent", BodycheckJob.OnBodycheckJobEvent.class, ThreadMode.MAIN),
        }));

        // Single OnGetProfilesEvent handler on the main thread.
        register(new SimpleSubscriberInfo(GymTabCommunity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetProfilesEvent", OnGetProfilesEvent.class, ThreadMode.MAIN),
        }));

        // The handler name onGetProfilesListEvent differs from the event class OnGetProfilesEvent.
        // Only the string has to match the declared method.
        register(new SimpleSubscriberInfo(HomeProfilesPage.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetProfilesListEvent", OnGetProfilesEvent.class, ThreadMode.MAIN),
        }));

        // Three MAIN handlers. onGetLivestreamEvent takes the same OnGetLivestreamsEvent that
        // LivestreamsFragment handles on the posting thread. So one post can reach this activity
        // on the main thread and that fragment on the thread that posted.
        register(new SimpleSubscriberInfo(LivestreamDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLivestreamWatched", LivestreamWatchedJob.LivestreamWatchedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onJoinLivestreamsEvent", JoinLivestreamJob.OnJoinLivestreamsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetLivestreamEvent", GetLivestreamsJob.OnGetLivestreamsEvent.class, ThreadMode.MAIN),
        }));

        // Company-fitness category results and simple news list results, both on the main thread.
        // CFBlockVideosAndTutor and CFBlockExercises use the same category handler name and event.
        register(new SimpleSubscriberInfo(CFBlockMagazine.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onOnGetCategoryEvent", GetCompanyFitnessCategoriesJob.OnGetCompanyFitnessCategoriesEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetNewsListEvent", OnGetNewsSimpleListEvent.class, ThreadMode.MAIN),
        }));

        // Four MAIN handlers for reporting and hiding posts, blocking users and deleting
        // activities.
        register(new SimpleSubscriberInfo(BaseHomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReportPostEvent", OnReportPostEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onHidePostEvent", OnHidePostEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBlockUserEvent", OnBlockUserEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeleteActivityEvent", OnDeleteActivityEvent.class, ThreadMode.MAIN),
        }));

        // OnReportPostEvent is also listed for BaseHomeFragment, ChatActivity,
        // FullScreenPlayerActivity, GalleryFragment, BaseProfileActivityNew and GalleryActivity.
        // One report post reaches every registered instance among them.
        register(new SimpleSubscriberInfo(BaseNotificationsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetActivitiesEvent", OnGetActivitiesEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpdateProfileEvent", OnUpdateProfileEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReportPostEvent", OnReportPostEvent.class, ThreadMode.MAIN),
        }));

        // Single MAIN handler for OnUpdateProfileEvent, an event also listed for ProfileActivity
        // and BaseNotificationsFragment.
        register(new SimpleSubscriberInfo(BasicEditFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdateProfileEvent", OnUpdateProfileEvent.class, ThreadMode.MAIN),
        }));

        // Single MAIN handler for the user deletion result.
        register(new SimpleSubscriberInfo(SettingsInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDeleteUserEvent", OnDeleteUserEvent.class, ThreadMode.MAIN),
        }));

        // Single MAIN handler for the password update result.
        register(new SimpleSubscriberInfo(ChangePasswordFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPasswordUpdatedEvent", OnPasswordUpdatedEvent.class, ThreadMode.MAIN),
        }));

        // onLoadData bound to OnGetNewsListEvent. SearchNewsFragmentBase lists the same pair.
        register(new SimpleSubscriberInfo(SearchEventsFragmentBase.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLoadData", OnGetNewsListEvent.class, ThreadMode.MAIN),
        }));

        // One of several classes that listen for BodycheckJob.OnBodycheckJobEvent on the main
        // thread, alongside ListLoader, TrainingInfoFragment and TrainingInfoNewItemFragment.
        register(new SimpleSubscriberInfo(HealthMuscleDistrFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onBodycheckJobEvent", BodycheckJob.OnBodycheckJobEvent.class, ThreadMode.MAIN),
        }));

        // Takes the same category event as CFBlockMagazine. The news handler here is named
        // onGetNewsSimpleListEvent rather than onGetNewsListEvent, and each name is resolved
        // against its own class.
        register(new SimpleSubscriberInfo(CFBlockVideosAndTutor.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onOnGetCategoryEvent", GetCompanyFitnessCategoriesJob.OnGetCompanyFitnessCategoriesEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetNewsSimpleListEvent", OnGetNewsSimpleListEvent.class, ThreadMode.MAIN),
        }));

        // OnGetPoiTitlesListEvent also reaches GymsAutoCompleteAdapter, CommunityFilterActivity,
        // TrainTogetherFilterDialog and SelectPoiActivity when they are registered.
        register(new SimpleSubscriberInfo(BaseCommunityFilterActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetPoiTitlesListEvent", OnGetPoiTitlesListEvent.class, ThreadMode.MAIN),
        }));

        // Single MAIN handler for the POI photos and tags event.
        register(new SimpleSubscriberInfo(GymMemberPhotosTabFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPoiPhotosAndTagsEvent", GetPoiPhotosAndTagsJob.PoiPhotosAndTagsEvent.class, ThreadMode.MAIN),
        }));

        // Eleven handlers covering three delivery cases. onVacationKickEvent is sticky but
        // POSTING: when the fragment registers, a stored VacationChangedEvent is delivered during
        // the register call on the registering thread, and later posts run on the posting thread.
        // onGetProfilesEvent and onGetHomePoisEvent also default to POSTING. The remaining eight
        // are MAIN.
        register(new SimpleSubscriberInfo(HomeFragmentNew.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onVacationKickEvent", VacationChangedEvent.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onGetProfilesEvent", OnGetProfilesEvent.class),
            new SubscriberMethodInfo("onGeTicketsCountEvent", GeTicketsCountJob.GeTicketsCountEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFavoriteCategoryEvent", FavoriteCategoryJob.FavoriteCategoryEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetProfileWorkoutEvent", GetProfileWorkoutJob.GetProfileWorkoutEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetRemindersJobEvent", GetCarouselJob.GetCarouselJobEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetRoutinesEvent", GetRoutineProfilesJob.GetRoutineProfilesJobEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetPhotoChallengeAndWodEvent", GetPhotoChallengeAndWodJob.GetPhotoChallengeAndWodEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onShopProductsEvent", GetShopProductsJob.GetShopProductsJobEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetLivestreamsEvent", GetLivestreamsJob.OnGetLivestreamsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetHomePoisEvent", GetHomePoisJob.OnGetHomePoisEvent.class),
        }));

        // Photomission count and event list results, both handled on the main thread.
        register(new SimpleSubscriberInfo(BasePhotomissionFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetPhotomissionCountEvent", OnGetPhotomissionCountEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetEventListEvent", OnGetEventListEvent.class, ThreadMode.MAIN),
        }));

        // Single MAIN handler for OnUpdateUserEvent, which TrainingInfoFragment also lists.
        register(new SimpleSubscriberInfo(ChangeEmailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdateUserEvent", OnUpdateUserEvent.class, ThreadMode.MAIN),
        }));

        // CoursesScheduleActivity lists the same handler name and event.
        register(new SimpleSubscriberInfo(GymCoursesTabFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetCoursesForPoiEvent", OnGetCoursesListEvent.class, ThreadMode.MAIN),
        }));

        // HomeScreenCache subscribes like a screen does. It receives these four result events on
        // the main thread only while an instance is registered with the bus.
        register(new SimpleSubscriberInfo(HomeScreenCache.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetAd", OnGetAdDataEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetNewsEvent", OnGetNewsListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetOffersEvent", OffersEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetEventsEvent", OnGetEventsEvent.class, ThreadMode.MAIN),
        }));

        // Activity list, delete and create events on the main thread. RateDetailActivity lists the
        // same three pairs.
        register(new SimpleSubscriberInfo(CommentsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetActivitiesEvent", OnGetActivitiesEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeleteActivityEvent", OnDeleteActivityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCreateActivityEvent", OnCreateActivityEvent.class, ThreadMode.MAIN),
        }));

        // Thirteen handlers, the largest entry in this index. onCreateMessageEvent and
        // onGetMessagesEvent default to POSTING, while VideoChat lists onCreateMessageEvent as
        // MAIN. Example: a worker-thread post of OnCreateMessageEvent calls ChatActivity's handler
        // on that worker at once and queues VideoChat's handler for the main thread.
        register(new SimpleSubscriberInfo(ChatActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetPoiByIdEvent", OnGetPoiByIdEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetConversationEvent", OnGetConversationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRemoveConversationEvent", OnRemoveConversationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLeaveConversationEvent", OnLeaveConversationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCreateMessageEvent", OnCreateMessageEvent.class),
            new SubscriberMethodInfo("onGetMessagesEvent", OnGetMessagesEvent.class),
            new SubscriberMethodInfo("onCreateConversationEvent", OnCreateConversationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetRecentMessageForEachConversationEvent", OnGetRecentMessageForEachConversationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetProfileEvent", OnGetProfileEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBlockUserEvent", OnBlockUserEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUnblockUserEvent", OnUnblockUserEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUploadImageEventResult", UploadToCloudinaryEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReportPostEvent", OnReportPostEvent.class, ThreadMode.MAIN),
        }));

        // Single MAIN handler for the news list event.
        register(new SimpleSubscriberInfo(WodsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetNewsEvent", OnGetNewsListEvent.class, ThreadMode.MAIN),
        }));

        // The handler name sportrickJobEvent has no on prefix. Only the exact string matters for
        // lookup.
        register(new SimpleSubscriberInfo(SportrickSettingsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("sportrickJobEvent", SportrickJob.SportrickJobEvent.class, ThreadMode.MAIN),
        }));

        // Eight handlers. onProfileUpdatedOnServerEvent is sticky, so a stored
        // ProfileUpdatedOnServerEvent is replayed when the activity registers.
        // onDeleteActivityEvent uses the two-argument form and runs on the posting thread, unlike
        // the MAIN handlers for listing and creating activities.
        register(new SimpleSubscriberInfo(GymDetailsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onProfileUpdatedOnServerEvent", ProfileUpdatedOnServerEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onProjectAdditionalDataJobEvent", GetProjectAdditionalDataJob.OnProjectAdditionalDataJobEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetNewsListEvent", OnGetNewsListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetPoiByIdEvent", OnGetPoiByIdEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetActivitiesEvent", OnGetActivitiesEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCreateActivityEvent", OnCreateActivityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeleteActivityEvent", OnDeleteActivityEvent.class),
            new SubscriberMethodInfo("onUpdateProfileSettingsEvent", OnUpdateProfileSettingsEvent.class, ThreadMode.MAIN),
        }));

        // Three MAIN handlers for the activity update, single news and news photo results. The
        // handler onAddNewsPhotoJob takes OnAddNewsPhotoEvent.
        register(new SimpleSubscriberInfo(EventDetailsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdateActivityEvent", OnUpdateActivityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetNewsByIdEvent", OnGetNewsByIdEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAddNewsPhotoJob", OnAddNewsPhotoEvent.class, ThreadMode.MAIN),
        }));

        // Routine profile and reminder results on the main thread.
        register(new SimpleSubscriberInfo(RoutinePostDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetRoutineProfilesJobEvent", GetRoutineProfilesJob.GetRoutineProfilesJobEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetRemindersJobEvent", RemindersJob.GetRemindersJobEvent.class, ThreadMode.MAIN),
        }));

        // Facebook and standard authentication results plus RecoveryEvent. RecoveryEvent reaches
        // the handler named onMessageEvent.
        register(new SimpleSubscriberInfo(BaseRegisterActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFacebookAuthenticationEvent", OnFacebookAuthenticationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAuthenticationEvent", OnAuthenticationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", RecoveryEvent.class, ThreadMode.MAIN),
        }));

        // Avatar delete and avatar upload results on the main thread.
        register(new SimpleSubscriberInfo(BasicEditProfileActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDeleteProfileAvatarEvent", OnDeleteProfileAvatarEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUploadProfileAvatarEvent", OnUploadProfileAvatarEvent.class, ThreadMode.MAIN),
        }));

        // onGetNewsCategoryCountEvent uses the two-argument form and runs on the posting thread,
        // while onGetNewsEvent is MAIN.
        register(new SimpleSubscriberInfo(MagazineListPageFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetNewsEvent", OnGetNewsSimpleListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetNewsCategoryCountEvent", GetNewsListJob.OnGetNewsCategoryCountEvent.class),
        }));

        // An adapter subscribing to OnGetPoiTitlesListEvent. Like any subscriber, it receives
        // events only between its register and unregister calls on the bus.
        register(new SimpleSubscriberInfo(GymsAutoCompleteAdapter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetPoiTitlesListEvent", OnGetPoiTitlesListEvent.class, ThreadMode.MAIN),
        }));

        // Five MAIN handlers for reports of posts and media and for creating, deleting and
        // fetching a single activity.
        register(new SimpleSubscriberInfo(FullScreenPlayerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReportPostEvent", OnReportPostEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReportMediaEvent", OnReportMediaEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCreateActivityEvent", OnCreateActivityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeleteActivityEvent", OnDeleteActivityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetActivityEvent", OnGetActivityEvent.class, ThreadMode.MAIN),
        }));

        // Single MAIN handler for post reports.
        register(new SimpleSubscriberInfo(GalleryFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReportPostEvent", OnReportPostEvent.class, ThreadMode.MAIN),
        }));

        // CourseDetailsActivity also lists onGetBookingsEvent for the same event.
        register(new SimpleSubscriberInfo(CoursesFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetBookingsEvent", GetBookingsJob.OnGetBookingsEvent.class, ThreadMode.MAIN),
        }));

        // Shares LivestreamWatchedEvent with LivestreamsFragment and LivestreamDetailActivity, all
        // handled on the main thread.
        register(new SimpleSubscriberInfo(CFBlockLivestreamsOnDemand.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLivestreamWatched", LivestreamWatchedJob.LivestreamWatchedEvent.class, ThreadMode.MAIN),
        }));

        // BodyMeasurementsEvent goes to this fragment, TrainingInfoHistoricalDataFragment,
        // TrainingInfoFragment and TrainingInfoNewItemFragment, to whichever of them are
        // registered.
        register(new SimpleSubscriberInfo(TrainingInfoBeforeAfterFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onBodyMeasurementsEvent", BodyMeasurementsEvent.class, ThreadMode.MAIN),
        }));

        // Same single handler and event as TrainingInfoBeforeAfterFragment.
        register(new SimpleSubscriberInfo(TrainingInfoHistoricalDataFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onBodyMeasurementsEvent", BodyMeasurementsEvent.class, ThreadMode.MAIN),
        }));

        // Single MAIN handler for the simple news list.
        register(new SimpleSubscriberInfo(MagazineListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetNewsEvent", OnGetNewsSimpleListEvent.class, ThreadMode.MAIN),
        }));

        // Only OnGetPoiByIdEvent is listed for this class, unlike the five handlers listed for
        // ConversationsFragment.
        register(new SimpleSubscriberInfo(ConversationsFragmentLS.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetPoiByIdEvent", OnGetPoiByIdEvent.class, ThreadMode.MAIN),
        }));

        // Single MAIN handler for the profile completion result.
        register(new SimpleSubscriberInfo(CompleteProfileActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCompleteProfileEvent", CompleteProfileJob.OnCompleteProfileEvent.class, ThreadMode.MAIN),
        }));

        // onCreateProfileActivityEvent is sticky here, so the activity sees a stored
        // OnCreateProfileActivityEvent as soon as it registers. ProfilesActivity lists the same
        // handler without stickiness and sees only posts made while it is registered. WOYM also
        // lists this event as sticky.
        register(new SimpleSubscriberInfo(BaseProfileActivityNew.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCreateProfileActivityEvent", OnCreateProfileActivityEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onDeleteProfileActivityEvent", OnDeleteProfileActivityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetProfileEvent", OnGetProfileEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReportPostEvent", OnReportPostEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpdateProfileSettingsEvent", OnUpdateProfileSettingsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onHidePostEvent", OnHidePostEvent.class, ThreadMode.MAIN),
        }));

        // MAIN_ORDERED queues each autosuggest result to the main thread even when it is posted
        // there. Results are therefore handled in posting order, after the posting code has
        // returned.
        register(new SimpleSubscriberInfo(WhatsOnYourMindDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAutosuggestEvent", QueryAutosuggestJob.OnAutosuggestEvent.class, ThreadMode.MAIN_ORDERED),
        }));

        // Two-argument form, so onGetProfilesEvent runs on the thread that posted
        // OnGetProfilesEvent.
        register(new SimpleSubscriberInfo(TimelinesFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetProfilesEvent", OnGetProfilesEvent.class),
        }));

        // Four MAIN handlers for livestreams, activity creation, bookings and POI lookup.
        register(new SimpleSubscriberInfo(CourseDetailsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetLivestreamsEvent", GetLivestreamsJob.OnGetLivestreamsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCreateActivityEvent", OnCreateActivityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetBookingsEvent", GetBookingsJob.OnGetBookingsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetPoiByIdEvent", OnGetPoiByIdEvent.class, ThreadMode.MAIN),
        }));

        // Single MAIN authentication handler.
        register(new SimpleSubscriberInfo(BaseRegisterFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAuthenticationEvent", OnAuthenticationEvent.class, ThreadMode.MAIN),
        }));

        // Single MAIN handler for activity creation.
        register(new SimpleSubscriberInfo(ShareActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCreateActivityEvent", OnCreateActivityEvent.class, ThreadMode.MAIN),
        }));

        // onDeviceLogoutEvent is sticky here but not in BaseActivity. A stored OnDeviceLogoutEvent
        // is replayed to this class when it registers, while BaseActivity's handler sees only
        // posts made while it is registered.
        register(new SimpleSubscriberInfo(BasePoiActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPostPoiToFavoritesEvent", OnPostPoiToFavoritesEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeletePoiFromFavoritesEvent", OnDeletePoiFromFavoritesEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeviceLogoutEvent", OnDeviceLogoutEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // Single MAIN authentication handler.
        register(new SimpleSubscriberInfo(BaseLoginFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAuthenticationEvent", OnAuthenticationEvent.class, ThreadMode.MAIN),
        }));

        // Same three activity handlers as CommentsActivity.
        register(new SimpleSubscriberInfo(RateDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetActivitiesEvent", OnGetActivitiesEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeleteActivityEvent", OnDeleteActivityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCreateActivityEvent", OnCreateActivityEvent.class, ThreadMode.MAIN),
        }));

        // The MAIN form of getCustomTagsEvent. WOYMActivity runs its handler of the same name on
        // the posting thread.
        register(new SimpleSubscriberInfo(TagsSearchNewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getCustomTagsEvent", GetCustomTagsJob.GetCustomTagsEvent.class, ThreadMode.MAIN),
        }));

        // Single MAIN handler for POI titles.
        register(new SimpleSubscriberInfo(CommunityFilterActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetPoiTitlesListEvent", OnGetPoiTitlesListEvent.class, ThreadMode.MAIN),
        }));

        // OnGetEventsEvent reaches onEventsEvent here and onGetEventsEvent in HomeScreenCache.
        register(new SimpleSubscriberInfo(EventListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventsEvent", OnGetEventsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetNewsListEvent", OnGetNewsListEvent.class, ThreadMode.MAIN),
        }));

        // The handler is named onGetCategoryListEvent but takes OnGetPoiCategoryEvent.
        // SearchFilterFragmentDialog lists the same pair.
        register(new SimpleSubscriberInfo(SearchFilterActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetCategoryListEvent", OnGetPoiCategoryEvent.class, ThreadMode.MAIN),
        }));

        // Four MAIN handlers. onUpdateAccessIdEvent takes OnAccessIdEvent, so the name and
        // parameter differ and both must match the declared method.
        register(new SimpleSubscriberInfo(TrainingInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onBodycheckJobEvent", BodycheckJob.OnBodycheckJobEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBodyMeasurementsEvent", BodyMeasurementsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpdateUserEvent", OnUpdateUserEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpdateAccessIdEvent", OnAccessIdEvent.class, ThreadMode.MAIN),
        }));

        // Single MAIN handler for profile lists.
        register(new SimpleSubscriberInfo(BaseCommunityFragmentNew.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetProfilesEvent", OnGetProfilesEvent.class, ThreadMode.MAIN),
        }));

        // Runtastic job results and imported activity results, both on the main thread.
        register(new SimpleSubscriberInfo(ImportHome.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRuntasticJobEvent", RuntasticJob.RuntasticJobEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetImportedActivityEvent", GetImportedActivityJob.GetImportedActivityEvent.class, ThreadMode.MAIN),
        }));

        // Unblock and blocked-list results on the main thread. ChatActivity also lists
        // onUnblockUserEvent.
        register(new SimpleSubscriberInfo(BlockedUsersFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUnblockUserEvent", OnUnblockUserEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetBlockedUsersEvent", OnGetBlockedUsersEvent.class, ThreadMode.MAIN),
        }));

        // onProfileUpdatedOnServerEvent is sticky. A ProfileUpdatedOnServerEvent sent with
        // postSticky before MainActivity registers is therefore delivered when it registers, on
        // the main thread.
        register(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onProfileUpdatedOnServerEvent", ProfileUpdatedOnServerEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onGetPoiByIdEvent", OnGetPoiByIdEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpdateProfileSettingsEvent", OnUpdateProfileSettingsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpdateProfileEvent", OnUpdateProfileSettingsEvent.class, ThreadMode.MAIN),
        }));

        // InfluencerEditEventActivity also receives ProfileEventsEvent on the main thread.
        register(new SimpleSubscriberInfo(InfluencerEventsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onProfileEventsEvent", ProfileEventsEvent.class, ThreadMode.MAIN),
        }));

        // Handler name getPsTechQrIdJobEvent, resolved exactly as written.
        register(new SimpleSubscriberInfo(QrFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getPsTechQrIdJobEvent", GetPsTechQrIdJob.GetPsTechQrIdJobEvent.class, ThreadMode.MAIN),
        }));

        // Mirrors ImageFragment's two handlers: media results and single activity results on the
        // main thread.
        register(new SimpleSubscriberInfo(VideoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetMediaEvent", OnGetMediaEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetUserActivityById", OnGetActivityByIdEvent.class, ThreadMode.MAIN),
        }));

        // onTrainTogetherEvent is MAIN but onGetProfilesEvent is POSTING, so the profile handler
        // runs on whichever thread posts the event.
        register(new SimpleSubscriberInfo(TrainTogetherActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTrainTogetherEvent", TrainTogetherJob.TrainTogetherEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetProfilesEvent", OnGetProfilesEvent.class),
        }));

        // Single MAIN handler for follower queries.
        register(new SimpleSubscriberInfo(ChatChooserDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onQueryFollowersEvent", OnQueryFollowersEvent.class, ThreadMode.MAIN),
        }));

        // Single MAIN handler for POI search results.
        register(new SimpleSubscriberInfo(SearchFilterTitleActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSearchPoiEvent", OnSearchPoiEvent.class, ThreadMode.MAIN),
        }));

        // Single MAIN handler for category lists.
        register(new SimpleSubscriberInfo(LivestreamsFilterActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetCategoryListEvent", OnGetCategoryListEvent.class, ThreadMode.MAIN),
        }));

        // Seven handlers, of which only getCustomTagsEvent is MAIN; the other six default to
        // POSTING. Example: an OnSearchPoiEvent posted from a background job calls onLoadGymsData
        // on that background thread, while SearchPoiFragment's onLoadData for the same event is
        // queued to the main thread.
        register(new SimpleSubscriberInfo(SearchFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getCustomTagsEvent", GetCustomTagsJob.GetCustomTagsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getTrainTogetherEvent", TrainTogetherJob.TrainTogetherEvent.class),
            new SubscriberMethodInfo("onGetPlaylistsListEvent", GetPlaylistsListJob.OnGetPlaylistsListEvent.class),
            new SubscriberMethodInfo("onLoadMembersData", OnGetProfilesEvent.class),
            new SubscriberMethodInfo("onLoadGymsData", OnSearchPoiEvent.class),
            new SubscriberMethodInfo("onLoadNewsData", OnGetNewsListEvent.class),
            new SubscriberMethodInfo("onLoadTagsData", SearchTagsJob.SearchTagsJobEvent.class),
        }));

        // Same two handlers and events as CFBlockVideosAndTutor.
        register(new SimpleSubscriberInfo(CFBlockExercises.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onOnGetCategoryEvent", GetCompanyFitnessCategoriesJob.OnGetCompanyFitnessCategoriesEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetNewsSimpleListEvent", OnGetNewsSimpleListEvent.class, ThreadMode.MAIN),
        }));

        // Single MAIN handler for POI titles.
        register(new SimpleSubscriberInfo(TrainTogetherFilterDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetPoiTitlesListEvent", OnGetPoiTitlesListEvent.class, ThreadMode.MAIN),
        }));

        // Single MAIN handler for project data. CacheManager, SelectFragment and BaseMainActivity
        // list OnGetProjectDataEvent as well.
        register(new SimpleSubscriberInfo(IntroActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetProjectDataEvent", OnGetProjectDataEvent.class, ThreadMode.MAIN),
        }));

        // Single MAIN Runtastic handler.
        register(new SimpleSubscriberInfo(ImportAuthFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRuntasticJobEvent", RuntasticJob.RuntasticJobEvent.class, ThreadMode.MAIN),
        }));

        // POI titles and profile settings results on the main thread.
        register(new SimpleSubscriberInfo(SelectPoiActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetPoiTitlesListEvent", OnGetPoiTitlesListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpdateProfileSettingsEvent", OnUpdateProfileSettingsEvent.class, ThreadMode.MAIN),
        }));

        // Single MAIN livestream handler.
        register(new SimpleSubscriberInfo(CFBlockLivestreams.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetLivestreamsEvent", GetLivestreamsJob.OnGetLivestreamsEvent.class, ThreadMode.MAIN),
        }));

        // News list, single news and exercise results on the main thread.
        register(new SimpleSubscriberInfo(MagazineDetailsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetNewsListEvent", OnGetNewsListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetNewsByIdEvent", OnGetNewsByIdEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetExerciseEvent", GetExerciseJob.OnGetExerciseEvent.class, ThreadMode.MAIN),
        }));

        // Eight handlers for shared reference data. onGetNewsCitiesEvent defaults to POSTING and
        // the other seven are MAIN. CacheManager's handlers run only while a CacheManager instance
        // is registered with the bus.
        register(new SimpleSubscriberInfo(CacheManager.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetNewsCitiesEvent", GetNewsCitiesJob.OnGetNewsCitiesEvent.class),
            new SubscriberMethodInfo("onGetCountriesAndLanguagesJobEvent", GetCountriesAndLanguagesJob.OnGetCountriesAndLanguagesJobEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetProjectDataEvent", OnGetProjectDataEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetDefaultProjectServicesEvent", OnGetDefaultProjectServicesEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetPoiListEvent", OnGetPoiListGeneralEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetCategoryListEvent", OnGetCategoryListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetUserPhotoCountEvent", OnGetUserPhotoCountEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetUserVideoCountEvent", OnGetUserVideoCountEvent.class, ThreadMode.MAIN),
        }));

        // The first name starts with a capital O. Lookup is case-sensitive, so this string must
        // equal the declared method name character for character.
        register(new SimpleSubscriberInfo(TrainingInfoNewItemFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("OnBodycheckJobEvent", BodycheckJob.OnBodycheckJobEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBodyMeasurementsEvent", BodyMeasurementsEvent.class, ThreadMode.MAIN),
        }));

        // Single MAIN playlist handler.
        register(new SimpleSubscriberInfo(PlaylistsDetailsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetPlaylistListEvent", GetPlaylistsListJob.OnGetPlaylistsListEvent.class, ThreadMode.MAIN),
        }));

        // onGetActivityByIdEvent is POSTING, while the four conversation handlers are MAIN.
        register(new SimpleSubscriberInfo(ConversationsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetActivityByIdEvent", OnGetActivityByIdEvent.class),
            new SubscriberMethodInfo("onMuteConversationEvent", MuteConversationJob.OnMuteConversationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLeaveConversationEvent", OnLeaveConversationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetConversationEvent", OnGetConversationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetConversationsEvent", OnGetConversationsEvent.class, ThreadMode.MAIN),
        }));

        // LucyJob results and authentication results on the main thread.
        register(new SimpleSubscriberInfo(LucyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLucyJobEvent", LucyJob.LucyJobEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAuthenticationEvent", OnAuthenticationEvent.class, ThreadMode.MAIN),
        }));

        // Same onLoadData and OnGetNewsListEvent pair as SearchEventsFragmentBase.
        register(new SimpleSubscriberInfo(SearchNewsFragmentBase.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLoadData", OnGetNewsListEvent.class, ThreadMode.MAIN),
        }));

        // Upload result and profile events, both on the main thread.
        register(new SimpleSubscriberInfo(InfluencerEditEventActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUploadToCloudinaryEvent", UploadToCloudinaryEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onProfileEventsEvent", ProfileEventsEvent.class, ThreadMode.MAIN),
        }));

        // Eight MAIN handlers covering activity, profile, POI, report and media results.
        register(new SimpleSubscriberInfo(GalleryActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetActivity", OnGetActivityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeleteActivityEvent", OnDeleteActivityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCreateActivityEvent", OnCreateActivityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetProfileEvent", OnGetProfileEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetPoiByIdEvent", OnGetPoiByIdEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReportPostEvent", OnReportPostEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReportMediaEvent", OnReportMediaEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetMediaEvent", OnGetMediaEvent.class, ThreadMode.MAIN),
        }));

        // Four MAIN routine handlers. GetRoutineProfilesJobEvent is also listed for
        // RoutinePostDetailActivity and HomeFragmentNew.
        register(new SimpleSubscriberInfo(RoutineCategoryDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetRoutinesJobEvent", GetRoutinesJob.GetRoutinesJobEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetRoutineCatDetailJobEvent", GetRoutineCatDetailJob.GetRoutineCatDetailJobEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEditRoutinesJobEvent", EditRoutineJob.EditRoutineJobEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetRoutineProfilesJobEvent", GetRoutineProfilesJob.GetRoutineProfilesJobEvent.class, ThreadMode.MAIN),
        }));

        // onDeleteVacationEvent is POSTING, while the other four vacation handlers are MAIN.
        register(new SimpleSubscriberInfo(OnlineWorkoutHome.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDeleteVacationEvent", OnDeleteVacationEvent.class),
            new SubscriberMethodInfo("onVacationActionEvent", OnVacationActionEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpdateVacationEvent", OnUpdateVacationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCreateVacationEvent", OnCreateVacationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetNextVacationByProfileEvent", GetFutureVacationsByProfileEvent.class, ThreadMode.MAIN),
        }));

        // Authentication and project data results on the main thread.
        register(new SimpleSubscriberInfo(SelectFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAuthenticationEvent", OnAuthenticationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetProjectDataEvent", OnGetProjectDataEvent.class, ThreadMode.MAIN),
        }));

        // Five MAIN handlers for device logout, server-side password changes, conversation pings,
        // vacation invites and beacon popups. onDeviceLogoutEvent is not sticky here, unlike in
        // BasePoiActivity.
        register(new SimpleSubscriberInfo(BaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDeviceLogoutEvent", OnDeviceLogoutEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPasswordChangedOnServerEvent", PasswordChangedOnServerEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onConversationInvitation", PingedConversationJob.PingedConversationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onVacationInviteEvent", VacationInviteJob.Event.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onWorkoutBeaconPopup", WorkoutBeaconPopup.class, ThreadMode.MAIN),
        }));

        // Activity deletion, user video list and video upload results on the main thread.
        register(new SimpleSubscriberInfo(VideoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDeleteActivityEvent", OnDeleteActivityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetUserVideosEvent", OnGetUserVideosEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onVideoUploadEvent", OnVideoUploadEvent.class, ThreadMode.MAIN),
        }));

        // All three handlers are sticky and MAIN. Registering a WOYM instance therefore replays
        // any stored OnCreateStatusEvent, OnCreateActivityEvent and OnCreateProfileActivityEvent,
        // each on the main thread. The index keys only on the class, so any object type can
        // subscribe this way.
        register(new SimpleSubscriberInfo(WOYM.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCreateStatusEvent", OnCreateStatusEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onCreateActivityEvent", OnCreateActivityEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onCreateProfileActivityEvent", OnCreateProfileActivityEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // POI lookup and activity list results on the main thread.
        register(new SimpleSubscriberInfo(MediasActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetPoiByIdEvent", OnGetPoiByIdEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetActivitiesEvent", OnGetActivitiesEvent.class, ThreadMode.MAIN),
        }));

        // Same handler name and OnGetPoiCategoryEvent as SearchFilterActivity.
        register(new SimpleSubscriberInfo(SearchFilterFragmentDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetCategoryListEvent", OnGetPoiCategoryEvent.class, ThreadMode.MAIN),
        }));

        // Count, activity list and activity creation results on the main thread.
        register(new SimpleSubscriberInfo(BasePhotomissionPageFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetCountEvent", OnGetCountEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetActivitiesEvent", OnGetActivitiesEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCreateActivityEvent", OnCreateActivityEvent.class, ThreadMode.MAIN),
        }));

        // Category and playlist list results on the main thread.
        register(new SimpleSubscriberInfo(PlaylistsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetCategoryListEvent", OnGetCategoryListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetPlaylistsListEvent", GetPlaylistsListJob.OnGetPlaylistsListEvent.class, ThreadMode.MAIN),
        }));

        // Profile list results and profile activity creation and deletion, all on the main thread
        // and not sticky here.
        register(new SimpleSubscriberInfo(ProfilesActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetProfilesEvent", OnGetProfilesEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCreateProfileActivityEvent", OnCreateProfileActivityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeleteProfileActivityEvent", OnDeleteProfileActivityEvent.class, ThreadMode.MAIN),
        }));

        // onAppStateChanged is POSTING, so AppStateChanged is handled on its posting thread.
        // Project data arrives on the main thread.
        register(new SimpleSubscriberInfo(BaseMainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAppStateChanged", AppStateChanged.class),
            new SubscriberMethodInfo("onGetProjectDataEvent", OnGetProjectDataEvent.class, ThreadMode.MAIN),
        }));

        // A service subscriber, bound to the upload result on the main thread for as long as it is
        // registered.
        register(new SimpleSubscriberInfo(AudioUploadService.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUploadToCloudinaryEventResult", UploadToCloudinaryEvent.class, ThreadMode.MAIN),
        }));

        // Same handler and event as GymCoursesTabFragment.
        register(new SimpleSubscriberInfo(CoursesScheduleActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetCoursesForPoiEvent", OnGetCoursesListEvent.class, ThreadMode.MAIN),
        }));

        // MAIN_ORDERED always queues the playlist result to the main thread, even when it is
        // posted there.
        register(new SimpleSubscriberInfo(WOActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDsGetPlaylistEvent", DsGetPlaylistJob.DsGetPlaylistEvent.class, ThreadMode.MAIN_ORDERED),
        }));
    }

    /**
     * Adds one entry keyed by the info's own subscriber class. HashMap.put replaces any earlier
     * entry for that class, so registering the same class twice would drop the first handler list
     * rather than merge the two. Only the static initializer above calls this.
     */
    private static void register(SubscriberInfo info) {
        subscriberInfoByClass.put(info.getSubscriberClass(), info);
    }

    /**
     * EventBus calls this while resolving the handlers of a class being registered. The lookup
     * uses the exact Class object it is given.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // The map holds no null values, so a null here means the class has no entry.
        SubscriberInfo info = subscriberInfoByClass.get(subscriberClass);
        // Both branches return the looked-up value unchanged, so callers always get exactly what
        // the map holds for subscriberClass.
        if (info != null) {
            return info;
        } else {
            // On null, EventBus tries any other index it was given and otherwise finds the class's
            // annotated handlers by reflection.
            return null;
        }
    }
}
