/*
 * Shows Image previews in activity_basic_details_pictures rows, with a play icon over videos when
 * the layout has one. Loads skip animation and use the stub drawable as both placeholder and error
 * image. Lists given to setItems or appendItemsFlag first pass through removeDuplicates.
 * Duplicates are filtered only after clearSeenIds has created seenIds. That set persists across
 * calls, so ids seen in earlier pages are dropped from later ones until clearSeenIds resets it.
 */
package de.lorletec.ui.base.flavors.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.model.Image;
import de.sportcenter.R;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class PhotosAdapter extends RecyclerWrapper.RecyclerAdapter<Image, PhotosAdapter.PhotosViewHolder> {
    public class PhotosViewHolder extends RecyclerWrapper.RecyclerViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.image_card)
        CardView image_card;
        @BindView(R.id.play)
        ImageView play;

        public PhotosViewHolder(View view) {
            super(view);
            image_card.setOnClickListener(createClickListener(this));
        }
    }

    private final RequestManager requestManager;

    public PhotosAdapter(Activity activity) {
        super(R.layout.activity_basic_details_pictures);
        RequestOptions placeholder = new RequestOptions().dontAnimate()
                .placeholder(R.drawable.ic_image_photo_stub).error(R.drawable.ic_image_photo_stub);
        requestManager = Glide.with(activity).setDefaultRequestOptions(placeholder);
    }

    /**
     * Edits the caller's list in place. Example with seenIds {a} and ids [a, b, b, ""]: a is
     * removed, the first b is kept and recorded, the second b is removed, and "" is kept. Ids that
     * Empty.isEmptyString reports as empty are never removed but are still added to the set.
     */
    private void removeDuplicates(List<Image> items) {
        // A null seenIds turns duplicate filtering off completely.
        if (seenIds == null || Empty.isEmpty(items)) {
            return;
        }
        Iterator<Image> iter = items.iterator();
        while (iter.hasNext()) {
            Image item = iter.next();
            if (!Empty.isEmptyString(item.id) && seenIds.contains(item.id)) {
                iter.remove();
            } else {
                seenIds.add(item.id);
            }
        }
    }

    @Override
    public void setItems(List<Image> items) {
        removeDuplicates(items);
        super.setItems(items);
    }

    @Override
    public void appendItemsFlag(List<Image> items, boolean reset) {
        removeDuplicates(items);
        super.appendItemsFlag(items, reset);
    }

    /**
     * Assigns images directly, bypassing removeDuplicates and super.setItems, so these items are
     * neither filtered nor recorded in seenIds.
     */
    public PhotosAdapter(Activity activity, List<Image> images) {
        this(activity);
        this.items = images;
    }

    public void clearSeenIds() {
        seenIds = new HashSet<>();
    }

    @Override
    public void bindViewHolder(PhotosViewHolder holder, int position, Image item) {
        // show the image
        requestManager.load(item.previewUrl).into(holder.image);
        // play is null when the row layout lacks the optional play view. When it exists, both
        // branches set visibility because holders are recycled.
        if (holder.play != null) {
            if (item.isVideo) {
                holder.play.setVisibility(View.VISIBLE);
            } else {
                holder.play.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public PhotosViewHolder createViewHolder(View view, int type) {
        return new PhotosViewHolder(view);
    }

    /**
     * seenIds is public and null until clearSeenIds runs.
     */
    public HashSet<String> seenIds;


}
