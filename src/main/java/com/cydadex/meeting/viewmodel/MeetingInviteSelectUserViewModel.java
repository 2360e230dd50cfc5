/*
 * Loads a meeting's candidate users from the server, keeps them as the master list for name
 * search, and mirrors the checked ones into a second adapter. invite() posts the checked user
 * GUIDs back and, on success, asks MeetingManage to remove users who were preselected on load but
 * are now unchecked. Both adapters are public fields that must be assigned before init() runs,
 * because the response and update paths use them without null checks. Results reach the screen
 * only through the view-model callback's onSuccess.
 */
package com.cydadex.meeting.viewmodel;

import android.text.TextUtils;

import com.cydadex.library.application.AppManager;
import com.cydadex.library.dialogs.AppProgressDialog;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.meeting.adapter.MeetingInviteSelectUserAdapter;
import com.cydadex.meeting.adapter.MeetingInviteUserAdapter;
import com.cydadex.meeting.entity.MeetingUser;
import com.cydadex.meeting.manage.MeetingManage;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 邀请人员，选择列表页。
 */

public class MeetingInviteSelectUserViewModel extends ViewModel {

    /**
     * List of every loaded user with checkboxes; its getSelectUser map (GUID to checked flag) is
     * the only source of the selection for updateSelectList and invite.
     */
    public MeetingInviteUserAdapter adapter = null;

    /**
     * Shows only the checked users and is rebuilt by updateSelectList.
     */
    public MeetingInviteSelectUserAdapter mMeetingInviteSelectUserAdapter = null;

    /**
     * GUIDs the server reported as already selected; appended on each successful load and never
     * cleared in this class.
     */
    private List<String> mAgainSelectUserIds = new ArrayList<>();

    private String meetingId; //会议id

    /**
     * Full server list kept so search can filter it and restore it; null until the first
     * successful response, which updateSelectList and invite's success path rely on.
     */
    private List<MeetingUser> mAllUser = null;

    public MeetingInviteSelectUserViewModel(String meetingId) {
        this.meetingId = meetingId;
    }

    @Override
    public void init() {
        getListData(false);
    }

    @Override
    public void getListData(boolean nextPage) {
        // params is shared with invite, so it is cleared first to drop keys left by an earlier
        // request.
        params.clear();
        String url = "http://www.party-building.example/WisdomBuildingServices/api/MeetingManager/GetMeetingUsers";
        params.put("MeetingId",meetingId);

        HttpRequest.getInstance().postRequest(url, params, new RequestCallBack<List<MeetingUser>>() {
            @Override
            public void onResponse( List<MeetingUser> response) {
                if (response!=null){

                    mAllUser = response;

                    //刷新列表
                    adapter.setData(response);

                    //初始化选中人员
                    adapter.initSelect(response);

                    adapter.notifyDataSetChanged();

                    // For a response of A (selected), B, C (selected), the GUIDs of A and C are
                    // recorded.
                    for (MeetingUser user : response) {
                        if (user.isIsSelected())
                            mAgainSelectUserIds.add(user.getUserGuid());
                    }
                    updateSelectList();
                }


            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });

    }


    public void search(String userName) {

        if (TextUtils.isEmpty(userName)) {

            adapter.setData(mAllUser);
            adapter.notifyDataSetChanged();

        }else if (mAllUser != null) {

            List<MeetingUser> data = new ArrayList<>();

            for (MeetingUser model : mAllUser) {
                // Case-sensitive substring match on the name; query "an" keeps "Dan" and "Hannah"
                // but not "ANNE".
                if (model.getUserName().contains(userName)) {
                    data.add(model);
                }
            }
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * 更新邀请人员列表
     */
    public void updateSelectList() {

        List<MeetingUser> list = new ArrayList<>();
        Map<String, Boolean> map = adapter.getSelectUser();

        // Selected users come out in the map's key order, not the full list's order; GUIDs with no
        // matching user are skipped.
        for (String key : map.keySet()) {

            if (map.get(key)) {
                for (MeetingUser model : mAllUser) {
                    if (model.getUserGuid().equals(key)) {
                        list.add(model);
                        break;
                    }
                }

            }
        }
        mMeetingInviteSelectUserAdapter.setData(list);
        mMeetingInviteSelectUserAdapter.notifyDataSetChanged();

    }

    /**
     * 选择人员邀请
     */
    public void invite() {

        // Only keys mapped to true are sent; unchecked entries stay in the map as false.
        Map<String, Boolean> map = adapter.getSelectUser();

        List<String> users = new ArrayList<>();

        for (String key : map.keySet()) {
            if (map.get(key))
                users.add(key);
        }

        // An empty selection stops here with a toast asking the user to pick participants, before
        // any dialog or request.
        if (users.size() <= 0) {
            ToastUtils.showToast("请选择参会成员!");
            return;
        }

        // The progress dialog is dismissed in onComplete below.
        AppProgressDialog.showDialog(AppManager.getInstance().getTopActivity(),"邀请中...");

        String url = "http://www.party-building.example/WisdomBuildingServices/api/MeetingManager/SubmitMeetingUsers";

        params.clear();
        params.put("MeetingId", meetingId);
        params.put("UserGuids",users);
        HttpRequest.getInstance().postRequest(url, params, new RequestCallBack<String>() {
            @Override
            public void onResponse(String response) {
                //若现在选择的不包括本地选择的，则从本地删除该人员
                for (String againSelect : mAgainSelectUserIds) {

                    // This removal runs only after the request succeeds. Users are
                    // matched by GUID but removed by partner user id.
                    if (!users.contains(againSelect)) {

                        for (MeetingUser model : mAllUser) {
                            if (model.getUserGuid().equals(againSelect)){
                                MeetingManage.get().removeUser(model.getPartnerUserId());
                                break;
                            }
                        }

                    }
                }

                // The view is told only on success; errors just show a toast.
                if (getOnViewModelCallback()!=null){
                    getOnViewModelCallback().onSuccess();
                }
            }

            @Override
            public void onError(Request request, HttpException e) {
                // The library's own error handling runs first, then the server message is toasted.
                super.onError(request, e);
                ToastUtils.showToast(e.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                AppProgressDialog.onDismiss();
            }
        });

    }


}
