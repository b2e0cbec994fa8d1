/*
 * Bottom strip of the cover screen: ten square thumbnails across the portrait screen width, with a
 * bordered copy of one thumbnail laid over them that the user drags sideways. A drag that starts
 * on that copy moves it within the strip and swaps its image for the thumbnail nearest its
 * position. It also reports the new position as a fraction of the video through the callback. The
 * copy stays hidden until the first thumbnail arrives.
 */
package com.taobao.taopai.business.selectcover;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taobao.taopai.base.TaopaiApplication;
import com.taobao.taopai.business.view.roundimg.RoundedImageView;
import com.taobao.taopai.ui.UIConst;
import com.taobao.taopai.utils.TPViewUtil;

/**
 * 选择封面的底部区域，主要用于显示缩略图列表，以及拖动时显示选中的图片。
 */
class SelectCoverBottom extends FrameLayout {

    public static final int THUMBNAIL_COUNT = 10;

    /**
     * Computed once when the class loads; for example, a 1080 px wide screen gives 108 px squares.
     */
    public static final int THUMBNAIL_SIZE = TPViewUtil.getPortraitScreenWidth(TaopaiApplication.getContext()) / THUMBNAIL_COUNT;

    /**
     * Filled in slot order by initThumbnailList; updateThumbnail indexes it directly, so the index
     * must be 0 to 9.
     */
    private final ImageView[] mImageViewArray = new ImageView[THUMBNAIL_COUNT];

    private final ISelectCoverBottomCallBack mCallBack;

    private RoundedImageView mSelectedImage;

    /**
     * 是否被拖动 使用场景，当手指触摸到mSelectImage区域时，改变该字段的值
     */
    private boolean mIsDrag = false;

    /**
     * The touch X at ACTION_DOWN and the copy's X at that moment; together they turn later move
     * events into an offset.
     */
    private int mDownX;

    private int mSelectedImageX;

    SelectCoverBottom(@NonNull Context context, ISelectCoverBottomCallBack callBack) {
        super(context);
        mCallBack = callBack;

        initView();
    }

    /**
     * 应该取视频第一帧到最后一帧的百分比，注意，结束时视频并不回头，怎么预览画面会停在最后一帧。
     * 但是选取的画面并不是最后一帧的画面，而是定义的10个缩略图，其中拖动方块选中的那个。
     * 那么如果换算第一帧到最后一帧的百分比，就需要减去一些偏移量。
     *
     * @return
     */
    float getSelectPercent() {
        // Maps the copy's X range of 0 to screenWidth-THUMBNAIL_SIZE onto 0 to 0.9, matching the
        // last thumbnail, which is taken at 90% of the duration. With a 1080 px screen, X 486
        // gives 0.45 and X 972 gives 0.9.
        return mSelectedImage.getX() * 0.9f / (TPViewUtil.getPortraitScreenWidth(TaopaiApplication.getContext()) - THUMBNAIL_SIZE);
    }

    void updateThumbnail(int index, Bitmap bitmap) {
        mImageViewArray[index].setImageBitmap(bitmap);
        // The first thumbnail also becomes the copy's image and makes it visible, since the copy
        // starts at X 0 over slot 0.
        if (0 == index) {
            mSelectedImage.setVisibility(VISIBLE);
            mSelectedImage.setImageBitmap(bitmap);
        }
    }

    /**
     * 在这里响应并处理拖动变化。
     *
     * @param event motionEvent
     * @return boolean
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 记录按下的位置和选中图片当前的位置，按在选中图片上才开始拖动
                mDownX = (int)event.getX();
                mSelectedImageX = (int)mSelectedImage.getX();
                // The bounds are strict, so a touch exactly on the copy's edge does not start a
                // drag.
                if (mDownX > mSelectedImageX && mDownX < mSelectedImageX + mSelectedImage.getWidth()) {
                    mIsDrag = true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (mIsDrag) {
                    int updateX = getUpdateX((int)event.getX());
                    mSelectedImage.setX(updateX);
                    updateSelectedImage(updateX);
                    mCallBack.onDragUpdate(getSelectPercent());
                }
                break;
            // Any other action, including ACTION_UP and ACTION_CANCEL, ends the drag.
            default:

                mIsDrag = false;
        }

        // 这里要一直返回true，否则ACTION_MOVE会失效
        return true;
    }

    private void initView() {
        initThumbnailList();
        initSelectedImage();
    }

    private void initThumbnailList() {
        LinearLayout horizontalLayout = new LinearLayout(getContext());
        horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);

        addView(horizontalLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        for (int index = 0; index < THUMBNAIL_COUNT; index++) {
            mImageViewArray[index] = createThumbnail();

            horizontalLayout.addView(mImageViewArray[index], THUMBNAIL_SIZE, THUMBNAIL_SIZE);
        }
    }

    private void initSelectedImage() {
        mSelectedImage = new RoundedImageView(getContext());
        mSelectedImage.setOval(false);
        mSelectedImage.setBorderColor(Color.WHITE);
        mSelectedImage.setBorderWidth((float) UIConst.dp2);
        mSelectedImage.setCornerRadius(UIConst.dp2);
        mSelectedImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mSelectedImage.setVisibility(GONE);
        addView(mSelectedImage, THUMBNAIL_SIZE, THUMBNAIL_SIZE);
    }

    private ImageView createThumbnail() {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * 获取更新之后的X值
     *
     * @param moveX moveX
     * @return int
     */
    private int getUpdateX(final int moveX) {
        // The new X is the starting X plus the finger's travel, clamped to 0 through
        // screenWidth-THUMBNAIL_SIZE so the copy stays inside the strip.
        int updateX = mSelectedImageX + (moveX - mDownX);
        if (updateX < 0) {
            updateX = 0;
        } else if (updateX > TPViewUtil.getPortraitScreenWidth(getContext()) - THUMBNAIL_SIZE) {
            updateX = TPViewUtil.getPortraitScreenWidth(getContext()) - THUMBNAIL_SIZE;
        }
        return updateX;
    }

    private void updateSelectedImage(int updateX) {
        // Rounds to the slot under the copy's centre; with 108 px slots, X 160 gives (160+54)/108
        // = 1.
        int index = (updateX + THUMBNAIL_SIZE / 2) / THUMBNAIL_SIZE;
        if (mImageViewArray[index].getDrawable() instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable)mImageViewArray[index].getDrawable();
            mSelectedImage.setImageBitmap(bitmapDrawable.getBitmap());
        } else {
            // A slot whose thumbnail has not arrived yet holds no BitmapDrawable, so the copy
            // shows plain black.
            mSelectedImage.setImageDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    /**
     * Receives the fraction on every move event during a drag.
     */
    interface ISelectCoverBottomCallBack {
        /**
         * 拖动更新回调
         *
         * @param percent 百分比，实际上拖动到最后，百分比一般只能到0.9f
         */
        void onDragUpdate(float percent);
    }
}
