/*
 * Builds its view from RFQStatusManager's current square URL. With a URL, a WebView loads it at
 * once. Without one, a placeholder frame is shown, and a status listener later swaps in a WebView
 * on the main thread if a later answer brings a URL. The WebView resumes with the fragment, pauses
 * when the parent reports status 4, and is destroyed with the view, when the listener is also
 * cleared.
 */
package com.alibaba.wireless.im.rfq;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.im.ui.home.WWMainFragment;

/**
 * The "business opportunity square" tab of the message home: the square's page when the seller
 * has access (RFQStatusManager), else a note, which gives way to the page when the status arrives
 * later with one. It follows the home's pause through
 * IParentFragStatusChangeListener.
 */
public class RFQFragment extends Fragment implements IParentFragStatusChangeListener {

    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This registration is how onStatusChange gets called; under any other parent it is never
        // called from here, so the WebView is not paused that way.
        if (getParentFragment() instanceof WWMainFragment) {
            ((WWMainFragment) getParentFragment()).registerSubPageListener(this);
        }
        String url = RFQStatusManager.getSquareUrl();
        if (TextUtils.isEmpty(url)) {
            TextView empty = new TextView(getContext());
            empty.setText("暂无商机");
            empty.setGravity(Gravity.CENTER);
            FrameLayout frame = new FrameLayout(getContext());
            frame.addView(empty);
            RFQStatusManager.setStatusListener(() -> {
                String squareUrl = RFQStatusManager.getSquareUrl();
                // These checks allow the swap only once per view: a WebView already built, a
                // square still unknown or closed, or a view that is no longer this frame (rebuilt
                // or destroyed) all leave the frame as it is.
                if (webView == null && !TextUtils.isEmpty(squareUrl) && getView() == frame) {
                    webView = new WebView(getContext());
                    webView.loadUrl(squareUrl);
                    frame.removeAllViews();
                    frame.addView(webView);
                }
            });
            return frame;
        }
        webView = new WebView(getContext());
        webView.loadUrl(url);
        return webView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onStatusChange(int status) {
        if (status == 4 && webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the listener keeps a late status answer from building a WebView for a view that
        // is already gone.
        RFQStatusManager.setStatusListener(null);
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
}
