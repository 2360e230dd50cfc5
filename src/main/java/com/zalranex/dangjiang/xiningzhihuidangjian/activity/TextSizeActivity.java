/*
 * Keeps one check mark on the text-size row that matches the stored choice, and updates the stored
 * settings when a row is tapped. On open, initview reads the saved index and calls the matching
 * stateN method. It falls back to row 4 when nothing is saved, and a saved value outside "1"–"6"
 * leaves every row unmarked. Each click marks its row, stores the index and an HTML fragment
 * through SharePreferenceUtil, and then turns the stored index into a zoom step in the preferences
 * that NewsDetailActivity reads. The six stateN methods differ only in which ImageView gets the
 * mark.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cydadex.library.prefs.PreferenceUtils;
import com.cydadex.news.activity.NewsDetailActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;

/**
 * Lets the user pick one of six text sizes. Each choice is saved twice, as an index "1"–"6" and as
 * a style fragment, and set as the news detail's zoom step.
 */
public class TextSizeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Rows r1–r6 are the tap targets, and iv1–iv6 are their check-mark images, paired by number.
     */
    private RelativeLayout r1,r2,r3,r4,r5,r6;
    private ImageView iv1,iv2,iv3,iv4,iv5,iv6;
    private SharePreferenceUtil util;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_textsize);
        setBarTitle("设置字体大小");
        util=new SharePreferenceUtil(this);
        setLeftClick();
        initview();
    }

    private void initview() {
        r1= (RelativeLayout) findViewById(R.id.rl_t1);
        r2= (RelativeLayout) findViewById(R.id.rl_t2);
        r3= (RelativeLayout) findViewById(R.id.rl_t3);
        r4= (RelativeLayout) findViewById(R.id.rl_t4);
        r5= (RelativeLayout) findViewById(R.id.rl_t5);
        r6= (RelativeLayout) findViewById(R.id.rl_t6);
        r1.setOnClickListener(this);
        r2.setOnClickListener(this);
        r3.setOnClickListener(this);
        r4.setOnClickListener(this);
        r5.setOnClickListener(this);
        r6.setOnClickListener(this);
        iv1= (ImageView) findViewById(R.id.iv_t1);
        iv2= (ImageView) findViewById(R.id.iv_t2);
        iv3= (ImageView) findViewById(R.id.iv_t3);
        iv4= (ImageView) findViewById(R.id.iv_t4);
        iv5= (ImageView) findViewById(R.id.iv_t5);
        iv6= (ImageView) findViewById(R.id.iv_t6);
        if(!TextUtils.isEmpty(util.getTEXTNUM())){
            if(util.getTEXTNUM().equals("1")){
                state1();
            }else if(util.getTEXTNUM().equals("2")){
                state2();
            }else if(util.getTEXTNUM().equals("3")){
                state3();
            }else if(util.getTEXTNUM().equals("4")){
                state4();
            }else if(util.getTEXTNUM().equals("5")){
                state5();
            }else if(util.getTEXTNUM().equals("6")){
                state6();
            }
        }else {
            // With nothing saved, row 4 is marked, but no preference is written until the user
            // taps a row.
            state4();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_t1://大
                state1();
                // Stores only the start of a p tag, ending inside the open style attribute after
                // the font-size declaration. The pixel values for rows 1 to 6 are 25, 22, 23, 21,
                // 19 and 17.
                util.setTEXTSIZE("<p style=\"font-size:25px;");
                util.setTEXTNUM("1");
                break;
            case R.id.rl_t2://稍大
                state2();
                util.setTEXTNUM("2");
                util.setTEXTSIZE("<p style=\"font-size:22px;");
                break;
            case R.id.rl_t3://中等
                state3();
                util.setTEXTNUM("3");
                util.setTEXTSIZE("<p style=\"font-size:23px;");
                break;
            case R.id.rl_t4://稍小
                state4();
                util.setTEXTNUM("4");
                util.setTEXTSIZE("<p style=\"font-size:21px;");
                break;
            case R.id.rl_t5://小
                state5();
                util.setTEXTNUM("5");
                util.setTEXTSIZE("<p style=\"font-size:19px;");
                break;
            case R.id.rl_t6://超小
                util.setTEXTSIZE("<p style=\"font-size:17px;");
                util.setTEXTNUM("6");
                state6();
                break;
        }
        // News articles read their size from the news detail's zoom step (0..6, smallest to largest): rows 1..6 are steps 6..1.
        PreferenceUtils.setPrefInt(this, NewsDetailActivity.TEXT_ZOOM, 7 - Integer.parseInt(util.getTEXTNUM()));
    }

    /**
     * 超小
     */
    private void state6() {
        // Marks row 6 and clears the other five with a null bitmap, so only one row shows the
        // mark; the other stateN methods do the same for their own row.
        iv6.setImageResource(R.mipmap.answer_t);
        iv2.setImageBitmap(null);
        iv3.setImageBitmap(null);
        iv4.setImageBitmap(null);
        iv5.setImageBitmap(null);
        iv1.setImageBitmap(null);
    }

    /**
     * 小
     */
    private void state5() {
        iv5.setImageResource(R.mipmap.answer_t);
        iv2.setImageBitmap(null);
        iv3.setImageBitmap(null);
        iv4.setImageBitmap(null);
        iv1.setImageBitmap(null);
        iv6.setImageBitmap(null);
    }

    /**
     * 稍小
     */
    private void state4() {
        iv4.setImageResource(R.mipmap.answer_t);
        iv2.setImageBitmap(null);
        iv3.setImageBitmap(null);
        iv1.setImageBitmap(null);
        iv5.setImageBitmap(null);
        iv6.setImageBitmap(null);
    }

    /**
     * 中等
     */
    private void state3() {
        iv3.setImageResource(R.mipmap.answer_t);
        iv2.setImageBitmap(null);
        iv1.setImageBitmap(null);
        iv4.setImageBitmap(null);
        iv5.setImageBitmap(null);
        iv6.setImageBitmap(null);
    }

    /**
     * 稍大
     */
    private void state2() {
        iv2.setImageResource(R.mipmap.answer_t);
        iv1.setImageBitmap(null);
        iv3.setImageBitmap(null);
        iv4.setImageBitmap(null);
        iv5.setImageBitmap(null);
        iv6.setImageBitmap(null);
    }

    /**
     * 大
     */
    private void state1() {
        iv1.setImageResource(R.mipmap.answer_t);
        iv2.setImageBitmap(null);
        iv3.setImageBitmap(null);
        iv4.setImageBitmap(null);
        iv5.setImageBitmap(null);
        iv6.setImageBitmap(null);
    }
}
