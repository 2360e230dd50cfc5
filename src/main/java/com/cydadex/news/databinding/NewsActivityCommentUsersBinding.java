/*
 * Gives callers typed, final access to three views of one layout, filled once by the subclass
 * constructor.
 */
package com.cydadex.news.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import com.cydadex.library.view.SideBar;

/**
 * View references for the user picker: filter field, list and letter bar.
 */
public abstract class NewsActivityCommentUsersBinding extends ViewDataBinding {
  @NonNull
  public final EditText editSearch;
  @NonNull
  public final ListView mListView;
  /**
   * The Impl casts slot 3 to com.cydadex.library.view.SideBar, so the layout must declare that
   * custom class.
   */
  @NonNull
  public final SideBar mSideBar;

  /**
   * The view arguments arrive in the order of slots 1 to 3 of the Impl's bindings array.
   */
  protected NewsActivityCommentUsersBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText editSearch, ListView mListView, SideBar mSideBar) {
    super(bindingComponent, root, localFieldCount);
    this.editSearch = editSearch;
    this.mListView = mListView;
    this.mSideBar = mSideBar;
  }
}
