/*
 * Lists exams for a paged list base and styles each row's action button from the user's paper
 * state and the current theme. bindView sets the title and start time, then maps userPaperState:
 * "1" shows a view-result button, and "2", "3" or "4" show a take-part button whose background and
 * decorative line colour depend on themeEnum. Button taps go to an OnTestAnswerBtnClickListener
 * with the row position and item. setThemeEnum is called before rows are bound so that the theme
 * applies.
 */
package com.ixmelio.information.adapter;

import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.theme.ThemeEnum;
import com.cydadex.library.utils.DateUtils;
import com.cydadex.library.utils.StringUtils;
import com.ixmelio.information.R;
import com.ixmelio.information.databinding.TestListItemBinding;
import com.ixmelio.information.entity.TestItem;

/**
*  description :我的考试 试题列表分页加载 adapter
*/

public class TestListAdapter extends ListBaseAdapter<TestItem>  {

    /**
     * Null until setThemeEnum is called; null or a theme outside the three handled ones matches no
     * branch, and the take-part button then keeps its previous background and line colour.
     */
    private ThemeEnum themeEnum;

    /**
     * Optional; taps are ignored while it is null.
     */
    private OnTestAnswerBtnClickListener onTestAnswerBtnClickListener = null;

    public void setThemeEnum(ThemeEnum themeEnum) {
        this.themeEnum = themeEnum;
    }

    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.test_list_item, null, false);
    }

    @Override
    protected void bindView(View view,final int position, final TestItem entity) {
        TestListItemBinding binding = (TestListItemBinding) DataBindingUtil.bind(view);
        binding.textTitle.setText(entity.getEp_name());  //考试标题
        //开始时间
        String beginTime = DateUtils.fromDate(entity.getEp_startTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
        binding.textTime.setText(beginTime);//考试开始时间
        String userPaperState = entity.getUserPaperState();
        // A null or empty state, or any value other than "1" to "4", skips all styling and leaves
        // the button text and colours as they were.
        if(!TextUtils.isEmpty(userPaperState)){
            // "1" shows results: red filled background and white text, with the decorative line
            // left unchanged.
            if(userPaperState.equals("1")){
                binding.textTest.setText("查看结果");
                binding.textTest.setBackgroundResource(R.drawable.app_red_fill_round_bg);
                binding.textTest.setTextColor(ContextCompat.getColor(binding.textTest.getContext(),R.color.white));
            }else if(userPaperState.equals("2")||userPaperState.equals("3")||userPaperState.equals("4")){
                binding.textTest.setText("参与答题");
                binding.textTest.setTextColor(ContextCompat.getColor(binding.textTest.getContext(),R.color.white));
                // Each theme picks a button drawable and a line colour; for example, the default
                // theme uses the red fill drawable with colour text_FF3D3F.
                if (themeEnum == ThemeEnum.default_theme) {
                    binding.decorateLine.setBackgroundColor(StringUtils.getColorValue(R.color.text_FF3D3F));
                    binding.textTest.setBackgroundResource(R.drawable.app_red_fill_round_bg);
                } else if (themeEnum == ThemeEnum.huoli_cheng_theme) {
                    binding.textTest.setBackgroundResource(R.drawable.app_huoli_red_fill_round_bg);
                    binding.decorateLine.setBackgroundColor(StringUtils.getColorValue(R.color.text_FFA446));
                } else if (themeEnum == ThemeEnum.shu_nian_theme) {
                    binding.textTest.setBackgroundResource(R.drawable.app_red_fill_round_bg);
                    binding.decorateLine.setBackgroundColor(StringUtils.getColorValue(R.color.text_E03325));
                }
            }
        }
        binding.textTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTestAnswerBtnClickListener != null) {
                    // The listener is read at tap time and receives the position and item captured
                    // at bind.
                    onTestAnswerBtnClickListener.onClick(position, entity);
                }
            }
        });
        binding.executePendingBindings();
    }

    public void setOnTestAnswerBtnClickListener(OnTestAnswerBtnClickListener onTestAnswerBtnClickListener) {
        this.onTestAnswerBtnClickListener = onTestAnswerBtnClickListener;
    }

    public interface OnTestAnswerBtnClickListener {
        void onClick(int position, TestItem testItem);
    }
}
