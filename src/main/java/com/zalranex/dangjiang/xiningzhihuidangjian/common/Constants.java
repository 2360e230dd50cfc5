/*
 * Holds the server addresses and screen class names used across the app. getHost picks the test or
 * the production API base according to TEST_DEBUG, and each endpoint constant is that base
 * followed by a controller/action path. The endpoint fields are computed once, when the class is
 * initialized, so TEST_DEBUG must already hold the wanted value at that moment. Changing it later
 * affects only fresh getHost calls and never the stored endpoints. PIC and UPDATA are built from
 * H5_HTTP instead and do not depend on TEST_DEBUG. The activity names at the end are plain
 * strings, so the compiler cannot check that the classes they name exist.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.common;

public class Constants {

    public static final int tci_id = 1;//测试政务云环境的组织ID

    /**
     * Not final, so it can be set at runtime. Static fields initialize in textual order, and this
     * one comes before every endpoint field, so those fields see its initializer value unless it
     * is assigned before Constants is first used.
     */
    public static boolean TEST_DEBUG = false;//是否开启测试模式

    /**
     * Both API bases end in api/, so every path appended below starts without a slash; a leading
     * slash would produce a double slash in the address.
     */
    public static final String HTTP_TEST = "http://www.portal.example/WisdomXNBuildingServicesTest/api/";//正式环境测试链接

    public static final String HTTP = "http://www.portal.example/WisdomXNBuildingServices/api/";//正式环境链接

    /**
     * Site root for pictures and the config file; neither address built from it changes with
     * TEST_DEBUG.
     */
    public static final String H5_HTTP="http://www.portal.example/";

    /**
     * Private instance fields, unlike the static members around them; getHost builds its result
     * only from HTTP and HTTP_TEST.
     */
    private String URL = "www.portal.example";

    private String URL_TEST = "203.0.113.10:3322";

    /**
     * Reads TEST_DEBUG at each call, so its answer can differ from the bases baked into the
     * endpoint fields.
     */
    public static String getHost() {
        String host;
        // True selects the test base, false the production base; there is no third case.
        if (TEST_DEBUG) {
            host = HTTP_TEST;
        } else {
            host = HTTP;
        }
        // Example: with TEST_DEBUG false at class load, LOGIN becomes HTTP followed by
        // AccountManager/MobileLogin. Setting TEST_DEBUG to true afterwards leaves LOGIN
        // unchanged, while getHost() returns HTTP_TEST from then on.
        return host;
    }

    //  图片链接
    public static final String PIC = H5_HTTP+"website/";

    /**
     * Full address of the server config JSON: H5_HTTP followed by the view folder and the file
     * name, independent of the chosen API base.
     */
    public static final String UPDATA = H5_HTTP+"WisdomXNBuildingView/serverConfig.json";


    //   登陆接口
    public static final String LOGIN = getHost() + "AccountManager/MobileLogin";

    //  注册
    public static final String REGISTER = getHost() + "UserManager/Register";

    //  修改密码
    public static final String UpdateUserInfo = getHost() + "UserManager/UpdateUserInfo";

    //  组织树接口
    public static final String TREE = getHost() + "UnitsPartyManager/GetUnitTreeData";

    /**
     * Same action name as TREE but on the UnitsManager controller rather than UnitsPartyManager,
     * so the two are separate endpoints that are easy to confuse.
     */
    public static final String GetUnitTreeData = getHost() + "UnitsManager/GetUnitTreeData";


//-------------------------------------新闻相关---------------------------------------------------

    //  新闻列表接口
    public static final String GETNEWSLIST = getHost() + "MobileNewsManager/GetNewsList";

    //  文章详情接口
    public static final String GETNEWSDE = getHost() + "MobileNewsManager/GetNewsDetails";

    //  改变点赞样式接口Params
    public static final String CHANGETHUMB = getHost() + "MobileNewsManager/ChangeThumb";

    //  新闻评论接口
    public static final String NEWSCOMMENT = getHost() + "MobileNewsManager/AddNewsComment";
//--------------------------------------个人中心---------------------------------------------------

    //  个人中心接口
    public static final String CENTER = getHost() + "UserManager/ModileUserCenter";

    //  我的蓄水池
    public static final String COLLECTION = getHost() + "MobileNewsManager/ChangeNewsCollection";

    //  我的叫好
    public static final String GetMyNewsComments = getHost() + "UserManager/ModileGetMyNewsComments";

    //  最近浏览
    public static final String BROWSE = getHost() + "MobileNewsManager/AddBrowse";

    //  组织得分
    public static final String COMSCORE = getHost() + "UserManager/ModileUnitIntegral";

    // 个人得分
    public static final String PERSCORE = getHost() + "UserManager/ModileUserIntegral";

    //---------------------我的蓄水池----------------------

    //  新闻列表接口

    public static final String NewsCollection = getHost() + "UserManager/ModileGetMyNewsCollection";

    //  我的赞接口

    public static final String MyNewsThumbs = getHost() + "UserManager/ModileGetMyNewsThumbs";

    //  最近浏览

    public static final String UserBehaviorList = getHost() + "UserManager/ModileGetUserBehaviorList";

    //  删除新闻评论

    public static final String DeleteNewsComments = getHost() + "UserManager/DeleteNewsComments";

    //  改变点赞状态接口

    public static final String UpdateNewsThumb = getHost() + "UserManager/UpdateNewsThumb";


    //    ----------------------------------政务学习相关---------------------------------------

    //  我的课程 接口 --->网络课堂
    public static final String GETMYCOURSE = getHost() + "CourseManager/GetMyCourse";

    //  网络课堂 接口 --->网络课程列表
    public static final String NETWORK = getHost() + "NetworkClass/GetNetworkForUser";
    //  热门课程报名 接口
    public static final String hotToSignUp = getHost() + "NetworkClass/hotToSignUp";

    //   课程详情
    public static final String GETCOURSESDATA = getHost() + "CourseManager/GetCoursesData";

    //   获取评论
    public static final String GETCOMMENT = getHost() + "CourseManager/GetComment";

    //   新增学习评论
    public static final String STUDYCOMMENT = getHost() + "CourseManager/addStudyComment";

    //   获取网络课程的班级信息
    public static final String CLASSINFO = getHost() + "NetworkClass/getClassInfoForDetail";

    //   获取网络课程的战线题 课程总时
    public static final String COURSETATAL = getHost() + "NetworkClass/getNetworkClassCourseTotal";

    //   获取网络课程的课程列表
    public static final String COURSELIST = getHost() + "NetworkClass/getNetworkClassCourseList";
    /**
     * Built like its neighbours, but it targets the OnlinePeriodsManager controller rather than
     * NetworkClass, so moving either controller means editing each affected constant separately.
     */
    public static final String STUDYCOURSE = getHost() + "OnlinePeriodsManager/studyCourse";

    //-------------------------------新闻评论-------------------------------//

//  新闻评论列表
    public static final String GETNEWSCOMMENT = getHost() + "MobileNewsManager/GetNewsCommentList";
//    ----------------------------------学习心得相关---------------------------------------

    //   获取学习心得列表
    public static final String GetLearningTips = getHost() + "LearningExperienceManager/GetLearningTips";

    //   获取学习心得评论列表
    public static final String GetLearningComments = getHost() + "LearningExperienceManager/GetLearningComments";

    //   删除学习心得
    public static final String DeleteLearningTips = getHost() + "LearningExperienceManager/DeleteLearningTips";

    //   新增学习心得评论
    public static final String AddLearningComment = getHost() + "LearningExperienceManager/AddLearningComment";

    //   新增学习心得
    public static final String AddLearningTips = getHost() + "LearningExperienceManager/AddLearningTips";

    //   学习心得点赞
    public static final String LearningThumb = getHost() + "LearningExperienceManager/LearningThumb";

    //---------------------------------在线考试相关-------------------------------
    //  获取我的考试卷

    public static final String GetMyExamPaperData = getHost() + "ExamManager/GetMyExamPaperData";

    //  获取随机试题

    public static final String GetRandomQuestionsData = getHost() + "ExamManager/GetRandomQuestionsData";

    //    提交答案
    public static final String AddMyExamAnswers = getHost() + "ExamAnswers/AddMyExamAnswers";

    //    获取每周一测考试卷
    public static final String GetMyThreeLessonData = getHost() + "MyThreeLesson/GetMyThreeLessonData";

    //    获取考试卷基本信息   /api/ExamManager/GetMyExamInfo
    public static final String GetMyExamInfo = getHost() + "ExamManager/GetMyExamInfo";

    //-------------------------------------网络课程推送-----------------------------

    //    获取消息推送
    public static final String GetPushMessageByUser = getHost() + "PushMessage/GetPushMessageByUser";

    //    获取消息推送列表
    public static final String GetPushMessages = getHost() + "PushMessage/GetPushMessages";

    //    获取课程详情    api/CourseManager/GetCourseDataById
    public static final String GetCourseDataById = getHost() + "CourseManager/GetCourseDataById";

    //    -------------------------------------会议精神-----------------------------

    //    获取会议基本数据  api/MeetingManager/GetOneMeetingData
    public static final String GetOneMeetingData = getHost() + "MeetingManager/GetOneMeetingData";

    //    会议资料   /api/MeetingManager/GetMeetingMaterial
    public static final String GetMeetingMaterial = getHost() + "MeetingManager/GetMeetingMaterial";

    //    会议心得
    public static final String GetMeetingSpaceDataByMeetingId = getHost() + "MeetingSpace/GetMeetingSpaceDataByMeetingId";

    //    新增会议心得
    public static final String AddMeetingExperience = getHost() + "MeetingSpace/AddMeetingExperience";

    //-------------------------------------三会一课--------------------------------

    //    获取机关党委、工委的领导班子、支部书记、委员   /api/ResponsibilityListManager/GetResponsibilityListData
    public static final String GetResponsibilityListData = getHost() + "ResponsibilityListManager/GetResponsibilityListData";

    //    获取机关党委、工委的党组、党委、纪委指配情况   /api/ResponsibilityManager/GetDJZRGK
    public static final String GetDJZRGK = getHost() + "ResponsibilityManager/GetDJZRGK";

    //    获取领导干部的最新一届任期   /api/ResponsibilityListManager/GetUnitsStatistics
    public static final String GetUnitsStatistics = getHost() + "ResponsibilityListManager/GetUnitsStatistics";

    //    领导干部信息   /api/ResponsibilityManager/GetResponsibilityData
    public static final String GetResponsibilityData = getHost() + "ResponsibilityManager/GetResponsibilityData";

    //-------------------------------登录页面图片设置-----------------------------

    //    获取引导页图片路径
    public static final String GetGuidePage = getHost() + "PushMessage/GetGuidePage";

    //-------------------------------约课-----------------------------

    //    约课
    public static final String AddNetworkUsers = getHost() + "NetworkClass/AddNetworkUsers";

    //-------------------------------在线考试结果-----------------------------

    //    在线考试结果  api/CourseManager/GetCoursesTypeData
    public static final String GetCoursesTypeData = getHost() + "CourseManager/GetCoursesTypeData";

    //-------------------------------会议用户数据-----------------------------

    //获取会议类型   api/MeetingManager/GetMeetingUsersData
    public static final String GetMeetingUsersData = getHost() + "MeetingManager/GetMeetingUsersData";

    //-------------------------------根据TypeId获取考试列表-----------------------------

    //    根据TypeId获取考试列表
    public static final String GetCodeFromCache = getHost() + "BaseCodeManager/GetCode";

    //-------------------------------根据CoursePeriodsId和UserId获取考试列表-----------------------------

    public static final String GetExamAnswerNumData = getHost() + "ExamAnswers/GetExamAnswerNumData";

    //-------------------------------获取课程章节-----------------------------

    //    获取课程章节   api/OnlinePeriodsManager/initCoursePeriodInfo
    public static final String INITCOURSEPERIODINFO = getHost() + "OnlinePeriodsManager/initCoursePeriodInfo";

    //-------------------------------the current program's screens, opened by class name-----------------------------

    public static final String MAIN_ACTIVITY = "com.ixmelio.information.activity.MainActivity";
    /**
     * Names in the same form as NEWS_DETAIL_ACTIVITY, which ThumAdapter passes to
     * Intent.setClassName. A class-name string is not checked when compiling, so a renamed or
     * moved activity fails only when it is launched.
     */
    public static final String LOGIN_ACTIVITY = "com.ixmelio.information.activity.LoginActivity";
    /**
     * Each of these must match its activity's fully qualified name exactly, including case.
     */
    public static final String USER_INFO_ACTIVITY = "com.ixmelio.information.activity.UserInfoActivity";
    /**
     * The package part of the name is part of the string, so moving an activity to another package
     * also means editing this constant.
     */
    public static final String ABOUT_ACTIVITY = "com.ixmelio.information.activity.AboutActivity";
    //    reads the news id as the String extra "key1"
    public static final String NEWS_DETAIL_ACTIVITY = "com.cydadex.news.activity.NewsDetailActivity";
}
