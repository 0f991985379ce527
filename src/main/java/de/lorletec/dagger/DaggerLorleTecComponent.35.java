package de.lorletec.dagger;

import dagger.internal.Preconditions;
import de.lorletec.core.cache.HomeScreenCache;
import de.lorletec.core.jobs.activity.CreateActivityJob;
import de.lorletec.core.jobs.activity.DeleteActivityJob;
import de.lorletec.core.jobs.activity.GetActivitiesJob;
import de.lorletec.core.jobs.activity.GetActivityJob;
import de.lorletec.core.jobs.auth.LinkAccountsJob;
import de.lorletec.core.jobs.auth.LoginJob;
import de.lorletec.core.jobs.auth.LoginWithFacebookJob;
import de.lorletec.core.jobs.auth.RegisterJob;
import de.lorletec.core.jobs.auth.RegisterWithFacebookJob;
import de.lorletec.core.jobs.device.SetAppBadgeJob;
import de.lorletec.core.jobs.poi.SearchLocationsJob;
import de.lorletec.core.jobs.profile.DownloadExportUserDataJob;
import de.lorletec.core.jobs.profile.GetProfileActivitiesJob;
import de.lorletec.core.jobs.profile.GetProfileStreamJob;
import de.lorletec.core.jobs.profile.ListExportUserDataJob;
import de.lorletec.core.jobs.profile.RequestExportUserDataJob;
import de.lorletec.core.jobs.recovery.RecoveryJob;
import de.lorletec.core.jobs.user.DeleteUserJob;
import de.lorletec.core.jobs.user.UpdatePasswordJob;
import de.lorletec.core.jobs.user.UpdateUserJob;
import de.lorletec.core.notifications.FCMService;
import de.lorletec.core.notifications.NotificationActionsBroadcast;
import de.lorletec.core.notifications.RegisterDeviceForPNsJob;
import de.lorletec.core.service.ImageUploadService;
import de.lorletec.core.service.VideoUploadService;
import de.lorletec.ui.events.adapters.EventsListAdapter;
import de.lorletec.ui.gyms.courses.CoursesAdapter;
import de.lorletec.ui.messages.adapters.GroupCreateAdapter;
import de.lorletec.ui.messages.adapters.MemberSelectionAdapter;
import de.lorletec.ui.profile.ExportPersonalDataActivity;
import de.lorletec.ui.rate.RatingsAdapter;
import de.lorletec.ui.videos.VideoAdapter;

/**
 * Holds one nested factory per injection target. Each factory turns one instance of its target
 * type into a fresh subcomponent built on the same root implementation, so every target draws on
 * one shared set of root bindings.
 */
public final class DaggerLorleTecComponent {

  private static final class GetCountJobSubcomponentFactory implements TargetClassesModule_CGetCountJob$GetCountJobSubcomponent.Factory {
    private final LorleTecComponentImpl componentImpl;

    /**
     * Private, like every factory constructor here. Instances come only from the enclosing
     * component and always carry its root.
     */
    private GetCountJobSubcomponentFactory(LorleTecComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }
  }

  private static final class GetProfileStreamJobSubcomponentFactory implements TargetClassesModule_CGetProfileStreamJob$GetProfileStreamJobSubcomponent.Factory {
    /**
     * Set once in the constructor and never reassigned. Any state the root keeps is reached
     * through this field and shared by every subcomponent this factory makes.
     */
    private final LorleTecComponentImpl componentImpl;

    /**
     * Private, so only the enclosing component can create this factory. That ties each factory to
     * the root it was built with and no other.
     */
    private GetProfileStreamJobSubcomponentFactory(LorleTecComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public TargetClassesModule_CGetProfileStreamJob$GetProfileStreamJobSubcomponent create(
        GetProfileStreamJob job) {
      // The job goes to Preconditions.b before any subcomponent exists. Keep this order in every
      // factory below, so that no subcomponent is ever built from an argument that skipped this
      // step.
      Preconditions.b(job);
      // A new subcomponent is built on every call and nothing is cached here. Two jobs of the same
      // type get two separate subcomponents, while both still reach the same root through
      // componentImpl.
      return new GetProfileStreamJobSubcomponentImpl(componentImpl, job);
    }
  }

  private static final class GetProfileActivitiesJobSubcomponentFactory implements TargetClassesModule_CGetProfileActivitiesJob$GetProfileActivitiesJobSubcomponent.Factory {
    private final LorleTecComponentImpl componentImpl;

    private GetProfileActivitiesJobSubcomponentFactory(LorleTecComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    /**
     * Profile activities and profile stream jobs each get separate subcomponents, even when
     * created for the same profile.
     */
    @Override
    public TargetClassesModule_CGetProfileActivitiesJob$GetProfileActivitiesJobSubcomponent create(
        GetProfileActivitiesJob job) {
      Preconditions.b(job);
      return new GetProfileActivitiesJobSubcomponentImpl(componentImpl, job);
    }
  }

  private static final class GetActivitiesJobSubcomponentFactory implements TargetClassesModule_CGetActivitiesJob$GetActivitiesJobSubcomponent.Factory {
    private final LorleTecComponentImpl componentImpl;

    private GetActivitiesJobSubcomponentFactory(LorleTecComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    /**
     * The activity jobs (list, single, create, delete) follow one pattern: argument first, then a
     * new subcomponent over the shared root.
     */
    @Override
    public TargetClassesModule_CGetActivitiesJob$GetActivitiesJobSubcomponent create(
        GetActivitiesJob job) {
      Preconditions.b(job);
      return new GetActivitiesJobSubcomponentImpl(componentImpl, job);
    }
  }

  private static final class DeleteActivityJobSubcomponentFactory implements TargetClassesModule_CDeleteActivityJob$DeleteActivityJobSubcomponent.Factory {
    private final LorleTecComponentImpl componentImpl;

    private DeleteActivityJobSubcomponentFactory(LorleTecComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public TargetClassesModule_CDeleteActivityJob$DeleteActivityJobSubcomponent create(
        DeleteActivityJob job) {
      Preconditions.b(job);
      return new DeleteActivityJobSubcomponentImpl(componentImpl, job);
    }
  }

  private static final class CreateActivityJobSubcomponentFactory implements TargetClassesModule_CCreateActivityJob$CreateActivityJobSubcomponent.Factory {
    private final LorleTecComponentImpl componentImpl;

    private CreateActivityJobSubcomponentFactory(LorleTecComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public TargetClassesModule_CCreateActivityJob$CreateActivityJobSubcomponent create(
        CreateActivityJob job) {
      Preconditions.b(job);
      return new CreateActivityJobSubcomponentImpl(componentImpl, job);
    }
  }

  private static final class GetActivityJobSubcomponentFactory implements TargetClassesModule_CGetActivityJob$GetActivityJobSubcomponent.Factory {
    private final LorleTecComponentImpl componentImpl;

    private GetActivityJobSubcomponentFactory(LorleTecComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public TargetClassesModule_CGetActivityJob$GetActivityJobSubcomponent create(
        GetActivityJob job) {
      Preconditions.b(job);
      return new GetActivityJobSubcomponentImpl(componentImpl, job);
    }
  }

  private static final class LinkAccountsJobSubcomponentFactory implements TargetClassesModule_CLinkAccountsJob$LinkAccountsJobSubcomponent.Factory {
    private final LorleTecComponentImpl componentImpl;

    private LinkAccountsJobSubcomponentFactory(LorleTecComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    /**
     * Account linking, login and registration jobs each have their own factory. None shares a
     * subcomponent with another, even though all sit on one root.
     */
    @Override
    public TargetClassesModule_CLinkAccountsJob$LinkAccountsJobSubcomponent create(
        LinkAccountsJob job) {
      Preconditions.b(job);
      return new LinkAccountsJobSubcomponentImpl(componentImpl, job);
    }
  }

  private static final class RegisterWithFacebookJobSubcomponentFactory implements TargetClassesModule_CRegisterWithFacebookJob$RegisterWithFacebookJobSubcomponent.Factory {
    private final LorleTecComponentImpl componentImpl;

    private RegisterWithFacebookJobSubcomponentFactory(LorleTecComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    /**
     * The registration and login factories for this sign-in path keep the same order: argument to
     * Preconditions.b, then a new subcomponent.
     */
    @Override
    public TargetClassesModule_CRegisterWithFacebookJob$RegisterWithFacebookJobSubcomponent create(
        RegisterWithFacebookJob job) {
      Preconditions.b(job);
      return new RegisterWithFacebookJobSubcomponentImpl(componentImpl, job);
    }
  }

  private static final class LoginWithFacebookJobSubcomponentFactory implements TargetClassesModule_CLoginWithFacebookJob$LoginWithFacebookJobSubcomponent.Factory {
    private final LorleTecComponentImpl componentImpl;

    private LoginWithFacebookJobSubcomponentFactory(LorleTecComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public TargetClassesModule_CLoginWithFacebookJob$LoginWithFacebookJobSubcomponent create(
        LoginWithFacebookJob job) {
      Preconditions.b(job);
      return new LoginWithFacebookJobSubcomponentImpl(componentImpl, job);
    }
  }

  private static final class RegisterDeviceForPNsJobSubcomponentFactory implements TargetClassesModule_CRegisterDeviceForPNsJob$RegisterDeviceForPNsJobSubcomponent.Factory {
    private final LorleTecComponentImpl componentImpl;

    private RegisterDeviceForPNsJobSubcomponentFactory(LorleTecComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    /**
     * Binds the device registration job into its own subcomponent. It is built on the same root as
     * the FCM service subcomponent.
     */
    @Override
    public TargetClassesModule_CRegisterDeviceForPNsJob$RegisterDeviceForPNsJobSubcomponent create(
        RegisterDeviceForPNsJob job) {
      Preconditions.b(job);
      return new RegisterDeviceForPNsJobSubcomponentImpl(componentImpl, job);
    }
  }

  private static final class UpdatePasswordJobSubcomponentFactory implements TargetClassesModule_CUpdatePasswordJob$UpdatePasswordJobSubcomponent.Factory {
    private final LorleTecComponentImpl componentImpl;

    private UpdatePasswordJobSubcomponentFactory(LorleTecComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    /**
     * Binds the password update job. Argument handling and construction order match the other job
     * factories.
     */
    @Override
    public TargetClassesModule_CUpdatePasswordJob$UpdatePasswordJobSubcomponent create(
        UpdatePasswordJob job) {
      Preconditions.b(job);
      return new UpdatePasswordJobSubcomponentImpl(componentImpl, job);
    }
  }

  private static final class SetAppBadgeJobSubcomponentFactory implements TargetClassesModule_CSetAppBadgeJob$SetAppBadgeJobSubcomponent.Factory {
    private final LorleTecComponentImpl componentImpl;

    private SetAppBadgeJobSubcomponentFactory(LorleTecComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    /**
     * Binds the badge job into a new subcomponent per call.
     */
    @Override
    public TargetClassesModule_CSetAppBadgeJob$SetAppBadgeJobSubcomponent create(
        SetAppBadgeJob job) {
      Preconditions.b(job);
      return new SetAppBadgeJobSubcomponentImpl(componentImpl, job);
    }
  }

  private static final class DownloadExportUserDataJobSubcomponentFactory implements TargetClassesModule_CDownloadExportUserDataJob$DownloadExportUserDataJobSubcomponent.Factory {
    private final LorleTecComponentImpl componentImpl;

    private DownloadExportUserDataJobSubcomponentFactory(LorleTecComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    /**
     * The three export data jobs (download, list, request) each have a separate factory. Each call
     * builds its own subcomponent over the shared root.
     */
    @Override
    public TargetClassesModule_CDownloadExportUserDataJob$DownloadExportUserDataJobSubcomponent create(
        DownloadExportUserDataJob job) {
      Preconditions.b(job);
      return new DownloadExportUserDataJobSubcomponentImpl(componentImpl, job);
    }
  }

  private static final class ListExportUserDataJobSubcomponentFactory implements TargetClassesModule_CListExportUserDataJob$ListExportUserDataJobSubcomponent.Factory {
    private final LorleTecComponentImpl componentImpl;

    private ListExportUserDataJobSubcomponentFactory(LorleTecComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public TargetClassesModule_CListExportUserDataJob$ListExportUserDataJobSubcomponent create(
        ListExportUserDataJob job) {
      Preconditions.b(job);
      return new ListExportUserDataJobSubcomponentImpl(componentImpl, job);
    }
  }

  private static final class RequestExportUserDataJobSubcomponentFactory implements TargetClassesModule_CRequestExportUserDataJob$RequestExportUserDataJobSubcomponent.Factory {
    private final LorleTecComponentImpl componentImpl;

    private RequestExportUserDataJobSubcomponentFactory(LorleTecComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public TargetClassesModule_CRequestExportUserDataJob$RequestExportUserDataJobSubcomponent create(
        RequestExportUserDataJob job) {
      Preconditions.b(job);
      return new RequestExportUserDataJobSubcomponentImpl(componentImpl, job);
    }
  }

  private static final class DeleteUserJobSubcomponentFactory implements TargetClassesModule_CDeleteUserJob$DeleteUserJobSubcomponent.Factory {
    private final LorleTecComponentImpl componentImpl;

    private DeleteUserJobSubcomponentFactory(LorleTecComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    /**
     * Binds the user deletion job into its own subcomponent.
     */
    @Override
    public TargetClassesModule_CDeleteUserJob$DeleteUserJobSubcomponent create(DeleteUserJob job) {
      Preconditions.b(job);
      return new DeleteUserJobSubcomponentImpl(componentImpl, job);
    }
  }

  private static final class UpdateUserJobSubcomponentFactory implements TargetClassesModule_CUpdateUserJob$UpdateUserJobSubcomponent.Factory {
    private final LorleTecComponentImpl componentImpl;

    private UpdateUserJobSubcomponentFactory(LorleTecComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    /**
     * Binds the user update job into its own subcomponent.
     */
    @Override
    public TargetClassesModule_CUpdateUserJob$UpdateUserJobSubcomponent create(
        UpdateUserJob job) {
      Preconditions.b(job);
      return new UpdateUserJobSubcomponentImpl(componentImpl, job);
    }
  }

  private static final class RecoveryJobSubcomponentFactory implements TargetClassesModule_CRecoveryJob$RecoveryJobSubcomponent.Factory {
    private final LorleTecComponentImpl componentImpl;

    private RecoveryJobSubcomponentFactory(LorleTecComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    /**
     * Binds the recovery job into its own subcomponent.
     */
    @Override
    public TargetClassesModule_CRecoveryJob$RecoveryJobSubcomponent create(RecoveryJob job) {
      Preconditions.b(job);
      return new RecoveryJobSubcomponentImpl(componentImpl, job);
    }
  }

  private static final class LoginJobSubcomponentFactory implements TargetClassesModule_CLoginJob$LoginJobSubcomponent.Factory {
    private final LorleTecComponentImpl componentImpl;

    private LoginJobSubcomponentFactory(LorleTecComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    /**
     * Each LoginJob instance gets a fresh subcomponent. Repeated logins therefore never see
     * leftover state from an earlier subcomponent, only what the root keeps.
     */
    @Override
    public TargetClassesModule_CLoginJob$LoginJobSubcomponent create(LoginJob job) {
      Preconditions.b(job);
      return new LoginJobSubcomponentImpl(componentImpl, job);
    }
  }

  private static final class RegisterJobSubcomponentFactory implements TargetClassesModule_CRegisterJob$RegisterJobSubcomponent.Factory {
    private final LorleTecComponentImpl componentImpl;

    private RegisterJobSubcomponentFactory(LorleTecComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    /**
     * Same shape as the login factory, applied to RegisterJob.
     */
    @Override
    public TargetClassesModule_CRegisterJob$RegisterJobSubcomponent create(RegisterJob job) {
      Preconditions.b(job);
      return new RegisterJobSubcomponentImpl(componentImpl, job);
    }
  }

  private static final class HomeScreenCacheSubcomponentFactory implements TargetClassesModule_CHomeScreenCache$HomeScreenCacheSubcomponent.Factory {
    private final LorleTecComponentImpl componentImpl;

    private HomeScreenCacheSubcomponentFactory(LorleTecComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    /**
     * The seed here is a cache rather than a job. The ordering still holds: the cache goes to
     * Preconditions.b first, then a new subcomponent is built around it.
     */
    @Override
    public TargetClassesModule_CHomeScreenCache$HomeScreenCacheSubcomponent create(
        HomeScreenCache cache) {
      // Follows the same argument-then-construct order as the job factories. Moving construction
      // above this line would let the subcomponent see an unchecked cache.
      Preconditions.b(cache);
      return new HomeScreenCacheSubcomponentImpl(componentImpl, cache);
    }
  }

  private static final class EventsListAdapterSubcomponentFactory implements TargetClassesModule_CEventsListAdapter$EventsListAdapterSubcomponent.Factory {
    private final LorleTecComponentImpl componentImpl;

    private EventsListAdapterSubcomponentFactory(LorleTecComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    /**
     * Adapters are seeded the same way as jobs. Every adapter instance passed in gets its own
     * subcomponent.
     */
    @Override
    public TargetClassesModule_CEventsListAdapter$EventsListAdapterSubcomponent create(
        EventsListAdapter adapter) {
      Preconditions.b(adapter);
      return new EventsListAdapterSubcomponentImpl(componentImpl, adapter);
    }
  }

  private static final class ImageUploadServiceSubcomponentFactory implements TargetClassesModule_CImageUploadService$ImageUploadServiceSubcomponent.Factory {
    private final LorleTecComponentImpl componentImpl;

    private ImageUploadServiceSubcomponentFactory(LorleTecComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    /**
     * Takes the upload service instance and binds it into a fresh subcomponent built on the shared
     * root.
     */
    @Override
    public TargetClassesModule_CImageUploadService$ImageUploadServiceSubcomponent create(
        ImageUploadService service) {
      Preconditions.b(service);
      return new ImageUploadServiceSubcomponentImpl(componentImpl, service);
    }
  }

  /**
   * The factory type belongs to the CVideoViewHolder module entry. The instance it receives and
   * binds is the VideoAdapter itself, so callers pass the adapter, not a view holder.
   */
  private static final class VideoAdapterSubcomponentFactory implements TargetClassesModule_CVideoViewHolder$VideoAdapterSubcomponent.Factory {
    private final LorleTecComponentImpl componentImpl;

    private VideoAdapterSubcomponentFactory(LorleTecComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    /**
     * Same shape as the job factories. Each VideoAdapter instance handed in gets its own
     * subcomponent over the shared root.
     */
    @Override
    public TargetClassesModule_CVideoViewHolder$VideoAdapterSubcomponent create(
        VideoAdapter adapter) {
      Preconditions.b(adapter);
      return new VideoAdapterSubcomponentImpl(componentImpl, adapter);
    }
  }

  private static final class VideoUploadServiceSubcomponentFactory implements TargetClassesModule_CVideoUploadService$VideoUploadServiceSubcomponent.Factory {
    private final LorleTecComponentImpl componentImpl;

    private VideoUploadServiceSubcomponentFactory(LorleTecComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    /**
     * Mirrors the image upload factory: the service is passed to Preconditions.b, then wrapped in
     * a new subcomponent.
     */
    @Override
    public TargetClassesModule_CVideoUploadService$VideoUploadServiceSubcomponent create(
        VideoUploadService service) {
      Preconditions.b(service);
      return new VideoUploadServiceSubcomponentImpl(componentImpl, service);
    }
  }

  private static final class GroupCreateAdapterSubcomponentFactory implements TargetClassesModule_CGroupCreateAdapter$GroupCreateAdapterSubcomponent.Factory {
    private final LorleTecComponentImpl componentImpl;

    private GroupCreateAdapterSubcomponentFactory(LorleTecComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    /**
     * Same pattern for the group creation adapter. No subcomponent is reused between adapter
     * instances.
     */
    @Override
    public TargetClassesModule_CGroupCreateAdapter$GroupCreateAdapterSubcomponent create(
        GroupCreateAdapter adapter) {
      Preconditions.b(adapter);
      return new GroupCreateAdapterSubcomponentImpl(componentImpl, adapter);
    }
  }

  private static final class MemberSelectionAdapterSubcomponentFactory implements TargetClassesModule_CMemberSelectionAdapter$MemberSelectionAdapterSubcomponent.Factory {
    private final LorleTecComponentImpl componentImpl;

    private MemberSelectionAdapterSubcomponentFactory(LorleTecComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    /**
     * Same pattern for the member selection adapter, with one new subcomponent per call.
     */
    @Override
    public TargetClassesModule_CMemberSelectionAdapter$MemberSelectionAdapterSubcomponent create(
        MemberSelectionAdapter adapter) {
      Preconditions.b(adapter);
      return new MemberSelectionAdapterSubcomponentImpl(componentImpl, adapter);
    }
  }

  private static final class NotificationActionsBroadcastSubcomponentFactory implements TargetClassesModule_CNotificationActionsBroadcast$NotificationActionsBroadcastSubcomponent.Factory {
    private final LorleTecComponentImpl componentImpl;

    private NotificationActionsBroadcastSubcomponentFactory(
        LorleTecComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    /**
     * Binds the given broadcast instance. It shares the root with the job and service
     * subcomponents, so anything the root holds once is common to all of them.
     */
    @Override
    public TargetClassesModule_CNotificationActionsBroadcast$NotificationActionsBroadcastSubcomponent create(
        NotificationActionsBroadcast broadcast) {
      Preconditions.b(broadcast);
      return new NotificationActionsBroadcastSubcomponentImpl(componentImpl, broadcast);
    }
  }

  private static final class FCMServiceSubcomponentFactory implements TargetClassesModule_CFCMService$FCMServiceSubcomponent.Factory {
    private final LorleTecComponentImpl componentImpl;

    private FCMServiceSubcomponentFactory(LorleTecComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    /**
     * Binds the given FCMService instance into a new subcomponent. One subcomponent is made per
     * call, so each service instance passed in is handled on its own.
     */
    @Override
    public TargetClassesModule_CFCMService$FCMServiceSubcomponent create(FCMService service) {
      Preconditions.b(service);
      return new FCMServiceSubcomponentImpl(componentImpl, service);
    }
  }

  private static final class RatingsAdapterSubcomponentFactory implements TargetClassesModule_CRatingsAdapter$RatingsAdapterSubcomponent.Factory {
    private final LorleTecComponentImpl componentImpl;

    private RatingsAdapterSubcomponentFactory(LorleTecComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    /**
     * Same pattern for the ratings adapter: argument first, then construction.
     */
    @Override
    public TargetClassesModule_CRatingsAdapter$RatingsAdapterSubcomponent create(
        RatingsAdapter adapter) {
      Preconditions.b(adapter);
      return new RatingsAdapterSubcomponentImpl(componentImpl, adapter);
    }
  }

  private static final class CoursesAdapterSubcomponentFactory implements TargetClassesModule_CCoursesAdapter$CoursesAdapterSubcomponent.Factory {
    private final LorleTecComponentImpl componentImpl;

    private CoursesAdapterSubcomponentFactory(LorleTecComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    /**
     * Same pattern for the courses adapter.
     */
    @Override
    public TargetClassesModule_CCoursesAdapter$CoursesAdapterSubcomponent create(
        CoursesAdapter adapter) {
      Preconditions.b(adapter);
      return new CoursesAdapterSubcomponentImpl(componentImpl, adapter);
    }
  }

  private static final class ExportPersonalDataActivitySubcomponentFactory implements TargetClassesModule_CExportPersonalDataActivity$ExportPersonalDataActivitySubcomponent.Factory {
    private final LorleTecComponentImpl componentImpl;

    private ExportPersonalDataActivitySubcomponentFactory(
        LorleTecComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    /**
     * The activity instance itself is the seed. Each call yields a separate subcomponent tied to
     * that one activity object.
     */
    @Override
    public TargetClassesModule_CExportPersonalDataActivity$ExportPersonalDataActivitySubcomponent create(
        ExportPersonalDataActivity activity) {
      Preconditions.b(activity);
      return new ExportPersonalDataActivitySubcomponentImpl(componentImpl, activity);
    }
  }

  private static final class SearchLocationsJobSubcomponentFactory implements TargetClassesModule_CSearchLocationsJob$SearchLocationsJobSubcomponent.Factory {
    private final LorleTecComponentImpl componentImpl;

    private SearchLocationsJobSubcomponentFactory(LorleTecComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    /**
     * Binds the location search job. Like every factory here, it returns a new subcomponent and
     * keeps nothing between calls.
     */
    @Override
    public TargetClassesModule_CSearchLocationsJob$SearchLocationsJobSubcomponent create(
        SearchLocationsJob job) {
      Preconditions.b(job);
      return new SearchLocationsJobSubcomponentImpl(componentImpl, job);
    }
  }
}
