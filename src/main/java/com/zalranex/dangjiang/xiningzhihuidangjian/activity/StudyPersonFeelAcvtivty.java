/*
 * Shows one learning-tips entry passed in the launching Intent under "Studyfeel": a header with
 * author, unit, time, content and thumb count, above a paged XListView of its comments. onCreate
 * builds the header before it fetches comments and thumb state, because those callbacks write into
 * header views. Comments arrive 10 per page through getcontent and are appended to the shared Data
 * list that the adapter renders; refresh resets page to 1, load-more advances it, and a failed
 * fetch moves it back. Thumb state is held in zan and the shown count in numzan, both changed by
 * responses to zan(). When the entry's user guid equals the stored user id, a right bar button
 * asks for confirmation and deletes the entry, and an inner popup posts new comments and then
 * reloads page 1.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.BitmapUtils;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.adapter.StudyfeelAdapter;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.BaseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.FeelzanEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.PersonFeeladdcomEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.StudyfeelEntity;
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

/**
 *个人学习心得
 */
public class StudyPersonFeelAcvtivty extends BaseActivity {
    private XListView listView;
    private EditText editText;
    private TextView tv_name;
    private TextView tv_date;
    private StudyfeelAdapter adapter;
    /**
     * Comment rows shared with the adapter: cleared on refresh and after posting a comment,
     * appended to by each successful getcontent.
     */
    private List<PersonFeeladdcomEntity> Data = new ArrayList<>();
    private ImageView iv_photo;
    private BitmapUtils bitmapUtils;
    /**
     * Read from the Intent extra and dereferenced at once in onCreate, so the activity cannot
     * start without a "Studyfeel" extra.
     */
    private StudyfeelEntity studyfeelEntity;
    private TextView tv_comment;
    private TextView tv_zan;
    private TextView tv_conten;
    private TextView tv_uname;
    private ImageView iv_zan;
    private PersonFeelCommentWindow window;
    /**
     * 1-based index of the last requested comment page; getcontent's failure callback rolls it
     * back.
     */
    private int page = 1;
    /**
     * 1 when the current user has thumbed this entry, 0 otherwise; stays 0 until getzan's response
     * sets it.
     */
    private int zan;
    private SharePreferenceUtil util;
    /**
     * Local thumb count seeded from getThumbNumber and changed by one per zan() response, without
     * refetching from the server.
     */
    private int numzan;
    private TextView tvright;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newscomment);
        util=new SharePreferenceUtil(this);
        bitmapUtils=new BitmapUtils(this);
        studyfeelEntity = (StudyfeelEntity) getIntent().getSerializableExtra("Studyfeel");
        numzan=studyfeelEntity.getThumbNumber();
        setBarTitle("学习心得");
        setLeftClick();
        // initview runs before getcontent and getzan because their callbacks write into
        // tv_comment, tv_zan and iv_zan, which addheader creates.
        initview();
        getcontent(page);
        getzan();
        // The delete button is added only when the entry's user guid equals the stored user id;
        // otherwise the right bar stays empty.
        if(studyfeelEntity.getUserGuid().equals(util.getUSERID())){
            tvright = (TextView) findViewById(R.id.tvRight);
            Drawable drawable= getResources().getDrawable(R.mipmap.dd);
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // minimum size first; unbounded, the icon would not show.
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tvright.setCompoundDrawables(drawable,null,null,null);
            setRightClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogshow(studyfeelEntity.getLt_id());
                }
            });
        }
    }

    /**
     * 提示框
     *
     */
    private void dialogshow(final int id) {
        // The confirm label sits in the negative-button slot and the cancel label in the neutral
        // slot; only the confirm one reaches getcontentd, and the empty cancel listener just lets
        // the dialog close.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("删掉这条心得吗？");
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getcontentd(id);
            }
        });

        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.show();
    }
    //删除心得
    private void getcontentd(int id) {
        // The body nests parameters: the inner object is serialized to a string under "Params",
        // e.g. lt_id 12 gives {"Params":"{\"lt_id\":12}"}; the user id travels as a separate
        // postJson argument.
        JSONObject jsonObject=new JSONObject();
        JSONObject object=new JSONObject();
        try {
            jsonObject.put("lt_id",id);
            object.put("Params",jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String s=object.toString();
        Log.v("fil",s);
        HttpUtil.getInstance(getApplicationContext()).postJson(Constants.DeleteLearningTips, object.toString(), util.getUSERID(), new StringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                Log.v("fil",content);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("删除心得",content);
                BaseEntity entity=JSON.parseObject(content,BaseEntity.class);
                // Only flag "1" shows the server message and closes the screen; other flags and
                // network failures leave it open, and failures are only logged.
                if(entity.getFlag().equals("1")){
                    Toast.makeText(StudyPersonFeelAcvtivty.this,entity.getMsg(),Toast.LENGTH_SHORT).show();
                    StudyPersonFeelAcvtivty.this.finish();
                }
            }
        });
    }

    private void initview() {
        listView = (XListView) findViewById(R.id.lv_newscomment);
        editText = (EditText) findViewById(R.id.et_pinglun);
        // addheader also creates the header views the later callbacks use, so it must run before
        // anything touches tv_comment or iv_zan.
        addheader();
        Data.clear();
        adapter = new StudyfeelAdapter(this, Data);
        listView.setAdapter(adapter);
        // Tapping the field opens a fresh comment popup each time, anchored to the bottom of
        // ll_jjsjs, instead of typing into this EditText.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window = new PersonFeelCommentWindow(StudyPersonFeelAcvtivty.this, studyfeelEntity.getLt_id() + "");
                window.showAtLocation((View) findViewById(R.id.ll_jjsjs),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Old rows are cleared and the adapter notified before the request, so the list
                // empties at once; page returns to 1 for the reload.
                Data.clear();
                adapter.notifyDataSetChanged();
                listView.setRefreshTime(GetTime.getDate());
                page = 1;
                getcontent(page);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before requesting; if that request fails, getcontent's
                // failure callback steps it back so the same page is tried next time.
                page = page + 1;
                getcontent(page);
            }
        });
    }

    /**
     * The parameter shadows the page field: the failure callback tests the captured parameter but
     * decrements the field, e.g. a failed request for page 3 sets the field back to 2.
     */
    private void getcontent(int page) {
        //接口根据ID获取评论
        JSONObject object = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("lt_id", studyfeelEntity.getLt_id());
            object.put("Params", jsonObject1.toString());
            // pageIndex and pageSize sit beside Params at the outer level, not inside the
            // serialized inner object.
            object.put("pageIndex", page);
            object.put("pageSize", 10);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("fi", object.toString());
        HttpUtil.getInstance(getApplicationContext()).postJson(Constants.GetLearningComments, object.toString(), util.getUSERID(), new StringHttpResponseListener() {
            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                Log.v("fi", s);
                listView.stopRefresh();
                listView.stopLoadMore();
                if (page > 1) {
                    StudyPersonFeelAcvtivty.this.page--;
                }
            }

            @Override
            public void onSuccess(int i, String s) {
                Log.v("你们的评论", s);
                BaseEntity baseEntity = JSON.parseObject(s, BaseEntity.class);
                // Rows are appended only when the flag is "1" and the total is not "0"; otherwise
                // just the count label is updated and the refresh and load spinners are stopped.
                if (baseEntity.getFlag().equals("1")&&!baseEntity.getSumCount().equals("0")) {
                    tv_comment.setText("评论(" + baseEntity.getSumCount() + ")");
                    List<PersonFeeladdcomEntity> list = JSON.parseArray(baseEntity.getData(), PersonFeeladdcomEntity.class);
                    Data.addAll(list);
                    adapter.notifyDataSetChanged();
                    listView.stopRefresh();
                    listView.stopLoadMore();
                    // A full page of 10 keeps load-more enabled and a shorter page disables it,
                    // e.g. 23 comments load as 10, 10 and 3, and the third page turns it off.
                    if (list.size() == 10) {
                        listView.setPullLoadEnable(true);
                    } else {
                        listView.setPullLoadEnable(false);
                    }
                } else {
                    tv_comment.setText("评论(" + baseEntity.getSumCount() + ")");
                    listView.stopRefresh();
                    listView.stopLoadMore();
                }
            }
        });
    }

    private void addheader() {
        // Inflated with no parent and attached to the list as a header at the end, so it scrolls
        // with the comments.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_studypersonfeel, null);
        tv_name = (TextView) view.findViewById(R.id.tv_newsname);
        // The view ids do not follow the field contents: tv_newsdate shows the unit name,
        // tv_newspl the time and tv_newszan the content, as set below.
        tv_uname = (TextView) view.findViewById(R.id.tv_newsdate);
        tv_date = (TextView) view.findViewById(R.id.tv_newspl);
        tv_conten = (TextView) view.findViewById(R.id.tv_newszan);
        tv_zan = (TextView) view.findViewById(R.id.tv_numzan);
        tv_comment = (TextView) view.findViewById(R.id.tv_commentnum);
        iv_photo = (ImageView) view.findViewById(R.id.iv_newspic);
        // The same default image is shown while the author's photo loads and if loading fails.
        bitmapUtils.configDefaultLoadFailedImage(R.mipmap.defophoto).
                configDefaultLoadingImage(R.mipmap.defophoto).
                display(iv_photo, studyfeelEntity.getHeadImage());
        iv_zan = (ImageView) view.findViewById(R.id.iv_laidianzan);
        iv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The value passed depends on the current zan; the icon and count change only when
                // zan()'s request answers, not on the tap itself.
                if (zan == 0) {
                    zan(1);
                } else {
                    zan(0);
                }

            }
        });
        tv_name.setText(studyfeelEntity.getUserName() + "");
        tv_uname.setText(studyfeelEntity.getUnitName() + "");
        // The last three characters of the create time are cut off, e.g. a value ending "08:30:45"
        // ends "08:30"; a string shorter than three characters would throw.
        String mm=studyfeelEntity.getCreateTime().substring(0,studyfeelEntity.getCreateTime().length()-3);
        tv_date.setText(mm + "");
        tv_conten.setText(studyfeelEntity.getContent() + "");
        // Same starting value as numzan, which later updates this label.
        tv_zan.setText(studyfeelEntity.getThumbNumber() + "");
        listView.addHeaderView(view);
    }

    /**
     * 获取是否已经赞了
     */
    private void getzan() {
        JSONObject jsonObject1=new JSONObject();
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("lt_id",studyfeelEntity.getLt_id());
            // Type "get" asks for the current thumb state on the same LearningThumb endpoint that
            // zan() calls with type "edit".
            jsonObject.put("type","get");
            // Without a stored user id a toast is shown, but the request is still sent, without
            // userGuid.
            if(!TextUtils.isEmpty(util.getUSERID())){
                jsonObject.put("userGuid",util.getUSERID());
            }else {
                Toast.makeText(this,"您还没有登录",Toast.LENGTH_SHORT).show();
            }
            jsonObject1.put("Params",jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String s=jsonObject1.toString();
        Log.v("fi",s);
        //接口网络请求
        HttpUtil.getInstance(getApplicationContext()).postJson(Constants.LearningThumb, jsonObject1.toString(), util.getUSERID(), new StringHttpResponseListener() {
            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                Log.v("fi",s);
            }

            @Override
            public void onSuccess(int i, String s) {
                Log.v("获取赞",s);
                BaseEntity entity=JSON.parseObject(s,BaseEntity.class);
                // Data is a JSON array of which only the first element's getIsThunb is read: 1
                // sets the thumbed icon, anything else the un-thumbed icon; a non-"1" flag or
                // empty data leaves zan at 0 and the icon unchanged.
                if (entity.getFlag().equals("1") && !TextUtils.isEmpty(entity.getData())) {
                    List<FeelzanEntity> data=new ArrayList<FeelzanEntity>();
                    data.addAll(JSON.parseArray(entity.getData(),FeelzanEntity.class));
                    if(!data.isEmpty()&&data.get(0).getIsThunb()==1) {
                        zan=1;
                        iv_zan.setImageResource(R.mipmap.laidianzhan);
                    }else{
                        zan=0;
                        iv_zan.setImageResource(R.mipmap.cancelgood_pre);
                    }
                    }
                }
            });
    }
    /**
     * Sends type "edit" and applies the result to zan, numzan, the icon and the count label; on
     * failure nothing changes locally.
     */
    private void zan(final int zanz) {
        JSONObject jsonObject1=new JSONObject();
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("lt_id",studyfeelEntity.getLt_id());
            jsonObject.put("type","edit");
            if(!TextUtils.isEmpty(util.getUSERID())){
                jsonObject.put("userGuid",util.getUSERID());
            }else {
                Toast.makeText(this,"您还没有登录",Toast.LENGTH_SHORT).show();
            }
            jsonObject1.put("Params",jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String s=jsonObject1.toString();
        Log.v("fi",s);
        //接口网络请求
        HttpUtil.getInstance(getApplicationContext()).postJson(Constants.LearningThumb, jsonObject1.toString(), util.getUSERID(), new StringHttpResponseListener() {
            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                Log.v("fi",s);
            }

            @Override
            public void onSuccess(int i, String s) {
                Log.v("赞",s);
                BaseEntity entity=JSON.parseObject(s,BaseEntity.class);
                //返回2时置为已赞
                if(entity!=null&&"2".equals(entity.getFlag())){
                    Toast.makeText(StudyPersonFeelAcvtivty.this, entity.getMsg(), Toast.LENGTH_SHORT).show();
                    // This branch sets the thumbed state and adds one to numzan whatever zan was
                    // before.
                    zan=1;
                    numzan=numzan+1;
                    iv_zan.setImageResource(R.mipmap.laidianzhan);
                    tv_zan.setText(""+numzan);
                }else{
                    // Any other answer, including an unparsable one, flips the local state, e.g.
                    // zan 0 with count 5 becomes zan 1 with count 6, and a second tap returns to
                    // zan 0 with count 5.
                    if(zan==0){
                        zan=1;
                        numzan=numzan+1;
                        iv_zan.setImageResource(R.mipmap.laidianzhan);
                        tv_zan.setText(""+numzan);
                    }else{
                        zan=0;
                        numzan=numzan-1;
                        iv_zan.setImageResource(R.mipmap.cancelgood_pre);
                        tv_zan.setText(""+numzan);
                    }
                }
            }
        });
    }

    /**
     * Inner, non-static class so that after posting it can reach the activity's Data, adapter,
     * page and getcontent to reload the comments.
     */
    public class PersonFeelCommentWindow extends PopupWindow implements android.view.View.OnClickListener{
        private View mMenuView;
        private TextView cancel_pl;
        private EditText editText;
        private TextView sure_pl;
        private Context context;
        /**
         * The entry's lt_id as a string, built by initview from getLt_id.
         */
        private String newid;
        private SharePreferenceUtil util;

        public PersonFeelCommentWindow(Activity context, String newid) {
            super(context);
            this.context = context;
            this.newid = newid;
            // Keeps its own preference helper, built from the passed context, to read the user and
            // unit ids when posting.
            util=new SharePreferenceUtil(context);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated from alert_pop with no parent; the popup is sized full width and
            // wrap-content height, made focusable so its EditText can take keyboard input, and
            // given a translucent black background.
            mMenuView = inflater.inflate(R.layout.alert_pop, null);
            cancel_pl = (TextView) mMenuView.findViewById(R.id.cancel_pl);
            sure_pl = (TextView) mMenuView.findViewById(R.id.tv_fabiao);
            editText = (EditText) mMenuView.findViewById(R.id.et_pinglun);
            //设置监听
            cancel_pl.setOnClickListener(this);
            sure_pl.setOnClickListener(this);
            // 设置弹出窗体的View
            this.setContentView(mMenuView);
            // 设置弹出窗体的宽
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // 设置弹出窗体的高
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置弹出窗体可点击
            this.setFocusable(true);
            // 设置弹出窗体动画效果
            this.setAnimationStyle(R.style.PopupAnimation);
            // 实例化一个半透明黑色的ColorDrawable
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            // 设置弹出窗体的背景
            this.setBackgroundDrawable(dw);
            // 点击其他地方消失
            mMenuView.setOnTouchListener(new View.OnTouchListener() {

                // On finger-up above the top edge of pop_layout (the dimmed area) the popup
                // closes, e.g. with that top at 900 a tap at y 400 dismisses and one at 1000 does
                // not; returning true consumes every touch.
                public boolean onTouch(View v, MotionEvent event) {

                    // Holds the top edge of pop_layout, in the same coordinates as event.getY.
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
            // Cancel just closes the popup; the publish button runs plun, which closes it itself
            // once the server answers.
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

        private void plun() {
            //评论
            JSONObject jsonObject1 = new JSONObject();
            JSONObject jsonObject = new JSONObject();
            try {
                // Trimmed text under 5 characters is refused before any request, e.g. "abcd" is
                // rejected and "abcde" goes through.
                if(editText.getText().toString().trim().length()<5){
                    Toast.makeText(context,"评论字符要大于5个哦",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The untrimmed text is URL-encoded as UTF-8 before it goes into the JSON;
                // URLEncoder's checked exception is why the catch takes Exception.
                jsonObject.put("commentText", URLEncoder.encode(editText.getText().toString(),"UTF-8"));
                jsonObject.put("lt_id", newid);
                // The login check comes after the length check; either early return leaves the
                // popup open and sends nothing.
                if (!(TextUtils.isEmpty(util.getUSERID()))) {
                    jsonObject.put("userGuid", util.getUSERID());
                    jsonObject.put("unitGuid",util.getUNIQUE_ID());
                } else {
                    Toast.makeText(context,"您还没有登录",Toast.LENGTH_SHORT).show();
                    return;
                }
                jsonObject1.put("Params", jsonObject.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The progress dialog opened here is closed in both callbacks.
            mPromptUtil.showProgressDialog(_this, "");
            String s = jsonObject1.toString();
            Log.v("fi", s);
            //接口网路请求
            HttpUtil.getInstance(context).postJson(Constants.AddLearningComment, jsonObject1.toString(), util.getUSERID(), new StringHttpResponseListener() {
                @Override
                public void onFailure(int i, String s, Throwable throwable) {
                    Log.v("fi", s);
                    mPromptUtil.closeProgressDialog();
                }

                @Override
                public void onSuccess(int i, String s) {
                    Log.v("发表", s);
                    mPromptUtil.closeProgressDialog();
                    BaseEntity entity = JSON.parseObject(s, BaseEntity.class);
                    // Whether the server accepts or rejects the comment, its answer is shown, the
                    // popup closes and the list reloads; on network failure the popup stays open
                    // with the typed text.
                    if ("1".equals(entity.getFlag())) {
                        Toast.makeText(context, "发表成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, entity.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    dismiss();
                    // Same reset as pull-to-refresh: rows cleared, adapter notified, the outer
                    // page set to 1, then page 1 requested again.
                    Data.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    getcontent(1);
                }
            });
        }
    }

}
