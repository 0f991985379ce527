package de.lorletec.dagger;

import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.api.service.PhotomissionService;
import de.lorletec.core.jobs.LSJob_MembersInjector;
import de.lorletec.core.jobs.auth.HomeLoginQrJob;
import de.lorletec.core.jobs.auth.HomeLoginQrJob_MembersInjector;
import de.lorletec.core.jobs.event.AddNewsPhotoJob;
import de.lorletec.core.jobs.event.AddNewsPhotoJob_MembersInjector;
import de.lorletec.core.jobs.event.AddWodPhotoJob;
import de.lorletec.core.jobs.event.AddWodPhotoJob_MembersInjector;
import de.lorletec.core.jobs.event.GetEventByIdJob;
import de.lorletec.core.jobs.event.GetEventByIdJob_MembersInjector;
import de.lorletec.core.jobs.event.GetEventsJob;
import de.lorletec.core.jobs.event.GetEventsJob_MembersInjector;
import de.lorletec.core.jobs.event.GetPhotomissionCountJob;
import de.lorletec.core.jobs.event.GetPhotomissionCountJob_MembersInjector;
import de.lorletec.core.jobs.event.GetPhotomissionEventListJob;
import de.lorletec.core.jobs.event.GetPhotomissionEventListJob_MembersInjector;
import de.lorletec.core.jobs.exercises.GetExerciseJob;
import de.lorletec.core.jobs.exercises.GetExerciseJob_MembersInjector;
import de.lorletec.core.jobs.exercises.GetExercisesListDataJob;
import de.lorletec.core.jobs.exercises.GetExercisesListDataJob_MembersInjector;
import de.lorletec.core.jobs.image.LoadMapThumbsJob;
import de.lorletec.core.jobs.news.GetNewsByIdJob;
import de.lorletec.core.jobs.news.GetNewsByIdJob_MembersInjector;
import de.lorletec.core.jobs.news.GetNewsListJob;
import de.lorletec.core.jobs.news.GetNewsListJob_MembersInjector;
import de.lorletec.core.jobs.news.GetPhotosStreamJob;
import de.lorletec.core.jobs.news.GetPhotosStreamJob_MembersInjector;
import de.lorletec.core.jobs.offers.GetOffersJob;
import de.lorletec.core.jobs.offers.GetOffersJob_MembersInjector;
import de.lorletec.core.jobs.poi.GetPoiListGeneralJob;
import de.lorletec.core.jobs.poi.GetPoiListGeneralJob_MembersInjector;
import de.lorletec.core.jobs.poi.LucyJob;
import de.lorletec.core.jobs.poi.LucyJob_MembersInjector;
import de.lorletec.core.jobs.poi.SearchPoiTitlesListJob;
import de.lorletec.core.jobs.poi.SearchPoiTitlesListJob_MembersInjector;

/**
 * Holds one subcomponent per job type. Each subcomponent sets a job's fields from the bindings of
 * the LorleTecComponentImpl it was created with. Jobs are constructed elsewhere and only get
 * their fields filled here.
 */
public final class DaggerLorleTecComponent {

  /**
   * Injects GetNewsListJob with the five LSJob fields and a NewsService built from the news API
   * and the language.
   */
  private static final class GetNewsListJobSubcomponentImpl implements TargetClassesModule_CGetNewsListJob$GetNewsListJobSubcomponent {
    private final LorleTecComponentImpl lorleTecComponent;

    private final GetNewsListJobSubcomponentImpl getNewsListJobSubcomponentImpl = this;

    /**
     * Private, so only the enclosing component can create this subcomponent. The parent reference
     * must not be null, because every injection reads its providers through it.
     */
    private GetNewsListJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponent,
        GetNewsListJob getNewsListJobParam) {
      this.lorleTecComponent = lorleTecComponent;


    }

    /**
     * The five LSJob fields are always set before the job-specific one, and every subcomponent
     * here keeps that order. Keep it when adding bindings. Each get() runs at injection time, not
     * when the subcomponent is constructed.
     */
    private GetNewsListJob injectGetNewsListJob(GetNewsListJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponent.prefsProvider.get());
      LSJob_MembersInjector.injectEventBus(instance, lorleTecComponent.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponent.jobManagerProvider.get());
      // The auth data store comes from a factory method on the parent, not from a provider field.
      // It is called once per injected job, and the parent decides whether that yields a shared
      // object.
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponent.createAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponent.authServiceProvider.get());
      GetNewsListJob_MembersInjector.injectService(instance, createNewsService());
      return instance;
    }

    /**
     * Builds a new NewsService on every call, so two injected jobs never hold the same service
     * instance. The language passed in is whatever the provider returns at this moment.
     */
    private NewsService createNewsService() {
      return new NewsService(lorleTecComponent.newsApiProvider.get(), lorleTecComponent.languageProvider.get());
    }

    /**
     * Fills the given job in place. The inject helper returns the same object it was given, so its
     * result is not needed here.
     */
    @Override
    public void inject(GetNewsListJob job) {
      injectGetNewsListJob(job);
    }
  }

  /**
   * Same bindings as the news list job, plus a language field of its own.
   */
  private static final class GetNewsByIdJobSubcomponentImpl implements TargetClassesModule_CGetNewsByIdJob$GetNewsByIdJobSubcomponent {
    private final LorleTecComponentImpl lorleTecComponent;

    private final GetNewsByIdJobSubcomponentImpl getNewsByIdJobSubcomponentImpl = this;

    private GetNewsByIdJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponent,
        GetNewsByIdJob getNewsByIdJobParam) {
      this.lorleTecComponent = lorleTecComponent;


    }

    private GetNewsByIdJob injectGetNewsByIdJob(GetNewsByIdJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponent.prefsProvider.get());
      LSJob_MembersInjector.injectEventBus(instance, lorleTecComponent.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponent.jobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponent.createAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponent.authServiceProvider.get());
      GetNewsByIdJob_MembersInjector.injectService(instance, createNewsService());
      // This get() is separate from the one inside createNewsService. The field and the service
      // each hold the value from their own call.
      GetNewsByIdJob_MembersInjector.injectLanguage(instance, lorleTecComponent.languageProvider.get());
      return instance;
    }

    private NewsService createNewsService() {
      return new NewsService(lorleTecComponent.newsApiProvider.get(), lorleTecComponent.languageProvider.get());
    }

    @Override
    public void inject(GetNewsByIdJob job) {
      injectGetNewsByIdJob(job);
    }
  }

  private static final class GetNewsCitiesJobSubcomponentImpl implements TargetClassesModule_CGetNewsCitiesJob$GetNewsCitiesJobSubcomponent {
    private final GetNewsCitiesJobSubcomponentImpl getNewsCitiesJobSubcomponentImpl = this;
  }

  /**
   * HomeLoginQrJob gets the raw auth API in addition to the auth service that every LSJob
   * receives.
   */
  private static final class HomeLoginQrJobSubcomponentImpl implements TargetClassesModule_CHomeLoginQrJob$HomeLoginQrJobSubcomponent {
    private final LorleTecComponentImpl lorleTecComponent;

    private final HomeLoginQrJobSubcomponentImpl homeLoginQrJobSubcomponentImpl = this;

    private HomeLoginQrJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponent,
        HomeLoginQrJob homeLoginQrJobParam) {
      this.lorleTecComponent = lorleTecComponent;


    }

    private HomeLoginQrJob injectHomeLoginQrJob(HomeLoginQrJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponent.prefsProvider.get());
      LSJob_MembersInjector.injectEventBus(instance, lorleTecComponent.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponent.jobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponent.createAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponent.authServiceProvider.get());
      HomeLoginQrJob_MembersInjector.injectApi(instance, lorleTecComponent.authApiProvider.get());
      return instance;
    }

    @Override
    public void inject(HomeLoginQrJob job) {
      injectHomeLoginQrJob(job);
    }
  }

  /**
   * LoadMapThumbsJob needs only the five LSJob fields and has no service or API of its own.
   */
  private static final class LoadMapThumbsJobSubcomponentImpl implements TargetClassesModule_CLoadMapThumbsJob$LoadMapThumbsJobSubcomponent {
    private final LorleTecComponentImpl lorleTecComponent;

    private final LoadMapThumbsJobSubcomponentImpl loadMapThumbsJobSubcomponentImpl = this;

    private LoadMapThumbsJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponent,
        LoadMapThumbsJob loadMapThumbsJobParam) {
      this.lorleTecComponent = lorleTecComponent;


    }

    private LoadMapThumbsJob injectLoadMapThumbsJob(LoadMapThumbsJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponent.prefsProvider.get());
      LSJob_MembersInjector.injectEventBus(instance, lorleTecComponent.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponent.jobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponent.createAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponent.authServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(LoadMapThumbsJob job) {
      injectLoadMapThumbsJob(job);
    }
  }

  /**
   * Receives the news API directly, not a NewsService, so no language is bound for this job.
   */
  private static final class GetExerciseJobSubcomponentImpl implements TargetClassesModule_CGetExerciseDataJob$GetExerciseJobSubcomponent {
    private final LorleTecComponentImpl lorleTecComponent;

    private final GetExerciseJobSubcomponentImpl getExerciseJobSubcomponentImpl = this;

    private GetExerciseJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponent,
        GetExerciseJob getExerciseJobParam) {
      this.lorleTecComponent = lorleTecComponent;


    }

    private GetExerciseJob injectGetExerciseJob(GetExerciseJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponent.prefsProvider.get());
      LSJob_MembersInjector.injectEventBus(instance, lorleTecComponent.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponent.jobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponent.createAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponent.authServiceProvider.get());
      GetExerciseJob_MembersInjector.injectApi(instance, lorleTecComponent.newsApiProvider.get());
      return instance;
    }

    @Override
    public void inject(GetExerciseJob job) {
      injectGetExerciseJob(job);
    }
  }

  /**
   * Like GetExerciseJob, this job takes the news API itself, with no language.
   */
  private static final class GetExercisesListDataJobSubcomponentImpl implements TargetClassesModule_CGetExercisesListDataJob$GetExercisesListDataJobSubcomponent {
    private final LorleTecComponentImpl lorleTecComponent;

    private final GetExercisesListDataJobSubcomponentImpl getExercisesListDataJobSubcomponentImpl = this;

    private GetExercisesListDataJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponent,
        GetExercisesListDataJob getExercisesListDataJobParam) {
      this.lorleTecComponent = lorleTecComponent;


    }

    private GetExercisesListDataJob injectGetExercisesListDataJob(GetExercisesListDataJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponent.prefsProvider.get());
      LSJob_MembersInjector.injectEventBus(instance, lorleTecComponent.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponent.jobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponent.createAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponent.authServiceProvider.get());
      GetExercisesListDataJob_MembersInjector.injectApi(instance, lorleTecComponent.newsApiProvider.get());
      return instance;
    }

    @Override
    public void inject(GetExercisesListDataJob job) {
      injectGetExercisesListDataJob(job);
    }
  }

  /**
   * Offers are read through a NewsService, the same service type the news jobs use.
   */
  private static final class GetOffersJobSubcomponentImpl implements TargetClassesModule_CGetOffersJob$GetOffersJobSubcomponent {
    private final LorleTecComponentImpl lorleTecComponent;

    private final GetOffersJobSubcomponentImpl getOffersJobSubcomponentImpl = this;

    private GetOffersJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponent,
        GetOffersJob getOffersJobParam) {
      this.lorleTecComponent = lorleTecComponent;


    }

    private GetOffersJob injectGetOffersJob(GetOffersJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponent.prefsProvider.get());
      LSJob_MembersInjector.injectEventBus(instance, lorleTecComponent.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponent.jobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponent.createAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponent.authServiceProvider.get());
      // The NewsService comes from this subcomponent's own factory, never from another job's
      // subcomponent.
      GetOffersJob_MembersInjector.injectService(instance, createNewsService());
      return instance;
    }

    private NewsService createNewsService() {
      return new NewsService(lorleTecComponent.newsApiProvider.get(), lorleTecComponent.languageProvider.get());
    }

    @Override
    public void inject(GetOffersJob job) {
      injectGetOffersJob(job);
    }
  }

  /**
   * Photo streams go through a fresh NewsService built with the current language.
   */
  private static final class GetPhotosStreamJobSubcomponentImpl implements TargetClassesModule_CGetPhotosStreamJob$GetPhotosStreamJobSubcomponent {
    private final LorleTecComponentImpl lorleTecComponent;

    private final GetPhotosStreamJobSubcomponentImpl getPhotosStreamJobSubcomponentImpl = this;

    private GetPhotosStreamJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponent,
        GetPhotosStreamJob getPhotosStreamJobParam) {
      this.lorleTecComponent = lorleTecComponent;


    }

    private GetPhotosStreamJob injectGetPhotosStreamJob(GetPhotosStreamJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponent.prefsProvider.get());
      LSJob_MembersInjector.injectEventBus(instance, lorleTecComponent.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponent.jobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponent.createAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponent.authServiceProvider.get());
      GetPhotosStreamJob_MembersInjector.injectService(instance, createNewsService());
      return instance;
    }

    private NewsService createNewsService() {
      return new NewsService(lorleTecComponent.newsApiProvider.get(), lorleTecComponent.languageProvider.get());
    }

    @Override
    public void inject(GetPhotosStreamJob job) {
      injectGetPhotosStreamJob(job);
    }
  }

  /**
   * Gets a PhotomissionService, which is built from the photomission API alone and takes no
   * language.
   */
  private static final class GetPhotomissionCountJobSubcomponentImpl implements TargetClassesModule_CGetPhotomissionCountJob$GetPhotomissionCountJobSubcomponent {
    private final LorleTecComponentImpl lorleTecComponent;

    private final GetPhotomissionCountJobSubcomponentImpl getPhotomissionCountJobSubcomponentImpl = this;

    private GetPhotomissionCountJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponent,
        GetPhotomissionCountJob getPhotomissionCountJobParam) {
      this.lorleTecComponent = lorleTecComponent;


    }

    private GetPhotomissionCountJob injectGetPhotomissionCountJob(GetPhotomissionCountJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponent.prefsProvider.get());
      LSJob_MembersInjector.injectEventBus(instance, lorleTecComponent.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponent.jobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponent.createAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponent.authServiceProvider.get());
      GetPhotomissionCountJob_MembersInjector.injectService(instance, createPhotomissionService());
      return instance;
    }

    /**
     * A new PhotomissionService on every injection, not shared with other jobs.
     */
    private PhotomissionService createPhotomissionService() {
      return new PhotomissionService(lorleTecComponent.photomissionApiProvider.get());
    }

    @Override
    public void inject(GetPhotomissionCountJob job) {
      injectGetPhotomissionCountJob(job);
    }
  }

  /**
   * Same service type as the photomission count job, built separately for each injected job.
   */
  private static final class GetPhotomissionEventListJobSubcomponentImpl implements TargetClassesModule_CGetPhotomissionEventListJob$GetPhotomissionEventListJobSubcomponent {
    private final LorleTecComponentImpl lorleTecComponent;

    private final GetPhotomissionEventListJobSubcomponentImpl getPhotomissionEventListJobSubcomponentImpl = this;

    private GetPhotomissionEventListJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponent,
        GetPhotomissionEventListJob getPhotomissionEventListJobParam) {
      this.lorleTecComponent = lorleTecComponent;


    }

    private GetPhotomissionEventListJob injectGetPhotomissionEventListJob(
        GetPhotomissionEventListJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponent.prefsProvider.get());
      LSJob_MembersInjector.injectEventBus(instance, lorleTecComponent.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponent.jobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponent.createAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponent.authServiceProvider.get());
      GetPhotomissionEventListJob_MembersInjector.injectService(instance, createPhotomissionService());
      return instance;
    }

    private PhotomissionService createPhotomissionService() {
      return new PhotomissionService(lorleTecComponent.photomissionApiProvider.get());
    }

    @Override
    public void inject(GetPhotomissionEventListJob job) {
      injectGetPhotomissionEventListJob(job);
    }
  }

  /**
   * GetEventsJob uses a NewsService, while GetEventByIdJob in the same package uses a
   * PhotomissionService. A change to one service's binding does not reach the other job.
   */
  private static final class GetEventsJobSubcomponentImpl implements TargetClassesModule_CGetEventsJob$GetEventsJobSubcomponent {
    private final LorleTecComponentImpl lorleTecComponent;

    private final GetEventsJobSubcomponentImpl getEventsJobSubcomponentImpl = this;

    private GetEventsJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponent,
        GetEventsJob getEventsJobParam) {
      this.lorleTecComponent = lorleTecComponent;


    }

    private GetEventsJob injectGetEventsJob(GetEventsJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponent.prefsProvider.get());
      LSJob_MembersInjector.injectEventBus(instance, lorleTecComponent.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponent.jobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponent.createAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponent.authServiceProvider.get());
      GetEventsJob_MembersInjector.injectService(instance, createNewsService());
      return instance;
    }

    private NewsService createNewsService() {
      return new NewsService(lorleTecComponent.newsApiProvider.get(), lorleTecComponent.languageProvider.get());
    }

    @Override
    public void inject(GetEventsJob job) {
      injectGetEventsJob(job);
    }
  }

  /**
   * Event lookups by id take a PhotomissionService, not the NewsService used for the event list.
   */
  private static final class GetEventByIdJobSubcomponentImpl implements TargetClassesModule_CGetEventByIdJob$GetEventByIdJobSubcomponent {
    private final LorleTecComponentImpl lorleTecComponent;

    private final GetEventByIdJobSubcomponentImpl getEventByIdJobSubcomponentImpl = this;

    private GetEventByIdJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponent,
        GetEventByIdJob getEventByIdJobParam) {
      this.lorleTecComponent = lorleTecComponent;


    }

    private GetEventByIdJob injectGetEventByIdJob(GetEventByIdJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponent.prefsProvider.get());
      LSJob_MembersInjector.injectEventBus(instance, lorleTecComponent.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponent.jobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponent.createAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponent.authServiceProvider.get());
      GetEventByIdJob_MembersInjector.injectService(instance, createPhotomissionService());
      return instance;
    }

    private PhotomissionService createPhotomissionService() {
      return new PhotomissionService(lorleTecComponent.photomissionApiProvider.get());
    }

    @Override
    public void inject(GetEventByIdJob job) {
      injectGetEventByIdJob(job);
    }
  }

  /**
   * Photo uploads for news receive their own NewsService per job.
   */
  private static final class AddNewsPhotoJobSubcomponentImpl implements TargetClassesModule_CAddNewsPhotoJob$AddNewsPhotoJobSubcomponent {
    private final LorleTecComponentImpl lorleTecComponent;

    private final AddNewsPhotoJobSubcomponentImpl addNewsPhotoJobSubcomponentImpl = this;

    private AddNewsPhotoJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponent,
        AddNewsPhotoJob addNewsPhotoJobParam) {
      this.lorleTecComponent = lorleTecComponent;


    }

    private AddNewsPhotoJob injectAddNewsPhotoJob(AddNewsPhotoJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponent.prefsProvider.get());
      LSJob_MembersInjector.injectEventBus(instance, lorleTecComponent.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponent.jobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponent.createAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponent.authServiceProvider.get());
      AddNewsPhotoJob_MembersInjector.injectService(instance, createNewsService());
      return instance;
    }

    private NewsService createNewsService() {
      return new NewsService(lorleTecComponent.newsApiProvider.get(), lorleTecComponent.languageProvider.get());
    }

    @Override
    public void inject(AddNewsPhotoJob job) {
      injectAddNewsPhotoJob(job);
    }
  }

  /**
   * Same binding as AddNewsPhotoJob: a NewsService built with the news API and the language at
   * injection time.
   */
  private static final class AddWodPhotoJobSubcomponentImpl implements TargetClassesModule_CAddWodPhotoJob$AddWodPhotoJobSubcomponent {
    private final LorleTecComponentImpl lorleTecComponent;

    private final AddWodPhotoJobSubcomponentImpl addWodPhotoJobSubcomponentImpl = this;

    private AddWodPhotoJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponent,
        AddWodPhotoJob addWodPhotoJobParam) {
      this.lorleTecComponent = lorleTecComponent;


    }

    private AddWodPhotoJob injectAddWodPhotoJob(AddWodPhotoJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponent.prefsProvider.get());
      LSJob_MembersInjector.injectEventBus(instance, lorleTecComponent.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponent.jobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponent.createAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponent.authServiceProvider.get());
      AddWodPhotoJob_MembersInjector.injectService(instance, createNewsService());
      return instance;
    }

    private NewsService createNewsService() {
      return new NewsService(lorleTecComponent.newsApiProvider.get(), lorleTecComponent.languageProvider.get());
    }

    @Override
    public void inject(AddWodPhotoJob job) {
      injectAddWodPhotoJob(job);
    }
  }

  /**
   * The POI service is made by the parent's createPoiService. This job and SearchPoiTitlesListJob
   * both use it, so a change there affects both.
   */
  private static final class GetPoiListGeneralJobSubcomponentImpl implements TargetClassesModule_CGetPoiListGeneralJob$GetPoiListGeneralJobSubcomponent {
    private final LorleTecComponentImpl lorleTecComponent;

    private final GetPoiListGeneralJobSubcomponentImpl getPoiListGeneralJobSubcomponentImpl = this;

    private GetPoiListGeneralJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponent,
        GetPoiListGeneralJob getPoiListGeneralJobParam) {
      this.lorleTecComponent = lorleTecComponent;


    }

    private GetPoiListGeneralJob injectGetPoiListGeneralJob(GetPoiListGeneralJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponent.prefsProvider.get());
      LSJob_MembersInjector.injectEventBus(instance, lorleTecComponent.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponent.jobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponent.createAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponent.authServiceProvider.get());
      GetPoiListGeneralJob_MembersInjector.injectService(instance, lorleTecComponent.createPoiService());
      return instance;
    }

    @Override
    public void inject(GetPoiListGeneralJob job) {
      injectGetPoiListGeneralJob(job);
    }
  }

  /**
   * LucyJob gets the profile API directly, with no service wrapper.
   */
  private static final class LucyJobSubcomponentImpl implements TargetClassesModule_CLucyJob$LucyJobSubcomponent {
    private final LorleTecComponentImpl lorleTecComponent;

    private final LucyJobSubcomponentImpl lucyJobSubcomponentImpl = this;

    private LucyJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponent,
        LucyJob lucyJobParam) {
      this.lorleTecComponent = lorleTecComponent;


    }

    private LucyJob injectLucyJob(LucyJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponent.prefsProvider.get());
      LSJob_MembersInjector.injectEventBus(instance, lorleTecComponent.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponent.jobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponent.createAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponent.authServiceProvider.get());
      // Only this job reads profileApiProvider among the subcomponents here.
      LucyJob_MembersInjector.injectApi(instance, lorleTecComponent.profileApiProvider.get());
      return instance;
    }

    @Override
    public void inject(LucyJob job) {
      injectLucyJob(job);
    }
  }

  /**
   * Besides the POI service, this job also receives the configuration. It is the only job here
   * that does.
   */
  private static final class SearchPoiTitlesListJobSubcomponentImpl implements TargetClassesModule_CSearchPoiTitlesListJob$SearchPoiTitlesListJobSubcomponent {
    private final LorleTecComponentImpl lorleTecComponent;

    private SearchPoiTitlesListJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponent,
        SearchPoiTitlesListJob searchPoiTitlesListJobParam) {
      this.lorleTecComponent = lorleTecComponent;


    }

    private SearchPoiTitlesListJob injectSearchPoiTitlesListJob(SearchPoiTitlesListJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, lorleTecComponent.prefsProvider.get());
      LSJob_MembersInjector.injectEventBus(instance, lorleTecComponent.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, lorleTecComponent.jobManagerProvider.get());
      LSJob_MembersInjector.injectAuthDataStore(instance, lorleTecComponent.createAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, lorleTecComponent.authServiceProvider.get());
      SearchPoiTitlesListJob_MembersInjector.injectService(instance, lorleTecComponent.createPoiService());
      // Set after the service, at the end of the injection order, like every other job-specific
      // field.
      SearchPoiTitlesListJob_MembersInjector.injectConfig(instance, lorleTecComponent.configurationProvider.get());
      return instance;
    }

    @Override
    public void inject(SearchPoiTitlesListJob job) {
      injectSearchPoiTitlesListJob(job);
    }
  }
}
