/*
 * Describes one media resource as a mutable bean. It has scalar fields for identity, counts, media
 * locations and audit data, plus a list of organisation entries in teachScope. Each field is read
 * and written only through its own accessor pair, with no validation. String and List fields
 * therefore stay null, and numeric and boolean fields stay 0 or false, until a setter runs. The
 * nested TeachScopeBean follows the same pattern for an organisation id and name pair.
 */
package com.cydadex.study.entity;

import java.util.List;

public class MediaResoureInfo {

    /**
     * Starts as false and is read through isCollectMark rather than a get-prefixed accessor.
     */
    private boolean collectMark;
    private String id;
    private String name;
    private int resourceType;
    private String resourceClassId;
    private String brief;
    /**
     * Stored as a bare int with no unit fixed by this class, and left at 0 until setPeriod is
     * called.
     */
    private int period;
    private String organId;
    private int studentCount;
    /**
     * Like the other counters here, this is held as an int and never updated by the class itself,
     * only replaced through its setter.
     */
    private int collectionCount;
    private int praiseCount;
    private int evaluationGrade;
    private boolean isCallBack;
    private String aliVideoId;
    private String coverUrl;
    private String keyWord;
    private String uploadUrl;
    private String flvUrl;
    private String creationUserName;
    /**
     * Times are kept as raw strings and never parsed here, so their format and ordering depend
     * entirely on what the setter receives.
     */
    private String creationTime;
    private String modifyUserName;
    private int viewCount;
    private String teachTarget;
    private String lastModificationTime;
    /**
     * Stores the very list reference given to setTeachScope, so changes made through the list
     * returned by getTeachScope act on that same list.
     */
    private List<TeachScopeBean> teachScope;

    /**
     * Static nested class, so entries can be created without an enclosing MediaResoureInfo
     * instance.
     */
    public static class TeachScopeBean {
        private String organId;
        private String organName;

        public String getOrganId() {
            return organId;
        }

        public void setOrganId(String organId) {
            this.organId = organId;
        }

        public String getOrganName() {
            return organName;
        }

        public void setOrganName(String organName) {
            this.organName = organName;
        }
    }

    public boolean isCollectMark() {
        return collectMark;
    }

    public void setCollectMark(boolean collectMark) {
        this.collectMark = collectMark;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public String getResourceClassId() {
        return resourceClassId;
    }

    public void setResourceClassId(String resourceClassId) {
        this.resourceClassId = resourceClassId;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public String getOrganId() {
        return organId;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getEvaluationGrade() {
        return evaluationGrade;
    }

    public void setEvaluationGrade(int evaluationGrade) {
        this.evaluationGrade = evaluationGrade;
    }

    /**
     * The field name already begins with "is", so the boolean accessor prefix doubles it. Under
     * JavaBeans naming, this pair exposes a property called isCallBack rather than callBack.
     */
    public boolean isIsCallBack() {
        return isCallBack;
    }

    public void setIsCallBack(boolean isCallBack) {
        this.isCallBack = isCallBack;
    }

    public String getAliVideoId() {
        return aliVideoId;
    }

    public void setAliVideoId(String aliVideoId) {
        this.aliVideoId = aliVideoId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public String getFlvUrl() {
        return flvUrl;
    }

    public void setFlvUrl(String flvUrl) {
        this.flvUrl = flvUrl;
    }

    public String getCreationUserName() {
        return creationUserName;
    }

    public void setCreationUserName(String creationUserName) {
        this.creationUserName = creationUserName;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public String getModifyUserName() {
        return modifyUserName;
    }

    public void setModifyUserName(String modifyUserName) {
        this.modifyUserName = modifyUserName;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public String getTeachTarget() {
        return teachTarget;
    }

    public void setTeachTarget(String teachTarget) {
        this.teachTarget = teachTarget;
    }

    public String getLastModificationTime() {
        return lastModificationTime;
    }

    public void setLastModificationTime(String lastModificationTime) {
        this.lastModificationTime = lastModificationTime;
    }

    /**
     * Returns the held reference itself, not a copy, and returns null when no list was ever set.
     */
    public List<TeachScopeBean> getTeachScope() {
        return teachScope;
    }

    public void setTeachScope(List<TeachScopeBean> teachScope) {
        this.teachScope = teachScope;
    }
}
