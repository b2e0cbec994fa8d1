/*
 * Bottom dialog hosting the sticker panel; it builds a StickerClassifyPresenter in its constructor
 * and returns that same instance from createPresenter.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.sticker;

import android.content.Context;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.common.dialog.BaseBottomDialog;

/**
 * @ClassName StickerPanelDialog
 * @Description 贴图选择dialog
 */

public class StickerPanelDialog extends BaseBottomDialog {

    private Context mContext;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public StickerPanelDialog(Context context, OnStickerCallback callback) {
        super(context);
        mContext = context;
        // The caller's callback goes straight to the presenter, which forwards selections and
        // close requests to it.
        mPresenter = new StickerClassifyPresenter(mContext, callback);
    }

    @Override
    public BasePresenter createPresenter() {
        return mPresenter;
    }
}
