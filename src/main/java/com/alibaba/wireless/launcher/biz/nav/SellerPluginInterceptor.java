package com.alibaba.wireless.launcher.biz.nav;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.wireless.nav.Interceptor;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.nav.util.UrlParser;

import java.net.URLDecoder;

public class SellerPluginInterceptor implements Interceptor {
    private static final String V5URL_PLUGIN = "1688seller://ma.m.1688.com/plugin";

    @Override
    public boolean intercept(Context context, Uri uri, Intent intent) {
        String url = UrlParser.getUrl(uri.toString());
        if (url.equals(V5URL_PLUGIN)) {
            // The value is read from the encoded query so that it is decoded exactly once below;
            // for example, url=a.com%2Fp%3Fx%3D1%26y%3D2 stays one value and becomes
            // "a.com/p?x=1&y=2".
            String webUrl = getRawQueryParameter(uri, "url");
            if (TextUtils.isEmpty(webUrl)) {
                Toast.makeText(context, "打开页面不存在", Toast.LENGTH_LONG).show();
                return true;
            }
            try {
                webUrl = URLDecoder.decode(webUrl, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            Uri webUri;
            if (webUrl != null && !webUrl.startsWith("http:") && !webUrl.startsWith("https:")) {
                webUri = Uri.parse("http://" + webUrl);
            } else {
                webUri = Uri.parse(webUrl);
            }
            Navn.from(context).to(webUri, intent);
            return true;
        }
        return false;
    }

    private static String getRawQueryParameter(Uri uri, String key) {
        String query = uri.getEncodedQuery();
        if (query == null) {
            return null;
        }
        // The first pair whose name equals key wins; a bare key without "=" yields an empty
        // string, which the caller treats as missing.
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq >= 0 ? pair.substring(0, eq) : pair;
            if (key.equals(name)) {
                return eq >= 0 ? pair.substring(eq + 1) : "";
            }
        }
        return null;
    }

    @Override
    public String getKey() {
        return "plugin_interceptor";
    }

    @Override
    public void setConfig(String config) {

    }
}
