/*
 * Carries the details a user supplies when registering, as twelve private String fields, each
 * exposed by a getter that returns it and a setter that assigns it with no checks. Nothing is
 * parsed, trimmed or validated, so dates, the ID number and the password reach callers exactly as
 * they were set, and any field never set stays null.
 */
package com.ixmelio.information.entity;

/**
 * 注册所需信息类
 * 
 */
public class Register {
	private String Nation;  //民族
	private String PlaceOfOrigin; //籍贯
	private String AdministrationOffice;//行政单位
	/**
	 * Same String unit identifier type as UnitItem.getUnitGuid(), so a chosen unit's value can be
	 * copied straight in.
	 */
	private String UnitGuid;// 单位id
	/**
	 * Held as free text, like JoinPartyTime; the format is whatever the caller stores.
	 */
	private String Birthday;// 出生日期
	private String AccountName;// 用户名
	/**
	 * The only field here whose name starts lower-case; getAccountPwd returns it exactly as
	 * stored, with no hashing or masking in this class.
	 */
	private String accountPwd; // 密码
	private String Political;// 政治面貌
	private String UserIDCard;// 证件号码
	private String UserName;// 名字
	private String JoinPartyTime;// 入党时间
	private String ProfessionLevel;//职务

	public String getNation() {
		return Nation;
	}

	public void setNation(String nation) {
		Nation = nation;
	}

	public String getPlaceOfOrigin() {
		return PlaceOfOrigin;
	}

	public void setPlaceOfOrigin(String placeOfOrigin) {
		PlaceOfOrigin = placeOfOrigin;
	}

	public String getAdministrationOffice() {
		return AdministrationOffice;
	}

	public void setAdministrationOffice(String administrationOffice) {
		AdministrationOffice = administrationOffice;
	}

	public String getProfessionLevel() {
		return ProfessionLevel;
	}

	public void setProfessionLevel(String professionLevel) {
		ProfessionLevel = professionLevel;
	}

	public String getAccountName() {
		return AccountName;
	}

	public void setAccountName(String accountName) {
		AccountName = accountName;
	}

	public String getAccountPwd() {
		return accountPwd;
	}

	public void setAccountPwd(String accountPwd) {
		this.accountPwd = accountPwd;
	}

	public String getUnitGuid() {
		return UnitGuid;
	}

	public void setUnitGuid(String unitGuid) {
		UnitGuid = unitGuid;
	}

	public String getPolitical() {
		return Political;
	}

	public void setPolitical(String political) {
		Political = political;
	}

	public String getUserIDCard() {
		return UserIDCard;
	}

	public void setUserIDCard(String userIDCard) {
		UserIDCard = userIDCard;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public String getBirthday() {
		return Birthday;
	}

	public void setBirthday(String birthday) {
		Birthday = birthday;
	}

	public String getJoinPartyTime() {
		return JoinPartyTime;
	}

	public void setJoinPartyTime(String joinPartyTime) {
		JoinPartyTime = joinPartyTime;
	}
}
