package de.lorletec.dagger;

import dagger.internal.DoubleCheck;
import de.lorletec.core.jobs.LSJob_MembersInjector;
import de.lorletec.core.jobs.poi.SearchLocationsJob;
import de.lorletec.core.jobs.poi.SearchLocationsJob_MembersInjector;
import de.lorletec.core.jobs.profile.UploadUserPhotoJob;
import de.lorletec.core.jobs.profile.UploadUserPhotoJob_MembersInjector;
import de.lorletec.ui.base.BaseActivity_MembersInjector;
import de.lorletec.ui.base.BaseBusActivity_MembersInjector;
import de.lorletec.ui.base.BaseJobActivity_MembersInjector;
import de.lorletec.ui.base.BaseJobToolbarActivity_MembersInjector;
import de.lorletec.ui.community.adapters.CommunityAdapter;
import de.lorletec.ui.community.adapters.CommunityAdapter_MembersInjector;
import de.lorletec.ui.gyms.GymsAutoCompleteAdapter;
import de.lorletec.ui.gyms.GymsAutoCompleteAdapter_MembersInjector;
import de.lorletec.ui.gyms.courses.CoursesAdapter;
import de.lorletec.ui.gyms.courses.CoursesAdapter_MembersInjector;
import de.lorletec.ui.gyms.filter.AvatarsAdapter;
import de.lorletec.ui.gyms.filter.AvatarsAdapter_MembersInjector;
import de.lorletec.ui.home.adapters.ProfilesAdapter;
import de.lorletec.ui.home.adapters.ProfilesAdapter_MembersInjector;
import de.lorletec.ui.livestreams.adapters.LivestreamsUsersAdapter;
import de.lorletec.ui.livestreams.adapters.LivestreamsUsersAdapter_MembersInjector;
import de.lorletec.ui.messages.adapters.ChatAdapter;
import de.lorletec.ui.messages.adapters.ChatAdapter_MembersInjector;
import de.lorletec.ui.messages.adapters.ConversationAdapter;
import de.lorletec.ui.messages.adapters.ConversationAdapter_MembersInjector;
import de.lorletec.ui.photomission.BasePhotomissionAvatarsAdapter;
import de.lorletec.ui.photomission.BasePhotomissionAvatarsAdapter_MembersInjector;
import de.lorletec.ui.profile.ExportPersonalDataActivity;
import de.lorletec.ui.profile.ExportPersonalDataActivity_MembersInjector;
import de.lorletec.ui.profile.ProfileActivitiesAdapter;
import de.lorletec.ui.profile.ProfileActivitiesAdapter_MembersInjector;
import de.lorletec.ui.profile.adapters.VacationProfilesListAdapter;
import de.lorletec.ui.profile.adapters.VacationProfilesListAdapter_MembersInjector;
import de.lorletec.ui.woym.WOYMActivity;
import de.lorletec.ui.woym.WOYMActivity_MembersInjector;
import de.lorletec.ui.woym.WOYMDetailActivity;
import de.lorletec.ui.woym.WOYMDetailActivity_MembersInjector;
import de.lorletec.ui.woym.WhatsOnYourMindDetailFragment;
import de.lorletec.ui.woym.WhatsOnYourMindDetailFragment_MembersInjector;
import de.lorletec.utils.ad.AdRecyclerAdapter_MembersInjector;

// Generated Dagger component. The subcomponents below inject members into several adapters,
// activities, fragments and jobs.
public final class DaggerLorleTecComponent {
  /**
   * Injects a CoursesAdapter. Its only injected member is the glide utility, taken from the parent
   * component's glideUtils provider.
   */
  private static final class CoursesAdapterSubcomponentImpl
      implements TargetClassesModule_CCoursesAdapter.CoursesAdapterSubcomponent {
    private final CoursesAdapterSubcomponentImpl coursesAdapterSubcomponentImpl = this;
    /**
     * Every dependency is read through this parent reference. The subcomponent holds no providers
     * of its own and only sees what the parent exposes.
     */
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private CoursesAdapterSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl,
        CoursesAdapter coursesAdapterParam) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    /**
     * Fills fields on the given instance in place and returns that same instance. inject() ignores
     * the return value.
     */
    private CoursesAdapter injectCoursesAdapter(CoursesAdapter instance) {
      // .get() runs at injection time, so the adapter keeps the object the provider yields then,
      // not the provider.
      CoursesAdapter_MembersInjector.injectGlideUtils(instance, lorleTecComponentImpl.glideUtils.get());
      return instance;
    }

    /**
     * Entry point for this target type. It returns nothing, so callers see the effect only through
     * the instance they passed in.
     */
    @Override
    public void inject(CoursesAdapter coursesAdapter) {
      injectCoursesAdapter(coursesAdapter);
    }
  }

  /**
   * Injects an ExportPersonalDataActivity. The BaseActivity, BaseBusActivity and BaseJobActivity
   * members are set before the activity's own configuration.
   */
  private static final class ExportPersonalDataActivitySubcomponentImpl
      implements TargetClassesModule_CExportPersonalDataActivity.ExportPersonalDataActivitySubcomponent {
    private final ExportPersonalDataActivitySubcomponentImpl exportPersonalDataActivitySubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private ExportPersonalDataActivitySubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl,
        ExportPersonalDataActivity exportPersonalDataActivity) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    /**
     * Supertype members go in first and the activity's own member last, following the hierarchy
     * down from BaseActivity. Keep that order when adding members so a subclass injector never
     * runs before the base it builds on.
     */
    private ExportPersonalDataActivity injectExportPersonalDataActivity(
        ExportPersonalDataActivity instance) {
      // createActivityInjector() is called again for every activity injected, rather than read
      // from a provider field.
      BaseActivity_MembersInjector.injectAndroidInjector(instance, lorleTecComponentImpl.createActivityInjector());
      BaseActivity_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefs.get());
      // These three BaseActivity members receive DoubleCheck.a applied to the parent's provider
      // field itself, not a value from .get(). Every other member in this file takes a .get()
      // result.
      BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a(lorleTecComponentImpl.jobManager));
      BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a(lorleTecComponentImpl.authService));
      BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a(lorleTecComponentImpl.pusherClient));
      BaseBusActivity_MembersInjector.injectEventBus(instance, lorleTecComponentImpl.eventBus.get());
      // jobManager is set a second time here, for BaseJobActivity and by value. Both assignments
      // read the same parent jobManager provider.
      BaseJobActivity_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManager.get());
      ExportPersonalDataActivity_MembersInjector.injectConfiguration(instance, lorleTecComponentImpl.configuration.get());
      return instance;
    }

    @Override
    public void inject(ExportPersonalDataActivity exportPersonalDataActivity) {
      injectExportPersonalDataActivity(exportPersonalDataActivity);
    }
  }

  /**
   * Injects a SearchLocationsJob. The LSJob base members (prefs, bus, job manager, auth data
   * store, auth service) are set first, then the job's poi service, profile service and
   * configuration.
   */
  private static final class SearchLocationsJobSubcomponentImpl
      implements TargetClassesModule_CSearchLocationsJob.SearchLocationsJobSubcomponent {
    private final SearchLocationsJobSubcomponentImpl searchLocationsJobSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private SearchLocationsJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl,
        SearchLocationsJob searchLocationsJobParam) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    private SearchLocationsJob injectSearchLocationsJob(SearchLocationsJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefs.get());
      LSJob_MembersInjector.injectBus(instance, lorleTecComponentImpl.eventBus.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManager.get());
      // createAuthDataStore() is called once per job injected. Each job gets whatever that call
      // returns at that moment rather than a provider-held value.
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponentImpl.createAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponentImpl.authService.get());
      // poiService() and profileService() are parent methods, not provider fields, so they are
      // evaluated anew on each injection.
      SearchLocationsJob_MembersInjector.injectPoiService(instance, lorleTecComponentImpl.poiService());
      SearchLocationsJob_MembersInjector.injectProfileService(instance, lorleTecComponentImpl.profileService());
      SearchLocationsJob_MembersInjector.injectConfiguration(instance, lorleTecComponentImpl.configuration.get());
      return instance;
    }

    @Override
    public void inject(SearchLocationsJob searchLocationsJob) {
      injectSearchLocationsJob(searchLocationsJob);
    }
  }

  /**
   * Injects a BasePhotomissionAvatarsAdapter with the glide utility as its only member.
   */
  private static final class BasePhotomissionAvatarsAdapterSubcomponentImpl
      implements TargetClassesModule_CBasePhotomissionAvatarsAdapter.BasePhotomissionAvatarsAdapterSubcomponent {
    private final BasePhotomissionAvatarsAdapterSubcomponentImpl basePhotomissionAvatarsAdapterSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private BasePhotomissionAvatarsAdapterSubcomponentImpl(
        LorleTecComponentImpl lorleTecComponentImpl,
        BasePhotomissionAvatarsAdapter basePhotomissionAvatarsAdapterParam) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    private BasePhotomissionAvatarsAdapter injectBasePhotomissionAvatarsAdapter(
        BasePhotomissionAvatarsAdapter instance) {
      BasePhotomissionAvatarsAdapter_MembersInjector.injectGlideUtils(instance, lorleTecComponentImpl.glideUtils.get());
      return instance;
    }

    @Override
    public void inject(BasePhotomissionAvatarsAdapter basePhotomissionAvatarsAdapter) {
      injectBasePhotomissionAvatarsAdapter(basePhotomissionAvatarsAdapter);
    }
  }

  /**
   * Injects an AvatarsAdapter with the glide utility as its only member.
   */
  private static final class AvatarsAdapterSubcomponentImpl
      implements TargetClassesModule_CAvatarsAdapter.AvatarsAdapterSubcomponent {
    private final AvatarsAdapterSubcomponentImpl avatarsAdapterSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private AvatarsAdapterSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl,
        AvatarsAdapter avatarsAdapterParam) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    private AvatarsAdapter injectAvatarsAdapter(AvatarsAdapter instance) {
      AvatarsAdapter_MembersInjector.injectGlideUtils(instance, lorleTecComponentImpl.glideUtils.get());
      return instance;
    }

    @Override
    public void inject(AvatarsAdapter avatarsAdapter) {
      injectAvatarsAdapter(avatarsAdapter);
    }
  }

  /**
   * Injects a VacationProfilesListAdapter with the glide utility as its only member.
   */
  private static final class VacationProfilesListAdapterSubcomponentImpl
      implements TargetClassesModule_CVacationProfilesListAdapter.VacationProfilesListAdapterSubcomponent {
    private final VacationProfilesListAdapterSubcomponentImpl vacationProfilesListAdapterSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private VacationProfilesListAdapterSubcomponentImpl(
        LorleTecComponentImpl lorleTecComponentImpl,
        VacationProfilesListAdapter vacationProfilesListAdapterParam) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    private VacationProfilesListAdapter injectVacationProfilesListAdapter(
        VacationProfilesListAdapter instance) {
      VacationProfilesListAdapter_MembersInjector.injectGlideUtils(instance, lorleTecComponentImpl.glideUtils.get());
      return instance;
    }

    @Override
    public void inject(VacationProfilesListAdapter vacationProfilesListAdapter) {
      injectVacationProfilesListAdapter(vacationProfilesListAdapter);
    }
  }

  /**
   * Injects an UploadUserPhotoJob. It gets the same LSJob base sequence as SearchLocationsJob,
   * followed only by the profile service.
   */
  private static final class UploadUserPhotoJobSubcomponentImpl
      implements TargetClassesModule_CUploadUserPhotoJob.UploadUserPhotoJobSubcomponent {
    private final UploadUserPhotoJobSubcomponentImpl uploadUserPhotoJobSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private UploadUserPhotoJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl,
        UploadUserPhotoJob uploadUserPhotoJobParam) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    /**
     * The LSJob block comes before the job's own profile service. It matches the one in
     * SearchLocationsJob so every LSJob subclass gets its base members the same way.
     */
    private UploadUserPhotoJob injectUploadUserPhotoJob(UploadUserPhotoJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefs.get());
      LSJob_MembersInjector.injectBus(instance, lorleTecComponentImpl.eventBus.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManager.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponentImpl.createAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponentImpl.authService.get());
      UploadUserPhotoJob_MembersInjector.injectProfileService(instance, lorleTecComponentImpl.profileService());
      return instance;
    }

    @Override
    public void inject(UploadUserPhotoJob uploadUserPhotoJob) {
      injectUploadUserPhotoJob(uploadUserPhotoJob);
    }
  }

  /**
   * Injects a CommunityAdapter. The ad utility belongs to AdRecyclerAdapter and is set before the
   * adapter's own settings, job manager, event bus, glide utility and shared storage.
   */
  private static final class CommunityAdapterSubcomponentImpl
      implements TargetClassesModule_CCommunityAdapter.CommunityAdapterSubcomponent {
    private final CommunityAdapterSubcomponentImpl communityAdapterSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private CommunityAdapterSubcomponentImpl(
        LorleTecComponentImpl lorleTecComponentImpl,
        CommunityAdapter communityAdapterParam) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    private CommunityAdapter injectCommunityAdapter(CommunityAdapter instance) {
      AdRecyclerAdapter_MembersInjector.injectAdUtils(instance, lorleTecComponentImpl.adUtils.get());
      // The adapter's own members use setX methods instead of injectX. They still come after the
      // AdRecyclerAdapter member, so the supertype is filled first.
      CommunityAdapter_MembersInjector.setSettings(instance, lorleTecComponentImpl.settings2.get());
      CommunityAdapter_MembersInjector.setJobManager(instance, lorleTecComponentImpl.jobManager.get());
      CommunityAdapter_MembersInjector.setEventBus(instance, lorleTecComponentImpl.eventBus.get());
      CommunityAdapter_MembersInjector.setGlideUtils(instance, lorleTecComponentImpl.glideUtils.get());
      CommunityAdapter_MembersInjector.setSharedStorage(instance, lorleTecComponentImpl.sharedStorage.get());
      return instance;
    }

    @Override
    public void inject(CommunityAdapter communityAdapter) {
      injectCommunityAdapter(communityAdapter);
    }
  }

  /**
   * Injects a WOYMDetailActivity. It goes through BaseJobToolbarActivity instead of
   * BaseBusActivity and BaseJobActivity. Its event bus, second job manager and settings all come
   * from that injector.
   */
  private static final class WOYMDetailActivitySubcomponentImpl
      implements TargetClassesModule_CWOYMDetailActivity.WOYMDetailActivitySubcomponent {
    private final WOYMDetailActivitySubcomponentImpl wOYMDetailActivitySubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private WOYMDetailActivitySubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl,
        WOYMDetailActivity wOYMDetailActivity) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    private WOYMDetailActivity injectWOYMDetailActivity(WOYMDetailActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, lorleTecComponentImpl.createActivityInjector());
      BaseActivity_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefs.get());
      BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a(lorleTecComponentImpl.jobManager));
      BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a(lorleTecComponentImpl.authService));
      BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a(lorleTecComponentImpl.pusherClient));
      // As in the other activities, the job manager reaches BaseActivity through DoubleCheck.a and
      // reaches BaseJobToolbarActivity as a .get() value. Both come from the same provider.
      BaseJobToolbarActivity_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManager.get());
      BaseJobToolbarActivity_MembersInjector.injectEventBus(instance, lorleTecComponentImpl.eventBus.get());
      BaseJobToolbarActivity_MembersInjector.injectSettings(instance, lorleTecComponentImpl.settings2.get());
      // The activity's own glide utility, prettyTime and shared storage go in last, after the
      // whole base chain.
      WOYMDetailActivity_MembersInjector.injectGlideUtils(instance, lorleTecComponentImpl.glideUtils.get());
      WOYMDetailActivity_MembersInjector.injectPrettyTime(instance, lorleTecComponentImpl.prettyTime.get());
      WOYMDetailActivity_MembersInjector.injectSharedStorage(instance, lorleTecComponentImpl.sharedStorage.get());
      return instance;
    }

    @Override
    public void inject(WOYMDetailActivity wOYMDetailActivity) {
      injectWOYMDetailActivity(wOYMDetailActivity);
    }
  }

  /**
   * Injects a WOYMActivity. It uses the same base chain as ExportPersonalDataActivity, then adds
   * settings, configuration and profile service of its own.
   */
  private static final class WOYMActivitySubcomponentImpl
      implements TargetClassesModule_CWOYMActivity.WOYMActivitySubcomponent {
    private final WOYMActivitySubcomponentImpl wOYMActivitySubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private WOYMActivitySubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl,
        WOYMActivity wOYMActivity) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    private WOYMActivity injectWOYMActivity(WOYMActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, lorleTecComponentImpl.createActivityInjector());
      BaseActivity_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefs.get());
      BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a(lorleTecComponentImpl.jobManager));
      BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a(lorleTecComponentImpl.authService));
      BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a(lorleTecComponentImpl.pusherClient));
      BaseBusActivity_MembersInjector.injectEventBus(instance, lorleTecComponentImpl.eventBus.get());
      BaseJobActivity_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManager.get());
      WOYMActivity_MembersInjector.injectSettings(instance, lorleTecComponentImpl.settings2.get());
      WOYMActivity_MembersInjector.injectConfiguration(instance, lorleTecComponentImpl.configuration.get());
      // profileService() is a call on the parent, evaluated on every injection, unlike the
      // provider-backed members above.
      WOYMActivity_MembersInjector.injectProfileService(instance, lorleTecComponentImpl.profileService());
      return instance;
    }

    @Override
    public void inject(WOYMActivity wOYMActivity) {
      injectWOYMActivity(wOYMActivity);
    }
  }

  /**
   * Injects a WhatsOnYourMindDetailFragment. No base-class injector is used for it, so all six
   * members are set by the fragment's own injector.
   */
  private static final class WhatsOnYourMindDetailFragmentSubcomponentImpl
      implements TargetClassesModule_CWhatsOnYourMindDetailFragment.WhatsOnYourMindDetailFragmentSubcomponent {
    private final WhatsOnYourMindDetailFragmentSubcomponentImpl whatsOnYourMindDetailFragmentSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private WhatsOnYourMindDetailFragmentSubcomponentImpl(
        LorleTecComponentImpl lorleTecComponentImpl,
        WhatsOnYourMindDetailFragment whatsOnYourMindDetailFragmentParam) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    private WhatsOnYourMindDetailFragment injectWhatsOnYourMindDetailFragment(
        WhatsOnYourMindDetailFragment instance) {
      WhatsOnYourMindDetailFragment_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManager.get());
      WhatsOnYourMindDetailFragment_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefs.get());
      WhatsOnYourMindDetailFragment_MembersInjector.injectEventBus(instance, lorleTecComponentImpl.eventBus.get());
      WhatsOnYourMindDetailFragment_MembersInjector.injectConfiguration(instance, lorleTecComponentImpl.configuration.get());
      WhatsOnYourMindDetailFragment_MembersInjector.injectSettings(instance, lorleTecComponentImpl.settings2.get());
      WhatsOnYourMindDetailFragment_MembersInjector.injectGlideUtils(instance, lorleTecComponentImpl.glideUtils.get());
      return instance;
    }

    @Override
    public void inject(WhatsOnYourMindDetailFragment whatsOnYourMindDetailFragment) {
      injectWhatsOnYourMindDetailFragment(whatsOnYourMindDetailFragment);
    }
  }

  /**
   * Injects a GymsAutoCompleteAdapter with event bus, job manager and prefs.
   */
  private static final class GymsAutoCompleteAdapterSubcomponentImpl
      implements TargetClassesModule_CGymsAutoCompleteAdapter.GymsAutoCompleteAdapterSubcomponent {
    private final GymsAutoCompleteAdapterSubcomponentImpl gymsAutoCompleteAdapterSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private GymsAutoCompleteAdapterSubcomponentImpl(
        LorleTecComponentImpl lorleTecComponentImpl,
        GymsAutoCompleteAdapter gymsAutoCompleteAdapterParam) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    private GymsAutoCompleteAdapter injectGymsAutoCompleteAdapter(
        GymsAutoCompleteAdapter instance) {
      GymsAutoCompleteAdapter_MembersInjector.injectEventBus(instance, lorleTecComponentImpl.eventBus.get());
      GymsAutoCompleteAdapter_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManager.get());
      GymsAutoCompleteAdapter_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefs.get());
      return instance;
    }

    @Override
    public void inject(GymsAutoCompleteAdapter gymsAutoCompleteAdapter) {
      injectGymsAutoCompleteAdapter(gymsAutoCompleteAdapter);
    }
  }

  /**
   * Injects a ProfilesAdapter with the glide utility as its only member.
   */
  private static final class ProfilesAdapterSubcomponentImpl
      implements TargetClassesModule_CProfilesAdapter.ProfilesAdapterSubcomponent {
    private final ProfilesAdapterSubcomponentImpl profilesAdapterSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private ProfilesAdapterSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl,
        ProfilesAdapter profilesAdapterParam) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    private ProfilesAdapter injectProfilesAdapter(ProfilesAdapter instance) {
      ProfilesAdapter_MembersInjector.injectGlideUtils(instance, lorleTecComponentImpl.glideUtils.get());
      return instance;
    }

    @Override
    public void inject(ProfilesAdapter profilesAdapter) {
      injectProfilesAdapter(profilesAdapter);
    }
  }

  private static final class ProfilesActivitySubcomponentImpl
      implements TargetClassesModule_CProfilesActivity.ProfilesActivitySubcomponent {
    private final ProfilesActivitySubcomponentImpl profilesActivitySubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;
  }

  /**
   * Injects a ChatAdapter with prefs, the cloudinary member and the glide utility.
   */
  private static final class ChatAdapterSubcomponentImpl
      implements TargetClassesModule_CChatAdapter.ChatAdapterSubcomponent {
    private final ChatAdapterSubcomponentImpl chatAdapterSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private ChatAdapterSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl,
        ChatAdapter chatAdapterParam) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    private ChatAdapter injectChatAdapter(ChatAdapter instance) {
      ChatAdapter_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefs.get());
      ChatAdapter_MembersInjector.injectCloudinary(instance, lorleTecComponentImpl.cloudinary.get());
      ChatAdapter_MembersInjector.injectGlideUtils(instance, lorleTecComponentImpl.glideUtils.get());
      return instance;
    }

    @Override
    public void inject(ChatAdapter chatAdapter) {
      injectChatAdapter(chatAdapter);
    }
  }

  /**
   * Injects a ConversationAdapter with prettyTime, prefs, glide utility and configuration.
   */
  private static final class ConversationAdapterSubcomponentImpl
      implements TargetClassesModule_CConversationAdapter.ConversationAdapterSubcomponent {
    private final ConversationAdapterSubcomponentImpl conversationAdapterSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private ConversationAdapterSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl,
        ConversationAdapter conversationAdapterParam) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    private ConversationAdapter injectConversationAdapter(ConversationAdapter instance) {
      ConversationAdapter_MembersInjector.injectPrettyTime(instance, lorleTecComponentImpl.prettyTime.get());
      ConversationAdapter_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefs.get());
      ConversationAdapter_MembersInjector.injectGlideUtils(instance, lorleTecComponentImpl.glideUtils.get());
      ConversationAdapter_MembersInjector.injectConfiguration(instance, lorleTecComponentImpl.configuration.get());
      return instance;
    }

    @Override
    public void inject(ConversationAdapter conversationAdapter) {
      injectConversationAdapter(conversationAdapter);
    }
  }

  /**
   * Injects a LivestreamsUsersAdapter with the glide utility as its only member.
   */
  private static final class LivestreamsUsersAdapterSubcomponentImpl
      implements TargetClassesModule_CLivestreamsUsersAdapter.LivestreamsUsersAdapterSubcomponent {
    private final LivestreamsUsersAdapterSubcomponentImpl livestreamsUsersAdapterSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private LivestreamsUsersAdapterSubcomponentImpl(
        LorleTecComponentImpl lorleTecComponentImpl,
        LivestreamsUsersAdapter livestreamsUsersAdapterParam) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    private LivestreamsUsersAdapter injectLivestreamsUsersAdapter(
        LivestreamsUsersAdapter instance) {
      LivestreamsUsersAdapter_MembersInjector.injectGlideUtils(instance, lorleTecComponentImpl.glideUtils.get());
      return instance;
    }

    @Override
    public void inject(LivestreamsUsersAdapter livestreamsUsersAdapter) {
      injectLivestreamsUsersAdapter(livestreamsUsersAdapter);
    }
  }

  /**
   * Injects a ProfileActivitiesAdapter with the same three members as ChatAdapter: prefs,
   * cloudinary and glide utility.
   */
  private static final class ProfileActivitiesAdapterSubcomponentImpl
      implements TargetClassesModule_CProfileActivitiesAdapter.ProfileActivitiesAdapterSubcomponent {
    private final ProfileActivitiesAdapterSubcomponentImpl profileActivitiesAdapterSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private ProfileActivitiesAdapterSubcomponentImpl(
        LorleTecComponentImpl lorleTecComponentImpl,
        ProfileActivitiesAdapter profileActivitiesAdapterParam) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    private ProfileActivitiesAdapter injectProfileActivitiesAdapter(
        ProfileActivitiesAdapter instance) {
      ProfileActivitiesAdapter_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefs.get());
      ProfileActivitiesAdapter_MembersInjector.injectCloudinary(instance, lorleTecComponentImpl.cloudinary.get());
      ProfileActivitiesAdapter_MembersInjector.injectGlideUtils(instance, lorleTecComponentImpl.glideUtils.get());
      return instance;
    }

    @Override
    public void inject(ProfileActivitiesAdapter profileActivitiesAdapter) {
      injectProfileActivitiesAdapter(profileActivitiesAdapter);
    }
  }
}
