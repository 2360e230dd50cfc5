/*
 * Registers a new account for someone who is not a party member. The form collects account name,
 * password, unit, identity category, real name and birthday, checks them in order, and posts them
 * as nested JSON to the register endpoint. The unit is picked in TreeActivity and comes back
 * through onActivityResult, with its guid kept in the field's tag. The identity category comes
 * from a floating list attached straight to the WindowManager; its top-level and child options are
 * fetched from the code cache service, and the tapped leaf waits in pseVO until the confirm button
 * copies it into the field.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.activity;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.alibaba.fastjson.JSON;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.adapter.ListView2MainAdapter;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.BaseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.PartyShenFenEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.http.HttpUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.listener.StringHttpResponseListener;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.DateUtils;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.view.DangWindow;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NopartyRegisterActivity extends BaseActivity implements View.OnClickListener {

    private Button btn_register;

    private EditText et_username, et_pwd, et_pwdt, et_company, et_idtype, et_dang, et_name, et_birthtday, et_addday;

    private TextView tv_login;
    /**
     * Created once when the class is first loaded and not updated anywhere here, so both date
     * pickers open on that moment's date rather than on today or on the last value picked.
     */
    private static Calendar calendar = Calendar.getInstance();


    private LinearLayout linearLayout;
    private SharePreferenceUtil util;
    /**
     * Top-level identity options, filled by getOptionData("0"). onClick fetches them when this
     * list is empty, and this is the list given to the adapter when the floating window is built.
     */
    private List<PartyShenFenEntity> listData = new ArrayList<>();
    /**
     * Children of the last parent option tapped in the floating list; replaced on each fetch and
     * handed to the adapter through setDataChild.
     */
    private List<PartyShenFenEntity> listDataChild = new ArrayList<>();
    private ListView2MainAdapter mAdapter;
    private DangWindow window;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setBarTitle("注册");
        setLeftClick();

        util = new SharePreferenceUtil(this);
        initview();
        // Builds the floating list and its adapter once. Until this runs, mWindowManager is null
        // and openOrCloseWindow does nothing; mAdapter must also exist before any getOptionData
        // reply arrives.
        initWindowManager();

    }


    private void initview() {
        btn_register = (Button) findViewById(R.id.btn_register);
        tv_login = (TextView) findViewById(R.id.tv_register);
        et_username = (EditText) findViewById(R.id.et_regusername);
        et_pwd = (EditText) findViewById(R.id.et_regpwd);
        et_pwdt = (EditText) findViewById(R.id.et_regpwdt);
        et_company = (EditText) findViewById(R.id.et_regcompare);
        et_idtype = (EditText) findViewById(R.id.et_regidtype);
        et_dang = (EditText) findViewById(R.id.et_regcom);
        et_name = (EditText) findViewById(R.id.et_regname);
        et_birthtday = (EditText) findViewById(R.id.et_birthday);
        et_addday = (EditText) findViewById(R.id.et_regadddang);
        linearLayout = (LinearLayout) findViewById(R.id.lladdparty);
        // Starts hidden, and register does not read et_addday.
        linearLayout.setVisibility(View.GONE);

        btn_register.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        // Birthday, join date, unit and category are chosen through clicks, which onClick routes
        // by view id, rather than through typed text alone.
        et_birthtday.setOnClickListener(this);
        et_addday.setOnClickListener(this);
        et_dang.setOnClickListener(this);
        et_idtype.setOnClickListener(this);
        // Left empty so that register's emptiness check on this field only passes once a category
        // has been confirmed, which also sets the tag that register sends.
        et_idtype.setText("");
        // The HTML underline makes the login text look like a link.
        tv_login.setText(Html.fromHtml("<u>" + "登录" + "</u>"));
    }

    /**
     * Hashes the text with MD5 over its bytes in the platform default charset and writes the
     * 16-byte digest as 32 lowercase hex digits. If the algorithm is not available, the stack
     * trace is printed and an empty buffer is returned.
     */
    private StringBuffer toMD5(String plainText) {
        StringBuffer buf = new StringBuffer("");
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(plainText.getBytes());
            byte b[] = md.digest();
            int i;
            int offset;
            for (offset = 0; offset < b.length; offset++) {
                // Java bytes are signed, so adding 256 maps -128..-1 to 128..255; for example,
                // byte -1 becomes 255, which prints as "ff".
                i = b[offset];
                if (i < 0)
                    i += 256;
                // Values below 16 would print as a single hex digit, so a leading zero keeps every
                // byte at two characters; for example, byte 10 becomes "0a".
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buf;
    }


    @Override
    public void onClick(View v) {
        // The login link only calls finish, which closes this screen.
        switch (v.getId()) {
            case R.id.tv_register:
                finish();
                break;
            case R.id.et_regcom:
                // Request code 0; the chosen unit comes back through onActivityResult.
                startActivityForResult(new Intent(NopartyRegisterActivity.this, TreeActivity.class), 0);
                break;
            case R.id.et_regidtype:
                // The top-level options are fetched only while the list is empty. The window opens
                // at once, and the adapter is refreshed when the reply arrives.
                if (listData == null || listData.size() == 0) {
                    getOptionData("0");
                }
                openOrCloseWindow();
                break;
            case R.id.et_birthday:
                // Both date fields share one picker routine, which writes the chosen date into
                // whichever field was tapped.
                onYearMonthDayTimePicker(et_birthtday);
                break;
            case R.id.et_regadddang:
                onYearMonthDayTimePicker(et_addday);
                break;
            case R.id.btn_register:
                register();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 0 && data != null) {
            et_dang.setText(data.getStringExtra("getUnitName"));
            et_dang.setTag(data.getStringExtra("getUnitGuid"));
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first problem with a toast, so nothing is
     * posted until every check passes. Account name and hashed password form RoleInfo; unit,
     * category, name and birthday form UserInfo. A reply whose flag is "1" shows success and
     * closes the screen; any other flag shows the server's message.
     */
    private void register() {


        // jsonObject is the request body, objec the Params payload, object the account part and
        // object1 the personal part.
        JSONObject jsonObject = new JSONObject();
        JSONObject objec = new JSONObject();

        JSONObject object = new JSONObject();
        JSONObject object1 = new JSONObject();
        try {
            if (TextUtils.isEmpty(et_username.getText().toString())) {
                Toast.makeText(this, "请输入用户名", Toast.LENGTH_SHORT).show();
                return;
            } else {
                object.put("AccountName", et_username.getText().toString());
            }
            if (TextUtils.isEmpty(et_pwd.getText().toString())) {
                Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // Length is checked on the raw text, from 6 to 10 characters inclusive, so
                // "abc123" passes and "abc12" fails.
                if (et_pwd.getText().toString().length() < 6 || et_pwd.getText().toString().length() > 10) {
                    Toast.makeText(this, "请输入6-10位密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the MD5 hex string is sent. The confirm field below is compared with the
                // raw password and is never sent.
                object.put("accountPwd", toMD5(et_pwd.getText().toString()));
            }
            if (TextUtils.isEmpty(et_pwdt.getText().toString())) {
                Toast.makeText(this, "请输入确认密码", Toast.LENGTH_SHORT).show();
                return;
            } else {
                if (!et_pwdt.getText().toString().equals(et_pwd.getText().toString())) {
                    Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            if (TextUtils.isEmpty(et_dang.getText().toString())) {
                Toast.makeText(this, "请选择单位", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // Sends the guid stored in the tag by onActivityResult, not the unit name shown in
                // the field.
                object1.put("UnitGuid", et_dang.getTag().toString());
            }
            if (TextUtils.isEmpty(et_idtype.getText().toString())) {
                Toast.makeText(this, "请选择身份类别", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // Sends the option value held in the tag, not the category label shown.
                object1.put("Political", et_idtype.getTag().toString());
            }
            if (TextUtils.isEmpty(et_name.getText().toString())) {
                Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
                return;
            } else {
                object1.put("UserName", et_name.getText().toString());
            }

            String nowTime = DateUtils.getCurrentDate();
            // Appending 23:59:59 compares against the end of the chosen day. A negative difference
            // is treated as a birthday in the future and is rejected below.
            long timeDifferenceBirthtday = DateUtils.getNowDayDis(nowTime, et_birthtday.getText().toString() + " 23:59:59");

            if (TextUtils.isEmpty(et_birthtday.getText().toString())) {
                Toast.makeText(this, "请选择生日", Toast.LENGTH_SHORT).show();
                return;
            } else {
                if (timeDifferenceBirthtday < 0) {
                    mPromptUtil.toastMsg(this, "生日不能选择未来时间");
                    return;
                }
                object1.put("Birthday", et_birthtday.getText().toString());
            }
            // RoleInfo and UserInfo are put in as JSON text rather than nested objects, so they
            // reach the server as escaped strings; Params is a string in the same way.
            objec.put("RoleInfo", object.toString());
            objec.put("UserInfo", object1.toString());
            objec.put("tci_id", 1);
            jsonObject.put("Params", objec.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Both callbacks close this progress dialog, so it clears whether the request succeeds or
        // fails.
        mPromptUtil.showProgressDialog(_this, "");
        HttpUtil.getInstance(getApplicationContext()).postJson(Constants.REGISTER,
                jsonObject.toString(), null, new StringHttpResponseListener() {
                    @Override
                    public void onFailure(int statusCode, String content, Throwable error) {
                        Log.v("fi", content);
                        mPromptUtil.closeProgressDialog();
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        Log.v("fii", content);
                        mPromptUtil.closeProgressDialog();
                        // The reply is parsed into BaseEntity, and only flag "1" counts as
                        // success.
                        BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                        if (entity.getFlag().equals("1")) {
                            Toast.makeText(NopartyRegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(NopartyRegisterActivity.this, entity.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    /**
     * Opens a date-time picker limited to the years 1900 through the current year, starting on the
     * date held in the static calendar. Calendar months start at 0, hence the +1. Only year, month
     * and day are written back, joined with hyphens; hour and minute are dropped.
     */
    private void onYearMonthDayTimePicker(final TextView view) {
        DateTimePicker picker = new DateTimePicker(this, 0);
        SimpleDateFormat df = new SimpleDateFormat("yyyy");
        picker.setRange(1900, Integer.valueOf(df.format(new Date())));
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                view.setText(year + "-" + month + "-" + day);
            }
        });
        picker.show();
    }


    /**
     * Shows a dialog with a fixed list of six category labels. Tapping one writes its label into
     * et_idtype and closes the dialog; only the text is set, not the tag.
     */
    private void Dailogshow() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_infom, null);
        final String[] mm = new String[]{"中共党员", "预备党员", "共青团员", "民主党派", "无党派人士", "群众"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择身份类别");
        builder.setView(view);
        final AlertDialog dialog = builder.show();
        ListView listView = (ListView) view.findViewById(R.id.lv_infom);
        listView.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, mm));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                et_idtype.setText(mm[position]);
                dialog.dismiss();

            }
        });
    }


    /**
     * Fetches the options under the given code value and lists their names in a dialog. Tapping an
     * option whose value is "0", or which has isParent 0, sets the field's text and tag. Tapping a
     * parent closes the dialog and calls getdata again with that parent's value, so each level of
     * the tree opens its own dialog. A failure is only logged; an empty data string or another
     * flag shows nothing.
     */
    private void getdata(String data) {
        JSONObject jsonObject = new JSONObject();

        JSONObject objec = new JSONObject();
        try {
            objec.put("codeOptionValue", data);
            objec.put("codeGroupValue", "NotPartyMemberIdentityType");
            // Here Params is a nested JSON object, whereas register sends it as a string.
            jsonObject.put("Params", objec);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String mm = jsonObject.toString();
        Log.v("fi", mm);
        HttpUtil.getInstance(getApplicationContext()).postJson(Constants.GetCodeFromCache,
                jsonObject.toString(), null, new StringHttpResponseListener() {
                    @Override
                    public void onFailure(int statusCode, String content, Throwable error) {
                        Log.v("fi", content);
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        Log.v("身份类别", content);
                        BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                        if (entity.getFlag().equals("1")) {
                            if (!entity.getData().equals("")) {
                                final List<PartyShenFenEntity> entitys = new ArrayList<PartyShenFenEntity>();
                                entitys.addAll(JSON.parseArray(entity.getData(), PartyShenFenEntity.class));
                                View view = LayoutInflater.from(NopartyRegisterActivity.this).inflate(R.layout.activity_infom, null);
                                // Labels are built in the same order as entitys, so a list
                                // position maps straight back to its entity.
                                final String[] mm = new String[entitys.size()];
                                AlertDialog.Builder builder = new AlertDialog.Builder(NopartyRegisterActivity.this);
                                for (int n = 0; n < entitys.size(); n++) {
                                    mm[n] = entitys.get(n).getCodeOptionName();
                                }
                                builder.setTitle("请选择身份类别");
                                builder.setView(view);
                                final AlertDialog dialog = builder.show();
                                ListView listView = (ListView) view.findViewById(R.id.lv_infom);
                                listView.setAdapter(new ArrayAdapter(NopartyRegisterActivity.this, android.R.layout.simple_list_item_1, mm));
                                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        if (entitys.get(position).getCodeOptionValue().equals("0") || entitys.get(position).getIsParent() == 0) {
                                            et_idtype.setText(mm[position]);
                                            et_idtype.setTag(entitys.get(position).getCodeOptionValue());
                                            dialog.dismiss();
                                        } else {
                                            dialog.dismiss();
                                            getdata(entitys.get(position).getCodeOptionValue());
                                        }
                                    }
                                });
                            }
                        }
                    }
                });

    }

    /**
     * Fetches options for the floating window. For value "0" it replaces the top-level list and
     * refreshes the adapter; for any other value it replaces the child list and passes it to the
     * adapter. The parameter is final so the callback can tell which list to fill. An empty data
     * string or a flag other than "1" leaves both lists as they were, and failures are only
     * logged.
     */
    private void getOptionData(final String codeValuew) {
        JSONObject jsonObject = new JSONObject();

        JSONObject objec = new JSONObject();
        try {
            objec.put("codeOptionValue", codeValuew);
            objec.put("codeGroupValue", "NotPartyMemberIdentityType");
            jsonObject.put("Params", objec);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String mm = jsonObject.toString();
        Log.v("fi", mm);
        HttpUtil.getInstance(getApplicationContext()).postJson(Constants.GetCodeFromCache,
                jsonObject.toString(), null, new StringHttpResponseListener() {
                    @Override
                    public void onFailure(int statusCode, String content, Throwable error) {
                        Log.v("fi", content);
                    }
                    @Override
                    public void onSuccess(int statusCode, String content) {
                        Log.v("身份类别", content);
                        BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                        if (entity.getFlag().equals("1")) {
                            if (!entity.getData().equals("")) {
                                if ("0".equals(codeValuew)) {
                                    listData.clear();
                                    listData.addAll(JSON.parseArray(entity.getData(), PartyShenFenEntity.class));
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    listDataChild.clear();
                                    listDataChild.addAll(JSON.parseArray(entity.getData(), PartyShenFenEntity.class));
                                    mAdapter.setDataChild(listDataChild);
                                }
                            }
                        }
                    }
                });

    }



    private WindowManager.LayoutParams mWMParams;
    private WindowManager mWindowManager;
    private View mWMView;
    private View mWMBtnConfrim;
    private ListView mWMListView;
    /**
     * True while mWMView is attached to the window manager; openOrCloseWindow flips it on every
     * call.
     */
    private boolean mIsWMShow = false;
    /**
     * 获取选择的数据
     */
    private PartyShenFenEntity pseVO;

    /**
     * Builds the floating selector once, as a view inflated outside the activity's layout and
     * added or removed directly through WindowManager by openOrCloseWindow. The header area closes
     * it without changes. The confirm button closes it, then either copies pseVO into et_idtype or
     * shows a toast if nothing has been picked.
     */
    private void initWindowManager() {
        mWindowManager = (WindowManager) this.getSystemService(WINDOW_SERVICE);
        // Only the pixel format is set, so size, window type and flags keep the LayoutParams
        // defaults.
        mWMParams = new WindowManager.LayoutParams();
        mWMParams.format = PixelFormat.RGBA_8888; // 设置图片格式
        mWMView = LayoutInflater.from(this).inflate(
                R.layout.activity_listview_2, null);
        View layoutTopBack = mWMView.findViewById(R.id.Rtop);
        layoutTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                openOrCloseWindow();
            }
        });
        mWMBtnConfrim = mWMView.findViewById(R.id.rRight);
        mWMBtnConfrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window closes before the check, so with no choice the toast appears and the
                // user has to reopen the list.
                openOrCloseWindow();
                if (pseVO == null) {
                    mPromptUtil.toastMsg(_this, "请选择身份类别");
                } else {
                    et_idtype.setText(pseVO.getCodeOptionName());
                    et_idtype.setTag(pseVO.getCodeOptionValue());
                }
            }
        });

        mWMListView = (ListView) mWMView.findViewById(R.id.tv_listView);
        mAdapter = new ListView2MainAdapter(this, listData, new ListView2MainAdapter.ITestListViewMianAdapterListener() {
            @Override
            public void OnClickMain(PartyShenFenEntity vo) {

                // A leaf (isParent 0) becomes the pending choice. A parent triggers a child fetch
                // and leaves pseVO unchanged.
                if (vo.getIsParent() == 0) {
                    pseVO = vo;

                } else {
                    getOptionData(vo.getCodeOptionValue());
                }
            }
        });
        mWMListView.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        // Removes the overlay if it is still shown, because it was added straight to the
        // WindowManager rather than to this activity's layout and would otherwise outlive the
        // activity.
        if (mIsWMShow) {
            openOrCloseWindow();
        }
        super.onDestroy();
    }

    /**
     * Adds the overlay when it is hidden and removes it when it is shown. Removal errors are
     * logged and swallowed; addView has no such guard.
     */
    public void openOrCloseWindow() {
        if (mWindowManager == null) {
            return;
        }
        if (mIsWMShow) {
            try {
                mWindowManager.removeView(mWMView);
            } catch (java.lang.Exception ex) {
                Log.i("显示", ex.getMessage());
            }
        } else {
            mWindowManager.addView(mWMView, mWMParams);
        }
        // Flipped after either branch, so the flag records the last add or remove attempt even
        // when removal threw.
        mIsWMShow = !mIsWMShow;
    }
}
