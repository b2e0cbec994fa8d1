/*
 * Builds the standard one-action config: an image, a close button, a description and a single
 * confirm button, with the second button hidden.
 */
package com.alibaba.wireless.videoclip.magicwand.common.dialog.function;

import android.app.Dialog;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.AppUtil;

public class FunctionDialogFactory {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Both string resources are resolved through the application context when the config is built,
     * and imageId is boxed and stored as the image object. The dialog is captured so that a
     * confirm tap can close it.
     */
    public static FunctionDialogConfig createDialogConfig(Dialog dialog, @DrawableRes int imageId, @StringRes int desc,
                                                          @StringRes int yesButtonTextRes,
                                                          View.OnClickListener yesButtonClickListener) {

        return new FunctionDialogConfig.Builder()
                .setIsImageShow(true)
                .setImageObject(imageId)
                .setCloseButtonShow(true)
                .setIsDescShow(true)
                .setDesc(AppUtil.getApplication().getString(desc))
                .setYesButtonShow(true)
                .setYesButtonText(AppUtil.getApplication().getString(yesButtonTextRes))
                .setYesButtonClickListener(v -> {
                    // Dismissing first means the dialog closes on every confirm tap, even when the
                    // caller passed a null listener.
                    dialog.dismiss();
                    if (yesButtonClickListener != null) {
                        yesButtonClickListener.onClick(v);
                    }
                })
                .setNoButtonShow(false)
                .build();
    }

}
