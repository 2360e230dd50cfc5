/*
 * Loads the users tied to one item, using the id and type passed to the constructor. Each user is
 * copied into a CommentUsers carrying a first-letter sort key, and the sorted result is kept in
 * mCommentUserList and shown by the adapter. search filters that list by name, and
 * getCommentSelectUsers picks one user by guid and wraps it for the caller. Both read
 * mCommentUserList, so they depend on a successful load. init must run before loading because it
 * sets the characterParser used during conversion.
 */
package com.cydadex.news.viewmodel;

import android.text.TextUtils;

import com.cydadex.library.sort.CharacterParser;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.news.adapter.CommentSelectUsersAdapter;
import com.cydadex.news.comparison.PinyinComparator;
import com.cydadex.news.entity.CommentSelectUsers;
import com.cydadex.news.entity.CommentUsers;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Request;

/**
 * <li>评论用户筛选：CommentSelectUsersViewModel</li>
 */
public class CommentSelectUsersViewModel extends ViewModel {

	private CommentSelectUsersAdapter adapter = null;
	private List<CommentUsers> mCommentUserList = null;
	private String id;
	private CharacterParser characterParser;

	/**
	 * Sent as CommentType, so one endpoint can return different user sets for the same id.
	 */
	private int type = 0;//不同的类型查询不同的内容

	public CommentSelectUsersViewModel(int type, String id) {
		this.type = type;
		this.id = id;
	}

	public CommentSelectUsersAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(CommentSelectUsersAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public void init() {
		characterParser = CharacterParser.getInstance();
		getListData(false);
	}

	public CommentSelectUsers getCommentSelectUsers(String guid) {
		List<CommentUsers> selectUser = new ArrayList<>();
		CommentSelectUsers sData = new CommentSelectUsers();
		// The loop stops at the first matching guid, so the selection holds at most one user even
		// if guids repeat.
		for(CommentUsers data : mCommentUserList){
			if(data.getUserGuid().equals(guid)){
				selectUser.add(data);
				break;
			}
		}

		// With no match the user sees a toast and the method returns null, so callers must handle
		// null.
		if(selectUser.size() > 0){
			sData.setSelectList(selectUser);
			return sData;
		}else{
			ToastUtils.showToast("请选择@用户!");
			return  null;
		}
	}

	//搜索
	public synchronized void search(String searchText) {
		List<CommentUsers> mSearchCommentUserList = new ArrayList<>();
		// 为空
		if (TextUtils.isEmpty(searchText)) {
			// Empty search text restores the full list, which is still null before the first load
			// arrives.
			adapter.setData(mCommentUserList);
			adapter.notifyDataSetChanged();
		} else {
			if (mCommentUserList == null) {
				return;
			}
			for (CommentUsers info : mCommentUserList) {
				// Matching is a case-sensitive substring test on the display name; for example,
				// "Li" matches "Li Ming" but not "li".
				if (info.getUserName().contains(searchText)) {
					mSearchCommentUserList.add(info);
				}
			}
			// The filtered subset is sorted with the same comparator as the full list, keeping
			// letter-group order consistent.
			Collections.sort(mSearchCommentUserList, new PinyinComparator());
			adapter.setData(mSearchCommentUserList);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void getListData(final boolean more) {
		// The id is sent as CourseNewsTipGuid and the type as CommentType, with no page index, so
		// the whole list comes back in one request.
		params.put("CourseNewsTipGuid", id);
		params.put("CommentType", type);
		RequestParams sRequestParams = RequestParams.getNewRequestParams();
		sRequestParams.setParams(params);

		HttpRequest.getInstance().postRequest("http://www.party-services.example/WisdomBuildingServicesTwo/api/UserManager/ModileUsersByCourseNewsTipGuid", sRequestParams, new RequestCallBack<List<CommentUsers>>() {
			@Override
			public void onError(Request request, HttpException e) {
				super.onError(request, e);
			}

			@Override
			public void onResponse(List<CommentUsers> response) {
				if(response!=null){
					// A fresh list replaces the previous one, so a reload does not duplicate
					// users.
					mCommentUserList = new ArrayList<>();
					for (CommentUsers list : response) {
						// Five fields are copied into new objects, and the sort letter is set only
						// on these copies.
						CommentUsers mCommentUser = new CommentUsers();
						mCommentUser.setUnitName(list.getUnitName());
						mCommentUser.setUserName(list.getUserName());
						mCommentUser.setHeadImage(list.getHeadImage());
						mCommentUser.setUnitGuid(list.getUnitGuid());
						mCommentUser.setUserGuid(list.getUserGuid());
						// 姓名 拼音
						String pinyin = characterParser.getSelling(list
								.getUserName());
						// Takes the first letter of the pinyin and uppercases it; an empty pinyin
						// yields "".
						String sortString = TextUtils.isEmpty(pinyin) ? "" : pinyin.substring(0, 1)
								.toUpperCase();
						// Only a single A–Z letter becomes a section key, and anything else,
						// including "", falls into "#". For example, pinyin "zhang" gives "Z".
						if (sortString.matches("[A-Z]")) {
							mCommentUser.setSortLetters(sortString
									.toUpperCase());
						} else {
							mCommentUser.setSortLetters("#");
						}
						mCommentUserList.add(mCommentUser);
					}

					// 根据a-z进行排序源数据
					Collections.sort(mCommentUserList, new PinyinComparator());
					adapter.setData(mCommentUserList);
					adapter.notifyDataSetChanged();
				}
			}
		});
	}
}
