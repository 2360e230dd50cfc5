/*
 * Describes one organisational unit in a hierarchy, linked to its parent through UnitParentGuid,
 * along with display, contact and selection data. Apart from plain accessors, canSelect turns the
 * string IsSelectBottom into a yes/no answer. Two separate selection fields exist, the boolean
 * isCheck and the String isChecked, and nothing in this class keeps them in step.
 */
package com.ixmelio.information.entity;

public class UnitItem {
	/**
	 * Boolean flag starting false; its getter is isCheck() and its setter setIsCheck, independent
	 * of the String isChecked.
	 */
	private boolean isCheck;// 是否选中
	private String UnitGuid;// 单位Guid
	private String UnitParentGuid;// 上级单位Guid
	/**
	 * Only the exact string "1" enables selection; see canSelect.
	 */
	private String IsSelectBottom;// 是否可选择
	private String UnitName;// 单位名称
	/**
	 * Typed Object, so whatever value type is assigned, number or text, is kept as is; callers
	 * must check the type before comparing to the listed codes.
	 */
	private Object unionType;// 组织模式:0:君子堂；1:学习班；2：支部；3：通用部门
	private String UnitAllName;// 单位全名
	private String IsDel;// 是否删除
	/**
	 * Int code rather than boolean; defaults to 0 when unset.
	 */
	private int IsParent;// 是否为父级单位
	/**
	 * These contact fields are Object-typed like unionType, so they may hold non-String values or
	 * null.
	 */
	private Object UnitPrincipal;
	private Object UnitTel;
	private Object Linkman;
	private Object UnitAddr;
	private Object UnitEmail;
	private String UnitIntro;
	private String weixinurl;
	private String uniticon;
	private int orderNum;
	private String isChecked;
	private int unitPersonNum;// 查询数量

	/**
	 * Calls equals on the literal so a null IsSelectBottom returns false instead of throwing; "0",
	 * "true" or " 1" also return false.
	 */
	public boolean canSelect() {
		return "1".equals(IsSelectBottom);
	}

	public String getIsSelectBottom() {
		return IsSelectBottom;
	}

	public void setIsSelectBottom(String isSelectBottom) {
		IsSelectBottom = isSelectBottom;
	}

	public String getIsChecked() {
		return isChecked;
	}

	public void setIsChecked(String isChecked) {
		this.isChecked = isChecked;
	}

	public int getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(int orderNum) {
		this.orderNum = orderNum;
	}

	public String getUnitGuid() {
		return UnitGuid;
	}

	public void setUnitGuid(String unitGuid) {
		UnitGuid = unitGuid;
	}

	public int getUnitPersonNum() {
		return unitPersonNum;
	}

	public void setUnitPersonNum(int unitPersonNum) {
		this.unitPersonNum = unitPersonNum;
	}

	public String getUnitParentGuid() {
		return UnitParentGuid;
	}

	public void setUnitParentGuid(String unitParentGuid) {
		UnitParentGuid = unitParentGuid;
	}

	public String getUnitName() {
		return UnitName;
	}

	public void setUnitName(String unitName) {
		UnitName = unitName;
	}

	public Object getUnionType() {
		return unionType;
	}

	public void setUnionType(Object unionType) {
		this.unionType = unionType;
	}

	public String getUnitAllName() {
		return UnitAllName;
	}

	public void setUnitAllName(String unitAllName) {
		UnitAllName = unitAllName;
	}

	public String getIsDel() {
		return IsDel;
	}

	public void setIsDel(String isDel) {
		IsDel = isDel;
	}

	public int getIsParent() {
		return IsParent;
	}

	public void setIsParent(int isParent) {
		IsParent = isParent;
	}

	public Object getUnitPrincipal() {
		return UnitPrincipal;
	}

	public void setUnitPrincipal(Object unitPrincipal) {
		UnitPrincipal = unitPrincipal;
	}

	public Object getUnitTel() {
		return UnitTel;
	}

	public void setUnitTel(Object unitTel) {
		UnitTel = unitTel;
	}

	public Object getLinkman() {
		return Linkman;
	}

	public void setLinkman(Object linkman) {
		Linkman = linkman;
	}

	public Object getUnitAddr() {
		return UnitAddr;
	}

	public void setUnitAddr(Object unitAddr) {
		UnitAddr = unitAddr;
	}

	public Object getUnitEmail() {
		return UnitEmail;
	}

	public void setUnitEmail(Object unitEmail) {
		UnitEmail = unitEmail;
	}

	public String getUnitIntro() {
		return UnitIntro;
	}

	public void setUnitIntro(String unitIntro) {
		UnitIntro = unitIntro;
	}

	public String getWeixinurl() {
		return weixinurl;
	}

	public void setWeixinurl(String weixinurl) {
		this.weixinurl = weixinurl;
	}

	public String getUniticon() {
		return uniticon;
	}

	public void setUniticon(String uniticon) {
		this.uniticon = uniticon;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setIsCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

}
