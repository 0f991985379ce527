/*
 * Adapter that shows each UserActivity as a thumbnail tile and, in edit mode, turns a tap into a
 * delete confirmation. The constructor injects the JobManager through the context and creates a
 * Glide request manager for loading thumbnails. onBindViewHolder passes the adapter-wide editMode
 * to each holder as its selected flag. Ordinary taps and long presses go to OnVideoClickListener.
 * A confirmed delete queues a DeleteActivityJob, and VideoActivity reloads when the matching
 * delete event arrives.
 */
package de.lorletec.ui.videos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Keep;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.birbit.android.jobqueue.JobManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.api.enums.ObjectType;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.jobs.activity.DeleteActivityJob;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.lorletec.utils.MediaUtils;
import de.sportcenter.R;

import java.util.UUID;

import javax.inject.Inject;

public class VideoAdapter extends RecyclerWrapper.RecyclerAdapter<UserActivity,
        VideoAdapter.VideoViewHolder> {

    @Inject
    JobManager jobManager;

    private final Context context;
    private OnVideoClickListener listener;
    private RequestManager requestManager;

    /**
     * A single flag for all rows; each holder copies it into its own selected field when it is
     * bound.
     */
    private boolean editMode = false;

    public VideoAdapter(Context ctx, OnVideoClickListener listener) {
        super(R.layout.view_video_item);
        // Injection happens before anything else so that jobManager is set by the time a delete is
        // confirmed.
        AndroidInjectionSupport.injectWithContext(this, ctx);
        this.requestManager = Glide.with(ctx);
        this.context = ctx;
        this.listener = listener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Rebinds every row, so the delete icon and the play overlay fade change on all visible
        // tiles together.
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        holder.bind(items.get(position), editMode);
    }

    public class VideoViewHolder extends RecyclerWrapper.RecyclerViewHolder {

        @BindView(R.id.view_video_item_iv_thumbnail)
        ImageView ivThumbnail;
        @BindView(R.id.view_video_item_iv_play_overlay)
        ImageView ivPlayOverlay;
        @BindView(R.id.view_video_item_riv_delete)
        ImageView rivDelete;

        private UserActivity activity;
        private Media media;
        private boolean selected;
        /**
         * Each holder has its own random request id, which it attaches to the delete jobs it
         * queues.
         */
        private String requestId = UUID.randomUUID().toString();

        @Keep
        public VideoViewHolder(View itemView) {
            super(itemView);
        }

        @OnClick(R.id.view_video_item_rl_container)
        public void onItemClick() {
            // In edit mode a tap asks for confirmation; OK queues deletion of the bound activity's
            // id in the background, and Cancel does nothing. Outside edit mode the tap opens the
            // video through the listener, if one is set.
            if (selected) {
                new AlertDialog.Builder(context)
                        .setTitle(R.string.delete)
                        .setMessage(R.string.delete_video_confirmation)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                jobManager.addJobInBackground(new DeleteActivityJob(new ActivityApi.ActivityRequest(ObjectType.ACTIVITY, activity.getId()), requestId));
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        })
                        .show();
            } else if (listener != null) {
                listener.onVideoClick(activity, media);
            }
        }

        @OnLongClick(R.id.view_video_item_rl_container)
        public boolean onLongClick() {
            if (listener != null) {
                listener.onVideoLongClick();
            }
            // Returns true even when no listener is set, so the long press is always consumed.
            return true;
        }

        public void bind(UserActivity v, boolean selected) {
            activity = v;
            this.selected = selected;
            // The container is read twice through getSafeMedia; if it has a target, that target is
            // the media for the tile, otherwise its video is used. For example, an activity with
            // both uses the target, and one with only a video uses the video.
            Media attachment = v.getSafeMedia().getTarget();
            MediaContainer thumbnailData = v.getSafeMedia();
            media = attachment != null ? thumbnailData.getTarget() : thumbnailData.getVideo();
            bindThumbnail();
        }

        public void bindThumbnail() {
            requestManager.load(MediaUtils.getMediaRawUrl(media, true))
                    .into(ivThumbnail);

            // In edit mode the delete icon appears and the play overlay fades to 0.15 alpha over
            // 300 ms; otherwise the icon is gone and the overlay returns to full opacity.
            rivDelete.setVisibility(selected ? View.VISIBLE : View.GONE);
            ivPlayOverlay.animate().alpha(selected ? 0.15f : 1f).setDuration(300).start();
        }
    }

    /**
     * Implemented by VideoActivity, which opens the player on a click and toggles edit mode on a
     * long click.
     */
    public interface OnVideoClickListener {
        void onVideoClick(UserActivity activity, Media media);
        void onVideoLongClick();
    }

}
