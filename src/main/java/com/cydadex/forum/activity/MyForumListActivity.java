/*
 * Shows the user's own forum posts in a ForumMainListFragment, titled by the type extra, with a
 * right-hand button that switches edit mode. Entering edit mode relabels the button "删除" and
 * switches the fragment into edit mode. Leaving it relabels the button "编辑" and, if any item is
 * checked, asks for confirmation before deleting through the fragment. The button is rebuilt on
 * every tap, so its listener is set again each time.
 */
package com.cydadex.forum.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.cydadex.forum.R;
import com.cydadex.forum.databinding.ForumMyForumListBinding;
import com.cydadex.forum.fragments.ForumMainListFragment;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.dialogs.TipDialogTwo;
import com.cydadex.library.theme.ThemeEnum;
import com.cydadex.library.theme.ThemeManage;
import com.cydadex.library.viewmodel.ViewModel;

public class MyForumListActivity extends MTitleBaseActivity<ViewModel,ForumMyForumListBinding> {

    /**
     *  0 我的心得
     *  其他 我的发布
     */
    private static final String MY_FORUM_LIST_PARAM1_1 = "my_forum_params_1";
    private ForumMainListFragment mForumMainListFragment = null;
    private boolean isEdit = false;

    public static void start(Activity activity,int type) {
        Intent intent = new Intent();
        intent.setClass(activity, MyForumListActivity.class);
        intent.putExtra(MY_FORUM_LIST_PARAM1_1, type);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.forum_my_forum_list;
    }

    @Override
    protected void initViews() {
        if(getIntent() != null){
            if (getIntent().getIntExtra(MY_FORUM_LIST_PARAM1_1,0) == 0){
                setToolBarTitle("我的心得");
            } else {
                setToolBarTitle("我的发布");
            }
        }
        addRigthText("编辑");
        setViewModel(new ViewModel());
        initFragment();
    }

    @Override
    protected void setListener() {
        getRightView(0).setOnClickListener(mRightListener);
    }

    private void initFragment() {
        // After recreation the fragment already in the container is reused, so
        // mForumMainListFragment points at the one on screen and no duplicate is added.
        Object existing = getSupportFragmentManager().findFragmentById(R.id.layoutFragmentContent);
        if (existing instanceof ForumMainListFragment) {
            mForumMainListFragment = (ForumMainListFragment) existing;
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        mForumMainListFragment = ForumMainListFragment.getMyForumNewFragment();
        ft.add(R.id.layoutFragmentContent,mForumMainListFragment);
        ft.commit();
    }

    private View.OnClickListener mRightListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The old button is removed before one with the new label is added, which is why the
            // listener is attached again after each add.
            removeRightView(0);
            if (isEdit) {
                //不可编辑
                isEdit = false;
                // The theme check only picks a white label for that theme; other themes keep the
                // default color.
                if (ThemeManage.getInstance().getThemeEnum(getApplication()) == ThemeEnum.shu_nian_theme) {
                    addRigthText("编辑", R.color.white);
                } else {
                    addRigthText("编辑");
                }
                getRightView(0).setOnClickListener(mRightListener);
                // isEdit is already false at this point, so both branches, directly or through the
                // dialog, take the fragment out of edit mode.
                if (mForumMainListFragment.getItemCheckBoxSelect()) {
                    //需要提示用户 是否删除 选中的数据
                    initDialog();
                } else {
                    mForumMainListFragment.setEdit(isEdit);
                }
            } else {
                //可以编辑
                isEdit = true;
                if (ThemeManage.getInstance().getThemeEnum(getApplication()) == ThemeEnum.shu_nian_theme) {
                    addRigthText("删除", R.color.white);
                } else {
                    addRigthText("删除");
                }
                getRightView(0).setOnClickListener(mRightListener);
                mForumMainListFragment.setEdit(isEdit);
            }
        }
    };
    private void initDialog() {
        new TipDialogTwo(this).setContent("删除数据，对应的积分会删除，是否删除？").show(new TipDialogTwo.DialogCallback() {
            @Override
            public void confirm() {
                //删除
                mForumMainListFragment.setEdit(isEdit);
                // Edit mode is switched off first, then the checked items are deleted.
                mForumMainListFragment.del();
            }

            @Override
            public void cancel() {
                // Cancelling also leaves edit mode, but nothing is deleted.
                mForumMainListFragment.setEdit(isEdit);
            }
        });
    }
}
