package com.alibaba.wireless.windvane.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alibaba.wireless.windvane.web.AliWebView;

/**
 * The layout's holder of a page's web view: it makes the app's web view, knows the page url and
 * whether the current gesture is a vertical swipe of the page.
 */
public class AliWvUCWebViewCtroller extends FrameLayout {
    private final AliWebView mWebView;
    private String mUrl;
    private boolean mVerticalSwipe;

    public AliWvUCWebViewCtroller(Context context) {
        this(context, null);
    }

    public AliWvUCWebViewCtroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWebView = new AliWebView(context);
        addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public AliWebView getWebview() {
        return mWebView;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void reload() {
        mWebView.reload();
    }

    public void setVerticalSwipe(boolean verticalSwipe) {
        mVerticalSwipe = verticalSwipe;
    }

    /**
     * While the page is swiped vertically and not at its top, the pull-down refresh around it
     * must not take the gesture.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        if (direction < 0 && mVerticalSwipe && mWebView.getCoreView().getScrollY() > 0) {
            return true;
        }
        return mWebView.getCoreView().canScrollVertically(direction);
    }
}
