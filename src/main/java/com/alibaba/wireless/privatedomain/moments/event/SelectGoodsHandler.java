package com.alibaba.wireless.privatedomain.moments.event;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.wireless.windvane.AliWvApiPlugin;

/**
 * The "SelectGoods" bridge of the moments pages. The app gives it no action, so it takes none: a
 * call answers "no such method".
 */
public class SelectGoodsHandler extends AliWvApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        return false;
    }
}
