package com.zalranex.dangjiang.xiningzhihuidangjian.fragmentorgnizat;

/** The unit's meetings (meeting type 1). */
public class OrgniazitFragment1 extends MeetingListFragment {

    @Override
    protected int meetingType() {
        return 1;
    }
}
