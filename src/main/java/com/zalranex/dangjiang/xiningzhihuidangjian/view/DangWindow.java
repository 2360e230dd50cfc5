/*
 * Shows a popup that lets the user pick a unit from a tree loaded level by level over HTTP, then
 * writes the chosen unit's name and guid into the TextView given to the constructor. The
 * constructor inflates the layout, binds an adapter to the shared treeEntities list and loads the
 * top level through getdang. Each getdang response refills that list in place and refreshes the
 * adapter. Tapping a parent item loads its children the same way, while tapping a leaf stores its
 * name and guid in add and gid. The submit button later copies those into the TextView as its text
 * and tag.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.adapter.DangtreeAdapter;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.TreeEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.http.HttpUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.listener.StringHttpResponseListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DangWindow extends PopupWindow implements View.OnClickListener {
    private Context context;
    private TextView tv;
    /**
     * Backing list of the adapter; getdang clears and refills this same instance instead of
     * replacing it, so the adapter built in the constructor keeps seeing current data.
     */
    private List<TreeEntity.DataEntity> treeEntities = new ArrayList<>();
    private DangtreeAdapter adapter;
    /**
     * Name and guid of the last tapped leaf; they stay empty strings until a leaf is tapped, and
     * onClick copies them into tv.
     */
    private String add="";
    private String gid="";
    private View mMenuView;
    public DangWindow(final Activity context, final TextView tv) {
        super(context);
        this.context = context;
        this.tv = tv;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.popdang, null);
        TextView tv_cancel = (TextView) mMenuView.findViewById(R.id.cancel_dang);
        final TextView tv_sub= (TextView) mMenuView.findViewById(R.id.dang_sub);
        ListView lv=(ListView)mMenuView.findViewById(R.id.lv_dang);
         adapter=new DangtreeAdapter(context,treeEntities);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A nonzero isParent value means the item has children, so the list is reloaded
                // with that item's guid as the parent; any other value makes the item a selectable
                // leaf.
                if (treeEntities.get(position).getIsParent()!=0){
                    getdang(treeEntities.get(position).getUnitGuid());
                }else{
                    // Darkens the submit label as a cue that a leaf is selected; the same listener
                    // was already attached in the constructor.
                    tv_sub.setTextColor(context.getResources().getColor(R.color.black));
                    tv_sub.setOnClickListener(DangWindow.this);
                    add=treeEntities.get(position).getUnitName();
                    gid=treeEntities.get(position).getUnitGuid();
                }

            }
        });
        // Loads the top level of the tree, using a fixed guid as the parent id.
        getdang("b360a9fb-a738-4cdf-a0a3-5ef2fdf54657");
        tv_cancel.setOnClickListener(this);
        tv_sub.setOnClickListener(this);
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.PopupAnimation);
        // ARGB colour with alpha 0xb0 (176 of 255, about 69 percent) over black, giving a
        // translucent dark backdrop.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        // 点击弹出框上方区域时关闭
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // The top of pop_layout is in mMenuView's coordinates, like event.getY(). With the
                // content starting at 400 px, lifting a finger at y = 250 dismisses and y = 500
                // does not. Returning true consumes every touch on the root view.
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
            case R.id.cancel_dang:
                dismiss();
                break;
            case R.id.dang_sub:
                tv.setText(add);
                tv.setTag(gid);
                dismiss();
        }
    }
    /**
     * Asks the server for the children of id. The body nests a JSON string, not an object, e.g.
     * {"Params":"{\"UnitParentGuid\":\"...\"}"}, and null is passed where the other windows pass
     * the user id.
     */
    private void getdang(String id){
        JSONObject jsonObject=new JSONObject();
        JSONObject object=new JSONObject();

        try {

            jsonObject.put("UnitParentGuid", id);
            object.put("Params",jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.getInstance(context).postJson(Constants.TREE, object.toString(), null, new StringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // Failures are only logged, and the list keeps what it showed before.
                Log.v("fi", content);
            }

            @Override
            public void onSuccess(int statusCode, String content) {

                Log.v("fii",content);
                TreeEntity entity= JSON.parseObject(content,TreeEntity.class);
                // The list is emptied before the flag check, so a response whose flag is not "1"
                // leaves the popup with no items.
                treeEntities.clear();
                if (entity.getFlag().equals("1")) {
                    treeEntities.addAll(entity.getData());
                }
                adapter.notifyDataSetChanged();

            }
        });
    }
}
