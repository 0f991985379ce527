package de.lorletec.dagger;

import dagger.internal.Preconditions;
import de.lorletec.api.job.ActivateCouponQrWorkerJob;
import de.lorletec.api.job.PoiCheckoutWorkerJob;
import de.lorletec.api.job.SendBeaconDataWorkerJob;
import de.lorletec.api.job.SolariumQrWorkerJob;
import de.lorletec.beacons.BleBeaconsService;
import de.lorletec.common.checkin.VisionResultDialogFragment;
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
import de.lorletec.music.data.MusicApiSource;
import de.lorletec.music.ui.MusicService;
import de.lorletec.ui.auth.CompleteProfileActivity;
import de.lorletec.ui.auth.RegisterActivity;
import de.lorletec.ui.auth.fragment.LoginFragment;
import de.lorletec.ui.auth.fragment.LucyFragment;
import de.lorletec.ui.auth.fragment.RecoveryDialogFragment;
import de.lorletec.ui.auth.fragment.RegisterFragment;
import de.lorletec.ui.auth.fragment.SelectFragment;
import de.lorletec.ui.comments.CommentsListAdapter;
import de.lorletec.ui.dialog.CookiesSettingsFragment;
import de.lorletec.ui.dialog.SportrickSettingsFragment;
import de.lorletec.ui.gyms.tabs.GymCoursesTabFragment;
import de.lorletec.ui.gyms.tabs.GymMemberPhotosTabFragment;
import de.lorletec.ui.gyms.tabs.GymTabCommunity;
import de.lorletec.ui.importData.ImportShareWorkoutsDialog;
import de.lorletec.ui.photomission.BasePhotomissionPageFragment;
import de.lorletec.ui.playlists.PlaylistsFragment;
import de.lorletec.ui.qr.QrFragment;
import de.lorletec.ui.view.exo.ExoPlayerBasic;
import de.lorletec.ui.view.exo.RecyclerExoPlayer;
import de.lorletec.ui.webview.WebViewDialogFragment;
import de.lorletec.utils.ad.AdModule;

/**
 * Holds one subcomponent factory per injected class plus the builder for the root component. Every
 * factory keeps the parent component and hands it to each subcomponent it creates.
 */
public final class DaggerLorleTecComponent {

  /**
   * Each create call returns a new subcomponent tied to the one RecoveryDialogFragment passed in.
   * All of them share this factory's parent component.
   */
  private static final class RecoveryDialogFragmentSubcomponentFactory implements TargetClassesModule_CRecoveryDialogFragment$RecoveryDialogFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CRecoveryDialogFragment$RecoveryDialogFragmentSubcomponent create(
        RecoveryDialogFragment instance) {
      Preconditions.b(instance);
      return new RecoveryDialogFragmentSubcomponentImpl(component, instance);
    }

    /**
     * The constructor is private, so a factory only exists for a component built in this class.
     */
    private RecoveryDialogFragmentSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Creates a separate LoginFragment subcomponent per call, all backed by the same parent
   * component.
   */
  private static final class LoginFragmentSubcomponentFactory implements TargetClassesModule_CLoginFragment$LoginFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CLoginFragment$LoginFragmentSubcomponent create(
        LoginFragment instance) {
      Preconditions.b(instance);
      return new LoginFragmentSubcomponentImpl(component, instance);
    }

    private LoginFragmentSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Creates a separate RegisterFragment subcomponent per call, all backed by the same parent
   * component.
   */
  private static final class RegisterFragmentSubcomponentFactory implements TargetClassesModule_CRegisterFragment$RegisterFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CRegisterFragment$RegisterFragmentSubcomponent create(
        RegisterFragment instance) {
      Preconditions.b(instance);
      return new RegisterFragmentSubcomponentImpl(component, instance);
    }

    private RegisterFragmentSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Creates a separate SelectFragment subcomponent per call, all backed by the same parent
   * component.
   */
  private static final class SelectFragmentSubcomponentFactory implements TargetClassesModule_CSelectFragment$SelectFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CSelectFragment$SelectFragmentSubcomponent create(
        SelectFragment instance) {
      Preconditions.b(instance);
      return new SelectFragmentSubcomponentImpl(component, instance);
    }

    private SelectFragmentSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Creates a separate RegisterActivity subcomponent per call, all backed by the same parent
   * component.
   */
  private static final class RegisterActivitySubcomponentFactory implements TargetClassesModule_CRegisterActivity$RegisterActivitySubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CRegisterActivity$RegisterActivitySubcomponent create(
        RegisterActivity instance) {
      Preconditions.b(instance);
      return new RegisterActivitySubcomponentImpl(component, instance);
    }

    private RegisterActivitySubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Creates a separate CompleteProfileActivity subcomponent per call, all backed by the same
   * parent component.
   */
  private static final class CompleteProfileActivitySubcomponentFactory implements TargetClassesModule_CCompleteProfileActivity$CompleteProfileActivitySubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CCompleteProfileActivity$CompleteProfileActivitySubcomponent create(
        CompleteProfileActivity instance) {
      Preconditions.b(instance);
      return new CompleteProfileActivitySubcomponentImpl(component, instance);
    }

    private CompleteProfileActivitySubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Creates a separate LucyFragment subcomponent per call, all backed by the same parent
   * component.
   */
  private static final class LucyFragmentSubcomponentFactory implements TargetClassesModule_CLucyFragment$LucyFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CLucyFragment$LucyFragmentSubcomponent create(LucyFragment instance) {
      Preconditions.b(instance);
      return new LucyFragmentSubcomponentImpl(component, instance);
    }

    private LucyFragmentSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Creates a separate SportrickSettingsFragment subcomponent per call, all backed by the same
   * parent component.
   */
  private static final class SportrickSettingsFragmentSubcomponentFactory implements TargetClassesModule_CSportrickSettingsFragment$SportrickSettingsFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CSportrickSettingsFragment$SportrickSettingsFragmentSubcomponent create(
        SportrickSettingsFragment instance) {
      Preconditions.b(instance);
      return new SportrickSettingsFragmentSubcomponentImpl(component, instance);
    }

    private SportrickSettingsFragmentSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Creates a separate WebViewDialogFragment subcomponent per call, all backed by the same parent
   * component.
   */
  private static final class WebViewDialogFragmentSubcomponentFactory implements TargetClassesModule_CWebViewDialogFragment$WebViewDialogFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CWebViewDialogFragment$WebViewDialogFragmentSubcomponent create(
        WebViewDialogFragment instance) {
      Preconditions.b(instance);
      return new WebViewDialogFragmentSubcomponentImpl(component, instance);
    }

    private WebViewDialogFragmentSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Creates a separate CookiesSettingsFragment subcomponent per call, all backed by the same
   * parent component.
   */
  private static final class CookiesSettingsFragmentSubcomponentFactory implements TargetClassesModule_CCookiesSettingsFragment$CookiesSettingsFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CCookiesSettingsFragment$CookiesSettingsFragmentSubcomponent create(
        CookiesSettingsFragment instance) {
      Preconditions.b(instance);
      return new CookiesSettingsFragmentSubcomponentImpl(component, instance);
    }

    private CookiesSettingsFragmentSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Creates a separate QrFragment subcomponent per call, all backed by the same parent component.
   */
  private static final class QrFragmentSubcomponentFactory implements TargetClassesModule_CQrFragment$QrFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CQrFragment$QrFragmentSubcomponent create(QrFragment instance) {
      Preconditions.b(instance);
      return new QrFragmentSubcomponentImpl(component, instance);
    }

    private QrFragmentSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Creates a separate BasePhotomissionPageFragment subcomponent per call, all backed by the same
   * parent component.
   */
  private static final class BasePhotomissionPageFragmentSubcomponentFactory implements TargetClassesModule_CBasePhotomissionPageFragment$BasePhotomissionPageFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CBasePhotomissionPageFragment$BasePhotomissionPageFragmentSubcomponent create(
        BasePhotomissionPageFragment instance) {
      Preconditions.b(instance);
      return new BasePhotomissionPageFragmentSubcomponentImpl(component, instance);
    }

    private BasePhotomissionPageFragmentSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Creates a separate CommentsListAdapter subcomponent per call. This is an adapter, not a
   * screen, so it too gets its own subcomponent here.
   */
  private static final class CommentsListAdapterSubcomponentFactory implements TargetClassesModule_CCommentsListAdapter$CommentsListAdapterSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CCommentsListAdapter$CommentsListAdapterSubcomponent create(
        CommentsListAdapter instance) {
      Preconditions.b(instance);
      return new CommentsListAdapterSubcomponentImpl(component, instance);
    }

    private CommentsListAdapterSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * This factory creates the MusicApiSource subcomponent, but it is declared under
   * TargetClassesModule_CJsonSource, not under a module named after MusicApiSource. Renaming
   * either side means updating this interface name as well.
   */
  private static final class MusicApiSourceSubcomponentFactory implements TargetClassesModule_CJsonSource$MusicApiSourceSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CJsonSource$MusicApiSourceSubcomponent create(MusicApiSource instance) {
      Preconditions.b(instance);
      return new MusicApiSourceSubcomponentImpl(component, instance);
    }

    private MusicApiSourceSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Creates a separate MusicService subcomponent per call, all backed by the same parent
   * component.
   */
  private static final class MusicServiceSubcomponentFactory implements TargetClassesModule_CMusicService$MusicServiceSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CMusicService$MusicServiceSubcomponent create(MusicService instance) {
      Preconditions.b(instance);
      return new MusicServiceSubcomponentImpl(component, instance);
    }

    private MusicServiceSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Creates a separate PlaylistsFragment subcomponent per call, all backed by the same parent
   * component.
   */
  private static final class PlaylistsFragmentSubcomponentFactory implements TargetClassesModule_CPlaylistsFragment$PlaylistsFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CPlaylistsFragment$PlaylistsFragmentSubcomponent create(
        PlaylistsFragment instance) {
      Preconditions.b(instance);
      return new PlaylistsFragmentSubcomponentImpl(component, instance);
    }

    private PlaylistsFragmentSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Creates a separate GymCoursesTabFragment subcomponent per call, all backed by the same parent
   * component.
   */
  private static final class GymCoursesTabFragmentSubcomponentFactory implements TargetClassesModule_CGymCoursesTabFragment$GymCoursesTabFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CGymCoursesTabFragment$GymCoursesTabFragmentSubcomponent create(
        GymCoursesTabFragment instance) {
      Preconditions.b(instance);
      return new GymCoursesTabFragmentSubcomponentImpl(component, instance);
    }

    private GymCoursesTabFragmentSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Creates a separate GymTabCommunity subcomponent per call, all backed by the same parent
   * component.
   */
  private static final class GymTabCommunitySubcomponentFactory implements TargetClassesModule_CGymTabCommunity$GymTabCommunitySubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CGymTabCommunity$GymTabCommunitySubcomponent create(
        GymTabCommunity instance) {
      Preconditions.b(instance);
      return new GymTabCommunitySubcomponentImpl(component, instance);
    }

    private GymTabCommunitySubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Creates a separate GymMemberPhotosTabFragment subcomponent per call, all backed by the same
   * parent component.
   */
  private static final class GymMemberPhotosTabFragmentSubcomponentFactory implements TargetClassesModule_CGymMemberPhotosTabFragment$GymMemberPhotosTabFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CGymMemberPhotosTabFragment$GymMemberPhotosTabFragmentSubcomponent create(
        GymMemberPhotosTabFragment instance) {
      Preconditions.b(instance);
      return new GymMemberPhotosTabFragmentSubcomponentImpl(component, instance);
    }

    private GymMemberPhotosTabFragmentSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Creates a separate VisionResultDialogFragment subcomponent per call, all backed by the same
   * parent component.
   */
  private static final class VisionResultDialogFragmentSubcomponentFactory implements TargetClassesModule_CVisionResultDialogFragment$VisionResultDialogFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CVisionResultDialogFragment$VisionResultDialogFragmentSubcomponent create(
        VisionResultDialogFragment instance) {
      Preconditions.b(instance);
      return new VisionResultDialogFragmentSubcomponentImpl(component, instance);
    }

    private VisionResultDialogFragmentSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Creates a separate RecyclerExoPlayer subcomponent per call. ExoPlayerBasic has its own factory
   * below, so the two player views are wired independently.
   */
  private static final class RecyclerExoPlayerSubcomponentFactory implements TargetClassesModule_CRecyclerExoPlayer$RecyclerExoPlayerSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CRecyclerExoPlayer$RecyclerExoPlayerSubcomponent create(
        RecyclerExoPlayer instance) {
      Preconditions.b(instance);
      return new RecyclerExoPlayerSubcomponentImpl(component, instance);
    }

    private RecyclerExoPlayerSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  private static final class ExoPlayerBasicSubcomponentFactory implements TargetClassesModule_CExoPlayerBasic$ExoPlayerBasicSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CExoPlayerBasic$ExoPlayerBasicSubcomponent create(
        ExoPlayerBasic instance) {
      Preconditions.b(instance);
      return new ExoPlayerBasicSubcomponentImpl(component, instance);
    }

    private ExoPlayerBasicSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Creates a separate BleBeaconsService subcomponent per call, all backed by the same parent
   * component.
   */
  private static final class BleBeaconsServiceSubcomponentFactory implements TargetClassesModule_CBleBeaconsService$BleBeaconsServiceSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CBleBeaconsService$BleBeaconsServiceSubcomponent create(
        BleBeaconsService instance) {
      Preconditions.b(instance);
      return new BleBeaconsServiceSubcomponentImpl(component, instance);
    }

    private BleBeaconsServiceSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Each of the four worker jobs below has its own factory, so every job instance gets a new
   * subcomponent over the shared parent.
   */
  private static final class SolariumQrWorkerJobSubcomponentFactory implements TargetClassesModule_CSolariumQrWorkerJob$SolariumQrWorkerJobSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CSolariumQrWorkerJob$SolariumQrWorkerJobSubcomponent create(
        SolariumQrWorkerJob instance) {
      Preconditions.b(instance);
      return new SolariumQrWorkerJobSubcomponentImpl(component, instance);
    }

    private SolariumQrWorkerJobSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  private static final class PoiCheckoutWorkerJobSubcomponentFactory implements TargetClassesModule_CPoiCheckoutWorkerJob$PoiCheckoutWorkerJobSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CPoiCheckoutWorkerJob$PoiCheckoutWorkerJobSubcomponent create(
        PoiCheckoutWorkerJob instance) {
      Preconditions.b(instance);
      return new PoiCheckoutWorkerJobSubcomponentImpl(component, instance);
    }

    private PoiCheckoutWorkerJobSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  private static final class ActivateCouponQrWorkerJobSubcomponentFactory implements TargetClassesModule_CActivateCouponQrWorkerJob$ActivateCouponQrWorkerJobSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CActivateCouponQrWorkerJob$ActivateCouponQrWorkerJobSubcomponent create(
        ActivateCouponQrWorkerJob instance) {
      Preconditions.b(instance);
      return new ActivateCouponQrWorkerJobSubcomponentImpl(component, instance);
    }

    private ActivateCouponQrWorkerJobSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  private static final class SendBeaconDataWorkerJobSubcomponentFactory implements TargetClassesModule_CSendBeaconDataWorkerJob$SendBeaconDataWorkerJobSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CSendBeaconDataWorkerJob$SendBeaconDataWorkerJobSubcomponent create(
        SendBeaconDataWorkerJob instance) {
      Preconditions.b(instance);
      return new SendBeaconDataWorkerJobSubcomponentImpl(component, instance);
    }

    private SendBeaconDataWorkerJobSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Creates a separate ImportShareWorkoutsDialog subcomponent per call, all backed by the same
   * parent component.
   */
  private static final class ImportShareWorkoutsDialogSubcomponentFactory implements TargetClassesModule_CImportShareWorkoutsDialog$ImportShareWorkoutsDialogSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CImportShareWorkoutsDialog$ImportShareWorkoutsDialogSubcomponent create(
        ImportShareWorkoutsDialog instance) {
      Preconditions.b(instance);
      return new ImportShareWorkoutsDialogSubcomponentImpl(component, instance);
    }

    private ImportShareWorkoutsDialogSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Collects the modules for one LorleTecComponentImpl. Of the fields here, only
   * lorleTecModule has a setter; every other module always ends up as a fresh default.
   */
  public static final class Builder {
    private LorleTecModule lorleTecModule;

    private ApiModule apiModule;

    private GlideUtils glideUtils;

    private DbModule dbModule;

    private AndroidModule androidModule;

    private StoreModule storeModule;

    private AdModule adModule;

    private FaceDetectModule faceDetectModule;

    private CacheModule cacheModule;

    private CloudinaryModule cloudinaryModule;

    private ConfigurationModule configurationModule;

    private LanguageModule languageModule;

    private PusherModule pusherModule;

    private HomeScreenCacheModule homeScreenCacheModule;

    /**
     * The builder is only created inside this class, so every component comes from a builder that
     * went through the build checks.
     */
    private Builder() {
    }

    public Builder setLorleTecModule(LorleTecModule lorleTecModule) {
      // The module is kept as given and replaces any earlier one. Returning this lets the setter
      // be chained straight into build.
      this.lorleTecModule = Preconditions.b(lorleTecModule);
      return this;
    }

    /**
     * Only lorleTecModule has to be supplied. The requirement check runs before any default is
     * made, so a builder without it fails at once instead of building part of the graph. Each
     * other module still null at this point is created with its no-argument constructor.
     */
    public LorleTecComponent build() {
      Preconditions.checkBuilderRequirement(lorleTecModule, LorleTecModule.class);
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (glideUtils == null) {
        this.glideUtils = new GlideUtils();
      }
      if (dbModule == null) {
        this.dbModule = new DbModule();
      }
      if (androidModule == null) {
        this.androidModule = new AndroidModule();
      }
      if (storeModule == null) {
        this.storeModule = new StoreModule();
      }
      if (adModule == null) {
        this.adModule = new AdModule();
      }
      if (faceDetectModule == null) {
        this.faceDetectModule = new FaceDetectModule();
      }
      if (cacheModule == null) {
        this.cacheModule = new CacheModule();
      }
      if (cloudinaryModule == null) {
        this.cloudinaryModule = new CloudinaryModule();
      }
      if (configurationModule == null) {
        this.configurationModule = new ConfigurationModule();
      }
      if (languageModule == null) {
        this.languageModule = new LanguageModule();
      }
      if (pusherModule == null) {
        this.pusherModule = new PusherModule();
      }
      if (homeScreenCacheModule == null) {
        this.homeScreenCacheModule = new HomeScreenCacheModule();
      }
      // The defaults above are stored in the builder's fields, so calling build twice returns two
      // components that share the same module instances. Only lorleTecModule can be replaced
      // between calls, through its setter.
      return new LorleTecComponentImpl(lorleTecModule, apiModule, glideUtils, dbModule, androidModule, storeModule, adModule, faceDetectModule, cacheModule, cloudinaryModule, configurationModule, languageModule, pusherModule, homeScreenCacheModule);
    }
  }
}
