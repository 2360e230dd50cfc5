/*
 * Holds the full description of one course: keys, names and classes, study progress,
 * recommendation settings, counters and media links. Every field has a plain getter and setter
 * with no validation, so values stay exactly as assigned. Flag-like fields differ in type: IsMust,
 * IsOpen and tcur_isMust are strings, while IsCheck, IsUse, IsRecommend and IsRecommended are
 * ints, so comparisons must use the matching form. It has the same fields as CourseItem plus the
 * like and collection counters, lacks IsTop, and no code here converts between the two.
 */
package com.cydadex.study.entity;

public class CourseDetail {

    /**
     * String fields start as null and numeric fields as zero until a setter fills them.
     */
    private String CourseGuid;
    private String CourseName;
    private String CourseClassName;
    private String SpecialClassName;
    private String StudyStatusDesc;
    private String ImgUrl;
    private String WordKey;
    private int CourseType;
    /**
     * tcur_isMust and IsMust are two independent strings; setting one leaves the other unchanged.
     */
    private String tcur_isMust;
    private String IsMust;
    /**
     * Security is a plain int with no range check.
     */
    private int Security;
    /**
     * IsRecommend and IsRecommended are separate ints with separate accessors, and nothing keeps
     * them in step.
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
     * LikeNumber and LikeTotalNumber are independent counters; nothing here keeps LikeNumber at or
     * below the total or rejects negative values.
     */
    private int LikeNumber;
    private int LikeTotalNumber;
    private int CollectionNumber;

    public int getLikeTotalNumber() {
        return LikeTotalNumber;
    }

    public void setLikeTotalNumber(int likeTotalNumber) {
        LikeTotalNumber = likeTotalNumber;
    }

    public int getLikeNumber() {
        return LikeNumber;
    }

    public void setLikeNumber(int likeNumber) {
        LikeNumber = likeNumber;
    }

    public int getCollectionNumber() {
        return CollectionNumber;
    }

    public void setCollectionNumber(int collectionNumber) {
        CollectionNumber = collectionNumber;
    }

    /**
     * The videoUrl field is declared below these accessors, which Java allows, and its name is in
     * lower camel case, unlike VideoUrl in CourseItem.
     */
    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    private String videoUrl;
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

    /**
     * Period and CurrentPeriod are doubles that stay 0.0 when never set, and nothing keeps
     * CurrentPeriod within Period, so any ratio of them must handle a zero Period.
     */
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

    /**
     * studyStatus is a numeric code held apart from the StudyStatusDesc text; updating one does
     * not refresh the other.
     */
    public int getStudyStatus() {
        return studyStatus;
    }

    public void setStudyStatus(int studyStatus) {
        this.studyStatus = studyStatus;
    }

    private int studyStatus;
    private double Period;
    private double CurrentPeriod;

    public String getCourseSynopsis() {
        return CourseSynopsis;
    }

    public void setCourseSynopsis(String courseSynopsis) {
        CourseSynopsis = courseSynopsis;
    }

    /**
     * CourseUsedTime and CreateDate are stored as strings and returned unparsed.
     */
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

    private String CourseSynopsis;
    private String CourseUsedTime;
    private String CreateDate;
    private int IsUse;
    private int ViewCount;

    /**
     * ViewCount is only stored; nothing here increments it.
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
     * SourceFrom and SourceFromName are stored separately, and nothing here looks up one from the
     * other.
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
     * CourseClass and SpecialClass sit beside the CourseClassName and SpecialClassName fields, and
     * each pair is set independently.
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

    public void setRecommendedEndTime(String recommendedEndTime) {
        RecommendedEndTime = recommendedEndTime;
    }
}
