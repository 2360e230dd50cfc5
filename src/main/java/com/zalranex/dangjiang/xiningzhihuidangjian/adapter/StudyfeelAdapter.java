/*
 * Lists comments on a personal study note, reusing the study-notes row layout. Each row shows the
 * commenter's head image, name, unit, the creation time minus its last three characters and the
 * comment text. The thumb-count view is removed from the row, the delete control is made
 * invisible, and rows have no click handling. Views are recycled through a ViewHolder kept as the
 * view tag.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.PersonFeeladdcomEntity;

import java.util.List;

public class StudyfeelAdapter extends BaseAdapter {


	private List<PersonFeeladdcomEntity> Data;
	private LayoutInflater inflater;
	private BitmapUtils bitmapUtils;
	private Context context;

	public StudyfeelAdapter(Context context, List<PersonFeeladdcomEntity> Data) {
		this.Data = Data;
		inflater = LayoutInflater.from(context);
		bitmapUtils = new BitmapUtils(context);
		this.context=context;
	}

	public int getCount() {
		return this.Data.size();
	}

	public Object getItem(int position) {
		return this.Data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = this.inflater
					.inflate(R.layout.item_studycoments, null);
			holder.iv_pic = ((ImageView) convertView
					.findViewById(R.id.iv_newspic));
			holder.tv_name = ((TextView) convertView
					.findViewById(R.id.tv_newsname));
			holder.tv_date = ((TextView) convertView
					.findViewById(R.id.tv_newsdate));
			holder.tv_pl = ((TextView) convertView
					.findViewById(R.id.tv_newspl));
			holder.tv_zan = ((TextView) convertView
					.findViewById(R.id.tv_newszan));
			holder.tv_stutyzan = ((TextView) convertView
					.findViewById(R.id.tv_studyzan));
			holder.tv_dd = ((TextView) convertView
					.findViewById(R.id.tv_dd));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final PersonFeeladdcomEntity dataEntity = (PersonFeeladdcomEntity) this.Data.get(position);
		// GONE frees the thumb count's space, while the delete control further down is only
		// INVISIBLE and keeps its space in the row.
		holder.tv_stutyzan.setVisibility(View.GONE);
		bitmapUtils.configDefaultLoadFailedImage(R.mipmap.defophoto)
				.configDefaultLoadingImage(R.mipmap.defophoto)
				.display(holder.iv_pic, dataEntity.getHeadImage());
		holder.tv_name.setText(dataEntity.getUserName());
		holder.tv_date.setText(dataEntity.getUnitName());
		// A 19-character time shows as its first 16 characters; a time shorter than three
		// characters makes substring throw.
		String time=dataEntity.getCreateTime().substring(0,dataEntity.getCreateTime().length()-3);
		holder.tv_pl.setText(time);
		holder.tv_zan.setText(dataEntity.getCommentText());
		holder.tv_dd.setVisibility(View.INVISIBLE);
		return convertView;
	}

	class ViewHolder {
		/**
		 * Typed as ImageView although StudyCommentAdapter casts the same view id to
		 * CircleImageView; both casts hold because CircleImageView extends ImageView.
		 */
		ImageView iv_pic;
		TextView tv_name;
		TextView tv_date;
		TextView tv_pl;
		TextView tv_zan;
		TextView tv_stutyzan;
		TextView tv_dd;
	}
}
