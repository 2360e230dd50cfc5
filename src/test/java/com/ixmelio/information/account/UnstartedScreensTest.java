/*
 * Opens account screens directly with buildActivity or their start methods: a forgotten password
 * reset by texted code, the account page with a password change, an avatar upload through gallery
 * and crop, phone rebinding, and a code cut short. Each texted code is read from a system property
 * keyed by the phone once the screen's hint shows the send. Most flows end by logging in again or
 * reading the stored user, so each change is checked on the account itself.
 */
package com.ixmelio.information.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.utils.FileUtils;
import com.ixmelio.information.R;
import com.ixmelio.information.Screens;
import com.ixmelio.information.activity.AccountSettingActivity;
import com.ixmelio.information.activity.BundlePhoneActivity;
import com.ixmelio.information.activity.ModifyPhoneActivity;
import com.ixmelio.information.activity.ForgetPasswordActivity;
import com.ixmelio.information.activity.ModifyPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The account screens nothing in the code starts, opened as their start methods would. */
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensTest extends Screens {

    /**
     * Types the code and the new password, the latter into the field whose id is editPhone, then
     * clears earlier toasts and waits for the next one, so each call reads only its own message.
     */
    private static void submit(ForgetPasswordActivity forget, String code, String password) {
        type(forget, R.id.mGridPasswordView, code);
        type(forget, R.id.editPhone, password);
        ShadowToast.reset();
        click(forget, R.id.btnDetermine);
        waitFor(() -> toast() != null);
    }

    @Test
    public void aForgottenPasswordIsResetWithTheTextedCode() {
        final ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(forget, R.id.editPhone, "13800000002");
        click(forget, R.id.btnSendVerificationCode);
        // Waiting for the hint to end with the number makes sure the send has completed before the
        // code is read.
        waitFor(() -> text(forget, R.id.textReceivePhoneHint).endsWith("13800000002"));
        String code = System.getProperty("stub.server.sms.13800000002");
        // The wrong code always differs from the real one: 111111 if the real one is 000000,
        // otherwise 000000.
        submit(forget, code.equals("000000") ? "111111" : "000000", "Nw2024abc");
        assertEquals("验证码错误", toast());
        submit(forget, code, "Nw2024abc");
        assertEquals("找回成功，请重新登录!", toast());
        assertTrue(forget.isFinishing());
        // Logging in with the new password shows the reset reached the account.
        assertTrue(login("13800000002", "Nw2024abc").isFinishing());
    }

    @Test
    public void theAccountPageShowsTheBackendsRecordAndChangesThePassword() {
        login("13800000001", "Abc12345");
        final AccountSettingActivity account = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        // The name only appears once the page has loaded the account, so the wait covers that
        // load.
        waitFor(() -> text(account, R.id.textName).equals("张明"));
        assertEquals("13800000001", text(account, R.id.textBundlePhone));
        click(account, R.id.linearPassword);
        final ModifyPasswordActivity modify = nextFor(account, ModifyPasswordActivity.class);
        type(modify, R.id.editOldPassword, "Abc12345");
        type(modify, R.id.editNewPassword, "Mp2024abc");
        type(modify, R.id.editConfirmNewPassword, "Mp2024abc");
        click(modify, R.id.btnDetermine);
        waitFor(modify::isFinishing);
        // exit drops the session so the login after it checks the new password.
        UserManage.getInstance().exit();
        assertTrue(login("13800000001", "Mp2024abc").isFinishing());
    }

    /** A cropped avatar is uploaded, saved as the user's head and shown by the reloaded page. */
    @Test
    public void aCroppedAvatarIsSavedAsTheAccountsHeadAndShown() throws Exception {
        login("13800000001", "Abc12345");
        final AccountSettingActivity account = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        waitFor(() -> text(account, R.id.textName).equals("张明"));
        click(account, R.id.linearItemHead);
        // The head row opens a dialog whose gallery item starts a pick for result; the pick is
        // answered by hand with a picture written by UserInfoTest.picture.
        ShadowDialog.getLatestDialog().findViewById(R.id.textGallery).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(account).getNextStartedActivityForResult();
        File picked = new File(FileUtils.getSystemDir("cache"), "picked.jpg");
        UserInfoTest.picture(picked, Color.RED);
        // Answering the pick with the file's URI makes the page start the crop for result, read
        // next.
        shadowOf(account).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(account).getNextStartedActivityForResult();
        // The crop intent's output extra names the file the page goes on to use, so a blue picture
        // is written there before answering OK.
        UserInfoTest.picture(new File(((Uri) crop.intent.getParcelableExtra("output")).getPath()), Color.BLUE);
        shadowOf(account).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        final ImageView avatar = account.findViewById(R.id.imageAvatar);
        // The page reloads the account: the avatar becomes the saved head, loaded from its URL to the view's size (the crop is 32 px).
        waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == avatar.getWidth());
        // The head stored on the user after the reload ends in -1.jpg.
        assertTrue(UserManage.getInstance().getUserInfo().getHeadImage().endsWith("-1.jpg"));
    }

    /** Sends the texted code to the number typed into a phone screen and confirms it. */
    private static void confirmPhone(android.app.Activity a, String phone) {
        // The hint ending with the phone shows the code was sent before it is read from the
        // property keyed by that phone.
        type(a, R.id.editPhone, phone);
        click(a, R.id.btnSendVerificationCode);
        waitFor(() -> text(a, R.id.textReceivePhoneHint).endsWith(phone));
        type(a, R.id.mGridPasswordView, System.getProperty("stub.server.sms." + phone));
        click(a, R.id.btnDetermine);
        // Waiting for the screen to finish first makes the toast read afterwards the bind result.
        waitFor(a::isFinishing);
        assertEquals("绑定成功!", toast());
    }

    @Test
    public void aNewPhoneNumberConfirmedWithTheTextedCodeBecomesTheAccount() {
        login("13800000003", "Pass2024");
        AccountSettingActivity account = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        click(account, R.id.layoutBundlePhone);
        ModifyPhoneActivity modify = nextFor(account, ModifyPhoneActivity.class);
        // The screen's hint ends with the current number before anything is typed.
        assertTrue(text(modify, R.id.textReceivePhoneHint).endsWith("当前手机号：13800000003"));
        // Ten digits are one short, and clicking send puts an error on the phone field.
        type(modify, R.id.editPhone, "1390000000");
        click(modify, R.id.btnSendVerificationCode);
        assertEquals("请输入完整手机号码", ((EditText) modify.findViewById(R.id.editPhone)).getError().toString());
        confirmPhone(modify, "13900000003");

        // The bind screen is started with the new number and 1, and prefills that number, as the
        // next line checks.
        BundlePhoneActivity.start(account, "13900000003", 1);
        BundlePhoneActivity bundle = nextFor(account, BundlePhoneActivity.class);
        assertEquals("13900000003", text(bundle, R.id.editPhone));
        confirmPhone(bundle, "13900000004");
        // The bind screen returns RESULT_OK to the account page that started it.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(bundle).getResultCode());
        UserManage.getInstance().exit();
        // Logging in as the last bound number with the old password shows the account moved to
        // that number.
        assertTrue(login("13900000004", "Pass2024").isFinishing());
    }

    @Test
    public void aCodeCutShortAfterItWasCompleteIsNotTheOneConfirmed() {
        login("13800000003", "Pass2024");
        AccountSettingActivity account = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        BundlePhoneActivity.start(account, "13800000003", 1);
        final BundlePhoneActivity bundle = nextFor(account, BundlePhoneActivity.class);
        type(bundle, R.id.editPhone, "13900000004");
        click(bundle, R.id.btnSendVerificationCode);
        waitFor(() -> text(bundle, R.id.textReceivePhoneHint).endsWith("13900000004"));
        String code = System.getProperty("stub.server.sms.13900000004");
        // The full code, then its first five digits: the screen must confirm the field as it now
        // stands, not the last complete code.
        type(bundle, R.id.mGridPasswordView, code);
        type(bundle, R.id.mGridPasswordView, code.substring(0, 5));
        ShadowToast.reset();
        click(bundle, R.id.btnDetermine);
        waitFor(() -> toast() != null);
        assertEquals("验证码错误", toast());
        // After the refusal the screen stays open.
        assertTrue(!bundle.isFinishing());
    }
}
