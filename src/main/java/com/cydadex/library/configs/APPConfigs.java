/*
 * Holds app-wide names and settings as static fields: the file-sharing authority, the root and
 * sub-directory names for stored files, an HTTP header key, a license file name and id, and the
 * list page size.
 */
package com.cydadex.library.configs;

public class APPConfigs {

  public final static String APP_FILE_AUTHORITIES_NAME = "com.zalranex.dangjiang.xiningzhihuidangjian.fileprovider";//文件共享提供者名称

  public final static String ROOT_DIRECTORY = "XinYangLiLiang";
  public final static String SYSTEM_RECOTDER_AUDIOS = "recorder_audios";
  public final static String SYSTEM_FILE_NAME = "file";
  public final static String SYSTEM_LOG_NAME = "logs";
  public final static String SYSTEM_CACHE_NAME = "cache";
  public final static String SYSTEM_HTTP_CACHE_NAME = "httpcache";
  public static String FACE_LOGIN_IMAGE_NAME = "login_face.jpg";
  /* HTTP 请求授权 */
  public final static String HTTP_AUTHORIZATION_KEY = "Authorization";


  public static String licenseFileName = "idl-license.face-android";
  public static String licenseID = "YOUR_FACE_LICENSE_ID";

  /**
   * Number of items on each page of a paged list.
   */
  public final static int LIST_PAGER_COUNT = 10;

  public static int IS_SHOW_GRAY = 0;

}
