package com.cydadex.library.view;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.cydadex.library.entity.CallEntity;

import java.util.Iterator;
import java.util.Map;

/**
 * Comment input with "@" mentions: typing "@" asks the listener to pick a user, and picked users
 * are written into the text as "@name " and kept in the call list while that text is present.
 */
public class EmojiEditText extends AppCompatEditText {

    public interface OnCallListener {
        void onCall();
    }

    private OnCallListener onCallListener = null;
    /**
     * Mention text ("@name") to the mentioned user.
     */
    private final ArrayMap<String, CallEntity> callList = new ArrayMap<>();
    private boolean inserting = false;

    public EmojiEditText(Context context) {
        this(context, null);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typed text ending in "@" asks for a user; a mention being inserted does not.
                if (!inserting && count > 0 && s.charAt(start + count - 1) == '@' && onCallListener != null) {
                    onCallListener.onCall();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setTextMaxLength(int maxLength) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setOnCallListener(OnCallListener listener) {
        this.onCallListener = listener;
    }

    /**
     * Writes "@name " at the cursor (replacing a typed "@" just before it) and remembers the user.
     */
    public void setCallContactInfo(String name, String guid) {
        String mention = "@" + name;
        Editable text = getText();
        int cursor = Math.max(0, getSelectionStart());
        int start = cursor > 0 && text.charAt(cursor - 1) == '@' ? cursor - 1 : cursor;
        inserting = true;
        text.replace(start, cursor, mention + " ");
        inserting = false;
        // The length filter may have cut the mention off; then the user is not mentioned.
        if (getText().toString().contains(mention)) {
            callList.put(mention, new CallEntity(name, guid));
        }
    }

    /**
     * The users whose "@name" is still in the text.
     */
    public ArrayMap<String, CallEntity> getCallList() {
        String content = getText().toString();
        Iterator<Map.Entry<String, CallEntity>> it = callList.entrySet().iterator();
        while (it.hasNext()) {
            if (!containsMention(content, it.next().getKey())) {
                it.remove();
            }
        }
        return callList;
    }

    /**
     * Whether the mention occurs in the content followed by a space or the end of the text.
     */
    private static boolean containsMention(String content, String mention) {
        int i = content.indexOf(mention);
        while (i >= 0) {
            int end = i + mention.length();
            if (end == content.length() || content.charAt(end) == ' ') {
                return true;
            }
            i = content.indexOf(mention, i + 1);
        }
        return false;
    }
}
