/*
 * Shows the gym's photos in a horizontal list that pages two sources, attend and upload, side by
 * side. onViewCreated resets both page counters and flags, then requests the first page. Each page
 * scrolled in the list calls loadPhotos again. The result event on the main thread updates the
 * "more" flags, replaces or appends items, and picks a single row or a two-row grid by item count.
 */
package de.lorletec.ui.gyms.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.jobs.poi.GetPoiPhotosAndTagsJob;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.base.flavors.adapters.PhotosAdapter;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.woym.WOYMDetailActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.ocpsoft.prettytime.PrettyTime;

/**
 * Zeigt die Foto-Uploads des Gym an, einschliesslich der von Mitgliedern und den Fotos, auf denen die Mitglieder verschlagwortet sind.
 */
public class GymMemberPhotosTabFragment extends GymTabsFragment {

    private PhotosAdapter adapter;
    private RecyclerWrapper<Image, PhotosAdapter.PhotosViewHolder> wrapper;
    /**
     * The two flags mirror hasMorePhotos and hasMoreTags of the last result event and decide which
     * page counters advance.
     */
    private boolean hasMoreAttend;
    private boolean hasMoreUpload;
    private int uploadPage, attendPage;
    @Inject
    protected PrettyTime prettyTime;

    /**
     * No request is sent once both sources are exhausted. An exhausted source is sent as -1 while
     * the other keeps counting. For example, starting from 0 and 0, the first call sends 1 and 1.
     * If the result then reports more tags but no more photos, the next call sends -1 and 2.
     */
    private void loadPhotos() {
        if (!hasMoreAttend && !hasMoreUpload) {
            return;
        }
        if (hasMoreAttend) {
            attendPage++;
        } else {
            attendPage = -1;
        }
        if (hasMoreUpload) {
            uploadPage++;
        } else {
            uploadPage = -1;
        }

        GetPoiPhotosAndTagsJob.GetPoiPhotosAndTagsJobParams p = GetPoiPhotosAndTagsJob.createParams(poiId)
                .withFilter("attend,global-status,status,upload,workout,meal")
                .withPhotoLimit(attendPage)
                .withTagLimit(uploadPage);
        // The filter strings are passed through unchanged, and setKind ties the job to poiId.
        p.setKind(poiId).setFilterWithActive("owner,relations,target.parent,target.course,target.course.poi_id", true);
        startJob(p.setTag(tag).createJob());
    }

    private void openPhotoDetail(Image photo, int position, View view, RecyclerView.ViewHolder vh) {
        // photo.source must be a UserActivity, otherwise this cast throws ClassCastException.
        StreamItem item = new StreamItem((UserActivity) photo.source, prettyTime);
        item.fillAuthor();
        item.image = photo;
        new WOYMDetailActivity.Builder(this).setModel(item).setLoadComments().start();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        RecyclerView view = new RecyclerView(getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setId(ViewCompat.generateViewId());
        // A generated id keeps this list distinct from other views. Turning off saving means the
        // list state is not restored, and items are loaded again on each view creation.
        view.setSaveEnabled(false);

        // reset all previous ids
        adapter = new PhotosAdapter(getActivity());
        adapter.clearSeenIds();

        // A new adapter and wrapper are made on each view creation, so nothing carries over from
        // an earlier view.
        wrapper = new RecyclerWrapper<>(view, adapter, false, false);
        wrapper.setOnItemClickListener(this::openPhotoDetail);
        // The scroll loader needs wrapper, so it is attached only after the wrapper is built.
        attachScrollLoader();
        wrapper.addHorizontalSwipeHandler();
        return view;
    }

    private void attachScrollLoader() {
        wrapper.addScrollListener(new RecyclerWrapper.OnScroll() {
            @Override
            public void onPageScrolled(int page) {
                loadPhotos();
            }
        });
    }

    @SuppressWarnings("UnusedDeclaration")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPoiPhotosAndTagsEvent(final GetPoiPhotosAndTagsJob.PoiPhotosAndTagsEvent event) {
        // When the error is handled here, flags, loading state and items stay as they were.
        if (event.handleContextError(getContext(), poiId)) {
            return;
        }

        hasMoreAttend = event.hasMorePhotos;
        hasMoreUpload = event.hasMoreTags;

        // Endless loading stays on while either source reports more results; the page request
        // has finished, so the next scroll may ask for the next page.
        wrapper.setEndlessEnabled(hasMoreAttend || hasMoreUpload);
        wrapper.setLoading(false);
        // The first request after onViewCreated sends 1 and 1, so a result reporting both limits
        // as 1 replaces the list. Any later page, such as -1 and 2, is appended.
        if (event.photoLimit == 1 && event.tagLimit == 1) {
            wrapper.setItems(event.data);
        } else {
            wrapper.appendItems(event.data);
        }

        // Two items or fewer show as one horizontal row, and more switch to a two-row horizontal
        // grid. The layout manager is replaced only when its kind changes, not on every page.
        if (wrapper.getItemCount2() <= 2) {
            if (wrapper.layoutManager instanceof GridLayoutManager) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                wrapper.setLayoutManager(layoutManager);
            }
        } else {
            if (!(wrapper.layoutManager instanceof GridLayoutManager)) {
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, RecyclerView.HORIZONTAL, false);
                wrapper.setLayoutManager(layoutManager);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both counters start at 0 so the first loadPhotos sends page 1 for each source.
        attendPage = 0;
        uploadPage = 0;
        hasMoreAttend = hasMoreUpload = true;
        loadPhotos();
    }
}
