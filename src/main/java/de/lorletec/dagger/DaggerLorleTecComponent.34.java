package de.lorletec.dagger;

import dagger.internal.Preconditions;
import de.lorletec.core.jobs.activity.AddShoutOutsPhotoJob;
import de.lorletec.core.jobs.activity.AddShoutOutsVideoJob;
import de.lorletec.core.jobs.activity.GetActivityByIdJob;
import de.lorletec.core.jobs.activity.GetCountJob;
import de.lorletec.core.jobs.activity.HidePostJob;
import de.lorletec.core.jobs.activity.RateActivityJob;
import de.lorletec.core.jobs.activity.ReportJob;
import de.lorletec.core.jobs.activity.UpdateCommentJob;
import de.lorletec.core.jobs.auth.HomeLoginQrJob;
import de.lorletec.core.jobs.event.AddNewsPhotoJob;
import de.lorletec.core.jobs.event.AddWodPhotoJob;
import de.lorletec.core.jobs.event.GetEventByIdJob;
import de.lorletec.core.jobs.event.GetEventsJob;
import de.lorletec.core.jobs.event.GetPhotomissionCountJob;
import de.lorletec.core.jobs.event.GetPhotomissionEventListJob;
import de.lorletec.core.jobs.exercises.GetExerciseJob;
import de.lorletec.core.jobs.exercises.GetExercisesListDataJob;
import de.lorletec.core.jobs.image.LoadMapThumbsJob;
import de.lorletec.core.jobs.integrations.GetImportedActivityJob;
import de.lorletec.core.jobs.integrations.RuntasticJob;
import de.lorletec.core.jobs.news.GetNewsByIdJob;
import de.lorletec.core.jobs.news.GetNewsCitiesJob;
import de.lorletec.core.jobs.news.GetNewsListJob;
import de.lorletec.core.jobs.news.GetPhotosStreamJob;
import de.lorletec.core.jobs.offers.GetOffersJob;
import de.lorletec.core.jobs.poi.GetPoiByIdJob;
import de.lorletec.core.jobs.poi.GetPoiListGeneralJob;
import de.lorletec.core.jobs.poi.LucyJob;
import de.lorletec.core.jobs.poi.QueryPoiJob;
import de.lorletec.core.jobs.poi.SearchPoiTitlesListJob;
import de.lorletec.core.jobs.vacations.GetFutureVacationsByProfileJob;
import de.lorletec.core.jobs.vacations.GetVacationByIdJob;
import de.lorletec.core.jobs.vacations.VacationInviteJob;

/**
 * Holds one factory per job type. Every factory is a static nested class, so it keeps no hidden
 * link to an outer instance and reaches its parent component only through the field set in its
 * constructor.
 */
public final class DaggerLorleTecComponent {
  private static final class AppointmentsJobSubcomponentFactory implements TargetClassesModule_CAppointmentsJob$AppointmentsJobSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * Private, so only the enclosing component decides which parent this factory is tied to.
     */
    private AppointmentsJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class VacationInviteJobSubcomponentFactory implements TargetClassesModule_CVacationInviteJob$VacationInviteJobSubcomponent.Factory {
    /**
     * The same parent instance goes into every subcomponent this factory creates. The field is
     * final, so a factory stays tied to one parent for its whole life.
     */
    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * Preconditions.b runs on the job before anything is built, so if that call throws, no
     * subcomponent exists for the job. Each call builds a new subcomponent and nothing here caches
     * it, so two calls with the same job give two separate instances.
     */
    @Override
    public TargetClassesModule_CVacationInviteJob$VacationInviteJobSubcomponent createVacationInviteJobSubcomponent(
        VacationInviteJob vacationInviteJob) {
      Preconditions.b(vacationInviteJob);
      return new VacationInviteJobSubcomponentImpl(lorleTecComponentImpl, vacationInviteJob);
    }

    /**
     * Private, so only DaggerLorleTecComponent can create this factory and choose the parent
     * it is tied to.
     */
    private VacationInviteJobSubcomponentFactory(
        LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class GetVacationByIdJobSubcomponentFactory implements TargetClassesModule_CGetVacationByIdJob$GetVacationByIdJobSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * Same contract as the vacation-invite factory: Preconditions.b sees the job first, then a new
     * subcomponent is built around the shared parent.
     */
    @Override
    public TargetClassesModule_CGetVacationByIdJob$GetVacationByIdJobSubcomponent createGetVacationByIdJobSubcomponent(
        GetVacationByIdJob getVacationByIdJob) {
      Preconditions.b(getVacationByIdJob);
      return new GetVacationByIdJobSubcomponentImpl(lorleTecComponentImpl, getVacationByIdJob);
    }

    private GetVacationByIdJobSubcomponentFactory(
        LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class GetFutureVacationsByProfileJobSubcomponentFactory implements TargetClassesModule_CGetFutureVacationsByProfileJob$GetFutureVacationsByProfileJobSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * Each call builds a fresh subcomponent for the given job. The parent passed in is always the
     * one fixed when this factory was made.
     */
    @Override
    public TargetClassesModule_CGetFutureVacationsByProfileJob$GetFutureVacationsByProfileJobSubcomponent createGetFutureVacationsByProfileJobSubcomponent(
        GetFutureVacationsByProfileJob getFutureVacationsByProfileJob) {
      Preconditions.b(getFutureVacationsByProfileJob);
      return new GetFutureVacationsByProfileJobSubcomponentImpl(lorleTecComponentImpl, getFutureVacationsByProfileJob);
    }

    private GetFutureVacationsByProfileJobSubcomponentFactory(
        LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class GetImportedActivityJobSubcomponentFactory implements TargetClassesModule_CGetImportedActivityJob$GetImportedActivityJobSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * The job goes to Preconditions.b before construction. Each call then returns a new
     * subcomponent over the shared parent.
     */
    @Override
    public TargetClassesModule_CGetImportedActivityJob$GetImportedActivityJobSubcomponent createGetImportedActivityJobSubcomponent(
        GetImportedActivityJob getImportedActivityJob) {
      Preconditions.b(getImportedActivityJob);
      return new GetImportedActivityJobSubcomponentImpl(lorleTecComponentImpl, getImportedActivityJob);
    }

    private GetImportedActivityJobSubcomponentFactory(
        LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class RuntasticJobSubcomponentFactory implements TargetClassesModule_CRuntasticJob$RuntasticJobSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * A new subcomponent per call. The job and the parent are the only two things it receives
     * here.
     */
    @Override
    public TargetClassesModule_CRuntasticJob$RuntasticJobSubcomponent createRuntasticJobSubcomponent(
        RuntasticJob runtasticJob) {
      Preconditions.b(runtasticJob);
      return new RuntasticJobSubcomponentImpl(lorleTecComponentImpl, runtasticJob);
    }

    private RuntasticJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class GetPoiByIdJobSubcomponentFactory implements TargetClassesModule_CGetPoiByIdJob$GetPoiByIdJobSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * Preconditions.b runs on the job first, so a throw there leaves no half-built subcomponent
     * behind.
     */
    @Override
    public TargetClassesModule_CGetPoiByIdJob$GetPoiByIdJobSubcomponent createGetPoiByIdJobSubcomponent(
        GetPoiByIdJob getPoiByIdJob) {
      Preconditions.b(getPoiByIdJob);
      return new GetPoiByIdJobSubcomponentImpl(lorleTecComponentImpl, getPoiByIdJob);
    }

    private GetPoiByIdJobSubcomponentFactory(
        LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class QueryPoiJobSubcomponentFactory implements TargetClassesModule_CQueryPoiJob$QueryPoiJobSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * Returns a new subcomponent every time. Callers that need one per job should call this once
     * per job.
     */
    @Override
    public TargetClassesModule_CQueryPoiJob$QueryPoiJobSubcomponent createQueryPoiJobSubcomponent(
        QueryPoiJob queryPoiJob) {
      Preconditions.b(queryPoiJob);
      return new QueryPoiJobSubcomponentImpl(lorleTecComponentImpl, queryPoiJob);
    }

    private QueryPoiJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class SearchPoiTitlesListJobSubcomponentFactory implements TargetClassesModule_CSearchPoiTitlesListJob$SearchPoiTitlesListJobSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * Same order as every factory in this class: the job goes to Preconditions.b first, then a
     * subcomponent is built with the shared parent.
     */
    @Override
    public TargetClassesModule_CSearchPoiTitlesListJob$SearchPoiTitlesListJobSubcomponent createSearchPoiTitlesListJobSubcomponent(
        SearchPoiTitlesListJob searchPoiTitlesListJob) {
      Preconditions.b(searchPoiTitlesListJob);
      return new SearchPoiTitlesListJobSubcomponentImpl(lorleTecComponentImpl, searchPoiTitlesListJob);
    }

    private SearchPoiTitlesListJobSubcomponentFactory(
        LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class LucyJobSubcomponentFactory implements TargetClassesModule_CLucyJob$LucyJobSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * Builds a fresh subcomponent for the job on each call, bound to the parent fixed at
     * construction.
     */
    @Override
    public TargetClassesModule_CLucyJob$LucyJobSubcomponent createLucyJobSubcomponent(
        LucyJob lucyJob) {
      Preconditions.b(lucyJob);
      return new LucyJobSubcomponentImpl(lorleTecComponentImpl, lucyJob);
    }

    private LucyJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class GetPoiListGeneralJobSubcomponentFactory implements TargetClassesModule_CGetPoiListGeneralJob$GetPoiListGeneralJobSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * The job is handed to Preconditions.b before any subcomponent is created.
     */
    @Override
    public TargetClassesModule_CGetPoiListGeneralJob$GetPoiListGeneralJobSubcomponent createGetPoiListGeneralJobSubcomponent(
        GetPoiListGeneralJob getPoiListGeneralJob) {
      Preconditions.b(getPoiListGeneralJob);
      return new GetPoiListGeneralJobSubcomponentImpl(lorleTecComponentImpl, getPoiListGeneralJob);
    }

    private GetPoiListGeneralJobSubcomponentFactory(
        LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class AddWodPhotoJobSubcomponentFactory implements TargetClassesModule_CAddWodPhotoJob$AddWodPhotoJobSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * A new subcomponent per call, sharing the one parent this factory holds.
     */
    @Override
    public TargetClassesModule_CAddWodPhotoJob$AddWodPhotoJobSubcomponent createAddWodPhotoJobSubcomponent(
        AddWodPhotoJob addWodPhotoJob) {
      Preconditions.b(addWodPhotoJob);
      return new AddWodPhotoJobSubcomponentImpl(lorleTecComponentImpl, addWodPhotoJob);
    }

    private AddWodPhotoJobSubcomponentFactory(
        LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class AddNewsPhotoJobSubcomponentFactory implements TargetClassesModule_CAddNewsPhotoJob$AddNewsPhotoJobSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * Preconditions.b sees the job first. Each call then yields a distinct subcomponent.
     */
    @Override
    public TargetClassesModule_CAddNewsPhotoJob$AddNewsPhotoJobSubcomponent createAddNewsPhotoJobSubcomponent(
        AddNewsPhotoJob addNewsPhotoJob) {
      Preconditions.b(addNewsPhotoJob);
      return new AddNewsPhotoJobSubcomponentImpl(lorleTecComponentImpl, addNewsPhotoJob);
    }

    private AddNewsPhotoJobSubcomponentFactory(
        LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class GetEventByIdJobSubcomponentFactory implements TargetClassesModule_CGetEventByIdJob$GetEventByIdJobSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * Each call creates its own subcomponent. Repeated calls for one event job are not merged.
     */
    @Override
    public TargetClassesModule_CGetEventByIdJob$GetEventByIdJobSubcomponent createGetEventByIdJobSubcomponent(
        GetEventByIdJob getEventByIdJob) {
      Preconditions.b(getEventByIdJob);
      return new GetEventByIdJobSubcomponentImpl(lorleTecComponentImpl, getEventByIdJob);
    }

    private GetEventByIdJobSubcomponentFactory(
        LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class GetEventsJobSubcomponentFactory implements TargetClassesModule_CGetEventsJob$GetEventsJobSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * The job passes through Preconditions.b, then a new subcomponent is built over the shared
     * parent.
     */
    @Override
    public TargetClassesModule_CGetEventsJob$GetEventsJobSubcomponent createGetEventsJobSubcomponent(
        GetEventsJob getEventsJob) {
      Preconditions.b(getEventsJob);
      return new GetEventsJobSubcomponentImpl(lorleTecComponentImpl, getEventsJob);
    }

    private GetEventsJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class GetPhotomissionEventListJobSubcomponentFactory implements TargetClassesModule_CGetPhotomissionEventListJob$GetPhotomissionEventListJobSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * Same contract as the other event factories: the job is checked by Preconditions.b first,
     * then a fresh subcomponent is built.
     */
    @Override
    public TargetClassesModule_CGetPhotomissionEventListJob$GetPhotomissionEventListJobSubcomponent createGetPhotomissionEventListJobSubcomponent(
        GetPhotomissionEventListJob getPhotomissionEventListJob) {
      Preconditions.b(getPhotomissionEventListJob);
      return new GetPhotomissionEventListJobSubcomponentImpl(lorleTecComponentImpl, getPhotomissionEventListJob);
    }

    private GetPhotomissionEventListJobSubcomponentFactory(
        LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class GetPhotomissionCountJobSubcomponentFactory implements TargetClassesModule_CGetPhotomissionCountJob$GetPhotomissionCountJobSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * Builds a fresh subcomponent for the count job on every call.
     */
    @Override
    public TargetClassesModule_CGetPhotomissionCountJob$GetPhotomissionCountJobSubcomponent createGetPhotomissionCountJobSubcomponent(
        GetPhotomissionCountJob getPhotomissionCountJob) {
      Preconditions.b(getPhotomissionCountJob);
      return new GetPhotomissionCountJobSubcomponentImpl(lorleTecComponentImpl, getPhotomissionCountJob);
    }

    private GetPhotomissionCountJobSubcomponentFactory(
        LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class GetPhotosStreamJobSubcomponentFactory implements TargetClassesModule_CGetPhotosStreamJob$GetPhotosStreamJobSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * Preconditions.b runs first. The subcomponent returned is new on every call.
     */
    @Override
    public TargetClassesModule_CGetPhotosStreamJob$GetPhotosStreamJobSubcomponent createGetPhotosStreamJobSubcomponent(
        GetPhotosStreamJob getPhotosStreamJob) {
      Preconditions.b(getPhotosStreamJob);
      return new GetPhotosStreamJobSubcomponentImpl(lorleTecComponentImpl, getPhotosStreamJob);
    }

    private GetPhotosStreamJobSubcomponentFactory(
        LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class GetOffersJobSubcomponentFactory implements TargetClassesModule_CGetOffersJob$GetOffersJobSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * A new subcomponent per call, always tied to the parent held in this factory.
     */
    @Override
    public TargetClassesModule_CGetOffersJob$GetOffersJobSubcomponent createGetOffersJobSubcomponent(
        GetOffersJob getOffersJob) {
      Preconditions.b(getOffersJob);
      return new GetOffersJobSubcomponentImpl(lorleTecComponentImpl, getOffersJob);
    }

    private GetOffersJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class GetExercisesListDataJobSubcomponentFactory implements TargetClassesModule_CGetExercisesListDataJob$GetExercisesListDataJobSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * The job goes to Preconditions.b, then into a newly built subcomponent with the shared
     * parent.
     */
    @Override
    public TargetClassesModule_CGetExercisesListDataJob$GetExercisesListDataJobSubcomponent createGetExercisesListDataJobSubcomponent(
        GetExercisesListDataJob getExercisesListDataJob) {
      Preconditions.b(getExercisesListDataJob);
      return new GetExercisesListDataJobSubcomponentImpl(lorleTecComponentImpl, getExercisesListDataJob);
    }

    private GetExercisesListDataJobSubcomponentFactory(
        LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * The module type and the parameter carry the ExerciseData name, while the job type and the
   * subcomponent built are the GetExerciseJob ones. A search on only one of the two names finds
   * half of this binding.
   */
  private static final class GetExerciseJobSubcomponentFactory implements TargetClassesModule_CGetExerciseDataJob$GetExerciseJobSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * Uses the same order as the other factories: the job goes to Preconditions.b first, then a
     * fresh subcomponent is tied to the shared parent.
     */
    @Override
    public TargetClassesModule_CGetExerciseDataJob$GetExerciseJobSubcomponent createGetExerciseJobSubcomponent(
        GetExerciseJob getExerciseDataJob) {
      Preconditions.b(getExerciseDataJob);
      return new GetExerciseJobSubcomponentImpl(lorleTecComponentImpl, getExerciseDataJob);
    }

    private GetExerciseJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class LoadMapThumbsJobSubcomponentFactory implements TargetClassesModule_CLoadMapThumbsJob$LoadMapThumbsJobSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * Returns a fresh subcomponent each time. Nothing links two calls for the same thumbs job.
     */
    @Override
    public TargetClassesModule_CLoadMapThumbsJob$LoadMapThumbsJobSubcomponent createLoadMapThumbsJobSubcomponent(
        LoadMapThumbsJob loadMapThumbsJob) {
      Preconditions.b(loadMapThumbsJob);
      return new LoadMapThumbsJobSubcomponentImpl(lorleTecComponentImpl, loadMapThumbsJob);
    }

    private LoadMapThumbsJobSubcomponentFactory(
        LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class HomeLoginQrJobSubcomponentFactory implements TargetClassesModule_CHomeLoginQrJob$HomeLoginQrJobSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * Preconditions.b runs on the job before the subcomponent is built.
     */
    @Override
    public TargetClassesModule_CHomeLoginQrJob$HomeLoginQrJobSubcomponent createHomeLoginQrJobSubcomponent(
        HomeLoginQrJob homeLoginQrJob) {
      Preconditions.b(homeLoginQrJob);
      return new HomeLoginQrJobSubcomponentImpl(lorleTecComponentImpl, homeLoginQrJob);
    }

    private HomeLoginQrJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class GetNewsByIdJobSubcomponentFactory implements TargetClassesModule_CGetNewsByIdJob$GetNewsByIdJobSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * Each call builds a distinct subcomponent around the shared parent.
     */
    @Override
    public TargetClassesModule_CGetNewsByIdJob$GetNewsByIdJobSubcomponent createGetNewsByIdJobSubcomponent(
        GetNewsByIdJob getNewsByIdJob) {
      Preconditions.b(getNewsByIdJob);
      return new GetNewsByIdJobSubcomponentImpl(lorleTecComponentImpl, getNewsByIdJob);
    }

    private GetNewsByIdJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class GetNewsListJobSubcomponentFactory implements TargetClassesModule_CGetNewsListJob$GetNewsListJobSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * Same order as the other news factories: Preconditions.b first, then a new subcomponent.
     */
    @Override
    public TargetClassesModule_CGetNewsListJob$GetNewsListJobSubcomponent createGetNewsListJobSubcomponent(
        GetNewsListJob getNewsListJob) {
      Preconditions.b(getNewsListJob);
      return new GetNewsListJobSubcomponentImpl(lorleTecComponentImpl, getNewsListJob);
    }

    private GetNewsListJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class GetNewsCitiesJobSubcomponentFactory implements TargetClassesModule_CGetNewsCitiesJob$GetNewsCitiesJobSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * A new subcomponent per call for the given cities job.
     */
    @Override
    public TargetClassesModule_CGetNewsCitiesJob$GetNewsCitiesJobSubcomponent createGetNewsCitiesJobSubcomponent(
        GetNewsCitiesJob getNewsCitiesJob) {
      Preconditions.b(getNewsCitiesJob);
      return new GetNewsCitiesJobSubcomponentImpl(lorleTecComponentImpl, getNewsCitiesJob);
    }

    private GetNewsCitiesJobSubcomponentFactory(
        LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class AddShoutOutsVideoJobSubcomponentFactory implements TargetClassesModule_CAddShoutOutsVideoJob$AddShoutOutsVideoJobSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * Preconditions.b sees the job first. Each call then returns a separate subcomponent.
     */
    @Override
    public TargetClassesModule_CAddShoutOutsVideoJob$AddShoutOutsVideoJobSubcomponent createAddShoutOutsVideoJobSubcomponent(
        AddShoutOutsVideoJob addShoutOutsVideoJob) {
      Preconditions.b(addShoutOutsVideoJob);
      return new AddShoutOutsVideoJobSubcomponentImpl(lorleTecComponentImpl, addShoutOutsVideoJob);
    }

    private AddShoutOutsVideoJobSubcomponentFactory(
        LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class GetActivityByIdJobSubcomponentFactory implements TargetClassesModule_CGetActivityByIdJob$GetActivityByIdJobSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * Builds a fresh subcomponent for the activity job, tied to the parent fixed at construction.
     */
    @Override
    public TargetClassesModule_CGetActivityByIdJob$GetActivityByIdJobSubcomponent createGetActivityByIdJobSubcomponent(
        GetActivityByIdJob getActivityByIdJob) {
      Preconditions.b(getActivityByIdJob);
      return new GetActivityByIdJobSubcomponentImpl(lorleTecComponentImpl, getActivityByIdJob);
    }

    private GetActivityByIdJobSubcomponentFactory(
        LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class AddShoutOutsPhotoJobSubcomponentFactory implements TargetClassesModule_CAddShoutOutsPhotoJob$AddShoutOutsPhotoJobSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * The job passes through Preconditions.b before a new subcomponent is created.
     */
    @Override
    public TargetClassesModule_CAddShoutOutsPhotoJob$AddShoutOutsPhotoJobSubcomponent createAddShoutOutsPhotoJobSubcomponent(
        AddShoutOutsPhotoJob addShoutOutsPhotoJob) {
      Preconditions.b(addShoutOutsPhotoJob);
      return new AddShoutOutsPhotoJobSubcomponentImpl(lorleTecComponentImpl, addShoutOutsPhotoJob);
    }

    private AddShoutOutsPhotoJobSubcomponentFactory(
        LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  /**
   * The module type is named after ReportPostJob, while the job and subcomponent use the ReportJob
   * name. Both names refer to this one binding.
   */
  private static final class ReportJobSubcomponentFactory implements TargetClassesModule_CReportPostJob$ReportJobSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * Each call gives a new subcomponent for the report job. No instance is shared between calls.
     */
    @Override
    public TargetClassesModule_CReportPostJob$ReportJobSubcomponent createReportJobSubcomponent(
        ReportJob reportJob) {
      Preconditions.b(reportJob);
      return new ReportJobSubcomponentImpl(lorleTecComponentImpl, reportJob);
    }

    private ReportJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class HidePostJobSubcomponentFactory implements TargetClassesModule_CHidePostJob$HidePostJobSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * Returns a new subcomponent on each call. Hiding two posts gives two independent instances.
     */
    @Override
    public TargetClassesModule_CHidePostJob$HidePostJobSubcomponent createHidePostJobSubcomponent(
        HidePostJob hidePostJob) {
      Preconditions.b(hidePostJob);
      return new HidePostJobSubcomponentImpl(lorleTecComponentImpl, hidePostJob);
    }

    private HidePostJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class RateActivityJobSubcomponentFactory implements TargetClassesModule_CRateActivityJob$RateActivityJobSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * Preconditions.b runs first, then a subcomponent is built over the shared parent.
     */
    @Override
    public TargetClassesModule_CRateActivityJob$RateActivityJobSubcomponent createRateActivityJobSubcomponent(
        RateActivityJob rateActivityJob) {
      Preconditions.b(rateActivityJob);
      return new RateActivityJobSubcomponentImpl(lorleTecComponentImpl, rateActivityJob);
    }

    private RateActivityJobSubcomponentFactory(LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class UpdateCommentJobSubcomponentFactory implements TargetClassesModule_CUpdateCommentJob$UpdateCommentJobSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * Each call creates its own subcomponent for the comment job.
     */
    @Override
    public TargetClassesModule_CUpdateCommentJob$UpdateCommentJobSubcomponent createUpdateCommentJobSubcomponent(
        UpdateCommentJob updateCommentJob) {
      Preconditions.b(updateCommentJob);
      return new UpdateCommentJobSubcomponentImpl(lorleTecComponentImpl, updateCommentJob);
    }

    private UpdateCommentJobSubcomponentFactory(
        LorleTecComponentImpl lorleTecComponentImpl) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }
  }

  private static final class GetCountJobSubcomponentFactory implements TargetClassesModule_CGetCountJob$GetCountJobSubcomponent.Factory {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    @Override
    public TargetClassesModule_CGetCountJob$GetCountJobSubcomponent createGetCountJobSubcomponent(
        GetCountJob getCountJob) {
      Preconditions.b(getCountJob);
      return new GetCountJobSubcomponentImpl(lorleTecComponentImpl, getCountJob);
    }
  }
}
