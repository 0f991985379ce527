/*
 * Lists media from ImageFileLoader in a RecyclerView, previews the picked item either in a
 * UCropView or through a VideoPlayerManager, and returns the selection with each item's crop
 * state. Launch arguments decide which media kinds load and whether multi-select is offered.
 * onCreateView binds views and onViewCreated then builds the RecyclerViewManager, loader and
 * presenter, so the manager exists only after the view is created. Loading starts once storage
 * permission is held, and the presenter drives the progress, list and empty states through L, t
 * and H. The squareCrop flag is shared by the aspect button, the selection listener and the crop
 * callbacks.
 */
package com.nguyenhoanglam.imagepicker.ui.multimode.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.nguyenhoanglam.imagepicker.R;
import com.nguyenhoanglam.imagepicker.listener.OnImageSelectionListener;
import com.nguyenhoanglam.imagepicker.loader.ImageFileLoader;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.model.PickerConfig;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerPresenter;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerView;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.RecyclerViewManager;
import com.nguyenhoanglam.imagepicker.ui.multimode.VideoPlayerManager;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.UCropView;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.PermissionsUtil;

import java.util.ArrayList;
import java.util.List;

public class ModeGalleryFragment extends BasePageFragment implements ImagePickerView {

    /**
     * Toggled by multiSelectButton and pushed to recyclerViewManager.i; the button only responds
     * when allowMultiple is true.
     */
    private boolean multiSelectEnabled;
    private boolean allowMultiple;
    /**
     * Reflects the shown item: set from the selected image in listener b, re-read from cropView
     * once an image is ready, and flipped by aspectRatioButton.
     */
    private boolean squareCrop;
    private boolean showImages;

    private ImageButton multiSelectButton;
    private ImageButton aspectRatioButton;

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView emptyView;

    private ImagePickerPresenter presenter;

    private PickerConfig pickerConfig;
    private RecyclerViewManager recyclerViewManager;
    private UCropView cropView;
    private ImageView placeholderView;

    private VideoPlayerManager videoPlayerManager;
    /**
     * Last item passed to listener b, possibly null; the aspect button reads it to choose between
     * video and crop handling.
     */
    private Image currentImage;
    private boolean showVideo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These defaults stand only when there are no arguments; with arguments, any missing key
        // reads as false from Bundle.getBoolean, so a bundle without EXTRA_SHOW_VIDEO turns video
        // off.
        multiSelectEnabled = false;
        allowMultiple = false;
        squareCrop = false;
        showImages = true;
        showVideo = true;
        final Bundle arguments = getArguments();
        if (arguments != null) {
            showImages = arguments.getBoolean("EXTRA_SHOW_IMAGES");
            showVideo = arguments.getBoolean("EXTRA_SHOW_VIDEO");
            allowMultiple = arguments.getBoolean("EXTRA_ALLOW_MULTIPLE");
        }
        // The manager is created only when video is shown, which is why every later use checks it
        // for null.
        if(showVideo) {
            videoPlayerManager = new VideoPlayerManager(requireContext(), squareCrop);
        }
    }

    @Override
    public String getTitle() {
        return "Gallery";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.c, container, false);
        recyclerView = view.findViewById(R.id.v);
        progressBar = view.findViewById(R.id.u);
        cropView = view.findViewById(R.id.q);
        multiSelectButton = view.findViewById(R.id.l);
        aspectRatioButton = view.findViewById(R.id.e);
        emptyView = view.findViewById(R.id.n);
        placeholderView = view.findViewById(R.id.t);

        aspectRatioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips before the branch, so the new value is what reaches the video
                // manager or the crop target.
                squareCrop = !squareCrop;
                // The j() branch goes to videoPlayerManager; all other cases, including no current
                // image, go to the crop view.
                if(currentImage != null && currentImage.j()) {
                    if (videoPlayerManager != null) {
                        videoPlayerManager.F(squareCrop);
                    }
                } else {
                    GestureCropImageView cropImageView = cropView.getCropImageView();
                    if(squareCrop) {
                        cropImageView.setTargetAspectRatio(0);
                    } else {
                        cropImageView.setTargetAspectRatio(-1);
                    }
                    // Asks the crop view to lay out again with the new target ratio.
                    cropImageView.requestLayout();
                }

                updateAspectRatioIcon();
            }
        });

        if (videoPlayerManager != null) {
            videoPlayerManager.s(view, cropView);
        }

        updateMultiSelectIcon();

        // Without allowMultiple the button gets no listener, so multi-select can never be turned
        // on.
        if(allowMultiple) {
            multiSelectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    multiSelectEnabled = !multiSelectEnabled;
                    // recyclerViewManager is built in setUp, after this listener is attached; it
                    // is only read when the button is clicked.
                    recyclerViewManager.i(multiSelectEnabled);
                    updateMultiSelectIcon();
                }
            });
        }

        return view;
    }

    private void setUp() {
        pickerConfig = new PickerConfig();
        pickerConfig.E(multiSelectEnabled);
        pickerConfig.G(new ArrayList<Image>());
        // The 5 passed to D matches the count in the message given to B.
        pickerConfig.D(5);
        pickerConfig.B("You cannot upload more than 5 images at once");

        // Item animations are turned off for this list.
        recyclerView.setItemAnimator(null);
        recyclerViewManager = new RecyclerViewManager(recyclerView, pickerConfig, getResources().getConfiguration().orientation);
        recyclerViewManager.k();
        recyclerViewManager.j(new OnImageSelectionListener() {
            @Override
            public void a(Image image) {
                if(image.j()) {
                    if (videoPlayerManager != null) {
                        // Listener a stores the current preview state into the given image: the
                        // video manager's state for j() items, the crop view's state otherwise.
                        image.p(videoPlayerManager.t());
                    }
                } else {
                    image.p(cropView.getState());
                }
            }

            @Override
            public void b(List<Image> selectedImages, Image image) {
                // currentImage is updated and passed to the video manager before the null check,
                // so a null selection still reaches it.
                currentImage = image;
                if (videoPlayerManager != null) {
                    videoPlayerManager.C(currentImage, true);
                }

                if(image == null) {
                    return;
                }

                if(image.j()) {
                    squareCrop = image.h();
                } else {
                    // The flag is first taken from the image, then corrected in callback a once
                    // cropView has the picture ready.
                    squareCrop = image.g();

                    // State is restored before g() loads the image.
                    cropView.setState(image.c());
                    cropView.g(image.d(), image.g(), image.y, image.z, new UCropView.OnImageReadyCallback() {
                        @Override
                        public void a() {
                            squareCrop = cropView.d();
                            updateAspectRatioIcon();
                        }

                        @Override
                        public void b() {
                            // Callback b reveals the crop view and hides the placeholder only the
                            // first time, while the crop view is still not visible.
                            if (cropView.getVisibility() != View.VISIBLE) {
                                placeholderView.setVisibility(View.INVISIBLE);
                                cropView.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }

                // Runs at once with the flag from the image; callback a may update the icon again
                // later.
                updateAspectRatioIcon();
            }
        });

        final ImageFileLoader loader = new ImageFileLoader(getContext());
        loader.c = this.showImages;
        loader.d = this.showVideo;

        // Presenter
        presenter = new ImagePickerPresenter(loader);
        presenter.a(this);

        presenter.d();

        // Check Permission and Load images
        PermissionsUtil.requestStoragePermissionIfNeeded(this, new PermissionsUtil.PermissionAskCallback() {
            @Override
            public void a() {
                loadImages();
            }
        });
    }

    private void updateAspectRatioIcon() {
        if(squareCrop) {
            aspectRatioButton.setImageResource(R.drawable.c);
        } else {
            aspectRatioButton.setImageResource(R.drawable.h);
        }
    }

    private void updateMultiSelectIcon() {
        if(multiSelectEnabled) {
            multiSelectButton.setImageResource(R.drawable.f);
        } else {
            multiSelectButton.setImageResource(R.drawable.g);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PermissionsUtil.isStorageGranted(requestCode, grantResults)) {
            loadImages();
        } else {
            Toast.makeText(requireContext(), com.nguyenhoanglam.imagepicker.R.string.a, Toast.LENGTH_SHORT).show();
            // A denied permission shows the toast and then the empty state.
            H();
        }
    }

    @Override
    public void L(boolean isLoading) {
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        // The empty view is hidden in both loading and loaded states; only H shows it.
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void t(List<Image> images) {
        recyclerViewManager.g(images, "");

        // The aspect and multi-select buttons are revealed only after a non-empty result, and
        // multi-select only when allowMultiple is set.
        if (!Empty.isCollectionEmpty(images)) {
            aspectRatioButton.setVisibility(View.VISIBLE);
            if (allowMultiple) {
                multiSelectButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void H() {
        cropView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public ArrayList<Image> R() {
        if (recyclerViewManager == null || recyclerViewManager.f()) {
            return null;
        }

        ArrayList<Image> images = (ArrayList<Image>) recyclerViewManager.e();
        if (Empty.isCollectionEmpty(images)) {
            return null;
        }

        for(Image image : images) {
            if (image.j()) {
                if (image.p > 180L) {
                    Toast.makeText(getContext(), R.string.g, Toast.LENGTH_LONG).show();
                    return null;
                }
            } else {
                // For the item whose d() equals cropView.r, the crop view's current state is
                // copied in before image.a is called on it.
                if (image.d() != null && image.d().equals(cropView.r)) {
                    image.p(cropView.getState());
                }
                image.a(getContext());
            }
        }

        return images;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // setUp needs the views bound in onCreateView, so it runs here rather than in onCreate.
        setUp();
    }

    private void loadImages() {
        presenter.f();
    }

    public void stopVideoPlayback() {
        if (videoPlayerManager != null) {
            videoPlayerManager.D();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayerManager != null) {
            videoPlayerManager.B();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoPlayerManager != null) {
            videoPlayerManager.A();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes the new orientation to the manager, which was also given the orientation when it
        // was built in setUp.
        recyclerViewManager.c(newConfig.orientation);
    }
}
