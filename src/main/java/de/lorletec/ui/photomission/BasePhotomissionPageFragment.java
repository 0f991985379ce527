/*
 * Shows one photomission as a page: a header with title, date range, description, prize and image,
 * a horizontally scrolling photo list split into a newest tab and a best tab, and a row of
 * participant avatars. Photos arrive page by page from GetActivitiesJob. The event-bus handler
 * onGetActivitiesEvent hands each page to the RecyclerWrapper and caches it for its tab, so
 * refreshPhotos can replay the cache on a tab switch instead of reloading. Job responses are
 * matched through instanceId, except results from the participate upload dialog, which use
 * uploadInstanceId. The detail screen and this fragment exchange the item list and job params
 * through SharedStorage, which is read back in onActivityResult.
 */
package de.lorletec.ui.photomission;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.enums.ObjectType;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.images.ImageSizes;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.views.TabSelectedListenerAdapter;
import de.lorletec.common.views.recyclerView.EndlessRecyclerOnScrollListenerProper;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.cache.SharedStorage;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.activity.GetActivitiesJob;
import de.lorletec.core.jobs.activity.GetCountJob;
import de.lorletec.core.jobs.activity.event.OnCreateActivityEvent;
import de.lorletec.core.jobs.activity.event.OnGetActivitiesEvent;
import de.lorletec.core.jobs.activity.event.OnGetCountEvent;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.PhotoUploadTypeEnum;
import de.lorletec.core.model.Photomission;
import de.lorletec.core.model.Sort;
import de.lorletec.core.service.VideoUploadService;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.base.BaseActivity;
import de.lorletec.ui.base.BaseImageUploadDialogFragment;
import de.lorletec.ui.base.BaseProgressMenuFragment;
import de.lorletec.ui.base.SingleFragmentActivityNew;
import de.lorletec.ui.base.flavors.adapters.PhotomisssionDetailPicturesAdapter;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.image.MediasActivity;
import de.lorletec.ui.mainactivity.BaseMainActivity;
import de.lorletec.ui.misc.SimplePagerAdapter;
import de.lorletec.ui.profile.ProfilesActivity;
import de.lorletec.ui.search.SearchFragmentBase;
import de.lorletec.ui.woym.WOYMDetailActivity;
import de.lorletec.utils.DateUtils;
import de.lorletec.utils.ImageUtils;
import de.lorletec.utils.MediaUtils;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.ocpsoft.prettytime.PrettyTime;

/**
 * Used in two ways. start() passes the mission in arguments and marks the page embedded.
 * newInstance() sets the fields directly for use in a pager, so the arguments stay empty.
 */
public class BasePhotomissionPageFragment extends BaseProgressMenuFragment {

    @Inject
    Prefs prefs;
    @Inject
    Configuration configuration;
    @Inject
    Settings settings;
    @Inject
    PrettyTime prettyTime;
    @Inject
    SharedStorage sharedStorage;

    @BindView(R.id.root)
    ViewGroup root;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.card)
    CardView card;
    @BindView(R.id.photos)
    RecyclerView photosRV;
    @BindView(R.id.participants)
    RecyclerView participantsRV;
    @BindView(R.id.participate)
    Button participate;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.total_photos)
    TextView totalPhotos;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.prize)
    TextView prize;
    @BindView(R.id.view_all)
    Button viewAll;

    /**
     * Set by newInstance or read from the "EXTRA_ITEM" argument in onCreate. When it is null,
     * onViewCreated fills no header and loads nothing.
     */
    public Photomission photomission;
    /**
     * When false, onCreateView disables the participate button.
     */
    public boolean isOpen;
    /**
     * True only when the fragment was started with arguments. onCreateView then flattens the card
     * and background.
     */
    public boolean embedded;

    /**
     * Tracks the shown tab: true for newest (tab 0, sorted by Sort.CREATED_DESC), false for best
     * (tab 1, Sort.RATE_COUNT_DESC). It is also sent as the job tag so each response can be stored
     * under its own tab.
     */
    protected boolean showNewest = true;
    /**
     * Random for each fragment instance. Upload results are matched against this id rather than
     * instanceId.
     */
    protected String uploadInstanceId = UUID.randomUUID().toString();
    /**
     * Highest page number cached for each tab. A value of 0 means nothing is cached, which makes
     * refreshPhotos request page 1.
     */
    private int newestLoadedCount = 0;
    private int bestLoadedCount = 0;
    /**
     * Whether more pages remain for each tab. Saved when a page is stored and restored by
     * refreshPhotos.
     */
    private boolean newestHasMore = true;
    private boolean bestHasMore = true;
    /**
     * Per-tab caches of all loaded items in page order. Each stays null until that tab's first
     * page arrives.
     */
    private ArrayList<StreamItem> newestItems;
    private ArrayList<StreamItem> bestItems;
    /**
     * Snapshot of the avatars adapter's items, which refreshPhotos hands back to that adapter.
     */
    private ArrayList<BasePhotomissionAvatarsAdapter.Avatar> avatars;

    /**
     * The number shown in the total photos text. It comes from the first page's size, from
     * GetCountJob, or from a count-up on each new upload.
     */
    private int totalCount;
    /**
     * Params of the latest page request, handed to the detail and media screens.
     */
    private GetActivitiesJob.GetActivitiesJobParams activitiesParams;

    private PhotomisssionDetailPicturesAdapter picturesAdapter;
    private RecyclerWrapper<StreamItem, PhotomisssionDetailPicturesAdapter.PicturesAdapterImageViewHolder> photosWrapper;

    private BasePhotomissionAvatarsAdapter avatarsAdapter;
    private RecyclerWrapper<BasePhotomissionAvatarsAdapter.Avatar, RecyclerWrapper.RecyclerViewHolder> participantsWrapper;
    /**
     * Built in onCreate. Used to size stream items and passed to the avatars adapter.
     */
    private ImageSizes imageSizes;

    /**
     * Returns at once for a null mission. Otherwise it opens a single-fragment activity whose
     * arguments carry the mission under "EXTRA_ITEM", which onCreate reads back.
     */
    public static void start(Context c, Photomission photomission) {
        if (photomission == null) {
            return;
        }

        Bundle args = new Bundle();
        args.putParcelable("EXTRA_ITEM", photomission);
        SingleFragmentActivityNew.start(c, args, BasePhotomissionPageFragment.class);
    }

    /**
     * Shows fewer than three photos in one horizontal row and three or more in a two-row
     * horizontal grid. For example, 2 items give a LinearLayoutManager and 3 give a
     * GridLayoutManager with span 2. The manager is replaced only when its kind must change, so
     * repeated calls keep the current one.
     */
    private void updateLayoutManager() {
        // if we have less than three pictures, we change to one line
        if (photosWrapper.getItemCount2() < 3) {
            if (photosWrapper.layoutManager instanceof GridLayoutManager) {
                photosWrapper.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            }
        } else {
            if (!(photosWrapper.layoutManager instanceof GridLayoutManager)) {
                photosWrapper.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.HORIZONTAL, false));
            }
        }
    }

    /**
     * Sets the fields directly instead of filling arguments, so embedded stays false for pages
     * built this way.
     */
    public static BasePhotomissionPageFragment newInstance(Photomission p, boolean _isOpen) {
        BasePhotomissionPageFragment result = new BasePhotomissionPageFragment();
        result.isOpen = _isOpen;
        result.photomission = p;
        return result;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_photomission_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(false);

        Bundle bundle = getArguments();

        // started from activity
        if (bundle != null && bundle.containsKey("EXTRA_ITEM")) {
            // A mission passed as an argument decides isOpen from its own state.
            photomission = bundle.getParcelable("EXTRA_ITEM");
            isOpen = photomission.isOpen();
            embedded = true;

            getActivity().setTitle(R.string.competitions);
        }

        // Thumbnails are square at the home screen picture size. quality holds 30dp converted to
        // pixels and is later passed to the avatars adapter.
        int imageSizeDP = SystemUtils.getDimenPixelSize(getResources(), R.dimen.home_screen_picture_size);
        imageSizes = new ImageSizes();
        imageSizes.thumbnail = new ImageSize(imageSizeDP, imageSizeDP);
        imageSizes.original = ImageUtils.createImageSizeFromResources(getResources());
        imageSizes.quality = SystemUtils.resourcesDpToPx(getResources(), 30);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = super.onCreateView(inflater, container, savedInstanceState);

        // Embedded pages drop the padding, card elevation, corner radius and compat padding. card
        // is optional in the layout binding, hence the null check.
        if (embedded) {
            result.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.main_background));
            result.setPadding(0, 0, 0, 0);

            if (card != null) {
                card.setCardElevation(0);
                card.setUseCompatPadding(false);
                card.setRadius(0);
            }
        }

        // Tabs are built here, before onViewCreated creates the photo list. The total text starts
        // from the current totalCount.
        setupTabs();
        updateTotalPhotos();
        if (!isOpen) {
            participate.setEnabled(false);
        }

        return result;
    }

    @Override
    protected void onViewReady() {
        if (configuration.isDebugEnabled()) {
            configuration.configure(getContext(), tabs, participate, viewAll);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a mission, the header, both lists and the first load are all skipped.
        if (photomission == null) {
            return;
        }

        // setup header info
        title.setText(photomission.getTitle());
        date.setText(DateUtils.formatDateRange(photomission.getStart(), photomission.getEnd()));
        description.setText(photomission.getDescription());
        prize.setText(photomission.getPrize());
        Glide.with(getContext())
                .load(MediaUtils.getContainerImageUrl(photomission.getMedia())).into(image);

        // Both wrappers must exist before refreshPhotos, which uses picturesAdapter,
        // avatarsAdapter and photosWrapper.
        setupPhotos();
        setupParticipants();

        refreshPhotos();
    }

    /**
     * Shows the current tab's photos. If that tab has cached pages, it puts a copy of the cache
     * into the adapter and restores the page number and has-more state on both the wrapper and its
     * scroll listener; otherwise it requests page 1. For example, with newest pages 1 and 2
     * cached, switching back to newest shows those items with the current page set to 2 and sends
     * no request.
     */
    protected void refreshPhotos() {
        picturesAdapter.clearAll();
        avatarsAdapter.addAvatars(avatars);

        EndlessRecyclerOnScrollListenerProper scrollListener = photosWrapper.scrollListener;
        // load only if not loaded yet
        if (showNewest) {
            if (newestLoadedCount > 0) {
                // Passes a copy, so the adapter and the cache do not share one list.
                picturesAdapter.setItems(new ArrayList<>(newestItems));
                updateLayoutManager();
                scrollListener.setCurrentPage(newestLoadedCount);

                photosWrapper.currentPage = newestLoadedCount;
                photosWrapper.hasMoreItems = newestHasMore;
                return;
            }
        } else {
            if (bestLoadedCount > 0) {
                picturesAdapter.setItems(new ArrayList<>(bestItems));
                updateLayoutManager();
                scrollListener.setCurrentPage(bestLoadedCount);

                photosWrapper.currentPage = bestLoadedCount;
                photosWrapper.hasMoreItems = bestHasMore;
                return;
            }
        }
        // Nothing is cached for this tab, so it marks that more items exist before asking for page
        // 1.
        photosWrapper.hasMoreItems = true;

        loadActivities(1);
    }

    /**
     * A ViewPager that is never added to the layout only supplies the TabLayout with its two
     * titles, newest and best. The tab listener, not the pager, switches the content by setting
     * showNewest and calling refreshPhotos.
     */
    protected void setupTabs() {
        ArrayList<SearchFragmentBase.PageModel> pages = new ArrayList<>();
        pages.add(new SearchFragmentBase.PageModel(getString(R.string.newest)));
        pages.add(new SearchFragmentBase.PageModel(getString(R.string.best)));
        SimplePagerAdapter adapter = new SimplePagerAdapter(getChildFragmentManager(), pages);

        ViewPager pager = new ViewPager(getContext());
        pager.setAdapter(adapter);

        tabs.setupWithViewPager(pager);
        tabs.addOnTabSelectedListener(new TabSelectedListenerAdapter() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showNewest = tab.getPosition() == 0;
                refreshPhotos();
            }
        });

        // Selects the tab that matches showNewest.
        if (showNewest) {
            pager.setCurrentItem(0);
        } else {
            pager.setCurrentItem(1);
        }
    }

    /**
     * Avatars scroll horizontally with stackFromEnd, so the row is laid out from its end.
     */
    private void setupParticipants() {
        avatarsAdapter = createAvatarsAdapter();
        LinearLayoutManager lm = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        lm.setStackFromEnd(true);
        participantsRV.setHasFixedSize(true);
        participantsWrapper = new RecyclerWrapper<>(participantsRV, avatarsAdapter, false, false, lm);
    }

    /**
     * Starts with a two-row horizontal grid, which updateLayoutManager may replace later. Item
     * clicks open the detail screen, and each endless-scroll page request goes to loadActivities.
     */
    private void setupPhotos() {
        GridLayoutManager glm = new GridLayoutManager(getContext(), 2, GridLayoutManager.HORIZONTAL, false);
        picturesAdapter = new PhotomisssionDetailPicturesAdapter(getContext());
        picturesAdapter.setHasStableIds(true);

        photosWrapper = new RecyclerWrapper<>(photosRV, picturesAdapter, false, false, glm);
        photosWrapper.setEndlessEnabled(true);

        photosWrapper.setOnItemClickListener((item, position, imageView, holder) -> openDetail(item, position, imageView, holder));
        photosWrapper.addScrollListener(page -> loadActivities(page));
    }

    /**
     * Hands the current items and the last page params to the detail screen through sharedStorage
     * under instanceId. The params' force flag carries whether the shown tab has more pages;
     * onActivityResult reads it back.
     */
    private void openDetail(StreamItem item, int position, View imageView, RecyclerView.ViewHolder holder) {
        if (showNewest) {
            activitiesParams.force = newestHasMore;
        } else {
            activitiesParams.force = bestHasMore;
        }

        WOYMDetailActivity.Builder b = new WOYMDetailActivity.Builder(this);
        b.setSharedKeyWithJob(instanceId, sharedStorage, photosWrapper.getItems(), activitiesParams).setTitle(getString(R.string.competitions)).start();
    }

    /**
     * Requests one page of attend activities for this mission from active owners, limited to the
     * listed fields. It sorts by creation date on the newest tab and by rate count on the best
     * tab. The tag records showNewest so the response is cached under the tab it was asked for,
     * even after a switch. It returns early when photosWrapper.updatePage rejects the page.
     */
    private void loadActivities(int page) {
        if (!photosWrapper.updatePage(page)) {
            return;
        }

        // create params
        GetActivitiesJob.GetActivitiesJobParams params = (GetActivitiesJob.GetActivitiesJobParams) GetActivitiesJob.newParams(instanceId)
                .setObjectType(ObjectType.EVENT).setActivityApiType(ActivityApiType.ATTENDS).setTargetId(photomission.getId())
                .setSortValue((showNewest ? Sort.CREATED_DESC : Sort.RATE_COUNT_DESC).getValue()).setSortField("activity_type,target,has_video," +
                        "media.photo.cloudinary_id,media.photo.cloudinary_name,media.photo.width,media.photo.height," +
                        "media.video.cloudinary_id,media.video.cloudinary_name,media.video.width,media.video.height," +
                        "owner.media.thumb.cloudinary_id,owner.media.thumb.cloudinary_name,owner.media.thumb.width,owner.media.thumb.height,owner.media.thumb.imageUrl," +
                        "owner.username,created,updated,body_str,act_cmn_count,act_lke_count,act_share_count").markWanted().setFilterWithActive("owner", true).setPage(page).setTag(showNewest);

        // Kept for openDetail, onViewAllPhotosClick and onActivityResult.
        activitiesParams = params;

        runJobWithProgress(params.createJob());
    }

    /**
     * Keeps a page only if it is beyond what this tab already holds. For example, with 2 pages
     * loaded, a repeated page 2 response is ignored and page 3 is appended. The tab is the one the
     * load was started for (the event's tag), so a response landing after a tab switch is stored
     * under its own tab.
     */
    private void storeActivities(OnGetActivitiesEvent event, ArrayList<StreamItem> items) {
        if (Boolean.TRUE.equals(event.tag)) {
            if (event.page > newestLoadedCount) {
                if (newestItems == null) {
                    newestItems = new ArrayList<>();
                }
                newestLoadedCount = event.page;
                newestItems.addAll(items);
                // Saves the wrapper's current has-more flag with this tab.
                newestHasMore = photosWrapper.hasMoreItems;
            }
        } else {
            if (event.page > bestLoadedCount) {
                if (bestItems == null) {
                    bestItems = new ArrayList<>();
                }
                bestLoadedCount = event.page;
                bestItems.addAll(items);
                bestHasMore = photosWrapper.hasMoreItems;
            }
        }

        // Snapshot for refreshPhotos. The cast expects getItems to return an ArrayList.
        avatars = (ArrayList<BasePhotomissionAvatarsAdapter.Avatar>) avatarsAdapter.getItems();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCountEvent(OnGetCountEvent event) {
        if (handleJobEvent(event, instanceId)) return;

        totalCount = event.data;
        updateTotalPhotos();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetActivitiesEvent(OnGetActivitiesEvent event) {
        if (handleJobEvent(event, instanceId)) {

            return;
        }

        if (event.page == 1) {
            if (event.data == null) {
                totalCount = 0;
                updateTotalPhotos();
            } else if (event.data.size() >= 20) {
                runJobWithProgress(new GetCountJob(ObjectType.EVENT, ActivityApiType.ATTENDS, photomission.getId(), instanceId));
            } else {
                totalCount = event.data.size();
                updateTotalPhotos();
            }
        }

        ArrayList<StreamItem> items = StreamItem.fromList(event.data, prettyTime, imageSizes);

        photosWrapper.setItemsPaged(items, event.page);

        if (event.page == 1) {
            updateLayoutManager();
        }

        avatarsAdapter.addActivities(event.data);

        storeActivities(event, items);
        // Compares the tab the page was requested for with the tab shown now.
        if (Boolean.TRUE.equals(event.tag) != showNewest) {
            refreshPhotos();
        }
    }

    private void updateTotalPhotos() {
        totalPhotos.setText(getString(R.string.total_photos, String.valueOf(totalCount)));
    }

    @OnClick(R.id.see_all)
    void onSeeAllParticipantsClick() {
        ProfilesActivity.start(getContext(), photomission.getId(), ProfilesActivity.Strategy.VIEW_ALL_PHOTOMISSION);
    }

    @OnClick(R.id.view_all)
    void onViewAllPhotosClick() {
        // Passes the adapter's current items together with the last page params and the mission
        // title.
        MediasActivity.startWithStream(this, picturesAdapter.getItems(), activitiesParams, photomission.getTitle());
    }

    @OnClick(R.id.vote_for_me)
    @Optional
    void onVoteForMeClick() {
        BaseMainActivity.openVoteForMe(getActivity(),  configuration, prefs);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 243:
                Object stored = sharedStorage.take(instanceId);
                if (stored instanceof ArrayList) {
                    ArrayList<StreamItem> fromDetail = (ArrayList<StreamItem>) stored;
                    photosWrapper.setItems(fromDetail);

                    if (showNewest) {
                        newestItems = new ArrayList<>(fromDetail);
                    } else {
                        bestItems = new ArrayList<>(fromDetail);
                    }

                    avatarsAdapter.addStreamItems(fromDetail);
                    avatars = (ArrayList<BasePhotomissionAvatarsAdapter.Avatar>) avatarsAdapter.getItems();
                }

                Object tmpParam = sharedStorage.take(instanceId + "_job");
                if (tmpParam instanceof GetActivitiesJob.GetActivitiesJobParams) {
                    activitiesParams = (GetActivitiesJob.GetActivitiesJobParams) tmpParam;
                    activitiesParams.setName(instanceId);

                    if (showNewest) {
                        newestLoadedCount = activitiesParams.page;
                        newestHasMore = activitiesParams.force;
                    } else {
                        bestLoadedCount = activitiesParams.page;
                        bestHasMore = activitiesParams.force;
                    }
                }
                break;
        }
    }

    @OnClick(R.id.participate)
    void onParticipateClick() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            if (!((BaseActivity)activity).checkAuthenticated()) {
                return;
            }
        }
        BaseImageUploadDialogFragment.MediaUploadParams params = BaseImageUploadDialogFragment.newMediaUploadParams(getChildFragmentManager(), uploadInstanceId)
        .id(photomission.getId()).configuration(configuration).showImages(photomission.is_image_allowed).showVideo(photomission.is_video_allowed)
        .type(PhotoUploadTypeEnum.PHOTOMISSION).videoType(VideoUploadService.VideoUploadTypeEnum.PHOTOMISSION).listener(new BaseImageUploadDialogFragment.OnImageFragmentListenerAdapter() {
            @Override
            public void onSubmit(ArrayList<Image> _images, String description) {
                beginProgress();
            }
        });
        // The tag is "global" for missions without a sub project, otherwise the user's own sub
        // project.
        if (photomission.sub_project == null) {
            // no subproject specified
            params.tag("global");
        } else {
            params.tag(settings.getUserProfile2().subProject);
        }
        params.show();
    }

    /**
     * Uploads are tagged with uploadInstanceId rather than instanceId, so only this fragment's own
     * upload dialog results are handled here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateActivityEvent(OnCreateActivityEvent event) {
        // NOTE - the instance id has to be forwarded from the Fragment
        if (handleJobEvent(event, uploadInstanceId)) {
            return;
        }
        // Only ATTEND results that carry data add a photo.
        if (event.type == ActivityApiType.ATTEND && event.data != null) {
            StreamItem item = new StreamItem(event.data, settings.getUserProfile2(), prettyTime);
            item.fillImage(event.data, imageSizes, null, true);
            photosWrapper.adapter.addItemWithPosition(item, true);
            updateLayoutManager();

            // A new entry goes first in the newest list but last in the best list.
            if (newestItems != null) {
                newestItems.add(0, item);
            }
            if (bestItems != null) {
                bestItems.add(item);
            }

            avatarsAdapter.addActivity(event.data);
            // Counts the new photo without asking the server again.
            totalCount++;
            updateTotalPhotos();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sharedStorage.remove(instanceId);
    }

    /**
     * Subclasses may override this to supply another adapter. It runs from onViewCreated, after
     * onCreate has built imageSizes.
     */
    protected BasePhotomissionAvatarsAdapter createAvatarsAdapter() {
        return new BasePhotomissionAvatarsAdapter(getContext(), imageSizes.quality);
    }
}
