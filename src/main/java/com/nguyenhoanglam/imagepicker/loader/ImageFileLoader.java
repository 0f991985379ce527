/*
 * Loads the device's media list off the main thread and hands it back on the main thread.
 * loadImages queues a runnable on a lazily created single-thread executor, so loads run one at a
 * time in order. The runnable asks the provider chosen by SDK level for media, filtered by the
 * public showImages and showVideos flags, then posts the list to the main looper for the listener.
 * shutdown stops the executor, and a later loadImages creates a fresh one.
 */
package com.nguyenhoanglam.imagepicker.loader;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.nguyenhoanglam.imagepicker.listener.OnImageLoaderListener;
import com.nguyenhoanglam.imagepicker.model.Image;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageFileLoader {

    private static MediaPickerProvider pickerProvider;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private ExecutorService executor;
    public boolean showVideos, showImages;

    static {
        // Chosen once per process: Q and newer query each media collection, older releases use the
        // combined files query.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            pickerProvider= new MediaPickerProvider29();
        } else {
            pickerProvider= new MediaPickerProvider19();
        }
    }

    public ImageFileLoader(Context context) {
        this.context = context;
        showVideos=true;
        showImages=true;
    }

    private ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    public void shutdown() {
        if (executor != null) {
            // Tasks already queued still run after shutdown; nulling the field lets the next
            // loadImages start a new executor.
            executor.shutdown();
            executor = null;
        }
    }

    public void loadImages(OnImageLoaderListener listener) {
        getExecutor().execute(new ImageLoadRunnable(listener));
    }

    private class ImageLoadRunnable implements Runnable {

        private OnImageLoaderListener listener;
        private List<Image> images;

        public ImageLoadRunnable(OnImageLoaderListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            // The flags are read when the task runs, not when it was queued.
            images = pickerProvider.queryMedia(context,showImages,showVideos);
            mainHandler.post(() -> deliverResult());
        }

        private void deliverResult() {
            listener.onImagesLoaded(images);
        }
    }


}
