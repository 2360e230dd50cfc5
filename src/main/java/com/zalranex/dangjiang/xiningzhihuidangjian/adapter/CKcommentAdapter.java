/*
 * Binds course comments to item_kccoments rows, reusing convertView when the list passes one back.
 * The avatar loads through BitmapUtils with the same default image for loading and failure. The
 * user name, unit name and create time go into tv_newsname, tv_newsdate and tv_newspl. The comment
 * text is URL-decoded before it goes into tv_newszan.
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
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.KCconmentEntity;

import java.net.URLDecoder;
import java.util.List;

/** Course comment rows (layout item_kccoments): avatar, name, unit, time, text (sent URL-encoded). */
public class CKcommentAdapter extends BaseAdapter {

    private final Context context;
    private final List<KCconmentEntity> list;
    /**
     * One loader per adapter, created from the adapter's context and used for every row.
     */
    private final BitmapUtils bitmapUtils;

    public CKcommentAdapter(Context context, List<KCconmentEntity> list) {
        this.context = context;
        this.list = list;
        bitmapUtils = new BitmapUtils(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row has every field overwritten below, so no value from its previous comment
        // stays visible.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_kccoments, null);
        }
        KCconmentEntity entity = list.get(position);
        bitmapUtils.configDefaultLoadingImage(R.mipmap.defophoto).configDefaultLoadFailedImage(R.mipmap.defophoto)
                .display(convertView.findViewById(R.id.iv_newspic), entity.getHeadImage());
        ((TextView) convertView.findViewById(R.id.tv_newsname)).setText(entity.getUserName());
        ((TextView) convertView.findViewById(R.id.tv_newsdate)).setText(entity.getUnitName());
        ((TextView) convertView.findViewById(R.id.tv_newspl)).setText(entity.getCreateTime());
        String text = entity.getComment();
        // Decoding as UTF-8 turns "a%20b+c" into "a b c". A null comment, or one with a bad escape
        // such as "%zz", throws; the catch keeps the raw value.
        try {
            text = URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            // shown as received
        }
        ((TextView) convertView.findViewById(R.id.tv_newszan)).setText(text);
        return convertView;
    }
}
