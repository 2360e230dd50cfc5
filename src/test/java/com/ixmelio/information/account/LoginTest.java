/*
 * Password login through the shared login helper. The right password finishes the login screen,
 * stores the user and header, saves the face user guid and prefills the account next time. A wrong
 * one leaves the screen open and nobody logged in. A weak one opens the forced change screen,
 * after which the new password logs in.
 */
package com.ixmelio.information.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.okhttp.http.HttpLib;
import com.ixmelio.information.R;
import com.ixmelio.information.Screens;
import com.ixmelio.information.activity.LoginActivity;
import com.ixmelio.information.activity.MainActivity;
import com.ixmelio.information.activity.PasswordChangeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Login with account and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends Screens {

    @Test
    public void rightPasswordLogsInSavesTheUserAndRemembersTheAccount() throws Exception {
        LoginActivity login = login("13800000001", "Abc12345");
        // A finishing login screen is how success shows here; in the wrong-password case it stays
        // open.
        assertTrue(login.isFinishing());
        assertEquals("登录成功!", toast());
        assertEquals("张明", UserManage.getInstance().getUserInfo().getUserName());
        assertEquals("BasicAuth a3c5e7f9-1b2d-4e6f-8a0c-2e4f6a8c0e01", HttpLib.getHttpHeaders().get("Authorization"));
        // FaceLoginTest writes this guid into face.txt to reach the same user.
        assertEquals("7d1f3a52-0b6e-4c1e-9a51-2f4c8e0b1a01", FileUtils.getFaceUserGuid());
        assertEquals(MainActivity.class.getName(), startedName());
        // A fresh login screen proves the account was remembered: its name field already holds the
        // last phone.
        LoginActivity.start(app());
        assertEquals("13800000001", ((TextView) next(LoginActivity.class).findViewById(R.id.editName)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheBackendsMessage() throws Exception {
        LoginActivity login = login("13800000001", "Abc1234");
        assertEquals("账号或密码错误", toast());
        assertFalse(login.isFinishing());
        assertFalse(UserManage.getInstance().isLogin());
    }

    @Test
    public void weakPasswordLeadsToTheForcedChange() throws Exception {
        LoginActivity login = login("13800000002", "123456");
        final PasswordChangeActivity change = nextFor(login, PasswordChangeActivity.class);
        // Type "1" marks the change forced after login; opened from the settings in
        // PasswordChangeTest the type is "2".
        assertEquals("1", change.getIntent().getStringExtra("type"));
        type(change, R.id.old_pass, "123456");
        type(change, R.id.new_pass1, "Lh2024abc");
        type(change, R.id.new_pass2, "Lh2024abc");
        click(change, R.id.btn_ok);
        waitFor(change::isFinishing);
        assertEquals("修改密码成功！", toast());
        // Once the change screen's result is handed back, the login screen's password field is
        // empty.
        giveBack(change, login);
        assertEquals("", ((TextView) login.findViewById(R.id.editPassword)).getText().toString());
        // exit ends the session so the next login has to use the new password.
        UserManage.getInstance().exit();
        assertTrue(login("13800000002", "Lh2024abc").isFinishing());
        assertTrue(UserManage.getInstance().isLogin());
    }
}
