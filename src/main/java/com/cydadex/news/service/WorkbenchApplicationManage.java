/*
 * Keeps the user's list of shown workbench menu entries, stored as JSON in preferences, and builds
 * the grouped menu screen from it. getShowApplication loads the stored list, or two default
 * entries when nothing is stored. addApplication and removeApplication change that in-memory list,
 * then save() writes it back and calls every registered listener. getAllApplication returns one
 * manageable group holding the shown entries, followed by four fixed groups. Each fixed group
 * leaves out any entry whose menu name is already shown, so one name is never offered in two
 * places.
 */
package com.cydadex.news.service;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.prefs.PreferenceUtils;
import com.cydadex.news.R;
import com.cydadex.news.entity.WorkbenchApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WorkbenchApplicationManage {
    /**
     * Created on the first get() call and reused after that, so every caller shares the lists
     * below.
     */
    private static WorkbenchApplicationManage mWorkbenchApplicationManage;

    /**
     * Menu names of the shown entries, filled by getAllApplication and read by the create*Menu
     * methods to filter them.
     */
    private List<String> mExistWorkbenchApplicationList = new ArrayList<>();

    //数据库或SP（Map或List或set结构）保存的曾经用户添加过的WorkbenchApplication对象
    private List<WorkbenchApplication> mExistWorkbenchApplications = new ArrayList<>();

    //添加/减少多集合监听
    private CopyOnWriteArrayList<OnApplicationChangeListener> mApplicationChangeListenerList = new CopyOnWriteArrayList<>();

    /**
     * Preference key under which the shown list is stored as a JSON array.
     */
    private final String WORKBENCH_APPLICATIONS = "workbench_applications";

    public static WorkbenchApplicationManage get(){
        if (mWorkbenchApplicationManage == null){
            mWorkbenchApplicationManage = new WorkbenchApplicationManage();
        }

        return mWorkbenchApplicationManage;
    }

    /* 获取显示的菜单列表 */
    public List<WorkbenchApplication> getShowApplication() {
        // Clears the old contents first, so repeated calls do not stack default entries onto an
        // earlier load.
        mExistWorkbenchApplications.clear();

        // Returns "" when the key has never been written, which selects the defaults below.
        String result = PreferenceUtils.getPrefString(BaseApplication.getApp(), WORKBENCH_APPLICATIONS,"");
        // The defaults are only held in memory; they reach preferences only when a later add or
        // remove calls save().
        if(TextUtils.isEmpty(result)){
            /* 默认的添加菜单 */
            WorkbenchApplication workbenchApplication = new WorkbenchApplication();
            workbenchApplication.setMenuName("党费缴纳");
            workbenchApplication.setMenuResId(R.mipmap.news_menu_dangfeijiaona);
            workbenchApplication.setPerentPosition(4);
            mExistWorkbenchApplications.add(workbenchApplication);

            workbenchApplication = new WorkbenchApplication();
            workbenchApplication.setMenuName("视频课堂");
            workbenchApplication.setMenuResId(R.mipmap.news_menu_shipingktang);
            workbenchApplication.setPerentPosition(0);
            mExistWorkbenchApplications.add(workbenchApplication);
        }else{
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // WorkbenchApplication objects rather than maps. This replaces the list reference
            // instead of filling the cleared one.
            mExistWorkbenchApplications = new Gson().fromJson(result,new TypeToken<List<WorkbenchApplication>>() {}.getType());
        }

        // Returns the internal list itself, so a caller's reference sees later adds and removes
        // until the next load.
        return mExistWorkbenchApplications;
    }

    /* 添加一个显示的项目 */
    public void addApplication(WorkbenchApplication application) {
        // List.contains compares with WorkbenchApplication.equals, while removal below matches by
        // menu name. Call getShowApplication first so the list holds the stored entries; otherwise
        // save() overwrites them with only what is in memory.
        if(!mExistWorkbenchApplications.contains(application)){
            mExistWorkbenchApplications.add(application);
            /* 数据需要保存 */
            save();
        }
    }
    /* 删除一个显示的项目 */
    public void removeApplication(WorkbenchApplication application) {
        // Matches entries by menu name only, so an entry rebuilt with the same name but other
        // fields still removes the stored one.
        for (WorkbenchApplication workbenchApplication:mExistWorkbenchApplications){
            if(workbenchApplication.getMenuName().equals(application.getMenuName())){
                // Only the first match is removed, and the break ends the loop right after the
                // removal. The for-each loop therefore never steps on over the list it just
                // changed.
                mExistWorkbenchApplications.remove(workbenchApplication);

                save();
                break;
            }
        }
    }

    /* 保存 */
    private void save(){
        // Writes the whole current list, replacing the earlier JSON, and then notifies listeners.
        PreferenceUtils.setPrefString(BaseApplication.getApp(), WORKBENCH_APPLICATIONS,new Gson().toJson(mExistWorkbenchApplications));

        /* 通知更新数据 */
        updateNotice();
    }

    /* 获取所有的工作台应用 */
    public List<WorkbenchApplication> getAllApplication(){
        // Cleared before refilling, so names removed since the last call no longer filter the
        // fixed groups.
        mExistWorkbenchApplicationList.clear();

        // Reloads from preferences, which also refreshes mExistWorkbenchApplications.
        List<WorkbenchApplication> existWorkbenchApplications = getShowApplication();
        for (WorkbenchApplication workbenchApplication:existWorkbenchApplications){
            mExistWorkbenchApplicationList.add(workbenchApplication.getMenuName());
        }

        List<WorkbenchApplication> workbenchApplicationList = new ArrayList<>();

        // Only this first group is marked manageable; its children are exactly the shown entries.
        WorkbenchApplication workbenchApplication = new WorkbenchApplication();
        workbenchApplication.setManageWorkbenchApplication(true);    //是可管理的工作台应用
        workbenchApplication.setWorkbenchApplicationName("工作台应用");
        workbenchApplication.setMoreApplications(existWorkbenchApplications);

        workbenchApplicationList.add(workbenchApplication);


        // The fixed groups sit at indexes 1 to 4 of the returned list. Their entries'
        // perentPosition values, 1 to 4, match those indexes.
        workbenchApplication = new WorkbenchApplication();
        workbenchApplication.setManageWorkbenchApplication(false);
        workbenchApplication.setWorkbenchApplicationName("资讯大厅");
        // Each create*Menu call must come after the name list above is filled, or no entries would
        // be filtered out.
        workbenchApplication.setMoreApplications(createInformationMenu());
        workbenchApplicationList.add(workbenchApplication);

        workbenchApplication = new WorkbenchApplication();
        workbenchApplication.setManageWorkbenchApplication(false);
        workbenchApplication.setWorkbenchApplicationName("学习室");
        workbenchApplication.setMoreApplications(createStudyRoomMenu());
        workbenchApplicationList.add(workbenchApplication);

        workbenchApplication = new WorkbenchApplication();
        workbenchApplication.setManageWorkbenchApplication(false);
        workbenchApplication.setWorkbenchApplicationName("会议室");
        workbenchApplication.setMoreApplications(createMeetingRoomMenu());
        workbenchApplicationList.add(workbenchApplication);


        workbenchApplication = new WorkbenchApplication();
        workbenchApplication.setManageWorkbenchApplication(false);
        workbenchApplication.setWorkbenchApplicationName("服务中心");
        workbenchApplication.setMoreApplications(createServiceCenterMenu());
        workbenchApplicationList.add(workbenchApplication);

        return workbenchApplicationList;
    }

    /* 创建资讯大厅菜单 */
    private List<WorkbenchApplication> createInformationMenu() {
        List<WorkbenchApplication> workbenchApplicationList = new ArrayList<>();

        WorkbenchApplication workbenchApplication = new WorkbenchApplication();
        workbenchApplication.setMenuName("新闻资讯");
        workbenchApplication.setMenuResId(R.mipmap.news_menu_xingwenzhixun);
        workbenchApplication.setPerentPosition(1);
        // Example: with the two defaults shown, neither name here matches, so both entries are
        // returned.
        if(!mExistWorkbenchApplicationList.contains("新闻资讯")){
            workbenchApplicationList.add(workbenchApplication);
        }

        workbenchApplication = new WorkbenchApplication();
        workbenchApplication.setMenuName("精选专题");
        workbenchApplication.setMenuResId(R.mipmap.news_menu_jingxiaozhuanti);
        workbenchApplication.setPerentPosition(1);
        if(!mExistWorkbenchApplicationList.contains("精选专题")){
            workbenchApplicationList.add(workbenchApplication);
        }

        return workbenchApplicationList;
    }

    /* 创建学习室菜单 */
    private List<WorkbenchApplication> createStudyRoomMenu() {
        List<WorkbenchApplication> workbenchApplicationList = new ArrayList<>();

        WorkbenchApplication workbenchApplication = new WorkbenchApplication();
        workbenchApplication.setMenuName("我的必学");
        workbenchApplication.setMenuResId(R.mipmap.news_menu_gongkaibanji);
        workbenchApplication.setPerentPosition(2);
        // Each entry is built whatever happens, but it is added only when its name is not already
        // shown.
        if(!mExistWorkbenchApplicationList.contains("我的必学")){
            workbenchApplicationList.add(workbenchApplication);
        }

        workbenchApplication = new WorkbenchApplication();
        workbenchApplication.setMenuName("我的考评");
        workbenchApplication.setMenuResId(R.mipmap.news_menu_wodekaoping);
        workbenchApplication.setPerentPosition(2);
        if(!mExistWorkbenchApplicationList.contains("我的考评")){
            workbenchApplicationList.add(workbenchApplication);
        }

        workbenchApplication = new WorkbenchApplication();
        workbenchApplication.setMenuName("资源中心");
        workbenchApplication.setMenuResId(R.mipmap.news_menu_zhiyuanzhongxing);
        workbenchApplication.setPerentPosition(2);
        if(!mExistWorkbenchApplicationList.contains("资源中心")){
            workbenchApplicationList.add(workbenchApplication);
        }

        workbenchApplication = new WorkbenchApplication();
        workbenchApplication.setMenuName("学习论坛");
        workbenchApplication.setMenuResId(R.mipmap.news_menu_xuexiluntan);
        workbenchApplication.setPerentPosition(2);
        if(!mExistWorkbenchApplicationList.contains("学习论坛")){
            workbenchApplicationList.add(workbenchApplication);
        }

        return workbenchApplicationList;
    }

    /* 创建会议室菜单 */
    private List<WorkbenchApplication> createMeetingRoomMenu() {
        List<WorkbenchApplication> workbenchApplicationList = new ArrayList<>();

        WorkbenchApplication workbenchApplication = new WorkbenchApplication();
        workbenchApplication.setMenuName("我的会议");
        workbenchApplication.setMenuResId(R.mipmap.news_menu_wodefeiyi);
        workbenchApplication.setPerentPosition(3);
        if(!mExistWorkbenchApplicationList.contains("我的会议")){
            workbenchApplicationList.add(workbenchApplication);
        }

        workbenchApplication = new WorkbenchApplication();
        workbenchApplication.setMenuName("会议纪要");
        workbenchApplication.setMenuResId(R.mipmap.news_menu_weiyijiyao);
        workbenchApplication.setPerentPosition(3);
        if(!mExistWorkbenchApplicationList.contains("会议纪要")){
            workbenchApplicationList.add(workbenchApplication);
        }

        return workbenchApplicationList;
    }

    /* 创建服务中心菜单 */
    private List<WorkbenchApplication> createServiceCenterMenu() {
        // Example: with the defaults shown, "党费缴纳" is already in use, so this group returns four
        // of its five entries.
        List<WorkbenchApplication> workbenchApplicationList = new ArrayList<>();

        WorkbenchApplication workbenchApplication = new WorkbenchApplication();
        workbenchApplication.setMenuName("流动挂靠申请");
        workbenchApplication.setMenuResId(R.mipmap.news_menu_liudongguakao);
        workbenchApplication.setPerentPosition(4);
        if(!mExistWorkbenchApplicationList.contains("流动挂靠申请")){
            workbenchApplicationList.add(workbenchApplication);
        }

        workbenchApplication = new WorkbenchApplication();
        workbenchApplication.setMenuName("志愿者活动");
        workbenchApplication.setMenuResId(R.mipmap.news_menu_zhiyuanfuwu);
        workbenchApplication.setPerentPosition(4);
        if(!mExistWorkbenchApplicationList.contains("志愿者活动")){
            workbenchApplicationList.add(workbenchApplication);
        }

        workbenchApplication = new WorkbenchApplication();
        workbenchApplication.setMenuName("困难党员帮扶");
        workbenchApplication.setMenuResId(R.mipmap.news_menu_kunnandangyuan);
        workbenchApplication.setPerentPosition(4);
        if(!mExistWorkbenchApplicationList.contains("困难党员帮扶")){
            workbenchApplicationList.add(workbenchApplication);
        }

        workbenchApplication = new WorkbenchApplication();
        workbenchApplication.setMenuName("党费缴纳");
        workbenchApplication.setMenuResId(R.mipmap.news_menu_dangfeijiaona);
        workbenchApplication.setPerentPosition(4);
        // This is the same name and icon as the first default entry, so by default it is filtered
        // out here.
        if(!mExistWorkbenchApplicationList.contains("党费缴纳")){
            workbenchApplicationList.add(workbenchApplication);
        }

        workbenchApplication = new WorkbenchApplication();
        workbenchApplication.setMenuName("我的同志");
        workbenchApplication.setMenuResId(R.mipmap.news_menu_rudangsengqing);
        workbenchApplication.setPerentPosition(4);
        if(!mExistWorkbenchApplicationList.contains("我的同志")){
            workbenchApplicationList.add(workbenchApplication);
        }

        return workbenchApplicationList;
    }

    /* 注册监听器 */
    public void addApplicationChangeListener(OnApplicationChangeListener listener){
        // CopyOnWriteArrayList.add allows duplicates, so a listener registered twice is called
        // twice per save.
        mApplicationChangeListenerList.add(listener);
    }
    /* 移除监听器 */
    public void removeApplicationChangeListener(OnApplicationChangeListener listener){
        // Removes only the first occurrence of the listener, matched by equals.
        mApplicationChangeListenerList.remove(listener);
    }

    /* 通知变化 */
    private void updateNotice(){
        // The loop walks a snapshot of the list, so a listener may register or unregister
        // listeners inside update() without breaking the loop.
        for (OnApplicationChangeListener listener : mApplicationChangeListenerList){
            listener.update();
        }
    }

    /**
     * Called synchronously on the saving thread after each successful add or remove.
     */
    public interface OnApplicationChangeListener{
        void update();
    }
}
