/*
 * Builds ready-made configs for description-only dialogs with two buttons, each config bound to
 * the dialog whose buttons it controls. Every button handler dismisses that dialog before calling
 * the caller's listener, and the dialog's context supplies the localized button labels. The
 * returned config still has to be applied with HintDialogManager.updateHintDialogWithConfig on the
 * same dialog.
 */
package com.alibaba.wireless.videoclip.magicwand.common.dialog.hint;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;

/**
 * 提示弹层配置类工厂：快速生成弹层config
 */
public class HintDialogConfigFactory {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * The first button is cancel and only dismisses. The second is confirm: it dismisses, then
     * calls listener if that is non-null. No dismiss listener is set, so the back key or an
     * outside touch closes the dialog without telling the caller.
     */
    public static HintDialogConfig createHintConfig(final Dialog dialog, String desc, final View.OnClickListener listener) {
        return new HintDialogConfig.Builder()
                .setIsTitleShow(false)
                .setIsDescShow(true)
                .setDesc(desc)
                .setIsContentShow(false)

                .setFirstButtonShow(true)
                .setFirstButtonText(dialog.getContext().getString(R.string.cancel))
                .setFirstButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                })
                .setSecondButtonShow(true)
                .setSecondButtonText(dialog.getContext().getResources().getString(R.string.confirm))
                .setSecondButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        if(null != listener) {
                            listener.onClick(view);
                        }

                    }
                })
                .setCancelOutsideTouch(true)
                .setCancelable(true)
                .build();
    }

    /**
     * With no second listener, only the confirm button reaches the caller; cancel, the back key
     * and outside touches just close the dialog.
     */
    public static HintDialogConfig createOnlyDescConfig(final Dialog dialog, String desc, final View.OnClickListener listener) {
        return createOnlyDescConfig(dialog, desc, listener, null);
    }

    /**
     * Confirm is the first button and cancel the second, the reverse order of createHintConfig.
     * secondListener also runs, with a null view, when the dialog is dismissed in any way other
     * than through a button.
     */
    public static HintDialogConfig createOnlyDescConfig(final Dialog dialog, String desc, final View.OnClickListener listener, final View.OnClickListener secondListener) {
        // A one-element array, because anonymous classes can only capture effectively final
        // locals. All three listeners share it to tell a button dismissal apart from any other.
        final boolean[] buttonHandled = {false};
        return new HintDialogConfig.Builder()
                .setIsTitleShow(false)
                .setIsDescShow(true)
                .setDesc(desc)
                .setIsContentShow(false)
                .setFirstButtonShow(true)
                .setFirstButtonText(dialog.getContext().getResources().getString(R.string.confirm))
                .setFirstButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Set before dismiss() so the dismiss listener sees it and skips its
                        // fallback call.
                        buttonHandled[0] = true;
                        dialog.dismiss();
                        if (null != listener ) {
                            listener.onClick(view);
                        }
                    }
                })
                .setSecondButtonShow(true)
                .setSecondButtonText(dialog.getContext().getResources().getString(R.string.cancel))
                .setSecondButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        buttonHandled[0] = true;
                        dialog.dismiss();
                        if(null != secondListener) {
                            secondListener.onClick(view);
                        }
                    }
                })
                .setDialogDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        if (buttonHandled[0]) {
                            // Reset so a later dismissal of the same dialog, if it is shown again,
                            // is judged afresh. Example: tapping cancel sets the flag and runs
                            // secondListener once with the button view, and then this branch
                            // returns.
                            buttonHandled[0] = false;
                            return;
                        }
                        // Reached on the back key, an outside touch or a dismiss() from elsewhere;
                        // secondListener receives null here, so it must not rely on its view
                        // argument.
                        if (null != secondListener) {
                            secondListener.onClick(null);
                        }
                    }
                })
                .setCancelOutsideTouch(true)
                .setCancelable(true)
                .build();
    }
}
