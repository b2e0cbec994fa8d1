/*
 * Runs the crop screen. It owns the VideoCropContainer, reads video metadata off the UI thread,
 * and starts a TimelineThumbnailer whose frames fill the container's strip. It turns the confirm
 * callback into an Activity result. mContext must be an Activity, since it is cast for results and
 * session bootstrap. Playback follows the scope: it starts on enter, pauses on exit and is
 * released on destroy. The shared SubVideoBean is updated in place and returned under
 * "video_edit_data".
 */
package com.alibaba.wireless.videoclip.magicwand.business.videoedit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.bean.SubVideoBean;
import com.alibaba.wireless.videoclip.magicwand.common.config.PathConfig;
import com.alibaba.wireless.videoclip.magicwand.common.dialog.LoadingDialog;
import com.alibaba.wireless.videoclip.magicwand.common.navigate.NavigateHelper;
import com.alibaba.wireless.videoclip.magicwand.common.utils.BitmapUtil;
import com.alibaba.wireless.videoclip.util.io.FileUtil;
import com.alibaba.wireless.videoclip.util.thread.task.Task;
import com.taobao.taopai.business.session.SessionBootstrap;
import com.taobao.taopai.business.session.Sessions;
import com.taobao.taopai.business.util.ToastUtil;
import com.taobao.tixel.api.android.TimelineThumbnailer;

public class VideoCropPresenter extends BasePresenter implements VideoCropContainer.IVideoEditViewCallBack {
    /**
     * Lower bound on the thumbnail count that getExtractCount returns.
     */
    private static final int MIN_FRAME_COUNT = 10;
    private VideoCropContainer mVideoCropContainer;
    private LoadingDialog mLoadingDialog;
    private SubVideoBean mVideoEditBean;
    private TimelineThumbnailer mThumbnailer;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public VideoCropPresenter(Context context, SubVideoBean videoEditBean) {
        super(context);
        this.mVideoEditBean = videoEditBean;
        // With a null bean nothing is built, and checkData reports false.
        if (mVideoEditBean != null) {
            mVideoCropContainer = new VideoCropContainer(context, mVideoEditBean, this);
            mLoadingDialog = new LoadingDialog(mContext);
            mLoadingDialog.setText(mContext.getResources().getString(R.string.video_cutting));
        }
    }

    @Override
    protected boolean checkData() {
        return mVideoEditBean != null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        extractVideo();
    }

    @Override
    public void onEnterScope() {
        super.onEnterScope();
        mVideoCropContainer.startVideo();
    }

    @Override
    public void onExitScope() {
        super.onExitScope();
        mVideoCropContainer.pauseVideo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mVideoCropContainer.release();
        if (null != mThumbnailer) {
            mThumbnailer.setOnProgressCallback(null);
        }
    }

    @Override
    public View getView() {
        return mVideoCropContainer;
    }

    @Override
    public void onReplaceClick() {
        NavigateHelper.toChooseVideo(mContext);
    }

    @Override
    public void onCameraClick() {
        // Recording is allowed 2000 ms beyond the target duration.
        NavigateHelper.toRecordActivity(mContext, mVideoEditBean.mRatio, mVideoEditBean.mDurationMs + 2000L);
    }

    @Override
    public void onVideoEditComplete(long startTime, Bitmap bitmap) {
        // startTime arrives in microseconds.
        if (bitmap != null) {
            //save the cover in the background, then return the result on the UI thread
            mLoadingDialog.show();
            Task.build(new Runnable() {
                @Override
                public void run() {
                    // The cover file name comes from the current time in milliseconds.
                    String coverPath = PathConfig.getSubVideoCoverPath(System.currentTimeMillis() + "");
                    boolean isSaveSuccess = BitmapUtil.saveBitmapToFile(bitmap, coverPath);
                    Task.createBuilder(new Runnable() {
                        @Override
                        public void run() {
                            mLoadingDialog.dismiss();
                            // A failed save still returns a result, with an empty cover path.
                            returnCutVideoData(startTime, isSaveSuccess ? coverPath : "");
                        }
                    }).runUIThread(true).build().start();
                }
            }).start();
        } else {
            returnCutVideoData(startTime, "");
        }
    }

    /**
     * Any earlier cover file is deleted before being replaced. startTime is stored in
     * milliseconds, e.g. 5,000,000 µs becomes 5000 ms.
     */
    private void returnCutVideoData(long startTime, String coverPath) {
        if (!TextUtils.isEmpty(mVideoEditBean.mCoverPath)) {
            FileUtil.delete(mVideoEditBean.mCoverPath);
        }
        mVideoEditBean.mStartTimeMs = startTime / 1000;
        mVideoEditBean.mCoverPath = coverPath;

        Intent intent = new Intent();
        intent.putExtra("video_edit_data", mVideoEditBean);
        ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
        ((Activity) mContext).finish();
    }

    /**
     * Entry point for a newly chosen video; extractVideo swaps it into the container when the path
     * differs from the current one.
     */
    public void setVideoPath(String videoPath) {
        extractVideo(videoPath);
    }

    /**
     * Images have no thumbnails, so only media type 0 is extracted at creation.
     */
    private void extractVideo() {
        if (mVideoEditBean.mMediaType == 0) {
            extractVideo(mVideoEditBean.mSelectPath);
        }
    }

    private void extractVideo(final String videoPath) {

        // Metadata is read in doWork; the result callback then builds the thumbnailer from it.
        Task.createBuilder(new Task<VideoRetrieveUtil.SimpleVideoInfo>() {
            @Override
            protected VideoRetrieveUtil.SimpleVideoInfo doWork() {
                return VideoRetrieveUtil.retrieveSimpleVideo(videoPath);
            }
        }).withResultCallback(videoInfo -> {
            if (videoInfo == null) {
                ToastUtil.toastShow(mContext, "video invalid");
            } else {
                // A different path means a replacement: the bean switches to video and the
                // container reloads before thumbnails start for the new path.
                if (!videoPath.equals(mVideoEditBean.mSelectPath)) {
                    mVideoEditBean.mSelectPath = videoPath;
                    mVideoEditBean.mMediaType = 0;
                    mVideoCropContainer.replaceVideo(videoPath);
                }
                int totalCount = getExtractCount(videoInfo.durationUs);

                SessionBootstrap bootstrap = Sessions.bootstrap((Activity) mContext, null);
                // Each extraction replaces mThumbnailer, and onProgress drops frames from any
                // earlier instance.
                mThumbnailer = bootstrap.createTimelineThumbnailer(bootstrap.createSessionClient(), mVideoEditBean.mSelectPath);
                mThumbnailer.setTimeRange(0, videoInfo.durationUs, totalCount);
                mThumbnailer.setImageSize(VideoCropAdapter.ITEM_SIZE);
                mThumbnailer.setOnProgressCallback((thumbnailer, index, bitmap) -> onProgress(thumbnailer, index, bitmap));
                mThumbnailer.start();
                mVideoCropContainer.saveSimpleVideoInfo(videoInfo, totalCount);
            }
        }).build().start();
    }

    private void onProgress(TimelineThumbnailer thumbnailer, int index, Bitmap bitmap) {
        if (thumbnailer != mThumbnailer) {
            return;
        }
        // Thumbnailer indices start at 0; the strip receives each frame at index + 1.
        mVideoCropContainer.insertThumbnail(index + 1, bitmap);
    }

    /**
     * Gives ten thumbnails per target-length span, with at least MIN_FRAME_COUNT. Example: a
     * 30,000,000 µs video with a 3000 ms target gives 30000 / 3000 * 10 = 100. A 2,000,000 µs
     * video gives 2000 / 3000 = 0 in integer division, so the result is 10.
     */
    private int getExtractCount(long durationUs) {
        int mincnt = MIN_FRAME_COUNT;
        return Math.max((int) (durationUs / 1000 / mVideoEditBean.mDurationMs * 10), mincnt);
    }
}
