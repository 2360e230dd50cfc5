package com.zalranex.dangjiang.xiningzhihuidangjian.fragmentorgnizat;

/** The unit's party lessons (meeting type 2). */
public class OrgniazitFragment2 extends MeetingListFragment {

    @Override
    protected int meetingType() {
        return 2;
    }
}
