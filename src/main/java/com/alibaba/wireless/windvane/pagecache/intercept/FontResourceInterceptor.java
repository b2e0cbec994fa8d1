package com.alibaba.wireless.windvane.pagecache.intercept;

import com.alibaba.wireless.util.AppUtil;
import com.uc.webview.export.WebResourceRequest;
import com.uc.webview.export.WebResourceResponse;
import com.uc.webview.export.WebView;

import java.io.IOException;

/**
 * Answers a page's font requests (.ttf/.otf/.woff/.woff2) with the font file of the same name that
 * the app carries in its assets under fonts/.
 */
public class FontResourceInterceptor implements IResourceIntercept {

    @Override
    public void setUrl(String url) {
        // Nothing to keep: fonts do not depend on the page.
    }

    @Override
    public boolean shouldIntercept(WebResourceRequest request) {
        return mimeType(fontName(request)) != null;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String name = fontName(request);
        String mimeType = mimeType(name);
        if (mimeType == null) {
            return null;
        }
        try {
            return new WebResourceResponse(mimeType, null, AppUtil.getApplication().getAssets().open("fonts/" + name));
        } catch (IOException notCarried) {
            return null;
        }
    }

    private static String fontName(WebResourceRequest request) {
        return request == null || request.getUrl() == null ? null : request.getUrl().getLastPathSegment();
    }

    private static String mimeType(String name) {
        if (name == null) {
            return null;
        }
        String lower = name.toLowerCase();
        if (lower.endsWith(".ttf")) {
            return "font/ttf";
        } else if (lower.endsWith(".otf")) {
            return "font/otf";
        } else if (lower.endsWith(".woff")) {
            return "font/woff";
        } else if (lower.endsWith(".woff2")) {
            return "font/woff2";
        }
        return null;
    }
}
