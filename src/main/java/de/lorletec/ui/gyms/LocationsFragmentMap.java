/*
 * Shows search-result points of interest as clustered markers on a Google map and reports taps and
 * camera moves to the parent LocationsFragment. Results arrive through setResults or addResults,
 * are kept in pois, wrapped as GymMapClusterItem and handed to the cluster manager. Their marker
 * icons load as category images or as thumbnails, depending on useThumbs and build flags.
 * Thumbnails come from a LoadMapThumbsJob whose main-thread event stores the icons and swaps the
 * matching cluster items. The first camera position uses the user's country bounds when allowed,
 * possibly fetched through GetCountryBoundsJob, and otherwise the bounds field.
 */
package de.lorletec.ui.gyms;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.BuildConfig;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Collections;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.image.LoadMapThumbsJob;
import de.lorletec.core.jobs.image.LoadMapThumbsJobItem;
import de.lorletec.core.jobs.image.LoadMapThumbsJobResult;
import de.lorletec.core.jobs.poi.GetCountryBoundsJob;
import de.lorletec.core.model.GymMapClusterItem;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.poi.MapIcon;
import de.lorletec.core.model.poi.PoiType;
import de.lorletec.core.model.poi.SearchResultPoi;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.map.GeneralMapFragment;
import de.lorletec.ui.profile.BaseProfileActivityNew;
import de.lorletec.utils.ImageUtils;
import de.lorletec.utils.MapUtils;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocationsFragmentMap extends GeneralMapFragment implements FilterableFragment {

    /**
     * Set by LocationsFragmentMap_MembersInjector; onMapReady reads the project data and the
     * user's country from it.
     */
    @Inject
    Settings settings;

    @Inject
    Prefs prefs;

    /**
     * Every result shown so far, in arrival order. Marker tags hold a result's id, and the click
     * handlers scan this list for the first match. setResults with clear and clear() replace it;
     * other calls append to it.
     */
    private List<SearchResultPoi> pois;

    /**
     * Camera padding in pixels, converted from 50dp in onCreate and used for every bounds camera
     * move here.
     */
    private int padding;

    /**
     * Pending camera target; once set, moveToCountryBounds reuses it instead of building one from
     * bounds.
     */
    protected CameraUpdate cameraUpdate;

    /**
     * When set, addClusterItems centres the camera on this result at zoom 15 after adding the
     * items.
     */
    public SearchResultPoi selectedPoi;

    /** shown inside the LocationsFragment, which loads the results */
    public boolean embedded;

    /**
     * Fallback area used by moveToCountryBounds when no country-based camera update is stored.
     */
    public LatLngBounds bounds;
    /**
     * Only read when scaledIcons is true; onCreate sets both only when
     * BaseLorleTecApp.isFlagOff1() is true.
     */
    private int mapIconSize;
    private boolean scaledIcons;

    /**
     * In thumbnail mode addResults loads icons through LoadMapThumbsJob, addClusterItems does
     * nothing, and the scale getters use the shared scale values.
     */
    public boolean useThumbs;
    public ImageSize mapThumbSize;
    /**
     * Created lazily in loadThumbs and passed to every LoadMapThumbsJob as a shared icon map.
     */
    public HashMap<String, MapIcon> mapIcons;

    @Override
    public boolean onMarkerClick(Marker marker) {
        final boolean handled = super.onMarkerClick(marker);
        String id = (String) marker.getTag();
        if (id != null) {
            for (SearchResultPoi p : pois) {
                if (p.id.equals(id)) {
                    LocationsFragment locationsFragment = (LocationsFragment) getParentFragment();
                    if (locationsFragment != null) {
                        locationsFragment.showPoiCard(p, true);
                    }
                    break;
                }
            }
        }

        return handled;
    }

    @Override
    protected float getMarkerIconScale() {
        // With thumbnails or ALIAS_OF_O, getMarkerScale applies: 0.16, or 0.08 with
        // COMPACT_MAP_ICONS. Otherwise a fixed 0.2 is used.
        if (useThumbs || BuildConfig.ALIAS_OF_O) {
            return getMarkerScale();
        }

        return 0.2F;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (settings.getProjectData().isCountryAllowed) {
                String country = settings.getUserProfile2().country;
                if (!Empty.isEmpty(country)) {
                    // Locale.ROOT keeps the lowercase key independent of the device language.
                    LatLngBounds countryBounds = MapUtils.COUNTRY_BOUNDS.get(country.toLowerCase(Locale.ROOT));
                    if (countryBounds == null) {
                        // the camera is moved once the bounds were loaded, see onOnGetCountryBoundsEvent
                        runJob(new GetCountryBoundsJob(country, instanceId));
                        return;
                    }
                    // Stored so that moveToCountryBounds moves to the country instead of the
                    // bounds field.
                    cameraUpdate = getBoundsCameraUpdate(countryBounds, padding);
                }
            }
            moveToCountryBounds();
        }
    }

    @Override
    protected float getClusterIconScale() {
        // Thumbnail or ALIAS_OF_O builds use getClusterScale: 0.09, or 0.04 compact. Other builds
        // use a fixed 0.14.
        if (useThumbs || BuildConfig.ALIAS_OF_O) {
            return getClusterScale();
        }

        return 0.14F;
    }

    @Override
    protected float getSelectedIconScale() {
        if (useThumbs || BuildConfig.ALIAS_OF_O) {
            return getSelectedScale();
        }

        return 0.2F;
    }

    @Override
    protected float getHighlightIconScale() {
        if (useThumbs || BuildConfig.ALIAS_OF_O) {
            return getHighlightScale();
        }

        return 0.14F;
    }

    @Override
    public void setResults(List<SearchResultPoi> results, boolean clear) {
        if (clear) {
            updatingIcons = true;
        }

        if (clear || this.pois == null) {
            this.pois = new ArrayList<>(results);
        } else {
            this.pois.addAll(results);
        }

        if (Empty.isEmpty(results)) {
            return;
        }

        prepareMap();
        if (BuildConfig.ALIAS_OF_O) {
            loadThumbImages(results);
        } else {
            loadCategoryImages(results);
        }
    }

    @Override
    public void onCameraPositionChanged(CameraPosition pos, boolean savePosition) {
        LocationsFragment locationsFragment = (LocationsFragment) getParentFragment();
        if (locationsFragment != null) {
            locationsFragment.updateLocation(mapUtils.getPosAndRadius(pos), savePosition);
        }
    }

    @Override
    protected void updateSelectedIcons(HashMap<String, BitmapDescriptor> icons) {
        if (selectedMarker == null) {
            return;
        }

        String id = (String) selectedMarker.getTag();
        if (Empty.isEmpty(id)) {
            return;
        }

        for (SearchResultPoi poi : pois) {
            if (!poi.id.equals(id)) {
                continue;
            }

            // Category icons are keyed by category, so every result of one category shares the
            // same selected icon.
            if (!useThumbs && !BuildConfig.ALIAS_OF_O) {
                // use id: category_id
                id = poi.categoryId;
            }

            if (!Empty.isEmpty(id)) {
                BitmapDescriptor icon = icons.get(id);
                if (icon != null) {
                    selectedMarker.setIcon(icon);
                }
            }
            break;
        }
    }

    @Override
    public void clear() {
        pois = new ArrayList<>();
        selectedMarker = null;
        refresh();
    }

    @Override
    protected void addClusterItems() {
        if (useThumbs || Empty.isEmpty(pois) || clusterManager == null || updatingIcons) {
            return;
        }

        addNewClusterItems(Collections.mapList(pois, GymMapClusterItem::new));
        if (selectedPoi != null) {
            moveCamera(getCenterCameraUpdate(selectedPoi.getLatLng(), 15));
        }
    }

    @Override
    protected void configureUiSettings(UiSettings settings) {
        super.configureUiSettings(settings);
        // Switches off the map toolbar, after the base setup.
        settings.setMapToolbarEnabled(false);
    }

    @Override
    protected void applyCategoryIcon(Bitmap b, Map.Entry<String, ArrayList<String>> entry) {
        if (BuildConfig.COMPACT_MAP_ICONS) {
            super.applyCategoryIcon(b, entry);
            return;
        }
        if (scaledIcons) {
            int scaledHeight = Math.round((b.getHeight() / (float) b.getWidth()) * mapIconSize);
            putCategoryIcons(Bitmap.createScaledBitmap(b, mapIconSize, scaledHeight, true),
                    Bitmap.createScaledBitmap(b, Math.round(mapIconSize * 1.2F), Math.round(scaledHeight * 1.2F), true), entry);
            return;
        }

        super.applyCategoryIcon(b, entry);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        String id = (String) marker.getTag();
        if (id == null) {
            return;
        }

        for (SearchResultPoi poi : pois) {
            if (poi.id.equals(id)) {
                if (PoiType.profile.equals(poi.poiType)) {
                    BaseProfileActivityNew.startProfileById(getContext(), poi.id);
                } else {
                    // open gym details activity
                    GymDetailsActivity.startFromFragment(this, (Poi) poi.source);
                }
                break;
            }
        }
    }

    @Override
    public void refresh() {
        if (clusterManager == null) {
            return;
        }
        clusterManager.clearItems();
        clusterManager.cluster();
    }

    /**
     * Adds further results, creates their cluster items and loads their icons.
     */
    public void addResults(ArrayList<SearchResultPoi> additionalPois, int requestId) {
        if (Empty.isEmpty(additionalPois)) {
            return;
        }

        // With no list yet, the caller's list itself becomes pois, and later additions append to
        // that same object.
        if (pois == null) {
            pois = additionalPois;
        } else {
            pois.addAll(additionalPois);
        }

        // create cluster items for the given pois
        addNewClusterItems(Collections.mapList(additionalPois, GymMapClusterItem::new));

        // Thumbnail mode loads icons through a job. Otherwise the ALIAS_OF_O flag chooses thumb
        // images, and category images are used when it is off.
        if (useThumbs) {
            loadThumbs(additionalPois);
        } else if (BuildConfig.ALIAS_OF_O) {
            loadThumbImages(additionalPois);
        } else {
            loadCategoryImages(additionalPois);
        }
    }

    private void loadThumbs(final ArrayList<SearchResultPoi> pois) {
        // Nothing loads while the map view is GONE. Marker bitmaps are prepared with PorterDuff
        // DST first. The job receives the shared mapIcons map, both merge parameter sets, the
        // thumb size and instanceId, which the event handler passes to handleContextError.
        if (map.getVisibility() == View.GONE) {
            return;
        }

        loadMarkerBitmaps(PorterDuff.Mode.DST);
        if (mapIcons == null) {
            mapIcons = new HashMap<>();
        }

        runJob(new LoadMapThumbsJob(pois, mapIcons, getSmallMergeParams(), getLargeMergeParams(), mapThumbSize, instanceId));
    }

    private ImageUtils.MergeParams getSmallMergeParams() {
        // Created on first use and then reused; the second argument is false here and true for the
        // large set.
        if (mergeParams == null) {
            mergeParams = createMergeParams(null, false, null);
        }
        return mergeParams;
    }

    private ImageUtils.MergeParams getLargeMergeParams() {
        if (secondMergeParams == null) {
            secondMergeParams = createMergeParams(null, true, null);
        }
        return secondMergeParams;
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setHasOptionsMenu(false);
        padding = SystemUtils.contextDpToPx(getContext(), 50);
        scaledIcons = false;
        if (BaseLorleTecApp.isFlagOff1()) {
            mapIconSize = SystemUtils.getDimenPixelSize(getResources(), R.dimen.map_icon_size);
            scaledIcons = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMapThumbsJobEvent(LoadMapThumbsJob.LoadMapThumbsJobEvent event) {
        if (event.handleContextError(getContext(), instanceId)) {
            return;
        }
        if (event.data == null || Empty.isEmpty(event.data.items)) {
            return;
        }

        if (clusterRenderer != null) {
            clusterRenderer.addMarkerIcons(event.data.items);
        }

        for (LoadMapThumbsJobItem item : event.data.items) {
            if (item.icon == null) {
                continue;
            }
            markerIcons.put(item.clusterItem.getId(), item.icon.descriptor);
            selectedMarkerIcons.put(item.clusterItem.getId(), item.icon.descriptorSelected);
        }

        // refresh cluster items
        applyThumbResult(event.data);
    }

    private void applyThumbResult(LoadMapThumbsJobResult result) {
        // Without an algorithm or existing items, all of the result's cluster items are added.
        // Otherwise existing items are indexed by id, and each result item with a known id
        // replaces the old one. Unknown ids are skipped. Reclustering runs once at the end, and
        // only if something was replaced.
        if (clusterManager == null) {
            return;
        }

        if (clusterManager.getAlgorithm() == null) {
            addItemsToCluster(result.clusterItems);
            return;
        }
        Collection<GymMapClusterItem> items = clusterManager.getAlgorithm().getItems();
        if (Empty.isEmpty(items)) {
            addItemsToCluster(result.clusterItems);
            return;
        }
        boolean updated = false;
        // update one by one
        HashMap<String, GymMapClusterItem> map = new HashMap<>();
        for (GymMapClusterItem item : items) {
            map.put(item.getId(), item);
        }
        for (LoadMapThumbsJobItem item : result.items) {
            GymMapClusterItem loadedItem = map.get(item.clusterItem.getId());
            if (loadedItem == null) {
                continue;
            }
            clusterManager.removeItem(loadedItem);
            // replace it by the item of the result
            clusterManager.addItem(item.clusterItem);
            updated = true;
        }
        if (updated) {
            clusterManager.cluster();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOnGetCountryBoundsEvent(GetCountryBoundsJob.OnGetCountryBoundsEvent event) {
        if (event.handleContextError(getContext(), instanceId)) {
            return;
        }
        if (event.data != null) {
            cameraUpdate = event.data;
        }
        moveToCountryBounds();
    }

    @Override
    public void onStart() {
        // Set before super.onStart runs, so the base class sees the new value while starting.
        this.autoRegister = true;
        super.onStart();
    }

    public void moveToCountryBounds() {
        // The fallback update is stored, so later calls reuse it even if bounds changes.
        if (this.cameraUpdate == null) {
            this.cameraUpdate = getBoundsCameraUpdate(this.bounds, this.padding);
        }

        moveCamera(this.cameraUpdate);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // After the base handling, the parent's showPoiCard is called with null.
        super.onMapClick(latLng);
        LocationsFragment locationsFragment = (LocationsFragment) getParentFragment();
        if (locationsFragment != null) {
            locationsFragment.showPoiCard(null, true);
        }
    }

    @Override
    @DrawableRes
    protected int getMarkerIconRes() {
        // The black marker drawable is used in thumbnail mode or when isDebugFlagDisabled is true;
        // otherwise the base drawable is used.
        if (useThumbs || BaseLorleTecApp.isDebugFlagDisabled()) {
            return R.drawable.map_marker_black;
        }

        return super.getMarkerIconRes();
    }

    @Override
    @DrawableRes
    protected int getSelectedMarkerIconRes() {
        // Same condition as getMarkerIconRes, so the normal and selected markers change together.
        if (useThumbs || BaseLorleTecApp.isDebugFlagDisabled()) {
            return R.drawable.map_marker_selected_black;
        }

        return super.getSelectedMarkerIconRes();
    }

    @Override
    @ColorRes
    protected int getClusterColorRes() {
        return R.color.secondary;
    }

    @Override
    protected float getMarkerScale() {
        return BuildConfig.COMPACT_MAP_ICONS ? 0.08F : 0.16F;
    }

    @Override
    protected float getClusterScale() {
        return BuildConfig.COMPACT_MAP_ICONS ? 0.04F : 0.09F;
    }

    @Override
    protected float getSelectedScale() {
        return BuildConfig.COMPACT_MAP_ICONS ? 0.12F : 0.12F;
    }

    @Override
    protected float getHighlightScale() {
        return BuildConfig.COMPACT_MAP_ICONS ? 0.062F : 0.06F;
    }

    @Override
    @ColorRes
    protected int getBadgeColorRes() {
        return R.color.secondary;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_gyms_locations_maps;
    }

    public void showLocation(LatLng latLng) {
        centerOn(latLng);
    }

    /**
     * Uses the same padding as the initial move and leaves cameraUpdate untouched.
     */
    public void moveToBounds(LatLngBounds bounds) {
        moveCamera(getBoundsCameraUpdate(bounds, this.padding));
    }
}
