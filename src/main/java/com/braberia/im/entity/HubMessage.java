/*
 * Mutable data holder for one hub chat message. It holds the sender's identity, the content with a
 * numeric content type, and optional file details: object name, signed URLs, file name and size,
 * and voice length. It also holds a meeting id and the creation time as text. Each new instance
 * gets a random UUID id and an upload state of Complete until a setter replaces them. The nested
 * enums supply the numeric type codes and the upload-state labels.
 */
package com.braberia.im.entity;

import java.util.UUID;

public class HubMessage {
    /**
     * A fresh random UUID is made for every instance, so each message has a distinct id until
     * setId replaces it.
     */
    private String id = UUID.randomUUID().toString();
    private String UserGuid;
    private String UserName;
    private String HeadImage;
    private String Content;
    /**
     * Holds a MessageContentType code, for example 2 for Image; nothing here checks that the value
     * is in range.
     */
    private int ContentType;
    private String OssObjectName;
    private String VoidCoverPictureSignedUrl;

    public FileUploadState getFileUploadState() {
        return mFileUploadState;
    }

    public void setFileUploadState(FileUploadState fileUploadState) {
        this.mFileUploadState = fileUploadState;
    }

    /**
     * Starts as Complete, so a message built without an upload step reports a finished upload
     * unless the state is set.
     */
    private FileUploadState mFileUploadState = FileUploadState.Complete;

    /**
     * 文件地址
     */
    private String ObjectSignedUrl;

    /**
     * Stays zero when never set.
     */
    private int MeetingId;

    private String FileName;

    /**
     * Stored as an int, so the largest size it can hold is Integer.MAX_VALUE (2147483647).
     */
    private int FileSize;

    private int VoiceSeconds;

    /**
     * Kept as plain text; no parsing or format check happens here.
     */
    private String CreateTime;

    public String getVoidCoverPictureSignedUrl() {
        return VoidCoverPictureSignedUrl;
    }

    public void setVoidCoverPictureSignedUrl(String voidCoverPictureSignedUrl) {
        VoidCoverPictureSignedUrl = voidCoverPictureSignedUrl;
    }
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }



    public String getUserGuid() {
        return UserGuid;
    }

    public void setUserGuid(String userGuid) {
        UserGuid = userGuid;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getHeadImage() {
        return HeadImage;
    }

    public void setHeadImage(String headImage) {
        HeadImage = headImage;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public int getContentType() {
        return ContentType;
    }

    public void setContentType(int contentType) {
        ContentType = contentType;
    }

    public String getOssObjectName() {
        return OssObjectName;
    }

    public void setOssObjectName(String ossObjectName) {
        OssObjectName = ossObjectName;
    }

    public String getObjectSignedUrl() {
        return ObjectSignedUrl;
    }

    public void setObjectSignedUrl(String objectSignedUrl) {
        ObjectSignedUrl = objectSignedUrl;
    }

    public int getMeetingId() {
        return MeetingId;
    }

    public void setMeetingId(int meetingId) {
        MeetingId = meetingId;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public int getFileSize() {
        return FileSize;
    }

    public void setFileSize(int fileSize) {
        FileSize = fileSize;
    }

    public int getVoiceSeconds() {
        return VoiceSeconds;
    }

    public void setVoiceSeconds(int voiceSeconds) {
        VoiceSeconds = voiceSeconds;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    /**
     * 消息类型
     */
    public enum MessageContentType{
        Text(1),//文本
        Image(2),//图片
        Voice(3),//语音
        Attachment(4);//附件
        /**
         * Codes run from 1 to 4 in declaration order; getType returns the int kept in ContentType,
         * for example Voice gives 3.
         */
        private int type;
        public int getType(){
            return  type;
        }
        MessageContentType(int type){
            this.type=type;
        }
    }
    public enum FileUploadState{
        Uploading("上传中"),
        Complete("上传完成"),
        Error("上传失败");
        /**
         * Display label for the state; each constant carries a fixed Chinese text.
         */
        private String value;
        public String getValue(){
            return value;
        }
        FileUploadState(String value){
            this.value=value;
        }
    }
}
