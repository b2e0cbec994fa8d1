/*
 * Plays one video file. The constructor creates a player manager for the given path, attaches a
 * toast to playback errors, and wraps the manager's video view in the VideoDetailView that getView
 * returns. Scope and lifecycle callbacks map directly onto the player: entering scope starts it,
 * leaving pauses it, and destroy releases it.
 */
package com.alibaba.wireless.videoclip.magicwand.business.videodetail;

import android.content.Context;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.common.player.PlayerListener;
import com.alibaba.wireless.videoclip.magicwand.common.player.VideoPlayerManager;
import com.alibaba.wireless.videoclip.util.ToastUtils;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class VideoDetailPresenter extends BasePresenter {

    private final VideoDetailView mVideoDetailView;
    private final VideoPlayerManager mVideoPlayerManager;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public VideoDetailPresenter(Context context, String templatePath) {
        super(context);
        // Created before the view because the view is built around this manager's video view.
        mVideoPlayerManager = new VideoPlayerManager(context, templatePath);
        mVideoPlayerManager.setPlayerListener(new PlayerListener() {
            @Override
            public void onMediaError(IMediaPlayer iMediaPlayer, int what, int extra) {
                // The what and extra codes are not inspected, so every playback error shows the
                // same message through toastShowOnce.
                ToastUtils.toastShowOnce(mContext, "视频播放失败");
            }
        });
        mVideoDetailView = new VideoDetailView(context, mVideoPlayerManager.getVideoView());
    }

    @Override
    public void onEnterScope() {
        super.onEnterScope();
        mVideoPlayerManager.start();
    }

    @Override
    public void onExitScope() {
        super.onExitScope();
        mVideoPlayerManager.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mVideoPlayerManager.destroy();
    }

    @Override
    public View getView() {
        return mVideoDetailView;
    }
}
