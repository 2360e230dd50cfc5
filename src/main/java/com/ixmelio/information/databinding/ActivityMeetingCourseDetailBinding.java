/*
 * Gives the meeting detail screen a binding type that carries one bindable
 * MeetingCourseDetail.OneMeetingDataBean, along with the screen's labels, grids and containers as
 * public fields. Callers set the bean through the abstract setMMeetingCourseDetail.
 * ActivityMeetingCourseDetailBindingImpl stores the bean in mMMeetingCourseDetail, marks it dirty
 * and requests a rebind that copies four of its values into views. The getter returns whatever was
 * last set. The static inflate and bind overloads reach DataBindingUtil with
 * R.layout.activity_meeting_course_detail, using the default component when none is given.
 */
package com.ixmelio.information.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydadex.library.view.MyGridView;
import com.ixmelio.information.R;
import com.ixmelio.information.entity.MeetingCourseDetail;

/**
 * Meeting detail: labelled rows bound to mMeetingCourseDetail, members, topics and, once held, its pictures and records.
 */
public abstract class ActivityMeetingCourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLaunchComplete;
  /**
   * mDocumentaryImageGridView and mSceneImageGridView are both MyGridView instances, and this
   * binding puts no content in either grid or in mDocumentaryListView.
   */
  @NonNull
  public final MyGridView mDocumentaryImageGridView;
  @NonNull
  public final LinearLayout mDocumentaryListView;
  @NonNull
  public final MyGridView mSceneImageGridView;
  @NonNull
  public final TextView textAllAttend;
  @NonNull
  public final TextView textAllConferee;
  @NonNull
  public final TextView textAttend;
  @NonNull
  public final TextView textConferee;
  @NonNull
  public final TextView textName;
  @NonNull
  public final TextView textPresenter;
  @NonNull
  public final TextView textTopic;
  @NonNull
  public final TextView textTopicContent;
  @NonNull
  public final TextView textType;

  @Bindable
  protected MeetingCourseDetail.OneMeetingDataBean mMMeetingCourseDetail;

  protected ActivityMeetingCourseDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      LinearLayout linearLaunchComplete,
      MyGridView mDocumentaryImageGridView,
      LinearLayout mDocumentaryListView,
      MyGridView mSceneImageGridView,
      TextView textAllAttend,
      TextView textAllConferee,
      TextView textAttend,
      TextView textConferee,
      TextView textName,
      TextView textPresenter,
      TextView textTopic,
      TextView textTopicContent,
      TextView textType) {
    super(bindingComponent, root, localFieldCount);
    this.linearLaunchComplete = linearLaunchComplete;
    this.mDocumentaryImageGridView = mDocumentaryImageGridView;
    this.mDocumentaryListView = mDocumentaryListView;
    this.mSceneImageGridView = mSceneImageGridView;
    this.textAllAttend = textAllAttend;
    this.textAllConferee = textAllConferee;
    this.textAttend = textAttend;
    this.textConferee = textConferee;
    this.textName = textName;
    this.textPresenter = textPresenter;
    this.textTopic = textTopic;
    this.textTopicContent = textTopicContent;
    this.textType = textType;
  }

  /**
   * Implementations store the bean and request a rebind; null is accepted, and in
   * ActivityMeetingCourseDetailBindingImpl it clears the four bound texts.
   */
  public abstract void setMMeetingCourseDetail(@Nullable MeetingCourseDetail.OneMeetingDataBean mMeetingCourseDetail);

  @Nullable
  public MeetingCourseDetail.OneMeetingDataBean getMMeetingCourseDetail() {
    // Returns null until a caller sets a bean.
    return mMMeetingCourseDetail;
  }

  @NonNull
  public static ActivityMeetingCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMeetingCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityMeetingCourseDetailBinding>inflate(inflater, R.layout.activity_meeting_course_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMeetingCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMeetingCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Because root is null, the layout's root gets no layout parameters from a parent.
    return DataBindingUtil.<ActivityMeetingCourseDetailBinding>inflate(inflater, R.layout.activity_meeting_course_detail, null, false, bindingComponent);
  }

  public static ActivityMeetingCourseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMeetingCourseDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityMeetingCourseDetailBinding)bind(bindingComponent, view, R.layout.activity_meeting_course_detail);
  }
}
