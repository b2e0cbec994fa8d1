package com.alibaba.wireless.cybertron.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;

/**
 * A page shown in a pop window over the current screen: the page at the url, by default in the
 * middle at full size, or sliding in from the bottom with the given size.
 */
public class CTPopupWindow {

    public enum Orientation {
        fromBottom
    }

    private final Activity mActivity;
    private final String mUrl;
    private Orientation mOrientation;
    private int mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private int mHeight = ViewGroup.LayoutParams.MATCH_PARENT;
    private int mDuration = 300;

    private CTPopupWindow(Activity activity, String url) {
        mActivity = activity;
        mUrl = url;
    }

    public static CTPopupWindow newInstance(Activity activity, String url) {
        return new CTPopupWindow(activity, url);
    }

    /**
     * Where the window comes from and its size in pixels (or MATCH_PARENT / WRAP_CONTENT).
     */
    public CTPopupWindow layout(Orientation orientation, int width, int height) {
        mOrientation = orientation;
        mWidth = width;
        mHeight = height;
        return this;
    }

    /** How long the window takes to come in, in milliseconds. */
    public CTPopupWindow duration(int duration) {
        mDuration = duration;
        return this;
    }

    /**
     * Shows the window; nothing is shown without a live activity or a url.
     */
    public void startShow() {
        if (mActivity == null || mActivity.isFinishing() || mUrl == null) {
            return;
        }
        Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WebView webView = new WebView(mActivity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(mUrl);
        dialog.setContentView(webView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = mWidth;
            lp.height = mHeight;
            lp.gravity = mOrientation == Orientation.fromBottom ? Gravity.BOTTOM : Gravity.CENTER;
            window.setAttributes(lp);
        }
        if (mOrientation == Orientation.fromBottom) {
            TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
            in.setDuration(mDuration);
            webView.startAnimation(in);
        }
        dialog.show();
    }
}
