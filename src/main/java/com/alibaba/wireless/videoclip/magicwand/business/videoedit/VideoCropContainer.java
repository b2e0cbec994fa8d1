/*
 * Builds a vertical screen for choosing where a sub-video starts. It holds a title bar with a
 * confirm action, a SurfaceView preview driven by a MarvelVideoEditor, a play/pause button,
 * replace and shoot buttons, and a draggable thumbnail strip (VideoCropActionView). The crop start
 * is always the strip's scroll progress times the clip duration in microseconds. That duration
 * exists only after saveSimpleVideoInfo has run: before then, drags are ignored, looping is
 * skipped and confirm reports 0. User actions go out through IVideoEditViewCallBack, and the
 * presenter drives playback through startVideo, pauseVideo and release.
 */
package com.alibaba.wireless.videoclip.magicwand.business.videoedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.marvel.Const;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.business.marvel.MarvelVideoEditor;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.bean.SubVideoBean;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.view.CommonTitleView;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;
import com.alibaba.wireless.videoclip.util.ui.ViewUtil;

public class VideoCropContainer extends LinearLayout {

    /**
     * Receives replace, camera and confirm events; the presenter passes itself here.
     */
    private IVideoEditViewCallBack mCallBack;
    private MarvelVideoEditor mVideoEditor;
    /**
     * Shared with the presenter and changed by it in place. mMediaType 0 is handled as a video
     * with a crop strip; any other value is treated as an image with a fixed duration.
     */
    private SubVideoBean mVideoEditBean;

    private SurfaceView mSurfaceView;
    private VideoCropActionView mActionView;
    private ImageView mPlayStateButton;

    //current state of play: 2 playing, 4 paused
    private int mPlayState = 1;

    /**
     * Id the editor returned for the clip now on the main track; replaceVideo removes this id
     * before appending the new clip.
     */
    private String mVideoClipId;

    /**
     * Null until saveSimpleVideoInfo runs. The progress listener, the confirm handler and onDrag
     * each check it before doing any time math.
     */
    private VideoRetrieveUtil.SimpleVideoInfo mSimpleVideoInfo;
    private FrameLayout mVideoContainer;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Order matters: initView creates mSurfaceView and mActionView, and initVideoEditor and
     * checkShowCrop both use them.
     */
    public VideoCropContainer(Context context, SubVideoBean videoEditBean, IVideoEditViewCallBack callBack) {
        super(context);
        this.mCallBack = callBack;
        this.mVideoEditBean = videoEditBean;
        initView();
        initVideoEditor();
        checkShowCrop();
    }

    public void hideVideoThumbnail() {
        mActionView.setVisibility(GONE);
    }

    public void showVideoThumbnail() {
        mActionView.setVisibility(VISIBLE);
    }

    public void insertThumbnail(int position, Bitmap bitmap) {
        mActionView.insertThumbnail(position, bitmap);
    }

    /**
     * Called by the presenter once metadata has been read. The strip gets the thumbnail count for
     * its scroll range before its extract list is reset.
     */
    public void saveSimpleVideoInfo(VideoRetrieveUtil.SimpleVideoInfo videoInfo, int totalCount) {
        this.mSimpleVideoInfo = videoInfo;
        mActionView.calculateMaxDistance(totalCount);
        mActionView.resetExtractList();
    }

    public interface IVideoEditViewCallBack {
        void onReplaceClick();

        void onCameraClick();

        void onVideoEditComplete(long startTime, Bitmap coverBitmap);

    }

    public void release() {
        mVideoEditor.stopAndRelease();
    }

    /**
     * The presenter sets mMediaType to 0 before calling, so checkShowCrop first makes the strip
     * visible, even if an image was shown before. The old clip is then removed and the new path
     * appended, and the state is set to playing before prepareAndStart.
     */
    public void replaceVideo(String replaceVideoPath) {
        checkShowCrop();
        mVideoEditor.removeClip(mVideoClipId);
        mVideoClipId = mVideoEditor.appendVideoToMainTrack(replaceVideoPath);
        mPlayState = 2;
        mVideoEditor.prepareAndStart();
    }

    /**
     * Only video media (type 0) gets the crop strip, since an image has no timeline to scroll.
     */
    private void checkShowCrop() {
        if (mVideoEditBean.mMediaType == 0) {
            mActionView.setVisibility(VISIBLE);
        } else {
            mActionView.setVisibility(GONE);
        }
    }


    private void initVideoEditor() {
        // The editor renders into the SurfaceView that initView created.
        mVideoEditor = new MarvelVideoEditor(mSurfaceView);

        if (mVideoEditBean.mMediaType == 0) {
            mVideoClipId = mVideoEditor.appendVideoToMainTrack(mVideoEditBean.mSelectPath);
        } else {
            // Images get the sub-video's target duration converted from ms to µs, e.g. 3000 ms
            // becomes 3,000,000 µs.
            mVideoClipId = mVideoEditor.appendImageToMainTrack(mVideoEditBean.mSelectPath, mVideoEditBean.mDurationMs * 1000L);
        }

        mVideoEditor.setProgressListener(progress -> {
            if (mSimpleVideoInfo == null) {
                return;
            }
            // Example: a scroll progress of 0.25 on a 20,000,000 µs video gives a crop start of
            // 5,000,000 µs.
            long startTime = (long) (mActionView.getScrollProgress() * mSimpleVideoInfo.durationUs);
            //Loop back to the crop start once playback passes the sub-video duration
            if ((long) (mSimpleVideoInfo.durationUs * progress) - startTime > mVideoEditBean.mDurationMs * 1000L) {
                mVideoEditor.seek(startTime, Const.SeekFlag.SeekEnd);
                mVideoEditor.resume();
            }
        });
        // Marked as playing before prepare finishes, so a tap on the button in that window calls
        // pauseVideo.
        mPlayState = 2;
        mVideoEditor.setPrepareListener(() -> {
            // Playback begins one second after prepare reports ready. It goes through startVideo
            // so that the state and the icon agree.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    startVideo();
                }
            }, 1000);
        });
        mVideoEditor.prepare();
    }

    private void initView() {
        setOrientation(VERTICAL);
        initTitle();
        initVideoContainer();
        initPlayStateButton();
        LinearLayout actionContainer = initActionContainer();
        initReplaceButton(actionContainer);
        initShootButton(actionContainer);
        initActionView();
    }

    private void initTitle() {
        CommonTitleView titleView = new CommonTitleView(getContext());
        titleView.setRightTextBackground(DrawableBgUtil.getClickableRoundRectDrawable(UIConst.dp3, UIConst.color_FB393F));
        titleView.setRightText(getResources().getString(R.string.confirm));
        titleView.setRightTextColor(Color.WHITE);
        // Reports the crop start in µs (0 without video info, as for images) and the first visible
        // thumbnail as the cover. The presenter handles a null bitmap.
        titleView.setRightTextListener(v -> {
            long startTime = 0;
            if (mSimpleVideoInfo != null) {
                startTime = (long) (mActionView.getScrollProgress() * mSimpleVideoInfo.durationUs);
            }
            mCallBack.onVideoEditComplete(startTime, mActionView.getFirstItemVisibleBitmap());
        });
        addView(titleView, LayoutParams.MATCH_PARENT, UIConst.common_title_height);
    }

    private void initVideoContainer() {
        mVideoContainer = new FrameLayout(getContext());
        // Height 0 with weight 1 lets the preview take whatever vertical space the title, buttons
        // and strip leave.
        LayoutParams videoParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        videoParams.topMargin = UIConst.dp8;
        videoParams.leftMargin = videoParams.rightMargin = UIConst.dp16;
        videoParams.weight = 1;
        addView(mVideoContainer, videoParams);

        mSurfaceView = new SurfaceView(getContext());
        mVideoContainer.addView(mSurfaceView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void initPlayStateButton() {
        mPlayStateButton = new ImageView(getContext());
        mPlayStateButton.setImageResource(R.drawable.play_small);
        mPlayStateButton.setScaleType(ImageView.ScaleType.CENTER_CROP);

        FrameLayout.LayoutParams pauseParams = new FrameLayout.LayoutParams(UIConst.dp40, UIConst.dp40);
        pauseParams.gravity = Gravity.CENTER;
        // Added after the surface in the same FrameLayout, so it draws on top of the video,
        // centred.
        mVideoContainer.addView(mPlayStateButton, pauseParams);

        ViewUtil.expandViewTouchDelegate(mPlayStateButton, UIConst.dp16);
        // Only states 2 and 4 toggle playback; any other state ignores the tap.
        mPlayStateButton.setOnClickListener(v -> {
            if (mPlayState == 2) {
                pauseVideo();
            } else if (mPlayState == 4) {
                startVideo();
            }
        });
    }

    /**
     * Used by the button and by the presenter on scope exit; it keeps mPlayState and the icon in
     * step with the editor.
     */
    void pauseVideo() {
        mVideoEditor.pause();
        mPlayState = 4;
        mPlayStateButton.setImageResource(R.drawable.play_small);
    }

    void startVideo() {
        mVideoEditor.resume();
        mPlayState = 2;
        mPlayStateButton.setImageResource(R.drawable.pause_small);
    }

    private LinearLayout initActionContainer() {
        LinearLayout actionContainer = new LinearLayout(getContext());
        actionContainer.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams containerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        containerParams.topMargin = UIConst.dp24;
        containerParams.gravity = Gravity.CENTER_HORIZONTAL;
        addView(actionContainer, containerParams);
        return actionContainer;
    }

    private void initReplaceButton(LinearLayout actionContainer) {
        TextView replaceButton = new TextView(getContext());
        replaceButton.setText(R.string.replace);
        replaceButton.setTextSize(12);
        replaceButton.setTextColor(Color.WHITE);
        Drawable replaceIcon = getResources().getDrawable(R.drawable.icon_replace);
        replaceIcon.setBounds(0, 0, replaceIcon.getIntrinsicWidth(), replaceIcon.getIntrinsicHeight());
        replaceButton.setCompoundDrawables(null, replaceIcon, null, null);
        LinearLayout.LayoutParams replaceParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        replaceParams.rightMargin = UIConst.dp60;
        actionContainer.addView(replaceButton, replaceParams);
        replaceButton.setOnClickListener(v -> mCallBack.onReplaceClick());
    }

    private void initShootButton(LinearLayout actionContainer) {
        TextView shootButton = new TextView(getContext());
        shootButton.setText(R.string.shoot);
        shootButton.setTextSize(12);
        shootButton.setTextColor(Color.WHITE);
        Drawable shootIcon = getResources().getDrawable(R.drawable.icon_camera);
        shootIcon.setBounds(0, 0, shootIcon.getIntrinsicWidth(), shootIcon.getIntrinsicHeight());
        shootButton.setCompoundDrawables(null, shootIcon, null, null);
        actionContainer.addView(shootButton, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        shootButton.setOnClickListener(v -> mCallBack.onCameraClick());
    }

    private void initActionView() {
        // The strip gets the target duration in µs and forwards each drag's progress and finish
        // flag to onDrag.
        mActionView = new VideoCropActionView(getContext(), mVideoEditBean.mDurationMs * 1000L, (progress, finish) -> onDrag(progress, finish));
        LayoutParams actionParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        actionParams.topMargin = UIConst.dp32;
        actionParams.bottomMargin = UIConst.dp40;
        addView(mActionView, actionParams);
    }

    /**
     * Seeks use SeekGoing while dragging and SeekEnd on release, and the icon and state switch to
     * paused. Example: progress 0.5 on a 10,000,000 µs video seeks to 5,000,000 µs.
     */
    private void onDrag(float curProgress, boolean finish) {
        if (mSimpleVideoInfo != null) {
            long seekTime = (long) (curProgress * mSimpleVideoInfo.durationUs);
            mVideoEditor.seek(seekTime, finish ? Const.SeekFlag.SeekEnd : Const.SeekFlag.SeekGoing);
            mPlayStateButton.setImageResource(R.drawable.play_small);
            mPlayState = 4;
        }
    }
}
