/*
 * Builds the standard prompt config for a given dialog: a shown title, a first button that only
 * dismisses, and a second button that hands the typed text to a listener. The config only
 * describes behaviour. It takes effect once passed to
 * PromptDialogManager.updatePromptDialogWithConfig for the same dialog.
 */
package com.alibaba.wireless.videoclip.magicwand.common.dialog.prompt;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;

public class PromptDialogConfigFactory {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * The click handlers capture dialog, so the result must be applied to that dialog. Button
     * colours are left at the white default, so the layout's text colours are kept.
     */
    public static PromptDialogConfig createPromptConfig(final Dialog dialog, String title, final PromptDialogConfig.PromptListener cartPromptListener) {

        return new PromptDialogConfig.Builder()

                .setIsTitleShow(true)

                .setTitle(title)

                .setFirstButtonShow(true)

                .setFirstButtonText("取消")

                .setFirstButtonClickListener(new View.OnClickListener() {

                    @Override

                    public void onClick(View v) {

                        dialog.dismiss();

                    }

                })

                .setSecondButtonShow(true)

                .setSecondButtonText(dialog.getContext().getResources().getString(R.string.confirm))

                .setSecondButtonClickListener(new View.OnClickListener() {

                    @Override

                    public void onClick(View v) {

                        // With no listener, confirm just closes the dialog. With one, this handler
                        // does not dismiss, so the dialog stays open unless the listener closes
                        // it.
                        if (cartPromptListener != null) {

                            // The edit view is looked up at click time, so the text is whatever is
                            // in the field at that moment.
                            EditText editText = dialog.findViewById(R.id.common_dialgo_edit);

                            cartPromptListener.onPrompt(editText != null ? editText.getText().toString() : "");

                        } else {

                            dialog.dismiss();

                        }

                    }

                })

                .setCancelOutsideTouch(true)

                .setCancelable(true)

                .build();

    }

}
