package com.taobao.taolive.sdk.ui.view;

import com.taobao.mediaplay.MediaPlayViewProxy;

/**
 * The video of one room on the upgraded player: its player view, which the room's pages read the
 * play position and state from. The room that opens it makes it the runtime's current one
 * (TBLiveRuntime.setCurVideoViewManager).
 */
public class AliVideoViewManager {

    private MediaPlayViewProxy mTaoVideoView;

    public AliVideoViewManager(MediaPlayViewProxy taoVideoView) {
        mTaoVideoView = taoVideoView;
    }

    public MediaPlayViewProxy getTaoVideoView() {
        return mTaoVideoView;
    }

    /**
     * Closes the room's small (float) video: its player is released and the view is dropped.
     */
    public void destroySmallVideoView() {
        if (mTaoVideoView != null) {
            mTaoVideoView.release();
            mTaoVideoView = null;
        }
    }
}
