package de.lorletec.dagger;

import com.birbit.android.jobqueue.JobManager;
import dagger.internal.DoubleCheck;
import de.lorletec.core.Configuration;
import de.lorletec.core.cache.CacheManager;
import de.lorletec.core.cache.SharedStorage;
import de.lorletec.core.db.Settings;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.base.BaseActivity_MembersInjector;
import de.lorletec.ui.base.BaseBusActivity_MembersInjector;
import de.lorletec.ui.base.BaseBusFragment_MembersInjector;
import de.lorletec.ui.base.BaseJobActivity_MembersInjector;
import de.lorletec.ui.base.BaseJobToolbarActivity_MembersInjector;
import de.lorletec.ui.base.BaseProgressMenuFragment_MembersInjector;
import de.lorletec.ui.comments.CommentsActivity;
import de.lorletec.ui.comments.CommentsActivity_MembersInjector;
import de.lorletec.ui.comments.StreamsAdapter_MembersInjector;
import de.lorletec.ui.comments.VideosStreamFragment;
import de.lorletec.ui.comments.VideosStreamFragment_MembersInjector;
import de.lorletec.ui.community.BaseCommunityFilterActivity_MembersInjector;
import de.lorletec.ui.community.CommunityFilterActivity;
import de.lorletec.ui.community.CommunityFilterActivity_MembersInjector;
import de.lorletec.ui.profile.BaseProfileActivityNew_MembersInjector;
import de.lorletec.ui.profile.ProfileActivity;
import de.lorletec.ui.profile.ProfileActivity_MembersInjector;
import de.lorletec.ui.profile.TrainTogetherActivity;
import de.lorletec.ui.profile.TrainTogetherActivity_MembersInjector;
import de.lorletec.ui.profile.adapters.RatingsAdapterLS;
import de.lorletec.ui.profile.edit.AdvanceProfileSettingsFragment;
import de.lorletec.ui.profile.edit.AppSettingsFragment;
import de.lorletec.ui.profile.edit.BasicEditFragment_MembersInjector;
import de.lorletec.ui.profile.edit.PrivacySettingsFragment;
import de.lorletec.ui.profile.edit.influencer.InfluencerAppearanceFragment;
import de.lorletec.ui.profile.edit.influencer.InfluencerBookingFragment;
import de.lorletec.ui.profile.edit.influencerEvents.InfluencerEditEventActivity;
import de.lorletec.ui.profile.edit.influencerEvents.InfluencerEditEventActivity_MembersInjector;
import de.lorletec.ui.profile.edit.influencerEvents.InfluencerEventsFragment;
import de.lorletec.ui.profile.edit.influencerEvents.InfluencerEventsFragment_MembersInjector;
import de.lorletec.ui.profile.edit.training.TrainingInfoBeforeAfterFragment;
import de.lorletec.ui.profile.edit.training.TrainingInfoBeforeAfterFragment_MembersInjector;
import de.lorletec.ui.search.adapters.SearchAdapter;
import de.lorletec.ui.search.adapters.SearchAdapter_MembersInjector;
import de.lorletec.utils.WebUtils;

import org.greenrobot.eventbus.EventBus;
import org.ocpsoft.prettytime.PrettyTime;

/**
 * Holds one subcomponent per injectable screen or adapter. Each draws every dependency from the
 * LorleTecComponentImpl it is built with. Targets injected from the same component therefore
 * read from the same provider fields.
 */
public final class DaggerLorleTecComponent {

  /**
   * Subcomponent for AdvanceProfileSettingsFragment. Its only dependency source is the parent
   * component, and values are fetched when inject runs, not at construction.
   */
  private static final class AdvanceProfileSettingsFragmentSubcomponentImpl implements TargetClassesModule_CProInfoFragment.AdvanceProfileSettingsFragmentSubcomponent {
    private final AdvanceProfileSettingsFragmentSubcomponentImpl self = this;

    private final LorleTecComponentImpl component;

    private AdvanceProfileSettingsFragmentSubcomponentImpl(LorleTecComponentImpl component, AdvanceProfileSettingsFragment instance) {
      this.component = component;

    }

    /**
     * Fills BaseBusFragment, then BaseProgressMenuFragment, then BasicEditFragment fields.
     * AppSettings, InfluencerAppearance, InfluencerBooking and PrivacySettings fragments get the
     * identical four values. A field added to BasicEditFragment must be injected in all five
     * methods.
     */
    private AdvanceProfileSettingsFragment injectAdvanceProfileSettingsFragment(AdvanceProfileSettingsFragment instance) {
      // Each get() result is cast to the type the injector expects. If a provider yielded another
      // type, this would fail with ClassCastException when the fragment is injected, not earlier.
      BaseBusFragment_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
      BaseProgressMenuFragment_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
      BasicEditFragment_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
      BasicEditFragment_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
      return instance;
    }

    @Override
    public void inject(AdvanceProfileSettingsFragment instance) {
      injectAdvanceProfileSettingsFragment(instance);
    }
  }

  private static final class AppSettingsFragmentSubcomponentImpl implements TargetClassesModule_CAppSettingsFragment.AppSettingsFragmentSubcomponent {
    private final AppSettingsFragmentSubcomponentImpl self = this;

    private final LorleTecComponentImpl component;

    private AppSettingsFragmentSubcomponentImpl(LorleTecComponentImpl component, AppSettingsFragment instance) {
      this.component = component;

    }

    /**
     * Same four bindings in the same order as the other BasicEditFragment screens; keep this list
     * in step with them.
     */
    private AppSettingsFragment injectAppSettingsFragment(AppSettingsFragment instance) {
      BaseBusFragment_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
      BaseProgressMenuFragment_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
      BasicEditFragment_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
      BasicEditFragment_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
      return instance;
    }

    @Override
    public void inject(AppSettingsFragment instance) {
      injectAppSettingsFragment(instance);
    }
  }

  /**
   * Subcomponent for CommentsActivity. All values come from the parent component when inject runs.
   */
  private static final class CommentsActivitySubcomponentImpl implements TargetClassesModule_CCommentsActivity.CommentsActivitySubcomponent {
    private final CommentsActivitySubcomponentImpl self = this;

    private final LorleTecComponentImpl component;

    private CommentsActivitySubcomponentImpl(LorleTecComponentImpl component, CommentsActivity instance) {
      this.component = component;

    }

    /**
     * Fields are assigned from the base class down: BaseActivity, then BaseBusActivity, then
     * CommentsActivity. A subclass setter therefore runs after the inherited fields are filled.
     * Add new fields at the matching level to keep that order.
     */
    private CommentsActivity injectCommentsActivity(CommentsActivity instance) {
      // The activity injector is asked from the component on every inject call. This subcomponent
      // does not hold on to it.
      BaseActivity_MembersInjector.injectActivityInjector(instance, component.createActivityInjector());
      BaseActivity_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
      // The provider object itself is handed to DoubleCheck.a here, not a value from get(). This
      // method never calls get() on jobManager, authService or pusherClient for the BaseActivity
      // fields, so no instance of them is resolved at this point.
      BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a(component.jobManager));
      BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a(component.authService));
      BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a(component.pusherClient));
      BaseBusActivity_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
      CommentsActivity_MembersInjector.injectInputMethodManager(instance, component.provideInputMethodManager());
      // The JobManager binding reaches this activity twice: once through the BaseActivity field
      // above and once here from get(). Both come from the same component.jobManager, so if one is
      // rebound, rebind the other with it.
      CommentsActivity_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
      CommentsActivity_MembersInjector.injectConfiguration(instance, (Configuration) component.configuration.get());
      return instance;
    }

    @Override
    public void inject(CommentsActivity instance) {
      injectCommentsActivity(instance);
    }
  }

  private static final class CommunityFilterActivitySubcomponentImpl implements TargetClassesModule_CCommunityFilterActivity.CommunityFilterActivitySubcomponent {
    private final CommunityFilterActivitySubcomponentImpl self = this;

    private final LorleTecComponentImpl component;

    private CommunityFilterActivitySubcomponentImpl(LorleTecComponentImpl component, CommunityFilterActivity instance) {
      this.component = component;

    }

    /**
     * Order is BaseActivity, BaseBusActivity, BaseCommunityFilterActivity, then
     * CommunityFilterActivity, base first.
     */
    private CommunityFilterActivity injectCommunityFilterActivity(CommunityFilterActivity instance) {
      BaseActivity_MembersInjector.injectActivityInjector(instance, component.createActivityInjector());
      BaseActivity_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
      BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a(component.jobManager));
      BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a(component.authService));
      BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a(component.pusherClient));
      BaseBusActivity_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
      // Second JobManager for this activity, besides the BaseActivity one; both read
      // component.jobManager.
      BaseCommunityFilterActivity_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
      CommunityFilterActivity_MembersInjector.injectConfiguration(instance, (Configuration) component.configuration.get());
      CommunityFilterActivity_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
      return instance;
    }

    @Override
    public void inject(CommunityFilterActivity instance) {
      injectCommunityFilterActivity(instance);
    }
  }

  private static final class InfluencerAppearanceFragmentSubcomponentImpl implements TargetClassesModule_CInfluencerAppearanceFragment.InfluencerAppearanceFragmentSubcomponent {
    private final InfluencerAppearanceFragmentSubcomponentImpl self = this;

    private final LorleTecComponentImpl component;

    private InfluencerAppearanceFragmentSubcomponentImpl(LorleTecComponentImpl component, InfluencerAppearanceFragment instance) {
      this.component = component;

    }

    /**
     * Same four bindings as the other BasicEditFragment screens; a change here belongs in all of
     * them.
     */
    private InfluencerAppearanceFragment injectInfluencerAppearanceFragment(InfluencerAppearanceFragment instance) {
      BaseBusFragment_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
      BaseProgressMenuFragment_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
      BasicEditFragment_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
      BasicEditFragment_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
      return instance;
    }

    @Override
    public void inject(InfluencerAppearanceFragment instance) {
      injectInfluencerAppearanceFragment(instance);
    }
  }

  private static final class InfluencerBookingFragmentSubcomponentImpl implements TargetClassesModule_CInfluencerBookingFragment.InfluencerBookingFragmentSubcomponent {
    private final InfluencerBookingFragmentSubcomponentImpl self = this;

    private final LorleTecComponentImpl component;

    private InfluencerBookingFragmentSubcomponentImpl(LorleTecComponentImpl component, InfluencerBookingFragment instance) {
      this.component = component;

    }

    /**
     * Same four bindings as the other BasicEditFragment screens; a change here belongs in all of
     * them.
     */
    private InfluencerBookingFragment injectInfluencerBookingFragment(InfluencerBookingFragment instance) {
      BaseBusFragment_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
      BaseProgressMenuFragment_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
      BasicEditFragment_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
      BasicEditFragment_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
      return instance;
    }

    @Override
    public void inject(InfluencerBookingFragment instance) {
      injectInfluencerBookingFragment(instance);
    }
  }

  private static final class InfluencerEditEventActivitySubcomponentImpl implements TargetClassesModule_CInfluencerEditEventActivity.InfluencerEditEventActivitySubcomponent {
    private final InfluencerEditEventActivitySubcomponentImpl self = this;

    private final LorleTecComponentImpl component;

    private InfluencerEditEventActivitySubcomponentImpl(LorleTecComponentImpl component, InfluencerEditEventActivity instance) {
      this.component = component;

    }

    /**
     * Order is BaseActivity, BaseBusActivity, BaseJobActivity, then InfluencerEditEventActivity.
     */
    private InfluencerEditEventActivity injectInfluencerEditEventActivity(InfluencerEditEventActivity instance) {
      BaseActivity_MembersInjector.injectActivityInjector(instance, component.createActivityInjector());
      BaseActivity_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
      BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a(component.jobManager));
      BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a(component.authService));
      BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a(component.pusherClient));
      BaseBusActivity_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
      // JobManager arrives a second time through BaseJobActivity; it reads the same
      // component.jobManager as the BaseActivity field.
      BaseJobActivity_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
      InfluencerEditEventActivity_MembersInjector.injectConfiguration(instance, (Configuration) component.configuration.get());
      return instance;
    }

    @Override
    public void inject(InfluencerEditEventActivity instance) {
      injectInfluencerEditEventActivity(instance);
    }
  }

  private static final class InfluencerEventsFragmentSubcomponentImpl implements TargetClassesModule_CInfluencerEventsFragment.InfluencerEventsFragmentSubcomponent {
    private final InfluencerEventsFragmentSubcomponentImpl self = this;

    private final LorleTecComponentImpl component;

    private InfluencerEventsFragmentSubcomponentImpl(LorleTecComponentImpl component, InfluencerEventsFragment instance) {
      this.component = component;

    }

    /**
     * Gets the bus and job manager from its base fragments but no Prefs or Settings, unlike the
     * BasicEditFragment screens. Configuration is its only own field.
     */
    private InfluencerEventsFragment injectInfluencerEventsFragment(InfluencerEventsFragment instance) {
      BaseBusFragment_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
      BaseProgressMenuFragment_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
      InfluencerEventsFragment_MembersInjector.injectConfiguration(instance, (Configuration) component.configuration.get());
      return instance;
    }

    @Override
    public void inject(InfluencerEventsFragment instance) {
      injectInfluencerEventsFragment(instance);
    }
  }

  private static final class PrivacySettingsFragmentSubcomponentImpl implements TargetClassesModule_CPrivacySettingsFragment.PrivacySettingsFragmentSubcomponent {
    private final PrivacySettingsFragmentSubcomponentImpl self = this;

    private final LorleTecComponentImpl component;

    private PrivacySettingsFragmentSubcomponentImpl(LorleTecComponentImpl component, PrivacySettingsFragment instance) {
      this.component = component;

    }

    /**
     * Same four bindings as the other BasicEditFragment screens; a change here belongs in all of
     * them.
     */
    private PrivacySettingsFragment injectPrivacySettingsFragment(PrivacySettingsFragment instance) {
      BaseBusFragment_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
      BaseProgressMenuFragment_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
      BasicEditFragment_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
      BasicEditFragment_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
      return instance;
    }

    @Override
    public void inject(PrivacySettingsFragment instance) {
      injectPrivacySettingsFragment(instance);
    }
  }

  /**
   * Subcomponent for ProfileActivity. All values come from the parent component when inject runs.
   */
  private static final class ProfileActivitySubcomponentImpl implements TargetClassesModule_CProfileActivity.ProfileActivitySubcomponent {
    private final LorleTecComponentImpl component;

    private ProfileActivitySubcomponentImpl(LorleTecComponentImpl component, ProfileActivity instance) {
      this.component = component;

    }

    /**
     * Longest chain here: BaseActivity, BaseBusActivity, BaseJobActivity, BaseProfileActivityNew,
     * then ProfileActivity. Each level is filled before the next.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      BaseActivity_MembersInjector.injectActivityInjector(instance, component.createActivityInjector());
      BaseActivity_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
      BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a(component.jobManager));
      BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a(component.authService));
      BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a(component.pusherClient));
      BaseBusActivity_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
      BaseJobActivity_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
      // These three belong to BaseProfileActivityNew. Another subclass of it would need the same
      // three calls.
      BaseProfileActivityNew_MembersInjector.injectPrettyTime(instance, (PrettyTime) component.prettyTime.get());
      BaseProfileActivityNew_MembersInjector.injectCacheManager(instance, (CacheManager) component.cacheManager.get());
      BaseProfileActivityNew_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
      ProfileActivity_MembersInjector.injectConfiguration(instance, (Configuration) component.configuration.get());
      // Comes from a create method on the component, like the activity injector, so it is obtained
      // on each inject call rather than from a provider field.
      ProfileActivity_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
      ProfileActivity_MembersInjector.injectWebUtils(instance, (WebUtils) component.webUtils.get());
      ProfileActivity_MembersInjector.injectSharedStorage(instance, (SharedStorage) component.sharedStorage.get());
      return instance;
    }

    @Override
    public void inject(ProfileActivity instance) {
      injectProfileActivity(instance);
    }
  }

  private static final class RatingsAdapterLSSubcomponentImpl implements TargetClassesModule_CRatingsAdapterLS.RatingsAdapterLSSubcomponent {
    private final RatingsAdapterLSSubcomponentImpl self = this;

    private final LorleTecComponentImpl component;

    private RatingsAdapterLSSubcomponentImpl(LorleTecComponentImpl component, RatingsAdapterLS instance) {
      this.component = component;

    }

    /**
     * RatingsAdapterLS is filled through StreamsAdapter_MembersInjector and so gets exactly the
     * StreamsAdapter fields. The static injector's parameter type must accept RatingsAdapterLS for
     * this to compile.
     */
    private RatingsAdapterLS injectRatingsAdapterLS(RatingsAdapterLS instance) {
      StreamsAdapter_MembersInjector.injectGlideUtils(instance, (GlideUtils) component.glideUtils.get());
      StreamsAdapter_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
      StreamsAdapter_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
      return instance;
    }

    @Override
    public void inject(RatingsAdapterLS instance) {
      injectRatingsAdapterLS(instance);
    }
  }

  private static final class SearchAdapterSubcomponentImpl implements TargetClassesModule_CSearchAdapter.SearchAdapterSubcomponent {
    private final SearchAdapterSubcomponentImpl self = this;

    private final LorleTecComponentImpl component;

    private SearchAdapterSubcomponentImpl(LorleTecComponentImpl component, SearchAdapter instance) {
      this.component = component;

    }

    /**
     * Only GlideUtils is set; this adapter gets no bus or job manager here.
     */
    private SearchAdapter injectSearchAdapter(SearchAdapter instance) {
      SearchAdapter_MembersInjector.injectGlideUtils(instance, (GlideUtils) component.glideUtils.get());
      return instance;
    }

    @Override
    public void inject(SearchAdapter instance) {
      injectSearchAdapter(instance);
    }
  }

  private static final class TCM_CUCA_CommentsAdapterSubcomponentImpl implements TargetClassesModule_CUiCommentsAdapter.CommentsAdapterSubcomponent {
    private final TCM_CUCA_CommentsAdapterSubcomponentImpl self = this;

    private final LorleTecComponentImpl component;

    private TCM_CUCA_CommentsAdapterSubcomponentImpl(LorleTecComponentImpl component, de.lorletec.ui.comments.CommentsAdapter instance) {
      this.component = component;

    }

    /**
     * CommentsAdapter is written fully qualified everywhere in this class. Keep the full name when
     * editing so every reference stays on de.lorletec.ui.comments.CommentsAdapter.
     */
    private de.lorletec.ui.comments.CommentsAdapter injectCommentsAdapter(de.lorletec.ui.comments.CommentsAdapter instance) {
      de.lorletec.ui.comments.CommentsAdapter_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
      de.lorletec.ui.comments.CommentsAdapter_MembersInjector.injectGlideUtils(instance, (GlideUtils) component.glideUtils.get());
      de.lorletec.ui.comments.CommentsAdapter_MembersInjector.injectPrettyTime(instance, (PrettyTime) component.prettyTime.get());
      return instance;
    }

    @Override
    public void inject(de.lorletec.ui.comments.CommentsAdapter instance) {
      injectCommentsAdapter(instance);
    }
  }

  private static final class TrainingInfoBeforeAfterFragmentSubcomponentImpl implements TargetClassesModule_CTrainingInfoBeforeAfterFragment.TrainingInfoBeforeAfterFragmentSubcomponent {
    private final TrainingInfoBeforeAfterFragmentSubcomponentImpl self = this;

    private final LorleTecComponentImpl component;

    private TrainingInfoBeforeAfterFragmentSubcomponentImpl(LorleTecComponentImpl component, TrainingInfoBeforeAfterFragment instance) {
      this.component = component;

    }

    /**
     * Prefs, Configuration and Settings go through this fragment's own injector, not
     * BasicEditFragment's. Changes to the BasicEditFragment field set do not reach it.
     */
    private TrainingInfoBeforeAfterFragment injectTrainingInfoBeforeAfterFragment(TrainingInfoBeforeAfterFragment instance) {
      BaseBusFragment_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
      BaseProgressMenuFragment_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
      TrainingInfoBeforeAfterFragment_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
      TrainingInfoBeforeAfterFragment_MembersInjector.injectConfiguration(instance, (Configuration) component.configuration.get());
      TrainingInfoBeforeAfterFragment_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
      return instance;
    }

    @Override
    public void inject(TrainingInfoBeforeAfterFragment instance) {
      injectTrainingInfoBeforeAfterFragment(instance);
    }
  }

  private static final class TrainingInfoHistoricalDataFragmentSubcomponentImpl implements TargetClassesModule_CTrainingInfoHistoricalDataFragment.TrainingInfoHistoricalDataFragmentSubcomponent {
    private final TrainingInfoHistoricalDataFragmentSubcomponentImpl self = this;

    private final LorleTecComponentImpl component;
  }

  /**
   * Subcomponent for TrainTogetherActivity. All values come from the parent component when inject
   * runs.
   */
  private static final class TrainTogetherActivitySubcomponentImpl implements TargetClassesModule_CTrainigPartnerActivity.TrainTogetherActivitySubcomponent {
    private final TrainTogetherActivitySubcomponentImpl self = this;

    private final LorleTecComponentImpl component;

    private TrainTogetherActivitySubcomponentImpl(LorleTecComponentImpl component, TrainTogetherActivity instance) {
      this.component = component;

    }

    /**
     * There is no BaseBusActivity step here. EventBus instead comes through
     * BaseJobToolbarActivity, after the BaseActivity fields.
     */
    private TrainTogetherActivity injectTrainTogetherActivity(TrainTogetherActivity instance) {
      BaseActivity_MembersInjector.injectActivityInjector(instance, component.createActivityInjector());
      BaseActivity_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
      BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a(component.jobManager));
      BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a(component.authService));
      BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a(component.pusherClient));
      // Second JobManager for this activity, besides the BaseActivity one; both read
      // component.jobManager.
      BaseJobToolbarActivity_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
      BaseJobToolbarActivity_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
      BaseJobToolbarActivity_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
      TrainTogetherActivity_MembersInjector.injectSharedStorage(instance, (SharedStorage) component.sharedStorage.get());
      return instance;
    }

    @Override
    public void inject(TrainTogetherActivity instance) {
      injectTrainTogetherActivity(instance);
    }
  }

  private static final class VideosStreamFragmentSubcomponentImpl implements TargetClassesModule_CVideosStreamFragment.VideosStreamFragmentSubcomponent {
    private final VideosStreamFragmentSubcomponentImpl self = this;

    private final LorleTecComponentImpl component;

    private VideosStreamFragmentSubcomponentImpl(LorleTecComponentImpl component, VideosStreamFragment instance) {
      this.component = component;

    }

    /**
     * Only Configuration is set; no base-class fields are injected for this fragment.
     */
    private VideosStreamFragment injectVideosStreamFragment(VideosStreamFragment instance) {
      VideosStreamFragment_MembersInjector.injectConfiguration(instance, (Configuration) component.configuration.get());
      return instance;
    }

    @Override
    public void inject(VideosStreamFragment instance) {
      injectVideosStreamFragment(instance);
    }
  }
}
