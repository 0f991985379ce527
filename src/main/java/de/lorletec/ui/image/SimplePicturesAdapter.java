/*
 * Shows images in a simple picture layout, loading each one with Glide through a request manager
 * tied to the given context. Binding happens in the adapter's bindViewHolder, while the holder
 * only carries the two views.
 */
package de.lorletec.ui.image;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.model.Image;
import de.sportcenter.R;

public class SimplePicturesAdapter extends RecyclerWrapper.RecyclerAdapter<Image, SimplePicturesAdapter.SimplePicturesViewHolder> {

    private RequestManager glide;

    public SimplePicturesAdapter(Context context) {
        super(R.layout.view_item_simple_picture);
        glide = Glide.with(context);
    }

    @Override
    public void bindViewHolder(SimplePicturesViewHolder viewHolder, int position, Image item) {
        // Loads the full getUrl value rather than a preview. The play icon is visible only for
        // videos and is GONE otherwise.
        glide.load(item.getUrl()).into(viewHolder.image);
        viewHolder.play.setVisibility(item.isVideo ? View.VISIBLE : View.GONE);
    }

    @Override
    public SimplePicturesViewHolder createViewHolder(View v, int viewType) {
        // viewType is ignored, so every row gets the same holder type.
        return new SimplePicturesViewHolder(v);
    }

    public class SimplePicturesViewHolder extends RecyclerWrapper.RecyclerViewHolder {

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.play)
        ImageView play;

        public SimplePicturesViewHolder(View view) {
            super(view);
        }
    }
}
