/*
 * Models the full detail of one meeting as five lists: meeting records, theme entries, participant
 * entries and two lists of image paths. Each nested bean mirrors one element shape of the sample.
 * The outer getters return the stored lists themselves, so a change a caller makes to a returned
 * list shows up in later getters. Nothing here links the lists to each other. Theme and user beans
 * carry their own meeting id, which a caller can match against a meeting record's Id. Fields start
 * null or zero until a setter fills them.
 */
package com.ixmelio.information.entity;

import java.util.List;

public class MeetingCourseDetail {


    /**
     * OneMeetingData : [{"Id":25,"MeetingName":"QAzxsc","MeetingType":"MeetingType_KDVideo","StartTime":"2020-10-31T15:24:00","EndTime":"2020-10-31T20:27:00","unitGuid":"18f3e389-7dfc-4a87-96d4-930d00a7aded","unitName":"小虾米","Describe":"asdzxsdaasd'zxczxc\r\n萨达萨达说\r\n打开","CreateTime":"2020-10-30T20:29:35.47","ShowImage":"","pli_partyLifeTimeType":"","pli_partyLifeType":"","pli_lifeContent":"","pli_lifeThem":"","AuditStatus":2,"AuditOpinion":"测试不通过","AuditOrganId":"1","CodeOptionName":"","HostUserName":"张三","MeetingState":"","partyLifeTimeType":"","partyLifeType":"","lifeContent":""}]
     * tbMeetingThem : [{"Id":31,"MeetingID":25,"ThemContent":"的撒打算打算","ThemDocumentary":"sdfsdf","Createtime":"0001-01-01T00:00:00","Remark":""},{"Id":32,"MeetingID":25,"ThemContent":"阿萨德发生的事","ThemDocumentary":"阿斯顿发生的事","Createtime":"0001-01-01T00:00:00","Remark":""},{"Id":33,"MeetingID":25,"ThemContent":"SAd","ThemDocumentary":"as","Createtime":"0001-01-01T00:00:00","Remark":""},{"Id":34,"MeetingID":25,"ThemContent":"as","ThemDocumentary":"asd","Createtime":"0001-01-01T00:00:00","Remark":""},{"Id":35,"MeetingID":25,"ThemContent":"das","ThemDocumentary":"das","Createtime":"0001-01-01T00:00:00","Remark":""},{"Id":36,"MeetingID":25,"ThemContent":"恢复","ThemDocumentary":"是","Createtime":"0001-01-01T00:00:00","Remark":""}]
     * tbMeetingUser : [{"Id":42,"MeetingId":25,"UserGuid":"000e42b6-3dff-4414-abc5-1922ac6dd007","IsDownload":0,"UserType":1,"IsJoin":false}]
     * hdthumbnail : ["uploads/openmeeting/1584599466249939.jpg","uploads/openmeeting/1584599466249939.jpg"]
     * xcthumbnail : ["uploads/openmeeting/1584599466249939.jpg","uploads/openmeeting/1584599466249939.jpg","uploads/openmeeting/1584599466249939.jpg","uploads/openmeeting/1584599466249939.jpg"]
     */

    private List<OneMeetingDataBean> OneMeetingData;
    /**
     * Theme rows. Each element's meetingID points back to a meeting record Id; in the sample,
     * every theme carries the record's Id of 25.
     */
    private List<TbMeetingThemBean> tbMeetingThem;
    /**
     * Participant rows, one element per user linked to the meeting. Each element holds its own
     * MeetingId.
     */
    private List<TbMeetingUserBean> tbMeetingUser;
    /**
     * Relative upload paths kept as plain strings, with no base address added here. The sample
     * repeats the same path, so a list can hold duplicates.
     */
    private List<String> hdthumbnail;
    /**
     * A second, independent list of paths of the same form as hdthumbnail. Filling one list never
     * touches the other.
     */
    private List<String> xcthumbnail;

    /**
     * Returns the stored list without copying it. The value is null until setOneMeetingData or a
     * mapper assigns a list.
     */
    public List<OneMeetingDataBean> getOneMeetingData() {
        return OneMeetingData;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are
     * visible through the getter.
     */
    public void setOneMeetingData(List<OneMeetingDataBean> OneMeetingData) {
        this.OneMeetingData = OneMeetingData;
    }

    public List<TbMeetingThemBean> getTbMeetingThem() {
        return tbMeetingThem;
    }

    public void setTbMeetingThem(List<TbMeetingThemBean> tbMeetingThem) {
        this.tbMeetingThem = tbMeetingThem;
    }

    public List<TbMeetingUserBean> getTbMeetingUser() {
        return tbMeetingUser;
    }

    public void setTbMeetingUser(List<TbMeetingUserBean> tbMeetingUser) {
        this.tbMeetingUser = tbMeetingUser;
    }

    public List<String> getHdthumbnail() {
        return hdthumbnail;
    }

    public void setHdthumbnail(List<String> hdthumbnail) {
        this.hdthumbnail = hdthumbnail;
    }

    public List<String> getXcthumbnail() {
        return xcthumbnail;
    }

    public void setXcthumbnail(List<String> xcthumbnail) {
        this.xcthumbnail = xcthumbnail;
    }

    /**
     * One meeting record, the single element of OneMeetingData in the sample. It holds the
     * schedule, the owning unit, a free-text description, the audit outcome, the host name and two
     * parallel sets of party-life fields, one with a pli_ prefix and one without. All values are
     * stored and returned without checks.
     */
    public static class OneMeetingDataBean {
        /**
         * Id : 25
         * MeetingName : QAzxsc
         * MeetingType : MeetingType_KDVideo
         * StartTime : 2020-10-31T15:24:00
         * EndTime : 2020-10-31T20:27:00
         * unitGuid : 18f3e389-7dfc-4a87-96d4-930d00a7aded
         * unitName : 小虾米
         * Describe : asdzxsdaasd'zxczxc
         * 萨达萨达说
         * 打开
         * CreateTime : 2020-10-30T20:29:35.47
         * ShowImage :
         * pli_partyLifeTimeType :
         * pli_partyLifeType :
         * pli_lifeContent :
         * pli_lifeThem :
         * AuditStatus : 2
         * AuditOpinion : 测试不通过
         * AuditOrganId : 1
         * CodeOptionName :
         * HostUserName : 张三
         * MeetingState :
         * partyLifeTimeType :
         * partyLifeType :
         * lifeContent :
         */

        private int Id;
        private String MeetingName;
        private String MeetingType;
        /**
         * Start and end are text date-times, so comparing them or computing a duration means
         * parsing them first.
         */
        private String StartTime;
        private String EndTime;
        /**
         * unitGuid and unitName come as a pair: the guid identifies the unit and unitName is the
         * text shown for it.
         */
        private String unitGuid;
        private String unitName;
        /**
         * Can span several lines, since the sample carries CR LF breaks inside this value, so a
         * single-line view may cut it short.
         */
        private String Describe;
        private String CreateTime;
        private String ShowImage;
        /**
         * The four pli_ fields are stored separately from the unprefixed partyLifeTimeType,
         * partyLifeType and lifeContent. Setting one never updates its counterpart.
         */
        private String pli_partyLifeTimeType;
        private String pli_partyLifeType;
        private String pli_lifeContent;
        private String pli_lifeThem;
        /**
         * AuditStatus is an int code whose values are not interpreted in this class. auditOpinion
         * carries the matching free text.
         */
        private int AuditStatus;
        private String auditOpinion;
        /**
         * Text, even though the sample value is numeric, unlike the int Id and AuditStatus.
         */
        private String AuditOrganId;
        private String codeOptionName;
        private String HostUserName;
        private String MeetingState;
        private String partyLifeTimeType;
        private String partyLifeType;
        private String lifeContent;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getMeetingName() {
            return MeetingName;
        }

        public void setMeetingName(String MeetingName) {
            this.MeetingName = MeetingName;
        }

        public String getMeetingType() {
            return MeetingType;
        }

        public void setMeetingType(String MeetingType) {
            this.MeetingType = MeetingType;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getUnitGuid() {
            return unitGuid;
        }

        public void setUnitGuid(String unitGuid) {
            this.unitGuid = unitGuid;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getDescribe() {
            return Describe;
        }

        public void setDescribe(String Describe) {
            this.Describe = Describe;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getShowImage() {
            return ShowImage;
        }

        public void setShowImage(String ShowImage) {
            this.ShowImage = ShowImage;
        }

        public String getPli_partyLifeTimeType() {
            return pli_partyLifeTimeType;
        }

        public void setPli_partyLifeTimeType(String pli_partyLifeTimeType) {
            this.pli_partyLifeTimeType = pli_partyLifeTimeType;
        }

        public String getPli_partyLifeType() {
            return pli_partyLifeType;
        }

        public void setPli_partyLifeType(String pli_partyLifeType) {
            this.pli_partyLifeType = pli_partyLifeType;
        }

        public String getPli_lifeContent() {
            return pli_lifeContent;
        }

        public void setPli_lifeContent(String pli_lifeContent) {
            this.pli_lifeContent = pli_lifeContent;
        }

        public String getPli_lifeThem() {
            return pli_lifeThem;
        }

        public void setPli_lifeThem(String pli_lifeThem) {
            this.pli_lifeThem = pli_lifeThem;
        }

        public int getAuditStatus() {
            return AuditStatus;
        }

        public void setAuditStatus(int AuditStatus) {
            this.AuditStatus = AuditStatus;
        }

        public String getAuditOpinion() {
            return auditOpinion;
        }

        public void setAuditOpinion(String auditOpinion) {
            this.auditOpinion = auditOpinion;
        }

        public String getAuditOrganId() {
            return AuditOrganId;
        }

        public void setAuditOrganId(String AuditOrganId) {
            this.AuditOrganId = AuditOrganId;
        }

        public String getCodeOptionName() {
            return codeOptionName;
        }

        public void setCodeOptionName(String codeOptionName) {
            this.codeOptionName = codeOptionName;
        }

        public String getHostUserName() {
            return HostUserName;
        }

        public void setHostUserName(String HostUserName) {
            this.HostUserName = HostUserName;
        }

        public String getMeetingState() {
            return MeetingState;
        }

        public void setMeetingState(String MeetingState) {
            this.MeetingState = MeetingState;
        }

        public String getPartyLifeTimeType() {
            return partyLifeTimeType;
        }

        public void setPartyLifeTimeType(String partyLifeTimeType) {
            this.partyLifeTimeType = partyLifeTimeType;
        }

        public String getPartyLifeType() {
            return partyLifeType;
        }

        public void setPartyLifeType(String partyLifeType) {
            this.partyLifeType = partyLifeType;
        }

        public String getLifeContent() {
            return lifeContent;
        }

        public void setLifeContent(String lifeContent) {
            this.lifeContent = lifeContent;
        }
    }

    /**
     * One theme entry belonging to a meeting. The setters take capitalised parameter names but
     * write the lowercase fields, and the getters read those same fields. A value passed to
     * setThemContent therefore comes back from getThemContent unchanged.
     */
    public static class TbMeetingThemBean {
        /**
         * Id : 31
         * MeetingID : 25
         * ThemContent : 的撒打算打算
         * ThemDocumentary : sdfsdf
         * Createtime : 0001-01-01T00:00:00
         * Remark :
         */

        private int id;
        /**
         * Holds the Id of the meeting record this theme belongs to; 25 in every sample element.
         */
        private int meetingID;
        /**
         * themContent and themDocumentary are independent free-text values, either of which may be
         * empty.
         */
        private String themContent;
        private String themDocumentary;
        /**
         * Stored as received text, with no parsing into a date.
         */
        private String createtime;
        private String remark;

        public int getId() {
            return id;
        }

        public void setId(int Id) {
            this.id = Id;
        }

        public int getMeetingID() {
            return meetingID;
        }

        public void setMeetingID(int MeetingID) {
            this.meetingID = MeetingID;
        }

        public String getThemContent() {
            return themContent;
        }

        public void setThemContent(String ThemContent) {
            this.themContent = ThemContent;
        }

        public String getThemDocumentary() {
            return themDocumentary;
        }

        public void setThemDocumentary(String ThemDocumentary) {
            this.themDocumentary = ThemDocumentary;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String Createtime) {
            this.createtime = Createtime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String Remark) {
            this.remark = Remark;
        }
    }

    /**
     * One participant of a meeting. Besides the sample keys it carries PartnerUserId, UserName and
     * an isSelected flag, all held alongside the received values and changed only through their
     * setters. Every field starts null, 0 or false.
     */
    public static class TbMeetingUserBean {
        /**
         * Id : 42
         * MeetingId : 25
         * UserGuid : 000e42b6-3dff-4414-abc5-1922ac6dd007
         * IsDownload : 0
         * UserType : 1
         * IsJoin : false
         */

        private int Id;
        private int MeetingId;
        private String UserGuid;
        /**
         * isDownload and UserType are int codes whose meanings are not defined in this class.
         */
        private int isDownload;
        private int UserType;
        /**
         * A plain boolean read through isIsJoin, separate from the isSelected flag.
         */
        private boolean IsJoin;
        private String PartnerUserId;
        /**
         * Starts false and is changed only through setIsSelected. No sample key maps to it.
         */
        private boolean isSelected;
        private String UserName;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getMeetingId() {
            return MeetingId;
        }

        public void setMeetingId(int MeetingId) {
            this.MeetingId = MeetingId;
        }

        public String getUserGuid() {
            return UserGuid;
        }

        public void setUserGuid(String UserGuid) {
            this.UserGuid = UserGuid;
        }

        public int getIsDownload() {
            return isDownload;
        }

        public void setIsDownload(int isDownload) {
            this.isDownload = isDownload;
        }

        public int getUserType() {
            return UserType;
        }

        public void setUserType(int UserType) {
            this.UserType = UserType;
        }

        /**
         * The accessor name isIsJoin makes bean-style introspection see a property called isJoin.
         */
        public boolean isIsJoin() {
            return IsJoin;
        }

        public void setIsJoin(boolean IsJoin) {
            this.IsJoin = IsJoin;
        }

        /**
         * Likewise exposes a bean property named isSelected, read from the field of the same name.
         */
        public boolean isIsSelected() {
            return isSelected;
        }

        /**
         * Assigns the field directly from the parameter selected, and isIsSelected returns that
         * value.
         */
        public void setIsSelected(boolean selected) {
            isSelected = selected;
        }

        public String getPartnerUserId() {
            return PartnerUserId;
        }

        /**
         * The field is capitalised while the parameter is not, so this assignment needs no this
         * qualifier.
         */
        public void setPartnerUserId(String partnerUserId) {
            PartnerUserId = partnerUserId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }
    }
}
