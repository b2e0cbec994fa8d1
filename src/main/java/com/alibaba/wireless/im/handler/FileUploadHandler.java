package com.alibaba.wireless.im.handler;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

/**
 * JS bridge handler registered as "DocumentPicker" by the IM start. No page or script in the app names its
 * actions, so it takes none: the bridge answers every call as an unknown action.
 */
public class FileUploadHandler extends WVApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        return false;
    }
}
