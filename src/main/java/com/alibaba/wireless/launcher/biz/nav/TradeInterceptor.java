/*
 * Redirects trade pages to the trade2 host when an A/B switch says so. isTradeUrl checks the
 * scheme-less form from UrlParser against two host prefixes. userTrade2 reads the
 * "alibaba_trade2_switch_android" entry from the SpaceX "alibaba_ab_group"/"ab_biz" data.
 * convertToTrade2 swaps the matched prefix for the trade2 host inside that form, then substitutes
 * the result back into the original string. Nav opens the rewritten URL.
 */
package com.alibaba.wireless.launcher.biz.nav;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.nav.Interceptor;
import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.nav.util.UrlParser;
import com.alibaba.wireless.spacex.support.SpacexServiceSupport;

public class TradeInterceptor implements Interceptor {

    private static final String HOST_1 = "trade.m.1688.com/";
    private static final String HOST_TRADE2 = "trade2.m.1688.com/";
    private static final String HOST_2 = "h5.m.1688.com/trade/";

    public static final String TAG = TradeInterceptor.class.getSimpleName();

    public TradeInterceptor() {
    }

    @Override
    public boolean intercept(Context context, Uri uri, Intent intent) {
        String urlStr = uri.toString();
        // The trade2 host starts with neither prefix, so a rewritten URL is never claimed here a
        // second time.
        if (isTradeUrl(urlStr) && userTrade2()) {
            urlStr = convertToTrade2(urlStr);
            Uri newUri = Uri.parse(urlStr);
            // Nav receives a null context, and the incoming context and intent are not passed on.
            Nav.from(null).to(newUri);
            return true;
        }
        return false;
    }

    private boolean userTrade2() {
        JSON object = SpacexServiceSupport.instance().getData("alibaba_ab_group", "ab_biz");
        if (object != null && object instanceof JSONObject) {
            JSONObject ab = ((JSONObject) object).getJSONObject("alibaba_trade2_switch_android");
            if (Global.isDebug()) {
                Log.e(TAG, "AB Config:" + ab);
            }
            String abData = null;
            if (ab != null) {
                abData = ab.getString("ab_data");
            }
            if (Global.isDebug()) {
                Log.e(TAG, "AB data:" + abData);
            }
            // Any non-empty ab_data other than "old_version" turns the switch on; missing data, a
            // missing entry or an empty value keeps the old host.
            if (!TextUtils.isEmpty(abData)) {
                if ("old_version".equals(abData)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isTradeUrl(String urlStr) {
        String url = UrlParser.getUrl(urlStr);
        url = UrlParser.getUrlWithOutHttpScheme(url);
        if (url.startsWith(HOST_1) || url.startsWith(HOST_2)) {
            return true;
        } else {
            return false;
        }
    }

    private String convertToTrade2(String urlStr) {
        String url = UrlParser.getUrl(urlStr);
        url = UrlParser.getUrlWithOutHttpScheme(url);
        String link = url;
        if (url.startsWith(HOST_1)) {
            link = url.replace(HOST_1, HOST_TRADE2);
            // HOST_2 ends with the /trade/ path, so the swap drops that segment: HOST_2 followed
            // by "list" becomes HOST_TRADE2 followed by "list".
            urlStr = urlStr.replace(url, link);
        } else if (url.startsWith(HOST_2)) {
            link = url.replace(HOST_2, HOST_TRADE2);
            urlStr = urlStr.replace(url, link);
        }
        return urlStr;
    }

    @Override
    public String getKey() {
        return "trade_interceptor";
    }

    @Override
    public void setConfig(String config) {

    }
}
