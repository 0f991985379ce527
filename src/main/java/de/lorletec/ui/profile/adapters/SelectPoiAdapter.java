/*
 * Lists points of interest for selection in a RecyclerView, optionally with section headers and an
 * extra blank entry meaning no studio. getItemViewType returns each item's own type, and
 * onCreateViewHolder turns the two header types into title rows and every other type into a
 * clickable POI row. In header mode setItems inserts the blank entry before passing the list on,
 * and the item holder renders any entry without an id as the empty-studio label.
 */
package de.lorletec.ui.profile.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.ui.profile.ProfilePoi;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;

public class SelectPoiAdapter extends RecyclerWrapper.RecyclerAdapter<ProfilePoi, RecyclerWrapper.RecyclerViewHolder> {

    private boolean withHeaders;

    public SelectPoiAdapter(boolean withHeaders) {
        super(R.layout.activity_profile_select_poi_item);

        this.withHeaders = withHeaders;
        if (withHeaders) {
            // empty entry stands for "no studio"
            items = new ArrayList<>();
            items.add(new ProfilePoi());
        }
    }

    @Override
    public RecyclerWrapper.RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every other type falls through to the item layout given to the superclass constructor.
        if (viewType == ProfilePoi.TYPE_ALL_GYMS || viewType == ProfilePoi.TYPE_MY_GYMS) {
            return new SelectPoiViewHolderTitle(parent, R.layout.activity_profile_select_poi_header_item);
        }
        return new SelectPoiViewHolder(parent, layoutId);
    }

    @Override
    public void setItems(List<ProfilePoi> items) {
        if (withHeaders) {
            // insert an empty entry after the first header of type 2, or at the top if there is none
            boolean f = false;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).type == ProfilePoi.TYPE_ALL_GYMS) {
                    // The blank entry goes directly below the all-gyms header, and breaking at
                    // once keeps the loop from meeting the inserted entry, so at most one is
                    // added; the list passed in is modified in place.
                    items.add(i + 1, new ProfilePoi());
                    f = true;
                    break;
                }
            }

            if (!f) {
                items.add(0, new ProfilePoi());
            }
        }

        // In header mode the list handed on is one entry longer than the one passed in; without
        // headers it passes through untouched.
        super.setItems(items);
    }

    @Override
    public int getItemViewType(int position) {
        return getItemAt(position).type;
    }

    public class SelectPoiViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<ProfilePoi> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.address)
        TextView address;

        public SelectPoiViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            itemView.setOnClickListener(SelectPoiAdapter.this.createClickListener(this));
        }

        @Override
        public void bindData(ProfilePoi p) {
            // Rows accept clicks and look enabled only while the adapter's notifyOnChange flag is
            // true.
            itemView.setClickable(notifyOnChange);
            itemView.setEnabled(notifyOnChange);

            // The blank entry added for headers has no id, so it shows the empty-studio text and
            // hides the address line.
            if (Empty.isEmpty(p.id)) {
                title.setText(R.string.empty_studio);
                address.setVisibility(View.GONE);
            } else {
                title.setText(p.title);
                address.setText(p.address);
                address.setVisibility(View.VISIBLE);
            }
        }
    }

    public static class SelectPoiViewHolderTitle extends RecyclerWrapper.RecyclerViewHolderBindable<ProfilePoi> {
        @BindView(R.id.title)
        TextView title;

        public SelectPoiViewHolderTitle(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void bindData(ProfilePoi p) {
            title.setText(p.title);
        }
    }
}
