/*
 * Exposes a platform WebResourceRequest through IWebResourceRequest so request interception and
 * HTTP error callbacks reach the proxy without android.webkit types; every getter forwards to the
 * wrapped request.
 */
package com.alipay.android.msp.ui.webview.sys;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;

import com.alibaba.wireless.depdog.Dog;
import com.alipay.android.msp.ui.webview.web.IWebResourceRequest;

import java.util.Map;

class SysWebResourceRequest implements IWebResourceRequest{

    private WebResourceRequest mRequest;

    static {
        Dog.watch(225, "com.alipay.android.app:minipaysdk");
    }

    public SysWebResourceRequest(WebResourceRequest request){
        this.mRequest = request;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public String getMethod() {
        return mRequest.getMethod();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public Map<String, String> getRequestHeaders() {
        return mRequest.getRequestHeaders();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public Uri getUrl() {
        return mRequest.getUrl();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean hasGesture() {
        return mRequest.hasGesture();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean isForMainFrame() {
        return mRequest.isForMainFrame();
    }
}
