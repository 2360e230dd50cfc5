/*
 * Loads the users who can be mentioned on a course item and tags each with the upper-case first
 * letter of its pinyin, or "#". It sorts them with PinyinComparator and shows them in the adapter.
 * search filters that list by name, and getCommentSelectUsers wraps one chosen user to return to
 * the caller. setAdapter must be called before init, because both the loaded list and the search
 * results go straight into the adapter. init also creates the character parser that the response
 * handler uses.
 */
package com.cydadex.study.viewmodel;

import android.text.TextUtils;

import com.cydadex.library.sort.CharacterParser;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;
import com.cydadex.study.adapter.CommentSelectUsersAdapter;
import com.cydadex.study.comparison.PinyinComparator;
import com.cydadex.study.entity.CommentSelectUsers;
import com.cydadex.study.entity.CommentUsers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Request;

public class CommentSelectUsersViewModel extends ViewModel {

    /**
     * Set through setAdapter; it must be set before data loads or search runs.
     */
    private CommentSelectUsersAdapter adapter = null;

    public CommentSelectUsersAdapter getAdapter() {
        return adapter;
    }

    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    /**
     * The full sorted list. Each successful load replaces it, and search filters it.
     */
    private List<CommentUsers> mCommentUserList = new ArrayList<>();
    /**
     * The course item guid, sent as CourseNewsTipGuid.
     */
    private String id = "";
    public CommentSelectUsersViewModel(String id){
        this.id = id;
    }

    public void setAdapter(CommentSelectUsersAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void init() {
        //实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        getListData(false);
    }

    /**
     * Takes the first user whose guid equals userGuid and wraps it as a one-element selection. If
     * no user matches, it shows a "请选择@用户!" toast and returns null, so callers must check for
     * null.
     */
    public CommentSelectUsers getCommentSelectUsers(String userGuid){
        List<CommentUsers> list = new ArrayList<>();
        CommentSelectUsers mCommentSelectUsers = new CommentSelectUsers();
        for (CommentUsers commentUsers: mCommentUserList){
            if (commentUsers.getUserGuid().equals(userGuid)){
                list.add(commentUsers);
                break;
            }
        }
        if (list.size() > 0){
            mCommentSelectUsers.setSelectList(list);
            return mCommentSelectUsers;
        }else {
            ToastUtils.showToast("请选择@用户!");
            return null;
        }
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     * @param filterStr
     */
    public synchronized void search(String filterStr) {
        List<CommentUsers> filterDateList = new ArrayList<>();
        // An empty or null filter restores the full list. The adapter then holds the same list
        // object as mCommentUserList.
        if(TextUtils.isEmpty(filterStr)){
            filterDateList = mCommentUserList;
            adapter.setData(filterDateList);
            adapter.notifyDataSetChanged();
        }else{
            filterDateList.clear();
            for(CommentUsers sortModel : mCommentUserList){
                String name = sortModel.getUserName();
                // This is a plain substring test on the raw name. For example, the filter "张"
                // keeps both "张三" and "小张".
                if(name.contains(filterStr)){
                    filterDateList.add(sortModel);
                }
            }
            // 根据a-z进行排序
            Collections.sort(filterDateList, new PinyinComparator());
            adapter.setData(filterDateList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getListData(boolean has) {
        //获取用户列表
        params.put("CourseNewsTipGuid",id);
        // The user list is requested with a fixed comment type of "2" for the given course item.
        params.put("CommentType","2");
        RequestParams mRequestParams = RequestParams.getNewRequestParams();
        mRequestParams.setParams(params);
        HttpRequest.getInstance().postRequest("http://www.study-service.example/WisdomXNBuildingServicesTwo/api/UserManager/ModileUsersByCourseNewsTipGuid", mRequestParams, new RequestCallBack<List<CommentUsers>>() {
            @Override
            public void onResponse(List<CommentUsers> response) {
                if (response != null){
                    // A fresh list means a reload replaces the users rather than adding to them.
                    mCommentUserList = new ArrayList<CommentUsers>();
                    for(CommentUsers mCommentUsers : response){
                        // Copies the five shown fields into a new object and then adds its sort
                        // letter.
                        CommentUsers mUsers = new CommentUsers();
                        mUsers.setUnitName(mCommentUsers.getUnitName());
                        mUsers.setUserName(mCommentUsers.getUserName());
                        mUsers.setHeadImage(mCommentUsers.getHeadImage());
                        mUsers.setUnitGuid(mCommentUsers.getUnitGuid());
                        mUsers.setUserGuid(mCommentUsers.getUserGuid());
                        //汉字转换成拼音
                        String pinyin = characterParser.getSelling(mCommentUsers.getUserName());
                        // For example, the pinyin "zhangsan" gives "Z". An empty pinyin gives "",
                        // which fails the [A-Z] test below and becomes "#", as does a first
                        // character such as a digit.
                        String sortString = TextUtils.isEmpty(pinyin) ? "" : pinyin.substring(0, 1).toUpperCase();
                        // 正则表达式，判断首字母是否是英文字母
                        if(sortString.matches("[A-Z]")){
                            mUsers.setSortLetters(sortString.toUpperCase());
                        }else{
                            mUsers.setSortLetters("#");
                        }
                        mCommentUserList.add(mUsers);
                    }
                    // 根据a-z进行排序源数据
                    Collections.sort(mCommentUserList, new PinyinComparator());
                    adapter.setData(mCommentUserList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Request request, HttpException error) {
                // On error only the base handling runs, so the existing list and adapter are left
                // unchanged.
                super.onError(request, error);
            }
        });
    }


}
