/*
 * Grid cells for one group of workbench applications, set up by AddMoreApplicationListAdapter with
 * the edit and managed flags before the grid is shown. In edit mode each cell shows a badge: in
 * the managed group it removes the application through WorkbenchApplicationManage, in the others
 * it adds it. Tapping the cell body goes to an optional OnItemClickListener with the position and
 * entity.
 */
package com.cydadex.news.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.interfaces.OnItemClickListener;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.news.R;
import com.cydadex.news.databinding.NewsAddMoreApplicationMenuItemBinding;
import com.cydadex.news.entity.WorkbenchApplication;
import com.cydadex.news.service.WorkbenchApplicationManage;

public class AddMoreApplicationMenuAdapter
        extends ListBaseAdapter<WorkbenchApplication> {

    private boolean isEdit = false;

    /**
     * Decides the badge icon and whether a badge tap removes or adds.
     */
    private boolean isManageWorkbenchApplication = false;

    private OnItemClickListener onItemClickListener = null;


    public void setManageWorkbenchApplication(boolean isManageWorkbenchApplication) {
        this.isManageWorkbenchApplication = isManageWorkbenchApplication;
    }


    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }


    @Override
    protected View newView(int position, View view, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout
                .news_add_more_application_menu_item, null, false);
    }


    @Override
    protected void bindView(View view, final int position, final WorkbenchApplication entity) {
        final NewsAddMoreApplicationMenuItemBinding _NewsAddMoreApplicationMenuItemBinding =
                DataBindingUtil.bind(view);
        // Both branches set the badge's visibility and the cell background, so a cell never keeps
        // the look of an earlier bind; resource 0 removes the background.
        if (isEdit == true) {
            _NewsAddMoreApplicationMenuItemBinding.imageDel.setVisibility(View.VISIBLE);
            _NewsAddMoreApplicationMenuItemBinding.layoutItem.setBackgroundResource(R.drawable
                    .gray_round_fill_bg);
            if (isManageWorkbenchApplication) {
                _NewsAddMoreApplicationMenuItemBinding.imageDel.setImageResource(R.mipmap.news_applcation_del);
            } else {
                _NewsAddMoreApplicationMenuItemBinding.imageDel.setImageResource(R.mipmap
                        .news_applicationadd);
            }
        } else {
            _NewsAddMoreApplicationMenuItemBinding.imageDel.setVisibility(View.GONE);
            _NewsAddMoreApplicationMenuItemBinding.layoutItem.setBackgroundResource(0);
        }
        _NewsAddMoreApplicationMenuItemBinding.textName.setText(entity.getMenuName());
        _NewsAddMoreApplicationMenuItemBinding.textIcon.setImageResource(entity.getMenuResId());
        // The listener is attached in every mode, but a GONE badge gets no taps, so it only acts
        // in edit mode.
        _NewsAddMoreApplicationMenuItemBinding.imageDel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isManageWorkbenchApplication) {
                    // The count is this grid's own list, so a managed group keeps at least 3
                    // applications: with 4 a removal goes through, with 3 only the toast is shown.
                    if (mListData.size() <= 3) {
                        ToastUtils.showToast("必须保留3个功能!");
                    } else {
                        // The change goes to the shared WorkbenchApplicationManage; this adapter's
                        // own list is not touched here.
                        WorkbenchApplicationManage.get().removeApplication(entity);
                    }
                } else {
                    WorkbenchApplicationManage.get().addApplication(entity);
                }
            }
        });
        _NewsAddMoreApplicationMenuItemBinding.layoutItem.setOnClickListener(new View.OnClickListener
                () {

            @Override
            public void onClick(View v) {
                // Read at click time, so a listener set after binding still gets clicks.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position, entity);
                }
            }
        });

        _NewsAddMoreApplicationMenuItemBinding.executePendingBindings();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
