/*
 * Screen that shows the user's study hours for the current year, filled in when the view model
 * calls back with a JSON text. initViews creates the view model, setListener registers
 * mStudyPeriodViewModelCallBacks on it, and onInit calls init on it. The callback parses three
 * totals, formats each one and writes them into their labels. Text that is empty or can't be
 * parsed leaves the labels unchanged or partly updated, and failures are only logged.
 */
package com.ixmelio.information.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.utils.StringUtils;
import com.ixmelio.information.R;
import com.ixmelio.information.databinding.ActivityStudyPeriodBinding;
import com.ixmelio.information.viewmodel.StudyPeriodViewModel;
import com.ixmelio.information.viewmodel.callbacks.StudyPeriodViewModelCallBacks;

import org.json.JSONObject;

/**
 * 我的学时
 */
public class StudyPeriodActivity extends MTitleBaseActivity<StudyPeriodViewModel, ActivityStudyPeriodBinding>
{

    public static void start(Context con)
    {
        Intent intent = new Intent();
        intent.setClass(con, StudyPeriodActivity.class);
        con.startActivity(intent);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_study_period;
    }

    @Override
    public void onInit(Intent intent)
    {
        // Uses the view model set in initViews, which init is expected to answer through onPeriod.
        getViewModel().init();
    }

    @Override
    protected void initViews()
    {
        setToolBarTitle("学习学时");
        setViewModel(new StudyPeriodViewModel());
        getBinding().textYear.setText("备注: 显示当前年度学时");
    }

    @Override
    protected void setListener()
    {
        getViewModel().setOnViewModelCallback(mStudyPeriodViewModelCallBacks);
    }

    StudyPeriodViewModelCallBacks mStudyPeriodViewModelCallBacks = new StudyPeriodViewModelCallBacks()
    {

        @Override
        public void onPeriod(String txt)
        {
            // Null or empty text is ignored, and the labels keep their current values.
            if (!TextUtils.isEmpty(txt))
            {
                try
                {
                    // All three getString calls come before any setText, so a missing key throws
                    // before any label changes. A value that isn't a number fails at its own
                    // Double.valueOf, and the labels set before it keep their new text. The catch
                    // logs the raw text with the exception.
                    JSONObject json = new JSONObject(txt);
                    String t1 = json.getString("TotalPeriods");
                    String t2 = json.getString("QgwOnlinePeriods");
                    String t3 = json.getString("XnOnlinePeriods");
                    // Each value is parsed as a double and formatted by StringUtils.doubleToString
                    // with the pattern "0.00". The two detail labels get a hours suffix, and the
                    // total is shown without one.
                    t1 = StringUtils.doubleToString(Double.valueOf(t1), "0.00");
                    getBinding().textTotalPeriodNum.setText(t1);

                    t2 = StringUtils.doubleToString(Double.valueOf(t2), "0.00");
                    getBinding().studyGb.setText(t2 + " 学时");

                    t3 = StringUtils.doubleToString(Double.valueOf(t3), "0.00");
                    getBinding().textXingYangLiLiangPeriodNum.setText(t3 + " 学时");


                } catch (Exception e)
                {
                    Log.e("StudyPeriodActivity", "onPeriod parse failed: " + txt, e);
                }
            }

        }


    };
}
