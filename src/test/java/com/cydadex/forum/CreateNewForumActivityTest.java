/*
 * Drives the post-creation flow: the list screen's add button starts the create screen for a
 * result, an empty post is refused, one image comes from the camera and one from the gallery, and
 * the finished post must then appear first in the list with the same attachments. Results between
 * activities are handed over with receiveResult, and await pumps the main looper until each upload
 * or reload lands.
 */
package com.cydadex.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.cydadex.forum.activity.CreateNewForumActivity;
import com.cydadex.forum.activity.ForumMainListActivity;
import com.cydadex.forum.entity.ForumList;
import com.cydadex.library.adapter.ImageSelectGridAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CreateNewForumActivityTest extends ForumTestBase {

    @Test
    public void postWithCameraAndGalleryImagesShowsInTheList() throws Exception {
        // Granted before any screen starts, so the camera step below runs with the permission
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ForumMainListActivity main = Robolectric.buildActivity(ForumMainListActivity.class).setup().get();
        main.findViewById(R.id.imageAdd).performClick();
        Intent createIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        CreateNewForumActivity create = Robolectric.buildActivity(CreateNewForumActivity.class, createIntent).setup().get();
        EditText content = create.findViewById(R.id.editContent);
        create.getRightView(0).performClick(); // 发布 without text is refused
        assertEquals("请输入内容", content.getError().toString());

        GridView grid = create.findViewById(R.id.mImageGridView);
        ImageSelectGridAdapter images = (ImageSelectGridAdapter) grid.getAdapter();
        // camera: the picture is written where the code asked the camera to put it
        pick(grid, com.cydadex.library.R.id.textCamera);
        Intent camera = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        // Plays the camera app's part by writing a real JPEG at the path the screen gave it; the
        // result carries no data, so the screen has to read that file itself.
        jpeg(new File(new File(create.getCacheDir(), "cache"), "cm.jpg"));
        shadowOf(create).receiveResult(camera, Activity.RESULT_OK, null);
        await(() -> images.getImages().size() == 1);
        // gallery
        pick(grid, com.cydadex.library.R.id.textGallery);
        Intent gallery = shadowOf(create).getNextStartedActivityForResult().intent;
        File picked = jpeg(new File(create.getFilesDir(), "picked.jpg"));
        // A gallery result carries the chosen picture as the intent's data Uri, here a file Uri.
        shadowOf(create).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        await(() -> images.getImages().size() == 2);
        // Once uploaded, an image is kept as the address the server returned, not as the local
        // file path.
        assertTrue(images.getImages().get(0).startsWith("http://resource.forum.example/BuildingServices/Upload/"));

        // nanoTime makes the text unique per run, so the list check cannot match a post from an
        // earlier run.
        String text = "新的学习心得 " + System.nanoTime();
        content.setText(text);
        create.getRightView(0).performClick();
        await(create::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        // Passes the create screen's RESULT_OK back to the list screen, which must then reload and
        // show the new post at position 0.
        shadowOf(main).receiveResult(createIntent, Activity.RESULT_OK, null);
        ListView list = main.findViewById(R.id.mListView);
        await(() -> text.equals(((ForumList) list.getAdapter().getItem(0)).getContent()));
        assertEquals(images.getImages(), ((ForumList) list.getAdapter().getItem(0)).getAttachments());
    }

    private static void pick(GridView grid, int row) {
        // The add cell is the adapter's last position; its view is built directly and clicked to
        // open the source-choice dialog.
        grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).performClick(); // the "+" cell
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
    }

    private static File jpeg(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8x8 bitmap compressed at quality 90 gives a small JPEG that still decodes.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
