/*
 * Central table of the app's remote addresses, kept as string constants and built by joining path
 * segments onto a small set of base roots. The outer class holds the roots, and HttpAddress and
 * H5Address build their endpoint and web-page addresses on them. H5Address holds the in-app
 * web-page routes, mostly hash routes under one shared prefix. HttpAddress holds the service
 * endpoints, split between a "Controller/Action" API root and a "services/app" API tree. Entries
 * containing %s are String.format templates; entries ending in "=" expect a value appended
 * directly. getImageUrl is the only method and turns a relative image path into a full address.
 */
package com.cydadex.library.http;

/**
 * Every field is a static final String built only from literals and other such fields, so each is
 * a compile-time constant that javac copies into calling classes; callers compiled against an
 * older value keep it until they are recompiled.
 */
public class HttpUtils {


    /**
     * Base for getImageUrl only; it ends with a slash so a relative path can be appended without
     * adding a separator.
     */
    public static final String PIC = "https://www.portal.example/website/";
    /**
     * Plain concatenation with no checks: getImageUrl("a/b.png") gives PIC followed by "a/b.png",
     * a path starting with "/" yields a doubled slash, and a null path appends the text "null".
     */
    public static String getImageUrl(String path) {
        return PIC + path;
    }
    /**
     * Host root for most constants below; it ends with a slash, and every segment joined onto it
     * starts without one.
     */
    public static final String WEB_HTTP = "https://www.portal.example/";
    //图片文件
    public static final String FILE_WEB_HTTP = "http://resource.portal.example/";
    //私密政策链接
    public static final String PRIVACY_POLICY = "https://www.portal.example/xnzt/PrivacyPolicy/LxIndex.html";
    //学习轮播图显示列表
    public static final String STUDY_IMG_URL = FILE_WEB_HTTP+"WisdomXNBuildingServices/uploadFiles/Studytopics.png";

    /**
     * Root for the "Controller/Action" endpoints in HttpAddress; each endpoint appends one
     * controller name and one action name.
     */
    public static final String HTTP_SERVICE = WEB_HTTP + "WisdomXNBuildingServicesTwo/api/";


    /**
     * The same service path as HTTP_SERVICE but without "/api/" and without a trailing slash, so
     * anything appended to it must begin with its own separator.
     */
    public static final String IM_WEB = WEB_HTTP + "WisdomXNBuildingServicesTwo";

    /**
     * WEB_HTTP2 and WEB_HTTP_2 both hold exactly the WEB_HTTP value, so endpoints built on either
     * alias resolve against the same host as those built on WEB_HTTP.
     */
    public static final String WEB_HTTP2 = WEB_HTTP;
    public static final String WEB_HTTP_2 = WEB_HTTP;

    /**
     * Endpoints on this root add "services/app/...", giving the same shape as those written as
     * WEB_HTTP_2 + "api/services/app/...": GET_ACCOUNT_INFO and UPDATE_PASSWORD_FOR_APP both end
     * up as host + "api/services/app/User/" + action.
     */
    public static final String WEB_HTTP_SERVICE1 = WEB_HTTP2 + "api/";



    //H5页面地址
    public static class H5Address {


        //修改密码
        public static final String MEI_FIND_PASS = WEB_HTTP + "xnzt/ResetPassword/#/index";
        //应知应会
        public static final String ZHI_XI_SHI = WEB_HTTP + "apphfive/#/studyhall?selected=0";
        //图书屋
        public static final String BOOKS = WEB_HTTP + "apphfive/#/bookHouse";
        //排行榜
        public static final String PAI_HANG_PANG = WEB_HTTP + "apphfive/#/Leaderboard";
        //测评考试
        public static final String TEST_DETAIL = WEB_HTTP + "apphfive/#/studyEvaluation?id=%s&multiNumber=%s&radioNumber=%s&decideNumber=%s&groupIds=%s&radioScore=%s&decideScore=%s&multiSelectScore=%s&randomQuestions=%s&selected=0";
        //键探阅读详情
        public static final String STUDY_DETAIL = WEB_HTTP + "apphfive/#/studyDetail?id=%s";
        //指定排行榜
        public static final String STUDY_RANKD = WEB_HTTP + "apphfive/#/studyrank?id=%s";
        //知识竞答
        public static final String KNOWLEDGE_QUIZZES = WEB_HTTP + "Competition/index.html?userguid=%s&autouserGUid=%s&rand=%s";
        //学习报告
        public static final String XUE_XI_BAO_GAO = WEB_HTTP + "apphfive/personStudy/web/index.html?nav=true";
        //学习积分
        public static final String XUE_XI_JI_RENG = WEB_HTTP + "apphfive/#/integral";
        //更多热点
        public static final String STUDY_HOT_MORE = WEB_HTTP + "apphfive/#/hotspot";
        //学习清单
        public static final String STUDY_IMG_WEB = WEB_HTTP + "apphfive/#/thirdVolume";
        //廉政文化
        public static final String STUDY_PARTY_WEN_KU = WEB_HTTP + "apphfive/#/partyLibrary";
        //每日训练
        public static final String MEI_RI_PX = WEB_HTTP + "apphfive/#/training-course";
        //每日答题
        public static final String MEI_RI_DA_TI = WEB_HTTP + "apphfive/#/myevaluation";
        //每日考核
        public static final String MEI_RI_KH = WEB_HTTP + "apphfive/#/assessment-index";
        //意见反馈
        public static final String YI_JIAN_FAN_KUI = WEB_HTTP + "apphfive/#/Feedback";
        //调查文件
        public static final String DIAO_CA_WEN_JUAN = WEB_HTTP + "WisdomXNBuildingView/question/list.html?token=";
        //参会签到
        public static final String MINE_MEETING_CHECKED = WEB_HTTP + "apphfive/#/meetingChecked";
        //二维码名片
        public static final String TWO_FRIENDS = WEB_HTTP + "apphfive/#/twoNewFriends?nav=true";
        /**
         * Hash route "feed", separate from the "Feedback" route in YI_JIAN_FAN_KUI; the two open
         * different pages.
         */
        public static final String MINE_YI_JIAN = WEB_HTTP + "apphfive/#/feed";
        //专项任务
        public static final String MISSION_SPECIAL = WEB_HTTP + "apphfive/#/special";
        /**
         * Carries no query string and no %s placeholder, unlike STUDY_DETAIL and STUDY_RANKD, so
         * it is used as given.
         */
        public static final String MEETTING_DETAIL = WEB_HTTP + "apphfive/#/checkDetail";
        //设置页面，新闻分享
        public static final String NEWS_SHARE = WEB_HTTP + "website/share.html?id=";


    }
    // 接口地址
    public static class HttpAddress {

        //获取用户个人轮廓数据
        public static final String GET_SPACE_USER_ALL_DATA = HTTP_SERVICE + "LearningExperienceManager/GetPagedLearningTipByUserGuid";
        //关注列表
        public static final String GetPagedUserConcernsList = HTTP_SERVICE + "LtcommentUserConcerns/GetPagedUserConcernsList";

        //获取签名
        public static final String GET_API_SIGNATURE = HTTP_SERVICE + "AliOssObject/GetApiSignature";
        /**
         * Two placeholders filled in order, province first then city:
         * String.format(GET_WEATHER_DATA, "P", "C") ends in "?province=P&city=C". String.format
         * inserts the values as given, without URL encoding, and throws
         * MissingFormatArgumentException if fewer than two arguments are passed.
         */
        public static final String GET_WEATHER_DATA = HTTP_SERVICE + "Public/GetWeatherData?province=%s&city=%s";
        //上传oss服务端
        public static final String UPLOAD_OSS_OBJECT = HTTP_SERVICE + "AliOssObject/UploadOssObject";
        //取消关注
        public static final String UpadteLtcommentUserConcerns = HTTP_SERVICE + "LtcommentUserConcerns/UpadteLtcommentUserConcerns";

        //云视频获取id
        public static final String GET_COURSE_ALIVIDEO_ID = HTTP_SERVICE + "AliVideoCallback/GetCourseAliVideoId";
        //获取申请播放的AuthInfo
        public static final String GET_PLAY_AUTH = HTTP_SERVICE + "AliVideoCallback/GetPlayAuth";
        //添加关注
        public static final String CreateLtcommentUserConcerns = HTTP_SERVICE + "LtcommentUserConcerns/CreateLtcommentUserConcerns";
        //提交会议参会人员
        public static final String SUBMIT_MEETING_USERS = HTTP_SERVICE + "MeetingManager/SubmitMeetingUsers";
        //查询会议参会人员
        public static final String GET_MEETING_USERS = HTTP_SERVICE + "MeetingManager/GetMeetingUsers";
        /**
         * Third entry under the LtcommentUserConcerns controller, next to the create, update and
         * paged-list actions above; the URL differs only in its action name.
         */
        public static final String GetMobeilPagedLtcommentUserConcerns = HTTP_SERVICE + "LtcommentUserConcerns/GetMobeilPagedLtcommentUserConcerns";
        //当前用户是否开启人脸识别(true表示已经录入,false表示没有录入)
        public static final String GET_USER_FACE_STATE = HTTP_SERVICE + "AliFaceRecognition/GetUserFaceStatus";
        //录入人脸
        public static final String ADD_FACEDETECT = HTTP_SERVICE + "AliFaceRecognition/AddFacedetect";
        //验证人脸质量
        public static final String GET_FACEVERIFY = HTTP_SERVICE + "AliFaceRecognition/GetFaceverify";
        //设置当前用户人脸识别状态(人脸录入时禁用,禁用后设置开启)
        public static final String UPDATE_ACCOUNT_FACE_STATE = HTTP_SERVICE + "AliFaceRecognition/UpdateAccountFaceState";
        //更新用户参会状态
        public static final String UPDATE_USER_JOIN_STATE = HTTP_SERVICE + "MeetingManager/UpdateUserJoinState";
        //判断是否正在参加会议
        public static final String GET_USER_START_MEETING_INFO = HTTP_SERVICE + "MeetingManager/GetUserStartMeetingInfo";
        //获取会议信息
        public static final String GET_ONE_MEETING_DATAS = HTTP_SERVICE + "MeetingManager/GetOneMeetingDatas";
        //获取会议评论
        public static final String GET_PAGED_MEETING_COMMENT = HTTP_SERVICE + "AliOssObject/GetPagedMeetingComments";

        //获取数据字典信息
        public static final String GET_ALL_BASE_CODES = WEB_HTTP_2 + "api/services/app/BaseCode/GetAllBaseCodes";
        //更新密码
        public static final String UPDATE_PASSWORD_FOR_APP = WEB_HTTP_2 + "api/services/app/User/UpdatePasswordForApp";
        //发送验证码
        public static final String VIERIFICATON_CODE = WEB_HTTP_2 + "api/services/app/User/SendPhoneVierifCodeForApp";
        //判断手机号是否存在或已验证
        public static final String PHONE_NUMBER_CONFIRMED_FOR_APP = WEB_HTTP_2 + "api/services/app/User/PhoneNumberConfirmedForApp";
        //找回密码
        public static final String FIND_PASSWORD_FOR_APP = WEB_HTTP_2 + "api/services/app/User/FindPasswordForApp";
        //修改密码
        public static final String CHANGE_PASSWORD_FOR_APP = HTTP_SERVICE + "SysUserManager/UpdatePWD";
        //我的积分
        public static final String GET_USER_POINTS = HTTP_SERVICE + "UserManager/GetUserPoints";
        /**
         * Built on the "api/services/app" tree like the User actions above, not on HTTP_SERVICE,
         * so it reaches a different API root on the same host.
         */
        public static final String GET_JOIN_PARTY_INFO = WEB_HTTP_2 + "api/services/app/PartyMemberService/GetJoinPartyInfo";
        //新闻频道列表
        public static final String NEWS_CHANNE_LIST = WEB_HTTP_2 + "api/services/app/NewsService/ChannelList";

        //资源库相关接口
        public static final String GET_NEWET_RESOURSE_LIST = WEB_HTTP_SERVICE1 + "services/app/ResourceLibaryService/GetNewestResourseList";
        /**
         * Resource endpoints from here to GET_USER_COLLECT_RESOURCE_LIST_FOR_APP share
         * WEB_HTTP_SERVICE1; all but this one use ResourceLibaryService, while this one uses
         * ResourceClassService.
         */
        public static final String MEDIA_LIST_BY_PARENT_ID = WEB_HTTP_SERVICE1 + "services/app/ResourceClassService/ListByParentId";
        public static final String MY_RESOURCE_STUDY_RECORD_LIST = WEB_HTTP_SERVICE1 + "services/app/ResourceLibaryService/MyResourceStudyRecordPageList";
        public static final String GET_BY_ID_AUTOINCR_FOR_APP = WEB_HTTP_SERVICE1 + "services/app/ResourceLibaryService/GetByIdAutoIncrForApp";
        public static final String GET_USER_VIEW_RESOURCE_LIST = WEB_HTTP_SERVICE1 + "services/app/ResourceLibaryService/GetUserViewResourceListForApp";
        /**
         * Collect and cancel-collect are separate actions on the same service, with no toggle in
         * one URL.
         */
        public static final String COLLECT_RESOURCE_FOR_APP = WEB_HTTP_SERVICE1 + "services/app/ResourceLibaryService/CollectResourceForApp";
        public static final String CANCEL_COLLECT_RESOURCE_FOR_APP = WEB_HTTP_SERVICE1 + "services/app/ResourceLibaryService/CancelCollectResourceForApp";
        public static final String GET_USER_COLLECT_RESOURCE_LIST_FOR_APP = WEB_HTTP_SERVICE1 + "services/app/ResourceLibaryService/GetUserCollectResourceListForApp";
        /**
         * Account data comes from the User service on the services/app tree, while UpdateUserInfo
         * goes to UserManager under HTTP_SERVICE.
         */
        public static final String GET_ACCOUNT_INFO = WEB_HTTP_SERVICE1 + "services/app/User/GetAccountInfo";
        public static final String GET_MY_PAGED_PARTY_LIFE_MEETING_LIST_FOR_APP = WEB_HTTP_SERVICE1 + "services/app/PartyMeetingService/GetMyPagedPartyLifeMeetingListForApp";

        //判断转岗、退休，并勾选
        public static final String GET_USER_PERIOD = HTTP_SERVICE + "UserManager/GetQgwOrXnUserPeriod";
        /**
         * Same AccountManager controller as LOGIN below.
         */
        public static final String QRCODE_LOGIN = HTTP_SERVICE + "AccountManager/MobileQrCodeToWebLogin";
        //学习获得分享积分
        public static final String SHARED_INTEGRAL = HTTP_SERVICE + "MobileNewsManager/NewsShare";


        //初始化课程详情播放
        public static final String INITCOURSEPERIODINFO = HTTP_SERVICE + "OnlinePeriodsManager/initCoursePeriodInfo";

        //学习课程并获取，点相关课程使用
        public static final String STUDYCOURSE = HTTP_SERVICE + "OnlinePeriodsManager/studyCourse";


        //获取新闻列表
        public static final String GETNEWSLIST = HTTP_SERVICE + "MobileNewsManager/GetNewsList";
        //新闻详情
        public static final String GETNEWSDE = HTTP_SERVICE + "MobileNewsManager/GetNewsDetails";
        //新闻评论
        public static final String GETNEWSCOMMENT = HTTP_SERVICE + "MobileNewsManager/GetNewsCommentList";


        /**
         * Same AccountManager controller as QRCODE_LOGIN above; the two differ only in the action
         * segment.
         */
        public static final String LOGIN = HTTP_SERVICE + "AccountManager/NewMobileLogin";
        /**
         * One placeholder; String.format with a Boolean argument writes "true" or "false" into
         * isPushMessage. The matching read is GET_PUSH_MESSAGE_STATE, which takes no parameters.
         */
        public static final String SET_USER_MESSAGE_STATUS = HTTP_SERVICE + "Public/SetUserPushMessageStatus?isPushMessage=%s";
        public static final String UpdateUserInfo = HTTP_SERVICE + "UserManager/UpdateUserInfo";
        //获取服务端配置数据
        public static final String UPDATA = HTTP_SERVICE + "Public/GetServerConfigData";

        /**
         * Course endpoints from here to STUDYCOMMENT all sit under the CourseManager controller of
         * HTTP_SERVICE.
         */
        public static final String GETCOURSESDATA = HTTP_SERVICE + "CourseManager/GetCoursesData";
        public static final String GetCoursesTypeData = HTTP_SERVICE + "CourseManager/GetCoursesTypeData";
        public static final String GetCourseDataById = HTTP_SERVICE + "CourseManager/GetCourseDataById";
        public static final String STUDYCOMMENT = HTTP_SERVICE + "CourseManager/addStudyComment";
        /**
         * Exam data and the exam start check below share the ExamManager controller.
         */
        public static final String GetMyExamPaperData = HTTP_SERVICE + "ExamManager/GetMyExamPaperData";
        public static final String GET_EXAM_IS_START = HTTP_SERVICE + "ExamManager/ExamIsStart";
        public static final String GET_USER_QUESTIONNAR_UNDO_COUNT = HTTP_SERVICE + "Question/GetUserQuestionnaryUndoCount";
        /**
         * Built directly on WEB_HTTP with the WisdomXNBuildingServices path, not on HTTP_SERVICE,
         * so it reaches a different service root than GET_USER_QUESTIONNAR_UNDO_COUNT above it.
         */
        public static final String GET_USER_PX_UNDO_COUNT = WEB_HTTP + "WisdomXNBuildingServices/api/OrganizationTrain/GetOrganizationTrainUserCount";
/////////////////////////////////////////////////////////////////////业务
        public static final String REGISTER = HTTP_SERVICE + "UserManager/Register";

        /**
         * Single action under UnitsManager; no other constant here uses that controller.
         */
        public static final String GetUnitTreeData = HTTP_SERVICE + "UnitsManager/GetUnitTreeData";
        /**
         * Ends with "id=", so the caller appends the id value directly to this string.
         */
        public static final String FILE_DOWNLOAD = WEB_HTTP + "file/download?project=LyProduct&id=";

        //获取签到数据
        public static final String MINE_MEETING_QR_QIAN = WEB_HTTP + "WisdomXNBuildingServices/api/ConferenceCheckIn/CreateConferenceCheckInUser";

        //签到报名
        public static final String MIN_MEETING_QR_BAO_MIN = WEB_HTTP + "WisdomXNBuildingServices/api/ConferenceCheckIn/BaoMingConferenceCheckInUser";


        /**
         * Adding a news comment uses MobileNewsManager, while listing and deleting the user's own
         * comments in the next lines go through UserManager.
         */
        public static final String NEWSCOMMENT = HTTP_SERVICE + "MobileNewsManager/AddNewsComment";

        public static final String GetMyNewsComments = HTTP_SERVICE + "UserManager/ModileGetMyNewsComments";
        public static final String DeleteNewsComments = HTTP_SERVICE + "UserManager/DeleteNewsComments";
        /**
         * Thumbs, collections and mentions of the current user are read through UserManager
         * actions, while changing a thumb or collection goes through MobileNewsManager
         * (CHANGETHUMB, COLLECTION).
         */
        public static final String MyNewsThumbs = HTTP_SERVICE + "UserManager/ModileGetMyNewsThumbs";
        public static final String NewsCollection = HTTP_SERVICE + "UserManager/ModileGetMyNewsCollection";
        public static final String MODILE_AITE_ME_COMMEN = HTTP_SERVICE + "UserManager/ModileAiteMeCommentByUserGuid";
        public static final String COLLECTION = HTTP_SERVICE + "MobileNewsManager/ChangeNewsCollection";

        /**
         * The unread count and the next three message endpoints share the PushMessage controller.
         */
        public static final String USER_NOREAD_COUNT = HTTP_SERVICE + "PushMessage/GetUserNoReadCount";
        public static final String GetPushMessageByUser = HTTP_SERVICE + "PushMessage/GetPushMessageByUser";
        public static final String GET_LAST_GUID_PAGE = HTTP_SERVICE + "PushMessage/GetLastGuidPage";
        public static final String SET_MESSAGE_READ = HTTP_SERVICE + "PushMessage/SetMessageRead";

        /**
         * Reads the push setting through the Public controller, the same controller
         * SET_USER_MESSAGE_STATUS writes through.
         */
        public static final String GET_PUSH_MESSAGE_STATE = HTTP_SERVICE + "Public/GetUserPushMessageStatus";
        //学习空间获取用户上传数据
        public static final String GET_MY_LEARNING_LIST = HTTP_SERVICE + "LearningExperienceManager/GetPagedMyLearningTip";
        /**
         * News thumb changes go through MobileNewsManager, while learning-tip thumbs use
         * LearningThumb on LearningExperienceManager.
         */
        public static final String CHANGETHUMB = HTTP_SERVICE + "MobileNewsManager/ChangeThumb";
        //获取书摘列表
        public static final String GetLearningTips = HTTP_SERVICE + "LearningExperienceManager/GetPagedLearningTip";
        /**
         * Single-tip lookup beside the paged list GetLearningTips; both sit under
         * LearningExperienceManager.
         */
        public static final String GET_ONE_LEARNINGTIP = HTTP_SERVICE + "LearningExperienceManager/GetLearningTipById";
        public static final String LearningThumb = HTTP_SERVICE + "LearningExperienceManager/LearningThumb";
        //学习空间获取用户上传数据删除
        public static final String DeleteLearningTips = HTTP_SERVICE + "LearningExperienceManager/NewDeleteLearningTips";
        /**
         * KJ variant of the comment listing; the non-KJ listing is GetLearningComments further
         * down.
         */
        public static final String GetPagedKJCommentByLearnTipId = HTTP_SERVICE + "LearningExperienceManager/GetPagedKJCommentByLearnTipId";
        public static final String SET_REPLY_READED = HTTP_SERVICE + "LearningExperienceManager/SetLearnTipCommentOrReplyRead";
        /**
         * Replies are added here, and SET_REPLY_READED and CURRENT_USER_REPLIES_PAGE_LIST read or
         * mark them on the same controller.
         */
        public static final String SPACE_COMMIT_REPLAY = HTTP_SERVICE + "LearningExperienceManager/AddLearningCommentReply";
        public static final String CURRENT_USER_REPLIES_PAGE_LIST = HTTP_SERVICE + "LearningExperienceManager/GetPagedMyLearnTipCommentOrRepley";
        //文件上传
        public static final String FILE_LOAD_URL = FILE_WEB_HTTP + "WisdomXNBuildingServices/LiuHeFrameUploadHandlerNew.ashx?UserGuid=";
        /**
         * Collecting a course and cancelling it are separate actions, here and in
         * CAN_CEL_COURSE_COLLECTION below.
         */
        public static final String COURSE_COLLECTION = HTTP_SERVICE + "CourseManager/CourseCollection";

        /**
         * Cancel counterpart of COURSE_LIKE further down; both sit under CourseManager.
         */
        public static final String COURSE_CEL_COURSE_LIKE = HTTP_SERVICE + "CourseManager/CanCelCourseLike";
        /**
         * Plain and KJ learning tips are added through different actions (AddLearningTip and
         * AddKJLearningTip) on the same controller.
         */
        public static final String AddLearningTips = HTTP_SERVICE + "LearningExperienceManager/AddLearningTip";

        public static final String AddKJLearningTip = HTTP_SERVICE + "LearningExperienceManager/AddKJLearningTip";

        /**
         * Pairs with GetLearningComments below, which pages the comments of one learning tip.
         */
        public static final String AddLearningComment = HTTP_SERVICE + "LearningExperienceManager/AddLearningComment";


        public static final String GetLearningComments = HTTP_SERVICE + "LearningExperienceManager/GetPagedCommentByLearnTipId";

        //获取笔记
        public static final String GetKJPagedLearningTip = HTTP_SERVICE + "LearningExperienceManager/GetKJPagedLearningTip";

        /**
         * Single action under UserManager, separate from the comment endpoints above.
         */
        public static final String COMMENT_SELECT_USERS = HTTP_SERVICE + "UserManager/ModileUsersByCourseNewsTipGuid";

        //获取自己的知识轨迹
        public static final String GET_MY_THREE_LESSON_DATA = HTTP_SERVICE + "MyThreeLesson/GetMyThreeLessonData";

        /**
         * Like and cancel-like are separate actions; COURSE_CEL_COURSE_LIKE above is the cancel
         * side.
         */
        public static final String COURSE_LIKE = HTTP_SERVICE + "CourseManager/CourseLike";
        public static final String GETCOMMENT = HTTP_SERVICE + "CourseManager/GetComment";
        /**
         * Reads a code through BaseCodeManager under HTTP_SERVICE, a different root and controller
         * from GET_ALL_BASE_CODES on the services/app tree.
         */
        public static final String GetCodeFromCache = HTTP_SERVICE + "BaseCodeManager/GetCode";

        //获取课程收藏列表
        public static final String GET_PAGED_COURSE_COLLECTIONS = HTTP_SERVICE + "CourseManager/GetPagedCourseCollections";
        //取消课程的收藏
        public static final String CAN_CEL_COURSE_COLLECTION = HTTP_SERVICE + "CourseManager/CanCelCourseCollection";

        //添加浏览历史
        public static final String BROWSING_HISTORY = HTTP_SERVICE + "MobileNewsManager/AddNewBrowse";


    }

}
