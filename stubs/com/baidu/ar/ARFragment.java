// Stand-in for the Baidu AR SDK (com.baidu.ar): the AR view. No AR engine here: it shows which
// AR resource (type, key) it was asked for.
package com.baidu.ar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public class ARFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        String text = "AR";
        try {
            JSONObject value = new JSONObject(getArguments() == null ? "{}" : getArguments().getString("arValue", "{}"));
            text = "AR 类型 " + value.optInt("ar_type") + " " + value.optString("ar_key");
        } catch (JSONException e) {
            text = "AR 参数错误";
        }
        view.setText(text);
        return view;
    }

    /** Frees the AR engine; nothing is held here. */
    public void release() {
    }
}
