/*
 * RecyclerView adapter for a profile's list: an optional "what's on your mind" row followed by
 * feed posts. Each ProfileItem's pageType ordinal picks its row type, and binding is delegated to
 * the holder's bindData. The adapter shares its profile, Glide request manager, like icons, page
 * mode and click listeners with its inner holders, which read them through the enclosing instance.
 * glideUtils is filled by Dagger at the end of the constructor, so it is available from the first
 * bind onward.
 */
package de.lorletec.ui.profile.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.LinkTouchMovementMethod;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.db.model.UserProfileData;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.model.user.Profile;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.profile.model.ProfileItem;
import de.lorletec.ui.profile.pages.ProfilePageType;
import de.lorletec.ui.profile.utils.ProfileMath;
import de.lorletec.ui.view.ExpandableTextView;
import de.sportcenter.R;

import javax.inject.Inject;

public class BaseMainProfileListAdapter extends RecyclerWrapper.RecyclerAdapter<ProfileItem, RecyclerWrapper.RecyclerViewHolderBindable> {
    public UserProfile userProfile;
    public Profile profile;
    public ProfilePageType pageType;
    public boolean showAll = true;
    protected UserProfileData profileData;

    /**
     * Injected by AndroidInjectionSupport at the end of the constructor. It is null before that
     * call.
     */
    @Inject
    GlideUtils glideUtils;

    protected boolean loadOnCreate;
    protected RequestManager requestManager;

    protected ProfileMath profileMath;
    /**
     * Chosen per post by item.liked for both the like-count icon and the like button's left
     * drawable.
     */
    protected Drawable likedIcon, unlikedIcon;
    public String pageTitle;
    /**
     * Used by MainListWoymHolder. It must be set before that row is clicked, because it is
     * dereferenced without a null check.
     */
    protected OnHeaderClickBasic headerClickListener;
    protected OnFeedClickBase feedClickListener;
    protected boolean dataLoaded, showHeader;

    /**
     * userProfile must be non-null, because its profileData is read immediately. When loadOnCreate
     * is true the data load starts here and dataLoaded starts out true. Otherwise dataLoaded
     * starts false.
     */
    public BaseMainProfileListAdapter(Context ctx, int viewType, boolean loadOnCreate, UserProfile userProfile, Profile profile) {
        super(viewType);
        this.requestManager = Glide.with(ctx);
        this.loadOnCreate = loadOnCreate;
        this.userProfile = userProfile;
        this.profile = profile;
        this.profileData = userProfile.profileData;
        if (loadOnCreate) {
            profileData.load();
        }
        dataLoaded = loadOnCreate;
        AndroidInjectionSupport.injectWithContext(this, ctx);
    }

    /**
     * Attaches a stream item as the payload of the list item with the same id. Nothing happens if
     * the list is empty, the item is null, or the item has an empty id. Only the first matching
     * entry is updated, so later duplicates keep their old payload.
     */
    public void attachStreamItem(StreamItem item) {
        if(!Empty.isEmptyList(items) && item != null && !Empty.isEmpty(item.id)) {
            for (ProfileItem i : items) {
                if (i != null && !Empty.isEmpty(i.id) && i.id.equals(item.id)) {
                    i.payload = item;
                    break;
                }
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Outside MODE_MY_FEED, position 0 always gets id 0, whatever item sits there.
        if(pageType != ProfilePageType.MODE_MY_FEED &&  position == 0) {
            return 0;
        }

        ProfileItem item = items.get(position);
        // The id string's hash, widened to long, serves as the stable id. For example, id "abc"
        // gives 97*961 + 98*31 + 99 = 96354. A null item or null id gives -1.
        return item != null && item.id != null ? item.id.hashCode() : -1l;
    }

    @Override
    public void bindViewHolder(RecyclerWrapper.RecyclerViewHolderBindable holder, int pos, ProfileItem item) {
        holder.bindData(item);
    }

    public void setProfileData(UserProfileData data) {
        this.profileData = data;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's ProfilePageType ordinal is the view type, so each page type maps to its own
        // row layout.
        return items.get(position).pageType.ordinal();
    }

    /**
     * Row showing the viewer's avatar and a prompt. A tap on it is reported as onRefreshClick to
     * the header listener.
     */
    public class MainListWoymHolder extends RecyclerWrapper.RecyclerViewHolderBindable<ProfileItem> {

        @BindView(R.id.woym_avatar)
        ImageView avatar;

        MainListWoymHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void bindData(ProfileItem item) {
            // This always shows the profile owner's avatar. The item itself is not used.
            glideUtils.loadThumbnail(requestManager, userProfile.avatarUrl, avatar);
        }

        @OnClick(R.id.whats_on_your_mind)
        public void onWhatOnYourMindClick() {
            headerClickListener.onRefreshClick();
        }
    }

    /**
     * Row for one feed post. It shows the author, the text, an optional image or video preview,
     * like and comment counts, and an action row. Action clicks go to feedClickListener together
     * with the item this holder currently shows.
     */
    public class MainListViewHolderFeedBasic extends RecyclerWrapper.RecyclerViewHolderBindable<ProfileItem> {
        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.image_play)
        ImageView playOverlay;
        @BindView(R.id.like_icon)
        ImageView likeIcon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.like)
        TextView like;
        @BindView(R.id.comment)
        TextView comment;
        @BindView(R.id.share)
        TextView share;
        @BindView(R.id.comments_count)
        TextView commentsCount;
        @BindView(R.id.like_count)
        TextView likeCount;
        @BindView(R.id.text)
        ExpandableTextView text;
        @BindView(R.id.dropdown)
        ImageButton dropdown;
        @BindView(R.id.root)
        ConstraintLayout root;
        @BindView(R.id.div)
        View div;

        /**
         * like, comment, share, dropdown and root are dereferenced here, so they must already be
         * bound by the time this runs.
         */
        MainListViewHolderFeedBasic(ViewGroup parent, int res) {
            super(parent, res);

            like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is resolved at click time through getItemForHolder, not captured at
                    // bind time, so a recycled holder reports the post it currently displays.
                    outerAdapter().feedClickListener.onLikeClick(v, outerAdapter().getItemForHolder(MainListViewHolderFeedBasic.this));

                }
            });

            comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    outerAdapter().feedClickListener.onCommentClick(v, outerAdapter().getItemForHolder(MainListViewHolderFeedBasic.this));

                }
            });

            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    outerAdapter().feedClickListener.onShareClick(v, outerAdapter().getItemForHolder(MainListViewHolderFeedBasic.this));

                }
            });

            dropdown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    outerAdapter().feedClickListener.onDropdownClick(outerAdapter(), v, outerAdapter().getItemForHolder(MainListViewHolderFeedBasic.this));
                }
            });

            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap anywhere on the row counts as an image click. The image view is passed
                    // along as well.
                    outerAdapter().feedClickListener.onImageClick(v, image, outerAdapter().getItemForHolder(MainListViewHolderFeedBasic.this));
                }
            });
        }

        @Override
        public void bindData(ProfileItem item) {

            // Every visibility below is set in both branches because holders are recycled.
            // Skipping one branch would leave state from the previously bound post.
            if(Empty.isEmpty(item.comment)) {
                text.setVisibility(View.GONE);
            }
            else {
                text.setVisibility(View.VISIBLE);
                // The spanned form is preferred when present and gets the link movement method so
                // its links respond to taps. Plain comments are shown without that movement
                // method.
                if(item.commentSpanned != null) {
                    text.setExpandedText(item.commentSpanned);
                    text.setMovementMethod(LinkTouchMovementMethod.getInstance());
                }
                else {
                    text.setExpandedText(item.comment);
                }
            }

            name.setText(item.summary);
            name.setMovementMethod(LinkTouchMovementMethod.getInstance());


            // For the viewer's own posts the profile avatar is used instead of the avatar URL
            // stored on the item.
            if(item.isOwnPost) {
                glideUtils.loadThumbnail(requestManager, userProfile.avatarUrl, avatar);
            }
            else {
                glideUtils.loadThumbnail(requestManager, item.avatarUrl, avatar);
            }

            if(Empty.isEmpty(item.previewUrl)) {
                image.setVisibility(View.GONE);
                // When there is no preview the image collapses to GONE, while the play overlay
                // only turns INVISIBLE.
                playOverlay.setVisibility(View.INVISIBLE);
            }
            else {
                image.setVisibility(View.VISIBLE);
                requestManager.load(item.previewUrl).into(image);
                if(item.isVideo) {
                    playOverlay.setVisibility(View.VISIBLE);
                }
                else {
                    playOverlay.setVisibility(View.INVISIBLE);
                }
            }
            time.setText(item.dateStr);
            // The counts line hides only when both the summary is empty and there are no likes.
            // For example, an empty countSummary with likeCount 3 keeps it visible but shows empty
            // text.
            if(Empty.isEmpty(item.countSummary) && item.likeCount == 0) {
                commentsCount.setVisibility(View.GONE);
            }
            else {
                commentsCount.setVisibility(View.VISIBLE);
                commentsCount.setText(item.countSummary);
            }

            if(item.likeCount == 0) {
                likeCount.setVisibility(View.GONE);
                likeIcon.setVisibility(View.GONE);
            }
            else {
                likeCount.setVisibility(View.VISIBLE);
                likeIcon.setVisibility(View.VISIBLE);
                likeCount.setText(String.valueOf(item.likeCount));
                likeIcon.setImageDrawable( item.liked ? likedIcon : unlikedIcon);
            }

            // In MODE_MY_FEED the divider and the like, comment and share buttons are hidden, so
            // those listeners cannot fire there.
            if(pageType == ProfilePageType.MODE_MY_FEED) {
                div.setVisibility(View.GONE);
                like.setVisibility(View.GONE);
                comment.setVisibility(View.GONE);
                share.setVisibility(View.GONE);
            } else {
                div.setVisibility(View.VISIBLE);
                like.setVisibility(View.VISIBLE);
                comment.setVisibility(View.VISIBLE);
                share.setVisibility(View.VISIBLE);
                like.setCompoundDrawablesWithIntrinsicBounds((item.liked ? likedIcon : unlikedIcon), null, null, null);
            }
        }

        @OnClick({R.id.avatar, R.id.name})
        void onNameClick(View v) {
            // Name and avatar taps are forwarded only in MODE_FEED and are ignored in every other
            // page mode.
            if(pageType == ProfilePageType.MODE_FEED) {
                feedClickListener.onNameClick(v, getItemForHolder(this));
            }
        }

        /**
         * Returns the enclosing adapter. The anonymous click listeners in the constructor use it
         * to reach feedClickListener and getItemForHolder.
         */
        final BaseMainProfileListAdapter outerAdapter() {
            return BaseMainProfileListAdapter.this;
        }
    }

    public class MainListViewHolderHeaderBasic extends RecyclerWrapper.RecyclerViewHolderBindable<ProfileItem>{
        /**
         * Passes null to the base holder constructor.
         */
        protected MainListViewHolderHeaderBasic() {
            super(null);
        }
    }

    /**
     * Callbacks for feed row actions. Each one receives the clicked view and the ProfileItem bound
     * to that row. onDropdownClick also gets the adapter itself.
     */
    public interface OnFeedClickBase {
        void onNameClick(View v, ProfileItem item);
        void onImageClick(View v, ImageView view, ProfileItem item);
        void onDropdownClick(BaseMainProfileListAdapter adapter, View v, ProfileItem item);
        void onLikeClick(View v, ProfileItem item);
        void onCommentClick(View v, ProfileItem item);
        void onShareClick(View v, ProfileItem item);
    }
}
