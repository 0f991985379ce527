package de.lorletec.dagger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import de.lorletec.api.interfaces.BeaconsApi;
import de.lorletec.api.interfaces.DevicesAndPNs;
import de.lorletec.api.interfaces.MainApi;
import de.lorletec.api.job.ActivateCouponQrWorkerJob;
import de.lorletec.api.job.ActivateCouponQrWorkerJob_MembersInjector;
import de.lorletec.api.job.PoiCheckoutWorkerJob;
import de.lorletec.api.job.PoiCheckoutWorkerJob_MembersInjector;
import de.lorletec.api.job.SendBeaconDataWorkerJob;
import de.lorletec.api.job.SendBeaconDataWorkerJob_MembersInjector;
import de.lorletec.api.job.SolariumQrWorkerJob;
import de.lorletec.api.job.SolariumQrWorkerJob_MembersInjector;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.GetShopProductsJob;
import de.lorletec.core.jobs.activity.GetLastPicturesHomeScreenJob;
import de.lorletec.core.jobs.activity.GetNotificationCountJob;
import de.lorletec.core.jobs.activity.GetNotificationsJob;
import de.lorletec.core.jobs.advert.GetAdDataJob;
import de.lorletec.core.jobs.course.GeTicketsCountJob;
import de.lorletec.core.jobs.course.GetBookingsJob;
import de.lorletec.core.jobs.course.GetCoursesListJob;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJob;
import de.lorletec.core.jobs.livestreams.JoinLivestreamJob;
import de.lorletec.core.jobs.livestreams.LivestreamSendHrJob;
import de.lorletec.core.jobs.media.CreateAlbumJob;
import de.lorletec.core.jobs.media.GetAlbumJob;
import de.lorletec.core.jobs.media.GetAlbumPhotosJob;
import de.lorletec.core.jobs.media.GetAlbumsListJob;
import de.lorletec.core.jobs.media.GetMediaObjectJob;
import de.lorletec.core.jobs.news.GetGalleriesHomePageJob;
import de.lorletec.core.jobs.news.UpdateActivityJob;
import de.lorletec.core.jobs.photos.GetPhotosListJob;
import de.lorletec.core.jobs.profile.CreateConversationJob;
import de.lorletec.core.jobs.profile.CreateTextMessageJob;
import de.lorletec.core.jobs.profile.GetMessagesJob;
import de.lorletec.core.jobs.profile.GetProfilesFilteredJob;
import de.lorletec.core.jobs.profile.TrainTogetherJob;
import de.lorletec.core.jobs.profile.UploadUserVideoJob;
import de.lorletec.ui.importData.ImportShareWorkoutsDialog;
import de.lorletec.ui.importData.ImportShareWorkoutsDialog_MembersInjector;

/**
 * Holds one subcomponent implementation per injectable worker job or dialog, plus a factory for
 * each fetch or post job. Every nested type keeps a reference to the same
 * LorleTecComponentImpl and reads its dependencies from that component's providers, so they
 * all share its bindings.
 */
public final class DaggerLorleTecComponent {

  /**
   * Injects a SolariumQrWorkerJob with a MainApi and a Gson binding, both taken from the parent
   * component.
   */
  private static final class SolariumQrWorkerJobSubcomponentImpl implements TargetClassesModule_CSolariumQrWorkerJob$SolariumQrWorkerJobSubcomponent {
    private final LorleTecComponentImpl component;

    private final SolariumQrWorkerJobSubcomponentImpl self = this;

    /**
     * The job argument is not stored. Only the parent component is kept, and every dependency is
     * read from its providers each time an injection runs.
     */
    private SolariumQrWorkerJobSubcomponentImpl(LorleTecComponentImpl component,
        SolariumQrWorkerJob job) {
      this.component = component;

    }

    /**
     * Fills the fields of a job that already exists. Nothing is constructed here, so the job must
     * be built before this is called.
     */
    @Override
    public void inject(SolariumQrWorkerJob job) {
      injectSolariumQrWorkerJob(job);
    }

    /**
     * Returns the same instance it was given. The caller inject ignores the return value, so all
     * the effect is in the member setters.
     */
    private SolariumQrWorkerJob injectSolariumQrWorkerJob(SolariumQrWorkerJob instance) {
      // The cast to MainApi follows the type that the parent component's mainApi provider is read
      // as here. A change to that binding's type must be made in step with this cast, or a
      // ClassCastException appears at injection time.
      SolariumQrWorkerJob_MembersInjector.injectMainApi(instance, (MainApi) component.mainApi.get());
      // The Gson binding goes through DoubleCheck.a instead of being resolved with get(), so the
      // job receives it in that form rather than as a Gson value. Changing this to a plain get()
      // would also mean changing the setter that injectGsonProvider calls.
      SolariumQrWorkerJob_MembersInjector.injectGsonProvider(instance, DoubleCheck.a(component.gson));
      return instance;
    }
  }

  /**
   * Injects a PoiCheckoutWorkerJob with BeaconsApi only. It reads no MainApi and no Gson.
   */
  private static final class PoiCheckoutWorkerJobSubcomponentImpl implements TargetClassesModule_CPoiCheckoutWorkerJob$PoiCheckoutWorkerJobSubcomponent {
    private final LorleTecComponentImpl component;

    private final PoiCheckoutWorkerJobSubcomponentImpl self = this;

    private PoiCheckoutWorkerJobSubcomponentImpl(LorleTecComponentImpl component,
        PoiCheckoutWorkerJob job) {
      this.component = component;

    }

    @Override
    public void inject(PoiCheckoutWorkerJob job) {
      injectPoiCheckoutWorkerJob(job);
    }

    /**
     * BeaconsApi comes from the parent component's beaconsApi provider. It is the same binding
     * that SendBeaconDataWorkerJob receives.
     */
    private PoiCheckoutWorkerJob injectPoiCheckoutWorkerJob(PoiCheckoutWorkerJob instance) {
      PoiCheckoutWorkerJob_MembersInjector.injectBeaconsApi(instance, (BeaconsApi) component.beaconsApi.get());
      return instance;
    }
  }

  /**
   * Injects an ActivateCouponQrWorkerJob with MainApi only. Unlike the solarium job, it gets no
   * Gson binding.
   */
  private static final class ActivateCouponQrWorkerJobSubcomponentImpl implements TargetClassesModule_CActivateCouponQrWorkerJob$ActivateCouponQrWorkerJobSubcomponent {
    private final LorleTecComponentImpl component;

    private final ActivateCouponQrWorkerJobSubcomponentImpl self = this;

    private ActivateCouponQrWorkerJobSubcomponentImpl(LorleTecComponentImpl component,
        ActivateCouponQrWorkerJob job) {
      this.component = component;

    }

    @Override
    public void inject(ActivateCouponQrWorkerJob job) {
      injectActivateCouponQrWorkerJob(job);
    }

    private ActivateCouponQrWorkerJob injectActivateCouponQrWorkerJob(
        ActivateCouponQrWorkerJob instance) {
      ActivateCouponQrWorkerJob_MembersInjector.injectMainApi(instance, (MainApi) component.mainApi.get());
      return instance;
    }
  }

  /**
   * Injects a SendBeaconDataWorkerJob with BeaconsApi and DevicesAndPNs, both read from the parent
   * component.
   */
  private static final class SendBeaconDataWorkerJobSubcomponentImpl implements TargetClassesModule_CSendBeaconDataWorkerJob$SendBeaconDataWorkerJobSubcomponent {
    private final LorleTecComponentImpl component;

    private final SendBeaconDataWorkerJobSubcomponentImpl self = this;

    private SendBeaconDataWorkerJobSubcomponentImpl(LorleTecComponentImpl component,
        SendBeaconDataWorkerJob job) {
      this.component = component;

    }

    @Override
    public void inject(SendBeaconDataWorkerJob job) {
      injectSendBeaconDataWorkerJob(job);
    }

    /**
     * Both providers are read at the moment of injection. A job injected twice gets whatever each
     * provider returns on that call.
     */
    private SendBeaconDataWorkerJob injectSendBeaconDataWorkerJob(SendBeaconDataWorkerJob instance) {
      SendBeaconDataWorkerJob_MembersInjector.injectBeaconsApi(instance, (BeaconsApi) component.beaconsApi.get());
      SendBeaconDataWorkerJob_MembersInjector.injectDevicesAndPNs(instance, (DevicesAndPNs) component.devicesAndPNs.get());
      return instance;
    }
  }

  /**
   * Injects an ImportShareWorkoutsDialog with Settings. It is the only non-job target in this
   * file.
   */
  private static final class ImportShareWorkoutsDialogSubcomponentImpl implements TargetClassesModule_CImportShareWorkoutsDialog$ImportShareWorkoutsDialogSubcomponent {
    private final LorleTecComponentImpl component;

    private final ImportShareWorkoutsDialogSubcomponentImpl self = this;

    private ImportShareWorkoutsDialogSubcomponentImpl(LorleTecComponentImpl component,
        ImportShareWorkoutsDialog dialog) {
      this.component = component;

    }

    @Override
    public void inject(ImportShareWorkoutsDialog importShareWorkoutsDialog) {
      injectImportShareWorkoutsDialog(importShareWorkoutsDialog);
    }

    private ImportShareWorkoutsDialog injectImportShareWorkoutsDialog(
        ImportShareWorkoutsDialog instance) {
      // Settings is read from the component's settings2 provider. The cast to Settings must match
      // that provider's binding.
      ImportShareWorkoutsDialog_MembersInjector.injectSettings(instance, (Settings) component.settings2.get());
      return instance;
    }
  }

  /**
   * Creates a new subcomponent for each GetPhotosListJob. It holds only the parent component, so
   * one factory serves any number of jobs.
   */
  private static final class GetPhotosListJobSubcomponentFactory implements TargetClassesModule_CGetPhotosListJo$GetPhotosListJobSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    private GetPhotosListJobSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }

    /**
     * Each call returns a new subcomponent. Nothing is cached between calls, even for the same
     * job.
     */
    @Override
    public TargetClassesModule_CGetPhotosListJo$GetPhotosListJobSubcomponent create(
        GetPhotosListJob job) {
      // Preconditions.b is called on the job before the subcomponent is built, and its return
      // value is dropped. The original job reference is the one passed on.
      Preconditions.b(job);
      return new GetPhotosListJobSubcomponentImpl(component, job);
    }
  }

  /**
   * Same pattern as the photo-list factory: it keeps the parent component and builds a new
   * subcomponent for each GetAdDataJob.
   */
  private static final class GetAdDataJobSubcomponentFactory implements TargetClassesModule_CGetAdDataJob$GetAdDataJobSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    private GetAdDataJobSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }

    @Override
    public TargetClassesModule_CGetAdDataJob$GetAdDataJobSubcomponent create(GetAdDataJob job) {
      Preconditions.b(job);
      return new GetAdDataJobSubcomponentImpl(component, job);
    }
  }

  private static final class GetAlbumPhotosJobSubcomponentFactory implements TargetClassesModule_CGetAlbumPhotosJob$GetAlbumPhotosJobSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    private GetAlbumPhotosJobSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }

    @Override
    public TargetClassesModule_CGetAlbumPhotosJob$GetAlbumPhotosJobSubcomponent create(
        GetAlbumPhotosJob job) {
      Preconditions.b(job);
      return new GetAlbumPhotosJobSubcomponentImpl(component, job);
    }
  }

  private static final class CreateAlbumJobSubcomponentFactory implements TargetClassesModule_CCreateAlbumJob$CreateAlbumJobSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    private CreateAlbumJobSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }

    @Override
    public TargetClassesModule_CCreateAlbumJob$CreateAlbumJobSubcomponent create(
        CreateAlbumJob job) {
      Preconditions.b(job);
      return new CreateAlbumJobSubcomponentImpl(component, job);
    }
  }

  private static final class GetAlbumJobSubcomponentFactory implements TargetClassesModule_CGetAlbumJob$GetAlbumJobSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    private GetAlbumJobSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }

    @Override
    public TargetClassesModule_CGetAlbumJob$GetAlbumJobSubcomponent create(GetAlbumJob job) {
      Preconditions.b(job);
      return new GetAlbumJobSubcomponentImpl(component, job);
    }
  }

  private static final class GetAlbumsListJobSubcomponentFactory implements TargetClassesModule_CGetAlbumsListJob$GetAlbumsListJobSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    private GetAlbumsListJobSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }

    @Override
    public TargetClassesModule_CGetAlbumsListJob$GetAlbumsListJobSubcomponent create(
        GetAlbumsListJob job) {
      Preconditions.b(job);
      return new GetAlbumsListJobSubcomponentImpl(component, job);
    }
  }

  private static final class UploadUserVideoJobSubcomponentFactory implements TargetClassesModule_CUploadUserVideoJob$UploadUserVideoJobSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    private UploadUserVideoJobSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }

    @Override
    public TargetClassesModule_CUploadUserVideoJob$UploadUserVideoJobSubcomponent create(
        UploadUserVideoJob job) {
      Preconditions.b(job);
      return new UploadUserVideoJobSubcomponentImpl(component, job);
    }
  }

  private static final class GetLastPicturesHomeScreenJobSubcomponentFactory implements TargetClassesModule_CGetLastPicturesHomeScreenJob$GetLastPicturesHomeScreenJobSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    private GetLastPicturesHomeScreenJobSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }

    @Override
    public TargetClassesModule_CGetLastPicturesHomeScreenJob$GetLastPicturesHomeScreenJobSubcomponent create(
        GetLastPicturesHomeScreenJob job) {
      Preconditions.b(job);
      return new GetLastPicturesHomeScreenJobSubcomponentImpl(component, job);
    }
  }

  private static final class GetGalleriesHomePageJobSubcomponentFactory implements TargetClassesModule_CGetGalleriesHomePageJob$GetGalleriesHomePageJobSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    private GetGalleriesHomePageJobSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }

    @Override
    public TargetClassesModule_CGetGalleriesHomePageJob$GetGalleriesHomePageJobSubcomponent create(
        GetGalleriesHomePageJob job) {
      Preconditions.b(job);
      return new GetGalleriesHomePageJobSubcomponentImpl(component, job);
    }
  }

  private static final class GetMediaObjectJobSubcomponentFactory implements TargetClassesModule_CGetMediaObjectJob$GetMediaObjectJobSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    private GetMediaObjectJobSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }

    @Override
    public TargetClassesModule_CGetMediaObjectJob$GetMediaObjectJobSubcomponent create(
        GetMediaObjectJob job) {
      Preconditions.b(job);
      return new GetMediaObjectJobSubcomponentImpl(component, job);
    }
  }

  /**
   * The interface is declared under TargetClassesModule_CPostTextMessageJob, but it creates
   * subcomponents for CreateTextMessageJob. Renaming either side must keep this pairing intact.
   */
  private static final class CreateTextMessageJobSubcomponentFactory implements TargetClassesModule_CPostTextMessageJob$CreateTextMessageJobSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    private CreateTextMessageJobSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }

    @Override
    public TargetClassesModule_CPostTextMessageJob$CreateTextMessageJobSubcomponent create(
        CreateTextMessageJob job) {
      Preconditions.b(job);
      return new CreateTextMessageJobSubcomponentImpl(component, job);
    }
  }

  private static final class GetMessagesJobSubcomponentFactory implements TargetClassesModule_CGetMessagesJob$GetMessagesJobSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    private GetMessagesJobSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }

    @Override
    public TargetClassesModule_CGetMessagesJob$GetMessagesJobSubcomponent create(
        GetMessagesJob job) {
      Preconditions.b(job);
      return new GetMessagesJobSubcomponentImpl(component, job);
    }
  }

  private static final class CreateConversationJobSubcomponentFactory implements TargetClassesModule_CCreateConversationJob$CreateConversationJobSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    private CreateConversationJobSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }

    @Override
    public TargetClassesModule_CCreateConversationJob$CreateConversationJobSubcomponent create(
        CreateConversationJob job) {
      Preconditions.b(job);
      return new CreateConversationJobSubcomponentImpl(component, job);
    }
  }

  private static final class UpdateActivityJobSubcomponentFactory implements TargetClassesModule_CUpdateActivityJob$UpdateActivityJobSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    private UpdateActivityJobSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }

    @Override
    public TargetClassesModule_CUpdateActivityJob$UpdateActivityJobSubcomponent create(
        UpdateActivityJob job) {
      Preconditions.b(job);
      return new UpdateActivityJobSubcomponentImpl(component, job);
    }
  }

  private static final class GetCoursesListJobSubcomponentFactory implements TargetClassesModule_CGetCoursesListJob$GetCoursesListJobSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    private GetCoursesListJobSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }

    @Override
    public TargetClassesModule_CGetCoursesListJob$GetCoursesListJobSubcomponent create(
        GetCoursesListJob job) {
      Preconditions.b(job);
      return new GetCoursesListJobSubcomponentImpl(component, job);
    }
  }

  /**
   * The GeTicketsCountJob spelling is used as it stands in the job class, the interface and the
   * subcomponent. All of these names must change together.
   */
  private static final class GeTicketsCountJobSubcomponentFactory implements TargetClassesModule_CGeTicketsCountJob$GeTicketsCountJobSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    private GeTicketsCountJobSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }

    @Override
    public TargetClassesModule_CGeTicketsCountJob$GeTicketsCountJobSubcomponent create(
        GeTicketsCountJob job) {
      Preconditions.b(job);
      return new GeTicketsCountJobSubcomponentImpl(component, job);
    }
  }

  private static final class GetBookingsJobSubcomponentFactory implements TargetClassesModule_CGetBookingsJob$GetBookingsJobSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    private GetBookingsJobSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }

    @Override
    public TargetClassesModule_CGetBookingsJob$GetBookingsJobSubcomponent create(
        GetBookingsJob job) {
      Preconditions.b(job);
      return new GetBookingsJobSubcomponentImpl(component, job);
    }
  }

  private static final class GetShopProductsJobSubcomponentFactory implements TargetClassesModule_CGetShopProductsJob$GetShopProductsJobSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    private GetShopProductsJobSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }

    @Override
    public TargetClassesModule_CGetShopProductsJob$GetShopProductsJobSubcomponent create(
        GetShopProductsJob job) {
      Preconditions.b(job);
      return new GetShopProductsJobSubcomponentImpl(component, job);
    }
  }

  private static final class GetLivestreamsJobSubcomponentFactory implements TargetClassesModule_CGetLivestreamsJob$GetLivestreamsJobSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    private GetLivestreamsJobSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }

    @Override
    public TargetClassesModule_CGetLivestreamsJob$GetLivestreamsJobSubcomponent create(
        GetLivestreamsJob job) {
      Preconditions.b(job);
      return new GetLivestreamsJobSubcomponentImpl(component, job);
    }
  }

  /**
   * Builds a subcomponent for each LivestreamSendHrJob. As with every factory here, the job is
   * checked before the subcomponent is built.
   */
  private static final class LivestreamSendHrJobSubcomponentFactory implements TargetClassesModule_CLivestreamSendHrJob$LivestreamSendHrJobSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    private LivestreamSendHrJobSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }

    @Override
    public TargetClassesModule_CLivestreamSendHrJob$LivestreamSendHrJobSubcomponent create(
        LivestreamSendHrJob job) {
      Preconditions.b(job);
      return new LivestreamSendHrJobSubcomponentImpl(component, job);
    }
  }

  private static final class JoinLivestreamJobSubcomponentFactory implements TargetClassesModule_CJoinLivestreamJob$JoinLivestreamJobSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    private JoinLivestreamJobSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }

    @Override
    public TargetClassesModule_CJoinLivestreamJob$JoinLivestreamJobSubcomponent create(
        JoinLivestreamJob job) {
      Preconditions.b(job);
      return new JoinLivestreamJobSubcomponentImpl(component, job);
    }
  }

  private static final class GetNotificationCountJobSubcomponentFactory implements TargetClassesModule_CGetNotificationCountJob$GetNotificationCountJobSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    private GetNotificationCountJobSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }

    @Override
    public TargetClassesModule_CGetNotificationCountJob$GetNotificationCountJobSubcomponent create(
        GetNotificationCountJob job) {
      Preconditions.b(job);
      return new GetNotificationCountJobSubcomponentImpl(component, job);
    }
  }

  private static final class GetNotificationsJobSubcomponentFactory implements TargetClassesModule_CGetNotificationsJob$GetNotificationsJobSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    private GetNotificationsJobSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }

    @Override
    public TargetClassesModule_CGetNotificationsJob$GetNotificationsJobSubcomponent create(
        GetNotificationsJob job) {
      Preconditions.b(job);
      return new GetNotificationsJobSubcomponentImpl(component, job);
    }
  }

  private static final class GetProfilesFilteredJobSubcomponentFactory implements TargetClassesModule_CGetProfilesFilteredJob$GetProfilesFilteredJobSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    private GetProfilesFilteredJobSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }

    @Override
    public TargetClassesModule_CGetProfilesFilteredJob$GetProfilesFilteredJobSubcomponent create(
        GetProfilesFilteredJob job) {
      Preconditions.b(job);
      return new GetProfilesFilteredJobSubcomponentImpl(component, job);
    }
  }

  /**
   * Last of the factories. Each one holds only the parent component, so adding a new job type
   * means adding a matching factory and subcomponent implementation against that same component.
   */
  private static final class TrainTogetherJobSubcomponentFactory implements TargetClassesModule_CTrainTogetherJob$TrainTogetherJobSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    private TrainTogetherJobSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }

    @Override
    public TargetClassesModule_CTrainTogetherJob$TrainTogetherJobSubcomponent create(
        TrainTogetherJob job) {
      Preconditions.b(job);
      return new TrainTogetherJobSubcomponentImpl(component, job);
    }
  }
}
