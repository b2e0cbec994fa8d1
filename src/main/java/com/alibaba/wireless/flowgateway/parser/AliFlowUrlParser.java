package com.alibaba.wireless.flowgateway.parser;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.wireless.flowgateway.FlowContext;

/**
 * Default link parsing: a web link is the page itself; an app-scheme link names its page in the
 * "url" parameter, else it is the page.
 */
public class AliFlowUrlParser implements IFlowUrlParser {

    @Override
    public String parseLinkUrl(Uri uri, FlowContext context) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return uri.toString();
        }
        String url = null;
        try {
            url = uri.getQueryParameter("url");
        } catch (UnsupportedOperationException e) {
            // opaque uri
        }
        return TextUtils.isEmpty(url) ? uri.toString() : url;
    }
}
