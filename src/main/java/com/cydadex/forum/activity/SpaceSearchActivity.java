/*
 * Hosts a single SpaceSearchFragment in layoutFragmentContent; the activity uses the base
 * ViewModel type, creates no title and attaches no listeners.
 */
package com.cydadex.forum.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.cydadex.forum.R;
import com.cydadex.forum.databinding.ActivitySpaceSearchBinding;
import com.cydadex.forum.fragments.SpaceSearchFragment;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.viewmodel.ViewModel;

public class SpaceSearchActivity extends MTitleBaseActivity<ViewModel, ActivitySpaceSearchBinding> {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SpaceSearchActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_space_search;
    }

    @Override
    protected void initViews() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a recreation the FragmentManager restores the fragment already in the container,
        // and returning here keeps a second copy from being added on top.
        if (fragmentManager.findFragmentById(R.id.layoutFragmentContent) instanceof SpaceSearchFragment) {
            return;
        }
        FragmentTransaction fragmentTransaction =
                fragmentManager.beginTransaction();
        SpaceSearchFragment fragment = SpaceSearchFragment.getInstance();

        // commitAllowingStateLoss does not throw if the activity state has already been saved, but
        // then the add may be lost when the state is restored.
        fragmentTransaction.add(R.id.layoutFragmentContent, fragment);
        //类似提交事务
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public boolean isCreateTitle() {
        return false;
    }

    @Override
    protected void setListener() {

    }
}
