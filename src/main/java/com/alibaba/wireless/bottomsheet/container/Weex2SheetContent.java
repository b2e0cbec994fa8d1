package com.alibaba.wireless.bottomsheet.container;

import android.os.Handler;

import com.alibaba.wireless.bottomsheet.core.BottomSheetConfig;

/**
 * The sheet content of a Weex 2 page (content type "weex2.0"): its url, the sheet's handler and
 * config.
 */
public class Weex2SheetContent implements ISheetContent {
    private final String mUrl;
    private final Handler mHandler;
    private final BottomSheetConfig mConfig;

    public Weex2SheetContent(String url, Handler handler, BottomSheetConfig config) {
        mUrl = url;
        mHandler = handler;
        mConfig = config;
    }
}
