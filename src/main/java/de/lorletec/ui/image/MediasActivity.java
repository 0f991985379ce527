/*
 * Shows a two-column staggered grid of images or media items passed in through the intent, and
 * opens a tapped item in a gallery, through YouTube handling or in a full-screen player. onCreate
 * reads the extras and then calls setupList, which builds the adapter. setupList starts endless
 * paging through the job queue only when both job parameters and images are present, and it
 * requests the parent place of a news item. Background jobs answer through bus events on the main
 * thread: activity pages replace or extend the adapter's items, and the place result is needed
 * before media taps go on for a news item that names a place.
 */
package de.lorletec.ui.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.birbit.android.jobqueue.JobManager;

import de.lorletec.api.modelnoproguard.ad.DisplayLocationsTypes;
import de.lorletec.common.views.recyclerView.EndlessRecyclerOnScrollListenerProper;
import de.lorletec.core.Configuration;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.SerializableJobParams;
import de.lorletec.core.jobs.activity.GetActivitiesJob;
import de.lorletec.core.jobs.activity.event.OnGetActivitiesEvent;
import de.lorletec.core.jobs.poi.GetPoiByIdJob;
import de.lorletec.core.jobs.poi.event.OnGetPoiByIdEvent;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.news.News;
import de.lorletec.ui.base.BaseProgressActivity;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.videos.FullScreenPlayerActivity;
import de.lorletec.utils.ListLoadUtils;
import de.lorletec.utils.MediaUtils;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

import timber.log.Timber;

public class MediasActivity extends BaseProgressActivity implements MediasAdapter.OnViewHolderClicksListener {

    @BindView(R.id.activity_medias_rv_main)
    RecyclerView rvMain;
    @BindView(R.id.activity_medias_toolbar)
    Toolbar toolbar;
    private MediasAdapter adapter;
    /**
     * Only one of images and medias is read from the intent: images when the image extra is
     * present, medias otherwise.
     */
    private ArrayList<Image> images;
    private ArrayList<Media> medias;
    private EndlessRecyclerOnScrollListenerProper scrollListener;
    private boolean hasMore;
    private boolean showVideoSingle;
    private Poi poi = null;
    private News news;
    private LSJob job;
    private JobParams jobParams;
    private GalleryActivity.SocialOptionStateEnum socialMode;
    private String title;
    private boolean showAdvert = false;
    private DisplayLocationsTypes advertType;
    private String forcedUsername;
    /**
     * Random for each instance, but replaced by the job name when job parameters arrive; it is
     * passed to handleEvent for activity events and sent with the place request.
     */
    private String requestId = UUID.randomUUID().toString();

    @Inject
    JobManager jobManager;
    @Inject
    Configuration configuration;

    private void setupList() {

        StaggeredGridLayoutManager mng = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvMain.setLayoutManager(mng);
        rvMain.setItemAnimator(null);

        // Images win when both lists are set; if neither is set, a null adapter is installed and
        // the grid stays empty.
        if (images != null) {
            adapter = new MediasAdapter(this, images, this, R.layout.view_photo_item);
        } else if (medias != null) {
            adapter = new MediasAdapter(this, medias, this, R.layout.view_photo_item);
        }
        rvMain.setAdapter(adapter);

        if (title != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }

        if (jobParams == null || images == null) {
            // no endless scrolling without job params and images
            loadPoi();
            return;
        }

        // The first batch is treated as possibly incomplete when it reaches the page
        // limit. For example, with a limit of 20, 20 items still allow loading more.
        hasMore = images.size() >= jobParams.limit;
        // The job built here is not queued; the first batch comes from the intent, and further
        // jobs are queued only through loadMore while scrolling.
        job = jobParams.createJob();

        scrollListener = new EndlessRecyclerOnScrollListenerProper(mng) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                loadMore(page);
            }
        };
        rvMain.addOnScrollListener(scrollListener);

        loadPoi();
    }

    private void loadMore(int page) {
        // Once a page has come back short, no more jobs are queued, even though the scroll
        // listener keeps calling.
        if (!hasMore) {
            return;
        }
        // The page number from the scroll listener is written into the shared params before a new
        // job is built from them.
        jobParams.page = page;
        job = jobParams.createJob();
        jobManager.addJobInBackground(job);
    }

    private void loadPoi() {
        // Only news items that carry a place id trigger the lookup; the result arrives in
        // onGetPoiByIdEvent.
        if (news != null && news.getPoiId() != null) {
            jobManager.addJobInBackground(new GetPoiByIdJob(news.getPoiId(), requestId));
        }
    }

    /**
     * Launch for a fixed image list: no job parameters are passed, so the screen never pages
     * further. The list is wrapped with Parceler and unwrapped again in onCreate.
     */
    public static void startWithImages(Context context, List<Image> images, CharSequence title, GalleryActivity.SocialOptionStateEnum mode, String username, boolean showVideoSingle, boolean showAdvert, DisplayLocationsTypes advertType) {
        Intent intent = new Intent(context, MediasActivity.class);
        intent.putExtra("EXTRA_SOCIAL_MODE", mode);
        intent.putExtra("EXTRA_FORCED_USERNAME", username);
        intent.putExtra("TAG_TITLE", title);
        intent.putExtra("TAG_SHOW_VIDEO_SINGLE", showVideoSingle);
        intent.putExtra("TAG_IMAGES", Parcels.wrap(images));
        intent.putExtra("TAG_SHOW_ADVERT", showAdvert);
        intent.putExtra("TAG_ADVERT_TYPE", advertType);
        context.startActivity(intent);
    }


    /**
     * Launch for stream items with paging. The items are wrapped as they are, and onCreate
     * recognises them by the type of the first element and keeps only their images. The job params
     * travel in serializable form, and their name becomes the requestId.
     */
    public static void startWithStream(Fragment fragment, List<StreamItem> images, GetActivitiesJob.GetActivitiesJobParams p, String title) {
        Intent intent = new Intent(fragment.getActivity(), MediasActivity.class);
        intent.putExtra("TAG_TITLE", title);
        intent.putExtra("TAG_IMAGES", Parcels.wrap(images));
        intent.putExtra("TAG_JOB_PARAMS", Parcels.wrap(p.toSerializable()));
        fragment.startActivity(intent);
    }


    @Override
    public void onItemClick(View view, int position) {
        // The list index is taken from the tapped view's layout position, not from the position
        // argument.
        int i = rvMain.getChildLayoutPosition(view);
        if (images != null) {
            Image item = images.get(i);
            // YouTube items go to MediaUtils, plain videos go to the full-screen player when
            // showVideoSingle is set, and everything else opens the gallery at the tapped index
            // with request code 29.
            if (item.isYoutube) {
                MediaUtils.openYoutubeVideo(item.url, this);
            } else {
                if (showVideoSingle && item.isVideo) {
                    FullScreenPlayerActivity.startWithUrl(this, item.url);
                } else {
                    new Gallery.Builder(this, 29)
                            .setSocialOptions(socialMode)
                            .setUsername(forcedUsername)
                            .setImages(images)
                            .setPosition(i)
                            .setAd(showAdvert, advertType)
                            .start();
                }
            }
        } else if (medias != null) {
            // When the news item names a place that has not arrived yet, the tap is refused with a
            // retry message instead of opening the gallery with fallback data.
            if (news != null && news.getPoiId() != null && poi == null) {
                Toast.makeText(this, R.string.data_loading_please_try_again, Toast.LENGTH_SHORT).show();
                return;
            }
            // Without a place, the gallery gets the app name as username and an empty avatar and
            // parent id; request code 20 is the one onActivityResult passes for medias.
            new Gallery.Builder(this, 20)
                    .setMedia(medias)
                    .setPosition(i)
                    .setSocialOptions(GalleryActivity.SocialOptionStateEnum.MEDIA)
                    .setUsername(poi != null ? poi.getTitle() : getString(R.string.app_name))
                    .setAvatarUrl(poi != null ? MediaUtils.getContainerImageUrl(poi.getMedia()) : "")
                    .setParentId(poi != null ? poi.getId() : "")
                    .setAd(showAdvert, advertType).start();
        }
    }

    @Override
    protected void onViewsBound() {
        // The toolbar is tinted with the primary color only in debug mode.
        if (!configuration.isDebugEnabled()) {
            return;
        }
        configuration.applyPrimaryTint(this, toolbar);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both helpers run on every result, each given the request code its list was opened with:
        // 20 for medias and 29 for images.
        Gallery.applyResultToMedia(requestCode, resultCode, data, null, medias, 20);
        Gallery.applyResultToImages(requestCode, resultCode, data, null, images, 29);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_medias;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

        // Default for launches without the image extra; the image path reads it from the extra,
        // again defaulting to true.
        showVideoSingle = true;
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("TAG_JOB_PARAMS")) {
                SerializableJobParams p = Parcels.unwrap(intent.getParcelableExtra("TAG_JOB_PARAMS"));
                if (p != null) {
                    jobParams = p.toJobParams();
                    if (jobParams != null) {
                        // The job name replaces the random requestId, so paging events are checked
                        // against it in handleEvent.
                        requestId = jobParams.name;
                    }
                }
            }
            if (intent.hasExtra("TAG_IMAGES")) {
                Object o = Parcels.unwrap(intent.getParcelableExtra("TAG_IMAGES"));
                if (o instanceof ArrayList) {
                    ArrayList arr = (ArrayList) o;
                    if (arr.size() > 0) {
                        // Stream launches wrap StreamItem objects, and only their images are kept.
                        // An empty list, or one that is not an ArrayList, leaves images null, and
                        // medias is not read either.
                        if (arr.get(0) instanceof StreamItem) {
                            images = new ArrayList<>(arr.size());
                            for (StreamItem si : (ArrayList<StreamItem>) arr) {
                                images.add(si.image);
                            }
                        } else {
                            // Otherwise the extra is unwrapped a second time and taken as a list
                            // of Image.
                            images = (ArrayList<Image>) Parcels.unwrap(intent.getParcelableExtra("TAG_IMAGES"));
                        }
                    }
                }
                showVideoSingle = intent.getBooleanExtra("TAG_SHOW_VIDEO_SINGLE", true);
            } else {
                // Media launches supply a plain parcelable list under a separate key.
                medias = intent.getParcelableArrayListExtra("TAG_MEDIAS");
            }
            socialMode = (GalleryActivity.SocialOptionStateEnum) intent.getSerializableExtra("EXTRA_SOCIAL_MODE");
            forcedUsername = intent.getStringExtra("EXTRA_FORCED_USERNAME");

            title = intent.getStringExtra("TAG_TITLE");
            showAdvert = intent.getBooleanExtra("TAG_SHOW_ADVERT", false);
            advertType = (DisplayLocationsTypes) intent.getSerializableExtra("TAG_ADVERT_TYPE");
            news = intent.getExtras().getParcelable("TAG_PHOTO_STREAM_PARENT");
            setupList();
        } else {
            // Without an intent there is nothing to show, so the screen closes.
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetActivitiesEvent(OnGetActivitiesEvent e) {
        // handleEvent is given this screen's requestId; a true result stops any further handling
        // of the event here.
        if (handleEvent(e, requestId)) return;
        // hasMore is recomputed from each page against the page limit, and the scroll listener is
        // released so it can ask for the next page.
        hasMore = ListLoadUtils.isEventListSufficient(e, jobParams.limit);
        scrollListener.setLoading(false);
        ArrayList<Image> results = Image.fromList(e.data);
        // Page 1 replaces the adapter's items; every later page is appended.
        if (e.page == 1) {
            //first page
            adapter.setItems(results);
        } else {
            adapter.appendItems(results);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiByIdEvent(OnGetPoiByIdEvent e) {
        // The progress indicator is hidden in both outcomes. On error poi stays null, so media
        // taps for a news item with a place keep showing the retry message.
        setProgressVisible(false);
        if (e.hasError()) {
            Timber.e(e.throwable);
            return;
        }
        poi = e.data;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen, and the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
