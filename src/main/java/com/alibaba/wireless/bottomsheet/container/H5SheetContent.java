package com.alibaba.wireless.bottomsheet.container;

import android.os.Handler;

import com.alibaba.wireless.bottomsheet.core.BottomSheetConfig;

/**
 * The sheet content of a web page (content type "h5"): its url, the sheet's handler and config.
 */
public class H5SheetContent implements ISheetContent {
    private final String mUrl;
    private final Handler mHandler;
    private final BottomSheetConfig mConfig;

    public H5SheetContent(String url, Handler handler, BottomSheetConfig config) {
        mUrl = url;
        mHandler = handler;
        mConfig = config;
    }
}
