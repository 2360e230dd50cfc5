package com.zalranex.dangjiang.xiningzhihuidangjian.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.PromptUtil;

/**
 * Base of this module's screens: a title bar (layout old_title_bar: back rLeft, title tvTitle, right
 * button rRight/tvRight) above the content, the activity as _this and the shared PromptUtil.
 */
public class BaseActivity extends AppCompatActivity {

    protected Activity _this;
    protected PromptUtil mPromptUtil = PromptUtil.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _this = this;
    }

    /** Puts the title bar above the layout, unless the layout has its own (Rtop). */
    @Override
    public void setContentView(int layoutResID) {
        View content = getLayoutInflater().inflate(layoutResID, null);
        if (content.findViewById(R.id.Rtop) != null) {
            super.setContentView(content);
            return;
        }
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        getLayoutInflater().inflate(R.layout.old_title_bar, page);
        page.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(page);
    }

    @Override
    protected void onDestroy() {
        mPromptUtil.closeProgressDialog();
        super.onDestroy();
    }

    public void setBarTitle(String title) {
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
    }

    /** The back button closes the screen. */
    public void setLeftClick() {
        setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setLeftClick(View.OnClickListener listener) {
        findViewById(R.id.rLeft).setOnClickListener(listener);
    }

    public void setRightClick(View.OnClickListener listener) {
        findViewById(R.id.rRight).setOnClickListener(listener);
    }

    public void setRightText(String text) {
        ((TextView) findViewById(R.id.tvRight)).setText(text);
    }

    public void setRightGone() {
        findViewById(R.id.rRight).setVisibility(View.GONE);
    }

    public void setRightnVisible() {
        findViewById(R.id.rRight).setVisibility(View.VISIBLE);
    }
}
