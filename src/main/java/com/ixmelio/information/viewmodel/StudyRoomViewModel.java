/*
 * Feeds the study-room screen with a grid of recent courses, a one-item test list, a placeholder
 * activity list, a set of hot tab menus and an unread-notice count. Course and test results are
 * written straight into the public adapters, while tabs, test start state and the unread count go
 * through StudyRoomViewModelCallBacks. The adapters are assigned from outside and must be set
 * before init, because init fills the activity adapter synchronously and the network replies write
 * to the others. The inherited params and sParams holders are reused across requests.
 */
package com.ixmelio.information.viewmodel;

import com.cydadex.forum.entity.ForumCommentList;
import com.cydadex.library.account.UserManage;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;
import com.cydadex.study.entity.CourseItem;
import com.ixmelio.information.adapter.CourseGridAdapter;
import com.ixmelio.information.adapter.MyActivityListAdapter;
import com.ixmelio.information.adapter.TestListAdapter;
import com.ixmelio.information.entity.MyActivityList;
import com.ixmelio.information.entity.NewsMenu;
import com.ixmelio.information.entity.TestItem;
import com.ixmelio.information.viewmodel.callbacks.StudyRoomViewModelCallBacks;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class StudyRoomViewModel extends ViewModel<StudyRoomViewModelCallBacks> {




    /**
     * Set by the owning screen; getCourseList, getTestList and getMyActivityList use these without
     * a null check.
     */
    public CourseGridAdapter mCourseGridAdapter = null;
    public TestListAdapter mTestListAdapter = null;
    public MyActivityListAdapter mMyActivityListAdapter = null;

    /**
     * Last non-null course list received, kept so callers can read the rows behind the grid.
     */
    public List<CourseItem> courseItemList = null;


    @Override
    public void init() {
        // Initial load covers courses, placeholder activities and tab menus; the test list is
        // first fetched by refresh.
        getCourseList();
        getMyActivityList();
        getTabMenus();
    }


    /**
     * Refresh path: reloads courses, the test list and the placeholder activities, while tab menus
     * are loaded only by init.
     */
    public void refresh() {
        getCourseList();
        getTestList();
        getMyActivityList();
    }


    /**
     * 获取热门标签
     */
    private void getTabMenus() {

        // Sends a fixed node id and hands the returned menus to hotData unchanged.
        RequestParams postParams = RequestParams.getNewRequestParams();
        sParams.put("nodeIDs", "1171");
        postParams.setParams(sParams);

        HttpRequest.getInstance().postRequest("http://www.portal.example/WisdomXNBuildingServicesTwo/api/MobileNewsManager/GetNewsList", postParams, new RequestCallBack<List<NewsMenu>>(true) {
            @Override
            public void onResponse(List<NewsMenu> data) {
                if (getOnViewModelCallback() != null) {
                    getOnViewModelCallback().hotData(data);
                }
            }

            @Override
            public void onError(Request request, HttpException error) {
                super.onError(request, error);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * 获取未读消息
     */
    public void getUnreadMessage() {
        // Asks for the first page of 15 notices; only the total from onListTotalNum reaches the
        // callback, through onUnreadMessasge.
        sParams.clear();
        sParams.put("PageSize", "15");
        sParams.put("PageIndex", "1");
        HttpRequest.getInstance().postRequest("http://www.portal.example/WisdomXNBuildingServicesTwo/api/LearningExperienceManager/GetPagedMyLearnTipCommentOrRepley", sParams, new RequestCallBack<List<ForumCommentList>>() {
            @Override
            public void onResponse(List<ForumCommentList> forumCommentList) {
                if (forumCommentList != null && forumCommentList.size() > 0) {
                    if (getOnViewModelCallback() != null) {
                    }
                }
            }

            @Override
            public void onListTotalNum(int totalNum) {
                super.onListTotalNum(totalNum);
                if (getOnViewModelCallback() != null) {
                    getOnViewModelCallback().onUnreadMessasge(totalNum);
                }
            }
        });
    }


    /**
     * Checks whether the exam with this id has started. False shows a "not started" toast, true
     * calls onStartTest and a null body does nothing; onComplete also calls onRefreshComplete.
     */
    public void getTestState(String id) {
        params.clear();
        params.put("Id", id);
        HttpRequest.getInstance().postRequest("http://www.portal.example/WisdomXNBuildingServicesTwo/api/ExamManager/ExamIsStart", params, new RequestCallBack<Boolean>() {
            @Override
            public void onResponse(Boolean state) {
                if (state != null) {
                    if (!state) {
                        ToastUtils.showToast("答题未开始!");
                    } else {
                        if (getOnViewModelCallback() != null) {
                            getOnViewModelCallback().onStartTest();
                        }
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (getOnViewModelCallback() != null) {
                    getOnViewModelCallback().onRefreshComplete();
                }
            }

            @Override
            public void onError(Request request, HttpException error) {
                super.onError(request, error);
            }
        });
    }

    /**
     * Asks for unit-test exam papers with a page size of 1, so at most one test card is shown. A
     * non-null list replaces the adapter's data directly, and completion stops the refresh
     * indicator.
     */
    public void getTestList() {
        params.clear();
        params.put("ep_typeName", "单位测试");
        params.put("isTest", 20);

        RequestParams postParams = RequestParams.getNewRequestParams();
        postParams.setParams(params);
        postParams.setPageSize(1);
        HttpRequest.getInstance().postRequest("http://www.portal.example/WisdomXNBuildingServicesTwo/api/ExamManager/GetMyExamPaperData", postParams, new RequestCallBack<List<TestItem>>() {
            @Override
            public void onResponse(List<TestItem> data) {
                if (data != null) {
                    int n = data.size();
                    mTestListAdapter.setData(data);
                    mTestListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (getOnViewModelCallback() != null) {
                    getOnViewModelCallback().onRefreshComplete();
                }
            }

            @Override
            public void onError(Request request, HttpException error) {
                super.onError(request, error);
            }
        });
    }


    /**
     * Makes no request: fills the activity adapter with one placeholder row whose text says there
     * is no activity and whose noMore flag marks it as the end of the list.
     */
    private void getMyActivityList() {
        sParams.clear();
        List<MyActivityList> itemList = new ArrayList<>();
        MyActivityList aitem = new MyActivityList();
        aitem.setPaperName("当前暂无活动，休息一下吧");
        aitem.setNoMore(true);
        itemList.add(aitem);

        mMyActivityListAdapter.setData(itemList);
        mMyActivityListAdapter.notifyDataSetChanged();
    }


    /**
     * Asks for courses for the current user, sorted by creation date descending and excluding one
     * fixed course class. The page size of 4 lets the grid show up to four items, and a null reply
     * leaves both the grid and courseItemList as they were.
     */
    private void getCourseList() {
        params.clear();
        params.put("CreateDate", "DESC");
        params.put("userGuid", UserManage.getInstance().getUserInfo().getUserGuid());
        params.put("RemoveCourseClass", "aefb7acc-443e-4f7f-a12a-4391a99a570c");
        params.put("SortCode", "1");
        params.put("IsMore", 1);

        RequestParams postParams = RequestParams.getNewRequestParams();
        postParams.setParams(params);
        postParams.setPageSize(4);


        HttpRequest.getInstance().postRequest("http://www.portal.example/WisdomXNBuildingServicesTwo/api/CourseManager/GetCoursesData", postParams, new RequestCallBack<List<CourseItem>>() {
            @Override
            public void onResponse(List<CourseItem> data) {
                if (data != null) {
                    courseItemList = data;
                    mCourseGridAdapter.setData(data);
                    mCourseGridAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Request request, HttpException error) {
                super.onError(request, error);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }


        });
    }
}
