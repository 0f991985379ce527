package de.lorletec.dagger;

import de.lorletec.core.api.service.AdService;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.api.service.ProjectService;
import de.lorletec.core.jobs.LSJob_MembersInjector;
import de.lorletec.core.jobs.conversation.InviteToConversationJob;
import de.lorletec.core.jobs.conversation.InviteToConversationJob_MembersInjector;
import de.lorletec.core.jobs.poi.GetPoiProfilesJob;
import de.lorletec.core.jobs.poi.GetPoiProfilesJob_MembersInjector;
import de.lorletec.core.jobs.profile.BodycheckJob;
import de.lorletec.core.jobs.profile.BodycheckJob_MembersInjector;
import de.lorletec.core.jobs.profile.CompleteProfileJob;
import de.lorletec.core.jobs.profile.CompleteProfileJob_MembersInjector;
import de.lorletec.core.jobs.profile.GetBlockedUsersJob;
import de.lorletec.core.jobs.profile.GetBlockedUsersJob_MembersInjector;
import de.lorletec.core.jobs.profile.GetBodyscanIqJob;
import de.lorletec.core.jobs.profile.GetBodyscanIqJob_MembersInjector;
import de.lorletec.core.jobs.profile.GetProfileAdvancedInfoJob;
import de.lorletec.core.jobs.profile.GetProfileAdvancedInfoJob_MembersInjector;
import de.lorletec.core.jobs.profile.GetUserPhotoCountJob;
import de.lorletec.core.jobs.profile.GetUserPhotoCountJob_MembersInjector;
import de.lorletec.core.jobs.profile.GetUserVideoCountJob;
import de.lorletec.core.jobs.profile.GetUserVideoCountJob_MembersInjector;
import de.lorletec.core.jobs.profile.UnblockUserJob;
import de.lorletec.core.jobs.profile.UnblockUserJob_MembersInjector;
import de.lorletec.core.jobs.project.GetProjectDataJob;
import de.lorletec.core.jobs.project.GetProjectDataJob_MembersInjector;
import de.lorletec.core.jobs.project.GetProjectDefaultServicesJob;
import de.lorletec.core.jobs.project.GetProjectDefaultServicesJob_MembersInjector;
import de.lorletec.core.jobs.project.GetProjectWatermarkJob;
import de.lorletec.core.jobs.project.GetProjectWatermarkJob_MembersInjector;
import de.lorletec.core.jobs.project.GetPsTechQrIdJob;
import de.lorletec.core.jobs.project.GetPsTechQrIdJob_MembersInjector;
import de.lorletec.core.jobs.system.MigrationsJob;
import de.lorletec.core.jobs.system.MigrationsJob_MembersInjector;

/**
 * Holds one subcomponent per job type. Each one fills a freshly created job's fields from the
 * providers and factory methods of the shared LorleTecComponentImpl. None of them keeps state
 * beyond that parent reference.
 */
public final class DaggerLorleTecComponent {

  /**
   * Injects InviteToConversationJob. Besides the LSJob members, it supplies a ConversationService
   * built by this subcomponent itself.
   */
  private static final class InviteToConversationJobSubcomponentImpl implements TargetClassesModule_CInviteToConversationJob$InviteToConversationJobSubcomponent {
    private final InviteToConversationJobSubcomponentImpl inviteToConversationJobSubcomponentImpl = this;

    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * Only the parent component is stored. Every dependency is looked up through it when inject
     * runs, not when this subcomponent is created.
     */
    private InviteToConversationJobSubcomponentImpl(
        LorleTecComponentImpl lorleTecComponentImpl,
        InviteToConversationJob inviteToConversationJobParam) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    /**
     * Builds a new ConversationService on every call, so each injected job gets its own service
     * instance. Only the conversation API underneath comes from the parent's provider.
     */
    private ConversationService conversationService() {
      return new ConversationService(lorleTecComponentImpl.conversationApiProvider.get());
    }

    @Override
    public void inject(InviteToConversationJob inviteToConversationJob) {
      injectInviteToConversationJob(inviteToConversationJob);
    }

    /**
     * Returns the same instance it was given, after all fields are set.
     */
    private InviteToConversationJob injectInviteToConversationJob(
        InviteToConversationJob instance) {
      // Inherited LSJob members are always set first, in the order prefs, bus, job manager, auth
      // data store, auth service, and the job's own members follow. Every subcomponent here except
      // the watermark one repeats this block the same way.
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      // Each provider get() is a separate call for each job. Whether two jobs share the returned
      // object depends on that provider's scope, not on anything in this class.
      LSJob_MembersInjector.injectBus(instance, lorleTecComponentImpl.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponentImpl.getAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponentImpl.authServiceProvider.get());
      InviteToConversationJob_MembersInjector.injectConversationService(instance, conversationService());
      return instance;
    }
  }

  /**
   * Injects MigrationsJob with the LSJob members plus raw project, poi and profile APIs, settings
   * and language.
   */
  private static final class MigrationsJobSubcomponentImpl implements TargetClassesModule_CMigrationsJob$MigrationsJobSubcomponent {
    private final MigrationsJobSubcomponentImpl migrationsJobSubcomponentImpl = this;

    private final LorleTecComponentImpl lorleTecComponentImpl;

    private MigrationsJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl,
        MigrationsJob migrationsJobParam) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(MigrationsJob migrationsJob) {
      injectMigrationsJob(migrationsJob);
    }

    private MigrationsJob injectMigrationsJob(MigrationsJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectBus(instance, lorleTecComponentImpl.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponentImpl.getAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponentImpl.authServiceProvider.get());
      // MigrationsJob gets the raw project, poi and profile APIs rather than the service wrappers
      // other jobs receive, plus settings and language for its own use.
      MigrationsJob_MembersInjector.injectProjectApi(instance, lorleTecComponentImpl.projectApiProvider.get());
      MigrationsJob_MembersInjector.injectPoiApi(instance, lorleTecComponentImpl.poiApiProvider.get());
      MigrationsJob_MembersInjector.injectProfileApi(instance, lorleTecComponentImpl.profileApiProvider.get());
      MigrationsJob_MembersInjector.injectSettings(instance, lorleTecComponentImpl.settings2Provider.get());
      MigrationsJob_MembersInjector.injectLanguage(instance, lorleTecComponentImpl.languageProvider.get());
      return instance;
    }
  }

  /**
   * Injects GetPoiProfilesJob with the LSJob members plus the parent's poi service.
   */
  private static final class GetPoiProfilesJobSubcomponentImpl implements TargetClassesModule_CGetPoiProfilesJob$GetPoiProfilesJobSubcomponent {
    private final GetPoiProfilesJobSubcomponentImpl getPoiProfilesJobSubcomponentImpl = this;

    private final LorleTecComponentImpl lorleTecComponentImpl;

    private GetPoiProfilesJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl,
        GetPoiProfilesJob getPoiProfilesJobParam) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(GetPoiProfilesJob getPoiProfilesJob) {
      injectGetPoiProfilesJob(getPoiProfilesJob);
    }

    private GetPoiProfilesJob injectGetPoiProfilesJob(GetPoiProfilesJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectBus(instance, lorleTecComponentImpl.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponentImpl.getAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponentImpl.authServiceProvider.get());
      // poiService() is asked of the parent on each injection. Whether that returns a new or a
      // shared instance is decided in the parent.
      GetPoiProfilesJob_MembersInjector.injectPoiService(instance, lorleTecComponentImpl.poiService());
      return instance;
    }
  }

  /**
   * Injects CompleteProfileJob with the LSJob members plus profile service, settings and gson.
   */
  private static final class CompleteProfileJobSubcomponentImpl implements TargetClassesModule_CCompmleteProfileJob$CompleteProfileJobSubcomponent {
    private final CompleteProfileJobSubcomponentImpl completeProfileJobSubcomponentImpl = this;

    private final LorleTecComponentImpl lorleTecComponentImpl;

    private CompleteProfileJobSubcomponentImpl(
        LorleTecComponentImpl lorleTecComponentImpl,
        CompleteProfileJob completeProfileJobParam) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(CompleteProfileJob completeProfileJob) {
      injectCompleteProfileJob(completeProfileJob);
    }

    private CompleteProfileJob injectCompleteProfileJob(CompleteProfileJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectBus(instance, lorleTecComponentImpl.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponentImpl.getAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponentImpl.authServiceProvider.get());
      // Profile service, settings and gson are set after the LSJob block, so the inherited fields
      // are already filled when these setters run.
      CompleteProfileJob_MembersInjector.injectProfileService(instance, lorleTecComponentImpl.profileService());
      CompleteProfileJob_MembersInjector.injectSettings(instance, lorleTecComponentImpl.settings2Provider.get());
      CompleteProfileJob_MembersInjector.injectGson(instance, lorleTecComponentImpl.gsonProvider.get());
      return instance;
    }
  }

  /**
   * Injects GetProfileAdvancedInfoJob with the LSJob members plus profile, poi and health
   * services, the project and sportrick APIs, and settings.
   */
  private static final class GetProfileAdvancedInfoJobSubcomponentImpl implements TargetClassesModule_CGetProfileAdvancedInfoJob$GetProfileAdvancedInfoJobSubcomponent {
    private final GetProfileAdvancedInfoJobSubcomponentImpl getProfileAdvancedInfoJobSubcomponentImpl = this;

    private final LorleTecComponentImpl lorleTecComponentImpl;

    private GetProfileAdvancedInfoJobSubcomponentImpl(
        LorleTecComponentImpl lorleTecComponentImpl,
        GetProfileAdvancedInfoJob getProfileAdvancedInfoJobParam) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(GetProfileAdvancedInfoJob getProfileAdvancedInfoJob) {
      injectGetProfileAdvancedInfoJob(getProfileAdvancedInfoJob);
    }

    private GetProfileAdvancedInfoJob injectGetProfileAdvancedInfoJob(
        GetProfileAdvancedInfoJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectBus(instance, lorleTecComponentImpl.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponentImpl.getAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponentImpl.authServiceProvider.get());
      GetProfileAdvancedInfoJob_MembersInjector.injectProfileService(instance, lorleTecComponentImpl.profileService());
      GetProfileAdvancedInfoJob_MembersInjector.injectPoiService(instance, lorleTecComponentImpl.poiService());
      // This mixes parent-built services (profile, poi, health) with the raw project and sportrick
      // APIs. Swapping one kind for the other changes what the job's field holds.
      GetProfileAdvancedInfoJob_MembersInjector.injectProjectApi(instance, lorleTecComponentImpl.projectApiProvider.get());
      GetProfileAdvancedInfoJob_MembersInjector.injectHealthService(instance, lorleTecComponentImpl.healthService());
      GetProfileAdvancedInfoJob_MembersInjector.injectSettings(instance, lorleTecComponentImpl.settings2Provider.get());
      GetProfileAdvancedInfoJob_MembersInjector.injectSportrickApi(instance, lorleTecComponentImpl.sportrickApiProvider.get());
      return instance;
    }
  }

  /**
   * Injects GetUserVideoCountJob with the LSJob members plus the profile service.
   */
  private static final class GetUserVideoCountJobSubcomponentImpl implements TargetClassesModule_CGetUserVideoCountJob$GetUserVideoCountJobSubcomponent {
    private final GetUserVideoCountJobSubcomponentImpl getUserVideoCountJobSubcomponentImpl = this;

    private final LorleTecComponentImpl lorleTecComponentImpl;

    private GetUserVideoCountJobSubcomponentImpl(
        LorleTecComponentImpl lorleTecComponentImpl,
        GetUserVideoCountJob getUserVideoCountJobParam) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(GetUserVideoCountJob getUserVideoCountJob) {
      injectGetUserVideoCountJob(getUserVideoCountJob);
    }

    private GetUserVideoCountJob injectGetUserVideoCountJob(GetUserVideoCountJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectBus(instance, lorleTecComponentImpl.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponentImpl.getAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponentImpl.authServiceProvider.get());
      GetUserVideoCountJob_MembersInjector.injectProfileService(instance, lorleTecComponentImpl.profileService());
      return instance;
    }
  }

  /**
   * Injects BodycheckJob with the LSJob members plus the raw health API, a second auth service
   * field and settings.
   */
  private static final class BodycheckJobSubcomponentImpl implements TargetClassesModule_CBodycheckJob$BodycheckJobSubcomponent {
    private final BodycheckJobSubcomponentImpl bodycheckJobSubcomponentImpl = this;

    private final LorleTecComponentImpl lorleTecComponentImpl;

    private BodycheckJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl,
        BodycheckJob bodycheckJobParam) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(BodycheckJob bodycheckJob) {
      injectBodycheckJob(bodycheckJob);
    }

    private BodycheckJob injectBodycheckJob(BodycheckJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectBus(instance, lorleTecComponentImpl.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponentImpl.getAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponentImpl.authServiceProvider.get());
      BodycheckJob_MembersInjector.injectApi(instance, lorleTecComponentImpl.healthApiProvider.get());
      // BodycheckJob has its own authService field beside the one it inherits from LSJob, and both
      // are filled from the same provider. Whether they end up as one object depends on that
      // provider's scope, not on this method. Keep both lines if either field is read.
      BodycheckJob_MembersInjector.injectAuthService(instance, lorleTecComponentImpl.authServiceProvider.get());
      BodycheckJob_MembersInjector.injectSettings(instance, lorleTecComponentImpl.settings2Provider.get());
      return instance;
    }
  }

  /**
   * Injects GetBodyscanIqJob with the LSJob members plus the health service.
   */
  private static final class GetBodyscanIqJobSubcomponentImpl implements TargetClassesModule_CGetBodyscanIqJob$GetBodyscanIqJobSubcomponent {
    private final GetBodyscanIqJobSubcomponentImpl getBodyscanIqJobSubcomponentImpl = this;

    private final LorleTecComponentImpl lorleTecComponentImpl;

    private GetBodyscanIqJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl,
        GetBodyscanIqJob getBodyscanIqJobParam) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(GetBodyscanIqJob getBodyscanIqJob) {
      injectGetBodyscanIqJob(getBodyscanIqJob);
    }

    private GetBodyscanIqJob injectGetBodyscanIqJob(GetBodyscanIqJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectBus(instance, lorleTecComponentImpl.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponentImpl.getAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponentImpl.authServiceProvider.get());
      // The field named api receives the health service from the parent, not the raw health API
      // that BodycheckJob gets through its own injectApi.
      GetBodyscanIqJob_MembersInjector.injectApi(instance, lorleTecComponentImpl.healthService());
      return instance;
    }
  }

  /**
   * Injects GetUserPhotoCountJob with the LSJob members plus the profile service.
   */
  private static final class GetUserPhotoCountJobSubcomponentImpl implements TargetClassesModule_CGetUserPhotoCountJob$GetUserPhotoCountJobSubcomponent {
    private final GetUserPhotoCountJobSubcomponentImpl getUserPhotoCountJobSubcomponentImpl = this;

    private final LorleTecComponentImpl lorleTecComponentImpl;

    private GetUserPhotoCountJobSubcomponentImpl(
        LorleTecComponentImpl lorleTecComponentImpl,
        GetUserPhotoCountJob getUserPhotoCountJobParam) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(GetUserPhotoCountJob getUserPhotoCountJob) {
      injectGetUserPhotoCountJob(getUserPhotoCountJob);
    }

    private GetUserPhotoCountJob injectGetUserPhotoCountJob(GetUserPhotoCountJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectBus(instance, lorleTecComponentImpl.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponentImpl.getAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponentImpl.authServiceProvider.get());
      GetUserPhotoCountJob_MembersInjector.injectProfileService(instance, lorleTecComponentImpl.profileService());
      return instance;
    }
  }

  /**
   * Injects GetPsTechQrIdJob with the LSJob members plus a ProjectService built by this
   * subcomponent.
   */
  private static final class GetPsTechQrIdJobSubcomponentImpl implements TargetClassesModule_CGetPsTechQrIdJob$GetPsTechQrIdJobSubcomponent {
    private final GetPsTechQrIdJobSubcomponentImpl getPsTechQrIdJobSubcomponentImpl = this;

    private final LorleTecComponentImpl lorleTecComponentImpl;

    private GetPsTechQrIdJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl,
        GetPsTechQrIdJob getPsTechQrIdJobParam) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    /**
     * The default-services and watermark subcomponents use the same construction: a new
     * ProjectService per call from the parent's project API and language. A change to the
     * ProjectService constructor has to be made in all three places.
     */
    private ProjectService projectService() {
      return new ProjectService(lorleTecComponentImpl.projectApiProvider.get(), lorleTecComponentImpl.languageProvider.get());
    }

    @Override
    public void inject(GetPsTechQrIdJob getPsTechQrIdJob) {
      injectGetPsTechQrIdJob(getPsTechQrIdJob);
    }

    private GetPsTechQrIdJob injectGetPsTechQrIdJob(GetPsTechQrIdJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectBus(instance, lorleTecComponentImpl.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponentImpl.getAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponentImpl.authServiceProvider.get());
      GetPsTechQrIdJob_MembersInjector.setProjectService(instance, projectService());
      return instance;
    }
  }

  /**
   * Injects GetProjectDefaultServicesJob with the LSJob members plus a ProjectService built by
   * this subcomponent.
   */
  private static final class GetProjectDefaultServicesJobSubcomponentImpl implements TargetClassesModule_CGetProjectDefaultServicesJob$GetProjectDefaultServicesJobSubcomponent {
    private final GetProjectDefaultServicesJobSubcomponentImpl getProjectDefaultServicesJobSubcomponentImpl = this;

    private final LorleTecComponentImpl lorleTecComponentImpl;

    private GetProjectDefaultServicesJobSubcomponentImpl(
        LorleTecComponentImpl lorleTecComponentImpl,
        GetProjectDefaultServicesJob getProjectDefaultServicesJobParam) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    private ProjectService projectService() {
      // A new ProjectService per injection, built exactly as in the QR id and watermark
      // subcomponents.
      return new ProjectService(lorleTecComponentImpl.projectApiProvider.get(), lorleTecComponentImpl.languageProvider.get());
    }

    @Override
    public void inject(GetProjectDefaultServicesJob getProjectDefaultServicesJob) {
      injectGetProjectDefaultServicesJob(getProjectDefaultServicesJob);
    }

    private GetProjectDefaultServicesJob injectGetProjectDefaultServicesJob(
        GetProjectDefaultServicesJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectBus(instance, lorleTecComponentImpl.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponentImpl.getAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponentImpl.authServiceProvider.get());
      GetProjectDefaultServicesJob_MembersInjector.setProjectService(instance, projectService());
      return instance;
    }
  }

  /**
   * Injects GetProjectWatermarkJob with bus, a ProjectService and prefs only.
   */
  private static final class GetProjectWatermarkJobSubcomponentImpl implements TargetClassesModule_CGetProjectWatermarkJob$GetProjectWatermarkJobSubcomponent {
    private final GetProjectWatermarkJobSubcomponentImpl getProjectWatermarkJobSubcomponentImpl = this;

    private final LorleTecComponentImpl lorleTecComponentImpl;

    private GetProjectWatermarkJobSubcomponentImpl(
        LorleTecComponentImpl lorleTecComponentImpl,
        GetProjectWatermarkJob getProjectWatermarkJobParam) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    private ProjectService projectService() {
      // Same per-call ProjectService construction as the other two project subcomponents. Here it
      // reaches the job through setApi rather than setProjectService.
      return new ProjectService(lorleTecComponentImpl.projectApiProvider.get(), lorleTecComponentImpl.languageProvider.get());
    }

    @Override
    public void inject(GetProjectWatermarkJob getProjectWatermarkJob) {
      injectGetProjectWatermarkJob(getProjectWatermarkJob);
    }

    /**
     * Unlike every other job here, this one gets none of the LSJob members: no job manager, auth
     * data store or auth service is set. It only gets bus, project service and prefs, through its
     * own setters. If the job starts relying on any inherited LSJob field, the matching injection
     * has to be added here.
     */
    private GetProjectWatermarkJob injectGetProjectWatermarkJob(GetProjectWatermarkJob instance) {
      GetProjectWatermarkJob_MembersInjector.setBus(instance, lorleTecComponentImpl.eventBusProvider.get());
      GetProjectWatermarkJob_MembersInjector.setApi(instance, projectService());
      GetProjectWatermarkJob_MembersInjector.setPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      return instance;
    }
  }

  /**
   * Injects GetProjectDataJob with the LSJob members plus profile, poi, health and ad services,
   * the project and sportrick APIs, ad utils, settings and language.
   */
  private static final class GetProjectDataJobSubcomponentImpl implements TargetClassesModule_CGetProjectDataJob$GetProjectDataJobSubcomponent {
    private final GetProjectDataJobSubcomponentImpl getProjectDataJobSubcomponentImpl = this;

    private final LorleTecComponentImpl lorleTecComponentImpl;

    private GetProjectDataJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl,
        GetProjectDataJob getProjectDataJobParam) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    /**
     * A new AdService per injection, built from the ad API and settings2 providers. The same
     * settings2 provider also feeds setSettings for this job.
     */
    private AdService adService() {
      return new AdService(lorleTecComponentImpl.adApiProvider.get(), lorleTecComponentImpl.settings2Provider.get());
    }

    @Override
    public void inject(GetProjectDataJob getProjectDataJob) {
      injectGetProjectDataJob(getProjectDataJob);
    }

    /**
     * This job receives the most dependencies of any here. The wrapped profile, poi and health
     * services come from parent factory methods, and the project and sportrick APIs come straight
     * from providers.
     */
    private GetProjectDataJob injectGetProjectDataJob(GetProjectDataJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectBus(instance, lorleTecComponentImpl.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponentImpl.getAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponentImpl.authServiceProvider.get());
      GetProjectDataJob_MembersInjector.setProfileService(instance, lorleTecComponentImpl.profileService());
      GetProjectDataJob_MembersInjector.setProjectApi(instance, lorleTecComponentImpl.projectApiProvider.get());
      GetProjectDataJob_MembersInjector.setPoiService(instance, lorleTecComponentImpl.poiService());
      GetProjectDataJob_MembersInjector.setHealthService(instance, lorleTecComponentImpl.healthService());
      GetProjectDataJob_MembersInjector.setSportrickApi(instance, lorleTecComponentImpl.sportrickApiProvider.get());
      GetProjectDataJob_MembersInjector.setAdService(instance, adService());
      GetProjectDataJob_MembersInjector.setAdUtils(instance, lorleTecComponentImpl.adUtilsProvider.get());
      GetProjectDataJob_MembersInjector.setSettings(instance, lorleTecComponentImpl.settings2Provider.get());
      GetProjectDataJob_MembersInjector.setLanguage(instance, lorleTecComponentImpl.languageProvider.get());
      return instance;
    }
  }

  /**
   * Injects GetBlockedUsersJob with the LSJob members plus the profile service.
   */
  private static final class GetBlockedUsersJobSubcomponentImpl implements TargetClassesModule_CGetBlockedUsersJob$GetBlockedUsersJobSubcomponent {
    private final GetBlockedUsersJobSubcomponentImpl getBlockedUsersJobSubcomponentImpl = this;

    private final LorleTecComponentImpl lorleTecComponentImpl;

    private GetBlockedUsersJobSubcomponentImpl(
        LorleTecComponentImpl lorleTecComponentImpl,
        GetBlockedUsersJob getBlockedUsersJobParam) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(GetBlockedUsersJob getBlockedUsersJob) {
      injectGetBlockedUsersJob(getBlockedUsersJob);
    }

    private GetBlockedUsersJob injectGetBlockedUsersJob(GetBlockedUsersJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectBus(instance, lorleTecComponentImpl.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponentImpl.getAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponentImpl.authServiceProvider.get());
      GetBlockedUsersJob_MembersInjector.injectProfileService(instance, lorleTecComponentImpl.profileService());
      return instance;
    }
  }

  /**
   * Injects UnblockUserJob with the LSJob members plus the profile service and settings.
   */
  private static final class UnblockUserJobSubcomponentImpl implements TargetClassesModule_CUnblockUserJob$UnblockUserJobSubcomponent {
    private final UnblockUserJobSubcomponentImpl unblockUserJobSubcomponentImpl = this;

    private final LorleTecComponentImpl lorleTecComponentImpl;

    private UnblockUserJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl,
        UnblockUserJob unblockUserJobParam) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void inject(UnblockUserJob unblockUserJob) {
      injectUnblockUserJob(unblockUserJob);
    }

    private UnblockUserJob injectUnblockUserJob(UnblockUserJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectBus(instance, lorleTecComponentImpl.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponentImpl.jobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponentImpl.getAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponentImpl.authServiceProvider.get());
      UnblockUserJob_MembersInjector.injectProfileService(instance, lorleTecComponentImpl.profileService());
      // Settings come after the profile service, and both come after the LSJob block.
      UnblockUserJob_MembersInjector.injectSettings(instance, lorleTecComponentImpl.settings2Provider.get());
      return instance;
    }
  }

  private static final class GetStreamCommentsJobSubcomponentImpl implements TargetClassesModule_CGetStreamCommentsJob$GetStreamCommentsJobSubcomponent {
    private final GetStreamCommentsJobSubcomponentImpl getStreamCommentsJobSubcomponentImpl = this;

    private final LorleTecComponentImpl lorleTecComponentImpl;
  }
}
