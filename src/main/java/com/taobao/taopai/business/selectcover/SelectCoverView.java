/*
 * Stacks the cover screen vertically: the title bar, a SurfaceView whose holder callback comes
 * from the player helper, and the thumbnail strip. The surface is sized to fit the video ratio in
 * the height the other rows leave free. The selected time and thumbnail updates are passed
 * straight to SelectCoverBottom, which exists only once construction has finished.
 */
package com.taobao.taopai.business.selectcover;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.util.Pair;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.LinearLayout;

import com.taobao.taopai.base.TaopaiApplication;
import com.taobao.taopai.ui.UIConst;
import com.taobao.taopai.utils.TPViewUtil;

class SelectCoverView extends LinearLayout {
    /**
     * Merges the title and bottom callbacks so that one object, the presenter, handles every user
     * action on the screen.
     */
    interface ISelectCoverViewCallBack extends SelectCoverBottom.ISelectCoverBottomCallBack, SelectCoverTitle.ISelectCoverTitleCallBack {

    }

    private SelectCoverBottom mSelectCoverBottom;
    private final ISelectCoverViewCallBack mCallBack;

    /**
     * mCallBack is set before initView because initBottom reads the field, while initTitle uses
     * the parameter.
     */
    SelectCoverView(@NonNull Context context, SurfaceHolder.Callback surfaceCallBack, float videoRatio, ISelectCoverViewCallBack callBack) {
        super(context);
        mCallBack = callBack;
        initView(surfaceCallBack, videoRatio, callBack);
    }

    /**
     * Fraction of the video chosen in the strip; the presenter multiplies it by the duration to
     * pick the cover frame.
     */
    float getSelectTimePercent() {
        return mSelectCoverBottom.getSelectPercent();
    }

    void updateThumbnail(int position, Bitmap bitmap) {
        mSelectCoverBottom.updateThumbnail(position, bitmap);
    }

    private void initView(SurfaceHolder.Callback surfaceCallBack, float videoRatio, ISelectCoverViewCallBack callBack) {
        setOrientation(VERTICAL);
        initTitle(callBack);
        initVideo(surfaceCallBack, videoRatio);
        initBottom();
    }

    private void initTitle(SelectCoverTitle.ISelectCoverTitleCallBack callBack) {
        SelectCoverTitle selectCoverTitle = new SelectCoverTitle(getContext(), callBack);
        addView(selectCoverTitle, LayoutParams.MATCH_PARENT, UIConst.dp44);
    }

    private void initVideo(SurfaceHolder.Callback surfaceCallBack, float videoRatio) {
        SurfaceView surfaceView = new SurfaceView(getContext());
        surfaceView.getHolder().addCallback(surfaceCallBack);
        Pair<Integer, Integer> videoPlayerSize = getSurfaceSize(videoRatio);
        LayoutParams lp = new LayoutParams(videoPlayerSize.first, videoPlayerSize.second);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        lp.topMargin = UIConst.dp24;
        addView(surfaceView, lp);
    }

    private void initBottom() {
        mSelectCoverBottom = new SelectCoverBottom(getContext(), mCallBack);
        // -1 is MATCH_PARENT for the width; the height equals the thumbnail size.
        LayoutParams layoutParams = new LayoutParams(-1, SelectCoverBottom.THUMBNAIL_SIZE);
        layoutParams.topMargin = UIConst.dp30;
        addView(mSelectCoverBottom, layoutParams);
    }

    /**
     * Returns (width, height). The height is the fixed 300dp width divided by the ratio. If that
     * exceeds the free height, it is clamped and the width is recomputed as height times ratio.
     * For example, ratio 0.5625 gives 300/0.5625 ≈ 533dp, which is kept only if that much room
     * remains.
     */
    private Pair<Integer, Integer> getSurfaceSize(float videoRatio) {
        // The free height is the portrait screen height minus the 44dp title row, the 24dp and
        // 30dp top margins, the thumbnail strip and a further 44dp.
        int surfaceViewHeight = TPViewUtil.getPortraitScreenHeight(TaopaiApplication.getContext()) - UIConst.dp44 - UIConst.dp24 - UIConst.dp30 - SelectCoverBottom.THUMBNAIL_SIZE - UIConst.dp44;
        int width = UIConst.dp300;
        int surfaceViewWidth = (int) (width / videoRatio);
        if (surfaceViewWidth > surfaceViewHeight) {
            surfaceViewWidth = surfaceViewHeight;
            width = (int) (surfaceViewHeight * videoRatio);
        }
        return new Pair<>(width, surfaceViewWidth);
    }
}
