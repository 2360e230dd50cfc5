/*
 * Drives the personal-information screen end to end: a login opens settings, its first row opens
 * the info screen, and each test then plays the outside apps that the screen starts for a result.
 * The helpers run in a fixed order. choose opens the avatar dialog and captures the pick request,
 * and answer hands a result back. cropAndUpload then expects a crop request, writes the cropped
 * file itself and waits for the upload dialog to close. The gallery test also checks form
 * validation, and checks that the new name, avatar URL and join time survive a logout and a fresh
 * login.
 */
package com.ixmelio.information.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.EditText;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.utils.FileUtils;
import com.ixmelio.information.R;
import com.ixmelio.information.Screens;
import com.ixmelio.information.activity.SettingActivity;
import com.ixmelio.information.activity.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

/** Personal information shown, edited and saved; avatar from the gallery or the camera, cropped and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest extends Screens {

    /**
     * Writes a 32 by 32 single-colour JPEG at quality 90, so the screen gets a real, decodable
     * image to read, crop or upload. The colour only tells the pictures apart, and any existing
     * file is overwritten.
     */
    static void picture(File file, int color) throws Exception {
        Bitmap b = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private static UserInfoActivity userInfo() {
        // The info screen is reached the way a user reaches it, from settings, so it is built with
        // the data of the account just logged in.
        SettingActivity.start(login("13800000001", "Abc12345"));
        SettingActivity settings = next(SettingActivity.class);
        click(settings, R.id.ll_set_first);
        return next(UserInfoActivity.class);
    }

    /** Picks an avatar source in the image dialog; returns what the screen then started for a result. */
    private static ShadowActivity.IntentForResult choose(UserInfoActivity info, int source) {
        click(info, R.id.civ_photo);
        // The dialog button is looked up by the id passed in, so source must be one of the
        // dialog's view ids, such as textGallery or textCamera.
        ShadowDialog.getLatestDialog().findViewById(source).performClick();
        // Gives null when the click started nothing for a result, as in the camera test before the
        // permission is granted.
        return shadowOf(info).getNextStartedActivityForResult();
    }

    private static void answer(UserInfoActivity info, ShadowActivity.IntentForResult asked, Intent result) {
        // Passing the captured request intent lets the shadow match the request code the screen
        // used. result may be null, as in the camera case.
        shadowOf(info).receiveResult(asked.intent, Activity.RESULT_OK, result);
    }

    /** Acts as the crop app (writes the square to the asked output), then waits for the upload. */
    private static void cropAndUpload(UserInfoActivity info) throws Exception {
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        // The crop must follow the pick automatically. If something else was started instead, this
        // fails before any file is written.
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // Reads the output Uri that the screen put in the crop request and writes a blue picture
        // at its path, so the screen finds a cropped file where it asked for one.
        picture(new File(((Uri) crop.intent.getParcelableExtra("output")).getPath()), Color.BLUE);
        answer(info, crop, new Intent());
        // The upload counts as finished once the latest alert dialog stops showing, so this relies
        // on the screen showing an alert dialog while it uploads.
        waitFor(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void galleryAvatarAndNewNameAreSaved() throws Exception {
        UserInfoActivity info = userInfo();
        // The fixed fields come from the logged-in account before anything is edited.
        assertEquals("城东区第一党支部", text(info, R.id.et_regcompare));
        assertEquals("1985-06-12", text(info, R.id.et_birthday));
        assertEquals("2019-03-01", text(info, R.id.editRegisterTime));
        // An empty name must block the update and put an error on the name field, and this is
        // checked before any avatar work.
        type(info, R.id.et_regname, "");
        click(info, R.id.btn_update);
        assertEquals("姓名不能为空", ((EditText) info.findViewById(R.id.et_regname)).getError().toString());

        ShadowActivity.IntentForResult gallery = choose(info, R.id.textGallery);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // The picked picture is returned as a file Uri, so the screen reads it straight from the
        // cache directory.
        File picked = new File(FileUtils.getSystemDir("cache"), "picked.jpg");
        picture(picked, Color.RED);
        answer(info, gallery, new Intent().setData(Uri.fromFile(picked)));
        cropAndUpload(info);
        // A join time earlier than the birthday is rejected with a toast. The later date that
        // follows is accepted and shown in year-month-day form.
        date(info, R.id.et_regadddang, 1980, 7, 1);
        assertEquals("入党时间不能小于出生日期", toast());
        date(info, R.id.et_regadddang, 2010, 7, 1);
        assertEquals("2010-07-01", text(info, R.id.et_regadddang));
        type(info, R.id.et_regname, "张明明");
        click(info, R.id.btn_update);
        // A successful save finishes the screen, so waiting on isFinishing makes sure the update
        // request has returned before the toast is read.
        waitFor(info::isFinishing);
        assertEquals("更新成功!", toast());
        String head = UserManage.getInstance().getUserInfo().getHeadImage();
        // The server names the uploaded avatar, so only the prefix and the -1.jpg ending are
        // checked, and the middle part can be anything.
        assertTrue(head, head.startsWith("http://resource.portal.example/") && head.endsWith("-1.jpg"));
        // Logging out and in again reloads the user from the server, which proves the changes were
        // stored there and not only in UserManage's copy.
        UserManage.getInstance().exit();
        login("13800000001", "Abc12345");
        assertEquals("张明明", UserManage.getInstance().getUserInfo().getUserName());
        assertEquals(head, UserManage.getInstance().getUserInfo().getHeadImage());
        assertEquals("2010-07-01", UserManage.getInstance().getUserInfo().getJoinPartyTime());
    }

    @Test
    public void cameraAvatarNeedsThePermission() throws Exception {
        // FileProvider keeps the folders of the first app of the test run; this test's app has its own
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // get(null) reads a static field. The map is cleared in place, so FileProvider keeps the
        // same map object and fills it again from this test's application.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        UserInfoActivity info = userInfo();
        // Without the camera permission this first choice starts nothing and only shows the
        // settings hint as a toast.
        choose(info, R.id.textCamera);
        assertEquals(info.getString(R.string.permission_setting_hint), toast());
        // Granting on the application's shadow lets the next permission check pass without any
        // prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        ShadowActivity.IntentForResult camera = choose(info, R.id.textCamera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Nothing takes a real photo, so the test writes a green picture where the screen expects
        // it: in the cache files directory, under the same login name used above. The result
        // intent can then be null.
        picture(new File(FileUtils.getCacheFilesDir(app(), "cache"), "13800000001.jpg"), Color.GREEN);
        answer(info, camera, null);
        cropAndUpload(info);
    }
}
