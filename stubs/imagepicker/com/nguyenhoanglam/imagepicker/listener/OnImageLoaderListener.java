// Stand-in for ImagePicker's OnImageLoaderListener (com.nguyenhoanglam.imagepicker.listener).
package com.nguyenhoanglam.imagepicker.listener;

import com.nguyenhoanglam.imagepicker.model.Image;

import java.util.List;

public interface OnImageLoaderListener {
    void onImagesLoaded(List<Image> images);
}
