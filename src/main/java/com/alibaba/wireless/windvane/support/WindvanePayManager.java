package com.alibaba.wireless.windvane.support;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.nav.Navn;

/**
 * Pays an order (action "pay") or confirms its goods ("confirm_goods") and then opens the page
 * of the outcome. This build has no payment service: every order stays unpaid, so the fail page
 * opens.
 */
public class WindvanePayManager {

    private static final String TAG = "WindvanePayManager";

    public static void payOrder(Context context, String orderId, String action, String successUrl, String failUrl) {
        Log.w(TAG, action + " of order " + orderId + ": no payment service, unpaid");
        if (!TextUtils.isEmpty(failUrl)) {
            Navn.from(context).to(Uri.parse(failUrl));
        }
    }
}
