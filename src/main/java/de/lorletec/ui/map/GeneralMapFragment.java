/*
 * Hosts a Google map in a child SupportMapFragment, groups result markers with a ClusterManager,
 * shows the user's position and builds marker icons from category images and per-result
 * thumbnails. Setup runs onViewCreated, then initMapFragment, then onMapReady, which calls
 * prepareMap, initClusterManager (ending in onMarkerIconsUpdated and addClusterItems), enableMapUi
 * and updateMyLocationMarker in that order. Category icons come from Glide callbacks through
 * applyCategoryIcon into markerIcons and selectedMarkerIcons, and are then pushed to the renderer
 * on the UI thread. Thumbnail icons come from LoadThumbImagesTask, whose onPostExecute swaps the
 * matching cluster items. Both paths reuse mergeParams and secondMergeParams by changing their
 * overlay, so each merge runs under the fragment's monitor. prepareMap, addClusterItems,
 * updateSelectedIcons and onCameraPositionChanged are empty hooks for screens to fill.
 */
package de.lorletec.ui.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.SphericalUtil;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.collections.MarkerManager;

import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Collections;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.views.TouchableFrameLayout;
import de.lorletec.core.glide.SimpleRequestListener;
import de.lorletec.core.model.GymMapClusterItem;
import de.lorletec.core.model.poi.PoiType;
import de.lorletec.core.model.poi.SearchResultPoi;
import de.lorletec.core.model.user.GymMapClusterRenderer;
import de.lorletec.core.model.user.IClusterRenderer;
import de.lorletec.ui.base.BaseProgressMenuFragment;
import de.lorletec.utils.ImageUtils;
import de.lorletec.utils.MapUtils;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;

import timber.log.Timber;

/**
 * Registers itself as the listener for map clicks, marker and cluster clicks, camera start and
 * idle events and location fixes, so all of these arrive on this one object.
 */
public class GeneralMapFragment extends BaseProgressMenuFragment implements OnMapReadyCallback,
        GoogleMap.OnInfoWindowClickListener,
        ClusterManager.OnClusterClickListener<GymMapClusterItem>,
        ClusterManager.OnClusterItemClickListener<GymMapClusterItem>,
        IClusterRenderer,
        GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMapClickListener,
        FusedLocationManager.LocationListener, GoogleMap.OnCameraIdleListener,
        GoogleMap.OnCameraMoveStartedListener {

    protected GoogleMap googleMap;
    protected MapUtils mapUtils;
    protected ClusterManager<GymMapClusterItem> clusterManager;
    protected GymMapClusterRenderer clusterRenderer;
    protected ImageButton myLocationButton;
    /**
     * Normal marker icons keyed by category id, filled by putCategoryIcons; the renderer is handed
     * this same map in initClusterManager and applyMarkerIcons.
     */
    protected HashMap<String, BitmapDescriptor> markerIcons;
    /**
     * Selected icons keyed by category id from putCategoryIcons, or by a result's image id (its
     * POI id) from the thumbnail task.
     */
    protected HashMap<String, BitmapDescriptor> selectedMarkerIcons;
    protected Marker selectedMarker;
    protected boolean mapReady;
    protected boolean locationEnabled;
    /**
     * Ids of POIs queued for thumbnail loading; loadThumbImages skips ids already here, and
     * onPostExecute removes those that got an icon so a later load can refresh them.
     */
    protected Set<String> addedPoiIds;
    /**
     * While true, addNewClusterItems drops its input; applyMarkerIcons and addMarkerIcons both
     * reset it to false.
     */
    protected boolean updatingIcons;
    @BindView(R.id.map)
    protected TouchableFrameLayout map;
    /**
     * Computed in onCameraMoveStarted and passed on to onCameraPositionChanged when the camera
     * goes idle.
     */
    protected boolean cameraMovedByUser;
    /**
     * Size of the scaled selected marker bitmap; thumbnails are requested from Glide at this size.
     */
    protected ImageSize thumbSize;
    /**
     * Built once by loadMarkerBitmaps from the normal marker bitmap; only its overlay changes
     * between merges.
     */
    protected ImageUtils.MergeParams mergeParams;
    /**
     * Counterpart of mergeParams built from the selected marker bitmap with the inset offsets.
     */
    protected ImageUtils.MergeParams secondMergeParams;
    /**
     * User's location marker
     */
    private Marker myLocationMarker;
    /**
     * Number of finished category image callbacks in the current loadCategoryImages round,
     * compared against the number of distinct URLs.
     */
    private int loadedImageCount;
    private FusedLocationManager locationManager;
    private LatLng userLatLng;
    /**
     * Set by the first fix that arrives while location is enabled; later enabled fixes no longer
     * move the camera.
     */
    private boolean centeredOnUser;
    /**
     * Image URL to the distinct category ids that use it, rebuilt on each loadCategoryImages call.
     */
    private HashMap<String, ArrayList<String>> categoryIdsByImageUrl;
    /**
     * URLs of profile-type results; these get circle overlays instead of merged icons. The set
     * only grows.
     */
    private HashSet<String> profileImageUrls;
    /**
     * Image URL to the new cluster items that show it, rebuilt on each loadThumbImages call.
     */
    private HashMap<String, ArrayList<GymMapClusterItem>> clusterItemsByImageUrl;
    /**
     * Last position reported through onCameraPositionChanged, used to suppress repeats.
     */
    private CameraPosition lastCameraPosition;
    /**
     * Set by onClusterClick before zooming to a cluster, so the next move start counts as a user
     * move.
     */
    private boolean cameraMovingToBounds;
    /**
     * Built lazily for the first profile image and reused afterwards, with the selected offset
     * getters.
     */
    private ImageUtils.MergeParams selectedMergeParams;
    private ImageUtils.MergeParams selectedSecondMergeParams;
    /**
     * Latest thumbnail task; onDestroy cancels only this one.
     */
    private LoadThumbImagesTask thumbImagesTask;
    private RequestManager requestManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        autoRegister = false;
        super.onCreate(savedInstanceState);
        myLocationMarker = null;
        updatingIcons = false;
        mapReady = false;
        markerIcons = new HashMap<>();
        selectedMarkerIcons = new HashMap<>();
        // A task with no map that is never executed; it keeps the field non-null until
        // loadThumbImages replaces it.
        thumbImagesTask = new LoadThumbImagesTask(null);
        // Backed by a ConcurrentHashMap so the set can be read and changed from more than one
        // thread.
        addedPoiIds = java.util.Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
        // Glide bound to this fragment, so its requests follow the fragment's lifecycle.
        requestManager = Glide.with(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fields are cleared here; later callbacks check for null (onPostExecute on addedPoiIds,
        // putCategoryIcons on categoryIdsByImageUrl, updateClusterItems on clusterManager).
        locationManager = null;
        googleMap = null;
        clusterManager = null;
        clusterRenderer = null;
        userLatLng = null;
        selectedMarker = null;
        markerIcons = null;
        selectedMarkerIcons = null;
        mapUtils = null;
        categoryIdsByImageUrl = null;
        clusterItemsByImageUrl = null;
        addedPoiIds = null;
        myLocationMarker = null;
        lastCameraPosition = null;
        if (thumbImagesTask != null) {
            // A cancelled AsyncTask does not run onPostExecute; passing true also interrupts the
            // thread blocked in Glide's get().
            thumbImagesTask.cancel(true);
            thumbImagesTask = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        GeneralMapFragmentPermissionsDispatcher.onLocationPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The location permission is only requested while the fragment is not hidden.
        if (!isHidden()) {
            GeneralMapFragmentPermissionsDispatcher.needsLocationPermission(this);
        }
        // The button must be found before setupMyLocationButton runs; if location was enabled
        // earlier, this call is what shows the button.
        myLocationButton = view.findViewById(R.id.my_location);
        setupMyLocationButton();
        initMapFragment();
    }

    public void initMapFragment() {
        try {
            // Without Google Play services, or when setup throws, the map container is hidden;
            // loadThumbImages later sees it as GONE and starts no task.
            if (SystemUtils.isGmsInstalled(getContext())) {
                MapsInitializer.initialize(getContext());
                FragmentManager fragmentManager = getChildFragmentManager();
                SupportMapFragment mapFragment = SupportMapFragment.newInstance();
                fragmentManager.beginTransaction().add(R.id.map, mapFragment).commit();
                // onMapReady is called back once the map is ready.
                mapFragment.getMapAsync(this);
            } else {
                map.setVisibility(View.GONE);
                Toast.makeText(getActivity(), getString(R.string.please_install_gms),
                        Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            map.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The location manager exists only after enableLocation, so results arriving before that
        // are not forwarded.
        if (locationManager != null)
            locationManager.onActivityResult(requestCode, resultCode, data);
    }

    public void enableLocation() {
        // The flag is set before setupMyLocationButton, which shows the button only when it is
        // true.
        this.locationEnabled = true;
        setupMyLocationButton();
        locationManager = new FusedLocationManager(this, getActivity(), this);
    }

    private void setupMyLocationButton() {
        if (myLocationButton != null && locationEnabled) {
            myLocationButton.setVisibility(View.VISIBLE);
            myLocationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    moveToUserLocation(true);
                }
            });
        }
    }

    @Override
    public void onLocationChanged(Location location, boolean isEnabled) {
        // A fix with exactly the same coordinates as the stored one changes nothing.
        if(userLatLng!=null && userLatLng.latitude==location.getLatitude() && userLatLng.longitude==location.getLongitude()) return;

        boolean moveCamera = false;
        LatLng loc = new LatLng(location.getLatitude(), location.getLongitude());
        // With location enabled, only the first fix after centring can move the camera. It does so
        // unless the old position is within 10 m of the new one (computeDistanceBetween). With
        // location disabled, every new fix moves the camera.
        if (isEnabled) {
            if (!centeredOnUser) {
                // Example: no earlier fix moves the camera; an earlier fix 5 m away does not; one
                // 50 m away does.
                moveCamera = userLatLng == null || !(SphericalUtil.computeDistanceBetween(userLatLng, loc) < 10d);
                centeredOnUser = true;
            }
        } else {
            moveCamera = true;
        }
        // Stored only after the distance check, which compares against the previous fix.
        userLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        updateMyLocationMarker(moveCamera);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Clicks on the user's own marker do not change the selection; returning false keeps the
        // map's default click handling.
        if (marker == myLocationMarker) return false;
        if (selectedMarker != null) {
            // The previously selected marker is restored to normal icons before the new one gets
            // selected icons.
            updateSelectedIcons(markerIcons);
        }
        selectedMarker = marker;
        updateSelectedIcons(selectedMarkerIcons);
        return false;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // A callback for a finishing or detached activity is ignored.
        if (getActivity() == null || getActivity().isFinishing()) return;
        this.googleMap = googleMap;
        if (googleMap != null) {
            // mapUtils must exist before the cluster manager and the camera helpers use it.
            mapUtils = new MapUtils(this.googleMap);
            prepareMap();
            initClusterManager(getActivity());
            enableMapUi();
            // Called after enableMapUi has set mapReady, so a fix that arrived before the map was
            // ready is drawn now and the camera moves to it.
            updateMyLocationMarker(true);
        }
    }

    private void enableMapUi() {
        // Gates updateMyLocationMarker and moveToUserLocation until the map is ready.
        mapReady = true;
        this.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        configureUiSettings(this.googleMap.getUiSettings());
    }

    protected void configureUiSettings(UiSettings settings) {
        settings.setCompassEnabled(true);
        settings.setRotateGesturesEnabled(true);
        settings.setScrollGesturesEnabled(true);
        settings.setTiltGesturesEnabled(true);
        settings.setZoomGesturesEnabled(true);
    }

    @Override
    public void onClusterRendered(Marker marker) {
    }

    @Override
    public boolean onClusterClick(Cluster<GymMapClusterItem> cluster) {
        Collection<GymMapClusterItem> uniqueItems = cluster.getItems();
        if (Empty.isEmpty(uniqueItems)) return false;
        LatLngBounds.Builder builder = LatLngBounds.builder();
        // The bounds span every item of the cluster, so zooming shows all of them.
        for (ClusterItem item : uniqueItems) {
            builder.include(item.getPosition());
        }
        // Marks the upcoming camera animation as caused by the user (see onCameraMoveStarted).
        cameraMovingToBounds = true;
        mapUtils.showBoundsWithPadding(builder.build(), 100);
        // Returning true consumes the click, so the cluster manager's default handling does not
        // run.
        return true;
    }

    @Override
    public boolean onClusterItemClick(GymMapClusterItem clusterItem) {
        // Returning false keeps the default marker click behaviour for single items.
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    /**
     * The layout with the map frame (R.id.map) and the my-location button.
     */
    protected int getLayoutRes() {
        return R.layout.fragment_gyms_locations_maps;
    }

    @Override
    protected int getLayoutId() {
        return getLayoutRes();
    }

    /**
     * Drawable used as the base of normal markers; loadMarkerBitmaps does nothing when this and
     * the selected resource are both 0.
     */
    protected int getMarkerIconRes(){
        return R.drawable.map_marker;
    }

    // Size of the marker, cluster, selected and highlighted icons relative to their drawables;
    // screens change the icon scales or the scale values.
    protected float getMarkerIconScale() {
        // Icon scales default to 1, which scale() treats as leaving the bitmap unchanged.
        return getMarkerScale();
    }

    protected float getClusterIconScale() {
        return getClusterScale();
    }

    protected float getSelectedIconScale() {
        return getSelectedScale();
    }

    protected float getHighlightIconScale() {
        return getHighlightScale();
    }

    protected float getMarkerScale() {
        return 1f;
    }

    protected float getClusterScale() {
        return 1f;
    }

    protected float getSelectedScale() {
        return 1f;
    }

    protected float getHighlightScale() {
        return 1f;
    }

    protected int getClusterColorRes() {
        return R.color.primary;
    }

    protected int getBadgeColorRes() {
        return R.color.primary;
    }

    protected int getSelectedMarkerIconRes(){
        return R.drawable.map_marker_selected;
    }

    protected synchronized void prepareMap() {
    }

    protected void initClusterManager(Context context) {
        // The fragment keeps the map's camera idle listener and forwards the event to the cluster
        // manager in onCameraIdle.
        googleMap.setOnMapClickListener(this);
        clusterManager = new ClusterManager<GymMapClusterItem>(context, googleMap);
        googleMap.setOnCameraIdleListener(this);
        googleMap.setOnCameraMoveStartedListener(this);
        clusterRenderer = new GymMapClusterRenderer(context, googleMap, clusterManager, this);
        // The renderer receives the markerIcons map itself, so later puts into it reach the
        // renderer.
        clusterRenderer.setMarkerIcons(markerIcons);
        clusterManager.setRenderer(clusterRenderer);
        clusterManager.setOnClusterClickListener(this);
        clusterManager.setOnClusterItemClickListener(this);
        MarkerManager.Collection collection = clusterManager.getMarkerCollection();
        // A null adapter leaves the map's default info windows in place.
        collection.setInfoWindowAdapter(null);
        collection.setOnInfoWindowClickListener(this);
        collection.setOnMarkerClickListener(this);
        // Adds the first cluster items as soon as the cluster manager exists.
        onMarkerIconsUpdated();
    }

    /**
     * The marker icons are ready (or were replaced): the results' cluster items can be added now.
     */
    protected synchronized void onMarkerIconsUpdated() {
        addClusterItems();
    }

    /**
     * Adds the cluster items of the results shown; screens with results override it.
     */
    protected void addClusterItems() {
    }

    private void applyMarkerIconsOnUiThread() {
        // check if we are on the UI thread first
        if (Looper.getMainLooper() == Looper.myLooper()) {
            applyMarkerIcons();
        } else {
            Activity activity = getActivity();
            // With no activity attached the icons are not applied.
            if (activity != null) activity.runOnUiThread(() -> applyMarkerIcons());
        }
    }

    protected void loadMarkerBitmaps(PorterDuff.Mode tintMode) {
        // Built only once: the tint mode of the first call wins. Example: after loadCategoryImages
        // with SRC_IN, a later loadThumbImages with DST reuses the SRC_IN params.
        if (mergeParams != null) return;
        int iconRes = getMarkerIconRes();
        int selectedIconRes = getSelectedMarkerIconRes();
        if (iconRes == 0 && selectedIconRes == 0) return;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Both decodes share these options and return mutable bitmaps.
        options.inMutable = true;
        Bitmap bitmap = scale(
                BitmapFactory.decodeResource(getResources(), iconRes, options), getMarkerIconScale());
        Bitmap selectedBitmap = scale(
                BitmapFactory.decodeResource(getResources(), selectedIconRes, options), getSelectedIconScale());

        mergeParams = createMergeParams(bitmap, false, tintMode);
        secondMergeParams = createMergeParams(selectedBitmap, true, tintMode);
        // Thumbnails are later requested at the selected marker's scaled size.
        thumbSize = new ImageSize(selectedBitmap.getWidth(), selectedBitmap.getHeight());
    }

    private static Bitmap scale(Bitmap b, float scale) {
        // Scale 1 returns the same bitmap. Example: width 40 at scale 1.5 becomes 60; at 0.01 it
        // rounds to 0, and max raises it to 1.
        if (b == null || scale == 1f) {
            return b;
        }
        return Bitmap.createScaledBitmap(b, Math.max(1, Math.round(b.getWidth() * scale)),
                Math.max(1, Math.round(b.getHeight() * scale)), true);
    }

    protected void updateSelectedIcons(HashMap<String, BitmapDescriptor> icons) {
    }

    protected void loadCategoryImages(List<SearchResultPoi> items) {
        // A fresh map each call, while profileImageUrls keeps earlier entries.
        categoryIdsByImageUrl = new HashMap<>();
        for (SearchResultPoi item : items) {
            // Results without a category id or image URL get no category icon.
            if (Empty.isEmpty(item.categoryId) || Empty.isEmpty(item.categoryImageUrl)) continue;
            if (PoiType.profile.equals(item.poiType)) {
                if (profileImageUrls == null) profileImageUrls = new HashSet<>();
                profileImageUrls.add(item.categoryImageUrl);
            }
            // Groups category ids by URL without duplicates. Example: results with URL U and
            // categories A, A, B give U to [A, B], so U is loaded only once.
            ArrayList<String> ids = categoryIdsByImageUrl.get(item.categoryImageUrl);
            if (ids == null) {
                ids = new ArrayList<String>();
                ids.add(item.categoryId);
                categoryIdsByImageUrl.put(item.categoryImageUrl, ids);
            } else if (!ids.contains(item.categoryId)) {
                ids.add(item.categoryId);
            }
        }
        // With nothing to load, icons are still applied so addClusterItems runs.
        if(categoryIdsByImageUrl.isEmpty()){
            applyMarkerIconsOnUiThread();
            return;
        }

        // mergeParams must exist before any callback reaches applyCategoryIcon.
        loadMarkerBitmaps(PorterDuff.Mode.SRC_IN);
        loadedImageCount = 0;
        // The count is taken before the requests; once that many callbacks have counted, the icons
        // are applied once on the UI thread.
        int count = categoryIdsByImageUrl.size();
        for (Map.Entry<String, ArrayList<String>> entry : categoryIdsByImageUrl.entrySet()) {
            requestManager.asBitmap()
                    .load(entry.getKey())
                    .listener(new SimpleRequestListener<Bitmap>() {
                        @Override
                        public boolean onResult(Bitmap resource, Object model) {
                            // Glide calls back on its worker threads: one merge and icon map write
                            // at a time, and no count lost.
                            synchronized (GeneralMapFragment.this) {
                                // A callback with no bitmap still counts toward the total, so the
                                // apply step is not held back.
                                if (resource != null) {
                                    applyCategoryIcon(resource, entry);
                                }
                                if (++loadedImageCount >= count) {
                                    applyMarkerIconsOnUiThread();
                                }
                            }
                            // Returning false leaves Glide's normal handling of the result in
                            // place.
                            return false;
                        }
                    }).submit();
        }
    }

    protected void loadThumbImages(List<SearchResultPoi> items) {
        // A fresh map each call; addedPoiIds is what keeps results from being queued twice across
        // calls.
        clusterItemsByImageUrl = new HashMap<>();
        for (int i = 0; i < items.size(); i++) {
            SearchResultPoi item = items.get(i);
            // Ids already queued and not yet refreshed are skipped.
            if (addedPoiIds.contains(item.id)) continue;
            addedPoiIds.add(item.id);
            GymMapClusterItem clusterItem = new GymMapClusterItem(item);
            // The image id is the POI id; onPostExecute and updateClusterItems match items by it.
            clusterItem.setImageId(item.id);
            clusterItem.imageUrl = item.imgSrc;
            ArrayList<GymMapClusterItem> clusterItems = clusterItemsByImageUrl.get(clusterItem.imageUrl);
            if (clusterItems == null) {
                clusterItems = new ArrayList<>();
                clusterItems.add(clusterItem);
                clusterItemsByImageUrl.put(clusterItem.imageUrl, clusterItems);
            } else if (!clusterItems.contains(clusterItem)) {
                clusterItems.add(clusterItem);
            }
        }
        // With no new results, icons are still applied so addClusterItems runs.
        if (clusterItemsByImageUrl.isEmpty()) {
            applyMarkerIconsOnUiThread();
            return;
        }

        loadMarkerBitmaps(PorterDuff.Mode.DST);
        try {
            // With the map hidden no task runs, and the ids added above stay in addedPoiIds.
            if (map.getVisibility() == View.GONE) return;
            // The previous task is not cancelled when it is replaced; its onPostExecute still runs
            // unless onDestroy has cleared the fields.
            thumbImagesTask = new LoadThumbImagesTask(clusterItemsByImageUrl);
            thumbImagesTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    protected void putCategoryIcons(Bitmap image, Bitmap selectedImage, Map.Entry<String, ArrayList<String>> entry) {
        // Nothing is stored after onDestroy or when both merges produced no bitmap.
        if (categoryIdsByImageUrl == null || (image == null && selectedImage == null))
            return;
        // Ids are looked up in the current map by URL, so one icon serves every category that
        // shares the image.
        ArrayList<String> ids = categoryIdsByImageUrl.get(entry.getKey());
        if (Empty.isEmpty(ids)) return;
        try {
            if (image != null) {
                // One descriptor is created and shared by all ids of this URL.
                BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(image);
                for (String currId : ids) {
                    if (!Empty.isEmpty(currId))
                        markerIcons.put(currId, icon);
                }
            }
            if (selectedImage != null) {
                BitmapDescriptor iconSel = BitmapDescriptorFactory.fromBitmap(selectedImage);
                for (String currId : ids) {
                    if (!Empty.isEmpty(currId))
                        selectedMarkerIcons.put(currId, iconSel);
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void applyMarkerIcons(){
        // Resets the flag, hands the icon map to the renderer, then lets the screen add its
        // cluster items again.
        updatingIcons = false;
        if (clusterRenderer != null) {
            clusterRenderer.setMarkerIcons(markerIcons);
        }
        onMarkerIconsUpdated();
    }

    protected void applyCategoryIcon(Bitmap mergedBitmap, Map.Entry<String, ArrayList<String>> entry) {
        Bitmap image;
        Bitmap selectedImage;
        // Profile images get circle overlays built from the same marker bitmaps as mergeParams and
        // secondMergeParams, tinted with DST mode.
        if (profileImageUrls != null && profileImageUrls.contains(entry.getKey())) {
            if(selectedMergeParams ==null){
                // Relies on mergeParams and secondMergeParams, which loadCategoryImages builds
                // before it sends any request.
                selectedMergeParams = createMergeParams(mergeParams.source, false, PorterDuff.Mode.DST);
                selectedMergeParams.setOffsets(getSelectedIconOffsetX(), getSelectedIconOffsetY());

                selectedSecondMergeParams = createMergeParams(secondMergeParams.source, true, PorterDuff.Mode.DST);
                selectedSecondMergeParams.setOffsets(getSelectedIconInsetX(), getSelectedIconInsetY());
            }
            selectedMergeParams.overlay = mergedBitmap;
            selectedSecondMergeParams.overlay = mergedBitmap;

            image = ImageUtils.drawCircleOverlay(selectedMergeParams);
            selectedImage = ImageUtils.drawCircleOverlay(selectedSecondMergeParams);
        } else {
            // The shared params are reused by setting a new overlay before each merge; callers
            // hold the fragment's lock, so merges do not overlap.
            mergeParams.overlay = mergedBitmap;
            secondMergeParams.overlay = mergedBitmap;
            // Runs under the fragment's monitor held by the Glide callback, as the existing
            // comment says.
            image = ImageUtils.mergeBitmaps(mergeParams);
            selectedImage = ImageUtils.mergeBitmaps(secondMergeParams);
        }
        putCategoryIcons(image, selectedImage, entry);
    }

    /**
     * Offsets are fractions of the icon size: a 100 px wide icon gets offsetX 30 and an overlay 40
     * px wide.
     */
    protected float getIconOffsetX() {
        return 0.3f;
    }

    protected float getIconOffsetY() {
        return 0.27f;
    }

    protected float getIconInsetX() {
        return 0.3f;
    }

    protected float getIconInsetY() {
        return 0.22f;
    }

    /**
     * Selected offsets default to the normal ones, so profile overlays sit where merged icons do
     * unless a screen changes them.
     */
    protected float getSelectedIconOffsetX() {
        return getIconOffsetX();
    }

    protected float getSelectedIconOffsetY() {
        return getIconOffsetY();
    }

    protected float getSelectedIconInsetX(){
        return getIconInsetX();
    }

    protected float getSelectedIconInsetY(){
        return getIconInsetY();
    }

    protected int getMainColorId(){
        return R.color.main_flavour_color;
    }

    protected int getSelectedColorId(){
        return R.color.selected_normal;
    }

    /**
     * Builds the parameters for drawing an overlay into a marker bitmap; the selected flag picks
     * the inset getters, otherwise the offset getters.
     */
    protected ImageUtils.MergeParams createMergeParams(Bitmap bitmap, boolean selected, PorterDuff.Mode tintMode) {
        ImageUtils.MergeParams mergeParams = new ImageUtils.MergeParams();
        mergeParams.source = bitmap;
        // With a null bitmap the width and height stay at their defaults.
        if (bitmap != null) {
            mergeParams.width = bitmap.getWidth();
            mergeParams.height = bitmap.getHeight();
        }
        if (selected) {
            mergeParams.offsetX = Math.round(getIconInsetX() * mergeParams.width);
            mergeParams.offsetY = Math.round(getIconInsetY() * mergeParams.height);
            // A null tint mode leaves the tint unset.
            if(tintMode!=null) {
                mergeParams.setTint(getContext(), getMainColorId(), tintMode);
            }
        } else {
            mergeParams.offsetX = Math.round(getIconOffsetX() * mergeParams.width);
            mergeParams.offsetY = Math.round(getIconOffsetY() * mergeParams.height);
            if(tintMode!=null) {
                mergeParams.setTint(getContext(), getSelectedColorId(), tintMode);
            }
        }
        // The overlay fills the width between equal left and right margins. Example: width 80 and
        // inset 0.3 give offsetX 24 and overlaySize 32.
        mergeParams.overlaySize = (int) (mergeParams.width - mergeParams.offsetX * 2f);
        return mergeParams;
    }

    /**
     * Replaces cluster items whose id equals a thumbnail item's image id with the new item that
     * carries the icon; thumbnail items with no match are not added.
     */
    protected void updateClusterItems(HashMap<GymMapClusterItem, BitmapDescriptor> mainIcons) {
        if(clusterManager==null) return;
        // With no algorithm or an empty cluster, all thumbnail items are added as they are.
        if (clusterManager.getAlgorithm() == null) {
            addItemsToCluster(mainIcons.keySet());
            return;
        }
        Collection<GymMapClusterItem> items = clusterManager.getAlgorithm().getItems();
        if (Empty.isEmpty(items)) {
            addItemsToCluster(mainIcons.keySet());
            return;
        }

        // Indexes current items by id so each lookup below is a map get.
        HashMap<String, GymMapClusterItem> itemMap = new HashMap<>();
        for (GymMapClusterItem item : items) {
            itemMap.put(item.getId(), item);
        }

        boolean updated = false;
        for (Map.Entry<GymMapClusterItem, BitmapDescriptor> entry : mainIcons.entrySet()) {
            GymMapClusterItem item = itemMap.get(entry.getKey().getImageId());
            if (item != null) {
                clusterManager.removeItem(item);
                clusterManager.addItem(entry.getKey());
                updated = true;
            }
        }
        // Reclusters only when at least one item was swapped.
        if (updated)
            clusterManager.cluster();
    }

    protected void updateMyLocationMarker(boolean moveCamera) {
        // Needs both a ready map and a fix; onMapReady and onLocationChanged each call this, so
        // whichever comes last draws the marker.
        if (mapReady && userLatLng != null) {
            if (myLocationMarker != null) {
                myLocationMarker.setPosition(userLatLng);
            } else if (googleMap != null) {
                // The marker is created once, centred on the position, and afterwards only moved.
                BitmapDescriptor myLocIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker_my_location);
                MarkerOptions options = new MarkerOptions().
                        position(userLatLng).
                        icon(myLocIcon).
                        anchor(0.5f, 0.5f);
                myLocationMarker = googleMap.addMarker(options);
            } else {
                // Without a map no marker exists, so the camera is not moved either.
                return;
            }
            if (moveCamera) {
                moveToUserLocation(false);
            }
        }
    }

    public void moveToUserLocation(boolean animateZoom) {
        if(!mapReady || userLatLng==null) return;
        if(animateZoom){
            float zoom = googleMap.getCameraPosition().zoom;
            // The animated move keeps the zoom but raises it to at least 15: zoom 12 becomes 15,
            // zoom 17 stays.
            zoom = zoom < 15f ? 15f : zoom;
            mapUtils.moveToLocation(userLatLng, zoom, true);
        } else {
            // mapUtils.enabled is true only for this one showBounds call and set back to false
            // right after.
            mapUtils.enabled = true;
            mapUtils.showBounds(MapUtils.boundsAround(userLatLng, 12500d));
            mapUtils.enabled = false;
        }
    }

    protected void addItemsToCluster(Collection<GymMapClusterItem> items){
        // Items are added first, then clustered, so the new markers are drawn.
        clusterManager.addItems(items);
        clusterManager.cluster();
    }

    public synchronized void addNewClusterItems(Collection<GymMapClusterItem> clusterItems) {
        // Input that arrives while updatingIcons is true is dropped.
        if(updatingIcons) return;
        addUniqueClusterItems(clusterItems);
    }

    protected void addUniqueClusterItems(Collection<GymMapClusterItem> clusterItems){
        if(clusterManager==null) return;
        if (clusterManager.getAlgorithm() == null) {
            addItemsToCluster(clusterItems);
            return;
        }
        Collection<GymMapClusterItem> existing = clusterManager.getAlgorithm().getItems();
        if (Empty.isEmpty(existing)) {
            addItemsToCluster(clusterItems);
            return;
        }
        // Items are compared by id, not by object identity.
        HashSet<String> existingIds = Collections.mapSet(existing, GymMapClusterItem::getId);
        Iterator<GymMapClusterItem> iter = clusterItems.iterator();
        ArrayList<GymMapClusterItem> newItems = new ArrayList<>();
        while (iter.hasNext()) {
            GymMapClusterItem city = iter.next();
            if (existingIds.contains(city.getId())) {
                // Items already clustered are also removed from the caller's collection, so it
                // must support Iterator.remove.
                iter.remove();
            } else {
                newItems.add(city);
            }
        }
        if (!newItems.isEmpty()) {
            addItemsToCluster(newItems);
        } else {
            // Reclusters even when nothing new was found.
            clusterManager.cluster();
        }
    }

    /**
     * Called when the map's position changes.
     */
    public void onCameraPositionChanged(CameraPosition cameraPosition, boolean cameraMovedByUser) {

    }

    @Override
    public void onCameraIdle() {
        // Any pending flag from a cluster click is cleared once the camera stops.
        cameraMovingToBounds = false;
        // Forwarded because the fragment, not the cluster manager, holds the map's idle listener.
        clusterManager.onCameraIdle();
        CameraPosition camPos = googleMap.getCameraPosition();
        LatLng tLatLng = camPos.target;
        // A target of exactly 0,0 is never reported.
        if (tLatLng.latitude == 0 && tLatLng.longitude == 0) return;
        // A position with the same target and the same zoom as the last reported one is not reported
        // again.
        if (lastCameraPosition != null &&
                lastCameraPosition.target.equals(tLatLng) &&
                lastCameraPosition.zoom == camPos.zoom)
            return;
        // Remembered so the same target and zoom are not reported twice in a row.
        lastCameraPosition = googleMap.getCameraPosition();
        onCameraPositionChanged(lastCameraPosition, cameraMovedByUser);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A click on empty map restores the selected marker's normal icons and clears the
        // selection.
        if (selectedMarker != null) {
            updateSelectedIcons(markerIcons);
        }
        selectedMarker = null;
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        // The first move start after a cluster click counts as a user move, once.
        if(cameraMovingToBounds) {
            cameraMovedByUser = true;
            cameraMovingToBounds = false;
            return;
        }
        // Gestures count as user moves; API and developer animations do not.
        cameraMovedByUser = reason != GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION &&
                reason != GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION;
    }

    protected void moveCamera(CameraUpdate cameraUpdate){
        if(mapUtils == null) return;
        mapUtils.moveCamera(cameraUpdate);
    }

    protected CameraUpdate getBoundsCameraUpdate(LatLngBounds latLngBounds, int padding){
        // Returns null until the map is ready, so callers must check the result.
        return googleMap==null ? null : CameraUpdateFactory.newLatLngBounds(latLngBounds, padding);
    }

    protected CameraUpdate getCenterCameraUpdate(LatLng center, int zoom){
        return googleMap==null ? null : CameraUpdateFactory.newLatLngZoom(center, zoom);
    }

    protected void centerOn(LatLng loc){
        if(mapUtils == null) return;
        mapUtils.moveCamera(CameraUpdateFactory.newLatLng(loc));
    }

    /**
     * Loads the thumbnail of each image URL in the background, merges it into normal and selected
     * icons, and on the main thread hands them to the renderer and the cluster items.
     */
    @Deprecated
    private class LoadThumbImagesTask extends AsyncTask<Void, Void, Void> {

        private HashMap<String, ArrayList<GymMapClusterItem>> itemsByImageUrl;
        private HashMap<GymMapClusterItem, BitmapDescriptor> mainIcons;
        private HashMap<GymMapClusterItem, BitmapDescriptor> selectedIcons;

        private LoadThumbImagesTask(HashMap<String, ArrayList<GymMapClusterItem>> itemsByImageUrl) {
            this.itemsByImageUrl = itemsByImageUrl;
            mainIcons = new HashMap<>();
            selectedIcons = new HashMap<>();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // A URL that fails is logged and skipped; the loop goes on with the next one.
            for (Map.Entry<String, ArrayList<GymMapClusterItem>> entry : itemsByImageUrl.entrySet()) {
                try {
                    String imageUrl = entry.getKey();
                    if(Empty.isEmpty(imageUrl)) continue;
                    // get() blocks this background thread until Glide delivers a bitmap of
                    // thumbSize, which loadMarkerBitmaps sets before the task starts.
                    Bitmap bitmap = requestManager.asBitmap()
                            .load(imageUrl)
                            .submit(thumbSize.width, thumbSize.height).get();
                    if (bitmap != null) {
                        // The shared merge params get this bitmap as their overlay before both
                        // icons are drawn, under the lock the category image callbacks hold.
                        Bitmap icon;
                        Bitmap selIcon;
                        synchronized (GeneralMapFragment.this) {
                            mergeParams.overlay = bitmap;
                            secondMergeParams.overlay = bitmap;

                            icon = ImageUtils.drawCircleShader(mergeParams);
                            selIcon = ImageUtils.drawCircleShader(secondMergeParams);
                        }

                        if (icon != null) {
                            // Every item sharing the URL gets the same descriptor.
                            ArrayList<GymMapClusterItem> items = itemsByImageUrl.get(imageUrl);
                            if (!Empty.isEmpty(items)) {
                                BitmapDescriptor icon2 = BitmapDescriptorFactory.fromBitmap(icon);
                                for(GymMapClusterItem item : items){
                                    mainIcons.put(item, icon2);
                                }
                            }
                        }

                        if (selIcon != null) {
                            ArrayList<GymMapClusterItem> items = itemsByImageUrl.get(imageUrl);
                            if (!Empty.isEmpty(items)) {
                                BitmapDescriptor selIcon2 = BitmapDescriptorFactory.fromBitmap(selIcon);
                                for(GymMapClusterItem item : items){
                                    selectedIcons.put(item, selIcon2);
                                }
                            }
                        }
                    }
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // An earlier task that a newer one replaced is not cancelled by onDestroy, so nothing is
            // applied once onDestroy has cleared the fields.
            if (addedPoiIds == null) return;
            //removing from ignore list so they can be updated later
            for(GymMapClusterItem item : mainIcons.keySet()){
                // Keys are matched by image id, which equals the POI id; items that got no main
                // icon stay in the set and are not queued again.
                addedPoiIds.remove(item.getImageId());
            }

            for(Map.Entry<GymMapClusterItem, BitmapDescriptor> entry : selectedIcons.entrySet()){
                // Selected thumbnail icons are keyed by POI id in the same map as the
                // category-keyed ones.
                selectedMarkerIcons.put(entry.getKey().getImageId(), entry.getValue());
            }

            addMarkerIcons(mainIcons);
        }
    }

    private void addMarkerIcons(HashMap<GymMapClusterItem, BitmapDescriptor> mainIcons) {
        // The renderer gets the per-item icons first; updateClusterItems then swaps the items so
        // their markers are redrawn.
        updatingIcons = false;
        if (clusterRenderer != null) {
            clusterRenderer.addMarkerIcons(mainIcons);
        }
        updateClusterItems(mainIcons);
    }

}
