/*
 * Builds the editor's header: a fixed-height video preview area above a 40dp playback control bar.
 * The preview frame holds a centred container whose size setSurfaceViewWH fits to the video's
 * aspect ratio; inside it a SurfaceView, a snapshot ImageView and a bubble overlay are stacked.
 * Bubble positions arrive as fractions and are turned into pixels against the container's current
 * size, so they come out right only after the container has been laid out. Playback and undo/redo
 * calls are passed straight through to the PlayerControlView.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.header;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.EditorHelper;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.BaseClip;
import com.alibaba.wireless.videoclip.magicwand.business.edit.word.textedit.bubble.BubbleContainerView;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.util.ui.DisplayUtil;

import java.util.List;

class EditorHeaderView extends LinearLayout {
    /**
     * Height of the preview frame and the upper bound for the video container's height; set once
     * in the constructor.
     */
    private final int mMaxSurfaceHeight;

    private FrameLayout mSurfaceViewContainerParent;
    private FrameLayout mSurfaceViewContainer;
    private SurfaceView mSurfaceView;
    private ImageView mIvScreenSnap;
    private BubbleContainerView mBubbleContainerView;

    private PlayerControlView mPlayerControlView;

    private PlayerControlView.OnViewCallback mPlayerCallback;
    private BubbleContainerView.IBubbleContainerCallBack mBubbleCallback;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * surfaceView 最大高度
     *
     * @param maxSurfaceHeight
     */
    EditorHeaderView(Context context, int maxSurfaceHeight,
                     PlayerControlView.OnViewCallback playerCallBack,
                     BubbleContainerView.IBubbleContainerCallBack bubbleCallBack) {
        super(context);
        mMaxSurfaceHeight = maxSurfaceHeight;
        // Both callbacks must be stored before initView runs, because the child views built there
        // receive them at construction.
        mPlayerCallback = playerCallBack;
        mBubbleCallback = bubbleCallBack;
        initView(maxSurfaceHeight);
    }

    private void initView(int maxSurfaceHeight) {
        setOrientation(VERTICAL);
        initPlayerView(maxSurfaceHeight);
        initPlayerControlView();
    }

    private void initPlayerView(int maxSurfaceHeight) {
        mSurfaceViewContainerParent = new FrameLayout(getContext());
        // -1 is MATCH_PARENT: the preview frame spans the full width and is exactly
        // maxSurfaceHeight tall, and the container inside fills it until setSurfaceViewWH resizes
        // it.
        addView(mSurfaceViewContainerParent, -1, maxSurfaceHeight);

        mSurfaceViewContainer = new FrameLayout(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.gravity = Gravity.CENTER;
        mSurfaceViewContainerParent.addView(mSurfaceViewContainer, layoutParams);

        // Children are drawn in the order they are added, so the bubble overlay sits above the
        // snapshot image, which sits above the live surface.
        mSurfaceView = new SurfaceView(getContext());
        mSurfaceViewContainer.addView(mSurfaceView, -1, -1);

        mIvScreenSnap = new ImageView(getContext());
        mSurfaceViewContainer.addView(mIvScreenSnap, -1, -1);

        mBubbleContainerView = new BubbleContainerView(getContext(), mBubbleCallback);
        mSurfaceViewContainer.addView(mBubbleContainerView, -1, -1);
    }

    private void initPlayerControlView() {
        mPlayerControlView = new PlayerControlView(getContext(), mPlayerCallback);
        mPlayerControlView.setBackgroundColor(UIConst.color_161616);
        // Undo and redo start disabled; the owner enables them later through setCanUnDo and
        // setCanReDo.
        mPlayerControlView.setCanUnDo(false);
        mPlayerControlView.setCanReDo(false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, UIConst.dp40);
        addView(mPlayerControlView, layoutParams);
    }

    public SurfaceView getSurfaceView() {
        return mSurfaceView;
    }

    public void setPlayProgressText(long progress, long duration) {
        mPlayerControlView.setPlayProgressText(progress, duration);
    }

    public void setPlayBtnClickListener(View.OnClickListener listener) {
        mPlayerControlView.setPlayBtnClickListener(listener);
    }

    public void setPlayBtnRes(int id) {
        mPlayerControlView.setPlayBtnRes(id);
    }

    public void setCanUnDo(boolean canUnDo) {
        mPlayerControlView.setCanUnDo(canUnDo);
    }

    public void setCanReDo(boolean canReDo) {
        mPlayerControlView.setCanReDo(canReDo);
    }

    /**
     * Fits the container to the video's aspect ratio: first at full maxSurfaceHeight, and if that
     * is wider than the screen, at screen width with the height derived from the ratio. Example
     * with max height 1000 on a 1080-wide screen: a 1080x1920 video gives ratio 0.5625 and a
     * 562x1000 container; a 1920x1080 video gives width 1777, which exceeds 1080, so the container
     * becomes 1080x607.
     */
    void setSurfaceViewWH(int width, int height) {
        float ratio = width * 1.0f / height;
        int finalViewWidth = (int) (mMaxSurfaceHeight * ratio);
        int finalViewHeight;
        if (finalViewWidth <= DisplayUtil.getScreenWidth()) {
            finalViewHeight = mMaxSurfaceHeight;
        } else {
            finalViewWidth = DisplayUtil.getScreenWidth();
            finalViewHeight = (int) (finalViewWidth / ratio);
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSurfaceViewContainer.getLayoutParams();
        layoutParams.width = finalViewWidth;
        layoutParams.height = finalViewHeight;
        mSurfaceViewContainer.setLayoutParams(layoutParams);
        // Bubble drawers are reset with the new ratio 200 ms later, posted to the bubble view's
        // queue rather than run in the same pass as the layout change requested above.
        mBubbleContainerView.postDelayed(() -> mBubbleContainerView.resetBubbleDrawers(ratio), 200);
    }

    void refreshAllBubble(List<BaseClip> bubbleClips) {
        mBubbleContainerView.refreshAllBubble(bubbleClips);
    }

    /**
     * Adds a bubble only when its id is not yet present, and returns whether it did. Size is
     * container size times scale divided by extraScale (after extraScale is divided by the type's
     * convert scale); position is an offset from the container centre, turned into a top-left
     * corner. Example: a 600x800 container with scaleX 0.5, scaleY 0.25 and extraScale ending at 1
     * gives 300x200; positionX 0 and positionY 0.1 give left 300-150=150 and top 480-100=380. The
     * rotation is converted from radians to degrees.
     */
    public boolean addBubbleIfNeed(String id, int type, float scaleX, float scaleY,
                                   float positionX, float positionY, float extraScale, float rotate) {
        if (!mBubbleContainerView.contains(id)) {
            extraScale /= EditorHelper.getConvertScale(type);
            int scaleW = (int) (getSurfaceViewWidth() * scaleX / extraScale);
            int scaleH = (int) (getSurfaceViewHeight() * scaleY / extraScale);
            float rotateDeg = (float) Math.toDegrees(rotate);
            mBubbleContainerView.addBubble("", type, id,
                    scaleW, scaleH,
                    (int) ((0.5 + positionX) * getSurfaceViewWidth()) - scaleW / 2,
                    (int) ((0.5 + positionY) * getSurfaceViewHeight()) - scaleH / 2,
                    extraScale, rotateDeg);
            return true;
        }
        return false;
    }

    public void updateOrAdd(String id, int type, float positionX, float positionY, boolean isSelect) {
        // Here the fractions are measured from the container's top-left corner, so 0.5 maps to the
        // centre, whereas updatePosition treats 0 as the centre.
        int x = (int) (positionX * getSurfaceViewWidth());
        int y = (int) (positionY * getSurfaceViewHeight());
        mBubbleContainerView.updateOrAdd(id, type, x, y, isSelect);
    }

    public void removeActionFrame(String id) {
        mBubbleContainerView.removeBubble(id);
    }

    public void unSelectAllBubble() {
        mBubbleContainerView.unSelectAllBubble();
    }

    public void selectBubble(String id) {
        mBubbleContainerView.selectBubble(id);
    }

    public void updatePosition(String id, float positionX, float positionY) {
        // Positions are offsets from the centre: positionX 0 on a 600-wide container gives x 300,
        // and -0.5 gives x 0.
        int x = (int) ((0.5f + positionX) * getSurfaceViewWidth());
        int y = (int) ((0.5f + positionY) * getSurfaceViewHeight());
        mBubbleContainerView.updatePosition(id, x, y);
    }

    public void removeUnSelectBubbles() {
        mBubbleContainerView.removeUnSelectBubbles();
    }

    public void setScreenSnapBitmap(Bitmap bitmap) {
        mIvScreenSnap.setImageBitmap(bitmap);
    }

    /**
     * Showing the snapshot covers the live surface, because the image view fills the same
     * container and is drawn above it.
     */
    public void showScreenSnap() {
        mIvScreenSnap.setVisibility(VISIBLE);
    }

    public void hideScreenSnap() {
        mIvScreenSnap.setVisibility(GONE);
    }

    /**
     * These report the container's laid-out size, which is 0 before the first layout, so every
     * bubble coordinate derived from them is 0 at that point.
     */
    public int getSurfaceViewWidth() {
        return mSurfaceViewContainer.getWidth();
    }

    public int getSurfaceViewHeight() {
        return mSurfaceViewContainer.getHeight();
    }

}
