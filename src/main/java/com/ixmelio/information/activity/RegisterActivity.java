/*
 * Runs a registration screen that collects account, password, personal details and code-list
 * choices into one Register object, then checks them in submit() and passes the object to the view
 * model. When the view model reports success, the phone and password are sent back to the caller
 * as the activity result and the screen closes. Tab position 0 shows the join-party-time row and
 * tab position 1 drops that time from the request. Switching tabs clears the identity choice,
 * because its option list depends on the tab. The unit comes back from UnitActivity through
 * onActivityResult. A party time can only be picked after a birthday.
 */
package com.ixmelio.information.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.entity.BaseDataItem;
import com.cydadex.library.utils.DateUtils;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.view.CustomDatePicker;
import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.ixmelio.information.R;
import com.ixmelio.information.databinding.ActivityRegisterTabBinding;
import com.ixmelio.information.entity.Register;
import com.ixmelio.information.viewmodel.RegisterViewModel;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 注册
 */

public class RegisterActivity extends MTitleBaseActivity<RegisterViewModel, ActivityRegisterTabBinding> {
    /**
     * Request code for UnitActivity; onActivityResult matches on it to read the chosen unit.
     */
    private final int UNIT_SELECT_CODE = 1;  //单位选择

    /**
     * Holds the code values picked in the dialogs (nation, political, office, level, unit, dates);
     * submit() checks them and then adds the typed fields.
     */
    private Register mRegister = new Register();
    /**
     * Shared by the birthday and party-time pickers; each picker call replaces it with a new
     * instance.
     */
    private CustomDatePicker mCustomDatePicker = null;
    /**
     * Replaced by a new builder on every showDialog call, so it only refers to the most recent
     * option list.
     */
    private android.support.v7.app.AlertDialog.Builder dialog = null;

    /**
     * The caller gets the phone and password back under "key1" and "key2" with RESULT_OK, using
     * the requestCode it passes here.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, RegisterActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initViews() {
        setToolBarTitle("注册");
        // The selectors ask this view model for their option lists, and setListener registers the
        // success callback on it.
        setViewModel(new RegisterViewModel());
        // Html.fromHtml renders the u tag, so the login prompt appears underlined.
        getBinding().textLogin.setText(Html.fromHtml("已有账号！<u>立即登录</u>"));
        //初始化Tab
        initTab();
    }

    @Override
    protected void setListener() {
        getBinding().textLogin.setOnClickListener(onClickListener);
        getBinding().linearAdministeriveRank.setOnClickListener(onClickListener);
        getBinding().linearBirthday.setOnClickListener(onClickListener);
        getBinding().linearIdentityType.setOnClickListener(onClickListener);
        getBinding().linearNation.setOnClickListener(onClickListener);
        getBinding().linearPartyTime.setOnClickListener(onClickListener);
        getBinding().linearUnit.setOnClickListener(onClickListener);
        getBinding().linearPost.setOnClickListener(onClickListener);
        getBinding().btnRigister.setOnClickListener(onClickListener);
        // Tab changes reset the identity choice; see mTabSelectedListener.
        getBinding().mTabLayout.addOnTabSelectedListener(mTabSelectedListener);
        getViewModel().setOnViewModelCallback(onViewModelCallback);
    }

    /**
     * Reads the phone and password again from the fields rather than from mRegister, so the caller
     * gets the trimmed text the user typed.
     */
    OnViewModelCallback onViewModelCallback = new OnViewModelCallback() {
        @Override
        public void onSuccess() {
            super.onSuccess();
            String phone = getBinding().editPhone.getText().toString().trim();
            String password = getBinding().editPassword.getText().toString().trim();
            Intent intent = new Intent();
            intent.putExtra("key1", phone);
            intent.putExtra("key2", password);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    };

    /**
     * 初始化Tab标签页
     */
    private void initTab() {
        //添加标签
        List<String> data = Arrays.asList(getResources().getStringArray(R.array.register_tab));
        // Adds one tab per entry of the register_tab array, in order. Tab position matters
        // elsewhere: 0 is checked in the listener and in selectIdneityType, and 1 is checked in
        // submit.
        for (int i = 0; i < data.size(); i++) {
            getBinding().mTabLayout.addTab(getBinding().mTabLayout.newTab().setText(data.get(i)));
        }
    }

    TabLayout.OnTabSelectedListener mTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Only position 0 shows the party-time row; every other tab hides it.
            if (tab.getPosition() == 0) {
                //展示党员时间显示
                getBinding().linearPartyTime.setVisibility(View.VISIBLE);
            } else {
                getBinding().linearPartyTime.setVisibility(View.GONE);
            }
            // The identity options depend on the tab (see selectIdneityType), so a choice made on
            // the previous tab is cleared. Because political becomes null, submit will ask for a
            // new choice.
            getBinding().textIdentityType.setText("选择您的身份类别");
            mRegister.setPolitical(null);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Each row opens its own picker. The unit row opens another screen, and the register
            // button runs validation.
            switch (view.getId()) {
                case R.id.textLogin:
                    //立即登陆
                    finish();
                    break;
                case R.id.linearNation:
                    //选择民族
                    selectNation();
                    break;
                case R.id.linearIdentityType:
                    //身份类别
                    selectIdneityType();
                    break;
                case R.id.linearPost:
                    //选择任职
                    selectAdministrationOffice();
                    break;
                case R.id.linearAdministeriveRank:
                    //选择行政级别
                    selectAdministrationProfessionLevel();
                    break;
                case R.id.linearBirthday:
                    //生日
                    showBirthdayDialog();
                    break;
                case R.id.linearPartyTime:
                    //选择入党时间
                    showEnterPartyTimeDialog();
                    break;
                case R.id.linearUnit:
                    //选择单位
                    UnitActivity.start(getActivity(), UNIT_SELECT_CODE);
                    break;
                case R.id.btnRigister:
                    //提交注册
                    submit();
                    break;
            }
        }
    };

    //民族
    private void selectNation() {
        getViewModel().getNation(new RegisterViewModel.OnBaseDataBackCalls() {
            @Override
            public void onBaseDataList(final List<BaseDataItem> list) {
                // A null list shows no dialog. The names array lines up with list, so the clicked
                // index which picks the display text from items and the stored code value from
                // list.
                if (list != null) {
                    final String[] items = new String[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        items[i] = list.get(i).getCodeOptionName();
                    }
                    showDialog(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Shows the readable name but stores the code value that submit checks
                            // and sends.
                            getBinding().textNation.setText(items[which]);
                            mRegister.setNation(list.get(which).getCodeOptionValue());
                        }
                    });
                }
            }
        });
    }

    //身份类别
    private void selectIdneityType() {
        // The trailing boolean tells the view model whether tab 0 is selected, so each tab can get
        // its own identity list.
        getViewModel().getIndeitiyType(new RegisterViewModel.OnBaseDataBackCalls() {
            @Override
            public void onBaseDataList(final List<BaseDataItem> list) {
                if (list != null) {
                    final String[] items = new String[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        items[i] = list.get(i).getCodeOptionName();
                    }
                    showDialog(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getBinding().textIdentityType.setText(items[which]);
                            // This is the value onTabSelected clears when the tab changes.
                            mRegister.setPolitical(list.get(which).getCodeOptionValue());
                        }
                    });

                }
            }
        }, getBinding().mTabLayout.getSelectedTabPosition() == 0);
    }

    //任职
    private void selectAdministrationOffice() {
        getViewModel().getAdministrationOffice(new RegisterViewModel.OnBaseDataBackCalls() {
            @Override
            public void onBaseDataList(final List<BaseDataItem> list) {
                if (list != null) {
                    final String[] items = new String[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        items[i] = list.get(i).getCodeOptionName();
                    }
                    showDialog(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getBinding().textPost.setText(items[which]);
                            mRegister.setAdministrationOffice(list.get(which).getCodeOptionValue());
                        }
                    });
                }
            }
        });
    }

    //行政级别
    private void selectAdministrationProfessionLevel() {
        getViewModel().getAdministrationProfessionLevel(new RegisterViewModel.OnBaseDataBackCalls() {
            @Override
            public void onBaseDataList(final List<BaseDataItem> list) {
                if (list != null) {
                    final String[] items = new String[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        items[i] = list.get(i).getCodeOptionName();
                    }
                    showDialog(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getBinding().textAdministerativeRank.setText(items[which]);
                            mRegister.setProfessionLevel(list.get(which).getCodeOptionValue());
                        }
                    });
                }
            }
        });
    }

    /**
     * 显示Dialog
     */
    private void showDialog(String[] list, DialogInterface.OnClickListener listener) {
        dialog = null;
        // Each call builds a fresh list dialog; the listener receives the clicked index.
        dialog = new android.support.v7.app.AlertDialog.Builder(this);
        dialog.setItems(list, listener);
        dialog.show();
    }

    /**
     * 设置EditTextError
     */
    private void setError(EditText editText, String error) {
        // Focus is moved to the field first so its error message is shown on the field the user
        // must fix.
        editText.requestFocus();
        editText.setError(error);
    }
    //提交
    private void submit() {
        String phone = getBinding().editPhone.getText().toString().trim();//手机号
        String password = getBinding().editPassword.getText().toString().trim();//密码
        String identityPassword = getBinding().editInOccasionPassword.getText().toString().trim();//确定密码
        String name = getBinding().editName.getText().toString().trim();//姓名
        String identityNum = getBinding().editIdentityNum.getText().toString().trim();//身份证账号
        String nativePlace = getBinding().editNativePlace.getText().toString().trim();//籍贯
        //判断
        if (TextUtils.isEmpty(phone)) {
            setError(getBinding().editPhone, "请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            setError(getBinding().editPassword, "请输入密码");
            return;
        }
        if (TextUtils.isEmpty(identityPassword)) {
            setError(getBinding().editInOccasionPassword, "请再次输入密码");
            return;
        }
        // Both values are trimmed, so "abc " and "abc" count as the same password.
        if (!password.equals(identityPassword)) {
            setError(getBinding().editInOccasionPassword, "两次密码输入不一致");
            return;
        }
        // Unit, identity, office, level, nation and birthday come only from pickers, so a toast is
        // used instead of a field error.
        if (TextUtils.isEmpty(mRegister.getUnitGuid())) {
            ToastUtils.showToast("请选择单位!");
            return;
        }
        if (TextUtils.isEmpty(mRegister.getPolitical())) {
            ToastUtils.showToast("请选择身份类别!");
            return;
        }
        if (TextUtils.isEmpty(mRegister.getAdministrationOffice())) {
            ToastUtils.showToast("请选择行政职务!");
            return;
        }
        if (TextUtils.isEmpty(mRegister.getProfessionLevel())) {
            ToastUtils.showToast("请选择行政级别!");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            setError(getBinding().editName, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(identityNum)) {
            setError(getBinding().editIdentityNum, "请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(mRegister.getNation())) {
            ToastUtils.showToast("请选择民族!");
            return;
        }
        if (TextUtils.isEmpty(nativePlace)) {
            setError(getBinding().editNativePlace, "请输入籍贯");
            return;
        }
        if (TextUtils.isEmpty(mRegister.getBirthday())) {
            ToastUtils.showToast("请选择生日!");
            return;
        }

        //组装对象
        mRegister.setAccountPwd(password);
        mRegister.setAccountName(phone);
        mRegister.setUserName(name);
        mRegister.setUserIDCard(identityNum);
        mRegister.setPlaceOfOrigin(nativePlace);

        // Tab 1 always sends a null join time, even one picked earlier on tab 0. Any other tab
        // requires a join time that the party-time picker has set.
        if (getBinding().mTabLayout.getSelectedTabPosition() == 1) {
            //非党员状态 添加空入党时间
            mRegister.setJoinPartyTime(null);
        } else {
            if (TextUtils.isEmpty(mRegister.getJoinPartyTime())) {
                ToastUtils.showToast("请选择入党时间!");
                return;

            }
        }
        //提交
        getViewModel().submit(mRegister);
    }

    private void showEnterPartyTimeDialog() {
        mCustomDatePicker = null;
        mCustomDatePicker = new CustomDatePicker(getActivity(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Keeps the date part before the first space, for example "2001-07-01" from
                // "2001-07-01 00:00", because only the date is stored.
                String current = time.split(" ")[0];
                // A birthday must already be set, since the party time is compared with it.
                if (TextUtils.isEmpty(mRegister.getBirthday())) {
                    ToastUtils.showToast("请先选择生日!");
                    return;
                }
                //判断时间
                if (DateUtils.dataBefore("yyyy-MM-dd", mRegister.getBirthday(), current)) {
                    mRegister.setJoinPartyTime(current);
                    getBinding().textPartyTime.setText(current);
                } else {
                    ToastUtils.showToast("入党时间不能小于出生日期");
                }
            }
        }, "1946-01-01 00:00", DateUtils.getDate(new Date(), "yyyy-MM-dd") + " 00:00");
        // The time columns are hidden, so only a date is picked.
        mCustomDatePicker.showSpecificTime(false);
        // The picker opens at 2000-01-01 whatever value is already stored.
        mCustomDatePicker.show("2000-01-01");
    }

    /**
     * 生日选择
     */
    private void showBirthdayDialog() {
        mCustomDatePicker = null;
        mCustomDatePicker = new CustomDatePicker(getActivity(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                String current = time.split(" ")[0];
                //判断时间
                if (DateUtils.dataBefore("yyyy-MM-dd", current, DateUtils.getDate(new Date(), "yyyy-MM-dd"))) {
                    mRegister.setBirthday(current);
                    getBinding().textBirthday.setText(current);
                } else {
                    ToastUtils.showToast("生日不能选择未来时间");
                }
            }
        }, "1946-01-01 00:00", DateUtils.getDate(new Date(), "yyyy-MM-dd") + " 00:00");
        mCustomDatePicker.showSpecificTime(false);
        // Like the party-time picker, this one always opens at 2000-01-01.
        mCustomDatePicker.show("2000-01-01");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case UNIT_SELECT_CODE: {
                // A cancelled unit screen leaves the earlier unit choice as it was.
                if (resultCode == Activity.RESULT_OK) {
                    // The keys "getUnitName" and "getUnitGuid" must match the extras UnitActivity
                    // sets on its result intent.
                    String unitName = intent.getExtras().getString("getUnitName");
                    String unitGuid = intent.getExtras().getString("getUnitGuid");
                    // The guid is what submit checks; the name is only shown.
                    mRegister.setUnitGuid(unitGuid);
                    getBinding().textUnit.setText(unitName);
                }

                break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // The binding type ActivityRegisterTabBinding is generated from this layout, so the views
        // used above must exist in it.
        return R.layout.activity_register_tab;
    }


    @Override
    protected void onDestroy() {
        // The fields are set to null after the base class cleans up. Clearing the tab listeners
        // stops any further calls into mRegister, which is now null.
        super.onDestroy();
        dialog = null;
        mRegister = null;
        mCustomDatePicker = null;
        getBinding().mTabLayout.clearOnTabSelectedListeners();
    }
}
