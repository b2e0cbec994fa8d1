package com.alibaba.wireless.livecore.view.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import com.alibaba.wireless.livecore.util.AndroidUtils;

/**
 * Bottom popup that shows a page by its URL (rank lists, activity pages). The page is loaded in a
 * web view, as the web container does.
 */
public class WeexPopupWindow extends BasePopupWindow {

    private WebView mWebView;

    public WeexPopupWindow(Context context) {
        super(context);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = AndroidUtils.dipToPixel(500);
        getWindow().setAttributes(lp);
    }

    @Override
    public View onCreateContentView() {
        mWebView = new WebView(mContext);
        mWebView.setBackgroundColor(Color.WHITE);
        return mWebView;
    }

    /**
     * Loads the page of url and shows the popup; without a url nothing opens.
     */
    public void showPackage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        mWebView.loadUrl(url);
        show();
    }
}
