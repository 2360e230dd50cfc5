/*
 * Shows a score ranking. Each row carries a head image, a rank number taken from the row position,
 * the user name and a total score with the suffix 分. The row whose user guid matches the id stored
 * in SharePreferenceUtil gets a gray background and a larger, bold name. Because rows are reused
 * through a ViewHolder stored as the view tag, each call sets either the highlighted or the normal
 * styling explicitly.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.RankingEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.OtherUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RankingAdapter extends BaseAdapter {
    private List<RankingEntity> list;
    private LayoutInflater inflater;
    private BitmapUtils utils;
    /**
     * Supplies the current user's id, which is compared with each row's user guid.
     */
    private SharePreferenceUtil util;
    private Context context;
    public RankingAdapter(Context context, List<RankingEntity> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.context=context;
        this.util=new SharePreferenceUtil(context);
        this.utils = new BitmapUtils(context);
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

        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_ranking, null);
            holder = new ViewHolder();
            holder.circleImageView = (CircleImageView) convertView.findViewById(R.id.civ_pic);
            holder.tvname = (TextView) convertView.findViewById(R.id.tv_rankname);
            holder.tvnum = (TextView) convertView.findViewById(R.id.tv_ranknum);
            holder.tvscore = (TextView) convertView.findViewById(R.id.tv_rankscore);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RankingEntity rankingEntity = (RankingEntity) this.list.get(position);
        // Fake bold lives on the name view's paint, so it has to be switched off again when a
        // highlighted row is reused for another user.
        TextPaint tp=holder.tvname.getPaint();
        // getUserGuid must not be null here, or equals throws.
        if (rankingEntity.getUserGuid().equals(util.getUSERID())){
            convertView.setBackgroundColor(Color.GRAY);
            holder.tvname.setTextSize(18);
            tp.setFakeBoldText(true);
        }else {
            convertView.setBackgroundColor(Color.WHITE);
            tp.setFakeBoldText(false);
            holder.tvname.setTextSize(14);
        }
        utils.configDefaultLoadingImage(R.mipmap.loading)
                .configDefaultLoadFailedImage(R.mipmap.defophoto)
                .display(holder.circleImageView,list.get(position).getHeadImage());
        // The rank is position plus one, so the list must already be sorted by rank; the first
        // entry shows "1".
        holder.tvnum.setText((""+(position+1)));
        holder.tvname.setText(""+rankingEntity.getUserName());
        // The score is turned into text first, so formatDoubleKeep1 receives the string form of
        // getTotalScore.
        holder.tvscore.setText(OtherUtil.formatDoubleKeep1(""+rankingEntity.getTotalScore())+"分");
        return convertView;
    }

    class ViewHolder {
        CircleImageView circleImageView;
        TextView tvname;
        TextView tvnum;
        TextView tvscore;
    }
}
