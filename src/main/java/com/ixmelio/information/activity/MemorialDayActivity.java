/*
 * Shows the party-membership memorial page. The view model is created in initViews and its
 * callback is registered in setListener. onInit starts loading. When onJoinPartyInfo delivers the
 * member's data, the callback writes the member's name and a day count between now and the join
 * date. The only button opens MainActivity and closes this page, so Back does not return here.
 */
package com.ixmelio.information.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.utils.DateUtils;
import com.ixmelio.information.R;
import com.ixmelio.information.databinding.ActivityMemorialDayBinding;
import com.ixmelio.information.entity.JoinPartyInfo;
import com.ixmelio.information.viewmodel.MemorialDayViewModel;
import com.ixmelio.information.viewmodel.callbacks.MemorialDayViewModelCallBacks;

import java.util.Date;

public class MemorialDayActivity extends MTitleBaseActivity<MemorialDayViewModel, ActivityMemorialDayBinding> {

    /**
     * 纪念日首页
     */

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, MemorialDayActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public boolean isCreateTitle() {
        return false;
    }

    @Override
    public void onInit(Intent mIntent) {
        getViewModel().init();
    }

    @Override
    protected void initViews() {
        setViewModel(new MemorialDayViewModel());
    }

    @Override
    protected void setListener() {
        getViewModel().setOnViewModelCallback(mMemorialDayViewModelCallBacks);
        getBinding().btnEntityBranch.setOnClickListener(mBtnClickListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_memorial_day;
    }


    /**
     * Runs when the view model delivers the member's data. It depends on getViewModel() already
     * holding the instance set in initViews.
     */
    MemorialDayViewModelCallBacks mMemorialDayViewModelCallBacks = new MemorialDayViewModelCallBacks() {
        @Override
        public void onJoinPartyInfo(JoinPartyInfo info) {
            getBinding().textIntroducation.setText(info.getName()  + "同志，今天是您加入中国共产党");
            // Formats the join date using the same pattern for input and output, then parses the
            // result back into a Date. differentDays therefore receives now as its first argument
            // and the join date as its second.
            String nowDateString = DateUtils.fromDate(info.getJoinPartyDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
            // Concatenating with "" turns the count into text. Without it, setText would show the
            // number rather than treat a numeric value as a string resource id.
            getBinding().textDay.setText(  DateUtils.differentDays(new Date(), DateUtils.stringToDate(nowDateString, "yyyy-MM-dd HH:mm:ss")) + "");
        }
    };

    private View.OnClickListener mBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the main screen before finishing, so the user lands there and this page leaves
            // the back stack.
            MainActivity.start(getActivity());
            finish(); //关闭
        }
    };

}
