/*
 * Builds the small floating call window and keeps its call-time label current. getFloatView
 * inflates a voice or a video layout depending on VideoEngine state, sizes it in dp, and for video
 * binds either an icon image or a live renderer. It then registers this object as the engine's
 * time listener, so onTimeUpdate writes the elapsed seconds into the label and, in chat-room mode,
 * syncs the call state every ten ticks. Tapping the view logs an event, returns to the full call
 * screen and removes the window through FloatViewManager; unregister clears the label so later
 * ticks skip the UI.
 */
package com.alibaba.wireless.imvideo.floatwindow;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.imvideo.R;
import com.alibaba.wireless.imvideo.core.TimeUpdateListener;
import com.alibaba.wireless.imvideo.core.VideoEngine;
import com.alibaba.wireless.imvideo.model.mtop.VideoChatRequestApi;
import com.alibaba.wireless.imvideo.utils.ChatNavHelper;
import com.alibaba.wireless.imvideo.utils.UTLogHelper;
import com.alibaba.wireless.util.AppUtil;

import org.webrtc.SurfaceViewRenderer;

class FloatViewFactory implements TimeUpdateListener {
    /**
     * Label for the elapsed time; null before getFloatView and after unregister, and both writers
     * check for null first.
     */
    private TextView mVoiceTimeTv;

    static {
        Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
    }

    /**
     * The remote flag only matters for the video layout, where it picks whose stream or icon is
     * shown.
     */
    public View getFloatView(boolean remote) {
        float density = AppUtil.getApplication().getResources().getDisplayMetrics().density;
        //加载悬浮框
        FrameLayout floatLayout = null;
        LayoutInflater inflater = LayoutInflater.from(AppUtil.getApplication());
        if (VideoEngine.getInstance().isVoiceChat()) {
            floatLayout = (FrameLayout) inflater.inflate(R.layout.chat_voice_float_layout, null);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // Sizes are dp scaled by density and truncated by the int cast, e.g. density 3 gives
            // 201 x 225 px for voice.
            layoutParams.width = (int) (67 * density);
            layoutParams.height = (int) (75 * density);
            floatLayout.setLayoutParams(layoutParams);
        } else {
            floatLayout = (FrameLayout) inflater.inflate(R.layout.chat_video_float_layout, null);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.width = (int) (86 * density);
            layoutParams.height = (int) (147 * density);
            floatLayout.setLayoutParams(layoutParams);
            // Only the video layout gets an icon and renderer bound; the voice layout shows just
            // the time label.
            initImage((AlibabaImageView) floatLayout.findViewById(R.id.float_icon), (SurfaceViewRenderer) floatLayout.findViewById(R.id.float_video_view), remote);

        }

        // If a layout has no voice_time_tv, the lookup yields null and setVoiceTime leaves it
        // alone.
        mVoiceTimeTv = (TextView) floatLayout.findViewById(R.id.voice_time_tv);
        // Shows the current time at once instead of waiting for the next tick.
        setVoiceTime(VideoEngine.getInstance().getTime());
        VideoEngine.getInstance().setVideoTimeUpdateListener(this);

        floatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UTLogHelper.eventSwitchFloatView("0");
                ChatNavHelper.callZoom();
                // Removal also calls unregister on this factory, detaching the label from later
                // ticks.
                FloatViewManager.getInstance().removeFloatView();
            }
        });
        return floatLayout;
    }

    /**
     * When the chosen side's video is disabled, the icon is shown and loaded from that side's icon
     * URL. Otherwise both engine views are detached first and this renderer is attached to the
     * chosen side only, with the icon hidden.
     */
    private void initImage(AlibabaImageView icon, SurfaceViewRenderer videoRenderer, boolean remote) {
        //add video
        if (remote) {
            if (VideoEngine.getInstance().isRemoteVideoDisable()) {
                icon.setVisibility(View.VISIBLE);
                ImageService alibabaImageService = ServiceManager.get(ImageService.class);
                alibabaImageService.bindImage(icon, VideoEngine.getInstance().getRemoteIcon());
            } else {
                VideoEngine.getInstance().setLocalView(null);
                VideoEngine.getInstance().setRemoteView(null);
                icon.setVisibility(View.GONE);
                VideoEngine.getInstance().setRemoteView(videoRenderer);
            }
        } else {
            if (VideoEngine.getInstance().isCameraDisable()) {
                icon.setVisibility(View.VISIBLE);
                ImageService alibabaImageService = ServiceManager.get(ImageService.class);
                alibabaImageService.bindImage(icon, VideoEngine.getInstance().getLocalIcon());
            } else {
                VideoEngine.getInstance().setLocalView(null);
                VideoEngine.getInstance().setRemoteView(null);
                icon.setVisibility(View.GONE);
                VideoEngine.getInstance().setLocalView(videoRenderer);
            }
        }
    }

    /**
     * Called by FloatViewManager on removal; the engine listener stays registered, but ticks no
     * longer touch the view.
     */
    public void unregister() {
        mVoiceTimeTv = null;
    }

    @Override
    public void onTimeUpdate(int time) {
        if (mVoiceTimeTv != null) {
            setVoiceTime(time);
        }
        // The sync runs even when the label has been cleared.
        if (VideoEngine.getInstance().isChatRoomMode() &&
                "start_chat_room".equals(VideoEngine.getInstance().getOpenType())) {
            // Fires on ticks 1, 11, 21 and so on, once every ten ticks.
            if (time % 10 == 1) {
                //同步聊天室视频会话的状态
                VideoChatRequestApi.syncVideoCallState("video_call_connected",
                        VideoEngine.getInstance().getRemoteUserId(),
                        VideoEngine.getInstance().getCallId());
            }
        }
    }

    /**
     * Times of an hour or more get an unpadded hour field, e.g. 3725 gives "1:02:05"; shorter
     * times give minutes and seconds, e.g. 125 gives "02:05".
     */
    private void setVoiceTime(int time) {
        if (mVoiceTimeTv != null) {
            if (time >= 60 * 60) {
                mVoiceTimeTv.setText(String.format("%d:%02d:%02d", time / 3600, (time % 3600) / 60, (time % 60)));
            } else {
                mVoiceTimeTv.setText(String.format("%02d:%02d", (time % 3600) / 60, (time % 60)));
            }
        }
    }
}
