/*
 * Shows a full-screen slideshow of guide images fetched from the server, then opens the main
 * screen. getcoll loads up to 50 entries, builds one image view per entry and hands them to the
 * pager. A handler then advances one page every 3000 ms. The skip button, a 3000 ms timer when
 * there is only one image, and a 2000 ms timer after the last page is selected all go through
 * leave(). Only the first of these to reach leave() navigates. A failed request opens the main
 * screen at once.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.BitmapUtils;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.adapter.StartPageAdapter;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.BaseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.GuideEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.http.HttpUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.listener.StringHttpResponseListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GuideActivity extends Activity {

    //图片资源
    private List<View> mViews;
    private ViewPager mViewPager;
    /**
     * Cleared by the first call to leave(); volatile because the timer threads read it too.
     */
    private volatile boolean istrue = true;//是否处于该页面

    /**
     * Filled once from the server reply; its size decides the single-image case and which page
     * counts as last.
     */
    private List<GuideEntity> guideEntities = new ArrayList<>();
    private BitmapUtils bitmapUtils;
    private Button btn_ret;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, or the framework throws.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_guide);

        initViews();

    }

    private void initViews() {
        mViewPager = (ViewPager) findViewById(R.id.vp_start);
        btn_ret = (Button) findViewById(R.id.btn_ret);
        bitmapUtils = new BitmapUtils(this);

        btn_ret.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through leave() so a tap after a timer has already navigated does nothing.
                if (leave()) {
                    startActivity(new Intent().setClassName(GuideActivity.this, Constants.MAIN_ACTIVITY));
                    finish();
                }
            }
        });

        getcoll();

    }

    /**
     * 获取网络图片
     */
    private void getcoll() {
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        try {

            json.put("gp_state", 1);

            jsonObject.put("Params", json.toString());
            // Requests only the first page of up to 50 entries; anything beyond that is never
            // shown.
            jsonObject.put("pageIndex", 1);
            jsonObject.put("pageSize", 50);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("fi", jsonObject.toString());
        // Sent with a null user id, so it works before login.
        HttpUtil.getInstance(getApplicationContext()).postJson(Constants.GetGuidePage, jsonObject.toString(), null, new StringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("个人消息", content);
                BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                // With any other flag the pager stays empty and no timer starts, so only the skip
                // button leads on.
                if (entity.getFlag().equals("1")) {
                    guideEntities.addAll(JSON.parseArray(entity.getData(), GuideEntity.class));
                    //1.初始化图片数据
                    mViews = new ArrayList<View>();
                    for (int i = 0; i < guideEntities.size(); i++) {
                        ImageView view = new ImageView(GuideActivity.this);
                        if (i != guideEntities.size()) {
                            // gp_img holds '|'-separated fields; the second one (index 1) is
                            // loaded as the image.
                            String[] photo = guideEntities.get(i).getGp_img().split("\\|");
                            bitmapUtils.display(view, photo[1]);
                            view.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        mViews.add(view);
                    }
                    initData();
                    setLinstener();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                Log.v("fi", content);
                // On failure the main screen opens immediately, bypassing leave().
                startActivity(new Intent().setClassName(GuideActivity.this, Constants.MAIN_ACTIVITY));
                finish();

            }
        });

    }

    private void initData() {
        //2.设置数据适配器
        StartPageAdapter adapter = new StartPageAdapter(mViews);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);//用于显示第一个位置

        // Starts the auto-advance loop after the adapter is attached; onDestroy cancels it.
        mMyHandler.sendEmptyMessageDelayed(0, 3000);
    }

    /**
     * synchronized so the test and clear happen as one step: when the UI thread and a timer thread
     * race, exactly one gets true.
     */
    private synchronized boolean leave() {
        if (!istrue) {
            return false;
        }
        istrue = false;
        return true;
    }

    @Override
    protected void onDestroy() {
        // Removes every pending advance message so the handler no longer moves the pager after
        // destruction.
        mMyHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private Handler mMyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Moves one page forward per tick; on the last page ViewPager clamps the index, so the
            // loop keeps running without moving.
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            mMyHandler.sendEmptyMessageDelayed(0, 3000);

        }
    };

    private void setLinstener() {
        // With a single image the pager never changes page, so onPageSelected cannot fire. A timer
        // opens the main screen after 3000 ms instead.
        if (guideEntities.size() == 1) {//如果只有一张图片
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(3000);
                        if (leave()) {
                            startActivity(new Intent().setClassName(GuideActivity.this, Constants.MAIN_ACTIVITY));
                            finish();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();

        }

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //当页面切换的时候被调用
            @Override
            public void onPageSelected(int position) {
                Log.e("Activity", "position: " + position);
                // On reaching the last page, waits 2000 ms and then opens the main screen. istrue
                // is checked before the wait and checked and cleared again after it.
                if (mViewPager.getCurrentItem() == guideEntities.size() - 1) {
                    //如果是最后一个页面

                    if (istrue) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(2000);
                                    if (leave()) {
                                        startActivity(new Intent().setClassName(GuideActivity.this, Constants.MAIN_ACTIVITY));
                                        finish();
                                    }
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }

                }

            }

            //当页面被滑动的时候被回调
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            //当页面状态改变的时候被回调
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


}
