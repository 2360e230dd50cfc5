// Stand-in for GridPasswordView (com.jungly.gridpasswordview): a field for a fixed-length numeric
// code (6 digits unless the layout sets gpvPasswordLength); reports each change and the full code.
package com.jungly.gridpasswordview;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * This stub is a single edit field, whereas GridPasswordView is a LinearLayout of digit boxes, so
 * EditText methods can be called here that the library's view does not offer.
 */
public class GridPasswordView extends AppCompatEditText {

    public interface OnPasswordChangedListener {
        void onTextChanged(String psw);

        void onInputFinish(String psw);
    }

    private final int mLength;
    private OnPasswordChangedListener mListener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int length = attrs == null ? 6 : attrs.getAttributeIntValue(null, "gpvPasswordLength", 6);
        mLength = length > 0 ? length : 6;
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mLength)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mListener == null) return;
                mListener.onTextChanged(s.toString());
                if (s.length() == mLength) mListener.onInputFinish(s.toString());
            }
        });
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        mListener = listener;
    }
}
