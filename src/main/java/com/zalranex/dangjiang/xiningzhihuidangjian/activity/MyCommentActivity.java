/*
 * Lists the signed-in user's own news comments in a pull-to-refresh list, loading them from the
 * server ten at a time, and lets the user open the commented article or delete a comment. The
 * activity owns the shared list Data and the page counter. The adapter reads Data directly and,
 * after a delete succeeds, clears it and reloads page 1 through the activity's getcontent.
 * getcontent appends each response to Data, so a refresh clears the list and resets page before
 * asking for page 1, while load-more asks for the next page and keeps what is already shown.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.BitmapUtils;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.BaseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.MyCommentEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.http.HttpUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.listener.StringHttpResponseListener;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.xlistview.GetTime;
import com.zalranex.dangjiang.xiningzhihuidangjian.xlistview.XListView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 我的评论
 */
public class MyCommentActivity extends BaseActivity {
    private MyCommentAdapter adapter;
    private XListView lv_newscomment;
    /**
     * The same list instance is handed to the adapter, so adding to or clearing it here changes
     * the rows once notifyDataSetChanged is called.
     */
    private List<MyCommentEntity> Data = new ArrayList<>();
    private SharePreferenceUtil util;
    /**
     * One-based index of the last page requested; refresh and a successful delete both set it back
     * to 1.
     */
    private int page=1;
    private LinearLayout layout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newscomment);
        util=new SharePreferenceUtil(this);
        setLeftClick();
        setBarTitle("评论");
        Data.clear();
        layout= (LinearLayout) findViewById(R.id.ll_fot);
        layout.setVisibility(View.GONE);
        lv_newscomment= (XListView) findViewById(R.id.lv_newscomment);
        adapter=new MyCommentAdapter(this,Data);
        lv_newscomment.setAdapter(adapter);
        getcontent(page);
        lv_newscomment.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Clearing before the request makes the new first page replace the old rows
                // instead of being appended after them.
                Data.clear();
                adapter.notifyDataSetChanged();
                lv_newscomment.setRefreshTime(GetTime.getDate());
                page = 1;
                getcontent(page);
            }

            @Override
            public void onLoadMore() {
                // The page counter moves forward before the request is sent, and it is moved back
                // if the request fails.
                page = page + 1;
                getcontent(page);
            }
        });
    }
    /**
     * The body nests the user id as a JSON string: Params holds the text of the inner object, not
     * an object, beside pageIndex and a fixed pageSize of 10. If a put throws, the exception is
     * only printed and whatever was added so far is still sent.
     */
    private void getcontent(final int pageIndex){
        JSONObject jsonObject=new JSONObject();
        JSONObject jsonObject1=new JSONObject();
        try {
            jsonObject.put("userGuid",util.getUSERID());
            jsonObject1.put("Params",jsonObject.toString());
            jsonObject1.put("pageIndex",pageIndex);
            jsonObject1.put("pageSize",10);
    } catch (JSONException e) {
        e.printStackTrace();
}
        String pa = jsonObject1.toString();
        Log.v("fil",pa);
    HttpUtil.getInstance(getApplicationContext()).postJson(Constants.GetMyNewsComments, pa, util.getUSERID(), new StringHttpResponseListener() {
        @Override
        public void onFailure(int statusCode, String content, Throwable error) {
            Log.v("fil",String.valueOf(content));
            // Only pages after the first are rolled back; if page 2 fails, page returns to 1, so
            // the next load-more asks for page 2 again. Both stop calls run so that whichever
            // spinner started the request ends.
            if (pageIndex > 1) {
                page = pageIndex - 1;
            }
            lv_newscomment.stopRefresh();
            lv_newscomment.stopLoadMore();

        }

        @Override
        public void onSuccess(int statusCode, String content) {
            Log.v("评论",content);
            BaseEntity baseEntity= JSON.parseObject(content,BaseEntity.class);
            if(!TextUtils.isEmpty(baseEntity.getData())){
                List<MyCommentEntity> list = JSON.parseArray(baseEntity.getData(),MyCommentEntity.class);
                Data.addAll(list);
                adapter.notifyDataSetChanged();
                lv_newscomment.stopRefresh();
                lv_newscomment.stopLoadMore();
                // A full page of 10 means more may follow, so pulling up to load more stays on,
                // and fewer than 10 turns it off. When the total is an exact multiple of 10, the
                // next load-more returns empty data and the else branch turns it off.
                if (list.size()==10){
                    lv_newscomment.setPullLoadEnable(true);
                }else {
                    lv_newscomment.setPullLoadEnable(false);
                }
            }else {
                // An empty result on page 1 leaves the list empty; on a later page the rows
                // already shown are kept.
                if (pageIndex == 1) {
                    Data.clear();
                }
                adapter.notifyDataSetChanged();
                lv_newscomment.stopRefresh();
                lv_newscomment.stopLoadMore();
                lv_newscomment.setPullLoadEnable(false);
            }
            }

    });
}
    /**
     * As an inner class, this adapter can reset the activity's page and call getcontent after a
     * delete.
     */
    public class MyCommentAdapter extends BaseAdapter {
        private Context context;
        private LayoutInflater inflater;
        private List<MyCommentEntity> Data;
        private SharePreferenceUtil util;
        private BitmapUtils bitmapUtils;
        public MyCommentAdapter(Context context, List<MyCommentEntity> Data) {
            this.Data = Data;
            inflater = LayoutInflater.from(context);
            bitmapUtils=new BitmapUtils(context);
            this.context=context;
            util=new SharePreferenceUtil(context);
        }

        @Override
        public int getCount() {
            return Data.size();
        }

        @Override
        public Object getItem(int i) {
            return Data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            MyCommentAdapter.ViewHolder holder;
            // Rows are inflated once and their views cached in a ViewHolder stored as the tag, so
            // recycled rows skip the findViewById lookups.
            if (view == null) {
                holder = new MyCommentAdapter.ViewHolder();
                view = inflater.inflate(R.layout.item_mycoments, null);
                holder.iv_pic= (CircleImageView) view.findViewById(R.id.iv_newspic);
                holder.tv_name= (TextView) view.findViewById(R.id.tv_newsname);
                holder.tv_date= (TextView) view.findViewById(R.id.tv_newsdate);
                holder.tv_pl= (TextView) view.findViewById(R.id.tv_newspl);
                holder.tv_zan= (TextView) view.findViewById(R.id.tv_newszan);
                holder.tv_newstitle= (TextView) view.findViewById(R.id.tv_newstitle);
                holder.tv_comentde= (TextView) view.findViewById(R.id.tv_comentde);
                view.setTag(holder);
            } else {
                holder = (MyCommentAdapter.ViewHolder) view.getTag();
            }
            final MyCommentEntity dataEntity =Data.get(i);
            // The loading and the failure placeholder are both the default photo, so a row whose
            // image is slow or missing still shows an avatar.
            bitmapUtils.configDefaultLoadFailedImage(R.mipmap.defophoto)
                    .configDefaultLoadingImage(R.mipmap.defophoto)
                    .display(holder.iv_pic,dataEntity.getHeadImage());
            holder.tv_name.setText(dataEntity.getUserName());
            holder.tv_date.setText(dataEntity.getUnitName());
           // Drops the first five and the last three characters of the creation time: for a
           // 19-character value, substring(5, 16) keeps indices 5 to 15. A value shorter than
           // eight characters makes substring throw.
           String mm=dataEntity.getCreateTime().substring(5,dataEntity.getCreateTime().length()-3);
            holder.tv_pl.setText(mm);
            holder.tv_zan.setText(dataEntity.getCommentText());
            holder.tv_newstitle.setText(dataEntity.getTitle());
            holder.tv_newstitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  Intent intent=new Intent().setClassName(context, Constants.NEWS_DETAIL_ACTIVITY);
                    // The id is trimmed, parsed as an integer and turned back into a string for
                    // the key1 extra, so " 42 " is sent as "42". An id that is not a whole number
                    // makes Integer.valueOf throw.
                    intent.putExtra("key1", "" + Integer.valueOf(dataEntity.getNewId().trim()));
                    context.startActivity(intent);
                }
            });
            holder.tv_comentde.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                 decontent(dataEntity.getId());
                }
            });
            return view;
        }
        /**
         * Sends the comment id nested as a JSON string under Params. A flag of "1" clears the list
         * and reloads page 1 instead of removing just this row, so the list matches the server. No
         * other response or failure changes the list.
         */
        private void decontent(String id){
            JSONObject jsonObject=new JSONObject();
            JSONObject jsonObject1=new JSONObject();
            try {
                jsonObject.put("id",id);
                jsonObject1.put("Params",jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String pa = jsonObject1.toString();
            Log.v("fil",pa);
            HttpUtil.getInstance(context).postJson(Constants.DeleteNewsComments, pa, util.getUSERID(), new StringHttpResponseListener() {
                @Override
                public void onFailure(int statusCode, String content, Throwable error) {
                    Log.v("fil",content);

                }

                @Override
                public void onSuccess(int statusCode, String content) {
                    Log.v("删除评论",content);
                    BaseEntity baseEntity= JSON.parseObject(content,BaseEntity.class);
                        if (baseEntity.getFlag().equals("1")){
                            Data.clear();
                            notifyDataSetChanged();
                            page = 1;
                            getcontent(1);
                        }
                    }

            });
        }
        class ViewHolder {
            private CircleImageView iv_pic;
            TextView tv_name,tv_date,tv_pl,tv_zan,tv_newstitle,tv_comentde;


        }

    }

}
