package de.lorletec.dagger;

import dagger.internal.DoubleCheck;
import de.lorletec.ui.base.BaseActivity_MembersInjector;
import de.lorletec.ui.base.BaseBusActivity_MembersInjector;
import de.lorletec.ui.base.BaseBusFragment_MembersInjector;
import de.lorletec.ui.base.BaseJobActivity_MembersInjector;
import de.lorletec.ui.base.BaseProgressMenuFragment_MembersInjector;
import de.lorletec.ui.base.flavors.BaseDetailsActivity_MembersInjector;
import de.lorletec.ui.companyfitness.CompanyFitnessFragment;
import de.lorletec.ui.companyfitness.CompanyFitnessFragment_MembersInjector;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.home.TimelinesFragment;
import de.lorletec.ui.home.TimelinesFragment_MembersInjector;
import de.lorletec.ui.magazine.MagazineDetailsActivity;
import de.lorletec.ui.magazine.MagazineDetailsActivity_MembersInjector;
import de.lorletec.ui.magazine.MagazineFragment;
import de.lorletec.ui.magazine.MagazineFragment_MembersInjector;
import de.lorletec.ui.magazine.MagazineListActivity;
import de.lorletec.ui.magazine.MagazineListActivity_MembersInjector;
import de.lorletec.ui.magazine.MagazineListPageFragment;
import de.lorletec.ui.magazine.MagazineListPageFragment_MembersInjector;
import de.lorletec.ui.photomission.BasePhotomissionFragment;
import de.lorletec.ui.photomission.BasePhotomissionFragment_MembersInjector;
import de.lorletec.ui.profile.SelectPoiActivity;
import de.lorletec.ui.profile.SelectPoiActivity_MembersInjector;
import de.lorletec.ui.profile.edit.BasicEditFragment_MembersInjector;
import de.lorletec.ui.profile.edit.BasicEditProfileActivity;
import de.lorletec.ui.profile.edit.BasicEditProfileActivity_MembersInjector;
import de.lorletec.ui.profile.edit.ChangePasswordFragment;
import de.lorletec.ui.profile.edit.ChangePasswordFragment_MembersInjector;
import de.lorletec.ui.profile.edit.EditProfileActivity;
import de.lorletec.ui.profile.edit.EditProfileActivity_MembersInjector;
import de.lorletec.ui.profile.edit.adapters.EditProfileMainListAdapter;
import de.lorletec.ui.profile.edit.adapters.EditProfileMainListAdapter_MembersInjector;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentBase_MembersInjector;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentFeed;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentProRatings;
import de.lorletec.ui.search.SearchFragment;
import de.lorletec.ui.search.SearchFragment_MembersInjector;

/**
 * Each nested class handles injection for one target type. None creates providers of its own;
 * every dependency is read from the shared LorleTecComponentImpl passed in at construction.
 */
public final class DaggerLorleTecComponent {
  /**
   * Injection of a GymDetailsActivity is handed to injectGymDetailsActivity; the only state held
   * is the parent component.
   */
  private static final class GymDetailsActivitySubcomponentImpl implements TargetClassesModule_CGymDetailsActivity$GymDetailsActivitySubcomponent {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public void inject(GymDetailsActivity activity) {
      injectGymDetailsActivity(activity);
    }
  }

  private static final class MagazineListActivitySubcomponentImpl implements TargetClassesModule_CMagazineListActivity$MagazineListActivitySubcomponent {
    private final MagazineListActivitySubcomponentImpl magazineListActivitySubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * Only the parent component is kept. Every dependency is fetched from the parent's providers
     * when inject runs, not at construction.
     */
    private MagazineListActivitySubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, MagazineListActivity activity) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(MagazineListActivity activity) {
      injectMagazineListActivity(activity);
    }

    /**
     * Setters run from the outermost base type down to MagazineListActivity. This follows the
     * javax.inject rule that supertype members are injected before subtype members, so keep new
     * base-type setters above the subclass ones.
     */
    private MagazineListActivity injectMagazineListActivity(MagazineListActivity instance) {
      // createActivityInjector() is called once per injection instead of being read from a
      // provider, so each activity gets the result of its own call.
      BaseActivity_MembersInjector.injectAndroidInjector(instance, lorleTecComponentImpl.createActivityInjector());
      BaseActivity_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      // The job manager reaches this activity twice from the same jobManagerProvider. Here the
      // provider object itself is passed through DoubleCheck.a, and below
      // BaseJobActivity_MembersInjector gets a value from get(). Changing that binding changes
      // both fields.
      BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a(lorleTecComponentImpl.jobManagerProvider));
      BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a(lorleTecComponentImpl.authServiceProvider));
      BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a(lorleTecComponentImpl.pusherClientProvider));
      BaseBusActivity_MembersInjector.injectEventBus(instance, lorleTecComponentImpl.eventBusProvider.get());
      BaseJobActivity_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManagerProvider.get());
      MagazineListActivity_MembersInjector.injectConfiguration(instance, lorleTecComponentImpl.configurationProvider.get());
      return instance;
    }
  }

  private static final class MagazineDetailsActivitySubcomponentImpl implements TargetClassesModule_CMagazineDetailsActivity$MagazineDetailsActivitySubcomponent {
    private final MagazineDetailsActivitySubcomponentImpl magazineDetailsActivitySubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private MagazineDetailsActivitySubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, MagazineDetailsActivity activity) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(MagazineDetailsActivity activity) {
      injectMagazineDetailsActivity(activity);
    }

    /**
     * Base activity fields come first, then the BaseDetailsActivity fields, and prettyTime last as
     * the MagazineDetailsActivity field.
     */
    private MagazineDetailsActivity injectMagazineDetailsActivity(MagazineDetailsActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, lorleTecComponentImpl.createActivityInjector());
      BaseActivity_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a(lorleTecComponentImpl.jobManagerProvider));
      BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a(lorleTecComponentImpl.authServiceProvider));
      BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a(lorleTecComponentImpl.pusherClientProvider));
      BaseBusActivity_MembersInjector.injectEventBus(instance, lorleTecComponentImpl.eventBusProvider.get());
      // Details activities get the job manager through BaseDetailsActivity_MembersInjector, not
      // BaseJobActivity_MembersInjector. The value still comes from the same jobManagerProvider as
      // the wrapped one set on the BaseActivity line.
      BaseDetailsActivity_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManagerProvider.get());
      BaseDetailsActivity_MembersInjector.injectConfiguration(instance, lorleTecComponentImpl.configurationProvider.get());
      BaseDetailsActivity_MembersInjector.injectCloudinary(instance, lorleTecComponentImpl.cloudinaryProvider.get());
      BaseDetailsActivity_MembersInjector.injectFaceDetectProcessor(instance, lorleTecComponentImpl.faceDetectProcessorProvider.get());
      // The settings field on details activities comes from settings2Provider, the same provider
      // used for every other settings field here.
      BaseDetailsActivity_MembersInjector.injectSettings(instance, lorleTecComponentImpl.settings2Provider.get());
      // prettyTimeProvider also feeds SearchFragment and the ProfilePages fragments, so a change
      // to its binding reaches all of them.
      MagazineDetailsActivity_MembersInjector.injectPrettyTime(instance, lorleTecComponentImpl.prettyTimeProvider.get());
      return instance;
    }
  }

  private static final class MagazineListPageFragmentSubcomponentImpl implements TargetClassesModule_CMagazineListPageFragment$MagazineListPageFragmentSubcomponent {
    private final MagazineListPageFragmentSubcomponentImpl magazineListPageFragmentSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private MagazineListPageFragmentSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, MagazineListPageFragment fragment) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(MagazineListPageFragment fragment) {
      injectMagazineListPageFragment(fragment);
    }

    /**
     * Fragment subcomponents set the event bus and then the job manager through the base fragment
     * injectors, before any fragment-specific field.
     */
    private MagazineListPageFragment injectMagazineListPageFragment(MagazineListPageFragment instance) {
      BaseBusFragment_MembersInjector.injectEventBus(instance, lorleTecComponentImpl.eventBusProvider.get());
      BaseProgressMenuFragment_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManagerProvider.get());
      MagazineListPageFragment_MembersInjector.injectSettings(instance, lorleTecComponentImpl.settings2Provider.get());
      MagazineListPageFragment_MembersInjector.injectLanguage(instance, lorleTecComponentImpl.languageProvider.get());
      return instance;
    }
  }

  private static final class MagazineFragmentSubcomponentImpl implements TargetClassesModule_CMagazineFragment$MagazineFragmentSubcomponent {
    private final MagazineFragmentSubcomponentImpl magazineFragmentSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private MagazineFragmentSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, MagazineFragment fragment) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(MagazineFragment fragment) {
      injectMagazineFragment(fragment);
    }

    private MagazineFragment injectMagazineFragment(MagazineFragment instance) {
      // MagazineFragment reads prefs through its own injector, since it has no BaseActivity-style
      // base setter for them. The same prefsProvider backs every prefs field in this component.
      BaseBusFragment_MembersInjector.injectEventBus(instance, lorleTecComponentImpl.eventBusProvider.get());
      BaseProgressMenuFragment_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManagerProvider.get());
      MagazineFragment_MembersInjector.injectCacheManager(instance, lorleTecComponentImpl.cacheManagerProvider.get());
      MagazineFragment_MembersInjector.injectAdUtils(instance, lorleTecComponentImpl.adUtilsProvider.get());
      MagazineFragment_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      MagazineFragment_MembersInjector.injectSettings(instance, lorleTecComponentImpl.settings2Provider.get());
      MagazineFragment_MembersInjector.injectConfiguration(instance, lorleTecComponentImpl.configurationProvider.get());
      MagazineFragment_MembersInjector.injectLanguage(instance, lorleTecComponentImpl.languageProvider.get());
      return instance;
    }
  }

  private static final class CompanyFitnessFragmentSubcomponentImpl implements TargetClassesModule_CCompanyFitnessFragment$CompanyFitnessFragmentSubcomponent {
    private final CompanyFitnessFragmentSubcomponentImpl companyFitnessFragmentSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private CompanyFitnessFragmentSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, CompanyFitnessFragment fragment) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(CompanyFitnessFragment fragment) {
      injectCompanyFitnessFragment(fragment);
    }

    /**
     * CompanyFitnessFragment sets prefs, settings and language only after the event bus and job
     * manager from its base fragment injectors.
     */
    private CompanyFitnessFragment injectCompanyFitnessFragment(CompanyFitnessFragment instance) {
      BaseBusFragment_MembersInjector.injectEventBus(instance, lorleTecComponentImpl.eventBusProvider.get());
      BaseProgressMenuFragment_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManagerProvider.get());
      CompanyFitnessFragment_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      CompanyFitnessFragment_MembersInjector.injectSettings(instance, lorleTecComponentImpl.settings2Provider.get());
      CompanyFitnessFragment_MembersInjector.injectLanguage(instance, lorleTecComponentImpl.languageProvider.get());
      return instance;
    }
  }

  private static final class SearchFragmentSubcomponentImpl implements TargetClassesModule_CSearchFragment$SearchFragmentSubcomponent {
    private final SearchFragmentSubcomponentImpl searchFragmentSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private SearchFragmentSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, SearchFragment fragment) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(SearchFragment fragment) {
      injectSearchFragment(fragment);
    }

    private SearchFragment injectSearchFragment(SearchFragment instance) {
      BaseBusFragment_MembersInjector.injectEventBus(instance, lorleTecComponentImpl.eventBusProvider.get());
      BaseProgressMenuFragment_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManagerProvider.get());
      SearchFragment_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      SearchFragment_MembersInjector.injectPrettyTime(instance, lorleTecComponentImpl.prettyTimeProvider.get());
      SearchFragment_MembersInjector.injectSettings(instance, lorleTecComponentImpl.settings2Provider.get());
      SearchFragment_MembersInjector.injectLanguage(instance, lorleTecComponentImpl.languageProvider.get());
      SearchFragment_MembersInjector.injectConfiguration(instance, lorleTecComponentImpl.configurationProvider.get());
      // SearchFragment and TimelinesFragment both draw from sharedStorageProvider, set as
      // sharedStorage and storage respectively.
      SearchFragment_MembersInjector.injectSharedStorage(instance, lorleTecComponentImpl.sharedStorageProvider.get());
      return instance;
    }
  }

  private static final class TimelinesFragmentSubcomponentImpl implements TargetClassesModule_CTimelinesFragment$TimelinesFragmentSubcomponent {
    private final TimelinesFragmentSubcomponentImpl timelinesFragmentSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private TimelinesFragmentSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, TimelinesFragment fragment) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(TimelinesFragment fragment) {
      injectTimelinesFragment(fragment);
    }

    /**
     * TimelinesFragment sets settings before prefs, the reverse of the order used by
     * SearchFragment; each setter writes a separate field.
     */
    private TimelinesFragment injectTimelinesFragment(TimelinesFragment instance) {
      BaseBusFragment_MembersInjector.injectEventBus(instance, lorleTecComponentImpl.eventBusProvider.get());
      BaseProgressMenuFragment_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManagerProvider.get());
      TimelinesFragment_MembersInjector.injectSettings(instance, lorleTecComponentImpl.settings2Provider.get());
      TimelinesFragment_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      TimelinesFragment_MembersInjector.injectStorage(instance, lorleTecComponentImpl.sharedStorageProvider.get());
      return instance;
    }
  }

  private static final class BasePhotomissionFragmentSubcomponentImpl implements TargetClassesModule_CBasePhotomissionFragment$BasePhotomissionFragmentSubcomponent {
    private final BasePhotomissionFragmentSubcomponentImpl basePhotomissionFragmentSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private BasePhotomissionFragmentSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, BasePhotomissionFragment fragment) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(BasePhotomissionFragment fragment) {
      injectBasePhotomissionFragment(fragment);
    }

    private BasePhotomissionFragment injectBasePhotomissionFragment(BasePhotomissionFragment instance) {
      // BasePhotomissionFragment adds only configuration and settings on top of the two base
      // fragment fields.
      BaseBusFragment_MembersInjector.injectEventBus(instance, lorleTecComponentImpl.eventBusProvider.get());
      BaseProgressMenuFragment_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManagerProvider.get());
      BasePhotomissionFragment_MembersInjector.injectConfiguration(instance, lorleTecComponentImpl.configurationProvider.get());
      BasePhotomissionFragment_MembersInjector.injectSettings(instance, lorleTecComponentImpl.settings2Provider.get());
      return instance;
    }
  }

  private static final class ChangePasswordFragmentSubcomponentImpl implements TargetClassesModule_CChangePasswordFragment$ChangePasswordFragmentSubcomponent {
    private final ChangePasswordFragmentSubcomponentImpl changePasswordFragmentSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private ChangePasswordFragmentSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, ChangePasswordFragment fragment) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(ChangePasswordFragment fragment) {
      injectChangePasswordFragment(fragment);
    }

    private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
      BaseBusFragment_MembersInjector.injectEventBus(instance, lorleTecComponentImpl.eventBusProvider.get());
      BaseProgressMenuFragment_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManagerProvider.get());
      // Prefs and settings go through BasicEditFragment_MembersInjector. They sit between the base
      // fragment fields and ChangePasswordFragment's own auth data store, keeping the
      // base-to-subclass order.
      BasicEditFragment_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      BasicEditFragment_MembersInjector.injectSettings(instance, lorleTecComponentImpl.settings2Provider.get());
      // createAuthDataStore() runs on every injection instead of coming from one of the parent's
      // provider fields. Each fragment, adapter or activity that needs the store gets the result
      // of a separate call.
      ChangePasswordFragment_MembersInjector.injectAuthDataStore(instance, lorleTecComponentImpl.createAuthDataStore());
      return instance;
    }
  }

  private static final class EditProfileMainListAdapterSubcomponentImpl implements TargetClassesModule_CEditProfileMainListAdapter$EditProfileMainListAdapterSubcomponent {
    private final EditProfileMainListAdapterSubcomponentImpl editProfileMainListAdapterSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private EditProfileMainListAdapterSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl,
        EditProfileMainListAdapter adapter) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(EditProfileMainListAdapter adapter) {
      injectEditProfileMainListAdapter(adapter);
    }

    /**
     * The adapter has no base-type setters here; only its own settings, prefs and auth data store
     * are filled.
     */
    private EditProfileMainListAdapter injectEditProfileMainListAdapter(EditProfileMainListAdapter instance) {
      EditProfileMainListAdapter_MembersInjector.injectSettings(instance, lorleTecComponentImpl.settings2Provider.get());
      EditProfileMainListAdapter_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      EditProfileMainListAdapter_MembersInjector.injectAuthDataStore(instance, lorleTecComponentImpl.createAuthDataStore());
      return instance;
    }
  }

  private static final class EditProfileActivitySubcomponentImpl implements TargetClassesModule_CEditProfileActivity$EditProfileActivitySubcomponent {
    private final EditProfileActivitySubcomponentImpl editProfileActivitySubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private EditProfileActivitySubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, EditProfileActivity activity) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(EditProfileActivity activity) {
      injectEditProfileActivity(activity);
    }

    /**
     * EditProfileActivity goes through BasicEditProfileActivity_MembersInjector too. Configuration
     * and settings are therefore set before its own webUtils and auth data store.
     */
    private EditProfileActivity injectEditProfileActivity(EditProfileActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, lorleTecComponentImpl.createActivityInjector());
      BaseActivity_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a(lorleTecComponentImpl.jobManagerProvider));
      BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a(lorleTecComponentImpl.authServiceProvider));
      BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a(lorleTecComponentImpl.pusherClientProvider));
      BaseBusActivity_MembersInjector.injectEventBus(instance, lorleTecComponentImpl.eventBusProvider.get());
      BaseJobActivity_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManagerProvider.get());
      BasicEditProfileActivity_MembersInjector.injectConfiguration(instance, lorleTecComponentImpl.configurationProvider.get());
      BasicEditProfileActivity_MembersInjector.injectSettings(instance, lorleTecComponentImpl.settings2Provider.get());
      EditProfileActivity_MembersInjector.injectWebUtils(instance, lorleTecComponentImpl.webUtilsProvider.get());
      EditProfileActivity_MembersInjector.injectAuthDataStore(instance, lorleTecComponentImpl.createAuthDataStore());
      return instance;
    }
  }

  private static final class BasicEditProfileActivitySubcomponentImpl implements TargetClassesModule_CBasicEditProfileActivity$BasicEditProfileActivitySubcomponent {
    private final BasicEditProfileActivitySubcomponentImpl basicEditProfileActivitySubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private BasicEditProfileActivitySubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, BasicEditProfileActivity activity) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(BasicEditProfileActivity activity) {
      injectBasicEditProfileActivity(activity);
    }

    /**
     * BasicEditProfileActivity receives the same base activity and job activity fields as
     * EditProfileActivity but stops after configuration and settings.
     */
    private BasicEditProfileActivity injectBasicEditProfileActivity(BasicEditProfileActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, lorleTecComponentImpl.createActivityInjector());
      BaseActivity_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a(lorleTecComponentImpl.jobManagerProvider));
      BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a(lorleTecComponentImpl.authServiceProvider));
      BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a(lorleTecComponentImpl.pusherClientProvider));
      BaseBusActivity_MembersInjector.injectEventBus(instance, lorleTecComponentImpl.eventBusProvider.get());
      BaseJobActivity_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManagerProvider.get());
      BasicEditProfileActivity_MembersInjector.injectConfiguration(instance, lorleTecComponentImpl.configurationProvider.get());
      BasicEditProfileActivity_MembersInjector.injectSettings(instance, lorleTecComponentImpl.settings2Provider.get());
      return instance;
    }
  }

  private static final class SelectPoiActivitySubcomponentImpl implements TargetClassesModule_CSelectPoiActivity$SelectPoiActivitySubcomponent {
    private final SelectPoiActivitySubcomponentImpl selectPoiActivitySubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private SelectPoiActivitySubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, SelectPoiActivity activity) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(SelectPoiActivity activity) {
      injectSelectPoiActivity(activity);
    }

    private SelectPoiActivity injectSelectPoiActivity(SelectPoiActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, lorleTecComponentImpl.createActivityInjector());
      BaseActivity_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a(lorleTecComponentImpl.jobManagerProvider));
      BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a(lorleTecComponentImpl.authServiceProvider));
      BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a(lorleTecComponentImpl.pusherClientProvider));
      BaseBusActivity_MembersInjector.injectEventBus(instance, lorleTecComponentImpl.eventBusProvider.get());
      // SelectPoiActivity sets its job manager through its own injector, not
      // BaseJobActivity_MembersInjector. This happens after the BaseActivity and BaseBusActivity
      // fields are in place.
      SelectPoiActivity_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManagerProvider.get());
      SelectPoiActivity_MembersInjector.injectConfiguration(instance, lorleTecComponentImpl.configurationProvider.get());
      return instance;
    }
  }

  private static final class ProfilePagesFragmentProRatingsSubcomponentImpl implements TargetClassesModule_CProfilePagesFragmentProRatings$ProfilePagesFragmentProRatingsSubcomponent {
    private final ProfilePagesFragmentProRatingsSubcomponentImpl profilePagesFragmentProRatingsSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private ProfilePagesFragmentProRatingsSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl,
        ProfilePagesFragmentProRatings ratings) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(ProfilePagesFragmentProRatings ratings) {
      injectProfilePagesFragmentProRatings(ratings);
    }

    private ProfilePagesFragmentProRatings injectProfilePagesFragmentProRatings(
        ProfilePagesFragmentProRatings instance) {
      // ProfilePages fragments do not use BaseBusFragment_MembersInjector or
      // BaseProgressMenuFragment_MembersInjector. Their event bus and job manager are set through
      // ProfilePagesFragmentBase_MembersInjector, after settings, prefs and prettyTime.
      ProfilePagesFragmentBase_MembersInjector.injectSettings(instance, lorleTecComponentImpl.settings2Provider.get());
      ProfilePagesFragmentBase_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      ProfilePagesFragmentBase_MembersInjector.injectPrettyTime(instance, lorleTecComponentImpl.prettyTimeProvider.get());
      ProfilePagesFragmentBase_MembersInjector.injectEventBus(instance, lorleTecComponentImpl.eventBusProvider.get());
      ProfilePagesFragmentBase_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManagerProvider.get());
      return instance;
    }
  }

  private static final class ProfilePagesFragmentFeedSubcomponentImpl implements TargetClassesModule_CProfilePagesFragmentFeed$ProfilePagesFragmentFeedSubcomponent {
    private final ProfilePagesFragmentFeedSubcomponentImpl profilePagesFragmentFeedSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private ProfilePagesFragmentFeedSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, ProfilePagesFragmentFeed feed) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(ProfilePagesFragmentFeed feed) {
      injectProfilePagesFragmentFeed(feed);
    }

    /**
     * Same setter sequence as the ProRatings fragment, since both share
     * ProfilePagesFragmentBase_MembersInjector for every field.
     */
    private ProfilePagesFragmentFeed injectProfilePagesFragmentFeed(ProfilePagesFragmentFeed instance) {
      ProfilePagesFragmentBase_MembersInjector.injectSettings(instance, lorleTecComponentImpl.settings2Provider.get());
      ProfilePagesFragmentBase_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      ProfilePagesFragmentBase_MembersInjector.injectPrettyTime(instance, lorleTecComponentImpl.prettyTimeProvider.get());
      ProfilePagesFragmentBase_MembersInjector.injectEventBus(instance, lorleTecComponentImpl.eventBusProvider.get());
      ProfilePagesFragmentBase_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManagerProvider.get());
      return instance;
    }
  }
}
