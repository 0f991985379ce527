package de.lorletec.dagger;

import dagger.internal.DoubleCheck;
import de.lorletec.ui.auth.fragment.LinkAccountsDialogFragment;
import de.lorletec.ui.auth.fragment.LinkAccountsDialogFragment_MembersInjector;
import de.lorletec.ui.base.BaseActivity_MembersInjector;
import de.lorletec.ui.base.BaseBusActivity_MembersInjector;
import de.lorletec.ui.base.BaseBusDialogFragment_MembersInjector;
import de.lorletec.ui.base.BaseBusFragment_MembersInjector;
import de.lorletec.ui.base.BaseJobActivity_MembersInjector;
import de.lorletec.ui.base.BaseProgressMenuFragment_MembersInjector;
import de.lorletec.ui.base.ShareActivity;
import de.lorletec.ui.base.ShareActivity_MembersInjector;
import de.lorletec.ui.base.SingleFragmentActivityNew_MembersInjector;
import de.lorletec.ui.base.flavors.BaseDetailsActivity_MembersInjector;
import de.lorletec.ui.community.BaseCommunityFragmentNew_MembersInjector;
import de.lorletec.ui.community.CommunityFragment;
import de.lorletec.ui.community.CommunityFragment_MembersInjector;
import de.lorletec.ui.dialog.InformationDialogFragment;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.gyms.GymDetailsActivity_MembersInjector;
import de.lorletec.ui.gyms.LocationsFragment;
import de.lorletec.ui.gyms.filter.SearchFilterFragmentDialog;
import de.lorletec.ui.gyms.filter.SearchFilterFragmentDialog_MembersInjector;
import de.lorletec.ui.image.MediasActivity;
import de.lorletec.ui.image.MediasActivity_MembersInjector;
import de.lorletec.ui.image.PhotosActivity;
import de.lorletec.ui.image.PhotosActivity_MembersInjector;
import de.lorletec.ui.intro.IntroActivity;
import de.lorletec.ui.intro.IntroActivity_MembersInjector;
import de.lorletec.ui.livestreams.LivestreamsFragment;
import de.lorletec.ui.livestreams.LivestreamsFragment_MembersInjector;
import de.lorletec.ui.messages.ChatActivity;
import de.lorletec.ui.messages.ChatActivity_MembersInjector;
import de.lorletec.ui.messages.ConversationsFragment;
import de.lorletec.ui.messages.ConversationsFragmentLS;
import de.lorletec.ui.messages.ConversationsFragmentLS_MembersInjector;
import de.lorletec.ui.messages.ConversationsFragment_MembersInjector;
import de.lorletec.ui.messages.VideoChat;
import de.lorletec.ui.messages.VideoChat_MembersInjector;
import de.lorletec.ui.notifications.NotificationsActivity;
import de.lorletec.ui.profile.TrainTogetherFilterDialog;
import de.lorletec.ui.profile.TrainTogetherFilterDialog_MembersInjector;
import de.lorletec.ui.webview.WebViewFragment;
import de.lorletec.ui.webview.WebViewFragment_MembersInjector;

/**
 * Holds one subcomponent per injectable screen. Each forwards inject(instance) to a private helper
 * that sets the instance's fields from the parent LorleTecComponentImpl, and keeps no
 * dependency state of its own.
 */
public final class DaggerLorleTecComponent {

    private static final class LocationsFragmentSubcomponentImpl implements TargetClassesModule_CLocationsFragment.LocationsFragmentSubcomponent {
        private final LorleTecComponentImpl lorleTecComponentImpl;

        /**
         * Delegates to the private helper of the same name, which sets the fragment's fields.
         */
        @Override
        public void inject(LocationsFragment instance) {
            injectLocationsFragment(instance);
        }
    }

    private static final class MediasActivitySubcomponentImpl implements TargetClassesModule_CMediasActivity.MediasActivitySubcomponent {
        private final MediasActivitySubcomponentImpl mediasActivitySubcomponentImpl;
        private final LorleTecComponentImpl lorleTecComponentImpl;

        /**
         * The instance is passed again to inject(), so the constructor keeps only the parent
         * component and a reference to itself.
         */
        private MediasActivitySubcomponentImpl(LorleTecComponentImpl LorleTecComponentImpl, MediasActivity instance) {
            this.mediasActivitySubcomponentImpl = this;
            this.lorleTecComponentImpl = LorleTecComponentImpl;
        }

        @Override
        public void inject(MediasActivity instance) {
            injectMediasActivity(instance);
        }

        private MediasActivity injectMediasActivity(MediasActivity instance) {
            // Supertype members are set before subtype members, as JSR-330 member injection
            // requires. A new base-class step belongs above the class's own steps.
            // createActivityInjector() is called again for every injected activity rather than
            // read from a provider field.
            BaseActivity_MembersInjector.injectActivityInjector(instance, this.lorleTecComponentImpl.createActivityInjector());
            BaseActivity_MembersInjector.injectPrefs(instance, this.lorleTecComponentImpl.prefs.get());
            // The base activity fields for job manager, auth service and pusher client receive the
            // parent's provider passed through DoubleCheck.a, not a value from get(). The
            // MediasActivity job manager set below reads the same provider field with get().
            BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a(this.lorleTecComponentImpl.jobManager));
            BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a(this.lorleTecComponentImpl.authService));
            BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a(this.lorleTecComponentImpl.pusherClient));
            BaseBusActivity_MembersInjector.injectEventBus(instance, this.lorleTecComponentImpl.eventBus.get());
            MediasActivity_MembersInjector.injectJobManager(instance, this.lorleTecComponentImpl.jobManager.get());
            MediasActivity_MembersInjector.injectConfiguration(instance, this.lorleTecComponentImpl.configuration.get());
            return instance;
        }
    }

    private static final class CommunityFragmentSubcomponentImpl implements TargetClassesModule_CCommunityFragment.CommunityFragmentSubcomponent {
        private final CommunityFragmentSubcomponentImpl communityFragmentSubcomponentImpl;
        private final LorleTecComponentImpl lorleTecComponentImpl;

        private CommunityFragmentSubcomponentImpl(LorleTecComponentImpl LorleTecComponentImpl, CommunityFragment instance) {
            this.communityFragmentSubcomponentImpl = this;
            this.lorleTecComponentImpl = LorleTecComponentImpl;
        }

        @Override
        public void inject(CommunityFragment instance) {
            injectCommunityFragment(instance);
        }

        /**
         * Fragment chain: bus fragment, progress-menu fragment and community base fragment are set
         * before CommunityFragment's own configuration and settings.
         */
        private CommunityFragment injectCommunityFragment(CommunityFragment instance) {
            BaseBusFragment_MembersInjector.injectEventBus(instance, this.lorleTecComponentImpl.eventBus.get());
            BaseProgressMenuFragment_MembersInjector.injectJobManager(instance, this.lorleTecComponentImpl.jobManager.get());
            BaseCommunityFragmentNew_MembersInjector.injectPrefs(instance, this.lorleTecComponentImpl.prefs.get());
            // Ad utilities come from the community base fragment's injector, so every fragment on
            // that base receives them, not only CommunityFragment.
            BaseCommunityFragmentNew_MembersInjector.injectAdUtils(instance, this.lorleTecComponentImpl.adUtils.get());
            CommunityFragment_MembersInjector.injectConfiguration(instance, this.lorleTecComponentImpl.configuration.get());
            CommunityFragment_MembersInjector.injectSettings(instance, this.lorleTecComponentImpl.settings2.get());
            return instance;
        }
    }

    private static final class WebViewFragmentSubcomponentImpl implements TargetClassesModule_CWebViewFragment.WebViewFragmentSubcomponent {
        private final WebViewFragmentSubcomponentImpl webViewFragmentSubcomponentImpl;
        private final LorleTecComponentImpl lorleTecComponentImpl;

        private WebViewFragmentSubcomponentImpl(LorleTecComponentImpl LorleTecComponentImpl, WebViewFragment instance) {
            this.webViewFragmentSubcomponentImpl = this;
            this.lorleTecComponentImpl = LorleTecComponentImpl;
        }

        @Override
        public void inject(WebViewFragment instance) {
            injectWebViewFragment(instance);
        }

        /**
         * No base-class step runs; this fragment receives only web utilities and Gson.
         */
        private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
            WebViewFragment_MembersInjector.injectWebUtils(instance, this.lorleTecComponentImpl.webUtils.get());
            WebViewFragment_MembersInjector.injectGson(instance, this.lorleTecComponentImpl.gson.get());
            return instance;
        }
    }

    private static final class IntroActivitySubcomponentImpl implements TargetClassesModule_CIntroActivity.IntroActivitySubcomponent {
        private final IntroActivitySubcomponentImpl introActivitySubcomponentImpl;
        private final LorleTecComponentImpl lorleTecComponentImpl;

        private IntroActivitySubcomponentImpl(LorleTecComponentImpl LorleTecComponentImpl, IntroActivity instance) {
            this.introActivitySubcomponentImpl = this;
            this.lorleTecComponentImpl = LorleTecComponentImpl;
        }

        @Override
        public void inject(IntroActivity instance) {
            injectIntroActivity(instance);
        }

        /**
         * Same base and bus activity steps as the other bus activities, then IntroActivity's own
         * job manager and configuration.
         */
        private IntroActivity injectIntroActivity(IntroActivity instance) {
            BaseActivity_MembersInjector.injectActivityInjector(instance, this.lorleTecComponentImpl.createActivityInjector());
            BaseActivity_MembersInjector.injectPrefs(instance, this.lorleTecComponentImpl.prefs.get());
            BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a(this.lorleTecComponentImpl.jobManager));
            BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a(this.lorleTecComponentImpl.authService));
            BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a(this.lorleTecComponentImpl.pusherClient));
            BaseBusActivity_MembersInjector.injectEventBus(instance, this.lorleTecComponentImpl.eventBus.get());
            IntroActivity_MembersInjector.injectJobManager(instance, this.lorleTecComponentImpl.jobManager.get());
            IntroActivity_MembersInjector.injectConfiguration(instance, this.lorleTecComponentImpl.configuration.get());
            // The same instance that was passed in is returned, so a caller can chain on it.
            return instance;
        }
    }

    private static final class PhotosActivitySubcomponentImpl implements TargetClassesModule_CPhotosActivity.PhotosActivitySubcomponent {
        private final PhotosActivitySubcomponentImpl photosActivitySubcomponentImpl;
        private final LorleTecComponentImpl lorleTecComponentImpl;

        private PhotosActivitySubcomponentImpl(LorleTecComponentImpl LorleTecComponentImpl, PhotosActivity instance) {
            this.photosActivitySubcomponentImpl = this;
            this.lorleTecComponentImpl = LorleTecComponentImpl;
        }

        @Override
        public void inject(PhotosActivity instance) {
            injectPhotosActivity(instance);
        }

        /**
         * PhotosActivity adds only configuration after the shared base and bus activity steps; it
         * sets no job manager field of its own.
         */
        private PhotosActivity injectPhotosActivity(PhotosActivity instance) {
            BaseActivity_MembersInjector.injectActivityInjector(instance, this.lorleTecComponentImpl.createActivityInjector());
            BaseActivity_MembersInjector.injectPrefs(instance, this.lorleTecComponentImpl.prefs.get());
            BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a(this.lorleTecComponentImpl.jobManager));
            BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a(this.lorleTecComponentImpl.authService));
            BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a(this.lorleTecComponentImpl.pusherClient));
            BaseBusActivity_MembersInjector.injectEventBus(instance, this.lorleTecComponentImpl.eventBus.get());
            PhotosActivity_MembersInjector.injectConfiguration(instance, this.lorleTecComponentImpl.configuration.get());
            return instance;
        }
    }

    private static final class InformationDialogFragmentSubcomponentImpl implements TargetClassesModule_CInformationDialogFragment.InformationDialogFragmentSubcomponent {
        private final InformationDialogFragmentSubcomponentImpl informationDialogFragmentSubcomponentImpl;
        private final LorleTecComponentImpl lorleTecComponentImpl;

        private InformationDialogFragmentSubcomponentImpl(LorleTecComponentImpl LorleTecComponentImpl, InformationDialogFragment instance) {
            this.informationDialogFragmentSubcomponentImpl = this;
            this.lorleTecComponentImpl = LorleTecComponentImpl;
        }

        @Override
        public void inject(InformationDialogFragment instance) {
        }
    }

    private static final class LinkAccountsDialogFragmentSubcomponentImpl implements TargetClassesModule_CLinkAccountsDialogFragment.LinkAccountsDialogFragmentSubcomponent {
        private final LinkAccountsDialogFragmentSubcomponentImpl linkAccountsDialogFragmentSubcomponentImpl;
        private final LorleTecComponentImpl lorleTecComponentImpl;

        private LinkAccountsDialogFragmentSubcomponentImpl(LorleTecComponentImpl LorleTecComponentImpl, LinkAccountsDialogFragment instance) {
            this.linkAccountsDialogFragmentSubcomponentImpl = this;
            this.lorleTecComponentImpl = LorleTecComponentImpl;
        }

        @Override
        public void inject(LinkAccountsDialogFragment instance) {
            injectLinkAccountsDialogFragment(instance);
        }

        /**
         * Only the job manager is set. No event bus or configuration reaches this dialog.
         */
        private LinkAccountsDialogFragment injectLinkAccountsDialogFragment(LinkAccountsDialogFragment instance) {
            LinkAccountsDialogFragment_MembersInjector.injectJobManager(instance, this.lorleTecComponentImpl.jobManager.get());
            return instance;
        }
    }

    private static final class ShareActivitySubcomponentImpl implements TargetClassesModule_CShareActivity.ShareActivitySubcomponent {
        private final ShareActivitySubcomponentImpl shareActivitySubcomponentImpl;
        private final LorleTecComponentImpl lorleTecComponentImpl;

        private ShareActivitySubcomponentImpl(LorleTecComponentImpl LorleTecComponentImpl, ShareActivity instance) {
            this.shareActivitySubcomponentImpl = this;
            this.lorleTecComponentImpl = LorleTecComponentImpl;
        }

        @Override
        public void inject(ShareActivity instance) {
            injectShareActivity(instance);
        }

        /**
         * Three levels of supertypes are filled before ShareActivity's own configuration and
         * settings: base activity, bus activity, job activity.
         */
        private ShareActivity injectShareActivity(ShareActivity instance) {
            BaseActivity_MembersInjector.injectActivityInjector(instance, this.lorleTecComponentImpl.createActivityInjector());
            BaseActivity_MembersInjector.injectPrefs(instance, this.lorleTecComponentImpl.prefs.get());
            BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a(this.lorleTecComponentImpl.jobManager));
            BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a(this.lorleTecComponentImpl.authService));
            BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a(this.lorleTecComponentImpl.pusherClient));
            BaseBusActivity_MembersInjector.injectEventBus(instance, this.lorleTecComponentImpl.eventBus.get());
            // The job activity layer sets its own job manager from get(), separate from the
            // DoubleCheck.a-wrapped one given to the base activity above.
            BaseJobActivity_MembersInjector.injectJobManager(instance, this.lorleTecComponentImpl.jobManager.get());
            ShareActivity_MembersInjector.injectConfiguration(instance, this.lorleTecComponentImpl.configuration.get());
            ShareActivity_MembersInjector.injectSettings(instance, this.lorleTecComponentImpl.settings2.get());
            return instance;
        }
    }

    private static final class SearchFilterFragmentDialogSubcomponentImpl implements TargetClassesModule_CSearchFilterFragmentDialog.SearchFilterFragmentDialogSubcomponent {
        private final SearchFilterFragmentDialogSubcomponentImpl searchFilterFragmentDialogSubcomponentImpl;
        private final LorleTecComponentImpl lorleTecComponentImpl;

        private SearchFilterFragmentDialogSubcomponentImpl(LorleTecComponentImpl LorleTecComponentImpl, SearchFilterFragmentDialog instance) {
            this.searchFilterFragmentDialogSubcomponentImpl = this;
            this.lorleTecComponentImpl = LorleTecComponentImpl;
        }

        @Override
        public void inject(SearchFilterFragmentDialog instance) {
            injectSearchFilterFragmentDialog(instance);
        }

        /**
         * Dialog chain: the bus dialog base gets the event bus and job manager before the search
         * filter's cache manager and configuration.
         */
        private SearchFilterFragmentDialog injectSearchFilterFragmentDialog(SearchFilterFragmentDialog instance) {
            BaseBusDialogFragment_MembersInjector.injectEventBus(instance, this.lorleTecComponentImpl.eventBus.get());
            BaseBusDialogFragment_MembersInjector.injectJobManager(instance, this.lorleTecComponentImpl.jobManager.get());
            SearchFilterFragmentDialog_MembersInjector.injectCacheManager(instance, this.lorleTecComponentImpl.cacheManager.get());
            SearchFilterFragmentDialog_MembersInjector.injectConfiguration(instance, this.lorleTecComponentImpl.configuration.get());
            return instance;
        }
    }

    private static final class TrainTogetherFilterDialogSubcomponentImpl implements TargetClassesModule_CTrainTogetherFilterDialog.TrainTogetherFilterDialogSubcomponent {
        private final TrainTogetherFilterDialogSubcomponentImpl trainTogetherFilterDialogSubcomponentImpl;
        private final LorleTecComponentImpl lorleTecComponentImpl;

        private TrainTogetherFilterDialogSubcomponentImpl(LorleTecComponentImpl LorleTecComponentImpl, TrainTogetherFilterDialog instance) {
            this.trainTogetherFilterDialogSubcomponentImpl = this;
            this.lorleTecComponentImpl = LorleTecComponentImpl;
        }

        @Override
        public void inject(TrainTogetherFilterDialog instance) {
            injectTrainTogetherFilterDialog(instance);
        }

        /**
         * Only configuration is set; no base-class injector runs for this dialog.
         */
        private TrainTogetherFilterDialog injectTrainTogetherFilterDialog(TrainTogetherFilterDialog instance) {
            TrainTogetherFilterDialog_MembersInjector.injectConfiguration(instance, this.lorleTecComponentImpl.configuration.get());
            return instance;
        }
    }

    private static final class NotificationsActivitySubcomponentImpl implements TargetClassesModule_CNotificationsActivity.NotificationsActivitySubcomponent {
        private final NotificationsActivitySubcomponentImpl notificationsActivitySubcomponentImpl;
        private final LorleTecComponentImpl lorleTecComponentImpl;

        private NotificationsActivitySubcomponentImpl(LorleTecComponentImpl LorleTecComponentImpl, NotificationsActivity instance) {
            this.notificationsActivitySubcomponentImpl = this;
            this.lorleTecComponentImpl = LorleTecComponentImpl;
        }

        @Override
        public void inject(NotificationsActivity instance) {
            injectNotificationsActivity(instance);
        }

        /**
         * No event bus is set for this activity. Its chain goes from the base activity straight to
         * SingleFragmentActivityNew, skipping the bus activity step the other activities take.
         */
        private NotificationsActivity injectNotificationsActivity(NotificationsActivity instance) {
            // Base activity fields are set before the single-fragment configuration, following the
            // supertype-first order.
            BaseActivity_MembersInjector.injectActivityInjector(instance, this.lorleTecComponentImpl.createActivityInjector());
            BaseActivity_MembersInjector.injectPrefs(instance, this.lorleTecComponentImpl.prefs.get());
            BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a(this.lorleTecComponentImpl.jobManager));
            BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a(this.lorleTecComponentImpl.authService));
            BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a(this.lorleTecComponentImpl.pusherClient));
            SingleFragmentActivityNew_MembersInjector.injectConfiguration(instance, this.lorleTecComponentImpl.configuration.get());
            return instance;
        }
    }

    private static final class ChatActivitySubcomponentImpl implements TargetClassesModule_CChatActivity.ChatActivitySubcomponent {
        private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;
        private final LorleTecComponentImpl lorleTecComponentImpl;

        private ChatActivitySubcomponentImpl(LorleTecComponentImpl LorleTecComponentImpl, ChatActivity instance) {
            this.chatActivitySubcomponentImpl = this;
            this.lorleTecComponentImpl = LorleTecComponentImpl;
        }

        @Override
        public void inject(ChatActivity instance) {
            injectChatActivity(instance);
        }

        /**
         * Base and bus activity steps run first, then ChatActivity's own pusher client, job
         * manager, configuration and settings.
         */
        private ChatActivity injectChatActivity(ChatActivity instance) {
            BaseActivity_MembersInjector.injectActivityInjector(instance, this.lorleTecComponentImpl.createActivityInjector());
            BaseActivity_MembersInjector.injectPrefs(instance, this.lorleTecComponentImpl.prefs.get());
            BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a(this.lorleTecComponentImpl.jobManager));
            BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a(this.lorleTecComponentImpl.authService));
            BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a(this.lorleTecComponentImpl.pusherClient));
            BaseBusActivity_MembersInjector.injectEventBus(instance, this.lorleTecComponentImpl.eventBus.get());
            // The pusher client reaches this activity twice from the same provider field: once
            // passed through DoubleCheck.a into the base field above, once read with get() into
            // ChatActivity's own field.
            ChatActivity_MembersInjector.injectPusherClient(instance, this.lorleTecComponentImpl.pusherClient.get());
            ChatActivity_MembersInjector.injectJobManager(instance, this.lorleTecComponentImpl.jobManager.get());
            ChatActivity_MembersInjector.injectConfiguration(instance, this.lorleTecComponentImpl.configuration.get());
            ChatActivity_MembersInjector.injectSettings(instance, this.lorleTecComponentImpl.settings2.get());
            return instance;
        }
    }

    private static final class VideoChatSubcomponentImpl implements TargetClassesModule_CVideoChat.VideoChatSubcomponent {
        private final VideoChatSubcomponentImpl videoChatSubcomponentImpl;
        private final LorleTecComponentImpl lorleTecComponentImpl;

        private VideoChatSubcomponentImpl(LorleTecComponentImpl LorleTecComponentImpl, VideoChat instance) {
            this.videoChatSubcomponentImpl = this;
            this.lorleTecComponentImpl = LorleTecComponentImpl;
        }

        @Override
        public void inject(VideoChat instance) {
            injectVideoChat(instance);
        }

        /**
         * No base-class injector runs. Every dependency, the event bus included, is set through
         * VideoChat's own injector.
         */
        private VideoChat injectVideoChat(VideoChat instance) {
            VideoChat_MembersInjector.injectJobManager(instance, this.lorleTecComponentImpl.jobManager.get());
            VideoChat_MembersInjector.injectEventBus(instance, this.lorleTecComponentImpl.eventBus.get());
            VideoChat_MembersInjector.injectPusherClient(instance, this.lorleTecComponentImpl.pusherClient.get());
            VideoChat_MembersInjector.injectSettings(instance, this.lorleTecComponentImpl.settings2.get());
            VideoChat_MembersInjector.injectGson(instance, this.lorleTecComponentImpl.gson.get());
            return instance;
        }
    }

    private static final class ConversationsFragmentLSSubcomponentImpl implements TargetClassesModule_CMessagesFragmentLS.ConversationsFragmentLSSubcomponent {
        private final ConversationsFragmentLSSubcomponentImpl conversationsFragmentLSSubcomponentImpl;
        private final LorleTecComponentImpl lorleTecComponentImpl;

        private ConversationsFragmentLSSubcomponentImpl(LorleTecComponentImpl LorleTecComponentImpl, ConversationsFragmentLS instance) {
            this.conversationsFragmentLSSubcomponentImpl = this;
            this.lorleTecComponentImpl = LorleTecComponentImpl;
        }

        @Override
        public void inject(ConversationsFragmentLS instance) {
            injectConversationsFragmentLS(instance);
        }

        /**
         * ConversationsFragment_MembersInjector is applied to a ConversationsFragmentLS, so the LS
         * fragment gets the same steps as ConversationsFragment plus configuration. A field added
         * to ConversationsFragment injection must be added here too, or the LS fragment will leave
         * it unset.
         */
        private ConversationsFragmentLS injectConversationsFragmentLS(ConversationsFragmentLS instance) {
            BaseBusFragment_MembersInjector.injectEventBus(instance, this.lorleTecComponentImpl.eventBus.get());
            BaseProgressMenuFragment_MembersInjector.injectJobManager(instance, this.lorleTecComponentImpl.jobManager.get());
            ConversationsFragment_MembersInjector.injectSettings(instance, this.lorleTecComponentImpl.settings2.get());
            ConversationsFragment_MembersInjector.injectPrefs(instance, this.lorleTecComponentImpl.prefs.get());
            ConversationsFragment_MembersInjector.injectPusherClient(instance, this.lorleTecComponentImpl.pusherClient.get());
            ConversationsFragmentLS_MembersInjector.injectConfiguration(instance, this.lorleTecComponentImpl.configuration.get());
            return instance;
        }
    }

    private static final class ConversationsFragmentSubcomponentImpl implements TargetClassesModule_CMessagesFragment.ConversationsFragmentSubcomponent {
        private final ConversationsFragmentSubcomponentImpl conversationsFragmentSubcomponentImpl;
        private final LorleTecComponentImpl lorleTecComponentImpl;

        private ConversationsFragmentSubcomponentImpl(LorleTecComponentImpl LorleTecComponentImpl, ConversationsFragment instance) {
            this.conversationsFragmentSubcomponentImpl = this;
            this.lorleTecComponentImpl = LorleTecComponentImpl;
        }

        @Override
        public void inject(ConversationsFragment instance) {
            injectConversationsFragment(instance);
        }

        /**
         * Same five steps as the LS variant, without the configuration step.
         */
        private ConversationsFragment injectConversationsFragment(ConversationsFragment instance) {
            BaseBusFragment_MembersInjector.injectEventBus(instance, this.lorleTecComponentImpl.eventBus.get());
            BaseProgressMenuFragment_MembersInjector.injectJobManager(instance, this.lorleTecComponentImpl.jobManager.get());
            ConversationsFragment_MembersInjector.injectSettings(instance, this.lorleTecComponentImpl.settings2.get());
            ConversationsFragment_MembersInjector.injectPrefs(instance, this.lorleTecComponentImpl.prefs.get());
            ConversationsFragment_MembersInjector.injectPusherClient(instance, this.lorleTecComponentImpl.pusherClient.get());
            return instance;
        }
    }

    private static final class LivestreamsFragmentSubcomponentImpl implements TargetClassesModule_CLivestreamsFragment.LivestreamsFragmentSubcomponent {
        private final LivestreamsFragmentSubcomponentImpl livestreamsFragmentSubcomponentImpl;
        private final LorleTecComponentImpl lorleTecComponentImpl;

        private LivestreamsFragmentSubcomponentImpl(LorleTecComponentImpl LorleTecComponentImpl, LivestreamsFragment instance) {
            this.livestreamsFragmentSubcomponentImpl = this;
            this.lorleTecComponentImpl = LorleTecComponentImpl;
        }

        @Override
        public void inject(LivestreamsFragment instance) {
            injectLivestreamsFragment(instance);
        }

        /**
         * Bus fragment and progress-menu fragment fields are set before LivestreamsFragment's
         * configuration and settings.
         */
        private LivestreamsFragment injectLivestreamsFragment(LivestreamsFragment instance) {
            BaseBusFragment_MembersInjector.injectEventBus(instance, this.lorleTecComponentImpl.eventBus.get());
            BaseProgressMenuFragment_MembersInjector.injectJobManager(instance, this.lorleTecComponentImpl.jobManager.get());
            LivestreamsFragment_MembersInjector.injectConfiguration(instance, this.lorleTecComponentImpl.configuration.get());
            LivestreamsFragment_MembersInjector.injectSettings(instance, this.lorleTecComponentImpl.settings2.get());
            return instance;
        }
    }

    private static final class GymDetailsActivitySubcomponentImpl implements TargetClassesModule_CGymDetailsActivity.GymDetailsActivitySubcomponent {
        private final GymDetailsActivitySubcomponentImpl gymDetailsActivitySubcomponentImpl;
        private final LorleTecComponentImpl lorleTecComponentImpl;

        private GymDetailsActivitySubcomponentImpl(LorleTecComponentImpl LorleTecComponentImpl, GymDetailsActivity instance) {
            this.gymDetailsActivitySubcomponentImpl = this;
            this.lorleTecComponentImpl = LorleTecComponentImpl;
        }

        /**
         * Longest chain in this file: base activity, bus activity, details activity, then gym
         * details. Reordering the groups changes which class's fields are set first.
         */
        private GymDetailsActivity injectGymDetailsActivity(GymDetailsActivity instance) {
            BaseActivity_MembersInjector.injectActivityInjector(instance, this.lorleTecComponentImpl.createActivityInjector());
            BaseActivity_MembersInjector.injectPrefs(instance, this.lorleTecComponentImpl.prefs.get());
            BaseActivity_MembersInjector.injectJobManager(instance, DoubleCheck.a(this.lorleTecComponentImpl.jobManager));
            BaseActivity_MembersInjector.injectAuthService(instance, DoubleCheck.a(this.lorleTecComponentImpl.authService));
            BaseActivity_MembersInjector.injectPusherClient(instance, DoubleCheck.a(this.lorleTecComponentImpl.pusherClient));
            BaseBusActivity_MembersInjector.injectEventBus(instance, this.lorleTecComponentImpl.eventBus.get());
            // BaseDetailsActivity takes its own job manager from get(), beside the base activity's
            // DoubleCheck.a-wrapped one, so both come from the same jobManager provider field.
            BaseDetailsActivity_MembersInjector.injectJobManager(instance, this.lorleTecComponentImpl.jobManager.get());
            BaseDetailsActivity_MembersInjector.injectConfiguration(instance, this.lorleTecComponentImpl.configuration.get());
            BaseDetailsActivity_MembersInjector.injectCloudinary(instance, this.lorleTecComponentImpl.cloudinary.get());
            BaseDetailsActivity_MembersInjector.injectFaceDetectProcessor(instance, this.lorleTecComponentImpl.faceDetectProcessor.get());
            BaseDetailsActivity_MembersInjector.injectSettings(instance, this.lorleTecComponentImpl.settings2.get());
            GymDetailsActivity_MembersInjector.injectAdUtils(instance, this.lorleTecComponentImpl.adUtils.get());
            // The auth data store is built by a parent method on each injection, unlike the other
            // dependencies here, which are read from provider fields.
            GymDetailsActivity_MembersInjector.injectAuthDataStore(instance, this.lorleTecComponentImpl.createAuthDataStore());
            GymDetailsActivity_MembersInjector.injectWebUtils(instance, this.lorleTecComponentImpl.webUtils.get());
            GymDetailsActivity_MembersInjector.injectLanguage(instance, this.lorleTecComponentImpl.language.get());
            return instance;
        }
    }
}
