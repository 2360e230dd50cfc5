/*
 * Action names, grouped one enum per router provider; RouterManage sends a constant's name(), such
 * as news_detail, as the request's action string.
 */
package com.cydadex.library.router;

public final class ActionConfigs {

    public enum AppMainAction{ app_main ,app_login,face_login ,news_list,bottom_navigation,main_space}

    public enum ForumAction{forum_detail,forum_list}
    public enum NewsAction{news_detail}
    public enum WebAction{h5_web_action}
    public enum StudyAction{video_course,course_list}
}
