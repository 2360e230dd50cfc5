/*
 * Locates the app's folders in the private cache and on external storage, reads and writes whole
 * text files as UTF-8, and converts between file paths and media-store Uris. The folder helpers
 * try to create their folder on every call. getFaceUserGuid builds on getSystemDir and
 * getFileContent. getPath tries a file Uri first, then document Uris, then a query of a content
 * Uri's _data column.
 */
package com.cydadex.library.utils;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.cydadex.library.configs.APPConfigs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's folders and small file helpers.
 */
public class FileUtils {

    /**
     * Path of a folder under the app's private cache (covered by the FileProvider's cache-path).
     */
    public static String getCacheFilesDir(Context context, String name) {
        // Created if absent; the result of mkdirs isn't checked, so the path is returned either
        // way.
        File dir = new File(context.getCacheDir(), name);
        dir.mkdirs();
        return dir.getPath();
    }

    /**
     * A folder of the app on external storage, e.g. XinYangLiLiang/file; it is created if missing.
     */
    public static File getSystemDir(String name) {
        // Both levels are created by one mkdirs call.
        File dir = new File(new File(Environment.getExternalStorageDirectory(), APPConfigs.ROOT_DIRECTORY), name);
        dir.mkdirs();
        return dir;
    }

    /**
     * The guid of the user who set up face login on this device (written to file/face.txt at
     * login), or "".
     */
    public static String getFaceUserGuid() {
        File file = new File(getSystemDir(APPConfigs.SYSTEM_FILE_NAME), "face.txt");
        String guid = file.exists() ? getFileContent(file) : null;
        // A missing or unreadable file gives ""; whitespace such as a trailing newline is trimmed.
        return guid == null ? "" : guid.trim();
    }

    public static String getFileContent(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            // The whole content is buffered in memory and decoded as UTF-8; any I/O failure
            // returns null.
            return out.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Replaces the file's content with the text.
     */
    public static boolean writeTxtFile(String path, String content) {
        File file = new File(path);
        // Missing parent folders are created first; a bare file name has no parent and skips this.
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file, false)) {
            // Null content leaves an empty file.
            out.write((content == null ? "" : content).getBytes("UTF-8"));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Bytes as megabytes.
     */
    public static double getM(long bytes) {
        // e.g. 1572864 bytes give 1.5.
        return bytes / 1024.0 / 1024.0;
    }

    /**
     * The file path behind a picked file's Uri (file, media, downloads and external-storage
     * documents), or null.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        // A file Uri already carries its path.
        if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
        if (AndroidUtil.isKitKatOrLater() && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String[] split = docId.split(":");
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // e.g. document id "primary:DCIM/a.jpg" gives the external storage root plus
                // /DCIM/a.jpg; other volumes give null.
                return "primary".equalsIgnoreCase(split[0]) && split.length > 1
                        ? Environment.getExternalStorageDirectory() + "/" + split[1] : null;
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // A "raw:" id already holds the path after its four-character prefix.
                if (docId.startsWith("raw:")) return docId.substring(4);
                try {
                    // Any other id must be a numeric row id in the public downloads table;
                    // anything else gives null.
                    return getDataColumn(context, ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId)), null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority) && split.length > 1) {
                // The id's type prefix picks the media table; any type other than image or video
                // is looked up among audio.
                Uri contentUri = "image".equals(split[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        : "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                // split[1] is the row id within that table.
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
            return null;
        }
        // A plain content Uri is asked for its _data column directly.
        if ("content".equalsIgnoreCase(uri.getScheme())) return getDataColumn(context, uri, null, null);
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] args) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, args, null)) {
            // Only the first row's _data value is used; no cursor, no row or a failing query gives
            // null.
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * The media-store Uri of an image file, adding the file to the store when it isn't there.
     */
    public static Uri getImageContentUri(File imageFile, Context context) {
        String path = imageFile.getAbsolutePath();
        // From Android 10 the store's entries are copies, so a file is matched by display name and
        // byte size rather than by path.
        boolean copied = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        String selection = copied ? MediaStore.Images.Media.DISPLAY_NAME + "=? AND " + MediaStore.Images.Media.SIZE + "=?"
                : MediaStore.Images.Media.DATA + "=?";
        String[] args = copied ? new String[]{imageFile.getName(), String.valueOf(imageFile.length())} : new String[]{path};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // The found row id is appended to the images table Uri.
                return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
            }
        }
        ContentValues values = new ContentValues();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Before Android 10 the new row just points to the existing file by its path.
            values.put(MediaStore.Images.Media.DATA, path);
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        // From Android 10 the store takes no paths: the picture is copied in.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, imageFile.getName());
        // The type is always set to JPEG, whatever the file holds.
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A failed insert gives null without copying.
        if (uri == null) return null;
        // Streams the file's bytes into the new entry; any read or write failure returns null.
        try (InputStream in = new FileInputStream(imageFile); OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (Exception e) {
            return null;
        }
        return uri;
    }
}
