/*
 * A JS bridge plugin for web views: when the base plugin accepts the call and the action is
 * "fileEditStatus", it replies success with an empty map and sets the static isEdit flag to true.
 */
package com.taobao.message.filetransfer.filetransferdetail;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.wireless.windvane.jsapi.BaseAliWvApiPlugin;
import com.alibaba.wireless.windvane.jsapi.JSAPIUtil;

import java.util.HashMap;

public class WWFileEditStatusChangedHandler extends BaseAliWvApiPlugin {
    public static boolean isEdit = false;

    @Override
    public boolean execute(String action, String params, final WVCallBackContext callback) {
        // A call the base class rejects returns false at once and leaves isEdit unchanged.
        if(!super.execute(action, params, callback)) {
            return false;
        }
        if (action.equals("fileEditStatus")) {
            JSAPIUtil.callbackSucess(callback, new HashMap<String, Object>());
            isEdit = true;
        }

        return  true;
    }
}
