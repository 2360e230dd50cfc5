/*
 * Builds a list screen on MTitleBaseActivity with the activity_list layout, as the modules do. It
 * checks the title bar, hiding and showing the content, the back button, and the empty-list hint
 * following the adapter's data. It also checks that ImageDetailActivity pages from the tapped
 * index. hintText reads the hint as the empty layout's last child and returns null when that child
 * is hidden.
 */
package com.cydadex.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cydadex.library.activity.ImageDetailActivity;
import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.configs.EmptyConfig;
import com.cydadex.library.databinding.ActivityListBinding;
import com.cydadex.library.view.EmptyLayout;
import com.cydadex.library.viewmodel.ViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The base title screen, the list layout with its empty hint, and the image source dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryScreensTest {

    /** A list screen as the modules write them: title, a right text, activity_list. */
    public static class NewsListActivity extends MTitleBaseActivity<ViewModel, ActivityListBinding> {
        /**
         * The adapter is package-visible so the tests can set its data directly.
         */
        final ListBaseAdapter<String> adapter = new ListBaseAdapter<String>() {
            @Override
            protected View newView(int position, View convertView, ViewGroup parent) {
                // A recycled row is reused; otherwise a plain TextView is created.
                return convertView != null ? convertView : new TextView(parent.getContext());
            }

            @Override
            protected void bindView(View view, int position, String entity) {
                ((TextView) view).setText(entity);
            }
        };

        @Override
        protected int getLayoutId() {
            return R.layout.activity_list;
        }

        @Override
        protected void initViews() {
            setToolBarTitle("新闻列表");
            addRigthText("发布");
            setViewModel(new ViewModel());
            // The adapter goes on the list from the binding of activity_list, the same list the
            // empty hint follows.
            getBinding().mListView.setAdapter(adapter);
        }

        @Override
        protected void setListener() {
        }
    }

    /**
     * Returns null when the hint is hidden, so asserts can tell a hidden hint from an empty text.
     */
    private static String hintText(NewsListActivity activity) {
        ViewGroup empty = (ViewGroup) activity.findViewById(R.id.linearEmptyList);
        // The hint text is taken to be the empty layout's last child.
        TextView hint = (TextView) empty.getChildAt(empty.getChildCount() - 1);
        return hint.getVisibility() == View.VISIBLE ? hint.getText().toString() : null;
    }

    @Test
    public void titleBarShowsTitleLoadingAndGoesBack() {
        NewsListActivity activity = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        assertEquals("新闻列表", ((TextView) activity.findViewById(R.id.textTitle)).getText().toString());
        assertEquals("发布", ((TextView) activity.getRightView(0).findViewById(R.id.textContent)).getText().toString());

        View content = activity.findViewById(R.id.linearViewGroup);
        activity.hideContentLayout();
        // Visibility is checked only after the main looper runs posted work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, content.getVisibility());
        activity.showContentLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, content.getVisibility());

        // The first left view is the back button, and it finishes the screen.
        activity.getLeftView(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyListShowsHintUntilRowsArrive() {
        NewsListActivity activity = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        ((EmptyLayout) activity.findViewById(R.id.linearEmptyList)).showHint(EmptyConfig.createNewInstance("暂无数据", 0));
        assertEquals("暂无数据", hintText(activity));

        // Two rows hide the hint; notifyDataSetChanged is what lets the list and the empty layout
        // see the change.
        activity.adapter.setData(new ArrayList<>(Arrays.asList("第一条", "第二条")));
        activity.adapter.notifyDataSetChanged();
        assertEquals(null, hintText(activity));
        assertEquals(2, ((ListView) activity.findViewById(R.id.mListView)).getCount());

        // A failed load hands null: the list empties and the hint comes back.
        activity.adapter.setData(null);
        // Null data counts as empty, so the hint shows again.
        activity.adapter.notifyDataSetChanged();
        assertEquals("暂无数据", hintText(activity));
    }

    @Test
    public void imageViewerPagesFromTheTappedImage() {
        NewsListActivity list = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        ArrayList<String> urls = new ArrayList<>(Arrays.asList("http://img.example/1.jpg", "http://img.example/2.jpg", "http://img.example/3.jpg"));
        // The index is 0-based, and the label is 1-based out of the total: index 1 of 3 images
        // shows 2/3.
        ImageDetailActivity.start(list, list.findViewById(R.id.mListView), urls, 1);
        Intent intent = shadowOf(list).getNextStartedActivity();
        ImageDetailActivity viewer = Robolectric.buildActivity(ImageDetailActivity.class, intent).setup().get();
        TextView index = (TextView) viewer.findViewById(R.id.textIndex);
        assertEquals("2/3", index.getText().toString());
        ((ViewPager) viewer.findViewById(R.id.mViewPager)).setCurrentItem(2);
        // Paging to item 2 updates the label to 3/3.
        assertEquals("3/3", index.getText().toString());

        // An index past the list opens the first image.
        ImageDetailActivity.start(list, null, urls, 7);
        // The index 7 is opened with a null source view.
        viewer = Robolectric.buildActivity(ImageDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("1/3", ((TextView) viewer.findViewById(R.id.textIndex)).getText().toString());
    }
}
