/*
 * Shows the details of one meeting record whose key comes in as intent extra "key1". initViews
 * builds MeetingCourseDetailViewModel with that key, setListener registers the callback, and
 * onInit asks that view model to load. onMeetingCourseDetail then fills the text fields, and for a
 * held meeting it also fills two image grids and one inflated item per topic. Tapping the attendee
 * summaries opens a MeetingMemberDialog, which onDestroy dismisses if it is still held.
 */
package com.ixmelio.information.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.cydadex.library.activity.ImageDetailActivity;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.utils.StringUtils;
import com.ixmelio.information.R;
import com.ixmelio.information.adapter.MeetingSceneImageAdapter;
import com.ixmelio.information.databinding.ActivityMeetingCourseDetailBinding;
import com.ixmelio.information.databinding.DocumentaryContentListItemBinding;
import com.ixmelio.information.dialogs.MeetingMemberDialog;
import com.ixmelio.information.entity.MeetingCourseDetail;
import com.ixmelio.information.viewmodel.MeetingCourseDetailViewModel;
import com.ixmelio.information.viewmodel.callbacks.MeetingCourseDetailViewModelCallBacks;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

/**
 * @描述： “支部三会一课”具体条目详情
 */

public class MeetingCourseDetailActivity extends
        MTitleBaseActivity<MeetingCourseDetailViewModel, ActivityMeetingCourseDetailBinding> {

    /**
     * The key travels as "key1" and is passed unchanged to the view-model constructor.
     */
    public static void start(Activity activity, String key1) {
        Intent intent = new Intent();
        intent.putExtra("key1", key1);
        intent.setClass(activity, MeetingCourseDetailActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onInit(Intent intent) {
        // Starts the load on the view model that initViews created; the data arrives in
        // mMeetingCourseDetailViewModelCallBacks.
        getViewModel().init();
    }

    @Override
    protected void initViews() {
        setToolBarTitle("三会一课详情");
        String key1 = getIntent().getStringExtra("key1");
        setViewModel(new MeetingCourseDetailViewModel(key1));
        initTextString();
    }

    private void initTextString() {
        // Full-width spaces pad each label to four characters, so the colons line up in one
        // column.
        getBinding().textName.setText("名　　称:");
        getBinding().textType.setText("类　　型:");
        getBinding().textPresenter.setText("主持人　:");
        getBinding().textTopic.setText("议　　题:");
    }

    @Override
    protected void setListener() {
        getViewModel().setOnViewModelCallback(mMeetingCourseDetailViewModelCallBacks);
        getBinding().textAllAttend.setOnClickListener(onClickListener);
        getBinding().textAllConferee.setOnClickListener(onClickListener);
    }

    MeetingCourseDetailViewModelCallBacks mMeetingCourseDetailViewModelCallBacks = new MeetingCourseDetailViewModelCallBacks() {
        @Override
        public void onMeetingCourseDetail(MeetingCourseDetail bean) {
            // A null bean or an empty meeting list leaves the screen unfilled; otherwise only the
            // first meeting entry is shown.
            if (bean != null && bean.getOneMeetingData().size() > 0) {
                MeetingCourseDetail.OneMeetingDataBean oneMeetingDataBean = bean.getOneMeetingData().get(0);
                getBinding().setMMeetingCourseDetail(oneMeetingDataBean);
                getBinding().textAttend.setText(StringUtils.formatString(oneMeetingDataBean.getLifeContent(), "无"));
                List<MeetingCourseDetail.TbMeetingUserBean> tbMeetingUserBeanList = bean.getTbMeetingUser();
                if (tbMeetingUserBeanList != null && tbMeetingUserBeanList.size() > 0) {
                    // Each name is followed by "、" and the last separator is then removed, so A
                    // and B give "A、B、" and then "A、B". The size check keeps the buffer non-empty
                    // before deleteCharAt.
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < tbMeetingUserBeanList.size(); i++) {
                        buffer.append(tbMeetingUserBeanList.get(i).getUserName() + "、");
                    }
                    buffer.deleteCharAt(buffer.length() - 1);
                    getBinding().textConferee.setText(buffer.toString());
                }
                List<MeetingCourseDetail.TbMeetingThemBean> tbMeetingThemBeen = bean.getTbMeetingThem();
                if (tbMeetingThemBeen != null && tbMeetingThemBeen.size() > 0) {//会议议题
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < tbMeetingThemBeen.size(); i++) {
                        MeetingCourseDetail.TbMeetingThemBean themBean = tbMeetingThemBeen.get(i);
                        // Topics are numbered from 1 with a newline after each, and the final
                        // newline is removed; for X and Y the text becomes "1.X\n2.Y".
                        stringBuffer.append((i + 1) + "." + themBean.getThemContent() + "\n");
                    }
                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                    getBinding().textTopicContent.setText(stringBuffer.toString());
                }
                //会议召开已完成
                if (oneMeetingDataBean.getMeetingState().equals("已开展")) {
                    // The completion section is made visible and filled only when the meeting
                    // state equals "已开展".
                    getBinding().linearLaunchComplete.setVisibility(View.VISIBLE);
                    //公示图片
                    List<String> hdthumbnailStringList = bean.getHdthumbnail();
                    //会议现场
                    List<String> xcthumbnailStringList = bean.getXcthumbnail();
                    //公示图片
                    if (hdthumbnailStringList != null) {
                        // Each image list gets its own adapter and a click listener built on the
                        // same list, so a tapped position indexes the image that is shown there.
                        MeetingSceneImageAdapter meetingSceneImageAdapter = new MeetingSceneImageAdapter();
                        meetingSceneImageAdapter.setData(hdthumbnailStringList);
                        getBinding().mDocumentaryImageGridView.setAdapter(meetingSceneImageAdapter);
                        getBinding().mDocumentaryImageGridView.setOnItemClickListener(new ImageItemClickListener(hdthumbnailStringList, MeetingCourseDetailActivity.this));
                    }
                    //会议现场
                    if (xcthumbnailStringList != null) {
                        MeetingSceneImageAdapter meetingSceneImageAdapter = new MeetingSceneImageAdapter();
                        meetingSceneImageAdapter.setData(xcthumbnailStringList);
                        getBinding().mSceneImageGridView.setAdapter(meetingSceneImageAdapter);
                        getBinding().mSceneImageGridView.setOnItemClickListener(new ImageItemClickListener(xcthumbnailStringList, MeetingCourseDetailActivity.this));
                    }
                    //会议内容
                    if (tbMeetingThemBeen != null && tbMeetingThemBeen.size() > 0) {
                        // Each topic becomes an inflated item with its content as the title. When
                        // its documentary HTML is present, it is rendered with
                        // HtmlHttpImageGetter, which loads remote images. Items are appended
                        // without clearing mDocumentaryListView first.
                        for (int i = 0; i < tbMeetingThemBeen.size(); i++) {
                            MeetingCourseDetail.TbMeetingThemBean themBean = tbMeetingThemBeen.get(i);
                            DocumentaryContentListItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.documentary_content_list_item, null, false);
                            binding.textTitle.setText(themBean.getThemContent());
                            if (!TextUtils.isEmpty(themBean.getThemDocumentary())) {
                                String source = themBean.getThemDocumentary();
                                binding.textHtml.setHtml(source, new HtmlHttpImageGetter(binding.textHtml));
                            }
                            getBinding().mDocumentaryListView.addView(binding.getRoot());
                        }
                    }
                }
            }
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.textAllAttend://全部列席人员
                    // The dialog receives the text already shown in the field, so it lists exactly
                    // the names displayed.
                    showMeetingMember("全部列席人员", getBinding().textAttend.getText().toString());
                    break;
                case R.id.textAllConferee://全部参会人员
                    showMeetingMember("全部参会人员", getBinding().textConferee.getText().toString());
                    break;
            }
        }
    };

    /**
     * Kept as a field so onDestroy can dismiss a dialog that is still open.
     */
    MeetingMemberDialog dialog = null;

    private void showMeetingMember(String title, String content) {
        // Each tap builds a new dialog, and only the latest one is tracked for onDestroy.
        dialog = null;
        dialog = new MeetingMemberDialog(getActivity());
        dialog.setText(title, content);
        dialog.show();
    }

    /**
     * Static and holding the activity through a WeakReference, so the grid listener does not keep
     * the activity alive; once the activity is gone, taps do nothing.
     */
    private static class ImageItemClickListener implements AdapterView.OnItemClickListener {
        private List<String> mImages = null;
        private WeakReference<MeetingCourseDetailActivity> mWeakReference = null;

        public ImageItemClickListener(List<String> images, MeetingCourseDetailActivity meetingCourseDetailActivity) {
            mImages = images;
            mWeakReference = new WeakReference<MeetingCourseDetailActivity>(meetingCourseDetailActivity);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            MeetingCourseDetailActivity activity = mWeakReference.get();
            if (activity != null) {
                // The image list is copied into an ArrayList and passed to ImageDetailActivity
                // along with the tapped view and its position.
                ArrayList<String> localPaths = new ArrayList<>(mImages);
                ImageDetailActivity.start(activity, view, localPaths, position);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meeting_course_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog window from outliving the activity.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
