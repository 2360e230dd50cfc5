/*
 * Turns NewsList entries into three kinds of rows for a recycling list: a plain news row, a
 * special row with one picture, and a row with up to three pictures. getItemViewType picks the
 * kind from the entry's news type, and getViewTypeCount declares three kinds. newView inflates the
 * matching layout and stores a holder in the view's tag, and bindView reads that tag back with the
 * same kind. The imageFull flag, fixed in the constructor, changes only how plain rows scale and
 * load their picture.
 */
package com.cydadex.news.adapter;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.http.HttpUtils;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.library.utils.DateUtils;
import com.cydadex.news.R;
import com.cydadex.news.entity.NewsImages;
import com.cydadex.news.entity.NewsList;

import java.util.List;

public class NewsListAdapter extends ListBaseAdapter<NewsList> {

    private LayoutInflater inflater = null;
    /**
     * When true, plain rows stretch the picture with FIT_XY and load it with animation. When
     * false, they crop it with CENTER_CROP and load it without animation.
     */
    private boolean imageFull = true;

    public NewsListAdapter(Application app, boolean imageFull) {
        this.inflater = LayoutInflater.from(app);
        this.imageFull = imageFull;
    }

    /**
     * News types 0, 1 and 2 map to view types of the same number. A null entry or any other type,
     * for example 5, falls back to 0, the plain row, so the result always stays within the 3 kinds
     * that getViewTypeCount declares.
     */
    @Override
    public int getItemViewType(int position) {
        final NewsList entity = mListData.get(position);
        if (entity != null) {
            if (entity.getNewsType() == 0) {
                return 0;
            } else if (entity.getNewsType() == 1) {
                return 1;
            } else if (entity.getNewsType() == 2) {
                return 2;
            }
        }
        return 0;
    }

    /**
     * Builds a view only when convertView is null. A recycled view is returned unchanged, and its
     * holder still fits because the platform's list recycling hands back only views of the same
     * type, as reported by getItemViewType.
     */
    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        if (convertView == null) {
            if (viewType == 0) {
                ViewHolder holder = new ViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_item, null);
                holder.iv_pic = (ImageView) convertView.findViewById(R.id.iv_newspic);
                holder.textTitle = (TextView) convertView.findViewById(R.id.textTitle);
                holder.textOrganization = (TextView) convertView.findViewById(R.id.textOrganization);
                holder.textTime = (TextView) convertView.findViewById(R.id.textTime);
                // The holder is kept in the view's tag. bindView casts the tag back to the holder
                // class of the same view type, so the layout and the holder kind must stay paired.
                convertView.setTag(holder);
            } else if (viewType == 1) {
                SpecialViewHolder holder = new SpecialViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_special_item, null);
                holder. imagePic = (ImageView) convertView.findViewById(R.id.imagePic);
                holder.linearImageItem = (LinearLayout) convertView.findViewById(R.id.linearImageItem);
                holder.textTitle = (TextView) convertView.findViewById(R.id.textTitle);
                convertView.setTag(holder);
            } else if (viewType == 2) {
                ImageViewHolder holder = new ImageViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_images_item, null);
                holder.textTitle = (TextView) convertView.findViewById(R.id.textTitle);
                holder.textPublichOrganizationOrTime = (TextView) convertView.findViewById(R.id.textPublichOrganizationOrTime);
                holder.imageItem1 = (ImageView) convertView.findViewById(R.id.imageItem1);
                holder.imageItem2 = (ImageView) convertView.findViewById(R.id.imageItem2);
                holder.imageItem3 = (ImageView) convertView.findViewById(R.id.imageItem3);
                holder.viewLine1 = convertView.findViewById(R.id.viewLine1);
                holder.viewLine2 = convertView.findViewById(R.id.viewLine2);
                holder.linearImageItem = (LinearLayout) convertView.findViewById(R.id.linearImageItem);
                convertView.setTag(holder);
            }
        }
        return convertView;
    }

    @Override
    protected void bindView(View convertView, int position, NewsList item) {
        // Only the holder that matches the view type is fetched. The branches below test the same
        // type, so they only ever use that holder.
        int viewType = getItemViewType(position);
        ViewHolder holder = null;
        SpecialViewHolder specialHolder = null;
        ImageViewHolder imageHolder = null;
        if (viewType == 0) {
            holder = (ViewHolder) convertView.getTag();
        } else if (viewType == 1) {
            specialHolder = (SpecialViewHolder) convertView.getTag();
        } else if (viewType == 2) {
            imageHolder = (ImageViewHolder) convertView.getTag();
        }
        final NewsList entity = mListData.get(position);

        if (viewType == 0) {
            // Both branches set the scale type every time, because a recycled row may still carry
            // the other style.
            if(imageFull){
                //列表样式1
                holder.iv_pic.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.displayImage(holder.iv_pic,HttpUtils.getImageUrl(entity.getImageUrl()));

            }else {
                //列表样式2
                holder.iv_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.displayImageNoAnim(holder.iv_pic,HttpUtils.getImageUrl(entity.getImageUrl()));
            }
            holder.textTitle.setText(entity.getTitle());
            // The plain row shows the date through getFormatTime4 and the node name as its
            // organization.
            holder.textTime.setText(DateUtils.getFormatTime4(entity.getAddDate()));
            holder.textOrganization.setText(entity.getNodeName());
        } else if (viewType == 1) {
            specialHolder.textTitle.setText(entity.getTitle());
            ImageLoader.displayImage(specialHolder.imagePic,HttpUtils.getImageUrl(entity.getImageUrl()));
        } else if (viewType == 2) {
            imageHolder.textTitle.setText(entity.getTitle());
            List<NewsImages> images = entity.getImages();
            if (images != null && images.size() > 0) {
                NewsImages images1 = images.get(0);
                ImageLoader.displayImage(imageHolder.imageItem1,HttpUtils.getImageUrl(images1.getImageUrl()));
                if (images.size() >= 2) {
                    imageHolder.imageItem2.setVisibility(View.VISIBLE);
                    imageHolder.viewLine1.setVisibility(View.VISIBLE);
                    NewsImages images2 = images.get(1);
                    ImageLoader.displayImage(imageHolder.imageItem2,HttpUtils.getImageUrl(images2.getImageUrl()));
                } else {
                    imageHolder.imageItem2.setVisibility(View.GONE);
                    imageHolder.viewLine1.setVisibility(View.GONE);
                }
                if (images.size() >= 3) {
                    imageHolder.imageItem3.setVisibility(View.VISIBLE);
                    imageHolder.viewLine2.setVisibility(View.VISIBLE);
                    NewsImages images2 = images.get(2);
                    ImageLoader.displayImage(imageHolder.imageItem3,HttpUtils.getImageUrl(images2.getImageUrl()));
                } else {
                    imageHolder.imageItem3.setVisibility(View.GONE);
                    imageHolder.viewLine2.setVisibility(View.GONE);
                }
            } else {
                // With no images at all, or a null list, the row shows all three slots with the
                // defultdang placeholder. Visibility is set back to visible here because a
                // recycled row may have hidden some slots.
                imageHolder.viewLine1.setVisibility(View.VISIBLE);
                imageHolder.viewLine2.setVisibility(View.VISIBLE);
                imageHolder.imageItem2.setVisibility(View.VISIBLE);
                imageHolder.imageItem3.setVisibility(View.VISIBLE);
                imageHolder.imageItem1.setImageResource(R.mipmap.defultdang);
                imageHolder.imageItem2.setImageResource(R.mipmap.defultdang);
                imageHolder.imageItem3.setImageResource(R.mipmap.defultdang);
            }
        }
    }

    /**
     * Holds the views of a plain row, as found once in newView.
     */
    private static class ViewHolder {
        ImageView iv_pic;
        TextView textTitle;
        TextView textTime;
        TextView textOrganization;
    }

    /**
     * Must agree with the highest value getItemViewType can return plus one. Otherwise rows could
     * be recycled into a layout of the wrong kind.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * Holds the views of the special row. linearImageItem is looked up but never bound.
     */
    private static class SpecialViewHolder {
        ImageView imagePic;
        LinearLayout linearImageItem;
        TextView textTitle;
    }

    /**
     * Holds the views of the three-picture row. The two lines are separators placed in front of
     * the second and third pictures.
     */
    private static class ImageViewHolder {
        ImageView imageItem1;
        ImageView imageItem2;
        ImageView imageItem3;
        LinearLayout linearImageItem;
        TextView textTitle;
        TextView textPublichOrganizationOrTime;
        View viewLine1;
        View viewLine2;
    }
}
