package de.lorletec.dagger;
import dagger.internal.Preconditions;
import de.lorletec.ui.auth.fragment.LinkAccountsDialogFragment;
import de.lorletec.ui.base.MapActivity;
import de.lorletec.ui.base.ShareActivity;
import de.lorletec.ui.community.CommunityFragment;
import de.lorletec.ui.deeplink.CustomTabMainActivity;
import de.lorletec.ui.dialog.DatePickerDialogFragment;
import de.lorletec.ui.dialog.InformationDialogFragment;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.gyms.LocationsFragment;
import de.lorletec.ui.gyms.LocationsFragmentList;
import de.lorletec.ui.gyms.LocationsFragmentMap;
import de.lorletec.ui.gyms.beacons.GymWorkoutDetailsActivity;
import de.lorletec.ui.gyms.filter.SearchFilterActivity;
import de.lorletec.ui.gyms.filter.SearchFilterFragmentDialog;
import de.lorletec.ui.gyms.filter.SearchFilterTitleActivity;
import de.lorletec.ui.home.HomeFragmentNew;
import de.lorletec.ui.image.MediasActivity;
import de.lorletec.ui.image.PhotosActivity;
import de.lorletec.ui.intro.IntroActivity;
import de.lorletec.ui.livestreams.LivestreamsFragment;
import de.lorletec.ui.messages.ChatActivity;
import de.lorletec.ui.messages.ConversationsFragment;
import de.lorletec.ui.messages.ConversationsFragmentLS;
import de.lorletec.ui.messages.VideoChat;
import de.lorletec.ui.notifications.NotificationsActivity;
import de.lorletec.ui.notifications.NotificationsAdapter;
import de.lorletec.ui.photos.PhotosFragment;
import de.lorletec.ui.profile.EditVacationActivity;
import de.lorletec.ui.profile.TrainTogetherFilterDialog;
import de.lorletec.ui.profile.dialog.SimpleOptionWithLeftDrawableDialogFragment;
import de.lorletec.ui.rate.RateDetailActivity;
import de.lorletec.ui.webview.WebViewFragment;
import de.lorletec.ui.wod.WodsFragment;

/**
 * Holds one factory type for each target class imported above. The factories can be built only
 * from inside this class, because their constructors are private.
 */
public final class DaggerLorleTecComponent {

    // Each factory rejects a null target instance (Preconditions.b) before building its subcomponent.
    private static final class NotificationsAdapterSubcomponentFactory implements TargetClassesModule_CNotificationsAdapter$NotificationsAdapterSubcomponent.Factory {
        /**
         * Every subcomponent this factory builds gets this same parent, so it shares the parent's
         * bindings rather than getting its own copy of them.
         */
        private final LorleTecComponentImpl component;

        /**
         * This constructor is private, so only the enclosing class can create the factory. That
         * ties each factory to a component instance chosen here. All the factories below follow
         * the same pattern.
         */
        private NotificationsAdapterSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        /**
         * A fresh subcomponent is built on every call and nothing is cached. Calling this twice
         * for the same adapter gives two separate subcomponents.
         */
        @Override
        public TargetClassesModule_CNotificationsAdapter$NotificationsAdapterSubcomponent create(NotificationsAdapter instance) {
            // This check runs before the subcomponent is constructed. If it throws, no
            // subcomponent exists for the call.
            Preconditions.b(instance);
            // The target instance goes in together with the parent. The subcomponent is bound to
            // this one adapter object, so it should not be reused for another one.
            return new NotificationsAdapterSubcomponentImpl(component, instance);
        }
    }

    /**
     * Works like the factory above, but for WodsFragment. One subcomponent is built per fragment
     * object passed in.
     */
    private static final class WodsFragmentSubcomponentFactory implements TargetClassesModule_CWodsFragment$WodsFragmentSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private WodsFragmentSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CWodsFragment$WodsFragmentSubcomponent create(WodsFragment instance) {
            Preconditions.b(instance);
            return new WodsFragmentSubcomponentImpl(component, instance);
        }
    }

    private static final class DatePickerDialogFragmentSubcomponentFactory implements TargetClassesModule_CDatePickerDialogFragment$DatePickerDialogFragmentSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private DatePickerDialogFragmentSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CDatePickerDialogFragment$DatePickerDialogFragmentSubcomponent create(DatePickerDialogFragment instance) {
            Preconditions.b(instance);
            return new DatePickerDialogFragmentSubcomponentImpl(component, instance);
        }
    }

    private static final class SimpleOptionWithLeftDrawableDialogFragmentSubcomponentFactory implements TargetClassesModule_CSimpleOptionWithLeftDrawableDialogFragment$SimpleOptionWithLeftDrawableDialogFragmentSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private SimpleOptionWithLeftDrawableDialogFragmentSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CSimpleOptionWithLeftDrawableDialogFragment$SimpleOptionWithLeftDrawableDialogFragmentSubcomponent create(SimpleOptionWithLeftDrawableDialogFragment instance) {
            Preconditions.b(instance);
            return new SimpleOptionWithLeftDrawableDialogFragmentSubcomponentImpl(component, instance);
        }
    }

    /**
     * The target class lives in the gyms.beacons package, not in gyms with the other gym screens.
     * Its factory is still tied to the same parent component.
     */
    private static final class GymWorkoutDetailsActivitySubcomponentFactory implements TargetClassesModule_CGymWorkoutDetailsActivity$GymWorkoutDetailsActivitySubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private GymWorkoutDetailsActivitySubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CGymWorkoutDetailsActivity$GymWorkoutDetailsActivitySubcomponent create(GymWorkoutDetailsActivity instance) {
            Preconditions.b(instance);
            return new GymWorkoutDetailsActivitySubcomponentImpl(component, instance);
        }
    }

    private static final class CustomTabMainActivitySubcomponentFactory implements TargetClassesModule_CCustomTabMainActivity$CustomTabMainActivitySubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private CustomTabMainActivitySubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CCustomTabMainActivity$CustomTabMainActivitySubcomponent create(CustomTabMainActivity instance) {
            Preconditions.b(instance);
            return new CustomTabMainActivitySubcomponentImpl(component, instance);
        }
    }

    /**
     * The target here is HomeFragmentNew specifically. No other home fragment type is accepted by
     * this factory's create method.
     */
    private static final class HomeFragmentNewSubcomponentFactory implements TargetClassesModule_CHomeFragmentNew$HomeFragmentNewSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private HomeFragmentNewSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CHomeFragmentNew$HomeFragmentNewSubcomponent create(HomeFragmentNew instance) {
            Preconditions.b(instance);
            return new HomeFragmentNewSubcomponentImpl(component, instance);
        }
    }

    private static final class EditVacationActivitySubcomponentFactory implements TargetClassesModule_CEditVacationActivity$EditVacationActivitySubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private EditVacationActivitySubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CEditVacationActivity$EditVacationActivitySubcomponent create(EditVacationActivity instance) {
            Preconditions.b(instance);
            return new EditVacationActivitySubcomponentImpl(component, instance);
        }
    }

    private static final class PhotosFragmentSubcomponentFactory implements TargetClassesModule_CPhotosFragment$PhotosFragmentSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private PhotosFragmentSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CPhotosFragment$PhotosFragmentSubcomponent create(PhotosFragment instance) {
            Preconditions.b(instance);
            return new PhotosFragmentSubcomponentImpl(component, instance);
        }
    }

    private static final class MapActivitySubcomponentFactory implements TargetClassesModule_CMapActivity$MapActivitySubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private MapActivitySubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CMapActivity$MapActivitySubcomponent create(MapActivity instance) {
            Preconditions.b(instance);
            return new MapActivitySubcomponentImpl(component, instance);
        }
    }

    private static final class RateDetailActivitySubcomponentFactory implements TargetClassesModule_CRateDetailActivity$RateDetailActivitySubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private RateDetailActivitySubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CRateDetailActivity$RateDetailActivitySubcomponent create(RateDetailActivity instance) {
            Preconditions.b(instance);
            return new RateDetailActivitySubcomponentImpl(component, instance);
        }
    }

    private static final class SearchFilterTitleActivitySubcomponentFactory implements TargetClassesModule_CSearchFilterTitleActivity$SearchFilterTitleActivitySubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private SearchFilterTitleActivitySubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CSearchFilterTitleActivity$SearchFilterTitleActivitySubcomponent create(SearchFilterTitleActivity instance) {
            Preconditions.b(instance);
            return new SearchFilterTitleActivitySubcomponentImpl(component, instance);
        }
    }

    private static final class SearchFilterActivitySubcomponentFactory implements TargetClassesModule_CSearchFilterActivity$SearchFilterActivitySubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private SearchFilterActivitySubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CSearchFilterActivity$SearchFilterActivitySubcomponent create(SearchFilterActivity instance) {
            Preconditions.b(instance);
            return new SearchFilterActivitySubcomponentImpl(component, instance);
        }
    }

    /**
     * LocationsFragmentList, LocationsFragmentMap and LocationsFragment each have their own
     * factory and subcomponent. Building one does not build the others, so each fragment must
     * request its own.
     */
    private static final class LocationsFragmentListSubcomponentFactory implements TargetClassesModule_CLocationsFragmentList$LocationsFragmentListSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private LocationsFragmentListSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CLocationsFragmentList$LocationsFragmentListSubcomponent create(LocationsFragmentList instance) {
            Preconditions.b(instance);
            return new LocationsFragmentListSubcomponentImpl(component, instance);
        }
    }

    private static final class LocationsFragmentMapSubcomponentFactory implements TargetClassesModule_CLocationsFragmentMap$LocationsFragmentMapSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private LocationsFragmentMapSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CLocationsFragmentMap$LocationsFragmentMapSubcomponent create(LocationsFragmentMap instance) {
            Preconditions.b(instance);
            return new LocationsFragmentMapSubcomponentImpl(component, instance);
        }
    }

    private static final class LocationsFragmentSubcomponentFactory implements TargetClassesModule_CLocationsFragment$LocationsFragmentSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private LocationsFragmentSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CLocationsFragment$LocationsFragmentSubcomponent create(LocationsFragment instance) {
            Preconditions.b(instance);
            return new LocationsFragmentSubcomponentImpl(component, instance);
        }
    }

    /**
     * MediasActivity and PhotosActivity from the same image package are handled by separate
     * factories. They are not shared between the two activities.
     */
    private static final class MediasActivitySubcomponentFactory implements TargetClassesModule_CMediasActivity$MediasActivitySubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private MediasActivitySubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CMediasActivity$MediasActivitySubcomponent create(MediasActivity instance) {
            Preconditions.b(instance);
            return new MediasActivitySubcomponentImpl(component, instance);
        }
    }

    private static final class CommunityFragmentSubcomponentFactory implements TargetClassesModule_CCommunityFragment$CommunityFragmentSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private CommunityFragmentSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CCommunityFragment$CommunityFragmentSubcomponent create(CommunityFragment instance) {
            Preconditions.b(instance);
            return new CommunityFragmentSubcomponentImpl(component, instance);
        }
    }

    /**
     * WebViewFragment gets its own subcomponent on each create call, like every other target here.
     * Nothing carries over between two web view fragments.
     */
    private static final class WebViewFragmentSubcomponentFactory implements TargetClassesModule_CWebViewFragment$WebViewFragmentSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private WebViewFragmentSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CWebViewFragment$WebViewFragmentSubcomponent create(WebViewFragment instance) {
            Preconditions.b(instance);
            return new WebViewFragmentSubcomponentImpl(component, instance);
        }
    }

    private static final class IntroActivitySubcomponentFactory implements TargetClassesModule_CIntroActivity$IntroActivitySubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private IntroActivitySubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CIntroActivity$IntroActivitySubcomponent create(IntroActivity instance) {
            Preconditions.b(instance);
            return new IntroActivitySubcomponentImpl(component, instance);
        }
    }

    private static final class PhotosActivitySubcomponentFactory implements TargetClassesModule_CPhotosActivity$PhotosActivitySubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private PhotosActivitySubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CPhotosActivity$PhotosActivitySubcomponent create(PhotosActivity instance) {
            Preconditions.b(instance);
            return new PhotosActivitySubcomponentImpl(component, instance);
        }
    }

    private static final class InformationDialogFragmentSubcomponentFactory implements TargetClassesModule_CInformationDialogFragment$InformationDialogFragmentSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private InformationDialogFragmentSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CInformationDialogFragment$InformationDialogFragmentSubcomponent create(InformationDialogFragment instance) {
            Preconditions.b(instance);
            return new InformationDialogFragmentSubcomponentImpl(component, instance);
        }
    }

    /**
     * The dialog target comes from the auth.fragment package. It still uses the main component as
     * parent, so it sees the same bindings as the other screens.
     */
    private static final class LinkAccountsDialogFragmentSubcomponentFactory implements TargetClassesModule_CLinkAccountsDialogFragment$LinkAccountsDialogFragmentSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private LinkAccountsDialogFragmentSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CLinkAccountsDialogFragment$LinkAccountsDialogFragmentSubcomponent create(LinkAccountsDialogFragment instance) {
            Preconditions.b(instance);
            return new LinkAccountsDialogFragmentSubcomponentImpl(component, instance);
        }
    }

    private static final class ShareActivitySubcomponentFactory implements TargetClassesModule_CShareActivity$ShareActivitySubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private ShareActivitySubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CShareActivity$ShareActivitySubcomponent create(ShareActivity instance) {
            Preconditions.b(instance);
            return new ShareActivitySubcomponentImpl(component, instance);
        }
    }

    /**
     * SearchFilterFragmentDialog, SearchFilterActivity and SearchFilterTitleActivity are three
     * distinct targets with three factories. A binding change for one must be repeated for each of
     * them.
     */
    private static final class SearchFilterFragmentDialogSubcomponentFactory implements TargetClassesModule_CSearchFilterFragmentDialog$SearchFilterFragmentDialogSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private SearchFilterFragmentDialogSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CSearchFilterFragmentDialog$SearchFilterFragmentDialogSubcomponent create(SearchFilterFragmentDialog instance) {
            Preconditions.b(instance);
            return new SearchFilterFragmentDialogSubcomponentImpl(component, instance);
        }
    }

    private static final class TrainTogetherFilterDialogSubcomponentFactory implements TargetClassesModule_CTrainTogetherFilterDialog$TrainTogetherFilterDialogSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private TrainTogetherFilterDialogSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CTrainTogetherFilterDialog$TrainTogetherFilterDialogSubcomponent create(TrainTogetherFilterDialog instance) {
            Preconditions.b(instance);
            return new TrainTogetherFilterDialogSubcomponentImpl(component, instance);
        }
    }

    /**
     * NotificationsActivity and NotificationsAdapter each have their own factory. Injecting the
     * activity does not inject its adapter.
     */
    private static final class NotificationsActivitySubcomponentFactory implements TargetClassesModule_CNotificationsActivity$NotificationsActivitySubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private NotificationsActivitySubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CNotificationsActivity$NotificationsActivitySubcomponent create(NotificationsActivity instance) {
            Preconditions.b(instance);
            return new NotificationsActivitySubcomponentImpl(component, instance);
        }
    }

    private static final class ChatActivitySubcomponentFactory implements TargetClassesModule_CChatActivity$ChatActivitySubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private ChatActivitySubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CChatActivity$ChatActivitySubcomponent create(ChatActivity instance) {
            Preconditions.b(instance);
            return new ChatActivitySubcomponentImpl(component, instance);
        }
    }

    /**
     * VideoChat and ChatActivity come from the same messages package but are built through
     * separate factories.
     */
    private static final class VideoChatSubcomponentFactory implements TargetClassesModule_CVideoChat$VideoChatSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private VideoChatSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CVideoChat$VideoChatSubcomponent create(VideoChat instance) {
            Preconditions.b(instance);
            return new VideoChatSubcomponentImpl(component, instance);
        }
    }

    /**
     * This factory implements the interface declared under CMessagesFragmentLS, while its target
     * is ConversationsFragmentLS. Searching by the target's class name will not find the
     * interface; the factory's name follows the target, not the interface.
     */
    private static final class ConversationsFragmentLSSubcomponentFactory implements TargetClassesModule_CMessagesFragmentLS$ConversationsFragmentLSSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private ConversationsFragmentLSSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CMessagesFragmentLS$ConversationsFragmentLSSubcomponent create(ConversationsFragmentLS instance) {
            // The rule is the same as for the other factories: the check comes first, then exactly
            // one new subcomponent per call.
            Preconditions.b(instance);
            return new ConversationsFragmentLSSubcomponentImpl(component, instance);
        }
    }

    /**
     * Like the LS variant above, this one implements the interface declared under
     * CMessagesFragment while targeting ConversationsFragment. ConversationsFragment and
     * ConversationsFragmentLS are separate targets, each with its own subcomponent.
     */
    private static final class ConversationsFragmentSubcomponentFactory implements TargetClassesModule_CMessagesFragment$ConversationsFragmentSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private ConversationsFragmentSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CMessagesFragment$ConversationsFragmentSubcomponent create(ConversationsFragment instance) {
            Preconditions.b(instance);
            return new ConversationsFragmentSubcomponentImpl(component, instance);
        }
    }

    /**
     * One new subcomponent is built per LivestreamsFragment object. Reusing a subcomponent for a
     * second fragment would mix up their targets.
     */
    private static final class LivestreamsFragmentSubcomponentFactory implements TargetClassesModule_CLivestreamsFragment$LivestreamsFragmentSubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private LivestreamsFragmentSubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CLivestreamsFragment$LivestreamsFragmentSubcomponent create(LivestreamsFragment instance) {
            Preconditions.b(instance);
            return new LivestreamsFragmentSubcomponentImpl(component, instance);
        }
    }

    /**
     * GymDetailsActivity and GymWorkoutDetailsActivity are separate targets. Each has its own
     * factory and subcomponent type.
     */
    private static final class GymDetailsActivitySubcomponentFactory implements TargetClassesModule_CGymDetailsActivity$GymDetailsActivitySubcomponent.Factory {
        private final LorleTecComponentImpl component;

        private GymDetailsActivitySubcomponentFactory(LorleTecComponentImpl component) {
            this.component = component;
        }

        @Override
        public TargetClassesModule_CGymDetailsActivity$GymDetailsActivitySubcomponent create(GymDetailsActivity instance) {
            Preconditions.b(instance);
            return new GymDetailsActivitySubcomponentImpl(component, instance);
        }
    }

    private static final class MagazineListActivitySubcomponentFactory implements TargetClassesModule_CMagazineListActivity$MagazineListActivitySubcomponent.Factory {
        private final LorleTecComponentImpl component;
    }
}
