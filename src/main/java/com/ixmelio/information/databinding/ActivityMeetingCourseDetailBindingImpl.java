/*
 * Fills the meeting detail layout from a MeetingCourseDetail.OneMeetingDataBean and connects its
 * other views to the base class fields. mapBindings fills 18 slots: the ScrollView root in slot 0,
 * four tagged TextViews in slots 1 to 4, and the IDs from sViewsWithIds in slots 5 to 17.
 * setMMeetingCourseDetail sets bit 0x1 of mDirtyFlags, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears both bits under the lock. When either bit was set, it writes
 * the bean's meeting name, option name, host name and time range to the four tagged TextViews.
 */
package com.ixmelio.information.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixmelio.information.BR;
import com.ixmelio.information.R;
import com.ixmelio.information.entity.MeetingCourseDetail;

public class ActivityMeetingCourseDetailBindingImpl extends ActivityMeetingCourseDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 4 are the value texts bound to mMeetingCourseDetail, found by their binding tags.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textName, 5);
    sViewsWithIds.put(R.id.textType, 6);
    sViewsWithIds.put(R.id.textPresenter, 7);
    sViewsWithIds.put(R.id.textTopic, 8);
    sViewsWithIds.put(R.id.textTopicContent, 9);
    sViewsWithIds.put(R.id.textAttend, 10);
    sViewsWithIds.put(R.id.textAllAttend, 11);
    sViewsWithIds.put(R.id.textConferee, 12);
    sViewsWithIds.put(R.id.textAllConferee, 13);
    sViewsWithIds.put(R.id.linearLaunchComplete, 14);
    sViewsWithIds.put(R.id.mDocumentaryImageGridView, 15);
    sViewsWithIds.put(R.id.mSceneImageGridView, 16);
    sViewsWithIds.put(R.id.mDocumentaryListView, 17);
  }
  /**
   * These four value TextViews are private and absent from the base class; only executeBindings
   * updates them.
   */
  @NonNull
  private final android.widget.ScrollView mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;

  public ActivityMeetingCourseDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private ActivityMeetingCourseDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[14]
        , (com.cydadex.library.view.MyGridView) bindings[15]
        , (android.widget.LinearLayout) bindings[17]
        , (com.cydadex.library.view.MyGridView) bindings[16]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is the invalidate bit and is kept separate from the variable bit 0x1;
      // executeBindings tests both bits with the mask 0x3.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.mMeetingCourseDetail == variableId) {
      // A non-null value of another type throws ClassCastException here, while null passes through
      // and clears the texts.
      setMMeetingCourseDetail((MeetingCourseDetail.OneMeetingDataBean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMMeetingCourseDetail(@Nullable MeetingCourseDetail.OneMeetingDataBean mMeetingCourseDetail) {
    this.mMMeetingCourseDetail = mMeetingCourseDetail;
    // The field is written before the flag is set under the lock, so a rebind that sees 0x1 also
    // sees the new bean.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.mMeetingCourseDetail);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared together under the lock, so a set that arrives during this
    // pass marks the binding dirty again and gets a later pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The bean is read once into a local so all four texts come from the same bean even if the
    // field is replaced meanwhile.
    MeetingCourseDetail.OneMeetingDataBean mMeetingCourseDetail = mMMeetingCourseDetail;
    String meetingName = null;
    String codeOptionName = null;
    String hostUserName = null;
    String time = null;
    // For example, after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so the texts are
    // rewritten; with flags of 0 they are left unchanged.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null bean leaves all four strings null, and setText with null empties each TextView.
      if (mMeetingCourseDetail != null) {
        meetingName = mMeetingCourseDetail.getMeetingName();
        codeOptionName = mMeetingCourseDetail.getCodeOptionName();
        hostUserName = mMeetingCourseDetail.getHostUserName();
        // @{(startTime + " - " + endTime).replace('T', ' ')}: "2020-10-31T15:24:00" shows as "2020-10-31 15:24:00"
        if (mMeetingCourseDetail.getStartTime() != null) {
          // Without a start time the time text is cleared regardless of the end time; replace
          // changes every 'T' in the joined string, not only the first.
          time = (mMeetingCourseDetail.getStartTime() + " - " + mMeetingCourseDetail.getEndTime()).replace('T', ' ');
        }
      }
      TextViewBindingAdapter.setText(this.mboundView1, meetingName);
      TextViewBindingAdapter.setText(this.mboundView2, codeOptionName);
      TextViewBindingAdapter.setText(this.mboundView3, hostUserName);
      TextViewBindingAdapter.setText(this.mboundView4, time);
    }
  }

  /**
   * Starts with all bits set, and the constructor's invalidateAll narrows it to 0x2 straight away.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): mMeetingCourseDetail
      flag 1 (0x2L): null
    flag mapping end*/
}
