/*
 * Shows a bottom sheet with a seven-step text size slider that starts at the step saved under the
 * "zoom" preference. Every constructor runs init, which inflates the layout, fills the slider,
 * wires the cancel click and the dismiss handling, and forwards each slider selection to the
 * listener given through setOnSelectClickListener. The dialog never writes the preference back, so
 * storing the chosen position is left to that listener.
 */
package com.cydadex.news.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.cydadex.library.prefs.PreferenceUtils;
import com.cydadex.library.view.SlideSelectView;
import com.cydadex.news.R;
import com.cydadex.news.databinding.NewsDialogTextChangeSizeBinding;

public class TextChangeSizeDialog extends BottomSheetDialog {

    public interface OnScrollListener{
        void onScroll(int position);
    }

    /**
     * Null until setOnSelectClickListener is called, so selections made before then are dropped.
     */
    private OnScrollListener mOnScrollListener = null;


    private NewsDialogTextChangeSizeBinding binding = null;

    /**
     * Labels run from smallest to largest, so the default index 3 read in init selects the fourth,
     * standard label.
     */
    private String[] textStrings = new String[]{"小号",
            "较小",
            "偏小",
            "标准",
            "偏大",
            "大号",
            "特大"};

    private int zoom;

    public TextChangeSizeDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TextChangeSizeDialog(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);
        init(context);
    }

    protected TextChangeSizeDialog(@NonNull Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context){
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.news_dialog_text_change_size, null, false);
        setContentView(binding.getRoot());
        // Back presses and outside taps do not close the sheet; only the cancel layout's click
        // handler dismisses it.
        setCancelable(false);
        binding.mSlideSelectView.setString(textStrings);
        // Falls back to 3 when nothing is stored; the stored value is used as the slider index
        // with no range check here.
        zoom=PreferenceUtils.getPrefInt(getContext(),"zoom",3);
        binding.mSlideSelectView.setCurrentPosition(zoom);
        binding.layoutCancel.setOnClickListener(mClickListner);
        // The root only gets its bottom-sheet parent inside setContentView, so this lookup has to
        // come after that call.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) binding.getRoot().getParent());
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        binding.mSlideSelectView.setOnSelectListener(new SlideSelectView.onSelectListener() {
            @Override
            public void onSelect(int position) {
                if (mOnScrollListener != null)
                    mOnScrollListener.onScroll(position);
            }
        });
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * init attaches it to layoutCancel.
     */
    private View.OnClickListener mClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };

    /**
     * Replaces any earlier listener; passing null stops forwarding selections.
     */
    public void setOnSelectClickListener(OnScrollListener listener){
        mOnScrollListener = listener;
    }

}
