/*
 * Binds the comments on a meeting into list rows with a round avatar, user name, unit name,
 * creation time and comment text. These rows have no click handling. getView recycles rows through
 * a ViewHolder kept in the view's tag. It loads the avatar with BitmapUtils, falling back to a
 * default photo while loading or on failure.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.MeetingCommenEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MeetingCommentAdapter extends BaseAdapter {
	/**
	 * Backing list that getCount, getItem and getView read directly; each position maps to one
	 * row.
	 */
	private List<MeetingCommenEntity> Data;
	private LayoutInflater inflater;
	private BitmapUtils bitmapUtils;
	private Context context;

	public MeetingCommentAdapter(Context context, List<MeetingCommenEntity> Data) {
		this.Data = Data;
		inflater = LayoutInflater.from(context);
		bitmapUtils = new BitmapUtils(context);
		this.context = context;
	}

	@Override
	public int getCount() {
		return Data.size();
	}

	@Override
	public Object getItem(int position) {
		return Data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_kccoments, null);
			holder.iv_pic = (CircleImageView) convertView.findViewById(R.id.iv_newspic);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_newsname);
			holder.tv_date = (TextView) convertView.findViewById(R.id.tv_newsdate);
			holder.tv_pl = (TextView) convertView.findViewById(R.id.tv_newspl);
			holder.tv_zan = (TextView) convertView.findViewById(R.id.tv_newszan);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The holder fields follow layout ids rather than meaning: tv_date shows the unit name,
		// tv_pl the creation time and tv_zan the comment content. A layout change must keep these
		// ids in step.
		final MeetingCommenEntity dataEntity = Data.get(position);
		bitmapUtils.configDefaultLoadingImage(R.mipmap.defophoto).configDefaultLoadFailedImage(R.mipmap.defophoto)
				.display(holder.iv_pic, dataEntity.getHeadImage());
		holder.tv_name.setText(dataEntity.getUserName());
		holder.tv_date.setText(dataEntity.getUnitName());
		holder.tv_pl.setText(dataEntity.getCreateTime());
		holder.tv_zan.setText(dataEntity.getContent());
		return convertView;
	}

	class ViewHolder {
		TextView tv_name;
		TextView tv_pl;
		TextView tv_date;
		TextView tv_zan;
		CircleImageView iv_pic;
	}

}
