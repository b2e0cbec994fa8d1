/*
 * Wraps a plain Dialog that shows a LoadingDialogView with an icon and a line of text. init builds
 * the dialog once in the constructor. A show listener starts an endless rotation of the icon, and
 * a dismiss listener stops it before forwarding to the caller's listener. That field is read at
 * dismiss time, so setOnDismissListener also works after construction.
 */
package com.alibaba.wireless.videoclip.magicwand.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

/**
 * 全局加载.
 */
public class LoadingDialog {

    private DialogInterface.OnDismissListener mOnDismissListener;

    private Dialog mDialog;
    private LoadingDialogView mDialogView;
    private Context mContext;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public LoadingDialog(@NonNull Context context) {
        mContext = context;
        // Uses the default loading string resource and no dismiss listener.
        init(R.string.loading);
    }

    public LoadingDialog(@NonNull Context context, int stringId, DialogInterface.OnDismissListener listener) {
        mContext = context;
        mOnDismissListener = listener;
        init(stringId);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    public void setText(String text) {
        // The view exists from construction on, so the text can change before or while the dialog
        // is shown.
        mDialogView.setText(text);
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void show() {
        mDialog.show();
    }

    private void init(int textId) {
        mDialog = createDialog(mContext);
        mDialogView = new LoadingDialogView(mContext, R.drawable.load_more, textId);

        // Content is fixed at 120dp square regardless of text length.
        mDialog.setContentView(mDialogView, new ViewGroup.LayoutParams(UIConst.dp120, UIConst.dp120));
        mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                startLoadAnim(mDialogView.getIcon());
            }
        });

        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Also runs after a cancel by back press or outside touch, because Dialog turns a
                // cancel into a dismiss.
                stopLoadAnim(mDialogView.getIcon());
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss(dialog);
                }
            }
        });
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }


    private static void startLoadAnim(ImageView loadIcon) {
        // The pivot is the icon's centre in pixels at start time; for example, a 40dp icon at
        // density 3 is 120px wide, giving a pivot of (60, 60).
        Animation animation = new RotateAnimation(0, 360, loadIcon.getWidth() / 2, loadIcon.getHeight() / 2);
        animation.setDuration(1000);
        // -1 is Animation.INFINITE, so the icon turns once per second until stopLoadAnim cancels
        // it.
        animation.setRepeatCount(-1);
        loadIcon.startAnimation(animation);
    }

    private static void stopLoadAnim(ImageView loadIcon) {
        Animation animation = loadIcon.getAnimation();
        if (animation != null) {
            animation.cancel();
        }
    }

    private static Dialog createDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.DialogTransparentTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

}
