/*
 * Creates the prompt dialog from a fixed layout and applies a PromptDialogConfig to its views.
 * createPromptDialog must come first, because the config helpers find the title, button and edit
 * views by id in that layout and call them without null checks. updatePromptDialogWithConfig
 * applies title, buttons, listeners and cancel flags in turn. It can be called again with another
 * config, since the title and buttons set their visibility in both branches.
 */
package com.alibaba.wireless.videoclip.magicwand.common.dialog.prompt;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.util.ui.ViewUtil;

public class PromptDialogManager {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Every show(), including a reshow after dismissal, resets the edit text to defaultInput and
     * focuses it, so text typed before a dismissal is replaced.
     */
    public static Dialog createPromptDialog(Context context, final String defaultInput) {

        Dialog dialog = new Dialog(context, R.style.DialogCommonTheme) {

            @Override

            public void show() {

                super.show();

                // fill in the default input once the content view exists
                EditText editText = findViewById(R.id.common_dialgo_edit);

                if (editText != null) {

                    editText.setText(defaultInput);

                    editText.requestFocus();

                }

            }

        };

        // The no-title feature must be requested before setContentView. Android throws if a
        // feature is requested after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.prompt_common_dialog);


        return dialog;

    }



    /**
     * Precondition: the dialog holds R.layout.prompt_common_dialog. Otherwise findViewById returns
     * null and the helpers throw a NullPointerException.
     */
    public static void updatePromptDialogWithConfig(Dialog dialog, PromptDialogConfig promptDialogConfig) {

        configTitle(dialog, promptDialogConfig);

        configFirstButton(dialog, promptDialogConfig);

        configSecondButton(dialog, promptDialogConfig);

        configDialogListener(dialog, promptDialogConfig);

        configDialogAttr(dialog, promptDialogConfig);

    }


    private static void configTitle(Dialog dialog, PromptDialogConfig promptDialogConfig) {

        TextView titleText = dialog.findViewById(R.id.common_dialog_title);

        if (promptDialogConfig.isTitleShow()) {

            titleText.setVisibility(View.VISIBLE);

            titleText.setText(promptDialogConfig.getTitle());

        } else {

            // A hidden title keeps whatever text the view had before.
            titleText.setVisibility(View.GONE);

        }

    }


    private static void configFirstButton(Dialog dialog, PromptDialogConfig promptDialogConfig) {

        TextView firstButton = dialog.findViewById(R.id.common_dialog_first_button);

        if (promptDialogConfig.isFirstButtonShow()) {

            firstButton.setVisibility(View.VISIBLE);

            firstButton.setText(promptDialogConfig.getFirstButtonText());

            // Any colour other than the default Color.WHITE is applied. The default keeps the
            // layout's colour.
            if (promptDialogConfig.getFirstButtonColor() != Color.WHITE) {

                firstButton.setTextColor(promptDialogConfig.getFirstButtonColor());

            }

            // A null listener clears any earlier click listener on the button.
            firstButton.setOnClickListener(promptDialogConfig.getFirstButtonClickListener());

            ViewUtil.expandViewTouchDelegate(firstButton, UIConst.dp16);

        } else {

            firstButton.setVisibility(View.GONE);

        }

    }


    private static void configSecondButton(Dialog dialog, PromptDialogConfig promptDialogConfig) {

        TextView secondButton = dialog.findViewById(R.id.common_dialog_second_button);

        if (promptDialogConfig.isSecondButtonShow()) {

            secondButton.setVisibility(View.VISIBLE);

            secondButton.setText(promptDialogConfig.getSecondButtonText());

            // The same white check as the first button applies, so asking for white text keeps the
            // layout colour.
            if (promptDialogConfig.getSecondButtonColor() != Color.WHITE) {

                secondButton.setTextColor(promptDialogConfig.getSecondButtonColor());

            }

            secondButton.setOnClickListener(promptDialogConfig.getSecondButtonClickListener());

            ViewUtil.expandViewTouchDelegate(secondButton, UIConst.dp16);

        } else {

            secondButton.setVisibility(View.GONE);

        }

    }


    /**
     * Dialog keeps one listener of each kind. A non-null listener here replaces the previous one,
     * and a null one leaves it alone.
     */
    private static void configDialogListener(Dialog dialog, PromptDialogConfig promptDialogConfig) {

        if (promptDialogConfig.getDialogShowListener() != null) {

            dialog.setOnShowListener(promptDialogConfig.getDialogShowListener());

        }

        if (promptDialogConfig.getDialogCancelListener() != null) {

            dialog.setOnCancelListener(promptDialogConfig.getDialogCancelListener());

        }

        if (promptDialogConfig.getDialogDismissListener() != null) {

            dialog.setOnDismissListener(promptDialogConfig.getDialogDismissListener());

        }

    }


    private static void configDialogAttr(Dialog dialog, PromptDialogConfig promptDialogConfig) {

        // Both flags come straight from the config, whose defaults are true.
        dialog.setCancelable(promptDialogConfig.isCancelable());

        dialog.setCanceledOnTouchOutside(promptDialogConfig.isCancelOutsideTouch());

    }


}
