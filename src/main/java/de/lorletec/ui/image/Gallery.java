/*
 * Opens GalleryActivity with a list of images and writes its returned images back into lists
 * already on screen. Builder gathers the images and display options, and start() puts them into
 * intent extras and starts the activity with request code 204. When the result arrives, the static
 * applyResultTo methods pull the images out of the same EXTRA_IMAGES extra, match them by id
 * against user activities, images or media, copy changed state onto the matching item and notify
 * the adapter at that position. Callers choose which result code counts as an update.
 */
package de.lorletec.ui.image;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.api.modelnoproguard.ad.DisplayLocationsTypes;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.utils.MediaUtils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class Gallery {

    /**
     * The adapter's items are read as UserActivity objects; an item of another type fails with a
     * ClassCastException once updateActivities reads it.
     */
    public static void applyResultToActivities(int requestCode, int resultCode, Intent data,
            RecyclerWrapper.RecyclerAdapter adapter, int resultCodeForUpdate) {

        if (adapter == null || resultCode != resultCodeForUpdate) {
            return;
        }

        List items = adapter.getItems();
        ArrayList<Image> images = extractImages(requestCode, resultCode, data);
        if (images == null || images.isEmpty()) {
            return;
        }
        if (items == null || items.isEmpty()) {
            return;
        }

        updateActivities(adapter, items, images);
    }

    /**
     * For each returned image the list is scanned for the first activity with the same id;
     * image.id is dereferenced, so returned images need non-null ids.
     */
    private static void updateActivities(RecyclerView.Adapter adapter, List<UserActivity> data,
            ArrayList<Image> images) {
        for (Image image : images) {
            for (int i = 0; i < data.size(); i++) {
                UserActivity userActivity = data.get(i);
                String id = userActivity.getId();
                if (image.id.equals(id)) {
                    if (MediaUtils.hasModelChanged(userActivity, image)) {
                        MediaUtils.copyImageToModel(userActivity, image);
                        if (adapter != null) {
                            adapter.notifyItemChanged(i);
                        }
                    }
                    // Only the first matching activity is checked, even when it has not changed.
                    // Example: images [A] against items [X, A, A] looks at index 1 only and, if A
                    // changed, calls notifyItemChanged(1).
                    break;
                }
            }
        }
    }

    public static void applyResultToImages(int requestCode, int resultCode, Intent data, RecyclerView.Adapter adapter,
            List<Image> items, int resultCodeForUpdate) {
        // Unlike applyResultToMedia, a null adapter ends the call here, so no image is updated
        // without a notification.
        if (resultCode != resultCodeForUpdate || adapter == null || Empty.isEmpty(items)) {
            return;
        }

        ArrayList<Image> images = extractImages(requestCode, resultCode, data);
        if (images == null || images.isEmpty()) {
            return;
        }
        updateImages(adapter, items, images);
    }

    private static void updateImages(RecyclerView.Adapter adapter, List<Image> data, ArrayList<Image> images) {
        // The loop runs over the displayed items, and each takes the first returned image with its
        // id; items with a null id are skipped.
        for (int i = 0; i < data.size(); i++) {
            Image image = data.get(i);
            for (Image image2 : images) {
                if (image.id != null && image.id.equals(image2.id)) {
                    if (MediaUtils.hasImageChanged(image, image2)) {
                        MediaUtils.copyImageState(image, image2);
                        if (adapter != null) {
                            adapter.notifyItemChanged(i);
                        }
                    }
                    break;
                }
            }
        }
    }

    public static void applyResultToMedia(int requestCode, int resultCode, Intent data, RecyclerView.Adapter adapter,
            ArrayList<Media> items, int resultCodeForUpdate) {
        // A null adapter is allowed here: the media models are still updated, only the
        // notification is skipped.
        if (resultCode != resultCodeForUpdate || Empty.isEmpty(items)) {
            return;
        }

        ArrayList<Image> images = extractImages(requestCode, resultCode, data);
        if (images == null || images.isEmpty()) {
            return;
        }

        updateMedia(adapter, items, images);
    }

    private static void updateMedia(RecyclerView.Adapter adapter, List<Media> data, ArrayList<Image> images) {
        for (int i = 0; i < data.size(); i++) {
            Media media = data.get(i);
            String mediaId = media.getMediaId();
            // Media without an id cannot match any image and are left as they are.
            if (!Empty.isNullOrEmpty(mediaId)) {
                for (Image image : images) {
                    if (mediaId.equals(image.id)) {
                        if (MediaUtils.hasModelChanged(media, image)) {
                            MediaUtils.copyImageToModel(media, image);
                            if (adapter != null) {
                                adapter.notifyItemChanged(i);
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

    private static ArrayList<Image> extractImages(int requestCode, int resultCode, Intent data) {
        // Only request code 204, the one Builder.start uses, is accepted, together with any result
        // other than cancel; the images are read from EXTRA_IMAGES, the key start writes them
        // under. Anything else yields null, which every caller treats as nothing to apply.
        if (requestCode == 204
                && resultCode != Activity.RESULT_CANCELED && data != null) {
            return Parcels.unwrap(data.getParcelableExtra("EXTRA_IMAGES"));
        }
        return null;
    }

    /**
     * Collects what GalleryActivity needs; nothing is sent until start() copies every field into
     * the intent.
     */
    public static class Builder {

        private Activity activity;
        private Fragment fragment;
        /**
         * Stays -1 when the single-argument constructor is used, and is passed on as
         * EXTRA_PARENT_CODE.
         */
        private int parentCode = -1;
        private int position = 0;
        private ArrayList<Image> images;
        private GalleryActivity.SocialOptionStateEnum socialOptions = GalleryActivity.SocialOptionStateEnum.FULL;
        private Intent intent;
        private String username = null;
        private String avatarUrl = null;
        private String parentId = null;
        private boolean showAd = false;
        private DisplayLocationsTypes adLocation;
        private View transitionView = null;
        private boolean singleImage = false;

        public Builder(Activity activity, int parentCode) {
            this.activity = activity;
            this.parentCode = parentCode;
            this.intent = new Intent(this.activity, GalleryActivity.class);
        }

        /**
         * The fragment must be attached, because its activity serves as the intent's context.
         */
        public Builder(Fragment fragment, int parentCode) {
            this.fragment = fragment;
            this.parentCode = parentCode;
            this.intent = new Intent(this.fragment.getActivity(), GalleryActivity.class);
        }

        public Builder(Activity activity) {
            this.activity = activity;
            this.intent = new Intent(this.activity, GalleryActivity.class);
        }

        /**
         * Each images setter replaces the list set before, so the last one called wins.
         */
        public Builder setImage(Image image) {
            images = new ArrayList<>(1);
            images.add(image);
            return this;
        }

        public Builder setActivity(UserActivity userActivity) {
            images = Image.fromActivity(userActivity);
            return this;
        }

        public Builder setAd(boolean showAd, DisplayLocationsTypes screenEnum) {
            this.showAd = showAd;
            this.adLocation = screenEnum;
            return this;
        }

        public void start() {
            intent.putExtra("EXTRA_IMAGES", Parcels.wrap(images));
            intent.putExtra("current_position", position);
            intent.putExtra("social_options_state", socialOptions);
            intent.putExtra("avatar_url", avatarUrl);
            intent.putExtra("username", username);
            intent.putExtra("parent_id", parentId);
            intent.putExtra("SHOW_AD", showAd);
            intent.putExtra("EXTRA_AD_SCREEN", adLocation);
            intent.putExtra("EXTRA_PARENT_CODE", parentCode);
            intent.putExtra("EXTRA_SINGLE_IMAGE", singleImage);

            // With a fragment, the plain path uses fragment.startActivityForResult, so the result
            // reaches the fragment's onActivityResult; otherwise the activity receives it.
            if (fragment != null) {
                if (transitionView != null && singleImage) {
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(fragment.getActivity(), transitionView,
                            ViewCompat.getTransitionName(transitionView));
                    ActivityCompat.startActivityForResult(fragment.getActivity(), intent, 204,
                            options.toBundle());
                } else {
                    fragment.startActivityForResult(intent, 204);
                }
            } else {
                if (transitionView != null && singleImage) {
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, transitionView,
                            ViewCompat.getTransitionName(transitionView));
                    ActivityCompat.startActivityForResult(activity, intent, 204, options.toBundle());
                } else {
                    activity.startActivityForResult(intent, 204);
                }
            }
        }


        public Builder setImages(List<Image> list) {
            // The list is kept by reference and cast, so it must already be an ArrayList; any
            // other List type throws a ClassCastException here.
            images = (ArrayList<Image>) list;
            return this;
        }

        public Builder setMedia(List<Media> list) {
            images = Image.fromMediaList(list);
            return this;
        }

        public Builder setUrl(String url) {
            images = Image.fromUrl(url);
            return this;
        }

        public Builder setParentId(String parentId) {
            this.parentId = parentId;
            return this;
        }

        /**
         * Index in the image list shown first, sent as current_position.
         */
        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setSocialOptions(GalleryActivity.SocialOptionStateEnum socialOptions) {
            this.socialOptions = socialOptions;
            return this;
        }

        public Builder setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            return this;
        }

        public Builder setUsername(String username) {
            this.username = username;
            return this;
        }
    }
}
