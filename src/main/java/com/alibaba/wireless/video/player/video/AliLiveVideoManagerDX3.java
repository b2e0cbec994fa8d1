/*
 * Holds the one video view currently playing, together with its image view and its cover view, in
 * a singleton created on first use. AliLiveImageViewDX3 registers itself here when it starts a
 * video. Before starting another, it reads these fields so the earlier player can be released and
 * its cover shown.
 */
package com.alibaba.wireless.video.player.video;

import android.view.View;

import com.alibaba.wireless.image.phenix.view.PhenixImageView;
import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoView;

public class AliLiveVideoManagerDX3 {

    private static AliLiveVideoManagerDX3 sInstance = null;
    private TaoLiveVideoView currentVideoView;
    private PhenixImageView currentImageView;
    private View mVideoCover;

    public static AliLiveVideoManagerDX3 getInstance() {
        if (null == sInstance) {
            synchronized (AliLiveVideoManagerDX3.class) {
                if (null == sInstance) {
                    sInstance = new AliLiveVideoManagerDX3();
                }
            }
        }
        return sInstance;
    }

    private AliLiveVideoManagerDX3() {
    }

    /**
     * Releases the registered player and forgets all three references, so the next card finds
     * nothing to stop.
     */
    public void destroy() {
        if (currentVideoView != null) {
            currentVideoView.release();
        }
        currentVideoView = null;
        currentImageView = null;
        mVideoCover = null;
    }

    public TaoLiveVideoView getVideoView() {
        return currentVideoView;
    }

    public PhenixImageView getCurrentImageView() {
        return currentImageView;
    }

    public void registerVideoView(TaoLiveVideoView videoview, PhenixImageView imageView) {
        this.currentVideoView = videoview;
        currentImageView = imageView;
    }

    public void setCurrentVideoCover(View imageView) {
        mVideoCover = imageView;
    }

    public View getCurrentVideoCover() {
        return mVideoCover;
    }

}
