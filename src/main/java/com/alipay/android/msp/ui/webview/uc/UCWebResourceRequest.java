/*
 * Exposes a com.uc.webview.export WebResourceRequest through IWebResourceRequest. Interception
 * code can then read the URL, method, headers, main-frame flag and gesture flag without engine
 * types. Every getter forwards directly.
 */
package com.alipay.android.msp.ui.webview.uc;

import android.net.Uri;

import com.alibaba.wireless.depdog.Dog;
import com.alipay.android.msp.ui.webview.web.IWebResourceRequest;
import com.uc.webview.export.WebResourceRequest;

import java.util.Map;

class UCWebResourceRequest implements IWebResourceRequest{

    private WebResourceRequest mRequest;

    static {
        Dog.watch(225, "com.alipay.android.app:minipaysdk");
    }

    public UCWebResourceRequest(WebResourceRequest request){
        this.mRequest = request;
    }

    @Override
    public Uri getUrl() {
        return mRequest.getUrl();
    }

    @Override
    public boolean isForMainFrame() {
        return mRequest.isForMainFrame();
    }

    @Override
    public boolean hasGesture() {
        return mRequest.hasGesture();
    }

    @Override
    public String getMethod() {
        return mRequest.getMethod();
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        return mRequest.getRequestHeaders();
    }
}
