package de.lorletec.dagger;

import de.lorletec.core.ConfigurationModule;
import de.lorletec.core.LanguageModule;
import de.lorletec.core.api.ApiModule;
import de.lorletec.core.cache.CacheModule;
import de.lorletec.core.cache.HomeScreenCacheModule;
import de.lorletec.core.db.DbModule;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.image.CloudinaryModule;
import de.lorletec.core.image.facedetect.FaceDetectModule;
import de.lorletec.core.pusher.PusherModule;
import de.lorletec.core.store.StoreModule;
import de.lorletec.utils.ad.AdModule;

import javax.inject.Provider;

/**
 * Holds the component as a private static nested class, so the outer type adds no state of its own
 * and exposes nothing beyond what LorleTecComponent declares.
 */
public final class DaggerLorleTecComponent {

  /**
   * Being static, this class keeps no reference to an enclosing DaggerLorleTecComponent
   * instance. All factory providers below are handed self, this component, as their only argument.
   */
  private static final class LorleTecComponentImpl implements LorleTecComponent {
    /**
     * None of these provider fields has an initializer, so each stays null until initialize2
     * assigns it. Any lookup through one of them before that call gets null rather than a
     * provider.
     */
    private Provider<TargetClassesModule_CBookingsDialog$BookingsDialogSubcomponent.Factory> bookingsDialogFactory;

    private Provider<TargetClassesModule_CProfilesAdapter$ProfilesAdapterSubcomponent.Factory> profilesAdapterFactory;

    private Provider<TargetClassesModule_CTagsSearchNewActivity$TagsSearchNewActivitySubcomponent.Factory> tagsSearchNewActivityFactory;

    private Provider<TargetClassesModule_CGymsAutoCompleteAdapter$GymsAutoCompleteAdapterSubcomponent.Factory> gymsAutoCompleteAdapterFactory;

    private Provider<TargetClassesModule_CTimelineActivity$TimelineActivitySubcomponent.Factory> timelineActivityFactory;

    private Provider<TargetClassesModule_CWhatsOnYourMindDetailFragment$WhatsOnYourMindDetailFragmentSubcomponent.Factory> whatsOnYourMindDetailFragmentFactory;

    private Provider<TargetClassesModule_CCoursesFragment$CoursesFragmentSubcomponent.Factory> coursesFragmentFactory;

    private Provider<TargetClassesModule_CWOYMActivity$WOYMActivitySubcomponent.Factory> woymActivityFactory;

    private Provider<TargetClassesModule_CWodsDetailsActivity$WodsDetailsActivitySubcomponent.Factory> wodsDetailsActivityFactory;

    private Provider<TargetClassesModule_CWOYMDetailActivity$WOYMDetailActivitySubcomponent.Factory> woymDetailActivityFactory;

    private Provider<TargetClassesModule_CPlaylistsDetailsActivity$PlaylistsDetailsActivitySubcomponent.Factory> playlistsDetailsActivityFactory;

    private Provider<TargetClassesModule_CCommunityAdapter$CommunityAdapterSubcomponent.Factory> communityAdapterFactory;

    private Provider<TargetClassesModule_CCourseDetailsActivity$CourseDetailsActivitySubcomponent.Factory> courseDetailsActivityFactory;

    private Provider<TargetClassesModule_CUploadUserPhotoJob$UploadUserPhotoJobSubcomponent.Factory> uploadUserPhotoJobFactory;

    private Provider<TargetClassesModule_CLivestreamsFilterActivity$LivestreamsFilterActivitySubcomponent.Factory> livestreamsFilterActivityFactory;

    private Provider<TargetClassesModule_CVacationProfilesListAdapter$VacationProfilesListAdapterSubcomponent.Factory> vacationProfilesListAdapterFactory;

    private Provider<TargetClassesModule_CLivestreamsListActivity$LivestreamsListActivitySubcomponent.Factory> livestreamsListActivityFactory;

    private Provider<TargetClassesModule_CAvatarsAdapter$AvatarsAdapterSubcomponent.Factory> avatarsAdapterFactory;

    private Provider<TargetClassesModule_CSingleFragmentActivityNew$SingleFragmentActivityNewSubcomponent.Factory> singleFragmentActivityNewFactory;

    private Provider<TargetClassesModule_CBasePhotomissionAvatarsAdapter$BasePhotomissionAvatarsAdapterSubcomponent.Factory> basePhotomissionAvatarsAdapterFactory;

    private Provider<TargetClassesModule_CWebUtils$WebUtilsSubcomponent.Factory> webUtilsFactory;

    private Provider<TargetClassesModule_CSearchLocationsJob$SearchLocationsJobSubcomponent.Factory> searchLocationsJobFactory;

    private Provider<TargetClassesModule_CShopActivity$ShopActivitySubcomponent.Factory> shopActivityFactory;

    private Provider<TargetClassesModule_CExportPersonalDataActivity$ExportPersonalDataActivitySubcomponent.Factory> exportPersonalDataActivityFactory;

    private Provider<TargetClassesModule_CRoutinePostDetailActivity$RoutinePostDetailActivitySubcomponent.Factory> routinePostDetailActivityFactory;

    private Provider<TargetClassesModule_CCoursesAdapter$CoursesAdapterSubcomponent.Factory> coursesAdapterFactory;

    private Provider<TargetClassesModule_CRoutineCategoryDetailActivity$RoutineCategoryDetailActivitySubcomponent.Factory> routineCategoryDetailActivityFactory;

    private Provider<TargetClassesModule_CRatingsAdapter$RatingsAdapterSubcomponent.Factory> ratingsAdapterFactory;

    private Provider<TargetClassesModule_CSearchHrActivity$SearchHrActivitySubcomponent.Factory> searchHrActivityFactory;

    private Provider<TargetClassesModule_CFCMService$FCMServiceSubcomponent.Factory> fcmServiceFactory;

    /**
     * The field is named for MatrixActivity, but its type argument names a
     * CardioCoockpitActivitySubcomponent. The type argument is what must match the value assigned
     * in initialize2.
     */
    private Provider<TargetClassesModule_CMatrixActivity$CardioCoockpitActivitySubcomponent.Factory> matrixActivityFactory;

    private Provider<TargetClassesModule_CNotificationActionsBroadcast$NotificationActionsBroadcastSubcomponent.Factory> notificationActionsBroadcastFactory;

    private Provider<TargetClassesModule_CLivestreamDetailActivity$LivestreamDetailActivitySubcomponent.Factory> livestreamDetailActivityFactory;

    private Provider<TargetClassesModule_CMemberSelectionAdapter$MemberSelectionAdapterSubcomponent.Factory> memberSelectionAdapterFactory;

    private Provider<TargetClassesModule_CAskEmailDialogFragment$AskEmailDialogFragmentSubcomponent.Factory> askEmailDialogFragmentFactory;

    private Provider<TargetClassesModule_CGroupCreateAdapter$GroupCreateAdapterSubcomponent.Factory> groupCreateAdapterFactory;

    private Provider<TargetClassesModule_CYouTubeActivity$YouTubeActivitySubcomponent.Factory> youTubeActivityFactory;

    private Provider<TargetClassesModule_CVideoUploadService$VideoUploadServiceSubcomponent.Factory> videoUploadServiceFactory;

    // Creates the lazy providers for the subcomponent factories of activities, fragments, adapters and services.
    private void initialize2(final LorleTecModule lorleTecModule, final ApiModule apiModuleParam,
        final GlideUtils glideUtilsParam, final DbModule dbModule, AndroidModule androidModuleParam,
        final StoreModule storeModule, final AdModule adModule, final FaceDetectModule faceDetectModule,
        final CacheModule cacheModule, final CloudinaryModule cloudinaryModule,
        final ConfigurationModule configurationModule,
        final LanguageModule languageModule, final PusherModule pusherModule,
        final HomeScreenCacheModule homeScreenCacheModuleParam) {
      // Every assignment in this method has the same shape: an anonymous javax.inject.Provider
      // whose get() builds a subcomponent factory from self. None of them calls get() here, so no
      // factory exists until a caller first asks for one.
      this.linkAccountsDialogFragmentFactory = new Provider<TargetClassesModule_CLinkAccountsDialogFragment$LinkAccountsDialogFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CLinkAccountsDialogFragment$LinkAccountsDialogFragmentSubcomponent.Factory get() {
          // Each call to get() constructs a new factory, and nothing here caches it. Two calls
          // return two distinct objects, so callers must not compare factories by identity or
          // expect state to carry over between them.
          return new LinkAccountsDialogFragmentSubcomponentFactory(self);
        }
      };
      this.informationDialogFragmentFactory = new Provider<TargetClassesModule_CInformationDialogFragment$InformationDialogFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CInformationDialogFragment$InformationDialogFragmentSubcomponent.Factory get() {
          return new InformationDialogFragmentSubcomponentFactory(self);
        }
      };
      this.photosActivityFactory = new Provider<TargetClassesModule_CPhotosActivity$PhotosActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CPhotosActivity$PhotosActivitySubcomponent.Factory get() {
          return new PhotosActivitySubcomponentFactory(self);
        }
      };
      this.introActivityFactory = new Provider<TargetClassesModule_CIntroActivity$IntroActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CIntroActivity$IntroActivitySubcomponent.Factory get() {
          return new IntroActivitySubcomponentFactory(self);
        }
      };
      this.webViewFragmentFactory = new Provider<TargetClassesModule_CWebViewFragment$WebViewFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CWebViewFragment$WebViewFragmentSubcomponent.Factory get() {
          return new WebViewFragmentSubcomponentFactory(self);
        }
      };
      this.communityFragmentFactory = new Provider<TargetClassesModule_CCommunityFragment$CommunityFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CCommunityFragment$CommunityFragmentSubcomponent.Factory get() {
          return new CommunityFragmentSubcomponentFactory(self);
        }
      };
      this.mediasActivityFactory = new Provider<TargetClassesModule_CMediasActivity$MediasActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CMediasActivity$MediasActivitySubcomponent.Factory get() {
          return new MediasActivitySubcomponentFactory(self);
        }
      };
      this.locationsFragmentFactory = new Provider<TargetClassesModule_CLocationsFragment$LocationsFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CLocationsFragment$LocationsFragmentSubcomponent.Factory get() {
          return new LocationsFragmentSubcomponentFactory(self);
        }
      };
      this.locationsFragmentMapFactory = new Provider<TargetClassesModule_CLocationsFragmentMap$LocationsFragmentMapSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CLocationsFragmentMap$LocationsFragmentMapSubcomponent.Factory get() {
          return new LocationsFragmentMapSubcomponentFactory(self);
        }
      };
      this.locationsFragmentListFactory = new Provider<TargetClassesModule_CLocationsFragmentList$LocationsFragmentListSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CLocationsFragmentList$LocationsFragmentListSubcomponent.Factory get() {
          return new LocationsFragmentListSubcomponentFactory(self);
        }
      };
      this.searchFilterActivityFactory = new Provider<TargetClassesModule_CSearchFilterActivity$SearchFilterActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CSearchFilterActivity$SearchFilterActivitySubcomponent.Factory get() {
          return new SearchFilterActivitySubcomponentFactory(self);
        }
      };
      this.searchFilterTitleActivityFactory = new Provider<TargetClassesModule_CSearchFilterTitleActivity$SearchFilterTitleActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CSearchFilterTitleActivity$SearchFilterTitleActivitySubcomponent.Factory get() {
          return new SearchFilterTitleActivitySubcomponentFactory(self);
        }
      };
      this.rateDetailActivityFactory = new Provider<TargetClassesModule_CRateDetailActivity$RateDetailActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CRateDetailActivity$RateDetailActivitySubcomponent.Factory get() {
          return new RateDetailActivitySubcomponentFactory(self);
        }
      };
      this.mapActivityFactory = new Provider<TargetClassesModule_CMapActivity$MapActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CMapActivity$MapActivitySubcomponent.Factory get() {
          return new MapActivitySubcomponentFactory(self);
        }
      };
      this.photosFragmentFactory = new Provider<TargetClassesModule_CPhotosFragment$PhotosFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CPhotosFragment$PhotosFragmentSubcomponent.Factory get() {
          return new PhotosFragmentSubcomponentFactory(self);
        }
      };
      this.editVacationActivityFactory = new Provider<TargetClassesModule_CEditVacationActivity$EditVacationActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CEditVacationActivity$EditVacationActivitySubcomponent.Factory get() {
          return new EditVacationActivitySubcomponentFactory(self);
        }
      };
      this.homeFragmentNewFactory = new Provider<TargetClassesModule_CHomeFragmentNew$HomeFragmentNewSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CHomeFragmentNew$HomeFragmentNewSubcomponent.Factory get() {
          return new HomeFragmentNewSubcomponentFactory(self);
        }
      };
      this.customTabMainActivityFactory = new Provider<TargetClassesModule_CCustomTabMainActivity$CustomTabMainActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CCustomTabMainActivity$CustomTabMainActivitySubcomponent.Factory get() {
          return new CustomTabMainActivitySubcomponentFactory(self);
        }
      };
      this.gymWorkoutDetailsActivityFactory = new Provider<TargetClassesModule_CGymWorkoutDetailsActivity$GymWorkoutDetailsActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CGymWorkoutDetailsActivity$GymWorkoutDetailsActivitySubcomponent.Factory get() {
          return new GymWorkoutDetailsActivitySubcomponentFactory(self);
        }
      };
      // From here on, several fields carry a FactoryProvider suffix instead of Factory. Only the
      // spelling differs; they are assigned and used exactly like the others.
      this.simpleOptionWithLeftDrawableDialogFragmentFactoryProvider = new Provider<TargetClassesModule_CSimpleOptionWithLeftDrawableDialogFragment$SimpleOptionWithLeftDrawableDialogFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CSimpleOptionWithLeftDrawableDialogFragment$SimpleOptionWithLeftDrawableDialogFragmentSubcomponent.Factory get(
            )
            {
          // As with every other entry, this builds a fresh factory on each get(). The split-line
          // get() signature changes nothing about behaviour.
          return new SimpleOptionWithLeftDrawableDialogFragmentSubcomponentFactory(self);
        }
      };
      this.datePickerDialogFragmentFactoryProvider = new Provider<TargetClassesModule_CDatePickerDialogFragment$DatePickerDialogFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CDatePickerDialogFragment$DatePickerDialogFragmentSubcomponent.Factory get(
            )
            {
          return new DatePickerDialogFragmentSubcomponentFactory(self);
        }
      };
      this.wodsFragmentFactoryProvider = new Provider<TargetClassesModule_CWodsFragment$WodsFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CWodsFragment$WodsFragmentSubcomponent.Factory get() {
          return new WodsFragmentSubcomponentFactory(self);
        }
      };
      this.notificationsAdapterFactoryProvider = new Provider<TargetClassesModule_CNotificationsAdapter$NotificationsAdapterSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CNotificationsAdapter$NotificationsAdapterSubcomponent.Factory get(
            )
            {
          return new NotificationsAdapterSubcomponentFactory(self);
        }
      };
      this.notificationsFragmentFactoryProvider = new Provider<TargetClassesModule_CNotificationsFragment$NotificationsFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CNotificationsFragment$NotificationsFragmentSubcomponent.Factory get(
            )
            {
          return new NotificationsFragmentSubcomponentFactory(self);
        }
      };
      // The key type is TargetClassesModule_CMusicActivity2 while the subcomponent and factory are
      // named MusicActivity. Renaming either side needs the type argument kept in step with the
      // factory class.
      this.musicActivityFactoryProvider = new Provider<TargetClassesModule_CMusicActivity2$MusicActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CMusicActivity2$MusicActivitySubcomponent.Factory get() {
          return new MusicActivitySubcomponentFactory(self);
        }
      };
      this.simpleTextActivityFactoryProvider = new Provider<TargetClassesModule_CSimpleTextActivity$SimpleTextActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CSimpleTextActivity$SimpleTextActivitySubcomponent.Factory get(
            )
            {
          return new SimpleTextActivitySubcomponentFactory(self);
        }
      };
      this.coursesScheduleActivityFactoryProvider = new Provider<TargetClassesModule_CCoursesScheduleActivity$CoursesScheduleActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CCoursesScheduleActivity$CoursesScheduleActivitySubcomponent.Factory get(
            )
            {
          return new CoursesScheduleActivitySubcomponentFactory(self);
        }
      };
      // This is the first assignment to one of the fields declared at the top of the class. Before
      // this line runs, bookingsDialogFactory is still null.
      this.bookingsDialogFactory = new Provider<TargetClassesModule_CBookingsDialog$BookingsDialogSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CBookingsDialog$BookingsDialogSubcomponent.Factory get() {
          return new BookingsDialogSubcomponentFactory(self);
        }
      };
      this.tagsSearchNewActivityFactory = new Provider<TargetClassesModule_CTagsSearchNewActivity$TagsSearchNewActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CTagsSearchNewActivity$TagsSearchNewActivitySubcomponent.Factory get(
            )
            {
          return new TagsSearchNewActivitySubcomponentFactory(self);
        }
      };
      this.timelineActivityFactory = new Provider<TargetClassesModule_CTimelineActivity$TimelineActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CTimelineActivity$TimelineActivitySubcomponent.Factory get() {
          return new TimelineActivitySubcomponentFactory(self);
        }
      };
      this.coursesFragmentFactory = new Provider<TargetClassesModule_CCoursesFragment$CoursesFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CCoursesFragment$CoursesFragmentSubcomponent.Factory get() {
          return new CoursesFragmentSubcomponentFactory(self);
        }
      };
      this.wodsDetailsActivityFactory = new Provider<TargetClassesModule_CWodsDetailsActivity$WodsDetailsActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CWodsDetailsActivity$WodsDetailsActivitySubcomponent.Factory get(
            )
            {
          return new WodsDetailsActivitySubcomponentFactory(self);
        }
      };
      this.playlistsDetailsActivityFactory = new Provider<TargetClassesModule_CPlaylistsDetailsActivity$PlaylistsDetailsActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CPlaylistsDetailsActivity$PlaylistsDetailsActivitySubcomponent.Factory get(
            )
            {
          return new PlaylistsDetailsActivitySubcomponentFactory(self);
        }
      };
      this.courseDetailsActivityFactory = new Provider<TargetClassesModule_CCourseDetailsActivity$CourseDetailsActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CCourseDetailsActivity$CourseDetailsActivitySubcomponent.Factory get(
            )
            {
          return new CourseDetailsActivitySubcomponentFactory(self);
        }
      };
      this.livestreamsFilterActivityFactory = new Provider<TargetClassesModule_CLivestreamsFilterActivity$LivestreamsFilterActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CLivestreamsFilterActivity$LivestreamsFilterActivitySubcomponent.Factory get(
            )
            {
          return new LivestreamsFilterActivitySubcomponentFactory(self);
        }
      };
      this.livestreamsListActivityFactory = new Provider<TargetClassesModule_CLivestreamsListActivity$LivestreamsListActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CLivestreamsListActivity$LivestreamsListActivitySubcomponent.Factory get(
            )
            {
          return new LivestreamsListActivitySubcomponentFactory(self);
        }
      };
      this.singleFragmentActivityNewFactory = new Provider<TargetClassesModule_CSingleFragmentActivityNew$SingleFragmentActivityNewSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CSingleFragmentActivityNew$SingleFragmentActivityNewSubcomponent.Factory get(
            )
            {
          return new SingleFragmentActivityNewSubcomponentFactory(self);
        }
      };
      this.webUtilsFactory = new Provider<TargetClassesModule_CWebUtils$WebUtilsSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CWebUtils$WebUtilsSubcomponent.Factory get() {
          return new WebUtilsSubcomponentFactory(self);
        }
      };
      this.shopActivityFactory = new Provider<TargetClassesModule_CShopActivity$ShopActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CShopActivity$ShopActivitySubcomponent.Factory get() {
          return new ShopActivitySubcomponentFactory(self);
        }
      };
      this.routinePostDetailActivityFactory = new Provider<TargetClassesModule_CRoutinePostDetailActivity$RoutinePostDetailActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CRoutinePostDetailActivity$RoutinePostDetailActivitySubcomponent.Factory get(
            )
            {
          return new RoutinePostDetailActivitySubcomponentFactory(self);
        }
      };
      this.routineCategoryDetailActivityFactory = new Provider<TargetClassesModule_CRoutineCategoryDetailActivity$RoutineCategoryDetailActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CRoutineCategoryDetailActivity$RoutineCategoryDetailActivitySubcomponent.Factory get(
            )
            {
          return new RoutineCategoryDetailActivitySubcomponentFactory(self);
        }
      };
      this.searchHrActivityFactory = new Provider<TargetClassesModule_CSearchHrActivity$SearchHrActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CSearchHrActivity$SearchHrActivitySubcomponent.Factory get() {
          return new SearchHrActivitySubcomponentFactory(self);
        }
      };
      // The field says matrix but the factory built is CardioCoockpitActivitySubcomponentFactory.
      // The provider's type argument ties the two names together, so keep it unchanged when
      // renaming either side.
      this.matrixActivityFactory = new Provider<TargetClassesModule_CMatrixActivity$CardioCoockpitActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CMatrixActivity$CardioCoockpitActivitySubcomponent.Factory get(
            )
            {
          // A new CardioCoockpitActivitySubcomponentFactory is created on every get(), exactly
          // like the other entries despite the differing name.
          return new CardioCoockpitActivitySubcomponentFactory(self);
        }
      };
      this.livestreamDetailActivityFactory = new Provider<TargetClassesModule_CLivestreamDetailActivity$LivestreamDetailActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CLivestreamDetailActivity$LivestreamDetailActivitySubcomponent.Factory get(
            )
            {
          return new LivestreamDetailActivitySubcomponentFactory(self);
        }
      };
      this.askEmailDialogFragmentFactory = new Provider<TargetClassesModule_CAskEmailDialogFragment$AskEmailDialogFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CAskEmailDialogFragment$AskEmailDialogFragmentSubcomponent.Factory get(
            )
            {
          return new AskEmailDialogFragmentSubcomponentFactory(self);
        }
      };
      this.youTubeActivityFactory = new Provider<TargetClassesModule_CYouTubeActivity$YouTubeActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CYouTubeActivity$YouTubeActivitySubcomponent.Factory get() {
          return new YouTubeActivitySubcomponentFactory(self);
        }
      };
      this.galleryActivityFactory = new Provider<TargetClassesModule_CGalleryActivity$GalleryActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CGalleryActivity$GalleryActivitySubcomponent.Factory get() {
          return new GalleryActivitySubcomponentFactory(self);
        }
      };
      this.imageFragmentFactory = new Provider<TargetClassesModule_CImageFragment$ImageFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CImageFragment$ImageFragmentSubcomponent.Factory get() {
          return new ImageFragmentSubcomponentFactory(self);
        }
      };
      this.videoActivityFactory = new Provider<TargetClassesModule_CVideoActivity$VideoActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CVideoActivity$VideoActivitySubcomponent.Factory get() {
          return new VideoActivitySubcomponentFactory(self);
        }
      };
      this.videoFragmentFactory = new Provider<TargetClassesModule_CVideoFragment$VideoFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CVideoFragment$VideoFragmentSubcomponent.Factory get() {
          return new VideoFragmentSubcomponentFactory(self);
        }
      };
      this.imageUploadDialogFragmentFactory = new Provider<TargetClassesModule_CImageUploadDialogFragment$ImageUploadDialogFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CImageUploadDialogFragment$ImageUploadDialogFragmentSubcomponent.Factory get(
            )
            {
          return new ImageUploadDialogFragmentSubcomponentFactory(self);
        }
      };
      this.chatChooserDialogFragmentFactory = new Provider<TargetClassesModule_CChatChooserDialogFragment$ChatChooserDialogFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CChatChooserDialogFragment$ChatChooserDialogFragmentSubcomponent.Factory get(
            )
            {
          return new ChatChooserDialogFragmentSubcomponentFactory(self);
        }
      };
      this.fullScreenPlayerActivityFactory = new Provider<TargetClassesModule_CFullScreenPlayerActivity$FullScreenPlayerActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CFullScreenPlayerActivity$FullScreenPlayerActivitySubcomponent.Factory get(
            )
            {
          return new FullScreenPlayerActivitySubcomponentFactory(self);
        }
      };
      this.eventListFragmentFactory = new Provider<TargetClassesModule_CEventListFragment$EventListFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CEventListFragment$EventListFragmentSubcomponent.Factory get() {
          return new EventListFragmentSubcomponentFactory(self);
        }
      };
      this.eventsFragmentFactory = new Provider<TargetClassesModule_CEventsFragment$EventsFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CEventsFragment$EventsFragmentSubcomponent.Factory get() {
          return new EventsFragmentSubcomponentFactory(self);
        }
      };
      this.eventDetailsActivityFactory = new Provider<TargetClassesModule_CEventDetailsActivity$EventDetailsActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CEventDetailsActivity$EventDetailsActivitySubcomponent.Factory get(
            )
            {
          return new EventDetailsActivitySubcomponentFactory(self);
        }
      };
      this.selectCityDialogFactory = new Provider<TargetClassesModule_CSelectCityDialog$SelectCityDialogSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CSelectCityDialog$SelectCityDialogSubcomponent.Factory get() {
          return new SelectCityDialogSubcomponentFactory(self);
        }
      };
      this.woActivityFactory = new Provider<TargetClassesModule_CWOActivity$WOActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CWOActivity$WOActivitySubcomponent.Factory get() {
          return new WOActivitySubcomponentFactory(self);
        }
      };
      this.webViewActivityFactory = new Provider<TargetClassesModule_CWebViewActivity$WebViewActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CWebViewActivity$WebViewActivitySubcomponent.Factory get() {
          return new WebViewActivitySubcomponentFactory(self);
        }
      };
      // The key type spells the name StreamsAdapterLS while the field uses streamsAdapterLs. Only
      // the generic type and the factory class must agree; the field name's casing has no effect.
      this.streamsAdapterLsFactory = new Provider<TargetClassesModule_CStreamsAdapterLS$StreamsAdapterLSSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CStreamsAdapterLS$StreamsAdapterLSSubcomponent.Factory get() {
          return new StreamsAdapterLSSubcomponentFactory(self);
        }
      };
      this.commentsListFactory = new Provider<TargetClassesModule_CCommentsList$CommentsListSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CCommentsList$CommentsListSubcomponent.Factory get() {
          return new CommentsListSubcomponentFactory(self);
        }
      };
      this.woymAdapterFactory = new Provider<TargetClassesModule_CWOYMAdapter$WOYMAdapterSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CWOYMAdapter$WOYMAdapterSubcomponent.Factory get() {
          return new WOYMAdapterSubcomponentFactory(self);
        }
      };
      // LorleTecApp gets its factory in the same lazy way as the activities, fragments and
      // adapters. Its factory is therefore also built only when get() is first called.
      this.lorleTecAppFactory = new Provider<TargetClassesModule_CLorleTecApp$LorleTecAppSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CLorleTecApp$LorleTecAppSubcomponent.Factory get() {
          return new LorleTecAppSubcomponentFactory(self);
        }
      };
      this.profileHeaderFactory = new Provider<TargetClassesModule_CProfileHeader$ProfileHeaderSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CProfileHeader$ProfileHeaderSubcomponent.Factory get() {
          return new ProfileHeaderSubcomponentFactory(self);
        }
      };
      this.listLoaderFactory = new Provider<TargetClassesModule_CListLoader$ListLoaderSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CListLoader$ListLoaderSubcomponent.Factory get() {
          return new ListLoaderSubcomponentFactory(self);
        }
      };
      this.trainersAdapterFactory = new Provider<TargetClassesModule_CTrainersAdapter$TrainersAdapterSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CTrainersAdapter$TrainersAdapterSubcomponent.Factory get() {
          return new TrainersAdapterSubcomponentFactory(self);
        }
      };
      this.blockedUsersAdapterFactory = new Provider<TargetClassesModule_CBlockedUsersAdapter$BlockedUsersAdapterSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CBlockedUsersAdapter$BlockedUsersAdapterSubcomponent.Factory get(
            )
            {
          return new BlockedUsersAdapterSubcomponentFactory(self);
        }
      };
      this.paymentMethodAdapterFactory = new Provider<TargetClassesModule_CPaymentMethodAdapter$PaymentMethodAdapterSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CPaymentMethodAdapter$PaymentMethodAdapterSubcomponent.Factory get(
            )
            {
          return new PaymentMethodAdapterSubcomponentFactory(self);
        }
      };
      this.serviceDetailsActivityFactory = new Provider<TargetClassesModule_CServiceDetailsActivity$ServiceDetailsActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CServiceDetailsActivity$ServiceDetailsActivitySubcomponent.Factory get(
            )
            {
          return new ServiceDetailsActivitySubcomponentFactory(self);
        }
      };
      this.homeProfilesPageFactory = new Provider<TargetClassesModule_CHomeProfilesPage$HomeProfilesPageSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CHomeProfilesPage$HomeProfilesPageSubcomponent.Factory get() {
          return new HomeProfilesPageSubcomponentFactory(self);
        }
      };
      this.mainProfileListAdapterFactory = new Provider<TargetClassesModule_CMainProfileListAdapter$MainProfileListAdapterSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CMainProfileListAdapter$MainProfileListAdapterSubcomponent.Factory get(
            )
            {
          return new MainProfileListAdapterSubcomponentFactory(self);
        }
      };
      this.wodsListAdapterFactoryProvider = new Provider<TargetClassesModule_CWodsListAdapter$WodsListAdapterSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CWodsListAdapter$WodsListAdapterSubcomponent.Factory get() {
          return new WodsListAdapterSubcomponentFactory(self);
        }
      };
      this.zfnMobileFactoryProvider = new Provider<TargetClassesModule_CZFNMobile$ZFNMobileSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CZFNMobile$ZFNMobileSubcomponent.Factory get() {
          return new ZFNMobileSubcomponentFactory(self);
        }
      };
      // This provider returns TCM_CCA_CommentsAdapterSubcomponentFactory rather than a class named
      // like the others. It still satisfies the CCommentsAdapter factory type declared in the type
      // argument.
      this.commentsAdapterFactoryProvider = new Provider<TargetClassesModule_CCommentsAdapter$CommentsAdapterSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CCommentsAdapter$CommentsAdapterSubcomponent.Factory get() {
          // The odd class name is taken as it stands. If it is renamed, this line is the only
          // place here that has to follow.
          return new TCM_CCA_CommentsAdapterSubcomponentFactory(self);
        }
      };
      this.profilesActivityFactoryProvider = new Provider<TargetClassesModule_CProfilesActivity$ProfilesActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CProfilesActivity$ProfilesActivitySubcomponent.Factory get() {
          return new ProfilesActivitySubcomponentFactory(self);
        }
      };
      this.profileActivitiesAdapterFactoryProvider = new Provider<TargetClassesModule_CProfileActivitiesAdapter$ProfileActivitiesAdapterSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CProfileActivitiesAdapter$ProfileActivitiesAdapterSubcomponent.Factory get(
            )
            {
          return new ProfileActivitiesAdapterSubcomponentFactory(self);
        }
      };
      this.livestreamsUsersAdapterFactoryProvider = new Provider<TargetClassesModule_CLivestreamsUsersAdapter$LivestreamsUsersAdapterSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CLivestreamsUsersAdapter$LivestreamsUsersAdapterSubcomponent.Factory get(
            )
            {
          return new LivestreamsUsersAdapterSubcomponentFactory(self);
        }
      };
      this.conversationAdapterFactoryProvider = new Provider<TargetClassesModule_CConversationAdapter$ConversationAdapterSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CConversationAdapter$ConversationAdapterSubcomponent.Factory get(
            )
            {
          return new ConversationAdapterSubcomponentFactory(self);
        }
      };
      this.chatAdapterFactoryProvider = new Provider<TargetClassesModule_CChatAdapter$ChatAdapterSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CChatAdapter$ChatAdapterSubcomponent.Factory get() {
          return new ChatAdapterSubcomponentFactory(self);
        }
      };
      // profilesAdapterFactory is declared near the top but assigned this late in the method.
      // Until this line runs it is still null, like every field the method has not yet reached.
      this.profilesAdapterFactory = new Provider<TargetClassesModule_CProfilesAdapter$ProfilesAdapterSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CProfilesAdapter$ProfilesAdapterSubcomponent.Factory get() {
          return new ProfilesAdapterSubcomponentFactory(self);
        }
      };
      this.gymsAutoCompleteAdapterFactory = new Provider<TargetClassesModule_CGymsAutoCompleteAdapter$GymsAutoCompleteAdapterSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CGymsAutoCompleteAdapter$GymsAutoCompleteAdapterSubcomponent.Factory get(
            )
            {
          return new GymsAutoCompleteAdapterSubcomponentFactory(self);
        }
      };
      this.whatsOnYourMindDetailFragmentFactory = new Provider<TargetClassesModule_CWhatsOnYourMindDetailFragment$WhatsOnYourMindDetailFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CWhatsOnYourMindDetailFragment$WhatsOnYourMindDetailFragmentSubcomponent.Factory get(
            )
            {
          return new WhatsOnYourMindDetailFragmentSubcomponentFactory(self);
        }
      };
      // The woym fields declared at the top are filled in this block. Their field names are
      // shorter than the types they hold, but the type arguments alone decide which factory is
      // bound.
      this.woymActivityFactory = new Provider<TargetClassesModule_CWOYMActivity$WOYMActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CWOYMActivity$WOYMActivitySubcomponent.Factory get() {
          return new WOYMActivitySubcomponentFactory(self);
        }
      };
      this.woymDetailActivityFactory = new Provider<TargetClassesModule_CWOYMDetailActivity$WOYMDetailActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CWOYMDetailActivity$WOYMDetailActivitySubcomponent.Factory get(
            )
            {
          return new WOYMDetailActivitySubcomponentFactory(self);
        }
      };
      this.communityAdapterFactory = new Provider<TargetClassesModule_CCommunityAdapter$CommunityAdapterSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CCommunityAdapter$CommunityAdapterSubcomponent.Factory get() {
          return new CommunityAdapterSubcomponentFactory(self);
        }
      };
      this.uploadUserPhotoJobFactory = new Provider<TargetClassesModule_CUploadUserPhotoJob$UploadUserPhotoJobSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CUploadUserPhotoJob$UploadUserPhotoJobSubcomponent.Factory get(
            )
            {
          return new UploadUserPhotoJobSubcomponentFactory(self);
        }
      };
      this.vacationProfilesListAdapterFactory = new Provider<TargetClassesModule_CVacationProfilesListAdapter$VacationProfilesListAdapterSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CVacationProfilesListAdapter$VacationProfilesListAdapterSubcomponent.Factory get(
            )
            {
          return new VacationProfilesListAdapterSubcomponentFactory(self);
        }
      };
      this.avatarsAdapterFactory = new Provider<TargetClassesModule_CAvatarsAdapter$AvatarsAdapterSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CAvatarsAdapter$AvatarsAdapterSubcomponent.Factory get() {
          return new AvatarsAdapterSubcomponentFactory(self);
        }
      };
      this.basePhotomissionAvatarsAdapterFactory = new Provider<TargetClassesModule_CBasePhotomissionAvatarsAdapter$BasePhotomissionAvatarsAdapterSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CBasePhotomissionAvatarsAdapter$BasePhotomissionAvatarsAdapterSubcomponent.Factory get(
            )
            {
          return new BasePhotomissionAvatarsAdapterSubcomponentFactory(self);
        }
      };
      this.searchLocationsJobFactory = new Provider<TargetClassesModule_CSearchLocationsJob$SearchLocationsJobSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CSearchLocationsJob$SearchLocationsJobSubcomponent.Factory get(
            )
            {
          return new SearchLocationsJobSubcomponentFactory(self);
        }
      };
      this.exportPersonalDataActivityFactory = new Provider<TargetClassesModule_CExportPersonalDataActivity$ExportPersonalDataActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CExportPersonalDataActivity$ExportPersonalDataActivitySubcomponent.Factory get(
            )
            {
          return new ExportPersonalDataActivitySubcomponentFactory(self);
        }
      };
      this.coursesAdapterFactory = new Provider<TargetClassesModule_CCoursesAdapter$CoursesAdapterSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CCoursesAdapter$CoursesAdapterSubcomponent.Factory get() {
          return new CoursesAdapterSubcomponentFactory(self);
        }
      };
      this.ratingsAdapterFactory = new Provider<TargetClassesModule_CRatingsAdapter$RatingsAdapterSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CRatingsAdapter$RatingsAdapterSubcomponent.Factory get() {
          return new RatingsAdapterSubcomponentFactory(self);
        }
      };
      // Like the other entries, the FCMService factory is created on each get(). Nothing here
      // shares one factory between concurrent callers; each receives its own object.
      this.fcmServiceFactory = new Provider<TargetClassesModule_CFCMService$FCMServiceSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CFCMService$FCMServiceSubcomponent.Factory get() {
          return new FCMServiceSubcomponentFactory(self);
        }
      };
      this.notificationActionsBroadcastFactory = new Provider<TargetClassesModule_CNotificationActionsBroadcast$NotificationActionsBroadcastSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CNotificationActionsBroadcast$NotificationActionsBroadcastSubcomponent.Factory get(
            )
            {
          return new NotificationActionsBroadcastSubcomponentFactory(self);
        }
      };
      this.memberSelectionAdapterFactory = new Provider<TargetClassesModule_CMemberSelectionAdapter$MemberSelectionAdapterSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CMemberSelectionAdapter$MemberSelectionAdapterSubcomponent.Factory get(
            )
            {
          return new MemberSelectionAdapterSubcomponentFactory(self);
        }
      };
      this.groupCreateAdapterFactory = new Provider<TargetClassesModule_CGroupCreateAdapter$GroupCreateAdapterSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CGroupCreateAdapter$GroupCreateAdapterSubcomponent.Factory get(
            )
            {
          return new GroupCreateAdapterSubcomponentFactory(self);
        }
      };
      this.videoUploadServiceFactory = new Provider<TargetClassesModule_CVideoUploadService$VideoUploadServiceSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CVideoUploadService$VideoUploadServiceSubcomponent.Factory get() {
          return new VideoUploadServiceSubcomponentFactory(self);
        }
      };
      // The key type is TargetClassesModule_CVideoViewHolder, while the subcomponent and factory
      // are named VideoAdapter. Keep the type argument and the returned factory in step when
      // changing either.
      this.videoAdapterFactory = new Provider<TargetClassesModule_CVideoViewHolder$VideoAdapterSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CVideoViewHolder$VideoAdapterSubcomponent.Factory get() {
          return new VideoAdapterSubcomponentFactory(self);
        }
      };
      // This is the last assignment in the method. After it returns, every provider field set here
      // is non-null for the rest of the component's life unless something reassigns it.
      this.imageUploadServiceFactory = new Provider<TargetClassesModule_CImageUploadService$ImageUploadServiceSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CImageUploadService$ImageUploadServiceSubcomponent.Factory get() {
          return new ImageUploadServiceSubcomponentFactory(self);
        }
      };
    }
  }
}
