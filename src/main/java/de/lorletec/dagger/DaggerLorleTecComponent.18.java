package de.lorletec.dagger;

import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.api.service.UserService;
import de.lorletec.core.cache.HomeScreenCache;
import de.lorletec.core.jobs.LSJob_MembersInjector;
import de.lorletec.core.jobs.auth.LoginJob;
import de.lorletec.core.jobs.auth.LoginWithFacebookJob;
import de.lorletec.core.jobs.auth.RegisterJob;
import de.lorletec.core.jobs.device.SetAppBadgeJob;
import de.lorletec.core.jobs.profile.DownloadExportUserDataJob;
import de.lorletec.core.jobs.profile.DownloadExportUserDataJob_MembersInjector;
import de.lorletec.core.jobs.profile.ListExportUserDataJob;
import de.lorletec.core.jobs.profile.ListExportUserDataJob_MembersInjector;
import de.lorletec.core.jobs.profile.RequestExportUserDataJob;
import de.lorletec.core.jobs.profile.RequestExportUserDataJob_MembersInjector;
import de.lorletec.core.jobs.recovery.RecoveryJob;
import de.lorletec.core.jobs.user.DeleteUserJob;
import de.lorletec.core.jobs.user.DeleteUserJob_MembersInjector;
import de.lorletec.core.jobs.user.UpdatePasswordJob;
import de.lorletec.core.jobs.user.UpdatePasswordJob_MembersInjector;
import de.lorletec.core.jobs.user.UpdateUserJob;
import de.lorletec.core.jobs.user.UpdateUserJob_MembersInjector;
import de.lorletec.core.notifications.FCMService;
import de.lorletec.core.notifications.FCMService_MembersInjector;
import de.lorletec.core.notifications.NotificationActionsBroadcast;
import de.lorletec.core.notifications.NotificationActionsBroadcast_MembersInjector;
import de.lorletec.core.notifications.RegisterDeviceForPNsJob;
import de.lorletec.core.notifications.RegisterDeviceForPNsJob_MembersInjector;
import de.lorletec.core.service.ImageUploadService;
import de.lorletec.core.service.UploadService_MembersInjector;
import de.lorletec.core.service.VideoUploadService;
import de.lorletec.ui.comments.StreamsAdapter_MembersInjector;
import de.lorletec.ui.events.adapters.EventsListAdapter;
import de.lorletec.ui.events.adapters.EventsListAdapter_MembersInjector;
import de.lorletec.ui.messages.adapters.GroupCreateAdapter;
import de.lorletec.ui.messages.adapters.GroupCreateAdapter_MembersInjector;
import de.lorletec.ui.messages.adapters.MemberSelectionAdapter;
import de.lorletec.ui.messages.adapters.MemberSelectionAdapter_MembersInjector;
import de.lorletec.ui.rate.RatingsAdapter;
import de.lorletec.ui.videos.VideoAdapter;
import de.lorletec.ui.videos.VideoAdapter_MembersInjector;

/**
 * Each nested class here serves one target type. It holds only a reference to
 * LorleTecComponentImpl and reads every shared binding through it at injection time.
 */
public final class DaggerLorleTecComponent {
  /**
   * Only the five LSJob base members are set. LoginWithFacebookJob gets no injector calls of its
   * own.
   */
  private static final class LoginWithFacebookJobSubcomponentImpl implements TargetClassesModule_CLoginWithFacebookJob.LoginWithFacebookJobSubcomponent {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * The job argument is never stored. Only the instance later passed to inject() gets its fields
     * set, so nothing ties this subcomponent to the object it was created with.
     */
    private LoginWithFacebookJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, LoginWithFacebookJob job) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    /**
     * Returns the instance it was given. inject() drops that return value, so callers see the
     * effect only through the fields set on their own job.
     */
    private LoginWithFacebookJob injectLoginWithFacebookJob(LoginWithFacebookJob instance) {
      // Each provider get() runs when inject() is called, not when the subcomponent is built. A
      // job injected later sees whatever the providers return at that moment.
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectBus(instance, lorleTecComponentImpl.provideBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.providesJobManagerProvider.get());
      // createAuthDataStore() is called afresh on every injection rather than read from a provider
      // field. This class neither keeps nor shares the result between jobs.
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponentImpl.createAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponentImpl.authServiceProvider.get());
      return instance;
    }

    /**
     * There is no null check here. The argument goes straight to the member injectors, and what
     * they do with null is outside this class.
     */
    @Override
    public void inject(LoginWithFacebookJob job) {
      injectLoginWithFacebookJob(job);
    }
  }

  private static final class RegisterDeviceForPNsJobSubcomponentImpl implements TargetClassesModule_CRegisterDeviceForPNsJob.RegisterDeviceForPNsJobSubcomponent {
    private final RegisterDeviceForPNsJobSubcomponentImpl registerDeviceForPNsJobSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private RegisterDeviceForPNsJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, RegisterDeviceForPNsJob job) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    private RegisterDeviceForPNsJob injectRegisterDeviceForPNsJob(RegisterDeviceForPNsJob instance) {
      // None of the LSJob_MembersInjector calls appear here. This job gets only these three
      // fields: no bus, job manager, auth data store or auth service.
      RegisterDeviceForPNsJob_MembersInjector.injectDevicesAndPNs(instance, lorleTecComponentImpl.providesDevicesAndPNsProvider.get());
      // createDeviceUuidFactory() is called once per injection, the same way createAuthDataStore()
      // is, and the result is not kept here.
      RegisterDeviceForPNsJob_MembersInjector.injectDeviceUuidFactory(instance, lorleTecComponentImpl.createDeviceUuidFactory());
      RegisterDeviceForPNsJob_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      return instance;
    }

    @Override
    public void inject(RegisterDeviceForPNsJob job) {
      injectRegisterDeviceForPNsJob(job);
    }
  }

  private static final class UpdatePasswordJobSubcomponentImpl implements TargetClassesModule_CUpdatePasswordJob.UpdatePasswordJobSubcomponent {
    private final UpdatePasswordJobSubcomponentImpl updatePasswordJobSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private UpdatePasswordJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, UpdatePasswordJob job) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    private UserService getUserService() {
      // Each call builds a new UserService, so every UpdatePasswordJob gets a separate one. Its
      // AuthDataStore comes from its own createAuthDataStore() call, not the one passed to
      // injectAuthDataStore just above.
      return new UserService(lorleTecComponentImpl.provideUserApiProvider.get(), lorleTecComponentImpl.prefsProvider.get(), lorleTecComponentImpl.createAuthDataStore());
    }

    private UpdatePasswordJob injectUpdatePasswordJob(UpdatePasswordJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectBus(instance, lorleTecComponentImpl.provideBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.providesJobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponentImpl.createAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponentImpl.authServiceProvider.get());
      // Subclass members go in after the five LSJob members, matching every other job injector in
      // this class. Keep base-class-first order when adding fields so a job is never half-filled
      // in a different order from its peers.
      UpdatePasswordJob_MembersInjector.injectUserService(instance, getUserService());
      return instance;
    }

    @Override
    public void inject(UpdatePasswordJob job) {
      injectUpdatePasswordJob(job);
    }
  }

  private static final class SetAppBadgeJobSubcomponentImpl implements TargetClassesModule_CSetAppBadgeJob.SetAppBadgeJobSubcomponent {
    private final SetAppBadgeJobSubcomponentImpl setAppBadgeJobSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private SetAppBadgeJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, SetAppBadgeJob job) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    // SetAppBadgeJob has no injected members.
    @Override
    public void inject(SetAppBadgeJob job) {
    }
  }

  /**
   * The download job is the only export job that also receives the API factory.
   */
  private static final class DownloadExportUserDataJobSubcomponentImpl implements TargetClassesModule_CDownloadExportUserDataJob.DownloadExportUserDataJobSubcomponent {
    private final DownloadExportUserDataJobSubcomponentImpl downloadExportUserDataJobSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private DownloadExportUserDataJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, DownloadExportUserDataJob job) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    private DownloadExportUserDataJob injectDownloadExportUserDataJob(DownloadExportUserDataJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectBus(instance, lorleTecComponentImpl.provideBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.providesJobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponentImpl.createAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponentImpl.authServiceProvider.get());
      // profileService() is a call on the component made once per injection. Whether it returns a
      // shared object depends on LorleTecComponentImpl.
      DownloadExportUserDataJob_MembersInjector.injectProfileService(instance, lorleTecComponentImpl.profileService());
      DownloadExportUserDataJob_MembersInjector.injectApiFactory(instance, lorleTecComponentImpl.providesApiFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(DownloadExportUserDataJob job) {
      injectDownloadExportUserDataJob(job);
    }
  }

  private static final class ListExportUserDataJobSubcomponentImpl implements TargetClassesModule_CListExportUserDataJob.ListExportUserDataJobSubcomponent {
    private final ListExportUserDataJobSubcomponentImpl listExportUserDataJobSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private ListExportUserDataJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, ListExportUserDataJob job) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    private ListExportUserDataJob injectListExportUserDataJob(ListExportUserDataJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectBus(instance, lorleTecComponentImpl.provideBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.providesJobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponentImpl.createAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponentImpl.authServiceProvider.get());
      // The list and request export jobs take just the profile service on top of the LSJob
      // members. The download job adds the API factory.
      ListExportUserDataJob_MembersInjector.injectProfileService(instance, lorleTecComponentImpl.profileService());
      return instance;
    }

    @Override
    public void inject(ListExportUserDataJob job) {
      injectListExportUserDataJob(job);
    }
  }

  private static final class RequestExportUserDataJobSubcomponentImpl implements TargetClassesModule_CRequestExportUserDataJob.RequestExportUserDataJobSubcomponent {
    private final RequestExportUserDataJobSubcomponentImpl requestExportUserDataJobSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private RequestExportUserDataJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, RequestExportUserDataJob job) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    private RequestExportUserDataJob injectRequestExportUserDataJob(RequestExportUserDataJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectBus(instance, lorleTecComponentImpl.provideBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.providesJobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponentImpl.createAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponentImpl.authServiceProvider.get());
      RequestExportUserDataJob_MembersInjector.injectProfileService(instance, lorleTecComponentImpl.profileService());
      return instance;
    }

    @Override
    public void inject(RequestExportUserDataJob job) {
      injectRequestExportUserDataJob(job);
    }
  }

  private static final class DeleteUserJobSubcomponentImpl implements TargetClassesModule_CDeleteUserJob.DeleteUserJobSubcomponent {
    private final DeleteUserJobSubcomponentImpl deleteUserJobSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private DeleteUserJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, DeleteUserJob job) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    /**
     * Built the same way as in UpdatePasswordJobSubcomponentImpl, so each DeleteUserJob gets its
     * own new UserService. Changing the constructor arguments means changing all three copies.
     */
    private UserService getUserService() {
      return new UserService(lorleTecComponentImpl.provideUserApiProvider.get(), lorleTecComponentImpl.prefsProvider.get(), lorleTecComponentImpl.createAuthDataStore());
    }

    private DeleteUserJob injectDeleteUserJob(DeleteUserJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectBus(instance, lorleTecComponentImpl.provideBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.providesJobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponentImpl.createAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponentImpl.authServiceProvider.get());
      DeleteUserJob_MembersInjector.injectUserService(instance, getUserService());
      return instance;
    }

    @Override
    public void inject(DeleteUserJob job) {
      injectDeleteUserJob(job);
    }
  }

  private static final class UpdateUserJobSubcomponentImpl implements TargetClassesModule_CUpdateUserJob.UpdateUserJobSubcomponent {
    private final UpdateUserJobSubcomponentImpl updateUserJobSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private UpdateUserJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, UpdateUserJob job) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    /**
     * This is the third copy of the UserService construction. Keep it in step with the ones for
     * UpdatePasswordJob and DeleteUserJob.
     */
    private UserService getUserService() {
      return new UserService(lorleTecComponentImpl.provideUserApiProvider.get(), lorleTecComponentImpl.prefsProvider.get(), lorleTecComponentImpl.createAuthDataStore());
    }

    private UpdateUserJob injectUpdateUserJob(UpdateUserJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectBus(instance, lorleTecComponentImpl.provideBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.providesJobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponentImpl.createAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponentImpl.authServiceProvider.get());
      UpdateUserJob_MembersInjector.injectUserService(instance, getUserService());
      return instance;
    }

    @Override
    public void inject(UpdateUserJob job) {
      injectUpdateUserJob(job);
    }
  }

  /**
   * RecoveryJob receives only the LSJob base members, set in the same order as for every other
   * job.
   */
  private static final class RecoveryJobSubcomponentImpl implements TargetClassesModule_CRecoveryJob.RecoveryJobSubcomponent {
    private final RecoveryJobSubcomponentImpl recoveryJobSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private RecoveryJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, RecoveryJob job) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    private RecoveryJob injectRecoveryJob(RecoveryJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectBus(instance, lorleTecComponentImpl.provideBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.providesJobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponentImpl.createAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponentImpl.authServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(RecoveryJob job) {
      injectRecoveryJob(job);
    }
  }

  /**
   * LoginJob receives only the LSJob base members. It has no UserService or profile service.
   */
  private static final class LoginJobSubcomponentImpl implements TargetClassesModule_CLoginJob.LoginJobSubcomponent {
    private final LoginJobSubcomponentImpl loginJobSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private LoginJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, LoginJob job) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    private LoginJob injectLoginJob(LoginJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectBus(instance, lorleTecComponentImpl.provideBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.providesJobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponentImpl.createAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponentImpl.authServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(LoginJob job) {
      injectLoginJob(job);
    }
  }

  /**
   * RegisterJob receives only the LSJob base members, like LoginJob and RecoveryJob.
   */
  private static final class RegisterJobSubcomponentImpl implements TargetClassesModule_CRegisterJob.RegisterJobSubcomponent {
    private final RegisterJobSubcomponentImpl registerJobSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private RegisterJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, RegisterJob job) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    private RegisterJob injectRegisterJob(RegisterJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectBus(instance, lorleTecComponentImpl.provideBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.providesJobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponentImpl.createAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponentImpl.authServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(RegisterJob job) {
      injectRegisterJob(job);
    }
  }

  private static final class HomeScreenCacheSubcomponentImpl implements TargetClassesModule_CHomeScreenCache.HomeScreenCacheSubcomponent {
    private final HomeScreenCacheSubcomponentImpl homeScreenCacheSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private HomeScreenCacheSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, HomeScreenCache cache) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    // HomeScreenCache has no injected members.
    @Override
    public void inject(HomeScreenCache cache) {
    }
  }

  /**
   * Only the configuration is set. The adapter gets no bus, job manager or image utilities from
   * this class.
   */
  private static final class EventsListAdapterSubcomponentImpl implements TargetClassesModule_CEventsListAdapter.EventsListAdapterSubcomponent {
    private final EventsListAdapterSubcomponentImpl eventsListAdapterSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private EventsListAdapterSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, EventsListAdapter adapter) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    private EventsListAdapter injectEventsListAdapter(EventsListAdapter instance) {
      EventsListAdapter_MembersInjector.injectConfiguration(instance, lorleTecComponentImpl.configurationProvider.get());
      return instance;
    }

    @Override
    public void inject(EventsListAdapter adapter) {
      injectEventsListAdapter(adapter);
    }
  }

  private static final class ImageUploadServiceSubcomponentImpl implements TargetClassesModule_CImageUploadService.ImageUploadServiceSubcomponent {
    private final ImageUploadServiceSubcomponentImpl imageUploadServiceSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private ImageUploadServiceSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, ImageUploadService service) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    private ImageUploadService injectImageUploadService(ImageUploadService instance) {
      // Image and video uploads both go through UploadService_MembersInjector, so they receive the
      // bus the same way. The two subcomponents differ only in their target type.
      UploadService_MembersInjector.injectBus(instance, lorleTecComponentImpl.provideBusProvider.get());
      return instance;
    }

    @Override
    public void inject(ImageUploadService service) {
      injectImageUploadService(service);
    }
  }

  /**
   * The target here is VideoAdapter even though the enclosing module type is
   * TargetClassesModule_CVideoViewHolder, so search by the module name when looking for this
   * binding.
   */
  private static final class VideoAdapterSubcomponentImpl implements TargetClassesModule_CVideoViewHolder.VideoAdapterSubcomponent {
    private final VideoAdapterSubcomponentImpl videoAdapterSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private VideoAdapterSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, VideoAdapter adapter) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    private VideoAdapter injectVideoAdapter(VideoAdapter instance) {
      // The job manager is the only member set on VideoAdapter.
      VideoAdapter_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.providesJobManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(VideoAdapter adapter) {
      injectVideoAdapter(adapter);
    }
  }

  private static final class VideoUploadServiceSubcomponentImpl implements TargetClassesModule_CVideoUploadService.VideoUploadServiceSubcomponent {
    private final VideoUploadServiceSubcomponentImpl videoUploadServiceSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private VideoUploadServiceSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, VideoUploadService service) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    private VideoUploadService injectVideoUploadService(VideoUploadService instance) {
      UploadService_MembersInjector.injectBus(instance, lorleTecComponentImpl.provideBusProvider.get());
      return instance;
    }

    @Override
    public void inject(VideoUploadService service) {
      injectVideoUploadService(service);
    }
  }

  /**
   * Only the glide utilities are set, unlike MemberSelectionAdapter, which also gets the
   * configuration.
   */
  private static final class GroupCreateAdapterSubcomponentImpl implements TargetClassesModule_CGroupCreateAdapter.GroupCreateAdapterSubcomponent {
    private final GroupCreateAdapterSubcomponentImpl groupCreateAdapterSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private GroupCreateAdapterSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, GroupCreateAdapter adapter) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    private GroupCreateAdapter injectGroupCreateAdapter(GroupCreateAdapter instance) {
      GroupCreateAdapter_MembersInjector.injectGlideUtils(instance, lorleTecComponentImpl.glideUtilsProvider.get());
      return instance;
    }

    @Override
    public void inject(GroupCreateAdapter adapter) {
      injectGroupCreateAdapter(adapter);
    }
  }

  private static final class MemberSelectionAdapterSubcomponentImpl implements TargetClassesModule_CMemberSelectionAdapter.MemberSelectionAdapterSubcomponent {
    private final MemberSelectionAdapterSubcomponentImpl memberSelectionAdapterSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private MemberSelectionAdapterSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, MemberSelectionAdapter adapter) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    private MemberSelectionAdapter injectMemberSelectionAdapter(MemberSelectionAdapter instance) {
      // Glide utilities go in before configuration. Both come from component providers read at
      // injection time.
      MemberSelectionAdapter_MembersInjector.injectGlideUtils(instance, lorleTecComponentImpl.glideUtilsProvider.get());
      MemberSelectionAdapter_MembersInjector.injectConfiguration(instance, lorleTecComponentImpl.configurationProvider.get());
      return instance;
    }

    @Override
    public void inject(MemberSelectionAdapter adapter) {
      injectMemberSelectionAdapter(adapter);
    }
  }

  /**
   * The broadcast receives just the job manager. Any other state it needs has to come from the
   * intent or its own code.
   */
  private static final class NotificationActionsBroadcastSubcomponentImpl implements TargetClassesModule_CNotificationActionsBroadcast.NotificationActionsBroadcastSubcomponent {
    private final NotificationActionsBroadcastSubcomponentImpl notificationActionsBroadcastSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private NotificationActionsBroadcastSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl,
        NotificationActionsBroadcast broadcast) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    private NotificationActionsBroadcast injectNotificationActionsBroadcast(
        NotificationActionsBroadcast instance) {
      // The job manager comes from the same provider the jobs, adapters and FCM service use.
      NotificationActionsBroadcast_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.providesJobManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(NotificationActionsBroadcast broadcast) {
      injectNotificationActionsBroadcast(broadcast);
    }
  }

  private static final class FCMServiceSubcomponentImpl implements TargetClassesModule_CFCMService.FCMServiceSubcomponent {
    private final FCMServiceSubcomponentImpl fCMServiceSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private FCMServiceSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, FCMService service) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    /**
     * Each call builds a new ActivityService on the component's activity API, so every FCMService
     * instance gets a separate one.
     */
    private ActivityService getActivityService() {
      return new ActivityService(lorleTecComponentImpl.provideActivityApiProvider.get());
    }

    private FCMService injectFCMService(FCMService instance) {
      // The job manager is set before the ActivityService, and both are set before inject()
      // returns.
      FCMService_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.providesJobManagerProvider.get());
      FCMService_MembersInjector.injectActivityService(instance, getActivityService());
      return instance;
    }

    @Override
    public void inject(FCMService service) {
      injectFCMService(service);
    }
  }

  private static final class RatingsAdapterSubcomponentImpl implements TargetClassesModule_CRatingsAdapter.RatingsAdapterSubcomponent {
    private final RatingsAdapterSubcomponentImpl ratingsAdapterSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private RatingsAdapterSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, RatingsAdapter adapter) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    /**
     * RatingsAdapter has no injector of its own here. It is filled through
     * StreamsAdapter_MembersInjector, so only glide utilities, job manager and event bus are set.
     */
    private RatingsAdapter injectRatingsAdapter(RatingsAdapter instance) {
      StreamsAdapter_MembersInjector.injectGlideUtils(instance, lorleTecComponentImpl.glideUtilsProvider.get());
      StreamsAdapter_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.providesJobManagerProvider.get());
      // The event bus field is fed from the same provideBusProvider that jobs and upload services
      // receive through injectBus.
      StreamsAdapter_MembersInjector.injectEventBus(instance, lorleTecComponentImpl.provideBusProvider.get());
      return instance;
    }

    @Override
    public void inject(RatingsAdapter adapter) {
      injectRatingsAdapter(adapter);
    }
  }

}
