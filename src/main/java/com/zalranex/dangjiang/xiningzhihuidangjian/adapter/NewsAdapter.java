/*
 * Fills a news list: each row shows a picture built from a fixed site prefix and the item's image
 * path, the title, a formatted add date, a shortened node name, and the comment and like counts. A
 * row is inflated only when no recycled view is passed in, and its child views are cached in a
 * ViewHolder set as the view tag. Every field is then refilled from the entity at that position.
 * Tapping a row opens the detail activity named in Constants for that item.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lidroid.xutils.BitmapUtils;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.NewsListEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.DateUtils;

import java.util.List;

public class NewsAdapter extends BaseAdapter {

	/**
	 * Held by reference, not copied, so the caller's changes to this list show after
	 * notifyDataSetChanged.
	 */
	private List<NewsListEntity> Data;
	private LayoutInflater inflater;
	private BitmapUtils bitmapUtils;
	private Context context;

	public NewsAdapter(Context context, List<NewsListEntity> Data) {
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

	/**
	 * The position doubles as the id, so ids shift when items are inserted or removed.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = this.inflater
					.inflate(R.layout.item_newslist, null);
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
			holder.tv_datee = ((TextView) convertView
					.findViewById(R.id.tv_newsdatee));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final NewsListEntity dataEntity = (NewsListEntity) this.Data.get(position);
		Glide.with(context).load("http://www.news-portal.example/website/"+dataEntity.getImageUrl())
				.placeholder(R.mipmap.defultdang).error(R.mipmap.defultdang).into(holder.iv_pic);
		bitmapUtils.configDefaultLoadFailedImage(R.mipmap.defultdang)
				.display(holder.iv_pic, "http://www.news-portal.example/website/"+dataEntity.getImageUrl()
						);
		holder.iv_pic.setScaleType(ImageView.ScaleType.FIT_CENTER);
		holder.tv_name.setText(dataEntity.getTitle());
		holder.tv_datee.setText(DateUtils.getFormatTime4(dataEntity.getAddDate()));
		// A name longer than four characters is cut to its first four plus "...", so a
		// six-character name shows as four characters and an ellipsis. A name of exactly four
		// shows whole, and getNodeName must not return null.
		if (dataEntity.getNodeName().length()>4){
			holder.tv_date.setText(dataEntity.getNodeName().substring(0,4)+"...");
		}else {
			holder.tv_date.setText(dataEntity.getNodeName());
		}
		// The comment count gets the suffix 条 and the like count the prefix 赞, so 3 comments and 5
		// likes show as "3条" and "赞5".
		holder.tv_pl.setText(dataEntity.getCommentCount()+"条");
		holder.tv_zan.setText("赞"+dataEntity.getThumbCount());

		// A new listener replaces the old one on each call, so a recycled row opens the entity it
		// now shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent =new Intent().setClassName(context, Constants.NEWS_DETAIL_ACTIVITY);
				// The detail activity reads the news id under the key "key1".
				intent.putExtra("key1", dataEntity.getId());
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	class ViewHolder {
		ImageView iv_pic;
		TextView tv_name;
		TextView tv_date;
		TextView tv_pl;
		TextView tv_zan;
		TextView tv_datee;
	}
}
