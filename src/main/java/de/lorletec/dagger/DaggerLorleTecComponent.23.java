package de.lorletec.dagger;

import com.birbit.android.jobqueue.JobManager;
import dagger.internal.DoubleCheck;
import de.lorletec.core.Configuration;
import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.cache.CacheManager;
import de.lorletec.core.cache.HomeScreenCache;
import de.lorletec.core.cache.SharedStorage;
import de.lorletec.core.db.Settings;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.base.BaseActivity_MembersInjector;
import de.lorletec.ui.base.BaseBusActivity_MembersInjector;
import de.lorletec.ui.base.BaseBusFragment_MembersInjector;
import de.lorletec.ui.base.BaseJobActivity_MembersInjector;
import de.lorletec.ui.base.BaseProgressMenuFragment_MembersInjector;
import de.lorletec.ui.base.MapActivity;
import de.lorletec.ui.base.MapActivity_MembersInjector;
import de.lorletec.ui.base.SimpleBaseActivity_MembersInjector;
import de.lorletec.ui.deeplink.CustomTabMainActivity;
import de.lorletec.ui.deeplink.CustomTabMainActivity_MembersInjector;
import de.lorletec.ui.dialog.DatePickerDialogFragment;
import de.lorletec.ui.gyms.BaseLocationsFragment_MembersInjector;
import de.lorletec.ui.gyms.LocationsFragment;
import de.lorletec.ui.gyms.LocationsFragmentList;
import de.lorletec.ui.gyms.LocationsFragmentList_MembersInjector;
import de.lorletec.ui.gyms.LocationsFragmentMap;
import de.lorletec.ui.gyms.LocationsFragmentMap_MembersInjector;
import de.lorletec.ui.gyms.LocationsFragment_MembersInjector;
import de.lorletec.ui.gyms.beacons.GymWorkoutDetailsActivity;
import de.lorletec.ui.gyms.beacons.GymWorkoutDetailsActivity_MembersInjector;
import de.lorletec.ui.gyms.filter.SearchFilterActivity;
import de.lorletec.ui.gyms.filter.SearchFilterActivity_MembersInjector;
import de.lorletec.ui.gyms.filter.SearchFilterTitleActivity;
import de.lorletec.ui.gyms.filter.SearchFilterTitleActivity_MembersInjector;
import de.lorletec.ui.home.BaseHomeFragment_MembersInjector;
import de.lorletec.ui.home.HomeFragmentNew;
import de.lorletec.ui.home.HomeFragmentNew_MembersInjector;
import de.lorletec.ui.music.MusicActivity;
import de.lorletec.ui.notifications.BaseNotificationsFragment_MembersInjector;
import de.lorletec.ui.notifications.NotificationsAdapter;
import de.lorletec.ui.notifications.NotificationsAdapter_MembersInjector;
import de.lorletec.ui.notifications.NotificationsFragment;
import de.lorletec.ui.photos.BasePhotosFragment_MembersInjector;
import de.lorletec.ui.photos.PhotosFragment;
import de.lorletec.ui.profile.EditVacationActivity;
import de.lorletec.ui.profile.EditVacationActivity_MembersInjector;
import de.lorletec.ui.profile.dialog.SimpleOptionWithLeftDrawableDialogFragment;
import de.lorletec.ui.rate.RateDetailActivity;
import de.lorletec.ui.rate.RateDetailActivity_MembersInjector;
import de.lorletec.ui.wod.WodsFragment;
import de.lorletec.utils.WebUtils;
import de.lorletec.utils.ad.AdUtils;

import org.greenrobot.eventbus.EventBus;
import org.ocpsoft.prettytime.PrettyTime;

/**
 * Holder for the per-screen subcomponents. Each one keeps only its LorleTecComponentImpl and
 * reads every dependency from it, so it has no state of its own.
 */
public final class DaggerLorleTecComponent {
  /**
   * The inject method is empty, so injecting a MusicActivity through this subcomponent leaves the
   * instance unchanged.
   */
  private static final class MusicActivitySubcomponentImpl
      implements TargetClassesModule_CMusicActivity2$MusicActivitySubcomponent {
    private final LorleTecComponentImpl component;

    /**
     * The activity passed here is not stored. Injection always acts on the instance that is later
     * passed to inject.
     */
    private MusicActivitySubcomponentImpl(
        LorleTecComponentImpl component, MusicActivity musicActivity) {
      this.component = component;
    }

    @Override
    public void inject(MusicActivity musicActivity) {
      // Nothing to inject.
    }
  }

  private static final class NotificationsFragmentSubcomponentImpl
      implements TargetClassesModule_CNotificationsFragment$NotificationsFragmentSubcomponent {
    private final NotificationsFragmentSubcomponentImpl notificationsFragmentSubcomponentImpl =
        this;

    private final LorleTecComponentImpl component;

    private NotificationsFragmentSubcomponentImpl(
        LorleTecComponentImpl component, NotificationsFragment notificationsFragment) {
      this.component = component;
    }

    /**
     * Base-class fields are set before subclass fields: bus and job manager first, then the
     * notifications prefs and settings. Keep this supertype-first order when adding a field, so a
     * subclass step never runs before the fields of its bases.
     */
    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
      // Each get() result is cast to the type that the injector method takes.
      BaseBusFragment_MembersInjector.injectEventBus(instance, (EventBus) this.component.eventBus.get());
      BaseProgressMenuFragment_MembersInjector.injectJobManager(
          instance, (JobManager) this.component.jobManager.get());
      BaseNotificationsFragment_MembersInjector.injectPrefs(instance, (Prefs) this.component.prefs.get());
      BaseNotificationsFragment_MembersInjector.injectSettings(
          instance, (Settings) this.component.settings2.get());
      return instance;
    }

    @Override
    public void inject(NotificationsFragment notificationsFragment) {
      injectNotificationsFragment(notificationsFragment);
    }
  }

  private static final class NotificationsAdapterSubcomponentImpl
      implements TargetClassesModule_CNotificationsAdapter$NotificationsAdapterSubcomponent {
    private final NotificationsAdapterSubcomponentImpl notificationsAdapterSubcomponentImpl = this;

    private final LorleTecComponentImpl component;

    private NotificationsAdapterSubcomponentImpl(
        LorleTecComponentImpl component, NotificationsAdapter notificationsAdapter) {
      this.component = component;
    }

    /**
     * The adapter only receives the Glide helper, with no bus or job manager.
     */
    private NotificationsAdapter injectNotificationsAdapter(NotificationsAdapter instance) {
      NotificationsAdapter_MembersInjector.injectGlideUtils(
          instance, (GlideUtils) this.component.glideUtils.get());
      return instance;
    }

    @Override
    public void inject(NotificationsAdapter notificationsAdapter) {
      injectNotificationsAdapter(notificationsAdapter);
    }
  }

  private static final class WodsFragmentSubcomponentImpl
      implements TargetClassesModule_CWodsFragment$WodsFragmentSubcomponent {
    private final WodsFragmentSubcomponentImpl wodsFragmentSubcomponentImpl = this;

    private final LorleTecComponentImpl component;

    private WodsFragmentSubcomponentImpl(
        LorleTecComponentImpl component, WodsFragment wodsFragment) {
      this.component = component;
    }

    /**
     * This screen gets only the two fields shared by all progress-menu fragments, and nothing of
     * its own.
     */
    private WodsFragment injectWodsFragment(WodsFragment instance) {
      BaseBusFragment_MembersInjector.injectEventBus(instance, (EventBus) this.component.eventBus.get());
      BaseProgressMenuFragment_MembersInjector.injectJobManager(
          instance, (JobManager) this.component.jobManager.get());
      return instance;
    }

    @Override
    public void inject(WodsFragment wodsFragment) {
      injectWodsFragment(wodsFragment);
    }
  }

  /**
   * The inject method is empty, so this dialog takes nothing from the component.
   */
  private static final class DatePickerDialogFragmentSubcomponentImpl
      implements TargetClassesModule_CDatePickerDialogFragment$DatePickerDialogFragmentSubcomponent {
    private final DatePickerDialogFragmentSubcomponentImpl datePickerDialogFragmentSubcomponentImpl =
        this;

    private final LorleTecComponentImpl component;

    private DatePickerDialogFragmentSubcomponentImpl(
        LorleTecComponentImpl component, DatePickerDialogFragment datePickerDialogFragment) {
      this.component = component;
    }

    @Override
    public void inject(DatePickerDialogFragment datePickerDialogFragment) {
      // Nothing to inject.
    }
  }

  /**
   * The inject method is empty, so this dialog takes nothing from the component.
   */
  private static final class SimpleOptionWithLeftDrawableDialogFragmentSubcomponentImpl
      implements
          TargetClassesModule_CSimpleOptionWithLeftDrawableDialogFragment$SimpleOptionWithLeftDrawableDialogFragmentSubcomponent {
    private final SimpleOptionWithLeftDrawableDialogFragmentSubcomponentImpl
        simpleOptionWithLeftDrawableDialogFragmentSubcomponentImpl = this;

    private final LorleTecComponentImpl component;

    private SimpleOptionWithLeftDrawableDialogFragmentSubcomponentImpl(
        LorleTecComponentImpl component,
        SimpleOptionWithLeftDrawableDialogFragment simpleOptionWithLeftDrawableDialogFragment) {
      this.component = component;
    }

    @Override
    public void inject(
        SimpleOptionWithLeftDrawableDialogFragment simpleOptionWithLeftDrawableDialogFragment) {
      // Nothing to inject.
    }
  }

  private static final class GymWorkoutDetailsActivitySubcomponentImpl
      implements TargetClassesModule_CGymWorkoutDetailsActivity$GymWorkoutDetailsActivitySubcomponent {
    private final GymWorkoutDetailsActivitySubcomponentImpl gymWorkoutDetailsActivitySubcomponentImpl =
        this;

    private final LorleTecComponentImpl component;

    private GymWorkoutDetailsActivitySubcomponentImpl(
        LorleTecComponentImpl component,
        GymWorkoutDetailsActivity gymWorkoutDetailsActivity) {
      this.component = component;
    }

    /**
     * This screen uses the SimpleBaseActivity injectors instead of the BaseActivity ones, so it
     * never receives an activity injector, auth service or pusher client.
     */
    private GymWorkoutDetailsActivity injectGymWorkoutDetailsActivity(
        GymWorkoutDetailsActivity instance) {
      SimpleBaseActivity_MembersInjector.injectEventBus(instance, (EventBus) this.component.eventBus.get());
      SimpleBaseActivity_MembersInjector.injectJobManager(instance, (JobManager) this.component.jobManager.get());
      GymWorkoutDetailsActivity_MembersInjector.injectSettings(
          instance, (Settings) this.component.settings2.get());
      return instance;
    }

    @Override
    public void inject(GymWorkoutDetailsActivity gymWorkoutDetailsActivity) {
      injectGymWorkoutDetailsActivity(gymWorkoutDetailsActivity);
    }
  }

  private static final class CustomTabMainActivitySubcomponentImpl
      implements TargetClassesModule_CCustomTabMainActivity$CustomTabMainActivitySubcomponent {
    private final CustomTabMainActivitySubcomponentImpl customTabMainActivitySubcomponentImpl = this;

    private final LorleTecComponentImpl component;

    private CustomTabMainActivitySubcomponentImpl(
        LorleTecComponentImpl component, CustomTabMainActivity customTabMainActivity) {
      this.component = component;
    }

    /**
     * No base-class injector runs for this activity. Only the configuration is set.
     */
    private CustomTabMainActivity injectCustomTabMainActivity(CustomTabMainActivity instance) {
      CustomTabMainActivity_MembersInjector.injectConfiguration(
          instance, (Configuration) this.component.configuration.get());
      return instance;
    }

    @Override
    public void inject(CustomTabMainActivity customTabMainActivity) {
      injectCustomTabMainActivity(customTabMainActivity);
    }
  }

  private static final class HomeFragmentNewSubcomponentImpl
      implements TargetClassesModule_CHomeFragmentNew$HomeFragmentNewSubcomponent {
    private final HomeFragmentNewSubcomponentImpl homeFragmentNewSubcomponentImpl = this;

    private final LorleTecComponentImpl component;

    private HomeFragmentNewSubcomponentImpl(
        LorleTecComponentImpl component, HomeFragmentNew homeFragmentNew) {
      this.component = component;
    }

    /**
     * The order runs from the outermost base (bus, job manager), through the BaseHomeFragment
     * fields, to the HomeFragmentNew fields.
     */
    private HomeFragmentNew injectHomeFragmentNew(HomeFragmentNew instance) {
      BaseBusFragment_MembersInjector.injectEventBus(instance, (EventBus) this.component.eventBus.get());
      BaseProgressMenuFragment_MembersInjector.injectJobManager(
          instance, (JobManager) this.component.jobManager.get());
      // The home screen cache, pretty time, ad helper, prefs and settings all belong to
      // BaseHomeFragment. They must be set before the HomeFragmentNew-specific fields below.
      BaseHomeFragment_MembersInjector.injectHomeScreenCache(
          instance, (HomeScreenCache) this.component.homeScreenCache.get());
      BaseHomeFragment_MembersInjector.injectPrettyTime(instance, (PrettyTime) this.component.prettyTime.get());
      BaseHomeFragment_MembersInjector.injectAdUtils(instance, (AdUtils) this.component.adUtils.get());
      BaseHomeFragment_MembersInjector.injectPrefs(instance, (Prefs) this.component.prefs.get());
      BaseHomeFragment_MembersInjector.injectSettings(instance, (Settings) this.component.settings2.get());
      HomeFragmentNew_MembersInjector.injectLanguage(instance, (Language) this.component.language.get());
      HomeFragmentNew_MembersInjector.injectWebUtils(instance, (WebUtils) this.component.webUtils.get());
      // The auth data store comes from a component method call rather than a provider field. It is
      // whatever that method returns at the time of this injection.
      HomeFragmentNew_MembersInjector.injectAuthDataStore(
          instance, this.component.createAuthDataStore());
      HomeFragmentNew_MembersInjector.injectSharedStorage(
          instance, (SharedStorage) this.component.sharedStorage.get());
      return instance;
    }

    @Override
    public void inject(HomeFragmentNew homeFragmentNew) {
      injectHomeFragmentNew(homeFragmentNew);
    }
  }

  private static final class EditVacationActivitySubcomponentImpl
      implements TargetClassesModule_CEditVacationActivity$EditVacationActivitySubcomponent {
    private final EditVacationActivitySubcomponentImpl editVacationActivitySubcomponentImpl = this;

    private final LorleTecComponentImpl component;

    private EditVacationActivitySubcomponentImpl(
        LorleTecComponentImpl component, EditVacationActivity editVacationActivity) {
      this.component = component;
    }

    /**
     * The BaseActivity fields come first, then BaseBusActivity, then BaseJobActivity, then this
     * activity's own API and configuration.
     */
    private EditVacationActivity injectEditVacationActivity(EditVacationActivity instance) {
      // createActivityInjector is called anew on every injection; the result is not held here.
      BaseActivity_MembersInjector.injectActivityInjector(instance, this.component.createActivityInjector());
      BaseActivity_MembersInjector.injectPrefs(instance, (Prefs) this.component.prefs.get());
      // Job manager, auth service and pusher client are passed as their provider fields, not as
      // get() results, so no get() is called on them in this method.
      BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a(this.component.jobManager));
      BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a(this.component.authService));
      BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a(this.component.pusherClient));
      BaseBusActivity_MembersInjector.injectEventBus(instance, (EventBus) this.component.eventBus.get());
      // This is a second job manager reference, this time taken through get(). It and the
      // BaseActivity one both come from the same jobManager provider field.
      BaseJobActivity_MembersInjector.injectJobManager(instance, (JobManager) this.component.jobManager.get());
      // ProfileApi is only requested by this activity among the subcomponents here.
      EditVacationActivity_MembersInjector.injectProfileApi(
          instance, (ProfileApi) this.component.profileApi.get());
      EditVacationActivity_MembersInjector.injectConfiguration(
          instance, (Configuration) this.component.configuration.get());
      return instance;
    }

    @Override
    public void inject(EditVacationActivity editVacationActivity) {
      injectEditVacationActivity(editVacationActivity);
    }
  }

  private static final class PhotosFragmentSubcomponentImpl
      implements TargetClassesModule_CPhotosFragment$PhotosFragmentSubcomponent {
    private final PhotosFragmentSubcomponentImpl photosFragmentSubcomponentImpl = this;

    private final LorleTecComponentImpl component;

    private PhotosFragmentSubcomponentImpl(
        LorleTecComponentImpl component, PhotosFragment photosFragment) {
      this.component = component;
    }

    /**
     * The bus and job manager go to the fragment bases first, then the BasePhotosFragment fields.
     * PhotosFragment adds none of its own here.
     */
    private PhotosFragment injectPhotosFragment(PhotosFragment instance) {
      BaseBusFragment_MembersInjector.injectEventBus(instance, (EventBus) this.component.eventBus.get());
      BaseProgressMenuFragment_MembersInjector.injectJobManager(
          instance, (JobManager) this.component.jobManager.get());
      BasePhotosFragment_MembersInjector.injectConfiguration(
          instance, (Configuration) this.component.configuration.get());
      BasePhotosFragment_MembersInjector.injectSettings(
          instance, (Settings) this.component.settings2.get());
      BasePhotosFragment_MembersInjector.injectPrefs(instance, (Prefs) this.component.prefs.get());
      BasePhotosFragment_MembersInjector.injectGlideUtils(
          instance, (GlideUtils) this.component.glideUtils.get());
      BasePhotosFragment_MembersInjector.injectPrettyTime(instance, (PrettyTime) this.component.prettyTime.get());
      return instance;
    }

    @Override
    public void inject(PhotosFragment photosFragment) {
      injectPhotosFragment(photosFragment);
    }
  }

  private static final class MapActivitySubcomponentImpl
      implements TargetClassesModule_CMapActivity$MapActivitySubcomponent {
    private final MapActivitySubcomponentImpl mapActivitySubcomponentImpl = this;

    private final LorleTecComponentImpl component;

    private MapActivitySubcomponentImpl(
        LorleTecComponentImpl component, MapActivity mapActivity) {
      this.component = component;
    }

    /**
     * The base steps are the same as for the other BaseActivity screens, but the resolved
     * JobManager goes to MapActivity's own injector instead of BaseJobActivity's.
     */
    private MapActivity injectMapActivity(MapActivity instance) {
      BaseActivity_MembersInjector.injectActivityInjector(instance, this.component.createActivityInjector());
      BaseActivity_MembersInjector.injectPrefs(instance, (Prefs) this.component.prefs.get());
      // The provider field is passed rather than its value. The get() call for MapActivity's own
      // field comes later.
      BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a(this.component.jobManager));
      BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a(this.component.authService));
      BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a(this.component.pusherClient));
      BaseBusActivity_MembersInjector.injectEventBus(instance, (EventBus) this.component.eventBus.get());
      MapActivity_MembersInjector.injectJobManager(instance, (JobManager) this.component.jobManager.get());
      MapActivity_MembersInjector.injectConfiguration(instance, (Configuration) this.component.configuration.get());
      return instance;
    }

    @Override
    public void inject(MapActivity mapActivity) {
      injectMapActivity(mapActivity);
    }
  }

  private static final class RateDetailActivitySubcomponentImpl
      implements TargetClassesModule_CRateDetailActivity$RateDetailActivitySubcomponent {
    private final RateDetailActivitySubcomponentImpl rateDetailActivitySubcomponentImpl = this;

    private final LorleTecComponentImpl component;

    private RateDetailActivitySubcomponentImpl(
        LorleTecComponentImpl component, RateDetailActivity rateDetailActivity) {
      this.component = component;
    }

    /**
     * This follows the same BaseActivity, BaseBusActivity and BaseJobActivity sequence as
     * EditVacationActivity, ending with the configuration only.
     */
    private RateDetailActivity injectRateDetailActivity(RateDetailActivity instance) {
      BaseActivity_MembersInjector.injectActivityInjector(instance, this.component.createActivityInjector());
      BaseActivity_MembersInjector.injectPrefs(instance, (Prefs) this.component.prefs.get());
      BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a(this.component.jobManager));
      BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a(this.component.authService));
      BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a(this.component.pusherClient));
      BaseBusActivity_MembersInjector.injectEventBus(instance, (EventBus) this.component.eventBus.get());
      BaseJobActivity_MembersInjector.injectJobManager(instance, (JobManager) this.component.jobManager.get());
      RateDetailActivity_MembersInjector.injectConfiguration(
          instance, (Configuration) this.component.configuration.get());
      return instance;
    }

    @Override
    public void inject(RateDetailActivity rateDetailActivity) {
      injectRateDetailActivity(rateDetailActivity);
    }
  }

  private static final class SearchFilterTitleActivitySubcomponentImpl
      implements TargetClassesModule_CSearchFilterTitleActivity$SearchFilterTitleActivitySubcomponent {
    private final SearchFilterTitleActivitySubcomponentImpl
        searchFilterTitleActivitySubcomponentImpl = this;

    private final LorleTecComponentImpl component;

    private SearchFilterTitleActivitySubcomponentImpl(
        LorleTecComponentImpl component,
        SearchFilterTitleActivity searchFilterTitleActivity) {
      this.component = component;
    }

    /**
     * There is no BaseJobActivity step here. The resolved JobManager is set through
     * SearchFilterTitleActivity's own injector, after the bus.
     */
    private SearchFilterTitleActivity injectSearchFilterTitleActivity(
        SearchFilterTitleActivity instance) {
      BaseActivity_MembersInjector.injectActivityInjector(instance, this.component.createActivityInjector());
      BaseActivity_MembersInjector.injectPrefs(instance, (Prefs) this.component.prefs.get());
      BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a(this.component.jobManager));
      BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a(this.component.authService));
      BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a(this.component.pusherClient));
      BaseBusActivity_MembersInjector.injectEventBus(instance, (EventBus) this.component.eventBus.get());
      SearchFilterTitleActivity_MembersInjector.injectJobManager(
          instance, (JobManager) this.component.jobManager.get());
      SearchFilterTitleActivity_MembersInjector.injectConfiguration(
          instance, (Configuration) this.component.configuration.get());
      return instance;
    }

    @Override
    public void inject(SearchFilterTitleActivity searchFilterTitleActivity) {
      injectSearchFilterTitleActivity(searchFilterTitleActivity);
    }
  }

  private static final class SearchFilterActivitySubcomponentImpl
      implements TargetClassesModule_CSearchFilterActivity$SearchFilterActivitySubcomponent {
    private final SearchFilterActivitySubcomponentImpl searchFilterActivitySubcomponentImpl = this;

    private final LorleTecComponentImpl component;

    private SearchFilterActivitySubcomponentImpl(
        LorleTecComponentImpl component, SearchFilterActivity searchFilterActivity) {
      this.component = component;
    }

    /**
     * This uses the same base sequence as EditVacationActivity, then adds the cache manager and
     * configuration for the filter screen.
     */
    private SearchFilterActivity injectSearchFilterActivity(SearchFilterActivity instance) {
      BaseActivity_MembersInjector.injectActivityInjector(instance, this.component.createActivityInjector());
      BaseActivity_MembersInjector.injectPrefs(instance, (Prefs) this.component.prefs.get());
      BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a(this.component.jobManager));
      BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a(this.component.authService));
      BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a(this.component.pusherClient));
      BaseBusActivity_MembersInjector.injectEventBus(instance, (EventBus) this.component.eventBus.get());
      BaseJobActivity_MembersInjector.injectJobManager(instance, (JobManager) this.component.jobManager.get());
      SearchFilterActivity_MembersInjector.injectCacheManager(
          instance, (CacheManager) this.component.cacheManager.get());
      SearchFilterActivity_MembersInjector.injectConfiguration(
          instance, (Configuration) this.component.configuration.get());
      return instance;
    }

    @Override
    public void inject(SearchFilterActivity searchFilterActivity) {
      injectSearchFilterActivity(searchFilterActivity);
    }
  }

  private static final class LocationsFragmentListSubcomponentImpl
      implements TargetClassesModule_CLocationsFragmentList$LocationsFragmentListSubcomponent {
    private final LocationsFragmentListSubcomponentImpl locationsFragmentListSubcomponentImpl =
        this;

    private final LorleTecComponentImpl component;

    private LocationsFragmentListSubcomponentImpl(
        LorleTecComponentImpl component, LocationsFragmentList locationsFragmentList) {
      this.component = component;
    }

    /**
     * The fragment bases are set first. The list screen then takes the configuration, settings,
     * prefs and web helper.
     */
    private LocationsFragmentList injectLocationsFragmentList(LocationsFragmentList instance) {
      BaseBusFragment_MembersInjector.injectEventBus(instance, (EventBus) this.component.eventBus.get());
      BaseProgressMenuFragment_MembersInjector.injectJobManager(
          instance, (JobManager) this.component.jobManager.get());
      LocationsFragmentList_MembersInjector.injectConfiguration(
          instance, (Configuration) this.component.configuration.get());
      LocationsFragmentList_MembersInjector.injectSettings(
          instance, (Settings) this.component.settings2.get());
      LocationsFragmentList_MembersInjector.injectPrefs(instance, (Prefs) this.component.prefs.get());
      LocationsFragmentList_MembersInjector.injectWebUtils(
          instance, (WebUtils) this.component.webUtils.get());
      return instance;
    }

    @Override
    public void inject(LocationsFragmentList locationsFragmentList) {
      injectLocationsFragmentList(locationsFragmentList);
    }
  }

  private static final class LocationsFragmentMapSubcomponentImpl
      implements TargetClassesModule_CLocationsFragmentMap$LocationsFragmentMapSubcomponent {
    private final LocationsFragmentMapSubcomponentImpl locationsFragmentMapSubcomponentImpl = this;

    private final LorleTecComponentImpl component;

    private LocationsFragmentMapSubcomponentImpl(
        LorleTecComponentImpl component, LocationsFragmentMap locationsFragmentMap) {
      this.component = component;
    }

    /**
     * The map fragment adds only prefs and settings on top of the fragment bases.
     */
    private LocationsFragmentMap injectLocationsFragmentMap(LocationsFragmentMap instance) {
      BaseBusFragment_MembersInjector.injectEventBus(instance, (EventBus) this.component.eventBus.get());
      BaseProgressMenuFragment_MembersInjector.injectJobManager(
          instance, (JobManager) this.component.jobManager.get());
      LocationsFragmentMap_MembersInjector.injectPrefs(instance, (Prefs) this.component.prefs.get());
      LocationsFragmentMap_MembersInjector.injectSettings(
          instance, (Settings) this.component.settings2.get());
      return instance;
    }

    @Override
    public void inject(LocationsFragmentMap locationsFragmentMap) {
      injectLocationsFragmentMap(locationsFragmentMap);
    }
  }

  private static final class LocationsFragmentSubcomponentImpl
      implements TargetClassesModule_CLocationsFragment$LocationsFragmentSubcomponent {
    private final LocationsFragmentSubcomponentImpl locationsFragmentSubcomponentImpl = this;

    private final LorleTecComponentImpl component;

    private LocationsFragmentSubcomponentImpl(
        LorleTecComponentImpl component, LocationsFragment locationsFragment) {
      this.component = component;
    }

    /**
     * The order is the fragment bases, then the BaseLocationsFragment fields (ad helper, prefs),
     * then the LocationsFragment fields.
     */
    private LocationsFragment injectLocationsFragment(LocationsFragment instance) {
      BaseBusFragment_MembersInjector.injectEventBus(instance, (EventBus) this.component.eventBus.get());
      BaseProgressMenuFragment_MembersInjector.injectJobManager(
          instance, (JobManager) this.component.jobManager.get());
      BaseLocationsFragment_MembersInjector.injectAdUtils(instance, (AdUtils) this.component.adUtils.get());
      BaseLocationsFragment_MembersInjector.injectPrefs(instance, (Prefs) this.component.prefs.get());
      LocationsFragment_MembersInjector.injectConfiguration(
          instance, (Configuration) this.component.configuration.get());
      LocationsFragment_MembersInjector.injectSettings(
          instance, (Settings) this.component.settings2.get());
      LocationsFragment_MembersInjector.injectCacheManager(
          instance, (CacheManager) this.component.cacheManager.get());
      // The POI API is passed as its provider field, like the BaseActivity services, so no get()
      // is called on it during this injection.
      LocationsFragment_MembersInjector.injectPoiApi(
          instance, DoubleCheck.a(this.component.poiApi));
      LocationsFragment_MembersInjector.injectWebUtils(instance, (WebUtils) this.component.webUtils.get());
      return instance;
    }
  }
}
