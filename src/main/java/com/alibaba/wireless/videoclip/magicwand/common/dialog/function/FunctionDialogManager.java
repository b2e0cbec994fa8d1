/*
 * Creates a title-less Dialog whose content is a full-screen FunctionDialogView, and fills that
 * view from a FunctionDialogConfig. Callers create the dialog first and then pass the same dialog
 * to updateDialogWithConfig. Each config step finds the content view anew by searching the dialog
 * window's view tree. Each step reads one group of config values and sets visibility, text, icons
 * and click listeners on the matching child view. The dialog-level listeners and cancel flags go
 * onto the Dialog itself.
 */
package com.alibaba.wireless.videoclip.magicwand.common.dialog.function;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.util.ui.DensityUtil;
import com.bumptech.glide.Glide;

import java.util.LinkedList;
import java.util.Queue;

/**
 * <p>通用弹窗
 * @Description: 创建弹窗
 */
public class FunctionDialogManager {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public static Dialog createFunctionDialog(Context context) {
        return createFunctionDialog(context, R.style.DialogCommonTheme);
    }

    public static Dialog createFunctionDialog(Context context, @StyleRes int themeResId) {

        // The no-title feature has to be requested before setContentView, or Android rejects the
        // request.
        Dialog dialog = new Dialog(context, themeResId);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content spans the full screen width and height, so the card, centered by its own
        // gravity, lands in the middle of the screen.
        dialog.setContentView(new FunctionDialogView(context),
                new ViewGroup.LayoutParams(DensityUtil.getScreenWidth(),
                        DensityUtil.getScreenHeight()));
        return dialog;
    }

    /**
     * Expects a dialog made by createFunctionDialog, since each step below works on the
     * FunctionDialogView found inside it.
     */
    public static void updateDialogWithConfig(Context context, Dialog dialog, FunctionDialogConfig dialogConfig) {

        configImage(context, dialog, dialogConfig);
        configDesc(dialog, dialogConfig);
        configYesButton(dialog, dialogConfig);
        configNoButton(dialog, dialogConfig);
        configDialogListener(dialog, dialogConfig);
        configDialogAttr(dialog, dialogConfig);
        configNoShowAgainButton(dialog, dialogConfig);
        configCloseButton(dialog, dialogConfig);
    }

    private static void configImage(Context context, Dialog dialog, FunctionDialogConfig dialogConfig) {

        FunctionDialogView dialogView = getContentView(dialog);
        ImageView imageView = dialogView.getImageView();
        // The image is loaded below even when it is hidden; clearOnDetach makes Glide clear the
        // request when the view leaves the window.
        imageView.setVisibility(dialogConfig.isImageShow() ? View.VISIBLE : View.GONE);
        Glide.with(context)
                .load(dialogConfig.getImageObject())
                .into(imageView).clearOnDetach();
    }

    private static void configDesc(Dialog dialog, FunctionDialogConfig dialogConfig) {

        FunctionDialogView dialogView = getContentView(dialog);
        TextView descText = dialogView.getHintText();
        descText.setVisibility(dialogConfig.isDescShow() ? View.VISIBLE : View.GONE);
        // The text is written even when the description is hidden.
        descText.setText(dialogConfig.getDesc());
    }

    private static void configYesButton(Dialog dialog, FunctionDialogConfig dialogConfig) {

        FunctionDialogView dialogView = getContentView(dialog);
        TextView yesButton = dialogView.getYesButton();
        if (dialogConfig.isYesButtonShow()) {
            yesButton.setVisibility(View.VISIBLE);
            yesButton.setText(dialogConfig.getYesButtonText());
            // The listener goes on the red container, not the label, so taps anywhere on the
            // button area reach it.
            dialogView.setYesButtonOnClickListener(dialogConfig.getYesButtonClickListener());
            // A null icon leaves any compound drawable already on the label in place.
            if (dialogConfig.getYesButtonDrawable() != null) {
                yesButton.setCompoundDrawablesWithIntrinsicBounds(dialogConfig.getYesButtonDrawable(), null, null, null);
                yesButton.setCompoundDrawablePadding(UIConst.dp6);
            }
        } else {
            yesButton.setVisibility(View.GONE);
        }
    }

    private static void configNoButton(Dialog dialog, FunctionDialogConfig dialogConfig) {

        FunctionDialogView dialogView = getContentView(dialog);
        TextView noButton = dialogView.getNoButton();
        if (dialogConfig.isNoButtonShow()) {
            noButton.setVisibility(View.VISIBLE);
            noButton.setText(dialogConfig.getNoButtonText());
            // The no button is a single styled TextView, so its listener is set on it directly.
            noButton.setOnClickListener(dialogConfig.getNoButtonClickListener());
        } else {
            noButton.setVisibility(View.GONE);
        }
    }

    private static void configNoShowAgainButton(Dialog dialog, FunctionDialogConfig config) {

        FunctionDialogView dialogView = getContentView(dialog);
        TextView noShowAgain = dialogView.getNoShowAgainButton();
        // the view does not build a "no show again" button
        if (noShowAgain == null) {
            return;
        }
        // The listener is attached only in the shown branch, so a hidden button keeps whatever
        // listener it had.
        if (config.isShowNoAgainButton()) {
            noShowAgain.setVisibility(View.VISIBLE);
            dialogView.setNoShowAgainClickListener(config.getNoAgainShowListener());
        } else {
            noShowAgain.setVisibility(View.GONE);
        }
    }

    private static void configCloseButton(Dialog dialog, FunctionDialogConfig config) {

        FunctionDialogView dialogView = getContentView(dialog);
        FrameLayout closeButton = dialogView.getCloseButton();
        if (config.isShowCloseButton()) {
            closeButton.setVisibility(View.VISIBLE);
            // Uses dismiss() rather than cancel(), so the cancel listener does not run for this
            // button while the dismiss listener does.
            closeButton.setOnClickListener(v -> dialog.dismiss());
        } else {
            closeButton.setVisibility(View.GONE);
        }
    }

    private static void configDialogListener(Dialog dialog, FunctionDialogConfig dialogConfig) {

        // Null entries are skipped instead of cleared, so listeners set earlier on the dialog stay
        // in place.
        if (dialogConfig.getDialogShowListener() != null) {
            dialog.setOnShowListener(dialogConfig.getDialogShowListener());
        }
        if (dialogConfig.getDialogCancelListener() != null) {
            dialog.setOnCancelListener(dialogConfig.getDialogCancelListener());
        }
        if (dialogConfig.getDialogDismissListener() != null) {
            dialog.setOnDismissListener(dialogConfig.getDialogDismissListener());
        }
    }

    private static void configDialogAttr(Dialog dialog, FunctionDialogConfig config) {
        dialog.setCancelable(config.isCancelable());
        // Passing true here also makes the dialog cancelable, so true is passed only when the
        // line above allows cancelling.
        dialog.setCanceledOnTouchOutside(config.isCancelable() && config.isCancelOutsideTouch());
    }

    /**
     * Breadth-first search from the window's decor view that returns the first FunctionDialogView
     * it meets, or null when the tree has none. Only ViewGroups are expanded, and since
     * FunctionDialogView is a FrameLayout it is always caught by the ViewGroup branch.
     */
    @Nullable
    private static FunctionDialogView getContentView(Dialog dialog) {

        ViewGroup rootView = (ViewGroup) dialog.getWindow().getDecorView();
        Queue<View> queue = new LinkedList<>();
        queue.add(rootView);

        while (!queue.isEmpty()) {

            View view = queue.poll();
            if (view instanceof ViewGroup) {

                // Matched before its children are queued, so the search stops here without walking
                // the dialog's own content.
                if (view instanceof FunctionDialogView) {
                    return (FunctionDialogView) view;
                }
                ViewGroup viewGroup = (ViewGroup) view;

                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; ++i) {
                    queue.add(viewGroup.getChildAt(i));
                }
            }
        }
        return null;
    }
}
