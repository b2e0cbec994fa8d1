/*
 * Builds an editor player out of a SurfaceView for the video, an ImageView for a still frame and a
 * control bar, plus an optional seek bar and an optional container of text bubbles, all stacked in
 * a FrameLayout. All of them share one MarvelPlayerConfig: its handleRatio call sets the surface
 * and holder sizes that the init, ratio and full-screen methods read back. User actions go out
 * through IMarvelPlayerViewCallBack, and the owner pushes playback state back in through the
 * progress, button and snapshot setters. The seek bar and bubble container exist only when the
 * config enables them, so every method that touches them checks the same flag first.
 */
package com.alibaba.wireless.videoclip.magicwand.common.view.marvelplayer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.business.base.Session;
import com.alibaba.wireless.videoclip.magicwand.business.base.TemplateRatio;
import com.alibaba.wireless.videoclip.magicwand.business.edit.EditorHelper;
import com.alibaba.wireless.videoclip.magicwand.business.edit.word.textedit.bubble.BubbleConfig;
import com.alibaba.wireless.videoclip.magicwand.business.edit.word.textedit.bubble.BubbleContainerView;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

public class MarvelPlayerView extends FrameLayout {
    /**
     * Every layout step reads sizes from this config, and those sizes change each time handleRatio
     * runs, so layout values must be read after that call.
     */
    private final MarvelPlayerConfig mConfig;
    private SurfaceView mSurfaceView;
    /**
     * Stays null unless the config shows a seek bar.
     */
    private SeekBar mSeekBar;
    private ImageView mIvScreenSnap;
    /**
     * Stays null unless the config shows the bubble view.
     */
    private BubbleContainerView mBubbleContainerView;
    private MarvelPlayerControlView mControlView;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public MarvelPlayerView(@NonNull Context context, MarvelPlayerConfig config, IMarvelPlayerViewCallBack callBack, BubbleContainerView.IBubbleContainerCallBack bubbleCallBack) {
        super(context);
        mConfig = config;
        //Start with the session's template ratio; updateRatio changes it later
        mConfig.handleRatio(TemplateRatio.getRatio(Session.ratio()));
        // This runs after handleRatio because each init method sizes its child from the config's
        // surface width and height.
        initView(callBack, bubbleCallBack);
    }

    /**
     * Only the surface and the snapshot are resized here; the control bar and seek bar keep the
     * margins they already have.
     */
    void updateRatio(float ratio) {
        updateRatio(mSurfaceView, ratio);
        updateRatio(mIvScreenSnap, ratio);

    }

    /**
     * In height-adapt mode the width comes from the config and the view is centered horizontally.
     * Otherwise the height comes from the config and equal top and bottom margins center it in the
     * holder: a holder of 800 and a surface of 450 give margins of 175 each.
     */
    private void updateRatio(View view, float ratio) {
        FrameLayout.LayoutParams lp = (LayoutParams) view.getLayoutParams();
        mConfig.handleRatio(ratio);
        boolean heightAdapt = mConfig.isHeightAdapt();
        if (heightAdapt) {
            lp.width = mConfig.getSurfaceWidth();
            lp.gravity = Gravity.CENTER_HORIZONTAL;
        } else {
            lp.height = mConfig.getSurfaceHeight();
            lp.topMargin = lp.bottomMargin = (mConfig.getSurfaceHolderHeight() - mConfig.getSurfaceHeight()) / 2;
        }
        view.setLayoutParams(lp);
    }

    SurfaceView getSurfaceView() {
        return mSurfaceView;
    }

    /**
     * curProgress is a fraction of the clip. With a max of 100, 0.37 gives 37, and the int cast
     * truncates, so 0.999 gives 99. The listener sees this change with fromUser false, so it never
     * calls onPlayerSeek back.
     */
    void setSeekBarProgress(float curProgress) {
        if (mConfig.isShowSeekBar()) {
            mSeekBar.setProgress((int) (curProgress * mSeekBar.getMax()));
        }
    }

    void setPlayProgressText(long currentPosition, long duration) {
        mControlView.setPlayProgressText(currentPosition, duration);
    }

    /**
     * While playing, the button shows the stop icon; while paused, it shows the play icon.
     */
    void setPlayBtnRes(boolean isPlaying) {
        mControlView.setPlayBtnRes(isPlaying ? R.drawable.ic_editor_stop : R.drawable.ic_editor_play);
    }

    /**
     * @describe: Set whether the undo button is available
     **/
    public void setCanUnDo(boolean canUnDo) {
        mControlView.setCanUnDo(canUnDo);
    }

    /**
     * @describe: Set whether the redo button is available
     **/
    public void setCanReDo(boolean canReDo) {
        mControlView.setCanReDo(canReDo);
    }

    /**
     * @describe: Set the control view's default background
     **/
    public void setControlViewDefaultBgDrawable(Drawable defaultBgDrawable) {
        mControlView.setDefaultBgDrawable(defaultBgDrawable);
    }

    /**
     * @describe: Enter full screen
     **/
    void fullScreen() {
        // The surface fills the view except for a 60dp strip at the bottom. The control bar sits
        // in that strip, 60dp tall, and the seek bar sits just above it.
        mControlView.fullScreen();
        LayoutParams lp;
        //surface view
        lp = (LayoutParams) mSurfaceView.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.bottomMargin = UIConst.dp60;
        mSurfaceView.setLayoutParams(lp);
        final LayoutParams surfaceLp = lp;
        //screen snap
        lp = (LayoutParams) mIvScreenSnap.getLayoutParams();
        lp.width = surfaceLp.width;
        lp.height = surfaceLp.height;
        lp.bottomMargin = surfaceLp.bottomMargin;
        //the screen snap takes the surface view's layout params
        mIvScreenSnap.setLayoutParams(surfaceLp);
        //control view
        lp = (LayoutParams) mControlView.getLayoutParams();
        lp.gravity = Gravity.BOTTOM;
        lp.height = UIConst.dp60;
        mControlView.setLayoutParams(lp);
        //seek bar
        if (mConfig.isShowSeekBar()) {
            lp = (LayoutParams) mSeekBar.getLayoutParams();
            lp.gravity = Gravity.BOTTOM;
            lp.bottomMargin = UIConst.dp60;
            mSeekBar.setLayoutParams(lp);
        }
    }

    /**
     * @describe: Exit full screen
     **/
    void exitFullScreen() {
        // The configured sizes come back here. The surface gets a bottom margin only in
        // width-adapt mode (holder 800, surface 450 gives 175). The control bar returns to 48dp
        // tall just below the holder, and the seek bar overlaps the holder's lower edge by 8dp.
        mControlView.exitFullScreen();
        LayoutParams lp;
        //surface view
        lp = (LayoutParams) mSurfaceView.getLayoutParams();
        lp.width = mConfig.getSurfaceWidth();
        lp.height = mConfig.getSurfaceHeight();
        lp.bottomMargin = mConfig.isWidthAdapt() ? (mConfig.getSurfaceHolderHeight() - mConfig.getSurfaceHeight()) / 2 : 0;
        mSurfaceView.setLayoutParams(lp);
        final LayoutParams surfaceLp = lp;
        //screen snap
        lp = (LayoutParams) mIvScreenSnap.getLayoutParams();
        lp.width = surfaceLp.width;
        lp.height = surfaceLp.height;
        lp.bottomMargin = surfaceLp.bottomMargin;
        //the screen snap takes the surface view's layout params
        mIvScreenSnap.setLayoutParams(surfaceLp);
        //control view
        lp = (LayoutParams) mControlView.getLayoutParams();
        lp.gravity = Gravity.TOP;
        lp.height = UIConst.dp48;
        lp.topMargin = mConfig.getSurfaceHolderHeight();
        mControlView.setLayoutParams(lp);
        //seek bar
        if (mConfig.isShowSeekBar()) {
            lp = (LayoutParams) mSeekBar.getLayoutParams();
            lp.gravity = Gravity.TOP;
            lp.topMargin = mConfig.getSurfaceHolderHeight() - UIConst.dp8;
            mSeekBar.setLayoutParams(lp);
        }
    }

    /**
     * Children are added in this order because a FrameLayout draws each later child on top: the
     * snapshot covers the surface, and the bubble container, added last, lies over the video.
     */
    private void initView(IMarvelPlayerViewCallBack callBack, BubbleContainerView.IBubbleContainerCallBack bubbleCallBack) {
        initSurfaceView();

        initScreenSnap();

        initControlView(callBack);

        if (mConfig.isShowSeekBar()) {
            initSeekView(callBack);
        }

        if (mConfig.isShowBubbleView()) {
            initBubbleContainerView(bubbleCallBack);
        }
    }

    private void initSurfaceView() {
        mSurfaceView = new SurfaceView(getContext());
        // The surface starts centered horizontally at the configured size; updateRatio and the
        // full-screen methods change these params later.
        final LayoutParams lp = new LayoutParams(mConfig.getSurfaceWidth(), mConfig.getSurfaceHeight());
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        addView(mSurfaceView, lp);
    }

    private void initBubbleContainerView(BubbleContainerView.IBubbleContainerCallBack callBack) {
        // Bubbles shown in the player cannot be closed, edited or rotated from it.
        final BubbleConfig config = new BubbleConfig()
                .setShowCloseBtn(false)
                .setShowEditBtn(false)
                .setSupportRotate(false);
        mBubbleContainerView = new BubbleContainerView(getContext(), config, callBack);
        // The bubble container gets the same starting size and gravity as the surface.
        final LayoutParams lp = new LayoutParams(mConfig.getSurfaceWidth(), mConfig.getSurfaceHeight());
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        addView(mBubbleContainerView, lp);
    }

    private void initControlView(IMarvelPlayerViewCallBack callBack) {
        mControlView = new MarvelPlayerControlView(getContext(), mConfig, callBack);
        //Whether the undo button is available
        mControlView.setCanUnDo(false);
        //Whether redo button is available
        mControlView.setCanReDo(false);
        //The default play button status
        mControlView.setPlayBtnRes(R.drawable.ic_editor_play);

        final LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIConst.dp48);
        // The top margin places the control bar just below the player holder.
        lp.topMargin = mConfig.getSurfaceHolderHeight();
        addView(mControlView, lp);
    }

    private void initSeekView(IMarvelPlayerViewCallBack callBack) {
        mSeekBar = new SeekBar(getContext());
        // A max of 100 makes progress a whole percent; setSeekBarProgress and the listener both
        // scale by getMax, so the two stay in step.
        mSeekBar.setMax(100);
        mSeekBar.setProgress(0);
        mSeekBar.setPadding(0, 0, 0, 0);
        mSeekBar.setThumbTintList(ColorStateList.valueOf(UIConst.color_0091FF));
        mSeekBar.setProgressBackgroundTintList(ColorStateList.valueOf(UIConst.color_C2DCFF));
        mSeekBar.setProgressTintList(ColorStateList.valueOf(UIConst.color_0091FF));
        final LayoutParams lp = new LayoutParams(-1, -2);
        // Raising the bar by 8dp makes it overlap the bottom edge of the holder.
        lp.topMargin = mConfig.getSurfaceHolderHeight() - UIConst.dp8;
        addView(mSeekBar, lp);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are reported, so a drag to 37 gives onPlayerSeek(0.37). Changes
                // set from code are ignored, so playback updates never trigger a seek.
                if (fromUser) {
                    final float curPercent = progress * 1.0f / mSeekBar.getMax();
                    callBack.onPlayerSeek(curPercent);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void initScreenSnap() {
        mIvScreenSnap = new ImageView(getContext());
        final LayoutParams lp = new LayoutParams(mConfig.getSurfaceWidth(), mConfig.getSurfaceHeight());
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        addView(mIvScreenSnap, lp);
        // The snapshot starts hidden; the owner sets a bitmap and calls showScreenSnap to cover
        // the surface with it.
        hideScreenSnap();
    }

    public void setScreenSnapBitmap(Bitmap bitmap) {
        mIvScreenSnap.setImageBitmap(bitmap);
    }

    public void showScreenSnap() {
        mIvScreenSnap.setVisibility(VISIBLE);
    }

    public void hideScreenSnap() {
        mIvScreenSnap.setVisibility(GONE);
    }

    /**
     * These return the config's sizes, not the measured view size, so they reflect the last
     * handleRatio even before layout.
     */
    public int getSurfaceViewWidth() {
        return mConfig.getSurfaceWidth();
    }

    public int getSurfaceViewHeight() {
        return mConfig.getSurfaceHeight();
    }

    /**
     * rW and rH are the bubble's size as fractions of the surface, and rX and rY are its center as
     * offsets from the surface center. With a 720-wide surface, rW 0.25 and a converted scale of
     * 1, realWidth is 180, and rX 0 puts the left edge at 360 - 90 = 270. An id already in the
     * container is skipped.
     */
    public void addBubbleViewIfNeed(String id, int parentViewWidth, float rW, float rH, float rX, float rY, float scale, float angelPi) {
        if (mConfig.isShowBubbleView() && !mBubbleContainerView.contains(id)) {
            // The incoming scale is divided by the value EditorHelper derives from the parent
            // width; the result both shrinks the real size and is passed on to the bubble.
            scale = (scale) / EditorHelper.getConvertScale(parentViewWidth);
            //The real width and height of the text bubble, converted by the scale
            final int realWidth = (int) (mConfig.getSurfaceWidth() * rW / scale);
            final int realHeight = (int) (mConfig.getSurfaceHeight() * rH / scale);
            //angle
            final float angle = (float) Math.toDegrees(angelPi);
            final String text = "";
            // The x and y passed here are the top-left corner: the center in pixels minus half the
            // real size.
            mBubbleContainerView.addBubble(text, parentViewWidth, id,
                    realWidth, realHeight, (int) ((rX + 0.5) * mConfig.getSurfaceWidth()) - realWidth / 2,
                    (int) ((rY + 0.5) * mConfig.getSurfaceHeight()) - realHeight / 2, scale, angle);
        }
    }

    /**
     * This method and the other bubble methods below do nothing when the config hides the bubble
     * view, because the container was never created.
     */
    public void unSelectAllBubble() {
        if (mConfig.isShowBubbleView()) {
            mBubbleContainerView.unSelectAllBubble();
        }
    }

    public void clearAllBubble() {
        if (mConfig.isShowBubbleView()) {
            mBubbleContainerView.clear();
        }
    }

    public void removeUnSelectBubbles() {
        if (mConfig.isShowBubbleView()) {
            mBubbleContainerView.removeUnSelectBubbles();
        }
    }

    public void removeBubble(String id) {
        if (mConfig.isShowBubbleView()) {
            mBubbleContainerView.removeBubble(id);
        }
    }

    /**
     * Adds seeking to the control bar's callbacks, as a fraction from 0 to 1 of the seek bar's
     * range.
     */
    public interface IMarvelPlayerViewCallBack extends MarvelPlayerControlView.IMarvelPlayerControlViewCallBack {
        void onPlayerSeek(float percent);
    }
}
