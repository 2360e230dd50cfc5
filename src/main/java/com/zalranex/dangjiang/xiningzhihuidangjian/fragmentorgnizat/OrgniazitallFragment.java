package com.zalranex.dangjiang.xiningzhihuidangjian.fragmentorgnizat;

/** All meetings of the user's unit. */
public class OrgniazitallFragment extends MeetingListFragment {

    @Override
    protected int meetingType() {
        return 0;
    }
}
