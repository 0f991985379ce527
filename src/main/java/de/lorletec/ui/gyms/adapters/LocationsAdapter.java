/*
 * Shows search result places as list rows with a logo, title, one-decimal rating, favorite marker,
 * ticket button and a strip of avatar images. Adapter-wide state set through the constructor and
 * setters is read by every ViewHolderLocations in bindPoi, and each setter redraws all rows. That
 * state covers the favorite id, the avatar lists keyed by place id, and the guest pass and trial
 * training flags. Ticket taps go to a TicketClickCallback with the same flags the row used to
 * decide whether the button is shown.
 */
package de.lorletec.ui.gyms.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.common.views.TextViewTintDrawable;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.model.poi.SearchResultPoi;
import de.lorletec.ui.gyms.filter.AvatarsAdapter;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.HashMap;

public class LocationsAdapter extends RecyclerWrapper.RecyclerAdapter<SearchResultPoi, LocationsAdapter.ViewHolderLocations> {

    private Fragment fragment;
    private Configuration configuration;
    private RequestManager requestManager;
    private TicketClickCallback ticketCallback;
    private HashMap<String, ArrayList<String>> avatarsById;
    /**
     * When usePoiFlags is true, each place's own enableGuestpass and enableTrialTraining decide
     * its ticket button. Otherwise guestpassEnabled and trialTrainingEnabled apply to every row.
     */
    private boolean usePoiFlags;
    private boolean guestpassEnabled;
    private boolean trialTrainingEnabled;

    private String favoriteId;

    public LocationsAdapter(Fragment fragment, Configuration configuration, String favorite,
            boolean usePoiFlags, boolean gp, boolean tt, TicketClickCallback cb) {
        super(R.layout.fragment_gyms_locations_list_item);
        this.favoriteId = favorite;
        this.configuration = configuration;
        this.fragment = fragment;
        ticketCallback = cb;
        // One RequestManager tied to the fragment serves all rows, and every load through it shows
        // the photo stub placeholder by default.
        requestManager = Glide.with(fragment);
        requestManager.applyDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.ic_image_photo_stub));
        this.usePoiFlags = usePoiFlags;
        guestpassEnabled = gp;
        trialTrainingEnabled = tt;
    }

    /**
     * Merges new avatar lists into the existing map, and an entry for an id already present
     * replaces the older one. A null or empty map changes nothing and triggers no redraw. The
     * first call copies the map, so later changes to the caller's map are not seen.
     */
    public void addAvatars(HashMap<String, ArrayList<String>> avatarsById) {
        if (Empty.isEmptyMap(avatarsById)) {
            return;
        }
        if (this.avatarsById == null) {
            this.avatarsById = new HashMap<>(avatarsById);
        } else {
            this.avatarsById.putAll(avatarsById);
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike addAvatars, this keeps the caller's map itself, and a null or empty map leaves every
     * row without avatars.
     */
    public void setAvatars(HashMap<String, ArrayList<String>> avatarsById) {
        this.avatarsById = avatarsById;
        notifyDataSetChanged();
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
        notifyDataSetChanged();
    }

    @Override
    public void clearAll() {
        super.clearAll();
        // The avatar map is reset together with the items, so places added later do not pick up
        // avatar lists from the earlier results.
        this.avatarsById = new HashMap<>();
    }

    @Override public void bindViewHolder(ViewHolderLocations holder, int position, SearchResultPoi item) {
        holder.bindPoi(item);
    }

    /**
     * position must be within items, and the id hashes the place id string.
     */
    @Override public long getItemId(int position) {
        return items.get(position).id.hashCode();
    }

    @Override
    public ViewHolderLocations createViewHolder(View v, int viewType) {
        return new ViewHolderLocations(v);
    }

    public class ViewHolderLocations extends RecyclerWrapper.RecyclerViewHolder {

        @BindView(R.id.image)
        ImageView poiLogo;

        @BindView(R.id.title)
        TextView poiTitle;

        @BindView(R.id.rate)
        TextViewTintDrawable poiRate;

        @BindView(R.id.avatars)
        RecyclerView avatars;

        @BindView(R.id.favorite)
        ImageView favorite;

        @BindView(R.id.ticket)
        Button ticket;

        private AvatarsAdapter avatarsAdapter;
        private RecyclerWrapper<String, RecyclerWrapper.RecyclerViewHolder> avatarsWrapper;

        public ViewHolderLocations(View itemView) {
            super(itemView);
            itemView.setOnClickListener(createClickListener(this));
            avatarsAdapter = new AvatarsAdapter(fragment);
            // Each row gets its own AvatarsAdapter and wrapper around its avatars RecyclerView,
            // and setStackFromEnd(true) lays the avatar list out from its end.
            avatarsWrapper = new RecyclerWrapper<String, RecyclerWrapper.RecyclerViewHolder>(avatars, avatarsAdapter, false, false);
            ((LinearLayoutManager) avatarsWrapper.layoutManager).setStackFromEnd(true);

            if (configuration != null && configuration.isDebugEnabled()) {
                configuration.configure(itemView.getContext(), ticket);
            }
        }

        public void bindPoi(SearchResultPoi poi) {
            boolean gp, tt;
            if (usePoiFlags) {
                gp = poi.enableGuestpass;
                tt = poi.enableTrialTraining;
            } else {
                gp = guestpassEnabled;
                tt = trialTrainingEnabled;
            }
            // The ticket button is shown when either guest pass or trial training is enabled. It
            // is GONE only when both are off.
            if (!gp && !tt) {
                ticket.setVisibility(View.GONE);
            } else {
                ticket.setVisibility(View.VISIBLE);
            }
            GlideUtils.loadWithManager(requestManager, poi.imgSrc, poiLogo, true);
            poiTitle.setText(poi.title);
            poiRate.setText(Strings.formatOneDecimal(poi.rating));
            if (Compare.stringsEqual(poi.id, favoriteId)) {
                favorite.setVisibility(View.VISIBLE);
            } else {
                favorite.setVisibility(View.GONE);
            }
            boolean avatarsEnabled = false;
            if (!Empty.isEmptyMap(avatarsById)) {
                // Avatar lists are keyed by the id of the place's source BaseModel, not by poi.id.
                // poi.source must be a BaseModel, or the cast throws ClassCastException.
                ArrayList<String> avatars = avatarsById.get(((BaseModel) poi.source).getId());
                avatarsAdapter.setItems(avatars);
                if (!Empty.isEmpty(avatars)) {
                    avatarsEnabled = true;
                }
            }
            // With no avatars, the strip is INVISIBLE rather than GONE, so it keeps its space in
            // the row layout.
            if (avatarsEnabled) {
                avatars.setVisibility(View.VISIBLE);
            } else {
                avatars.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Reads the holder's item at click time and works out gp and tt the same way bindPoi does,
         * so the callback gets the flags that decided whether the button is visible.
         */
        @OnClick(R.id.ticket)
        void onTicketClick(View view) {
            if (ticketCallback == null) {
                return;
            }
            // A null item ends the tap without calling back.
            SearchResultPoi poi = getItemForHolder(this);
            if (poi == null) {
                return;
            }

            boolean gp, tt;
            if (usePoiFlags) {
                gp = poi.enableGuestpass;
                tt = poi.enableTrialTraining;
            } else {
                gp = guestpassEnabled;
                tt = trialTrainingEnabled;
            }

            ticketCallback.onTicketClicked(poi, view, gp, tt);
        }
    }

    public interface TicketClickCallback {
        void onTicketClicked(SearchResultPoi poi, View button, boolean gp, boolean tt);
    }
}
