/*
 * Hosts a MsgDetailsFragment for the post id passed under "key1", without the standard title bar,
 * and answers every back navigation with RESULT_OK and "isFromSpace" true so the caller can
 * refresh.
 */
package com.cydadex.forum.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.cydadex.forum.R;
import com.cydadex.forum.databinding.ActivitySpaceSearchBinding;
import com.cydadex.forum.fragments.MsgDetailsFragment;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.viewmodel.ViewModel;

public class MsgDetailsActivity extends MTitleBaseActivity<ViewModel,ActivitySpaceSearchBinding> {
    /**
     * This helper uses startActivity, so a caller started this way gets no result;
     * ForumMessageActivity instead starts it for a result.
     */
    public static void start(Context context, String parentPostId) {
        Intent intent = new Intent(context,MsgDetailsActivity.class);
        intent.putExtra("key1",parentPostId);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_space_search;
    }

    @Override
    protected void initViews() {
        String parentPostId = getIntent().getStringExtra("key1");
        // If a MsgDetailsFragment is already in the container, for example after the activity is
        // recreated, no second one is added.
        if (getSupportFragmentManager().findFragmentById(R.id.layoutFragmentContent) instanceof MsgDetailsFragment) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        MsgDetailsFragment mMsgDetailsFragment = MsgDetailsFragment.getInstance(parentPostId);
        ft.add(R.id.layoutFragmentContent,mMsgDetailsFragment);
        // commitAllowingStateLoss lets the commit go through even after state has been saved, at
        // the cost that the addition may be lost on restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void setListener() {

    }


    @Override
    public boolean isCreateTitle() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // System back and the title-bar back path end with the same result.
        onBackClick();
    }

    @Override
    public void onBackClick() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromSpace",true);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }
}
