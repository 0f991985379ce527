/*
 * Adapts a list of Image items to rows of a layout the caller chooses, loading each picture
 * through one GlideImageLoader built per adapter. Because the layout is a parameter, the holder
 * treats every view as optional. It wires the click on root or image, and fills only the title,
 * date and image views that exist.
 */
package de.lorletec.ui.home.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import de.brisarex.glide.GlideImageLoader;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.model.Image;
import de.sportcenter.R;

public class HomeImagesAdapter extends RecyclerWrapper.RecyclerAdapter<Image, HomeImagesAdapter.ViewHolder> {

    private GlideImageLoader imageLoader;

    public HomeImagesAdapter(Fragment fragment, boolean showPlaceholders, int itemLayout) {
        super(itemLayout);

        // Holders reach this loader through the outer instance, so it must be set before any row
        // is bound.
        imageLoader = new GlideImageLoader(fragment, showPlaceholders);
    }

    public class ViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<Image> {

        @BindView(R.id.image)
        ImageView image;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.date)
        TextView date;

        @BindView(R.id.root)
        ViewGroup root;

        @Keep
        public ViewHolder(View itemView) {
            super(itemView);

            // Only one view gets the click: root when the layout has it, otherwise image,
            // otherwise the row takes no clicks.
            if (root != null) {
                root.setOnClickListener(createClickListener(this));
            } else if (image != null) {
                image.setOnClickListener(createClickListener(this));
            }
        }

        @Override
        public void bindData(Image item) {

            if (title != null) {
                title.setText(item.description);
            }
            if (date != null) {
                date.setText(item.created);
            }

            if (image != null) {
                // Prefers previewUrl whenever Empty.isEmpty reports it non-empty, and otherwise
                // falls back to the full url.
                String url = !Empty.isEmpty(item.previewUrl) ? item.previewUrl : item.url;
                imageLoader.loadImage(url, image);
            }
        }
    }
}
