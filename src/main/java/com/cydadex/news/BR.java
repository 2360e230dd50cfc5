/*
 * Integer IDs that data binding uses for bindable variable names.
 */
package com.cydadex.news;

// 系统自动生成的，请勿编辑！
public class BR {
  public static final int _all = 0;

  public static final int mMeetingCourseDetail = 2;

  public static final int mNotifiEntity = 3;

  public static final int mViewModel = 1;
}
