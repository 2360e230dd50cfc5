/*
 * Integer ids of the data-binding variables used by this module's layouts.
 */
package com.cydadex.meeting;

public class BR {
  public static final int _all = 0;

  public static final int mMeetingCourseDetail = 2;

  public static final int mNotifiEntity = 3;

  public static final int mViewModel = 1;
}
