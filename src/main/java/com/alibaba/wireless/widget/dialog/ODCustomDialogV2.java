/*
 * A variant of the confirm/cancel dialog wrapper built from od_custom_dialog_layout_v2, which has
 * only content text plus confirm, cancel and close buttons. Construction inflates the layout and
 * caches those views, then installs default dismiss-only click handlers. The static factories fill
 * in content and button text, and replace the confirm and cancel handlers with ones that call an
 * ODDialogCallback before dismissing. They show the dialog only while the Activity is not
 * finishing. The title, icon and custom-view setters are empty, so a title passed to a factory has
 * no effect.
 */
package com.alibaba.wireless.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;

public class ODCustomDialogV2 {
    /**
     * Dismiss only acts when this is an Activity that is not finishing.
     */
    protected Context context;
    protected Dialog dialog;
    protected ImageView closeBtn;
    protected TextView content;
    protected TextView sureBtn;
    protected TextView cancleBtn;

    /**
     * Empty: this layout has no title, icon or custom container, so these three setters do nothing
     * here.
     */
    public void setTitle(String title){}

    public void setIcon(int resId) {}

    public void setCustomView(View customView){}

    /**
     * Empty hook for subclasses, as is setOnConfirmTextColor.
     */
    public void setOnConfirmBg(String bg) {
        //to be override
    }

    public void setOnConfirmTextColor(String textColor) {
        //to be override
    }

    /**
     * initViews must run first because initDataAndListeners attaches handlers to the views it
     * finds.
     */
    public ODCustomDialogV2(Context context) {
        this.context = context;
        initViews();
        initDataAndListeners();
    }

    /**
     * Sets the body text but never changes its visibility.
     */
    public void setContent(CharSequence s) {
        this.content.setText(s);
    }

    /**
     * Empty defaults let callers override only the button they need.
     */
    public static class ODDialogCallback {
        public void onODPositive(){}

        public void onODNegative(){}
    }

    /**
     * The casts assume the v2 layout declares these ids with these view types.
     */
    public void initViews() {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.od_custom_dialog_layout_v2);
        content = (TextView) dialog.findViewById(R.id.wave_resend_content);
        sureBtn = (TextView) dialog.findViewById(R.id.wave_resend_sure);
        cancleBtn = (TextView) dialog.findViewById(R.id.wave_resend_cancel);
        closeBtn = (ImageView) dialog.findViewById(R.id.wave_resend_close);
    }

    /**
     * Outside touches never cancel. All three buttons just dismiss until a caller replaces the
     * confirm or cancel handler, and a replacement then has to dismiss by itself.
     */
    public void initDataAndListeners() {
        dialog.setCanceledOnTouchOutside(false);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * false makes the back key a consumed no-op and passes other keys on; true installs nothing,
     * keeping any earlier key listener.
     */
    public void setCanceledWhenBack(boolean cancel) {
        if (!cancel) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Shows without checking the Activity; the factories do that check.
     */
    public void show() {
        dialog.show();
    }

    /**
     * Does nothing unless the context is a live Activity, so with any other context the buttons'
     * default handlers leave the dialog showing.
     */
    public void dismiss() {
        if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog.dismiss();
        }
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        sureBtn.setOnClickListener(listener);
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        cancleBtn.setOnClickListener(listener);
    }

    public void setOnCancelText(String text) {
        cancleBtn.setText(text);
    }

    public void setCancelTextSize(int textSize) {
        cancleBtn.setTextSize(textSize);
    }

    public void setOnConfirmText(String text) {
        sureBtn.setText(text);
    }

    public void setConfirmTextSize(int textSize) {
        sureBtn.setTextSize(textSize);
    }

    public void showCloseBtn() {
        closeBtn.setVisibility(View.VISIBLE);
    }

    public void dismissCancelbtn() {
        cancleBtn.setVisibility(View.GONE);
    }

    /**
     * Returns this for chaining.
     */
    public ODCustomDialogV2 dismissClosebtn() {
        closeBtn.setVisibility(View.GONE);
        return this;
    }

    /**
     * 显示简单的弹窗
     *
     * @param activity    页面
     * @param content     弹窗内容
     * @param cancelText  取消文字
     * @param confirmText 确认文字
     * @param callback    回调
     */
    public static ODCustomDialogV2 showDialog(final Activity activity, CharSequence content, String cancelText, String confirmText,
                                          final ODDialogCallback callback) {
        // Delegates with a null title, which showDialogWithTitle does not read.
        return showDialogWithTitle(activity, null, content, cancelText, confirmText, callback);
    }

    /**
     * 显示简单的弹窗
     *
     * @param activity    页面
     * @param title       标题
     * @param content     弹窗内容
     * @param cancelText  取消文字
     * @param confirmText 确认文字
     * @param callback    回调
     */
    public static ODCustomDialogV2 showDialogWithTitle(final Activity activity, String title, CharSequence content, String cancelText, String confirmText,
                                                   final ODDialogCallback callback) {
        // The title argument is never read below, since this layout has no title view.
        final ODCustomDialogV2 dialog = new ODCustomDialogV2(activity);

        // Empty or null content hides the body. Otherwise a layout listener centers the text
        // whenever the layout reports exactly one line: a short notice is centered, while a
        // two-line one keeps the layout's gravity. That centering is never undone.
        if(TextUtils.isEmpty(content)){
            dialog.content.setVisibility(View.GONE);
        }else{
            dialog.setContent(content);
            dialog.content.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (dialog.content.getLineCount() == 1) {
                        dialog.content.setGravity(Gravity.CENTER);
                    }
                }

            });
        }

        // Each handler calls the callback first and dismisses after; a null callback only
        // dismisses.
        dialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onODPositive();
                }
                dialog.dismiss();
            }

        });
        dialog.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onODNegative();
                }
                dialog.dismiss();
            }
        });
        dialog.setOnConfirmText(confirmText);
        dialog.setOnCancelText(cancelText);
        // A finishing Activity gets an unshown dialog back instead of a window attached to it.
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 显示简单的弹窗
     *
     * @param activity    页面
     * @param content     弹窗内容
     * @param confirmText 确认文字
     * @param callback    回调
     */
    public static ODCustomDialogV2 showSingleButtonDialog(final Activity activity, CharSequence content, String confirmText,
                                                      final ODDialogCallback callback) {
        return showSingleButtonDialogWithTitle(activity,null,content,confirmText,callback);
    }

    /**
     * 显示简单的弹窗
     *
     * @param activity    页面
     * @param title 标题
     * @param content     弹窗内容
     * @param confirmText 确认文字
     * @param callback    回调
     */
    public static ODCustomDialogV2 showSingleButtonDialogWithTitle(final Activity activity, String title, CharSequence content, String confirmText,
                                                               final ODDialogCallback callback) {
        // getDialog has already hidden the cancel button; title is unused here as well.
        final ODCustomDialogV2 dialog = getDialog(activity);
        if(TextUtils.isEmpty(content)){
            dialog.content.setVisibility(View.GONE);
        }else{
            dialog.content.setText(content);
            dialog.content.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (dialog.content.getLineCount() == 1) {
                        dialog.content.setGravity(Gravity.CENTER);
                    }
                }

            });
        }
        // Only confirm gets a callback handler; the hidden cancel button keeps its default dismiss
        // handler.
        dialog.setOnConfirmText(confirmText);
        dialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onODPositive();
                }
                dialog.dismiss();
            }
        });
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;

    }

    /**
     * Only hides the cancel button, since this layout has no title to reveal.
     */
    private static ODCustomDialogV2 getDialog(final Activity activity) {
        final ODCustomDialogV2 dialog = new ODCustomDialogV2(activity);
        dialog.dismissCancelbtn();
        return dialog;
    }
}
