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
import com.alibaba.wireless.livecore.core.LiveDataManager;
import com.alibaba.wireless.livecore.mtop.detail.AliLiveDetailData;
import com.alibaba.wireless.livecore.mtop.realtimereport.RealTimeReportHelper;
import com.alibaba.wireless.seller.R;
import com.taobao.mediaplay.MediaPlayViewProxy;
import com.taobao.taolive.sdk.ui.component.VideoFrame;

/**
 * The viewer's live room in its screen: the room's video (the room detail's live stream, when
 * known), muted and made untouchable while an offer detail sheet covers the whole screen.
 */
public class LiveVideoFragment extends Fragment {

    /** Watch status bit of a viewer (RealTimeReportHelper). */
    static final int WATCH_STATUS_VIEWER = 4096;

    private VideoFrame mVideoFrame;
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
        AliLiveDetailData detail = LiveDataManager.getInstance().getLiveDetailData();
        if (detail != null && detail.liveVideoDO != null && !TextUtils.isEmpty(detail.liveVideoDO.liveUrl)) {
            mVideoFrame.setStreamUrl(detail.liveVideoDO.liveUrl, true);
        }
        setMute(mMute);
        RealTimeReportHelper.getInstance().runWatchStatus(WATCH_STATUS_VIEWER);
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
        if (mVideoFrame != null) {
            mVideoFrame.destroy();
            mVideoFrame = null;
        }
    }
}
