package de.lorletec.dagger;

import com.birbit.android.jobqueue.JobManager;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import de.lorletec.BaseLorleTecApp_MembersInjector;
import de.lorletec.LorleTecApp;
import de.lorletec.api.interfaces.IbanApi;
import de.lorletec.common.utils.ZFNMobile;
import de.lorletec.common.utils.ZFNMobile_MembersInjector;
import de.lorletec.core.Configuration;
import de.lorletec.core.Language;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.cache.CacheManager;
import de.lorletec.core.cache.SharedStorage;
import de.lorletec.core.db.Settings;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.image.facedetect.FaceDetectProcessor;
import de.lorletec.core.pusher.PusherClient;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.ServiceDetailsActivity;
import de.lorletec.ui.ServiceDetailsActivity_MembersInjector;
import de.lorletec.ui.base.BaseActivity_MembersInjector;
import de.lorletec.ui.base.BaseBusActivity_MembersInjector;
import de.lorletec.ui.base.flavors.adapters.CommentsAdapter;
import de.lorletec.ui.base.flavors.adapters.CommentsAdapter_MembersInjector;
import de.lorletec.ui.comments.CommentsList;
import de.lorletec.ui.comments.CommentsList_MembersInjector;
import de.lorletec.ui.comments.StreamsAdapter_MembersInjector;
import de.lorletec.ui.events.SelectCityDialog;
import de.lorletec.ui.events.SelectCityDialog_MembersInjector;
import de.lorletec.ui.gyms.WOActivity;
import de.lorletec.ui.gyms.WOActivity_MembersInjector;
import de.lorletec.ui.gyms.courses.TrainersAdapter;
import de.lorletec.ui.gyms.courses.TrainersAdapter_MembersInjector;
import de.lorletec.ui.home.adapters.StreamsAdapterLS;
import de.lorletec.ui.home.adapters.StreamsAdapterLS_MembersInjector;
import de.lorletec.ui.home.profiles.HomeProfilesPage;
import de.lorletec.ui.home.profiles.HomeProfilesPage_MembersInjector;
import de.lorletec.ui.profile.ListLoader;
import de.lorletec.ui.profile.ListLoader_MembersInjector;
import de.lorletec.ui.profile.ProfileHeader;
import de.lorletec.ui.profile.ProfileHeaderBase_MembersInjector;
import de.lorletec.ui.profile.ProfilesActivity;
import de.lorletec.ui.profile.ProfilesActivity_MembersInjector;
import de.lorletec.ui.profile.adapters.BaseMainProfileListAdapter_MembersInjector;
import de.lorletec.ui.profile.adapters.MainProfileListAdapter;
import de.lorletec.ui.profile.adapters.MainProfileListAdapter_MembersInjector;
import de.lorletec.ui.profile.edit.adapters.BlockedUsersAdapter;
import de.lorletec.ui.profile.edit.adapters.BlockedUsersAdapter_MembersInjector;
import de.lorletec.ui.profile.edit.adapters.PaymentMethodAdapter;
import de.lorletec.ui.profile.edit.adapters.PaymentMethodAdapter_MembersInjector;
import de.lorletec.ui.webview.WebViewActivity;
import de.lorletec.ui.webview.WebViewActivity_MembersInjector;
import de.lorletec.ui.wod.adapters.WodsListAdapter;
import de.lorletec.ui.wod.adapters.WodsListAdapter_MembersInjector;
import de.lorletec.ui.woym.adapters.WOYMAdapter;
import de.lorletec.ui.woym.adapters.WOYMAdapter_MembersInjector;
import de.lorletec.utils.WebUtils;

import org.greenrobot.eventbus.EventBus;
import org.ocpsoft.prettytime.PrettyTime;

/**
 * Holds one injector class per target type. None of these classes creates or owns a dependency.
 * Each reads every value through the LorleTecComponentImpl it was built with. Because of that,
 * the parent's provider scoping alone decides whether two targets share an instance.
 */
public final class DaggerLorleTecComponent {

    /**
     * Injects ProfilesActivity. The activity passed to the constructor is not stored here. Only
     * the parent component is kept, and all fields are set later by inject.
     */
    private static final class ProfilesActivitySubcomponentImpl implements TargetClassesModule_CProfilesActivity$ProfilesActivitySubcomponent {
        private final LorleTecComponentImpl lorleTecComponentImpl;
        private ProfilesActivitySubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, ProfilesActivity activity) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;


        }

        @Override
        public void inject(ProfilesActivity activity) {
            injectProfilesActivity(activity);
        }

        /**
         * Fields declared on the base classes are set first: BaseActivity, then BaseBusActivity.
         * The ProfilesActivity fields follow. JobManager and AuthService each go in twice. The
         * base class gets DoubleCheck.a applied to the provider itself, while the subclass gets
         * the result of get() on that same provider. Both fields therefore draw on one provider.
         */
        private ProfilesActivity injectProfilesActivity(ProfilesActivity instance) {
            // createActivityInjector runs on every injection and its result is not kept in this
            // class. Each activity receives whatever that call returns at that moment.
            BaseActivity_MembersInjector.injectActivityInjector(instance, this.lorleTecComponentImpl.createActivityInjector());
            BaseActivity_MembersInjector.injectPrefs(instance, this.lorleTecComponentImpl.prefsProvider.get());
            BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a(this.lorleTecComponentImpl.jobManagerProvider));
            BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a(this.lorleTecComponentImpl.authServiceProvider));
            BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a(this.lorleTecComponentImpl.pusherClientProvider));
            BaseBusActivity_MembersInjector.injectEventBus(instance, this.lorleTecComponentImpl.eventBusProvider.get());
            // This value comes from the same jobManagerProvider as the base-class field above.
            // Changing one source without the other would let the two JobManager fields diverge.
            ProfilesActivity_MembersInjector.injectJobManager(instance, this.lorleTecComponentImpl.jobManagerProvider.get());
            ProfilesActivity_MembersInjector.injectAuthService(instance, this.lorleTecComponentImpl.authServiceProvider.get());
            ProfilesActivity_MembersInjector.injectConfiguration(instance, this.lorleTecComponentImpl.configurationProvider.get());
            return instance;
        }
    }

    /**
     * Injects CommentsAdapter with a PrettyTime and a GlideUtils from the parent component.
     */
    private static final class TCM_CCA_CommentsAdapterSubcomponentImpl implements TargetClassesModule_CCommentsAdapter$CommentsAdapterSubcomponent {
        private final TCM_CCA_CommentsAdapterSubcomponentImpl tCM_CCA_CommentsAdapterSubcomponentImpl = this;

        private final LorleTecComponentImpl lorleTecComponentImpl;
        private TCM_CCA_CommentsAdapterSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, CommentsAdapter adapter) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;


        }

        @Override
        public void inject(CommentsAdapter adapter) {
            injectCommentsAdapter(adapter);
        }

        /**
         * Both values are read with get() at injection time. Re-injecting the same adapter fetches
         * them again from the providers.
         */
        private CommentsAdapter injectCommentsAdapter(CommentsAdapter instance) {
            CommentsAdapter_MembersInjector.injectPrettyTime(instance, this.lorleTecComponentImpl.prettyTime.get());
            CommentsAdapter_MembersInjector.injectGlideUtils(instance, this.lorleTecComponentImpl.glideUtilsProvider.get());
            return instance;
        }
    }

    /**
     * Injects ZFNMobile. Gson is its only field set here.
     */
    private static final class ZFNMobileSubcomponentImpl implements TargetClassesModule_CZFNMobile$ZFNMobileSubcomponent {
        private final ZFNMobileSubcomponentImpl zFNMobileSubcomponentImpl = this;

        private final LorleTecComponentImpl lorleTecComponentImpl;
        private ZFNMobileSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, ZFNMobile instance) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;

        }

        @Override
        public void inject(ZFNMobile mobile) {
            injectZFNMobile(mobile);
        }

        /**
         * The Gson comes from the parent's gsonProvider, the same source WebViewActivity and
         * WOActivity use.
         */
        private ZFNMobile injectZFNMobile(ZFNMobile instance) {
            ZFNMobile_MembersInjector.injectGson(instance, this.lorleTecComponentImpl.gsonProvider.get());
            return instance;
        }
    }

    /**
     * Injects WodsListAdapter. A FaceDetectProcessor is its only field set here.
     */
    private static final class WodsListAdapterSubcomponentImpl implements TargetClassesModule_CWodsListAdapter$WodsListAdapterSubcomponent {
        private final WodsListAdapterSubcomponentImpl wodsListAdapterSubcomponentImpl = this;

        private final LorleTecComponentImpl lorleTecComponentImpl;
        private WodsListAdapterSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, WodsListAdapter adapter) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;


        }

        @Override
        public void inject(WodsListAdapter adapter) {
            injectWodsListAdapter(adapter);
        }

        private WodsListAdapter injectWodsListAdapter(WodsListAdapter instance) {
            WodsListAdapter_MembersInjector.injectFaceDetectProcessor(instance, this.lorleTecComponentImpl.faceDetectProcessorProvider.get());
            return instance;
        }
    }

    /**
     * Injects MainProfileListAdapter, which takes fields from two levels of its class hierarchy.
     */
    private static final class MainProfileListAdapterSubcomponentImpl implements TargetClassesModule_CMainProfileListAdapter$MainProfileListAdapterSubcomponent {
        private final MainProfileListAdapterSubcomponentImpl mainProfileListAdapterSubcomponentImpl = this;

        private final LorleTecComponentImpl lorleTecComponentImpl;
        private MainProfileListAdapterSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, MainProfileListAdapter adapter) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;


        }

        @Override
        public void inject(MainProfileListAdapter adapter) {
            injectMainProfileListAdapter(adapter);
        }

        /**
         * The GlideUtils field belongs to BaseMainProfileListAdapter and is set before the
         * MainProfileListAdapter Configuration field, base class first.
         */
        private MainProfileListAdapter injectMainProfileListAdapter(MainProfileListAdapter instance) {
            BaseMainProfileListAdapter_MembersInjector.injectGlideUtils(instance, this.lorleTecComponentImpl.glideUtilsProvider.get());
            MainProfileListAdapter_MembersInjector.injectConfiguration(instance, this.lorleTecComponentImpl.configurationProvider.get());
            return instance;
        }
    }

    /**
     * Injects HomeProfilesPage with a JobManager only.
     */
    private static final class HomeProfilesPageSubcomponentImpl implements TargetClassesModule_CHomeProfilesPage$HomeProfilesPageSubcomponent {
        private final HomeProfilesPageSubcomponentImpl homeProfilesPageSubcomponentImpl = this;

        private final LorleTecComponentImpl lorleTecComponentImpl;
        private HomeProfilesPageSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, HomeProfilesPage page) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;


        }

        @Override
        public void inject(HomeProfilesPage page) {
            injectHomeProfilesPage(page);
        }

        private HomeProfilesPage injectHomeProfilesPage(HomeProfilesPage instance) {
            HomeProfilesPage_MembersInjector.injectJobManager(instance, this.lorleTecComponentImpl.jobManagerProvider.get());
            return instance;
        }
    }

    /**
     * Injects ServiceDetailsActivity. Only its own Configuration field is set. No BaseActivity
     * injector is called for this target.
     */
    private static final class ServiceDetailsActivitySubcomponentImpl implements TargetClassesModule_CServiceDetailsActivity$ServiceDetailsActivitySubcomponent {
        private final ServiceDetailsActivitySubcomponentImpl serviceDetailsActivitySubcomponentImpl = this;

        private final LorleTecComponentImpl lorleTecComponentImpl;
        private ServiceDetailsActivitySubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, ServiceDetailsActivity activity) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;


        }

        @Override
        public void inject(ServiceDetailsActivity activity) {
            injectServiceDetailsActivity(activity);
        }

        private ServiceDetailsActivity injectServiceDetailsActivity(ServiceDetailsActivity instance) {
            ServiceDetailsActivity_MembersInjector.injectConfiguration(instance, this.lorleTecComponentImpl.configurationProvider.get());
            return instance;
        }
    }

    /**
     * Injects PaymentMethodAdapter with an auth data store and an IbanApi.
     */
    private static final class PaymentMethodAdapterSubcomponentImpl implements TargetClassesModule_CPaymentMethodAdapter$PaymentMethodAdapterSubcomponent {
        private final PaymentMethodAdapterSubcomponentImpl paymentMethodAdapterSubcomponentImpl = this;

        private final LorleTecComponentImpl lorleTecComponentImpl;
        private PaymentMethodAdapterSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, PaymentMethodAdapter adapter) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;


        }

        @Override
        public void inject(PaymentMethodAdapter adapter) {
            injectPaymentMethodAdapter(adapter);
        }

        private PaymentMethodAdapter injectPaymentMethodAdapter(PaymentMethodAdapter instance) {
            // The auth data store is obtained from a create call on the parent at each injection,
            // not from a provider field as the IbanApi is.
            PaymentMethodAdapter_MembersInjector.injectAuthDataStore(instance, this.lorleTecComponentImpl.createAuthDataStore());
            PaymentMethodAdapter_MembersInjector.injectIbanApi(instance, this.lorleTecComponentImpl.ibanApiProvider.get());
            return instance;
        }
    }

    /**
     * Injects BlockedUsersAdapter with Configuration and GlideUtils.
     */
    private static final class BlockedUsersAdapterSubcomponentImpl implements TargetClassesModule_CBlockedUsersAdapter$BlockedUsersAdapterSubcomponent {
        private final BlockedUsersAdapterSubcomponentImpl blockedUsersAdapterSubcomponentImpl = this;

        private final LorleTecComponentImpl lorleTecComponentImpl;
        private BlockedUsersAdapterSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, BlockedUsersAdapter adapter) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;


        }

        @Override
        public void inject(BlockedUsersAdapter adapter) {
            injectBlockedUsersAdapter(adapter);
        }

        private BlockedUsersAdapter injectBlockedUsersAdapter(BlockedUsersAdapter instance) {
            BlockedUsersAdapter_MembersInjector.injectConfiguration(instance, this.lorleTecComponentImpl.configurationProvider.get());
            BlockedUsersAdapter_MembersInjector.injectGlideUtils(instance, this.lorleTecComponentImpl.glideUtilsProvider.get());
            return instance;
        }
    }

    /**
     * Injects TrainersAdapter. GlideUtils is its only field set here.
     */
    private static final class TrainersAdapterSubcomponentImpl implements TargetClassesModule_CTrainersAdapter$TrainersAdapterSubcomponent {
        private final TrainersAdapterSubcomponentImpl trainersAdapterSubcomponentImpl = this;

        private final LorleTecComponentImpl lorleTecComponentImpl;
        private TrainersAdapterSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, TrainersAdapter adapter) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;


        }

        @Override
        public void inject(TrainersAdapter adapter) {
            injectTrainersAdapter(adapter);
        }

        private TrainersAdapter injectTrainersAdapter(TrainersAdapter instance) {
            TrainersAdapter_MembersInjector.injectGlideUtils(instance, this.lorleTecComponentImpl.glideUtilsProvider.get());
            return instance;
        }
    }

    /**
     * Injects ListLoader with a JobManager and an EventBus.
     */
    private static final class ListLoaderSubcomponentImpl implements TargetClassesModule_CListLoader$ListLoaderSubcomponent {
        private final ListLoaderSubcomponentImpl listLoaderSubcomponentImpl = this;

        private final LorleTecComponentImpl lorleTecComponentImpl;
        private ListLoaderSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, ListLoader loader) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;


        }

        @Override
        public void inject(ListLoader loader) {
            injectListLoader(loader);
        }

        private ListLoader injectListLoader(ListLoader instance) {
            ListLoader_MembersInjector.injectJobManager(instance, this.lorleTecComponentImpl.jobManagerProvider.get());
            ListLoader_MembersInjector.injectEventBus(instance, this.lorleTecComponentImpl.eventBusProvider.get());
            return instance;
        }
    }

    /**
     * Injects ProfileHeader.
     */
    private static final class ProfileHeaderSubcomponentImpl implements TargetClassesModule_CProfileHeader$ProfileHeaderSubcomponent {
        private final ProfileHeaderSubcomponentImpl profileHeaderSubcomponentImpl = this;

        private final LorleTecComponentImpl lorleTecComponentImpl;
        private ProfileHeaderSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, ProfileHeader header) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;


        }

        @Override
        public void inject(ProfileHeader header) {
            injectProfileHeader(header);
        }

        /**
         * All three fields set here are declared on ProfileHeaderBase. No ProfileHeader-level
         * injector is called, so this method sets nothing declared on ProfileHeader itself.
         */
        private ProfileHeader injectProfileHeader(ProfileHeader instance) {
            ProfileHeaderBase_MembersInjector.injectGlideUtils(instance, this.lorleTecComponentImpl.glideUtilsProvider.get());
            ProfileHeaderBase_MembersInjector.injectPrefs(instance, this.lorleTecComponentImpl.prefsProvider.get());
            // The Settings value comes from settings2Provider. CommentsList, WebViewActivity and
            // WOActivity read from the same source.
            ProfileHeaderBase_MembersInjector.injectSettings(instance, this.lorleTecComponentImpl.settings2Provider.get());
            return instance;
        }
    }

    /**
     * Injects the application object.
     */
    private static final class LorleTecAppSubcomponentImpl implements TargetClassesModule_CLorleTecApp$LorleTecAppSubcomponent {
        private final LorleTecAppSubcomponentImpl lorleTecAppSubcomponentImpl = this;

        private final LorleTecComponentImpl lorleTecComponentImpl;
        private LorleTecAppSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, LorleTecApp app) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;


        }

        @Override
        public void inject(LorleTecApp app) {
            injectLorleTecApp(app);
        }

        /**
         * The PusherClient and JobManager are passed as values from get(). The activities instead
         * pass DoubleCheck.a on the same providers to their BaseActivity fields.
         */
        private LorleTecApp injectLorleTecApp(LorleTecApp instance) {
            // As in the activities, a new createActivityInjector call is made here rather than
            // reusing a stored result.
            BaseLorleTecApp_MembersInjector.injectActivityInjector(instance, this.lorleTecComponentImpl.createActivityInjector());
            BaseLorleTecApp_MembersInjector.injectPrefs(instance, this.lorleTecComponentImpl.prefsProvider.get());
            BaseLorleTecApp_MembersInjector.injectPusherClient(instance, this.lorleTecComponentImpl.pusherClientProvider.get());
            BaseLorleTecApp_MembersInjector.injectJobManager(instance, this.lorleTecComponentImpl.jobManagerProvider.get());
            return instance;
        }
    }

    /**
     * Injects WOYMAdapter. GlideUtils is its only field set here.
     */
    private static final class WOYMAdapterSubcomponentImpl implements TargetClassesModule_CWOYMAdapter$WOYMAdapterSubcomponent {
        private final WOYMAdapterSubcomponentImpl wOYMAdapterSubcomponentImpl = this;

        private final LorleTecComponentImpl lorleTecComponentImpl;
        private WOYMAdapterSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, WOYMAdapter adapter) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;


        }

        @Override
        public void inject(WOYMAdapter adapter) {
            injectWOYMAdapter(adapter);
        }

        private WOYMAdapter injectWOYMAdapter(WOYMAdapter instance) {
            WOYMAdapter_MembersInjector.injectGlideUtils(instance, this.lorleTecComponentImpl.glideUtilsProvider.get());
            return instance;
        }
    }

    /**
     * Injects CommentsList with six fields. All of them are read from the parent with get() at
     * injection time.
     */
    private static final class CommentsListSubcomponentImpl implements TargetClassesModule_CCommentsList$CommentsListSubcomponent {
        private final CommentsListSubcomponentImpl commentsListSubcomponentImpl = this;

        private final LorleTecComponentImpl lorleTecComponentImpl;
        private CommentsListSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, CommentsList list) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;


        }

        @Override
        public void inject(CommentsList list) {
            injectCommentsList(list);
        }

        private CommentsList injectCommentsList(CommentsList instance) {
            // The parent's field for this value is named prettyTime, not prettyTimeProvider.
            // CommentsAdapter reads from the same source.
            CommentsList_MembersInjector.injectPrettyTime(instance, this.lorleTecComponentImpl.prettyTime.get());
            CommentsList_MembersInjector.injectJobManager(instance, this.lorleTecComponentImpl.jobManagerProvider.get());
            CommentsList_MembersInjector.injectEventBus(instance, this.lorleTecComponentImpl.eventBusProvider.get());
            CommentsList_MembersInjector.injectPrefs(instance, this.lorleTecComponentImpl.prefsProvider.get());
            CommentsList_MembersInjector.injectSettings(instance, this.lorleTecComponentImpl.settings2Provider.get());
            CommentsList_MembersInjector.injectSharedStorage(instance, this.lorleTecComponentImpl.sharedStorageProvider.get());
            return instance;
        }
    }

    /**
     * Injects StreamsAdapterLS, whose fields sit on two levels of its hierarchy.
     */
    private static final class StreamsAdapterLSSubcomponentImpl implements TargetClassesModule_CStreamsAdapterLS$StreamsAdapterLSSubcomponent {
        private final StreamsAdapterLSSubcomponentImpl streamsAdapterLSSubcomponentImpl = this;

        private final LorleTecComponentImpl lorleTecComponentImpl;
        private StreamsAdapterLSSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, StreamsAdapterLS adapter) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;


        }

        @Override
        public void inject(StreamsAdapterLS adapter) {
            injectStreamsAdapterLS(adapter);
        }

        /**
         * GlideUtils, JobManager and EventBus belong to StreamsAdapter and are set before the
         * StreamsAdapterLS Configuration field, base class first.
         */
        private StreamsAdapterLS injectStreamsAdapterLS(StreamsAdapterLS instance) {
            StreamsAdapter_MembersInjector.injectGlideUtils(instance, this.lorleTecComponentImpl.glideUtilsProvider.get());
            StreamsAdapter_MembersInjector.injectJobManager(instance, this.lorleTecComponentImpl.jobManagerProvider.get());
            StreamsAdapter_MembersInjector.injectEventBus(instance, this.lorleTecComponentImpl.eventBusProvider.get());
            StreamsAdapterLS_MembersInjector.injectConfiguration(instance, this.lorleTecComponentImpl.configurationProvider.get());
            return instance;
        }
    }

    /**
     * Injects WebViewActivity.
     */
    private static final class WebViewActivitySubcomponentImpl implements TargetClassesModule_CWebViewActivity$WebViewActivitySubcomponent {
        private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl = this;

        private final LorleTecComponentImpl lorleTecComponentImpl;
        private WebViewActivitySubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, WebViewActivity activity) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;


        }

        @Override
        public void inject(WebViewActivity activity) {
            injectWebViewActivity(activity);
        }

        /**
         * The base-class sequence matches ProfilesActivity: BaseActivity, then BaseBusActivity,
         * then this class's own fields. JobManager is supplied twice, first through DoubleCheck.a
         * for the base field, then through get() for the WebViewActivity field.
         */
        private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
            BaseActivity_MembersInjector.injectActivityInjector(instance, this.lorleTecComponentImpl.createActivityInjector());
            BaseActivity_MembersInjector.injectPrefs(instance, this.lorleTecComponentImpl.prefsProvider.get());
            BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a(this.lorleTecComponentImpl.jobManagerProvider));
            BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a(this.lorleTecComponentImpl.authServiceProvider));
            BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a(this.lorleTecComponentImpl.pusherClientProvider));
            BaseBusActivity_MembersInjector.injectEventBus(instance, this.lorleTecComponentImpl.eventBusProvider.get());
            WebViewActivity_MembersInjector.injectGson(instance, this.lorleTecComponentImpl.gsonProvider.get());
            WebViewActivity_MembersInjector.injectJobManager(instance, this.lorleTecComponentImpl.jobManagerProvider.get());
            WebViewActivity_MembersInjector.injectWebUtils(instance, this.lorleTecComponentImpl.webUtilsProvider.get());
            WebViewActivity_MembersInjector.injectSettings(instance, this.lorleTecComponentImpl.settings2Provider.get());
            WebViewActivity_MembersInjector.injectLanguage(instance, this.lorleTecComponentImpl.languageProvider.get());
            // The device UUID factory is the only WebViewActivity field passed through
            // DoubleCheck.a. All other fields of this class receive a value from get().
            WebViewActivity_MembersInjector.injectDeviceUuidFactory(instance, DoubleCheck.a(this.lorleTecComponentImpl.deviceUuidFactoryProvider));
            return instance;
        }
    }

    /**
     * Injects WOActivity.
     */
    private static final class WOActivitySubcomponentImpl implements TargetClassesModule_CWOActivity$WOActivitySubcomponent {
        private final WOActivitySubcomponentImpl wOActivitySubcomponentImpl = this;

        private final LorleTecComponentImpl lorleTecComponentImpl;
        private WOActivitySubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, WOActivity activity) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;


        }

        @Override
        public void inject(WOActivity activity) {
            injectWOActivity(activity);
        }

        /**
         * The same base-first sequence applies here. JobManager and PusherClient each go in twice:
         * through DoubleCheck.a for the BaseActivity fields and through get() for the WOActivity
         * fields, each pair from one provider.
         */
        private WOActivity injectWOActivity(WOActivity instance) {
            BaseActivity_MembersInjector.injectActivityInjector(instance, this.lorleTecComponentImpl.createActivityInjector());
            BaseActivity_MembersInjector.injectPrefs(instance, this.lorleTecComponentImpl.prefsProvider.get());
            BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a(this.lorleTecComponentImpl.jobManagerProvider));
            BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a(this.lorleTecComponentImpl.authServiceProvider));
            BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a(this.lorleTecComponentImpl.pusherClientProvider));
            BaseBusActivity_MembersInjector.injectEventBus(instance, this.lorleTecComponentImpl.eventBusProvider.get());
            WOActivity_MembersInjector.injectGson(instance, this.lorleTecComponentImpl.gsonProvider.get());
            WOActivity_MembersInjector.injectConfiguration(instance, this.lorleTecComponentImpl.configurationProvider.get());
            WOActivity_MembersInjector.injectJobManager(instance, this.lorleTecComponentImpl.jobManagerProvider.get());
            WOActivity_MembersInjector.injectPusherClient(instance, this.lorleTecComponentImpl.pusherClientProvider.get());
            WOActivity_MembersInjector.injectSettings(instance, this.lorleTecComponentImpl.settings2Provider.get());
            return instance;
        }
    }

    /**
     * Injects SelectCityDialog. A CacheManager is its only field set here.
     */
    private static final class SelectCityDialogSubcomponentImpl implements TargetClassesModule_CSelectCityDialog$SelectCityDialogSubcomponent {
        private final SelectCityDialogSubcomponentImpl selectCityDialogSubcomponentImpl = this;

        private final LorleTecComponentImpl lorleTecComponentImpl;
        private SelectCityDialogSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, SelectCityDialog dialog) {
            this.lorleTecComponentImpl = lorleTecComponentImpl;


        }

        @Override
        public void inject(SelectCityDialog dialog) {
            injectSelectCityDialog(dialog);
        }

        private SelectCityDialog injectSelectCityDialog(SelectCityDialog instance) {
            SelectCityDialog_MembersInjector.injectCacheManager(instance, this.lorleTecComponentImpl.cacheManagerProvider.get());
            return instance;
        }
    }

    private static final class EventDetailsActivitySubcomponentImpl implements TargetClassesModule_CEventDetailsActivity$EventDetailsActivitySubcomponent {
        private final EventDetailsActivitySubcomponentImpl eventDetailsActivitySubcomponentImpl = this;

        private final LorleTecComponentImpl lorleTecComponentImpl;
    }
}
