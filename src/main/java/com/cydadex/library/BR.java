/*
 * Integer ids for data-binding variable names; DataBinderMapperImpl maps some of them back to
 * names.
 */
package com.cydadex.library;

public class BR {
  public static final int _all = 0;

  public static final int mMeetingCourseDetail = 2;

  public static final int mNotifiEntity = 3;

  public static final int mViewModel = 1;
}
