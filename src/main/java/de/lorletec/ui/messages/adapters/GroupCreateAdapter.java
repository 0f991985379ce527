package de.lorletec.ui.messages.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.makeramen.roundedimageview.RoundedImageView;

import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.model.user.Profile;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.sportcenter.R;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The members chosen for a new group, each with a remove button. The list is the caller's own
 * selection list: the item click listener takes the profile out of it, and the row goes with it.
 */
public class GroupCreateAdapter extends RecyclerWrapper.RecyclerAdapter<Profile, GroupCreateAdapter.ViewHolder> {

    @Inject
    GlideUtils glideUtils;

    private final RequestManager requestManager;

    public GroupCreateAdapter(Context context, ArrayList<Profile> selectedProfiles) {
        super(R.layout.adapter_group_create);
        AndroidInjectionSupport.injectWithContext(this, context);
        this.requestManager = Glide.with(context);
        this.items = selectedProfiles;
    }

    @Override
    protected View.OnClickListener createClickListener(final RecyclerView.ViewHolder holder) {
        final View.OnClickListener listener = super.createClickListener(holder);
        return view -> {
            int position = holder.getBindingAdapterPosition();
            int count = getItemCount();
            listener.onClick(view);
            if (position >= 0 && getItemCount() < count) {
                notifyItemRemoved(position);
            }
        };
    }

    public class ViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<Profile> {

        private final RoundedImageView rivAvatar;
        private final TextView tvUsername;

        @Keep
        public ViewHolder(View itemView) {
            super(itemView, false);
            rivAvatar = itemView.findViewById(R.id.adapter_group_create_riv_avatar);
            tvUsername = itemView.findViewById(R.id.adapter_group_create_tv_username);
            itemView.findViewById(R.id.adapter_group_create_iv_remove).setOnClickListener(createClickListener(this));
        }

        @Override
        public void bindData(Profile item) {
            tvUsername.setText(item.getUsername());
            glideUtils.loadThumbnail(requestManager, item.getAvatar(glideUtils.avatarSize), rivAvatar);
        }
    }
}
