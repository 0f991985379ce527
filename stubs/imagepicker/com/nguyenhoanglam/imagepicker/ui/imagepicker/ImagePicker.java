// Stand-in for ImagePicker's ImagePicker (com.nguyenhoanglam.imagepicker.ui.imagepicker): starts
// ImagePickerActivity for a result and reads the picked images from it.
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.nguyenhoanglam.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.List;

public class ImagePicker {

    public static final int REQUEST_CODE = 553;
    public static final String EXTRA_IMAGES = "ImagePickerImages";

    private final Activity activity;
    private final Fragment fragment;
    private int theme;
    private boolean showImages = true;
    private boolean showVideos;
    private boolean multipleMode;
    private int primaryColor;
    private int secondaryColor;

    private ImagePicker(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static ImagePicker with(Activity activity) {
        return new ImagePicker(activity, null);
    }

    public static ImagePicker with(Fragment fragment) {
        return new ImagePicker(null, fragment);
    }

    public ImagePicker setTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public ImagePicker setShowImages(boolean showImages) {
        this.showImages = showImages;
        return this;
    }

    public ImagePicker setShowVideos(boolean showVideos) {
        this.showVideos = showVideos;
        return this;
    }

    public ImagePicker setMultipleMode(boolean multipleMode) {
        this.multipleMode = multipleMode;
        return this;
    }

    public ImagePicker setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
        return this;
    }

    public ImagePicker setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
        return this;
    }

    public void start() {
        Context context = activity != null ? activity : fragment.requireContext();
        Intent intent = new Intent(context, ImagePickerActivity.class);
        intent.putExtra(ImagePickerActivity.EXTRA_THEME, theme);
        intent.putExtra(ImagePickerActivity.EXTRA_SHOW_IMAGES, showImages);
        intent.putExtra(ImagePickerActivity.EXTRA_SHOW_VIDEOS, showVideos);
        intent.putExtra(ImagePickerActivity.EXTRA_MULTIPLE, multipleMode);
        // The colours go into the intent, but this stub's ImagePickerActivity never reads them,
        // whereas the library's picker styles its own screens with them.
        intent.putExtra(ImagePickerActivity.EXTRA_PRIMARY_COLOR, primaryColor);
        intent.putExtra(ImagePickerActivity.EXTRA_SECONDARY_COLOR, secondaryColor);
        if (activity != null) {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } else {
            fragment.startActivityForResult(intent, REQUEST_CODE);
        }
    }

    /**
     * True for a successful result of the picker.
     */
    public static boolean shouldHandleResult(int requestCode, int resultCode, Intent data) {
        return requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null;
    }

    public static List<Image> getImages(Intent data) {
        ArrayList<Image> images = data == null ? null : data.getParcelableArrayListExtra(EXTRA_IMAGES);
        return images != null ? images : new ArrayList<>();
    }
}
