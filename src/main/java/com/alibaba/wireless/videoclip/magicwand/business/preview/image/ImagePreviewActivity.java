/*
 * Shows a full-screen image preview on a black background. It reads the image path and the
 * starting selection flag from the launching intent and passes both to its presenter. The back key
 * goes to the presenter, which returns a result and closes the screen.
 */
package com.alibaba.wireless.videoclip.magicwand.business.preview.image;

import android.graphics.Color;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenterActivity;

public class ImagePreviewActivity extends BasePresenterActivity<ImagePreviewPresenter> {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    @Override
    protected ImagePreviewPresenter createPresenter() {
        return new ImagePreviewPresenter(this, getImagePath(), isSelect());
    }

    @Override
    public void onBackPressed() {
        mPresenter.onBackButtonClick();
    }

    private boolean isSelect() {
        // The flag defaults to unselected when the caller does not pass it.
        return getIntent().getBooleanExtra("is_select_media", false);
    }


    private String getImagePath() {
        return getIntent().getStringExtra(
                "media_path");
    }


    @Override
    protected int getContentBgColor() {
        return Color.BLACK;
    }
}
