package de.lorletec.dagger;
import dagger.internal.Preconditions;

import de.cyvifen.ui.CardioCoockpitActivity;
import de.lorletec.beacons.ui.SearchHrActivity;
import de.lorletec.ui.base.SimpleTextActivity;
import de.lorletec.ui.base.SingleFragmentActivityNew;
import de.lorletec.ui.dialog.AskEmailDialogFragment;
import de.lorletec.ui.events.EventDetailsActivity;
import de.lorletec.ui.events.EventListFragment;
import de.lorletec.ui.events.EventsFragment;
import de.lorletec.ui.gyms.TimelineActivity;
import de.lorletec.ui.gyms.courses.BookingsDialog;
import de.lorletec.ui.gyms.courses.CourseDetailsActivity;
import de.lorletec.ui.gyms.courses.CoursesFragment;
import de.lorletec.ui.gyms.courses.CoursesScheduleActivity;
import de.lorletec.ui.image.GalleryActivity;
import de.lorletec.ui.image.ImageFragment;
import de.lorletec.ui.image.ImageUploadDialogFragment;
import de.lorletec.ui.image.VideoFragment;
import de.lorletec.ui.livestreams.LivestreamDetailActivity;
import de.lorletec.ui.livestreams.LivestreamsFilterActivity;
import de.lorletec.ui.livestreams.LivestreamsListActivity;
import de.lorletec.ui.messages.ChatChooserDialogFragment;
import de.lorletec.ui.music.MusicActivity;
import de.lorletec.ui.notifications.NotificationsFragment;
import de.lorletec.ui.playlists.PlaylistsDetailsActivity;
import de.lorletec.ui.routine.RoutineCategoryDetailActivity;
import de.lorletec.ui.routine.RoutinePostDetailActivity;
import de.lorletec.ui.shop.ShopActivity;
import de.lorletec.ui.tags.TagsSearchNewActivity;
import de.lorletec.ui.videos.FullScreenPlayerActivity;
import de.lorletec.ui.videos.VideoActivity;
import de.lorletec.ui.view.YouTubeActivity;
import de.lorletec.ui.wod.WodsDetailsActivity;
import de.lorletec.utils.WebUtils;

/**
 * Holds one nested factory per injectable activity, fragment, dialog or helper. Each factory keeps
 * a reference to the shared LorleTecComponentImpl and, on create, pairs it with the given
 * target in a subcomponent of its own.
 */
public final class DaggerLorleTecComponent {

  /**
   * Builds subcomponents for EventDetailsActivity. Every factory below has the same shape: a final
   * parent reference, a private constructor, and a create method that passes the target through
   * Preconditions.b and then constructs a new subcomponent.
   */
  private static final class EventDetailsActivitySubcomponentFactory implements TargetClassesModule_CEventDetailsActivity$EventDetailsActivitySubcomponent.Factory {
    /**
     * Final and assigned once in the constructor, so every subcomponent this factory returns
     * refers to the same parent component for as long as the factory exists.
     */
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CEventDetailsActivity$EventDetailsActivitySubcomponent create(
        EventDetailsActivity activity) {
      // Runs before any subcomponent is constructed, so whatever this call does with its argument
      // happens ahead of the new instance.
      Preconditions.b(activity);
      // A new subcomponent on every call. Nothing is cached, so two calls for the same activity
      // give two distinct subcomponents that share one parent.
      return new EventDetailsActivitySubcomponentImpl(component, activity);
    }

    /**
     * Private, so only code inside DaggerLorleTecComponent can create this factory and choose
     * its parent component.
     */
    private EventDetailsActivitySubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Same pattern as the EventDetailsActivity factory, keyed to EventsFragment.
   */
  private static final class EventsFragmentSubcomponentFactory implements TargetClassesModule_CEventsFragment$EventsFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CEventsFragment$EventsFragmentSubcomponent create(
        EventsFragment fragment) {
      Preconditions.b(fragment);
      return new EventsFragmentSubcomponentImpl(component, fragment);
    }

    private EventsFragmentSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Same pattern, keyed to EventListFragment, which is a different type from EventsFragment and
   * needs its own factory.
   */
  private static final class EventListFragmentSubcomponentFactory implements TargetClassesModule_CEventListFragment$EventListFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CEventListFragment$EventListFragmentSubcomponent create(
        EventListFragment fragment) {
      Preconditions.b(fragment);
      return new EventListFragmentSubcomponentImpl(component, fragment);
    }

    private EventListFragmentSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Same pattern, keyed to FullScreenPlayerActivity.
   */
  private static final class FullScreenPlayerActivitySubcomponentFactory implements TargetClassesModule_CFullScreenPlayerActivity$FullScreenPlayerActivitySubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CFullScreenPlayerActivity$FullScreenPlayerActivitySubcomponent create(
        FullScreenPlayerActivity activity) {
      Preconditions.b(activity);
      return new FullScreenPlayerActivitySubcomponentImpl(component, activity);
    }

    private FullScreenPlayerActivitySubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Same pattern, keyed to ChatChooserDialogFragment.
   */
  private static final class ChatChooserDialogFragmentSubcomponentFactory implements TargetClassesModule_CChatChooserDialogFragment$ChatChooserDialogFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CChatChooserDialogFragment$ChatChooserDialogFragmentSubcomponent create(
        ChatChooserDialogFragment fragment) {
      Preconditions.b(fragment);
      return new ChatChooserDialogFragmentSubcomponentImpl(component, fragment);
    }

    private ChatChooserDialogFragmentSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Same pattern, keyed to ImageUploadDialogFragment.
   */
  private static final class ImageUploadDialogFragmentSubcomponentFactory implements TargetClassesModule_CImageUploadDialogFragment$ImageUploadDialogFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CImageUploadDialogFragment$ImageUploadDialogFragmentSubcomponent create(
        ImageUploadDialogFragment fragment) {
      Preconditions.b(fragment);
      return new ImageUploadDialogFragmentSubcomponentImpl(component, fragment);
    }

    private ImageUploadDialogFragmentSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Same pattern, keyed to VideoFragment. VideoActivity below has a factory of its own.
   */
  private static final class VideoFragmentSubcomponentFactory implements TargetClassesModule_CVideoFragment$VideoFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CVideoFragment$VideoFragmentSubcomponent create(
        VideoFragment fragment) {
      Preconditions.b(fragment);
      return new VideoFragmentSubcomponentImpl(component, fragment);
    }

    private VideoFragmentSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Same pattern, keyed to VideoActivity.
   */
  private static final class VideoActivitySubcomponentFactory implements TargetClassesModule_CVideoActivity$VideoActivitySubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CVideoActivity$VideoActivitySubcomponent create(
        VideoActivity activity) {
      Preconditions.b(activity);
      return new VideoActivitySubcomponentImpl(component, activity);
    }

    private VideoActivitySubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Same pattern, keyed to ImageFragment.
   */
  private static final class ImageFragmentSubcomponentFactory implements TargetClassesModule_CImageFragment$ImageFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CImageFragment$ImageFragmentSubcomponent create(ImageFragment fragment) {
      Preconditions.b(fragment);
      return new ImageFragmentSubcomponentImpl(component, fragment);
    }

    private ImageFragmentSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Same pattern, keyed to GalleryActivity.
   */
  private static final class GalleryActivitySubcomponentFactory implements TargetClassesModule_CGalleryActivity$GalleryActivitySubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CGalleryActivity$GalleryActivitySubcomponent create(
        GalleryActivity activity) {
      Preconditions.b(activity);
      return new GalleryActivitySubcomponentImpl(component, activity);
    }

    private GalleryActivitySubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Same pattern, keyed to YouTubeActivity.
   */
  private static final class YouTubeActivitySubcomponentFactory implements TargetClassesModule_CYouTubeActivity$YouTubeActivitySubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CYouTubeActivity$YouTubeActivitySubcomponent create(
        YouTubeActivity activity) {
      Preconditions.b(activity);
      return new YouTubeActivitySubcomponentImpl(component, activity);
    }

    private YouTubeActivitySubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Same pattern, keyed to AskEmailDialogFragment.
   */
  private static final class AskEmailDialogFragmentSubcomponentFactory implements TargetClassesModule_CAskEmailDialogFragment$AskEmailDialogFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CAskEmailDialogFragment$AskEmailDialogFragmentSubcomponent create(
        AskEmailDialogFragment fragment) {
      Preconditions.b(fragment);
      return new AskEmailDialogFragmentSubcomponentImpl(component, fragment);
    }

    private AskEmailDialogFragmentSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Same pattern, keyed to LivestreamDetailActivity.
   */
  private static final class LivestreamDetailActivitySubcomponentFactory implements TargetClassesModule_CLivestreamDetailActivity$LivestreamDetailActivitySubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CLivestreamDetailActivity$LivestreamDetailActivitySubcomponent create(
        LivestreamDetailActivity activity) {
      Preconditions.b(activity);
      return new LivestreamDetailActivitySubcomponentImpl(component, activity);
    }

    private LivestreamDetailActivitySubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * The interface is named after CMatrixActivity, but the create parameter is
   * CardioCoockpitActivity. The parameter type decides which instance this factory accepts, so
   * renaming either side means updating this implements clause and the create signature together.
   */
  private static final class CardioCoockpitActivitySubcomponentFactory implements TargetClassesModule_CMatrixActivity$CardioCoockpitActivitySubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CMatrixActivity$CardioCoockpitActivitySubcomponent create(
        CardioCoockpitActivity activity) {
      // The activity goes through Preconditions.b before the subcomponent is built, as in every
      // other factory here.
      Preconditions.b(activity);
      return new CardioCoockpitActivitySubcomponentImpl(component, activity);
    }

    private CardioCoockpitActivitySubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Same pattern, keyed to SearchHrActivity.
   */
  private static final class SearchHrActivitySubcomponentFactory implements TargetClassesModule_CSearchHrActivity$SearchHrActivitySubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CSearchHrActivity$SearchHrActivitySubcomponent create(
        SearchHrActivity activity) {
      Preconditions.b(activity);
      return new SearchHrActivitySubcomponentImpl(component, activity);
    }

    private SearchHrActivitySubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Same pattern, keyed to RoutineCategoryDetailActivity.
   */
  private static final class RoutineCategoryDetailActivitySubcomponentFactory implements TargetClassesModule_CRoutineCategoryDetailActivity$RoutineCategoryDetailActivitySubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CRoutineCategoryDetailActivity$RoutineCategoryDetailActivitySubcomponent create(
        RoutineCategoryDetailActivity activity) {
      Preconditions.b(activity);
      return new RoutineCategoryDetailActivitySubcomponentImpl(component, activity);
    }

    private RoutineCategoryDetailActivitySubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Same pattern, keyed to RoutinePostDetailActivity.
   */
  private static final class RoutinePostDetailActivitySubcomponentFactory implements TargetClassesModule_CRoutinePostDetailActivity$RoutinePostDetailActivitySubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CRoutinePostDetailActivity$RoutinePostDetailActivitySubcomponent create(
        RoutinePostDetailActivity activity) {
      Preconditions.b(activity);
      return new RoutinePostDetailActivitySubcomponentImpl(component, activity);
    }

    private RoutinePostDetailActivitySubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Same pattern, keyed to ShopActivity.
   */
  private static final class ShopActivitySubcomponentFactory implements TargetClassesModule_CShopActivity$ShopActivitySubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CShopActivity$ShopActivitySubcomponent create(ShopActivity activity) {
      Preconditions.b(activity);
      return new ShopActivitySubcomponentImpl(component, activity);
    }

    private ShopActivitySubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * The target here is a WebUtils instance, not a screen. It still follows the same pattern: keep
   * the parent, take the instance, return a new subcomponent bound to it.
   */
  private static final class WebUtilsSubcomponentFactory implements TargetClassesModule_CWebUtils$WebUtilsSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CWebUtils$WebUtilsSubcomponent create(WebUtils utils) {
      Preconditions.b(utils);
      // Every call builds a new subcomponent, so each WebUtils instance passed in gets its own,
      // and none is shared between instances.
      return new WebUtilsSubcomponentImpl(component, utils);
    }

    private WebUtilsSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Same pattern, keyed to SingleFragmentActivityNew. Subclasses are not covered here, because the
   * create parameter is this exact type and the factory returns only this subcomponent.
   */
  private static final class SingleFragmentActivityNewSubcomponentFactory implements TargetClassesModule_CSingleFragmentActivityNew$SingleFragmentActivityNewSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CSingleFragmentActivityNew$SingleFragmentActivityNewSubcomponent create(
        SingleFragmentActivityNew activity) {
      Preconditions.b(activity);
      return new SingleFragmentActivityNewSubcomponentImpl(component, activity);
    }

    private SingleFragmentActivityNewSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Same pattern, keyed to LivestreamsListActivity.
   */
  private static final class LivestreamsListActivitySubcomponentFactory implements TargetClassesModule_CLivestreamsListActivity$LivestreamsListActivitySubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CLivestreamsListActivity$LivestreamsListActivitySubcomponent create(
        LivestreamsListActivity activity) {
      Preconditions.b(activity);
      return new LivestreamsListActivitySubcomponentImpl(component, activity);
    }

    private LivestreamsListActivitySubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Same pattern, keyed to LivestreamsFilterActivity.
   */
  private static final class LivestreamsFilterActivitySubcomponentFactory implements TargetClassesModule_CLivestreamsFilterActivity$LivestreamsFilterActivitySubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CLivestreamsFilterActivity$LivestreamsFilterActivitySubcomponent create(
        LivestreamsFilterActivity activity) {
      Preconditions.b(activity);
      return new LivestreamsFilterActivitySubcomponentImpl(component, activity);
    }

    private LivestreamsFilterActivitySubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Same pattern, keyed to CourseDetailsActivity.
   */
  private static final class CourseDetailsActivitySubcomponentFactory implements TargetClassesModule_CCourseDetailsActivity$CourseDetailsActivitySubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CCourseDetailsActivity$CourseDetailsActivitySubcomponent create(
        CourseDetailsActivity activity) {
      Preconditions.b(activity);
      return new CourseDetailsActivitySubcomponentImpl(component, activity);
    }

    private CourseDetailsActivitySubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Same pattern, keyed to PlaylistsDetailsActivity.
   */
  private static final class PlaylistsDetailsActivitySubcomponentFactory implements TargetClassesModule_CPlaylistsDetailsActivity$PlaylistsDetailsActivitySubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CPlaylistsDetailsActivity$PlaylistsDetailsActivitySubcomponent create(
        PlaylistsDetailsActivity activity) {
      Preconditions.b(activity);
      return new PlaylistsDetailsActivitySubcomponentImpl(component, activity);
    }

    private PlaylistsDetailsActivitySubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Same pattern, keyed to WodsDetailsActivity.
   */
  private static final class WodsDetailsActivitySubcomponentFactory implements TargetClassesModule_CWodsDetailsActivity$WodsDetailsActivitySubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CWodsDetailsActivity$WodsDetailsActivitySubcomponent create(
        WodsDetailsActivity activity) {
      Preconditions.b(activity);
      return new WodsDetailsActivitySubcomponentImpl(component, activity);
    }

    private WodsDetailsActivitySubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Same pattern, keyed to CoursesFragment.
   */
  private static final class CoursesFragmentSubcomponentFactory implements TargetClassesModule_CCoursesFragment$CoursesFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CCoursesFragment$CoursesFragmentSubcomponent create(
        CoursesFragment fragment) {
      Preconditions.b(fragment);
      return new CoursesFragmentSubcomponentImpl(component, fragment);
    }

    private CoursesFragmentSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Same pattern, keyed to TimelineActivity.
   */
  private static final class TimelineActivitySubcomponentFactory implements TargetClassesModule_CTimelineActivity$TimelineActivitySubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CTimelineActivity$TimelineActivitySubcomponent create(
        TimelineActivity activity) {
      Preconditions.b(activity);
      return new TimelineActivitySubcomponentImpl(component, activity);
    }

    private TimelineActivitySubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Same pattern, keyed to TagsSearchNewActivity.
   */
  private static final class TagsSearchNewActivitySubcomponentFactory implements TargetClassesModule_CTagsSearchNewActivity$TagsSearchNewActivitySubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CTagsSearchNewActivity$TagsSearchNewActivitySubcomponent create(
        TagsSearchNewActivity activity) {
      Preconditions.b(activity);
      return new TagsSearchNewActivitySubcomponentImpl(component, activity);
    }

    private TagsSearchNewActivitySubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Same pattern, keyed to BookingsDialog.
   */
  private static final class BookingsDialogSubcomponentFactory implements TargetClassesModule_CBookingsDialog$BookingsDialogSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CBookingsDialog$BookingsDialogSubcomponent create(
        BookingsDialog dialog) {
      Preconditions.b(dialog);
      return new BookingsDialogSubcomponentImpl(component, dialog);
    }

    private BookingsDialogSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Same pattern, keyed to CoursesScheduleActivity.
   */
  private static final class CoursesScheduleActivitySubcomponentFactory implements TargetClassesModule_CCoursesScheduleActivity$CoursesScheduleActivitySubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CCoursesScheduleActivity$CoursesScheduleActivitySubcomponent create(
        CoursesScheduleActivity activity) {
      Preconditions.b(activity);
      return new CoursesScheduleActivitySubcomponentImpl(component, activity);
    }

    private CoursesScheduleActivitySubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Same pattern, keyed to SimpleTextActivity.
   */
  private static final class SimpleTextActivitySubcomponentFactory implements TargetClassesModule_CSimpleTextActivity$SimpleTextActivitySubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CSimpleTextActivity$SimpleTextActivitySubcomponent create(
        SimpleTextActivity activity) {
      Preconditions.b(activity);
      return new SimpleTextActivitySubcomponentImpl(component, activity);
    }

    private SimpleTextActivitySubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * The interface name ends in CMusicActivity2 while the target is MusicActivity. The create
   * parameter type, not the interface name, fixes which instance this factory accepts.
   */
  private static final class MusicActivitySubcomponentFactory implements TargetClassesModule_CMusicActivity2$MusicActivitySubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CMusicActivity2$MusicActivitySubcomponent create(
        MusicActivity activity) {
      Preconditions.b(activity);
      return new MusicActivitySubcomponentImpl(component, activity);
    }

    private MusicActivitySubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Same pattern, keyed to NotificationsFragment.
   */
  private static final class NotificationsFragmentSubcomponentFactory implements TargetClassesModule_CNotificationsFragment$NotificationsFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CNotificationsFragment$NotificationsFragmentSubcomponent create(
        NotificationsFragment fragment) {
      Preconditions.b(fragment);
      return new NotificationsFragmentSubcomponentImpl(component, fragment);
    }

    private NotificationsFragmentSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  private static final class NotificationsAdapterSubcomponentFactory implements TargetClassesModule_CNotificationsAdapter$NotificationsAdapterSubcomponent.Factory {
    private final LorleTecComponentImpl component;
  }
}
