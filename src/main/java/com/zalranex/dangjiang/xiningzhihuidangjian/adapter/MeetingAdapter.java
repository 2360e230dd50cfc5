/*
 * Binds meeting records into list rows that show the title, creating unit, start time, meeting
 * type, state and a cover image. Tapping a row opens MeetingDetailActivity with the meeting id.
 * Rows are recycled through a ViewHolder kept in the view's tag. Each label is a bold HTML prefix
 * rendered with Html.fromHtml. Images load through Glide, with one default picture used both as
 * the placeholder and on error.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lidroid.xutils.BitmapUtils;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.MeetingDetailActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.MeetingEntity;

import java.util.List;

public class MeetingAdapter extends BaseAdapter {
	private List<MeetingEntity> Data;
	private LayoutInflater inflater;
	private BitmapUtils bitmapUtils;
	private Context context;

	public MeetingAdapter(Context context, List<MeetingEntity> Data) {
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
			convertView = inflater.inflate(R.layout.item_meeting, null);
			holder.tv_state = (TextView) convertView.findViewById(R.id.tv_meetingcreastude);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_meetingtitle);
			holder.tv_date = (TextView) convertView.findViewById(R.id.tv_meetingcreattime);
			holder.tv_creat = (TextView) convertView.findViewById(R.id.tv_meetingcreat);
			holder.tv_type = (TextView) convertView.findViewById(R.id.tv_meetingtype);
			holder.iv_pic = (ImageView) convertView.findViewById(R.id.iv_huijy);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final MeetingEntity entity = Data.get(position);
		holder.tv_name.setText(entity.getMeetingName());
		holder.tv_creat.setText(Html.fromHtml("<b>创建单位:</b>" + entity.getCreateUnitName()));
		// Drops the last three characters of the start time, so a 19-character value is shown as
		// its first 16. A null value, or one shorter than three characters, throws here.
		String mm = entity.getStartTime().substring(0, entity.getStartTime().length() - 3);
		holder.tv_date.setText(Html.fromHtml("<b>开始时间:</b>" + mm));
		holder.tv_type.setText(Html.fromHtml("<b>会议类型:</b>" + entity.getMeetingTypeName()));
		holder.tv_state.setText(Html.fromHtml("<b>状态:</b>" + entity.getMeetingState()));
		// The image field may hold several values joined by '|'. The split pattern escapes the
		// pipe because split takes a regular expression. The second piece is loaded, so "a|b"
		// loads "b".
		if(!TextUtils.isEmpty(entity.getShowImage())){
			if(entity.getShowImage().contains("|")){
				String [] url = entity.getShowImage().split("\\|");
				Glide.with(context).load(url[1]).placeholder(R.mipmap.defultdang).
						error(R.mipmap.defultdang).into(holder.iv_pic);
			}else {
				Glide.with(context).load(entity.getShowImage()).placeholder(R.mipmap.defultdang).
						error(R.mipmap.defultdang).into(holder.iv_pic);
			}
		}else{
			// An empty string is still passed to Glide so that the view gets the default picture
			// instead of a recycled row's previous image.
			Glide.with(context).load("").placeholder(R.mipmap.defultdang).error(R.mipmap.defultdang).into(holder.iv_pic);
		}
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, MeetingDetailActivity.class);
				// Only the meeting id is sent, under the key "meetid", which the receiving
				// activity must use to read it.
				intent.putExtra("meetid", entity.getId());
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	class ViewHolder {
		TextView tv_name;
		TextView tv_creat;
		TextView tv_date;
		TextView tv_type;
		TextView tv_state;
		ImageView iv_pic;

	}
}
