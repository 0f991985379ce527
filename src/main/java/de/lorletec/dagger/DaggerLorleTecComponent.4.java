package de.lorletec.dagger;

import de.lorletec.core.ConfigurationModule;
import de.lorletec.core.LanguageModule;
import de.lorletec.core.api.ApiModule;
import de.lorletec.core.cache.CacheModule;
import de.lorletec.core.cache.HomeScreenCacheModule;
import de.lorletec.core.db.DbModule;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.image.CloudinaryModule;
import de.lorletec.core.image.facedetect.FaceDetectModule;
import de.lorletec.core.pusher.PusherModule;
import de.lorletec.core.store.StoreModule;
import de.lorletec.utils.ad.AdModule;

import javax.inject.Provider;

/**
 * Declared final, so it cannot be subclassed. The component implementation is a private nested
 * type, so code outside this top-level class cannot name LorleTecComponentImpl directly.
 */
public final class DaggerLorleTecComponent {

    /**
     * Implements LorleTecComponent. It is a static nested class, so it captures no
     * DaggerLorleTecComponent instance. The anonymous providers created below capture this
     * impl instead, so any provider that is still held keeps the whole component reachable. Every
     * Provider field here is null until initialize3 assigns it; a get() call on one read before
     * then fails with a NullPointerException.
     */
    private static final class LorleTecComponentImpl implements LorleTecComponent {
        /**
         * initialize3 assigns each of these Provider fields once. They are not final because they
         * are set in that method rather than in a constructor or initializer. A field name does
         * not always match the subcomponent it supplies: savePostJobFactory holds
         * SavedPostJobSubcomponent, getExerciseDataJobFactory holds GetExerciseJobSubcomponent,
         * editRoutineJobFactory holds EditRoutineJobSubcomponent from CEditRoutinesJob, and
         * getCustomTagsJobFactory holds GetCustomTagsJobSubcomponent from CGetCustomTags. When
         * tracing a binding, search by the subcomponent type name as well as the field name.
         */
        private Provider<TargetClassesModule_CGetNewsListJob$GetNewsListJobSubcomponent.Factory> getNewsListJobFactory;
        private Provider<TargetClassesModule_CGetFollowingProfilesJob$GetFollowingProfilesJobSubcomponent.Factory> getFollowingProfilesJobFactory;
        private Provider<TargetClassesModule_CGetNewsByIdJob$GetNewsByIdJobSubcomponent.Factory> getNewsByIdJobFactory;
        private Provider<TargetClassesModule_CGetFollowersProfilesJob$GetFollowersProfilesJobSubcomponent.Factory> getFollowersProfilesJobFactory;
        private Provider<TargetClassesModule_CHomeLoginQrJob$HomeLoginQrJobSubcomponent.Factory> homeLoginQrJobFactory;
        private Provider<TargetClassesModule_CGetProfileJob$GetProfileJobSubcomponent.Factory> getProfileJobFactory;
        private Provider<TargetClassesModule_CLoadMapThumbsJob$LoadMapThumbsJobSubcomponent.Factory> loadMapThumbsJobFactory;
        private Provider<TargetClassesModule_CGetCustomTags$GetCustomTagsJobSubcomponent.Factory> getCustomTagsJobFactory;
        private Provider<TargetClassesModule_CGetExerciseDataJob$GetExerciseJobSubcomponent.Factory> getExerciseDataJobFactory;
        private Provider<TargetClassesModule_CRemindersJob$RemindersJobSubcomponent.Factory> remindersJobFactory;
        private Provider<TargetClassesModule_CGetExercisesListDataJob$GetExercisesListDataJobSubcomponent.Factory> getExercisesListDataJobFactory;
        private Provider<TargetClassesModule_CGetCarouselJob$GetCarouselJobSubcomponent.Factory> getCarouselJobFactory;
        private Provider<TargetClassesModule_CGetOffersJob$GetOffersJobSubcomponent.Factory> getOffersJobFactory;
        private Provider<TargetClassesModule_CGetRoutineCatDetailJob$GetRoutineCatDetailJobSubcomponent.Factory> getRoutineCatDetailJobFactory;
        private Provider<TargetClassesModule_CGetPhotosStreamJob$GetPhotosStreamJobSubcomponent.Factory> getPhotosStreamJobFactory;
        private Provider<TargetClassesModule_CGetRoutinesJob$GetRoutinesJobSubcomponent.Factory> getRoutinesJobFactory;
        private Provider<TargetClassesModule_CGetPhotomissionCountJob$GetPhotomissionCountJobSubcomponent.Factory> getPhotomissionCountJobFactory;
        private Provider<TargetClassesModule_CGetRoutineProfilesJob$GetRoutineProfilesJobSubcomponent.Factory> getRoutineProfilesJobFactory;
        private Provider<TargetClassesModule_CGetPhotomissionEventListJob$GetPhotomissionEventListJobSubcomponent.Factory> getPhotomissionEventListJobFactory;
        private Provider<TargetClassesModule_CEditRoutinesJob$EditRoutineJobSubcomponent.Factory> editRoutineJobFactory;
        private Provider<TargetClassesModule_CGetEventsJob$GetEventsJobSubcomponent.Factory> getEventsJobFactory;
        private Provider<TargetClassesModule_CGetProfileWorkoutJob$GetProfileWorkoutJobSubcomponent.Factory> getProfileWorkoutJobFactory;
        private Provider<TargetClassesModule_CGetEventByIdJob$GetEventByIdJobSubcomponent.Factory> getEventByIdJobFactory;
        private Provider<TargetClassesModule_CGetPhotoChallengeAndWodJob$GetPhotoChallengeAndWodJobSubcomponent.Factory> getPhotoChallengeAndWodJobFactory;
        private Provider<TargetClassesModule_CAddNewsPhotoJob$AddNewsPhotoJobSubcomponent.Factory> addNewsPhotoJobFactory;
        private Provider<TargetClassesModule_CGetProfilesFromActivitiesJob$GetProfilesFromActivitiesJobSubcomponent.Factory> getProfilesFromActivitiesJobFactory;
        private Provider<TargetClassesModule_CAddWodPhotoJob$AddWodPhotoJobSubcomponent.Factory> addWodPhotoJobFactory;
        private Provider<TargetClassesModule_CGetProfilesListJob$GetProfilesListJobSubcomponent.Factory> getProfilesListJobFactory;
        private Provider<TargetClassesModule_CGetPoiListGeneralJob$GetPoiListGeneralJobSubcomponent.Factory> getPoiListGeneralJobFactory;
        private Provider<TargetClassesModule_CUpdateProfileAvatarJob$UpdateProfileAvatarJobSubcomponent.Factory> updateProfileAvatarJobFactory;
        private Provider<TargetClassesModule_CLucyJob$LucyJobSubcomponent.Factory> lucyJobFactory;
        private Provider<TargetClassesModule_CBlockUserJob$BlockUserJobSubcomponent.Factory> blockUserJobFactory;
        private Provider<TargetClassesModule_CSearchPoiTitlesListJob$SearchPoiTitlesListJobSubcomponent.Factory> searchPoiTitlesListJobFactory;
        private Provider<TargetClassesModule_CSavePostJob$SavedPostJobSubcomponent.Factory> savePostJobFactory;
        private Provider<TargetClassesModule_CQueryPoiJob$QueryPoiJobSubcomponent.Factory> queryPoiJobFactory;
        private Provider<TargetClassesModule_CGetPoiByIdJob$GetPoiByIdJobSubcomponent.Factory> getPoiByIdJobFactory;
        private Provider<TargetClassesModule_CRuntasticJob$RuntasticJobSubcomponent.Factory> runtasticJobFactory;
        private Provider<TargetClassesModule_CGetImportedActivityJob$GetImportedActivityJobSubcomponent.Factory> getImportedActivityJobFactory;

        // Creates the lazy providers for the job and adapter subcomponent factories.
        private void initialize3(LorleTecModule lorleTecModule,
            ApiModule apiModuleParam, GlideUtils glideUtils, DbModule dbModuleParam,
            AndroidModule androidModuleParam, StoreModule storeModuleParam,
            AdModule adModuleParam, FaceDetectModule faceDetectModuleParam,
            CacheModule cacheModuleParam, CloudinaryModule cloudinaryModuleParam,
            ConfigurationModule configurationModuleParam, LanguageModule languageModuleParam,
            PusherModule pusherModuleParam, HomeScreenCacheModule homeScreenCacheModuleParam) {
          // Every provider assigned in this method follows one rule. get() builds a brand-new
          // factory on each call and passes it LorleTecComponentImpl.this.self. Nothing is
          // cached, so two get() calls on the same provider return two distinct factory objects;
          // code that compares factories by identity will never see them as equal. Creating the
          // Provider here does no work beyond allocating the anonymous object. As a result, this
          // method constructs no factories, and the assignments can be reordered freely because no
          // provider calls another.
          this.eventsListAdapterFactory =
              new Provider<TargetClassesModule_CEventsListAdapter$EventsListAdapterSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CEventsListAdapter$EventsListAdapterSubcomponent.Factory
                    get() {
                  // The qualified LorleTecComponentImpl.this is required here. A bare this
                  // inside the anonymous class would refer to the Provider, not to the component.
                  // The self field is read at the moment get() runs, not when this provider is
                  // created, so self only has to be assigned before the first get() call. If it is
                  // still null at that point, the factory receives null.
                  return new EventsListAdapterSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          // This entry supplies a cache subcomponent rather than a job, but it follows the same
          // fresh-factory-per-get() rule as the job providers around it.
          this.homeScreenCacheFactory =
              new Provider<TargetClassesModule_CHomeScreenCache$HomeScreenCacheSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CHomeScreenCache$HomeScreenCacheSubcomponent.Factory
                    get() {
                  return new HomeScreenCacheSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          // The account providers from here down to linkAccountsJobFactory are independent of one
          // another. Adding or removing one means changing the assignment, the field it writes,
          // and every reader of that field together. No other provider in this method refers to
          // it.
          this.registerJobFactory =
              new Provider<TargetClassesModule_CRegisterJob$RegisterJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CRegisterJob$RegisterJobSubcomponent.Factory get() {
                  return new RegisterJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.loginJobFactory =
              new Provider<TargetClassesModule_CLoginJob$LoginJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CLoginJob$LoginJobSubcomponent.Factory get() {
                  return new LoginJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          // Concurrent get() calls on any of these providers each construct their own factory. The
          // only shared state they touch is a read of self. Whether another thread sees the
          // Provider field itself as non-null depends on how the component is published after
          // initialize3 returns, since these fields are plain non-volatile fields.
          this.recoveryJobFactory =
              new Provider<TargetClassesModule_CRecoveryJob$RecoveryJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CRecoveryJob$RecoveryJobSubcomponent.Factory get() {
                  return new RecoveryJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.updateUserJobFactory =
              new Provider<TargetClassesModule_CUpdateUserJob$UpdateUserJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CUpdateUserJob$UpdateUserJobSubcomponent.Factory get() {
                  return new UpdateUserJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.deleteUserJobFactory =
              new Provider<TargetClassesModule_CDeleteUserJob$DeleteUserJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CDeleteUserJob$DeleteUserJobSubcomponent.Factory get() {
                  return new DeleteUserJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.requestExportUserDataJobFactory =
              new Provider<TargetClassesModule_CRequestExportUserDataJob$RequestExportUserDataJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CRequestExportUserDataJob$RequestExportUserDataJobSubcomponent.Factory
                    get() {
                  return new RequestExportUserDataJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.listExportUserDataJobFactory =
              new Provider<TargetClassesModule_CListExportUserDataJob$ListExportUserDataJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CListExportUserDataJob$ListExportUserDataJobSubcomponent.Factory
                    get() {
                  return new ListExportUserDataJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.downloadExportUserDataJobFactory =
              new Provider<TargetClassesModule_CDownloadExportUserDataJob$DownloadExportUserDataJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CDownloadExportUserDataJob$DownloadExportUserDataJobSubcomponent.Factory
                    get() {
                  return new DownloadExportUserDataJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.setAppBadgeJobFactory =
              new Provider<TargetClassesModule_CSetAppBadgeJob$SetAppBadgeJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CSetAppBadgeJob$SetAppBadgeJobSubcomponent.Factory get() {
                  return new SetAppBadgeJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.updatePasswordJobFactory =
              new Provider<TargetClassesModule_CUpdatePasswordJob$UpdatePasswordJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CUpdatePasswordJob$UpdatePasswordJobSubcomponent.Factory
                    get() {
                  return new UpdatePasswordJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.registerDeviceForPNsJobFactory =
              new Provider<TargetClassesModule_CRegisterDeviceForPNsJob$RegisterDeviceForPNsJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CRegisterDeviceForPNsJob$RegisterDeviceForPNsJobSubcomponent.Factory
                    get() {
                  return new RegisterDeviceForPNsJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.loginWithFacebookJobFactory =
              new Provider<TargetClassesModule_CLoginWithFacebookJob$LoginWithFacebookJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CLoginWithFacebookJob$LoginWithFacebookJobSubcomponent.Factory
                    get() {
                  return new LoginWithFacebookJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.registerWithFacebookJobFactory =
              new Provider<TargetClassesModule_CRegisterWithFacebookJob$RegisterWithFacebookJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CRegisterWithFacebookJob$RegisterWithFacebookJobSubcomponent.Factory
                    get() {
                  return new RegisterWithFacebookJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.linkAccountsJobFactory =
              new Provider<TargetClassesModule_CLinkAccountsJob$LinkAccountsJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CLinkAccountsJob$LinkAccountsJobSubcomponent.Factory get(
                    ) {
                  return new LinkAccountsJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          // The activity providers start here. Like the rest, each one hands its factory the same
          // self reference, so every subcomponent built from them is tied to this single component
          // instance.
          this.getActivityJobFactory =
              new Provider<TargetClassesModule_CGetActivityJob$GetActivityJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetActivityJob$GetActivityJobSubcomponent.Factory get() {
                  return new GetActivityJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.createActivityJobFactory =
              new Provider<TargetClassesModule_CCreateActivityJob$CreateActivityJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CCreateActivityJob$CreateActivityJobSubcomponent.Factory get(
                    ) {
                  return new CreateActivityJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.deleteActivityJobFactory =
              new Provider<TargetClassesModule_CDeleteActivityJob$DeleteActivityJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CDeleteActivityJob$DeleteActivityJobSubcomponent.Factory get(
                    ) {
                  return new DeleteActivityJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.getActivitiesJobFactory =
              new Provider<TargetClassesModule_CGetActivitiesJob$GetActivitiesJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetActivitiesJob$GetActivitiesJobSubcomponent.Factory get(
                    ) {
                  return new GetActivitiesJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.getProfileActivitiesJobFactory =
              new Provider<TargetClassesModule_CGetProfileActivitiesJob$GetProfileActivitiesJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CGetProfileActivitiesJob$GetProfileActivitiesJobSubcomponent.Factory
                    get() {
                  return new GetProfileActivitiesJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.getProfileStreamJobFactory =
              new Provider<TargetClassesModule_CGetProfileStreamJob$GetProfileStreamJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetProfileStreamJob$GetProfileStreamJobSubcomponent.Factory get(
                    ) {
                  return new GetProfileStreamJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.getCountJobFactory =
              new Provider<TargetClassesModule_CGetCountJob$GetCountJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetCountJob$GetCountJobSubcomponent.Factory get() {
                  return new GetCountJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          // From here on, several fields end in Provider (updateCommentJobFactoryProvider,
          // rateActivityJobFactoryProvider and others) while the rest end in Factory. Both kinds
          // hold a Provider of a subcomponent Factory and behave identically, so the suffix
          // carries no meaning.
          this.updateCommentJobFactoryProvider =
              new Provider<TargetClassesModule_CUpdateCommentJob$UpdateCommentJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CUpdateCommentJob$UpdateCommentJobSubcomponent.Factory get(
                    ) {
                  return new UpdateCommentJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.rateActivityJobFactoryProvider =
              new Provider<TargetClassesModule_CRateActivityJob$RateActivityJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CRateActivityJob$RateActivityJobSubcomponent.Factory get(
                    ) {
                  return new RateActivityJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.hidePostJobFactoryProvider =
              new Provider<TargetClassesModule_CHidePostJob$HidePostJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CHidePostJob$HidePostJobSubcomponent.Factory get() {
                  return new HidePostJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          // The module type is CReportPostJob, but the subcomponent and its factory are named
          // ReportJobSubcomponent and ReportJobSubcomponentFactory without "Post". Search for both
          // spellings when following this binding.
          this.reportPostJobFactoryProvider =
              new Provider<TargetClassesModule_CReportPostJob$ReportJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CReportPostJob$ReportJobSubcomponent.Factory get() {
                  return new ReportJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.addShoutOutsPhotoJobFactoryProvider =
              new Provider<TargetClassesModule_CAddShoutOutsPhotoJob$AddShoutOutsPhotoJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CAddShoutOutsPhotoJob$AddShoutOutsPhotoJobSubcomponent.Factory
                    get() {
                  return new AddShoutOutsPhotoJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.getActivityByIdJobFactoryProvider =
              new Provider<TargetClassesModule_CGetActivityByIdJob$GetActivityByIdJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetActivityByIdJob$GetActivityByIdJobSubcomponent.Factory get(
                    ) {
                  return new GetActivityByIdJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.addShoutOutsVideoJobFactoryProvider =
              new Provider<TargetClassesModule_CAddShoutOutsVideoJob$AddShoutOutsVideoJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CAddShoutOutsVideoJob$AddShoutOutsVideoJobSubcomponent.Factory
                    get() {
                  return new AddShoutOutsVideoJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          // Each news provider returns its own factory type even where the names are close:
          // GetNewsCitiesJob, GetNewsListJob and GetNewsByIdJob are three separate subcomponents.
          // Swapping one factory for another would still compile only if the types matched, so a
          // mistake here shows up at compile time.
          this.getNewsCitiesJobFactoryProvider =
              new Provider<TargetClassesModule_CGetNewsCitiesJob$GetNewsCitiesJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetNewsCitiesJob$GetNewsCitiesJobSubcomponent.Factory get(
                    ) {
                  return new GetNewsCitiesJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          // This assignment and the one below fill fields declared at the top of this class. Their
          // position in this method relative to the other assignments has no effect, because
          // nothing here calls get().
          this.getNewsListJobFactory =
              new Provider<TargetClassesModule_CGetNewsListJob$GetNewsListJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetNewsListJob$GetNewsListJobSubcomponent.Factory get(
                    ) {
                  return new GetNewsListJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.getNewsByIdJobFactory =
              new Provider<TargetClassesModule_CGetNewsByIdJob$GetNewsByIdJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetNewsByIdJob$GetNewsByIdJobSubcomponent.Factory get(
                    ) {
                  return new GetNewsByIdJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.homeLoginQrJobFactory =
              new Provider<TargetClassesModule_CHomeLoginQrJob$HomeLoginQrJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CHomeLoginQrJob$HomeLoginQrJobSubcomponent.Factory get() {
                  return new HomeLoginQrJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.loadMapThumbsJobFactory =
              new Provider<TargetClassesModule_CLoadMapThumbsJob$LoadMapThumbsJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CLoadMapThumbsJob$LoadMapThumbsJobSubcomponent.Factory get(
                    ) {
                  return new LoadMapThumbsJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          // The field and module say ExerciseData, but the subcomponent and factory say
          // GetExerciseJob. The returned factory must be GetExerciseJobSubcomponentFactory to
          // satisfy the declared return type.
          this.getExerciseDataJobFactory =
              new Provider<TargetClassesModule_CGetExerciseDataJob$GetExerciseJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CGetExerciseDataJob$GetExerciseJobSubcomponent.Factory get(
                    ) {
                  return new GetExerciseJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.getExercisesListDataJobFactory =
              new Provider<TargetClassesModule_CGetExercisesListDataJob$GetExercisesListDataJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CGetExercisesListDataJob$GetExercisesListDataJobSubcomponent.Factory get(
                    ) {
                  return new GetExercisesListDataJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.getOffersJobFactory =
              new Provider<TargetClassesModule_CGetOffersJob$GetOffersJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetOffersJob$GetOffersJobSubcomponent.Factory get() {
                  return new GetOffersJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.getPhotosStreamJobFactory =
              new Provider<TargetClassesModule_CGetPhotosStreamJob$GetPhotosStreamJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CGetPhotosStreamJob$GetPhotosStreamJobSubcomponent.Factory get(
                    ) {
                  return new GetPhotosStreamJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.getPhotomissionCountJobFactory =
              new Provider<TargetClassesModule_CGetPhotomissionCountJob$GetPhotomissionCountJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CGetPhotomissionCountJob$GetPhotomissionCountJobSubcomponent.Factory get(
                    ) {
                  return new GetPhotomissionCountJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.getPhotomissionEventListJobFactory =
              new Provider<TargetClassesModule_CGetPhotomissionEventListJob$GetPhotomissionEventListJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CGetPhotomissionEventListJob$GetPhotomissionEventListJobSubcomponent.Factory get(
                    ) {
                  return new GetPhotomissionEventListJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.getEventsJobFactory =
              new Provider<TargetClassesModule_CGetEventsJob$GetEventsJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetEventsJob$GetEventsJobSubcomponent.Factory get() {
                  return new GetEventsJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.getEventByIdJobFactory =
              new Provider<TargetClassesModule_CGetEventByIdJob$GetEventByIdJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetEventByIdJob$GetEventByIdJobSubcomponent.Factory get(
                    ) {
                  return new GetEventByIdJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.addNewsPhotoJobFactory =
              new Provider<TargetClassesModule_CAddNewsPhotoJob$AddNewsPhotoJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CAddNewsPhotoJob$AddNewsPhotoJobSubcomponent.Factory get(
                    ) {
                  return new AddNewsPhotoJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.addWodPhotoJobFactory =
              new Provider<TargetClassesModule_CAddWodPhotoJob$AddWodPhotoJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CAddWodPhotoJob$AddWodPhotoJobSubcomponent.Factory get() {
                  return new AddWodPhotoJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          // The POI providers are spread across this method (getPoiListGeneralJobFactory,
          // searchPoiTitlesListJobFactory, queryPoiJobFactory, getPoiByIdJobFactory, and later
          // getPoiPhotosJobFactory, getPoiMembersJobFactory, getPoiCategoryListJobFactory,
          // getMenusForPoiJobFactory). Grouping them would not change behaviour, since each
          // assignment stands alone.
          this.getPoiListGeneralJobFactory =
              new Provider<TargetClassesModule_CGetPoiListGeneralJob$GetPoiListGeneralJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CGetPoiListGeneralJob$GetPoiListGeneralJobSubcomponent.Factory get(
                    ) {
                  return new GetPoiListGeneralJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.lucyJobFactory =
              new Provider<TargetClassesModule_CLucyJob$LucyJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CLucyJob$LucyJobSubcomponent.Factory get() {
                  return new LucyJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.searchPoiTitlesListJobFactory =
              new Provider<TargetClassesModule_CSearchPoiTitlesListJob$SearchPoiTitlesListJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CSearchPoiTitlesListJob$SearchPoiTitlesListJobSubcomponent.Factory get(
                    ) {
                  return new SearchPoiTitlesListJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.queryPoiJobFactory =
              new Provider<TargetClassesModule_CQueryPoiJob$QueryPoiJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CQueryPoiJob$QueryPoiJobSubcomponent.Factory get() {
                  return new QueryPoiJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.getPoiByIdJobFactory =
              new Provider<TargetClassesModule_CGetPoiByIdJob$GetPoiByIdJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetPoiByIdJob$GetPoiByIdJobSubcomponent.Factory get() {
                  return new GetPoiByIdJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          // Like every other provider here, this one reads self only when get() is called. A
          // caller that holds the Provider and calls get() much later still receives a factory
          // bound to the current value of self.
          this.runtasticJobFactory =
              new Provider<TargetClassesModule_CRuntasticJob$RuntasticJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CRuntasticJob$RuntasticJobSubcomponent.Factory get() {
                  return new RuntasticJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.getImportedActivityJobFactory =
              new Provider<TargetClassesModule_CGetImportedActivityJob$GetImportedActivityJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CGetImportedActivityJob$GetImportedActivityJobSubcomponent.Factory get(
                    ) {
                  return new GetImportedActivityJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          // The vacation providers run from here to updateVacationJobFactory. Each one creates its
          // factory on demand, so a screen that never asks for a vacation job never constructs any
          // of these factories.
          this.getFutureVacationsByProfileJobFactory =
              new Provider<TargetClassesModule_CGetFutureVacationsByProfileJob$GetFutureVacationsByProfileJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CGetFutureVacationsByProfileJob$GetFutureVacationsByProfileJobSubcomponent.Factory get(
                    ) {
                  return new GetFutureVacationsByProfileJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.getVacationByIdJobFactory =
              new Provider<TargetClassesModule_CGetVacationByIdJob$GetVacationByIdJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetVacationByIdJob$GetVacationByIdJobSubcomponent.Factory get(
                    ) {
                  return new GetVacationByIdJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.vacationInviteJobFactory =
              new Provider<TargetClassesModule_CVacationInviteJob$VacationInviteJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CVacationInviteJob$VacationInviteJobSubcomponent.Factory get(
                    ) {
                  return new VacationInviteJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.appointmentsJobFactory =
              new Provider<TargetClassesModule_CAppointmentsJob$AppointmentsJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CAppointmentsJob$AppointmentsJobSubcomponent.Factory get(
                    ) {
                  return new AppointmentsJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.createVacationJobFactory =
              new Provider<TargetClassesModule_CCreateVacationJob$CreateVacationJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CCreateVacationJob$CreateVacationJobSubcomponent.Factory get(
                    ) {
                  return new CreateVacationJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.vacationActionJobFactory =
              new Provider<TargetClassesModule_CVacationActionJob$VacationActionJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CVacationActionJob$VacationActionJobSubcomponent.Factory get(
                    ) {
                  return new VacationActionJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.deleteVacationJobFactory =
              new Provider<TargetClassesModule_CDeleteVacationJob$DeleteVacationJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CDeleteVacationJob$DeleteVacationJobSubcomponent.Factory get(
                    ) {
                  return new DeleteVacationJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.updateVacationJobFactory =
              new Provider<TargetClassesModule_CUpdateVacationJob$UpdateVacationJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CUpdateVacationJob$UpdateVacationJobSubcomponent.Factory get(
                    ) {
                  return new UpdateVacationJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.getCountriesAndLanguagesJobFactory =
              new Provider<TargetClassesModule_CGetCountriesAndLanguagesJob$GetCountriesAndLanguagesJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CGetCountriesAndLanguagesJob$GetCountriesAndLanguagesJobSubcomponent.Factory get(
                    ) {
                  return new GetCountriesAndLanguagesJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.getPoiPhotosJobFactory =
              new Provider<TargetClassesModule_CGetPoiPhotosJob$GetPoiPhotosJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CGetPoiPhotosJob$GetPoiPhotosJobSubcomponent.Factory get(
                    ) {
                  return new GetPoiPhotosJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.getPoiPhotosAndTagsJobFactory =
              new Provider<TargetClassesModule_CGetPoiPhotosAndTagsJob$GetPoiPhotosAndTagsJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CGetPoiPhotosAndTagsJob$GetPoiPhotosAndTagsJobSubcomponent.Factory get(
                    ) {
                  return new GetPoiPhotosAndTagsJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          // Playlist and song providers: getPlaylistsListJobFactory and getPlaylistsJobFactory are
          // two separate subcomponents with distinct factory types despite the similar names.
          this.getPlaylistsListJobFactory =
              new Provider<TargetClassesModule_CGetPlaylistsListJob$GetPlaylistsListJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CGetPlaylistsListJob$GetPlaylistsListJobSubcomponent.Factory get(
                    ) {
                  return new GetPlaylistsListJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.addPoiPhotoJobFactory =
              new Provider<TargetClassesModule_CAddPoiPhotoJob$AddPoiPhotoJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CAddPoiPhotoJob$AddPoiPhotoJobSubcomponent.Factory get(
                    ) {
                  return new AddPoiPhotoJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.getPoiMembersJobFactory =
              new Provider<TargetClassesModule_CGetPoiMembersJob$GetPoiMembersJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CGetPoiMembersJob$GetPoiMembersJobSubcomponent.Factory get(
                    ) {
                  return new GetPoiMembersJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.getProjectAdditionalDataJobFactory =
              new Provider<TargetClassesModule_CGetProjectAdditionalDataJob$GetProjectAdditionalDataJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CGetProjectAdditionalDataJob$GetProjectAdditionalDataJobSubcomponent.Factory get(
                    ) {
                  return new GetProjectAdditionalDataJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.getPoiCategoryListJobFactory =
              new Provider<TargetClassesModule_CGetPoiCategoryListJob$GetPoiCategoryListJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CGetPoiCategoryListJob$GetPoiCategoryListJobSubcomponent.Factory get(
                    ) {
                  return new GetPoiCategoryListJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.getMenusForPoiJobFactory =
              new Provider<TargetClassesModule_CGetMenusForPoiJob$GetMenusForPoiJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CGetMenusForPoiJob$GetMenusForPoiJobSubcomponent.Factory get(
                    ) {
                  return new GetMenusForPoiJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.getPlaylistsJobFactory =
              new Provider<TargetClassesModule_CGetPlaylistsJob$GetPlaylistsJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CGetPlaylistsJob$GetPlaylistsJobSubcomponent.Factory get(
                    ) {
                  return new GetPlaylistsJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.getSongsListJobFactory =
              new Provider<TargetClassesModule_CGetSongsListJob$GetSongsListJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetSongsListJob$GetSongsListJobSubcomponent.Factory get(
                    ) {
                  return new GetSongsListJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          // The create, query and delete profile-activity providers are split around unrelated
          // entries. Nothing links them beyond naming, so changing one does not require touching
          // the others.
          this.createProfileActivityJobFactory =
              new Provider<TargetClassesModule_CCreateProfileActivityJob$CreateProfileActivityJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CCreateProfileActivityJob$CreateProfileActivityJobSubcomponent.Factory get(
                    ) {
                  return new CreateProfileActivityJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.queryProfileActivityJobFactory =
              new Provider<TargetClassesModule_CQueryProfileActivityJob$QueryProfileActivityJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CQueryProfileActivityJob$QueryProfileActivityJobSubcomponent.Factory get(
                    ) {
                  return new QueryProfileActivityJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.sportrickJobFactory =
              new Provider<TargetClassesModule_CSportrickJob$SportrickJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CSportrickJob$SportrickJobSubcomponent.Factory get() {
                  return new SportrickJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          // deleteProfileAvatarJobFactoryProvider and updateProfileAvatarJobFactory further down
          // supply separate subcomponents, and their field names use different suffixes. Check
          // both when changing avatar handling.
          this.deleteProfileAvatarJobFactoryProvider =
              new Provider<TargetClassesModule_CDeleteProfileAvatarJob$DeleteProfileAvatarJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CDeleteProfileAvatarJob$DeleteProfileAvatarJobSubcomponent.Factory get(
                    ) {
                  return new DeleteProfileAvatarJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.deleteProfileActivityJobFactoryProvider =
              new Provider<TargetClassesModule_CDeleteProfileActivityJob$DeleteProfileActivityJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CDeleteProfileActivityJob$DeleteProfileActivityJobSubcomponent.Factory get(
                    ) {
                  return new DeleteProfileActivityJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.updateProfileJobFactoryProvider =
              new Provider<TargetClassesModule_CUpdateProfileJob$UpdateProfileJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CUpdateProfileJob$UpdateProfileJobSubcomponent.Factory get(
                    ) {
                  return new UpdateProfileJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.accessIdJobFactoryProvider =
              new Provider<TargetClassesModule_CAccessIdJob$AccessIdJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CAccessIdJob$AccessIdJobSubcomponent.Factory get() {
                  return new AccessIdJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.getMembershipJobFactoryProvider =
              new Provider<TargetClassesModule_CGetMembershipJob$GetMembershipJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CGetMembershipJob$GetMembershipJobSubcomponent.Factory get(
                    ) {
                  return new GetMembershipJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.profileEventsJobFactoryProvider =
              new Provider<TargetClassesModule_CProfileEventsJob$ProfileEventsJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CProfileEventsJob$ProfileEventsJobSubcomponent.Factory get(
                    ) {
                  return new ProfileEventsJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.bodyMeasurementsJobFactoryProvider =
              new Provider<TargetClassesModule_CBodyMeasurementsJob$BodyMeasurementsJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CBodyMeasurementsJob$BodyMeasurementsJobSubcomponent.Factory get(
                    ) {
                  return new BodyMeasurementsJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.artistSongsJobFactoryProvider =
              new Provider<TargetClassesModule_CArtistSongsJob$ArtistSongsJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CArtistSongsJob$ArtistSongsJobSubcomponent.Factory get() {
                  return new ArtistSongsJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.updateProfileSettingsJobFactoryProvider =
              new Provider<TargetClassesModule_CUpdateProfileSettingsJob$UpdateProfileSettingsJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CUpdateProfileSettingsJob$UpdateProfileSettingsJobSubcomponent.Factory get(
                    ) {
                  return new UpdateProfileSettingsJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          // getFollowingProfilesJobFactory and getFollowersProfilesJobFactory differ by one word
          // and return different factory types. A mix-up would be caught by the declared field
          // types at the top of this class.
          this.getFollowingProfilesJobFactory =
              new Provider<TargetClassesModule_CGetFollowingProfilesJob$GetFollowingProfilesJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CGetFollowingProfilesJob$GetFollowingProfilesJobSubcomponent.Factory get(
                    ) {
                  return new GetFollowingProfilesJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.getFollowersProfilesJobFactory =
              new Provider<TargetClassesModule_CGetFollowersProfilesJob$GetFollowersProfilesJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CGetFollowersProfilesJob$GetFollowersProfilesJobSubcomponent.Factory get(
                    ) {
                  return new GetFollowersProfilesJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          // This provider fills getProfileJobFactory. It is distinct from
          // getProfileWorkoutJobFactory, getProfileActivitiesJobFactory and
          // getProfileStreamJobFactory, each of which builds its own subcomponent factory.
          this.getProfileJobFactory =
              new Provider<TargetClassesModule_CGetProfileJob$GetProfileJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetProfileJob$GetProfileJobSubcomponent.Factory get() {
                  return new GetProfileJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          // The module name is CGetCustomTags without the Job suffix, while the subcomponent and
          // factory carry it. The field type at the top of this class uses the same module name,
          // so both must change together.
          this.getCustomTagsJobFactory =
              new Provider<TargetClassesModule_CGetCustomTags$GetCustomTagsJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CGetCustomTags$GetCustomTagsJobSubcomponent.Factory get(
                    ) {
                  return new GetCustomTagsJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.remindersJobFactory =
              new Provider<TargetClassesModule_CRemindersJob$RemindersJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CRemindersJob$RemindersJobSubcomponent.Factory get() {
                  return new RemindersJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.getCarouselJobFactory =
              new Provider<TargetClassesModule_CGetCarouselJob$GetCarouselJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CGetCarouselJob$GetCarouselJobSubcomponent.Factory get() {
                  return new GetCarouselJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.getRoutineCatDetailJobFactory =
              new Provider<TargetClassesModule_CGetRoutineCatDetailJob$GetRoutineCatDetailJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CGetRoutineCatDetailJob$GetRoutineCatDetailJobSubcomponent.Factory get(
                    ) {
                  return new GetRoutineCatDetailJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.getRoutinesJobFactory =
              new Provider<TargetClassesModule_CGetRoutinesJob$GetRoutinesJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetRoutinesJob$GetRoutinesJobSubcomponent.Factory get() {
                  return new GetRoutinesJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.getRoutineProfilesJobFactory =
              new Provider<TargetClassesModule_CGetRoutineProfilesJob$GetRoutineProfilesJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CGetRoutineProfilesJob$GetRoutineProfilesJobSubcomponent.Factory get(
                    ) {
                  return new GetRoutineProfilesJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          // The module is CEditRoutinesJob (plural), but the subcomponent and factory are
          // EditRoutineJob (singular). Renaming either side requires updating the field
          // declaration, this assignment, and the factory class together.
          this.editRoutineJobFactory =
              new Provider<TargetClassesModule_CEditRoutinesJob$EditRoutineJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CEditRoutinesJob$EditRoutineJobSubcomponent.Factory get(
                    ) {
                  return new EditRoutineJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.getProfileWorkoutJobFactory =
              new Provider<TargetClassesModule_CGetProfileWorkoutJob$GetProfileWorkoutJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CGetProfileWorkoutJob$GetProfileWorkoutJobSubcomponent.Factory get(
                    ) {
                  return new GetProfileWorkoutJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.getPhotoChallengeAndWodJobFactory =
              new Provider<TargetClassesModule_CGetPhotoChallengeAndWodJob$GetPhotoChallengeAndWodJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CGetPhotoChallengeAndWodJob$GetPhotoChallengeAndWodJobSubcomponent.Factory get(
                    ) {
                  return new GetPhotoChallengeAndWodJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.getProfilesFromActivitiesJobFactory =
              new Provider<TargetClassesModule_CGetProfilesFromActivitiesJob$GetProfilesFromActivitiesJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CGetProfilesFromActivitiesJob$GetProfilesFromActivitiesJobSubcomponent.Factory get(
                    ) {
                  return new GetProfilesFromActivitiesJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.getProfilesListJobFactory =
              new Provider<TargetClassesModule_CGetProfilesListJob$GetProfilesListJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CGetProfilesListJob$GetProfilesListJobSubcomponent.Factory get(
                    ) {
                  return new GetProfilesListJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.updateProfileAvatarJobFactory =
              new Provider<TargetClassesModule_CUpdateProfileAvatarJob$UpdateProfileAvatarJobSubcomponent
                  .Factory>() {
                @Override
                public TargetClassesModule_CUpdateProfileAvatarJob$UpdateProfileAvatarJobSubcomponent.Factory get(
                    ) {
                  return new UpdateProfileAvatarJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          this.blockUserJobFactory =
              new Provider<TargetClassesModule_CBlockUserJob$BlockUserJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CBlockUserJob$BlockUserJobSubcomponent.Factory get() {
                  return new BlockUserJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
          // The field and module say SavePost, while the subcomponent and factory say SavedPost.
          // This is the last assignment in the method, and it is not required to come last,
          // because nothing depends on the order of these assignments.
          this.savePostJobFactory =
              new Provider<TargetClassesModule_CSavePostJob$SavedPostJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CSavePostJob$SavedPostJobSubcomponent.Factory get() {
                  return new SavedPostJobSubcomponentFactory(LorleTecComponentImpl.this.self);
                }
              };
        }

    }
}
