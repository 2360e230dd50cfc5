/*
 * Lets the user walk down a tree of units and return one leaf unit to the caller. It starts by
 * listing the children of a fixed parent id. Tapping a row whose isParent is nonzero fetches that
 * unit's children into the same list. Tapping a leaf shows a "确定" button that returns the unit's
 * name and guid with result code 0. The back button returns result code 1 with no extras, and
 * TextAdapter reads the activity's list directly.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.TreeEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.http.HttpUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.listener.StringHttpResponseListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TreeActivity extends BaseActivity{

    private ListView listView;
    /**
     * TextAdapter reads this list directly, and each successful getdang replaces its contents.
     */
    private List<TreeEntity.DataEntity> treeEntities=new ArrayList<>();
    private TextAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tree);
        setBarTitle("选择单位");
        // Starts from a fixed parent unit id, whose children make up the first level shown.
        getdang("b360a9fb-a738-4cdf-a0a3-5ef2fdf54657");
        listView= (ListView) findViewById(R.id.lv_dang);
        adapter=new TextAdapter();
        listView.setAdapter(adapter);
        setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                // Result code 1 with an empty intent means the user left without choosing; a
                // confirmed choice uses code 0 with extras.
                setResult(1,intent);
                finish();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A nonzero isParent loads that unit's children into the same list and hides the
                // confirm button, so only a unit whose isParent is 0 can be returned.
                if(treeEntities.get(position).getIsParent()!=0){
                    getdang(treeEntities.get(position).getUnitGuid());
                    setRightGone();
                }else {
                    setRightnVisible();
                    setRightText("确定");
                    // Each leaf tap replaces this listener with one bound to that row, so
                    // confirming returns the leaf tapped last.
                    setRightClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent();
                            intent.putExtra("getUnitName",treeEntities.get(position).getUnitName());
                            intent.putExtra("getUnitGuid",treeEntities.get(position).getUnitGuid());
                            Log.e("getUnitGuid",treeEntities.get(position).getUnitGuid());
                            setResult(0,intent);
                            finish();
                        }
                    });
                }
            }
        });

    }
    private void getdang(String id){
        JSONObject object=new JSONObject();
        JSONObject object2=new JSONObject();
        try {
            object.put("UnitParentGuid",id);
            object2.put("Params",object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This request passes null as the user id.
        HttpUtil.getInstance(getApplicationContext()).postJson(Constants.TREE,object2.toString(), null, new StringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                Log.v("fi",content);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("fii",content);
                TreeEntity entity= JSON.parseObject(content ,TreeEntity.class);
                // Cleared before the flag check, so a flag other than "1" shows an empty level.
                treeEntities.clear();
                if(entity.getFlag().equals("1")){
                    treeEntities.addAll(entity.getData());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
    private class TextAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return treeEntities.size();
        }

        @Override
        public Object getItem(int position) {
            return treeEntities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, and convertView is not reused.
            convertView=LayoutInflater.from(TreeActivity.this).inflate(R.layout.item_text,null);
            TextView textView= (TextView) convertView.findViewById(R.id.tv_item_name);
            textView.setText(treeEntities.get(position).getUnitName());
            return convertView;
        }
    }
}
