/*
 * Loads pages of course items into the exposed adapter, with request filters chosen by the course
 * type fixed at construction. A refresh requests page 1 and replaces the adapter contents. A
 * load-more increments the page and appends the results, and if it fails the page is stepped back
 * so the next attempt asks for the same page again. setFilterParams replaces the filters kept in
 * the inherited params map and triggers a refresh. When a request completes, the view callback, if
 * one is set, learns whether a refresh or a load-more finished.
 */
package com.cydadex.study.viewmodel;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;
import com.cydadex.study.activity.CourseTabActivity;
import com.cydadex.study.adapter.CourseListAdapter;
import com.cydadex.study.entity.CourseItem;
import com.cydadex.study.viewmodel.callbacks.CourseViewModelCallBacks;

import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class CourseViewModel extends ViewModel<CourseViewModelCallBacks> {
    /**
     * Assigned from outside and used without a null check in onResponse, so it must be set before
     * the first response arrives.
     */
    public CourseListAdapter mCourseListAdapter = null;
    /**
     * Fixed at construction; it selects which block of fixed filter keys getListData adds to
     * params.
     */
    private CourseTabActivity.CourseType mCourseType;

    public CourseViewModel(CourseTabActivity.CourseType mCourseType) {
        this.mCourseType = mCourseType;
    }

    public CourseTabActivity.CourseType getCourseType() {
        return mCourseType;
    }

    @Override
    public void getListData(final boolean more) {
        // Worked example: with page at 3, more=true requests page 4 and an error returns it to 3;
        // more=false always restarts at page 1.
        RequestParams requestParams = RequestParams.getNewRequestParams();
        if (more) {
            page++;
        } else {
            page = 1;
        }

        requestParams.setPageIndex(page);

        // The type-specific keys are put on top of whatever setFilterParams left in params, so
        // both are sent together, and a key with the same name overwrites the caller's value. A
        // type matching none of the three branches sends only the caller's filters.
        if (mCourseType == CourseTabActivity.CourseType.new_course) {
            params.put("CreateDate", "DESC");
            params.put("userGuid", UserManage.getInstance().getUserInfo().getUserGuid());
            params.put("RemoveCourseClass", "aefb7acc-443e-4f7f-a12a-4391a99a570c");
        } else if (mCourseType == CourseTabActivity.CourseType.course_audio) {
            params.put("Tci_id", 1);
            params.put("CreateDate", "DESC");
            params.put("userGuid", UserManage.getInstance().getUserInfo().getUserGuid());
            params.put("CourseName", "");
            params.put("SorceType", 0);
            params.put("SourceFrom", 0);
            params.put("tcur_isMust", 0);
            params.put("ClassIdentifierType", 2);
            params.put("CourseClassFirst", "aefb7acc-443e-4f7f-a12a-4391a99a570c");
        } else if (mCourseType == CourseTabActivity.CourseType.red_movie) {
            params.put("Tci_id", 1);
            params.put("CreateDate", "DESC");
            params.put("userGuid", UserManage.getInstance().getUserInfo().getUserGuid());
            params.put("CourseName", "");
            params.put("SorceType", 0);
            params.put("SourceFrom", 0);
            params.put("tcur_isMust", 0);
            params.put("ClassIdentifierType", 1);
            params.put("CourseClassFirst", "4F489D7A-85EA-4373-85D7-59E3BF37AD91");
        }

        requestParams.setParams(params);

        HttpRequest.getInstance().postRequest("http://www.party-study.example/WisdomXNBuildingServicesTwo/api/CourseManager/GetCoursesData", requestParams, new RequestCallBack<List<CourseItem>>() {
            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                // Only a load-more undoes its increment, because a refresh already sits at page 1.
                if (more) {
                    page--;
                }
            }

            @Override
            public void onResponse(List<CourseItem> courseItems) {
                // A null list leaves the adapter unchanged, and results are applied only while a
                // view callback is attached.
                if (courseItems != null && getOnViewModelCallback() != null) {
                    if (more) {
                        mCourseListAdapter.addData(courseItems);
                    } else {
                        mCourseListAdapter.setData(courseItems);
                    }

                    mCourseListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();

                // The true passed to onLoadMoreComplete is constant, whatever number of items came
                // back.
                if (getOnViewModelCallback() != null) {
                    if (more) {
                        getOnViewModelCallback().onLoadMoreComplete(true);
                    } else {
                        getOnViewModelCallback().onRefreshComplete();
                    }

                }

            }

        });
    }

    /**
     * A null map clears all filters. getListData adds the type-specific keys back before sending,
     * and the reload always starts from page 1.
     */
    public void setFilterParams(Map<String, String> sParams) {
        params.clear();

        if (sParams != null) {
            params.putAll(sParams);
        }

        getListData(false);
    }

    /**
     * Empty, so nothing is requested until getListData or setFilterParams is called.
     */
    @Override
    public void init() {

    }
}
