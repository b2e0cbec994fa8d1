/*
 * Wraps a platform Dialog built from the custom_dialog_layout resource, which has an optional
 * icon, title, custom view and text content plus confirm, cancel and close buttons. The
 * constructor first inflates the layout and caches the child views, then installs default click
 * handlers that only dismiss. Callers or the static factories then fill in text and replace the
 * confirm and cancel handlers. The factories route clicks to a DialogCallback before dismissing,
 * and show the dialog only while the Activity is not finishing. Dismissal is skipped unless the
 * context is an Activity that is still alive.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;

public class CustomDialog {
    /**
     * Context the Dialog is built with; dismiss only acts when this is an Activity, and the static
     * factories always pass one.
     */
    protected Context context;
    /**
     * Created in initViews; every view field below is looked up inside this dialog's content
     * layout, so they are all null until initViews has run.
     */
    protected Dialog dialog;
    protected ImageView closeBtn;
    protected TextView content;
    protected TextView sureBtn;
    protected TextView cancleBtn;
    protected ImageView dialogIcon;
    protected TextView title;
    protected ViewGroup customView;
    
    /**
     * Empty hook for subclasses; calling it on this class changes nothing, as with
     * setOnConfirmTextColor.
     */
    public void setOnConfirmBg(String bg) {
        //to be override
    }
    
    public void setOnConfirmTextColor(String textColor) {
        //to be override
    }

    /**
     * Order matters: initDataAndListeners attaches handlers to views that initViews looks up, so
     * swapping the calls would reach null fields. Both methods are public and overridable, and a
     * subclass override runs here before that subclass's own field initializers.
     */
    public CustomDialog(Context context) {
        this.context = context;
        initViews();
        initDataAndListeners();
    }

    /**
     * Sets the body text without touching its visibility, so content hidden by a factory for empty
     * input stays hidden.
     */
    public void setContent(CharSequence s) {
        this.content.setText(s);
    }

    /**
     * Both methods are empty by default, so callers override only the button they care about.
     */
    public static class DialogCallback {
        public void onPositive(){}

        public void onNegative(){}
    }

    /**
     * Builds the Dialog with the dialog style and finds every child view by id; the casts assume
     * the layout declares these ids with these view types.
     */
    public void initViews() {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.custom_dialog_layout);
        dialogIcon = (ImageView) dialog.findViewById(R.id.dialog_icon);
        title = (TextView) dialog.findViewById(R.id.wave_resend_title);
        customView = (ViewGroup) dialog.findViewById(R.id.wave_custom_view);
        content = (TextView) dialog.findViewById(R.id.wave_resend_content);
        sureBtn = (TextView) dialog.findViewById(R.id.wave_resend_sure);
        cancleBtn = (TextView) dialog.findViewById(R.id.wave_resend_cancel);
        closeBtn = (ImageView) dialog.findViewById(R.id.wave_resend_close);
    }

    /**
     * Touching outside never cancels. Each of the three buttons just dismisses by default.
     * setOnConfirmClickListener and setOnCancelClickListener replace these handlers rather than
     * adding to them, so a replacement must dismiss on its own.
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
     * Passing false installs a key listener that consumes the back key (returning true stops the
     * default cancel) while letting other keys through. Passing true installs nothing and leaves
     * any listener set earlier in place.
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
     * Shows unconditionally; the static factories guard this with isFinishing themselves.
     */
    public void show() {
        dialog.show();
    }

    /**
     * Closes only when the context is an Activity that is not finishing. Otherwise the call does
     * nothing, including for a non-Activity context, where the default button handlers then leave
     * the dialog open.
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

    /**
     * Ids of 0 or below are ignored and leave the icon's image and visibility unchanged; the icon
     * is only ever made visible here, never hidden.
     */
    public void setIcon(int resId) {
        if (resId > 0) {
            dialogIcon.setImageResource(resId);
            dialogIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends to the container, so two calls show both views rather than the second replacing the
     * first.
     */
    public void setCustomView(View customView){
        this.customView.addView(customView);
    }
    /**
     * A null or empty title still sets the text but hides the view, e.g. setTitle("") leaves the
     * title GONE.
     */
    public void setTitle(String title){
        this.title.setText(title);
        this.title.setVisibility(TextUtils.isEmpty(title)?View.GONE:View.VISIBLE);
    }

    public void showCloseBtn() {
        closeBtn.setVisibility(View.VISIBLE);
    }

    public void dismissCancelbtn() {
        cancleBtn.setVisibility(View.GONE);
    }

    /**
     * Returns this so it can be chained after a factory call.
     */
    public CustomDialog dismissClosebtn() {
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
    public static CustomDialog showDialog(final Activity activity, CharSequence content, String cancelText, String confirmText,
                                          final DialogCallback callback) {
        // Passes a null title, which showDialogWithTitle turns into a hidden title view.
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
    public static CustomDialog showDialogWithTitle(final Activity activity, String title, CharSequence content, String cancelText, String confirmText,
                                                   final DialogCallback callback) {
        // The Activity becomes the context, which is what lets the button handlers' dismiss calls
        // take effect.
        final CustomDialog dialog = new CustomDialog(activity);

        if (!TextUtils.isEmpty(title)) {
            dialog.title.setText(title);
            dialog.title.setVisibility(View.VISIBLE);
        } else {
            dialog.title.setVisibility(View.GONE);
        }
        // Empty or null content hides the body entirely. Otherwise the text is set and a layout
        // listener centers it when it fits on one line: a one-line message becomes centered, while
        // a three-line one keeps the layout's gravity. The listener stays attached and never
        // resets gravity, so once centered the text remains centered.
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

        // Replaces the default dismiss-only handler; the callback runs before dismissal, and a
        // null callback just dismisses.
        dialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onPositive();
                }
                dialog.dismiss();
            }

        });
        dialog.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onNegative();
                }
                dialog.dismiss();
            }
        });
        dialog.setOnConfirmText(confirmText);
        dialog.setOnCancelText(cancelText);
        // Skipping show for a finishing Activity avoids attaching a window to it; the dialog is
        // still returned, unshown.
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
    public static CustomDialog showSingleButtonDialog(final Activity activity, CharSequence content, String confirmText,
                                                      final DialogCallback callback) {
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
    public static CustomDialog showSingleButtonDialogWithTitle(final Activity activity, String title, CharSequence content, String confirmText,
                                                      final DialogCallback callback) {
        // getDialog hides the cancel button and forces the title visible, but the title check
        // below then decides its visibility anyway.
        final CustomDialog dialog = getDialog(activity);
        if (!TextUtils.isEmpty(title)) {
            dialog.title.setText(title);
            dialog.title.setVisibility(View.VISIBLE);
        } else {
            dialog.title.setVisibility(View.GONE);
        }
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
        // Only the confirm handler is replaced; the cancel button keeps its default handler but is
        // hidden.
        dialog.setOnConfirmText(confirmText);
        dialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onPositive();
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
     * Shared setup for the single-button dialogs: hides cancel and starts with the title visible.
     */
    private static CustomDialog getDialog(final Activity activity) {
        final CustomDialog dialog = new CustomDialog(activity);
        dialog.title.setVisibility(View.VISIBLE);
        dialog.dismissCancelbtn();
        return dialog;
    }
}
