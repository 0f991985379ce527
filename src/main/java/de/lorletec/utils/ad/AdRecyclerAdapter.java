/*
 * Extends the shared recycler adapter so up to two header rows can sit in front of the real items:
 * a banner strip, then an optional ad row. setBannerData must run before setItems, because
 * setItems checks the banners to decide whether to reserve a slot. The item list then carries null
 * placeholders for those rows. getItemViewType maps each position to a row kind.
 * onCreateViewHolder and onBindViewHolder branch on that kind. Subclasses turn the ad row on by
 * overriding hasAdHeader and fill it in onBindAdViewHolder.
 */
package de.lorletec.utils.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import de.lorletec.api.modelnoproguard.ad.BannerModel;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.dagger.AndroidInjectionSupport;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Recycler adapter that can show a banner row and an ad row in front of its items.
 * View types: 0 = item, 1 = banner header, 2 = ad row.
 */

public abstract class AdRecyclerAdapter<T, VH extends RecyclerWrapper.RecyclerViewHolder> extends RecyclerWrapper.RecyclerAdapter<T, VH> {
    @Inject
    AdUtils adUtils;

    /**
     * Stays -1 until getItemViewType first meets the ad row, then holds its position (0 or 1).
     */
    protected int adPosition = -1;
    protected AdUtils.OnBannerClicksListener bannerClicksListener;
    protected ArrayList<BannerModel> banners;

    public AdRecyclerAdapter(Context context, int layout) {
        super(layout);
        AndroidInjectionSupport.injectWithContext(this, context);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Banner rows (type 1) get no bind call here, because their holder fills itself when it is
        // created.
        int itemViewType = getItemViewType(position);
        if (itemViewType == 2) {
            onBindAdViewHolder(holder);
        } else if (itemViewType == 0) {
            super.onBindViewHolder(holder, position);
        }
    }

    protected void onBindAdViewHolder(VH holder) {}

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // A banner row's holder is built by AdUtils from the stored banners and listener. Every
        // other type goes to the parent adapter.
        if (viewType == 1) {
            return (VH) adUtils.createViewHolder(LayoutInflater.from(parent.getContext()),
                    parent, banners, bannerClicksListener);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void setItems(List<T> items) {
        this.items = items;
        if(this.items==null) this.items = new ArrayList<T>();
        // The given list itself gets null placeholders at index 0, so the positions of real items
        // shift past the header rows. For example, banners plus an ad header turn three items into
        // five entries.
        if (!Empty.isEmptyList(banners)) {
            this.items.add(0, null);
        }
        if(this.hasAdHeader()) {
            this.items.add(0, null);
        }
        notifyDataSetChanged();
    }

    public void setBannerData(AdUtils.OnBannerClicksListener listener, ArrayList<BannerModel> banners) {
        this.bannerClicksListener = listener;
        this.banners = banners;
    }

    @Override
    public int getItemViewType(int position) {
        // With banners, position 0 is the banner row and position 1 is the ad row if enabled.
        // Without banners, the ad row moves to position 0.
        if(!Empty.isEmptyList(banners)) {
            if(position == 0) return 1;
            if(this.hasAdHeader() && position == 1) {
                this.adPosition = position;
                return 2;
            }
        } else if(this.hasAdHeader() && position == 0) {
            this.adPosition = position;
            return 2;
        }
        return 0;
    }

    protected boolean hasAdHeader() {
        return false;
    }
}
