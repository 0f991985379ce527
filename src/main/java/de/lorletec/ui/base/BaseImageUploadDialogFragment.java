/*
 * Dialog for picking images or videos and handing them to the upload services. Its parameters come
 * in onCreate as a parceled MediaUploadParams under "EXTRA_PARAMS" or as separate bundle keys, are
 * saved back in onSaveInstanceState and fill the image grid in onViewCreated. Each pick result
 * from onActivityResult replaces the selection and refreshes the adapter. On submit the listener
 * receives the selection, then images and videos are split by the upload types and started through
 * ImageUploadService and VideoUploadService before the dialog closes. MediaUploadParams also acts
 * as a builder that shows an ImageUploadDialogFragment.
 */
package de.lorletec.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.PhotoUploadTypeEnum;
import de.lorletec.core.service.ImageUploadService;
import de.lorletec.core.service.VideoUploadService;
import de.lorletec.core.service.VideoUploadService.VideoUploadTypeEnum;
import de.lorletec.ui.image.SimplePicturesAdapter;
import de.lorletec.utils.ImageUtils;
import de.lorletec.ui.image.ImageUploadDialogFragment;
import de.sportcenter.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.Parcels;

import timber.log.Timber;

/**
 * A helper class that can be used for the addImage/chooser dialog.
 * The data from the user is passed to the ImageUploadService or the VideoUploadService
 */
public abstract class BaseImageUploadDialogFragment extends BaseBusDialogFragment {


    /**
     * Callbacks to the host; attachListenerFrom takes it from the activity or the parent fragment
     * when none was set.
     */
    public interface OnImageFragmentListener {

        /**
         * A picture was selected for upload
         *
         * @param images      the selected images
         * @param description first text that was entered as description
         */
        void onSubmit(ArrayList<Image> images, String description);

        /**
         * A picture was selected
         *
         * @param image      the selected image
         */
        boolean acceptImage(Image image);


        /**
         * Called from dismiss, so it also fires after each successful submit.
         */
        void onDismiss();
    }




    /**
     * setListener replaces it at any time, while attachListenerFrom only fills it while it is
     * still null.
     */
    protected OnImageFragmentListener listener;
    private SimplePicturesAdapter adapter;
    /**
     * The current selection: seeded from uploadParams.images, replaced by each pick result, and
     * the list sent on submit.
     */
    private List<Image> images;


    @BindView(R.id.images)
    protected RecyclerView imagesGrid;
    @BindView(R.id.location_layout)
    protected TextInputLayout location_layout;
    @BindView(R.id.description_layout)
    protected TextInputLayout description_layout;


    protected MediaUploadParams uploadParams;
    /**
     * Comes from the parceled params or the "key_eventId" entry and is passed to both upload
     * builders.
     */
    private String eventId;




    /**
     * Return the optional description (#tags are typical examples)
     *
     * @return optional description string
     */
    protected abstract String getDescription();


    public void setListener(OnImageFragmentListener l) {
        this.listener = l;
    }


    /**
     * @return true if things like description are valid, false otherwise
     */
    protected abstract boolean isInputValid();


    @Override
    public void dismiss() {
        if(listener != null) {
            listener.onDismiss();
        }

        super.dismiss();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        ImageUtils.handlePickResult(getContext(), requestCode, resultCode, data,
                null, new ImageUtils.PickMediaCompletion() {

                    @Override
                    public void onMediaPicked(final File photo, final Uri capturedImage,
                            final List<com.nguyenhoanglam.imagepicker.model.Image> images, final int requestCode) {

                        // A null or empty pick keeps the previous selection; the grid is refreshed
                        // either way.
                        if(!Empty.isEmpty(images)) {

                            BaseImageUploadDialogFragment.this.images = Image.fromPickerList(images);
                        }
                        refreshImages();
                    }
                });
    }


    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        // The activity is tried first; onCreate then tries the parent fragment, which only takes
        // effect if the activity did not become the listener.
        attachListenerFrom(activity);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.busDisabled = true;

        super.onCreate(savedInstanceState);

        attachListenerFrom(getParentFragment());

        // Saved state wins over the arguments, and onSaveInstanceState always stores the params
        // under "EXTRA_PARAMS", so a restored dialog takes the first branch.
        Bundle b = savedInstanceState != null ? savedInstanceState : getArguments();

        if(b != null) {
            if(b.containsKey("EXTRA_PARAMS")) {

                uploadParams = Parcels.unwrap(b.getParcelable("EXTRA_PARAMS"));
                eventId = uploadParams.eventId;
            }
            else {
                // fall back to separate bundle entries
                final String id = b.getString("key_poi_id");
                final PhotoUploadTypeEnum type = (PhotoUploadTypeEnum) b.getSerializable("key_image_upload_type");
                eventId = b.getString("key_eventId");
                final String parentId = b.getString("key_news_id");

                // This path sets no fragment manager, images or colors; the constructor makes
                // showImages true and showVideo false.
                uploadParams = new MediaUploadParams(null, eventId).id(id).type(type).parentId(parentId);
            }
        }

        setStyle(STYLE_NO_TITLE, R.style.DialogFragmentScrollable);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the current params, including any images set on them, so they survive recreation.
        outState.putParcelable("EXTRA_PARAMS", Parcels.wrap(uploadParams));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_image_upload, container, false);
    }


    @Override
    public void onStart() {
        super.onStart();

        Dialog d = getDialog();

        if (d != null) {

            Window window = d.getWindow();
            // Makes the dialog as wide as the screen while its height follows the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @OnClick(R.id.submit)
    public void onSubmitClick() {
        // While the grid is empty the submit button opens the picker instead of submitting.
        if(adapter.isEmpty()) {
            ImageUtils.openImagePickerForFragment(this, uploadParams);
            return;
        }

        // Invalid input keeps the dialog open without uploading.
        if(!isInputValid()) {
            return;
        }

        if (listener != null) {
            listener.onSubmit((ArrayList<Image>) this.images, getDescription());
            // each picked picture is offered to the listener, which may take it (a before or after photo, a chat's picture)
            for (Image image : images) {
                listener.acceptImage(image);
            }
        }

        // handle global stream video differently
        if (uploadParams.videoType != null && listener != null &&
                (VideoUploadTypeEnum.GLOBAL_STREAM.equals(uploadParams.videoType) ||
                        VideoUploadTypeEnum.NO_ACTION_NO_TITLES.equals(uploadParams.videoType))) {

            // For these two video types the listener alone handles the media, so nothing is
            // uploaded here.
            dismiss();
            return;
        }


        final PhotoUploadTypeEnum type = uploadParams.type;

        // Example: type NO_ACTION gives uploadImages false, so photos are not uploaded and only
        // videos can be, if uploadVideos is true.
        final boolean uploadImages = (type != PhotoUploadTypeEnum.NO_ACTION && type != PhotoUploadTypeEnum.NO_ACTION_NO_TITLES);
        // A null videoType counts as uploading videos.
        final boolean uploadVideos = !VideoUploadTypeEnum.NO_ACTION_NO_TITLES.equals(uploadParams.videoType);


        List<Image> dst = new ArrayList<>();
        List<Image> videos = new ArrayList<>();

        // Each item ends in at most one list: a video goes to videos when uploadVideos is true,
        // and otherwise, like any photo, to dst only when uploadImages is true.
        for(Image img : images) {

            if(uploadVideos && img.isVideo) {

                videos.add(img);
            }
            else if(uploadImages) {
                dst.add(img);
            }
        }

        if(!dst.isEmpty()) {

            // Both services get the same eventId, params and description; an empty list starts no
            // upload.
            ImageUploadService.createMediaBuilder(eventId, uploadParams).imageList(dst).description(getDescription()).start(getContext());
        }

        if(!videos.isEmpty()) {

            VideoUploadService.createMediaBuilder(eventId, uploadParams).imageList(videos).description(getDescription()).start(getContext());
        }

        dismiss();
    }


    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initialize your view here with the config parameters
        this.adapter = new SimplePicturesAdapter(getContext());
        new RecyclerWrapper<>(imagesGrid, adapter, false, false);

        // in case we got images from the parent activity
        if(!Empty.isEmpty(uploadParams.images)) {

            // Images the caller put on the params through setImages are shown at once.
            this.images = uploadParams.images;

            refreshImages();
        }

    }



    public void refreshImages() {

        // A null selection leaves the adapter unchanged; the adapter only exists after
        // onViewCreated has run.
        if(this.images != null) {

            adapter.setItems(images);
        }
    }


    // Container activity or parent fragment should implement this interface
    public void attachListenerFrom(Object activity) {

        // Only the first matching host becomes the listener; a host that does not implement the
        // interface gets a warning log, and a null host is ignored.
        if (listener == null) {
            if (activity != null) {
                if (activity instanceof OnImageFragmentListener) {
                    setListener((OnImageFragmentListener) activity);
                } else {
                    Timber.w((activity instanceof Fragment ? "Fragment " : "Activity ")
                            + activity.getClass().getName() + " does not implement OnImageFragmentListener");
                }
            }
        }
    }


    /**
     * Does nothing for hosts that override only some callbacks; acceptImage declines every image.
     */
    public static class OnImageFragmentListenerAdapter implements OnImageFragmentListener {
        /**
         * A picture was selected for upload
         *
         * @param images      the selected images
         * @param description first text that was entered as description
         */
        public void onSubmit(ArrayList<Image> images, String description) {
        }


        @Override
        public boolean acceptImage(Image i) {
            return false;
        }


        public void onDismiss() {
            // NO OP
        }
    }


    /**
     * if image/video upload operation then this is the configuration object to pass down to Image/Video upload service
     */
    @Parcel
    public static class MediaUploadParams {


        /**
         * The public fields are the ones the Parcelable wrapper writes; the private listener and
         * fragmentManager are not parceled and are null after a round trip.
         */
        public boolean allowMultipleItems;
        public String id;
        public String eventId;
        public String parentId;
        public int primaryColor, secondaryColor;
        public PhotoUploadTypeEnum type;
        public VideoUploadTypeEnum videoType;
        public String watermark;
        public String tag, logo;

        public ArrayList<Image> images;

        public boolean showImages, showVideo;


        private OnImageFragmentListener listener;

        private FragmentManager fragmentManager;


        public MediaUploadParams() {
        }


        /**
         * Used by newMediaUploadParams and the bundle-key path in onCreate; it shows images and
         * hides video by default.
         */
        MediaUploadParams(FragmentManager fm, String eventId) {
            this.fragmentManager = fm;
            this.eventId = eventId;
            this.showImages = true;
            this.showVideo = false;
        }


        public MediaUploadParams id(String id) {
            this.id = id;
            return this;
        }


        public MediaUploadParams logo(String logo) {
            this.logo = logo;
            return this;
        }


        public MediaUploadParams allowMultipleItems(boolean b) {
            this.allowMultipleItems = b;
            return this;
        }


        public MediaUploadParams type(PhotoUploadTypeEnum type) {
            this.type = type;
            return this;
        }


        public MediaUploadParams videoType(VideoUploadTypeEnum type) {
            this.videoType = type;
            return this;
        }


        public MediaUploadParams parentId(String parentId) {
            this.parentId = parentId;
            return this;
        }


        public MediaUploadParams watermark(String watermark) {
            this.watermark = watermark;
            return this;
        }


        public MediaUploadParams showImages(boolean images) {
            this.showImages = images;
            return this;
        }


        public void setImages(ArrayList<Image> images) {
            this.images = images;
        }


        public MediaUploadParams showVideo(boolean video) {
            this.showVideo = video;
            return this;
        }


        public MediaUploadParams tag(String tag) {
            this.tag = tag;
            return this;
        }


        public MediaUploadParams listener(OnImageFragmentListener listener) {
            this.listener = listener;
            return this;
        }


        public MediaUploadParams configuration(Configuration c) {
            // Colors are copied only when debug is enabled and the primary color is non-zero;
            // otherwise both keep their current values, 0 if never set.
            if (c.isDebugEnabled() && c.primaryColor != 0) {
                this.primaryColor = c.primaryColor;
                this.secondaryColor = c.secondaryColor;
            }

            return this;
        }


        /**
         * Needs the fragment manager given to newMediaUploadParams; the listener is passed to the
         * fragment directly because it is not parceled.
         */
        public void show() {
            ImageUploadDialogFragment f = new ImageUploadDialogFragment();

            Bundle b = new Bundle();

            // Add the parcelable object
            b.putParcelable("EXTRA_PARAMS", Parcels.wrap(this));

            f.setArguments(b);
            f.setListener(listener);

            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(f, "BaseImagePickerDialog");
            ft.commit();
        }
    }


    /**
     * Starting point of the builder chain, which ends with show().
     */
    public static MediaUploadParams newMediaUploadParams(FragmentManager fm, String eventId) {
        return new MediaUploadParams(fm, eventId);
    }

}
