/*
 * Turns a batch of locations into map marker icons and cluster items. loadData makes two passes:
 * the first downloads each new premium image with Glide, draws normal and selected circle markers
 * from it through ImageUtils and adds them to the caller's icon map, falling back to one default
 * icon built once by addDefaultThumb; the second wraps every location in a GymMapClusterItem and
 * pairs it with its icon. The icon map and the location objects are changed in place.
 */
package de.lorletec.core.jobs.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.GymMapClusterItem;
import de.lorletec.core.model.poi.MapIcon;
import de.lorletec.core.model.poi.SearchResultPoi;
import de.lorletec.utils.ImageUtils;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

/**
 * Downloads and decorates the marker icons of premium gyms for the map.
 *
 * Icons are stored in a HashMap with the image URL as key.
 * Each element is a MapIcon holding the normal and the selected descriptor.
 *
 * Locations without a usable image get the default marker.
 */

public class LoadMapThumbsJob extends LSJob<LoadMapThumbsJobResult> {

    private ArrayList<SearchResultPoi> locations;//we need this to extract images that are not yet in the map of icons
    private HashMap<String, MapIcon> existingIcons;//modify this map

    /**
     * Templates for normal and selected markers; loadData overwrites their overlay for each
     * downloaded image, so the same two objects serve every location in turn.
     */
    private ImageUtils.MergeParams markerMergeParams;
    private ImageUtils.MergeParams markerMergeParamsSelected;

    private ImageSize targetImageSize;

    /**
     * Only the list is copied; the SearchResultPoi objects inside it and the existingIcons map
     * stay shared with the caller, and loadData writes to both.
     */
    public LoadMapThumbsJob(ArrayList<SearchResultPoi> locations,
                            HashMap<String, MapIcon> existingIcons,
                            ImageUtils.MergeParams markerMergeParams,
                            ImageUtils.MergeParams markerMergeParamsSelected,
                            ImageSize targetImageSize,
                            String reference)
    {
        super(reference);
        this.locations = new ArrayList<>(locations);
        this.markerMergeParams =  markerMergeParams;
        this.markerMergeParamsSelected =   markerMergeParamsSelected;
        this.targetImageSize = targetImageSize;
        this.existingIcons = existingIcons;
    }

    /**
     * Builds the shared default icon at most once per map: later calls find the DEFAULT_THUMB key
     * already present and do nothing.
     */
    private void addDefaultThumb(SearchResultPoi l) {
        if(this.existingIcons.get("DEFAULT_THUMB") == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inMutable = true;

            Drawable defaultImageDrawable = AppCompatResources.getDrawable(getApplicationContext(), R.drawable.ic_gyms_vector);
            // Before Lollipop the drawable is wrapped and mutated so that it works on its own
            // state rather than state shared with other users of the resource.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                defaultImageDrawable = DrawableCompat.wrap(defaultImageDrawable).mutate();
            }

            Bitmap background = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.map_marker_black, options);
            Bitmap selectedBackground = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.map_marker_selected_black, options);

            // The icon is rasterized at the drawable's intrinsic size, and setBounds stretches it
            // over the whole canvas.
            Bitmap bitmap = Bitmap.createBitmap(defaultImageDrawable.getIntrinsicWidth(), defaultImageDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            defaultImageDrawable.setBounds(0, 0, c.getWidth(), c.getHeight());
            defaultImageDrawable.draw(c);

            // A null mode means no tint is applied to either background.
            ImageUtils.MergeParams defaultMerge = createMergeParams(background, false, null);
            ImageUtils.MergeParams selectedDefaultMerge = createMergeParams(selectedBackground, true, null);

            defaultMerge.overlay = bitmap;
            selectedDefaultMerge.overlay = bitmap;

            // wrap into circle image shader
            Bitmap defaultMarker = ImageUtils.drawCircleShader(defaultMerge);
            Bitmap selectedDefaultMarker = ImageUtils.drawCircleShader(selectedDefaultMerge);

            MapIcon icon = new MapIcon("DEFAULT_THUMB");
            if (defaultMarker != null) {
                icon.descriptor = BitmapDescriptorFactory.fromBitmap(defaultMarker);
            }
            if (selectedDefaultMarker != null) {
                icon.descriptorSelected = BitmapDescriptorFactory.fromBitmap(selectedDefaultMarker);
            }
            this.existingIcons.put("DEFAULT_THUMB", icon);
        }
    }

    @Override
    protected LoadMapThumbsJobResult loadData() {
        LoadMapThumbsJobResult loadMapThumbsJobResult = new LoadMapThumbsJobResult();
        // The result holds the same map object as existingIcons, so icons added below show up in
        // the caller's map too.
        loadMapThumbsJobResult.icons = this.existingIcons;
        loadMapThumbsJobResult.items = new ArrayList<>();
        loadMapThumbsJobResult.clusterItems = new ArrayList<>();
        // Created only when a location needs a download, so a batch served wholly from existing or
        // default icons never touches Glide.
        RequestManager glide = null;
        for(SearchResultPoi l : this.locations) {
            // icon already found
            if (this.existingIcons.containsKey(l.imgSrc)) {
                continue;
            }
            // poi has no image (or is not premium) -> use default marker
            if(!l.isPremium || Empty.isEmpty(l.imgSrc)) {
                addDefaultThumb(l);
                continue;
            }
            // lazy init
            if(glide == null) {
                glide = Glide.with(getApplicationContext());
            }

            try {
                // submit(...).get() blocks this job's thread until Glide returns a bitmap at
                // targetImageSize; a failed load ends in the catch below.
                Bitmap resource = glide.asBitmap().load
                        (l.imgSrc).submit(targetImageSize.width, targetImageSize.height).get
                        ();
                if (resource != null) {
                    // Each image becomes the overlay of the shared templates right before both
                    // shaders are drawn, replacing the previous location's image.
                    this.markerMergeParams.overlay = resource;
                    this.markerMergeParamsSelected.overlay = resource;

                    Bitmap defaultMarker = ImageUtils.drawCircleShader(this.markerMergeParams);
                    Bitmap selectedDefaultMarker = ImageUtils.drawCircleShader(this.markerMergeParamsSelected);

                    // create an icon that contains the normal and the selected descriptor
                    MapIcon icon = new MapIcon(l.imgSrc);

                    if (defaultMarker != null) {
                        icon.descriptor = BitmapDescriptorFactory.fromBitmap(defaultMarker);
                    }
                    if (selectedDefaultMarker != null) {
                        icon.descriptorSelected = BitmapDescriptorFactory.fromBitmap(selectedDefaultMarker);
                    }
                    // Later locations with the same image URL then hit the containsKey check and
                    // reuse this icon without a second download.
                    loadMapThumbsJobResult.icons.put(icon.imgUrl, icon);
                }
                else {
                    // mark as a default icon
                    l.imgSrc =  "DEFAULT_THUMB";
                    // Rewriting imgSrc on the location itself makes the second pass and the caller
                    // see the fallback key.
                    addDefaultThumb(l);
                }
            }
            catch (ExecutionException | InterruptedException e) {
                // mark as a default icon
                l.imgSrc =  "DEFAULT_THUMB";
                addDefaultThumb(l);
            }
        }

        // The second pass covers every location, skipped ones included, so clusterItems and items
        // follow the input order one to one.
        for(SearchResultPoi l : this.locations) {
            GymMapClusterItem clusterItem = new GymMapClusterItem(l);
            String imgSrc;
            if(!l.isPremium || Empty.isEmpty(l.imgSrc)) {
                // Non-premium or image-less locations all share one image id and the default icon.
                clusterItem.setImageId("DEFAULT_THUMB");
                imgSrc =  "DEFAULT_THUMB";
            }
            else {
                // Premium locations whose download failed also come here, since imgSrc now holds
                // DEFAULT_THUMB: they keep their own id as image id but look up the default icon.
                clusterItem.setImageId(l.id);
                imgSrc = l.imgSrc;
            }
            loadMapThumbsJobResult.clusterItems.add(clusterItem);
            loadMapThumbsJobResult.items.add(new LoadMapThumbsJobItem(
                    clusterItem,
                    this.existingIcons.get(imgSrc))
            );
        }
        return loadMapThumbsJobResult;
    }

    /**
     * Lays out the overlay inside the background bitmap, inset by fixed fractions of its size;
     * e.g. a 100x120 background gives offsetX 20, offsetY round(16.8)=17 and overlaySize 100-40=60
     * when not selected, or 16, round(10.8)=11 and 68 when selected.
     */
    protected ImageUtils.MergeParams createMergeParams(Bitmap bitmap, boolean selected, PorterDuff.Mode mode) {
        ImageUtils.MergeParams params = new ImageUtils.MergeParams();
        params.source = bitmap;
        // With a null bitmap, width and height keep whatever MergeParams starts with.
        if (bitmap != null) {
            params.width = bitmap.getWidth();
            params.height = bitmap.getHeight();
        }

        if(selected) {
            params.offsetX = Math.round(selectedWidthRatio() * params.width);
            params.offsetY = Math.round(selectedHeightRatio() * params.height);
            // Both branches tint black the same way, and only when a mode is given.
            if(mode != null) {
                params.setTint(getApplicationContext(), R.color.black, mode);
            }
        } else {
            params.offsetX = Math.round(widthRatio() * params.width);
            params.offsetY = Math.round(heightRatio() * params.height);
            if(mode != null) {
                params.setTint(getApplicationContext(), R.color.black, mode);
            }
        }

        // The float result is truncated toward zero by the int cast.
        params.overlaySize = (int) (params.width - params.offsetX * 2.0f);

        return params;
    }

    private float selectedWidthRatio() {
        return selectedWidthBase();
    }

    private float selectedWidthBase() {
        return 0.16f;
    }

    private float selectedHeightRatio() {
        return 0.09f;
    }

    private float widthRatio() {
        return 0.2f;
    }

    private float heightRatio() {
        return 0.14f;
    }

    /**
     * Results are reported in this job's own event type, tagged with eventId.
     */
    @Override
    protected BaseEventIdJobEvent<LoadMapThumbsJobResult> createEvent() {
        return new LoadMapThumbsJobEvent(eventId);
    }

    public static class LoadMapThumbsJobEvent extends BaseEventIdJobEvent<LoadMapThumbsJobResult> {
        public LoadMapThumbsJobEvent(String reference) {
            super(reference);
        }
    }
}
