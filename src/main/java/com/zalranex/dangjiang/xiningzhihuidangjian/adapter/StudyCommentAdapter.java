/*
 * Lists study notes. Each row shows the author's head image, name, unit, the creation time without
 * its last three characters, the note text and its thumb count. Tapping a row opens
 * StudyPersonFeelAcvtivty with the whole entity, and rows written by the current user also show a
 * delete control. Delete asks for confirmation; getcontent then posts the request and, on a
 * success flag, marks matching entries hidden through isshow and refreshes. Hidden entries stay in
 * Data, so getCount still counts them and getView collapses their rows.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.BitmapUtils;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.StudyPersonFeelAcvtivty;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.BaseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.StudyfeelEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.http.HttpUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.listener.StringHttpResponseListener;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StudyCommentAdapter extends BaseAdapter {


	private List<StudyfeelEntity> Data;
	private LayoutInflater inflater;
	private BitmapUtils bitmapUtils;
	private Context context;
	private SharePreferenceUtil util;

	public StudyCommentAdapter(Context context, List<StudyfeelEntity> Data) {
		this.Data = Data;
		inflater = LayoutInflater.from(context);
		bitmapUtils = new BitmapUtils(context);
		this.context=context;
		util=new SharePreferenceUtil(context);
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
			holder.tv_stutyzan = ((TextView) convertView
					.findViewById(R.id.tv_studyzan));
			holder.tv_dd = ((TextView) convertView
					.findViewById(R.id.tv_dd));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final StudyfeelEntity dataEntity = (StudyfeelEntity) this.Data.get(position);
		bitmapUtils.configDefaultLoadFailedImage(R.mipmap.defophoto)
				.configDefaultLoadingImage(R.mipmap.defophoto)
				.display(holder.iv_pic, dataEntity.getHeadImage());
		holder.tv_name.setText(dataEntity.getUserName());
		holder.tv_date.setText(dataEntity.getUnitName());
		// Drops the last three characters of the creation time, so a 19-character time becomes 16
		// characters. A string shorter than three characters makes substring throw.
		String time=dataEntity.getCreateTime().substring(0,dataEntity.getCreateTime().length()-3);
		holder.tv_pl.setText(time);
		holder.tv_zan.setText(dataEntity.getContent());
		holder.tv_stutyzan.setText(dataEntity.getThumbNumber()+"");
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent =new Intent(context, StudyPersonFeelAcvtivty.class);
				// The entity itself travels as an extra, so StudyfeelEntity must be Serializable
				// or Parcelable for this putExtra overload to accept it.
				intent.putExtra("Studyfeel",dataEntity);
				context.startActivity(intent);
			}
		});
		// Visibility is set in both branches because a recycled row may come from another user's
		// note.
		if (util.getUSERID().equals(dataEntity.getUserGuid())){
			holder.tv_dd.setVisibility(View.VISIBLE);
		}else {
			holder.tv_dd.setVisibility(View.GONE);
		}
		holder.tv_dd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogshow(dataEntity.getLt_id());
				// This refresh runs as soon as the dialog opens, before any answer. The list
				// changes only later, in getcontent's success callback.
				notifyDataSetChanged();
			}
		});
		// A deleted note is hidden rather than removed, so its row collapses to GONE. A reused
		// view is made visible again for notes that are still live.
		if (dataEntity.isshow==true){
			convertView.setVisibility(View.VISIBLE);
		}else {
			convertView.setVisibility(View.GONE);
		}
		return convertView;
	}
	private void dialogshow(final int id){
		AlertDialog.Builder builder=new AlertDialog.Builder(context);
		builder.setMessage("删掉这条心得吗？");
		// The confirm label sits on the negative button and starts the delete; the neutral cancel
		// button only closes the dialog.
		builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				getcontent(id);
			}
		});
		builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		builder.show();
	}
	private void getcontent(final int id) {
		// The body nests the id as a JSON string inside "Params": id 7 becomes
		// {"Params":"{\"lt_id\":7}"}.
		JSONObject object=new JSONObject();
		JSONObject object1=new JSONObject();
		try {
			object.put("lt_id",id);
			object1.put("Params",object.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String request=object1.toString();
		Log.v("fil", request);
		HttpUtil.getInstance(context).postJson(Constants.DeleteLearningTips,
				request,util.getUSERID(),new StringHttpResponseListener() {
			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				Log.v("fil", content);
			}

			@Override
			public void onSuccess(int statusCode, String content) {
				Log.v("删除心得",content);
				BaseEntity entity= JSON.parseObject(content,BaseEntity.class);
				// Only a flag of "1" counts as success. Any other flag, or a failed request,
				// leaves the list unchanged, and failures are only logged.
				if (entity.getFlag().equals("1")){
					Toast.makeText(context,entity.getMsg(),Toast.LENGTH_SHORT).show();
					// Every entry with the same lt_id is hidden, not just the first.
					for (StudyfeelEntity item : Data) {
						if (item.getLt_id() == id) {
							item.isshow = false;
						}
					}
					notifyDataSetChanged();
				}
			}
		});
	}
	class ViewHolder {
		CircleImageView iv_pic;
		TextView tv_name;
		TextView tv_date;
		TextView tv_pl;
		TextView tv_zan;
		TextView tv_stutyzan;
		TextView tv_dd;
	}
}
