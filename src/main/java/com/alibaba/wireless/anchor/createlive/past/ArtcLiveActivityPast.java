package com.alibaba.wireless.anchor.createlive.past;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.anchor.core.AnchorFrameProvider;
import com.alibaba.wireless.anchor.core.LiveDataManager;
import com.alibaba.wireless.anchor.frame.AnchorChatFrame;
import com.alibaba.wireless.anchor.frame.AnchorVideoFrame;
import com.alibaba.wireless.anchor.frame.CutVideoFrame;
import com.alibaba.wireless.anchor.live.LiveParams;
import com.alibaba.wireless.anchor.media.IAliLivePushCenter;
import com.alibaba.wireless.anchor.mtop.detail.AliLiveAnchorDetailData;
import com.alibaba.wireless.livecore.LiveCenter;
import com.alibaba.wireless.seller.R;
import com.taobao.taolive.sdk.core.TBLiveVideoEngine;

/**
 * Host of the older anchor live room (ArtcLiveMainFragmentPast and its frames), written from what
 * they call: the push centre of the camera frame, the launch params (extra "live_params", as the
 * current live screen reads them), the room set-up of the live engine, the start countdown and the
 * root frame that the Flutter add-offer page goes into.
 */
public class ArtcLiveActivityPast extends AlibabaBaseLibActivity {

    private FrameLayout mRoot;
    private LiveParams liveParams;
    private AnchorVideoFrame videoFrame;
    private ArtcLiveMainFragmentPast mainFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tb_live_artc_layout);
        liveParams = (LiveParams) getIntent().getParcelableExtra("live_params");
        // The main fragment builds its frames from the registry. The registry holds the current
        // room's frames, whose top and bottom bars work only on the current live screen (which
        // registers them again when it opens), so this room registers the frames it knows.
        LiveCenter.init();
        AnchorFrameProvider.clear();
        AnchorFrameProvider.register("chat", AnchorChatFrame::new);
        AnchorFrameProvider.register("cutVideo", CutVideoFrame::new);
        AnchorFrameProvider.register("bottom", AnchorBottomFramePast::new);
        mRoot = (FrameLayout) findViewById(R.id.root);
        // The older room has no create/advance tabs.
        findViewById(R.id.tab_container).setVisibility(View.GONE);
        videoFrame = new AnchorVideoFrame(this, false, true);
        videoFrame.onCreateView(mRoot);
        mainFragment = new ArtcLiveMainFragmentPast();
        getSupportFragmentManager().beginTransaction().add(R.id.root, mainFragment).commitNow();
    }

    public IAliLivePushCenter getPushInstance() {
        return videoFrame != null ? videoFrame.getPushCenter() : null;
    }

    /**
     * Without live data the room is set up with an empty topic and channel id.
     */
    public void initArtcSDK() {
        String topic = "";
        String channelId = "";
        AliLiveAnchorDetailData liveData = LiveDataManager.getInstance().getLiveData();
        if (liveData != null && liveData.liveVideoDO != null) {
            topic = liveData.liveVideoDO.topic;
            channelId = liveData.liveVideoDO.channelId;
        }
        TBLiveVideoEngine.getInstance().setAnchor(true);
        TBLiveVideoEngine.getInstance().initRoomInfo(topic, channelId, false, false);
    }

    public LiveParams getLiveParams() {
        return liveParams;
    }

    public ArtcLiveMainFragmentPast getMainFragment() {
        return mainFragment;
    }

    public int getRootFrameLayoutId() {
        return mRoot.getId();
    }

    public void startAnimation() {
        if (mainFragment != null) {
            mainFragment.startAnimation();
        }
    }

    /**
     * The id must be a decimal long, as on the current live screen.
     */
    public long getLiveId() {
        return Long.parseLong(LiveDataManager.getInstance().getId());
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (videoFrame != null) {
            videoFrame.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoFrame != null) {
            videoFrame.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoFrame != null) {
            videoFrame.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (videoFrame != null) {
            videoFrame.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoFrame != null) {
            videoFrame.onDestroy();
        }
        LiveDataManager.getInstance().destroy();
        TBLiveVideoEngine.getInstance().destroyRoomInfo();
    }
}
