package de.lorletec.dagger;

import com.birbit.android.jobqueue.JobManager;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import de.lorletec.core.Configuration;
import de.lorletec.core.Language;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.cache.CacheManager;
import de.lorletec.core.db.Settings;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.pusher.PusherClient;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.MainActivity_MembersInjector;
import de.lorletec.ui.auth.fragment.BaseLoginFragment_MembersInjector;
import de.lorletec.ui.auth.fragment.LoginFragment;
import de.lorletec.ui.auth.fragment.RecoveryDialogFragment;
import de.lorletec.ui.auth.fragment.RecoveryDialogFragment_MembersInjector;
import de.lorletec.ui.auth.fragment.RegisterFragment;
import de.lorletec.ui.auth.fragment.RegisterFragment_MembersInjector;
import de.lorletec.ui.base.BaseActivity_MembersInjector;
import de.lorletec.ui.base.BaseBusActivity_MembersInjector;
import de.lorletec.ui.base.BaseBusFragment_MembersInjector;
import de.lorletec.ui.base.BaseJobActivity_MembersInjector;
import de.lorletec.ui.base.BaseProgressMenuFragment_MembersInjector;
import de.lorletec.ui.dialog.MultiSelectListDialog;
import de.lorletec.ui.dialog.MultiSelectListDialog_MembersInjector;
import de.lorletec.ui.mainactivity.BaseMainActivity_MembersInjector;
import de.lorletec.ui.profile.edit.BasicEditFragment_MembersInjector;
import de.lorletec.ui.profile.edit.BlockedUsersFragment;
import de.lorletec.ui.profile.edit.ChangeEmailFragment;
import de.lorletec.ui.profile.edit.ContactDataFragment;
import de.lorletec.ui.profile.edit.MembershipFragment;
import de.lorletec.ui.profile.edit.PaymentMethodFragment;
import de.lorletec.ui.profile.edit.SettingsInfoFragment;
import de.lorletec.ui.profile.edit.SettingsInfoFragment_MembersInjector;
import de.lorletec.ui.profile.edit.TrainingInfoFragment;
import de.lorletec.ui.profile.edit.adapters.MembershipAdapter;
import de.lorletec.ui.profile.edit.adapters.MembershipAdapter_MembersInjector;
import de.lorletec.ui.profile.edit.adapters.SettingsAdapter;
import de.lorletec.ui.profile.edit.adapters.SettingsAdapter_MembersInjector;
import de.lorletec.ui.profile.edit.appSettings.RuntasticSettingsFragment;
import de.lorletec.ui.profile.edit.training.HealthMuscleDistrFragment;
import de.lorletec.ui.profile.edit.training.TrainingInfoHistoricalDataFragment;
import de.lorletec.ui.profile.edit.training.TrainingInfoHistoricalDataFragment_MembersInjector;
import de.lorletec.ui.profile.edit.training.TrainingInfoNewItemFragment;
import de.lorletec.ui.profile.edit.training.TrainingInfoNewItemFragment_MembersInjector;
import de.lorletec.utils.WebUtils;
import de.lorletec.utils.ad.AdUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds one subcomponent per injection target. Every subcomponent reads its values from the shared
 * LorleTecComponentImpl. Whether two targets see the same object is therefore decided by that
 * component's providers, not by anything here.
 */
public final class DaggerLorleTecComponent {

	/**
	 * Subcomponents keep only the parent component. The target passed to the constructor is not
	 * stored, so each call to inject fills whatever instance it is handed.
	 */
	private static final class TrainingInfoHistoricalDataFragmentSubcomponentImpl implements TargetClassesModule_CTrainingInfoHistoricalDataFragment$TrainingInfoHistoricalDataFragmentSubcomponent {
		private final LorleTecComponentImpl component;

		private TrainingInfoHistoricalDataFragmentSubcomponentImpl(LorleTecComponentImpl component, TrainingInfoHistoricalDataFragment instance) {
			this.component = component;


		}

		@Override
		public void inject(TrainingInfoHistoricalDataFragment fragment) {
			// The helper returns the filled instance, but it is dropped here. Callers see the
			// effect only through the fields set on the argument.
			injectTrainingInfoHistoricalDataFragment(fragment);
		}

		/**
		 * Members are set from the shared fragment bases down to the fragment's own injector: bus
		 * and job manager first, then this fragment's fields. If two injectors ever write the same
		 * field, the later one wins, so this order decides which value stays.
		 */
		private TrainingInfoHistoricalDataFragment injectTrainingInfoHistoricalDataFragment(TrainingInfoHistoricalDataFragment instance) {
			// Each get() is read at injection time. Injecting the same fragment again reads the
			// providers again and overwrites the fields.
			BaseBusFragment_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
			BaseProgressMenuFragment_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
			// Unlike the edit fragments below, this target takes Prefs and Configuration through
			// its own injector rather than BasicEditFragment_MembersInjector, and it gets no
			// Settings.
			TrainingInfoHistoricalDataFragment_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
			TrainingInfoHistoricalDataFragment_MembersInjector.injectConfiguration(instance, (Configuration) component.configuration.get());
			return instance;
		}
	}

	private static final class TrainingInfoNewItemFragmentSubcomponentImpl implements TargetClassesModule_CTrainingInfoNewItemFragment$TrainingInfoNewItemFragmentSubcomponent {
		private final TrainingInfoNewItemFragmentSubcomponentImpl trainingInfoNewItemFragmentSubcomponentImpl = this;

		private final LorleTecComponentImpl component;

		private TrainingInfoNewItemFragmentSubcomponentImpl(LorleTecComponentImpl component, TrainingInfoNewItemFragment instance) {
			this.component = component;


		}

		@Override
		public void inject(TrainingInfoNewItemFragment fragment) {
			injectTrainingInfoNewItemFragment(fragment);
		}

		private TrainingInfoNewItemFragment injectTrainingInfoNewItemFragment(TrainingInfoNewItemFragment instance) {
			BaseBusFragment_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
			BaseProgressMenuFragment_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
			TrainingInfoNewItemFragment_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
			// Settings always comes from the provider field named settings2, here and in every
			// other subcomponent that sets it.
			TrainingInfoNewItemFragment_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
			return instance;
		}
	}

	private static final class RuntasticSettingsFragmentSubcomponentImpl implements TargetClassesModule_CRuntasticSettingsFragment$RuntasticSettingsFragmentSubcomponent {
		private final RuntasticSettingsFragmentSubcomponentImpl runtasticSettingsFragmentSubcomponentImpl = this;

		private final LorleTecComponentImpl component;

		private RuntasticSettingsFragmentSubcomponentImpl(LorleTecComponentImpl component, RuntasticSettingsFragment instance) {
			this.component = component;


		}

		@Override
		public void inject(RuntasticSettingsFragment fragment) {
			injectRuntasticSettingsFragment(fragment);
		}

		private RuntasticSettingsFragment injectRuntasticSettingsFragment(RuntasticSettingsFragment instance) {
			BaseBusFragment_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
			BaseProgressMenuFragment_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
			// The edit fragments from here on repeat the same four steps. A member added to
			// BasicEditFragment has to be injected in each of them, or that fragment keeps the
			// field's default value.
			BasicEditFragment_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
			BasicEditFragment_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
			return instance;
		}
	}

	private static final class HealthMuscleDistrFragmentSubcomponentImpl implements TargetClassesModule_CHealthMuscleDistrFragment$HealthMuscleDistrFragmentSubcomponent {
		private final HealthMuscleDistrFragmentSubcomponentImpl healthMuscleDistrFragmentSubcomponentImpl = this;

		private final LorleTecComponentImpl component;

		private HealthMuscleDistrFragmentSubcomponentImpl(LorleTecComponentImpl component, HealthMuscleDistrFragment instance) {
			this.component = component;


		}

		@Override
		public void inject(HealthMuscleDistrFragment fragment) {
			injectHealthMuscleDistrFragment(fragment);
		}

		private HealthMuscleDistrFragment injectHealthMuscleDistrFragment(HealthMuscleDistrFragment instance) {
			BaseBusFragment_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
			BaseProgressMenuFragment_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
			BasicEditFragment_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
			BasicEditFragment_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
			return instance;
		}
	}

	private static final class TrainingInfoFragmentSubcomponentImpl implements TargetClassesModule_CTrainingInfoFragment$TrainingInfoFragmentSubcomponent {
		private final TrainingInfoFragmentSubcomponentImpl trainingInfoFragmentSubcomponentImpl = this;

		private final LorleTecComponentImpl component;

		private TrainingInfoFragmentSubcomponentImpl(LorleTecComponentImpl component, TrainingInfoFragment instance) {
			this.component = component;


		}

		@Override
		public void inject(TrainingInfoFragment fragment) {
			injectTrainingInfoFragment(fragment);
		}

		private TrainingInfoFragment injectTrainingInfoFragment(TrainingInfoFragment instance) {
			BaseBusFragment_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
			BaseProgressMenuFragment_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
			BasicEditFragment_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
			BasicEditFragment_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
			return instance;
		}
	}

	private static final class MultiSelectListDialogSubcomponentImpl implements TargetClassesModule_CMultiSelectListDialog$MultiSelectListDialogSubcomponent {
		private final MultiSelectListDialogSubcomponentImpl multiSelectListDialogSubcomponentImpl = this;

		private final LorleTecComponentImpl component;

		private MultiSelectListDialogSubcomponentImpl(LorleTecComponentImpl component, MultiSelectListDialog instance) {
			this.component = component;


		}

		@Override
		public void inject(MultiSelectListDialog dialog) {
			injectMultiSelectListDialog(dialog);
		}

		/**
		 * Only Configuration is set. Event bus, job manager and the rest are not touched, so this
		 * dialog cannot count on them being present.
		 */
		private MultiSelectListDialog injectMultiSelectListDialog(MultiSelectListDialog instance) {
			MultiSelectListDialog_MembersInjector.injectConfiguration(instance, (Configuration) component.configuration.get());
			return instance;
		}
	}

	private static final class MembershipFragmentSubcomponentImpl implements TargetClassesModule_CMembershipFragment$MembershipFragmentSubcomponent {
		private final MembershipFragmentSubcomponentImpl membershipFragmentSubcomponentImpl = this;

		private final LorleTecComponentImpl component;

		private MembershipFragmentSubcomponentImpl(LorleTecComponentImpl component, MembershipFragment instance) {
			this.component = component;


		}

		@Override
		public void inject(MembershipFragment fragment) {
			injectMembershipFragment(fragment);
		}

		private MembershipFragment injectMembershipFragment(MembershipFragment instance) {
			BaseBusFragment_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
			BaseProgressMenuFragment_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
			BasicEditFragment_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
			BasicEditFragment_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
			return instance;
		}
	}

	private static final class PaymentMethodFragmentSubcomponentImpl implements TargetClassesModule_CPaymentMethodFragment$PaymentMethodFragmentSubcomponent {
		private final PaymentMethodFragmentSubcomponentImpl paymentMethodFragmentSubcomponentImpl = this;

		private final LorleTecComponentImpl component;

		private PaymentMethodFragmentSubcomponentImpl(LorleTecComponentImpl component, PaymentMethodFragment instance) {
			this.component = component;


		}

		@Override
		public void inject(PaymentMethodFragment fragment) {
			injectPaymentMethodFragment(fragment);
		}

		private PaymentMethodFragment injectPaymentMethodFragment(PaymentMethodFragment instance) {
			BaseBusFragment_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
			BaseProgressMenuFragment_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
			BasicEditFragment_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
			BasicEditFragment_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
			return instance;
		}
	}

	/**
	 * The interface name refers to AccountInfoFragment, yet the target bound here is
	 * ContactDataFragment. Look the binding up by the interface name, not by the fragment name.
	 */
	private static final class ContactDataFragmentSubcomponentImpl implements TargetClassesModule_CAccountInfoFragment$ContactDataFragmentSubcomponent {
		private final ContactDataFragmentSubcomponentImpl contactDataFragmentSubcomponentImpl = this;

		private final LorleTecComponentImpl component;

		private ContactDataFragmentSubcomponentImpl(LorleTecComponentImpl component, ContactDataFragment instance) {
			this.component = component;


		}

		@Override
		public void inject(ContactDataFragment fragment) {
			injectContactDataFragment(fragment);
		}

		private ContactDataFragment injectContactDataFragment(ContactDataFragment instance) {
			BaseBusFragment_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
			BaseProgressMenuFragment_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
			BasicEditFragment_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
			BasicEditFragment_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
			return instance;
		}
	}

	private static final class ChangeEmailFragmentSubcomponentImpl implements TargetClassesModule_CChangeEmailFragment$ChangeEmailFragmentSubcomponent {
		private final ChangeEmailFragmentSubcomponentImpl changeEmailFragmentSubcomponentImpl = this;

		private final LorleTecComponentImpl component;

		private ChangeEmailFragmentSubcomponentImpl(LorleTecComponentImpl component, ChangeEmailFragment instance) {
			this.component = component;


		}

		@Override
		public void inject(ChangeEmailFragment fragment) {
			injectChangeEmailFragment(fragment);
		}

		private ChangeEmailFragment injectChangeEmailFragment(ChangeEmailFragment instance) {
			BaseBusFragment_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
			BaseProgressMenuFragment_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
			BasicEditFragment_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
			BasicEditFragment_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
			return instance;
		}
	}

	private static final class BlockedUsersFragmentSubcomponentImpl implements TargetClassesModule_CBlockedUsersFragment$BlockedUsersFragmentSubcomponent {
		private final BlockedUsersFragmentSubcomponentImpl blockedUsersFragmentSubcomponentImpl = this;

		private final LorleTecComponentImpl component;

		private BlockedUsersFragmentSubcomponentImpl(LorleTecComponentImpl component, BlockedUsersFragment instance) {
			this.component = component;


		}

		@Override
		public void inject(BlockedUsersFragment fragment) {
			injectBlockedUsersFragment(fragment);
		}

		private BlockedUsersFragment injectBlockedUsersFragment(BlockedUsersFragment instance) {
			BaseBusFragment_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
			BaseProgressMenuFragment_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
			BasicEditFragment_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
			BasicEditFragment_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
			return instance;
		}
	}

	/**
	 * Bound through the BasicFieldsAdapter interface although the target is SettingsAdapter.
	 * Adapters get no event bus or job manager, only Settings plus Gson or WebUtils.
	 */
	private static final class SettingsAdapterSubcomponentImpl implements TargetClassesModule_CBasicFieldsAdapter$SettingsAdapterSubcomponent {
		private final SettingsAdapterSubcomponentImpl settingsAdapterSubcomponentImpl = this;

		private final LorleTecComponentImpl component;

		private SettingsAdapterSubcomponentImpl(LorleTecComponentImpl component, SettingsAdapter instance) {
			this.component = component;


		}

		@Override
		public void inject(SettingsAdapter adapter) {
			injectSettingsAdapter(adapter);
		}

		private SettingsAdapter injectSettingsAdapter(SettingsAdapter instance) {
			SettingsAdapter_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
			SettingsAdapter_MembersInjector.injectGson(instance, (Gson) component.gson.get());
			return instance;
		}
	}

	private static final class MembershipAdapterSubcomponentImpl implements TargetClassesModule_CMembershipAdapter$MembershipAdapterSubcomponent {
		private final MembershipAdapterSubcomponentImpl membershipAdapterSubcomponentImpl = this;

		private final LorleTecComponentImpl component;

		private MembershipAdapterSubcomponentImpl(LorleTecComponentImpl component, MembershipAdapter instance) {
			this.component = component;


		}

		@Override
		public void inject(MembershipAdapter adapter) {
			injectMembershipAdapter(adapter);
		}

		private MembershipAdapter injectMembershipAdapter(MembershipAdapter instance) {
			MembershipAdapter_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
			MembershipAdapter_MembersInjector.injectWebUtils(instance, (WebUtils) component.webUtils.get());
			return instance;
		}
	}

	/**
	 * Bound through the BasicInfoFragment interface although the target is SettingsInfoFragment.
	 * This fragment runs the four shared edit steps first, then its own cache, language, auth and
	 * web members.
	 */
	private static final class SettingsInfoFragmentSubcomponentImpl implements TargetClassesModule_CBasicInfoFragment$SettingsInfoFragmentSubcomponent {
		private final SettingsInfoFragmentSubcomponentImpl settingsInfoFragmentSubcomponentImpl = this;

		private final LorleTecComponentImpl component;

		private SettingsInfoFragmentSubcomponentImpl(LorleTecComponentImpl component, SettingsInfoFragment instance) {
			this.component = component;


		}

		@Override
		public void inject(SettingsInfoFragment fragment) {
			injectSettingsInfoFragment(fragment);
		}

		private SettingsInfoFragment injectSettingsInfoFragment(SettingsInfoFragment instance) {
			BaseBusFragment_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
			BaseProgressMenuFragment_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
			BasicEditFragment_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
			BasicEditFragment_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
			SettingsInfoFragment_MembersInjector.injectCacheManager(instance, (CacheManager) component.cacheManager.get());
			SettingsInfoFragment_MembersInjector.injectLanguage(instance, (Language) component.language.get());
			// AuthDataStore comes from a method call on the component, repeated on every
			// injection, instead of from a provider field. Whether that yields a new object each
			// time is up to createAuthDataStore.
			SettingsInfoFragment_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
			SettingsInfoFragment_MembersInjector.injectAuthService(instance, (AuthService) component.authService.get());
			SettingsInfoFragment_MembersInjector.injectWebUtils(instance, (WebUtils) component.webUtils.get());
			return instance;
		}
	}

	private static final class MainActivitySubcomponentImpl implements TargetClassesModule_CMainActivity$MainActivitySubcomponent {
		private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

		private final LorleTecComponentImpl component;

		private MainActivitySubcomponentImpl(LorleTecComponentImpl component, MainActivity instance) {
			this.component = component;


		}

		@Override
		public void inject(MainActivity activity) {
			injectMainActivity(activity);
		}

		/**
		 * Job manager, auth service and pusher client are each handed over at two layers.
		 * BaseActivity receives DoubleCheck.a of each provider, while BaseJobActivity and
		 * BaseMainActivity receive an instance from get(). Changing how one layer receives a type
		 * leaves the other layer as it is.
		 */
		private MainActivity injectMainActivity(MainActivity instance) {
			// The activity injector is built by a method call on the component at each injection,
			// the same way AuthDataStore is built further down.
			BaseActivity_MembersInjector.injectAndroidInjector(instance, component.createActivityInjector());
			BaseActivity_MembersInjector.injectPrefs(instance, (Prefs) component.prefs.get());
			BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a(component.jobManager));
			BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a(component.authService));
			BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a(component.pusherClient));
			BaseBusActivity_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
			BaseJobActivity_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
			BaseMainActivity_MembersInjector.injectLanguage(instance, (Language) component.language.get());
			BaseMainActivity_MembersInjector.injectAuthService(instance, (AuthService) component.authService.get());
			BaseMainActivity_MembersInjector.injectPusherClient(instance, (PusherClient) component.pusherClient.get());
			BaseMainActivity_MembersInjector.injectCacheManager(instance, (CacheManager) component.cacheManager.get());
			BaseMainActivity_MembersInjector.injectAdUtils(instance, (AdUtils) component.adUtils.get());
			BaseMainActivity_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
			BaseMainActivity_MembersInjector.injectConfiguration(instance, (Configuration) component.configuration.get());
			MainActivity_MembersInjector.injectGson(instance, (Gson) component.gson.get());
			MainActivity_MembersInjector.injectGlideUtils(instance, (GlideUtils) component.glideUtils.get());
			MainActivity_MembersInjector.injectAuthDataStore(instance, component.createAuthDataStore());
			MainActivity_MembersInjector.injectWebUtils(instance, (WebUtils) component.webUtils.get());
			// The device UUID factory is handed over as DoubleCheck.a of its provider, not as an
			// instance from get().
			MainActivity_MembersInjector.injectDeviceUuidFactory(instance, DoubleCheck.a(component.deviceUuidFactory));
			return instance;
		}
	}

	private static final class RecoveryDialogFragmentSubcomponentImpl implements TargetClassesModule_CRecoveryDialogFragment$RecoveryDialogFragmentSubcomponent {
		private final RecoveryDialogFragmentSubcomponentImpl recoveryDialogFragmentSubcomponentImpl = this;

		private final LorleTecComponentImpl component;

		private RecoveryDialogFragmentSubcomponentImpl(LorleTecComponentImpl component, RecoveryDialogFragment instance) {
			this.component = component;


		}

		@Override
		public void inject(RecoveryDialogFragment fragment) {
			injectRecoveryDialogFragment(fragment);
		}

		private RecoveryDialogFragment injectRecoveryDialogFragment(RecoveryDialogFragment instance) {
			// As with the multi-select dialog, only Configuration is set here.
			RecoveryDialogFragment_MembersInjector.injectConfiguration(instance, (Configuration) component.configuration.get());
			return instance;
		}
	}

	private static final class LoginFragmentSubcomponentImpl implements TargetClassesModule_CLoginFragment$LoginFragmentSubcomponent {
		private final LoginFragmentSubcomponentImpl loginFragmentSubcomponentImpl = this;

		private final LorleTecComponentImpl component;

		private LoginFragmentSubcomponentImpl(LorleTecComponentImpl component, LoginFragment instance) {
			this.component = component;


		}

		@Override
		public void inject(LoginFragment fragment) {
			injectLoginFragment(fragment);
		}

		/**
		 * Login sets bus and job manager through the shared fragment bases, then Configuration and
		 * Gson through BaseLoginFragment.
		 */
		private LoginFragment injectLoginFragment(LoginFragment instance) {
			BaseBusFragment_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
			BaseProgressMenuFragment_MembersInjector.injectJobManager(instance, (JobManager) component.jobManager.get());
			BaseLoginFragment_MembersInjector.injectConfiguration(instance, (Configuration) component.configuration.get());
			BaseLoginFragment_MembersInjector.injectGson(instance, (Gson) component.gson.get());
			return instance;
		}
	}

	private static final class RegisterFragmentSubcomponentImpl implements TargetClassesModule_CRegisterFragment$RegisterFragmentSubcomponent {
		private final RegisterFragmentSubcomponentImpl registerFragmentSubcomponentImpl = this;

		private final LorleTecComponentImpl component;

		private RegisterFragmentSubcomponentImpl(LorleTecComponentImpl component, RegisterFragment instance) {
			this.component = component;


		}

		@Override
		public void inject(RegisterFragment fragment) {
			injectRegisterFragment(fragment);
		}

		/**
		 * Register uses only its own injector and none of the shared base injectors. Settings and
		 * EventBus are read with get().
		 */
		private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
			RegisterFragment_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
			RegisterFragment_MembersInjector.injectEventBus(instance, (EventBus) component.eventBus.get());
			// Gson and JobManager go to the members whose injectors end in Lazy, as DoubleCheck.a
			// of their providers. Keep that pairing if these members change.
			RegisterFragment_MembersInjector.injectGsonLazy(instance, DoubleCheck.a(component.gson));
			RegisterFragment_MembersInjector.injectJobManagerLazy(instance, DoubleCheck.a(component.jobManager));
			return instance;
		}
	}
}
