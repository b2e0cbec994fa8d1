/*
 * Builds the image preview screen. A full-size image is loaded asynchronously by Glide and scaled
 * to fit without cropping. A title bar is laid over it, and that bar holds the selection state and
 * forwards its events to the callback passed in.
 */
package com.alibaba.wireless.videoclip.magicwand.business.preview.image;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.preview.CommonPreviewTitle;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.bumptech.glide.Glide;

/**
 * 功能描述：图片预览的View
 */
class ImagePreviewView extends FrameLayout {
    private CommonPreviewTitle mPreviewTitle;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    ImagePreviewView(@NonNull Context context, String path, boolean isSelect, CommonPreviewTitle.IPreviewTitleCallback callback) {
        super(context);

        // The image is added before the title, so the frame draws the title on top of it.
        initView(path, isSelect, callback);
    }

    boolean getIsSelected() {
        return mPreviewTitle.getIsSelected();
    }

    private void initView(String path, boolean isSelect, CommonPreviewTitle.IPreviewTitleCallback callback) {
        initImageView(path);
        initTitle(isSelect, callback);
    }

    private void initImageView(String path) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // Glide ties the load to the image view and fills the view once decoding finishes; the
        // path is passed through unchanged.
        Glide.with(imageView)
                .load(path)
                .into(imageView);
        addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    private void initTitle(boolean isSelect, CommonPreviewTitle.IPreviewTitleCallback callback) {
        mPreviewTitle = new CommonPreviewTitle(getContext(), isSelect, callback);
        // Only the title's height is fixed; the image below still fills the whole frame, so the
        // bar overlaps its top edge.
        addView(mPreviewTitle, LayoutParams.MATCH_PARENT, UIConst.dp50);
    }
}
