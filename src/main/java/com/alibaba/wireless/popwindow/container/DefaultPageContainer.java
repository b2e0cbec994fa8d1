package com.alibaba.wireless.popwindow.container;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.wireless.actwindow.view.PopWebView;
import com.alibaba.wireless.popwindow.core.IPageContainer;
import com.alibaba.wireless.popwindow.core.PopPageWindow;
import com.alibaba.wireless.popwindow.core.PopWindowConfig;
import com.alibaba.wireless.trace.YachtTracing;

/**
 * A pop window page: its content view goes into the window's mask, sized by the config and placed
 * by its orientation ("bottom", "top", centred otherwise); the window appears once the content is
 * in (or at start when the config shows it at once).
 */
public class DefaultPageContainer implements IPageContainer {

    protected final String mContentUrl;
    protected final Handler mHandler;
    protected final PopWindowConfig mConfig;
    protected Activity mActivity;
    protected ViewGroup mParent;
    protected Dialog mDialog;
    protected YachtTracing mTracing;

    public DefaultPageContainer(String contentUrl, Handler handler, PopWindowConfig config) {
        mContentUrl = contentUrl;
        mHandler = handler;
        mConfig = config;
    }

    @Override
    public void setYachtTracing(YachtTracing tracing) {
        mTracing = tracing;
    }

    @Override
    public void onCreate(Activity activity, ViewGroup parent) {
        mActivity = activity;
        mParent = parent;
    }

    @Override
    public void onDialogCreate(Dialog dialog) {
        mDialog = dialog;
    }

    @Override
    public void onStart(Activity activity) {
        if (mConfig.isShowNow()) {
            mHandler.sendEmptyMessage(PopPageWindow.Event.APPEAR);
        }
        renderContent();
    }

    /** Loads the content URL into a pop web view and adds it with addRealContentView. */
    public void renderContent() {
        if (mTracing != null) {
            mTracing.renderRequest();
        }
        if (mActivity == null || TextUtils.isEmpty(mContentUrl)) {
            return;
        }
        PopWebView webView = new PopWebView(mActivity);
        webView.loadUrl(mContentUrl);
        addRealContentView(webView);
    }

    protected void addRealContentView(View content) {
        if (mParent == null || content == null) {
            return;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mConfig.getWidth(), mConfig.getHeight());
        String orientation = mConfig.getOrientation();
        if ("bottom".equals(orientation)) {
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        } else if ("top".equals(orientation)) {
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        } else {
            params.gravity = Gravity.CENTER;
        }
        // Taps on the content stay on it instead of reaching the mask, which cancels the window.
        content.setClickable(true);
        mParent.addView(content, params);
        if (mTracing != null) {
            mTracing.createRenderWindow();
        }
        if (!mConfig.isShowNow()) {
            mHandler.sendEmptyMessage(PopPageWindow.Event.APPEAR);
        }
    }

    public Object getRenderHand() {
        return null;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public boolean looseBack() {
        return false;
    }

    @Override
    public void pendingDismiss(Runnable dismissAction) {
        dismissAction.run();
    }

    @Override
    public int getEventHash() {
        return hashCode();
    }
}
