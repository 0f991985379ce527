/*
 * Holds the app's ad state: the banner list and the popup caches. It turns that state into views.
 * onAdsLoaded receives fresh ads, computes their image URLs, persists them to Prefs, and hands
 * one-time offers to the database as popups. getBannersFor serves banners for a display location,
 * reloading them from Prefs when memory is empty, and keeps only those whose date window covers
 * now. Banners appear as image strips, either in a LinearLayout or as a recycler header. Popups
 * are looked up per location or per key, cached, rate-limited by their interval, and shown as a
 * PopupFragment once the image has preloaded. popupsEnabled is written by applyProjectData and
 * applyOneTimeOfferSettings, so the later call wins.
 */
package de.lorletec.utils.ad;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.Target;
import com.cloudinary.Cloudinary;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.api.model.AdResult;
import de.lorletec.api.modelnoproguard.MediaSimple;
import de.lorletec.api.modelnoproguard.ad.BannerModel;
import de.lorletec.api.modelnoproguard.ad.DisplayLocationsTypes;
import de.lorletec.api.modelnoproguard.project.OneTimeOffer;
import de.lorletec.api.modelnoproguard.project.ProjectSettings;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.cache.CacheManager;
import de.lorletec.core.db.DB;
import de.lorletec.core.db.model.Popups;
import de.lorletec.core.db.model.ProjectData;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.glide.SimpleRequestListener;
import de.lorletec.core.store.Prefs;
import de.lorletec.utils.ImageUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Interval;

public class AdUtils {
    private Cloudinary cloudinary;
    private Prefs prefs;

    /**
     * Null until onAdsLoaded or the first getBannersFor call fills it.
     */
    private List<BannerModel> banners;
    private boolean popupsEnabled;

    /**
     * Per-key caches of popup query results. onAdsLoaded replaces both with empty maps, so the
     * next lookup goes back to the database.
     */
    private ConcurrentHashMap<DisplayLocationsTypes, List<Popups>> popupsByLocation;
    private ConcurrentHashMap<String, List<Popups>> popupsByType;

    public AdUtils(Prefs prefs, Cloudinary cloudinary) {
        this.prefs = prefs;
        this.cloudinary = cloudinary;
    }

    /**
     * Keeps banners whose optional start/end window includes the current time, then orders them
     * from highest to lowest order_number.
     */
    private ArrayList<BannerModel> filterAndSortBanners(ArrayList<BannerModel> list) {
        ArrayList<BannerModel> filtered = new ArrayList<>();
        DateTime now = new DateTime();
        for (BannerModel b : list) {
            if(b.start != null && b.end != null) {
                // Joda intervals include the start and exclude the end, so a banner ending exactly
                // now is dropped. Joda also throws if the end lies before the start.
                Interval range = new Interval(b.start.getTime(), b.end.getTime());
                if (range.contains(now)) {
                    filtered.add(b);
                }
            } else if (b.start != null) {
                // A start-only banner counts once its start is strictly in the past. An end-only
                // banner counts while its end is strictly in the future.
                if (new DateTime(b.start).isBefore(now)) {
                    filtered.add(b);
                }
            } else if (b.end != null) {
                if (new DateTime(b.end).isAfter(now)) {
                    filtered.add(b);
                }
            } else {
                filtered.add(b);
            }
        }
        // sort items by order_number in descending order
        Collections.sort(filtered, new Comparator<BannerModel>() {
            @Override
            public int compare(final BannerModel lhs, final BannerModel rhs) {
                final int lhsOrder = lhs.order_number;
                final int rhsOrder = rhs.order_number;
                if (lhsOrder == rhsOrder) {
                    return 0;
                }
                // Higher order_number sorts first. For example, orders 1, 5 and 3 come out as 5,
                // 3, 1. Equal orders keep their input order, because Collections.sort is stable.
                return lhsOrder > rhsOrder ? -1 : 1;
            }
        });
        return filtered;
    }

    /**
     * Opens the banner's url in an external viewer. Returns false without doing anything when
     * there is no activity or the url is empty.
     */
    public static boolean openBannerUrl(Activity context, BannerModel bannerModel) {
        if(context == null || Empty.isEmptyText(bannerModel.url)) return false;
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bannerModel.url)));
        return true;
    }

    public interface OnBannerClicksListener {
        void onBannerClick(BannerModel banner);
    }

    /**
     * One non-recyclable row that stacks an image for every banner. It spans all columns in a
     * staggered grid. The inflated item view must be a LinearLayout.
     */
    public class ViewHolderAd extends RecyclerWrapper.RecyclerViewHolder {
        private final OnBannerClicksListener bannerClicksListener;

        public ViewHolderAd(View itemView, final OnBannerClicksListener bannerClicksListener, ArrayList<BannerModel> banners) {
            super(itemView);
            this.setIsRecyclable(false);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams sglp = (StaggeredGridLayoutManager.LayoutParams) lp;
                sglp.setFullSpan(true);
            }

            this.bannerClicksListener = bannerClicksListener;

            final LinearLayout mediaWrapperView = (LinearLayout) itemView;
            mediaWrapperView.removeAllViews();
            // With no banners the row stays in the layout but is hidden with GONE, so it takes no
            // space.
            if(banners.isEmpty()) {
                itemView.setVisibility(View.GONE);
            } else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                for (BannerModel b : banners) {
                    ImageView imageView = new ImageView(itemView.getContext());
                    imageView.setAdjustViewBounds(true);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // The tag carries the BannerModel so the shared click handler knows which
                    // banner was tapped.
                    imageView.setTag(b);
                    mediaWrapperView.addView(imageView, layoutParams);

                    GlideUtils.loadImage(itemView.getContext(), b.imageUrl, imageView, true, false);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bannerClicksListener.onBannerClick((BannerModel) v.getTag());
                        }
                    });
                }
            }
        }
    }

    /**
     * Fills the layout with one full-width image per banner, or hides the layout when the list is
     * empty or null.
     */
    private void renderBanners(final Fragment fragment, final LinearLayout layout, List<BannerModel> banners) {
        if (layout == null) return;
        if (!Empty.isEmptyList(banners)) {
            // check if layout was already rendered with the same data
            boolean changed = true;//initial value
            // The tags hold image URLs, so identical URLs in the same order mean the strip is
            // already up to date. Rebuilding it would only reload the same images.
            if (layout.getChildCount() == banners.size()) {
                changed = false;
                for (int i = 0; i < banners.size(); i++) {
                    if (!Compare.equalStrings((String) layout.getChildAt(i).getTag(), banners.get(i).imageUrl)) {
                        changed = true;
                        break;
                    }
                }
            }
            if (!changed) return;

            layout.removeAllViews();
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            for (final BannerModel bannerModel : banners) {
                ImageView imageView = new ImageView(fragment.getContext());
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setId(View.generateViewId());
                imageView.setTag(bannerModel.imageUrl);
                layout.addView(imageView, layoutParams);

                GlideUtils.loadWithFragment(fragment, bannerModel.imageUrl, imageView, true);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openBannerUrl(fragment.getActivity(), bannerModel);
                    }
                });
            }
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Picks a popup that has started and not ended. When several qualify, the last one in list
     * order wins. Popups whose end date has passed are deleted from the database.
     */
    private void showPopup(Activity activity, Fragment fragment, FragmentManager manager, List<Popups> results) {
        if (Empty.isEmptyList(results)) {
            return;
        }
        // some will maybe be expired and can be deleted
        ArrayList<Popups> expired = new ArrayList<>();

        Popups valid = null;
        Date now = new Date();
        for (Popups p : results) {
            // startDate and endDate are dereferenced without a null check, so every stored popup
            // needs both.
            if (p.endDate.before(now)) {
                expired.add(p);
            } else {
                if (p.startDate.after(now)) continue;
                // it is not expired
                valid = p;
            }
        }
        // delete all expired popups
        if (!Empty.isEmptyList(expired)) {
            DB.deletePopups(expired);
        }
        if (valid == null) {
            return;
        }

        final DateTime now2 = DateTime.now();
        // check if the last show date (popup.date) is 'far enough' in the past
        if (valid.date != null && valid.intervalDays != null && valid.intervalDays > 0) {

            // Compares calendar days, not 24-hour spans. For example, a popup last shown on day 10
            // with intervalDays 3 stays hidden on days 11 and 12 and shows again on day 13.
            int daysBetween = Days.daysBetween(new DateTime(valid.date).withTimeAtStartOfDay(), now2.withTimeAtStartOfDay()).getDays();
            if (daysBetween < valid.intervalDays) {
                return;
            }
        }

        // update date (popup.date) so that the date markes the last show date
        valid.date = now2.toDate();
        valid.async().update();

        final String imageUrl = ImageUtils.getMediaPreviewUrl(cloudinary, valid.cloudinaryId, valid.cloudinaryName, null, null);
        final String url = valid.url;

        // Popups looked up by location have no activity, so the fragment drives Glide there.
        // Popups looked up by type use the activity.
        RequestManager requestManager = activity != null ? Glide.with(activity) : Glide.with(fragment);
        requestManager.load(imageUrl).centerCrop().override(Target.SIZE_ORIGINAL).listener(new SimpleRequestListener<Drawable>() {
            @Override
            public boolean onResult(Drawable drawable, Object model) {
                // The dialog is only shown once the image is cached, and only while the manager
                // can still commit a transaction. This avoids an exception when the state has
                // already been saved. Returning false leaves Glide's normal result handling in
                // place.
                if (drawable == null || manager.isDestroyed() || manager.isStateSaved()) {
                    return false;
                }
                PopupFragment popupFragment = new PopupFragment();
                Bundle args = new Bundle();
                args.putString("EXTRA_URL", url);
                args.putString("EXTRA_IMAGE_URL", imageUrl);
                popupFragment.setArguments(args);
                popupFragment.show(manager, "PopupFragment");
                return false;
            }
        }).preload();
    }

    private void showPopups(Fragment fragment, List<Popups> results) {
        // The child fragment manager is only usable while the fragment is attached, so a fragment
        // that is detached or not yet added gets no popup.
        if (fragment == null || Empty.isEmptyList(results) || !fragment.isAdded()) {
            return;
        }
        showPopup(null, fragment, fragment.getChildFragmentManager(), results);
    }

    /**
     * Returns false only when the adapter is an AdRecyclerAdapter and no banners match the
     * location. Otherwise it returns true, even if nothing was bound. Because the adapter only
     * reserves the banner slot in setItems, items should be set after this call.
     */
    public boolean setupAdRecycler(final RecyclerWrapper recycler, DisplayLocationsTypes locationsType, Activity activity) {
        if (recycler.adapter != null && recycler.adapter instanceof AdRecyclerAdapter) {
            ArrayList<BannerModel> banners = getBannersFor(locationsType);
            if (Empty.isEmptyList(banners)) {
                return false;
            }
            bindBannerClicks((AdRecyclerAdapter) recycler.adapter, banners, activity);
        }
        if (recycler.layoutManager != null && recycler.layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) recycler.layoutManager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Banner rows (view type 1) stretch across every column of the grid. Item rows
                    // and the ad row each take one span.
                    if (recycler.adapter.getItemViewType(position) == 1) {
                        return gridManager.getSpanCount();
                    }
                    return 1;
                }
            });
        }
        return true;
    }

    public void applyProjectData(ProjectData projectData) {
        // A build without popup support keeps popups off whatever the project data says. A null
        // projectData leaves the current flag unchanged.
        if (!BaseLorleTecApp.popupsSupported()) {
            popupsEnabled = false;
            return;
        }
        if (projectData == null) return;
        popupsEnabled = projectData.enablePopups;
    }

    /**
     * Returns a new list that is safe to modify. It is empty for a null location and contains the
     * active banners for that location in descending order_number.
     */
    public ArrayList<BannerModel> getBannersFor(DisplayLocationsTypes types) {
        ArrayList<BannerModel> result = new ArrayList<>();
        if (types == null) {
            return result;
        }
        if (banners == null && prefs != null) {
            banners = prefs.loadAdList();
        }
        if (banners != null && !banners.isEmpty()) {
            for (BannerModel b : banners) {
                // display_locations must be non-null on every stored banner, since it is read
                // without a check.
                if (b.display_locations.contains(types)) {
                    result.add(b);
                }
            }
        }
        return filterAndSortBanners(result);
    }

    /**
     * The ads list becomes the in-memory banner list and is saved to Prefs even when it is null or
     * empty.
     */
    public void onAdsLoaded(List<BannerModel> ads, List<OneTimeOffer> dbAds, AdResult value, CacheManager.OnCacheUpdated<AdResult> cacheUpdated) {
        if (!Empty.isEmptyList(ads)) {
            for (BannerModel b : ads) {
                MediaSimple media = b.media;
                // pre calculate the image URL
                if (media != null) b.imageUrl = ImageUtils.getMediaPreviewUrl(cloudinary, media.cloudinary_id, media.cloudinary_name, media.media_type, media.source);
            }
        }
        if (prefs != null) {
            prefs.saveAdList(ads);
        }

        this.banners = ads;
        if (cacheUpdated != null) {
            // With popups off, the caller is notified right away and no popups are saved. With
            // popups on, cacheUpdated is passed to DB.savePopups instead of being notified here.
            cacheUpdated.value = value;
            // if no popup for one-time-offer or for banner -> notify change now
            if (!popupsEnabled) {
                cacheUpdated.onResult(value, 0, false);
                return;
            }
        } else if (!popupsEnabled) {
            return;
        }

        this.popupsByLocation = new ConcurrentHashMap<>();
        this.popupsByType = new ConcurrentHashMap<>();
        // store the one-time-offer in the popup table
        DB.savePopups(dbAds, cacheUpdated);
    }

    /**
     * Popups are requested first, but they may appear later because of the database query and
     * image preload. Banners are rendered at once.
     */
    public void showBanners(Fragment fragment, LinearLayout layout, DisplayLocationsTypes locationsType) {
        loadPopups(fragment, locationsType);
        renderBanners(fragment, layout, getBannersFor(locationsType));
    }

    public void loadPopups(final Fragment fragment, final DisplayLocationsTypes locationsType) {
        if (!popupsEnabled) return;
        // A null map and an empty map are both replaced with a fresh one. Dropping an empty cache
        // loses nothing.
        if (Empty.isEmptyMap(popupsByLocation)) {
            popupsByLocation = new ConcurrentHashMap<>();
        }
        List<Popups> results = popupsByLocation.get(locationsType);
        // An empty cached result counts as a miss, so locations with no popups are queried again
        // on every call.
        if(Empty.isEmptyList(results)) {
            //nothing cached yet -> query database
            DB.queryPopupsByLocation(locationsType, new QueryTransaction.QueryResultListCallback<Popups>() {
                @Override
                public void onListQueryResult(QueryTransaction transaction, List<Popups> result) {
                    popupsByLocation.put(locationsType, result);
                    showPopups(fragment, result);
                }
            });
        } else {
            showPopups(fragment, results);
        }
    }

    /**
     * Works like loadPopups but is keyed by a type string and shown through the given manager.
     * Unlike loadPopups, it does not check popupsEnabled.
     */
    public void loadPopupsByType(final Activity activity, final FragmentManager fragmentManager, final String type) {
        if (Empty.isEmptyMap(popupsByType)) {
            popupsByType = new ConcurrentHashMap<>();
        }
        List<Popups> results = popupsByType.get(type);
        if(Empty.isEmptyList(results)) {
            //nothing cached yet -> query database
            DB.queryPopupsByKey(type, new QueryTransaction.QueryResultListCallback<Popups>() {
                @Override
                public void onListQueryResult(QueryTransaction transaction, List<Popups> result) {
                    popupsByType.put(type, result);
                    showPopup(activity, null, fragmentManager, result);
                }
            });
        } else {
            showPopup(activity, null, fragmentManager, results);
        }
    }

    /**
     * Gives the adapter the banners together with a listener that opens each banner's url from the
     * given activity.
     */
    public void bindBannerClicks(AdRecyclerAdapter adapter, ArrayList<BannerModel> banners, final Activity activity) {
        adapter.setBannerData(new AdUtils.OnBannerClicksListener() {
            @Override
            public void onBannerClick(BannerModel banner) {
                openBannerUrl(activity, banner);
            }
        }, banners);
    }

    public ViewHolderAd createViewHolder(LayoutInflater li, ViewGroup parent, ArrayList<BannerModel> banners, OnBannerClicksListener bannerClicksListener) {
        // The layout's root has to be a LinearLayout, because ViewHolderAd casts its item view to
        // one.
        return new ViewHolderAd(li.inflate(de.sportcenter.R.layout.simple_ad_banner_list_item, parent, false), bannerClicksListener, banners);
    }

    /**
     * A null settings object leaves the flag unchanged. Otherwise it overwrites whatever
     * applyProjectData set.
     */
    public void applyOneTimeOfferSettings(ProjectSettings projectSettings) {
        if (projectSettings == null) return;
        popupsEnabled = projectSettings.enableOneTimeOffer;
    }
}
