/*
 * Shows the fixed scoring-rules layout with a titled bar; ScoreActivity opens it from its right
 * title button.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.activity;

import android.os.Bundle;

import com.zalranex.dangjiang.xiningzhihuidangjian.R;

public class ScoreruleActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scorerule);
        setLeftClick();
        setBarTitle("积分规则");
    }
}
