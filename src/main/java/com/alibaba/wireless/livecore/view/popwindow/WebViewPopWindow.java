/*
 * Holds a fixed 48 dp title above a web view that takes the rest of a 500 dp window pinned to the
 * bottom of the screen. Setting the title and loading a page do not open the window; the caller
 * still calls show().
 */
package com.alibaba.wireless.livecore.view.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.livecore.util.AndroidUtils;

/**
 * Bottom popup with a title line and a web page (rules, agreements).
 */
public class WebViewPopWindow extends BasePopupWindow {

    private TextView mTitleView;
    private WebView mWebView;

    public WebViewPopWindow(Context context) {
        super(context);
        // Runs after the base constructor has set the content, and changes only the window's
        // placement and size.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = AndroidUtils.dipToPixel(500);
        getWindow().setAttributes(lp);
    }

    @Override
    public View onCreateContentView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        mTitleView = new TextView(mContext);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setTextColor(Color.parseColor("#FF333333"));
        mTitleView.setTextSize(16);
        root.addView(mTitleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtils.dipToPixel(48)));
        mWebView = new WebView(mContext);
        // A height of 0 with weight 1 makes the web view fill whatever space the title leaves.
        root.addView(mWebView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    public void setWebViewTitle(String title) {
        mTitleView.setText(title);
    }

    /**
     * Only starts loading; the window stays hidden until show() is called.
     */
    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }
}
