package de.lorletec.dagger;

import com.birbit.android.jobqueue.JobManager;
import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.CategoryApi;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.CategoryService;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.LSJob_MembersInjector;
import de.lorletec.core.jobs.activity.GetAttendedMediaJob;
import de.lorletec.core.jobs.activity.GetAttendedMediaJob_MembersInjector;
import de.lorletec.core.jobs.activity.GetGoogleFitImportedActivitiesJob;
import de.lorletec.core.jobs.activity.GetGoogleFitImportedActivitiesJob_MembersInjector;
import de.lorletec.core.jobs.category.FavoriteCategoryJob;
import de.lorletec.core.jobs.category.FavoriteCategoryJob_MembersInjector;
import de.lorletec.core.jobs.category.GetCategoryByIdJob;
import de.lorletec.core.jobs.category.GetCategoryByIdJob_MembersInjector;
import de.lorletec.core.jobs.category.GetCategoryListJob;
import de.lorletec.core.jobs.category.GetCategoryListJob_MembersInjector;
import de.lorletec.core.jobs.category.GetCompanyFitnessCategoriesJob;
import de.lorletec.core.jobs.category.GetCompanyFitnessCategoriesJob_MembersInjector;
import de.lorletec.core.jobs.conversation.ChangeUserStatusJob;
import de.lorletec.core.jobs.conversation.ChangeUserStatusJob_MembersInjector;
import de.lorletec.core.jobs.conversation.GetConversationJob;
import de.lorletec.core.jobs.conversation.GetConversationJob_MembersInjector;
import de.lorletec.core.jobs.conversation.GetConversationsJob;
import de.lorletec.core.jobs.conversation.GetConversationsJob_MembersInjector;
import de.lorletec.core.jobs.conversation.GetLatestMessageForEachConversationJob;
import de.lorletec.core.jobs.conversation.GetLatestMessageForEachConversationJob_MembersInjector;
import de.lorletec.core.jobs.conversation.GetWebRtcCredsJob;
import de.lorletec.core.jobs.conversation.GetWebRtcCredsJob_MembersInjector;
import de.lorletec.core.jobs.livestreams.LivestreamWatchedJob;
import de.lorletec.core.jobs.livestreams.LivestreamWatchedJob_MembersInjector;
import de.lorletec.core.jobs.profile.PostMediaMessageJob;
import de.lorletec.core.jobs.profile.PostMediaMessageJob_MembersInjector;
import de.lorletec.core.jobs.profile.stream.CreateStatusJob;
import de.lorletec.core.jobs.profile.stream.CreateStatusJob_MembersInjector;
import de.lorletec.core.jobs.profile.stream.GetStreamCommentsJob;
import de.lorletec.core.jobs.profile.stream.GetStreamCommentsJob_MembersInjector;
import de.lorletec.core.jobs.profile.stream.GetStreamJob;
import de.lorletec.core.jobs.profile.stream.GetStreamJob_MembersInjector;
import de.lorletec.core.store.Prefs;

import org.greenrobot.eventbus.EventBus;
import org.ocpsoft.prettytime.PrettyTime;

/**
 * Holds one nested injector per job type. Each injector keeps a reference to the shared
 * LorleTecComponentImpl and fills a job's members from it.
 */
public final class DaggerLorleTecComponent {
  /**
   * Injector for GetStreamCommentsJob. The constructor does not keep the job it is given; only the
   * parent component is stored, and the job to fill is passed in again through inject.
   */
  private static final class GetStreamCommentsJobSubcomponentImpl implements TargetClassesModule_CGetStreamCommentsJob.GetStreamCommentsJobSubcomponent {
    private final LorleTecComponentImpl component;

    private GetStreamCommentsJobSubcomponentImpl(LorleTecComponentImpl component, GetStreamCommentsJob job) {
      this.component = component;
    }

    @Override
    public void inject(GetStreamCommentsJob job) {
      // The returned instance is ignored because the job's members are filled in place.
      injectGetStreamCommentsJob(job);
    }

    /**
     * Fills the five members every job shares through LSJob_MembersInjector, then the two this job
     * adds: the profile service and PrettyTime.
     */
    private GetStreamCommentsJob injectGetStreamCommentsJob(GetStreamCommentsJob instance) {
      // Every injector in this file sets the base members in the same order: Prefs, EventBus,
      // JobManager, the auth data store, then AuthService. Keep that order when adding an injector
      // so the shared part stays identical across jobs.
      LSJob_MembersInjector.e(instance, (Prefs) component.prefs.get());
      LSJob_MembersInjector.c(instance, (EventBus) component.eventBus.get());
      LSJob_MembersInjector.d(instance, (JobManager) component.jobManager.get());
      // Unlike its neighbours, this value does not come from a provider field. createAuthDataStore
      // is called again on each injection.
      LSJob_MembersInjector.a(instance, component.createAuthDataStore());
      LSJob_MembersInjector.b(instance, (AuthService) component.authService.get());
      // The job's own members are set after the base-job members, following Dagger's
      // supertype-first order.
      GetStreamCommentsJob_MembersInjector.b(instance, component.profileService());
      GetStreamCommentsJob_MembersInjector.a(instance, (PrettyTime) component.prettyTime.get());
      return instance;
    }
  }

  /**
   * Injector for CreateStatusJob. It has the same shape as the stream injectors but adds no
   * PrettyTime; beyond the base members the job gets only the profile service.
   */
  private static final class CreateStatusJobSubcomponentImpl implements TargetClassesModule_CCreateStatusJob.CreateStatusJobSubcomponent {
    private final CreateStatusJobSubcomponentImpl createStatusJobSubcomponentImpl = this;

    private final LorleTecComponentImpl component;

    private CreateStatusJobSubcomponentImpl(LorleTecComponentImpl component, CreateStatusJob job) {
      this.component = component;
    }

    @Override
    public void inject(CreateStatusJob job) {
      injectCreateStatusJob(job);
    }

    private CreateStatusJob injectCreateStatusJob(CreateStatusJob instance) {
      LSJob_MembersInjector.e(instance, (Prefs) component.prefs.get());
      LSJob_MembersInjector.c(instance, (EventBus) component.eventBus.get());
      LSJob_MembersInjector.d(instance, (JobManager) component.jobManager.get());
      LSJob_MembersInjector.a(instance, component.createAuthDataStore());
      LSJob_MembersInjector.b(instance, (AuthService) component.authService.get());
      CreateStatusJob_MembersInjector.a(instance, component.profileService());
      return instance;
    }
  }

  /**
   * Injector for GetStreamJob. It sets exactly the dependencies of the stream-comments injector:
   * the base members, the profile service and PrettyTime.
   */
  private static final class GetStreamJobSubcomponentImpl implements TargetClassesModule_CGetStreamJob.GetStreamJobSubcomponent {
    private final GetStreamJobSubcomponentImpl getStreamJobSubcomponentImpl = this;

    private final LorleTecComponentImpl component;

    private GetStreamJobSubcomponentImpl(LorleTecComponentImpl component, GetStreamJob job) {
      this.component = component;
    }

    @Override
    public void inject(GetStreamJob job) {
      injectGetStreamJob(job);
    }

    private GetStreamJob injectGetStreamJob(GetStreamJob instance) {
      LSJob_MembersInjector.e(instance, (Prefs) component.prefs.get());
      LSJob_MembersInjector.c(instance, (EventBus) component.eventBus.get());
      LSJob_MembersInjector.d(instance, (JobManager) component.jobManager.get());
      LSJob_MembersInjector.a(instance, component.createAuthDataStore());
      LSJob_MembersInjector.b(instance, (AuthService) component.authService.get());
      GetStreamJob_MembersInjector.b(instance, component.profileService());
      GetStreamJob_MembersInjector.a(instance, (PrettyTime) component.prettyTime.get());
      return instance;
    }
  }

  /**
   * Injector for GetGoogleFitImportedActivitiesJob. It builds the job's ActivityService itself
   * instead of reading one from the component.
   */
  private static final class GetGoogleFitImportedActivitiesJobSubcomponentImpl implements TargetClassesModule_CGetGoogleFitImportedActivitiesJob.GetGoogleFitImportedActivitiesJobSubcomponent {
    private final GetGoogleFitImportedActivitiesJobSubcomponentImpl getGoogleFitImportedActivitiesJobSubcomponentImpl = this;

    private final LorleTecComponentImpl component;

    private GetGoogleFitImportedActivitiesJobSubcomponentImpl(LorleTecComponentImpl component, GetGoogleFitImportedActivitiesJob job) {
      this.component = component;
    }

    @Override
    public void inject(GetGoogleFitImportedActivitiesJob job) {
      injectGetGoogleFitImportedActivitiesJob(job);
    }

    private GetGoogleFitImportedActivitiesJob injectGetGoogleFitImportedActivitiesJob(GetGoogleFitImportedActivitiesJob instance) {
      LSJob_MembersInjector.e(instance, (Prefs) component.prefs.get());
      LSJob_MembersInjector.c(instance, (EventBus) component.eventBus.get());
      LSJob_MembersInjector.d(instance, (JobManager) component.jobManager.get());
      LSJob_MembersInjector.a(instance, component.createAuthDataStore());
      LSJob_MembersInjector.b(instance, (AuthService) component.authService.get());
      GetGoogleFitImportedActivitiesJob_MembersInjector.a(instance, createActivityService());
      return instance;
    }

    /**
     * Each call wraps whatever the ActivityApi provider returns in a new ActivityService, so every
     * injected job gets its own service object from here.
     */
    private ActivityService createActivityService() {
      return new ActivityService((ActivityApi) component.activityApi.get());
    }
  }

  /**
   * Injector for GetAttendedMediaJob. Its wiring matches the Google Fit injector, including a
   * private copy of createActivityService; a change to how the service is built has to be made in
   * both.
   */
  private static final class GetAttendedMediaJobSubcomponentImpl implements TargetClassesModule_CGetAttendedMediaJob.GetAttendedMediaJobSubcomponent {
    private final GetAttendedMediaJobSubcomponentImpl getAttendedMediaJobSubcomponentImpl = this;

    private final LorleTecComponentImpl component;

    private GetAttendedMediaJobSubcomponentImpl(LorleTecComponentImpl component, GetAttendedMediaJob job) {
      this.component = component;
    }

    @Override
    public void inject(GetAttendedMediaJob job) {
      injectGetAttendedMediaJob(job);
    }

    private GetAttendedMediaJob injectGetAttendedMediaJob(GetAttendedMediaJob instance) {
      LSJob_MembersInjector.e(instance, (Prefs) component.prefs.get());
      LSJob_MembersInjector.c(instance, (EventBus) component.eventBus.get());
      LSJob_MembersInjector.d(instance, (JobManager) component.jobManager.get());
      LSJob_MembersInjector.a(instance, component.createAuthDataStore());
      LSJob_MembersInjector.b(instance, (AuthService) component.authService.get());
      GetAttendedMediaJob_MembersInjector.a(instance, createActivityService());
      return instance;
    }

    private ActivityService createActivityService() {
      return new ActivityService((ActivityApi) component.activityApi.get());
    }
  }

  /**
   * Injector for GetCategoryByIdJob. Beyond the base members it needs only a CategoryService,
   * built fresh on each injection from the component's CategoryApi.
   */
  private static final class GetCategoryByIdJobSubcomponentImpl implements TargetClassesModule_CGetCategoryByIdJob.GetCategoryByIdJobSubcomponent {
    private final GetCategoryByIdJobSubcomponentImpl getCategoryByIdJobSubcomponentImpl = this;

    private final LorleTecComponentImpl component;

    private GetCategoryByIdJobSubcomponentImpl(LorleTecComponentImpl component, GetCategoryByIdJob job) {
      this.component = component;
    }

    @Override
    public void inject(GetCategoryByIdJob job) {
      injectGetCategoryByIdJob(job);
    }

    private GetCategoryByIdJob injectGetCategoryByIdJob(GetCategoryByIdJob instance) {
      LSJob_MembersInjector.e(instance, (Prefs) component.prefs.get());
      LSJob_MembersInjector.c(instance, (EventBus) component.eventBus.get());
      LSJob_MembersInjector.d(instance, (JobManager) component.jobManager.get());
      LSJob_MembersInjector.a(instance, component.createAuthDataStore());
      LSJob_MembersInjector.b(instance, (AuthService) component.authService.get());
      GetCategoryByIdJob_MembersInjector.a(instance, createCategoryService());
      return instance;
    }

    private CategoryService createCategoryService() {
      return new CategoryService((CategoryApi) component.categoryApi.get());
    }
  }

  /**
   * Injector for GetCategoryListJob, which has the most dependencies of the category jobs. It adds
   * a CategoryService, NewsApi, Settings and Language; Settings is read from the component field
   * settings2.
   */
  private static final class GetCategoryListJobSubcomponentImpl implements TargetClassesModule_CGetCategoryListJob.GetCategoryListJobSubcomponent {
    private final GetCategoryListJobSubcomponentImpl getCategoryListJobSubcomponentImpl = this;

    private final LorleTecComponentImpl component;

    private GetCategoryListJobSubcomponentImpl(LorleTecComponentImpl component, GetCategoryListJob job) {
      this.component = component;
    }

    @Override
    public void inject(GetCategoryListJob job) {
      injectGetCategoryListJob(job);
    }

    private GetCategoryListJob injectGetCategoryListJob(GetCategoryListJob instance) {
      LSJob_MembersInjector.e(instance, (Prefs) component.prefs.get());
      LSJob_MembersInjector.c(instance, (EventBus) component.eventBus.get());
      LSJob_MembersInjector.d(instance, (JobManager) component.jobManager.get());
      LSJob_MembersInjector.a(instance, component.createAuthDataStore());
      LSJob_MembersInjector.b(instance, (AuthService) component.authService.get());
      GetCategoryListJob_MembersInjector.a(instance, createCategoryService());
      GetCategoryListJob_MembersInjector.c(instance, (NewsApi) component.newsApi.get());
      GetCategoryListJob_MembersInjector.d(instance, (Settings) component.settings2.get());
      GetCategoryListJob_MembersInjector.b(instance, (Language) component.language.get());
      return instance;
    }

    /**
     * Each of the three category injectors has its own copy of this method; keep them in step.
     */
    private CategoryService createCategoryService() {
      return new CategoryService((CategoryApi) component.categoryApi.get());
    }
  }

  /**
   * Injector for FavoriteCategoryJob. Unlike the other category jobs, it receives CategoryApi
   * directly rather than a CategoryService, plus Settings. Moving it to the service would also
   * mean changing the member type the job's injector expects.
   */
  private static final class FavoriteCategoryJobSubcomponentImpl implements TargetClassesModule_CFavoriteCategoryJob.FavoriteCategoryJobSubcomponent {
    private final FavoriteCategoryJobSubcomponentImpl favoriteCategoryJobSubcomponentImpl = this;

    private final LorleTecComponentImpl component;

    private FavoriteCategoryJobSubcomponentImpl(LorleTecComponentImpl component, FavoriteCategoryJob job) {
      this.component = component;
    }

    @Override
    public void inject(FavoriteCategoryJob job) {
      injectFavoriteCategoryJob(job);
    }

    private FavoriteCategoryJob injectFavoriteCategoryJob(FavoriteCategoryJob instance) {
      LSJob_MembersInjector.e(instance, (Prefs) component.prefs.get());
      LSJob_MembersInjector.c(instance, (EventBus) component.eventBus.get());
      LSJob_MembersInjector.d(instance, (JobManager) component.jobManager.get());
      LSJob_MembersInjector.a(instance, component.createAuthDataStore());
      LSJob_MembersInjector.b(instance, (AuthService) component.authService.get());
      FavoriteCategoryJob_MembersInjector.a(instance, (CategoryApi) component.categoryApi.get());
      FavoriteCategoryJob_MembersInjector.b(instance, (Settings) component.settings2.get());
      return instance;
    }
  }

  /**
   * Injector for LivestreamWatchedJob. Beyond the base members it needs only CourseApi.
   */
  private static final class LivestreamWatchedJobSubcomponentImpl implements TargetClassesModule_CLivestreamWatchedJob.LivestreamWatchedJobSubcomponent {
    private final LivestreamWatchedJobSubcomponentImpl livestreamWatchedJobSubcomponentImpl = this;

    private final LorleTecComponentImpl component;

    private LivestreamWatchedJobSubcomponentImpl(LorleTecComponentImpl component, LivestreamWatchedJob job) {
      this.component = component;
    }

    @Override
    public void inject(LivestreamWatchedJob job) {
      injectLivestreamWatchedJob(job);
    }

    private LivestreamWatchedJob injectLivestreamWatchedJob(LivestreamWatchedJob instance) {
      LSJob_MembersInjector.e(instance, (Prefs) component.prefs.get());
      LSJob_MembersInjector.c(instance, (EventBus) component.eventBus.get());
      LSJob_MembersInjector.d(instance, (JobManager) component.jobManager.get());
      LSJob_MembersInjector.a(instance, component.createAuthDataStore());
      LSJob_MembersInjector.b(instance, (AuthService) component.authService.get());
      LivestreamWatchedJob_MembersInjector.a(instance, (CourseApi) component.courseApi.get());
      return instance;
    }
  }

  /**
   * Injector for GetCompanyFitnessCategoriesJob. The interface it implements sits under
   * TargetClassesModule_CGetCategoryListRawJob, whose name does not match the job, so search by
   * the nested interface name. Its dependencies are those of GetCategoryListJob without NewsApi,
   * set in a different order.
   */
  private static final class GetCompanyFitnessCategoriesJobSubcomponentImpl implements TargetClassesModule_CGetCategoryListRawJob.GetCompanyFitnessCategoriesJobSubcomponent {
    private final GetCompanyFitnessCategoriesJobSubcomponentImpl getCompanyFitnessCategoriesJobSubcomponentImpl = this;

    private final LorleTecComponentImpl component;

    private GetCompanyFitnessCategoriesJobSubcomponentImpl(LorleTecComponentImpl component, GetCompanyFitnessCategoriesJob job) {
      this.component = component;
    }

    @Override
    public void inject(GetCompanyFitnessCategoriesJob job) {
      injectGetCompanyFitnessCategoriesJob(job);
    }

    private GetCompanyFitnessCategoriesJob injectGetCompanyFitnessCategoriesJob(GetCompanyFitnessCategoriesJob instance) {
      LSJob_MembersInjector.e(instance, (Prefs) component.prefs.get());
      LSJob_MembersInjector.c(instance, (EventBus) component.eventBus.get());
      LSJob_MembersInjector.d(instance, (JobManager) component.jobManager.get());
      LSJob_MembersInjector.a(instance, component.createAuthDataStore());
      LSJob_MembersInjector.b(instance, (AuthService) component.authService.get());
      GetCompanyFitnessCategoriesJob_MembersInjector.a(instance, createCategoryService());
      GetCompanyFitnessCategoriesJob_MembersInjector.b(instance, (Language) component.language.get());
      GetCompanyFitnessCategoriesJob_MembersInjector.c(instance, (Settings) component.settings2.get());
      return instance;
    }

    private CategoryService createCategoryService() {
      return new CategoryService((CategoryApi) component.categoryApi.get());
    }
  }

  /**
   * Injector for ChangeUserStatusJob. It wraps the component's ConversationApi in a new
   * ConversationService on each injection.
   */
  private static final class ChangeUserStatusJobSubcomponentImpl implements TargetClassesModule_CChangeUserStatusJob.ChangeUserStatusJobSubcomponent {
    private final ChangeUserStatusJobSubcomponentImpl changeUserStatusJobSubcomponentImpl = this;

    private final LorleTecComponentImpl component;

    private ChangeUserStatusJobSubcomponentImpl(LorleTecComponentImpl component, ChangeUserStatusJob job) {
      this.component = component;
    }

    @Override
    public void inject(ChangeUserStatusJob job) {
      injectChangeUserStatusJob(job);
    }

    private ChangeUserStatusJob injectChangeUserStatusJob(ChangeUserStatusJob instance) {
      LSJob_MembersInjector.e(instance, (Prefs) component.prefs.get());
      LSJob_MembersInjector.c(instance, (EventBus) component.eventBus.get());
      LSJob_MembersInjector.d(instance, (JobManager) component.jobManager.get());
      LSJob_MembersInjector.a(instance, component.createAuthDataStore());
      LSJob_MembersInjector.b(instance, (AuthService) component.authService.get());
      ChangeUserStatusJob_MembersInjector.a(instance, createConversationService());
      return instance;
    }

    private ConversationService createConversationService() {
      return new ConversationService((ConversationApi) component.conversationApi.get());
    }
  }

  /**
   * Injector for GetConversationJob. It receives the raw ConversationApi, not a
   * ConversationService as ChangeUserStatusJob and PostMediaMessageJob do; switching it would also
   * mean changing the job's member type.
   */
  private static final class GetConversationJobSubcomponentImpl implements TargetClassesModule_CGetConversationJob.GetConversationJobSubcomponent {
    private final GetConversationJobSubcomponentImpl getConversationJobSubcomponentImpl = this;

    private final LorleTecComponentImpl component;

    private GetConversationJobSubcomponentImpl(LorleTecComponentImpl component, GetConversationJob job) {
      this.component = component;
    }

    @Override
    public void inject(GetConversationJob job) {
      injectGetConversationJob(job);
    }

    private GetConversationJob injectGetConversationJob(GetConversationJob instance) {
      LSJob_MembersInjector.e(instance, (Prefs) component.prefs.get());
      LSJob_MembersInjector.c(instance, (EventBus) component.eventBus.get());
      LSJob_MembersInjector.d(instance, (JobManager) component.jobManager.get());
      LSJob_MembersInjector.a(instance, component.createAuthDataStore());
      LSJob_MembersInjector.b(instance, (AuthService) component.authService.get());
      GetConversationJob_MembersInjector.a(instance, (ConversationApi) component.conversationApi.get());
      return instance;
    }
  }

  /**
   * Injector for GetWebRtcCredsJob. Like the other conversation readers, it receives
   * ConversationApi directly.
   */
  private static final class GetWebRtcCredsJobSubcomponentImpl implements TargetClassesModule_CGetWebRtcCreds.GetWebRtcCredsJobSubcomponent {
    private final GetWebRtcCredsJobSubcomponentImpl getWebRtcCredsJobSubcomponentImpl = this;

    private final LorleTecComponentImpl component;

    private GetWebRtcCredsJobSubcomponentImpl(LorleTecComponentImpl component, GetWebRtcCredsJob job) {
      this.component = component;
    }

    @Override
    public void inject(GetWebRtcCredsJob job) {
      injectGetWebRtcCredsJob(job);
    }

    private GetWebRtcCredsJob injectGetWebRtcCredsJob(GetWebRtcCredsJob instance) {
      LSJob_MembersInjector.e(instance, (Prefs) component.prefs.get());
      LSJob_MembersInjector.c(instance, (EventBus) component.eventBus.get());
      LSJob_MembersInjector.d(instance, (JobManager) component.jobManager.get());
      LSJob_MembersInjector.a(instance, component.createAuthDataStore());
      LSJob_MembersInjector.b(instance, (AuthService) component.authService.get());
      GetWebRtcCredsJob_MembersInjector.a(instance, (ConversationApi) component.conversationApi.get());
      return instance;
    }
  }

  /**
   * Injector for GetConversationsJob. Its wiring is identical to GetConversationJob: the base
   * members plus ConversationApi.
   */
  private static final class GetConversationsJobSubcomponentImpl implements TargetClassesModule_CGetConversationsJob.GetConversationsJobSubcomponent {
    private final GetConversationsJobSubcomponentImpl getConversationsJobSubcomponentImpl = this;

    private final LorleTecComponentImpl component;

    private GetConversationsJobSubcomponentImpl(LorleTecComponentImpl component, GetConversationsJob job) {
      this.component = component;
    }

    @Override
    public void inject(GetConversationsJob job) {
      injectGetConversationsJob(job);
    }

    private GetConversationsJob injectGetConversationsJob(GetConversationsJob instance) {
      LSJob_MembersInjector.e(instance, (Prefs) component.prefs.get());
      LSJob_MembersInjector.c(instance, (EventBus) component.eventBus.get());
      LSJob_MembersInjector.d(instance, (JobManager) component.jobManager.get());
      LSJob_MembersInjector.a(instance, component.createAuthDataStore());
      LSJob_MembersInjector.b(instance, (AuthService) component.authService.get());
      GetConversationsJob_MembersInjector.a(instance, (ConversationApi) component.conversationApi.get());
      return instance;
    }
  }

  /**
   * Injector for GetLatestMessageForEachConversationJob. It also gets the raw ConversationApi and
   * no service wrapper.
   */
  private static final class GetLatestMessageForEachConversationJobSubcomponentImpl implements TargetClassesModule_CGetLatestMessageForEachConversationJob.GetLatestMessageForEachConversationJobSubcomponent {
    private final GetLatestMessageForEachConversationJobSubcomponentImpl getLatestMessageForEachConversationJobSubcomponentImpl = this;

    private final LorleTecComponentImpl component;

    private GetLatestMessageForEachConversationJobSubcomponentImpl(LorleTecComponentImpl component, GetLatestMessageForEachConversationJob job) {
      this.component = component;
    }

    @Override
    public void inject(GetLatestMessageForEachConversationJob job) {
      injectGetLatestMessageForEachConversationJob(job);
    }

    private GetLatestMessageForEachConversationJob injectGetLatestMessageForEachConversationJob(GetLatestMessageForEachConversationJob instance) {
      LSJob_MembersInjector.e(instance, (Prefs) component.prefs.get());
      LSJob_MembersInjector.c(instance, (EventBus) component.eventBus.get());
      LSJob_MembersInjector.d(instance, (JobManager) component.jobManager.get());
      LSJob_MembersInjector.a(instance, component.createAuthDataStore());
      LSJob_MembersInjector.b(instance, (AuthService) component.authService.get());
      GetLatestMessageForEachConversationJob_MembersInjector.a(instance, (ConversationApi) component.conversationApi.get());
      return instance;
    }
  }

  /**
   * Injector for PostMediaMessageJob. Although the job lives in the profile package, it takes a
   * ConversationService built here from ConversationApi.
   */
  private static final class PostMediaMessageJobSubcomponentImpl implements TargetClassesModule_CPostMediaMessageJob.PostMediaMessageJobSubcomponent {
    private final PostMediaMessageJobSubcomponentImpl postMediaMessageJobSubcomponentImpl = this;

    private final LorleTecComponentImpl component;

    private PostMediaMessageJobSubcomponentImpl(LorleTecComponentImpl component, PostMediaMessageJob job) {
      this.component = component;
    }

    @Override
    public void inject(PostMediaMessageJob job) {
      injectPostMediaMessageJob(job);
    }

    private PostMediaMessageJob injectPostMediaMessageJob(PostMediaMessageJob instance) {
      LSJob_MembersInjector.e(instance, (Prefs) component.prefs.get());
      LSJob_MembersInjector.c(instance, (EventBus) component.eventBus.get());
      LSJob_MembersInjector.d(instance, (JobManager) component.jobManager.get());
      LSJob_MembersInjector.a(instance, component.createAuthDataStore());
      LSJob_MembersInjector.b(instance, (AuthService) component.authService.get());
      PostMediaMessageJob_MembersInjector.a(instance, createConversationService());
      return instance;
    }

    /**
     * This duplicates the method in the ChangeUserStatusJob injector; each nested class can reach
     * only the parent component, not its siblings.
     */
    private ConversationService createConversationService() {
      return new ConversationService((ConversationApi) component.conversationApi.get());
    }
  }

  private static final class DeviceLogoutJobSubcomponentImpl implements TargetClassesModule_CDeviceLogoutJob.DeviceLogoutJobSubcomponent {
    private final DeviceLogoutJobSubcomponentImpl deviceLogoutJobSubcomponentImpl = this;

    private final LorleTecComponentImpl component;
  }
}
