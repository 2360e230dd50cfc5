/*
 * Loads the people who took part in a post's comments, gives each a sort letter from the pinyin of
 * their name, and feeds the sorted list to an adapter. The constructor stores the id that the
 * request sends as CourseNewsTipGuid. init must run first, because it creates the character parser
 * that the response handler uses and then starts the request. The adapter must be set before a
 * response arrives, because both onResponse and search write to it directly. search filters the
 * loaded list by name, and getCommentSelectUsers picks one person from it by user guid; both read
 * the list built by the last non-null response.
 */
package com.cydadex.forum.viewmodel;

import android.text.TextUtils;

import com.cydadex.forum.adapter.CommentSelectUsersAdapter;
import com.cydadex.forum.comparison.PinyinComparator;
import com.cydadex.forum.entity.CommentSelectUsers;
import com.cydadex.forum.entity.CommentUsers;
import com.cydadex.library.sort.CharacterParser;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Request;

public class CommentSelectUsersViewModel extends ViewModel {
    /**
     * Sent as CourseNewsTipGuid on every list request, and fixed at construction because it has no
     * setter.
     */
    private String id;
    private CharacterParser characterParser;
    public CommentSelectUsersViewModel(String id){
        super();
        this.id = id;
    }
    private CommentSelectUsersAdapter adapter = null;

    public CommentSelectUsersAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommentSelectUsersAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The full, sorted copy of the loaded users. It is null until the first non-null response and
     * is replaced as a whole on each later one; search shows subsets of it without changing it.
     */
    private List<CommentUsers> mCommentUserList = null;

    @Override
    public void init() {
        characterParser = CharacterParser.getInstance();
        getListData(false);
    }

    /**
     * 获取参与评论的人
     * @param userGuid
     * @return
     */
    public CommentSelectUsers getCommentSelectUsers(String userGuid){
        List<CommentUsers> mCommentUsersList = new ArrayList<>();
        CommentSelectUsers mCommentSelectUsers = new CommentSelectUsers();
        // The loop stops at the first user whose guid matches, so the returned selection holds at
        // most one user even when guids repeat.
        for (CommentUsers mCommentUsers : mCommentUserList) {
            if (mCommentUsers.getUserGuid().equals(userGuid)) {
                mCommentUsersList.add(mCommentUsers);
                break;
            }
        }
        // When nothing matches, including when the list is empty, a toast is shown and null is
        // returned, so callers must handle null.
        if(mCommentUsersList.size() > 0){
            mCommentSelectUsers.setSelectList(mCommentUsersList);
            return mCommentSelectUsers;
        }else{
            ToastUtils.showToast("请选择@用户!");
            return null;
        }
    }

    /**
     * 搜索人名称
     * @param name
     */
    public synchronized void search(String name){
        // If nothing has been loaded yet there is nothing to filter, so the adapter is left as it
        // is.
        if (mCommentUserList == null) {
            return;
        }
        List<CommentUsers> filterDateList = new ArrayList<CommentUsers>();
        // An empty or null query restores the full sorted list instead of filtering.
        if(TextUtils.isEmpty(name)){
            adapter.setData(mCommentUserList);
            adapter.notifyDataSetChanged();
        }else{
            for (CommentUsers mCommentUsers : mCommentUserList) {
                // This is a plain case-sensitive substring match on the display name; for example,
                // "Li" matches "Li Ming" but not "li ming".
                if (mCommentUsers.getUserName().contains(name)) {
                    filterDateList.add(mCommentUsers);
                }
            }

            // 根据a-z进行排序
            Collections.sort(filterDateList, new PinyinComparator());
            // The adapter gets the new filtered list, so mCommentUserList stays whole for the next
            // search.
            adapter.setData(filterDateList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getListData(boolean isMore) {
        // Fills the inherited params map with the id and a comment type of 3, then wraps it in a
        // new RequestParams for the post.
        params.put("CourseNewsTipGuid",id);
        params.put("CommentType","3") ;
        RequestParams requestParams = RequestParams.getNewRequestParams();
        requestParams.setParams(params);
        HttpRequest.getInstance().postRequest("http://www.forum.example/BuildingServicesTwo/api/UserManager/ModileUsersByCourseNewsTipGuid", requestParams, new RequestCallBack<List<CommentUsers>>() {
            @Override
            public void onResponse(List<CommentUsers> response) {
                if (response != null) {
                    // A fresh list is built on each response, so a reload replaces the old list
                    // instead of appending to it; a null response leaves both the old list and the
                    // adapter untouched.
                    mCommentUserList = new ArrayList<CommentUsers>();
                    for (CommentUsers mCommentUsers : response) {
                        // Each user is copied field by field into a new object, so the sort letter
                        // is set on the copies and not on the response items.
                        CommentUsers mCommentUsers1 = new CommentUsers();
                        mCommentUsers1.setUnitName(mCommentUsers.getUnitName());
                        mCommentUsers1.setUserName(mCommentUsers.getUserName());
                        mCommentUsers1.setHeadImage(mCommentUsers.getHeadImage());
                        mCommentUsers1.setUnitGuid(mCommentUsers.getUnitGuid());
                        mCommentUsers1.setUserGuid(mCommentUsers.getUserGuid());
                        //根据拼音首字母设置SortLetters
                        String pinyin = characterParser.getSelling(mCommentUsers.getUserName());
                        // Takes the first pinyin character and upper-cases it; for example, a name
                        // whose pinyin is "zhangsan" gives "Z", while empty pinyin gives "", which
                        // fails the check below.
                        String sortString = TextUtils.isEmpty(pinyin) ? "" : pinyin.substring(0, 1).toUpperCase();
                        // 正则表达式，判断首字母是否是英文字母
                        if (sortString.matches("[A-Z]")) {
                            mCommentUsers1.setSortLetters(sortString.toUpperCase());
                        } else {
                            mCommentUsers1.setSortLetters("#");
                        }
                        mCommentUserList.add(mCommentUsers1);
                    }
                    // 根据a-z进行排序源数据
                    Collections.sort(mCommentUserList, new PinyinComparator());
                    // The adapter receives the list only after sorting, so it never shows the
                    // unsorted order.
                    adapter.setData(mCommentUserList);
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Request request, HttpException exception) {
                super.onError(request, exception);
            }
        });

    }
}
