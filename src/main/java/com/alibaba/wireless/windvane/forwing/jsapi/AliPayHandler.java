package com.alibaba.wireless.windvane.forwing.jsapi;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

/**
 * JS bridge handler "AliPay1688": payment from a page. The app holds no payment service, so every
 * call is answered as not paid.
 */
public class AliPayHandler extends WVApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        WVResult result = new WVResult(WVResult.FAIL);
        result.addData("msg", "unpaid");
        callback.error(result);
        return true;
    }
}
