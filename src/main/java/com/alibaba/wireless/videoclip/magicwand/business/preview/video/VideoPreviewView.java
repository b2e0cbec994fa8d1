/*
 * Lays out the video preview. The player's view fills the frame between a title band at the top
 * and a band at the bottom. The bottom band holds a centered cut pill with an icon and a label.
 * The title's events and the pill's taps both go to the one callback passed in, which the
 * presenter implements.
 */
package com.alibaba.wireless.videoclip.magicwand.business.preview.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.business.preview.CommonPreviewTitle;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;

/**
 * 功能描述：视频预览的视频播放View
 */
class VideoPreviewView extends FrameLayout {
    private CommonPreviewTitle mPreviewTitle;
    private FrameLayout mCutContainer;

    private IVideoPreviewViewCallBack mCallBack;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    VideoPreviewView(@NonNull Context context, View videoView, boolean isSelect, IVideoPreviewViewCallBack callback) {
        super(context);

        // One object serves as both the title callback and the cut callback, because its interface
        // extends the title's callback.
        mCallBack = callback;
        initView(videoView, isSelect, callback);
    }

    boolean getIsSelected() {
        return mPreviewTitle.getIsSelected();
    }

    private void initView(View videoView, boolean isSelect, CommonPreviewTitle.IPreviewTitleCallback callback) {
        initVideoView(videoView);
        // The order sets the drawing order: the video is added first, then the title and pill on
        // top. The hint must follow initCutEntry because it is added into mCutContainer.
        initTitle(isSelect, callback);
        initCutEntry();
        initCutHint();
    }

    private void initVideoView(View videoView) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.topMargin = UIConst.dp50;
        // With both margins the video gets the parent height minus the top and bottom margins,
        // leaving the title band and the pill's band uncovered.
        params.bottomMargin = UIConst.dp60;
        addView(videoView, params);
    }

    private void initTitle(boolean isSelect, CommonPreviewTitle.IPreviewTitleCallback callback) {
        mPreviewTitle = new CommonPreviewTitle(getContext(), isSelect, callback);
        addView(mPreviewTitle, LayoutParams.MATCH_PARENT, UIConst.dp50);
    }

    private void initCutEntry() {
        mCutContainer = new FrameLayout(getContext());
        mCutContainer.setBackground(DrawableBgUtil.getFullRectBg(UIConst.color_424242, UIConst.dp15));
        LayoutParams params = new LayoutParams(UIConst.dp80, UIConst.dp30);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        params.bottomMargin = UIConst.dp15;
        addView(mCutContainer, params);

        // The listener reads mCallBack at click time; the constructor sets it before initView
        // runs.
        mCutContainer.setOnClickListener(view -> mCallBack.onCutClick());
    }

    private void initCutHint() {
        TextView textView = new TextView(getContext());
        textView.setText(R.string.cut);
        textView.setTextSize(14);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);

        Drawable bitmapDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_cut_white, null);
        // setCompoundDrawables draws using bounds already set on the drawable, so setBounds must
        // come first or the icon would have no size.
        bitmapDrawable.setBounds(0, 0, UIConst.dp12, UIConst.dp12);
        textView.setCompoundDrawables(bitmapDrawable, null, null, null);
        textView.setCompoundDrawablePadding(UIConst.dp2);

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // Wrapped content centered in the fixed-size pill keeps the icon and label together in its
        // middle.
        mCutContainer.addView(textView, params);
    }


    /**
     * Extends the title callback, so one implementer receives the title's events and cut taps
     * alike.
     */
    interface IVideoPreviewViewCallBack extends CommonPreviewTitle.IPreviewTitleCallback {
        // 裁剪按钮点击
        void onCutClick();
    }
}
