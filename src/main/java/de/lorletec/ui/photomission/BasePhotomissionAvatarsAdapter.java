/*
 * Feeds a strip of user avatars. Avatars arrive from three sources: prebuilt Avatar lists, user
 * activities and stream items. They are deduplicated by user id through the shared userIds set and
 * appended to items. The list shows at most visibleLimit thumbnails plus one counter cell reading
 * "+N" for the rest; getItemViewType chooses the cell type and onCreateViewHolder builds the
 * matching holder. Thumbnails load through the injected GlideUtils with a Glide RequestManager
 * bound to the constructor's context.
 */
package de.lorletec.ui.photomission;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.model.vacation.VacationProfile;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.utils.MediaUtils;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

public class BasePhotomissionAvatarsAdapter extends RecyclerWrapper.RecyclerAdapter<BasePhotomissionAvatarsAdapter.Avatar, RecyclerWrapper.RecyclerViewHolder> {

    /**
     * Profile ids already present in items; every add method checks it to skip duplicates, and
     * clearAll empties it together with items.
     */
    private HashSet<String> userIds = new HashSet<>();
    private RequestManager requestManager;
    /**
     * Size passed to MediaUtils when avatar URLs are built from activities.
     */
    private int imageSize;

    @Inject
    GlideUtils glideUtils;

    // number of avatars shown before the "+N" counter item
    private int visibleLimit = 9;

    public BasePhotomissionAvatarsAdapter(Context context, int imageSize) {
        super(R.layout.view_search_item_avatar);
        items = new ArrayList<>();
        // Injection has to run here, before any bind, because bindViewHolder uses glideUtils.
        AndroidInjectionSupport.injectWithContext(this, context);
        this.requestManager = Glide.with(context);
        this.imageSize = imageSize;
    }

    @Override
    public RecyclerWrapper.RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 comes from getItemViewType for the position at visibleLimit.
        if (viewType == 2) {
            return new ViewHolderAvatarsLast(parent, R.layout.view_search_item_avatar_last);
        }
        return new ViewHolderAvatars(parent, R.layout.view_search_item_avatar);
    }

    @Override
    public void bindViewHolder(RecyclerWrapper.RecyclerViewHolder vh, int i, Avatar item) {

        // Example: with 14 items and visibleLimit 9, getItemCount gives 10 and position 9 is the
        // counter, showing 14 - 9 = "+5" for the avatars at indexes 9 to 13.
        if (getItemViewType(i) == 2) {
            ((ViewHolderAvatarsLast) vh).counter.setText("+" + (items.size() - visibleLimit));
        } else {

            // Only the first thumbnail gets its left margin set to 0; other positions keep the
            // margin from the layout.
            if (i == 0) {
                ImageView image = (ImageView) vh.itemView;
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) image.getLayoutParams();
                layoutParams.leftMargin = 0;
                glideUtils.loadThumbnail(requestManager, item.avatarUrl, image);
            } else {
                ImageView image = (ImageView) vh.itemView;

                glideUtils.loadThumbnail(requestManager, item.avatarUrl, image);
            }
        }
    }

    /**
     * Null or empty input is ignored. While userIds is empty, the given list itself becomes items,
     * so later additions go into the caller's list. Otherwise only avatars with unseen profile ids
     * are appended, and the view is refreshed only if at least one was added.
     */
    public void addAvatars(ArrayList<Avatar> itemsToAdd) {
        if (Empty.isEmptyCollection(itemsToAdd)) {
            return;
        }

        if (userIds.isEmpty()) {
            items = itemsToAdd;
            for (Avatar avatar : itemsToAdd) {
                userIds.add(avatar.profileId);
            }
            notifyDataSetChanged();
        } else {
            boolean changed = false;

            for (Avatar avatar : itemsToAdd) {
                if (!userIds.contains(avatar.profileId)) {
                    items.add(avatar);
                    userIds.add(avatar.profileId);
                    changed = true;
                }
            }

            if (changed) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Wraps one activity in a list so it passes the same filtering as a batch.
     */
    public void addActivity(UserActivity activity) {
        List<UserActivity> l = new ArrayList<>(1);
        l.add(activity);
        addActivities(l);
    }

    /**
     * Skips an activity with no owner id, an id already seen, no owner reference or no avatar URL
     * at imageSize. The view is refreshed after the loop even when nothing was added.
     */
    public void addActivities(List<UserActivity> activities) {
        for (UserActivity activity : activities) {
            String userId = activity.getOwnerId();
            if (Empty.isEmpty(userId) || userIds.contains(userId)) {
                continue;
            }

            if (activity.getSafeReferences().getOwner() == null) {
                continue;
            }

            String avatarUrl = MediaUtils.getCachedContainerUrl(activity.getSafeReferences().getOwner().getMedia(), userId, imageSize);
            if (Empty.isEmpty(avatarUrl)) {
                continue;
            }

            userIds.add(userId);
            Avatar avatar = new Avatar(userId, avatarUrl, activity.getSafeReferences().getOwner().getUsername());
            items.add(avatar);
        }
        notifyDataSetChanged();
    }

    /**
     * The parameter shadows the field, so the adapter's list is reached as this.items. An item
     * needs both a user id and an avatar URL to be added.
     */
    public void addStreamItems(ArrayList<StreamItem> items) {
        for (StreamItem si : items) {
            if (Empty.isEmpty(si.userId) || userIds.contains(si.userId) || Empty.isEmpty(si.userAvatar)) {
                continue;
            }
            userIds.add(si.userId);
            Avatar avatar = new Avatar(si.userId, si.userAvatar, si.userName);
            this.items.add(avatar);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        // Caps the count at visibleLimit + 1: 25 items give 10 cells, while 4 items give 4.
        return items.size() > visibleLimit + 1 ? visibleLimit + 1 : items.size();
    }

    @Override
    public void clearAll() {
        // Does not call notifyDataSetChanged, so the caller has to refresh the list afterwards.
        userIds.clear();
        items.clear();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to visibleLimit - 1 are avatars; the one position after them that
        // getItemCount allows is the counter.
        if (position < visibleLimit) {
            return 1;
        }
        return 2;
    }

    /**
     * Data for one avatar; profileId is the key checked against userIds.
     */
    public static class Avatar {
        public String profileId;
        public String avatarUrl;
        public String username;

        public Avatar(String profileId, String avatarUrl, String username) {
            this.profileId = profileId;
            this.avatarUrl = avatarUrl;
            this.username = username;
        }

        public Avatar(VacationProfile profile) {
            this.profileId = profile.profileId;
            this.avatarUrl = profile.avatarUrl;
            this.username = profile.username;
        }
    }

    public static class ViewHolderAvatars extends RecyclerWrapper.RecyclerViewHolder {
        public ViewHolderAvatars(ViewGroup container, int layout) {
            super(container, layout);
        }
    }

    /**
     * Counter cell, created for view type 2; its counter field is set through the BindView
     * annotation.
     */
    public static class ViewHolderAvatarsLast extends RecyclerWrapper.RecyclerViewHolder {
        @BindView(R.id.counter)
        TextView counter;

        public ViewHolderAvatarsLast(ViewGroup container, int layout) {
            super(container, layout);
        }
    }
}
