/*
 * Shows a list of livestream profiles, one row per profile with avatar, name, heart-rate value and
 * studio. The constructor injects glideUtils through the activity and creates one Glide request
 * manager tied to that activity. Every row then shares that request manager when it loads its
 * avatar thumbnail.
 */
package de.lorletec.ui.livestreams.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.model.courses.LivestreamProfile;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.sportcenter.R;

import javax.inject.Inject;

public class LivestreamsUsersAdapter extends RecyclerWrapper.RecyclerAdapter<LivestreamProfile, LivestreamsUsersAdapter.LivestreamsUsersViewHolder> {

    @Inject
    GlideUtils glideUtils;

    private RequestManager glideRequestManager;

    public LivestreamsUsersAdapter(Activity activity) {
        super(R.layout.activity_livestreams_users_item);
        AndroidInjectionSupport.injectWithContext(this, activity);

        glideRequestManager = Glide.with(activity);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from the hash of the profile's id, so two profiles with equal ids get the
        // same row id.
        return items.get(position).id.hashCode();
    }

    public class LivestreamsUsersViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<LivestreamProfile> {
        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.username)
        TextView username;
        @BindView(R.id.studio)
        TextView studio;
        @BindView(R.id.hr)
        TextView hr;

        @Keep
        public LivestreamsUsersViewHolder(View v) {
            super(v);
        }

        @Override
        public void bindData(LivestreamProfile item) {
            glideUtils.loadThumbnail(glideRequestManager, item.avatarUrl, avatar);
            username.setText(item.getFullName());

            // A value of zero or below shows an empty label; a positive one is rounded, so 72.6
            // shows as "73".
            if (item.hr <= 0) {
                hr.setText("");
            } else {
                hr.setText(String.valueOf(Math.round(item.hr)));
            }

            // The studio label is hidden when there is no poi or its title is empty; otherwise it
            // shows the poi's title with its city.
            if (item.poi == null || Empty.isEmpty(item.poi.getTitle())) {
                studio.setVisibility(View.GONE);
            } else {
                studio.setVisibility(View.VISIBLE);
                studio.setText(item.poi.getTitleCity());
            }
        }
    }
}
