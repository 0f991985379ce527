/*
 * Binds ProfileEvent items into rows of the events list, each built from the edit-profile events
 * item layout given to the base adapter. For each row it shows or hides the photo, then sets the
 * event name and a formatted start-to-end date range. A click on the whole row goes through the
 * listener that the base wrapper's createClickListener builds for the holder.
 */
package de.lorletec.ui.profile.edit.influencerEvents;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.model.user.ProfileEvent;
import de.lorletec.utils.DateUtils;
import de.sportcenter.R;

public class InfluencerEventsAdapter extends RecyclerWrapper.RecyclerAdapter<ProfileEvent, InfluencerEventsAdapter.InfluencerEventsViewHolder> {

    /**
     * Created with Glide.with on the fragment passed to the constructor, so image loads follow
     * that fragment's lifecycle.
     */
    private RequestManager glideManager;

    public InfluencerEventsAdapter(Fragment f) {
        super(R.layout.activity_edit_profile_events_item);
        glideManager = Glide.with(f);
    }

    @Override
    public void bindViewHolder(InfluencerEventsViewHolder holder, int pos, ProfileEvent event) {
        String photo = event.getPhoto();
        // An empty or missing photo hides the image with GONE so the row takes no space for it. A
        // recycled row that had been hidden is set VISIBLE again before the next load.
        if (Empty.isEmpty(photo)) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            GlideUtils.loadWithManager(glideManager, photo, holder.image, true);
        }

        holder.title.setText(event.name);
        // Two DateUtils classes meet here: the one in de.lorletec.common.utils formats the range,
        // using the numeric date-time pattern from de.lorletec.utils.DateUtils.
        holder.date.setText(de.lorletec.common.utils.DateUtils.formatDateRange(event.event_start, event.event_end, DateUtils.numericDateTimeFormat));
    }

    public class InfluencerEventsViewHolder extends RecyclerWrapper.RecyclerViewHolder {

        @BindView(R.id.image)
        ImageView image;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.date)
        TextView date;

        @Keep
        public InfluencerEventsViewHolder(View root) {
            super(root);
            root.setOnClickListener(createClickListener(this));
        }
    }
}
