/*
 * Redirects product-detail page URLs on any of three hosts, whatever the scheme, to a WindVane
 * activity inside this app. That activity loads the offer page built from the "offerId" parameter.
 * The new intent copies every extra from the incoming one and adds "URL".
 */
package com.alibaba.wireless.launcher.biz.nav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.wireless.nav.Interceptor;
import com.alibaba.wireless.nav.util.NTool;

// 将商品详情页地址转到 WindVane 打开的 offer 页面
public class SellerODInterceptor implements Interceptor {

    public SellerODInterceptor() {
    }

    @Override
    public boolean intercept(Context context, Uri uri, Intent intent) {
        if (NTool.compareUrlWithOutSchema(uri.toString(), "http://native.m.1688.com/detail/page/index.html")
                || NTool.compareUrlWithOutSchema(uri.toString(), "http://detail.m.1688.com/page/index.htm")
                || NTool.compareUrlWithOutSchema(uri.toString(), "http://h5.m.1688.com/detail/page/index.html")) {
            String offerId = uri.getQueryParameter("offerId");

            // For example, offerId=123 gives the path /offer/123.html.
            String url = "https://m.1688.com/offer/" + offerId + ".html";
            Intent windvaneIntent = new Intent("com.alibaba.wirless.action.windvane");
            windvaneIntent.setPackage(context.getPackageName());
            windvaneIntent.putExtras(intent);
            windvaneIntent.putExtra("URL", url);
            // A non-Activity context, such as the application, needs NEW_TASK to start an
            // activity.
            if (!(context instanceof Activity)) {
                windvaneIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(windvaneIntent);
            return true;
        }
        return false;
    }

    @Override
    public String getKey() {
        return "od";
    }

    @Override
    public void setConfig(String config) {

    }
}
