package de.lorletec.dagger;

import android.content.Context;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import de.lorletec.api.interfaces.BeaconsApi;
import de.lorletec.api.interfaces.DevicesAndPNs;
import de.lorletec.api.interfaces.MainApi;
import de.lorletec.api.interfaces.MusicApi;
import de.lorletec.core.ConfigurationModule;
import de.lorletec.core.ConfigurationModule_ProvideConfigurationFactory;
import de.lorletec.core.LanguageModule;
import de.lorletec.core.api.ApiModule;
import de.lorletec.core.api.ApiModule_ProvideApiFactoryFactory;
import de.lorletec.core.api.ApiModule_ProvideAuthApiFactory;
import de.lorletec.core.api.ApiModule_ProvideAuthorizeRequestInterceptorFactory;
import de.lorletec.core.api.ApiModule_ProvideBeaconsApiFactory;
import de.lorletec.core.api.ApiModule_ProvideDeviceApiFactory;
import de.lorletec.core.api.ApiModule_ProvideDevicesAndPNsFactory;
import de.lorletec.core.api.ApiModule_ProvideMainApiFactory;
import de.lorletec.core.api.ApiModule_ProvideMusicApiFactory;
import de.lorletec.core.api.ApiModule_ProvideOkHttpClientFactory;
import de.lorletec.core.api.ApiModule_ProvideProjectApiFactory;
import de.lorletec.core.api.interfaces.AuthApi;
import de.lorletec.core.api.interfaces.DeviceApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.cache.CacheModule;
import de.lorletec.core.cache.CacheModule_ProvideSharedStorageFactory;
import de.lorletec.core.cache.HomeScreenCacheModule;
import de.lorletec.core.cache.SharedStorage;
import de.lorletec.core.db.DbModule;
import de.lorletec.core.db.DbModule_ProvideSettingsFactory;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.glide.GlideUtils_ProvideGlideUtilsFactory;
import de.lorletec.core.image.CloudinaryModule;
import de.lorletec.core.image.facedetect.FaceDetectModule;
import de.lorletec.core.pusher.PusherModule;
import de.lorletec.core.pusher.PusherModule_ProvidePusherClientFactory;
import de.lorletec.core.store.Prefs;
import de.lorletec.core.store.StoreModule;
import de.lorletec.core.store.StoreModule_ProvidePrefsFactory;
import de.lorletec.interfaces.MusicSettings;
import de.lorletec.utils.WebUtils;
import de.lorletec.utils.ad.AdModule;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.ocpsoft.prettytime.PrettyTime;

/**
 * Top-level holder for the component. The implementation is a private nested class, so its
 * providers are reached only through the LorleTecComponent interface.
 */
public final class DaggerLorleTecComponent {

    /**
     * Holds one Provider per binding. Bindings wrapped in DoubleCheck are memoized, so every get()
     * on this component returns the same instance, even when several threads race on the first
     * call. The subcomponent factory providers are not wrapped and build a new factory object on
     * every get().
     */
    private static final class LorleTecComponentImpl implements LorleTecComponent {
        /**
         * Every provider field stays null until initializeFactories assigns it. Reading one before
         * that yields null rather than a provider.
         */
        private Provider<DeviceApi> deviceApiProvider;

        /**
         * Unlike its neighbours this field has no Provider suffix in its name, but it holds a
         * Provider the same way. Use this exact name when wiring the migrations job.
         */
        private Provider<TargetClassesModule_CMigrationsJob$MigrationsJobSubcomponent.Factory> migrationsJobFactory;

        /**
         * Filled without DoubleCheck, so each get() goes back to the module. Callers get whatever
         * the module returns on that call, not one cached Context.
         */
        private Provider<Context> provideContextProvider;

        /**
         * Shared by the Prefs, Pusher and API factory bindings. Because it is memoized, all three
         * use one Gson configuration.
         */
        private Provider<Gson> provideGsonProvider;

        /**
         * Prefs feeds the Pusher, Configuration, Settings, request interceptor and DevicesAndPNs
         * bindings. Any change to how it is built reaches all of them.
         */
        private Provider<Prefs> providePrefsProvider;
        private Provider<TargetClassesModule_CGetPsTechQrIdJob$GetPsTechQrIdJobSubcomponent.Factory> getPsTechQrIdJobFactory;

        private Provider<TargetClassesModule_CGetBodyscanIqJob$GetBodyscanIqJobSubcomponent.Factory> getBodyscanIqJobFactoryProvider;
        private Provider<BeaconsApi> provideBeaconsApiProvider;
        private Provider<TargetClassesModule_CCompmleteProfileJob$CompleteProfileJobSubcomponent.Factory> completeProfileJobFactoryProvider;
        private Provider<TargetClassesModule_CBodycheckJob$BodycheckJobSubcomponent.Factory> bodycheckJobFactoryProvider;
        private Provider<DevicesAndPNs> provideDevicesAndPNsProvider;
        private Provider<TargetClassesModule_CGetProfileAdvancedInfoJob$GetProfileAdvancedInfoJobSubcomponent.Factory> getProfileAdvancedInfoJobFactoryProvider;
        private Provider<MainApi> provideMainApiProvider;
        private Provider<TargetClassesModule_CGetUserVideoCountJob$GetUserVideoCountJobSubcomponent.Factory> getUserVideoCountJobFactoryProvider;
        private Provider<WebUtils> provideWebUtilsProvider;
        private Provider<EventBus> provideBusProvider;
        private Provider<TargetClassesModule_CGetProjectDataJob$GetProjectDataJobSubcomponent.Factory> getProjectDataJobFactoryProvider;
        private Provider<PrettyTime> providePrettyTimeProvider;
        private Provider<TargetClassesModule_CGetProjectWatermarkJob$GetProjectWatermarkJobSubcomponent.Factory> getProjectWatermarkJobFactoryProvider;
        private Provider<MusicSettings> provideMusicSettingsProvider;
        private Provider<MusicApi> provideMusicApiProvider;
        private Provider<TargetClassesModule_CGetProjectDefaultServicesJob$GetProjectDefaultServicesJobSubcomponent.Factory> getProjectDefaultServicesJobFactoryProvider;
        private Provider<GlideUtils> provideGlideUtilsProvider;
        private Provider<TargetClassesModule_CInviteToConversationJob$InviteToConversationJobSubcomponent.Factory> inviteToConversationJobFactoryProvider;
        private Provider<SharedStorage> provideSharedStorageProvider;
        private Provider<TargetClassesModule_CKickFromConversationJob$ChangeParticipantsConversationJobSubcomponent.Factory> kickFromConversationJobFactoryProvider;
        private Provider<AuthApi> provideAuthApiProvider;
        private Provider<TargetClassesModule_CPingedConversationJob$PingedConversationJobSubcomponent.Factory> pingedConversationJobFactoryProvider;
        private Provider<ProjectApi> provideProjectApiProvider;
        private Provider<TargetClassesModule_CMuteConversationJob$MuteConversationJobSubcomponent.Factory> muteConversationJobFactoryProvider;
        private Provider<TargetClassesModule_CLeaveConversationJob$LeaveConversationJobSubcomponent.Factory> leaveConversationJobFactoryProvider;
        private Provider<TargetClassesModule_CMarkMessageAsReadJob$MarkMessageAsReadJobSubcomponent.Factory> markMessageAsReadJobFactoryProvider;
        private Provider<TargetClassesModule_CAdvancedSearchLocationsJob$AdvancedSearchLocationsJobSubcomponent.Factory> advancedSearchLocationsJobFactoryProvider;
        private Provider<TargetClassesModule_CGetUserPhotos$GetUserPhotosSubcomponent.Factory> getUserPhotosFactoryProvider;
        private Provider<TargetClassesModule_CTrainTogetherJob$TrainTogetherJobSubcomponent.Factory> trainTogetherJobFactoryProvider;
        private Provider<TargetClassesModule_CGetUserMedias$GetUserMediasSubcomponent.Factory> getUserMediasFactoryProvider;
        private Provider<TargetClassesModule_CGetProfilesFilteredJob$GetProfilesFilteredJobSubcomponent.Factory> getProfilesFilteredJobFactoryProvider;
        private Provider<TargetClassesModule_CGetUserVideosJob$GetUserVideosJobSubcomponent.Factory> getUserVideosJobFactoryProvider;
        private Provider<TargetClassesModule_CGetNotificationsJob$GetNotificationsJobSubcomponent.Factory> getNotificationsJobFactoryProvider;
        private Provider<TargetClassesModule_CInviteUserJob$InviteUserJobSubcomponent.Factory> inviteUserJobFactoryProvider;
        private Provider<TargetClassesModule_CGetNotificationCountJob$GetNotificationCountJobSubcomponent.Factory> getNotificationCountJobFactoryProvider;
        private Provider<TargetClassesModule_CGetHomePoisJob$GetHomePoisJobSubcomponent.Factory> getHomePoisJobFactoryProvider;
        private Provider<TargetClassesModule_CJoinLivestreamJob$JoinLivestreamJobSubcomponent.Factory> joinLivestreamJobFactoryProvider;
        private Provider<TargetClassesModule_CGetFavoritedPoisJob$GetFavoritedPoisJobSubcomponent.Factory> favoritedPoisJobFactoryProvider;
        private Provider<TargetClassesModule_CLivestreamSendHrJob$LivestreamSendHrJobSubcomponent.Factory> livestreamSendHrJobFactoryProvider;
        private Provider<TargetClassesModule_CSearchTagsJob$SearchTagsJobSubcomponent.Factory> searchTagsJobFactoryProvider;
        private Provider<TargetClassesModule_CGetLivestreamsJob$GetLivestreamsJobSubcomponent.Factory> getLivestreamsJobFactoryProvider;
        private Provider<TargetClassesModule_CDeletePoiFromFavoritedJob$DeletePoiFromFavoritedJobSubcomponent.Factory> deletePoiFromFavoritedJobFactoryProvider;
        private Provider<TargetClassesModule_CGetShopProductsJob$GetShopProductsJobSubcomponent.Factory> getShopProductsJobFactoryProvider;

        /**
         * Assigns every provider field in two phases. The first phase sets the subcomponent
         * factory providers, which need no other binding when they are assigned. The second sets
         * the binding providers in dependency order. A create call keeps the provider value it is
         * handed at that moment, so a binding must be assigned before any line that passes it in.
         */
        private void initializeFactories(LorleTecModule lorleTecModule, ApiModule apiModule, GlideUtils glideUtilsParam, DbModule dbModule, AndroidModule androidModule, StoreModule storeModule, AdModule adModule, FaceDetectModule faceDetectModule, CacheModule cacheModule, CloudinaryModule cloudinaryModule, ConfigurationModule configurationModule, LanguageModule languageModule, PusherModule pusherModule, HomeScreenCacheModule homeScreenCacheModule) {
            // Each anonymous provider has no state of its own. The component reference is read
            // inside get(), not when the provider is assigned, which is why these can come before
            // the binding providers below. Each get() returns a fresh factory, so two callers
            // never share a factory object.
            this.getUserPhotosFactoryProvider = new Provider<TargetClassesModule_CGetUserPhotos$GetUserPhotosSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetUserPhotos$GetUserPhotosSubcomponent.Factory get() {
                    return new GetUserPhotosSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getUserMediasFactoryProvider = new Provider<TargetClassesModule_CGetUserMedias$GetUserMediasSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetUserMedias$GetUserMediasSubcomponent.Factory get() {
                    return new GetUserMediasSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getUserVideosJobFactoryProvider = new Provider<TargetClassesModule_CGetUserVideosJob$GetUserVideosJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetUserVideosJob$GetUserVideosJobSubcomponent.Factory get() {
                    return new GetUserVideosJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.inviteUserJobFactoryProvider = new Provider<TargetClassesModule_CInviteUserJob$InviteUserJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CInviteUserJob$InviteUserJobSubcomponent.Factory get() {
                    return new InviteUserJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getHomePoisJobFactoryProvider = new Provider<TargetClassesModule_CGetHomePoisJob$GetHomePoisJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetHomePoisJob$GetHomePoisJobSubcomponent.Factory get() {
                    return new GetHomePoisJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.favoritedPoisJobFactoryProvider = new Provider<TargetClassesModule_CGetFavoritedPoisJob$GetFavoritedPoisJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetFavoritedPoisJob$GetFavoritedPoisJobSubcomponent.Factory get() {
                    return new GetFavoritedPoisJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.searchTagsJobFactoryProvider = new Provider<TargetClassesModule_CSearchTagsJob$SearchTagsJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CSearchTagsJob$SearchTagsJobSubcomponent.Factory get() {
                    return new SearchTagsJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.deletePoiFromFavoritedJobFactoryProvider = new Provider<TargetClassesModule_CDeletePoiFromFavoritedJob$DeletePoiFromFavoritedJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CDeletePoiFromFavoritedJob$DeletePoiFromFavoritedJobSubcomponent.Factory get() {
                    return new DeletePoiFromFavoritedJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getCountryBoundsJobFactoryProvider = new Provider<TargetClassesModule_CGetCountryBoundsJob$GetCountryBoundsJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetCountryBoundsJob$GetCountryBoundsJobSubcomponent.Factory get() {
                    return new GetCountryBoundsJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.postPoiToFavoritesJobFactoryProvider = new Provider<TargetClassesModule_CPostPoiToFavoritesJob$PostPoiToFavoritesJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CPostPoiToFavoritesJob$PostPoiToFavoritesJobSubcomponent.Factory get() {
                    return new PostPoiToFavoritesJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.queryFollowersAndFollowingJobFactoryProvider = new Provider<TargetClassesModule_CQueryFollowersJob$QueryFollowersAndFollowingJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CQueryFollowersJob$QueryFollowersAndFollowingJobSubcomponent.Factory get() {
                    return new QueryFollowersAndFollowingJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.queryAutosuggestJobFactoryProvider = new Provider<TargetClassesModule_CQueryAutosuggestJob$QueryAutosuggestJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CQueryAutosuggestJob$QueryAutosuggestJobSubcomponent.Factory get() {
                    return new QueryAutosuggestJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.dsGetPlaylistJobFactoryProvider = new Provider<TargetClassesModule_CDsGetPlaylistJob$DsGetPlaylistJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CDsGetPlaylistJob$DsGetPlaylistJobSubcomponent.Factory get() {
                    return new DsGetPlaylistJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.dsJoinPlaylistJobFactoryProvider = new Provider<TargetClassesModule_CDsJoinPlaylistJob$DsJoinPlaylistJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CDsJoinPlaylistJob$DsJoinPlaylistJobSubcomponent.Factory get() {
                    return new DsJoinPlaylistJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.deviceLogoutJobFactoryProvider = new Provider<TargetClassesModule_CDeviceLogoutJob$DeviceLogoutJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CDeviceLogoutJob$DeviceLogoutJobSubcomponent.Factory get() {
                    return new DeviceLogoutJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.postMediaMessageJobFactoryProvider = new Provider<TargetClassesModule_CPostMediaMessageJob$PostMediaMessageJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CPostMediaMessageJob$PostMediaMessageJobSubcomponent.Factory get() {
                    return new PostMediaMessageJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getLatestMessageForEachConversationJobFactoryProvider = new Provider<TargetClassesModule_CGetLatestMessageForEachConversationJob$GetLatestMessageForEachConversationJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetLatestMessageForEachConversationJob$GetLatestMessageForEachConversationJobSubcomponent.Factory get() {
                    return new GetLatestMessageForEachConversationJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getConversationsJobFactoryProvider = new Provider<TargetClassesModule_CGetConversationsJob$GetConversationsJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetConversationsJob$GetConversationsJobSubcomponent.Factory get() {
                    return new GetConversationsJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getWebRtcCredsFactoryProvider = new Provider<TargetClassesModule_CGetWebRtcCreds$GetWebRtcCredsJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetWebRtcCreds$GetWebRtcCredsJobSubcomponent.Factory get() {
                    return new GetWebRtcCredsJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getConversationJobFactoryProvider = new Provider<TargetClassesModule_CGetConversationJob$GetConversationJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetConversationJob$GetConversationJobSubcomponent.Factory get() {
                    return new GetConversationJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.changeUserStatusJobFactoryProvider = new Provider<TargetClassesModule_CChangeUserStatusJob$ChangeUserStatusJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CChangeUserStatusJob$ChangeUserStatusJobSubcomponent.Factory get() {
                    return new ChangeUserStatusJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            // The company fitness categories slot is typed by the module entry named
            // CGetCategoryListRaw. Look it up under that name, not under the field's name.
            this.getCompanyFitnessCategoriesJobFactoryProvider = new Provider<TargetClassesModule_CGetCategoryListRawJob$GetCompanyFitnessCategoriesJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetCategoryListRawJob$GetCompanyFitnessCategoriesJobSubcomponent.Factory get() {
                    return new GetCompanyFitnessCategoriesJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.livestreamWatchedJobFactoryProvider = new Provider<TargetClassesModule_CLivestreamWatchedJob$LivestreamWatchedJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CLivestreamWatchedJob$LivestreamWatchedJobSubcomponent.Factory get() {
                    return new LivestreamWatchedJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.favoriteCategoryJobFactoryProvider = new Provider<TargetClassesModule_CFavoriteCategoryJob$FavoriteCategoryJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CFavoriteCategoryJob$FavoriteCategoryJobSubcomponent.Factory get() {
                    return new FavoriteCategoryJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getCategoryListJobFactoryProvider = new Provider<TargetClassesModule_CGetCategoryListJob$GetCategoryListJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetCategoryListJob$GetCategoryListJobSubcomponent.Factory get() {
                    return new GetCategoryListJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getCategoryByIdJobFactoryProvider = new Provider<TargetClassesModule_CGetCategoryByIdJob$GetCategoryByIdJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetCategoryByIdJob$GetCategoryByIdJobSubcomponent.Factory get() {
                    return new GetCategoryByIdJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getAttendedMediaJobFactoryProvider = new Provider<TargetClassesModule_CGetAttendedMediaJob$GetAttendedMediaJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetAttendedMediaJob$GetAttendedMediaJobSubcomponent.Factory get() {
                    return new GetAttendedMediaJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getGoogleFitImportedActivitiesJobFactoryProvider = new Provider<TargetClassesModule_CGetGoogleFitImportedActivitiesJob$GetGoogleFitImportedActivitiesJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetGoogleFitImportedActivitiesJob$GetGoogleFitImportedActivitiesJobSubcomponent.Factory get() {
                    return new GetGoogleFitImportedActivitiesJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getStreamJobFactoryProvider = new Provider<TargetClassesModule_CGetStreamJob$GetStreamJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetStreamJob$GetStreamJobSubcomponent.Factory get() {
                    return new GetStreamJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.createStatusJobFactoryProvider = new Provider<TargetClassesModule_CCreateStatusJob$CreateStatusJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CCreateStatusJob$CreateStatusJobSubcomponent.Factory get() {
                    return new CreateStatusJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getStreamCommentsJobFactoryProvider = new Provider<TargetClassesModule_CGetStreamCommentsJob$GetStreamCommentsJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetStreamCommentsJob$GetStreamCommentsJobSubcomponent.Factory get() {
                    return new GetStreamCommentsJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getPoiProfilesJobFactoryProvider = new Provider<TargetClassesModule_CGetPoiProfilesJob$GetPoiProfilesJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetPoiProfilesJob$GetPoiProfilesJobSubcomponent.Factory get() {
                    return new GetPoiProfilesJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getBlockedUsersJobFactoryProvider = new Provider<TargetClassesModule_CGetBlockedUsersJob$GetBlockedUsersJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetBlockedUsersJob$GetBlockedUsersJobSubcomponent.Factory get() {
                    return new GetBlockedUsersJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.unblockUserJobFactoryProvider = new Provider<TargetClassesModule_CUnblockUserJob$UnblockUserJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CUnblockUserJob$UnblockUserJobSubcomponent.Factory get() {
                    return new UnblockUserJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getUserPhotoCountJobFactoryProvider = new Provider<TargetClassesModule_CGetUserPhotoCountJob$GetUserPhotoCountJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetUserPhotoCountJob$GetUserPhotoCountJobSubcomponent.Factory get() {
                    return new GetUserPhotoCountJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getBodyscanIqJobFactoryProvider = new Provider<TargetClassesModule_CGetBodyscanIqJob$GetBodyscanIqJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetBodyscanIqJob$GetBodyscanIqJobSubcomponent.Factory get() {
                    return new GetBodyscanIqJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.completeProfileJobFactoryProvider = new Provider<TargetClassesModule_CCompmleteProfileJob$CompleteProfileJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CCompmleteProfileJob$CompleteProfileJobSubcomponent.Factory get() {
                    return new CompleteProfileJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.bodycheckJobFactoryProvider = new Provider<TargetClassesModule_CBodycheckJob$BodycheckJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CBodycheckJob$BodycheckJobSubcomponent.Factory get() {
                    return new BodycheckJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getProfileAdvancedInfoJobFactoryProvider = new Provider<TargetClassesModule_CGetProfileAdvancedInfoJob$GetProfileAdvancedInfoJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetProfileAdvancedInfoJob$GetProfileAdvancedInfoJobSubcomponent.Factory get() {
                    return new GetProfileAdvancedInfoJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getUserVideoCountJobFactoryProvider = new Provider<TargetClassesModule_CGetUserVideoCountJob$GetUserVideoCountJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetUserVideoCountJob$GetUserVideoCountJobSubcomponent.Factory get() {
                    return new GetUserVideoCountJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.migrationsJobFactory = new Provider<TargetClassesModule_CMigrationsJob$MigrationsJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CMigrationsJob$MigrationsJobSubcomponent.Factory get() {
                    return new MigrationsJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getProjectDataJobFactoryProvider = new Provider<TargetClassesModule_CGetProjectDataJob$GetProjectDataJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetProjectDataJob$GetProjectDataJobSubcomponent.Factory get() {
                    return new GetProjectDataJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getProjectWatermarkJobFactoryProvider = new Provider<TargetClassesModule_CGetProjectWatermarkJob$GetProjectWatermarkJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetProjectWatermarkJob$GetProjectWatermarkJobSubcomponent.Factory get() {
                    return new GetProjectWatermarkJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getPsTechQrIdJobFactory = new Provider<TargetClassesModule_CGetPsTechQrIdJob$GetPsTechQrIdJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetPsTechQrIdJob$GetPsTechQrIdJobSubcomponent.Factory get() {
                    return new GetPsTechQrIdJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getProjectDefaultServicesJobFactoryProvider = new Provider<TargetClassesModule_CGetProjectDefaultServicesJob$GetProjectDefaultServicesJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetProjectDefaultServicesJob$GetProjectDefaultServicesJobSubcomponent.Factory get() {
                    return new GetProjectDefaultServicesJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.inviteToConversationJobFactoryProvider = new Provider<TargetClassesModule_CInviteToConversationJob$InviteToConversationJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CInviteToConversationJob$InviteToConversationJobSubcomponent.Factory get() {
                    return new InviteToConversationJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            // The kick-from-conversation slot is filled with
            // ChangeParticipantsConversationJobSubcomponentFactory. Callers asking for the kick
            // factory get that class.
            this.kickFromConversationJobFactoryProvider = new Provider<TargetClassesModule_CKickFromConversationJob$ChangeParticipantsConversationJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CKickFromConversationJob$ChangeParticipantsConversationJobSubcomponent.Factory get() {
                    return new ChangeParticipantsConversationJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.pingedConversationJobFactoryProvider = new Provider<TargetClassesModule_CPingedConversationJob$PingedConversationJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CPingedConversationJob$PingedConversationJobSubcomponent.Factory get() {
                    return new PingedConversationJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.muteConversationJobFactoryProvider = new Provider<TargetClassesModule_CMuteConversationJob$MuteConversationJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CMuteConversationJob$MuteConversationJobSubcomponent.Factory get() {
                    return new MuteConversationJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.leaveConversationJobFactoryProvider = new Provider<TargetClassesModule_CLeaveConversationJob$LeaveConversationJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CLeaveConversationJob$LeaveConversationJobSubcomponent.Factory get() {
                    return new LeaveConversationJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.markMessageAsReadJobFactoryProvider = new Provider<TargetClassesModule_CMarkMessageAsReadJob$MarkMessageAsReadJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CMarkMessageAsReadJob$MarkMessageAsReadJobSubcomponent.Factory get() {
                    return new MarkMessageAsReadJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.advancedSearchLocationsJobFactoryProvider = new Provider<TargetClassesModule_CAdvancedSearchLocationsJob$AdvancedSearchLocationsJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CAdvancedSearchLocationsJob$AdvancedSearchLocationsJobSubcomponent.Factory get() {
                    return new AdvancedSearchLocationsJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.trainTogetherJobFactoryProvider = new Provider<TargetClassesModule_CTrainTogetherJob$TrainTogetherJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CTrainTogetherJob$TrainTogetherJobSubcomponent.Factory get() {
                    return new TrainTogetherJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getProfilesFilteredJobFactoryProvider = new Provider<TargetClassesModule_CGetProfilesFilteredJob$GetProfilesFilteredJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetProfilesFilteredJob$GetProfilesFilteredJobSubcomponent.Factory get() {
                    return new GetProfilesFilteredJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getNotificationsJobFactoryProvider = new Provider<TargetClassesModule_CGetNotificationsJob$GetNotificationsJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetNotificationsJob$GetNotificationsJobSubcomponent.Factory get() {
                    return new GetNotificationsJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getNotificationCountJobFactoryProvider = new Provider<TargetClassesModule_CGetNotificationCountJob$GetNotificationCountJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetNotificationCountJob$GetNotificationCountJobSubcomponent.Factory get() {
                    return new GetNotificationCountJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.joinLivestreamJobFactoryProvider = new Provider<TargetClassesModule_CJoinLivestreamJob$JoinLivestreamJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CJoinLivestreamJob$JoinLivestreamJobSubcomponent.Factory get() {
                    return new JoinLivestreamJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.livestreamSendHrJobFactoryProvider = new Provider<TargetClassesModule_CLivestreamSendHrJob$LivestreamSendHrJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CLivestreamSendHrJob$LivestreamSendHrJobSubcomponent.Factory get() {
                    return new LivestreamSendHrJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getLivestreamsJobFactoryProvider = new Provider<TargetClassesModule_CGetLivestreamsJob$GetLivestreamsJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetLivestreamsJob$GetLivestreamsJobSubcomponent.Factory get() {
                    return new GetLivestreamsJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getShopProductsJobFactoryProvider = new Provider<TargetClassesModule_CGetShopProductsJob$GetShopProductsJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetShopProductsJob$GetShopProductsJobSubcomponent.Factory get() {
                    return new GetShopProductsJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getBookingsJobFactoryProvider = new Provider<TargetClassesModule_CGetBookingsJob$GetBookingsJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetBookingsJob$GetBookingsJobSubcomponent.Factory get() {
                    return new GetBookingsJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.geTicketsCountJobFactoryProvider = new Provider<TargetClassesModule_CGeTicketsCountJob$GeTicketsCountJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGeTicketsCountJob$GeTicketsCountJobSubcomponent.Factory get() {
                    return new GeTicketsCountJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getCoursesListJobFactoryProvider = new Provider<TargetClassesModule_CGetCoursesListJob$GetCoursesListJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetCoursesListJob$GetCoursesListJobSubcomponent.Factory get() {
                    return new GetCoursesListJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.updateActivityJobFactoryProvider = new Provider<TargetClassesModule_CUpdateActivityJob$UpdateActivityJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CUpdateActivityJob$UpdateActivityJobSubcomponent.Factory get() {
                    return new UpdateActivityJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.createConversationJobFactoryProvider = new Provider<TargetClassesModule_CCreateConversationJob$CreateConversationJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CCreateConversationJob$CreateConversationJobSubcomponent.Factory get() {
                    return new CreateConversationJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getMessagesJobFactoryProvider = new Provider<TargetClassesModule_CGetMessagesJob$GetMessagesJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetMessagesJob$GetMessagesJobSubcomponent.Factory get() {
                    return new GetMessagesJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            // The post-text-message slot is filled with CreateTextMessageJobSubcomponentFactory.
            // The field name and the factory name differ, but they are one binding.
            this.postTextMessageJobFactoryProvider = new Provider<TargetClassesModule_CPostTextMessageJob$CreateTextMessageJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CPostTextMessageJob$CreateTextMessageJobSubcomponent.Factory get() {
                    return new CreateTextMessageJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getMediaObjectJobFactoryProvider = new Provider<TargetClassesModule_CGetMediaObjectJob$GetMediaObjectJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetMediaObjectJob$GetMediaObjectJobSubcomponent.Factory get() {
                    return new GetMediaObjectJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getGalleriesHomePageJobFactoryProvider = new Provider<TargetClassesModule_CGetGalleriesHomePageJob$GetGalleriesHomePageJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetGalleriesHomePageJob$GetGalleriesHomePageJobSubcomponent.Factory get() {
                    return new GetGalleriesHomePageJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getLastPicturesHomeScreenJobFactoryProvider = new Provider<TargetClassesModule_CGetLastPicturesHomeScreenJob$GetLastPicturesHomeScreenJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetLastPicturesHomeScreenJob$GetLastPicturesHomeScreenJobSubcomponent.Factory get() {
                    return new GetLastPicturesHomeScreenJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.uploadUserVideoJobFactoryProvider = new Provider<TargetClassesModule_CUploadUserVideoJob$UploadUserVideoJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CUploadUserVideoJob$UploadUserVideoJobSubcomponent.Factory get() {
                    return new UploadUserVideoJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getAlbumsListJobFactoryProvider = new Provider<TargetClassesModule_CGetAlbumsListJob$GetAlbumsListJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetAlbumsListJob$GetAlbumsListJobSubcomponent.Factory get() {
                    return new GetAlbumsListJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getAlbumJobFactoryProvider = new Provider<TargetClassesModule_CGetAlbumJob$GetAlbumJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetAlbumJob$GetAlbumJobSubcomponent.Factory get() {
                    return new GetAlbumJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.createAlbumJobFactoryProvider = new Provider<TargetClassesModule_CCreateAlbumJob$CreateAlbumJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CCreateAlbumJob$CreateAlbumJobSubcomponent.Factory get() {
                    return new CreateAlbumJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getAlbumPhotosJobFactoryProvider = new Provider<TargetClassesModule_CGetAlbumPhotosJob$GetAlbumPhotosJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetAlbumPhotosJob$GetAlbumPhotosJobSubcomponent.Factory get() {
                    return new GetAlbumPhotosJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            this.getAdDataJobFactoryProvider = new Provider<TargetClassesModule_CGetAdDataJob$GetAdDataJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetAdDataJob$GetAdDataJobSubcomponent.Factory get() {
                    return new GetAdDataJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            // The module type name ends in CGetPhotosListJo, which is shorter than the factory
            // class name. Match that spelling exactly when referring to the type.
            this.getPhotosListJobFactoryProvider = new Provider<TargetClassesModule_CGetPhotosListJo$GetPhotosListJobSubcomponent.Factory>() {
                @Override
                public TargetClassesModule_CGetPhotosListJo$GetPhotosListJobSubcomponent.Factory get() {
                    return new GetPhotosListJobSubcomponentFactory(LorleTecComponentImpl.this.lorleTecComponentImpl);
                }
            };
            // This is the root of the graph. Gson, Prefs, the job manager, Configuration,
            // WebUtils, GlideUtils and the API factory all take this provider, so it must be
            // assigned first.
            this.provideContextProvider = LorleTecModule_ProvideContextFactory.create(lorleTecModule);
            // Must come before 575, 577 and 582, which capture this provider. Wrapping it in
            // DoubleCheck means one Gson instance serves Prefs, Pusher and every API built by the
            // factory.
            this.provideGsonProvider = DoubleCheck.provider(LorleTecModule_ProvideGsonFactory.create(lorleTecModule));
            // Needs both Context and Gson, so it must stay below 573 and 574. If it were moved
            // above them, the factory would hold null in place of a provider, since the field
            // would not yet be set.
            this.providePrefsProvider = DoubleCheck.provider(StoreModule_ProvidePrefsFactory.create(storeModule, this.provideContextProvider, this.provideGsonProvider));
            // The job manager is built from Context alone. It must precede the Pusher binding on
            // the next line, which takes it as input.
            this.provideJobManagerProvider = DoubleCheck.provider(LorleTecModule_ProvideJobManagerFactory.create(lorleTecModule, this.provideContextProvider));
            // The Pusher client depends on Prefs, the job manager and Gson, and all three are
            // assigned above. Memoizing it gives one client per component, so every user of it
            // shares one connection object.
            this.providePusherClientProvider = DoubleCheck.provider(PusherModule_ProvidePusherClientFactory.create(pusherModule, this.providePrefsProvider, this.provideJobManagerProvider, this.provideGsonProvider));
            // Configuration reads Context and Prefs. It must be assigned before Settings on the
            // next line, which captures it.
            this.provideConfigurationProvider = DoubleCheck.provider(ConfigurationModule_ProvideConfigurationFactory.create(configurationModule, this.provideContextProvider, this.providePrefsProvider));
            // Settings depends on both Prefs and Configuration, so it must follow 578.
            // MusicSettings at 590 in turn captures this provider, so Settings must stay above it.
            this.provideSettingsProvider = DoubleCheck.provider(DbModule_ProvideSettingsFactory.create(dbModule, this.providePrefsProvider, this.provideConfigurationProvider));
            // The request interceptor is built from Prefs, so any value it reads from Prefs comes
            // from the shared memoized instance. It must precede the API factory at 582.
            this.provideAuthorizeRequestInterceptorProvider = DoubleCheck.provider(ApiModule_ProvideAuthorizeRequestInterceptorFactory.create(apiModule, this.providePrefsProvider));
            // The HTTP client takes no other binding from this component, only the module.
            // Memoized, it is built once and handed to the API factory.
            this.provideOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideOkHttpClientFactory.create(apiModule));
            // Combines Context, the request interceptor, the HTTP client and Gson into one
            // memoized factory. Every API provider below captures this same provider, so all API
            // interfaces are built from a single factory instance with one interceptor and one
            // client. All four inputs must be assigned above this line.
            this.provideApiFactoryProvider = DoubleCheck.provider(ApiModule_ProvideApiFactoryFactory.create(apiModule, this.provideContextProvider, this.provideAuthorizeRequestInterceptorProvider, this.provideOkHttpClientProvider, this.provideGsonProvider));
            // Each API interface is memoized on its own. The first get() asks the shared factory
            // for a BeaconsApi, and later calls return that same instance.
            this.provideBeaconsApiProvider = DoubleCheck.provider(ApiModule_ProvideBeaconsApiFactory.create(apiModule, this.provideApiFactoryProvider));
            // Must be assigned before DevicesAndPNs on the next line, which takes this provider
            // rather than the API factory directly.
            this.deviceApiProvider = DoubleCheck.provider(ApiModule_ProvideDeviceApiFactory.create(apiModule, this.provideApiFactoryProvider));
            // Built from the device API and Prefs, not from the API factory. Both inputs must
            // already be set, which is why it sits after 575 and 584.
            this.provideDevicesAndPNsProvider = DoubleCheck.provider(ApiModule_ProvideDevicesAndPNsFactory.create(apiModule, this.deviceApiProvider, this.providePrefsProvider));
            // Memoized like the other API interfaces. Every holder of MainApi in this component
            // shares one instance.
            this.provideMainApiProvider = DoubleCheck.provider(ApiModule_ProvideMainApiFactory.create(apiModule, this.provideApiFactoryProvider));
            // WebUtils needs only Context. It is memoized, so state kept inside it is shared
            // across all users of the component.
            this.provideWebUtilsProvider = DoubleCheck.provider(LorleTecModule_ProvideWebUtilsFactory.create(lorleTecModule, this.provideContextProvider));
            // One EventBus per component. Code that posts and code that registers through this
            // provider reach the same bus; a bus obtained elsewhere would not see those events.
            this.provideBusProvider = DoubleCheck.provider(LorleTecModule_ProvideBusFactory.create(lorleTecModule));
            // A single PrettyTime instance is shared, so any locale or reference setting applied
            // to it affects every caller.
            this.providePrettyTimeProvider = DoubleCheck.provider(LorleTecModule_ProvidePrettyTimeFactory.create(lorleTecModule));
            // MusicSettings is derived from Settings, so it must follow 579. Memoizing it means a
            // Settings change made after the first get() does not rebuild this object.
            this.provideMusicSettingsProvider = DoubleCheck.provider(LorleTecModule_ProvideMusicSettingsFactory.create(lorleTecModule, this.provideSettingsProvider));
            // Built from the shared API factory like the other API interfaces. It needs 582
            // assigned first.
            this.provideMusicApiProvider = DoubleCheck.provider(ApiModule_ProvideMusicApiFactory.create(apiModule, this.provideApiFactoryProvider));
            // The GlideUtils instance passed in as glideUtilsParam serves as the module here. The
            // GlideUtils it provides, built from Context, is memoized per component.
            this.provideGlideUtilsProvider = DoubleCheck.provider(GlideUtils_ProvideGlideUtilsFactory.create(glideUtilsParam, this.provideContextProvider));
            // Shared storage takes no other binding, so its position in this block does not
            // matter. It is memoized, so all users read and write one storage object.
            this.provideSharedStorageProvider = DoubleCheck.provider(CacheModule_ProvideSharedStorageFactory.create(cacheModule));
            // Built from the shared API factory, so its requests go through the same interceptor
            // and client as the other APIs.
            this.provideAuthApiProvider = DoubleCheck.provider(ApiModule_ProvideAuthApiFactory.create(apiModule, this.provideApiFactoryProvider));
            // Last of the API interfaces. It likewise needs 582 assigned before it and is memoized
            // per component.
            this.provideProjectApiProvider = DoubleCheck.provider(ApiModule_ProvideProjectApiFactory.create(apiModule, this.provideApiFactoryProvider));
        }
    }
}
