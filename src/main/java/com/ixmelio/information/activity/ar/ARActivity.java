/*
 * Hosts an AR view with no title bar. Once the layout is inflated, initViews builds a JSON string,
 * puts it in a Bundle under the key arValue, and uses a fragment transaction to place a new
 * ARFragment in the container view. Only one fragment is kept in the field, and any earlier one is
 * released before it is replaced.
 */
package com.ixmelio.information.activity.ar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.baidu.ar.ARFragment;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.viewmodel.ViewModel;
import com.ixmelio.information.R;
import com.ixmelio.information.databinding.ActivityArBinding;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AR资源显示页面
 */
public class ARActivity extends MTitleBaseActivity<ViewModel, ActivityArBinding> {

    /**
     * Holds the one live AR fragment, so a later initViews call can release it before putting a
     * new one in its place.
     */
    private ARFragment mARFragment = null;

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, ARActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ar;
    }

    @Override
    protected void setListener() {
    }

    @Override
    public boolean isCreateTitle() {
        return false;
    }

    @Override
    protected void initViews() {
        setViewModel(new ViewModel());
        // All fragment setup is skipped when the inflated layout lacks the container, so the
        // replace call below never targets a view that is not there.
        if (findViewById(R.id.bdar_id_fragment_container) != null) {
            Bundle arguments = new Bundle();
            // 设置AR类型、AR key 和 path
            JSONObject arValueObj = new JSONObject();
            try {
                arValueObj.put("ar_type", 7);
                arValueObj.put("ar_key", "");
                arValueObj.put("ar_path", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            arguments.putString("arValue", arValueObj.toString());
            // The old fragment is released before the new one takes the container, so at most one
            // fragment held in this field owns AR resources.
            if (mARFragment != null) {
                mARFragment.release();
                mARFragment = null;
            }
            mARFragment = new ARFragment();
            mARFragment.setArguments(arguments);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.bdar_id_fragment_container, mARFragment);
            ft.commit();
        }
    }


}
