/*
 * Handles the logic for the image preview. The constructor builds the view from the path and the
 * starting selection. A back press returns the current selection state and the unchanged image
 * path to the caller as an OK result, then finishes the activity.
 */
package com.alibaba.wireless.videoclip.magicwand.business.preview.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.preview.CommonPreviewTitle;

/**
 * 功能描述：图片预览的逻辑处理类
 */
class ImagePreviewPresenter extends BasePresenter implements CommonPreviewTitle.IPreviewTitleCallback {
    private ImagePreviewView mImagePreviewView;
    private String mImagePath;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    ImagePreviewPresenter(Context context, String path, boolean isSelect) {
        super(context);

        mImagePath = path;
        mImagePreviewView = new ImagePreviewView(context, path, isSelect, this);
    }

    @Override
    public View getView() {
        return mImagePreviewView;
    }

    @Override
    public void onBackButtonClick() {
        Intent intent = new Intent();
        // The title bar supplies the live check state, so any toggle made while previewing is
        // reported instead of the value given at launch.
        intent.putExtra("is_select_media", mImagePreviewView.getIsSelected());
        intent.putExtra("media_info", mImagePath);
        ((Activity) mContext).setResult(Activity.RESULT_OK, intent);

        ((Activity) mContext).finish();
    }
}
