/*
 * Lists comments on a news item. Each row shows the commenter's head image, with a default photo
 * while loading and on failure, plus the user name, unit name, a formatted comment time and the
 * URL-decoded comment text. Rows are recycled through a ViewHolder kept in the view's tag and
 * refilled from the entity at each position.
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
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.NewCommentEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.DateUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class NewsCommentAdapter extends BaseAdapter {


	private List<NewCommentEntity> Data;
	private LayoutInflater inflater;
	private BitmapUtils bitmapUtils;
	private Context context;

	public NewsCommentAdapter(Context context, List<NewCommentEntity> Data) {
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
					.inflate(R.layout.item_kccoments, null);
			holder.iv_pic = ((CircleImageView) convertView
					.findViewById(R.id.iv_newspic));
			holder.tv_name = ((TextView) convertView
					.findViewById(R.id.tv_newsname));
			holder.tv_date = ((TextView) convertView
					.findViewById(R.id.tv_newsdate));
			holder.tv_pl = ((TextView) convertView
					.findViewById(R.id.tv_newspl));
			holder.tv_zan = ((TextView) convertView
					.findViewById(R.id.tv_newszan));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final NewCommentEntity dataEntity = (NewCommentEntity) this.Data.get(position);
		bitmapUtils.configDefaultLoadingImage(R.mipmap.defophoto)
				.configDefaultLoadFailedImage(R.mipmap.defophoto)
				.display(holder.iv_pic, dataEntity.getHeadImage());
		// Despite the view ids, tv_date receives the unit name, tv_pl the comment time and tv_zan
		// the comment text.
		holder.tv_name.setText(dataEntity.getUserName());
		holder.tv_date.setText(dataEntity.getUnitName());
		holder.tv_pl.setText(DateUtils.getFormatTime(dataEntity.getCommentTime()));

		// The stored text is percent-encoded: URLDecoder turns "%20" and "+" into spaces and
		// rebuilds multi-byte characters as UTF-8. UTF-8 is always supported, so the catch is not
		// expected to run; if it did, the row would keep its previous text.
		try {
			holder.tv_zan.setText(URLDecoder.decode(dataEntity.getCommentText(),"UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return convertView;
	}

	class ViewHolder {
		CircleImageView iv_pic;
		TextView tv_name;
		TextView tv_date;
		TextView tv_pl;
		TextView tv_zan;
	}
}
