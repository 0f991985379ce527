/*
 * Binds notification rows for the notification centre's list. Each ViewHolder sets every view on
 * each bind, so a recycled row never keeps the previous item's image, visibility or activated
 * state. GlideUtils arrives by field injection in the constructor and is used only while binding.
 */
package de.lorletec.ui.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.sportcenter.R;

import javax.inject.Inject;

/**
 * Rows of the notification centre: the actor's avatar (or the item's icon), the title, the text,
 * the date and the target's photo; unread rows are shown activated.
 */
public class NotificationsAdapter extends RecyclerWrapper.RecyclerAdapter<NotificationItem, NotificationsAdapter.ViewHolder> {

    /**
     * Set by AndroidInjectionSupport in the constructor, so bindData can use it on any holder.
     */
    @Inject
    GlideUtils glideUtils;

    /**
     * Images load against this fragment, so their requests follow its lifecycle.
     */
    private final Fragment fragment;

    public NotificationsAdapter(Fragment fragment) {
        super(R.layout.view_item_notification);
        this.fragment = fragment;
        // Injection runs last, after the layout and fragment are set, and before any holder can
        // bind.
        AndroidInjectionSupport.injectWithFragment(this, fragment);
    }

    @Override
    public ViewHolder createViewHolder(View v, int viewType) {
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<NotificationItem> {

        final ImageView avatar;
        final TextView title;
        final TextView description;
        final TextView date;
        final ImageView media;

        public ViewHolder(View itemView) {
            super(itemView, false);
            avatar = itemView.findViewById(R.id.avatar);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.description);
            date = itemView.findViewById(R.id.date);
            media = itemView.findViewById(R.id.media);
            // The holder is its own click listener, which lets the wrapper report taps on the
            // whole row.
            setClickListener(this);
        }

        @Override
        public void bindData(NotificationItem item) {
            itemView.setActivated(item.unread);
            title.setText(item.title);
            description.setText(item.description);
            // An empty description collapses the line, so title and date close the gap.
            description.setVisibility(Empty.isEmpty(item.description) ? View.GONE : View.VISIBLE);
            date.setText(item.date);
            if (!Empty.isEmpty(item.thumbUrl)) {
                glideUtils.loadForFragment(fragment, item.thumbUrl, avatar);
            } else {
                // Without a thumbnail URL the row's own icon is used, and the launcher icon when
                // iconRes is 0; setting a resource here also replaces any image a recycled row
                // still shows.
                avatar.setImageResource(item.iconRes != 0 ? item.iconRes : R.mipmap.ic_launcher);
            }
            // Both branches set the visibility, because a recycled row may have been hidden or
            // shown for its previous item.
            if (Empty.isEmpty(item.mediaUrl)) {
                media.setVisibility(View.GONE);
            } else {
                media.setVisibility(View.VISIBLE);
                GlideUtils.loadWithFragment(fragment, item.mediaUrl, media, false);
            }
        }
    }
}
