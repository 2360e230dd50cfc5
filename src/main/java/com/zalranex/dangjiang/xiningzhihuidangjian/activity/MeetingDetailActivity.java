/*
 * Meeting detail screen with two swipeable pages: the meeting's details (name, unit, option name,
 * start time, description, materials and attendees) and a pull-to-refresh list of live comments.
 * The int extra "meetid" (0 if absent) keys every request, so it is read before initUI. initUI
 * inflates both pages and binds them to the ViewPager and tab strip; initMeet then fires three
 * independent requests that each fill their own views, and initMeetLive sets up and loads the
 * comment list. The comment field on either page opens the inner CommentWindow popup, which posts
 * a comment and then calls getcontentLive to reload the list. The responses can arrive in any
 * order, since no callback depends on another.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.gigamole.library.navigationtabstrip.NavigationTabStrip;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.adapter.MeetingCommentAdapter;
import com.zalranex.dangjiang.xiningzhihuidangjian.adapter.MyNormalPagerAdapter;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.BaseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.MeetingCommenEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.MeetingcailEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.MeetingdetailEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.Meetingparson;
import com.zalranex.dangjiang.xiningzhihuidangjian.http.HttpUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.listener.StringHttpResponseListener;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.xlistview.GetTime;
import com.zalranex.dangjiang.xiningzhihuidangjian.xlistview.XListView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MeetingDetailActivity extends BaseActivity {
    /**
     * Filled by getcontent, which appends without clearing; only element 0 is displayed.
     */
    private List<MeetingdetailEntity> entities = new ArrayList<>();
    /**
     * Material entries from getcailiao; each one becomes a clickable underlined TextView in
     * add_cailiao.
     */
    private List<MeetingcailEntity> entityList = new ArrayList<>();
    private List<Meetingparson> meetingparsons = new ArrayList<>();
    /**
     * Backing list of MeetingCommentAdapter; getcontentLive refills it in place so the adapter
     * keeps the same reference.
     */
    private List<MeetingCommenEntity> entitiesLive = new ArrayList<>();
    private TextView tv_name, tv_type, tv_studytime, tv_cretetime, tv_ismust, tv_person, tv_info;
    private LinearLayout add_cailiao;
    private MeetingCommentAdapter adapter;
    /**
     * Meeting id from the Intent, also passed to each CommentWindow as newid.
     */
    private int id;
    private View mViewMeet;
    private View mViewMeetLive;
    private NavigationTabStrip mTopNavigationTabStrip;
    private ViewPager mViewPager;
    private MyNormalPagerAdapter mPageAdapter;
    private XListView lv_newscomment;
    private EditText editText;
    private SharePreferenceUtil util;
    private EditText editTextLive;//会议实况评论

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meetingdetail);
        setLeftClick();
        setBarTitle("会议详情");
        id = getIntent().getIntExtra("meetid", 0);
        initUI();
    }

    private void initUI() {
        util = new SharePreferenceUtil(_this);
        mViewPager = (ViewPager) findViewById(R.id.vp_wodedingdan);
        mTopNavigationTabStrip = (NavigationTabStrip) findViewById(R.id.nts_top);
        // Both pages are inflated without a parent; they become pager pages 0 (details) and 1
        // (live comments) in the order added below.
        mViewMeet = LayoutInflater.from(this).inflate(R.layout.fragment_meeting, null);
        mViewMeetLive = LayoutInflater.from(this).inflate(R.layout.activity_newscomment, null);
        ArrayList<View> listView = new ArrayList<>();
        ArrayList<String> listTitle = new ArrayList<>();
        listView.add(mViewMeet);
        listView.add(mViewMeetLive);
        mPageAdapter = new MyNormalPagerAdapter(listView, listTitle);
        mViewPager.setAdapter(mPageAdapter);
        // initMeet and initMeetLive look up views inside the inflated pages, so they work even
        // before the pager attaches those pages.
        initMeet();
        initMeetLive();
        setUI();
    }

    private void setUI() {
        // Links the tab strip to the pager and starts on index 0, the details page.
        mTopNavigationTabStrip.setViewPager(mViewPager, 0);
    }

    private void initMeet() {
        tv_name = (TextView) mViewMeet.findViewById(R.id.tv_curroname);
        tv_type = (TextView) mViewMeet.findViewById(R.id.tv_currotype);
        tv_studytime = (TextView) mViewMeet.findViewById(R.id.tv_curristime);
        tv_cretetime = (TextView) mViewMeet.findViewById(R.id.tv_currotime);
        tv_ismust = (TextView) mViewMeet.findViewById(R.id.tv_curroismust);
        tv_name = (TextView) mViewMeet.findViewById(R.id.tv_curroname);
        tv_info = (TextView) mViewMeet.findViewById(R.id.tv_currinfo);
        tv_person = (TextView) mViewMeet.findViewById(R.id.tv_currperson);
        add_cailiao = (LinearLayout) mViewMeet.findViewById(R.id.add_cailiao);
        editText = (EditText) mViewMeet.findViewById(R.id.et_pinglun);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is created on every tap and shown at the bottom centre, anchored to
                // ll_jjsjs in the activity's own layout rather than in the page.
                CommentWindow window = new CommentWindow(_this, id);
                window.showAtLocation((View) _this.
                                findViewById(R.id.ll_jjsjs),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        getcontent();
        getcailiao();
        getperson();
    }

    private void initMeetLive() {
        // This clears entities, the meeting detail list, not entitiesLive.
        entities.clear();
        editTextLive = (EditText) mViewMeetLive.findViewById(R.id.et_pinglun);
        editTextLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentWindow window = new CommentWindow(_this, id);
                window.showAtLocation((View) _this.
                                findViewById(R.id.ll_jjsjs),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        lv_newscomment = (XListView) mViewMeetLive.findViewById(R.id.lv_newscomment);
        adapter = new MeetingCommentAdapter(_this, entitiesLive);
        lv_newscomment.setAdapter(adapter);
        // Pull-to-refresh reloads the whole comment list; onLoadMore is empty, so there is no
        // paging.
        lv_newscomment.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                lv_newscomment.setRefreshTime(GetTime.getDate());
                getcontentLive();
            }

            @Override
            public void onLoadMore() {
            }
        });
        getcontentLive();
    }

    public void getcontentLive() {
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            json.put("ID", id);
            // isTeacher is always sent as 0.
            json.put("isTeacher", 0);
            jsonObject.put("Params", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("fi", jsonObject.toString());
        // Unlike MatrixDetailActivity, the stored user id is passed as the third postJson
        // argument.
        HttpUtil.getInstance(_this).postJson(Constants.GetMeetingSpaceDataByMeetingId, jsonObject.toString(), util.getUSERID(), new StringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                Log.v("fi", util.getUSERID());
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("会议评论", content);
                BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                // The list is cleared before the flag check, while notify and the stop calls below
                // run in every case, so a non-"1" flag shows an empty list and still ends the
                // refresh animation.
                entitiesLive.clear();
                if (entity.getFlag().equals("1") && !entity.getData().equals("")) {
                    entitiesLive.addAll(JSON.parseArray(entity.getData().toString(), MeetingCommenEntity.class));
                }
                adapter.notifyDataSetChanged();
                // Stopping both refresh and load-more resets whichever XListView header or footer
                // started the request.
                lv_newscomment.stopRefresh();
                lv_newscomment.stopLoadMore();
            }
        });
    }

    private void getcontent() {
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            json.put("ID", id);
            jsonObject.put("Params", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("fi", jsonObject.toString());
        HttpUtil.getInstance(_this).postJson(Constants.GetOneMeetingData, jsonObject.toString(), util.getUSERID(), new StringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                Log.v("fi", util.getUSERID());
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("会议详情", content);
                BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                if (entity.getFlag().equals("1") && !entity.getData().equals("")) {
                    // Results are appended, and the fields below read index 0; an empty parsed
                    // array would make get(0) throw.
                    entities.addAll(JSON.parseArray(entity.getData().toString(), MeetingdetailEntity.class));
                    tv_name.setText(entities.get(0).getMeetingName());
                    tv_type.setText(entities.get(0).getUnitName());
                    tv_studytime.setText(entities.get(0).getCodeOptionName());
                    // Drops the last three characters of StartTime, so a value ending "12:30:45"
                    // shows "12:30"; a string shorter than three characters would throw.
                    String mm = entities.get(0).getStartTime().substring(0, entities.get(0).getStartTime().length() - 3);
                    tv_cretetime.setText(mm);
                    tv_ismust.setText(entities.get(0).getDescribe());
                }
            }
        });
    }

    private void getcailiao() {
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            // This endpoint takes the key "meetingId", while the other meeting requests use "ID".
            json.put("meetingId", id);
            jsonObject.put("Params", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("fi", jsonObject.toString());
        HttpUtil.getInstance(_this).postJson(Constants.GetMeetingMaterial, jsonObject.toString(), util.getUSERID(), new StringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                Log.v("fi", util.getUSERID());
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("会议详情", content);
                BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                if (entity.getFlag().equals("1") && !entity.getData().equals("")) {
                    entityList.addAll(JSON.parseArray(entity.getData().toString(), MeetingcailEntity.class));
                    // A single LayoutParams instance is shared by every material TextView added in
                    // the loop.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 3, 25, 3);
                    // A flag of "1" with an empty parsed array falls to the else branch and shows
                    // "无".
                    if (entityList.size() > 0) {
                        for (int i = 0; i < entityList.size(); i++) {
                            TextView textView = new TextView(_this);
                            textView.setLayoutParams(params);
                            textView.setText(Html.fromHtml("<u>" + entityList.get(i).getMaterialName() + "</u>"));
                            // Final copy of the loop index, so each listener opens its own item's
                            // URL when clicked later.
                            final int m = i;
                            textView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Uri uri = Uri.parse(entityList.get(m).getMaterialUrl());
                                    // ACTION_VIEW hands MaterialUrl to whatever installed app
                                    // handles that URI.
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                }
                            });
                            add_cailiao.addView(textView);
                        }
                    } else {
                        tv_info.setVisibility(View.VISIBLE);
                        tv_info.setText(Html.fromHtml("<u>无</u>"));
                    }
                } else {
                    // The same "无" placeholder is shown when the flag is not "1" or the data field
                    // is empty.
                    tv_info.setVisibility(View.VISIBLE);
                    tv_info.setText(Html.fromHtml("<u>无</u>"));
                }
            }
        });
    }

    private void getperson() {
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            json.put("ID", id);
            jsonObject.put("Params", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("fi", jsonObject.toString());
        HttpUtil.getInstance(_this).postJson(Constants.GetMeetingUsersData, jsonObject.toString(), util.getUSERID(), new StringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                Log.v("fi", util.getUSERID());
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("会议人员", content);
                BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                if (entity.getFlag().equals("1") && !entity.getData().equals("")) {
                    meetingparsons.addAll(JSON.parseArray(entity.getData().toString(), Meetingparson.class));
                    String mm = "";
                    // Joins names with "、" after every name except the last; for names A, B and C
                    // the result is "A、B、C".
                    for (int m = 0; m < meetingparsons.size(); m++) {
                        if (meetingparsons.size() - 1 == m) {
                            mm += meetingparsons.get(m).getUserName();
                        } else {
                            mm = mm + meetingparsons.get(m).getUserName() + "、";
                        }
                    }
                    tv_person.setText(mm);
                }
            }
        });
    }

    /**
     * Full-width popup with a comment editor plus cancel and publish buttons, drawn over a dimmed
     * background. newid is the meeting id the comment is posted under, and the popup uses the
     * outer activity's util and getcontentLive.
     */
    public class CommentWindow extends PopupWindow implements View.OnClickListener {
        private TextView cancel_pl, sure_pl;
        private View mMenuView;
        private EditText editText;
        private Context context;
        private int newid;

        public CommentWindow(Activity context, int newid) {
            super(context);
            this.context = context;
            this.newid = newid;
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mMenuView = inflater.inflate(R.layout.alert_pop, null);
            cancel_pl = (TextView) mMenuView.findViewById(R.id.cancel_pl);
            sure_pl = (TextView) mMenuView.findViewById(R.id.tv_fabiao);
            editText = (EditText) mMenuView.findViewById(R.id.et_pinglun);
            cancel_pl.setOnClickListener(this);
            sure_pl.setOnClickListener(this);
            this.setContentView(mMenuView);
            this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            // Focusable so the EditText inside the popup can receive keyboard input.
            this.setFocusable(true);
            this.setAnimationStyle(R.style.PopupAnimation);
            // The 0xb0 alpha gives a semi-transparent black backdrop around the content.
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            this.setBackgroundDrawable(dw);
            // Touching above the popup content dismisses the window
            mMenuView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // pop_layout's top edge inside the popup root; a touch released above it
                    // dismisses the window, and returning true consumes every touch on the root.
                    int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            dismiss();
                        }
                    }
                    return true;
                }
            });
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel_pl:
                    dismiss();
                    break;
                case R.id.tv_fabiao:
                    plun();
                    break;
                default:
                    break;
            }
        }

        private void op() {
            // Re-registers this window as the publish button's listener; called after a successful
            // post.
            sure_pl.setOnClickListener(this);

        }

        private void plun() {
            // The dialog opens before validation, so every early return below must close it again.
            mPromptUtil.showProgressDialog(context, "");
            JSONObject object = new JSONObject();
            try {
                // The trimmed text must be at least 5 characters long: "good" (4) is rejected and
                // "great" (5) is accepted.
                if (editText.getText().toString().trim().length() < 5) {
                    Toast.makeText(context, "评论字符要大于5个哦", Toast.LENGTH_SHORT).show();
                    mPromptUtil.closeProgressDialog();
                    return;
                }
                // The untrimmed text is URL-encoded as UTF-8 before it goes into the JSON.
                object.put("Content", URLEncoder.encode(editText.getText().toString(), "UTF-8"));
                object.put("meetingId", newid);
                // Posting needs a stored user id; without one the user sees a toast and nothing is
                // sent.
                if (!TextUtils.isEmpty(util.getUSERID())) {
                    object.put("UserGuid", util.getUSERID());
                } else {
                    Toast.makeText(context, "您还没有登录", Toast.LENGTH_SHORT).show();
                    mPromptUtil.closeProgressDialog();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The body is the object itself, not wrapped in Params as in the other requests; if an
            // exception occurred above, whatever fields were already put are still sent.
            String request = object.toString();
            // 添加评论
            HttpUtil.getInstance(context).postJson(Constants.AddMeetingExperience, request, util.getUSERID(), new StringHttpResponseListener() {
                @Override
                public void onSuccess(int statusCode, String content) {
                    Log.v("发表", content);
                    mPromptUtil.closeProgressDialog();
                    BaseEntity baseEntity = JSON.parseObject(content,
                            BaseEntity.class);
                    // The server message is shown either way, but the popup is dismissed only when
                    // the flag is "1".
                    if (baseEntity.getFlag().equals("1")) {
                        Toast.makeText(context,
                                baseEntity.getMsg(), Toast.LENGTH_SHORT)
                                .show();
                        dismiss();
                        op();
                    } else {
                        Toast.makeText(context,
                                baseEntity.getMsg(), Toast.LENGTH_SHORT)
                                .show();
                    }
                    // The comment list is reloaded whatever the flag, so the live page reflects
                    // the server state after every attempt.
                    getcontentLive();

                }

                @Override
                public void onFailure(int statusCode, String content, Throwable error) {
                    Log.v("fi", content);
                    mPromptUtil.closeProgressDialog();
                }
            });
        }
    }
}
