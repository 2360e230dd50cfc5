/*
 * Drives the two registration forms on Robolectric. Each test opens a form, fills its fields and
 * picks a unit through chooseUnit and an identity type, then submits. It then logs in with the new
 * account through OldTest.logIn and reads what SharePreferenceUtil stored. chooseUnit carries out
 * the result round trip by hand: it starts the TreeActivity the form asked for, walks two levels
 * down the tree, confirms and feeds the tree's result back into the form. Each step that depends
 * on a server answer is waited on with await.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;

import com.zalranex.dangjiang.xiningzhihuidangjian.activity.NopartyRegisterActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.RegisterActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.RegisterChooseActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.TreeActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.TreeEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends OldTest {

    /**
     * Casts to EditText, so the id must name an EditText in that activity, or the cast throws.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The unit comes from the unit tree (TreeActivity), as the form asks for it. */
    private static void chooseUnit(Activity form) {
        form.findViewById(R.id.et_regcom).performClick();
        // The recorded request is taken here and its intent kept, because receiveResult below must
        // be given the same intent to match the form's request.
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        TreeActivity tree = start(TreeActivity.class, asked);
        ListView units = tree.findViewById(R.id.lv_dang);
        // The tree's top level holds two units in the server data.
        await(() -> rows(units) == 2);
        units.performItemClick(null, 0, 0);                 // 城东区委, which has branches
        // Clicking a unit with branches reloads the same list with its children. Waiting until row
        // 0 is the branch makes the second click pick the branch rather than the parent again.
        await(() -> "城东区第一党支部".equals(((TreeEntity.DataEntity) units.getAdapter().getItem(0)).getUnitName()));
        units.performItemClick(null, 0, 0);
        tree.findViewById(R.id.rRight).performClick();      // "确定"
        // Robolectric does not run the started TreeActivity for the form, so its result code and
        // intent are handed back to the form here.
        shadowOf(form).receiveResult(asked, shadowOf(tree).getResultCode(), shadowOf(tree).getResultIntent());
    }

    /** A party member registers (a birthday in the future is refused) and can then log in. */
    @Test
    public void partyMemberRegistersAndLogsIn() {
        RegisterChooseActivity choose = start(RegisterChooseActivity.class, new Intent());
        choose.findViewById(R.id.btn_party).performClick();
        // The party button only records an intent. RegisterActivity is started from that intent so
        // that any extras it carries reach the form.
        RegisterActivity a = start(RegisterActivity.class, shadowOf(choose).getNextStartedActivity());
        type(a, R.id.et_regusername, "xiaoli");
        type(a, R.id.et_regpwd, "abc123");
        type(a, R.id.et_regpwdt, "abc123");
        chooseUnit(a);
        assertEquals("城东区第一党支部", ((EditText) a.findViewById(R.id.et_regcom)).getText().toString());
        a.findViewById(R.id.et_regidtype).performClick();
        // The identity types arrive in a dialog only after loading, so the test waits until the
        // latest dialog holds the list.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lv_infom) != null);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_infom)).performItemClick(null, 0, 0);   // 正式党员
        type(a, R.id.et_regname, "李晓");
        // The future-birthday check runs before any request is sent, so the toast is asserted
        // straight after the click, without await.
        type(a, R.id.et_birthday, "2999-01-01");
        type(a, R.id.et_regadddang, "2015-07-01");
        a.findViewById(R.id.btn_register).performClick();
        assertEquals("生日不能选择未来时间", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_birthday, "1990-01-01");
        a.findViewById(R.id.btn_register).performClick();
        // The form finishes itself once the server has accepted the registration.
        await(a::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // logIn first exits the current user, so the preferences read next belong to the new
        // account.
        logIn("xiaoli", "abc123");
        SharePreferenceUtil user = new SharePreferenceUtil(app);
        assertEquals("李晓", user.getNICKNAME());
        assertEquals("4", user.getPolitical());     // 正式党员: a type the older network-school gate admits
    }

    /** A non-member picks an identity type from the overlay list; the account name must be free. */
    @Test
    public void nonMemberRegisters() {
        NopartyRegisterActivity a = start(NopartyRegisterActivity.class, new Intent());
        // The non-member form hides the party-join date row, so unlike the member test no
        // et_regadddang is typed.
        assertEquals(View.GONE, a.findViewById(R.id.lladdparty).getVisibility());
        // This is the account OldTest logs in with, so the first submit is refused as taken.
        type(a, R.id.et_regusername, "13800000001");
        type(a, R.id.et_regpwd, "abc123");
        type(a, R.id.et_regpwdt, "abc123");
        chooseUnit(a);
        a.findViewById(R.id.et_regidtype).performClick();
        View overlay = null;
        // The type list is shown as a separate window rather than a dialog, so every root view is
        // searched for the one holding tv_listView. If none holds it, overlay stays null and the
        // next line throws.
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View root = WindowManagerGlobal.getInstance().getRootView(name);
            if (root.findViewById(R.id.tv_listView) != null) overlay = root;
        }
        ListView types = overlay.findViewById(R.id.tv_listView);
        await(() -> types.getAdapter().getCount() == 3);
        // The row is tapped through the adapter's own row view, as a user would tap it.
        types.getAdapter().getView(0, null, types).performClick();    // 共青团员
        overlay.findViewById(R.id.rRight).performClick();
        assertEquals("共青团员", ((EditText) a.findViewById(R.id.et_regidtype)).getText().toString());
        type(a, R.id.et_regname, "赵青");
        type(a, R.id.et_birthday, "2001-05-04");
        a.findViewById(R.id.btn_register).performClick();
        // The name check needs a server answer, so the toast is awaited rather than asserted at
        // once.
        await(() -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.et_regusername, "zhaoqing");
        a.findViewById(R.id.btn_register).performClick();
        await(a::isFinishing);
        logIn("zhaoqing", "abc123");
        assertEquals("赵青", new SharePreferenceUtil(app).getNICKNAME());
    }
}
