/*
 * Integer ids for data-binding variables, with zero reserved as _all.
 */
package com.braberia.im;

public class BR {
  public static final int _all = 0;

  public static final int mMeetingCourseDetail = 2;

  public static final int mNotifiEntity = 3;

  public static final int mViewModel = 1;
}
