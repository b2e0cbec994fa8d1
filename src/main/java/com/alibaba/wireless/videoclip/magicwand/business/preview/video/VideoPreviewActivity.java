/*
 * Hosts the video preview screen. It reads the parcelable video record and the starting selection
 * flag from the launching intent and builds the presenter from them. It then forwards the back key
 * and the results of activities it starts to the presenter. The presenter decides what to return
 * and when to finish.
 */
package com.alibaba.wireless.videoclip.magicwand.business.preview.video;

import android.content.Intent;
import android.graphics.Color;

import androidx.annotation.Nullable;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenterActivity;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.LocalVideoBean;

/**
 * 功能描述：视频预览Activiy
 */
public class VideoPreviewActivity extends BasePresenterActivity<VideoPreviewPresenter> {
    // 表明这次请求是从相册发起
    public static final int FROM_ALBUM = 1;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    @Override
    protected VideoPreviewPresenter createPresenter() {
        return new VideoPreviewPresenter(this, getVideoInfo(), isSelect());
    }

    @Override
    public void onBackPressed() {
        mPresenter.onBackButtonClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The superclass handles the result first, because the presenter may finish this activity
        // while handling it.
        super.onActivityResult(requestCode, resultCode, data);

        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    private boolean isSelect() {
        // The flag defaults to unselected when the caller omits the extra.
        return getIntent().getBooleanExtra("is_select_media", false);
    }

    private LocalVideoBean getVideoInfo() {
        return getIntent().getParcelableExtra("media_info");
    }

    @Override
    protected int getContentBgColor() {
        return Color.BLACK;
    }
}
