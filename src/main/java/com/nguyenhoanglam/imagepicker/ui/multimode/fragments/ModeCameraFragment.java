/*
 * Captures a photo, crops it to the crop view's aspect ratio, rotates and mirrors it, saves it as
 * a JPEG and shows it in a UCropView. Camera callback e stores the orientation and posts the work
 * to one background decode thread. That thread picks a file, runs computeCropRect, decodeToFile
 * and applyOrientation, builds a new currentImage and posts the view swap to the main thread. The
 * showingPreview flag sends action-button clicks to toggleFacing or prepareCrop, and tells
 * discardCapture whether to restore the preview. getSelectedImages hands the capture out and
 * clears other files in the storage folder; onDestroy deletes a capture never handed out.
 */
package com.nguyenhoanglam.imagepicker.ui.multimode.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.cameraview.CameraView;
import com.nguyenhoanglam.imagepicker.R;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.yalantis.ucrop.util.BitmapLoadUtils;
import com.yalantis.ucrop.view.UCropView;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.FileUtils;
import de.lorletec.common.utils.PermissionsUtil;
import de.lorletec.common.utils.TintUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ModeCameraFragment extends BasePageFragment
{

    /**
     * Starts true; the capture callback sets it false, and discardCapture or onCancelClicked set
     * it back to true.
     */
    protected boolean showingPreview = true;
    protected AppCompatImageButton actionButton;
    protected AppCompatImageButton switchButton;
    protected CameraView cameraView;
    protected Image currentImage;
    protected View closeButton;
    private View cropView;
    /**
     * Written by the capture callback and read later on the decode thread by computeCropRect and
     * applyOrientation.
     */
    private int orientation;
    private Handler mainHandler;
    private Handler decodeHandler;
    /**
     * Zero until the first decode computes it, then reused for every later capture.
     */
    private int maxSize;
    private int accentColor;
    protected boolean permissionRequested;

    /**
     * Only 90, 180 and 270 rotate the bitmap, and facing 1 adds a horizontal flip. For example,
     * orientation 90 with facing 1 gives setRotate(90) and then postScale(-1, 1), so the flip is
     * applied after the rotation.
     */
    private Bitmap applyOrientation(Bitmap bitmap)
    {
        boolean needMirroring = false;
        Matrix matrix = new Matrix();
        if(orientation == 90 || orientation == 180 || orientation == 270)
        {
            matrix.setRotate(orientation);
            // The flag means that some transform is pending, not only a mirror, and it decides
            // below whether a new bitmap is built.
            needMirroring = true;
        }

        // Front camera images are mirrored horizontally
        if(cameraView.getFacing() == 1)
        {
            // setScale would replace a rotation that is already set, so postScale is used when one
            // exists.
            if(!needMirroring)
            {
                matrix.setScale(-1, 1);
                needMirroring = true;
            }
            else
            {
                matrix.postScale(-1, 1);
            }
        }

        if(needMirroring)
        {
            // The input bitmap is recycled once the transformed copy exists, so callers must use
            // only the returned bitmap.
            Bitmap temp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            bitmap.recycle();
            bitmap = temp;
        }
        return bitmap;
    }

    // Region of the captured image matching the crop view's aspect ratio, adjusted for rotation
    private Rect computeCropRect(int w, int h)
    {
        // The ratio is the crop view's width over its height, so the view must already be laid out
        // with a nonzero height.
        float cropWidthRatio = (float)cropView.getWidth() / (float)cropView.getHeight();
        // The example values are 4000x3000 and a crop view ratio of 1.5. At 90 the size is 3000
        // and the rect is (0,0,3000,2000); the swap makes it 2000 wide and 3000 tall, which
        // becomes 3000x2000 after rotation.
        int size = (orientation == 90 || orientation == 270) ? h : w;
        Rect rect = new Rect(0, 0, size, Math.round(size / cropWidthRatio));

        switch(orientation)
        {
            case 90:
                int temp = rect.right;
                rect.right = rect.bottom;
                rect.bottom = temp;
                break;
            case 180:
                // For 180 the example rect becomes top 3000-2667=333 and bottom 3000, so the
                // bottom strip is kept. It becomes the top once rotated.
                rect.top = h - rect.bottom;
                rect.bottom = h;
                break;
            case 270:
                // For 270 the example rect becomes left 4000-2000=2000, right 4000 and bottom
                // 3000, so the rightmost columns are kept.
                rect.right = w;
                rect.left = w - rect.bottom;
                rect.bottom = h;
                break;
        }
        return rect;
    }

    /**
     * Decodes the crop region of the encoded bytes, applies orientation, writes the result to file
     * as a JPEG and returns the bitmap.
     */
    private Bitmap decodeToFile(byte[] imageData, File file, Rect cropRect, int outputWidth, int outputHeight)
    {
        Bitmap croppedBitmap = null;
        Bitmap finalBitmap;
        FileOutputStream out = null;
        BitmapRegionDecoder bitmapRegionDecoder = null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        if(maxSize == 0)
        {
            maxSize = BitmapLoadUtils.calculateMaxBitmapSize(requireContext());
        }
        // The full capture size is set by hand so calculateInSampleSize can pick a sample size
        // without a bounds-only decode; the crop rect is not taken into account.
        options.outWidth = outputWidth;
        options.outHeight = outputHeight;
        int sampleSize = BitmapLoadUtils.calculateInSampleSize(options, maxSize, maxSize);
        if(sampleSize > 1)
        {
            // inSampleSize is only changed above 1, so smaller captures decode at full resolution.
            options.inSampleSize = sampleSize;
            options.inJustDecodeBounds = false;
        }

        try
        {
            bitmapRegionDecoder = BitmapRegionDecoder.newInstance(imageData, 0, imageData.length, true);
            croppedBitmap = bitmapRegionDecoder.decodeRegion(cropRect, options);
        }
        catch(IOException | IllegalArgumentException e)
        {
            // Fall back to decoding the whole image
            e.printStackTrace();
            // The fallback keeps the same sample options but decodes the whole frame, so the crop
            // is lost and applyOrientation gets the full image.
            croppedBitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);
        }
        finally
        {
            if(bitmapRegionDecoder != null)
            {
                // The decoder is recycled on both paths, including after the fallback.
                bitmapRegionDecoder.recycle();
            }
        }
        finalBitmap = applyOrientation(croppedBitmap);

        try
        {
            out = new FileOutputStream(file);
            // The file is overwritten at quality 95, which matters when a retake reuses the
            // earlier file.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        catch(IOException e)
        {
            e.printStackTrace();
            // On a write failure the caller gets a fresh decode of the original bytes: full size,
            // unrotated and uncropped.
            finalBitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
        }
        finally
        {
            FileUtils.closeQuietly(out);
        }
        return finalBitmap;
    }

    /**
     * Creates the decode thread lazily, once; every capture is posted to it, so decodes run one
     * after another in posting order.
     */
    private Handler getDecodeHandler()
    {
        if(decodeHandler == null)
        {
            HandlerThread thread = new HandlerThread("camera-decode-bitmap");
            thread.start();
            decodeHandler = new Handler(thread.getLooper());
        }
        return decodeHandler;
    }

    /**
     * While the preview is shown the action button calls toggleFacing; after a capture it calls
     * prepareCrop.
     */
    private void onShutterClicked(View v)
    {
        if(showingPreview)
        {
            toggleFacing();
        }
        else
        {
            prepareCrop();
        }
    }

    /**
     * Deletes the captured file and clears currentImage. It returns true only when it switched
     * from the crop view back to the preview, which onCancelClicked relies on.
     */
    public boolean discardCapture()
    {
        if(currentImage != null)
        {
            if(currentImage.s.exists())
            {
                currentImage.s.delete();
            }
            currentImage = null;
        }
        if(!showingPreview)
        {
            showingPreview = true;
            startCameraIfPermitted();
            if(cropView != null)
            {
                cropView.setVisibility(View.INVISIBLE);
            }
            cameraView.setVisibility(View.VISIBLE);
            switchButton.setVisibility(View.VISIBLE);
            actionButton.setImageResource(R.drawable.a);
            actionButton.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    /**
     * Returns a list with the captured image, or an empty list. Setting w here is what stops
     * onDestroy from deleting the file.
     */
    @Override
    public ArrayList<Image> getSelectedImages()
    {
        ArrayList<Image> images = new ArrayList<>();
        if(currentImage != null)
        {
            currentImage.w = true;
            currentImage.v = true;
            currentImage.p(((UCropView)cropView).getState());
            currentImage.a(getContext());
            currentImage.u = true;

            images.add(currentImage);
            deleteOtherFiles(currentImage.s);
        }
        else
        {
            // With null, deleteOtherFiles returns without deleting anything.
            deleteOtherFiles(null);
        }
        return images;
    }

    /**
     * Deletes every entry in the getFolderName storage folder whose name differs from onlyFile's.
     * It does nothing if onlyFile is null or missing, or if the folder is missing. Matching is by
     * name only.
     */
    protected void deleteOtherFiles(File onlyFile)
    {
        if(onlyFile != null && onlyFile.exists())
        {
            File dir = FileUtils.getStorageDir(getActivity(), getFolderName());
            if(dir != null && dir.exists())
            {
                String safe = onlyFile.getName();
                File[] toDelete = dir.listFiles((dir1, name) -> !safe.equals(name));
                if(Empty.isEmpty(toDelete))
                {
                    return;
                }
                for(File f : toDelete)
                {
                    f.delete();
                }
            }
        }
    }

    /**
     * Handler on the main looper, used to post view updates from the decode thread.
     */
    protected Handler getMainHandler()
    {
        if(mainHandler == null)
        {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * Acts only while the preview is meant to be shown and after onCreateView has set cameraView.
     */
    public void showPreview()
    {
        if(!showingPreview)
            return;
        if(cameraView == null)
            return;
        if(cropView != null)
        {
            cropView.setVisibility(View.INVISIBLE);
        }

        cameraView.setVisibility(View.VISIBLE);
        switchButton.setVisibility(View.VISIBLE);
        actionButton.setImageResource(R.drawable.a);
        actionButton.setVisibility(View.VISIBLE);
        startCameraIfPermitted();
    }

    /**
     * Uses the orientation field, so it must run after the capture callback has stored the
     * orientation for this frame.
     */
    public Bitmap decodeCapturedImage(byte[] data, int width, int height, File file)
    {
        return decodeToFile(data, file, computeCropRect(width, height), width, height);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Retained instance keeps currentImage, the handlers and maxSize across configuration
        // changes, while the views are looked up again in onCreateView.
        setRetainInstance(true);
        Bundle args = getArguments();
        if(args != null)
        {
            // If the extra is absent the value stays 0, and the close button is left untinted.
            accentColor = args.getInt("EXTRA_COLOR_ACCENT");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Views with these ids must exist in the getLayoutId layout, and view q must be a
        // UCropView because it is cast to one later.
        View view = inflater.inflate(getLayoutId(), container, false);
        cameraView = view.findViewById(R.id.c);
        cropView = view.findViewById(R.id.q);
        actionButton = view.findViewById(R.id.b);
        switchButton = view.findViewById(R.id.f);
        closeButton = view.findViewById(R.id.p);

        // Tinting is skipped when the close view is not an ImageView.
        if(accentColor != 0 && closeButton instanceof ImageView)
        {
            TintUtils.setImageTint((ImageView)closeButton, accentColor);
        }

        closeButton.setOnClickListener(this::onCloseClicked);
        actionButton.setOnClickListener(this::onShutterClicked);
        switchButton.setOnClickListener(this::onFlashClicked);
        cameraView.a(createCameraCallback());
        return view;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // A capture that getSelectedImages never returned still has w false, so its file is
        // deleted here.
        if(currentImage != null && !currentImage.w)
        {
            if(currentImage.s != null && currentImage.s.exists())
            {
                currentImage.s.delete();
            }
        }
    }

    @Override
    public void onPause()
    {
        // g() is called here without checking c() first, unlike in stopCamera.
        cameraView.g();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int code, String[] permissions, int[] grants)
    {
        if(code == 115)
        {
            // This is set whatever the result, so after a denial startCameraIfPermitted stops
            // asking until stopCamera resets it.
            permissionRequested = true;
            if(!PermissionsUtil.isCameraGranted(code, grants))
            {
                Toast.makeText(requireContext(), R.string.a, Toast.LENGTH_SHORT).show();
            }
        }
    }

    protected void startCameraIfPermitted()
    {
        if(PermissionsUtil.hasCameraPermission(this))
        {
            startCamera();
        }
        else if(!permissionRequested)
        {
            PermissionsUtil.requestCameraPermission(this);
        }
    }

    protected void startCamera()
    {
        // When c() is true, the flash, facing and autofocus defaults below are not reapplied.
        if(cameraView.c())
        {
            cameraView.e();
        }
        else
        {
            cameraView.setFlash(0);
            cameraView.setFacing(0);
            cameraView.setAutoFocus(true);
            cameraView.f();
        }
    }

    public void stopCamera()
    {
        if(cameraView == null)
            return;
        // Resetting this lets the next startCameraIfPermitted ask for permission again.
        permissionRequested = false;
        if(cameraView.c())
        {
            cameraView.g();
        }
    }

    private void onFlashClicked(View v)
    {
        toggleFlash();
    }

    protected void toggleFacing()
    {
        // Switching to facing 1 disables the flash button and forces flash 0; switching back
        // re-enables it. Both paths show the flash-0 icon.
        if(cameraView.getFacing() == 0)
        {
            switchButton.setEnabled(false);
            cameraView.setFacing(1);
            cameraView.setFlash(0);
            updateIcon(0);
        }
        else
        {
            switchButton.setEnabled(true);
            cameraView.setFacing(0);
            cameraView.setAutoFocus(true);
            cameraView.setFlash(0);
            updateIcon(0);
        }
    }

    private void onCloseClicked(View v)
    {
        onCancelClicked();
    }

    protected void onCancelClicked()
    {
        if(discardCapture())
        {
            return;
        }
        // Reached only when discardCapture made no view change, that is, when showingPreview was
        // already true.
        showingPreview = true;
        cameraView.i(true);
    }

    protected CameraView.Callback createCameraCallback()
    {
        return new CameraView.Callback()
        {
            @Override
            public void e(CameraView cameraView, byte[] data, int width, int height, int orientation)
            {
                // Set on the callback thread before decoding starts, so clicks during the decode
                // already go to prepareCrop.
                showingPreview = false;
                ModeCameraFragment.this.orientation = orientation;
                getDecodeHandler().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        File imageFile;
                        // A retake reuses the existing file, and decodeToFile overwrites it, so no
                        // extra temp file is created.
                        if(currentImage == null || currentImage.s == null || !currentImage.s.exists())
                        {
                            imageFile = FileUtils.createTempFileIn(getActivity(), "Camera", ".jpg", "Photo");
                        }
                        else
                        {
                            imageFile = currentImage.s;
                        }
                        Bitmap bitmap = decodeCapturedImage(data, width, height, imageFile);
                        // The new Image records the uncropped capture width and height, not the
                        // crop region's size.
                        currentImage = new Image();
                        currentImage.q = 1;
                        currentImage.s = imageFile;
                        currentImage.x = Uri.fromFile(imageFile);
                        currentImage.y = width;
                        currentImage.z = height;
                        // The view swap happens only when a bitmap came back; otherwise the UI
                        // stays as it was.
                        if(bitmap != null)
                        {
                            getMainHandler().post(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    // The action button stays hidden until the crop view calls
                                    // back a(), which makes it visible again.
                                    actionButton.setVisibility(View.INVISIBLE);
                                    ((UCropView)cropView).e(bitmap, new UCropView.OnImageReadyCallback()
                                    {
                                        @Override
                                        public void a()
                                        {
                                            actionButton.setVisibility(View.VISIBLE);
                                        }

                                        @Override
                                        public void b()
                                        {

                                        }
                                    });
                                    cropView.setVisibility(View.VISIBLE);
                                    ModeCameraFragment.this.cameraView.setVisibility(View.INVISIBLE);
                                    switchButton.setVisibility(View.INVISIBLE);
                                    actionButton.setImageResource(R.drawable.c);
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void b(CameraView cameraView)
            {
                // Fades the three buttons to full opacity over one second on the main thread.
                getMainHandler().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        actionButton.animate().alpha(1f).setDuration(1000).start();
                        switchButton.animate().alpha(1f).setDuration(1000).start();
                        closeButton.animate().alpha(1f).setDuration(1000).start();
                    }
                });
            }
        };
    }

    protected void prepareCrop()
    {
        ((UCropView)cropView).getCropImageView().setTargetAspectRatio(0);
        ((UCropView)cropView).getCropImageView().requestLayout();
        actionButton.setVisibility(View.INVISIBLE);
    }

    protected String getFolderName()
    {
        // deleteOtherFiles lists this folder. The same string is passed as the last argument to
        // createTempFileIn, so an override changes only which folder is cleaned.
        return "Photo";
    }

    protected void toggleFlash()
    {
        int flash = cameraView.getFlash();
        // Flash flips between 0 and 1; any other value, such as 2, becomes 0.
        flash = (flash == 0) ? 1 : 0;
        cameraView.setFlash(flash);
        updateIcon(flash);
    }

    @Override
    public String getTitle()
    {
        return "Camera";
    }

    protected int getLayoutId()
    {
        return R.layout.b;
    }

    protected void updateIcon(int flash)
    {
        // Icon d is shown for flash 0 and icon e for any other value.
        int iconId = (flash == 0) ? R.drawable.d : R.drawable.e;
        switchButton.setImageResource(iconId);
    }
}
