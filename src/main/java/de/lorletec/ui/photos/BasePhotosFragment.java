/*
 * Keeps a three-column grid of photos that pages by infinite scroll and pull-to-refresh.
 * Subclasses implement loadPage to request one page and hand the result to showPage. showPage is
 * the only place that changes the images list. Both reload and the scroll listener feed into
 * loadPage, and a tap opens the gallery on a snapshot of the loaded images.
 */
package de.lorletec.ui.photos;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.Settings;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.model.Image;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.base.BaseProgressMenuFragment;
import de.lorletec.ui.image.Gallery;
import de.lorletec.ui.image.GalleryActivity;
import de.lorletec.ui.image.SimplePicturesAdapter;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.ocpsoft.prettytime.PrettyTime;

/**
 * A paged grid of photos; tapping one opens the gallery at it. The subclasses load the pages.
 */
public abstract class BasePhotosFragment extends BaseProgressMenuFragment {

    /**
     * Page size, and also the threshold that decides whether another page is expected.
     */
    protected static final int PAGE_SIZE = 30;
    private static final int COLUMNS = 3;

    @Inject
    protected Configuration configuration;
    @Inject
    protected Settings settings;
    @Inject
    protected Prefs prefs;
    @Inject
    protected GlideUtils glideUtils;
    @Inject
    protected PrettyTime prettyTime;

    @BindView(R.id.srl_main)
    SwipeRefreshLayout srlMain;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;

    /**
     * Created in onViewCreated, so it is null before the view exists.
     */
    protected RecyclerWrapper<Image, SimplePicturesAdapter.SimplePicturesViewHolder> recyclerWrapper;
    /**
     * All pages loaded so far, in order; taps index into it by grid position.
     */
    protected final ArrayList<Image> images = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_simple_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SimplePicturesAdapter adapter = new SimplePicturesAdapter(getContext());
        recyclerWrapper = new RecyclerWrapper<>(rvMain, adapter, false, true, new GridLayoutManager(getContext(), COLUMNS));
        // The clicked position maps straight into images, since the grid shows a copy of that
        // list.
        recyclerWrapper.setOnItemClickListener((item, position, v, holder) -> openGallery(position));
        // The wrapper calls loadPage with the next page number when the end of the grid is
        // reached, once endless mode is on.
        recyclerWrapper.addScrollListener(this::loadPage);
        // Debug builds use the configured primary colour for the spinner, and other builds the
        // primary_dark resource.
        if (configuration.isDebugEnabled()) {
            srlMain.setColorSchemeColors(configuration.primaryColor);
        } else {
            srlMain.setColorSchemeResources(R.color.primary_dark);
        }
        srlMain.setOnRefreshListener(this::reload);
        reload();
    }

    protected void reload() {
        // Resets the wrapper's scroll state before page 1 is requested, so later pages count from
        // 1 again.
        recyclerWrapper.resetScroll();
        loadPage(1);
    }

    /**
     * Requests one page of photos.
     */
    protected abstract void loadPage(int page);

    /**
     * Shows a loaded page: the first replaces the grid, later ones are appended.
     */
    protected void showPage(List<Image> page, Integer pageNumber) {
        srlMain.setRefreshing(false);
        // A null page number counts as the first page. For example, pages 1 and 2 of 30 items give
        // 60 images, and a new page 1 starts again from its own items.
        if (pageNumber == null || pageNumber <= 1) {
            images.clear();
        }
        // A null page still refreshes the grid, so with page 1 it clears it.
        if (page != null) {
            images.addAll(page);
        }
        // The wrapper gets a copy, so later changes to images don't reach the adapter until the
        // next setItems.
        recyclerWrapper.setItems(new ArrayList<>(images));
        // Only a full page turns endless loading on. With 30 items another page is requested on
        // scroll; with 12 the grid stops, since that was the last page.
        recyclerWrapper.setEndlessEnabled(page != null && page.size() >= PAGE_SIZE);
    }

    /**
     * Null by default; subclasses give the gallery a name and avatar to show.
     */
    protected String getOwnerName() {
        return null;
    }

    protected String getOwnerAvatar() {
        return null;
    }

    private void openGallery(int position) {
        // Nothing is opened before any photo is loaded or when the fragment is detached.
        if (images.isEmpty() || getActivity() == null) {
            return;
        }
        // The gallery gets its own copy of the list, so later paging does not change what it
        // shows.
        new Gallery.Builder(this, 0)
                .setImages(new ArrayList<>(images))
                .setPosition(position)
                .setUsername(getOwnerName())
                .setAvatarUrl(getOwnerAvatar())
                .setSocialOptions(GalleryActivity.SocialOptionStateEnum.FULL)
                .start();
    }
}
