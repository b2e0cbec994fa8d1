/*
 * A frame view that shows the bundled privacy guide page from the app's assets in a WebView with
 * JavaScript enabled. Tapping an http or https link loads it in the same WebView and, 100 ms
 * later, reveals a back icon; tapping the icon reloads the asset page and hides the icon again.
 * The WebView is destroyed when the view leaves its window.
 */
package com.alibaba.wireless.privacy;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.Handler_;

public class PrivacyWebView extends FrameLayout {

    private WebView mWebView;
    private ImageView mBack;

    public PrivacyWebView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Inflated without attaching, then added at the end of init with match-parent size.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.privacy_webview_layout, this, false);
        mBack = (ImageView) rootView.findViewById(R.id.back);
        mWebView = (WebView) rootView.findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl("file:///android_asset/privacy_guide.html");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (view != null && !TextUtils.isEmpty(url) && (url.startsWith("http") || url.startsWith("https"))) {
                    view.loadUrl(url);
                    // The icon is shown after a 100 ms delay posted through Handler_, not at the
                    // moment the link is tapped.
                    Handler_.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBack.setVisibility(VISIBLE);
                        }
                    }, 100);
                }
                // Returning true for every URL stops the WebView from navigating by itself, so
                // links other than http or https are not opened at all.
                return true;
            }
        });
        mBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the asset page instead of going back through history, so one tap always
                // returns to the guide.
                mWebView.loadUrl("file:///android_asset/privacy_guide.html");
                mBack.setVisibility(GONE);
            }
        });
        addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mWebView != null) {
            mWebView.destroy();
        }
    }
}
