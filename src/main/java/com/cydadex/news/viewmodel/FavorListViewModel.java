/*
 * Loads the signed-in user's favorite news page by page into a FavorListAdapter. getListData sets
 * page to 1 or advances it, then posts the user guid and page index built from sParams. It then
 * replaces or appends adapter rows and signals refresh or load-more completion to the callback.
 */
package com.cydadex.news.viewmodel;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.news.adapter.FavorListAdapter;
import com.cydadex.news.entity.FavorList;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;

import java.util.List;

import okhttp3.Request;

/**
 * <li>收藏列表:FavorListViewModel</li>
 */
public class FavorListViewModel extends ViewModel {

	private FavorListAdapter adapter = null;
	
	public FavorListAdapter getAdapter() {
		return adapter;
	}
	
	public void setAdapter(FavorListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void init() {
		getListData(false);
	}

	@Override
	public void getListData(final boolean more) {
		if (more) {
			page++;
		} else {
			page = 1;
		}
		// The user guid is read on each call, so user info must exist whenever a load runs.
		sParams.put("userGuid", UserManage.getInstance().getUserInfo().getUserGuid());
		RequestParams sRequestParams = RequestParams.getNewRequestParams();
		sRequestParams.setParams(sParams);
		sRequestParams.setPageIndex(page);
		HttpRequest.getInstance().postRequest("http://www.party-services.example/WisdomBuildingServicesTwo/api/UserManager/ModileGetMyNewsCollection", sRequestParams, new RequestCallBack<List<FavorList>>(){
			@Override
			public void onResponse(List<FavorList> listdata) {
				// A detached callback means the response is dropped without touching the adapter.
				if (getOnViewModelCallback() == null) return;
				
				if (listdata != null) {
					if (getOnViewModelCallback() == null)return;
					// Page 1 replaces the rows and later pages append. For example, a refresh
					// loads page 1 through setData, and the next load-more fetches page 2 through
					// addData.
					if (more) {
						adapter.addData(listdata);
					} else {
						adapter.setData(listdata);
					}
					adapter.notifyDataSetChanged();
				}
			}
			//错误的监听
			@Override
			public void onError(Request request, HttpException e) {
				super.onError(request, e);
				// A failed load-more leaves page where it was, so the same page is asked for again.
				if (more) {
					page--;
				}
			}
			//全部加载完
			@Override
			public void onComplete() {
				super.onComplete();
				// Stops whichever indicator matches the request: load-more for an appended page,
				// refresh for page 1.
				if (getOnViewModelCallback() != null) {
					if(more){
						getOnViewModelCallback().onLoadMoreComplete(true);
					}else{
						getOnViewModelCallback().onRefreshComplete();
					}
				}
			}
		});
	}
}
