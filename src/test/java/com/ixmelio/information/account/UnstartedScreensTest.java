package com.ixmelio.information.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cydadex.library.account.UserManage;
import com.ixmelio.information.R;
import com.ixmelio.information.Screens;
import com.ixmelio.information.activity.AccountSettingActivity;
import com.ixmelio.information.activity.ForgetPasswordActivity;
import com.ixmelio.information.activity.ModifyPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J33: the account screens nothing in the code starts, opened as their start methods would. */
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensTest extends Screens {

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
        waitFor(() -> text(forget, R.id.textReceivePhoneHint).endsWith("13800000002"));
        String code = System.getProperty("stub.server.sms.13800000002");
        submit(forget, code.equals("000000") ? "111111" : "000000", "Nw2024abc");
        assertEquals("验证码错误", toast());
        submit(forget, code, "Nw2024abc");
        assertEquals("找回成功，请重新登录!", toast());
        assertTrue(forget.isFinishing());
        assertTrue(login("13800000002", "Nw2024abc").isFinishing());
    }

    @Test
    public void theAccountPageShowsTheBackendsRecordAndChangesThePassword() {
        login("13800000001", "Abc12345");
        final AccountSettingActivity account = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        waitFor(() -> text(account, R.id.textName).equals("张明"));
        assertEquals("13800000001", text(account, R.id.textBundlePhone));
        click(account, R.id.linearPassword);
        final ModifyPasswordActivity modify = nextFor(account, ModifyPasswordActivity.class);
        type(modify, R.id.editOldPassword, "Abc12345");
        type(modify, R.id.editNewPassword, "Mp2024abc");
        type(modify, R.id.editConfirmNewPassword, "Mp2024abc");
        click(modify, R.id.btnDetermine);
        waitFor(modify::isFinishing);
        UserManage.getInstance().exit();
        assertTrue(login("13800000001", "Mp2024abc").isFinishing());
    }
}
