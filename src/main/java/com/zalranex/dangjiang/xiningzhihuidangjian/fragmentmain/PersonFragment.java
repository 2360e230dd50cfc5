/*
 * The "me" tab of the main screen: it inflates its layout, attaches one click handler to the
 * avatar and to each menu row, and sends each tap to a screen. Most rows send users who have no
 * stored user id to the login screen instead. onResume redraws the header from the nickname and
 * face URL stored in SharePreferenceUtil, so the header changes after the user returns from
 * logging in. getcenter posts the user id to the CENTER endpoint and writes the returned total
 * score into the header counters. dialogshow shows a plain notice dialog.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.fragmentmain;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.BitmapUtils;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.CollectionActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.Inform1Activity;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.InformActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.LoginActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.MyCommentActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.PublicServiceAcitity;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.RankingActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.ScoreActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.SetActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.ThumbActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.WaiBrithdayAcitity;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.BaseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.PersonEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.http.HttpUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.listener.StringHttpResponseListener;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.OtherUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.PromptUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的
 */
public class PersonFragment extends Fragment implements View.OnClickListener {
    /**
     * Round avatar at the top of the page. It is also a click target that opens login for users
     * who are not logged in.
     */
    private CircleImageView photopic;


    /**
     * llthree1 holds the ll_my_three row and llthree holds ll_my_three1. onClick switches on the
     * view id, not the field, so this pairing does not affect routing.
     */
    private LinearLayout llfirst;
    private LinearLayout llsecond;
    private LinearLayout llthree;
    private LinearLayout llthree1;
    //    积分排行
    private LinearLayout llfour;
    private LinearLayout llfive;
    //    我的公益
    private LinearLayout ll_my_six;

    //    我的积分
    private LinearLayout llscore;
    //    我的评论
    private LinearLayout llcommen;
    //    我的点赞
    private LinearLayout llzan;

    //    我的积分
    private TextView tv_score;
    //    我的评论
    private TextView tv_pl;
    //    我的点赞
    private TextView tv_zan;
    //    我的名字
    private TextView tv_name;
    /**
     * Holds the login state this fragment relies on. An empty user id means not logged in, and
     * this is checked on every tap and in onResume.
     */
    private SharePreferenceUtil util;
    /**
     * Image loader used only to show the avatar in onResume.
     */
    private BitmapUtils utils;
    private PromptUtil promptUtil = PromptUtil.getInstance();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with a null parent, so layout parameters set on the root element of
        // fragment_person are not applied.
        View view = inflater.inflate(R.layout.fragment_person, null);
        photopic = (CircleImageView) view.findViewById(R.id.iv_my_touxiang);
        // Both helpers are created here. onClick and onResume read them, and this works because a
        // fragment's onResume runs after onCreateView.
        util = new SharePreferenceUtil(getActivity());
        utils = new BitmapUtils(getActivity());

        photopic.setOnClickListener(this);


        llfirst = (LinearLayout) view.findViewById(R.id.ll_my_first);
        llsecond = (LinearLayout) view.findViewById(R.id.ll_my_second);
        llthree1 = (LinearLayout) view.findViewById(R.id.ll_my_three);
        llthree = (LinearLayout) view.findViewById(R.id.ll_my_three1);
        llfour = (LinearLayout) view.findViewById(R.id.ll_my_four);
        llfive = (LinearLayout) view.findViewById(R.id.ll_my_fiv);
        ll_my_six = (LinearLayout) view.findViewById(R.id.ll_my_six);
        llscore = (LinearLayout) view.findViewById(R.id.ll_my_score);
        llcommen = (LinearLayout) view.findViewById(R.id.ll_my_pl);
        llzan = (LinearLayout) view.findViewById(R.id.ll_my_zan);

        tv_score = (TextView) view.findViewById(R.id.tv_personscore);
        tv_pl = (TextView) view.findViewById(R.id.tv_personcomment);
        tv_zan = (TextView) view.findViewById(R.id.tv_personzan);
        tv_name = (TextView) view.findViewById(R.id.tv_my_name);

        // Every row shares this fragment as its listener, and onClick tells them apart by view id.
        llfirst.setOnClickListener(this);
        llsecond.setOnClickListener(this);
        llthree.setOnClickListener(this);
        llthree1.setOnClickListener(this);
        llfour.setOnClickListener(this);
        llfive.setOnClickListener(this);
        ll_my_six.setOnClickListener(this);

        llscore.setOnClickListener(this);
        llcommen.setOnClickListener(this);
        llzan.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
//            个人头像
            case R.id.iv_my_touxiang:
                // The avatar acts only for logged-out users. A logged-in user who taps it stays on
                // this page.
                if (TextUtils.isEmpty(util.getUSERID())) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
//            我的积分
            case R.id.ll_my_score:
                // Same pattern as most rows: with a non-empty user id the target screen opens,
                // otherwise LoginActivity opens and nothing else happens.
                if (!TextUtils.isEmpty(util.getUSERID())) {
                    intent = new Intent(getActivity(), ScoreActivity.class);
                    startActivity(intent);

                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
//            我的评论
            case R.id.ll_my_pl:
                if (!TextUtils.isEmpty(util.getUSERID())) {
                    intent = new Intent(getActivity(), MyCommentActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
//            我的点赞
            case R.id.ll_my_zan:
                if (!TextUtils.isEmpty(util.getUSERID())) {
                    intent = new Intent(getActivity(), ThumbActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            // The first row opens WaiBrithdayAcitity, behind the same login check.
            case R.id.ll_my_first:
                if (!TextUtils.isEmpty(util.getUSERID())) {
                    intent = new Intent(getActivity(), WaiBrithdayAcitity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.ll_my_second:
                if (!TextUtils.isEmpty(util.getUSERID())) {
                    intent = new Intent(getActivity(), CollectionActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            // The ll_my_three row needs a login, unlike ll_my_three1 below, which opens
            // Inform1Activity for anyone.
            case R.id.ll_my_three:
                if (!TextUtils.isEmpty(util.getUSERID())) {
                    intent = new Intent(getActivity(), InformActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.ll_my_three1:
                intent = new Intent(getActivity(), Inform1Activity.class);
                startActivity(intent);
                break;
//            积分排行
            case R.id.ll_my_four:
                if (!TextUtils.isEmpty(util.getUSERID())) {
                    intent = new Intent(getActivity(), RankingActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
//            我的公益
            case R.id.ll_my_six:
                intent = new Intent(getActivity(), PublicServiceAcitity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_fiv:
                intent = new Intent(getActivity(), SetActivity.class);
                startActivity(intent);
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Users without a stored nickname see the "log in / register" prompt in place of a name.
        if (!TextUtils.isEmpty(util.getNICKNAME())) {
            tv_name.setText(util.getNICKNAME());
        } else {
            tv_name.setText("登录/注册");
        }
        // The same default image is set for both loading and failure, so an empty or unreachable
        // face URL still shows defophoto.
        utils.configDefaultLoadFailedImage(R.mipmap.defophoto).configDefaultLoadingImage(R.mipmap.defophoto).display(photopic, util.getFACE());
    }

    //    获取个人积分
    private void getcenter() {
        // Being offline only shows a toast. The method does not return here, so the request below
        // is still attempted when a user id exists.
        if (!OtherUtil.isNetworkAvailable(getActivity())) {
            promptUtil.toastMsg(getActivity(), "请检查网络连接");
        }
        // Builds a body that nests the inner object as a string. For user id abc the result is
        // {"Params":"{\"userGuid\":\"abc\"}"}.
        JSONObject object = new JSONObject();
        JSONObject object1 = new JSONObject();
        try {
            object1.put("userGuid", util.getUSERID());
            object.put("Params",object1.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Without a user id no request is sent, and the three counters keep their current text.
        if (!TextUtils.isEmpty(util.getUSERID())) {
            // The listener callbacks write straight into the header text views.
            HttpUtil.getInstance(getActivity()).postJson(Constants.CENTER, object.toString(), util.getUSERID(), new StringHttpResponseListener( ) {

                    @Override
                    public void onFailure(int statusCode, String content, Throwable error) {
                        // On failure each counter shows just its label with no number, such as "积分
                        // ".
                        tv_score.setText("积分 " + "");
                        tv_pl.setText("评论 ");
                        tv_zan.setText("点赞 ");
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        Log.v("个人积分", content);
                        BaseEntity baseEntity = JSON.parseObject(content, BaseEntity.class);
                        // Only a flag of "1" with non-empty data updates the views. Any other
                        // flag, or empty data, leaves them as they were.
                        if (baseEntity.getFlag().equals("1")) {
                            if (!TextUtils.isEmpty(baseEntity.getData())){
                            // The data field is itself a JSON string, so it is parsed a second
                            // time into PersonEntity.
                            PersonEntity personEntity = JSON.parseObject(baseEntity.getData(), PersonEntity.class);
                            // The total score is turned into a string and passed through
                            // formatDoubleKeep1 before being shown. The comment and like labels
                            // are reset without numbers, because the response is not read for
                            // those.
                            tv_score.setText("积分 " + OtherUtil.formatDoubleKeep1(personEntity.getTotalScore() + ""));
                            tv_pl.setText("评论 ");
                            tv_zan.setText("点赞 ");
                            }
                        }
                    }
                });
            }
        }


    /**
     * Shows a notice that the feature is not open yet. It has one "确定" button whose listener does
     * nothing, so a tap just dismisses the dialog, as AlertDialog buttons do by default.
     */
    private void dialogshow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("功能暂未开放");
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.show();
    }
}
