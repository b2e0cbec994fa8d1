/*
 * Creates hint dialogs and fills them from a HintDialogConfig. createHintDialog inflates the
 * shared layout. updateHintDialogWithConfig then runs one step per part, and each step looks up a
 * view by id in that layout and shows and fills it or hides it. The update ends by setting the
 * listeners and the cancel behavior. A dialog must come from createHintDialog, or use the same
 * ids, before it is updated, since each step casts and uses the found view directly.
 */
package com.alibaba.wireless.videoclip.magicwand.common.dialog.hint;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.util.ui.ViewUtil;

/**
 * 提示弹层管理器：负责初始化弹层和根据config进行提示弹层UI的配置
 */
public class HintDialogManager {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Only builds the dialog, which is neither configured nor shown; call
     * updateHintDialogWithConfig and then show().
     */
    public static Dialog createHintDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.DialogCommonTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hint_common_dialog);

        return dialog;
    }

    /**
     * Text and visibility are replaced when a dialog is reused, but content views and listeners
     * are only added or set, never cleared, so applying a different config can leave parts of the
     * earlier one in place.
     */
    public static void updateHintDialogWithConfig(Dialog dialog, HintDialogConfig config) {
        //title
        configTitle(dialog, config);

        //desc
        configDesc(dialog,config);

        //content
        configContent(dialog, config);

        //first button
        configFirstButton(dialog, config);

        //second button
        configSecondButton(dialog, config);

        //listener
        configDialogListener(dialog, config);

        //attr
        configDialogAttr(dialog, config);
    }

    private static void configTitle(Dialog dialog, HintDialogConfig config) {
        TextView textView = (TextView) dialog.findViewById(R.id.common_dialog_title);
        if (config.isTitleShow()) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(config.getTitle());
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    private static void configDesc(Dialog dialog, HintDialogConfig config) {
        TextView textView = (TextView) dialog.findViewById(R.id.common_dialgo_desc);
        if (config.isDescShow()) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(config.getmDesc());
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    private static void configContent(Dialog dialog, HintDialogConfig config){
        FrameLayout contentView = (FrameLayout) dialog.findViewById(R.id.common_dialog_content);
        if (config.isContentShow()) {
            // Added at full width with wrapped height. Earlier children are never removed, so each
            // call adds another view, and a view that already has a parent makes addView throw.
            contentView.addView(config.getContentView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.GONE);

        }
    }

    private static void configFirstButton(Dialog dialog, HintDialogConfig config) {
        TextView textView = (TextView) dialog.findViewById(R.id.common_dialog_first_button);
        if(config.isFirstButtonShow()) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(config.getFirstButtonText());
            // Any color other than the default -1 is applied. The default keeps the layout's
            // color.
            if (config.getFirstButtonColor() != -1) {
                textView.setTextColor(config.getFirstButtonColor());
            }

            // Replaces any earlier click listener. The factory's handlers dismiss the dialog
            // themselves, because a click on a TextView does not close it.
            textView.setOnClickListener(config.getFirstButtonClickListener());
            ViewUtil.expandViewTouchDelegate(textView, UIConst.dp16);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    private static void configSecondButton(Dialog dialog, HintDialogConfig config) {
        TextView textView = (TextView) dialog.findViewById(R.id.common_dialog_second_button);
        if (config.isSecondButtonShow()) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(config.getSecondButtonText());
            // The same -1 rule as the first button: -1 is 0xFFFFFFFF, opaque white, so white
            // cannot be set here and the layout's color stays.
            if (config.getSecondButtonColor() != -1) {
                textView.setTextColor(config.getSecondButtonColor());
            }
            textView.setOnClickListener(config.getSecondButtonClickListener());
            ViewUtil.expandViewTouchDelegate(textView, UIConst.dp16);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    private static void configDialogListener(Dialog dialog, HintDialogConfig config) {
        // Null listeners are skipped rather than cleared, so a listener already on the dialog
        // stays in place.
        if (config.getDialogShowListener() != null) {
            dialog.setOnShowListener(config.getDialogShowListener());
        }

        if (config.getDialogCancelListener() != null) {
            dialog.setOnCancelListener(config.getDialogCancelListener());
        }

        if (config.getDialogDismissListener() != null) {
            dialog.setOnDismissListener(config.getDialogDismissListener());
        }
    }

    private static void configDialogAttr(Dialog dialog, HintDialogConfig config) {
        dialog.setCancelable(config.isCancelable());
        // Runs after setCancelable; passing true here makes the dialog cancelable again even when
        // isCancelable() returned false.
        dialog.setCanceledOnTouchOutside(config.isCancelOutsideTouch());
    }
}
