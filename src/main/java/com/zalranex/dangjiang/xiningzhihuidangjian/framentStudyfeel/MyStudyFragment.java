/*
 * Shows a paged list of study-feel entries fetched from the server with the stored user id, lets
 * the user delete rows whose author matches that id, and offers a popup for posting a new entry.
 * The fragment and its adapter share one list, Data, so any change to it must be followed by
 * notifyDataSetChanged. The page counter advances on load-more and is restored on failure. A
 * successful delete or post, and every onResume, calls getcontent(1), which resets paging and
 * replaces the list with the first page.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.framentStudyfeel;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.BitmapUtils;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.StudyPersonFeelAcvtivty;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.BaseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.StudyfeelEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.http.HttpUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.listener.StringHttpResponseListener;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.xlistview.GetTime;
import com.zalranex.dangjiang.xiningzhihuidangjian.xlistview.XListView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyStudyFragment extends Fragment {
    private EditText et_pinglun;
    /**
     * Same list instance handed to the adapter, so clearing or adding here directly changes what
     * the list view renders.
     */
    private List<StudyfeelEntity> Data = new ArrayList<>();
    private XListView listView;
    private StudyCommentAdapter adapter;
    /**
     * One-based index of the last page requested; getcontent(1) forces it back to 1 so later
     * load-more continues from page 2.
     */
    private int page = 1;//当前页
    private SharePreferenceUtil util;
    /**
     * Reassigned on every tap of the input field, so each tap builds and shows a fresh popup.
     */
    private FeelCommentWindow window;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_newscomment, null);
        initview(view);


        return view;
    }
    private void initview(View view) {
        // Must exist before the first getcontent call, which reads the stored user id from it.
        util = new SharePreferenceUtil(getActivity());
        /**  控件*/
        et_pinglun = (EditText) view.findViewById(R.id.et_pinglun);
        listView = (XListView) view.findViewById(R.id.lv_newscomment);
        adapter = new StudyCommentAdapter(getActivity(), Data);
        listView.setAdapter(adapter);

        /**  写心得*/
        et_pinglun.setHint("写心得...");
        et_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The anchor view is looked up in the host activity's layout, not in this
                // fragment's view, so the activity must contain ll_jjsjs.
                window = new FeelCommentWindow(getActivity());
                window.showAtLocation((View) getActivity().findViewById(R.id.ll_jjsjs),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        /** 列表*/
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Rows are cleared at once so stale entries vanish while the first page is being
                // fetched again.
                Data.clear();
                adapter.notifyDataSetChanged();
                listView.setRefreshTime(GetTime.getDate());
                page = 1;
                getcontent(page);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; if it fails, onFailure decrements it again, e.g.
                // 2 becomes 3, then falls back to 2 so the next load-more retries page 3.
                page++;
                getcontent(page);
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and on every return from another screen, such as the detail
        // activity, so the list is always rebuilt from page 1.
        Data.clear();
        adapter.notifyDataSetChanged();
        getcontent(1);
    }
    private void getcontent(int pagegitw) {
        // Produces a body like {"pageIndex":2,"pageSize":10,"Params":"{\"userGuid\":\"...\"}"},
        // where Params holds nested JSON as a string rather than as an object.
        JSONObject obj1 = new JSONObject();
        JSONObject obj2 = new JSONObject();
        try {
            obj1.put("userGuid", util.getUSERID());
            obj2.put("pageIndex", pagegitw);
            obj2.put("pageSize", 10);
            obj2.put("Params", obj1.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The callbacks use this copy to learn which page they answer, because page may have
        // changed by the time the response arrives.
        final int finalPagegitw = pagegitw;
        if (pagegitw == 1) {
            page = 1;
        }
        final String massage = obj2.toString();
        Log.v("fil",massage);
        HttpUtil.getInstance(getActivity()).postJson(Constants.GetLearningTips, massage,
                util.getUSERID(), new StringHttpResponseListener() {
            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                Log.v("fil", s);
                listView.stopRefresh();
                listView.stopLoadMore();
                if (finalPagegitw > 1) {
                    page--;
                }
            }

            @Override
            public void onSuccess(int i, String s) {
                Log.v("评论", s);
                // Only a first-page response replaces the list; later pages are appended to what
                // is already shown.
                if (finalPagegitw == 1) {
                    Data.clear();
                }
//                初始化实体类 获取相应的数据
                BaseEntity studyComment = JSON.parseObject(s, BaseEntity.class);
                // Rows are added only when flag is "1" and sumCount is not "0"; in every other
                // case nothing is appended, but the refresh and load-more indicators are still
                // stopped below.
                if (studyComment.getFlag().equals("1")) {
                    if (!studyComment.getSumCount().equals("0")) {
                        List<StudyfeelEntity> teacors = JSON.parseArray(studyComment.getData(), StudyfeelEntity.class);
                        Data.addAll(teacors);
                    }
                }
                adapter.notifyDataSetChanged();
                listView.stopRefresh();
                listView.stopLoadMore();
            }
        });
    }

    /**
     * Inner, non-static adapter, so its delete callback can call the fragment's getcontent to
     * reload the list.
     */
    public class StudyCommentAdapter extends BaseAdapter {
        private List<StudyfeelEntity> Data;
        private LayoutInflater li;
        private Context context;
        private SharePreferenceUtil util;
        private BitmapUtils bitmapUtils;

        public StudyCommentAdapter(Context context, List<StudyfeelEntity> data) {
            Data = data;
            li = LayoutInflater.from(context);
            bitmapUtils = new BitmapUtils(context);
            this.context = context;
            util = new SharePreferenceUtil(context);
        }

        @Override
        public int getCount() {
            return Data.size();
        }

        @Override
        public Object getItem(int position) {
            return Data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {   // 每一列
            ViewHolder v;
            // Each row view is inflated once and its child views are cached in a ViewHolder stored
            // as the tag; recycled rows reuse the holder.
            if (convertView == null) {
                v = new ViewHolder();
                convertView = li.inflate(R.layout.item_studycoments, null);
                v.iv_pic = (CircleImageView) convertView.findViewById(R.id.iv_newspic);
                v.tv_name = (TextView) convertView.findViewById(R.id.tv_newsname);
                v.tv_date = (TextView) convertView.findViewById(R.id.tv_newsdate);
                v.tv_pl = (TextView) convertView.findViewById(R.id.tv_newspl);
                v.tv_zan = (TextView) convertView.findViewById(R.id.tv_newszan);
                v.tv_stutyzan = (TextView) convertView.findViewById(R.id.tv_studyzan);
                v.tv_dd = (TextView) convertView.findViewById(R.id.tv_dd);
                convertView.setTag(v);
            } else {
                v = (ViewHolder) convertView.getTag();
            }
            final StudyfeelEntity dataEntity = Data.get(position);
            // The avatar loads asynchronously and shows defophoto both while loading and if
            // loading fails.
            bitmapUtils.configDefaultLoadFailedImage(R.mipmap.defophoto).configDefaultLoadingImage(R.mipmap.defophoto).display(v.iv_pic, dataEntity.getHeadImage());
            v.tv_name.setText(dataEntity.getUserName());
            v.tv_date.setText(dataEntity.getUnitName());
            // Drops the last three characters of the creation time, e.g. "12:30:45" becomes
            // "12:30"; a value shorter than three characters makes substring throw.
            String lt = dataEntity.getCreateTime().substring(0, dataEntity.getCreateTime().length() - 3);
            v.tv_pl.setText(lt);
            v.tv_zan.setText(dataEntity.getContent());
            // Appending "" turns the number into a String, so the CharSequence overload of setText
            // is used and not the one taking a resource id.
            v.tv_stutyzan.setText(dataEntity.getThumbNumber() + "");
            // The listener is set on every bind so a recycled row opens the entity now shown,
            // passing it to the detail activity under the key "Studyfeel".
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, StudyPersonFeelAcvtivty.class);
                    intent.putExtra("Studyfeel", dataEntity);
                    context.startActivity(intent);
                }
            });
            // The delete control appears only on rows whose userGuid equals the stored user id;
            // INVISIBLE keeps its space so row layouts stay aligned.
            if (util.getUSERID().equals(dataEntity.getUserGuid())) {
                v.tv_dd.setVisibility(View.VISIBLE);
            } else {
                v.tv_dd.setVisibility(View.INVISIBLE);
            }
            v.tv_dd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This refresh runs as soon as the dialog opens, before any choice is made;
                    // the row disappears only after a successful delete reloads page 1.
                    dialogshow(dataEntity.getLt_id());
                    notifyDataSetChanged();
                }
            });

            return convertView;
        }

        class ViewHolder {
            CircleImageView iv_pic;
            TextView tv_name, tv_date, tv_pl,tv_zan,tv_stutyzan,tv_dd;
        }

        /**
         * The negative button, labelled confirm, starts the delete; the neutral button, labelled
         * cancel, does nothing more than close the dialog.
         */
        private void dialogshow(final int id) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("删掉这条心得吗？");
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getcontentd(id);
                }
            });
            builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.show();
        }
        private void getcontentd(int id) {
            // Sends {"Params":"{\"lt_id\":id}"}, using the same string-wrapped nesting as the list
            // request.
            JSONObject obj1 = new JSONObject();
            JSONObject obj2 = new JSONObject();
            try {
                obj1.put("lt_id", id);
                obj2.put("Params", obj1.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            final String massage = obj2.toString();
            Log.v("fil",massage);
            HttpUtil.getInstance(context).postJson(Constants.DeleteLearningTips, massage,
                    util.getUSERID(), new StringHttpResponseListener() {
                @Override
                public void onFailure(int i, String s, Throwable throwable) {
                    Log.v("fil", s);
                }

                @Override
                public void onSuccess(int i, String s) {
                    Log.v("删除心得", s);
                    BaseEntity baseEntity = JSON.parseObject(s, BaseEntity.class);
                    // On flag "1" the server's message is shown and page 1 is reloaded; a failure
                    // is only logged and the list stays as it is.
                    if (baseEntity.getFlag().equals("1")) {
                        Toast.makeText(context, baseEntity.getMsg(), Toast.LENGTH_SHORT).show();
                        getcontent(1);
                    }
                }
            });
        }

    }

    /**
     * 学习心得评论信息
     */
    public class FeelCommentWindow extends PopupWindow implements View.OnClickListener {
        private Context context;
        private EditText editText;
        private TextView sure_pl, cancel_pl;
        private SharePreferenceUtil util;
        private int newid;
        private View mMenuView;

        /**
         * Builds a full-width popup from alert_pop with a translucent dark background. Focusable
         * is set so the EditText can take keyboard input.
         */
        public FeelCommentWindow(Activity context) {

            super(context);
            this.context = context;
            util = new SharePreferenceUtil(context);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mMenuView = inflater.inflate(R.layout.alert_pop, null);
            TextView tv_title = (TextView) mMenuView
                    .findViewById(R.id.pop_tvtitle);
            cancel_pl = (TextView) mMenuView.findViewById(R.id.cancel_pl);
            sure_pl = (TextView) mMenuView.findViewById(R.id.tv_fabiao);
            editText = (EditText) mMenuView.findViewById(R.id.et_pinglun);
            /**
             * 点击事件
             */
            cancel_pl.setOnClickListener(this);
            sure_pl.setOnClickListener(this);
            tv_title.setText("写心得");
            // 设置弹出窗体的View
            this.setContentView(mMenuView);
            // 设置弹出窗体的宽
            this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
            // 设置弹出窗体的高
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置弹出窗体可点击
            this.setFocusable(true);
            // 设置弹出窗体动画效果
            this.setAnimationStyle(R.style.PopupAnimation);
            // 实例化一个ColorDrawable颜色为半透明
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            // 设置弹出窗体的背景
            this.setBackgroundDrawable(dw);
            // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
            mMenuView.setOnTouchListener(new View.OnTouchListener() {

                // Consumes every touch on the popup's root and dismisses it when a release lands
                // above the top edge of pop_layout.
                public boolean onTouch(View v, MotionEvent event) {

                    // getTop is measured within the view's parent, while the event y is measured
                    // within mMenuView, so the two match the box edge when that parent is
                    // mMenuView.
                    int height = mMenuView.findViewById(R.id.pop_layout)
                            .getTop();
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
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel_pl:
                    dismiss();
                    break;
                // This case falls through into default, which only breaks, so posting has no
                // further effect.
                case R.id.tv_fabiao:
                    plun();
                default:
                    break;
            }
        }
        private void plun() {
            JSONObject obj1 = new JSONObject();
            JSONObject obj2 = new JSONObject();
            try {
                //编码
                if (editText.getText().toString().trim().length() < 5) {
                    Toast.makeText(context,"评论字符要大于5个哦",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The untrimmed text is URL-encoded as UTF-8 before being put into the JSON; the
                // broad catch also covers the encoder's checked exception.
                obj1.put("content", URLEncoder.encode(editText.getText().toString(), "UTF-8"));
                // Login is checked only after the content check, so an empty user id stops the
                // post with a toast and no request is sent.
                if (!TextUtils.isEmpty(util.getUSERID())) {
                    obj1.put("userGuid", util.getUSERID());
                    obj1.put("unitGuid", util.getUNIQUE_ID());
                } else {
                    Toast.makeText(context,"您还没有登录",Toast.LENGTH_SHORT).show();
                    return;
                }
                obj2.put("Params", obj1.toString());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            final String massage = obj2.toString();
            Log.v("fi",massage);
            HttpUtil.getInstance(context).postJson(Constants.AddLearningTips, obj2.toString(),
                    util.getUSERID(), new StringHttpResponseListener() {
                @Override
                public void onFailure(int i, String s, Throwable throwable) {
                    Log.v("fi",s);
                }

                @Override
                public void onSuccess(int statusCode, String s) {
                    Log.v("发表", s);
                    BaseEntity baseEntity = JSON.parseObject(s, BaseEntity.class);
                    // On success the popup closes and the enclosing fragment reloads page 1 so the
                    // new entry appears; on failure the response is only logged and the popup
                    // stays open with its text.
                    if (baseEntity.getFlag().equals("1")) {
                        dismiss();
                        Toast.makeText(context,"发表成功",Toast.LENGTH_SHORT).show();
                        getcontent(1);
                    }
                }
            });
        }

    }
}
