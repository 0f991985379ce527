package de.lorletec.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

public class FileUtils {

    /**
     * Copies the given file into the app's storage directory, appending ".png" to its name.
     * If there is not enough free space, the files in that directory are deleted first.
     *
     * @param file the file to copy
     * @return the newly created file, null if there is no room, or the given file if copying failed
     */
    public static File copyToCache(Context context, File file) {
        // null here means no directory is available, and the method returns null.
        File targetDir = getStorageDir(context, null);
        if (targetDir == null) {
            return null;
        }
        final long freeSpace = targetDir.getFreeSpace();
        final long fileLength = file.length();

        if (freeSpace < fileLength) {
            // Deletes every entry in the directory, not only earlier copies. Failed deletions are
            // ignored.
            File[] oldFiles = targetDir.listFiles();
            for (File f : oldFiles) {
                f.delete();
            }
            if (targetDir.getFreeSpace() < fileLength) {
                return null;
            }
        }

        File dest = new File(targetDir, file.getName() + ".png");
        try {
            org.apache.commons.io.FileUtils.copyFile(file, dest);
            return dest;
        } catch (IOException e) {
            Timber.e(e);
            // A failed copy returns the source file, so a non-null result is not always inside the
            // target directory.
            return file;
        }
    }

    /**
     * Returns a file with the given name inside the app's files directory (not the cache directory).
     *
     * @param context
     * @param name    a path without leading slash
     * @return the file inside the files directory
     */
    public static File getFilesSubFile(Context context, String name) {
        File filesDir = context.getFilesDir();
        return new File(filesDir, name);
    }


    @Nullable
    public static File createTempFileIn(Context context, final String prefix, final String suffix, String outDir) {
        File path = getStorageDir(context, outDir);
        if (path == null) {
            return null;
        }

        // getFreeSpace reports bytes, so this threshold is 10000 bytes.
        final double minSpaceNeeded = 10000;

        // Every entry in the directory is deleted, not only earlier temp files.
        if (path.getFreeSpace() < minSpaceNeeded) {
            // Delete all cached files out of the way to make space
            File[] oldFiles = path.listFiles();
            for (File f : oldFiles) {
                f.delete();
            }
            if (path.getFreeSpace() < minSpaceNeeded) {
                return null;
            }
        }
        try {
            // Only IOException is caught. A prefix shorter than three characters makes
            // createTempFile throw IllegalArgumentException.
            return File.createTempFile(prefix, suffix, path);
        } catch (IOException e) {
            return null;
        }
    }

    public static String getDisplayName(Context context, Uri uri) {
        // The last path segment is the fallback when the provider returns no row or no
        // display-name column. It may be null.
        String result = uri.getLastPathSegment();
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (columnIndex >= 0) {
                    result = cursor.getString(columnIndex);
                }
            }
            cursor.close();
        }
        return result;
    }

    public static long getSize(Context context, Uri imageUri) {
        // file: URIs are measured directly. A missing file falls through to the content query.
        if (ContentResolver.SCHEME_FILE.equals(imageUri.getScheme())) {
            File file = new File(imageUri.getPath());
            if (file.exists()) {
                return file.length();
            }
        }

        // Returns 0 when the size cannot be determined.
        long size = 0;
        Cursor cursor = context.getContentResolver().query(imageUri, null, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (columnIndex >= 0) {
                    size = cursor.getLong(columnIndex);
                }
            }
            cursor.close();
        }
        return size;
    }

    public static InputStream openInputStream(Context context, Uri imageUri) throws IOException {
        InputStream iS = context.getContentResolver().openInputStream(imageUri);
        // A null stream becomes an IOException, so callers handle only one failure path.
        if (iS == null) {
            throw new IOException("Error reading picture from Uri");
        }
        return iS;
    }

    /**
     * Gets the name of a file without its path.
     * {@code null} input returns {@code null}.
     *
     * @param filename the filename to query, null returns null
     * @return the name of the file without the path, {@code null} if null String input
     */
    public static String getFileName(String filename) {
        if (filename == null) {
            return null;
        }
        // With no separator the index is -1 and the whole name is returned. For example,
        // "a/b\\c.txt" gives "c.txt".
        int index = lastSeparatorIndex(filename);
        return filename.substring(index + 1);
    }

    public static File getStorageDir(Context context, String outDir) {
        String storageState = Environment.getExternalStorageState();

        // Without mounted external storage, outDir is ignored and the internal files directory is
        // used.
        if (!Environment.MEDIA_MOUNTED.equals(storageState)) {
            return context.getFilesDir();
        }

        return context.getExternalFilesDir(outDir);
    }

    public static int indexOfExtension(String filename) {
        if (filename == null) {
            return -1;
        }
        int extensionPos = filename.lastIndexOf('.');
        int lastSeparator = lastSeparatorIndex(filename);
        // A dot before the last separator belongs to a directory. For example, "dir.v2/file" gives
        // -1.
        return lastSeparator > extensionPos ? -1 : extensionPos;
    }

    public static int lastSeparatorIndex(String filename) {
        if (filename == null) {
            return -1;
        }
        int lastUnixPos = filename.lastIndexOf('/');
        int lastWindowsPos = filename.lastIndexOf('\\');
        // Both '/' and '\\' count as separators on every platform.
        return Math.max(lastUnixPos, lastWindowsPos);
    }

    public static String removeExtension(String filename) {
        if (filename == null) {
            return null;
        }
        int index = indexOfExtension(filename);
        if (index == -1) {
            return filename;
        } else {
            return filename.substring(0, index);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        // Every Throwable from close is swallowed, Errors included.
        try {
            if (closeable == null) {
                return;
            }
            closeable.close();
        } catch (Throwable e) {
            // ignore
        }
    }

    public static File createTempJpg(Context context, String prefix) {
        return createTempFileIn(context, prefix, ".jpg", "Temp");
    }

    public static File createTempJpgIn(Context context, String prefix, String outDir) {
        return createTempFileIn(context, prefix, ".jpg", outDir);
    }

    public static String getBaseName(String filename) {
        // For example, "/x/photo.tar.gz" gives "photo.tar".
        return removeExtension(getFileName(filename));
    }


}
