/*
 * Same variable ids as the map module's BR, kept in the forum package.
 */
package com.cydadex.forum;

public class BR {
  public static final int _all = 0;

  public static final int mMeetingCourseDetail = 2;

  public static final int mNotifiEntity = 3;

  public static final int mViewModel = 1;
}
