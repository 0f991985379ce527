package de.lorletec.dagger;

import dagger.internal.DoubleCheck;

import de.cyvifen.ui.CardioCoockpitActivity;
import de.cyvifen.ui.CardioCoockpitActivity_MembersInjector;
import de.lorletec.beacons.ui.SearchHrActivity;
import de.lorletec.beacons.ui.SearchHrActivity_MembersInjector;
import de.lorletec.ui.base.BaseActivity_MembersInjector;
import de.lorletec.ui.base.BaseBusActivity_MembersInjector;
import de.lorletec.ui.base.BaseBusDialogFragment_MembersInjector;
import de.lorletec.ui.base.BaseBusFragment_MembersInjector;
import de.lorletec.ui.base.BaseJobActivity_MembersInjector;
import de.lorletec.ui.base.BaseJobToolbarActivity_MembersInjector;
import de.lorletec.ui.base.BaseProgressMenuFragment_MembersInjector;
import de.lorletec.ui.base.flavors.BaseDetailsActivity_MembersInjector;
import de.lorletec.ui.dialog.AskEmailDialogFragment;
import de.lorletec.ui.events.EventDetailsActivity;
import de.lorletec.ui.events.EventDetailsActivity_MembersInjector;
import de.lorletec.ui.events.EventListFragment;
import de.lorletec.ui.events.EventListFragment_MembersInjector;
import de.lorletec.ui.events.EventsFragment;
import de.lorletec.ui.events.EventsFragment_MembersInjector;
import de.lorletec.ui.image.GalleryActivity;
import de.lorletec.ui.image.GalleryActivity_MembersInjector;
import de.lorletec.ui.image.GalleryFragment_MembersInjector;
import de.lorletec.ui.image.ImageFragment;
import de.lorletec.ui.image.ImageUploadDialogFragment;
import de.lorletec.ui.image.ImageUploadDialogFragment_MembersInjector;
import de.lorletec.ui.image.VideoFragment;
import de.lorletec.ui.livestreams.LivestreamDetailActivity;
import de.lorletec.ui.livestreams.LivestreamDetailActivity_MembersInjector;
import de.lorletec.ui.messages.ChatChooserDialogFragment;
import de.lorletec.ui.messages.ChatChooserDialogFragment_MembersInjector;
import de.lorletec.ui.routine.RoutineCategoryDetailActivity;
import de.lorletec.ui.routine.RoutinePostDetailActivity;
import de.lorletec.ui.routine.RoutinePostDetailActivity_MembersInjector;
import de.lorletec.ui.videos.FullScreenPlayerActivity;
import de.lorletec.ui.videos.FullScreenPlayerActivity_MembersInjector;
import de.lorletec.ui.videos.VideoActivity;
import de.lorletec.ui.videos.VideoActivity_MembersInjector;
import de.lorletec.ui.view.YouTubeActivity;
import de.lorletec.utils.SocialActionsManager;
import de.lorletec.utils.UserActivityUtils;

// Subcomponent implementations, each one injecting its target activity, fragment or dialog.
public final class DaggerLorleTecComponent {

  /**
   * Injects an EventDetailsActivity from the parent component's providers. The only state held is
   * the parent reference.
   */
  private static final class EventDetailsActivitySubcomponentImpl
      implements TargetClassesModule_CEventDetailsActivity$EventDetailsActivitySubcomponent {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * The activity argument is not stored. Every dependency is read from the parent at injection
     * time.
     */
    private EventDetailsActivitySubcomponentImpl(
        LorleTecComponentImpl lorleTecComponentImpl, EventDetailsActivity activity) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(EventDetailsActivity activity) {
      injectEventDetailsActivity(activity);
    }

    /**
     * Base-type injectors run first, then the details-level ones, then the activity's own cache
     * manager. Keep new members in that grouping.
     */
    private EventDetailsActivity injectEventDetailsActivity(EventDetailsActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(
          instance, lorleTecComponentImpl.createActivityInjector());
      BaseActivity_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefs.get());
      // The base job manager field gets the provider passed through DoubleCheck.a rather than a
      // fetched value. The details-level job manager below is fetched with get() from the same
      // provider.
      BaseActivity_MembersInjector.injectJobManager(
          instance, DoubleCheck.a(lorleTecComponentImpl.jobManager));
      BaseActivity_MembersInjector.injectAuthService(
          instance, DoubleCheck.a(lorleTecComponentImpl.authService));
      BaseActivity_MembersInjector.injectPusherClient(
          instance, DoubleCheck.a(lorleTecComponentImpl.pusherClient));
      BaseBusActivity_MembersInjector.injectEventBus(
          instance, lorleTecComponentImpl.eventBus.get());
      BaseDetailsActivity_MembersInjector.injectJobManager(
          instance, lorleTecComponentImpl.jobManager.get());
      BaseDetailsActivity_MembersInjector.injectConfiguration(
          instance, lorleTecComponentImpl.configuration.get());
      BaseDetailsActivity_MembersInjector.injectCloudinary(
          instance, lorleTecComponentImpl.cloudinary.get());
      BaseDetailsActivity_MembersInjector.injectFaceDetectProcessor(
          instance, lorleTecComponentImpl.faceDetectProcessor.get());
      // This reads settings2. Only the cardio and heart-rate screens read the plain settings
      // provider.
      BaseDetailsActivity_MembersInjector.injectSettings(
          instance, lorleTecComponentImpl.settings2.get());
      EventDetailsActivity_MembersInjector.injectCacheManager(
          instance, lorleTecComponentImpl.cacheManager.get());
      return instance;
    }
  }

  /**
   * Injects an EventsFragment. It uses only fragment-level injectors, with no activity injector or
   * auth service.
   */
  private static final class EventsFragmentSubcomponentImpl
      implements TargetClassesModule_CEventsFragment$EventsFragmentSubcomponent {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private final EventsFragmentSubcomponentImpl eventsFragmentSubcomponentImpl = this;

    /**
     * The fragment argument is unused; only the parent reference is kept.
     */
    private EventsFragmentSubcomponentImpl(
        LorleTecComponentImpl lorleTecComponentImpl, EventsFragment fragment) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(EventsFragment fragment) {
      injectEventsFragment(fragment);
    }

    /**
     * Bus and job manager go in first, through the base fragment injectors, and the fragment's own
     * members follow.
     */
    private EventsFragment injectEventsFragment(EventsFragment instance) {
      BaseBusFragment_MembersInjector.injectEventBus(
          instance, lorleTecComponentImpl.eventBus.get());
      BaseProgressMenuFragment_MembersInjector.injectJobManager(
          instance, lorleTecComponentImpl.jobManager.get());
      EventsFragment_MembersInjector.injectCacheManager(
          instance, lorleTecComponentImpl.cacheManager.get());
      EventsFragment_MembersInjector.injectAdUtils(instance, lorleTecComponentImpl.adUtils.get());
      EventsFragment_MembersInjector.injectConfiguration(
          instance, lorleTecComponentImpl.configuration.get());
      return instance;
    }
  }

  /**
   * Injects an EventListFragment with the same bus and job manager as EventsFragment. Its extra
   * member is settings2 rather than cache and ads.
   */
  private static final class EventListFragmentSubcomponentImpl
      implements TargetClassesModule_CEventListFragment$EventListFragmentSubcomponent {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private final EventListFragmentSubcomponentImpl eventListFragmentSubcomponentImpl = this;

    private EventListFragmentSubcomponentImpl(
        LorleTecComponentImpl lorleTecComponentImpl, EventListFragment fragment) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(EventListFragment fragment) {
      injectEventListFragment(fragment);
    }

    private EventListFragment injectEventListFragment(EventListFragment instance) {
      BaseBusFragment_MembersInjector.injectEventBus(
          instance, lorleTecComponentImpl.eventBus.get());
      BaseProgressMenuFragment_MembersInjector.injectJobManager(
          instance, lorleTecComponentImpl.jobManager.get());
      EventListFragment_MembersInjector.injectSettings(
          instance, lorleTecComponentImpl.settings2.get());
      return instance;
    }
  }

  /**
   * Injects a FullScreenPlayerActivity. It is the only subcomponent here that builds objects
   * itself rather than just fetching them from the parent.
   */
  private static final class FullScreenPlayerActivitySubcomponentImpl
      implements TargetClassesModule_CFullScreenPlayerActivity$FullScreenPlayerActivitySubcomponent {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private final FullScreenPlayerActivitySubcomponentImpl
        fullScreenPlayerActivitySubcomponentImpl = this;

    private FullScreenPlayerActivitySubcomponentImpl(
        LorleTecComponentImpl lorleTecComponentImpl, FullScreenPlayerActivity activity) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(FullScreenPlayerActivity activity) {
      injectFullScreenPlayerActivity(activity);
    }

    /**
     * The social actions manager is created fresh on each call, so every injected activity gets
     * its own instance.
     */
    private FullScreenPlayerActivity injectFullScreenPlayerActivity(FullScreenPlayerActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(
          instance, lorleTecComponentImpl.createActivityInjector());
      BaseActivity_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefs.get());
      BaseActivity_MembersInjector.injectJobManager(
          instance, DoubleCheck.a(lorleTecComponentImpl.jobManager));
      BaseActivity_MembersInjector.injectAuthService(
          instance, DoubleCheck.a(lorleTecComponentImpl.authService));
      BaseActivity_MembersInjector.injectPusherClient(
          instance, DoubleCheck.a(lorleTecComponentImpl.pusherClient));
      BaseBusActivity_MembersInjector.injectEventBus(
          instance, lorleTecComponentImpl.eventBus.get());
      FullScreenPlayerActivity_MembersInjector.injectJobManager(
          instance, lorleTecComponentImpl.jobManager.get());
      FullScreenPlayerActivity_MembersInjector.injectCloudinary(
          instance, lorleTecComponentImpl.cloudinary.get());
      // Each call builds a new SocialActionsManager and a new UserActivityUtils behind it. Nothing
      // is cached in this subcomponent.
      FullScreenPlayerActivity_MembersInjector.injectSocialActionsManager(
          instance, createSocialActionsManager());
      FullScreenPlayerActivity_MembersInjector.injectSettings(
          instance, lorleTecComponentImpl.settings2.get());
      return instance;
    }

    /**
     * The job manager here is fetched from the same parent provider as the activity's own job
     * manager field.
     */
    private SocialActionsManager createSocialActionsManager() {
      return new SocialActionsManager(
          lorleTecComponentImpl.jobManager.get(), createUserActivityUtils());
    }

    /**
     * The context comes straight from the parent's module through the context factory, not from
     * the activity being injected.
     */
    private UserActivityUtils createUserActivityUtils() {
      return new UserActivityUtils(
          LorleTecModule_ProvideContextFactory.provideContext(
              lorleTecComponentImpl.lorleTecModule),
          lorleTecComponentImpl.prefs.get());
    }
  }

  /**
   * Injects a ChatChooserDialogFragment through the shared dialog-fragment base injectors plus its
   * own configuration and prefs.
   */
  private static final class ChatChooserDialogFragmentSubcomponentImpl
      implements TargetClassesModule_CChatChooserDialogFragment$ChatChooserDialogFragmentSubcomponent {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private final ChatChooserDialogFragmentSubcomponentImpl
        chatChooserDialogFragmentSubcomponentImpl = this;

    private ChatChooserDialogFragmentSubcomponentImpl(
        LorleTecComponentImpl lorleTecComponentImpl, ChatChooserDialogFragment fragment) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(ChatChooserDialogFragment fragment) {
      injectChatChooserDialogFragment(fragment);
    }

    /**
     * Bus and job manager come first through the dialog base injectors, then the fragment-specific
     * members.
     */
    private ChatChooserDialogFragment injectChatChooserDialogFragment(
        ChatChooserDialogFragment instance) {
      BaseBusDialogFragment_MembersInjector.injectEventBus(
          instance, lorleTecComponentImpl.eventBus.get());
      BaseBusDialogFragment_MembersInjector.injectJobManager(
          instance, lorleTecComponentImpl.jobManager.get());
      ChatChooserDialogFragment_MembersInjector.injectConfiguration(
          instance, lorleTecComponentImpl.configuration.get());
      ChatChooserDialogFragment_MembersInjector.injectPrefs(
          instance, lorleTecComponentImpl.prefs.get());
      return instance;
    }
  }

  /**
   * Injects an ImageUploadDialogFragment. It has the same base dialog members as
   * ChatChooserDialogFragment but only configuration on top, with no prefs.
   */
  private static final class ImageUploadDialogFragmentSubcomponentImpl
      implements TargetClassesModule_CImageUploadDialogFragment$ImageUploadDialogFragmentSubcomponent {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private final ImageUploadDialogFragmentSubcomponentImpl
        imageUploadDialogFragmentSubcomponentImpl = this;

    private ImageUploadDialogFragmentSubcomponentImpl(
        LorleTecComponentImpl lorleTecComponentImpl, ImageUploadDialogFragment fragment) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(ImageUploadDialogFragment fragment) {
      injectImageUploadDialogFragment(fragment);
    }

    private ImageUploadDialogFragment injectImageUploadDialogFragment(
        ImageUploadDialogFragment instance) {
      BaseBusDialogFragment_MembersInjector.injectEventBus(
          instance, lorleTecComponentImpl.eventBus.get());
      BaseBusDialogFragment_MembersInjector.injectJobManager(
          instance, lorleTecComponentImpl.jobManager.get());
      ImageUploadDialogFragment_MembersInjector.injectConfiguration(
          instance, lorleTecComponentImpl.configuration.get());
      return instance;
    }
  }

  /**
   * Injects a VideoFragment through the GalleryFragment injectors. It matches ImageFragment's
   * injection member for member.
   */
  private static final class VideoFragmentSubcomponentImpl
      implements TargetClassesModule_CVideoFragment$VideoFragmentSubcomponent {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private final VideoFragmentSubcomponentImpl videoFragmentSubcomponentImpl = this;

    private VideoFragmentSubcomponentImpl(
        LorleTecComponentImpl lorleTecComponentImpl, VideoFragment fragment) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(VideoFragment fragment) {
      injectVideoFragment(fragment);
    }

    /**
     * Keep this sequence in step with ImageFragment's: both fill the same GalleryFragment members
     * from the same providers.
     */
    private VideoFragment injectVideoFragment(VideoFragment instance) {
      BaseBusFragment_MembersInjector.injectEventBus(
          instance, lorleTecComponentImpl.eventBus.get());
      GalleryFragment_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefs.get());
      GalleryFragment_MembersInjector.injectJobManager(
          instance, lorleTecComponentImpl.jobManager.get());
      // Gson and settings2 are handed over as providers passed through DoubleCheck.a, while prefs
      // and job manager are fetched values.
      GalleryFragment_MembersInjector.injectGson(instance, DoubleCheck.a(lorleTecComponentImpl.gson));
      GalleryFragment_MembersInjector.injectSettings(
          instance, DoubleCheck.a(lorleTecComponentImpl.settings2));
      return instance;
    }
  }

  /**
   * Injects a VideoActivity. Its middle layer is the job-activity base, not the details or toolbar
   * base.
   */
  private static final class VideoActivitySubcomponentImpl
      implements TargetClassesModule_CVideoActivity$VideoActivitySubcomponent {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private final VideoActivitySubcomponentImpl videoActivitySubcomponentImpl = this;

    private VideoActivitySubcomponentImpl(
        LorleTecComponentImpl lorleTecComponentImpl, VideoActivity activity) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(VideoActivity activity) {
      injectVideoActivity(activity);
    }

    /**
     * The job manager reaches the activity twice: wrapped for the base field and fetched for the
     * job-activity field.
     */
    private VideoActivity injectVideoActivity(VideoActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(
          instance, lorleTecComponentImpl.createActivityInjector());
      BaseActivity_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefs.get());
      BaseActivity_MembersInjector.injectJobManager(
          instance, DoubleCheck.a(lorleTecComponentImpl.jobManager));
      BaseActivity_MembersInjector.injectAuthService(
          instance, DoubleCheck.a(lorleTecComponentImpl.authService));
      BaseActivity_MembersInjector.injectPusherClient(
          instance, DoubleCheck.a(lorleTecComponentImpl.pusherClient));
      BaseBusActivity_MembersInjector.injectEventBus(
          instance, lorleTecComponentImpl.eventBus.get());
      BaseJobActivity_MembersInjector.injectJobManager(
          instance, lorleTecComponentImpl.jobManager.get());
      VideoActivity_MembersInjector.injectConfiguration(
          instance, lorleTecComponentImpl.configuration.get());
      return instance;
    }
  }

  /**
   * Injects an ImageFragment. Its members and sources are identical to VideoFragment's.
   */
  private static final class ImageFragmentSubcomponentImpl
      implements TargetClassesModule_CImageFragment$ImageFragmentSubcomponent {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private final ImageFragmentSubcomponentImpl imageFragmentSubcomponentImpl = this;

    private ImageFragmentSubcomponentImpl(
        LorleTecComponentImpl lorleTecComponentImpl, ImageFragment fragment) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(ImageFragment fragment) {
      injectImageFragment(fragment);
    }

    /**
     * Keep this sequence in step with VideoFragment's, since both fill the same GalleryFragment
     * members.
     */
    private ImageFragment injectImageFragment(ImageFragment instance) {
      BaseBusFragment_MembersInjector.injectEventBus(
          instance, lorleTecComponentImpl.eventBus.get());
      GalleryFragment_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefs.get());
      GalleryFragment_MembersInjector.injectJobManager(
          instance, lorleTecComponentImpl.jobManager.get());
      GalleryFragment_MembersInjector.injectGson(instance, DoubleCheck.a(lorleTecComponentImpl.gson));
      GalleryFragment_MembersInjector.injectSettings(
          instance, DoubleCheck.a(lorleTecComponentImpl.settings2));
      return instance;
    }
  }

  /**
   * Injects a GalleryActivity. It is one of two screens receiving glide utilities;
   * RoutinePostDetailActivity is the other.
   */
  private static final class GalleryActivitySubcomponentImpl
      implements TargetClassesModule_CGalleryActivity$GalleryActivitySubcomponent {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private final GalleryActivitySubcomponentImpl galleryActivitySubcomponentImpl = this;

    private GalleryActivitySubcomponentImpl(
        LorleTecComponentImpl lorleTecComponentImpl, GalleryActivity activity) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(GalleryActivity activity) {
      injectGalleryActivity(activity);
    }

    /**
     * The base activity members come first, then the bus, then the gallery's own job manager, ads,
     * settings2 and glide utilities.
     */
    private GalleryActivity injectGalleryActivity(GalleryActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(
          instance, lorleTecComponentImpl.createActivityInjector());
      BaseActivity_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefs.get());
      BaseActivity_MembersInjector.injectJobManager(
          instance, DoubleCheck.a(lorleTecComponentImpl.jobManager));
      BaseActivity_MembersInjector.injectAuthService(
          instance, DoubleCheck.a(lorleTecComponentImpl.authService));
      BaseActivity_MembersInjector.injectPusherClient(
          instance, DoubleCheck.a(lorleTecComponentImpl.pusherClient));
      BaseBusActivity_MembersInjector.injectEventBus(
          instance, lorleTecComponentImpl.eventBus.get());
      GalleryActivity_MembersInjector.injectJobManager(
          instance, lorleTecComponentImpl.jobManager.get());
      GalleryActivity_MembersInjector.injectAdUtils(instance, lorleTecComponentImpl.adUtils.get());
      GalleryActivity_MembersInjector.injectSettings(
          instance, lorleTecComponentImpl.settings2.get());
      GalleryActivity_MembersInjector.injectGlideUtils(
          instance, lorleTecComponentImpl.glideUtils.get());
      return instance;
    }
  }

  /**
   * Injects a YouTubeActivity with base activity members only. There is no bus and no settings.
   */
  private static final class YouTubeActivitySubcomponentImpl
      implements TargetClassesModule_CYouTubeActivity$YouTubeActivitySubcomponent {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private final YouTubeActivitySubcomponentImpl youTubeActivitySubcomponentImpl = this;

    private YouTubeActivitySubcomponentImpl(
        LorleTecComponentImpl lorleTecComponentImpl, YouTubeActivity activity) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(YouTubeActivity activity) {
      injectYouTubeActivity(activity);
    }

    /**
     * An activity injector is requested from the parent on every injection, as in the other
     * activity subcomponents.
     */
    private YouTubeActivity injectYouTubeActivity(YouTubeActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(
          instance, lorleTecComponentImpl.createActivityInjector());
      BaseActivity_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefs.get());
      BaseActivity_MembersInjector.injectJobManager(
          instance, DoubleCheck.a(lorleTecComponentImpl.jobManager));
      BaseActivity_MembersInjector.injectAuthService(
          instance, DoubleCheck.a(lorleTecComponentImpl.authService));
      BaseActivity_MembersInjector.injectPusherClient(
          instance, DoubleCheck.a(lorleTecComponentImpl.pusherClient));
      return instance;
    }
  }

  /**
   * Subcomponent for AskEmailDialogFragment. Its inject method assigns nothing.
   */
  private static final class AskEmailDialogFragmentSubcomponentImpl
      implements TargetClassesModule_CAskEmailDialogFragment$AskEmailDialogFragmentSubcomponent {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private final AskEmailDialogFragmentSubcomponentImpl
        askEmailDialogFragmentSubcomponentImpl = this;

    private AskEmailDialogFragmentSubcomponentImpl(
        LorleTecComponentImpl lorleTecComponentImpl, AskEmailDialogFragment fragment) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    /**
     * Injection leaves the dialog as it is; no dependency from this component reaches it.
     */
    @Override
    public void inject(AskEmailDialogFragment dialog) {}
  }

  /**
   * Injects a LivestreamDetailActivity through the toolbar base. It is the only screen here that
   * also takes the pusher client as its own member.
   */
  private static final class LivestreamDetailActivitySubcomponentImpl
      implements TargetClassesModule_CLivestreamDetailActivity$LivestreamDetailActivitySubcomponent {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private final LivestreamDetailActivitySubcomponentImpl
        livestreamDetailActivitySubcomponentImpl = this;

    private LivestreamDetailActivitySubcomponentImpl(
        LorleTecComponentImpl lorleTecComponentImpl, LivestreamDetailActivity activity) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(LivestreamDetailActivity activity) {
      injectLivestreamDetailActivity(activity);
    }

    /**
     * The pusher client goes in twice: wrapped for the base field and fetched with get() for the
     * livestream field. Both come from the same parent provider.
     */
    private LivestreamDetailActivity injectLivestreamDetailActivity(LivestreamDetailActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(
          instance, lorleTecComponentImpl.createActivityInjector());
      BaseActivity_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefs.get());
      BaseActivity_MembersInjector.injectJobManager(
          instance, DoubleCheck.a(lorleTecComponentImpl.jobManager));
      BaseActivity_MembersInjector.injectAuthService(
          instance, DoubleCheck.a(lorleTecComponentImpl.authService));
      BaseActivity_MembersInjector.injectPusherClient(
          instance, DoubleCheck.a(lorleTecComponentImpl.pusherClient));
      // The toolbar base takes job manager, bus and settings2 in that order, matching the two
      // routine detail screens.
      BaseJobToolbarActivity_MembersInjector.injectJobManager(
          instance, lorleTecComponentImpl.jobManager.get());
      BaseJobToolbarActivity_MembersInjector.injectEventBus(
          instance, lorleTecComponentImpl.eventBus.get());
      BaseJobToolbarActivity_MembersInjector.injectSettings(
          instance, lorleTecComponentImpl.settings2.get());
      LivestreamDetailActivity_MembersInjector.injectPusherClient(
          instance, lorleTecComponentImpl.pusherClient.get());
      return instance;
    }
  }

  /**
   * Injects a CardioCoockpitActivity. It implements the subcomponent interface declared as
   * CMatrixActivity in TargetClassesModule.
   */
  private static final class CardioCoockpitActivitySubcomponentImpl
      implements TargetClassesModule_CMatrixActivity$CardioCoockpitActivitySubcomponent {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private final CardioCoockpitActivitySubcomponentImpl
        cardioCoockpitActivitySubcomponentImpl = this;

    private CardioCoockpitActivitySubcomponentImpl(
        LorleTecComponentImpl lorleTecComponentImpl, CardioCoockpitActivity activity) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(CardioCoockpitActivity activity) {
      injectCardioCoockpitActivity(activity);
    }

    /**
     * Only settings is injected, taken from the plain settings provider, not settings2. No base
     * activity members are set.
     */
    private CardioCoockpitActivity injectCardioCoockpitActivity(CardioCoockpitActivity instance) {
      CardioCoockpitActivity_MembersInjector.injectSettings(
          instance, lorleTecComponentImpl.settings.get());
      return instance;
    }
  }

  /**
   * Injects a SearchHrActivity with a single member.
   */
  private static final class SearchHrActivitySubcomponentImpl
      implements TargetClassesModule_CSearchHrActivity$SearchHrActivitySubcomponent {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private final SearchHrActivitySubcomponentImpl searchHrActivitySubcomponentImpl = this;

    private SearchHrActivitySubcomponentImpl(
        LorleTecComponentImpl lorleTecComponentImpl, SearchHrActivity activity) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(SearchHrActivity activity) {
      injectSearchHrActivity(activity);
    }

    /**
     * As with the cardio screen, this reads the plain settings provider and skips all base
     * activity members.
     */
    private SearchHrActivity injectSearchHrActivity(SearchHrActivity instance) {
      SearchHrActivity_MembersInjector.injectSettings(instance, lorleTecComponentImpl.settings.get());
      return instance;
    }
  }

  /**
   * Injects a RoutineCategoryDetailActivity with base and toolbar members only. No member of its
   * own is added.
   */
  private static final class RoutineCategoryDetailActivitySubcomponentImpl
      implements TargetClassesModule_CRoutineCategoryDetailActivity$RoutineCategoryDetailActivitySubcomponent {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private final RoutineCategoryDetailActivitySubcomponentImpl
        routineCategoryDetailActivitySubcomponentImpl = this;

    private RoutineCategoryDetailActivitySubcomponentImpl(
        LorleTecComponentImpl lorleTecComponentImpl, RoutineCategoryDetailActivity activity) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(RoutineCategoryDetailActivity activity) {
      injectRoutineCategoryDetailActivity(activity);
    }

    /**
     * The sequence is the same as the toolbar part of LivestreamDetailActivity and
     * RoutinePostDetailActivity. Keep the three aligned when the toolbar base changes.
     */
    private RoutineCategoryDetailActivity injectRoutineCategoryDetailActivity(
        RoutineCategoryDetailActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(
          instance, lorleTecComponentImpl.createActivityInjector());
      BaseActivity_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefs.get());
      BaseActivity_MembersInjector.injectJobManager(
          instance, DoubleCheck.a(lorleTecComponentImpl.jobManager));
      BaseActivity_MembersInjector.injectAuthService(
          instance, DoubleCheck.a(lorleTecComponentImpl.authService));
      BaseActivity_MembersInjector.injectPusherClient(
          instance, DoubleCheck.a(lorleTecComponentImpl.pusherClient));
      BaseJobToolbarActivity_MembersInjector.injectJobManager(
          instance, lorleTecComponentImpl.jobManager.get());
      BaseJobToolbarActivity_MembersInjector.injectEventBus(
          instance, lorleTecComponentImpl.eventBus.get());
      BaseJobToolbarActivity_MembersInjector.injectSettings(
          instance, lorleTecComponentImpl.settings2.get());
      return instance;
    }
  }

  /**
   * Injects a RoutinePostDetailActivity. It is the category detail sequence plus glide utilities.
   */
  private static final class RoutinePostDetailActivitySubcomponentImpl
      implements TargetClassesModule_CRoutinePostDetailActivity$RoutinePostDetailActivitySubcomponent {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private final RoutinePostDetailActivitySubcomponentImpl
        routinePostDetailActivitySubcomponentImpl = this;

    private RoutinePostDetailActivitySubcomponentImpl(
        LorleTecComponentImpl lorleTecComponentImpl, RoutinePostDetailActivity activity) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(RoutinePostDetailActivity activity) {
      injectRoutinePostDetailActivity(activity);
    }

    /**
     * Base and toolbar members first, then the glide utilities, which are the only member specific
     * to this activity.
     */
    private RoutinePostDetailActivity injectRoutinePostDetailActivity(
        RoutinePostDetailActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(
          instance, lorleTecComponentImpl.createActivityInjector());
      BaseActivity_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefs.get());
      BaseActivity_MembersInjector.injectJobManager(
          instance, DoubleCheck.a(lorleTecComponentImpl.jobManager));
      BaseActivity_MembersInjector.injectAuthService(
          instance, DoubleCheck.a(lorleTecComponentImpl.authService));
      BaseActivity_MembersInjector.injectPusherClient(
          instance, DoubleCheck.a(lorleTecComponentImpl.pusherClient));
      BaseJobToolbarActivity_MembersInjector.injectJobManager(
          instance, lorleTecComponentImpl.jobManager.get());
      BaseJobToolbarActivity_MembersInjector.injectEventBus(
          instance, lorleTecComponentImpl.eventBus.get());
      BaseJobToolbarActivity_MembersInjector.injectSettings(
          instance, lorleTecComponentImpl.settings2.get());
      RoutinePostDetailActivity_MembersInjector.injectGlideUtils(
          instance, lorleTecComponentImpl.glideUtils.get());
      return instance;
    }
  }
}
