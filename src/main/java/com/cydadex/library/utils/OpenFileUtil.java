/*
 * Opens a local file in another app. The MIME type comes from the file's extension, and the file
 * is passed as a content Uri from Android 7 or as a file Uri before that.
 */
package com.cydadex.library.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.cydadex.library.configs.APPConfigs;

import java.io.File;

public class OpenFileUtil {
    /**
     * Opens a downloaded file in an app that shows its type.
     */
    public static void openFile(Context context, File file) {
        if (file == null || !file.exists()) {
            ToastUtils.showToast("文件不存在!");
            return;
        }
        String name = file.getName();
        // e.g. "Report.PDF" gives "pdf"; a name without a dot gives "".
        String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (AndroidUtil.isNougatOrLater()) {
            // Android 7 rejects file Uris passed to other apps, so the FileProvider authority
            // serves the file and the viewer gets read access.
            uri = FileProvider.getUriForFile(context, APPConfigs.APP_FILE_AUTHORITIES_NAME, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        // An unknown type lets any app offer to open the file.
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToast("没有可以打开此文件的应用");
        }
    }
}
