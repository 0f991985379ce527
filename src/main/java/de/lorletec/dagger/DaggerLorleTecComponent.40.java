package de.lorletec.dagger;

import dagger.internal.Preconditions;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.comments.CommentsActivity;
import de.lorletec.ui.comments.VideosStreamFragment;
import de.lorletec.ui.community.CommunityFilterActivity;
import de.lorletec.ui.dialog.MultiSelectListDialog;
import de.lorletec.ui.profile.ProfileActivity;
import de.lorletec.ui.profile.TrainTogetherActivity;
import de.lorletec.ui.profile.adapters.RatingsAdapterLS;
import de.lorletec.ui.profile.edit.AdvanceProfileSettingsFragment;
import de.lorletec.ui.profile.edit.AppSettingsFragment;
import de.lorletec.ui.profile.edit.BlockedUsersFragment;
import de.lorletec.ui.profile.edit.ChangeEmailFragment;
import de.lorletec.ui.profile.edit.ContactDataFragment;
import de.lorletec.ui.profile.edit.MembershipFragment;
import de.lorletec.ui.profile.edit.PaymentMethodFragment;
import de.lorletec.ui.profile.edit.PrivacySettingsFragment;
import de.lorletec.ui.profile.edit.SettingsInfoFragment;
import de.lorletec.ui.profile.edit.TrainingInfoFragment;
import de.lorletec.ui.profile.edit.adapters.MembershipAdapter;
import de.lorletec.ui.profile.edit.adapters.SettingsAdapter;
import de.lorletec.ui.profile.edit.appSettings.RuntasticSettingsFragment;
import de.lorletec.ui.profile.edit.influencer.InfluencerAppearanceFragment;
import de.lorletec.ui.profile.edit.influencer.InfluencerBookingFragment;
import de.lorletec.ui.profile.edit.influencerEvents.InfluencerEditEventActivity;
import de.lorletec.ui.profile.edit.influencerEvents.InfluencerEventsFragment;
import de.lorletec.ui.profile.edit.training.HealthMuscleDistrFragment;
import de.lorletec.ui.profile.edit.training.TrainingInfoBeforeAfterFragment;
import de.lorletec.ui.profile.edit.training.TrainingInfoHistoricalDataFragment;
import de.lorletec.ui.profile.edit.training.TrainingInfoNewItemFragment;
import de.lorletec.ui.search.adapters.SearchAdapter;

/**
 * The outer class is final and every factory below is private, so the subcomponents for these
 * screens, adapters and dialogs can only be created through factories held in this file. A new
 * injectable target needs its own factory of the same shape: one parent field, one create method
 * and one private constructor.
 */
public final class DaggerLorleTecComponent {

  // Each factory checks its target for null and builds the matching subcomponent.
  private static final class ProfileActivitySubcomponentFactory
      implements TargetClassesModule_CProfileActivity.ProfileActivitySubcomponent.Factory {
    /**
     * The parent component is kept by reference. Every subcomponent built by this factory is
     * therefore handed the same parent instance and resolves its parent-level bindings through it.
     */
    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * create is the single method the Factory interface asks for. It is declared to return the
     * module's nested subcomponent interface, so callers get that interface and never the Impl
     * class behind it.
     */
    @Override
    public TargetClassesModule_CProfileActivity.ProfileActivitySubcomponent create(ProfileActivity activity) {
      // The argument goes through Preconditions.b before any subcomponent is constructed. If that
      // call throws, no subcomponent is ever built for the target.
      Preconditions.b(activity);
      // A new subcomponent is built on every call and nothing is cached. Two ProfileActivity
      // instances therefore never share one subcomponent, and a recreated activity gets a fresh
      // one.
      return new ProfileActivitySubcomponentImpl(lorleTecComponentImpl, activity);
    }

    /**
     * The constructor is private, so only the enclosing class can create the factory. The parent
     * has to be passed in explicitly because the nested class is static and holds no reference to
     * an outer instance.
     */
    private ProfileActivitySubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * The module is named CTrainigPartnerActivity, but the target it binds is TrainTogetherActivity.
   * This factory is tied to its module through the nested interface it implements, not through any
   * name match, so search by that interface when tracing the binding.
   */
  private static final class TrainTogetherActivitySubcomponentFactory
      implements TargetClassesModule_CTrainigPartnerActivity.TrainTogetherActivitySubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CTrainigPartnerActivity.TrainTogetherActivitySubcomponent create(TrainTogetherActivity activity) {
      Preconditions.b(activity);
      return new TrainTogetherActivitySubcomponentImpl(lorleTecComponentImpl, activity);
    }

    private TrainTogetherActivitySubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * Fragments follow the same rule as activities. Each fragment instance passed to create gets its
   * own subcomponent, built against the one shared parent.
   */
  private static final class VideosStreamFragmentSubcomponentFactory
      implements TargetClassesModule_CVideosStreamFragment.VideosStreamFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CVideosStreamFragment.VideosStreamFragmentSubcomponent create(VideosStreamFragment fragment) {
      Preconditions.b(fragment);
      return new VideosStreamFragmentSubcomponentImpl(lorleTecComponentImpl, fragment);
    }

    private VideosStreamFragmentSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * Adapters are injection targets here too. Each adapter instance handed to create gets a
   * separate subcomponent, so anything scoped inside it lives exactly as long as that adapter's
   * subcomponent.
   */
  private static final class SearchAdapterSubcomponentFactory
      implements TargetClassesModule_CSearchAdapter.SearchAdapterSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CSearchAdapter.SearchAdapterSubcomponent create(SearchAdapter adapter) {
      Preconditions.b(adapter);
      return new SearchAdapterSubcomponentImpl(lorleTecComponentImpl, adapter);
    }

    private SearchAdapterSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * The adapter type is written with its full package name rather than imported. That pins this
   * binding to de.lorletec.ui.comments.CommentsAdapter no matter which other classes the file
   * imports; keep the qualified name if the imports change.
   */
  private static final class TCM_CUCA_CommentsAdapterSubcomponentFactory
      implements TargetClassesModule_CUiCommentsAdapter.CommentsAdapterSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CUiCommentsAdapter.CommentsAdapterSubcomponent create(de.lorletec.ui.comments.CommentsAdapter adapter) {
      Preconditions.b(adapter);
      return new TCM_CUCA_CommentsAdapterSubcomponentImpl(lorleTecComponentImpl, adapter);
    }

    private TCM_CUCA_CommentsAdapterSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class CommentsActivitySubcomponentFactory
      implements TargetClassesModule_CCommentsActivity.CommentsActivitySubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CCommentsActivity.CommentsActivitySubcomponent create(CommentsActivity activity) {
      Preconditions.b(activity);
      return new CommentsActivitySubcomponentImpl(lorleTecComponentImpl, activity);
    }

    private CommentsActivitySubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class CommunityFilterActivitySubcomponentFactory
      implements TargetClassesModule_CCommunityFilterActivity.CommunityFilterActivitySubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CCommunityFilterActivity.CommunityFilterActivitySubcomponent create(CommunityFilterActivity activity) {
      Preconditions.b(activity);
      return new CommunityFilterActivitySubcomponentImpl(lorleTecComponentImpl, activity);
    }

    private CommunityFilterActivitySubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * InfluencerBookingFragment and InfluencerAppearanceFragment live in the same package but each
   * has its own module and factory. A change to one does not carry over to the other.
   */
  private static final class InfluencerBookingFragmentSubcomponentFactory
      implements TargetClassesModule_CInfluencerBookingFragment.InfluencerBookingFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CInfluencerBookingFragment.InfluencerBookingFragmentSubcomponent create(InfluencerBookingFragment fragment) {
      Preconditions.b(fragment);
      return new InfluencerBookingFragmentSubcomponentImpl(lorleTecComponentImpl, fragment);
    }

    private InfluencerBookingFragmentSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class InfluencerAppearanceFragmentSubcomponentFactory
      implements TargetClassesModule_CInfluencerAppearanceFragment.InfluencerAppearanceFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CInfluencerAppearanceFragment.InfluencerAppearanceFragmentSubcomponent create(InfluencerAppearanceFragment fragment) {
      Preconditions.b(fragment);
      return new InfluencerAppearanceFragmentSubcomponentImpl(lorleTecComponentImpl, fragment);
    }

    private InfluencerAppearanceFragmentSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class InfluencerEventsFragmentSubcomponentFactory
      implements TargetClassesModule_CInfluencerEventsFragment.InfluencerEventsFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CInfluencerEventsFragment.InfluencerEventsFragmentSubcomponent create(InfluencerEventsFragment fragment) {
      Preconditions.b(fragment);
      return new InfluencerEventsFragmentSubcomponentImpl(lorleTecComponentImpl, fragment);
    }

    private InfluencerEventsFragmentSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * InfluencerEditEventActivity is an activity inside a package that otherwise holds fragments. It
   * still goes through its own activity-level factory, not through the events fragment's factory.
   */
  private static final class InfluencerEditEventActivitySubcomponentFactory
      implements TargetClassesModule_CInfluencerEditEventActivity.InfluencerEditEventActivitySubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CInfluencerEditEventActivity.InfluencerEditEventActivitySubcomponent create(InfluencerEditEventActivity activity) {
      Preconditions.b(activity);
      return new InfluencerEditEventActivitySubcomponentImpl(lorleTecComponentImpl, activity);
    }

    private InfluencerEditEventActivitySubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * The target parameter here is named ls. It is checked and passed on exactly like the activity
   * and fragment targets above.
   */
  private static final class RatingsAdapterLSSubcomponentFactory
      implements TargetClassesModule_CRatingsAdapterLS.RatingsAdapterLSSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CRatingsAdapterLS.RatingsAdapterLSSubcomponent create(RatingsAdapterLS ls) {
      Preconditions.b(ls);
      return new RatingsAdapterLSSubcomponentImpl(lorleTecComponentImpl, ls);
    }

    private RatingsAdapterLSSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class AppSettingsFragmentSubcomponentFactory
      implements TargetClassesModule_CAppSettingsFragment.AppSettingsFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CAppSettingsFragment.AppSettingsFragmentSubcomponent create(AppSettingsFragment fragment) {
      Preconditions.b(fragment);
      return new AppSettingsFragmentSubcomponentImpl(lorleTecComponentImpl, fragment);
    }

    private AppSettingsFragmentSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * The module is named CProInfoFragment, but its factory binds AdvanceProfileSettingsFragment.
   * The nested interface, not the module name, decides which target this factory serves.
   */
  private static final class AdvanceProfileSettingsFragmentSubcomponentFactory
      implements TargetClassesModule_CProInfoFragment.AdvanceProfileSettingsFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CProInfoFragment.AdvanceProfileSettingsFragmentSubcomponent create(AdvanceProfileSettingsFragment fragment) {
      Preconditions.b(fragment);
      return new AdvanceProfileSettingsFragmentSubcomponentImpl(lorleTecComponentImpl, fragment);
    }

    private AdvanceProfileSettingsFragmentSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class PrivacySettingsFragmentSubcomponentFactory
      implements TargetClassesModule_CPrivacySettingsFragment.PrivacySettingsFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CPrivacySettingsFragment.PrivacySettingsFragmentSubcomponent create(PrivacySettingsFragment fragment) {
      Preconditions.b(fragment);
      return new PrivacySettingsFragmentSubcomponentImpl(lorleTecComponentImpl, fragment);
    }

    private PrivacySettingsFragmentSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * The training fragments each get their own factory. Before-after, historical data, new item,
   * muscle distribution and the training info fragment itself are separate targets with separate
   * subcomponents.
   */
  private static final class TrainingInfoBeforeAfterFragmentSubcomponentFactory
      implements TargetClassesModule_CTrainingInfoBeforeAfterFragment.TrainingInfoBeforeAfterFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CTrainingInfoBeforeAfterFragment.TrainingInfoBeforeAfterFragmentSubcomponent create(TrainingInfoBeforeAfterFragment fragment) {
      Preconditions.b(fragment);
      return new TrainingInfoBeforeAfterFragmentSubcomponentImpl(lorleTecComponentImpl, fragment);
    }

    private TrainingInfoBeforeAfterFragmentSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class TrainingInfoHistoricalDataFragmentSubcomponentFactory
      implements TargetClassesModule_CTrainingInfoHistoricalDataFragment.TrainingInfoHistoricalDataFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CTrainingInfoHistoricalDataFragment.TrainingInfoHistoricalDataFragmentSubcomponent create(TrainingInfoHistoricalDataFragment fragment) {
      Preconditions.b(fragment);
      return new TrainingInfoHistoricalDataFragmentSubcomponentImpl(lorleTecComponentImpl, fragment);
    }

    private TrainingInfoHistoricalDataFragmentSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class TrainingInfoNewItemFragmentSubcomponentFactory
      implements TargetClassesModule_CTrainingInfoNewItemFragment.TrainingInfoNewItemFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CTrainingInfoNewItemFragment.TrainingInfoNewItemFragmentSubcomponent create(TrainingInfoNewItemFragment fragment) {
      Preconditions.b(fragment);
      return new TrainingInfoNewItemFragmentSubcomponentImpl(lorleTecComponentImpl, fragment);
    }

    private TrainingInfoNewItemFragmentSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class RuntasticSettingsFragmentSubcomponentFactory
      implements TargetClassesModule_CRuntasticSettingsFragment.RuntasticSettingsFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CRuntasticSettingsFragment.RuntasticSettingsFragmentSubcomponent create(RuntasticSettingsFragment fragment) {
      Preconditions.b(fragment);
      return new RuntasticSettingsFragmentSubcomponentImpl(lorleTecComponentImpl, fragment);
    }

    private RuntasticSettingsFragmentSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class HealthMuscleDistrFragmentSubcomponentFactory
      implements TargetClassesModule_CHealthMuscleDistrFragment.HealthMuscleDistrFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CHealthMuscleDistrFragment.HealthMuscleDistrFragmentSubcomponent create(HealthMuscleDistrFragment fragment) {
      Preconditions.b(fragment);
      return new HealthMuscleDistrFragmentSubcomponentImpl(lorleTecComponentImpl, fragment);
    }

    private HealthMuscleDistrFragmentSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class TrainingInfoFragmentSubcomponentFactory
      implements TargetClassesModule_CTrainingInfoFragment.TrainingInfoFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CTrainingInfoFragment.TrainingInfoFragmentSubcomponent create(TrainingInfoFragment fragment) {
      Preconditions.b(fragment);
      return new TrainingInfoFragmentSubcomponentImpl(lorleTecComponentImpl, fragment);
    }

    private TrainingInfoFragmentSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * A dialog is handled like a fragment. Each MultiSelectListDialog instance gets its own
   * subcomponent.
   */
  private static final class MultiSelectListDialogSubcomponentFactory
      implements TargetClassesModule_CMultiSelectListDialog.MultiSelectListDialogSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CMultiSelectListDialog.MultiSelectListDialogSubcomponent create(MultiSelectListDialog dialog) {
      Preconditions.b(dialog);
      return new MultiSelectListDialogSubcomponentImpl(lorleTecComponentImpl, dialog);
    }

    private MultiSelectListDialogSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class MembershipFragmentSubcomponentFactory
      implements TargetClassesModule_CMembershipFragment.MembershipFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CMembershipFragment.MembershipFragmentSubcomponent create(MembershipFragment fragment) {
      Preconditions.b(fragment);
      return new MembershipFragmentSubcomponentImpl(lorleTecComponentImpl, fragment);
    }

    private MembershipFragmentSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class PaymentMethodFragmentSubcomponentFactory
      implements TargetClassesModule_CPaymentMethodFragment.PaymentMethodFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CPaymentMethodFragment.PaymentMethodFragmentSubcomponent create(PaymentMethodFragment fragment) {
      Preconditions.b(fragment);
      return new PaymentMethodFragmentSubcomponentImpl(lorleTecComponentImpl, fragment);
    }

    private PaymentMethodFragmentSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * The module is named CAccountInfoFragment, while the target is ContactDataFragment. Look it up
   * by the ContactDataFragmentSubcomponent interface.
   */
  private static final class ContactDataFragmentSubcomponentFactory
      implements TargetClassesModule_CAccountInfoFragment.ContactDataFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CAccountInfoFragment.ContactDataFragmentSubcomponent create(ContactDataFragment fragment) {
      Preconditions.b(fragment);
      return new ContactDataFragmentSubcomponentImpl(lorleTecComponentImpl, fragment);
    }

    private ContactDataFragmentSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class ChangeEmailFragmentSubcomponentFactory
      implements TargetClassesModule_CChangeEmailFragment.ChangeEmailFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CChangeEmailFragment.ChangeEmailFragmentSubcomponent create(ChangeEmailFragment fragment) {
      Preconditions.b(fragment);
      return new ChangeEmailFragmentSubcomponentImpl(lorleTecComponentImpl, fragment);
    }

    private ChangeEmailFragmentSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class BlockedUsersFragmentSubcomponentFactory
      implements TargetClassesModule_CBlockedUsersFragment.BlockedUsersFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CBlockedUsersFragment.BlockedUsersFragmentSubcomponent create(BlockedUsersFragment fragment) {
      Preconditions.b(fragment);
      return new BlockedUsersFragmentSubcomponentImpl(lorleTecComponentImpl, fragment);
    }

    private BlockedUsersFragmentSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * The module is named CBasicFieldsAdapter and binds SettingsAdapter. The binding is found
   * through the SettingsAdapterSubcomponent interface.
   */
  private static final class SettingsAdapterSubcomponentFactory
      implements TargetClassesModule_CBasicFieldsAdapter.SettingsAdapterSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CBasicFieldsAdapter.SettingsAdapterSubcomponent create(SettingsAdapter adapter) {
      Preconditions.b(adapter);
      return new SettingsAdapterSubcomponentImpl(lorleTecComponentImpl, adapter);
    }

    private SettingsAdapterSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * MembershipAdapter and MembershipFragment are bound by separate modules. The adapter does not
   * reuse the fragment's subcomponent.
   */
  private static final class MembershipAdapterSubcomponentFactory
      implements TargetClassesModule_CMembershipAdapter.MembershipAdapterSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CMembershipAdapter.MembershipAdapterSubcomponent create(MembershipAdapter adapter) {
      Preconditions.b(adapter);
      return new MembershipAdapterSubcomponentImpl(lorleTecComponentImpl, adapter);
    }

    private MembershipAdapterSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * The module is named CBasicInfoFragment and binds SettingsInfoFragment. As with the other
   * renamed modules, the nested interface links factory to module.
   */
  private static final class SettingsInfoFragmentSubcomponentFactory
      implements TargetClassesModule_CBasicInfoFragment.SettingsInfoFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CBasicInfoFragment.SettingsInfoFragmentSubcomponent create(SettingsInfoFragment fragment) {
      Preconditions.b(fragment);
      return new SettingsInfoFragmentSubcomponentImpl(lorleTecComponentImpl, fragment);
    }

    private SettingsInfoFragmentSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * MainActivity uses the same pattern as every other activity. Its subcomponent is per instance
   * and shares only the parent component with the rest.
   */
  private static final class MainActivitySubcomponentFactory
      implements TargetClassesModule_CMainActivity.MainActivitySubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CMainActivity.MainActivitySubcomponent create(MainActivity activity) {
      Preconditions.b(activity);
      return new MainActivitySubcomponentImpl(lorleTecComponentImpl, activity);
    }

    private MainActivitySubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class RecoveryDialogFragmentSubcomponentFactory
      implements TargetClassesModule_CRecoveryDialogFragment.RecoveryDialogFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;
  }
}
