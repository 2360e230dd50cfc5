/*
 * Shows party organization units as list rows with an icon, a name and a member count, and turns a
 * row tap into navigation. getView recycles rows through a ViewHolder kept in the view's tag and
 * binds the unit at that position. It then attaches a click listener that opens
 * MatrixDetailActivity with the unit's id, name and intro when the unit has children, and shows an
 * alert otherwise. The list passed to the constructor is held by reference, so a caller that
 * changes it must call notifyDataSetChanged.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.MatrixDetailActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.TreeEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 基层党组织适配器
 */
public class MatrixdeAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private BitmapUtils bitmapUtils;
	/**
	 * Backing list that getCount, getItem and getView read directly, so it must not be null.
	 */
	private List<TreeEntity.DataEntity> Data;
	private Context context;
	public MatrixdeAdapter(Context context, List<TreeEntity.DataEntity> Data) {
		inflater = LayoutInflater.from(context);
		bitmapUtils = new BitmapUtils(context);
		this.Data = Data;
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
		// A null convertView means a new row is inflated and its child views are looked up once.
		// Otherwise the holder saved in the tag is reused, which avoids repeated findViewById
		// calls.
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_matrixde, null);
			convertView.setTag(holder);

			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_item_name);
			holder.tv_num = (TextView) convertView.findViewById(R.id.tv_item_num);
			holder.imageView = (CircleImageView) convertView.findViewById(R.id.civ_dang);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final TreeEntity.DataEntity entity = Data.get(position);
		// The default loading and failure images are set on the shared BitmapUtils before each
		// display call. A row therefore shows the default picture while its icon loads or if the
		// load fails.
		bitmapUtils.configDefaultLoadFailedImage(R.mipmap.defultdang).configDefaultLoadingImage(R.mipmap.defultdang)
				.display(holder.imageView, entity.getUniticon());
		holder.tv_name.setText(entity.getUnitName());
		holder.tv_num.setText("共" + entity.getUnitPersonNum() + "学员");
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A positive isParent value means the unit has child units to browse. Zero or a
				// negative value falls through to the dialog.
				if (entity.getIsParent() > 0) {
					Intent intent = new Intent(context, MatrixDetailActivity.class);
					intent.putExtra("matrixid", entity.getUnitGuid());
					intent.putExtra("dangname", entity.getUnitName());
					intent.putExtra("dangde", entity.getUnitIntro());
					context.startActivity(intent);
				} else {
					dialogshow();
				}

			}

		});
		return convertView;
	}

	class ViewHolder {
		TextView tv_name;
		TextView tv_num;
		CircleImageView imageView;
	}

	/**
	 * Tells the user there are no lower-level party organizations. The empty button listener still
	 * lets the button close the dialog.
	 */
	private void dialogshow() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setTitle("提示");
		dialog.setMessage("暂无下级党组织");
		dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int which) {

			}
		});
		dialog.show();

	}
}
