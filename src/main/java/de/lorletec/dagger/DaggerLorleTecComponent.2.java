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
 * Unchecked-conversion warnings are silenced for this whole class and its nested types, so a raw
 * or mismatched generic Provider added anywhere below will compile without a warning.
 */
@SuppressWarnings("unchecked")
public final class DaggerLorleTecComponent {
  /**
   * Static nested type, so it keeps no reference to an enclosing DaggerLorleTecComponent
   * instance. It is private, so outside code reaches it only through the LorleTecComponent
   * interface.
   */
  private static final class LorleTecComponentImpl implements LorleTecComponent {
    /**
     * Each field holds a javax.inject.Provider of a subcomponent Factory, not the Factory itself.
     * The fields are not final and are assigned in initialize, so any read before initialize has
     * run sees null.
     */
    private Provider<TargetClassesModule_CRegisterActivity.RegisterActivitySubcomponent.Factory> registerActivitySubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CProfilePagesFragmentFeed.ProfilePagesFragmentFeedSubcomponent.Factory> profilePagesFragmentFeedSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CSelectFragment.SelectFragmentSubcomponent.Factory> selectFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CProfilePagesFragmentProRatings.ProfilePagesFragmentProRatingsSubcomponent.Factory> profilePagesFragmentProRatingsSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CRegisterFragment.RegisterFragmentSubcomponent.Factory> registerFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CSelectPoiActivity.SelectPoiActivitySubcomponent.Factory> selectPoiActivitySubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CLoginFragment.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CBasicEditProfileActivity.BasicEditProfileActivitySubcomponent.Factory> basicEditProfileActivitySubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CRecoveryDialogFragment.RecoveryDialogFragmentSubcomponent.Factory> recoveryDialogFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CEditProfileActivity.EditProfileActivitySubcomponent.Factory> editProfileActivitySubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CEditProfileMainListAdapter.EditProfileMainListAdapterSubcomponent.Factory> editProfileMainListAdapterSubcomponentFactoryProvider;

    /**
     * Keyed by the CBasicInfoFragment module type, but the subcomponent and its factory are named
     * SettingsInfoFragment. A search on either name alone misses the other half of the binding.
     */
    private Provider<TargetClassesModule_CBasicInfoFragment.SettingsInfoFragmentSubcomponent.Factory> settingsInfoFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory> changePasswordFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CMembershipAdapter.MembershipAdapterSubcomponent.Factory> membershipAdapterSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CBasePhotomissionFragment.BasePhotomissionFragmentSubcomponent.Factory> basePhotomissionFragmentSubcomponentFactoryProvider;

    /**
     * The module type is CBasicFieldsAdapter while the subcomponent is SettingsAdapter. Keep both
     * names together when renaming either one.
     */
    private Provider<TargetClassesModule_CBasicFieldsAdapter.SettingsAdapterSubcomponent.Factory> settingsAdapterSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CTimelinesFragment.TimelinesFragmentSubcomponent.Factory> timelinesFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CBlockedUsersFragment.BlockedUsersFragmentSubcomponent.Factory> blockedUsersFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CSearchFragment.SearchFragmentSubcomponent.Factory> searchFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CChangeEmailFragment.ChangeEmailFragmentSubcomponent.Factory> changeEmailFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CCompanyFitnessFragment.CompanyFitnessFragmentSubcomponent.Factory> companyFitnessFragmentSubcomponentFactoryProvider;

    /**
     * The module type is CAccountInfoFragment while the subcomponent is ContactDataFragment.
     */
    private Provider<TargetClassesModule_CAccountInfoFragment.ContactDataFragmentSubcomponent.Factory> contactDataFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CMagazineFragment.MagazineFragmentSubcomponent.Factory> magazineFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CPaymentMethodFragment.PaymentMethodFragmentSubcomponent.Factory> paymentMethodFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CMagazineListPageFragment.MagazineListPageFragmentSubcomponent.Factory> magazineListPageFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CMembershipFragment.MembershipFragmentSubcomponent.Factory> membershipFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CMagazineDetailsActivity.MagazineDetailsActivitySubcomponent.Factory> magazineDetailsActivitySubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CMultiSelectListDialog.MultiSelectListDialogSubcomponent.Factory> multiSelectListDialogSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CMagazineListActivity.MagazineListActivitySubcomponent.Factory> magazineListActivitySubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CTrainingInfoFragment.TrainingInfoFragmentSubcomponent.Factory> trainingInfoFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CGymDetailsActivity.GymDetailsActivitySubcomponent.Factory> gymDetailsActivitySubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CHealthMuscleDistrFragment.HealthMuscleDistrFragmentSubcomponent.Factory> healthMuscleDistrFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CLivestreamsFragment.LivestreamsFragmentSubcomponent.Factory> livestreamsFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CRuntasticSettingsFragment.RuntasticSettingsFragmentSubcomponent.Factory> runtasticSettingsFragmentSubcomponentFactoryProvider;

    /**
     * The module type is CMessagesFragment while the subcomponent is ConversationsFragment. It is
     * a separate binding from the LS variant that follows.
     */
    private Provider<TargetClassesModule_CMessagesFragment.ConversationsFragmentSubcomponent.Factory> conversationsFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CTrainingInfoNewItemFragment.TrainingInfoNewItemFragmentSubcomponent.Factory> trainingInfoNewItemFragmentSubcomponentFactoryProvider;

    /**
     * The module type is CMessagesFragmentLS while the subcomponent is ConversationsFragmentLS.
     * Its factory type differs from the one on the field above, so neither can stand in for the
     * other.
     */
    private Provider<TargetClassesModule_CMessagesFragmentLS.ConversationsFragmentLSSubcomponent.Factory> conversationsFragmentLSSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CVideoChat.VideoChatSubcomponent.Factory> videoChatSubcomponentFactoryProvider;

    /**
     * Fills every provider field. No subcomponent factory is built here: each assignment only
     * creates an anonymous Provider, and the factory is constructed later, on each call to get().
     * None of these get() bodies reads another provider field, so the order of the assignments
     * carries no dependency. The module parameters are not read by any of the assignments in this
     * method.
     */
    private void initialize(final LorleTecModule lorleTecModuleParam,
        final ApiModule apiModuleParam, final GlideUtils glideUtilsParam,
        final DbModule dbModuleParam, final AndroidModule androidModuleParam,
        final StoreModule storeModuleParam, final AdModule adModuleParam,
        final FaceDetectModule faceDetectModuleParam, final CacheModule cacheModuleParam,
        final CloudinaryModule cloudinaryModuleParam,
        final ConfigurationModule configurationModuleParam,
        final LanguageModule languageModuleParam, final PusherModule pusherModuleParam,
        final HomeScreenCacheModule homeScreenCacheModuleParam) {
      // This first group of fields, down to the music source, drops the "SubcomponentFactory"
      // suffix that the later fields carry, so a search on that suffix skips them.
      this.importShareWorkoutsDialogProvider = new Provider<TargetClassesModule_CImportShareWorkoutsDialog.ImportShareWorkoutsDialogSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CImportShareWorkoutsDialog.ImportShareWorkoutsDialogSubcomponent.Factory get() {
          // The qualified this reaches the enclosing component from inside the anonymous Provider,
          // where a plain this would be the Provider itself. The lorleTecComponentImpl field
          // is read when get() runs, not when initialize runs, so the factory sees whatever value
          // that field holds at call time.
          return new ImportShareWorkoutsDialogSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      // The worker-job providers here and below follow the same pattern as the dialog above: a
      // fresh factory on each get(), built from the component field as read at that moment.
      this.sendBeaconDataWorkerJobProvider = new Provider<TargetClassesModule_CSendBeaconDataWorkerJob.SendBeaconDataWorkerJobSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CSendBeaconDataWorkerJob.SendBeaconDataWorkerJobSubcomponent.Factory get() {
          return new SendBeaconDataWorkerJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.activateCouponQrWorkerJobProvider = new Provider<TargetClassesModule_CActivateCouponQrWorkerJob.ActivateCouponQrWorkerJobSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CActivateCouponQrWorkerJob.ActivateCouponQrWorkerJobSubcomponent.Factory get() {
          return new ActivateCouponQrWorkerJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.poiCheckoutWorkerJobProvider = new Provider<TargetClassesModule_CPoiCheckoutWorkerJob.PoiCheckoutWorkerJobSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CPoiCheckoutWorkerJob.PoiCheckoutWorkerJobSubcomponent.Factory get() {
          return new PoiCheckoutWorkerJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.solariumQrWorkerJobProvider = new Provider<TargetClassesModule_CSolariumQrWorkerJob.SolariumQrWorkerJobSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CSolariumQrWorkerJob.SolariumQrWorkerJobSubcomponent.Factory get() {
          return new SolariumQrWorkerJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      // The service binding is built the same way as the fragment and activity bindings. Nothing
      // here depends on the kind of Android component the target is.
      this.bleBeaconsServiceProvider = new Provider<TargetClassesModule_CBleBeaconsService.BleBeaconsServiceSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CBleBeaconsService.BleBeaconsServiceSubcomponent.Factory get() {
          return new BleBeaconsServiceSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.exoPlayerBasicProvider = new Provider<TargetClassesModule_CExoPlayerBasic.ExoPlayerBasicSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CExoPlayerBasic.ExoPlayerBasicSubcomponent.Factory get() {
          return new ExoPlayerBasicSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.recyclerExoPlayerProvider = new Provider<TargetClassesModule_CRecyclerExoPlayer.RecyclerExoPlayerSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CRecyclerExoPlayer.RecyclerExoPlayerSubcomponent.Factory get() {
          return new RecyclerExoPlayerSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.visionResultDialogFragmentProvider = new Provider<TargetClassesModule_CVisionResultDialogFragment.VisionResultDialogFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CVisionResultDialogFragment.VisionResultDialogFragmentSubcomponent.Factory get() {
          return new VisionResultDialogFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.gymMemberPhotosTabFragmentProvider = new Provider<TargetClassesModule_CGymMemberPhotosTabFragment.GymMemberPhotosTabFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CGymMemberPhotosTabFragment.GymMemberPhotosTabFragmentSubcomponent.Factory get() {
          return new GymMemberPhotosTabFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.gymTabCommunityProvider = new Provider<TargetClassesModule_CGymTabCommunity.GymTabCommunitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CGymTabCommunity.GymTabCommunitySubcomponent.Factory get() {
          return new GymTabCommunitySubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.gymCoursesTabFragmentProvider = new Provider<TargetClassesModule_CGymCoursesTabFragment.GymCoursesTabFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CGymCoursesTabFragment.GymCoursesTabFragmentSubcomponent.Factory get() {
          return new GymCoursesTabFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.playlistsFragmentProvider = new Provider<TargetClassesModule_CPlaylistsFragment.PlaylistsFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CPlaylistsFragment.PlaylistsFragmentSubcomponent.Factory get() {
          return new PlaylistsFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.musicServiceProvider = new Provider<TargetClassesModule_CMusicService.MusicServiceSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CMusicService.MusicServiceSubcomponent.Factory get() {
          return new MusicServiceSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      // The module type is CJsonSource while the subcomponent and factory are named
      // MusicApiSource. The field name follows the subcomponent, not the module type.
      this.musicApiSourceProvider = new Provider<TargetClassesModule_CJsonSource.MusicApiSourceSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CJsonSource.MusicApiSourceSubcomponent.Factory get() {
          return new MusicApiSourceSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      // This binding is for CCommentsListAdapter. The comments adapter bound further down is a
      // different module type with its own factory, so the two cannot replace each other.
      this.commentsListAdapterSubcomponentFactoryProvider = new Provider<TargetClassesModule_CCommentsListAdapter.CommentsListAdapterSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CCommentsListAdapter.CommentsListAdapterSubcomponent.Factory get() {
          return new CommentsListAdapterSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.basePhotomissionPageFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CBasePhotomissionPageFragment.BasePhotomissionPageFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CBasePhotomissionPageFragment.BasePhotomissionPageFragmentSubcomponent.Factory get() {
          return new BasePhotomissionPageFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.qrFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CQrFragment.QrFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CQrFragment.QrFragmentSubcomponent.Factory get() {
          return new QrFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.cookiesSettingsFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CCookiesSettingsFragment.CookiesSettingsFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CCookiesSettingsFragment.CookiesSettingsFragmentSubcomponent.Factory get() {
          return new CookiesSettingsFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.webViewDialogFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CWebViewDialogFragment.WebViewDialogFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CWebViewDialogFragment.WebViewDialogFragmentSubcomponent.Factory get() {
          return new WebViewDialogFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.sportrickSettingsFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CSportrickSettingsFragment.SportrickSettingsFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CSportrickSettingsFragment.SportrickSettingsFragmentSubcomponent.Factory get() {
          return new SportrickSettingsFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.lucyFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CLucyFragment.LucyFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CLucyFragment.LucyFragmentSubcomponent.Factory get() {
          return new LucyFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.completeProfileActivitySubcomponentFactoryProvider = new Provider<TargetClassesModule_CCompleteProfileActivity.CompleteProfileActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CCompleteProfileActivity.CompleteProfileActivitySubcomponent.Factory get() {
          return new CompleteProfileActivitySubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.registerActivitySubcomponentFactoryProvider = new Provider<TargetClassesModule_CRegisterActivity.RegisterActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CRegisterActivity.RegisterActivitySubcomponent.Factory get() {
          return new RegisterActivitySubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.selectFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CSelectFragment.SelectFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CSelectFragment.SelectFragmentSubcomponent.Factory get() {
          return new SelectFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.registerFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CRegisterFragment.RegisterFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CRegisterFragment.RegisterFragmentSubcomponent.Factory get() {
          return new RegisterFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.loginFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CLoginFragment.LoginFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CLoginFragment.LoginFragmentSubcomponent.Factory get() {
          return new LoginFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.recoveryDialogFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CRecoveryDialogFragment.RecoveryDialogFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CRecoveryDialogFragment.RecoveryDialogFragmentSubcomponent.Factory get() {
          return new RecoveryDialogFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.mainActivitySubcomponentFactoryProvider = new Provider<TargetClassesModule_CMainActivity.MainActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CMainActivity.MainActivitySubcomponent.Factory get() {
          return new MainActivitySubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      // Pairs with the field declared for CBasicInfoFragment. The assigned Provider's type must
      // match that declaration exactly, or the assignment will not compile.
      this.settingsInfoFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CBasicInfoFragment.SettingsInfoFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CBasicInfoFragment.SettingsInfoFragmentSubcomponent.Factory get() {
          return new SettingsInfoFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.membershipAdapterSubcomponentFactoryProvider = new Provider<TargetClassesModule_CMembershipAdapter.MembershipAdapterSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CMembershipAdapter.MembershipAdapterSubcomponent.Factory get() {
          return new MembershipAdapterSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      // Pairs with the CBasicFieldsAdapter field, with the subcomponent named SettingsAdapter.
      this.settingsAdapterSubcomponentFactoryProvider = new Provider<TargetClassesModule_CBasicFieldsAdapter.SettingsAdapterSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CBasicFieldsAdapter.SettingsAdapterSubcomponent.Factory get() {
          return new SettingsAdapterSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.blockedUsersFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CBlockedUsersFragment.BlockedUsersFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CBlockedUsersFragment.BlockedUsersFragmentSubcomponent.Factory get() {
          return new BlockedUsersFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.changeEmailFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CChangeEmailFragment.ChangeEmailFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CChangeEmailFragment.ChangeEmailFragmentSubcomponent.Factory get() {
          return new ChangeEmailFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      // Pairs with the CAccountInfoFragment field, with the subcomponent named
      // ContactDataFragment.
      this.contactDataFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CAccountInfoFragment.ContactDataFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CAccountInfoFragment.ContactDataFragmentSubcomponent.Factory get() {
          return new ContactDataFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.paymentMethodFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CPaymentMethodFragment.PaymentMethodFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CPaymentMethodFragment.PaymentMethodFragmentSubcomponent.Factory get() {
          return new PaymentMethodFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.membershipFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CMembershipFragment.MembershipFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CMembershipFragment.MembershipFragmentSubcomponent.Factory get() {
          return new MembershipFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.multiSelectListDialogSubcomponentFactoryProvider = new Provider<TargetClassesModule_CMultiSelectListDialog.MultiSelectListDialogSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CMultiSelectListDialog.MultiSelectListDialogSubcomponent.Factory get() {
          return new MultiSelectListDialogSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.trainingInfoFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CTrainingInfoFragment.TrainingInfoFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CTrainingInfoFragment.TrainingInfoFragmentSubcomponent.Factory get() {
          return new TrainingInfoFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.healthMuscleDistrFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CHealthMuscleDistrFragment.HealthMuscleDistrFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CHealthMuscleDistrFragment.HealthMuscleDistrFragmentSubcomponent.Factory get() {
          return new HealthMuscleDistrFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.runtasticSettingsFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CRuntasticSettingsFragment.RuntasticSettingsFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CRuntasticSettingsFragment.RuntasticSettingsFragmentSubcomponent.Factory get() {
          return new RuntasticSettingsFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.trainingInfoNewItemFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CTrainingInfoNewItemFragment.TrainingInfoNewItemFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CTrainingInfoNewItemFragment.TrainingInfoNewItemFragmentSubcomponent.Factory get() {
          return new TrainingInfoNewItemFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.trainingInfoHistoricalDataFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CTrainingInfoHistoricalDataFragment.TrainingInfoHistoricalDataFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CTrainingInfoHistoricalDataFragment.TrainingInfoHistoricalDataFragmentSubcomponent.Factory get() {
          return new TrainingInfoHistoricalDataFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.trainingInfoBeforeAfterFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CTrainingInfoBeforeAfterFragment.TrainingInfoBeforeAfterFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CTrainingInfoBeforeAfterFragment.TrainingInfoBeforeAfterFragmentSubcomponent.Factory get() {
          return new TrainingInfoBeforeAfterFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.privacySettingsFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CPrivacySettingsFragment.PrivacySettingsFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CPrivacySettingsFragment.PrivacySettingsFragmentSubcomponent.Factory get() {
          return new PrivacySettingsFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      // The module type is CProInfoFragment while the subcomponent is
      // AdvanceProfileSettingsFragment.
      this.advanceProfileSettingsFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CProInfoFragment.AdvanceProfileSettingsFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CProInfoFragment.AdvanceProfileSettingsFragmentSubcomponent.Factory get() {
          return new AdvanceProfileSettingsFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.appSettingsFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CAppSettingsFragment.AppSettingsFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CAppSettingsFragment.AppSettingsFragmentSubcomponent.Factory get() {
          return new AppSettingsFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.ratingsAdapterLSSubcomponentFactoryProvider = new Provider<TargetClassesModule_CRatingsAdapterLS.RatingsAdapterLSSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CRatingsAdapterLS.RatingsAdapterLSSubcomponent.Factory get() {
          return new RatingsAdapterLSSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.influencerEditEventActivitySubcomponentFactoryProvider = new Provider<TargetClassesModule_CInfluencerEditEventActivity.InfluencerEditEventActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CInfluencerEditEventActivity.InfluencerEditEventActivitySubcomponent.Factory get() {
          return new InfluencerEditEventActivitySubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.influencerEventsFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CInfluencerEventsFragment.InfluencerEventsFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CInfluencerEventsFragment.InfluencerEventsFragmentSubcomponent.Factory get() {
          return new InfluencerEventsFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.influencerAppearanceFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CInfluencerAppearanceFragment.InfluencerAppearanceFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CInfluencerAppearanceFragment.InfluencerAppearanceFragmentSubcomponent.Factory get() {
          return new InfluencerAppearanceFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.influencerBookingFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CInfluencerBookingFragment.InfluencerBookingFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CInfluencerBookingFragment.InfluencerBookingFragmentSubcomponent.Factory get() {
          return new InfluencerBookingFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.communityFilterActivitySubcomponentFactoryProvider = new Provider<TargetClassesModule_CCommunityFilterActivity.CommunityFilterActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CCommunityFilterActivity.CommunityFilterActivitySubcomponent.Factory get() {
          return new CommunityFilterActivitySubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.commentsActivitySubcomponentFactoryProvider = new Provider<TargetClassesModule_CCommentsActivity.CommentsActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CCommentsActivity.CommentsActivitySubcomponent.Factory get() {
          return new CommentsActivitySubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      // The module type is CUiCommentsAdapter and the subcomponent is CommentsAdapter. The factory
      // class carries a prefixed name, TCM_CUCA_CommentsAdapterSubcomponentFactory, which keeps it
      // apart from the CommentsListAdapter factory above.
      this.commentsAdapterSubcomponentFactoryProvider = new Provider<TargetClassesModule_CUiCommentsAdapter.CommentsAdapterSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CUiCommentsAdapter.CommentsAdapterSubcomponent.Factory get() {
          // Use this exact prefixed class name. The unprefixed comments factory belongs to the
          // CommentsListAdapter binding.
          return new TCM_CUCA_CommentsAdapterSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.searchAdapterSubcomponentFactoryProvider = new Provider<TargetClassesModule_CSearchAdapter.SearchAdapterSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CSearchAdapter.SearchAdapterSubcomponent.Factory get() {
          return new SearchAdapterSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.videosStreamFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CVideosStreamFragment.VideosStreamFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CVideosStreamFragment.VideosStreamFragmentSubcomponent.Factory get() {
          return new VideosStreamFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      // The module type is CTrainigPartnerActivity, spelled as it stands, while the subcomponent
      // is TrainTogetherActivity.
      this.trainTogetherActivitySubcomponentFactoryProvider = new Provider<TargetClassesModule_CTrainigPartnerActivity.TrainTogetherActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CTrainigPartnerActivity.TrainTogetherActivitySubcomponent.Factory get() {
          return new TrainTogetherActivitySubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.profileActivitySubcomponentFactoryProvider = new Provider<TargetClassesModule_CProfileActivity.ProfileActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CProfileActivity.ProfileActivitySubcomponent.Factory get() {
          return new ProfileActivitySubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      // The module type is CRuntasticImportActivity while the subcomponent is ImportActivity. The
      // import fragments and worker that follow are bound under their own module types.
      this.importActivitySubcomponentFactoryProvider = new Provider<TargetClassesModule_CRuntasticImportActivity.ImportActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CRuntasticImportActivity.ImportActivitySubcomponent.Factory get() {
          return new ImportActivitySubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.importStartFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CImportStartFragment.ImportStartFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CImportStartFragment.ImportStartFragmentSubcomponent.Factory get() {
          return new ImportStartFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.importSelectDataFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CImportSelectDataFragment.ImportSelectDataFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CImportSelectDataFragment.ImportSelectDataFragmentSubcomponent.Factory get() {
          return new ImportSelectDataFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      // The import worker gets a fresh factory per get() call, like the UI bindings. No instance
      // is shared between two jobs through this provider.
      this.importDataWorkerSubcomponentFactoryProvider = new Provider<TargetClassesModule_CImportDataWorker.ImportDataWorkerSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CImportDataWorker.ImportDataWorkerSubcomponent.Factory get() {
          return new ImportDataWorkerSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.gfitSettingsFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CGfitSettingsFragment.GfitSettingsFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CGfitSettingsFragment.GfitSettingsFragmentSubcomponent.Factory get() {
          return new GfitSettingsFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.importProcessFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CImportProcessFragment.ImportProcessFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CImportProcessFragment.ImportProcessFragmentSubcomponent.Factory get() {
          return new ImportProcessFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.importAuthFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CImportAuthFragment.ImportAuthFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CImportAuthFragment.ImportAuthFragmentSubcomponent.Factory get() {
          return new ImportAuthFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      // The ProfilePagesFragment bindings from here down are one provider per page type. Each has
      // its own factory class even though the names share a prefix.
      this.profilePagesFragmentBaseSubcomponentFactoryProvider = new Provider<TargetClassesModule_CProfilePagesFragmentBase.ProfilePagesFragmentBaseSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CProfilePagesFragmentBase.ProfilePagesFragmentBaseSubcomponent.Factory get() {
          return new ProfilePagesFragmentBaseSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.profilePagesFragmentInfoSubcomponentFactoryProvider = new Provider<TargetClassesModule_CProfilePagesFragmentInfo.ProfilePagesFragmentInfoSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CProfilePagesFragmentInfo.ProfilePagesFragmentInfoSubcomponent.Factory get() {
          return new ProfilePagesFragmentInfoSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.profilePagesFragmentTrainingInfoSubcomponentFactoryProvider = new Provider<TargetClassesModule_CProfilePagesFragmentTrainingInfo.ProfilePagesFragmentTrainingInfoSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CProfilePagesFragmentTrainingInfo.ProfilePagesFragmentTrainingInfoSubcomponent.Factory get() {
          return new ProfilePagesFragmentTrainingInfoSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.profilePagesFragmentAppointmentsSubcomponentFactoryProvider = new Provider<TargetClassesModule_CProfilePagesFragmentAppointments.ProfilePagesFragmentAppointmentsSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CProfilePagesFragmentAppointments.ProfilePagesFragmentAppointmentsSubcomponent.Factory get() {
          return new ProfilePagesFragmentAppointmentsSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.profilePagesFragmentProNewsSubcomponentFactoryProvider = new Provider<TargetClassesModule_CProfilePagesFragmentProNews.ProfilePagesFragmentProNewsSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CProfilePagesFragmentProNews.ProfilePagesFragmentProNewsSubcomponent.Factory get() {
          return new ProfilePagesFragmentProNewsSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.profilePagesFragmentProCoursesSubcomponentFactoryProvider = new Provider<TargetClassesModule_CProfilePagesFragmentProCourses.ProfilePagesFragmentProCoursesSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CProfilePagesFragmentProCourses.ProfilePagesFragmentProCoursesSubcomponent.Factory get() {
          return new ProfilePagesFragmentProCoursesSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.profilePagesFragmentWorkoutsSubcomponentFactoryProvider = new Provider<TargetClassesModule_CProfilePagesFragmentWorkouts.ProfilePagesFragmentWorkoutsSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CProfilePagesFragmentWorkouts.ProfilePagesFragmentWorkoutsSubcomponent.Factory get() {
          return new ProfilePagesFragmentWorkoutsSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.profilePagesFragmentBodyScanIqSubcomponentFactoryProvider = new Provider<TargetClassesModule_CProfilePagesFragmentBodyScanIq.ProfilePagesFragmentBodyScanIqSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CProfilePagesFragmentBodyScanIq.ProfilePagesFragmentBodyScanIqSubcomponent.Factory get() {
          return new ProfilePagesFragmentBodyScanIqSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.profilePagesFragmentProServicesSubcomponentFactoryProvider = new Provider<TargetClassesModule_CProfilePagesFragmentProServices.ProfilePagesFragmentProServicesSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CProfilePagesFragmentProServices.ProfilePagesFragmentProServicesSubcomponent.Factory get() {
          return new ProfilePagesFragmentProServicesSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      // Assigns the field declared first among the profile-page fields. The assignment order here
      // does not follow the declaration order, and nothing relies on either order.
      this.profilePagesFragmentFeedSubcomponentFactoryProvider = new Provider<TargetClassesModule_CProfilePagesFragmentFeed.ProfilePagesFragmentFeedSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CProfilePagesFragmentFeed.ProfilePagesFragmentFeedSubcomponent.Factory get() {
          return new ProfilePagesFragmentFeedSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.profilePagesFragmentProRatingsSubcomponentFactoryProvider = new Provider<TargetClassesModule_CProfilePagesFragmentProRatings.ProfilePagesFragmentProRatingsSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CProfilePagesFragmentProRatings.ProfilePagesFragmentProRatingsSubcomponent.Factory get() {
          return new ProfilePagesFragmentProRatingsSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.selectPoiActivitySubcomponentFactoryProvider = new Provider<TargetClassesModule_CSelectPoiActivity.SelectPoiActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CSelectPoiActivity.SelectPoiActivitySubcomponent.Factory get() {
          return new SelectPoiActivitySubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.basicEditProfileActivitySubcomponentFactoryProvider = new Provider<TargetClassesModule_CBasicEditProfileActivity.BasicEditProfileActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CBasicEditProfileActivity.BasicEditProfileActivitySubcomponent.Factory get() {
          return new BasicEditProfileActivitySubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.editProfileActivitySubcomponentFactoryProvider = new Provider<TargetClassesModule_CEditProfileActivity.EditProfileActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CEditProfileActivity.EditProfileActivitySubcomponent.Factory get() {
          return new EditProfileActivitySubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.editProfileMainListAdapterSubcomponentFactoryProvider = new Provider<TargetClassesModule_CEditProfileMainListAdapter.EditProfileMainListAdapterSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CEditProfileMainListAdapter.EditProfileMainListAdapterSubcomponent.Factory get() {
          return new EditProfileMainListAdapterSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.changePasswordFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory get() {
          return new ChangePasswordFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.basePhotomissionFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CBasePhotomissionFragment.BasePhotomissionFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CBasePhotomissionFragment.BasePhotomissionFragmentSubcomponent.Factory get() {
          return new BasePhotomissionFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.timelinesFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CTimelinesFragment.TimelinesFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CTimelinesFragment.TimelinesFragmentSubcomponent.Factory get() {
          return new TimelinesFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.searchFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CSearchFragment.SearchFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CSearchFragment.SearchFragmentSubcomponent.Factory get() {
          return new SearchFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.companyFitnessFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CCompanyFitnessFragment.CompanyFitnessFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CCompanyFitnessFragment.CompanyFitnessFragmentSubcomponent.Factory get() {
          return new CompanyFitnessFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.magazineFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CMagazineFragment.MagazineFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CMagazineFragment.MagazineFragmentSubcomponent.Factory get() {
          return new MagazineFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.magazineListPageFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CMagazineListPageFragment.MagazineListPageFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CMagazineListPageFragment.MagazineListPageFragmentSubcomponent.Factory get() {
          return new MagazineListPageFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.magazineDetailsActivitySubcomponentFactoryProvider = new Provider<TargetClassesModule_CMagazineDetailsActivity.MagazineDetailsActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CMagazineDetailsActivity.MagazineDetailsActivitySubcomponent.Factory get() {
          return new MagazineDetailsActivitySubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.magazineListActivitySubcomponentFactoryProvider = new Provider<TargetClassesModule_CMagazineListActivity.MagazineListActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CMagazineListActivity.MagazineListActivitySubcomponent.Factory get() {
          return new MagazineListActivitySubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.gymDetailsActivitySubcomponentFactoryProvider = new Provider<TargetClassesModule_CGymDetailsActivity.GymDetailsActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CGymDetailsActivity.GymDetailsActivitySubcomponent.Factory get() {
          return new GymDetailsActivitySubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.livestreamsFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CLivestreamsFragment.LivestreamsFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CLivestreamsFragment.LivestreamsFragmentSubcomponent.Factory get() {
          return new LivestreamsFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      // Pairs with the CMessagesFragment field. The subcomponent is ConversationsFragment.
      this.conversationsFragmentSubcomponentFactoryProvider = new Provider<TargetClassesModule_CMessagesFragment.ConversationsFragmentSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CMessagesFragment.ConversationsFragmentSubcomponent.Factory get() {
          return new ConversationsFragmentSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      // Pairs with the CMessagesFragmentLS field. The factory is
      // ConversationsFragmentLSSubcomponentFactory, not the plain Conversations one above.
      this.conversationsFragmentLSSubcomponentFactoryProvider = new Provider<TargetClassesModule_CMessagesFragmentLS.ConversationsFragmentLSSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CMessagesFragmentLS.ConversationsFragmentLSSubcomponent.Factory get() {
          return new ConversationsFragmentLSSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      // Assigns the last of the declared fields. Any provider field not assigned in this method
      // stays null after initialize returns.
      this.videoChatSubcomponentFactoryProvider = new Provider<TargetClassesModule_CVideoChat.VideoChatSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CVideoChat.VideoChatSubcomponent.Factory get() {
          return new VideoChatSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.chatActivitySubcomponentFactoryProvider = new Provider<TargetClassesModule_CChatActivity.ChatActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CChatActivity.ChatActivitySubcomponent.Factory get() {
          return new ChatActivitySubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.notificationsActivitySubcomponentFactoryProvider = new Provider<TargetClassesModule_CNotificationsActivity.NotificationsActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CNotificationsActivity.NotificationsActivitySubcomponent.Factory get() {
          return new NotificationsActivitySubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.trainTogetherFilterDialogSubcomponentFactoryProvider = new Provider<TargetClassesModule_CTrainTogetherFilterDialog.TrainTogetherFilterDialogSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CTrainTogetherFilterDialog.TrainTogetherFilterDialogSubcomponent.Factory get() {
          return new TrainTogetherFilterDialogSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.searchFilterFragmentDialogSubcomponentFactoryProvider = new Provider<TargetClassesModule_CSearchFilterFragmentDialog.SearchFilterFragmentDialogSubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CSearchFilterFragmentDialog.SearchFilterFragmentDialogSubcomponent.Factory get() {
          return new SearchFilterFragmentDialogSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
      this.shareActivitySubcomponentFactoryProvider = new Provider<TargetClassesModule_CShareActivity.ShareActivitySubcomponent.Factory>() {
        @Override
        public TargetClassesModule_CShareActivity.ShareActivitySubcomponent.Factory get() {
          return new ShareActivitySubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
        }
      };
    }
  }
}
