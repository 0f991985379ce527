package de.lorletec.dagger;

import dagger.internal.Preconditions;
import de.lorletec.LorleTecApp;
import de.lorletec.common.utils.ZFNMobile;
import de.lorletec.core.jobs.profile.UploadUserPhotoJob;
import de.lorletec.ui.ServiceDetailsActivity;
import de.lorletec.ui.base.flavors.adapters.CommentsAdapter;
import de.lorletec.ui.comments.CommentsList;
import de.lorletec.ui.community.adapters.CommunityAdapter;
import de.lorletec.ui.events.SelectCityDialog;
import de.lorletec.ui.gyms.GymsAutoCompleteAdapter;
import de.lorletec.ui.gyms.WOActivity;
import de.lorletec.ui.gyms.courses.TrainersAdapter;
import de.lorletec.ui.gyms.filter.AvatarsAdapter;
import de.lorletec.ui.home.adapters.ProfilesAdapter;
import de.lorletec.ui.home.adapters.StreamsAdapterLS;
import de.lorletec.ui.home.profiles.HomeProfilesPage;
import de.lorletec.ui.livestreams.adapters.LivestreamsUsersAdapter;
import de.lorletec.ui.messages.adapters.ChatAdapter;
import de.lorletec.ui.messages.adapters.ConversationAdapter;
import de.lorletec.ui.photomission.BasePhotomissionAvatarsAdapter;
import de.lorletec.ui.profile.ListLoader;
import de.lorletec.ui.profile.ProfileActivitiesAdapter;
import de.lorletec.ui.profile.ProfileHeader;
import de.lorletec.ui.profile.ProfilesActivity;
import de.lorletec.ui.profile.adapters.MainProfileListAdapter;
import de.lorletec.ui.profile.adapters.VacationProfilesListAdapter;
import de.lorletec.ui.profile.edit.adapters.BlockedUsersAdapter;
import de.lorletec.ui.profile.edit.adapters.PaymentMethodAdapter;
import de.lorletec.ui.webview.WebViewActivity;
import de.lorletec.ui.wod.adapters.WodsListAdapter;
import de.lorletec.ui.woym.WOYMActivity;
import de.lorletec.ui.woym.WOYMDetailActivity;
import de.lorletec.ui.woym.WhatsOnYourMindDetailFragment;
import de.lorletec.ui.woym.adapters.WOYMAdapter;

/**
 * Holds one factory per target type. Each factory keeps the shared parent
 * LorleTecComponentImpl and passes it, along with the target instance, to a new subcomponent
 * implementation. A new target type needs a factory of the same shape here.
 */
public final class DaggerLorleTecComponent {
  
  /**
   * Factory for the application subcomponent. It is built exactly like the per-screen and
   * per-adapter factories below, so nothing in this class gives the application subcomponent a
   * different lifetime.
   */
  private static final class LorleTecAppSubcomponentFactory implements TargetClassesModule_CLorleTecApp$LorleTecAppSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CLorleTecApp$LorleTecAppSubcomponent create(
        LorleTecApp lorleTecApp) {
      // The argument goes to Preconditions.b before any subcomponent is constructed. Whatever that
      // call does with it happens before the constructor runs.
      Preconditions.b(lorleTecApp);
      // A new subcomponent is built on every call and nothing is cached. Two calls with the same
      // application object give two instances that share one parent.
      return new LorleTecAppSubcomponentImpl(lorleTecComponentImpl, lorleTecApp);
    }

    /**
     * The constructor is private, so only the enclosing component can create this factory and
     * supply its parent.
     */
    private LorleTecAppSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      // Set once and final. Every subcomponent this factory builds gets this same parent instance.
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * Factory for ListLoader subcomponents. The loader passed to create is the only input that
   * changes from call to call.
   */
  private static final class ListLoaderSubcomponentFactory implements TargetClassesModule_CListLoader$ListLoaderSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CListLoader$ListLoaderSubcomponent create(ListLoader listLoader) {
      Preconditions.b(listLoader);
      // The factory keeps no reference to the loader after returning, so reusing the factory does
      // not keep old loaders alive.
      return new ListLoaderSubcomponentImpl(lorleTecComponentImpl, listLoader);
    }

    private ListLoaderSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * Factory for ProfileHeader subcomponents. It holds only the parent, never a header.
   */
  private static final class ProfileHeaderSubcomponentFactory implements TargetClassesModule_CProfileHeader$ProfileHeaderSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CProfileHeader$ProfileHeaderSubcomponent create(
        ProfileHeader profileHeader) {
      Preconditions.b(profileHeader);
      return new ProfileHeaderSubcomponentImpl(lorleTecComponentImpl, profileHeader);
    }

    private ProfileHeaderSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * Factory for WhatsOnYourMindDetailFragment subcomponents. Each fragment instance passed in gets
   * its own subcomponent.
   */
  private static final class WhatsOnYourMindDetailFragmentSubcomponentFactory implements TargetClassesModule_CWhatsOnYourMindDetailFragment$WhatsOnYourMindDetailFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CWhatsOnYourMindDetailFragment$WhatsOnYourMindDetailFragmentSubcomponent create(
        WhatsOnYourMindDetailFragment whatsOnYourMindDetailFragment) {
      Preconditions.b(whatsOnYourMindDetailFragment);
      return new WhatsOnYourMindDetailFragmentSubcomponentImpl(lorleTecComponentImpl, whatsOnYourMindDetailFragment);
    }

    private WhatsOnYourMindDetailFragmentSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * Factory for MainProfileListAdapter subcomponents. Each adapter instance gets a separate
   * subcomponent, and all of them share the parent.
   */
  private static final class MainProfileListAdapterSubcomponentFactory implements TargetClassesModule_CMainProfileListAdapter$MainProfileListAdapterSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CMainProfileListAdapter$MainProfileListAdapterSubcomponent create(
        MainProfileListAdapter mainProfileListAdapter) {
      Preconditions.b(mainProfileListAdapter);
      return new MainProfileListAdapterSubcomponentImpl(lorleTecComponentImpl, mainProfileListAdapter);
    }

    private MainProfileListAdapterSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * Factory for VacationProfilesListAdapter subcomponents. It is kept apart from the main profile
   * list factory because the two target types differ.
   */
  private static final class VacationProfilesListAdapterSubcomponentFactory implements TargetClassesModule_CVacationProfilesListAdapter$VacationProfilesListAdapterSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CVacationProfilesListAdapter$VacationProfilesListAdapterSubcomponent create(
        VacationProfilesListAdapter vacationProfilesListAdapter) {
      Preconditions.b(vacationProfilesListAdapter);
      return new VacationProfilesListAdapterSubcomponentImpl(lorleTecComponentImpl, vacationProfilesListAdapter);
    }

    private VacationProfilesListAdapterSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * Factory for BasePhotomissionAvatarsAdapter subcomponents. Its create method is typed to that
   * class.
   */
  private static final class BasePhotomissionAvatarsAdapterSubcomponentFactory implements TargetClassesModule_CBasePhotomissionAvatarsAdapter$BasePhotomissionAvatarsAdapterSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CBasePhotomissionAvatarsAdapter$BasePhotomissionAvatarsAdapterSubcomponent create(
        BasePhotomissionAvatarsAdapter basePhotomissionAvatarsAdapter) {
      Preconditions.b(basePhotomissionAvatarsAdapter);
      return new BasePhotomissionAvatarsAdapterSubcomponentImpl(lorleTecComponentImpl, basePhotomissionAvatarsAdapter);
    }

    private BasePhotomissionAvatarsAdapterSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * Factory for ProfilesActivity subcomponents. The factory keeps no reference to the activity, so
   * it can outlive the activities it served.
   */
  private static final class ProfilesActivitySubcomponentFactory implements TargetClassesModule_CProfilesActivity$ProfilesActivitySubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CProfilesActivity$ProfilesActivitySubcomponent create(
        ProfilesActivity profilesActivity) {
      Preconditions.b(profilesActivity);
      return new ProfilesActivitySubcomponentImpl(lorleTecComponentImpl, profilesActivity);
    }

    private ProfilesActivitySubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * Factory for CommunityAdapter subcomponents. It has the same shape as the other adapter
   * factories here.
   */
  private static final class CommunityAdapterSubcomponentFactory implements TargetClassesModule_CCommunityAdapter$CommunityAdapterSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CCommunityAdapter$CommunityAdapterSubcomponent create(
        CommunityAdapter communityAdapter) {
      Preconditions.b(communityAdapter);
      return new CommunityAdapterSubcomponentImpl(lorleTecComponentImpl, communityAdapter);
    }

    private CommunityAdapterSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * Factory for TrainersAdapter subcomponents. It builds a new subcomponent on each call.
   */
  private static final class TrainersAdapterSubcomponentFactory implements TargetClassesModule_CTrainersAdapter$TrainersAdapterSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CTrainersAdapter$TrainersAdapterSubcomponent create(
        TrainersAdapter trainersAdapter) {
      Preconditions.b(trainersAdapter);
      return new TrainersAdapterSubcomponentImpl(lorleTecComponentImpl, trainersAdapter);
    }

    private TrainersAdapterSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * Factory for WOYMDetailActivity subcomponents. This is separate from the WOYMActivity factory
   * further down, because each target type has its own factory.
   */
  private static final class WOYMDetailActivitySubcomponentFactory implements TargetClassesModule_CWOYMDetailActivity$WOYMDetailActivitySubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CWOYMDetailActivity$WOYMDetailActivitySubcomponent create(
        WOYMDetailActivity woymDetailActivity) {
      Preconditions.b(woymDetailActivity);
      return new WOYMDetailActivitySubcomponentImpl(lorleTecComponentImpl, woymDetailActivity);
    }

    private WOYMDetailActivitySubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * Factory for ServiceDetailsActivity subcomponents. The activity goes to the check call before
   * construction.
   */
  private static final class ServiceDetailsActivitySubcomponentFactory implements TargetClassesModule_CServiceDetailsActivity$ServiceDetailsActivitySubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CServiceDetailsActivity$ServiceDetailsActivitySubcomponent create(
        ServiceDetailsActivity serviceDetailsActivity) {
      Preconditions.b(serviceDetailsActivity);
      return new ServiceDetailsActivitySubcomponentImpl(lorleTecComponentImpl, serviceDetailsActivity);
    }

    private ServiceDetailsActivitySubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * Factory for WOActivity subcomponents.
   */
  private static final class WOActivitySubcomponentFactory implements TargetClassesModule_CWOActivity$WOActivitySubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CWOActivity$WOActivitySubcomponent create(
        WOActivity woActivity) {
      Preconditions.b(woActivity);
      return new WOActivitySubcomponentImpl(lorleTecComponentImpl, woActivity);
    }

    private WOActivitySubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * Factory for WOYMActivity subcomponents. It is distinct from the detail activity and detail
   * fragment factories above.
   */
  private static final class WOYMActivitySubcomponentFactory implements TargetClassesModule_CWOYMActivity$WOYMActivitySubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CWOYMActivity$WOYMActivitySubcomponent create(
        WOYMActivity woymActivity) {
      Preconditions.b(woymActivity);
      return new WOYMActivitySubcomponentImpl(lorleTecComponentImpl, woymActivity);
    }

    private WOYMActivitySubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * Factory for HomeProfilesPage subcomponents. One subcomponent is built for each page instance
   * passed in.
   */
  private static final class HomeProfilesPageSubcomponentFactory implements TargetClassesModule_CHomeProfilesPage$HomeProfilesPageSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CHomeProfilesPage$HomeProfilesPageSubcomponent create(
        HomeProfilesPage homeProfilesPage) {
      Preconditions.b(homeProfilesPage);
      return new HomeProfilesPageSubcomponentImpl(lorleTecComponentImpl, homeProfilesPage);
    }

    private HomeProfilesPageSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * Factory for WebViewActivity subcomponents. It holds only the parent reference.
   */
  private static final class WebViewActivitySubcomponentFactory implements TargetClassesModule_CWebViewActivity$WebViewActivitySubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CWebViewActivity$WebViewActivitySubcomponent create(
        WebViewActivity webViewActivity) {
      Preconditions.b(webViewActivity);
      return new WebViewActivitySubcomponentImpl(lorleTecComponentImpl, webViewActivity);
    }

    private WebViewActivitySubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * Factory for LivestreamsUsersAdapter subcomponents.
   */
  private static final class LivestreamsUsersAdapterSubcomponentFactory implements TargetClassesModule_CLivestreamsUsersAdapter$LivestreamsUsersAdapterSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CLivestreamsUsersAdapter$LivestreamsUsersAdapterSubcomponent create(
        LivestreamsUsersAdapter livestreamsUsersAdapter) {
      Preconditions.b(livestreamsUsersAdapter);
      return new LivestreamsUsersAdapterSubcomponentImpl(lorleTecComponentImpl, livestreamsUsersAdapter);
    }

    private LivestreamsUsersAdapterSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * Factory for ZFNMobile subcomponents. The name is used as it stands, and create follows the
   * same order as every other factory: check first, then construct.
   */
  private static final class ZFNMobileSubcomponentFactory implements TargetClassesModule_CZFNMobile$ZFNMobileSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CZFNMobile$ZFNMobileSubcomponent create(ZFNMobile zFNMobile) {
      Preconditions.b(zFNMobile);
      return new ZFNMobileSubcomponentImpl(lorleTecComponentImpl, zFNMobile);
    }

    private ZFNMobileSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * Factory for UploadUserPhotoJob subcomponents. The target here is a job, not a UI type, but it
   * is built the same way.
   */
  private static final class UploadUserPhotoJobSubcomponentFactory implements TargetClassesModule_CUploadUserPhotoJob$UploadUserPhotoJobSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CUploadUserPhotoJob$UploadUserPhotoJobSubcomponent create(
        UploadUserPhotoJob uploadUserPhotoJob) {
      Preconditions.b(uploadUserPhotoJob);
      // Each job object passed in gets its own subcomponent. Two jobs never share one through this
      // factory.
      return new UploadUserPhotoJobSubcomponentImpl(lorleTecComponentImpl, uploadUserPhotoJob);
    }

    private UploadUserPhotoJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * Factory for PaymentMethodAdapter subcomponents.
   */
  private static final class PaymentMethodAdapterSubcomponentFactory implements TargetClassesModule_CPaymentMethodAdapter$PaymentMethodAdapterSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CPaymentMethodAdapter$PaymentMethodAdapterSubcomponent create(
        PaymentMethodAdapter paymentMethodAdapter) {
      Preconditions.b(paymentMethodAdapter);
      return new PaymentMethodAdapterSubcomponentImpl(lorleTecComponentImpl, paymentMethodAdapter);
    }

    private PaymentMethodAdapterSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * Factory for ConversationAdapter subcomponents. It is separate from the ChatAdapter factory
   * below.
   */
  private static final class ConversationAdapterSubcomponentFactory implements TargetClassesModule_CConversationAdapter$ConversationAdapterSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CConversationAdapter$ConversationAdapterSubcomponent create(
        ConversationAdapter conversationAdapter) {
      Preconditions.b(conversationAdapter);
      return new ConversationAdapterSubcomponentImpl(lorleTecComponentImpl, conversationAdapter);
    }

    private ConversationAdapterSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * Factory for ChatAdapter subcomponents.
   */
  private static final class ChatAdapterSubcomponentFactory implements TargetClassesModule_CChatAdapter$ChatAdapterSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CChatAdapter$ChatAdapterSubcomponent create(ChatAdapter chatAdapter) {
      Preconditions.b(chatAdapter);
      return new ChatAdapterSubcomponentImpl(lorleTecComponentImpl, chatAdapter);
    }

    private ChatAdapterSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * Factory for BlockedUsersAdapter subcomponents.
   */
  private static final class BlockedUsersAdapterSubcomponentFactory implements TargetClassesModule_CBlockedUsersAdapter$BlockedUsersAdapterSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CBlockedUsersAdapter$BlockedUsersAdapterSubcomponent create(
        BlockedUsersAdapter blockedUsersAdapter) {
      Preconditions.b(blockedUsersAdapter);
      return new BlockedUsersAdapterSubcomponentImpl(lorleTecComponentImpl, blockedUsersAdapter);
    }

    private BlockedUsersAdapterSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * Factory for ProfileActivitiesAdapter subcomponents.
   */
  private static final class ProfileActivitiesAdapterSubcomponentFactory implements TargetClassesModule_CProfileActivitiesAdapter$ProfileActivitiesAdapterSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CProfileActivitiesAdapter$ProfileActivitiesAdapterSubcomponent create(
        ProfileActivitiesAdapter profileActivitiesAdapter) {
      Preconditions.b(profileActivitiesAdapter);
      return new ProfileActivitiesAdapterSubcomponentImpl(lorleTecComponentImpl, profileActivitiesAdapter);
    }

    private ProfileActivitiesAdapterSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * Factory for StreamsAdapterLS subcomponents. The LS suffix is part of the target class name and
   * is carried into the factory and implementation names.
   */
  private static final class StreamsAdapterLSSubcomponentFactory implements TargetClassesModule_CStreamsAdapterLS$StreamsAdapterLSSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CStreamsAdapterLS$StreamsAdapterLSSubcomponent create(
        StreamsAdapterLS streamsAdapterLS) {
      Preconditions.b(streamsAdapterLS);
      return new StreamsAdapterLSSubcomponentImpl(lorleTecComponentImpl, streamsAdapterLS);
    }

    private StreamsAdapterLSSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * Factory for SelectCityDialog subcomponents. Each dialog instance gets a new subcomponent.
   */
  private static final class SelectCityDialogSubcomponentFactory implements TargetClassesModule_CSelectCityDialog$SelectCityDialogSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CSelectCityDialog$SelectCityDialogSubcomponent create(
        SelectCityDialog selectCityDialog) {
      Preconditions.b(selectCityDialog);
      return new SelectCityDialogSubcomponentImpl(lorleTecComponentImpl, selectCityDialog);
    }

    private SelectCityDialogSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * Factory for CommentsList subcomponents. This is distinct from the CommentsAdapter factory with
   * the TCM_CCA_ prefix.
   */
  private static final class CommentsListSubcomponentFactory implements TargetClassesModule_CCommentsList$CommentsListSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CCommentsList$CommentsListSubcomponent create(
        CommentsList commentsList) {
      Preconditions.b(commentsList);
      return new CommentsListSubcomponentImpl(lorleTecComponentImpl, commentsList);
    }

    private CommentsListSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * Factory for WodsListAdapter subcomponents.
   */
  private static final class WodsListAdapterSubcomponentFactory implements TargetClassesModule_CWodsListAdapter$WodsListAdapterSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CWodsListAdapter$WodsListAdapterSubcomponent create(
        WodsListAdapter wodsListAdapter) {
      Preconditions.b(wodsListAdapter);
      return new WodsListAdapterSubcomponentImpl(lorleTecComponentImpl, wodsListAdapter);
    }

    private WodsListAdapterSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * Factory for GymsAutoCompleteAdapter subcomponents.
   */
  private static final class GymsAutoCompleteAdapterSubcomponentFactory implements TargetClassesModule_CGymsAutoCompleteAdapter$GymsAutoCompleteAdapterSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CGymsAutoCompleteAdapter$GymsAutoCompleteAdapterSubcomponent create(
        GymsAutoCompleteAdapter gymsAutoCompleteAdapter) {
      Preconditions.b(gymsAutoCompleteAdapter);
      return new GymsAutoCompleteAdapterSubcomponentImpl(lorleTecComponentImpl, gymsAutoCompleteAdapter);
    }

    private GymsAutoCompleteAdapterSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * Factory for ProfilesAdapter subcomponents. It is separate from the main and vacation profile
   * list adapter factories.
   */
  private static final class ProfilesAdapterSubcomponentFactory implements TargetClassesModule_CProfilesAdapter$ProfilesAdapterSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CProfilesAdapter$ProfilesAdapterSubcomponent create(
        ProfilesAdapter profilesAdapter) {
      Preconditions.b(profilesAdapter);
      return new ProfilesAdapterSubcomponentImpl(lorleTecComponentImpl, profilesAdapter);
    }

    private ProfilesAdapterSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * Factory for WOYMAdapter subcomponents.
   */
  private static final class WOYMAdapterSubcomponentFactory implements TargetClassesModule_CWOYMAdapter$WOYMAdapterSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CWOYMAdapter$WOYMAdapterSubcomponent create(
        WOYMAdapter woymAdapter) {
      Preconditions.b(woymAdapter);
      return new WOYMAdapterSubcomponentImpl(lorleTecComponentImpl, woymAdapter);
    }

    private WOYMAdapterSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * This one has the TCM_CCA_ prefix where its siblings have none, but it follows the same pattern
   * and returns TCM_CCA_CommentsAdapterSubcomponentImpl for a CommentsAdapter. Rename the factory
   * and the implementation together.
   */
  private static final class TCM_CCA_CommentsAdapterSubcomponentFactory implements TargetClassesModule_CCommentsAdapter$CommentsAdapterSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CCommentsAdapter$CommentsAdapterSubcomponent create(
        CommentsAdapter commentsAdapter) {
      Preconditions.b(commentsAdapter);
      // The implementation class keeps the same prefix as this factory, unlike the bare names used
      // elsewhere in this class.
      return new TCM_CCA_CommentsAdapterSubcomponentImpl(lorleTecComponentImpl, commentsAdapter);
    }

    private TCM_CCA_CommentsAdapterSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * Factory for AvatarsAdapter subcomponents. It is separate from the
   * BasePhotomissionAvatarsAdapter factory because the target types differ.
   */
  private static final class AvatarsAdapterSubcomponentFactory implements TargetClassesModule_CAvatarsAdapter$AvatarsAdapterSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CAvatarsAdapter$AvatarsAdapterSubcomponent create(
        AvatarsAdapter avatarsAdapter) {
      Preconditions.b(avatarsAdapter);
      // As in every factory here, the parent is passed first and the target second. The
      // implementation constructors expect that order.
      return new AvatarsAdapterSubcomponentImpl(lorleTecComponentImpl, avatarsAdapter);
    }

    private AvatarsAdapterSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }
}
