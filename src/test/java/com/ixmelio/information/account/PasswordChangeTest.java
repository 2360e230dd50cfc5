/*
 * Password change from the settings of a logged-in user. submit types the old password and the new
 * one twice, clears earlier toasts and waits for the next toast, so each attempt's message is read
 * on its own. The attempts run in order: a wrong old password, a weak new one, then success, which
 * logs out and starts the login screen.
 */
package com.ixmelio.information.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cydadex.library.account.UserManage;
import com.ixmelio.information.R;
import com.ixmelio.information.Screens;
import com.ixmelio.information.activity.LoginActivity;
import com.ixmelio.information.activity.PasswordChangeActivity;
import com.ixmelio.information.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Password change from the settings; the forced change after a weak password is in LoginTest. */
@RunWith(RobolectricTestRunner.class)
public class PasswordChangeTest extends Screens {

    private static void submit(final PasswordChangeActivity change, String old, String fresh) throws Exception {
        type(change, R.id.old_pass, old);
        type(change, R.id.new_pass1, fresh);
        type(change, R.id.new_pass2, fresh);
        // Resetting first makes the wait stop at this attempt's toast, not at one left over from
        // the previous submit.
        ShadowToast.reset();
        click(change, R.id.btn_ok);
        waitFor(() -> toast() != null);
    }

    @Test
    public void theOldPasswordIsCheckedThenTheUserLogsInAgain() throws Exception {
        SettingActivity.start(login("13800000003", "Pass2024"));
        SettingActivity settings = next(SettingActivity.class);
        click(settings, R.id.ll_set_change);
        PasswordChangeActivity change = nextFor(settings, PasswordChangeActivity.class);
        assertEquals("2", change.getIntent().getStringExtra("type"));

        submit(change, "Pass2025", "Wf2024xyz");
        assertEquals("原密码错误", toast());
        submit(change, "Pass2024", "123456");
        assertEquals("新密码强度为弱，新密码强度必须修改到中以上，请核对重新新输入！", toast());
        submit(change, "Pass2024", "Wf2024xyz");
        assertEquals("修改密码成功！", toast());
        // A successful change ends the session and starts login, which is why the last line logs
        // in again with the new password.
        assertFalse(UserManage.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), startedName());

        assertTrue(login("13800000003", "Wf2024xyz").isFinishing());
    }
}
