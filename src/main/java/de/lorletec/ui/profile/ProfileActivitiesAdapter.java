/*
 * Binds Profile items to rows showing avatar, username and a follow button, and keeps a local set
 * of profile ids known to be followed. A follow tap calls back with the opposite of the current
 * state. Once setFollowed reports the server's answer, the set is updated and the matching rows
 * redraw with the new button text. Taps on a whole row go through the list wrapper's click
 * listener.
 */
package de.lorletec.ui.profile;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.glide.GlideUtils;
import com.cloudinary.Cloudinary;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.store.Prefs;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.sportcenter.R;

import java.util.HashSet;

import javax.inject.Inject;

/**
 * Profiles taking part in something (for example a photo challenge), each with a follow button;
 * the signed-in user's own row has none.
 */
public class ProfileActivitiesAdapter extends RecyclerWrapper.RecyclerAdapter<Profile, ProfileActivitiesAdapter.ProfileViewHolder> {

    public interface OnFollowClick {
        void onFollowClick(Profile profile, boolean follow);
    }

    @Inject
    Prefs prefs;
    @Inject
    Cloudinary cloudinary;
    @Inject
    GlideUtils glideUtils;

    private final RequestManager glideManager;
    private final OnFollowClick onFollowClick;
    /**
     * Only setFollowed changes this set, so every row shows Follow until a confirmed follow adds
     * its id.
     */
    private final HashSet<String> followedIds = new HashSet<>();

    public ProfileActivitiesAdapter(Context context, OnFollowClick onFollowClick) {
        super(R.layout.view_profile_activity_item);
        // Injection runs before any binding, because bindData reads prefs and glideUtils.
        AndroidInjectionSupport.injectWithContext(this, context);
        this.glideManager = Glide.with(context);
        this.onFollowClick = onFollowClick;
    }

    /**
     * Records a follow change the server confirmed and redraws the profile's row.
     */
    public void setFollowed(String profileId, boolean followed) {
        if (followed) {
            followedIds.add(profileId);
        } else {
            followedIds.remove(profileId);
        }
        // The set is updated even when no items are loaded, so rows bound later already show the
        // new state.
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            // Every matching row is redrawn, so a profile listed twice updates in both places. A
            // null id changes the set but redraws nothing.
            if (profileId != null && profileId.equals(items.get(i).getId())) {
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public ProfileViewHolder createViewHolder(View view, int viewType) {
        return new ProfileViewHolder(view);
    }

    public class ProfileViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<Profile> {
        ImageView avatar;
        TextView title;
        Button follow;

        public ProfileViewHolder(View view) {
            super(view, false);
            avatar = view.findViewById(R.id.avatar);
            title = view.findViewById(R.id.title);
            follow = view.findViewById(R.id.follow);
            view.setOnClickListener(createClickListener(this));
            follow.setOnClickListener(v -> {
                // The position is read at tap time, not captured at bind time, so it stays right
                // after items move. The null check covers a position that has no item.
                Profile p = getItemAt(getBindingAdapterPosition());
                if (p != null && onFollowClick != null) {
                    // Example: a profile whose id is in the set is sent follow = false, which asks
                    // to unfollow it.
                    onFollowClick.onFollowClick(p, !followedIds.contains(p.getId()));
                }
            });
        }

        @Override
        public void bindData(Profile profile) {
            title.setText(profile.getUsername());
            // Passes the avatar view's layout width as the requested image width, or 0 when the
            // view has no layout params.
            glideUtils.loadThumbnail(glideManager, profile.getAvatar(avatar.getLayoutParams() != null ? avatar.getLayoutParams().width : 0), avatar);
            // A profile without an id never counts as the user's own, so its row keeps the button.
            boolean own = profile.getId() != null && profile.getId().equals(prefs.getProfileId());
            follow.setVisibility(own ? View.GONE : View.VISIBLE);
            follow.setText(followedIds.contains(profile.getId()) ? R.string.unfollow : R.string.follow);
        }
    }
}
