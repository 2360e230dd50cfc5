/*
 * Lets the user pick a unit by drilling down a tree that is fetched one level at a time. loadUnits
 * posts a parent guid, with an empty string meaning the top level. On reply it replaces both
 * mUnits and the adapter's names, keeping the two lists index-aligned so a tapped position maps to
 * its UnitItem. Tapping a parent pushes it on mParents and loads its children, tapping a
 * selectable leaf returns its name and guid as the result, and back pops one level. mParents holds
 * the path from the top down to the level on screen.
 */
package com.ixmelio.information.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.databinding.ActivityListBinding;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.ixmelio.information.R;
import com.ixmelio.information.entity.UnitItem;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 单位选择：逐级展开单位树，选中可选单位后返回 getUnitName / getUnitGuid
 */
public class UnitActivity extends MTitleBaseActivity<ViewModel, ActivityListBinding> {

    private final List<UnitItem> mUnits = new ArrayList<>();
    //已展开的上级单位
    private final List<UnitItem> mParents = new ArrayList<>();
    private ArrayAdapter<String> mAdapter = null;

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, UnitActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initViews() {
        setToolBarTitle("选择单位");
        setViewModel(new ViewModel());
        // The list is not paged; each level arrives in one request.
        getBinding().mRefreshLayout.setEnableRefresh(false);
        getBinding().mRefreshLayout.setEnableLoadmore(false);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        getBinding().mListView.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        getBinding().mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UnitItem item = mUnits.get(position);
                // The parent check comes first, so a parent row always drills down even if
                // canSelect would also pass; a parent unit can't be returned from here.
                if (item.getIsParent() == 1) {
                    // Pushed before the request is sent, so the path already names the new level
                    // while it is still loading.
                    mParents.add(item);
                    loadUnits(item.getUnitGuid());
                } else if (item.canSelect()) {
                    Intent intent = new Intent();
                    intent.putExtra("getUnitName", item.getUnitName());
                    intent.putExtra("getUnitGuid", item.getUnitGuid());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.showToast("该单位不可选择");
                }
            }
        });
    }

    @Override
    public void onInit(Intent intent) {
        loadUnits("");
    }

    private void loadUnits(String parentGuid) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("UnitParentGuid", parentGuid);
        HttpRequest.getInstance().postRequest("http://www.portal.example/WisdomXNBuildingServicesTwo/api/UnitsManager/GetUnitTreeData", map, new RequestCallBack<List<UnitItem>>() {
            @Override
            public void onResponse(List<UnitItem> result) {
                // Both lists are cleared even when the result is null, which leaves an empty level
                // on screen with the path unchanged.
                mUnits.clear();
                mAdapter.clear();
                if (result != null) {
                    mUnits.addAll(result);
                    for (UnitItem item : result) {
                        mAdapter.add(item.getUnitName());
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    /**
     * 返回上一级单位，在顶级时关闭
     */
    @Override
    public void onBackClick() {
        if (mParents.isEmpty()) {
            super.onBackClick();
            return;
        }
        mParents.remove(mParents.size() - 1);
        // Example: with the path [A, B], B's children are shown. Back removes B and reloads A's
        // children. Back again empties the path and reloads the top level with "". A third back
        // goes to the base class's handling.
        loadUnits(mParents.isEmpty() ? "" : mParents.get(mParents.size() - 1).getUnitGuid());
    }

    @Override
    public void onBackPressed() {
        // System back follows the same one-level-up steps instead of closing the screen straight
        // away.
        onBackClick();
    }
}
