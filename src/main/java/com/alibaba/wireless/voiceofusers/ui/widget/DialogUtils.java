/*
 * Builds two kinds of transient UI on top of an Activity. The first is a full-width popup at the
 * bottom of the gesture view, which closes after 5 seconds or when its close button is tapped. The
 * second is a dialog built entirely in code, with a title, a body and two buttons. The short
 * showPromptDialog overload fills in fixed texts and passes everything to the full overload. The
 * popup's timeout and its close button share one dismiss Runnable, so closing it by hand cancels
 * the pending automatic dismissal.
 */
package com.alibaba.wireless.voiceofusers.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.voiceofusers.FeedbackMgr;
import com.alibaba.wireless.voiceofusers.support.utils.FDLogger;
import com.alibaba.wireless.voiceofusers.trigger.gesture.GestureFrameLayout;

/**
 * 弹窗工具类
 */
public class DialogUtils {

    /**
     * 在手势视图底部显示功能已开启的提示窗，5秒后自动关闭
     *
     * @param activity activity
     */
    public static void showRemindDialog(Activity activity) {
        // A null activity shows nothing and throws nothing.
        if (activity == null) {
            return;
        }

        // Any failure in lookup, inflation or showing is logged through FDLogger instead of
        // propagating to the caller.
        try {
            View view = activity.findViewById(R.id.voiceofusers_gestureview);
            // The popup needs a GestureFrameLayout with a non-zero size as its anchor, so a call
            // made before that view is laid out returns silently.
            if (view == null
                    || !(view instanceof GestureFrameLayout)
                    || view.getWidth() <= 0
                    || view.getHeight() <= 0) {
                return;
            }
            final GestureFrameLayout gestureLayout = (GestureFrameLayout) view;

            // The view is inflated with the FeedbackMgr context and no parent, so its size comes
            // from the PopupWindow: full width, wrapped height.
            View windowView = View.inflate(FeedbackMgr.getInstance().getContext(),
                                           R.layout.screenshot_feedback_opened_win, null);

            final PopupWindow win = new PopupWindow(windowView, WindowManager.LayoutParams.MATCH_PARENT,
                                                    WindowManager.LayoutParams.WRAP_CONTENT);

            // This dismiss action is posted for the timeout and removed by the close button; the
            // isShowing check avoids a second dismiss, and any error while dismissing is ignored.
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        if (win.isShowing()) {
                            win.dismiss();
                        }
                    } catch (Throwable e) {
                        // SKIP
                    }
                }
            };
            windowView.findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing the pending Runnable first stops the timer from firing later
                    // against an already closed window.
                    Handler_.getInstance().removeCallbacks(runnable);

                    try {
                        if (win.isShowing()) {
                            win.dismiss();
                        }
                    } catch (Throwable e) {
                        // SKIP
                    }
                }
            });

            // With Gravity.BOTTOM and zero offsets, the popup sits at the bottom edge of the
            // window that holds the gesture layout.
            win.showAtLocation(gestureLayout, Gravity.BOTTOM, 0, 0);

            // 5000 ms is 5 seconds, counted from after the popup is shown.
            Handler_.getInstance().postDelayed(runnable, 5000);
        } catch (Throwable e) {
            FDLogger.printExc(DialogUtils.class, e);
        }
    }

    /**
     * 显示实时反馈功能提示框
     *
     * @param context         context
     * @param okClickListener ok按钮点击事件
     */
    public static void showPromptDialog(Activity context, final View.OnClickListener okClickListener) {
        // Fixed title, body and button texts, with a null cancel listener, so the cancel button
        // only dismisses.
        showPromptDialog(context, "反馈直通车",
                         "点击“我要反馈”，直接提bug给开发GG，在Aone系统可查询纪录。" + "" + "此功能仅向内网用户开放。", "取消",
                         "我要反馈", null, okClickListener);
    }

    /**
     * 显示Dialog
     */
    public static void showPromptDialog(Activity context, String title, String content, String cancelText,
                                        String okText, final View.OnClickListener cancelClickListener, final View.OnClickListener okClickListener) {
        // A null context means no dialog is created.
        if (context == null) {
            return;
        }

        // Android requires the no-title feature to be requested before content is set, which
        // happens much later at window.setContentView.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        // The title, the body and the button row all share these params: full width, wrapped
        // height, 5px top and bottom margins.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = 5;
        params.topMargin = 5;
        params.gravity = Gravity.CENTER;
        // Weight 1 on both buttons makes them split the row equally.
        LinearLayout.LayoutParams config = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        config.weight = 1;
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        // Paddings and margins are raw pixels, not density-scaled, while setTextSize values are in
        // sp.
        ll.setPadding(10, 10, 10, 10);
        final TextView tv = new TextView(context);
        tv.setTextColor(Color.parseColor("#56abe4"));
        tv.setPadding(10, 10, 10, 10);
        tv.setTextSize(18);
        tv.setGravity(Gravity.CENTER);
        TextView contentTv = new TextView(context);
        contentTv.setPadding(10, 10, 10, 10);
        contentTv.setTextSize(14);
        TextView btnOk = new TextView(context);
        btnOk.setTextColor(Color.parseColor("#56abe4"));
        // The tags let other code find the buttons with findViewWithTag.
        btnOk.setTag("doFeedbackView");
        btnOk.setTextSize(15);
        TextView btnCancel = new TextView(context);
        btnCancel.setTextSize(15);
        btnCancel.setTextColor(Color.parseColor("#56abe4"));
        btnCancel.setTag("cancelView");
        tv.setText(title);
        contentTv.setText(content);
        btnOk.setText(okText);
        btnOk.setGravity(Gravity.CENTER);
        btnCancel.setText(cancelText);
        btnCancel.setGravity(Gravity.CENTER);
        // ARGB: black with alpha 0xB6, roughly 71% opacity.
        contentTv.setTextColor(Color.parseColor("#B6000000"));
        // The caller's listener runs first, and the dialog is then dismissed in every case; a null
        // listener makes the button dismiss only.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (okClickListener != null) {
                    okClickListener.onClick(v);
                }
                dialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelClickListener != null) {
                    cancelClickListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        btnCancel.setPadding(20, 0, 20, 10);
        btnOk.setPadding(20, 0, 20, 10);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        // Because OK is added first, it sits on the left and Cancel on the right.
        layout.addView(btnOk, config);
        layout.addView(btnCancel, config);
        layout.setPadding(10, 10, 10, 10);
        ll.addView(tv, params);
        ll.addView(contentTv, params);
        ll.addView(layout, params);
        // White rounded background with a 15px corner radius; the stroke matches the fill, so it
        // only widens the shape by 5px without a visible border.
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.WHITE);
        gd.setCornerRadius(15);
        gd.setStroke(5, Color.WHITE);
        window.setContentView(ll);
        window.setBackgroundDrawable(gd);
        dialog.show();
    }
}
