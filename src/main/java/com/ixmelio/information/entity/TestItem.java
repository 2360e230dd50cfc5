/*
 * Describes one exam paper and the user's standing on it: the paper's timing, pass mark, question
 * counts and per-type scores, plus the user's attempt times, score and states. Every member is a
 * field with a plain getter and setter; nothing is computed, compared or validated here. Times are
 * kept as Strings even where the field notes call them Datetime, and the int codes keep Java's
 * default of 0 until set, which matters for the state fields.
 */
package com.ixmelio.information.entity;

/**
 * 试卷信息Bean
 * 
 */
public class TestItem {
	/**
	 * Free-text state, unlike the int-coded ExamState and TestState below; per its note it tells a
	 * saved paper from a submitted one.
	 */
	private String userPaperState;// 字段名称: "" 字段描述:用户保存试卷状态:保存和提交 字段类型:参照公用字段
	private int ep_id;// 字段名称:ep_id 字段描述:试卷id 字段类型:int
	/**
	 * Allowed attempts as an int; nothing here counts attempts used or blocks an extra one.
	 */
	private int ep_times;// 字段名称:ep_times 字段描述:可答次数 字段类型:int
	private String ep_name;// 字段名称:ep_name 字段描述:试卷名称 字段类型:Text
	private String ep_startTime;// 字段名称:ep_startTime 字段描述:答题起始时间
								// 字段类型:Text
	private String ep_endTime;// 字段名称:ep_endTime 字段描述:答题结束时间 字段类型:Text
	private int ep_passScore;// 字段名称:ep_passScore 字段描述:合格分数 字段类型:int
	/**
	 * An int flag rather than a boolean, so any non-zero value reaches callers unchanged.
	 */
	private int ep_randomQuestions;// 字段名称:ep_randomQuestions 字段描述:是否随机出题 字段类型:int
	private String ep_groupId;// 字段名称:ep_groupId 字段描述:题库ID 字段类型:Text
	/**
	 * The three counts and three per-question scores below are stored apart; no total or pass
	 * check is derived from them in this class.
	 */
	private int ep_radioNumber;// 字段名称:ep_radioNumber 字段描述:单选题数量 字段类型:int
	private int ep_multiNumber;// 字段名称:ep_multiNumber 字段描述:多选题数量 字段类型:int
	private int ep_decideNumber;// 字段名称:ep_decideNumber 字段描述:判断题数量 字段类型:int
	private int ep_radioScore;// 字段名称:ep_radioScore 字段描述:单选题分值 字段类型:int
	private int ep_decideScore;// 字段名称:ep_decideScore 字段描述:判断题分值 字段类型:int
	private int ep_multiSelectScore;// 字段名称:ep_multiSelectScore 字段描述:多选题分值 字段类型:int
	/**
	 * Marked Datetime but stored as a String, so callers parse it themselves; ep_startTime and
	 * ep_endTime hold the paper's allowed window instead.
	 */
	private String StartTime;// 字段名称:StartTime 字段描述:开始答题时间 字段类型:Datetime
	private String EndTime;// 字段名称:EndTime 字段描述:结束答题时间 字段类型:Datetime
	/**
	 * An unset item reads 0, which under this note means not passed.
	 */
	private int ExamState;// 字段名称:ExamState 字段描述:成绩状态:1=合格 0=不合格
							// 字段类型:int
	private int getMaxScore;// 字段名称:MaxScore 字段描述:用户得分 字段类型:int

	/**
	 * Defaults to 0, which by this note means a paper exists, so -1 must be set explicitly for the
	 * no-paper case.
	 */
	private int isTest;// 字段名称:isTest 字段描述:是否存在试卷:0=有 -1=无 字段类型:int

	/**
	 * The default 0 is none of -1, 1 or 2, so an item whose state was never set matches no listed
	 * case.
	 */
	private int TestState;// 字段名称:TestState 字段描述:入学考试状态(-1、未参加考试 1、开始考试 2、提交考试)
							// 字段类型:int

	private String TestName;
	private String ep_typeName;
	private String ep_LearningPoints;
	private String ep_createDate;
	private String createUser;
	private String ep_updateDate;
	
	/**
	 * Int counter with default 0; only its own accessors touch it in this class.
	 */
	private int catch_times;

	public String getUserPaperState() {
		return userPaperState;
	}

	public void setUserPaperState(String userPaperState) {
		this.userPaperState = userPaperState;
	}

	public String getEp_updateDate() {
		return ep_updateDate;
	}

	public void setEp_updateDate(String ep_updateDate) {
		this.ep_updateDate = ep_updateDate;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public String getEp_createDate() {
		return ep_createDate;
	}

	public void setEp_createDate(String ep_createDate) {
		this.ep_createDate = ep_createDate;
	}

	public String getEp_LearningPoints() {
		return ep_LearningPoints;
	}

	public void setEp_LearningPoints(String ep_LearningPoints) {
		this.ep_LearningPoints = ep_LearningPoints;
	}

	public String getEp_typeName() {
		return ep_typeName;
	}

	public void setEp_typeName(String ep_typeName) {
		this.ep_typeName = ep_typeName;
	}

	public int getEp_id() {
		return ep_id;
	}

	public void setEp_id(int ep_id) {
		this.ep_id = ep_id;
	}

	public int getEp_times() {
		return ep_times;
	}

	public void setEp_times(int ep_times) {
		this.ep_times = ep_times;
	}

	public String getEp_name() {
		return ep_name;
	}

	public void setEp_name(String ep_name) {
		this.ep_name = ep_name;
	}

	public String getEp_startTime() {
		return ep_startTime;
	}

	public void setEp_startTime(String ep_startTime) {
		this.ep_startTime = ep_startTime;
	}

	public String getEp_endTime() {
		return ep_endTime;
	}

	public void setEp_endTime(String ep_endTime) {
		this.ep_endTime = ep_endTime;
	}

	public int getEp_passScore() {
		return ep_passScore;
	}

	public void setEp_passScore(int ep_passScore) {
		this.ep_passScore = ep_passScore;
	}

	public int getEp_randomQuestions() {
		return ep_randomQuestions;
	}

	public void setEp_randomQuestions(int ep_randomQuestions) {
		this.ep_randomQuestions = ep_randomQuestions;
	}

	public String getEp_groupId() {
		return ep_groupId;
	}

	public void setEp_groupId(String ep_groupId) {
		this.ep_groupId = ep_groupId;
	}

	public int getEp_radioNumber() {
		return ep_radioNumber;
	}

	public void setEp_radioNumber(int ep_radioNumber) {
		this.ep_radioNumber = ep_radioNumber;
	}

	public int getEp_multiNumber() {
		return ep_multiNumber;
	}

	public void setEp_multiNumber(int ep_multiNumber) {
		this.ep_multiNumber = ep_multiNumber;
	}

	public int getEp_decideNumber() {
		return ep_decideNumber;
	}

	public void setEp_decideNumber(int ep_decideNumber) {
		this.ep_decideNumber = ep_decideNumber;
	}

	public int getEp_radioScore() {
		return ep_radioScore;
	}

	public void setEp_radioScore(int ep_radioScore) {
		this.ep_radioScore = ep_radioScore;
	}

	public int getEp_decideScore() {
		return ep_decideScore;
	}

	public void setEp_decideScore(int ep_decideScore) {
		this.ep_decideScore = ep_decideScore;
	}

	public int getEp_multiSelectScore() {
		return ep_multiSelectScore;
	}

	public void setEp_multiSelectScore(int ep_multiSelectScore) {
		this.ep_multiSelectScore = ep_multiSelectScore;
	}

	public String getStartTime() {
		return StartTime;
	}

	public void setStartTime(String startTime) {
		StartTime = startTime;
	}

	public String getEndTime() {
		return EndTime;
	}

	public void setEndTime(String endTime) {
		EndTime = endTime;
	}

	public int getExamState() {
		return ExamState;
	}

	public void setExamState(int examState) {
		ExamState = examState;
	}

	/**
	 * The field itself is named getMaxScore, so bean naming doubles the prefix into getGetMaxScore
	 * and setGetMaxScore; per its note it holds the user's score.
	 */
	public int getGetMaxScore() {
		return getMaxScore;
	}

	public void setGetMaxScore(int getMaxScore) {
		this.getMaxScore = getMaxScore;
	}

	public int getIsTest() {
		return isTest;
	}

	public void setIsTest(int isTest) {
		this.isTest = isTest;
	}

	public int getTestState() {
		return TestState;
	}

	public void setTestState(int testState) {
		TestState = testState;
	}

	public String getTestName() {
		return TestName;
	}

	public void setTestName(String testName) {
		TestName = testName;
	}

	public int getCatch_times() {
		return catch_times;
	}

	public void setCatch_times(int catch_times) {
		this.catch_times = catch_times;
	}

}
