/*
 * Renders a meeting chat as eight row kinds: text, voice, image and video, each with a right-hand
 * layout for messages whose user guid equals myUserId and a left-hand layout for everyone else.
 * getItemViewType derives the kind from the position, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder recomputes the kind to pick the binding class. onBindViewHolder
 * then fills avatar, name and time through setBaseUserInfo, followed by the type-specific content.
 * Voice playback state lives in mVoiceCurrentPlayId, which the voice click listener sets and
 * clears and which playVoice reads on every bind, with notifyDataSetChanged forcing the redraw.
 * Image and video taps open detail screens through the stored activity.
 */
package com.ixmelio.information.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydadex.library.activity.ImageDetailActivity;
import com.cydadex.library.adapter.BaseAdapter;
import com.cydadex.library.adapter.ViewHolder;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.library.media.MediaManager;
import com.cydadex.library.utils.DateUtils;
import com.cydadex.library.view.RoundImageView;
import com.braberia.im.entity.HubMessage;
import com.ixmelio.information.R;
import com.ixmelio.information.activity.ChatVideoPlayerActivity;
import com.ixmelio.information.databinding.ChatImageItemLeftBinding;
import com.ixmelio.information.databinding.ChatImageItemRightBinding;
import com.ixmelio.information.databinding.ChatItemLeftBinding;
import com.ixmelio.information.databinding.ChatItemRightBinding;
import com.ixmelio.information.databinding.ChatVideoItemLeftBinding;
import com.ixmelio.information.databinding.ChatVideoItemRightBinding;
import com.ixmelio.information.databinding.ChatVoiceItemLeftBinding;
import com.ixmelio.information.databinding.ChatVoiceItemRightBinding;

import java.util.ArrayList;

/**
 * 会议聊天Adapter
 */
public class MeetingChatAdapter extends BaseAdapter<HubMessage> {

    /**
     * TO values mark the current user's own messages and FROM values everyone else's. The eight
     * values are distinct, and the create and bind methods test them in the same order.
     */
    private interface ItemViewType {
        int MESSAGE_TYPE_TEXT_TO = 0;
        int MESSAGE_TYPE_TEXT_FROM = 1;
        int MESSAGE_TYPE_AUDIO_TO = 2;
        int MESSAGE_TYPE_AUDIO_FROM = 3;
        int MESSAGE_TYPE_IMAGE_TO = 4;
        int MESSAGE_TYPE_IMAGE_FROM = 5;
        int MESSAGE_TYPE_VIDEO_TO = 6;
        int MESSAGE_TYPE_VIDEO_FROM = 7;
    }

    /**
     * Id of the voice message now playing, or an empty string when none is. playVoice animates
     * only the row whose message id matches it.
     */
    private String mVoiceCurrentPlayId = "";

    /**
     * Compared with each message's user guid to choose right or left layouts and white or blue
     * voice icons.
     */
    private String myUserId = "";
    /**
     * Context used by the click listeners to start the image detail and video player screens.
     */
    private Activity activity = null;

    /**
     * With a null myUserId, every message is laid out as someone else's, since equals(null) is
     * false.
     */
    public MeetingChatAdapter(String myUserId, Activity activity) {
        this.myUserId = myUserId;
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        HubMessage message = mData.get(position);
        if (message.getUserGuid().equals(myUserId)) {
            if (message.getContentType() == HubMessage.MessageContentType.Text.getType()) {
                return ItemViewType.MESSAGE_TYPE_TEXT_TO;
            } else if (message.getContentType() == HubMessage.MessageContentType.Voice.getType()) {
                return ItemViewType.MESSAGE_TYPE_AUDIO_TO;
            } else if (message.getContentType() == HubMessage.MessageContentType.Image.getType()) {
                return ItemViewType.MESSAGE_TYPE_IMAGE_TO;
            } else if (message.getContentType() == HubMessage.MessageContentType.Attachment.getType()) {
                return ItemViewType.MESSAGE_TYPE_VIDEO_TO;
            }
        } else {
            if (message.getContentType() == HubMessage.MessageContentType.Text.getType()) {
                return ItemViewType.MESSAGE_TYPE_TEXT_FROM;
            } else if (message.getContentType() == HubMessage.MessageContentType.Voice.getType()) {
                return ItemViewType.MESSAGE_TYPE_AUDIO_FROM;
            } else if (message.getContentType() == HubMessage.MessageContentType.Image.getType()) {
                return ItemViewType.MESSAGE_TYPE_IMAGE_FROM;
            } else if (message.getContentType() == HubMessage.MessageContentType.Attachment.getType()) {
                return ItemViewType.MESSAGE_TYPE_VIDEO_FROM;
            }
        }
        // Content types other than the four handled fall through to 0, MESSAGE_TYPE_TEXT_TO. They
        // are therefore shown in the right-hand text layout with their content, whoever sent them.
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns the eight constants, so for any type it produced exactly
        // one branch below assigns v.
        View v = null;
        if (viewType == ItemViewType.MESSAGE_TYPE_TEXT_TO) {//文本右边
            // Inflated against the parent without attaching, so the root layout attributes of the
            // item XML are resolved against the list.
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_right, parent, false);
        } else if (viewType == ItemViewType.MESSAGE_TYPE_TEXT_FROM) {//文本左边
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_left, parent, false);
        } else if (viewType == ItemViewType.MESSAGE_TYPE_AUDIO_TO) {//语音右边
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_voice_item_right, parent, false);
        } else if (viewType == ItemViewType.MESSAGE_TYPE_AUDIO_FROM) {//语音左边
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_voice_item_left, parent, false);
        } else if (viewType == ItemViewType.MESSAGE_TYPE_IMAGE_TO) {//图片右边
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_image_item_right, parent, false);
        } else if (viewType == ItemViewType.MESSAGE_TYPE_IMAGE_FROM) {//图片左边
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_image_item_left, parent, false);
        } else if (viewType == ItemViewType.MESSAGE_TYPE_VIDEO_TO) {//视频右边
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_video_item_right, parent, false);
        } else if (viewType == ItemViewType.MESSAGE_TYPE_VIDEO_FROM) {//视频左边
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_video_item_left, parent, false);
        }
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The kind is recomputed from the same position, so the binding class assigned below
        // matches the layout inflated for this holder. A mismatch would throw a ClassCastException
        // at the assignment.
        int itemViewType = getItemViewType(position);
        HubMessage message = mData.get(position);
        if (itemViewType == ItemViewType.MESSAGE_TYPE_TEXT_TO) {
            ChatItemRightBinding binding = DataBindingUtil.bind(holder.itemView);
            setBaseUserInfo(message, binding.headImage, binding.textDateTime, binding.textName, position);
            setTextItemView(message, binding.textMsg);
        } else if (itemViewType == ItemViewType.MESSAGE_TYPE_TEXT_FROM) {
            ChatItemLeftBinding binding = DataBindingUtil.bind(holder.itemView);
            setBaseUserInfo(message, binding.headImage, binding.textDateTime, binding.textName, position);
            setTextItemView(message, binding.textMsg);
        } else if (itemViewType == ItemViewType.MESSAGE_TYPE_AUDIO_TO) {
            ChatVoiceItemRightBinding binding = DataBindingUtil.bind(holder.itemView);
            setBaseUserInfo(message, binding.headImage, binding.textDateTime, binding.textName, position);
            setVoiceItemView(message, binding.textLength, binding.imageVoice, binding.linearVoice);
        } else if (itemViewType == ItemViewType.MESSAGE_TYPE_AUDIO_FROM) {
            ChatVoiceItemLeftBinding binding = DataBindingUtil.bind(holder.itemView);
            setBaseUserInfo(message, binding.headImage, binding.textDateTime, binding.textName, position);
            setVoiceItemView(message, binding.textLength, binding.imageVoice, binding.linearVoice);
        } else if (itemViewType == ItemViewType.MESSAGE_TYPE_IMAGE_TO) {
            ChatImageItemRightBinding binding = DataBindingUtil.bind(holder.itemView);
            setBaseUserInfo(message, binding.headImage, binding.textDateTime, binding.textName, position);
            setImageItemView(message, binding.imagePhoto);
        } else if (itemViewType == ItemViewType.MESSAGE_TYPE_IMAGE_FROM) {
            ChatImageItemLeftBinding binding = DataBindingUtil.bind(holder.itemView);
            setBaseUserInfo(message, binding.headImage, binding.textDateTime, binding.textName, position);
            setImageItemView(message, binding.imagePhoto);
        } else if (itemViewType == ItemViewType.MESSAGE_TYPE_VIDEO_TO) {
            ChatVideoItemRightBinding binding = DataBindingUtil.bind(holder.itemView);
            setBaseUserInfo(message, binding.headImage, binding.textDateTime, binding.textName, position);
            setVideoItemView(message, binding.imagePhoto);
            // Visibility is set in both branches, so a reused row never keeps the progress state
            // of the message it showed before.
            if (message.getFileUploadState() == HubMessage.FileUploadState.Uploading) {
                binding.mFileUploadProgress.setVisibility(View.VISIBLE);
            } else {
                binding.mFileUploadProgress.setVisibility(View.GONE);
            }
        } else if (itemViewType == ItemViewType.MESSAGE_TYPE_VIDEO_FROM) {
            ChatVideoItemLeftBinding binding = DataBindingUtil.bind(holder.itemView);
            setBaseUserInfo(message, binding.headImage, binding.textDateTime, binding.textName, position);
            setVideoItemView(message, binding.imagePhoto);
            if (message.getFileUploadState() == HubMessage.FileUploadState.Uploading) {
                binding.mFileUploadProgress.setVisibility(View.VISIBLE);
            } else {
                binding.mFileUploadProgress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置基本的信息，头像、姓名、时间
     *
     * @param message
     * @param imageView
     * @param textTime
     * @param textName
     * @param position
     */
    private void setBaseUserInfo(HubMessage message, RoundImageView imageView,
                                 TextView textTime, TextView textName, int position) {
        // Avatar, name and time are common to all eight row kinds. position is forwarded so
        // setTime can compare this message with the one before it.
        ImageLoader.displayImage(imageView, message.getHeadImage(), R.mipmap.default_head);
        textName.setText(message.getUserName());
        setTime(textTime, message.getCreateTime(), position);
    }

    /**
     * 设置文本消息
     *
     * @param message
     * @param textView
     */
    private void setTextItemView(HubMessage message, TextView textView) {
        textView.setText(message.getContent());
    }

    /**
     * A new click listener is set on every bind, so a reused view opens the image of the message
     * it now shows. The thumbnail loads from the signed object URL.
     */
    private void setImageItemView(HubMessage message, ImageView imageView) {
        imageView.setOnClickListener(new OnImageClickListener(message));
        ImageLoader.displayImage(imageView, message.getObjectSignedUrl());
    }

    /**
     * The row shows the cover picture URL, while the listener plays the message's signed object
     * URL.
     */
    private void setVideoItemView(HubMessage message, ImageView imageView) {
        imageView.setOnClickListener(new OnVideoClickListener(message));
        ImageLoader.displayImage(imageView, message.getVoidCoverPictureSignedUrl());
    }

    /**
     * 设置语音消息
     *
     * @param message
     * @param textLength
     * @param imgVoice
     * @param linearLayout
     */
    private void setVoiceItemView(HubMessage message, TextView textLength, ImageView imgVoice, LinearLayout linearLayout) {
        // Concatenating with an empty string passes a String to setText, so a numeric seconds
        // value is shown as text rather than taken as a resource id.
        textLength.setText("" + message.getVoiceSeconds());
        playVoice(message, imgVoice, linearLayout);
    }


    /**
     * 处理音频的点击与动画
     *
     * @param voiceMessage 对应的语音消息内容
     * @param voiceImage   语音消息的显示图标
     * @param boxVoice     整个语音消息的布局
     */
    private void playVoice(HubMessage voiceMessage, ImageView voiceImage, LinearLayout boxVoice) {
        //通过比较对象id来和给定的id，让正在播放的音频图标播放动画
        boolean fromUser = voiceMessage.getUserGuid().equals(myUserId);
        // The isEmpty check is needed because an empty play id would otherwise match a message
        // whose id is also empty and animate it with nothing playing.
        if (!TextUtils.isEmpty(mVoiceCurrentPlayId) && mVoiceCurrentPlayId.equals(voiceMessage.getId())) {//正在播放的状态
            if (fromUser) {
                voiceImage.setImageResource(R.drawable.voice_to_anim);
            } else {
                voiceImage.setImageResource(R.drawable.voice_from_anim);
            }
            // The cast holds only while voice_to_anim and voice_from_anim are animation-list
            // drawables. start is called on every bind of the playing row.
            AnimationDrawable animDrawable = (AnimationDrawable) voiceImage.getDrawable();
            animDrawable.start();
        } else {//非播放状态
            if (fromUser) {
                voiceImage.setImageResource(R.mipmap.chat_voice_white);
            } else {
                voiceImage.setImageResource(R.mipmap.chat_voice_bule);
            }
        }
        //设置语音播放的点击监听
        boxVoice.setOnClickListener(new OnVoicePlayClickListener(voiceMessage));
    }

    /**
     * 视频点击事件
     */
    private class OnVideoClickListener implements View.OnClickListener {
        /**
         * Message captured at bind time; the click uses this instance, not a lookup by position.
         */
        private HubMessage message;

        public OnVideoClickListener(HubMessage message) {
            this.message = message;
        }

        @Override
        public void onClick(View v) {
            ChatVideoPlayerActivity.start(activity, message.getObjectSignedUrl());
        }
    }

    /**
     * 图片点击事件
     */
    private class OnImageClickListener implements View.OnClickListener {
        private HubMessage message;

        public OnImageClickListener(HubMessage message) {
            this.message = message;
        }

        @Override
        public void onClick(View v) {
            // The detail screen gets a one-item list and start index 0, so it shows only this
            // message's image, with the tapped view passed along.
            ArrayList<String> urls = new ArrayList<>();
            urls.add(message.getObjectSignedUrl());
            ImageDetailActivity.start(activity, v, urls, 0);
        }
    }

    /**
     * 语音点击事件
     */
    private class OnVoicePlayClickListener implements View.OnClickListener {
        private HubMessage message;

        OnVoicePlayClickListener(HubMessage message) {
            this.message = message;
        }

        @Override
        public void onClick(View v) {
            // Only one id is stored, so tapping a new row moves the animation to it and the
            // previously playing row shows its static icon on the next bind.
            mVoiceCurrentPlayId = message.getId();
            MediaManager.playSound(message.getObjectSignedUrl(), new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Clearing the id and notifying again returns every voice row to its static
                    // icon once playback completes.
                    mVoiceCurrentPlayId = "";
                    notifyDataSetChanged();//播放之后需要更新列表的显示状态
                }
            });
            notifyDataSetChanged();//播放之前需要更新列表的显示状态
        }
    }


    /**
     * 根据消息时间来设置时间显示控制
     */
    private void setTime(TextView time, String showTime, int position) {
        // The input and output patterns are identical, so the value is only parsed and rewritten
        // by DateUtils. nextTime below is parsed from this result.
        String fromDate = DateUtils.fromDate(showTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
        time.setText(fromDate);
        //与上一条消息的时间进行对比，由isShowChatTime判断是否显示时间
        //第一条消息始终显示
        if (position > 0) {
            HubMessage prevMessage = getItem(position - 1);
            // prevTime is parsed from the previous item's raw creation time, while nextTime comes
            // from this row's reformatted text; both use the same pattern.
            long prevTime = DateUtils.stringToLong(prevMessage.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
            long nextTime = DateUtils.stringToLong(fromDate, "yyyy-MM-dd HH:mm:ss");
            // The threshold passed is 3 * 60 = 180. isShowChatTime decides from the two parsed
            // times and this value whether this row shows its time.
            if (DateUtils.isShowChatTime(prevTime, nextTime, 3 * 60)) {
                // Visibility is set in every branch, so a reused row never keeps the time
                // visibility of the message it showed before.
                time.setVisibility(View.VISIBLE);
            } else {
                time.setVisibility(View.GONE);
            }
        } else {
            time.setVisibility(View.VISIBLE);
        }
    }

}
