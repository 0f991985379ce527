package de.lorletec.dagger;

import android.content.Context;
import android.content.res.Resources;
import com.cloudinary.Cloudinary;
import de.lorletec.api.interfaces.IbanApi;
import de.lorletec.api.urls.WebUtilsApi;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.CategoryApi;
import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.interfaces.PhotomissionApi;
import de.lorletec.core.api.interfaces.SportrickApi;
import de.lorletec.core.api.interfaces.UserApi;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.HealthService;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.cache.CacheManager;
import de.lorletec.core.cache.HomeScreenCache;
import de.lorletec.core.image.facedetect.FaceDetectProcessor;
import de.lorletec.interfaces.ISettings;
import de.lorletec.utils.ad.AdUtils;

import javax.inject.Provider;

/**
 * The outer class is final, so it cannot be subclassed. Its only member here is the private
 * implementation class, which cannot be named from outside this file.
 */
public final class DaggerLorleTecComponent {
  /**
   * Holds one javax.inject.Provider per binding the component can hand out, so a caller asks for
   * an object at the moment it needs it instead of receiving it up front. Every field starts as
   * null, and calling get() on one before it has been assigned throws NullPointerException. The
   * class is private and static, so outside code reaches it only through LorleTecComponent,
   * and it keeps no reference to an enclosing DaggerLorleTecComponent.
   */
  private static final class LorleTecComponentImpl implements LorleTecComponent {
    /**
     * The fields typed Provider<...Factory> hold a provider of a factory, not a subcomponent:
     * get() returns the factory, and a subcomponent comes only from that factory. In each type
     * name, the part before $ is the enclosing module class and the part after it is the nested
     * subcomponent. Field names usually follow the nested part with its first letter lowered, but
     * some follow the outer part, as marked below.
     */
    private Provider<TargetClassesModule_CGetFavoritedPoisJob$GetFavoritedPoisJobSubcomponent.Factory> getFavoritedPoisJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CLivestreamSendHrJob$LivestreamSendHrJobSubcomponent.Factory> livestreamSendHrJobSubcomponentFactoryProvider;

    /**
     * Service and API providers are interleaved with the factory providers. These fields have no
     * initialisers, so their declaration order has no effect on behaviour. Do not assume get()
     * returns the same PoiService on every call; whether it does depends on how the binding is
     * scoped.
     */
    private Provider<PoiService> poiServiceProvider;

    private Provider<TargetClassesModule_CAppSettingsFragment$AppSettingsFragmentSubcomponent.Factory> appSettingsFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CSearchFilterFragmentDialog$SearchFilterFragmentDialogSubcomponent.Factory> searchFilterFragmentDialogSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CImageUploadDialogFragment$ImageUploadDialogFragmentSubcomponent.Factory> imageUploadDialogFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CRegisterJob$RegisterJobSubcomponent.Factory> registerJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CVacationInviteJob$VacationInviteJobSubcomponent.Factory> vacationInviteJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CSearchTagsJob$SearchTagsJobSubcomponent.Factory> searchTagsJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CGetLivestreamsJob$GetLivestreamsJobSubcomponent.Factory> getLivestreamsJobSubcomponentFactoryProvider;

    private Provider<SportrickApi> sportrickApiProvider;

    private Provider<TargetClassesModule_CRatingsAdapterLS$RatingsAdapterLSSubcomponent.Factory> ratingsAdapterLSSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CShareActivity$ShareActivitySubcomponent.Factory> shareActivitySubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CChatChooserDialogFragment$ChatChooserDialogFragmentSubcomponent.Factory> chatChooserDialogFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CLoginJob$LoginJobSubcomponent.Factory> loginJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CAppointmentsJob$AppointmentsJobSubcomponent.Factory> appointmentsJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CDeletePoiFromFavoritedJob$DeletePoiFromFavoritedJobSubcomponent.Factory> deletePoiFromFavoritedJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CGetShopProductsJob$GetShopProductsJobSubcomponent.Factory> getShopProductsJobSubcomponentFactoryProvider;

    private Provider<HealthApi> healthApiProvider;

    private Provider<TargetClassesModule_CInfluencerEditEventActivity$InfluencerEditEventActivitySubcomponent.Factory> influencerEditEventActivitySubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CLinkAccountsDialogFragment$LinkAccountsDialogFragmentSubcomponent.Factory> linkAccountsDialogFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CFullScreenPlayerActivity$FullScreenPlayerActivitySubcomponent.Factory> fullScreenPlayerActivitySubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CRecoveryJob$RecoveryJobSubcomponent.Factory> recoveryJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CCreateVacationJob$CreateVacationJobSubcomponent.Factory> createVacationJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CGetCountryBoundsJob$GetCountryBoundsJobSubcomponent.Factory> getCountryBoundsJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CGetBookingsJob$GetBookingsJobSubcomponent.Factory> getBookingsJobSubcomponentFactoryProvider;

    private Provider<HealthService> healthServiceProvider;

    private Provider<TargetClassesModule_CInfluencerEventsFragment$InfluencerEventsFragmentSubcomponent.Factory> influencerEventsFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CInformationDialogFragment$InformationDialogFragmentSubcomponent.Factory> informationDialogFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CEventListFragment$EventListFragmentSubcomponent.Factory> eventListFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CUpdateUserJob$UpdateUserJobSubcomponent.Factory> updateUserJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CVacationActionJob$VacationActionJobSubcomponent.Factory> vacationActionJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CPostPoiToFavoritesJob$PostPoiToFavoritesJobSubcomponent.Factory> postPoiToFavoritesJobSubcomponentFactoryProvider;

    /**
     * The field, the outer class and the nested type all use the same geTicketsCount spelling.
     * Renaming one means renaming all three together.
     */
    private Provider<TargetClassesModule_CGeTicketsCountJob$GeTicketsCountJobSubcomponent.Factory> geTicketsCountJobSubcomponentFactoryProvider;

    private Provider<AuthService> authServiceProvider;

    private Provider<TargetClassesModule_CInfluencerAppearanceFragment$InfluencerAppearanceFragmentSubcomponent.Factory> influencerAppearanceFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CPhotosActivity$PhotosActivitySubcomponent.Factory> photosActivitySubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CEventsFragment$EventsFragmentSubcomponent.Factory> eventsFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CDeleteUserJob$DeleteUserJobSubcomponent.Factory> deleteUserJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CDeleteVacationJob$DeleteVacationJobSubcomponent.Factory> deleteVacationJobSubcomponentFactoryProvider;

    /**
     * The name follows the nested QueryFollowersAndFollowingJobSubcomponent, not the outer
     * CQueryFollowersJob. A search for one name will not reach this field through the other.
     */
    private Provider<TargetClassesModule_CQueryFollowersJob$QueryFollowersAndFollowingJobSubcomponent.Factory> queryFollowersAndFollowingJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CGetCoursesListJob$GetCoursesListJobSubcomponent.Factory> getCoursesListJobSubcomponentFactoryProvider;

    private Provider<CacheManager> cacheManagerProvider;

    private Provider<TargetClassesModule_CInfluencerBookingFragment$InfluencerBookingFragmentSubcomponent.Factory> influencerBookingFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CIntroActivity$IntroActivitySubcomponent.Factory> introActivitySubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CEventDetailsActivity$EventDetailsActivitySubcomponent.Factory> eventDetailsActivitySubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CRequestExportUserDataJob$RequestExportUserDataJobSubcomponent.Factory> requestExportUserDataJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CUpdateVacationJob$UpdateVacationJobSubcomponent.Factory> updateVacationJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CQueryAutosuggestJob$QueryAutosuggestJobSubcomponent.Factory> queryAutosuggestJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CUpdateActivityJob$UpdateActivityJobSubcomponent.Factory> updateActivityJobSubcomponentFactoryProvider;

    /**
     * This supplies a client of the com.cloudinary library's Cloudinary class rather than an
     * app-defined API interface.
     */
    private Provider<Cloudinary> cloudinaryProvider;

    private Provider<TargetClassesModule_CImportShareWorkoutsDialog$ImportShareWorkoutsDialogSubcomponent.Factory> importShareWorkoutsDialogSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CCommunityFilterActivity$CommunityFilterActivitySubcomponent.Factory> communityFilterActivitySubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CWebViewFragment$WebViewFragmentSubcomponent.Factory> webViewFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CSelectCityDialog$SelectCityDialogSubcomponent.Factory> selectCityDialogSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CListExportUserDataJob$ListExportUserDataJobSubcomponent.Factory> listExportUserDataJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CGetCountriesAndLanguagesJob$GetCountriesAndLanguagesJobSubcomponent.Factory> getCountriesAndLanguagesJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CDsGetPlaylistJob$DsGetPlaylistJobSubcomponent.Factory> dsGetPlaylistJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CCreateConversationJob$CreateConversationJobSubcomponent.Factory> createConversationJobSubcomponentFactoryProvider;

    private Provider<AdUtils> adUtilsProvider;

    private Provider<TargetClassesModule_CSendBeaconDataWorkerJob$SendBeaconDataWorkerJobSubcomponent.Factory> sendBeaconDataWorkerJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CCommentsActivity$CommentsActivitySubcomponent.Factory> commentsActivitySubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CCommunityFragment$CommunityFragmentSubcomponent.Factory> communityFragmentSubcomponentFactoryProvider;

    /**
     * Only the first letter of the nested name WOActivitySubcomponent is lowered, which gives
     * wOActivity. wOYMAdapter below follows the same rule.
     */
    private Provider<TargetClassesModule_CWOActivity$WOActivitySubcomponent.Factory> wOActivitySubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CDownloadExportUserDataJob$DownloadExportUserDataJobSubcomponent.Factory> downloadExportUserDataJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CGetPoiPhotosJob$GetPoiPhotosJobSubcomponent.Factory> getPoiPhotosJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CDsJoinPlaylistJob$DsJoinPlaylistJobSubcomponent.Factory> dsJoinPlaylistJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CGetMessagesJob$GetMessagesJobSubcomponent.Factory> getMessagesJobSubcomponentFactoryProvider;

    private Provider<ActivityApi> activityApiProvider;

    private Provider<TargetClassesModule_CActivateCouponQrWorkerJob$ActivateCouponQrWorkerJobSubcomponent.Factory> activateCouponQrWorkerJobSubcomponentFactoryProvider;

    /**
     * This name follows the outer CUiCommentsAdapter, not the nested CommentsAdapterSubcomponent.
     * It is a different provider from commentsActivity and commentsList, so check the full type
     * before swapping one for another.
     */
    private Provider<TargetClassesModule_CUiCommentsAdapter$CommentsAdapterSubcomponent.Factory> uiCommentsAdapterSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CMediasActivity$MediasActivitySubcomponent.Factory> mediasActivitySubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CWebViewActivity$WebViewActivitySubcomponent.Factory> webViewActivitySubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CSetAppBadgeJob$SetAppBadgeJobSubcomponent.Factory> setAppBadgeJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CGetPoiPhotosAndTagsJob$GetPoiPhotosAndTagsJobSubcomponent.Factory> getPoiPhotosAndTagsJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CDeviceLogoutJob$DeviceLogoutJobSubcomponent.Factory> deviceLogoutJobSubcomponentFactoryProvider;

    /**
     * The name follows the nested CreateTextMessageJobSubcomponent, while the outer class is
     * CPostTextMessageJob. Look for it under CreateTextMessage, not PostTextMessage.
     */
    private Provider<TargetClassesModule_CPostTextMessageJob$CreateTextMessageJobSubcomponent.Factory> createTextMessageJobSubcomponentFactoryProvider;

    private Provider<FaceDetectProcessor> faceDetectProcessorProvider;

    private Provider<TargetClassesModule_CPoiCheckoutWorkerJob$PoiCheckoutWorkerJobSubcomponent.Factory> poiCheckoutWorkerJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CSearchAdapter$SearchAdapterSubcomponent.Factory> searchAdapterSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CLocationsFragment$LocationsFragmentSubcomponent.Factory> locationsFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CStreamsAdapterLS$StreamsAdapterLSSubcomponent.Factory> streamsAdapterLSSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CUpdatePasswordJob$UpdatePasswordJobSubcomponent.Factory> updatePasswordJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CGetPlaylistsListJob$GetPlaylistsListJobSubcomponent.Factory> getPlaylistsListJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CPostMediaMessageJob$PostMediaMessageJobSubcomponent.Factory> postMediaMessageJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CGetMediaObjectJob$GetMediaObjectJobSubcomponent.Factory> getMediaObjectJobSubcomponentFactoryProvider;

    private Provider<Resources> resourcesProvider;

    private Provider<TargetClassesModule_CSolariumQrWorkerJob$SolariumQrWorkerJobSubcomponent.Factory> solariumQrWorkerJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CVideosStreamFragment$VideosStreamFragmentSubcomponent.Factory> videosStreamFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CLocationsFragmentMap$LocationsFragmentMapSubcomponent.Factory> locationsFragmentMapSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CCommentsList$CommentsListSubcomponent.Factory> commentsListSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CRegisterDeviceForPNsJob$RegisterDeviceForPNsJobSubcomponent.Factory> registerDeviceForPNsJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CAddPoiPhotoJob$AddPoiPhotoJobSubcomponent.Factory> addPoiPhotoJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CGetLatestMessageForEachConversationJob$GetLatestMessageForEachConversationJobSubcomponent.Factory> getLatestMessageForEachConversationJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CGetGalleriesHomePageJob$GetGalleriesHomePageJobSubcomponent.Factory> getGalleriesHomePageJobSubcomponentFactoryProvider;

    private Provider<HomeScreenCache> homeScreenCacheProvider;

    private Provider<TargetClassesModule_CBleBeaconsService$BleBeaconsServiceSubcomponent.Factory> bleBeaconsServiceSubcomponentFactoryProvider;

    /**
     * The name follows the nested TrainTogetherActivitySubcomponent. The outer class is spelled
     * CTrainigPartnerActivity, and that spelling has to match wherever the type is written out.
     */
    private Provider<TargetClassesModule_CTrainigPartnerActivity$TrainTogetherActivitySubcomponent.Factory> trainTogetherActivitySubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CLocationsFragmentList$LocationsFragmentListSubcomponent.Factory> locationsFragmentListSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CWOYMAdapter$WOYMAdapterSubcomponent.Factory> wOYMAdapterSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CLoginWithFacebookJob$LoginWithFacebookJobSubcomponent.Factory> loginWithFacebookJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CGetPoiMembersJob$GetPoiMembersJobSubcomponent.Factory> getPoiMembersJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CGetConversationsJob$GetConversationsJobSubcomponent.Factory> getConversationsJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CGetLastPicturesHomeScreenJob$GetLastPicturesHomeScreenJobSubcomponent.Factory> getLastPicturesHomeScreenJobSubcomponentFactoryProvider;

    private Provider<WebUtilsApi> webUtilsApiProvider;

    private Provider<TargetClassesModule_CExoPlayerBasic$ExoPlayerBasicSubcomponent.Factory> exoPlayerBasicSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CProfileActivity$ProfileActivitySubcomponent.Factory> profileActivitySubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CSearchFilterActivity$SearchFilterActivitySubcomponent.Factory> searchFilterActivitySubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CLorleTecApp$LorleTecAppSubcomponent.Factory> lorleTecAppSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CRegisterWithFacebookJob$RegisterWithFacebookJobSubcomponent.Factory> registerWithFacebookJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CGetProjectAdditionalDataJob$GetProjectAdditionalDataJobSubcomponent.Factory> getProjectAdditionalDataJobSubcomponentFactoryProvider;

    /**
     * The outer class CGetWebRtcCreds has no Job suffix, but the nested type and this field do.
     */
    private Provider<TargetClassesModule_CGetWebRtcCreds$GetWebRtcCredsJobSubcomponent.Factory> getWebRtcCredsJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CUploadUserVideoJob$UploadUserVideoJobSubcomponent.Factory> uploadUserVideoJobSubcomponentFactoryProvider;

    /**
     * This is bound to the ISettings interface, so callers may rely only on that interface and not
     * on whichever class get() returns.
     */
    private Provider<ISettings> settingsProvider;

    private Provider<TargetClassesModule_CRecyclerExoPlayer$RecyclerExoPlayerSubcomponent.Factory> recyclerExoPlayerSubcomponentFactoryProvider;

    /**
     * The name follows the nested ImportActivitySubcomponent, not the longer outer class name. It
     * is separate from the import fragments and importDataWorker further down.
     */
    private Provider<TargetClassesModule_CRuntasticImportActivity$ImportActivitySubcomponent.Factory> importActivitySubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CSearchFilterTitleActivity$SearchFilterTitleActivitySubcomponent.Factory> searchFilterTitleActivitySubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CProfileHeader$ProfileHeaderSubcomponent.Factory> profileHeaderSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CLinkAccountsJob$LinkAccountsJobSubcomponent.Factory> linkAccountsJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CGetPoiCategoryListJob$GetPoiCategoryListJobSubcomponent.Factory> getPoiCategoryListJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CGetConversationJob$GetConversationJobSubcomponent.Factory> getConversationJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CGetAlbumsListJob$GetAlbumsListJobSubcomponent.Factory> getAlbumsListJobSubcomponentFactoryProvider;

    private Provider<ProfileService> profileServiceProvider;

    private Provider<TargetClassesModule_CVisionResultDialogFragment$VisionResultDialogFragmentSubcomponent.Factory> visionResultDialogFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CImportStartFragment$ImportStartFragmentSubcomponent.Factory> importStartFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CRateDetailActivity$RateDetailActivitySubcomponent.Factory> rateDetailActivitySubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CListLoader$ListLoaderSubcomponent.Factory> listLoaderSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CGetActivityJob$GetActivityJobSubcomponent.Factory> getActivityJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CGetMenusForPoiJob$GetMenusForPoiJobSubcomponent.Factory> getMenusForPoiJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CChangeUserStatusJob$ChangeUserStatusJobSubcomponent.Factory> changeUserStatusJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CGetAlbumJob$GetAlbumJobSubcomponent.Factory> getAlbumJobSubcomponentFactoryProvider;

    private Provider<IbanApi> ibanApiProvider;

    private Provider<TargetClassesModule_CGymMemberPhotosTabFragment$GymMemberPhotosTabFragmentSubcomponent.Factory> gymMemberPhotosTabFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CImportSelectDataFragment$ImportSelectDataFragmentSubcomponent.Factory> importSelectDataFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CMapActivity$MapActivitySubcomponent.Factory> mapActivitySubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CTrainersAdapter$TrainersAdapterSubcomponent.Factory> trainersAdapterSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CCreateActivityJob$CreateActivityJobSubcomponent.Factory> createActivityJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CGetPlaylistsJob$GetPlaylistsJobSubcomponent.Factory> getPlaylistsJobSubcomponentFactoryProvider;

    /**
     * The name follows the nested GetCompanyFitnessCategoriesJobSubcomponent, while the outer
     * class is CGetCategoryListRawJob. It is a different provider from
     * getCategoryListJobSubcomponentFactoryProvider.
     */
    private Provider<TargetClassesModule_CGetCategoryListRawJob$GetCompanyFitnessCategoriesJobSubcomponent.Factory> getCompanyFitnessCategoriesJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CCreateAlbumJob$CreateAlbumJobSubcomponent.Factory> createAlbumJobSubcomponentFactoryProvider;

    private Provider<UserApi> userApiProvider;

    private Provider<TargetClassesModule_CGymTabCommunity$GymTabCommunitySubcomponent.Factory> gymTabCommunitySubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CImportDataWorker$ImportDataWorkerSubcomponent.Factory> importDataWorkerSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CPhotosFragment$PhotosFragmentSubcomponent.Factory> photosFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CBlockedUsersAdapter$BlockedUsersAdapterSubcomponent.Factory> blockedUsersAdapterSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CDeleteActivityJob$DeleteActivityJobSubcomponent.Factory> deleteActivityJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CGetSongsListJob$GetSongsListJobSubcomponent.Factory> getSongsListJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CLivestreamWatchedJob$LivestreamWatchedJobSubcomponent.Factory> livestreamWatchedJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CGetAlbumPhotosJob$GetAlbumPhotosJobSubcomponent.Factory> getAlbumPhotosJobSubcomponentFactoryProvider;

    private Provider<NewsApi> newsApiProvider;

    private Provider<TargetClassesModule_CGymCoursesTabFragment$GymCoursesTabFragmentSubcomponent.Factory> gymCoursesTabFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CGfitSettingsFragment$GfitSettingsFragmentSubcomponent.Factory> gfitSettingsFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CEditVacationActivity$EditVacationActivitySubcomponent.Factory> editVacationActivitySubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CPaymentMethodAdapter$PaymentMethodAdapterSubcomponent.Factory> paymentMethodAdapterSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CGetActivitiesJob$GetActivitiesJobSubcomponent.Factory> getActivitiesJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CCreateProfileActivityJob$CreateProfileActivityJobSubcomponent.Factory> createProfileActivityJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CFavoriteCategoryJob$FavoriteCategoryJobSubcomponent.Factory> favoriteCategoryJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CGetAdDataJob$GetAdDataJobSubcomponent.Factory> getAdDataJobSubcomponentFactoryProvider;

    private Provider<PhotomissionApi> photomissionApiProvider;

    private Provider<TargetClassesModule_CPlaylistsFragment$PlaylistsFragmentSubcomponent.Factory> playlistsFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CImportProcessFragment$ImportProcessFragmentSubcomponent.Factory> importProcessFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CHomeFragmentNew$HomeFragmentNewSubcomponent.Factory> homeFragmentNewSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CServiceDetailsActivity$ServiceDetailsActivitySubcomponent.Factory> serviceDetailsActivitySubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CGetProfileActivitiesJob$GetProfileActivitiesJobSubcomponent.Factory> getProfileActivitiesJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CQueryProfileActivityJob$QueryProfileActivityJobSubcomponent.Factory> queryProfileActivityJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CGetCategoryListJob$GetCategoryListJobSubcomponent.Factory> getCategoryListJobSubcomponentFactoryProvider;

    /**
     * The name keeps the outer CGetPhotosListJo spelling, while the nested type is
     * GetPhotosListJobSubcomponent. A search for getPhotosListJob will not find this field.
     */
    private Provider<TargetClassesModule_CGetPhotosListJo$GetPhotosListJobSubcomponent.Factory> getPhotosListJoSubcomponentFactoryProvider;

    private Provider<CourseApi> courseApiProvider;

    private Provider<TargetClassesModule_CMusicService$MusicServiceSubcomponent.Factory> musicServiceSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CImportAuthFragment$ImportAuthFragmentSubcomponent.Factory> importAuthFragmentSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CCustomTabMainActivity$CustomTabMainActivitySubcomponent.Factory> customTabMainActivitySubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CHomeProfilesPage$HomeProfilesPageSubcomponent.Factory> homeProfilesPageSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CGetProfileStreamJob$GetProfileStreamJobSubcomponent.Factory> getProfileStreamJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CSportrickJob$SportrickJobSubcomponent.Factory> sportrickJobSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CGetCategoryByIdJob$GetCategoryByIdJobSubcomponent.Factory> getCategoryByIdJobSubcomponentFactoryProvider;

    private Provider<Context> contextProvider;

    private Provider<CategoryApi> categoryApiProvider;

    /**
     * The name follows the nested MusicApiSourceSubcomponent, while the outer class is
     * CJsonSource.
     */
    private Provider<TargetClassesModule_CJsonSource$MusicApiSourceSubcomponent.Factory> musicApiSourceSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CProfilePagesFragmentBase$ProfilePagesFragmentBaseSubcomponent.Factory> profilePagesFragmentBaseSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CGymWorkoutDetailsActivity$GymWorkoutDetailsActivitySubcomponent.Factory> gymWorkoutDetailsActivitySubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CMainProfileListAdapter$MainProfileListAdapterSubcomponent.Factory> mainProfileListAdapterSubcomponentFactoryProvider;

    private Provider<TargetClassesModule_CGetCountJob$GetCountJobSubcomponent.Factory> getCountJobSubcomponentFactoryProvider;
  }
}
