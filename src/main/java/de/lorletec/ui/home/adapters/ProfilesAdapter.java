/*
 * Shows user profiles as clickable avatar items and lets callers add or remove entries built from
 * UserProfile records, notifying the list of each single change. The GlideUtils injected in the
 * constructor loads each avatar thumbnail through a Glide request manager for the context. The URL
 * comes from the profile's media, its id and the profile size.
 */
package de.lorletec.ui.home.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.user.Profile;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.lorletec.utils.MediaUtils;
import de.sportcenter.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class ProfilesAdapter extends RecyclerWrapper.RecyclerAdapter<Profile, ProfilesAdapter.ProfilesViewHolder> {

    @Inject
    GlideUtils glideUtils;

    private RequestManager requestManager;

    public ProfilesAdapter(Context context) {
        super(R.layout.view_item_home_screen_member);

        // Injection must come first, because bindViewHolder reads glideUtils and would fail on
        // null.
        AndroidInjectionSupport.injectWithContext(this, context);

        requestManager = Glide.with(context);
    }

    @Override
    public ProfilesViewHolder createViewHolder(View v, int viewType) {
        return new ProfilesViewHolder(v);
    }

    /**
     * Appends one profile and notifies only that position; for example, with two items the new one
     * lands at index 2. The item list is created on first use.
     */
    public void addProfile(UserProfile userProfile) {
        if (items == null) {
            items = new ArrayList<>();
        }

        Profile p = new Profile();
        p.setId(userProfile.profileId);
        p.setUsername(userProfile.username);
        MediaContainer media = p.getSafeMedia();

        Media m = new Media();
        m.setImageUrl(userProfile.avatarUrl);
        media.setThumb(m);

        p.setMedia(media);

        items.add(p);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * This holder has no bindData; the adapter's bindViewHolder fills it.
     */
    public class ProfilesViewHolder extends RecyclerWrapper.RecyclerViewHolder {

        @BindView(R.id.image)
        ImageView image;

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.title)
        TextView title;

        public ProfilesViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(createClickListener(this));

        }
    }

    @Override
    public void bindViewHolder(ProfilesViewHolder holder, int position, Profile profile) {
        // Both text views show the username; whichever exists in the layout is filled.
        if (holder.name != null) {
            holder.name.setText(profile.getUsername());
        }
        if (holder.title != null) {
            holder.title.setText(profile.getUsername());
        }

        glideUtils.loadThumbnail(requestManager, MediaUtils.getCachedContainerUrl(profile.getMedia(), profile.getId(), glideUtils.profileSize), holder.image);
    }

    /**
     * Removes only the first profile whose id equals the record's profileId and notifies that
     * position. Nothing happens for an empty list or when no id matches. Each stored profile needs
     * a non-null id, since equals is called on it.
     */
    public void removeProfile(UserProfile userProfile) {
        if (Empty.isEmptyList(items)) {
            return;
        }

        for (int i = 0; i < items.size(); i++) {

            if (items.get(i).getId().equals(userProfile.profileId)) {
                items.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }
}
