/*
 * Shows one course, identified by the GUID passed in the launching Intent: it plays the course
 * video, shows two tab fragments built from the course record, and reports study progress to the
 * server at a fixed interval. onCreate sends two requests one after the other. The first checks
 * the user's status for the course and, unless the course is finished or today's limit is reached,
 * starts a 72-second timer. The second loads the course record into dataEntity, builds the tabs
 * and starts playback. Each timer tick calls getline and re-arms itself until onPause removes the
 * pending message. dataEntity is shared by the comment box, the tabs and getline, and stays null
 * until the course load succeeds.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.activity;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;
import android.widget.VideoView;

import com.alibaba.fastjson.JSON;
import com.gigamole.library.navigationtabstrip.NavigationTabStrip;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.adapter.MyViewAdapter;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.BaseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.CoursePeriodInfoEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.KCcenterEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.fragmentcurriculum.Fragmentcurr_commen;
import com.zalranex.dangjiang.xiningzhihuidangjian.fragmentcurriculum.Fragmentcurr_info;
import com.zalranex.dangjiang.xiningzhihuidangjian.http.HttpUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.listener.StringHttpResponseListener;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.PromptUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.view.KcCommentWindow;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tcking.github.com.giraffeplayer.GiraffePlayer;

/**
 * 课程详情
 */
@SuppressWarnings("ALL")
public class CurriculumDetailActivity extends FragmentActivity {
    VideoView view;
    private PromptUtil mPromptUtil = PromptUtil.getInstance();
    private List<Fragment> fragments;
    private MyViewAdapter myViewAdapter;
    private NavigationTabStrip mTopNavigationTabStrip;
    private ViewPager mViewPager;
    private SharePreferenceUtil util;
    //视频课程实体
    private KCcenterEntity dataEntity;
    /**
     * Created in onCreate; the lifecycle overrides below forward to it only when it is non-null.
     */
    private GiraffePlayer player;
    private EditText et_pinglun;
    private KcCommentWindow window;
    /**
     * Each message sends one progress report and schedules the next one 72000 ms later, so a
     * single message starts an endless loop. Only what code 0 is used, which is what onPause
     * removes.
     */
    private Handler mMyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            getline();
            mMyHandler.sendEmptyMessageDelayed(0, 72000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_curriculumdetail);
        util = new SharePreferenceUtil(this);
        et_pinglun = (EditText) findViewById(R.id.et_pinglun);

        //判断是否可以评论
        getInitCoursePeriodInfo(getIntent().getStringExtra("getCourseGuid"));

        // Sent right after the status check without waiting for its reply, so the timer may tick
        // before dataEntity is set.
        entity(getIntent().getStringExtra("getCourseGuid"));
        et_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no course record loaded there is no GUID to comment on, so taps are
                // ignored.
                if (dataEntity == null) {
                    return;
                }
                // A new window is built on every tap, replacing the previous reference.
                window = new KcCommentWindow(CurriculumDetailActivity.this, dataEntity.getCourseGuid());
                window.showAtLocation((View) findViewById(R.id.ll_curride), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        // Completion and info events are ignored; only playback errors produce feedback, as a
        // short toast.
        player = new GiraffePlayer(this);
        player.onComplete(new Runnable() {
            @Override
            public void run() {
            }
        }).onInfo(new GiraffePlayer.OnInfoListener() {
            @Override
            public void onInfo(int what, int extra) {
                switch (what) {
                    default:
                        break;
                }
            }
        }).onError(new GiraffePlayer.OnErrorListener() {
            @Override
            public void onError(int what, int extra) {
                Toast.makeText(getApplicationContext(), "video play error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Wraps CourseGuid, the stored user id (left out, with a toast, when empty) and tci_id "1"
     * into Params. It then parses the reply's data as period info. STANDARD results and DAYLIMIT
     * only show a message. NOTJF, and any other result, starts the 72000 ms progress timer.
     */
    private void getInitCoursePeriodInfo(String CourseGuid) {
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            json.put("CourseGuid", CourseGuid);
            if (!TextUtils.isEmpty(util.getUSERID())) {
                json.put("UserGuid", util.getUSERID());
            } else {
                Toast.makeText(this, "您还没有登录", Toast.LENGTH_SHORT).show();
            }
            json.put("tci_id", "1");
            // The inner object is serialized first, so Params carries JSON text rather than a
            // nested object.
            jsonObject.put("Params", json.toString());
            Log.i("初始化课程学时信息", jsonObject.toString());
            HttpUtil.getInstance(getApplicationContext()).postJson(Constants.INITCOURSEPERIODINFO, jsonObject.toString(), util.getUSERID(), new StringHttpResponseListener() {
                @Override
                public void onSuccess(int statusCode, String content) {
                    Log.i("初始化课程学时信息2", content);

                    //根据返回的服务器状态码,来判断可否进入课程学习
                    BaseEntity baseEntity = JSON.parseObject(content, BaseEntity.class);
                    CoursePeriodInfoEntity courseEntity = JSON.parseObject(baseEntity.getData(), CoursePeriodInfoEntity.class);
                    // If data parses to nothing, the method returns before any branch runs, so the
                    // progress timer never starts.
                    if (courseEntity == null) {
                        return;
                    }
                    // Example: result STANDARD with isComment UNCOMMENT means the course is done
                    // for the year but no summary has been written yet. Neither STANDARD branch
                    // starts the timer.
                    if ("STANDARD".equals(courseEntity.getResult()) && "UNCOMMENT".equals(courseEntity.getIsComment())) {
                        mPromptUtil.toastMsg(CurriculumDetailActivity.this, "您今年已经完成了该门课程，现在可以写下学习小结！");
                    } else if ("STANDARD".equals(courseEntity.getResult()) && "COMMENT".equals(courseEntity.getIsComment())) {
                        mPromptUtil.toastMsg(CurriculumDetailActivity.this, "您今年已经完成了该门课程，可以选择其他课程学习！");
                    } else if ("DAYLIMIT".equals(courseEntity.getResult())) {
                        mPromptUtil.toastMsg(CurriculumDetailActivity.this, "今天您已经学习了4个学时了，休息一下，明天再学吧！");
                    } else if ("NOTJF".equals(courseEntity.getResult())) {
                        // Watching continues without points, so progress reporting still starts
                        // here.
                        Toast.makeText(CurriculumDetailActivity.this, "积分已达上限，今日继续观看视频将不再积分！", Toast.LENGTH_SHORT).show();
                        //会掉添加学习痕迹
                        mMyHandler.sendEmptyMessageDelayed(0, 72000);
                    } else {
                        //会掉添加学习痕迹
                        mMyHandler.sendEmptyMessageDelayed(0, 72000);
                    }
                }

                @Override
                public void onFailure(int statusCode, String content, Throwable error) {
                    Log.i("初始化课程学时信息1", content);
                    Toast.makeText(CurriculumDetailActivity.this, content, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {

        }
    }


    /**
     * Requests the course record for the GUID, asking for its source URL too. The first element of
     * the returned data array becomes dataEntity and drives initUI. Playback starts only if that
     * element has a non-empty video URL; otherwise an invalid-video toast appears. An empty array
     * leaves dataEntity null, which keeps the comment box and progress reports inactive.
     */
    private void entity(String courseGuid) {

        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            Log.d("ssss", courseGuid);
            json.put("CourseGuid", courseGuid);
            json.put("tci_id", 1);
            json.put("needSourceUrl", "true");
            if (!TextUtils.isEmpty(util.getUSERID())) {
                json.put("UserGuid", util.getUSERID());
            } else {
                Toast.makeText(this, "您还没有登录", Toast.LENGTH_SHORT).show();
            }
            jsonObject.put("Params", json.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("课程", jsonObject.toString());
        HttpUtil.getInstance(getApplicationContext()).postJson(Constants.GetCourseDataById, jsonObject.toString(), util.getUSERID(), new StringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("课程列表", content);
                BaseEntity baseEntity = JSON.parseObject(content, BaseEntity.class);
                List<KCcenterEntity> entity = new ArrayList<>();
                entity.addAll(JSON.parseArray(baseEntity.getData(), KCcenterEntity.class));
                if (entity.size() > 0) {
                    // Only the first course in the array is used; any further elements are
                    // ignored.
                    dataEntity = entity.get(0);
                    initUI();
                }

                if (entity.size() > 0 && !TextUtils.isEmpty(entity.get(0).getVideoUrl())) {
                    Uri uri = Uri.parse(entity.get(0).getVideoUrl());
                    // The player gets the URL string itself; the title it shows is the course
                    // name.
                    player.play(entity.get(0).getVideoUrl());
                    player.setTitle(entity.get(0).getCourseName());
                } else {
                    Toast.makeText(CurriculumDetailActivity.this, "无效视频", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                Log.v("课程列表", content);
                Toast.makeText(CurriculumDetailActivity.this, content, Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected void onResume() {
        // Resume, pause, destroy and configuration events are passed to the player so playback
        // follows the activity's lifecycle.
        super.onResume();
        if (player != null) {
            player.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.onDestroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (player != null) {
            player.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onBackPressed() {
        // The player handles Back first; the activity closes only when the player declines the
        // event or does not exist.
        if (player == null || !player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * 初始化UI
     */
    private void initUI() {
        mTopNavigationTabStrip = (NavigationTabStrip) findViewById(R.id.wodegold_nts_top);


        mViewPager = (ViewPager) findViewById(R.id.vp_gold);
/*添加Fragment*/
        fragments = new ArrayList<>();
        // Both tabs receive the same dataEntity, so initUI must run only after it has been set.
        fragments.add(Fragmentcurr_info.newInstance(dataEntity));
        fragments.add(Fragmentcurr_commen.newInstance(dataEntity));
        FragmentManager fragmentManager = getSupportFragmentManager();
        myViewAdapter = new MyViewAdapter(fragmentManager, fragments);
        mViewPager.setAdapter(myViewAdapter);
        setUI();

    }

    private void setUI() {
        // Runs after the adapter is attached, binding the tab strip to the pager and selecting the
        // first tab.
        mTopNavigationTabStrip.setViewPager(mViewPager, 0);
    }


    /*
     *课程学习轨迹
     */
    private void getline() {
        // Ticks can arrive before the course record loads, because the status check starts the
        // timer independently; such ticks send nothing.
        if (dataEntity == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            json.put("CourseGuid", dataEntity.getCourseGuid());
            json.put("IsUpdateDb", "true");
            json.put("tci_id", 1);
            if (!TextUtils.isEmpty(util.getUSERID())) {
                json.put("UserGuid", util.getUSERID());
            } else {
                Toast.makeText(this, "您还没有登录", Toast.LENGTH_SHORT).show();
            }

            jsonObject.put("Params", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("课程", jsonObject.toString());
        HttpUtil.getInstance(getApplicationContext()).postJson(Constants.STUDYCOURSE, jsonObject.toString(), util.getUSERID(), new StringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("添加学习痕迹", content);
                BaseEntity entity = JSON.parseObject(content, BaseEntity.class);

                if ("1".equals(entity.getFlag()) && !TextUtils.isEmpty(entity.getData())) {
                    CoursePeriodInfoEntity courseEntity = JSON.parseObject(entity.getData(), CoursePeriodInfoEntity.class);
                    // Example: msg "STANDARD:UNCOMMENT" means the course was just completed and
                    // the user is invited to write a comment.
                    if ("STANDARD:UNCOMMENT".equals(entity.getMsg())) {
                        Toast.makeText(CurriculumDetailActivity.this, "恭喜您，成功完成了本课程\n的学习任务，去说说心情吧！", Toast.LENGTH_SHORT).show();
                    } else if ("STANDARD:COMMENT".equals(entity.getMsg())) {
                        Toast.makeText(CurriculumDetailActivity.this, "恭喜您，成功完成了本\n课程的学习任务！", Toast.LENGTH_SHORT).show();
                    } else if ("CHEATED".equals(entity.getMsg())) {
                        Toast.makeText(CurriculumDetailActivity.this, "您正在其他终端进行学习，请\n退出其他终端重新进入本课程!", Toast.LENGTH_SHORT).show();
                        // The 3000 ms wait runs on a separate thread so the toast can show before
                        // the activity closes. finish leads to onPause, which stops the report
                        // loop.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(3000);
                                    finish();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    } else if ("DAYLIMIT".equals(entity.getMsg())) {
                        Toast.makeText(CurriculumDetailActivity.this, "您学习时间已长达4个小时，\n请注意劳逸结合！", Toast.LENGTH_SHORT).show();
                    } else if ("1".equals(courseEntity.getNotjf()) || "NOTJF".equals(entity.getMsg())) {
                        Toast.makeText(CurriculumDetailActivity.this, "积分已达上限，今日继续观看视频将不再积分！", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the report loop while the screen is not in front; onResume does not re-arm it.
        mMyHandler.removeMessages(0);
        if (player != null) {
            player.onPause();
        }
    }


}
