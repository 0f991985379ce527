/*
 * Builds and drives one timeline page. The constructor picks a toolbar title from the numeric
 * timeline type. createView inflates the layout, builds a CommentsList whose callbacks choose the
 * loading job, upload type and bottom-navigation visibility for that type, and then loads page 1.
 * Later calls such as refreshComments, updateNamesAndTitle, startCommentInput and scrollToTop act
 * on that list and its RecyclerView, and the methods touching them check for them first. release
 * hands the list back and drops the activity, resources and configuration, so the page is not
 * meant for use afterwards.
 */
package de.lorletec.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.lorletec.BuildConfig;
import de.lorletec.api.enums.ObjectType;
import de.lorletec.api.modelnoproguard.BaseIdModel;
import de.lorletec.common.images.ImageSizes;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.model.CustomApps;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.activity.CreateActivityJob;
import de.lorletec.core.jobs.profile.GetCouponsJob;
import de.lorletec.core.jobs.profile.GetProfileStreamJob;
import de.lorletec.core.jobs.profile.stream.GetStreamJob;
import de.lorletec.core.jobs.profile.stream.OnGetStreamEvent;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.PhotoUploadTypeEnum;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.base.BaseImageUploadDialogFragment;
import de.lorletec.ui.comments.CommentsList;
import de.lorletec.ui.comments.StreamsAdapter;
import de.lorletec.ui.home.adapters.StreamsAdapterLS;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.profile.model.ProfileItem;
import de.lorletec.ui.view.CommentAndImageEditText;
import de.lorletec.ui.view.exo.RecyclerExoPlayer;
import de.lorletec.ui.woym.model.WOYM;
import de.lorletec.utils.ImageUtils;
import de.sportcenter.R;

import java.util.ArrayList;

/**
 * Keeps internal states for a single timeline page
 */
public class HomeTimelinePage {

	/**
	 * True between startCommentInput and stopCommentInput; scrollToTop uses it to choose animated
	 * scrolling over an instant jump when immediate is false.
	 */
	private boolean commentInputActive;
	private MainActivity activity;
	private FragmentManager fragmentManager;
	private Resources resources;
	/**
	 * Source id handed to the list through getSourceId and, for type 2, bound as the POI object;
	 * updateNamesAndTitle replaces it.
	 */
	private String ownerId;
	/**
	 * Passed to the builder as the load-on-start flag and applied to the RecyclerView by
	 * setNestedScrolling.
	 */
	private boolean nestedScrolling;
	private TimelineUiCallbacks callbacks;

	/**
	 * tag set on the page's view
	 */
	public int tag;

	public ViewGroup container;
	private RecyclerView recyclerView;
	private SwipeRefreshLayout swipeRefresh;

	/**
	 * Numeric kind of page that the constructor, job builder, upload type and several callbacks
	 * switch on; values other than 0, 1, 2, 3, 6 and 9 leave toolbarTitle unset.
	 */
	public int timelineType;

	private UserProfile profile;
	private String profileId;
	@SuppressWarnings("unused")
	private String profileName;

	private Configuration configuration;

	private CommentsList commentsList;
	public CharSequence toolbarTitle;
	/**
	 * Both titles feed resolveTitle, and updateNamesAndTitle overwrites them.
	 */
	private String customTitle;
	private String defaultTitle;

	/**
	 * profile must be non-null because its id and username are read at once; the cached resources
	 * are used later by updateTitle for type 3.
	 */
	public HomeTimelinePage(int tag, int type, MainActivity activity, FragmentManager fm, UserProfile profile, String sourceId, String title, String toolbarTitle, Configuration configuration, boolean nestedScrolling, TimelineUiCallbacks callbacks) {
		defaultTitle = title;
		customTitle = toolbarTitle;
		this.tag = tag;
		this.nestedScrolling = nestedScrolling;
		this.timelineType = type;
		this.callbacks = callbacks;
		this.ownerId = sourceId;
		this.profile = profile;
		this.configuration = configuration;

		this.activity = activity;
		fragmentManager = fm;
		resources = activity.getResources();

		profileId = profile.profileId;
		profileName = profile.username;

		switch (timelineType) {
			case 0: // gym timeline
				if (!Empty.isBlank("")) {
					this.toolbarTitle = "";
				} else {
					this.toolbarTitle = activity.getString(R.string.timeline_main_name);
				}
				// Falls back to the app name whenever the chosen title is empty.
				if (Empty.isEmpty(this.toolbarTitle)) {
					this.toolbarTitle = activity.getString(R.string.app_name);
				}
				break;
			case 1: // profile timeline
				// ProfileItem is initialised with the activity's resources only for profile pages.
				ProfileItem.init(resources);
				this.toolbarTitle = activity.getString(R.string.my_timeline);
				break;
			case 2: // POI timeline
				this.toolbarTitle = resolveTitle();
				break;
			case 3: // stream timeline
				this.toolbarTitle = Configuration.getAppName(configuration, resources);
				break;
			case 6: // coupons
			case 9:
				this.toolbarTitle = "Coupons";
				if(Empty.isEmpty(this.toolbarTitle)){
					this.toolbarTitle = activity.getString(R.string.app_name);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Builds a coupons request for the given source, using the page size as the limit; the job
	 * builder uses it for type 6 only.
	 */
	private LSJob createCouponsJob(String sourceId, Integer page, Integer pageSize) {
		return GetCouponsJob.newParams(sourceId).setPage(page).setLimit(pageSize).createJob();
	}

	/*
	 * whether string from config or string res
 	 */
	private CharSequence resolveTitle() {
		// With debug configuration on, a non-blank customApps title wins, otherwise customTitle;
		// the build flags below are then ignored.
		if (configuration.isDebugEnabled()) {
			CustomApps customApps = configuration.customApps;
			if (customApps != null && !Empty.isBlank(customApps.titleText)) {
				return configuration.customApps.titleText;
			}
			return customTitle;
		}
		// Flags are checked in this order, so custom beats default beats app name, and the
		// gym_timeline string is the last resort.
		if (BuildConfig.USE_CUSTOM_TITLE) {
			return customTitle;
		} else if (BuildConfig.USE_DEFAULT_TITLE) {
			return defaultTitle;
		} else if (BuildConfig.USE_APP_NAME_TITLE) {
			return activity.getString(R.string.app_name);
		} else {
			return activity.getString(R.string.gym_timeline);
		}
	}

	/**
	 * isGlobalTimeline goes to withFlag and tags to withFilter; types 0, 2 and 3 differ only in
	 * these two arguments.
	 */
	private LSJob createStreamJob(String poiId, ImageSizes imageSizes, Integer page, Integer pageSize, boolean isGlobalTimeline, String tags) {
		return GetStreamJob.createParams(poiId)
				.withFlag(isGlobalTimeline)
				.withFilter(tags)
				.setImageSizes(imageSizes)
				.setPage(page)
				.setLimit(pageSize)
				.createJob();
	}

	/**
	 * Needs recyclerView, swipeRefresh and container to be set, so it runs from createView after
	 * inflation; the list pages in groups of 12 and receives this page's type.
	 */
	private void setupCommentsList(RecyclerExoPlayer player, ImageSizes imageSizes) {

		final CommentsList.Builder builder = new CommentsList.Builder(activity)
				.withConfiguration(configuration)
				.withImageSizes(imageSizes)
				.withFragmentManager(fragmentManager)
				.withProfile(profile)
				.withOwnerId(profileId)
				.withViews(recyclerView, swipeRefresh)
				.withContainer(container)
				.withPageSize(12)
				.withStreamType(timelineType)
				.withLoadOnStart(nestedScrolling)
				.withPlayer(player, true)
				.withCallbacks(new CommentsList.CommentListInterfaceImpl() {

					@Override
					public StreamsAdapter createAdapter(Activity hostActivity, Prefs prefs, CommentsList list, StreamsAdapter.OnStreamClick onClick, UserProfile profile) {
						StreamsAdapterLS streamsAdapterLS = new StreamsAdapterLS(hostActivity, prefs, onClick, profile, true, true, true);
						streamsAdapterLS.shareNewsImageHeight = (int) (imageSizes.cornerRadius / imageSizes.small.ratio);
						// header spacing items
						ArrayList<StreamItem> headerItems = new ArrayList<>();
						headerItems.add(new StreamItem(1000));
						headerItems.add(new StreamItem(1001));
						streamsAdapterLS.setItemsFlag(headerItems, false);
						return streamsAdapterLS;
					}

					@Override
					public LSJob buildActivitiesJob(boolean firstPage, String id, ObjectType objectType, String tags, ImageSizes imageSizes, Integer pageNumber, Integer pageSize) {
						// Chooses the request by page type: 1 loads the relations stream of the
						// profile id, 0 and 3 load the stream without tags with 3 marked global, 2
						// adds the tag filter, 6 loads coupons; anything else, type 9 included,
						// goes to the default job.
						switch (timelineType) {
							case 1:
								return GetProfileStreamJob.createRelationsStreamJob(profileId, null, imageSizes, pageNumber, pageSize, id);
							case 0:
								return createStreamJob(id, imageSizes, pageNumber, pageSize, false, null);
							case 2:
								return createStreamJob(id, imageSizes, pageNumber, pageSize, false, tags);
							case 3:
								return createStreamJob(id, imageSizes, pageNumber, pageSize, true, null);
							case 6:
								return createCouponsJob(id, pageNumber, pageSize);
							default:
								return super.buildActivitiesJob(false, id, objectType, tags, imageSizes, pageNumber, pageSize);
						}
					}

					@Override
					public boolean isItemLocked(StreamItem item, String tl) {
						// On profile pages a shared, imported workout makes the list submit a
						// patch setting is_shared_to_timeline to false, before the default lock
						// check decides the result.
						if (timelineType == 1) {
							if (item.type != null && item.type.equals(ActivityType.SHARE)) {
								BaseIdModel target = item.mTarget;
								if (target instanceof UserActivity) {
									UserActivity ua = (UserActivity) target;
									if (ua.getActivityType().equals(ActivityType.WORKOUT) && ua.is_imported) {
										LSJob job = (LSJob) CreateActivityJob.patchJob(ua.getId(), "is_shared_to_timeline", Boolean.FALSE, commentsList.listId);
										commentsList.submitJob(job);
									}
								}
							}
						}
						return super.isItemLocked(item, tl);
					}

					@Override
					public void onUploadDone() {
						BaseImageUploadDialogFragment.MediaUploadParams um = new BaseImageUploadDialogFragment.MediaUploadParams();
						um.allowMultipleItems = false;
						um.showImages = true;
						um.showVideo = true;
						um.configuration(configuration);

						// Opens a picker for one image or video on the fragment that callbacks
						// returns for this page type.
						ImageUtils.openImagePickerForFragment(callbacks.getFragmentAt(timelineType), um);
					}

					@Override
					public void onStreamLoaded(OnGetStreamEvent event, Integer page, Integer pageSize, RecyclerWrapper<StreamItem, RecyclerWrapper.RecyclerViewHolder> adapter) {
						// For the first page of type 0, a null data list is replaced by an empty
						// one, so event.data is non-null on that path.
						if (timelineType == 0) {
							if (page == 1) {
								if (event.data == null) {
									event.data = new ArrayList<>();
								}
							}
						}
					}

					@Override
					public boolean isBusy() {
						// Type 0 pages call onTimelineReset each time the list asks whether it is
						// busy; the answer itself comes from the default.
						if (timelineType == 0) {
							callbacks.onTimelineReset();
						}
						return super.isBusy();
					}

					@Override
					public void onClose() {
						// The bottom navigation is hidden when a reply starts and shown again when
						// the reply closes or hides.
						activity.setBottomNavVisible(true);
					}

					@Override
					public void onHide() {
						activity.setBottomNavVisible(true);
					}

					@Override
					public void onReplyStart() {
						activity.setBottomNavVisible(false);
					}

					@Override
					public String getSourceId() {
						return ownerId;
					}

					@Override
					public boolean shouldIntercept(Activity activity) {
						// Always intercepts, selecting the main tab for this type.
						callbacks.selectMainTab(timelineType);
						return true;
					}
				});
		// Upload target by type: profile status comments for 1, global stream comments for 0 and
		// 3, while type 2 binds ownerId as a POI object; other types set none.
		switch (timelineType) {
			case 1:
				builder.withUploadType(PhotoUploadTypeEnum.PROFILE_STATUS_COMMENT);
				break;
			case 0:
			case 3:
				builder.withUploadType(PhotoUploadTypeEnum.GLOBAL_STREAM_COMMENT);
				break;
			case 2:
				builder.withObject(ownerId, ObjectType.POI);
				break;
			default:
				break;
		}
		commentsList = builder.build();
	}

	/**
	 * Refreshes {@link #toolbarTitle}
	 * @return true if changed
     */
	public boolean updateTitle() {
		// Only POI and stream pages recompute; other types keep their constructor title and report
		// false. Example: type 3 with toolbarTitle equal to the current app name returns false,
		// while a changed app name is stored and returns true.
		if (timelineType == 2) {
			if (!Compare.objectsEqual(toolbarTitle, resolveTitle())) {
				toolbarTitle = resolveTitle();
				return true;
			}
		} else if (timelineType == 3) {
			CharSequence appName = Configuration.getAppName(configuration, resources);
			if (!Compare.objectsEqual(toolbarTitle, appName)) {
				toolbarTitle = appName;
				return true;
			}
		}
		return false;
	}

	public void setCommentsLoading(boolean loading) {
		if (commentsList == null) {
			return;
		}

		// Forwards the flag to the list's autoplay setting; ignored before createView.
		commentsList.setAutoplay(loading);
	}

	public void createView(ViewGroup parent, LayoutInflater inflater, RecyclerExoPlayer player, ImageSizes imageSizes) {
		// Makes repeated calls harmless once the view and list exist.
		if (isReady()) {
			return;
		}

		container = (ViewGroup) inflater.inflate(R.layout.fragment_home_timeline, parent, false);
		// Type 0 pages are tagged -1 rather than their page tag; setTag later overwrites this for
		// any type.
		if(timelineType == 0) {
			container.setTag(-1);
		} else {
			container.setTag(tag);
		}
		recyclerView = (RecyclerView) container.findViewById(R.id.list);
		swipeRefresh = (SwipeRefreshLayout) container.findViewById(R.id.srl);

		if (configuration.isDebugEnabled()) {
			configuration.configure(activity, swipeRefresh);
		}

		// The list must be built before the container is attached and before page 1 is requested.
		setupCommentsList(player, imageSizes);

		parent.addView(container);

		commentsList.loadPage(1);
	}

	/**
	 * Returns whether the list handled the result, or false before the list exists.
	 */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		if (commentsList != null) {
			return commentsList.onActivityResult(requestCode, resultCode, data);
		}
		return false;

	}

	public void pauseComments() {
		if (commentsList == null) {
			return;
		}

		commentsList.closeReply(true);
	}

	/**
	 * After this, resolveTitle, updateTitle and createView would dereference the cleared fields,
	 * so the page must not be reused.
	 */
	public void release() {
		if (commentsList != null) {
			commentsList.release(true);
		}

		activity = null;
		fragmentManager = null;
		resources = null;
		configuration = null;
	}


	/**
	 * Adds a single activity to the timeline
	 */
	public void updateWoym(UserActivity ua, WOYM mainWoym) {
		if (commentsList != null) {
			commentsList.addActivity(ua, mainWoym);
		}
	}

	public void refreshComments() {
		if (!isReady()) {
			return;
		}
		commentsList.loadPage(1);
	}

	/**
	 * Scroll to the top of the timeline
	 * @param immediate whether to jump to the top without animation
	 * @return true - if any scrolling was done
	 */
	public boolean scrollToTop(boolean immediate) {
		// Returns false without a RecyclerView or layout manager; the cast requires a
		// LinearLayoutManager.
		if(recyclerView == null) {
			return false;
		}
		LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
		if(layoutManager == null) {
			return false;
		}

		// Position of the first visible item, used to judge how far the list is from the top.
		int lastVisibleItem = layoutManager.findFirstVisibleItemPosition();

		View v = layoutManager.findViewByPosition(lastVisibleItem);

		if(v == null) {
			return false;
		}
		// A first item whose top is at or below paddingTop plus its top margin counts as already
		// at the top. Example: padding 8 and margin 4 give ideal 12; a top of 12 returns false, a
		// top of 5 goes on scrolling.
		if (v.getTop() > 0) {
			int ideal = recyclerView.getPaddingTop() + ((RecyclerView.LayoutParams)v.getLayoutParams()).topMargin;
			if(v.getTop() >= ideal) {
				// at top already
				return false;
			}
		}

		// With comment input active and animation allowed, far positions first jump to 3 and then
		// smooth-scroll once the next layout change fires, so the animation covers only three
		// rows; the listener removes itself. Example: first visible 10 with more than 3 items
		// jumps, first visible 2 smooth-scrolls, position 0 returns false.
		if(!immediate && commentInputActive) {
			// long way to the top
			if(lastVisibleItem > 3 && recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 3) {
				recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
					@Override
					public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
						recyclerView.removeOnLayoutChangeListener(this);
						recyclerView.smoothScrollToPosition(0);
					}

				});
				// jump a little bit close to the top
				recyclerView.scrollToPosition(3);

				return true;
			}

			// jump smoothly to the top
			if(lastVisibleItem > 0) {
				recyclerView.smoothScrollToPosition(0);
				return true;
			}

			return false;
		}

		// scroll with no animation
		recyclerView.scrollToPosition(0);
		return true;
	}

	public void setTag(int tag) {
		this.tag = tag;
		if (container != null) {
			container.setTag(tag);
		}
	}

	public void setNestedScrolling(boolean nestedScrolling) {
		this.nestedScrolling = nestedScrolling;
		if (recyclerView != null) {
			recyclerView.setNestedScrollingEnabled(nestedScrolling);
		}
	}

	/**
	 * The flag is set even before the list exists; once it does, the input views are bound and
	 * autoplay is switched on.
	 */
	public void startCommentInput(ViewGroup newsContainer, ImageButton addOrClose, TextView tvReply, CommentAndImageEditText etReply) {
		this.commentInputActive = true;
		if (commentsList != null) {
			commentsList.bindInputViews(newsContainer, addOrClose, tvReply, etReply);
			commentsList.setAutoPlay(true, false);
		}
	}

	public void stopCommentInput() {
		this.commentInputActive = false;
		if (commentsList != null) {
			commentsList.closeReply(true);
			commentsList.setAutoPlay(false, false);
		}
	}

	/**
	 * The title is recomputed from the new names, and the list reloads from page 1 only when
	 * changeObjectId reports the id changed.
	 */
	public void updateNamesAndTitle(String poiId, String title, String toolbarTitle) {
		this.ownerId = poiId;
		this.defaultTitle = title;
		this.customTitle = toolbarTitle;
		this.toolbarTitle = resolveTitle();
		if (commentsList != null) {
			boolean changed = commentsList.changeObjectId(poiId);
			if (changed) {
				commentsList.loadPage(1);
			}
		}
	}

	/**
	 * Whether the view and the comments list were created
     */
	public boolean isReady() {
		// All three are set in createView and release does not clear them, so this stays true once
		// createView has run.
		return container != null && recyclerView != null && commentsList != null;
	}
}
