/*
 * Shows a paged list of study reflections loaded from a server, lets the user post a new one from
 * a bottom popup, and lets an author delete their own entries. The fragment owns the shared list
 * Data and the page counter. The adapter renders that same list, so filling Data and calling
 * notifyDataSetChanged updates the screen. getcontent requests one page of 10: page 1 replaces the
 * list and later pages append to it. The delete call in the adapter and the post call in the popup
 * both reload page 1 on success by calling the fragment's getcontent from their inner classes.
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

public class StudyFragment extends Fragment {
    private XListView listView;
    private StudyCommentAdapter adapter;
    /**
     * The adapter receives this same instance, so it must be changed in place with clear and
     * addAll; assigning a new list would leave the adapter showing the old one.
     */
    private List<StudyfeelEntity> Data = new ArrayList<>();
    private EditText editText;
    private FeelCommentWindow window;
    /**
     * Index of the last requested page, starting at 1. onLoadMore raises it before the request and
     * a failed request lowers it again.
     */
    private int page = 1;
    private SharePreferenceUtil util;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_newscomment, null);
        initview(view);
        return view;
    }

    private void initview(View view) {
        util = new SharePreferenceUtil(getActivity());
        editText = (EditText) view.findViewById(R.id.et_pinglun);
        listView = (XListView) view.findViewById(R.id.lv_newscomment);
        // The adapter keeps a reference to Data, not a copy.
        adapter = new StudyCommentAdapter(getActivity(), Data);
        listView.setAdapter(adapter);
        editText.setHint("写心得...");
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on every tap. Its anchor is looked up in the host activity,
                // so the activity layout must contain ll_jjsjs.
                window = new FeelCommentWindow(getActivity());
                window.showAtLocation((View) getActivity().findViewById(R.id.ll_jjsjs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Clearing first empties the list at once; getcontent(1) then resets the page
                // counter and refills it.
                Data.clear();
                adapter.notifyDataSetChanged();
                listView.setRefreshTime(GetTime.getDate());
                page = 1;
                getcontent(page);
            }

            @Override
            public void onLoadMore() {
                // After page 1 has loaded, this asks for pageIndex 2. If that fails, the callback
                // lowers page back to 1, so the next pull asks for 2 again.
                page++;
                getcontent(page);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page each time the fragment resumes, so changes made elsewhere show
        // up.
        Data.clear();
        adapter.notifyDataSetChanged();
        getcontent(1);

    }

    /**
     * The parameter shadows the field. Inside the callbacks, page means the page this request
     * asked for, not the current counter.
     */
    private void getcontent(int page) {
        // Calls with page 1 from onResume, delete or post also reset the counter, so a later load
        // more starts again from page 2.
        if (page == 1) {
            StudyFragment.this.page = 1;
        }

        // object stays empty, so Params carries an empty nested JSON string. The body looks like
        // {"Params":"{}","pageIndex":2,"pageSize":10}.
        JSONObject object = new JSONObject();
        JSONObject object1 = new JSONObject();
        try {
            object1.put("Params", object.toString());
            object1.put("pageIndex", page);
            object1.put("pageSize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String json = object1.toString();
        Log.v("fil", json);

        HttpUtil.getInstance(getActivity()).postJson(Constants.GetLearningTips, json, util.getUSERID(), new StringHttpResponseListener() {

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                Log.v("fil", content);
                listView.stopRefresh();
                listView.stopLoadMore();
                // Rolls back only a failed later page, so the counter never drops below 1.
                if (page > 1) {
                    StudyFragment.this.page--;
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("评论", content);
                // Clears again on success because reloads after a post or delete request page 1
                // without emptying the list first; without this, entries would be duplicated.
                if (page == 1) {
                    Data.clear();
                }
                BaseEntity baseEntity = JSON.parseObject(content, BaseEntity.class);
                // Entries are added only when the flag string is "1" and SumCount is not "0".
                // Otherwise the list is left as it is, which is empty for page 1.
                if (baseEntity.getFlag().equals("1")) {
                    if (!baseEntity.getSumCount().equals("0")) {
                        Data.addAll(JSON.parseArray(baseEntity.getData(), StudyfeelEntity.class));
                    }
                }
                adapter.notifyDataSetChanged();
                // Both callbacks stop the header and the footer, so whichever indicator started
                // the request ends.
                listView.stopRefresh();
                listView.stopLoadMore();
            }
        });
    }


    /**
     * Adapter that renders the fragment's list of reflections, opens the detail screen when a row
     * is tapped, and handles deleting the user's own rows.
     */
    public class StudyCommentAdapter extends BaseAdapter {

        private BitmapUtils bitmapUtils;
        private List<StudyfeelEntity> Data;
        private LayoutInflater inflater;
        private SharePreferenceUtil util;
        private Context context;

        public StudyCommentAdapter(Context context, List<StudyfeelEntity> Data) {
            this.Data = Data;
            inflater = LayoutInflater.from(context);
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Row views are recycled. Child views are looked up once, stored in a ViewHolder tag
            // and reused.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_studycoments, null);
                viewHolder.iv_pic = (CircleImageView) convertView.findViewById(R.id.iv_newspic);
                viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_newsname);
                viewHolder.tv_date = (TextView) convertView.findViewById(R.id.tv_newsdate);
                viewHolder.tv_pl = (TextView) convertView.findViewById(R.id.tv_newspl);
                viewHolder.tv_zan = (TextView) convertView.findViewById(R.id.tv_newszan);
                viewHolder.tv_stutyzan = (TextView) convertView.findViewById(R.id.tv_studyzan);
                viewHolder.tv_dd = (TextView) convertView.findViewById(R.id.tv_dd);


                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final StudyfeelEntity dataEntity = Data.get(position);
            // BitmapUtils shows the default photo while the avatar loads and when loading fails.
            bitmapUtils.configDefaultLoadFailedImage(R.mipmap.defophoto)
                    .configDefaultLoadingImage(R.mipmap.defophoto)
                    .display(viewHolder.iv_pic, dataEntity.getHeadImage());
            viewHolder.tv_name.setText(dataEntity.getUserName());
            viewHolder.tv_date.setText(dataEntity.getUnitName());
            // Drop the trailing seconds from the creation time
            String substring = dataEntity.getCreateTime().substring(0, dataEntity.getCreateTime().length() - 3);
            // For example, "12:30:45" is shown as "12:30".
            viewHolder.tv_pl.setText(substring);
            viewHolder.tv_zan.setText(dataEntity.getContent());
            viewHolder.tv_stutyzan.setText(dataEntity.getThumbNumber()+"");

            // The listener is set again on every call because recycled rows must point at the
            // entity at their current position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent2 = new Intent(context, StudyPersonFeelAcvtivty.class);
                    // Passing the entity as an extra requires StudyfeelEntity to be Serializable
                    // or Parcelable.
                    intent2.putExtra("Studyfeel", dataEntity);
                    context.startActivity(intent2);
                }
            });


            // Only the author may delete their own entry
            if (util.getUSERID().equals(dataEntity.getUserGuid())) {
                // Both branches set visibility, because a recycled row would otherwise keep the
                // delete button state of its previous entity. INVISIBLE keeps the space so rows
                // stay aligned.
                viewHolder.tv_dd.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_dd.setVisibility(View.INVISIBLE);
            }

            viewHolder.tv_dd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a confirmation dialog; the actual delete happens only if the user
                    // confirms.
                    dialogshow(dataEntity.getLt_id());
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        /**
         * The confirm button is set as the negative button and the cancel button as the neutral
         * one. Only confirm calls getcontentd, and cancel does nothing beyond closing the dialog.
         */
        private void dialogshow(final int id) {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

            alertDialogBuilder.setMessage("删掉这条心得吗？");

            alertDialogBuilder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getcontentd(id);
                }
            });

            alertDialogBuilder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            alertDialogBuilder.show();
        }

        /**
         * Sends {"Params":"{\"lt_id\":id}"}. When the flag is "1", it shows the server's message
         * and reloads page 1 through the fragment, which resets page and replaces Data. A failure
         * is only logged.
         */
        private void getcontentd(int id) {
            JSONObject object = new JSONObject();
            JSONObject object1 = new JSONObject();
            try {
                object.put("lt_id", id);
                object1.put("Params", object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            final String json = object1.toString();
            Log.v("fil", json);

            HttpUtil.getInstance(context).postJson(Constants.DeleteLearningTips, json, util.getUSERID(), new StringHttpResponseListener() {

                @Override
                public void onFailure(int statusCode, String content, Throwable error) {
                    Log.v("fil", content);

                }

                @Override
                public void onSuccess(int statusCode, String content) {
                    Log.v("删除心得", content);
                    BaseEntity baseEntity = JSON.parseObject(content, BaseEntity.class);
                    if (baseEntity.getFlag().equals("1")) {
                        Toast.makeText(context, baseEntity.getMsg(), Toast.LENGTH_SHORT).show();
                        getcontent(1);
                    }

                }
            });

        }

        /**
         * Holds the looked-up child views of one row, stored in the row's tag.
         */
        class ViewHolder {
            CircleImageView iv_pic;
            TextView tv_name, tv_date, tv_pl, tv_zan, tv_stutyzan, tv_dd;
        }
    }

    /**
     * Bottom popup with a text editor that posts a new reflection for the logged-in user and then
     * refreshes the fragment's list.
     */
    public class FeelCommentWindow extends PopupWindow implements View.OnClickListener {
        private Context context;

        private View mMenuView;
        private TextView cancel_pl;
        private TextView sure_pl;
        private EditText editText;

        private int newid;
        private SharePreferenceUtil util;

        public FeelCommentWindow(Activity context) {
            super(context);
            this.context = context;
            util = new SharePreferenceUtil(context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mMenuView = inflater.inflate(R.layout.alert_pop, null);
            TextView tv_title = (TextView) mMenuView.findViewById(R.id.pop_tvtitle);
            cancel_pl = (TextView) mMenuView.findViewById(R.id.cancel_pl);
            sure_pl = (TextView) mMenuView.findViewById(R.id.tv_fabiao);
            editText = (EditText) mMenuView.findViewById(R.id.et_pinglun);

            cancel_pl.setOnClickListener(this);
            sure_pl.setOnClickListener(this);

            tv_title.setText("写心得");
            setContentView(mMenuView);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Focusable so the EditText can take keyboard input.
            setFocusable(true);
            setAnimationStyle(R.style.PopupAnimation);
            // A translucent black background dims the screen behind the popup.
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            setBackgroundDrawable(dw);
            // Dismiss when touching outside the popup content
            mMenuView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // Compares the touch against pop_layout's top in the popup's own coordinates.
                    // Releasing above that edge, on the dimmed area, dismisses the popup.
                    // Returning true consumes every touch on the root view.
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
            }

        }

        private void plun() {
            JSONObject object = new JSONObject();
            JSONObject object1 = new JSONObject();
            try {
                // The length is checked on the trimmed text, so "  abcd " counts as 4 characters
                // and is rejected. The untrimmed text is what gets sent.
                if (editText.getText().toString().trim().length() < 5) {
                    Toast.makeText(context, "评论字符要大于5个哦", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The text is URL-encoded in UTF-8 before it goes into the JSON, so the server
                // receives percent-encoded text; for example, a space becomes "+".
                object.put("content", URLEncoder.encode(editText.getText().toString(), "UTF-8"));
                // The text is checked before the login state. A user who is not logged in is told
                // so only after entering enough text.
                if (!TextUtils.isEmpty(util.getUSERID())) {
                    object.put("userGuid", util.getUSERID());
                    object.put("unitGuid", util.getUNIQUE_ID());
                } else {
                    Toast.makeText(context, "您还没有登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                object1.put("Params", object.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            final String json = object1.toString();
            Log.v("fi", json);

            // When the flag is "1", it closes the popup, shows a success toast and reloads page 1
            // of the fragment's list. A failure is only logged and the popup stays open.
            HttpUtil.getInstance(context).postJson(Constants.AddLearningTips, object1.toString(), util.getUSERID(), new StringHttpResponseListener() {
                @Override
                public void onFailure(int statusCode, String content, Throwable error) {
                    Log.v("fi", content);
                }

                @Override
                public void onSuccess(int statusCode, String content) {
                    Log.v("发表", content);
                    BaseEntity baseEntity = JSON.parseObject(content, BaseEntity.class);
                    if (baseEntity.getFlag().equals("1")) {
                        dismiss();
                        Toast.makeText(FeelCommentWindow.this.context, "发表成功", Toast.LENGTH_SHORT).show();
                        getcontent(1);

                    }
                }
            });

        }
    }


}
