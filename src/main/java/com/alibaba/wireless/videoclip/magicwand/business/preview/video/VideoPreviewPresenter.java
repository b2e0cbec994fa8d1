/*
 * Controls video preview. It owns a player manager for the record's media path and a view that
 * embeds the player's surface. Playback starts on scope entry, pauses on exit, and the player is
 * destroyed with the presenter. A cut tap opens the trim screen. An OK result with code 6 makes
 * the presenter save the trimmed clip's first frame as a PNG cover beside it. The trimmed path,
 * cover, duration and a selected flag then go back to the caller.
 */
package com.alibaba.wireless.videoclip.magicwand.business.preview.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.preview.CommonPreviewTitle;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.LocalVideoBean;
import com.alibaba.wireless.videoclip.magicwand.common.navigate.NavigateHelper;
import com.alibaba.wireless.videoclip.magicwand.common.player.VideoPlayerManager;
import com.alibaba.wireless.videoclip.util.ui.DensityUtil;
import com.taobao.tixel.android.media.MediaMetadataSupport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 功能描述：针对视频预览的逻辑控制类
 */
class VideoPreviewPresenter extends BasePresenter implements CommonPreviewTitle.IPreviewTitleCallback,
        VideoPreviewView.IVideoPreviewViewCallBack {

    private final VideoPreviewView mVideoPreviewView;
    private final LocalVideoBean mVideoInfo;

    private final VideoPlayerManager mVideoPlayerManager;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public VideoPreviewPresenter(Context context, LocalVideoBean videoInfo, boolean isSelect) {
        super(context);
        mVideoInfo = videoInfo;

        // The player is built before the view because the view embeds the player's video view.
        mVideoPlayerManager = new VideoPlayerManager(context, videoInfo.mediaPath);
        mVideoPreviewView = new VideoPreviewView(context, mVideoPlayerManager.getVideoView(), isSelect, this);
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

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result leaves the preview open and unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // 6：裁剪页面返回的请求码
        if (requestCode == 6) {
            String videoCutPath = data.getStringExtra("cut_video_output_path");
            // The duration defaults to 0 when the trim screen omits it.
            long videoDuration = data.getLongExtra("cut_video_output_duration", 0);

            // 创建一个新的文件作为封面
            File origin = new File(videoCutPath);
            // The cover takes the current millisecond as its name, which makes a clash with an
            // earlier cover in the same folder unlikely.
            File cover = new File(origin.getParent(), System.currentTimeMillis() + ".png");

            // 截取第一帧作为封面图
            String coverPath = cover.getAbsolutePath();
            FileOutputStream out = null;
            // Each failure path sets coverPath to null: no frame, a refused compression, or an
            // exception. The caller then gets a null cover instead of a path to a missing or
            // partial file.
            try {
                // This takes the frame at time 0 and passes one third of the screen height as the
                // size argument; for example, a 2400 px tall screen gives 800.
                Bitmap keyFrame = MediaMetadataSupport.getKeyFrame(videoCutPath, 0, DensityUtil.getScreenHeight() / 3);
                if (keyFrame != null) {
                    out = new FileOutputStream(cover);
                    if (!keyFrame.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                        coverPath = null;
                    }
                    out.flush();
                } else {
                    coverPath = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                coverPath = null;
            } finally {
                // The stream opens only when a frame exists, so it can still be null here; a close
                // error is only logged.
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            Intent intent = new Intent();
            intent.putExtra("media_info", videoCutPath);
            intent.putExtra("media_cover", coverPath);
            // A clip coming back from trimming is always marked selected, whatever the title's
            // check state.
            intent.putExtra("is_select_media", true);
            intent.putExtra("video_duration", videoDuration);


            ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
            ((Activity) mContext).finish();
        }
    }

    @Override
    public View getView() {
        return mVideoPreviewView;
    }

    @Override
    public void onCutClick() {
        // The record received at launch goes to the trim screen, and its result comes back through
        // onActivityResult above.
        NavigateHelper.toSimpleCutActivity(mContext, mVideoInfo);
    }

    @Override
    public void onBackButtonClick() {
        Intent intent = new Intent();
        intent.putExtra("is_select_media", mVideoPreviewView.getIsSelected());
        // Unlike the trim path, this returns no cover; the path and duration come from the player
        // manager.
        intent.putExtra("media_info", mVideoPlayerManager.getVideoPath());
        intent.putExtra("video_duration", mVideoPlayerManager.getVideoDuration());
        ((Activity) mContext).setResult(Activity.RESULT_OK, intent);

        ((Activity) mContext).finish();
    }
}
