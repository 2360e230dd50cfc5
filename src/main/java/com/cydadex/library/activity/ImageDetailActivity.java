/*
 * Opens a full-screen pager over a list of image strings passed in the intent, then jumps to the
 * requested page. start packs the list and the index into the intent. initViews reads the list and
 * attaches the pager adapter, and onInit clamps the index and shows it. The page-change listener
 * keeps the counter current, and the adapter builds one ImageView per page on demand and removes
 * it when the pager drops the page.
 */
package com.cydadex.library.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cydadex.library.R;
import com.cydadex.library.base.BaseActivity;
import com.cydadex.library.databinding.ImageDetailActivityBinding;
import com.cydadex.library.image.ImageLoader;

import java.util.ArrayList;

/**
 * Full-screen image viewer: swipes through the given images starting at index and shows
 * "n/total"; a tap on an image closes it.
 */
public class ImageDetailActivity extends BaseActivity<ImageDetailActivityBinding> {

    private ArrayList<String> images = new ArrayList<>();

    /**
     * @param view the tapped thumbnail; the viewer grows out of it
     */
    public static void start(Activity activity, View view, ArrayList<String> images, int index) {
        Intent intent = new Intent(activity, ImageDetailActivity.class);
        intent.putStringArrayListExtra("key1", images);
        intent.putExtra("key2", index);
        if (view != null) {
            // Scales the new screen up from the thumbnail's own bounds: offset 0,0 plus its width
            // and height, relative to the view.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight());
            ActivityCompat.startActivity(activity, intent, options.toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.image_detail_activity;
    }

    @Override
    protected void initViews() {
        ArrayList<String> list = getIntent().getStringArrayListExtra("key1");
        // A missing list keeps the empty list, so the pager shows no pages and the counter stays
        // blank.
        if (list != null) {
            images = list;
        }
        getBinding().mViewPager.setAdapter(new ImagePagerAdapter());
    }

    @Override
    protected void setListener() {
        getBinding().mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    @Override
    public void onInit(Intent intent) {
        int index = intent.getIntExtra("key2", 0);
        // This uses images, so initViews must already have run. An index outside the list falls
        // back to the first page: with 3 images, 5 or -1 becomes 0 and the counter reads 1/3.
        if (index < 0 || index >= images.size()) {
            index = 0;
        }
        getBinding().mViewPager.setCurrentItem(index, false);
        // Called directly because setCurrentItem to the page already shown, such as 0, fires no
        // page-selected event.
        showIndex(index);
    }

    private void showIndex(int position) {
        // Positions are zero-based, so page 0 of 4 reads 1/4.
        getBinding().textIndex.setText(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity check is the
            // match.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoader.displayImage(imageView, images.get(position));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view added in instantiateItem, so the container only holds the pages the
            // pager keeps.
            container.removeView((View) object);
        }
    }
}
