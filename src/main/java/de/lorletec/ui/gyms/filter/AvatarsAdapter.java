/*
 * Shows a row of avatar thumbnails whose items are image urls. Each holder's root view is the
 * ImageView itself, and binding hands the url to GlideUtils with a RequestManager tied to the
 * owning fragment.
 */
package de.lorletec.ui.gyms.filter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.sportcenter.R;

import javax.inject.Inject;

/**
 * The small round member avatars of a gym (list rows, the gym card on the map); the items are the
 * avatar image urls.
 */
public class AvatarsAdapter extends RecyclerWrapper.RecyclerAdapter<String, RecyclerWrapper.RecyclerViewHolder> {

    @Inject
    GlideUtils glideUtils;

    private final RequestManager requestManager;

    public AvatarsAdapter(Fragment fragment) {
        super(R.layout.view_search_item_avatar);
        // glideUtils has to be injected before the first bind.
        AndroidInjectionSupport.injectWithFragment(this, fragment);
        // Glide.with(fragment) ties image requests to the fragment's lifecycle.
        this.requestManager = Glide.with(fragment);
    }

    @Override
    public RecyclerWrapper.RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A plain holder is enough because binding works on itemView directly.
        return new RecyclerWrapper.RecyclerViewHolder(parent, layoutId);
    }

    @Override
    public void bindViewHolder(RecyclerWrapper.RecyclerViewHolder holder, int position, String url) {
        // The cast requires the root of view_search_item_avatar to be an ImageView.
        glideUtils.loadThumbnail(requestManager, url, (ImageView) holder.itemView);
    }
}
