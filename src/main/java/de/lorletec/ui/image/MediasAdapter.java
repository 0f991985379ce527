/*
 * Shows a list of images, loading each preview URL with Glide and marking YouTube and other video
 * items with an overlay icon. Items arrive either as Image objects or as Media turned into images
 * by Image.fromMediaList. Each row's tap goes to the listener given to the constructor, together
 * with the row's current adapter position.
 */
package de.lorletec.ui.image;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.media.Media;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;

public class MediasAdapter extends RecyclerWrapper.RecyclerAdapter<Image, MediasAdapter.ViewHolder> {

    private RequestManager glide;
    private final OnViewHolderClicksListener clickListener;

    /**
     * Converts the media list to images first, then hands everything to the other constructor.
     */
    public MediasAdapter(FragmentActivity activity, List<Media> items, OnViewHolderClicksListener clickListener, int layoutResId) {
        this(activity, Image.fromMediaList(items), clickListener, layoutResId);
    }

    public MediasAdapter(FragmentActivity activity, ArrayList<Image> items, OnViewHolderClicksListener listener, int layoutResId) {
        super(layoutResId);
        this.items = items;
        clickListener = listener;
        // One Glide request manager, tied to the activity, is shared by all row binds.
        glide = Glide.with(activity);

    }

    public interface OnViewHolderClicksListener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<Image> implements View.OnClickListener {

        @BindView(R.id.view_photo_item_image)
        ImageView ivImage;
        @BindView(R.id.play)
        ImageView play;
        @BindView(R.id.youtube)
        ImageView youtube;
		@Keep
        public ViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
        }

        @Override
        public void bindData(Image image) {
            // A null image and an image with a null previewUrl are treated alike: only ivImage is
            // hidden.
            String url = image != null ? image.previewUrl : null;
            if (url != null) {
                ivImage.setVisibility(View.VISIBLE);
                glide.load(url).into(ivImage);

                // The overlays are touched only when the optional youtube view exists. YouTube is
                // checked before video, so an item flagged as both shows the YouTube icon and sets
                // play to INVISIBLE.
                if (image.isYoutube && youtube != null) {
                    youtube.setVisibility(View.VISIBLE);
                    play.setVisibility(View.INVISIBLE);

                } else if (image.isVideo && youtube != null) {
                    youtube.setVisibility(View.INVISIBLE);
                    play.setVisibility(View.VISIBLE);

                } else if (youtube != null) {
                    // Plain images set both overlays to GONE, so they take no space.
                    youtube.setVisibility(View.GONE);
                    play.setVisibility(View.GONE);
                }
            } else {
                ivImage.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is passed on as is; it is -1 (NO_POSITION) while the row is being
            // removed.
            clickListener.onItemClick(view, getAdapterPosition());
        }
    }
}
