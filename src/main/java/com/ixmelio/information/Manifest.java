/*
 * Permission name strings grouped under a nested permission class: one platform permission and two
 * custom permissions named under the app's own package.
 */
package com.ixmelio.information;

public final class Manifest {
  public static final class permission {
    public static final String FLASHLIGHT = "android.permission.FLASHLIGHT";

    public static final String JPUSH_MESSAGE = "com.zalranex.dangjiang.xiningzhihuidangjian.permission.JPUSH_MESSAGE";

    public static final String KUBI_MESSAGE = "com.zalranex.dangjiang.xiningzhihuidangjian.permission.KUBI_MESSAGE";
  }
}
