/*
 * Lists stream items as photo tiles, loading each image preview with Glide and showing a delete
 * marker while delete mode is on. A tap is routed to the inherited onItemClickListener and a long
 * press to the listener passed in. Both receive the item at the holder's current position and are
 * ignored when that position is negative or the list is empty. Stable ids are derived from each
 * item's id, so every item needs a non-null id.
 */
package de.lorletec.ui.image;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Keep;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.ui.home.model.StreamItem;
import de.sportcenter.R;

public class PhotoAttendAdapter extends RecyclerWrapper.RecyclerAdapter<StreamItem, PhotoAttendAdapter.ViewHolder> {

    /**
     * Read only in bindData, so a change reaches a tile only when that tile is bound again;
     * setDeleteMode itself refreshes nothing.
     */
    private boolean deleteMode;
    private RequestManager glide;
    private final OnViewHolderLongClickListener longClickListener;

    public PhotoAttendAdapter(Activity activity, OnViewHolderLongClickListener longClickListener) {
        super(R.layout.view_photo_item);
        this.longClickListener = longClickListener;
        glide = Glide.with(activity);
        setHasStableIds(true);
    }

    public boolean getDeleteMode() {
        return deleteMode;
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
    }

    @Override
    public long getItemId(int position) {
        // Uses the hashCode of the id, so two items whose ids hash to the same value also share a
        // stable id.
        return items.get(position).id.hashCode();
    }

    public interface OnViewHolderLongClickListener {
        void onItemLongClick(StreamItem item);
    }

    public class ViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<StreamItem> {

        @BindView(R.id.view_photo_item_image)
        ImageView ivImage;
        @BindView(R.id.view_photo_item_delete)
        ImageView ivDelete;
		@Keep
        public ViewHolder(View view) {
            super(view);
            PhotoAttendAdapter.this.setClickListener(this);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        int pos = getAdapterPosition();
                        // A negative position means the holder is no longer tied to a row, for
                        // example -1 during removal; the empty-list check guards getItemAt.
                        if (pos >= 0) {
                            if(Empty.isEmpty(getItems())){
                                return;
                            }
                            onItemClickListener.onItemClick(getItemAt(pos), pos, view, null);
                        }
                    }
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (longClickListener != null) {
                        int pos = getAdapterPosition();
                        if (pos >= 0) {
                            if(Empty.isEmpty(getItems())){
                                return false;
                            }
                            longClickListener.onItemLongClick(getItemAt(pos));
                        }
                    }
                    // Returns false even after notifying the listener, so the long press is
                    // reported to the view as not consumed.
                    return false;
                }
            });
        }

        @Override
        public void bindData(StreamItem item) {
            // ivDelete is updated only in the image branch; tiles without an image just hide the
            // photo.
            if (item.image == null) {
                ivImage.setVisibility(View.GONE);
            } else {
                ivImage.setVisibility(View.VISIBLE);
                glide.load(item.image.previewUrl).into(ivImage);
                ivDelete.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
            }
        }
    }
}
