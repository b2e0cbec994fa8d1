/*
 * Receives the chosen sticker once its material request succeeds, alongside the inherited
 * dialog-close callback.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.sticker;

import com.alibaba.wireless.videoclip.magicwand.common.dialog.BaseBottomDialog;

/**
 * @ClassName OnStickerCallback
 * @Description 贴纸选择后回调
 */

public interface OnStickerCallback extends BaseBottomDialog.OnDialogCallback {

    void onStickerSelect(StickerData data);

}
