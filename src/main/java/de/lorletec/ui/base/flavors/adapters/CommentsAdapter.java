/*
 * Shows a list of UserActivity comments in a RecyclerView through RecyclerWrapper's adapter base.
 * The public constructor sets up each row from activity_gym_details_comment_item, injects
 * prettyTime and glideUtils, and creates a Glide RequestManager for the activity. createViewHolder
 * and bindViewHolder hand each row to CommentsViewHolder.bind. bind fills the text, avatar,
 * relative date and an optional photo or video preview. Taps on the avatar, username or image go
 * to the optional CommentsOnClick listener, together with the item for that holder.
 */
package de.lorletec.ui.base.flavors.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.common.images.ImageSize;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.utils.MediaUtils;
import de.sportcenter.R;

import java.util.ArrayList;

import javax.inject.Inject;

import org.ocpsoft.prettytime.PrettyTime;

/**
 * Adapter for a list of comments, each a {@link UserActivity}.
 */
public class CommentsAdapter extends RecyclerWrapper.RecyclerAdapter<UserActivity, CommentsAdapter.CommentsViewHolder> {
    /**
     * The holder is an inner class, so bind reads the adapter's requestManager, imageSize,
     * glideUtils, prettyTime and clickListener directly.
     */
    public class CommentsViewHolder extends RecyclerWrapper.RecyclerViewHolder {

        @BindView(R.id.comment)
        TextView comment;
        @BindView(R.id.play)
        ImageView play;
        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.username)
        TextView username;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.image_frame)
        View image_frame;
        @BindView(R.id.date)
        TextView date;

        public CommentsViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Replaces object.images with a new one-element list built from the media, the video flag
         * and the adapter's imageSize. Each bind therefore rebuilds the list instead of adding to
         * it. The caller sets play's visibility, and this method only reveals the frame and loads
         * previewUrl.
         */
        private void showMedia(UserActivity object, Media photo, boolean video) {
            image_frame.setVisibility(View.VISIBLE);
            object.images = new ArrayList<>();
            Image img = new Image(photo, video, imageSize, true);
            object.images.add(img);
            img.socialDataLoaded = true;
            requestManager.load(img.previewUrl).into(image);
        }

        /**
         * Every view's visibility is set again on each bind because holders are recycled. The play
         * icon is shown for a video and hidden for a photo.
         */
        public void bind(UserActivity activity) {
            comment.setText(activity.getBody());

            // With no owner, only the username is hidden. With an owner but no thumbnail, the
            // avatar gets the shared placeholder drawable instead of a load.
            Profile u = activity.getSafeReferences().getOwner();
            if (u != null) {
                if (u.getMedia() != null && u.getMedia().getThumb() != null) {
                    // The thumbnail URL is requested square at glideUtils.avatarSize before
                    // glideUtils loads it into the avatar.
                    glideUtils.loadThumbnail(requestManager, MediaUtils.getSquareMediaUrl(u.getMedia().getThumb(), glideUtils.avatarSize), avatar);
                } else {
                    avatar.setImageDrawable(glideUtils.placeholder);
                }
                username.setText(u.getUsername());
                username.setVisibility(View.VISIBLE);
            } else {
                username.setVisibility(View.GONE);
            }

            // PrettyTime turns the updated time into relative text such as "5 minutes ago".
            date.setText(prettyTime.format(activity.getUpdated()));

            // A photo wins when the media has both a photo and a video. Media with neither, or no
            // media at all, hides the whole frame.
            if (activity.getMedia() == null) {
                image_frame.setVisibility(View.GONE);
            } else if (activity.getMedia().getPhoto() != null) {
                play.setVisibility(View.GONE);
                showMedia(activity, activity.getMedia().getPhoto(), false);
            } else if (activity.getMedia().getVideo() != null) {
                // video is also rendered as image but with play button on it
                play.setVisibility(View.VISIBLE);
                showMedia(activity, activity.getMedia().getVideo(), true);
            } else {
                image_frame.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.image)
        void onImageClick() {
            // clickListener is optional, and while it is null taps are ignored. The item is looked
            // up from this holder at tap time, not captured during bind.
            if (clickListener != null) {
                UserActivity item = getItemForHolder(this);
                clickListener.onImageClick(item);
            }
        }

        @OnClick({R.id.avatar, R.id.username})
        void onUserClick() {
            if (clickListener != null) {
                UserActivity item = getItemForHolder(this);
                clickListener.onUserClick(item);
            }
        }
    }

    private RequestManager requestManager;
    private ImageSize imageSize;

    @Override
    public void bindViewHolder(CommentsViewHolder holder, int position, UserActivity item) {
        holder.bind(item);
    }

    @Override
    public CommentsViewHolder createViewHolder(View view, int type) {
        return new CommentsViewHolder(view);
    }

    /**
     * Passes layout id 0 and skips injection and Glide setup, so requestManager, imageSize,
     * prettyTime and glideUtils stay null until they are set elsewhere; bind needs all of them.
     */
    protected CommentsAdapter() {
        super(0);
    }

    public CommentsAdapter(Activity activity, ImageSize imageSize) {
        super(R.layout.activity_gym_details_comment_item);
        // injection must run before the first bind, which uses prettyTime and glideUtils
        AndroidInjectionSupport.injectWithActivity(this, activity);
        // Glide.with(activity) ties the image loads to the activity's lifecycle.
        this.requestManager = Glide.with(activity);
        this.imageSize = imageSize;
    }

    /**
     * May be called at any time, and passing null turns click forwarding off.
     */
    public void setClickListener(CommentsOnClick clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * prettyTime and glideUtils are package-private so that CommentsAdapter_MembersInjector in
     * this package can assign them.
     */
    @Inject
    PrettyTime prettyTime;
    @Inject
    GlideUtils glideUtils;

    public interface CommentsOnClick {
        void onUserClick(UserActivity activity);
        void onImageClick(UserActivity activity);
    }

    private CommentsOnClick clickListener;
}
