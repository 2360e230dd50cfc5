/*
 * Backs the service center screen. It builds a fixed grid of twelve menu entries and posts
 * per-user requests for personal messages, the unread count, undone questionnaires, untaken
 * trainings and points. Every request goes through userRequestParams, so each one carries the
 * logged-in user's guid and asks for page 1. Message and points results go to the view callback
 * when one is attached. The two undo counts are instead written as badges onto menus entries at
 * fixed indexes and shown by refreshing adapter, so createMenu must have run and adapter is
 * expected to be assigned before those answers arrive. Responses arrive independently, in no set
 * order.
 */
package com.ixmelio.information.viewmodel;

import android.support.v4.util.ArrayMap;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.entity.GridMenu;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;
import com.ixmelio.information.R;
import com.ixmelio.information.adapter.ServiceCenterMenuAdapter;
import com.ixmelio.information.entity.IntegralInfo;
import com.ixmelio.information.entity.NotifiEntity;
import com.ixmelio.information.viewmodel.callbacks.ServiceCenterViewModelCallBacks;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 服务中心：菜单、消息、积分、问卷与培训待办数
 */
public class ServiceCenterViewModel extends ViewModel<ServiceCenterViewModelCallBacks> {

    /**
     * Base address shared by most endpoints; the training count uses a different service root,
     * passed in full.
     */
    private static final String SERVICE = "http://www.portal.example/WisdomXNBuildingServicesTwo/api/";
    //菜单位置，与ServiceCenterFragment的点击位置一致
    private static final int MENU_TRAINING = 4;
    /**
     * These indexes must follow the add order in createMenu: index 4 is the fifth entry added,
     * index 8 the ninth. Reordering the menu without updating them puts badges on the wrong
     * entries.
     */
    private static final int MENU_SURVEY = 8;

    /**
     * Public so the screen can attach its grid adapter; it stays null until then, and createMenu
     * only pushes data when it is set.
     */
    public ServiceCenterMenuAdapter adapter = null;
    /**
     * The same list instance is handed to the adapter, so badge writes in getUndoCount show up
     * after notifyDataSetChanged without calling setData again.
     */
    private final List<GridMenu> menus = new ArrayList<>();

    @Override
    public void init() {
        // Builds the menu first, so the badge indexes used by the count requests exist before they
        // are requested.
        createMenu();
    }

    /**
     * 服务菜单(12项)
     */
    public void createMenu() {
        // Clearing first keeps repeated calls at exactly twelve entries instead of appending a
        // second set.
        menus.clear();
        menus.add(new GridMenu("学习积分", R.mipmap.menu_xue_xi_ji_fen));
        menus.add(new GridMenu("学时统计", R.mipmap.menu_xue_shi));
        menus.add(new GridMenu("排行榜", R.mipmap.menu_pai_hang_bang));
        menus.add(new GridMenu("学习报告", R.mipmap.menu_xue_xi_bao_gao));
        menus.add(new GridMenu("每日培训", R.mipmap.menu_mei_ri_pei_xun));
        menus.add(new GridMenu("三会一课", R.mipmap.menu_san_hui_yi_ke));
        menus.add(new GridMenu("我的收藏", R.mipmap.menu_shou_cang));
        menus.add(new GridMenu("参会签到", R.mipmap.menu_qian_dao));
        menus.add(new GridMenu("问卷调查", R.mipmap.menu_wen_juan));
        menus.add(new GridMenu("设置", R.mipmap.menu_she_zhi));
        menus.add(new GridMenu("每日考核", R.mipmap.menu_kao_he));
        menus.add(new GridMenu("意见反馈", R.mipmap.menu_fan_kui));
        if (adapter != null) {
            adapter.setData(menus);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Puts userGuid into the caller's map, which is mutated rather than copied, then wraps it with
     * page index 1 and the given page size. The user info must be available, because its guid is
     * read without a check.
     */
    private RequestParams userRequestParams(int pageSize, ArrayMap<String, String> map) {
        RequestParams params = RequestParams.getNewRequestParams();
        map.put("userGuid", UserManage.getInstance().getUserInfo().getUserGuid());
        params.setParams(map);
        params.setPageIndex(1);
        params.setPageSize(pageSize);
        return params;
    }

    /**
     * 个人消息(前5条)和未读数
     */
    public void getMessage() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("pm_type", "个人消息");
        // A page size of 5 on page 1 limits the answer to the first five personal messages.
        RequestParams params = userRequestParams(5, map);
        HttpRequest.getInstance().postRequest(SERVICE + "PushMessage/GetPushMessageByUser", params, new RequestCallBack<List<NotifiEntity>>() {
            @Override
            public void onResponse(List<NotifiEntity> result) {
                if (getOnViewModelCallback() != null) {
                    getOnViewModelCallback().onMessages(result);
                }
            }
        });
        // The unread count is a separate request with an empty map plus userGuid; it runs in
        // parallel with the message list, and either may answer first.
        HttpRequest.getInstance().postRequest(SERVICE + "PushMessage/GetUserNoReadCount", userRequestParams(10, new ArrayMap<String, String>()), new RequestCallBack<Integer>() {
            @Override
            public void onResponse(Integer result) {
                // The Integer is checked for null before it is auto-unboxed into the int callback
                // parameter.
                if (getOnViewModelCallback() != null && result != null) {
                    getOnViewModelCallback().onUnreadMessageNum(result);
                }
            }
        });
    }

    /**
     * 未完成的问卷数
     */
    public void getSurveyUnreadMessageNum() {
        getUndoCount(SERVICE + "Question/GetUserQuestionnaryUndoCount", MENU_SURVEY);
    }

    /**
     * 未参加的培训数
     */
    public void getUserPXNum() {
        getUndoCount("http://www.portal.example/WisdomXNBuildingServices/api/OrganizationTrain/GetOrganizationTrainUserCount", MENU_TRAINING);
    }

    /**
     * Shared by both badge counts. When an answer arrives, it sets the unread number on the menu
     * entry at position and redraws the grid. The position < menus.size() guard skips the write if
     * the menu is empty, for example if createMenu has not run yet.
     */
    private void getUndoCount(String url, final int position) {
        HttpRequest.getInstance().postRequest(url, userRequestParams(10, new ArrayMap<String, String>()), new RequestCallBack<Integer>() {
            @Override
            public void onResponse(Integer result) {
                if (getOnViewModelCallback() != null && result != null && position < menus.size()) {
                    menus.get(position).setUnreadNum(result);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 个人积分
     */
    public void getIntegralInfo() {
        // No request is sent for a logged-out user, and no callback fires.
        if (!UserManage.getInstance().isLogin()) {
            return;
        }
        HttpRequest.getInstance().postRequest(SERVICE + "UserManager/GetUserPoints", userRequestParams(10, new ArrayMap<String, String>()), new RequestCallBack<IntegralInfo>() {
            @Override
            public void onResponse(IntegralInfo result) {
                if (getOnViewModelCallback() != null && result != null) {
                    getOnViewModelCallback().onIntegralInfo(result);
                }
            }

            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
            }
        });
    }
}
