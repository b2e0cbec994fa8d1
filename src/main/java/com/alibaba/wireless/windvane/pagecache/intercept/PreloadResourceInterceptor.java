package com.alibaba.wireless.windvane.pagecache.intercept;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.alibaba.wireless.windvane.pagecache.intercept.cache.ResourceCache;
import com.uc.webview.export.WebResourceRequest;
import com.uc.webview.export.WebResourceResponse;
import com.uc.webview.export.WebView;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/**
 * Answers a page's CSS/JS requests from the preloaded resources (ResourceCache, keyed by url).
 */
public class PreloadResourceInterceptor implements IResourceIntercept {

    @Override
    public void setUrl(String url) {
        // Nothing to keep: resources are kept by their own url, whatever page asks for them.
    }

    @Override
    public boolean shouldIntercept(WebResourceRequest request) {
        return request != null && request.getUrl() != null
                && !TextUtils.isEmpty(ResourceCache.getInstance().getRes(request.getUrl().toString()));
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        String res = ResourceCache.getInstance().getRes(url);
        if (TextUtils.isEmpty(res)) {
            return null;
        }
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(url));
        return new WebResourceResponse(mimeType == null ? "text/plain" : mimeType, "UTF-8",
                new ByteArrayInputStream(res.getBytes(StandardCharsets.UTF_8)));
    }
}
