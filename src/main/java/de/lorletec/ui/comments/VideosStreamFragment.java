/*
 * Shows a scrolling list of video posts that opens on the post the user tapped and then loads more
 * posts from the source chosen by streamMode. newInstance stores the tapped item, player, profile
 * and ids on a new fragment and swaps it into the host activity with a back-stack entry. When the
 * view is ready, afterViewReady builds a CommentsList whose adapter starts with that item, whose
 * load jobs depend on streamMode, and whose item clicks open the full-screen player.
 * clickedPosition links such a click to onActivityResult, which scrolls the list back to that row.
 * onDestroyView releases the player and the list.
 */
package de.lorletec.ui.comments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import de.lorletec.api.enums.ObjectType;
import de.lorletec.api.modelnoproguard.BaseIdModel;
import de.lorletec.common.images.ImageSizes;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.activity.CreateActivityJob;
import de.lorletec.core.jobs.profile.GetProfileStreamJob;
import de.lorletec.core.jobs.profile.stream.GetStreamJob;
import de.lorletec.core.jobs.profile.stream.OnGetStreamEvent;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.PhotoUploadTypeEnum;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.store.Prefs;
import de.lorletec.interfaces.FullScreenFragmentFrame;
import de.lorletec.ui.base.BaseFragment;
import de.lorletec.ui.base.BaseJobToolbarActivity;
import de.lorletec.ui.gyms.TimelineActivity;
import de.lorletec.ui.home.adapters.StreamsAdapterLS;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.profile.BaseProfileActivityNew;
import de.lorletec.ui.videos.FullScreenPlayerActivity;
import de.lorletec.ui.view.exo.RecyclerExoPlayer;
import de.sportcenter.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class VideosStreamFragment extends BaseFragment {
   /**
    * Row of the video last opened full screen. onItemEvent sets it, and onActivityResult resets it
    * to -1 once it has scrolled to it.
    */
   private int clickedPosition;
   private RecyclerExoPlayer exoPlayer;
   @BindView(R.id.comment_view)
   ViewGroup comment_view;
   @Inject
   Configuration configuration;
   @BindView(R.id.listRV)
   RecyclerView listRV;
   /**
    * The tapped post, placed as the adapter's first row.
    */
   private StreamItem streamItem;
   private Activity activity;
   private CommentsList commentsList;
   private String profileId;
   @BindView(R.id.root)
   ViewGroup root;
   /**
    * Chooses the source of the list: 0 is all video posts, 1 the profile's stream, 2 the gym named
    * by poiId, and 3 all video posts with the filter flag set. Any other value falls back to the
    * list's default job for the POI.
    */
   private int streamMode;
   @BindView(R.id.toolbar)
   Toolbar toolbar;
   private String poiId;
   private BaseProfileActivityNew.OnProfileItemClickCallback profileItemClickCallback;
   private UserProfile profile;

   /**
    * Loads the posts with a video, of the gym's stream when objectId is set.
    */
   private LSJob createStreamJob(String eventId, ImageSizes sizes, Integer page, Integer limit, boolean filterFlag, String objectId) {
      // Modes 0 and 3 pass a null objectId and differ only in filterFlag, while mode 2 passes
      // poiId.
      return GetStreamJob.createParams(eventId).videosOnly().withFlag(filterFlag).withGym(objectId).setImageSizes(sizes).setPage(page).setLimit(limit).createJob();
   }

   private void onBackClick(View view) {
      if(this.activity != null) {
         this.activity.onBackPressed();
      }

   }

   /**
    * All state is written straight into fields of the new instance, and afterViewReady reads it
    * later. The activity must be an AppCompatActivity for the transaction at the end.
    */
   public static VideosStreamFragment newInstance(Activity activity, RecyclerExoPlayer player, int streamMode, StreamItem streamItem, UserProfile profile, String profileId, String poiId) {
      VideosStreamFragment fragment = new VideosStreamFragment();
      fragment.streamItem = streamItem;
      fragment.exoPlayer = player;
      fragment.profile = profile;
      fragment.profileId = profileId;
      fragment.streamMode = streamMode;
      fragment.poiId = poiId;
      int containerId = R.id.content;
      // A profile activity is checked first, so an activity of both kinds keeps R.id.content as
      // the container and its full-screen frame is not shown.
      if(activity instanceof BaseProfileActivityNew) {
         ((BaseProfileActivityNew)activity).setCurrentFragment(fragment);
         ((BaseProfileActivityNew)activity).disableSwipeRefresh();
         ((BaseProfileActivityNew)activity).hideToolbarProgress();
      } else if(activity instanceof FullScreenFragmentFrame) {
         containerId = ((FullScreenFragmentFrame)activity).getContainerId();
         ((FullScreenFragmentFrame)activity).showFullScreenFrame();
      }

      ((AppCompatActivity)activity).getSupportFragmentManager().beginTransaction().replace(containerId, fragment).addToBackStack("VideosStreamFragment").commit();
      // The transaction is committed before returning, and addToBackStack lets back navigation,
      // including onBackClick, pop this fragment.
      return fragment;
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_videos_stream;
   }

   @Override
   protected void onViewReady() {
      // The toolbar is configured only when debugging is enabled in Configuration.
      if(this.configuration.isDebugEnabled()) {
         this.configuration.configure(this.getContext(), this.toolbar);
      }

   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Request 211 restores the scroll position. With clickedPosition 3 the list scrolls to row
      // 4, and the reset to -1 keeps a later result from scrolling again. Other requests are
      // forwarded to the list, if one was built.
      if(requestCode == 211) {
         if(this.clickedPosition >= 0) {
            this.commentsList.scrollToPosition(this.clickedPosition + 1);
            this.clickedPosition = -1;
         }
      } else if(this.commentsList != null) {
         this.commentsList.onActivityResult(requestCode, resultCode, data);
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Without this call, onCreateOptionsMenu below would not be called for this fragment.
      this.setHasOptionsMenu(true);
   }

   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      // Clearing the menu hides the host activity's items while this fragment is shown.
      menu.clear();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Dropping the activity means the fragment, which may stay on the back stack, no longer
      // refers to it after its view is gone.
      this.activity = null;
      // The player is released with releaseKeepingPlayer and then forgotten, so a later
      // onDestroyView leaves it alone.
      if(this.exoPlayer != null) {
         this.exoPlayer.releaseKeepingPlayer();
         this.exoPlayer = null;
      }

      if(this.commentsList != null) {
         this.commentsList.release(false);
      }

   }

   @Override
   public void afterViewReady() {
      this.activity = this.getActivity();
      // Profile and timeline activities show their own title, so this toolbar is hidden and the
      // activity title is set instead. Elsewhere this toolbar shows the title and a white back
      // arrow.
      if(!(this.activity instanceof BaseProfileActivityNew) && !(this.activity instanceof TimelineActivity)) {
         this.toolbar.setTitle(R.string.videos);
         this.toolbar.setNavigationIcon(TintUtils.loadTintedDrawable(R.drawable.ic_arrow_back, R.color.white, this.getContext()));
         this.toolbar.setNavigationOnClickListener(view -> this.onBackClick(view));
      } else {
         this.toolbar.setVisibility(View.GONE);
         this.activity.setTitle(R.string.videos);
         if(this.activity instanceof BaseJobToolbarActivity) {
            ((BaseJobToolbarActivity)this.activity).setActionBarTitle("");
         }
      }

      // Without a profile no list is created, so nothing is loaded.
      if(this.profile != null) {
         (this.commentsList = new CommentsList(this.activity, this.configuration, null, this.profile, this.profileId, null, this.listRV, this.root, this.comment_view, 12, true, true, true, false, new CommentsList.CommentListInterfaceImpl() {
            @Override
            public StreamsAdapter createAdapter(Activity activity, Prefs prefs, CommentsList list, StreamsAdapter.OnStreamClick click, UserProfile profile) {
               // The adapter is seeded with the tapped item in row 0 and a footer item in row 1,
               // so the tapped video is the first row shown.
               StreamsAdapterLS adapter = new StreamsAdapterLS(activity, prefs, click, profile, false, true, false);
               // the clicked item comes first, followed by a placeholder item
               ArrayList items = new ArrayList<>();
               items.add(VideosStreamFragment.this.streamItem);
               items.add(new StreamItem(StreamsAdapter.VIEW_TYPE_FOOTER));
               adapter.setItemsFlag(items, false);
               return adapter;
            }

            @Override
            public LSJob buildActivitiesJob(boolean force, String eventId, ObjectType type, String objectId, ImageSizes sizes, Integer page, Integer limit) {
               // Every mode requests the page the list asks for.
               Integer firstPage = page;
               // Mode 1 builds a profile stream job from profileId instead of a stream job. The
               // default case passes force as true, whatever force the list asked for.
               switch(VideosStreamFragment.this.streamMode) {
               case 0:
                  return VideosStreamFragment.this.createStreamJob(eventId, sizes, firstPage, limit, false, null);
               case 1:
                  return GetProfileStreamJob.createProfileStreamJob(VideosStreamFragment.this.profileId, true, sizes, firstPage, limit, eventId);
               case 2:
                  return VideosStreamFragment.this.createStreamJob(eventId, sizes, firstPage, limit, false, VideosStreamFragment.this.poiId);
               case 3:
                  return VideosStreamFragment.this.createStreamJob(eventId, sizes, firstPage, limit, true, null);
               default:
                  return super.buildActivitiesJob(true, eventId, ObjectType.POI, VideosStreamFragment.this.poiId, sizes, firstPage, limit);
               }
            }

            @Override
            public boolean isItemLocked(StreamItem item, String id) {
               // This applies only in mode 1. A shared post whose target is an imported workout
               // triggers a patch that sets is_shared_to_timeline to false on that workout,
               // submitted under this list's id. The lock result still always comes from the base
               // implementation.
               if(VideosStreamFragment.this.streamMode == 1) {
                  ActivityType type = item.type;
                  if(type != null && type.equals(ActivityType.SHARE)) {
                     BaseIdModel target = item.mTarget;
                     if(target instanceof UserActivity) {
                        UserActivity userActivity = (UserActivity)target;
                        if(userActivity.getActivityType().equals(ActivityType.WORKOUT) && userActivity.is_imported) {
                           VideosStreamFragment.this.commentsList.submitJob((LSJob)CreateActivityJob.patchJob(userActivity.getId(), "is_shared_to_timeline", Boolean.FALSE, VideosStreamFragment.this.commentsList.listId));
                        }
                     }
                  }
               }

               return super.isItemLocked(item, id);
            }

            @Override
            public void onItemEvent(View view, StreamItem item, int position) {
               // The position is stored before the player starts, so onActivityResult can scroll
               // back to it.
               VideosStreamFragment.this.clickedPosition = position;
               // The player is started with this fragment, unlike the helper's default, which
               // starts it from the clicked view's activity.
               FullScreenPlayerActivity.startFromImage(VideosStreamFragment.this, item.toImage(null), false);
            }

            @Override
            public Fragment getFragment() {
               // Returning this fragment replaces the helper's default of null.
               return VideosStreamFragment.this;
            }
         })).setResultReceiver(this);
         // Modes 0 and 1 set only an upload type, mode 1 also builds the profile click callback,
         // and mode 2 sets only the gym as a POI object. Mode 3 and any other value leave the
         // list's defaults.
         switch(this.streamMode) {
         case 0:
            this.commentsList.setObjectParams(null, null, PhotoUploadTypeEnum.GLOBAL_STREAM_COMMENT);
            break;
         case 1:
            this.profileItemClickCallback = BaseProfileActivityNew.createItemClickCallback(this.activity, this.profileId);
            this.commentsList.setObjectParams(null, null, PhotoUploadTypeEnum.PROFILE_STATUS_COMMENT);
            break;
         case 2:
            this.commentsList.setObjectParams(ObjectType.POI, this.poiId, null);
         }

         // The first page is requested only after the object params are set, and the player and
         // autoplay are handed to the list afterwards.
         this.commentsList.loadPage(1);
         this.commentsList.setExoPlayer(this.exoPlayer);
         this.commentsList.setAutoPlay(true, true);
      }

   }
}
