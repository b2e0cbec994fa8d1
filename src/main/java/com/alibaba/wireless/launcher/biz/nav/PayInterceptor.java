/*
 * Catches navigations to the pay page, whatever the scheme, and hands them to
 * WindvanePayManager.payOrder instead of loading the page. The order id comes from "orderid". A
 * biztype of "trade" selects the "pay" action, and any other value or none selects
 * "confirm_goods". The success and failure URLs both start from "returnUrl", are overridden by
 * "sucessUrl" and "failUrl" when those are present, and are then URL-decoded.
 */
package com.alibaba.wireless.launcher.biz.nav;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.wireless.nav.Interceptor;
import com.alibaba.wireless.nav.util.NTool;
import com.alibaba.wireless.windvane.support.WindvanePayManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class PayInterceptor implements Interceptor {
    private final static String PAY_URL = "http://pay.m.1688.com/index.htm";

    public PayInterceptor() {
    }

    @Override
    public boolean intercept(Context context, Uri uri, Intent intent) {
        if (isPayUri(uri)) {
            String orderId = uri.getQueryParameter("orderid");
            String bizType = uri.getQueryParameter("biztype");
            String action = "confirm_goods";
            if ("trade".equals(bizType)) {
                action = "pay";
            }
            String successUrl = uri.getQueryParameter("returnUrl");
            String failUrl = uri.getQueryParameter("returnUrl");
            String tempSuccessUrl = uri.getQueryParameter("sucessUrl");
            if (tempSuccessUrl != null) {
                successUrl = tempSuccessUrl;
            }
            String tempFailUrl = uri.getQueryParameter("failUrl");
            if (tempFailUrl != null) {
                failUrl = tempFailUrl;
            }
            // Both decodes share one try, so an exception from the first leaves failUrl undecoded,
            // and payOrder is still called.
            try {
                if (successUrl != null) {
                    successUrl = URLDecoder.decode(successUrl, "utf-8");
                }
                if (failUrl != null) {
                    failUrl = URLDecoder.decode(failUrl, "utf-8");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Parameters absent from the URI reach payOrder as null, and true is returned either
            // way.
            WindvanePayManager.payOrder(context, orderId, action, successUrl, failUrl);
            return true;
        }
        return false;
    }

    private boolean isPayUri(Uri uri) {
        return NTool.compareUrlWithOutSchema(uri.toString(), PAY_URL);
    }

    @Override
    public String getKey() {
        return "pay_interceptor";
    }

    @Override
    public void setConfig(String config) {

    }
}
