package com.alibaba.wireless.live.business.player.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.wireless.live.business.player.core.LiveArgsProvider;
import com.alibaba.wireless.live.core.AliLiveDataProvider;
import com.alibaba.wireless.livecore.core.LiveDataManager;
import com.alibaba.wireless.livecore.mtop.detail.AliLiveDetailData;
import com.alibaba.wireless.livecore.mtop.realtimereport.RealTimeReportHelper;
import com.alibaba.wireless.seller.R;
import com.taobao.mediaplay.MediaPlayViewProxy;
import com.taobao.taolive.sdk.core.interfaces.ILiveDataProvider;
import com.taobao.taolive.sdk.model.common.VideoInfo;
import com.taobao.taolive.sdk.ui.component.VideoFrame;

/**
 * The viewer's live room in its screen: the room's video (the room detail's live stream, when
 * known), muted and made untouchable while an offer detail sheet covers the whole screen.
 */
public class LiveVideoFragment extends Fragment {

    /** Watch status bit of a viewer (RealTimeReportHelper). */
    static final int WATCH_STATUS_VIEWER = 4096;

    private VideoFrame mVideoFrame;
    private AliLiveDataProvider mDataProvider;
    private boolean mMute;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.live_video_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mVideoFrame = new VideoFrame(requireContext());
        mVideoFrame.onCreateView((ViewStub) view.findViewById(R.id.taolive_video_viewstub), "LiveRoom",
            ViewGroup.LayoutParams.MATCH_PARENT);
        LiveArgsProvider args = LiveArgsProvider.instance;
        mVideoFrame.setExtraConfig(args.getFeedId(), args.getUserId());
        if (!playKnownStream()) {
            // No room detail yet: ask for it and play the stream it brings.
            mDataProvider = new AliLiveDataProvider();
            mDataProvider.getVideoInfo(args.getFeedId(), args.getUserId(), null,
                new ILiveDataProvider.IGetVideoInfoListener() {
                    @Override
                    public void onGetVideoInfoSuccess(VideoInfo videoInfo, String extra) {
                        if (mVideoFrame != null) {
                            playKnownStream();
                            setMute(mMute);
                        }
                    }

                    @Override
                    public void onGetVideoInfoFail(String errorMsg) {
                    }
                });
        }
        setMute(mMute);
        RealTimeReportHelper.getInstance().runWatchStatus(WATCH_STATUS_VIEWER);
    }

    /**
     * Plays the live stream of the room detail LiveDataManager holds (the audience detail gives it
     * as its feed's stream); false when it holds none.
     */
    private boolean playKnownStream() {
        AliLiveDetailData detail = LiveDataManager.getInstance().getLiveDetailData();
        if (detail == null || detail.liveVideoDO == null) {
            return false;
        }
        String liveUrl = detail.liveVideoDO.liveUrl;
        if (TextUtils.isEmpty(liveUrl) && detail.feedModel != null) {
            liveUrl = detail.feedModel.liveUrl;
        }
        if (TextUtils.isEmpty(liveUrl)) {
            return false;
        }
        mVideoFrame.setStreamUrl(liveUrl, true);
        return true;
    }

    public void setMute(boolean mute) {
        mMute = mute;
        MediaPlayViewProxy player = mVideoFrame != null ? mVideoFrame.getTaoVideoView() : null;
        if (player != null) {
            player.setMuted(mute);
        }
    }

    /** Whether the offer detail sheet over the room is at full screen. */
    public void isHalfScreenFullScreen(boolean fullScreen) {
        if (mVideoFrame != null) {
            mVideoFrame.blockTouchEvent(fullScreen);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDataProvider != null) {
            mDataProvider.destroy();
            mDataProvider = null;
        }
        if (mVideoFrame != null) {
            mVideoFrame.destroy();
            mVideoFrame = null;
        }
    }
}
