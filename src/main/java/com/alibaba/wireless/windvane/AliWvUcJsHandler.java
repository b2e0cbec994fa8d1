package com.alibaba.wireless.windvane;

import com.alibaba.wireless.windvane.web.AliWebView;

/**
 * The "ali1688" script interface on a UC core; the same calls as on the system core.
 */
public class AliWvUcJsHandler extends AliWvJsHandler {

    public AliWvUcJsHandler(AliWebView webView) {
        super(webView);
    }
}
