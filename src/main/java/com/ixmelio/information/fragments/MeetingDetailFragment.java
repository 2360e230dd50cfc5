/*
 * Shows one meeting's detail screen. initViews builds a MeetingCourseDetailViewModel from the id
 * in the arguments, setListener registers the callback on it, and onInit asks it to load, so
 * onInit and setListener rely on initViews having run first. When the callback delivers a
 * MeetingCourseDetail, the first meeting record is bound to the layout and attendee names and
 * numbered topics are joined into text. For a meeting in the "已开展" state, two image grids and a
 * per-topic list of HTML content are also filled. Tapping an image opens ImageDetailActivity, and
 * the two "all" links show the full text in a MeetingMemberDialog that onDestroy dismisses.
 */
package com.ixmelio.information.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.cydadex.library.activity.ImageDetailActivity;
import com.cydadex.library.base.BaseFragment;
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

public class MeetingDetailFragment extends BaseFragment<MeetingCourseDetailViewModel,ActivityMeetingCourseDetailBinding> {

    /**
     * Stores the meeting id under "key1". initViews reads it back from the same key, so the two
     * must stay in step.
     */
    public static MeetingDetailFragment getNewFragment(String id){
        MeetingDetailFragment fragment = new MeetingDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key1",id);
        fragment.setArguments(bundle);
        return fragment;
    }

    public MeetingDetailFragment() {
    }

    /**
     * Receives the loaded detail from the view model. Only the first entry of getOneMeetingData is
     * shown, and a null bean or an empty list leaves the screen unchanged.
     */
    MeetingCourseDetailViewModelCallBacks mMeetingCourseDetailViewModelCallBacks = new MeetingCourseDetailViewModelCallBacks() {
        @Override
        public void onMeetingCourseDetail(MeetingCourseDetail bean) {
            if (bean != null && bean.getOneMeetingData().size() > 0) {
                MeetingCourseDetail.OneMeetingDataBean meetingCourse = bean.getOneMeetingData().get(0);
                getBinding().setMMeetingCourseDetail(meetingCourse);
                // The life content goes into textAttend, which is the text the textAllAttend
                // dialog later shows. "无" is passed to StringUtils.formatString as its second
                // argument.
                getBinding().textAttend.setText(StringUtils.formatString(meetingCourse.getLifeContent(),"无"));
                List<MeetingCourseDetail.TbMeetingUserBean> tbMeetingUserBeans = bean.getTbMeetingUser();
                if (tbMeetingUserBeans != null && tbMeetingUserBeans.size() > 0) {
                    // Appends a separator after every name, so [A, B] gives "A、B、", and
                    // deleteCharAt then drops the last separator to give "A、B". The size check
                    // above keeps the buffer non-empty, so the delete index is never negative.
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < tbMeetingUserBeans.size(); i++) {
                        MeetingCourseDetail.TbMeetingUserBean tbMeetingUserBean = tbMeetingUserBeans.get(i);
                        stringBuffer.append(tbMeetingUserBean.getUserName() + "、");
                    }
                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                    getBinding().textConferee.setText(stringBuffer.toString());
                }
                List<MeetingCourseDetail.TbMeetingThemBean> tbMeetingThemBeans = bean.getTbMeetingThem();
                if (tbMeetingThemBeans != null && tbMeetingThemBeans.size() > 0) {
                    // Numbers the topics from 1 and ends each with a newline. Two topics X and Y
                    // give "1.X\n2.Y\n", and removing the final character leaves "1.X\n2.Y".
                    StringBuffer themBuffer = new StringBuffer();
                    for (int i = 0; i < tbMeetingThemBeans.size(); i++) {
                        MeetingCourseDetail.TbMeetingThemBean tbMeetingThemBean = tbMeetingThemBeans.get(i);
                        themBuffer.append((i + 1) + "." + tbMeetingThemBean.getThemContent() + "\n");
                    }
                    themBuffer.deleteCharAt(themBuffer.length() - 1);
                    getBinding().textTopicContent.setText(themBuffer.toString());
                }

                // The image grids and documentary rows are filled only when the state equals this
                // literal. Any other state leaves linearLaunchComplete as the layout defines it.
                if (meetingCourse.getMeetingState().equals("已开展")) {
                    getBinding().linearLaunchComplete.setVisibility(View.VISIBLE);
                    List<String> mHdthumbnail = bean.getHdthumbnail();
                    List<String> mXcthumbnail = bean.getXcthumbnail();
                    // Each list gets its own adapter, and its click listener receives that same
                    // list, so a clicked position indexes the data the grid shows.
                    if (mHdthumbnail != null) {
                        MeetingSceneImageAdapter meetingSceneImageAdapter = new MeetingSceneImageAdapter();
                        meetingSceneImageAdapter.setData(mHdthumbnail);
                        getBinding().mDocumentaryImageGridView.setAdapter(meetingSceneImageAdapter);
                        getBinding().mDocumentaryImageGridView.setOnItemClickListener(new ImageItemClickListener(mHdthumbnail,MeetingDetailFragment.this));
                    }

                    if (mXcthumbnail != null) {
                        MeetingSceneImageAdapter meetingSceneImageAdapter = new MeetingSceneImageAdapter();
                        meetingSceneImageAdapter.setData(mXcthumbnail);
                        getBinding().mSceneImageGridView.setAdapter(meetingSceneImageAdapter);
                        getBinding().mSceneImageGridView.setOnItemClickListener(new ImageItemClickListener(mXcthumbnail, MeetingDetailFragment.this));
                    }

                    // Inflates one row per topic with no parent and appends them in topic order.
                    // Each row shows the topic text as its title and, when present, the
                    // documentary HTML, whose images HtmlHttpImageGetter fetches.
                    if (tbMeetingThemBeans != null && tbMeetingThemBeans.size() > 0) {
                        for (int i = 0; i < tbMeetingThemBeans.size(); i++) {
                            MeetingCourseDetail.TbMeetingThemBean themBean = tbMeetingThemBeans.get(i);
                            DocumentaryContentListItemBinding itemBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.documentary_content_list_item, null, false);
                            itemBinding.textTitle.setText(themBean.getThemContent());
                            if (!TextUtils.isEmpty(themBean.getThemDocumentary())) {
                                String html = themBean.getThemDocumentary();
                                itemBinding.textHtml.setHtml(html, new HtmlHttpImageGetter(itemBinding.textHtml));
                            }
                            getBinding().mDocumentaryListView.addView(itemBinding.getRoot());
                        }
                    }
                }
            }
        }
    };

    /**
     * A static nested class that holds the fragment only through a WeakReference, so the grid
     * listener does not keep the fragment reachable. A click after the fragment is collected does
     * nothing.
     */
    private static class ImageItemClickListener implements AdapterView.OnItemClickListener{
        private WeakReference<MeetingDetailFragment> mWeakReference = null;
        private List<String> images = null;

        public ImageItemClickListener(List<String> images, MeetingDetailFragment fragment){
            this.images = images;
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            MeetingDetailFragment fragment = mWeakReference.get();
            if(fragment != null){
                // Copies the images into a new ArrayList and passes it with the clicked grid
                // position, which indexes that same list.
                ArrayList<String> mImages = new ArrayList<>(images);
                ImageDetailActivity.start(fragment.getActivity(), view, mImages, position);
            }
        }
    };

    /**
     * Each link opens a dialog with the text already placed in the matching TextView by
     * onMeetingCourseDetail, so it shows nothing more until data has loaded.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.textAllAttend:
                    showMeetingMember("全部列席人员",getBinding().textAttend.getText().toString());
                    break;
                case R.id.textAllConferee:
                    showMeetingMember("全部参会人员",getBinding().textConferee.getText().toString());
                    break;
            }
        }
    };

    /**
     * The last dialog shown, kept so that onDestroy can dismiss it.
     */
    MeetingMemberDialog dialog = null;

    @Override
    public void onInit() {
        getViewModel().init();
    }

    @Override
    public void initViews() {
        // Reads the id stored by getNewFragment and creates the view model that onInit and
        // setListener later fetch through getViewModel.
        String id = getArguments().getString("key1");
        setViewModel(new MeetingCourseDetailViewModel(id));
        initTextString();
    }


    /**
     * Each label is padded with full-width spaces to four characters before the colon.
     */
    private void initTextString(){
        getBinding().textName.setText("名　　称:");
        getBinding().textType.setText("类　　型:");
        getBinding().textPresenter.setText("主持人　:");
        getBinding().textTopic.setText("议　　题:");
    }

    @Override
    public void setListener() {
        ((MeetingCourseDetailViewModel)getViewModel()).setOnViewModelCallback(mMeetingCourseDetailViewModelCallBacks);
        getBinding().textAllAttend.setOnClickListener(onClickListener);
        getBinding().textAllConferee.setOnClickListener(onClickListener);
    }


    /**
     * Builds a new dialog on every call and keeps only a reference to the latest one.
     */
    private void showMeetingMember(String title, String content){
        dialog = null;
        dialog = new MeetingMemberDialog(getActivity());
        dialog.setText(title, content);
        dialog.show();
    }

    /**
     * Dismisses the last dialog shown, if there is one, and then drops the reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_meeting_course_detail;
    }

}
