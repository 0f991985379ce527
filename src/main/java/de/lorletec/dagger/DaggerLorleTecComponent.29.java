package de.lorletec.dagger;

import dagger.internal.DoubleCheck;
import de.lorletec.beacons.BleBeaconsService;
import de.lorletec.beacons.BleBeaconsService_MembersInjector;
import de.lorletec.common.checkin.VisionResultDialogFragment;
import de.lorletec.common.checkin.VisionResultDialogFragment_MembersInjector;
import de.lorletec.music.data.MusicApiSource;
import de.lorletec.music.data.MusicApiSource_MembersInjector;
import de.lorletec.music.ui.MusicService;
import de.lorletec.music.ui.MusicService_MembersInjector;
import de.lorletec.ui.auth.BaseRegisterActivity_MembersInjector;
import de.lorletec.ui.auth.CompleteProfileActivity;
import de.lorletec.ui.auth.CompleteProfileActivity_MembersInjector;
import de.lorletec.ui.auth.RegisterActivity;
import de.lorletec.ui.auth.RegisterActivity_MembersInjector;
import de.lorletec.ui.auth.fragment.BaseSelectFragment_MembersInjector;
import de.lorletec.ui.auth.fragment.LucyFragment;
import de.lorletec.ui.auth.fragment.LucyFragment_MembersInjector;
import de.lorletec.ui.auth.fragment.SelectFragment;
import de.lorletec.ui.base.BaseActivity_MembersInjector;
import de.lorletec.ui.base.BaseBusActivity_MembersInjector;
import de.lorletec.ui.base.BaseBusFragment_MembersInjector;
import de.lorletec.ui.base.BaseJobActivity_MembersInjector;
import de.lorletec.ui.base.BaseJobFragment_MembersInjector;
import de.lorletec.ui.base.BaseProgressMenuFragment_MembersInjector;
import de.lorletec.ui.comments.CommentsListAdapter;
import de.lorletec.ui.comments.StreamsAdapter_MembersInjector;
import de.lorletec.ui.dialog.CookiesSettingsFragment;
import de.lorletec.ui.dialog.CookiesSettingsFragment_MembersInjector;
import de.lorletec.ui.dialog.SportrickSettingsFragment;
import de.lorletec.ui.dialog.SportrickSettingsFragment_MembersInjector;
import de.lorletec.ui.gyms.tabs.GymCoursesTabFragment;
import de.lorletec.ui.gyms.tabs.GymCoursesTabFragment_MembersInjector;
import de.lorletec.ui.gyms.tabs.GymMemberPhotosTabFragment;
import de.lorletec.ui.gyms.tabs.GymMemberPhotosTabFragment_MembersInjector;
import de.lorletec.ui.gyms.tabs.GymTabCommunity;
import de.lorletec.ui.gyms.tabs.GymTabCommunity_MembersInjector;
import de.lorletec.ui.photomission.BasePhotomissionPageFragment;
import de.lorletec.ui.photomission.BasePhotomissionPageFragment_MembersInjector;
import de.lorletec.ui.playlists.PlaylistsFragment;
import de.lorletec.ui.playlists.PlaylistsFragment_MembersInjector;
import de.lorletec.ui.qr.QrFragment;
import de.lorletec.ui.qr.QrFragment_MembersInjector;
import de.lorletec.ui.view.exo.ExoPlayerBasic;
import de.lorletec.ui.view.exo.ExoPlayerBasic_MembersInjector;
import de.lorletec.ui.view.exo.RecyclerExoPlayer;
import de.lorletec.ui.webview.WebViewDialogFragment;

/**
 * Holds one subcomponent implementation per injectable target. Each keeps only the enclosing
 * LorleTecComponentImpl and reads that component's provider fields each time inject runs. None
 * of them stores the target it was built for, so every member is set inside inject and nowhere
 * else.
 */
public final class DaggerLorleTecComponent {

  private static final class SelectFragmentSubcomponentImpl implements TargetClassesModule_CSelectFragment.SelectFragmentSubcomponent {
    private final SelectFragmentSubcomponentImpl self = this;

    private final LorleTecComponentImpl component;

    private SelectFragmentSubcomponentImpl(LorleTecComponentImpl component,
        SelectFragment fragment) {

        this.component = component;
    }



    /**
     * Injectors run from the topmost base class down to the target's own class, so a subclass's
     * members are written after its ancestors' members. The bus fragment comes first, then the job
     * fragment, then BaseSelectFragment. New members should follow that base-to-derived order.
     */
    private SelectFragment injectMembers(SelectFragment instance) {
      BaseBusFragment_MembersInjector.injectEventBus(instance, component.eventBus.get());
      BaseJobFragment_MembersInjector.injectJobManager(instance, component.jobManager.get());
      BaseSelectFragment_MembersInjector.injectGson(instance, component.gson.get());
      BaseSelectFragment_MembersInjector.injectPrefs(instance, component.prefs.get());
      BaseSelectFragment_MembersInjector.injectSettings(instance, component.settings2.get());
      return instance;
    }

    @Override
    public void inject(SelectFragment fragment) {
      injectMembers(fragment);
    }

  }

  private static final class RegisterActivitySubcomponentImpl implements TargetClassesModule_CRegisterActivity.RegisterActivitySubcomponent {
    private final RegisterActivitySubcomponentImpl self = this;

    private final LorleTecComponentImpl component;

    private RegisterActivitySubcomponentImpl(LorleTecComponentImpl component,
        RegisterActivity activity) {

        this.component = component;
    }



    private RegisterActivity injectMembers(RegisterActivity instance) {
      // createActivityInjector() is called once per injection rather than read from a provider
      // field. Each activity gets the value from its own call.
      BaseActivity_MembersInjector.injectAndroidInjector(instance, component.createActivityInjector());
      BaseActivity_MembersInjector.injectPrefs(instance, component.prefs.get());
      // These three BaseActivity members receive DoubleCheck.a applied to the provider field
      // itself, not a get() result like the lines around them. The BaseActivity injector methods
      // take what DoubleCheck.a returns, so switching one of these to get() changes the argument
      // type, not just the timing.
      BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a(component.jobManager));
      BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a(component.authService));
      BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a(component.pusherClient));
      BaseBusActivity_MembersInjector.injectEventBus(instance, component.eventBus.get());
      // createAuthDataStore() is likewise called per injection instead of going through a provider
      // field.
      BaseRegisterActivity_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
      // jobManager and pusherClient reach this activity twice. The first time is above, for the
      // BaseActivity members, through DoubleCheck.a. The second time is here, for the
      // BaseRegisterActivity members, through get(). These are separate fields at two levels of
      // the class hierarchy, and dropping either line leaves that level's field unset.
      BaseRegisterActivity_MembersInjector.injectJobManager(instance, component.jobManager.get());
      BaseRegisterActivity_MembersInjector.injectPusherClient(instance, component.pusherClient.get());
      RegisterActivity_MembersInjector.injectSettings(instance, component.settings2.get());
      return instance;
    }

    @Override
    public void inject(RegisterActivity activity) {
      injectMembers(activity);
    }

  }

  private static final class CompleteProfileActivitySubcomponentImpl implements TargetClassesModule_CCompleteProfileActivity.CompleteProfileActivitySubcomponent {
    private final CompleteProfileActivitySubcomponentImpl self = this;

    private final LorleTecComponentImpl component;

    private CompleteProfileActivitySubcomponentImpl(LorleTecComponentImpl component,
        CompleteProfileActivity activity) {

        this.component = component;
    }



    private CompleteProfileActivity injectMembers(CompleteProfileActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, component.createActivityInjector());
      BaseActivity_MembersInjector.injectPrefs(instance, component.prefs.get());
      BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a(component.jobManager));
      BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a(component.authService));
      BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a(component.pusherClient));
      BaseBusActivity_MembersInjector.injectEventBus(instance, component.eventBus.get());
      // Same double delivery as in RegisterActivity. jobManager goes to BaseActivity above and to
      // BaseJobActivity here. pusherClient goes to BaseActivity above and to
      // CompleteProfileActivity itself two lines below.
      BaseJobActivity_MembersInjector.injectJobManager(instance, component.jobManager.get());
      CompleteProfileActivity_MembersInjector.injectSettings(instance, component.settings2.get());
      CompleteProfileActivity_MembersInjector.injectPusherClient(instance, component.pusherClient.get());
      return instance;
    }

    @Override
    public void inject(CompleteProfileActivity activity) {
      injectMembers(activity);
    }

  }

  private static final class LucyFragmentSubcomponentImpl implements TargetClassesModule_CLucyFragment.LucyFragmentSubcomponent {
    private final LucyFragmentSubcomponentImpl self = this;

    private final LorleTecComponentImpl component;

    private LucyFragmentSubcomponentImpl(LorleTecComponentImpl component,
        LucyFragment fragment) {

        this.component = component;
    }



    /**
     * LucyFragment takes its job manager through BaseProgressMenuFragment's injector rather than
     * BaseJobFragment's. The fragment base class decides which injector a target uses, not the
     * member's name.
     */
    private LucyFragment injectMembers(LucyFragment instance) {
      BaseBusFragment_MembersInjector.injectEventBus(instance, component.eventBus.get());
      BaseProgressMenuFragment_MembersInjector.injectJobManager(instance, component.jobManager.get());
      LucyFragment_MembersInjector.injectConfiguration(instance, component.configuration.get());
      LucyFragment_MembersInjector.injectPrefs(instance, component.prefs.get());
      return instance;
    }

    @Override
    public void inject(LucyFragment fragment) {
      injectMembers(fragment);
    }

  }

  private static final class SportrickSettingsFragmentSubcomponentImpl implements TargetClassesModule_CSportrickSettingsFragment.SportrickSettingsFragmentSubcomponent {
    private final SportrickSettingsFragmentSubcomponentImpl self = this;

    private final LorleTecComponentImpl component;

    private SportrickSettingsFragmentSubcomponentImpl(LorleTecComponentImpl component,
        SportrickSettingsFragment fragment) {

        this.component = component;
    }



    /**
     * Both members are set through SportrickSettingsFragment's own injector. No base-class
     * injector runs, so that fragment gets no bus or job members from a base type.
     */
    private SportrickSettingsFragment injectMembers(SportrickSettingsFragment instance) {
      SportrickSettingsFragment_MembersInjector.injectJobManager(instance, component.jobManager.get());
      SportrickSettingsFragment_MembersInjector.injectEventBus(instance, component.eventBus.get());
      return instance;
    }

    @Override
    public void inject(SportrickSettingsFragment fragment) {
      injectMembers(fragment);
    }

  }

  private static final class WebViewDialogFragmentSubcomponentImpl implements TargetClassesModule_CWebViewDialogFragment.WebViewDialogFragmentSubcomponent {
    private final WebViewDialogFragmentSubcomponentImpl self = this;

    private final LorleTecComponentImpl component;

    private WebViewDialogFragmentSubcomponentImpl(LorleTecComponentImpl component,
        WebViewDialogFragment fragment) {

        this.component = component;
    }

    /**
     * Deliberately empty. WebViewDialogFragment receives nothing from the component, so fields it
     * expects from injection keep their unset values after this call.
     */
    @Override
    public void inject(WebViewDialogFragment fragment) {
    }

  }

  private static final class CookiesSettingsFragmentSubcomponentImpl implements TargetClassesModule_CCookiesSettingsFragment.CookiesSettingsFragmentSubcomponent {
    private final CookiesSettingsFragmentSubcomponentImpl self = this;

    private final LorleTecComponentImpl component;

    private CookiesSettingsFragmentSubcomponentImpl(LorleTecComponentImpl component,
        CookiesSettingsFragment fragment) {

        this.component = component;
    }



    /**
     * configuration is the only member this fragment receives.
     */
    private CookiesSettingsFragment injectMembers(CookiesSettingsFragment instance) {
      CookiesSettingsFragment_MembersInjector.injectConfiguration(instance, component.configuration.get());
      return instance;
    }

    @Override
    public void inject(CookiesSettingsFragment fragment) {
      injectMembers(fragment);
    }

  }

  private static final class QrFragmentSubcomponentImpl implements TargetClassesModule_CQrFragment.QrFragmentSubcomponent {
    private final QrFragmentSubcomponentImpl self = this;

    private final LorleTecComponentImpl component;

    private QrFragmentSubcomponentImpl(LorleTecComponentImpl component,
        QrFragment fragment) {

        this.component = component;
    }



    /**
     * QrFragment's four members are all declared on QrFragment itself, so a single injector class
     * covers them.
     */
    private QrFragment injectMembers(QrFragment instance) {
      QrFragment_MembersInjector.injectSettings(instance, component.settings2.get());
      QrFragment_MembersInjector.injectJobManager(instance, component.jobManager.get());
      QrFragment_MembersInjector.injectConfiguration(instance, component.configuration.get());
      QrFragment_MembersInjector.injectPrefs(instance, component.prefs.get());
      return instance;
    }

    @Override
    public void inject(QrFragment fragment) {
      injectMembers(fragment);
    }

  }

  private static final class BasePhotomissionPageFragmentSubcomponentImpl implements TargetClassesModule_CBasePhotomissionPageFragment.BasePhotomissionPageFragmentSubcomponent {
    private final BasePhotomissionPageFragmentSubcomponentImpl self = this;

    private final LorleTecComponentImpl component;

    private BasePhotomissionPageFragmentSubcomponentImpl(LorleTecComponentImpl component,
        BasePhotomissionPageFragment fragment) {

        this.component = component;
    }



    /**
     * Seven members are set here, the most of any fragment in this class. The two base injectors
     * run first, then the five declared on BasePhotomissionPageFragment.
     */
    private BasePhotomissionPageFragment injectMembers(BasePhotomissionPageFragment instance) {
      BaseBusFragment_MembersInjector.injectEventBus(instance, component.eventBus.get());
      BaseProgressMenuFragment_MembersInjector.injectJobManager(instance, component.jobManager.get());
      BasePhotomissionPageFragment_MembersInjector.injectPrefs(instance, component.prefs.get());
      BasePhotomissionPageFragment_MembersInjector.injectConfiguration(instance, component.configuration.get());
      BasePhotomissionPageFragment_MembersInjector.injectSettings(instance, component.settings2.get());
      BasePhotomissionPageFragment_MembersInjector.injectPrettyTime(instance, component.prettyTime.get());
      BasePhotomissionPageFragment_MembersInjector.injectSharedStorage(instance, component.sharedStorage.get());
      return instance;
    }

    @Override
    public void inject(BasePhotomissionPageFragment fragment) {
      injectMembers(fragment);
    }

  }

  private static final class CommentsListAdapterSubcomponentImpl implements TargetClassesModule_CCommentsListAdapter.CommentsListAdapterSubcomponent {
    private final CommentsListAdapterSubcomponentImpl self = this;

    private final LorleTecComponentImpl component;

    private CommentsListAdapterSubcomponentImpl(LorleTecComponentImpl component,
        CommentsListAdapter adapter) {

        this.component = component;
    }



    /**
     * CommentsListAdapter has no injector of its own here. All three members are set through
     * StreamsAdapter's injector, which compiles only while CommentsListAdapter is assignable to
     * the type that injector accepts.
     */
    private CommentsListAdapter injectMembers(CommentsListAdapter instance) {
      StreamsAdapter_MembersInjector.injectGlideUtils(instance, component.glideUtils.get());
      StreamsAdapter_MembersInjector.injectJobManager(instance, component.jobManager.get());
      StreamsAdapter_MembersInjector.injectEventBus(instance, component.eventBus.get());
      return instance;
    }

    @Override
    public void inject(CommentsListAdapter adapter) {
      injectMembers(adapter);
    }

  }

  /**
   * The subcomponent type comes from TargetClassesModule_CJsonSource, but it injects
   * MusicApiSource. The module entry and the target class carry different names.
   */
  private static final class MusicApiSourceSubcomponentImpl implements TargetClassesModule_CJsonSource.MusicApiSourceSubcomponent {
    private final MusicApiSourceSubcomponentImpl self = this;

    private final LorleTecComponentImpl component;

    private MusicApiSourceSubcomponentImpl(LorleTecComponentImpl component,
        MusicApiSource source) {

        this.component = component;
    }



    /**
     * Only the music API member is set. It comes from musicApi, not from the general providers the
     * fragments use.
     */
    private MusicApiSource injectMembers(MusicApiSource instance) {
      MusicApiSource_MembersInjector.injectApi(instance, component.musicApi.get());
      return instance;
    }

    @Override
    public void inject(MusicApiSource source) {
      injectMembers(source);
    }

  }

  private static final class MusicServiceSubcomponentImpl implements TargetClassesModule_CMusicService.MusicServiceSubcomponent {
    private final MusicServiceSubcomponentImpl self = this;

    private final LorleTecComponentImpl component;

    private MusicServiceSubcomponentImpl(LorleTecComponentImpl component,
        MusicService service) {

        this.component = component;
    }



    /**
     * MusicService reads musicSettings, a different provider from the settings2 used by the
     * fragments and activities. The two are not interchangeable here.
     */
    private MusicService injectMembers(MusicService instance) {
      MusicService_MembersInjector.injectSettings(instance, component.musicSettings.get());
      return instance;
    }

    @Override
    public void inject(MusicService service) {
      injectMembers(service);
    }

  }

  private static final class PlaylistsFragmentSubcomponentImpl implements TargetClassesModule_CPlaylistsFragment.PlaylistsFragmentSubcomponent {
    private final PlaylistsFragmentSubcomponentImpl self = this;

    private final LorleTecComponentImpl component;

    private PlaylistsFragmentSubcomponentImpl(LorleTecComponentImpl component,
        PlaylistsFragment fragment) {

        this.component = component;
    }



    /**
     * Base levels first (bus, then progress menu), then prefs, settings2 and configuration
     * declared on PlaylistsFragment.
     */
    private PlaylistsFragment injectMembers(PlaylistsFragment instance) {
      BaseBusFragment_MembersInjector.injectEventBus(instance, component.eventBus.get());
      BaseProgressMenuFragment_MembersInjector.injectJobManager(instance, component.jobManager.get());
      PlaylistsFragment_MembersInjector.injectPrefs(instance, component.prefs.get());
      PlaylistsFragment_MembersInjector.injectSettings(instance, component.settings2.get());
      PlaylistsFragment_MembersInjector.injectConfiguration(instance, component.configuration.get());
      return instance;
    }

    @Override
    public void inject(PlaylistsFragment fragment) {
      injectMembers(fragment);
    }

  }

  private static final class GymCoursesTabFragmentSubcomponentImpl implements TargetClassesModule_CGymCoursesTabFragment.GymCoursesTabFragmentSubcomponent {
    private final GymCoursesTabFragmentSubcomponentImpl self = this;

    private final LorleTecComponentImpl component;

    private GymCoursesTabFragmentSubcomponentImpl(LorleTecComponentImpl component,
        GymCoursesTabFragment fragment) {

        this.component = component;
    }



    /**
     * Event bus and job manager go to the base fragment levels first. settings2 is then set on the
     * tab fragment itself.
     */
    private GymCoursesTabFragment injectMembers(GymCoursesTabFragment instance) {
      BaseBusFragment_MembersInjector.injectEventBus(instance, component.eventBus.get());
      BaseJobFragment_MembersInjector.injectJobManager(instance, component.jobManager.get());
      GymCoursesTabFragment_MembersInjector.injectSettings(instance, component.settings2.get());
      return instance;
    }

    @Override
    public void inject(GymCoursesTabFragment fragment) {
      injectMembers(fragment);
    }

  }

  private static final class GymTabCommunitySubcomponentImpl implements TargetClassesModule_CGymTabCommunity.GymTabCommunitySubcomponent {
    private final GymTabCommunitySubcomponentImpl self = this;

    private final LorleTecComponentImpl component;

    private GymTabCommunitySubcomponentImpl(LorleTecComponentImpl component,
        GymTabCommunity community) {

        this.component = component;
    }



    /**
     * GymTabCommunity's job manager and settings are injected at its own level. Unlike its sibling
     * tab fragments, no BaseBusFragment or BaseJobFragment injector runs for it.
     */
    private GymTabCommunity injectMembers(GymTabCommunity instance) {
      GymTabCommunity_MembersInjector.injectJobManager(instance, component.jobManager.get());
      GymTabCommunity_MembersInjector.injectSettings(instance, component.settings2.get());
      return instance;
    }

    @Override
    public void inject(GymTabCommunity gymTabCommunity) {
      injectMembers(gymTabCommunity);
    }

  }

  private static final class GymMemberPhotosTabFragmentSubcomponentImpl implements TargetClassesModule_CGymMemberPhotosTabFragment.GymMemberPhotosTabFragmentSubcomponent {
    private final GymMemberPhotosTabFragmentSubcomponentImpl self = this;

    private final LorleTecComponentImpl component;

    private GymMemberPhotosTabFragmentSubcomponentImpl(LorleTecComponentImpl component,
        GymMemberPhotosTabFragment fragment) {

        this.component = component;
    }



    /**
     * prettyTime is the only member declared on this tab fragment. The event bus and job manager
     * belong to its base fragment levels.
     */
    private GymMemberPhotosTabFragment injectMembers(GymMemberPhotosTabFragment instance) {
      BaseBusFragment_MembersInjector.injectEventBus(instance, component.eventBus.get());
      BaseJobFragment_MembersInjector.injectJobManager(instance, component.jobManager.get());
      GymMemberPhotosTabFragment_MembersInjector.injectPrettyTime(instance, component.prettyTime.get());
      return instance;
    }

    @Override
    public void inject(GymMemberPhotosTabFragment fragment) {
      injectMembers(fragment);
    }

  }

  private static final class VisionResultDialogFragmentSubcomponentImpl implements TargetClassesModule_CVisionResultDialogFragment.VisionResultDialogFragmentSubcomponent {
    private final VisionResultDialogFragmentSubcomponentImpl self = this;

    private final LorleTecComponentImpl component;

    private VisionResultDialogFragmentSubcomponentImpl(LorleTecComponentImpl component,
        VisionResultDialogFragment fragment) {

        this.component = component;
    }



    /**
     * settings2, prefs and webUtils are all set through VisionResultDialogFragment's own injector.
     * This dialog is the only target here that receives webUtils.
     */
    private VisionResultDialogFragment injectMembers(VisionResultDialogFragment instance) {
      VisionResultDialogFragment_MembersInjector.injectSettings(instance, component.settings2.get());
      VisionResultDialogFragment_MembersInjector.injectPrefs(instance, component.prefs.get());
      VisionResultDialogFragment_MembersInjector.injectWebUtils(instance, component.webUtils.get());
      return instance;
    }

    @Override
    public void inject(VisionResultDialogFragment fragment) {
      injectMembers(fragment);
    }

  }

  private static final class RecyclerExoPlayerSubcomponentImpl implements TargetClassesModule_CRecyclerExoPlayer.RecyclerExoPlayerSubcomponent {
    private final RecyclerExoPlayerSubcomponentImpl self = this;

    private final LorleTecComponentImpl component;

    private RecyclerExoPlayerSubcomponentImpl(LorleTecComponentImpl component,
        RecyclerExoPlayer player) {

        this.component = component;
    }



    /**
     * RecyclerExoPlayer is passed to ExoPlayerBasic's injector. Its only injected member is the
     * OkHttpClient declared at the ExoPlayerBasic level. It shares okHttpClientProvider with
     * ExoPlayerBasicSubcomponentImpl below.
     */
    private RecyclerExoPlayer injectMembers(RecyclerExoPlayer instance) {
      ExoPlayerBasic_MembersInjector.injectOkHttpClient(instance, component.okHttpClientProvider.get());
      return instance;
    }

    @Override
    public void inject(RecyclerExoPlayer exoPlayer) {
      injectMembers(exoPlayer);
    }

  }

  private static final class ExoPlayerBasicSubcomponentImpl implements TargetClassesModule_CExoPlayerBasic.ExoPlayerBasicSubcomponent {
    private final ExoPlayerBasicSubcomponentImpl self = this;

    private final LorleTecComponentImpl component;

    private ExoPlayerBasicSubcomponentImpl(LorleTecComponentImpl component,
        ExoPlayerBasic basic) {

        this.component = component;
    }



    private ExoPlayerBasic injectMembers(ExoPlayerBasic instance) {
      ExoPlayerBasic_MembersInjector.injectOkHttpClient(instance, component.okHttpClientProvider.get());
      return instance;
    }

    @Override
    public void inject(ExoPlayerBasic exoPlayer) {
      injectMembers(exoPlayer);
    }

  }

  private static final class BleBeaconsServiceSubcomponentImpl implements TargetClassesModule_CBleBeaconsService.BleBeaconsServiceSubcomponent {
    private final BleBeaconsServiceSubcomponentImpl self = this;

    private final LorleTecComponentImpl component;

    private BleBeaconsServiceSubcomponentImpl(LorleTecComponentImpl component,
        BleBeaconsService service) {

        this.component = component;
    }



    /**
     * beaconsApi is handed over through DoubleCheck.a rather than get(), the same form
     * BaseActivity uses for its three wrapped members.
     */
    private BleBeaconsService injectMembers(BleBeaconsService instance) {
      BleBeaconsService_MembersInjector.injectBeaconsApi(instance, DoubleCheck.a(component.beaconsApi));
      return instance;
    }

    @Override
    public void inject(BleBeaconsService bleBeaconsService) {
      injectMembers(bleBeaconsService);
    }

  }
}
