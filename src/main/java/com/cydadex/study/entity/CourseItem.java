/*
 * Holds one course as shown in a list: keys, names and classes, study progress, recommendation
 * settings, media links and a top flag. Every field has a plain getter and setter with no
 * validation. It matches CourseDetail field for field except that it adds IsTop, lacks the like
 * and collection counters and names its video link VideoUrl rather than videoUrl; no code here
 * converts between the two classes.
 */
package com.cydadex.study.entity;

public class CourseItem {
    /**
     * The only field with an explicit default, so it starts as false.
     */
    private boolean IsTop = false;
    private String VideoUrl;
    private String CourseGuid;
    private String CourseName;
    private String CourseClassName;
    private String SpecialClassName;
    /**
     * Period and CurrentPeriod default to 0.0 and are not checked against each other, so a ratio
     * of them must handle a zero Period.
     */
    private double Period;
    private double CurrentPeriod;
    /**
     * StudyStatusDesc is text kept apart from the int studyStatus; setting one does not update the
     * other.
     */
    private String StudyStatusDesc;
    private String CourseSynopsis;
    /**
     * CourseUsedTime and CreateDate are strings returned exactly as set.
     */
    private String CourseUsedTime;
    private String CreateDate;
    /**
     * IsUse and IsCheck are ints while IsMust and IsOpen are strings, so tests on these flags must
     * use the matching type.
     */
    private int IsUse;
    private int ViewCount;
    private int studyStatus;
    private String ImgUrl;
    private String WordKey;
    private int CourseType;
    /**
     * tcur_isMust and IsMust are independent strings, each with its own accessors.
     */
    private String tcur_isMust;
    private String IsMust;
    /**
     * Security is an int with no range check.
     */
    private int Security;
    /**
     * IsRecommend and IsRecommended are separate ints, and nothing keeps them in step.
     */
    private int IsRecommend;
    private String SourceFrom;
    private String SorceType;
    private String CreateUnit;
    private int IsCheck;
    private String IsOpen;
    private String CourseClass;
    private String SpecialClass;
    private int SortCode;
    private int IsRecommended;
    private int RecommendedNumber;
    /**
     * Start and end times are plain strings, and no order between them is checked.
     */
    private String RecommendedStartTime;
    private String RecommendedEndTime;
    private String SourceFromName;


    /**
     * These accessors drop the Is prefix and are named isTop and setTop, unlike the getIsX pattern
     * the other flags use.
     */
    public boolean isTop() {
        return IsTop;
    }

    public void setTop(boolean top) {
        IsTop = top;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }

    public String getCourseGuid() {
        return CourseGuid;
    }

    public void setCourseGuid(String courseGuid) {
        CourseGuid = courseGuid;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public String getCourseClassName() {
        return CourseClassName;
    }

    public void setCourseClassName(String courseClassName) {
        CourseClassName = courseClassName;
    }

    public String getSpecialClassName() {
        return SpecialClassName;
    }

    public void setSpecialClassName(String specialClassName) {
        SpecialClassName = specialClassName;
    }

    public double getPeriod() {
        return Period;
    }

    public void setPeriod(double period) {
        Period = period;
    }

    public double getCurrentPeriod() {
        return CurrentPeriod;
    }

    public void setCurrentPeriod(double currentPeriod) {
        CurrentPeriod = currentPeriod;
    }

    public int getStudyStatus() {
        return studyStatus;
    }

    public void setStudyStatus(int studyStatus) {
        this.studyStatus = studyStatus;
    }

    public String getCourseSynopsis() {
        return CourseSynopsis;
    }

    public void setCourseSynopsis(String courseSynopsis) {
        CourseSynopsis = courseSynopsis;
    }

    public String getCourseUsedTime() {
        return CourseUsedTime;
    }

    public void setCourseUsedTime(String courseUsedTime) {
        CourseUsedTime = courseUsedTime;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public int getIsUse() {
        return IsUse;
    }

    public void setIsUse(int isUse) {
        IsUse = isUse;
    }

    /**
     * ViewCount is only stored here; nothing increments it.
     */
    public int getViewCount() {
        return ViewCount;
    }

    public void setViewCount(int viewCount) {
        ViewCount = viewCount;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getWordKey() {
        return WordKey;
    }

    public void setWordKey(String wordKey) {
        WordKey = wordKey;
    }

    public int getCourseType() {
        return CourseType;
    }

    public void setCourseType(int courseType) {
        CourseType = courseType;
    }

    public int getIsRecommend() {
        return IsRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        IsRecommend = isRecommend;
    }

    /**
     * SourceFrom and SourceFromName are set separately, and no lookup links the name to the
     * source.
     */
    public String getSourceFrom() {
        return SourceFrom;
    }

    public void setSourceFrom(String sourceFrom) {
        SourceFrom = sourceFrom;
    }

    public String getSourceFromName() {
        return SourceFromName;
    }

    public void setSourceFromName(String sourceFromName) {
        SourceFromName = sourceFromName;
    }

    public String getSorceType() {
        return SorceType;
    }

    public void setSorceType(String sorceType) {
        SorceType = sorceType;
    }

    public String getTcur_isMust() {
        return tcur_isMust;
    }

    public void setTcur_isMust(String tcur_isMust) {
        this.tcur_isMust = tcur_isMust;
    }

    public String getCreateUnit() {
        return CreateUnit;
    }

    public void setCreateUnit(String createUnit) {
        CreateUnit = createUnit;
    }

    public int getIsCheck() {
        return IsCheck;
    }

    public void setIsCheck(int isCheck) {
        IsCheck = isCheck;
    }

    public String getIsOpen() {
        return IsOpen;
    }

    public void setIsOpen(String isOpen) {
        IsOpen = isOpen;
    }

    public String getIsMust() {
        return IsMust;
    }

    public void setIsMust(String isMust) {
        IsMust = isMust;
    }

    public int getSecurity() {
        return Security;
    }

    public void setSecurity(int security) {
        Security = security;
    }

    /**
     * CourseClass and SpecialClass are kept beside their name fields, and each pair is set
     * independently.
     */
    public String getCourseClass() {
        return CourseClass;
    }

    public void setCourseClass(String courseClass) {
        CourseClass = courseClass;
    }

    public String getSpecialClass() {
        return SpecialClass;
    }

    public void setSpecialClass(String specialClass) {
        SpecialClass = specialClass;
    }

    public String getStudyStatusDesc() {
        return StudyStatusDesc;
    }

    public void setStudyStatusDesc(String studyStatusDesc) {
        StudyStatusDesc = studyStatusDesc;
    }

    /**
     * SortCode is only stored; nothing here sorts by it.
     */
    public int getSortCode() {
        return SortCode;
    }

    public void setSortCode(int sortCode) {
        SortCode = sortCode;
    }

    public int getIsRecommended() {
        return IsRecommended;
    }

    public void setIsRecommended(int isRecommended) {
        IsRecommended = isRecommended;
    }

    public int getRecommendedNumber() {
        return RecommendedNumber;
    }

    public void setRecommendedNumber(int recommendedNumber) {
        RecommendedNumber = recommendedNumber;
    }

    public String getRecommendedStartTime() {
        return RecommendedStartTime;
    }

    public void setRecommendedStartTime(String recommendedStartTime) {
        RecommendedStartTime = recommendedStartTime;
    }

    public String getRecommendedEndTime() {
        return RecommendedEndTime;
    }

    /**
     * Like every setter here, this assigns without checks, so a null or malformed time string is
     * stored as it is.
     */
    public void setRecommendedEndTime(String recommendedEndTime) {
        RecommendedEndTime = recommendedEndTime;
    }
}
