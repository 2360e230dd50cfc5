/*
 * Holds the search box, list and SideBar of the comment-users screen as final fields. The subclass
 * sets all of them in one constructor call.
 */
package com.cydadex.study.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import com.cydadex.library.view.SideBar;

/**
 * View references for R.layout.study_activity_comment_users; the layout has no bound variables.
 */
public abstract class StudyActivityCommentUsersBinding extends ViewDataBinding {
  @NonNull
  public final EditText editSearch;
  @NonNull
  public final ListView mListView;
  @NonNull
  public final SideBar mSideBar;

  /**
   * The subclass passes the views in this parameter order when it casts them from its slot array.
   */
  protected StudyActivityCommentUsersBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      EditText editSearch,
      ListView mListView,
      SideBar mSideBar) {
    super(bindingComponent, root, localFieldCount);
    this.editSearch = editSearch;
    this.mListView = mListView;
    this.mSideBar = mSideBar;
  }
}
