/*
 * Caches app data as JSON strings in one private SharedPreferences file. A lazily created
 * singleton opens that file through the application context from BaseApplication. Each getter
 * reads the string under a fixed key, sometimes with a title or node id appended. It then parses
 * the string with fastjson into an entity or list, stores the result in the matching field and
 * returns it, or returns null if anything throws. Each setter serializes with JSON.toJSON and
 * commits through the single editor created in the constructor.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.cydadex.library.application.BaseApplication;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.BaseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.KCcenterEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.LumEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.MeetingEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.MyCourseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.NewsListEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.WeeklyTestEntity;

import java.util.List;

/**
 * 缓存类
 */
public class CacheXmlUtil {
	private static CacheXmlUtil mCacheXmlUtil;
	private static final String CACHE_XML_FILE_NAME = "xndj_cache_xml";
	private static final String BASEENTITYTITLE = "baseentitytitle";
	private static final String BASEENTITY = "baseentity";
	private static final String LISTDATANEWS = "listdatanews";
	private static final String LISTDATAMYCOURSE = "baseentity";
	private static final String LISTDATAKCCENTER = "listdatakccenter";
	private static final String LISTDATAMEETING = "listdatameeting";
	private static final String LISTDATAENTITY = "listdataentity";
	private static final String LISTDATASTRING = "liststring";

	private SharedPreferences mSp;
	private SharedPreferences.Editor mEditor;
	private Context mContext;
	private List<LumEntity> mBaseEntityTitle;
	private BaseEntity mBaseEntity;
	private List<NewsListEntity> mListDataNews;
	private List<MyCourseEntity> mListDataMyCourse;
	private List<KCcenterEntity> mListDataKCcenter;
	private List<MeetingEntity> mListDataMeeting;
	private List<WeeklyTestEntity> mListDataEntity;
	private List<String> mListDataString;
	private String mStrToken = "";

	private CacheXmlUtil(Context context) {
		mContext = context;
		mSp = mContext.getSharedPreferences(CACHE_XML_FILE_NAME, Context.MODE_PRIVATE);
		mEditor = mSp.edit();
	}

	/**
	 * The first call creates the instance from the application context, and every later call
	 * returns that same object.
	 */
	public static CacheXmlUtil getInstall() {
		if (mCacheXmlUtil == null) {
			mCacheXmlUtil = new CacheXmlUtil(BaseApplication.getApp());
		}
		return mCacheXmlUtil;
	}

	public List<LumEntity> getBaseEntityTitle() {
		try {
			// A missing key reads as an empty string, and any exception during parsing makes this
			// return null instead of throwing.
			mBaseEntityTitle = JSON.parseArray(mSp.getString(BASEENTITYTITLE, ""), LumEntity.class);
			return mBaseEntityTitle;
		} catch (Exception e) {
			return null;
		}
	}

	public void setBaseEntityTitle(List<LumEntity> vo) {
		mBaseEntityTitle = vo;
		// commit writes synchronously on the calling thread, and its boolean result is ignored.
		mEditor.putString(BASEENTITYTITLE, JSON.toJSON(vo).toString());
		mEditor.commit();
	}

	public BaseEntity getBaseEntity(String title) {
		try {
			// The key is BASEENTITY followed by the title, so each title has its own entry; for
			// example, title "news" reads key "baseentitynews".
			mBaseEntity = JSON.parseObject(mSp.getString(BASEENTITY + title, ""), BaseEntity.class);
			return mBaseEntity;
		} catch (Exception e) {
			return null;
		}
	}

	public void setBaseEntity(BaseEntity vo, String title) {
		mBaseEntity = vo;
		mEditor.putString(BASEENTITY + title, JSON.toJSON(vo).toString());
		mEditor.commit();
	}

	public List<NewsListEntity> getListDataNews(String node_id) {
		try {
			// Each node id has its own entry; for example, node id "12" is read from key
			// "listdatanews12".
			mListDataNews = JSON.parseArray(mSp.getString(LISTDATANEWS + node_id, ""), NewsListEntity.class);
			return mListDataNews;
		} catch (Exception e) {
			return null;
		}
	}

	public void setListDataNews(List<NewsListEntity> vo, String node_id) {
		mListDataNews = vo;
		mEditor.putString(LISTDATANEWS + node_id, JSON.toJSON(vo).toString());
		mEditor.commit();
	}

	public List<MyCourseEntity> getMyCourseList() {
		try {
			mListDataMyCourse = JSON.parseArray(mSp.getString(LISTDATAMYCOURSE, ""), MyCourseEntity.class);
			// If parsing yields null, size() throws and the catch returns null; a successful read
			// also logs the list size.
			Log.i("取学习痕迹:", "" + mListDataMyCourse.size());
			return mListDataMyCourse;
		} catch (Exception e) {
			return null;
		}
	}

	public void setMyCourseList(List<MyCourseEntity> vo) {
		// vo must not be null, because size() is called before anything is stored.
		Log.i("存学习痕迹:", "" + vo.size());
		mListDataMyCourse = vo;
		mEditor.putString(LISTDATAMYCOURSE, JSON.toJSON(vo).toString());
		mEditor.commit();
	}

	public List<KCcenterEntity> getKCcenterList() {
		try {
			mListDataKCcenter = JSON.parseArray(mSp.getString(LISTDATAKCCENTER, ""), KCcenterEntity.class);
			return mListDataKCcenter;
		} catch (Exception e) {
			return null;
		}
	}

	public void setKCcenterList(List<KCcenterEntity> vo) {
		mListDataKCcenter = vo;
		mEditor.putString(LISTDATAKCCENTER, JSON.toJSON(vo).toString());
		mEditor.commit();
	}

	public List<MeetingEntity> getMeetingEntity() {
		try {
			mListDataMeeting = JSON.parseArray(mSp.getString(LISTDATAMEETING, ""), MeetingEntity.class);
			return mListDataMeeting;
		} catch (Exception e) {
			return null;
		}
	}

	public void setMeetingEntity(List<MeetingEntity> vo) {
		mListDataMeeting = vo;
		mEditor.putString(LISTDATAMEETING, JSON.toJSON(vo).toString());
		mEditor.commit();
	}

	public List<WeeklyTestEntity> getEntity() {
		try {
			mListDataEntity = JSON.parseArray(mSp.getString(LISTDATAENTITY, ""), WeeklyTestEntity.class);
			return mListDataEntity;
		} catch (Exception e) {
			return null;
		}
	}

	public void setEntity(List<WeeklyTestEntity> vo) {
		mListDataEntity = vo;
		mEditor.putString(LISTDATAENTITY, JSON.toJSON(vo).toString());
		mEditor.commit();
	}

	public List<String> getListString() {
		try {
			// The list is parsed as plain strings, and a failure returns null like the other
			// getters.
			mListDataString = JSON.parseArray(mSp.getString(LISTDATASTRING, ""), String.class);
			return mListDataString;
		} catch (Exception e) {
			return null;
		}
	}

	public void setListString(List<String> vo) {
		// Unlike the other setters, this one leaves the cached field untouched, so the field only
		// changes when getListString re-reads the preferences.
		mEditor.putString(LISTDATASTRING, JSON.toJSON(vo).toString());
		mEditor.commit();
	}
}
