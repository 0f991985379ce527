/*
 * Checks and requests the camera, storage and record-audio runtime permissions for a Fragment, and
 * reads back the results. Each request helper sends a fixed request code. The isXGranted helpers
 * later compare the callback's code with that constant and accept only a granted first result,
 * while verifyPermissionsGranted requires every result to be granted. The two "IfNeeded" helpers
 * act immediately only when access is already held; otherwise the answer arrives later through the
 * Fragment's permission-result callback, where the matching check reads it.
 */
package de.lorletec.common.utils;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

/**
 * Simple way to handle permissions
 */

public class PermissionsUtil {

    /**
     * The codes are distinct so that a result can be traced back to the request that caused it.
     */
    public static final int REQ_PERMISSION_CAMERA = 115;
    public static final int REQ_PERMISSION_READ_EXT_STORAGE = 112;
    public static final int REQ_PERMISSION_RECORD_AUDIO = 114;


    public interface PermissionAskCallback {
        void onPermissionGranted();
    }

    public static boolean verifyPermissionsGranted(int expectedRequestCode, int requestCode,
                                                   @NonNull int... grantResults) {
        // Another request's code, or an empty result array (which Android delivers when the
        // request is interrupted), counts as not granted.
        if (expectedRequestCode != requestCode || grantResults.length == 0) {
            return false;
        }

        for (int result : grantResults) {
            if (result != PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasAllPermissions(Context ctx, @NonNull String[] permissions) {
        // An empty permission array passes, since there is nothing to check.
        for (String p : permissions) {
            if (!hasPermission(ctx, p))
                return false;
        }
        return true;
    }

    public static void requestStoragePermissionIfNeeded(Fragment fragment, PermissionAskCallback callback) {

        if (PermissionsUtil.hasStoragePermission(fragment)) {
            // The callback runs only on this path. After a request it is not kept, so the caller
            // has to continue from its own result handler with isStorageGranted.
            callback.onPermissionGranted();
        } else {
            PermissionsUtil.requestStoragePermission(fragment);
        }

    }

    /**
     * @return true if permissions are already granted
     */
    public static boolean requestPermissionsIfNeeded(Fragment ctx, int requestCode,
                                                     @NonNull String... permissions) {
        // When every permission is already held, this returns true without prompting; otherwise
        // the prompt is shown and the outcome comes to onRequestPermissionsResult with
        // requestCode.
        if (hasAllPermissions(ctx.getContext(), permissions)) {
            return true;
        }
        ctx.requestPermissions(permissions, requestCode);
        return false;
    }

    public static boolean hasCameraPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                PERMISSION_GRANTED;
    }

    public static boolean hasCameraPermission(Fragment ctx) {
        // requireContext throws if the Fragment is not attached, so these Fragment overloads need
        // an attached Fragment.
        return hasCameraPermission(ctx.requireContext());
    }

    public static boolean hasStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PERMISSION_GRANTED;
    }

    public static boolean hasStoragePermission(Fragment ctx) {
        return hasStoragePermission(ctx.requireContext());
    }

    public static boolean hasRecordAudioPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PERMISSION_GRANTED;
    }

    public static boolean hasRecordAudioPermission(Fragment ctx) {
        return hasRecordAudioPermission(ctx.requireContext());
    }

    public static boolean isGrantedResult(int expectedRequest, int request, @NonNull int[] grantResults) {
        // Only the first result is checked, which covers the single-permission requests below.
        return expectedRequest == request && isFirstResultGranted(grantResults);
    }

    public static boolean isFirstResultGranted(@NonNull int[] grantResults) {
        return grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED;
    }

    public static boolean isCameraGranted(int request, @NonNull int[] grantResults) {
        return isGrantedResult(REQ_PERMISSION_CAMERA, request, grantResults);
    }

    public static boolean isStorageGranted(int request, @NonNull int[] grantResults) {
        return isGrantedResult(REQ_PERMISSION_READ_EXT_STORAGE, request, grantResults);
    }

    public static boolean isRecordAudioGranted(int request, @NonNull int[] grantResults) {
        return isGrantedResult(REQ_PERMISSION_RECORD_AUDIO, request, grantResults);
    }

    private static boolean hasPermission(Context ctx, String permission) {
        boolean result = false;
        try {
            // PermissionChecker can also report an app-op denial, which counts as not granted
            // here, just like a RuntimeException from the check.
            result = PermissionChecker.checkSelfPermission(ctx, permission) == PERMISSION_GRANTED;
        } catch (RuntimeException e) {
            // pass
        }
        return result;
    }

    public static void requestCameraPermission(Fragment fragment) {
        fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQ_PERMISSION_CAMERA);
    }

    public static void requestStoragePermission(Fragment fragment) {
        fragment.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                REQ_PERMISSION_READ_EXT_STORAGE);
    }

    public static void requestRecordAudioPermission(Fragment fragment) {
        fragment.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQ_PERMISSION_RECORD_AUDIO);
    }
}
