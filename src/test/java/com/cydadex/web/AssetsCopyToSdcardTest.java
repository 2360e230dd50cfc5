/*
 * Copies an assets folder to external storage with AssetsCopyToSdcard.assetToSD and compares one
 * copied file with its asset, then checks that an unknown asset name creates nothing.
 */
package com.cydadex.web;

import android.app.Application;
import android.os.Environment;

import com.cydadex.web.utils.AssetsCopyToSdcard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class AssetsCopyToSdcardTest {
    @Test
    public void copiesAnAssetsFolderToExternalStorage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String root = Environment.getExternalStorageDirectory().toString();
        // As the scanner's start does for its folder ("images" is an assets folder present here).
        new AssetsCopyToSdcard(app).assetToSD("images", root + "/images");
        File copy = new File(root, "images/clock_font.png");
        try (InputStream in = app.getAssets().open("images/clock_font.png")) {
            // The length from available() on the asset stream is compared with the copied file's
            // length, so equal sizes show the file was written whole.
            assertEquals(in.available(), copy.length());
        }
        // A name that is no asset copies nothing.
        new AssetsCopyToSdcard(app).assetToSD("nosuch", root + "/nosuch");
        // Not even the target folder is created when the name matches no asset.
        assertFalse(new File(root, "nosuch").exists());
    }
}
