/*
 * Fetches the user's meeting list with a GET, puts it straight into the public adapter, and
 * signals the listener when the request completes.
 */
package com.ixmelio.information.viewmodel;

import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.ixmelio.information.adapter.MeetingRoomAdapter;
import com.ixmelio.information.entity.MeetingList;

import java.util.List;

public class MeetingRoomViewModel extends ViewModel {

    public MeetingRoomAdapter mMeetingRoomAdapter=null;
    
    @Override
    public void init() {
        getListData(false);
    }

    @Override
    public void getListData(boolean more) {
        // The paging values are fixed and the more flag is ignored, so each call requests the same
        // first four entries from offset 0 and replaces the adapter contents.
        sParams.put("MaxResultCount", "4");
        sParams.put("SkipCount", "0");
        sParams.put("EndMark", "false");

        HttpRequest.getInstance().getRequest("http://www.party-building.example/api/services/app/PartyMeetingService/GetMyPagedPartyLifeMeetingListForApp", sParams, new RequestCallBack<List<MeetingList>>() {
            @Override
            public void onResponse(List<MeetingList> result) {
                if (null != result) {
                    // Any non-null list replaces the adapter data, an empty one included. The
                    // adapter must be assigned before the response arrives.
                    mMeetingRoomAdapter.setData(result);
                    mMeetingRoomAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (getOnViewModelCallback() != null) {
                    getOnViewModelCallback().onRefreshComplete();
                }
            }
        });
    }
}
