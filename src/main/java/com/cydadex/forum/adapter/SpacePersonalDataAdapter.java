/*
 * Feeds a user's forum posts into a RecyclerView through ListAdapter, which diffs each submitted
 * list with SpacePerDataDiffUtilCallback. Posts with attachments get a layout holding a nested
 * three-column picture grid, and the rest get a text-only layout. Both layouts show avatar, name,
 * unit, content and the whole hours since creation. The signed-in user's guid, read once at
 * construction, decides whether a row shows its delete button. A registered
 * SpacePersonalDataAdapterClick receives the post and its current position when that button is
 * tapped.
 */
package com.cydadex.forum.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydadex.forum.R;
import com.cydadex.forum.entity.ForumList;
import com.cydadex.library.account.UserManage;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.library.view.RoundImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SpacePersonalDataAdapter extends ListAdapter<ForumList, RecyclerView.ViewHolder> {

    private static final String TAG = "SpacePersonalDataAdapter";
    private com.cydadex.forum.adapter.SpacePersonalDataAdapter.SpacePersonalDataAdapterClick mSpacePersonalDataAdapterClick;
    /**
     * View type codes: 19 selects the text-only layout and 20 the layout with pictures.
     * onCreateViewHolder treats any code other than 19 as the picture layout.
     */
    private static final int SPACE_ITEM_ONE = 19;
    private static final int SPACE_ITEM_TWO = 20;
    private String ownUserGuid = "";

    public interface SpacePersonalDataAdapterClick{
        void deleteClick(ForumList mList, int position);
    }

    public SpacePersonalDataAdapter(){
        super(new SpacePerDataDiffUtilCallback());
        // If the user lookup throws NullPointerException, ownUserGuid keeps its empty default.
        try {
            ownUserGuid = UserManage.getInstance().getUserInfo().getUserGuid();
        } catch (NullPointerException e) {
            e.getMessage();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == SPACE_ITEM_ONE){
            View viewOne = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_space_personal_data_one,parent,false);
            return new SpacePersonaOneViewHolder(viewOne);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_space_personal_data_two,parent,false);
            return new SpacePersonaTwoViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The current time is formatted and parsed back with the same pattern, so both dates carry
        // whole seconds only, matching the precision of createTime.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = sdf.format(new Date(System.currentTimeMillis()));
        long hour=0;
        // Any exception while parsing is logged and leaves hour at 0, so the row then shows 0 as
        // its hour count.
        try {
            Date date = sdf.parse(getItem(position).getCreateTime());
            Date curDate = sdf.parse(dateString);
            long diff = curDate.getTime() - date.getTime();
            // Whole hours since the post: 26 hours elapsed gives hour = 26.
            hour = diff/(1000* 60 * 60);
        } catch (Exception e) {
            Log.e(TAG,"item 时间解析： "+e.getMessage());
            e.printStackTrace();
        }
        // The holder class created in onCreateViewHolder decides which binder runs, and the
        // adapter position is passed along with the post and the hour count.
        if (holder instanceof SpacePersonaOneViewHolder){
            SpacePersonaOneViewHolder spacePersonaOneViewHolder = (SpacePersonaOneViewHolder)holder;
            spacePersonaOneViewHolder.setSpacePersonalOneData(getItem(position),hour,holder.getAdapterPosition());
        }
        if (holder instanceof SpacePersonaTwoViewHolder){
            SpacePersonaTwoViewHolder spacePersonaTwoViewHolder = (SpacePersonaTwoViewHolder)holder;
            spacePersonaTwoViewHolder.setSpacePersonalTwoData(getItem(position),hour,holder.getAdapterPosition());
        }
    }

    @Override
    public void submitList(@Nullable List<ForumList> list) {
        super.submitList(list == null ? new ArrayList<>() : new ArrayList<>(list));
    }

    @Override
    public int getItemViewType(int position) {
        // The picture layout is chosen when the attachment list has any entry: one URL gives 20,
        // and an empty list gives 19.
        if (getItem(position).getAttachments().size() != 0){
            return SPACE_ITEM_TWO;
        } else {
            return SPACE_ITEM_ONE;
        }
    }

    public class SpacePersonaOneViewHolder extends RecyclerView.ViewHolder{
        RoundImageView headerRoundImg;
        TextView nameTxt,orgTxt,contentTxt,timeTxt,deleteTxt;
        public SpacePersonaOneViewHolder(@NonNull View itemView) {
            super(itemView);
            headerRoundImg = (RoundImageView) itemView.findViewById(R.id.spaceItemImg);
            nameTxt = (TextView) itemView.findViewById(R.id.spaceItemName);
            orgTxt = (TextView) itemView.findViewById(R.id.spaceItemOrg);
            contentTxt = (TextView) itemView.findViewById(R.id.spaceItemContent);
            timeTxt = (TextView) itemView.findViewById(R.id.spaceItemTime);
            deleteTxt = (TextView) itemView.findViewById(R.id.spaceItemCancel);
        }

        /**
         * The delete listener reports the row's current position: after a delete the rows below
         * move up without a rebind.
         */
        private void setSpacePersonalOneData(ForumList mList,long time,int position){
            ImageLoader.displayImage(headerRoundImg,mList.getHeadImage(),R.mipmap.default_head);
            nameTxt.setText(mList.getUserName());
            orgTxt.setText(mList.getUnitName());
            contentTxt.setText(mList.getContent());
            timeTxt.setText(String.valueOf(time) + "小时前");
            //自己发布的显示删除按钮
            if (TextUtils.equals(ownUserGuid, mList.getUserGuid())){
                deleteTxt.setVisibility(View.VISIBLE);
            } else {
                deleteTxt.setVisibility(View.GONE);
            }
            // A fresh listener replaces the previous one on each bind, so it always closes over
            // the post just bound.
            deleteTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSpacePersonalDataAdapterClick != null){
                        mSpacePersonalDataAdapterClick.deleteClick(mList,getAdapterPosition());
                    }
                }
            });
        }
    }

    public class SpacePersonaTwoViewHolder extends RecyclerView.ViewHolder{
        RoundImageView roundImageView;
        TextView nameTxt,orgTxt,contentTxt,timeTxt,deleteTxt;
        RecyclerView mRecyclerView;
        SpacePersonalDataPicAdapter spacePersonalDataPicAdapter;
        public SpacePersonaTwoViewHolder(@NonNull View itemView) {
            super(itemView);
            mRecyclerView = (RecyclerView)itemView.findViewById(R.id.spaceItemRecyclerView);
            roundImageView = (RoundImageView) itemView.findViewById(R.id.spaceItemImg);
            nameTxt = (TextView) itemView.findViewById(R.id.spaceItemName);
            contentTxt = (TextView) itemView.findViewById(R.id.spaceItemContent);
            timeTxt = (TextView) itemView.findViewById(R.id.spaceItemTime);
            orgTxt = (TextView) itemView.findViewById(R.id.spaceItemOrg);
            deleteTxt = (TextView) itemView.findViewById(R.id.spaceItemCancel);

            // The grid has three columns, and vertical scrolling is turned off so it does not
            // scroll on its own inside the row.
            GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mRecyclerView.setLayoutManager(layoutManager);
            // One picture adapter is made per holder and kept. Each bind only submits a new URL
            // list to it, and its diff treats equal URLs as unchanged cells.
            spacePersonalDataPicAdapter = new SpacePersonalDataPicAdapter();
            mRecyclerView.setAdapter(spacePersonalDataPicAdapter);
        }

        private void setSpacePersonalTwoData(ForumList mList,long time,int position){
            ImageLoader.displayImage(roundImageView,mList.getHeadImage(),R.mipmap.default_head);
            nameTxt.setText(mList.getUserName());
            orgTxt.setText(mList.getUnitName());
            contentTxt.setText(mList.getContent());
            timeTxt.setText(String.valueOf(time) + "小时前");
            //自己发布的显示删除按钮
            if (TextUtils.equals(ownUserGuid, mList.getUserGuid())){
                deleteTxt.setVisibility(View.VISIBLE);
            } else {
                deleteTxt.setVisibility(View.GONE);
            }
            deleteTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSpacePersonalDataAdapterClick != null){
                        mSpacePersonalDataAdapterClick.deleteClick(mList,getAdapterPosition());
                    }
                }
            });
            //图片
            List<String> mList1 = mList.getAttachments();
            // Only a non-null, non-empty attachment list is submitted to the grid.
            if (mList1 != null && mList1.size() > 0){
                spacePersonalDataPicAdapter.submitList(mList1);
            }
        }
    }

    public void setSpacePersonalDataAdapterClick(com.cydadex.forum.adapter.SpacePersonalDataAdapter.SpacePersonalDataAdapterClick spacePersonalDataAdapterClick){
        mSpacePersonalDataAdapterClick = spacePersonalDataAdapterClick;
    }

}
