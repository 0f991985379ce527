// Stand-in for ImagePicker's picker screen (com.nguyenhoanglam.imagepicker.ui.imagepicker): picks
// pictures or videos through the system's document picker, lets the user crop a single picture with
// uCrop and returns them as "ImagePickerImages".
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.nguyenhoanglam.imagepicker.model.Image;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

public class ImagePickerActivity extends Activity {
    static final String EXTRA_THEME = "EXTRA_THEME";
    static final String EXTRA_SHOW_IMAGES = "EXTRA_SHOW_IMAGES";
    static final String EXTRA_SHOW_VIDEOS = "EXTRA_SHOW_VIDEOS";
    static final String EXTRA_MULTIPLE = "EXTRA_MULTIPLE";
    static final String EXTRA_PRIMARY_COLOR = "EXTRA_PRIMARY_COLOR";
    static final String EXTRA_SECONDARY_COLOR = "EXTRA_SECONDARY_COLOR";

    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        if (savedInstanceState != null) {
            return;
        }
        boolean images = getIntent().getBooleanExtra(EXTRA_SHOW_IMAGES, true);
        boolean videos = getIntent().getBooleanExtra(EXTRA_SHOW_VIDEOS, false);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        if (images && videos) {
            pick.setType("*/*");
            pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            pick.setType(videos ? "video/*" : "image/*");
        }
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra(EXTRA_MULTIPLE, false));
        startActivityForResult(pick, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        if (requestCode == REQUEST_PICK) {
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            if (uris.size() == 1 && !isVideo(uris.get(0))) {
                // a single picture is cropped before it is returned
                File out = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
                UCrop.of(uris.get(0), Uri.fromFile(out)).start(this);
                return;
            }
            ArrayList<Image> result = new ArrayList<>();
            for (Uri uri : uris) {
                result.add(toImage(uri, null));
            }
            finishWith(result);
        } else if (requestCode == UCrop.REQUEST_CROP) {
            Uri cropped = UCrop.getOutput(data);
            ArrayList<Image> result = new ArrayList<>();
            if (cropped != null) {
                result.add(toImage(cropped, new File(cropped.getPath())));
            }
            finishWith(result);
        }
    }

    private boolean isVideo(Uri uri) {
        String type = getContentResolver().getType(uri);
        return type != null && type.startsWith("video/");
    }

    private Image toImage(Uri uri, File file) {
        Image image = new Image();
        image.uri = uri;
        image.mediaType = isVideo(uri) ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        if (file != null) {
            image.file = file;
            image.path = file.getAbsolutePath();
            // the cropped copy is the picker's own and may go after the upload
            image.deleteAfterUpload = true;
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(image.path, bounds);
            image.width = bounds.outWidth;
            image.height = bounds.outHeight;
        }
        // The picking time stands in for the file's date, and duration is never set, so a video
        // reports 0 seconds. An uncropped pick also has no path, file or size, where the library
        // fills these from MediaStore.
        image.dateModified = System.currentTimeMillis() / 1000L;
        return image;
    }

    private void finishWith(ArrayList<Image> images) {
        if (images.isEmpty()) {
            setResult(Activity.RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putParcelableArrayListExtra(ImagePicker.EXTRA_IMAGES, images);
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
