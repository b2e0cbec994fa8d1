/*
 * A vertical preview panel: a SurfaceView sized to a ratio on top, then a row with a play/pause
 * button and a 0 to 100 seek bar. The surface is sized by updateVideoSize both after the first
 * positive measure and on every size change, from the view's height less a fixed top margin and
 * the control row. User input goes out through IVideoViewCallback; the owner pushes state back
 * through showPlayProgress, showPlayState and showPauseState.
 */
package com.alibaba.wireless.videoclip.magicwand.business.cut;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.TaopaiTemplateRatioHelper;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.util.ui.ViewUtil;

class CutVideoComposeView extends LinearLayout {

    private SurfaceView mSurfaceView;
    private SeekBar mSeekBar;
    private ImageView mPlayStateButton;
    /**
     * Passed to TaopaiTemplateRatioHelper.getCorrectSize whenever the surface is resized; it is
     * fixed at construction.
     */
    private int mRatio;
    private IVideoViewCallback mViewCallback;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public CutVideoComposeView(Context context, int ratio, IVideoViewCallback viewCallback) {
        super(context);
        mRatio = ratio;
        mViewCallback = viewCallback;
        initView();
    }

    /**
     * The surface must be added before the control row, and the button before the seek bar, since
     * this order is the on-screen order.
     */
    private void initView() {
        setOrientation(VERTICAL);
        initVideoContainer();
        LinearLayout controlLayout = initVideoControlContainer();
        initPlayStateButton(controlLayout);
        initSeekBar(controlLayout);
    }

    private void initVideoContainer() {
        final int marginTop = UIConst.dp8;
        // 离头上都个8，然后是放surface大容器
        mSurfaceView = new SurfaceView(getContext());
        // These params are only a placeholder; updateVideoSize replaces them with the computed
        // size.
        LinearLayout.LayoutParams surfaceLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        surfaceLp.gravity = Gravity.CENTER;
        surfaceLp.topMargin = marginTop;
        addView(mSurfaceView, surfaceLp);
        // 等测量出高度后再更新视频尺寸
        post(new Runnable() {
            @Override
            public void run() {
                // Reposts itself until layout gives a positive height, so the first sizing never
                // uses a zero height.
                if (getMeasuredHeight() <= 0) {
                    post(this);
                    return;
                }
                updateVideoSize(mRatio, getMeasuredHeight());
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Resizes again on every height change so the surface follows the panel.
        updateVideoSize(mRatio, h);
    }

    private LinearLayout initVideoControlContainer() {
        // 播放/暂停按钮＋进度条
        LinearLayout videoControlContainer = new LinearLayout(getContext());
        videoControlContainer.setGravity(Gravity.CENTER_VERTICAL);
        videoControlContainer.setOrientation(HORIZONTAL);
        // The fixed dp54 height must match the dp54 that updateVideoSize subtracts from the height
        // limit.
        LinearLayout.LayoutParams controlLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIConst.dp54);
        controlLayoutParams.leftMargin = controlLayoutParams.rightMargin = UIConst.dp16;
        addView(videoControlContainer, controlLayoutParams);
        return videoControlContainer;
    }

    private void initPlayStateButton(LinearLayout videoControlContainer) {
        mPlayStateButton = new ImageView(getContext());
        mPlayStateButton.setImageResource(R.drawable.pause_small);
        mPlayStateButton.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(UIConst.dp28, UIConst.dp28);
        imageLayoutParams.leftMargin = UIConst.dp8;
        imageLayoutParams.rightMargin = UIConst.dp16;
        imageLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        videoControlContainer.addView(mPlayStateButton, imageLayoutParams);
        // Enlarges the button's touch area by dp16 so the small icon is easier to hit.
        ViewUtil.expandViewTouchDelegate(mPlayStateButton, UIConst.dp16);
        mPlayStateButton.setOnClickListener(v -> {
            mViewCallback.onPlayButtonClick();
        });
    }

    private void initSeekBar(LinearLayout videoControlContainer) {
        mSeekBar = (SeekBar) LayoutInflater.from(getContext()).inflate(R.layout.video_seekbar, this, false);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Progress is forwarded only during a drag, so setProgress calls from showPlayProgress
            // do not echo back as seeks.
            private boolean mIsUserTouch = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mIsUserTouch) {
                    mViewCallback.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mIsUserTouch = true;
                // Seeks at the start and end of a drag as well, so the final position is sent even
                // if onProgressChanged did not fire for it.
                mViewCallback.seekTo(seekBar.getProgress());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mIsUserTouch = false;
                mViewCallback.seekTo(seekBar.getProgress());
            }
        });
        LinearLayout.LayoutParams seekBarLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        seekBarLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        videoControlContainer.addView(mSeekBar, seekBarLayoutParams);
        mSeekBar.setProgress(0);
        // The range is 0 to 100, so showPlayProgress expects a percentage, not a time.
        mSeekBar.setMax(100);
    }

    // 后面主动调用
    void updateVideoSize(int ratio, int totalHeight) {
        // Height limit is totalHeight minus dp8 and dp54, e.g. 1200 - 24 - 162 = 1014 when those
        // constants are 24 and 162; width limit is the screen width minus the two dp16 side
        // margins of the control row.
        final int topMargin = UIConst.dp8;
        int surfaceSizeContainerHeightMax = totalHeight - topMargin - UIConst.dp54;
        int surfaceSizeContainerWidthMax = UIConst.SCREEN_WIDTH - 2 * UIConst.dp16;

        TaopaiTemplateRatioHelper.Size size = TaopaiTemplateRatioHelper.getCorrectSize(surfaceSizeContainerHeightMax, surfaceSizeContainerWidthMax, ratio);

        LinearLayout.LayoutParams previewChildLp = new LinearLayout.LayoutParams(size.mWidth, size.mHeight);
        previewChildLp.gravity = Gravity.CENTER;
        // Weight 1 lets the surface take the space the fixed-height control row leaves.
        previewChildLp.weight = 1;
        previewChildLp.topMargin = topMargin;
        mSurfaceView.setLayoutParams(previewChildLp);
    }

    SurfaceView getSurfaceView() {
        return mSurfaceView;
    }

    void showPlayProgress(int progress) {
        mSeekBar.setProgress(progress);
    }

    void showPlayState() {
        // Sets the play_small icon; pause_small is the icon set at creation and by showPauseState.
        mPlayStateButton.setImageResource(R.drawable.play_small);
    }

    void showPauseState() {
        mPlayStateButton.setImageResource(R.drawable.pause_small);
    }

    public interface IVideoViewCallback {

        void onPlayButtonClick();

        void seekTo(int progress);
    }
}
