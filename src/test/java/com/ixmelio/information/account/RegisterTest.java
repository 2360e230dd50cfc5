/*
 * Registration from the login screen. The form is first refused over mismatched passwords, then
 * completed through the unit picker, the list dialogs and the date rows, and submitted. Back on
 * login the new phone is already in the name field; pressing login stores the new user with the
 * chosen unit, starts the main screen and then the face liveness tips.
 */
package com.ixmelio.information.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import com.cydadex.library.account.UserManage;
import com.ixmelio.information.R;
import com.ixmelio.information.Screens;
import com.ixmelio.information.activity.LoginActivity;
import com.ixmelio.information.activity.MainActivity;
import com.ixmelio.information.activity.RegisterActivity;
import com.ixmelio.information.activity.UnitActivity;
import com.ixmelio.information.activity.face.FaceLivenessTipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Registration from the login screen; the new user can then log in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends Screens {

    /**
     * Opens the list dialog behind a form row and clicks one entry; the entry index serves as both
     * position and id.
     */
    private static void pick(Activity a, int row, int item) throws Exception {
        ListView list = ((AlertDialog) dialogOf(a, row)).getListView();
        list.performItemClick(null, item, item);
    }

    /**
     * Walks down the unit tree one level per name, always clicking the first entry, so each name
     * in path must be first at its level. After the last pick the unit screen must finish, and its
     * result is handed back to the form.
     */
    private static void chooseUnit(RegisterActivity reg, String... path) throws Exception {
        click(reg, R.id.linearUnit);
        UnitActivity units = nextFor(reg, UnitActivity.class);
        ListView list = units.findViewById(R.id.mListView);
        for (final String name : path) {
            // Checking the name as well as the count waits for the next level to replace the list,
            // rather than clicking the old first row again.
            waitFor(() -> list.getCount() > 0 && name.equals(list.getItemAtPosition(0)));
            list.performItemClick(null, 0, 0);
        }
        assertTrue(units.isFinishing());
        giveBack(units, reg);
    }

    @Test
    public void formIsCheckedAndTheNewUserCanLogIn() throws Exception {
        LoginActivity.start(app());
        LoginActivity login = next(LoginActivity.class);
        click(login, R.id.textRegister);
        final RegisterActivity reg = nextFor(login, RegisterActivity.class);
        type(reg, R.id.editPhone, "13900000009");
        type(reg, R.id.editPassword, "Zl2024abc");
        type(reg, R.id.editInOccasionPassword, "Zl2024abd");
        click(reg, R.id.btnRigister);
        // The mismatch shows as an error on the second password field, and the form stays open for
        // correction.
        assertEquals("两次密码输入不一致", ((EditText) reg.findViewById(R.id.editInOccasionPassword)).getError().toString());

        type(reg, R.id.editInOccasionPassword, "Zl2024abc");
        chooseUnit(reg, "城东区委", "城东区第一党支部");
        assertEquals("城东区第一党支部", text(reg, R.id.textUnit));
        pick(reg, R.id.linearIdentityType, 0);
        pick(reg, R.id.linearPost, 0);
        pick(reg, R.id.linearAdministeriveRank, 0);
        pick(reg, R.id.linearNation, 0);
        assertEquals("中共党员", text(reg, R.id.textIdentityType));
        type(reg, R.id.editName, "赵六");
        type(reg, R.id.editIdentityNum, "63010219900101123X");
        type(reg, R.id.editNativePlace, "青海西宁");
        // Months are passed as they read, as the 2015-07-01 check for 2015, 7, 1 shows.
        date(reg, R.id.linearBirthday, 1990, 5, 1);
        date(reg, R.id.linearPartyTime, 2015, 7, 1);
        assertEquals("2015-07-01", text(reg, R.id.textPartyTime));
        click(reg, R.id.btnRigister);
        waitFor(reg::isFinishing);

        // Register has finished, and handing its result to login fills in the new phone, so login
        // can be pressed without typing.
        giveBack(reg, login);
        assertEquals("13900000009", text(login, R.id.editName));
        click(login, R.id.btnLogin);
        waitFor(() -> UserManage.getInstance().isLogin());
        assertEquals("赵六", UserManage.getInstance().getUserInfo().getUserName());
        assertEquals("城东区第一党支部", UserManage.getInstance().getUserInfo().getUnitName());
        // startedName is read in start order: the main screen first, then the face liveness tips.
        assertEquals(MainActivity.class.getName(), startedName());
        assertEquals(FaceLivenessTipsActivity.class.getName(), startedName());
    }
}
