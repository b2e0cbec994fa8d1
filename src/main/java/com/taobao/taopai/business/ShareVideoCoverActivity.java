/*
 * Lets the user pick a cover image for a recorded video and returns the chosen file's path as the
 * activity result. onCreate loads the video into the editing session, chooses a layout and wires
 * up the views. prepareCoverImage then splits the video duration into timeline thumbnails, which
 * the thumbnailer fills in asynchronously. A cover can come from a timeline frame, from a local
 * image picked through ImageSelector (returned in onActivityResult), or from the crop view.
 * onConfirmClick decides which of these to save from the crop view's visibility and the local
 * thumbnail's selected state, then confirmCoverFileAndExit returns the file.
 */
package com.taobao.taopai.business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.image.adaptive.image.ImageOptions;
import com.taobao.taopai.business.image.edit.crop.view.PissarroCropView;
import com.taobao.taopai.business.image.edit.entities.Elements;
import com.taobao.taopai.business.image.util.disk.DiskLruCacheHelper;
import com.taobao.taopai.business.project.Project;
import com.taobao.taopai.business.project.ProjectCompat;
import com.taobao.taopai.business.record.model.VideoInfo;
import com.taobao.taopai.business.session.SessionBootstrap;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.business.session.Sessions;
import com.taobao.taopai.business.share.VideoCoversAdapter;
import com.taobao.taopai.business.share.imgpicker.ImageConfig;
import com.taobao.taopai.business.share.imgpicker.ImageLoader;
import com.taobao.taopai.business.share.imgpicker.ImageSelector;
import com.taobao.taopai.business.ut.VideoPosterPageTracker;
import com.taobao.taopai.business.util.CompletionUtils;
import com.taobao.taopai.business.util.TPUTUtil;
import com.taobao.taopai.business.view.share.LoadingView;
import com.taobao.taopai.embed.ImageSupport;
import com.taobao.taopai.logging.Log;
import com.taobao.taopai.utils.TPViewUtil;
import com.taobao.tixel.api.android.TimelineThumbnailer;
import com.taobao.tixel.api.session.SessionUsage;
import com.taobao.tixel.dom.v1.VideoTrack;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择封面
 */
public class ShareVideoCoverActivity extends ShareBaseActivity implements Handler.Callback {
    /**
     * 最多封面数量
     */
    public final int MAX_COVER_COUNT = 20;

    /**
     * 最少封面数量
     */
    public final int MIN_COVER_COUNT = 6;

    private static final String TAG = "VideoCoverActivity";

    /**
     * Each message of this kind restarts the preview video at arg1 milliseconds and queues a copy
     * of itself, so the preview keeps looping from the chosen time.
     */
    private static final int MSG_SEEK_AND_PLAY_VIDEO = 1;
    private static final int ACTION_REQUEST_CODE_COVER_SELECT_LOCAL_FILE = 3;

    /**
     * Delay in milliseconds between re-seeks of the looping preview, so each loop plays about
     * three seconds from the selected time.
     */
    private static final int DELAY_TIME = 3000;

    private Handler mHandler;

    /**
     * 保存/导出封面结果
     */
    private LoadingView mLoadingView;

    /**
     * 封面数据适配器
     */
    private VideoCoversAdapter mVideoCoversAdapter;

    /**
     * 封面
     */
    private RecyclerView mRecyclerViewCovers;

    /**
     * 请上下滑动选择封面提示
     */
    private TextView mTvScrollToSelectCoverTip;


    /**
     * Shown instead of the static cover image only in the iHome scene, where the selected time is
     * previewed as playing video.
     */
    private VideoView mSelectFrameVideo;
    /**
     * 当前封面
     */
    private ImageView mImgCurrentCover;

    /**
     * 选择本地封面
     */
    private ImageView mImgLocalFileCover;

    /**
     * 裁剪视图
     */
    private PissarroCropView mCropView;

    /**
     * 「选择本地封面」
     */
    private TextView mTvSelectLocalFileCover;
    /**
     * 选择本地封面蒙层
     */
    private View mBtnSelectLocalFileMask;

    /**
     * 选择封面时间
     */
    private int mSelectTimeMs = -1;

    /**
     * 封面时间轴管理
     */
    private TimelineThumbnailer mThumbnailer;


    /**
     * 本地封面文件（历史封面文件）
     */
    private File mLocalCoverFile;

    /**
     * Creates the session, video preview, thumbnailer and cover exporter used across this page.
     */
    private SessionBootstrap bootstrap;

    private SessionClient session;

    /**
     * Parsed from the intent data URI. Its bizScene drives the template layout and crop flow, and
     * its defaultAspectRatio drives the square crop lock.
     */
    private TaopaiParams params;

    /**
     * First entry of the elements JSON array. It is used only to grab full-resolution frames for
     * the crop view.
     */
    private Elements element;

    /**
     * Read from the "biz_scene" intent extra, which is separate from params.bizScene. Only
     * isIhomeScene reads it.
     */
    private String mBizScene ;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    /**
     * 图片选择器使用的图片加载器
     */
    private static ImageLoader sImageLoader = new ImageLoader() {
        // Used by the image picker for its thumbnails, delegating each path to
        // ImageSupport.setImageUrl.
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            ImageSupport.setImageUrl(imageView,path);
        }
    };

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The session is closed in onDestroy, so each activity instance owns exactly one session
        // client.
        bootstrap = Sessions.bootstrap(this, savedInstanceState);
        session = bootstrap.createSessionClient();
        session.setUsageHint(SessionUsage.VIDEO_PREVIEW);
        Intent Intent = getIntent();
        Uri inputUri = Intent.getData();
        params = TaopaiParams.from(inputUri);
        // The "template" scene gets its own layout. Any other value, or an empty one, falls back
        // to the default layout.
        if(!TextUtils.isEmpty(params.bizScene)) {
            if(params.bizScene.equals("template")) {
                setContentView(R.layout.taopai_activity_share_video_cover_template);
            } else {
                setContentView(R.layout.taopai_activity_share_video_cover);
            }
        } else {
            setContentView(R.layout.taopai_activity_share_video_cover);
        }
        initToolbar(R.id.toolbar_taopai_share, R.id.toolbar_taopai_share_title);
        mImgCurrentCover = (ImageView) this.findViewById(R.id.img_taopai_share_current_cover);
        mCropView = (PissarroCropView) this.findViewById(R.id.img_taopai_share_current_crop_image);
        // The crop overlay and image view are configured before any image is set, so images loaded
        // later into the crop view keep these settings.
        mCropView.getOverlayView().setFreestyleCropMode(0);
        mCropView.getCropImageView().setImageToWrapCropBounds(true);
        mCropView.getCropImageView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                VideoPosterPageTracker.TRACKER.onOperation(params);
                return false;
            }
        });
        // When elements are supplied, the project is rebuilt around a single track from the first
        // element's file, and the document duration is set to that track's out point. This must
        // happen before prepareCoverImage, which reads the project duration to lay out the
        // thumbnails.
        if (!TextUtils.isEmpty(params.elements)) {
            element = JSONObject.parseArray(params.elements, Elements.class).get(0);
            VideoInfo videoInfo = CompletionUtils.CompletionVideoInfo(element.getFileUrl());
            if (videoInfo != null) {
                Project current = session.getProject();
                ProjectCompat.clearVideoTrackList(current);
                ProjectCompat.setVideoSize(current, videoInfo.getWidth(), videoInfo.getHeight());
                ProjectCompat.setRatio(current, videoInfo.getRatioType());
                VideoTrack track = ProjectCompat.addVideoTrack(current, videoInfo.getPath(), 0);
                current.getDocument().setDuration(track.getOutPoint());
                // A defaultAspectRatio of 2 locks the crop frame to ratio 1. reset() reapplies the
                // same lock after every new image.
                if (params.defaultAspectRatio == 2) {
                    mCropView.getCropImageView().setTargetAspectRatio(1);
                }
            }
        }
        int screenWidth = TPViewUtil.getScreenWidth(this);
        ViewParent parent = mImgCurrentCover.getParent();
        // Makes the cover preview a square as wide as the screen, but only when it sits in a
        // LinearLayout, since these layout params are LinearLayout-specific.
        if (parent instanceof LinearLayout) {
            mImgCurrentCover.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenWidth));
        }
        mSelectFrameVideo = (VideoView) this.findViewById(R.id.video_taopai_share_current_select_cover_frame);
        bootstrap.createVideoPreview(session.getProject(), mSelectFrameVideo);

        mHandler = new Handler(this);

        mBizScene = getIntent().getStringExtra("biz_scene");
        this.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // In the iHome scene an empty message starts the preview loop with arg1 0, so playback
        // begins from the start until a cover is chosen.
        if (isIhomeScene()) {
            mImgCurrentCover.setVisibility(View.GONE);
            mSelectFrameVideo.setVisibility(View.VISIBLE);
            mHandler.sendEmptyMessage(MSG_SEEK_AND_PLAY_VIDEO);
        }
        mRecyclerViewCovers = (RecyclerView) this.findViewById(R.id.rv_taopai_share_cover_covers);
        mRecyclerViewCovers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mTvScrollToSelectCoverTip.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The adapter starts with no data. prepareCoverImage supplies the cover list and the
        // selection listener later.
        mVideoCoversAdapter = new VideoCoversAdapter(mRecyclerViewCovers, null);
        mVideoCoversAdapter.setOnItemClickListener(new VideoCoversAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final View view, final int position) {
                mTvScrollToSelectCoverTip.setVisibility(View.INVISIBLE);
                TPUTUtil.VideoShare.onChooseCover();
            }
        });
        mRecyclerViewCovers.setAdapter(mVideoCoversAdapter);

        // 选择本地封面
        mImgLocalFileCover = (ImageView) this.findViewById(R.id.imgbtn_taopai_share_select_local_photo_file);
        this.findViewById(R.id.fl_taopai_share_select_local_cover_img).setOnClickListener(new SelectLocalFileCoverOnClickImpl());
        mTvSelectLocalFileCover = (TextView) this.findViewById(R.id.tv_taopai_share_select_local_photo_file_title);
        mBtnSelectLocalFileMask = this.findViewById(R.id.fl_taopai_share_select_local_photo_file_mask);
        mTvScrollToSelectCoverTip = (TextView) this.findViewById(R.id.tv_taopai_share_scroll_to_select_cover_tip);
        // Must be called after the adapter, the local-cover views and the tip view are assigned,
        // because its listeners touch all of them.
        this.findViewById(R.id.btn_taopai_share_confirm_cover).setOnClickListener(this::onConfirmClick);

        // 准备封面索引图片
        prepareCoverImage();

    }

    @Override
    protected void onDestroy() {
        // Stops the self-rescheduling preview loop so no delayed message reaches the video view
        // after the activity is gone.
        mHandler.removeMessages(MSG_SEEK_AND_PLAY_VIDEO);
        session.close();
        super.onDestroy();
    }

    @Override
    public boolean handleMessage(final Message msg) {
        if (msg.what == MSG_SEEK_AND_PLAY_VIDEO) {
            if (mSelectFrameVideo != null) {
                // Seeking and restarting the video from arg1 replays the chosen moment. A copy of
                // the message is queued because the original is recycled once dispatch returns.
                mSelectFrameVideo.pause();
                mSelectFrameVideo.seekTo(msg.arg1);
                mSelectFrameVideo.start();
                // Clears any pending loop message first, so a new selection replaces the old loop
                // instead of running a second one beside it.
                mHandler.removeMessages(MSG_SEEK_AND_PLAY_VIDEO);
                Message message = Message.obtain(msg);
                mHandler.sendMessageDelayed(message ,DELAY_TIME);
            }
        }
        return false;
    }

    /**
     * 时间轴更新回调
     */
    private void onThumbnailerProgress(final TimelineThumbnailer thumbnailer, final int timestamp, final Bitmap bitmap) {
        // The thumbnailer's timestamp argument is used as the adapter row index. Callbacks with a
        // null bitmap or an index outside the current list are dropped.
        if (bitmap != null && timestamp >= 0 && timestamp < mVideoCoversAdapter.getItemCount()) {
            mVideoCoversAdapter.setBitmap(timestamp, bitmap);
            mVideoCoversAdapter.notifyItemChanged(timestamp);
        }
    }

    private void prepareCoverImage() {
        // Aims for at most MAX_COVER_COUNT thumbnails, each at least a second apart. Shorter
        // videos are instead split into about MIN_COVER_COUNT steps. Example: 60000 ms gives a
        // step of 3000, so 20 covers from 0 to 57000. 10000 ms gives a step of 500, which is under
        // 1000, so the step becomes 10005 / 6 = 1667, giving 6 covers at 0, 1667, 3334, 5001, 6668
        // and 8335. A duration of zero or less creates no covers at all.
        int duration = (int) ProjectCompat.getDurationMillis(session.getProject());
        int stepDuration = 1000;
        if (duration > 0) {
            int step = (int) Math.ceil(duration * 1.0 / MAX_COVER_COUNT);
            stepDuration = step >= 1000 ? step : (duration + MIN_COVER_COUNT - 1) / MIN_COVER_COUNT;
        }
        List<VideoCoversAdapter.CoverData> covers = new ArrayList<>();
        for (int i = 0; i < duration; i += stepDuration) {
            covers.add(i == 0 ?
                    new VideoCoversAdapter.CoverData(i, true) /* 第一帧默认选中 */ :
                    new VideoCoversAdapter.CoverData(i, false));
        }

        mThumbnailer = bootstrap.createTimelineThumbnailer(session);
        mThumbnailer.setOnProgressCallback((timelineThumbnailer, timestamp, bitmap) -> ShareVideoCoverActivity.this.onThumbnailerProgress(timelineThumbnailer, timestamp, bitmap));
        // The frame count passed here equals covers.size(), so the thumbnailer produces one bitmap
        // per adapter row. The end time is computed in long arithmetic to avoid int overflow.
        mThumbnailer.setTimeRange(0, duration * 1000L, covers.size());
        int thumbWidth = getResources().getDimensionPixelSize(R.dimen.taopai_poster_image_size);
        mThumbnailer.setImageSize(thumbWidth);

        if (mVideoCoversAdapter == null) {
            mVideoCoversAdapter = new VideoCoversAdapter(mRecyclerViewCovers, covers);
        } else {
            mVideoCoversAdapter.setCoverDataList(covers);
        }

        mThumbnailer.start();
        // The timestamp handed to the listener is in milliseconds and becomes the time later used
        // to export the cover. Picking any timeline frame clears the local-file selection.
        mVideoCoversAdapter.setOnCoverSelectedListener(new VideoCoversAdapter.OnCoverSelectedListener() {
            @Override
            public void onCoverSelect(final Bitmap bitmap, final int timestamp) {
                mSelectTimeMs = timestamp;
                if (isIhomeScene()) {
                    Message message = Message.obtain();
                    message.what = MSG_SEEK_AND_PLAY_VIDEO;
                    message.arg1 = mSelectTimeMs;
                    mHandler.sendMessage(message);
                } else {
                    VideoPosterPageTracker.TRACKER.onTimeline(params);
                    mImgCurrentCover.setImageBitmap(bitmap);
                    if (mCropView.getVisibility() == View.VISIBLE && element!=null) {
                        // The timestamp is multiplied by 1000 to give the microseconds that
                        // MediaMetadataRetriever expects. The full-size frame replaces the small
                        // thumbnail in the crop view only when the crop view is showing and an
                        // element exists.
                        Bitmap current = getBitmap(getApplicationContext() ,element.getFileUrl(),timestamp * 1000L );
                        mCropView.getCropImageView().setImageBitmap(current);
                        reset();
                    }
                }
                localFileCover2selectStatus(false);
            }
        });
        mVideoCoversAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoPosterPageTracker.TRACKER.onActivityResume(this, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        VideoPosterPageTracker.TRACKER.onActivityPause(this);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's paths come back in the "select_result" extra. Only the first path is used
        // because the picker was opened in single-select mode.
        if (requestCode == ACTION_REQUEST_CODE_COVER_SELECT_LOCAL_FILE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
                if(!TextUtils.isEmpty(params.bizScene) && params.bizScene.equals("template")) {
                    // 模板编辑中走裁切
                    if(pathList != null && pathList.size() > 0 && !TextUtils.isEmpty(pathList.get(0))) {
                        // The image is decoded at the crop view's current size. The bitmap arrives
                        // asynchronously, but the label and the selection state below are updated
                        // straight away.
                        ImageOptions options = new ImageOptions.Builder().override(mCropView.getWidth(),mCropView.getHeight()).build();

                        ImageSupport.getImageBitmap(pathList.get(0), options).subscribe(new Consumer<BitmapDrawable>() {
                            @Override
                            public void accept(BitmapDrawable o) throws Exception {
                                Bitmap bitmap = o.getBitmap();
                                if(bitmap == null){
                                    return;
                                }
                                mImgLocalFileCover.setImageBitmap(bitmap);
                                mCropView.getCropImageView().setImageBitmap(bitmap);
                                reset();
                            }
                        });

                        mTvSelectLocalFileCover.setText(R.string.taopai_share_cover_re_select_video_cover);
                        localFileCover2selectStatus(true);
                    }
                } else {
                    // 其他情况为选封面
                    File file = new File(pathList.get(0));
                    // Only a readable regular file is kept. mLocalCoverFile is what onConfirmClick
                    // returns when the local thumbnail stays selected.
                    if (file.isFile() && file.canRead()) {
                        mLocalCoverFile = file;
                        ImageSupport.setImagePath(mImgLocalFileCover, mLocalCoverFile);
                        ImageSupport.setImagePath(mImgCurrentCover, mLocalCoverFile);

                        mTvSelectLocalFileCover.setText(R.string.taopai_share_cover_re_select_video_cover);
                        localFileCover2selectStatus(true);
                    }
                }
            }
        }
    }

    /**
     * 选择本地文件与选择索引图二选一
     */
    private void localFileCover2selectStatus(final boolean selected) {
        // The selected state of mImgLocalFileCover doubles as the flag onConfirmClick reads to
        // decide whether to return the local file. Selecting it clears the timeline selection
        // through selectCover(-1).
        if (selected) {
            mImgLocalFileCover.setSelected(true);
            mBtnSelectLocalFileMask.setSelected(true);
            mTvSelectLocalFileCover.setVisibility(View.GONE);
            // 关闭封面选择
            if(mVideoCoversAdapter != null){
                mVideoCoversAdapter.selectCover(-1);
            }
        } else {
            mImgLocalFileCover.setSelected(false);
            mBtnSelectLocalFileMask.setSelected(false);
            mTvSelectLocalFileCover.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Chooses one of three outputs, checked in this order: a visible crop view saves its cropped
     * bitmap, a selected local thumbnail returns mLocalCoverFile, and otherwise a frame at
     * mSelectTimeMs is exported from the project. mSelectTimeMs stays -1 until onCoverSelect first
     * reports a time.
     */
    private void onConfirmClick(final View view) {
        // 上报封面时间
        TPUTUtil.VideoCover.onConfirmCover(mSelectTimeMs);
        if (null == mLoadingView) {
            mLoadingView = new LoadingView(this);
        }
        mLoadingView.show();

        if (mCropView.getVisibility() == View.VISIBLE) {
            Bitmap bitmap = mCropView.getCroppedBitmap();
            if (bitmap == null || bitmap.isRecycled()) {
                Log.e(TAG, "failed to create video cover");
                mLoadingView.dismiss();
                mLoadingView.hide();
                return;
            }
            // The cache file name comes from the current time plus this instance's hash code. The
            // store runs synchronously on this thread before the result is returned.
            String fileName = String.valueOf(System.currentTimeMillis() + this.hashCode());
            String path = DiskLruCacheHelper.syncStoreBitmap(getApplicationContext(), bitmap, fileName);
            onSaveCoverFinish(new File(path), null);
        } else {
            if (mImgLocalFileCover.isSelected()) {
                // 上报选择本地封面，即没有选择时间轴封面索引
                TPUTUtil.VideoCover.onConfirmLocalCover();
                confirmCoverFileAndExit(mLocalCoverFile);
            } else {
                final Project project = session.getProject();
                boolean isIh = isIhomeScene();
                final File imageFile = ProjectCompat.getVideoCoverPath(this, project, isIh);
                // The export finishes asynchronously, and onSaveCoverFinish handles both the file
                // and any error.
                bootstrap.createVideoCover(project, imageFile, mSelectTimeMs, isIh)
                        .subscribe(new BiConsumer<File, Throwable>() {
                            @Override
                            public void accept(final File file, final Throwable throwable) {
                                onSaveCoverFinish(file, throwable);
                            }
                        });
            }
        }

    }

    /**
     * The loading view is hidden on both success and failure. The page exits only when the file
     * exists and is readable; otherwise the user stays here and can try again.
     */
    private void onSaveCoverFinish(File co, Throwable throwable) {
        if (throwable != null) {
            Log.e(TAG, "failed to create video cover", throwable);
            if (null != mLoadingView) {
                mLoadingView.dismiss();
                mLoadingView.hide();
            }
            return;
        }
        if (null != mLoadingView) {
            mLoadingView.dismiss();
            mLoadingView.hide();
        }
        if (co != null && co.canRead()) {
            confirmCoverFileAndExit(co);
        }
    }

    private void confirmCoverFileAndExit(final File co) {
        // Asks the media scanner to index the new image so gallery apps can see it. The caller
        // then receives the file path under the "coverPath" extra.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(co));
        this.sendBroadcast(intent);

        Intent data = new Intent();
        data.putExtra("coverPath", co.getPath());
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private boolean isIhomeScene(){
        return "iHome".equals(mBizScene);
    }

    /**
     * Grabs the frame nearest to the given time in microseconds, not just the nearest keyframe. It
     * returns null when the retriever rejects the source with IllegalArgumentException. Any other
     * throwable is rethrown unchanged through sneakyThrow, and the retriever is released in every
     * case.
     */
    public Bitmap getBitmap(final Context context, String pathName, long time) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                File file = new File(pathName);
                Uri uri = Uri.fromFile(file);
                retriever.setDataSource(context, uri);
                //时间必须设置成微妙为单位才可以
                Bitmap bitmap = retriever.getFrameAtTime(time, MediaMetadataRetriever.OPTION_CLOSEST);
                return bitmap;
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            } finally {
                retriever.release();
            }
            return null;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 原样抛出异常（包括受检异常），不做包装
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure the cast is never checked, so checked exceptions pass through
        // without wrapping. The RuntimeException return type lets callers write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }

    private void reset(){
        // The square lock is set again after each reset, so a newly loaded image keeps the ratio
        // that onCreate applied for defaultAspectRatio 2.
        mCropView.reset();
        if(params.defaultAspectRatio == 2){
            mCropView.getCropImageView().setTargetAspectRatio(1);
        }
    }

    /**
     * 选择本地封面
     */
    private class SelectLocalFileCoverOnClickImpl implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            // 选择本地封面
            TPUTUtil.VideoCover.onUploadCover();
            mTvScrollToSelectCoverTip.setVisibility(View.INVISIBLE);

            ImageConfig.Builder builder = new ImageConfig.Builder(sImageLoader);

            // In the template scene the picker's own cropping is turned off and the in-page crop
            // view is used instead. Both branches select a single image with the same request
            // code.
            if(!TextUtils.isEmpty(params.bizScene) && params.bizScene.equals("template")) {
                // 模板编辑流程中选图时不裁切，由页面内裁剪视图处理
                builder.singleSelect().closeCrop().requestCode(ACTION_REQUEST_CODE_COVER_SELECT_LOCAL_FILE);;
            } else {
                builder.singleSelect().requestCode(ACTION_REQUEST_CODE_COVER_SELECT_LOCAL_FILE);
            }

            // When the project reports an aspect, it is passed to builder.crop with -1 for the
            // last two arguments. This happens after either branch above, so it applies to both
            // scenes.
            Pair<Integer, Integer> aspact = ProjectCompat.getVideoAspect(session.getProject());
            if(aspact != null){
                builder.crop(aspact.first.intValue(),aspact.second.intValue(),-1,-1);
            }
            ImageSelector.open(ShareVideoCoverActivity.this ,builder.build());
        }
    }
}
