/*
 * Shows one gallery item as a zoomable photo and, for regular items, fetches the item's social
 * data when it has not been loaded yet. The fragment is built either from a plain url, as ads are,
 * or from an Image. When the base class found no Image in the arguments, onCreate builds one from
 * the url. onViewCreated starts the image load, and the media or activity events that answer the
 * fetch replace the item through setImage, which updates the social status listener. Ad items skip
 * social loading and open their onClickUrl when tapped.
 */
package de.lorletec.ui.image;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;

import de.lorletec.api.enums.ObjectType;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.jobs.activity.GetActivityByIdJob;
import de.lorletec.core.jobs.activity.event.OnGetActivityByIdEvent;
import de.lorletec.core.jobs.media.GetMediaObjectJob;
import de.lorletec.core.jobs.media.event.OnGetMediaEvent;
import de.lorletec.utils.MediaUtils;
import de.sportcenter.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

import de.lorletec.core.model.Image;

public class ImageFragment extends GalleryFragment {
    @BindView(R.id.fragment_image_tiv_main)
    PhotoView tivMain;

    private RequestManager requestManager;

    /**
     * Stores the url under image_url and the member action under IMAGE_LINK for onCreate to turn
     * into an Image; no IMAGE key is set, so the base class leaves image null.
     */
    public static ImageFragment newInstanceFromUrl(String url, String memberAction, int position, boolean isAdd) {
        Bundle b = new Bundle();
        b.putString("image_url", url);
        b.putString("IMAGE_LINK", memberAction);
        b.putInt("position", position);
        b.putInt("position", position);
        b.putBoolean("IS_AD", isAdd);
        ImageFragment f = new ImageFragment();
        f.setArguments(b);
        return f;
    }

    /**
     * Wraps the Image with Parceler so the base onCreate can unwrap it, and stores the screen
     * width used to size previews.
     */
    public static ImageFragment newInstance(Image image, int position, int screenWidth) {
        Bundle b = new Bundle();
        b.putParcelable("IMAGE", Parcels.wrap(image));
        b.putInt("position", position);
        b.putInt("SCREEN_WIDTH", screenWidth);
        ImageFragment f = new ImageFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Glide request manager is tied to this fragment's lifecycle, so its loads follow the
        // fragment's start and stop.
        this.requestManager = Glide.with(this);

        if (image == null) {
            Bundle bundle = null;
            if (getArguments() != null) {
                bundle = getArguments();
            } else if (savedInstanceState != null) {
                bundle = savedInstanceState;
            }

            if (bundle != null) {
                String imageUrl = bundle.getString("image_url");
                String memberAction = bundle.getString("IMAGE_LINK");
                // An empty url leaves image null; both the url and the member action come from
                // newInstanceFromUrl.
                if (image == null && !Empty.isEmpty(imageUrl)) {
                    this.image = new Image(imageUrl, memberAction);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMediaEvent(OnGetMediaEvent event) {
        if (event.handleContextError(getContext(), requestId)) return;

        // setImage marks the new item's social data as loaded and notifies the listener; the
        // direct load below runs only if no Image was set.
        setImage(event.data);

        if (image == null) {
            requestManager.load(event.data.getOriginalSizeImageUrl()).into(tivMain);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserActivityById(OnGetActivityByIdEvent event) {
        if (event.handleContextError(getContext(), requestId)) return;

        setImage(event.data);

        if (image == null)  {
            requestManager.load(MediaUtils.getActivityImageUrl(event.data)).into(tivMain);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gallery_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PhotoView imageView = tivMain;

        // Users can zoom up to five times the fitted size.
        imageView.setMaximumScale(5);

        loadImage();

        // Only ad items react to taps, opening their url in a viewer with request code 205.
        if (isAd) {
            tivMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Empty.isEmpty(image.onClickUrl)) {
                        startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(image.onClickUrl)), 205);
                    }
                }
            });
        }
    }

    private void loadImage() {
        // Ad items load their url directly, with no preview and no social request; regular items
        // first request social data and then load the photo.
        if (isAd) {
            requestManager.load(image.url).into(tivMain);
        } else {
            if (image != null) {
                // social data is requested only if it was not loaded yet
                if (!image.socialDataLoaded) {
                    // Types other than MEDIA and ACTIVITY get no social request.
                    if (image.type == ObjectType.MEDIA) {
                        jobManager.addJobInBackground(new GetMediaObjectJob(image.id, requestId));
                    } else if (image.type == ObjectType.ACTIVITY) {
                        jobManager.addJobInBackground(new GetActivityByIdJob(image.id, requestId));
                    }
                }
                // without a full-size url only the preview is shown
                if (Empty.isEmpty(image.url)) {
                    requestManager
                            .load(this.image.previewUrl)
                            .override(this.screenWidth, Target.SIZE_ORIGINAL)
                            .into(tivMain);
                } else {
                    // With no cached preview size, the preview is limited to the screen width at
                    // its original height and fitted; for example, a width of 1080 gives
                    // override(1080, SIZE_ORIGINAL). The full image replaces this thumbnail once
                    // it has loaded.
                    if (image.previewCacheW == 0 && image.previewCacheH == 0) {
                        requestManager
                                .load(this.image.url)
                                .thumbnail(requestManager.load(this.image.previewUrl)
                                        .optionalFitCenter()
                                        .override(screenWidth, Target.SIZE_ORIGINAL))
                                .into(tivMain);
                    } else {
                        // the preview size is already known
                        requestManager
                                .load(this.image.url)
                                .thumbnail(requestManager.load(this.image.previewUrl)
                                        .centerCrop()
                                        .override(image.previewCacheW, image.previewCacheH))
                                .into(tivMain);
                    }

                }
            }
        }
    }
}
