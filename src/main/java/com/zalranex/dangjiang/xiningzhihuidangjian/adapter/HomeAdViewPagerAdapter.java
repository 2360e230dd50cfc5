/*
 * Feeds a banner ViewPager from a news list and reports Integer.MAX_VALUE pages so swiping never
 * reaches an end. instantiateItem inflates each page fresh and maps the page position back onto at
 * most the first five news entries by a modulo. It fills the page with that entry's image, loaded
 * by xUtils BitmapUtils from a fixed site prefix plus the image path, and with its title. A tap
 * opens the news detail activity. destroyItem removes the page again, and isViewFromObject works
 * because the page view itself is returned as the key object.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.NewsListEntity;

import java.util.List;

public class HomeAdViewPagerAdapter extends PagerAdapter{

    private BitmapUtils mBitmapUtils;
    private Context mContext;
    private List<NewsListEntity> list;
    public HomeAdViewPagerAdapter(Context context,List<NewsListEntity> list){
        mContext = context;
        mBitmapUtils = new BitmapUtils(mContext);//加载网络图片的
        this.list=list;
    }
    @Override
    public int getCount() {
        return Integer.MAX_VALUE;//无限循环
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;//view是由viewpager添加进来的
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = View.inflate(mContext, R.layout.item_header_viewpager, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_vp_image);
        TextView tv=(TextView)view.findViewById(R.id.tv_picname);
        // The entry index is position modulo min(size, 5): with 8 entries, position 7 shows entry
        // 2; with 3 entries it shows entry 1. An empty list leaves the page blank, with no image
        // and no title.
        if(list.size()!=0) {
            mBitmapUtils.configDefaultLoadFailedImage(R.mipmap.defultdang)
            .configDefaultLoadingImage(R.mipmap.loading)
                    .display(imageView,"http://www.news-portal.example/website/"+list.get(position%(list.size()<5?list.size():5)).getImageUrl());
            tv.setText(list.get(position%(list.size()<5?list.size():5)).getTitle());
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returning early on an empty list avoids the modulo by zero below; otherwise the
                // news id is passed under the extra key "key1".
                if(list.size()==0) {
                    return;
                }
                Intent intent=new Intent().setClassName(mContext, Constants.NEWS_DETAIL_ACTIVITY);
                intent.putExtra("key1", list.get(position%(list.size()<5?list.size():5)).getId());

                mContext.startActivity(intent);
            }
        });

        container.addView(view);

        return view;//返回当前界面显示的view
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
