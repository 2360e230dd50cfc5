/*
 * Lists the signed-in user's own comments page by page and lets the user delete one. setAdapter
 * stores the adapter and registers mDelCommentListener on it, so the adapter's delete action opens
 * a confirmation dialog on the top activity. Confirming calls delComment, which posts the comment
 * id and, on success, removes the matching row from the adapter. Paging works as
 * refresh-or-append: page 1 replaces the rows and later pages append.
 */
package com.cydadex.news.viewmodel;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.application.AppManager;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.news.adapter.MyCommentAdapter;
import com.cydadex.news.entity.MyCommentEntity;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;

import java.util.List;

import okhttp3.Request;

/**
 * <li>我的评论：MyCommentViewModel</li>
 */
public class MyCommentViewModel extends ViewModel {

	private MyCommentAdapter adapter = null;
	public MyCommentAdapter getAdapter() {
		return adapter;
	}
	
	public void setAdapter(MyCommentAdapter adapter) {
		this.adapter = adapter;
		// The delete listener is attached only here, so deletes work only after setAdapter.
		// mDelCommentListener is a field initializer, so it already exists by the time setAdapter
		// runs.
		this.adapter.setOnDelCommentListener(mDelCommentListener);
	}

	@Override
	public void init() {
		getListData(false);
	}

	@Override
	public void getListData(final boolean more) {
		if(more){
			page ++;
		}else{
			page = 1;
		}
		params.put("userGuid", UserManage.getInstance().getUserInfo().getUserGuid());
		RequestParams sRequestParams = RequestParams.getNewRequestParams();
		sRequestParams.setParams(params);
		sRequestParams.setPageIndex(page);
		HttpRequest.getInstance().postRequest("http://www.party-services.example/WisdomBuildingServicesTwo/api/UserManager/ModileGetMyNewsComments", sRequestParams, new RequestCallBack<List<MyCommentEntity>>(){
			@Override
			public void onResponse(List<MyCommentEntity> listdata) {
				if (getOnViewModelCallback() == null) return;
				if (listdata != null) {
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
				// Undoes the increment; for example, a failed page 4 sets page back to 3, so the
				// next load-more requests 4 again.
				if (more) {
					page--;
				}
			}
			//全部加载完
			@Override
			public void onComplete() {
				super.onComplete();

				//停止刷新动画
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

	//删除评论
	private void delComment(final int position) {
		RequestParams sRequestParams = RequestParams.getNewRequestParams();
		// The entity is captured when the request starts, so the success handler can find its row
		// by id even if positions change meanwhile.
		final MyCommentEntity sData = adapter.getItem(position);
		// Clearing removes the userGuid put by getListData, so only the comment id is sent with
		// the delete.
		params.clear();
		params.put("id", sData.getId());
		sRequestParams.setParams(params);
		HttpRequest.getInstance().postRequest("http://www.party-services.example/WisdomBuildingServicesTwo/api/UserManager/DeleteNewsComments", sRequestParams, new RequestCallBack<String>() {
			@Override
			public void onResponse(String s) {
				//删除数据
				if(adapter.getCount() <= 0)return;
				// Searches by id instead of reusing position, because a refresh or load-more may
				// have reordered rows while the request was in flight.
				for (int i = 0; i < adapter.getCount(); i++) {
					if (adapter.getItem(i).getId() == sData.getId()) {
						adapter.remove(i);
						adapter.notifyDataSetChanged();
						// Only the first row with that id is removed.
						break;
					}
				}
			}

			//错误的监听
			@Override
			public void onError(Request request, HttpException e) {
				super.onError(request, e);
				ToastUtils.showToast(e.getMessage());
			}
		});
	}


	//删除评论
	MyCommentAdapter.OnDelCommentListener mDelCommentListener = new MyCommentAdapter.OnDelCommentListener() {
		@Override
		public void del(final int position, MyCommentEntity data) {

			// The dialog is built on the activity AppManager reports as topmost, so it needs an
			// activity to be in front.
			AlertDialog sDialog = new AlertDialog.Builder(AppManager.getInstance().getTopActivity()).create();
			sDialog.setMessage("是否删除评论?");
			sDialog.setButton(DialogInterface.BUTTON_POSITIVE, "删除", new
					DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int whichButton) {
					// Deletes the row at the position the adapter passed to del.
					delComment(position);
				}
			});
			// Cancel has an empty handler, so the only effect is the dialog's own dismissal on a
			// button press.
			sDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new
					DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int whichButton) {
				}
			});
			sDialog.show();
		}
	};

}
