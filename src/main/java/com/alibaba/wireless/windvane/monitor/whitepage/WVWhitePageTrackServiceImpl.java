package com.alibaba.wireless.windvane.monitor.whitepage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * White-page check of the app: a page is white when its drawing holds one colour only. The tracker
 * draws its web view when asked for the result and checks that picture.
 */
public class WVWhitePageTrackServiceImpl implements WVWhitePageTrackService {

    private final WVWhitePageAlgorithm mAlgorithm = (requestId, bitmap, callback) -> {
        WVWhitePageInfo info = null;
        if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            int first = bitmap.getPixel(0, 0);
            boolean oneColour = true;
            for (int y = 0; y < bitmap.getHeight() && oneColour; y++) {
                for (int x = 0; x < bitmap.getWidth(); x++) {
                    if (bitmap.getPixel(x, y) != first) {
                        oneColour = false;
                        break;
                    }
                }
            }
            if (oneColour) {
                info = new WVWhitePageInfo();
            }
        }
        if (callback != null) {
            callback.onResult(info);
        }
    };

    @Override
    public WVWhitePageAlgorithm getAlgorithm() {
        return mAlgorithm;
    }

    @Override
    public WVWhitePageTracker createTracker() {
        return new WVWhitePageTracker() {
            private WeakReference<WVUCWebView> mWebView;
            private WVWhitePageInfo mInfo;

            @Override
            public void onWebViewCreate(WVUCWebView webView) {
                mWebView = new WeakReference<>(webView);
            }

            @Override
            public void onWebViewDestroy(WVUCWebView webView) {
                mWebView = null;
            }

            @Override
            public WVWhitePageInfo getWhitePageData() {
                WVUCWebView webView = mWebView == null ? null : mWebView.get();
                View view = webView == null ? null : webView.getCoreView();
                if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
                    // A quarter-size picture is enough to tell one colour from a drawn page.
                    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth() / 4),
                            Math.max(1, view.getHeight() / 4), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    canvas.scale(bitmap.getWidth() / (float) view.getWidth(), bitmap.getHeight() / (float) view.getHeight());
                    view.draw(canvas);
                    mAlgorithm.checkWhitePage(String.valueOf(webView.hashCode()), bitmap, info -> mInfo = info);
                    bitmap.recycle();
                }
                return mInfo;
            }
        };
    }
}
