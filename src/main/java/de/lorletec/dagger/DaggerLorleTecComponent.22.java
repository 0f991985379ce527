package de.lorletec.dagger;

import dagger.internal.DoubleCheck;
import de.lorletec.ui.base.BaseActivity_MembersInjector;
import de.lorletec.ui.base.BaseBusActivity_MembersInjector;
import de.lorletec.ui.base.BaseBusFragment_MembersInjector;
import de.lorletec.ui.base.BaseJobActivity_MembersInjector;
import de.lorletec.ui.base.BaseJobToolbarActivity_MembersInjector;
import de.lorletec.ui.base.SimpleTextActivity;
import de.lorletec.ui.base.SimpleTextActivity_MembersInjector;
import de.lorletec.ui.base.SingleFragmentActivityNew;
import de.lorletec.ui.base.SingleFragmentActivityNew_MembersInjector;
import de.lorletec.ui.base.flavors.BaseDetailsActivity_MembersInjector;
import de.lorletec.ui.gyms.TimelineActivity;
import de.lorletec.ui.gyms.courses.BookingsDialog;
import de.lorletec.ui.gyms.courses.BookingsDialog_MembersInjector;
import de.lorletec.ui.gyms.courses.CourseDetailsActivity;
import de.lorletec.ui.gyms.courses.CourseDetailsActivity_MembersInjector;
import de.lorletec.ui.gyms.courses.CoursesFragment;
import de.lorletec.ui.gyms.courses.CoursesFragment_MembersInjector;
import de.lorletec.ui.gyms.courses.CoursesScheduleActivity;
import de.lorletec.ui.gyms.courses.CoursesScheduleActivity_MembersInjector;
import de.lorletec.ui.livestreams.LivestreamsFilterActivity;
import de.lorletec.ui.livestreams.LivestreamsFilterActivity_MembersInjector;
import de.lorletec.ui.livestreams.LivestreamsListActivity;
import de.lorletec.ui.magazine.MagazineDetailsActivity_MembersInjector;
import de.lorletec.ui.playlists.PlaylistsDetailsActivity;
import de.lorletec.ui.playlists.PlaylistsDetailsActivity_MembersInjector;
import de.lorletec.ui.routine.RoutinePostDetailActivity;
import de.lorletec.ui.shop.ShopActivity;
import de.lorletec.ui.shop.ShopActivity_MembersInjector;
import de.lorletec.ui.tags.TagsSearchNewActivity;
import de.lorletec.ui.tags.TagsSearchNewActivity_MembersInjector;
import de.lorletec.ui.wod.WodsDetailsActivity;
import de.lorletec.utils.WebUtils;
import de.lorletec.utils.WebUtils_MembersInjector;

/**
 * Root of the injector graph. Each nested subcomponent handles one target type and holds only the
 * parent component. Every dependency is read from the parent's provider fields or factory methods
 * when inject runs, so all subcomponents share the same providers.
 */
public final class DaggerLorleTecComponent {

    /**
     * Subcomponent for RoutinePostDetailActivity. Like the others, it keeps only the parent
     * component and not the instance passed to its constructor.
     */
    private static final class RoutinePostDetailActivitySubcomponentImpl implements TargetClassesModule_CRoutinePostDetailActivity.RoutinePostDetailActivitySubcomponent {
      private final LorleTecComponentImpl lorleTecComponentImpl;

      private RoutinePostDetailActivitySubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl,
          RoutinePostDetailActivity instance) {
        this.lorleTecComponentImpl = lorleTecComponentImpl;
      }

      /**
       * Entry point for the target; all work is done in the private inject helper for that type.
       */
      @Override
      public void inject(RoutinePostDetailActivity instance) {
        injectRoutinePostDetailActivity(instance);
      }
    }

    /**
     * Subcomponent for ShopActivity. It sets the BaseActivity members first and then the
     * ShopActivity members.
     */
    private static final class ShopActivitySubcomponentImpl implements TargetClassesModule_CShopActivity.ShopActivitySubcomponent {
      private final ShopActivitySubcomponentImpl self = this;
      private final LorleTecComponentImpl lorleTecComponentImpl;

      private ShopActivitySubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, ShopActivity instance) {
        this.lorleTecComponentImpl = lorleTecComponentImpl;
      }

      @Override
      public void inject(ShopActivity instance) {
        injectShopActivity(instance);
      }

      /**
       * Base-class members are injected before subclass members, following the class hierarchy.
       * The same order is used in every activity subcomponent, so a new activity target should
       * keep it.
       */
      private ShopActivity injectShopActivity(ShopActivity instance) {
        // A fresh call to createActivityInjector is made on each injection instead of reading a
        // stored field. Each injected activity gets whatever that method returns at that moment.
        BaseActivity_MembersInjector.injectAndroidInjector(instance, lorleTecComponentImpl.createActivityInjector());
        BaseActivity_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
        // The BaseActivity fields for job manager, auth service and pusher client are given the
        // provider passed through DoubleCheck.a, not a value from get(). Changing one of these to
        // get() changes the type handed to the injector method.
        BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a((lorleTecComponentImpl.jobManagerProvider)));
        BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a((lorleTecComponentImpl.authServiceProvider)));
        BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a((lorleTecComponentImpl.pusherClientProvider)));
        ShopActivity_MembersInjector.injectGson(instance, lorleTecComponentImpl.gsonProvider.get());
        // jobManagerProvider is used twice for this activity. BaseActivity receives it through
        // DoubleCheck.a, and ShopActivity receives the value from get(). Both come from the same
        // provider field of the parent.
        ShopActivity_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManagerProvider.get());
        ShopActivity_MembersInjector.injectConfiguration(instance, lorleTecComponentImpl.configurationProvider.get());
        ShopActivity_MembersInjector.injectEventBus(instance, lorleTecComponentImpl.eventBusProvider.get());
        ShopActivity_MembersInjector.injectSettings(instance, lorleTecComponentImpl.settings2Provider.get());
        ShopActivity_MembersInjector.injectLanguage(instance, lorleTecComponentImpl.languageProvider.get());
        ShopActivity_MembersInjector.injectWebUtils(instance, lorleTecComponentImpl.webUtilsProvider.get());
        // This is the one ShopActivity member passed through DoubleCheck.a instead of get(). Its
        // injector method therefore takes the wrapped provider, unlike the members above it.
        ShopActivity_MembersInjector.injectDeviceUuidFactory(instance, DoubleCheck.a((lorleTecComponentImpl.deviceUuidFactoryProvider)));
        return instance;
      }
    }

    /**
     * Subcomponent for WebUtils. It is injected through the same subcomponent scheme as the
     * screens, but none of the BaseActivity members are set on it.
     */
    private static final class WebUtilsSubcomponentImpl implements TargetClassesModule_CWebUtils.WebUtilsSubcomponent {
      private final WebUtilsSubcomponentImpl self = this;
      private final LorleTecComponentImpl lorleTecComponentImpl;

      private WebUtilsSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, WebUtils instance) {
        this.lorleTecComponentImpl = lorleTecComponentImpl;
      }

      @Override
      public void inject(WebUtils instance) {
        injectWebUtils(instance);
      }

      private WebUtils injectWebUtils(WebUtils instance) {
        // The web utils API is passed through DoubleCheck.a, while the other WebUtils members take
        // values from get().
        WebUtils_MembersInjector.injectWebUtilsApi(instance, DoubleCheck.a(lorleTecComponentImpl.webUtilsApiProvider));
        WebUtils_MembersInjector.injectLanguage(instance, lorleTecComponentImpl.languageProvider.get());
        // The auth data store comes from a factory method on the parent component, not from a
        // provider field. It is obtained anew on every injection of WebUtils.
        WebUtils_MembersInjector.injectAuthDataStore(instance, lorleTecComponentImpl.createAuthDataStore());
        WebUtils_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
        WebUtils_MembersInjector.injectSettings(instance, lorleTecComponentImpl.settings2Provider.get());
        WebUtils_MembersInjector.injectConfiguration(instance, lorleTecComponentImpl.configurationProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for SingleFragmentActivityNew. It sets the BaseActivity members plus
     * configuration.
     */
    private static final class SingleFragmentActivityNewSubcomponentImpl implements TargetClassesModule_CSingleFragmentActivityNew.SingleFragmentActivityNewSubcomponent {
      private final SingleFragmentActivityNewSubcomponentImpl self = this;
      private final LorleTecComponentImpl lorleTecComponentImpl;

      private SingleFragmentActivityNewSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl,
          SingleFragmentActivityNew instance) {
        this.lorleTecComponentImpl = lorleTecComponentImpl;
      }

      @Override
      public void inject(SingleFragmentActivityNew instance) {
        injectSingleFragmentActivityNew(instance);
      }

      private SingleFragmentActivityNew injectSingleFragmentActivityNew(
          SingleFragmentActivityNew instance) {
        BaseActivity_MembersInjector.injectAndroidInjector(instance, lorleTecComponentImpl.createActivityInjector());
        BaseActivity_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
        BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a((lorleTecComponentImpl.jobManagerProvider)));
        BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a((lorleTecComponentImpl.authServiceProvider)));
        BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a((lorleTecComponentImpl.pusherClientProvider)));
        SingleFragmentActivityNew_MembersInjector.injectConfiguration(instance, lorleTecComponentImpl.configurationProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for LivestreamsListActivity. It sets exactly the members used for
     * SingleFragmentActivityNew.
     */
    private static final class LivestreamsListActivitySubcomponentImpl implements TargetClassesModule_CLivestreamsListActivity.LivestreamsListActivitySubcomponent {
      private final LivestreamsListActivitySubcomponentImpl self = this;
      private final LorleTecComponentImpl lorleTecComponentImpl;

      private LivestreamsListActivitySubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl,
          LivestreamsListActivity instance) {
        this.lorleTecComponentImpl = lorleTecComponentImpl;
      }

      @Override
      public void inject(LivestreamsListActivity instance) {
        injectLivestreamsListActivity(instance);
      }

      private LivestreamsListActivity injectLivestreamsListActivity(LivestreamsListActivity instance) {
        BaseActivity_MembersInjector.injectAndroidInjector(instance, lorleTecComponentImpl.createActivityInjector());
        BaseActivity_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
        BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a((lorleTecComponentImpl.jobManagerProvider)));
        BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a((lorleTecComponentImpl.authServiceProvider)));
        BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a((lorleTecComponentImpl.pusherClientProvider)));
        // Configuration is set through the SingleFragmentActivityNew injector.
        // LivestreamsListActivity must therefore be accepted where that injector takes its own
        // target type.
        SingleFragmentActivityNew_MembersInjector.injectConfiguration(instance, lorleTecComponentImpl.configurationProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for LivestreamsFilterActivity. The members come from three levels,
     * BaseActivity, then the bus base, then the job base, before the activity's own settings.
     */
    private static final class LivestreamsFilterActivitySubcomponentImpl implements TargetClassesModule_CLivestreamsFilterActivity.LivestreamsFilterActivitySubcomponent {
      private final LivestreamsFilterActivitySubcomponentImpl self = this;
      private final LorleTecComponentImpl lorleTecComponentImpl;

      private LivestreamsFilterActivitySubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl,
          LivestreamsFilterActivity instance) {
        this.lorleTecComponentImpl = lorleTecComponentImpl;
      }

      @Override
      public void inject(LivestreamsFilterActivity instance) {
        injectLivestreamsFilterActivity(instance);
      }

      private LivestreamsFilterActivity injectLivestreamsFilterActivity(
          LivestreamsFilterActivity instance) {
        BaseActivity_MembersInjector.injectAndroidInjector(instance, lorleTecComponentImpl.createActivityInjector());
        BaseActivity_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
        BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a((lorleTecComponentImpl.jobManagerProvider)));
        BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a((lorleTecComponentImpl.authServiceProvider)));
        BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a((lorleTecComponentImpl.pusherClientProvider)));
        // The event bus is set by the bus base injector, and the job manager value is set by the
        // job base injector right after. Keep this order for targets built on both bases.
        BaseBusActivity_MembersInjector.injectEventBus(instance, lorleTecComponentImpl.eventBusProvider.get());
        BaseJobActivity_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManagerProvider.get());
        LivestreamsFilterActivity_MembersInjector.injectSettings(instance, lorleTecComponentImpl.settings2Provider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for CourseDetailsActivity. After the BaseActivity and bus members, it sets the
     * five details-base members shared with the playlist and WOD details screens.
     */
    private static final class CourseDetailsActivitySubcomponentImpl implements TargetClassesModule_CCourseDetailsActivity.CourseDetailsActivitySubcomponent {
      private final CourseDetailsActivitySubcomponentImpl self = this;
      private final LorleTecComponentImpl lorleTecComponentImpl;

      private CourseDetailsActivitySubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl,
          CourseDetailsActivity instance) {
        this.lorleTecComponentImpl = lorleTecComponentImpl;
      }

      @Override
      public void inject(CourseDetailsActivity instance) {
        injectCourseDetailsActivity(instance);
      }

      private CourseDetailsActivity injectCourseDetailsActivity(
          CourseDetailsActivity instance) {
        BaseActivity_MembersInjector.injectAndroidInjector(instance, lorleTecComponentImpl.createActivityInjector());
        BaseActivity_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
        BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a((lorleTecComponentImpl.jobManagerProvider)));
        BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a((lorleTecComponentImpl.authServiceProvider)));
        BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a((lorleTecComponentImpl.pusherClientProvider)));
        BaseBusActivity_MembersInjector.injectEventBus(instance, lorleTecComponentImpl.eventBusProvider.get());
        // This block for the details base is identical across the three details subcomponents, so
        // a change to it should be made in all three.
        BaseDetailsActivity_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManagerProvider.get());
        BaseDetailsActivity_MembersInjector.injectConfiguration(instance, lorleTecComponentImpl.configurationProvider.get());
        BaseDetailsActivity_MembersInjector.injectCloudinary(instance, lorleTecComponentImpl.cloudinaryProvider.get());
        BaseDetailsActivity_MembersInjector.injectFaceDetectProcessor(instance, lorleTecComponentImpl.faceDetectProcessorProvider.get());
        BaseDetailsActivity_MembersInjector.injectSettings(instance, lorleTecComponentImpl.settings2Provider.get());
        // The CourseDetailsActivity members come last: relative time formatting and web utils.
        CourseDetailsActivity_MembersInjector.injectPrettyTime(instance, lorleTecComponentImpl.prettyTimeProvider.get());
        CourseDetailsActivity_MembersInjector.injectWebUtils(instance, lorleTecComponentImpl.webUtilsProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for PlaylistsDetailsActivity. It uses the same chain as the other details
     * screens and adds a pusher client for the playlist itself.
     */
    private static final class PlaylistsDetailsActivitySubcomponentImpl implements TargetClassesModule_CPlaylistsDetailsActivity.PlaylistsDetailsActivitySubcomponent {
      private final PlaylistsDetailsActivitySubcomponentImpl self = this;
      private final LorleTecComponentImpl lorleTecComponentImpl;

      private PlaylistsDetailsActivitySubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl,
          PlaylistsDetailsActivity instance) {
        this.lorleTecComponentImpl = lorleTecComponentImpl;
      }

      @Override
      public void inject(PlaylistsDetailsActivity instance) {
        injectPlaylistsDetailsActivity(instance);
      }

      private PlaylistsDetailsActivity injectPlaylistsDetailsActivity(
          PlaylistsDetailsActivity instance) {
        BaseActivity_MembersInjector.injectAndroidInjector(instance, lorleTecComponentImpl.createActivityInjector());
        BaseActivity_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
        BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a((lorleTecComponentImpl.jobManagerProvider)));
        BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a((lorleTecComponentImpl.authServiceProvider)));
        BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a((lorleTecComponentImpl.pusherClientProvider)));
        BaseBusActivity_MembersInjector.injectEventBus(instance, lorleTecComponentImpl.eventBusProvider.get());
        BaseDetailsActivity_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManagerProvider.get());
        BaseDetailsActivity_MembersInjector.injectConfiguration(instance, lorleTecComponentImpl.configurationProvider.get());
        BaseDetailsActivity_MembersInjector.injectCloudinary(instance, lorleTecComponentImpl.cloudinaryProvider.get());
        BaseDetailsActivity_MembersInjector.injectFaceDetectProcessor(instance, lorleTecComponentImpl.faceDetectProcessorProvider.get());
        BaseDetailsActivity_MembersInjector.injectSettings(instance, lorleTecComponentImpl.settings2Provider.get());
        // pusherClientProvider is used twice here. BaseActivity gets it through DoubleCheck.a
        // above, and this activity gets the value from get().
        PlaylistsDetailsActivity_MembersInjector.injectPusherClient(instance, lorleTecComponentImpl.pusherClientProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for WodsDetailsActivity. It uses the shared details chain and ends with a
     * member set through the magazine details injector.
     */
    private static final class WodsDetailsActivitySubcomponentImpl implements TargetClassesModule_CWodsDetailsActivity.WodsDetailsActivitySubcomponent {
      private final WodsDetailsActivitySubcomponentImpl self = this;
      private final LorleTecComponentImpl lorleTecComponentImpl;

      private WodsDetailsActivitySubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl,
          WodsDetailsActivity instance) {
        this.lorleTecComponentImpl = lorleTecComponentImpl;
      }

      @Override
      public void inject(WodsDetailsActivity instance) {
        injectWodsDetailsActivity(instance);
      }

      private WodsDetailsActivity injectWodsDetailsActivity(WodsDetailsActivity instance) {
        BaseActivity_MembersInjector.injectAndroidInjector(instance, lorleTecComponentImpl.createActivityInjector());
        BaseActivity_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
        BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a((lorleTecComponentImpl.jobManagerProvider)));
        BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a((lorleTecComponentImpl.authServiceProvider)));
        BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a((lorleTecComponentImpl.pusherClientProvider)));
        BaseBusActivity_MembersInjector.injectEventBus(instance, lorleTecComponentImpl.eventBusProvider.get());
        BaseDetailsActivity_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManagerProvider.get());
        BaseDetailsActivity_MembersInjector.injectConfiguration(instance, lorleTecComponentImpl.configurationProvider.get());
        BaseDetailsActivity_MembersInjector.injectCloudinary(instance, lorleTecComponentImpl.cloudinaryProvider.get());
        BaseDetailsActivity_MembersInjector.injectFaceDetectProcessor(instance, lorleTecComponentImpl.faceDetectProcessorProvider.get());
        BaseDetailsActivity_MembersInjector.injectSettings(instance, lorleTecComponentImpl.settings2Provider.get());
        // The relative time formatter is set through the MagazineDetailsActivity injector.
        // WodsDetailsActivity must therefore be accepted where that injector takes its own target.
        MagazineDetailsActivity_MembersInjector.injectPrettyTime(instance, lorleTecComponentImpl.prettyTimeProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for CoursesFragment. As a fragment it receives no activity injector and none of
     * the BaseActivity members.
     */
    private static final class CoursesFragmentSubcomponentImpl implements TargetClassesModule_CCoursesFragment.CoursesFragmentSubcomponent {
      private final CoursesFragmentSubcomponentImpl self = this;
      private final LorleTecComponentImpl lorleTecComponentImpl;

      private CoursesFragmentSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, CoursesFragment instance) {
        this.lorleTecComponentImpl = lorleTecComponentImpl;
      }

      @Override
      public void inject(CoursesFragment instance) {
        injectCoursesFragment(instance);
      }

      private CoursesFragment injectCoursesFragment(CoursesFragment instance) {
        // Fragment injection starts with the bus base for fragments and then sets the
        // CoursesFragment members.
        BaseBusFragment_MembersInjector.injectEventBus(instance, lorleTecComponentImpl.eventBusProvider.get());
        CoursesFragment_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManagerProvider.get());
        CoursesFragment_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
        CoursesFragment_MembersInjector.injectConfiguration(instance, lorleTecComponentImpl.configurationProvider.get());
        CoursesFragment_MembersInjector.injectWebUtils(instance, lorleTecComponentImpl.webUtilsProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for TimelineActivity. After the BaseActivity members it sets the job toolbar
     * base members: job manager, event bus and settings.
     */
    private static final class TimelineActivitySubcomponentImpl implements TargetClassesModule_CTimelineActivity.TimelineActivitySubcomponent {
      private final TimelineActivitySubcomponentImpl self = this;
      private final LorleTecComponentImpl lorleTecComponentImpl;

      private TimelineActivitySubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, TimelineActivity instance) {
        this.lorleTecComponentImpl = lorleTecComponentImpl;
      }

      @Override
      public void inject(TimelineActivity instance) {
        injectTimelineActivity(instance);
      }

      private TimelineActivity injectTimelineActivity(TimelineActivity instance) {
        BaseActivity_MembersInjector.injectAndroidInjector(instance, lorleTecComponentImpl.createActivityInjector());
        BaseActivity_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
        BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a((lorleTecComponentImpl.jobManagerProvider)));
        BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a((lorleTecComponentImpl.authServiceProvider)));
        BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a((lorleTecComponentImpl.pusherClientProvider)));
        // The job toolbar base takes the job manager value from get(). The same provider was
        // passed through DoubleCheck.a for BaseActivity just above.
        BaseJobToolbarActivity_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManagerProvider.get());
        BaseJobToolbarActivity_MembersInjector.injectEventBus(instance, lorleTecComponentImpl.eventBusProvider.get());
        BaseJobToolbarActivity_MembersInjector.injectSettings(instance, lorleTecComponentImpl.settings2Provider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for TagsSearchNewActivity. It uses the same chain as TimelineActivity and adds
     * configuration for the search screen.
     */
    private static final class TagsSearchNewActivitySubcomponentImpl implements TargetClassesModule_CTagsSearchNewActivity.TagsSearchNewActivitySubcomponent {
      private final TagsSearchNewActivitySubcomponentImpl self = this;
      private final LorleTecComponentImpl lorleTecComponentImpl;

      private TagsSearchNewActivitySubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl,
          TagsSearchNewActivity instance) {
        this.lorleTecComponentImpl = lorleTecComponentImpl;
      }

      @Override
      public void inject(TagsSearchNewActivity instance) {
        injectTagsSearchNewActivity(instance);
      }

      private TagsSearchNewActivity injectTagsSearchNewActivity(TagsSearchNewActivity instance) {
        BaseActivity_MembersInjector.injectAndroidInjector(instance, lorleTecComponentImpl.createActivityInjector());
        BaseActivity_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
        BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a((lorleTecComponentImpl.jobManagerProvider)));
        BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a((lorleTecComponentImpl.authServiceProvider)));
        BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a((lorleTecComponentImpl.pusherClientProvider)));
        BaseJobToolbarActivity_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManagerProvider.get());
        BaseJobToolbarActivity_MembersInjector.injectEventBus(instance, lorleTecComponentImpl.eventBusProvider.get());
        BaseJobToolbarActivity_MembersInjector.injectSettings(instance, lorleTecComponentImpl.settings2Provider.get());
        TagsSearchNewActivity_MembersInjector.injectConfiguration(instance, lorleTecComponentImpl.configurationProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for BookingsDialog. It sets only configuration, with no activity, bus or job
     * members.
     */
    private static final class BookingsDialogSubcomponentImpl implements TargetClassesModule_CBookingsDialog.BookingsDialogSubcomponent {
      private final BookingsDialogSubcomponentImpl self = this;
      private final LorleTecComponentImpl lorleTecComponentImpl;

      private BookingsDialogSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, BookingsDialog instance) {
        this.lorleTecComponentImpl = lorleTecComponentImpl;
      }

      @Override
      public void inject(BookingsDialog instance) {
        injectBookingsDialog(instance);
      }

      private BookingsDialog injectBookingsDialog(BookingsDialog instance) {
        BookingsDialog_MembersInjector.injectConfiguration(instance, lorleTecComponentImpl.configurationProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for CoursesScheduleActivity. It sets the BaseActivity and bus members, then its
     * own job manager, configuration, settings and web utils.
     */
    private static final class CoursesScheduleActivitySubcomponentImpl implements TargetClassesModule_CCoursesScheduleActivity.CoursesScheduleActivitySubcomponent {
      private final CoursesScheduleActivitySubcomponentImpl self = this;
      private final LorleTecComponentImpl lorleTecComponentImpl;

      private CoursesScheduleActivitySubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl,
          CoursesScheduleActivity instance) {
        this.lorleTecComponentImpl = lorleTecComponentImpl;
      }

      @Override
      public void inject(CoursesScheduleActivity instance) {
        injectCoursesScheduleActivity(instance);
      }

      private CoursesScheduleActivity injectCoursesScheduleActivity(
          CoursesScheduleActivity instance) {
        BaseActivity_MembersInjector.injectAndroidInjector(instance, lorleTecComponentImpl.createActivityInjector());
        BaseActivity_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
        BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a((lorleTecComponentImpl.jobManagerProvider)));
        BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a((lorleTecComponentImpl.authServiceProvider)));
        BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a((lorleTecComponentImpl.pusherClientProvider)));
        BaseBusActivity_MembersInjector.injectEventBus(instance, lorleTecComponentImpl.eventBusProvider.get());
        CoursesScheduleActivity_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManagerProvider.get());
        CoursesScheduleActivity_MembersInjector.injectConfiguration(instance, lorleTecComponentImpl.configurationProvider.get());
        CoursesScheduleActivity_MembersInjector.injectSettings(instance, lorleTecComponentImpl.settings2Provider.get());
        CoursesScheduleActivity_MembersInjector.injectWebUtils(instance, lorleTecComponentImpl.webUtilsProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for SimpleTextActivity. It sets the BaseActivity members plus configuration,
     * the same set as SingleFragmentActivityNew.
     */
    private static final class SimpleTextActivitySubcomponentImpl implements TargetClassesModule_CSimpleTextActivity.SimpleTextActivitySubcomponent {
      private final SimpleTextActivitySubcomponentImpl self = this;
      private final LorleTecComponentImpl lorleTecComponentImpl;

      private SimpleTextActivitySubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl,
          SimpleTextActivity instance) {
        this.lorleTecComponentImpl = lorleTecComponentImpl;
      }

      @Override
      public void inject(SimpleTextActivity instance) {
        injectSimpleTextActivity(instance);
      }

      private SimpleTextActivity injectSimpleTextActivity(SimpleTextActivity instance) {
        BaseActivity_MembersInjector.injectAndroidInjector(instance, lorleTecComponentImpl.createActivityInjector());
        BaseActivity_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
        BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a((lorleTecComponentImpl.jobManagerProvider)));
        BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a((lorleTecComponentImpl.authServiceProvider)));
        BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a((lorleTecComponentImpl.pusherClientProvider)));
        SimpleTextActivity_MembersInjector.injectConfiguration(instance, lorleTecComponentImpl.configurationProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent type declared for TargetClassesModule_CMusicActivity2. Its interface is named
     * MusicActivitySubcomponent, not after the module suffix.
     */
    private static final class MusicActivitySubcomponentImpl implements TargetClassesModule_CMusicActivity2.MusicActivitySubcomponent {
      private final MusicActivitySubcomponentImpl self = this;
      private final LorleTecComponentImpl lorleTecComponentImpl;
    }
}
