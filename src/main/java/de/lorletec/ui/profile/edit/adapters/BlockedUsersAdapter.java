package de.lorletec.ui.profile.edit.adapters;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.model.user.Profile;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.sportcenter.R;

import javax.inject.Inject;

/**
 * The profiles the user blocked, each with a button to unblock it.
 */
public class BlockedUsersAdapter extends RecyclerWrapper.RecyclerAdapter<Profile, BlockedUsersAdapter.BlockedUserViewHolder> {

    public interface OnUnblockClick {
        void onUnblock(Profile profile, int position);
    }

    @Inject
    Configuration configuration;
    @Inject
    GlideUtils glideUtils;

    private final RequestManager glideManager;
    private final OnUnblockClick onUnblockClick;

    public BlockedUsersAdapter(Context context, OnUnblockClick onUnblockClick) {
        super(R.layout.view_blocked_user_item);
        AndroidInjectionSupport.injectWithContext(this, context);
        this.glideManager = Glide.with(context);
        this.onUnblockClick = onUnblockClick;
    }

    /**
     * Removes the row of the profile, if it is listed.
     */
    public void removeProfile(String profileId) {
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (profileId != null && profileId.equals(items.get(i).getId())) {
                items.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    @Override
    public BlockedUserViewHolder createViewHolder(View view, int viewType) {
        return new BlockedUserViewHolder(view);
    }

    public class BlockedUserViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<Profile> {
        ImageView avatar;
        TextView title;
        Button unblock;

        public BlockedUserViewHolder(View view) {
            super(view, false);
            avatar = view.findViewById(R.id.avatar);
            title = view.findViewById(R.id.title);
            unblock = view.findViewById(R.id.unblock);
            configuration.configure(view.getContext(), unblock);
            unblock.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                Profile profile = getItemAt(position);
                if (profile != null && onUnblockClick != null) {
                    onUnblockClick.onUnblock(profile, position);
                }
            });
        }

        @Override
        public void bindData(Profile profile) {
            title.setText(profile.getUsername());
            glideUtils.loadThumbnail(glideManager, profile.getAvatar(avatar.getLayoutParams() != null ? avatar.getLayoutParams().width : 0), avatar);
        }
    }
}
