/*
 * Drives the cover-picking screen. It builds SelectCoverView, plays the video through
 * SelectCoverPlayerHelper and fills the thumbnail strip through SelectCoverHelper. On confirm it
 * grabs a frame at the chosen time, passes it through handleRatio, writes it to the project's
 * cover path and returns that path to the calling Activity. Scope callbacks start, pause and
 * release the player, and dragging seeks it. The context is cast to Activity throughout, so it
 * must be one.
 */
package com.taobao.taopai.business.selectcover;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import com.taobao.taopai.base.BasePresenter;
import com.taobao.taopai.business.image.edit.crop.util.BitmapLoadUtils;
import com.taobao.taopai.business.project.ProjectCompat;
import com.taobao.taopai.business.record.model.VideoInfo;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.business.session.Sessions;
import com.taobao.taopai.business.util.MediaUtil;
import com.taobao.taopai.business.util.ToastUtil;
import com.taobao.taopai.business.view.share.LoadingView;
import com.taobao.taopai.thread.UIPoster;

import java.io.File;

class SelectCoverPresenter extends BasePresenter implements SelectCoverView.ISelectCoverViewCallBack {

    private final SelectCoverView mSelectCoverView;
    private final SelectCoverPlayerHelper mPlayerHelper;
    private final SelectCoverHelper mSelectCoverHelper;
    private final VideoInfo mVideoInfo;

    private int mRatio = 0;

    private LoadingView mLoadingDialog;

    /**
     * mVideoInfo must be assigned before the view is built, because getRatio reads it to size the
     * surface on the next lines.
     */
    SelectCoverPresenter(Context context, VideoInfo videoInfo, int ratio) {
        super(context);
        mRatio = ratio;
        mVideoInfo = videoInfo;
        mPlayerHelper = new SelectCoverPlayerHelper(videoInfo.getPath());
        mSelectCoverView = new SelectCoverView(context, mPlayerHelper.getHolderCallBack(), getRatio(), this);
        mSelectCoverHelper = new SelectCoverHelper((Activity) context);
    }

    @Override
    public View getView() {
        return mSelectCoverView;
    }

    /**
     * Playback and thumbnail generation both begin on every scope entry; each generated thumbnail
     * is forwarded by its index into the bottom strip.
     */
    @Override
    public void performEnterScope() {
        super.performEnterScope();
        mPlayerHelper.start();
        mSelectCoverHelper.generateThumbnail(mVideoInfo,
                (thumbnailer, index, bitmap) -> mSelectCoverView.updateThumbnail(index, bitmap));
    }

    @Override
    public void performExitScope() {
        super.performExitScope();
        mPlayerHelper.pause();
    }

    @Override
    public void performDestroy() {
        super.performDestroy();
        mPlayerHelper.release();
    }

    @Override
    public void onCloseClick() {
        ((Activity) mContext).finish();
    }

    /**
     * The loading view stays up until the background retrieval reports back. On success the file
     * is announced to the media scanner and then returned to the caller, which finishes the
     * activity; on failure a toast is shown and the screen stays open.
     */
    @Override
    public void onConfirmClick() {
        showLoading();
        doRetrieveCover(new ICoverRetrieve() {
            @Override
            public void onRetrieveSucc(File coverFile) {
                hideLoading();
                notifyMediaScan(coverFile);
                notifyResult(coverFile);
            }

            @Override
            public void onRetrieveFail() {
                hideLoading();
                ToastUtil.toastShowOnce(mContext, "获取封面失败");
            }
        });
    }

    /**
     * percent is a fraction of the video, so 0.25 of a duration of 8000 seeks to 2000, in whatever
     * unit getDuration uses; playback then resumes from that point.
     */
    @Override
    public void onDragUpdate(float percent) {
        mPlayerHelper.seek((int) (percent * mVideoInfo.getDuration()));
        mPlayerHelper.start();
    }

    /**
     * Width over height, inverted when rotation is 90 or 270 so it matches the displayed
     * orientation. For example, 1920x1080 at rotation 90 gives 1/1.777… = 0.5625.
     */
    private float getRatio() {
        float ratio = 1.0f * mVideoInfo.getWidth() / mVideoInfo.getHeight();
        if (mVideoInfo.getRotation() == 90 || mVideoInfo.getRotation() == 270) {
            return 1 / ratio;
        } else {
            return ratio;
        }
    }

    /**
     * The session client and cover path are resolved on the calling thread. The frame grab, ratio
     * handling and file write run on the AsyncTask pool. A null frame or a failed save falls
     * through to onRetrieveFail, and both outcomes are delivered through UIPoster.
     */
    private void doRetrieveCover(ICoverRetrieve iCoverRetrieve) {
        SessionClient client = Sessions.bootstrap((Activity) mContext, null).createSessionClient();
        final File coverFile = ProjectCompat.getVideoCoverPath(mContext, client.getProject(), false);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            // The frame time is the duration times the selected percent, truncated to long.
            // OPTION_CLOSEST asks the retriever for the nearest frame, not only the nearest sync
            // frame.
            Bitmap tempBitmap = MediaUtil.getKeyFrame(mVideoInfo.getPath(), (long) (mVideoInfo.getDuration() * mSelectCoverView.getSelectTimePercent()), -1, MediaMetadataRetriever.OPTION_CLOSEST);
            if (tempBitmap != null) {
                Bitmap retBitmap = mSelectCoverHelper.handleRatio(tempBitmap, mRatio);
                if (BitmapLoadUtils.saveBitmapToFile(retBitmap, coverFile, true)) {
                    UIPoster.post(() -> iCoverRetrieve.onRetrieveSucc(coverFile));
                    // Both bitmaps are freed once the file holds the result.
                    recyclerBmp(tempBitmap, retBitmap);
                    return;
                }
            }
            UIPoster.post(() -> iCoverRetrieve.onRetrieveFail());
        });

    }

    /**
     * Broadcast so that the media scanner indexes the new cover file.
     */
    private void notifyMediaScan(File coverFile) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(coverFile));
        mContext.sendBroadcast(intent);
    }

    /**
     * Hands the saved path back under the coverPath extra with RESULT_OK, then closes the screen.
     */
    private void notifyResult(File coverFiel) {
        Intent intent = new Intent();
        intent.putExtra("coverPath", coverFiel.getPath());
        ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
        ((Activity) mContext).finish();
    }

    /**
     * A single LoadingView is created lazily and reused on later confirms.
     */
    private void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingView(mContext);
        }
        mLoadingDialog.show();
    }

    private void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Each bitmap is recycled only if it is present and not already recycled, so passing the same
     * bitmap twice does nothing on the second check.
     */
    private void recyclerBmp(Bitmap origin, Bitmap target) {
        if (origin != null && !origin.isRecycled()) {
            origin.recycle();
        }
        if (target != null && !target.isRecycled()) {
            target.recycle();
        }
    }

    /**
     * Result channel for doRetrieveCover; one of the two methods is posted per retrieval.
     */
    private interface ICoverRetrieve {
        void onRetrieveSucc(File coverFile);

        void onRetrieveFail();
    }


}
