package com.alibaba.wireless.share.jsbridge;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.windvane.jsapi.BaseAliWvApiPlugin;
import com.alibaba.wireless.windvane.jsapi.JSAPIUtil;

import java.util.HashMap;
import java.util.Map;

public class AliLongTextHandler extends BaseAliWvApiPlugin {

    private StringBuilder result = new StringBuilder();

    private static final Map<String, String> PATH_MAP = new HashMap<>();

    /**
     * One-time read: a second call with the same path returns null.
     */
    public static String getPath(String path) {
        String result = PATH_MAP.get(path);
        PATH_MAP.remove(path);
        return result;
    }

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        if (!super.execute(action, params, callback)) {
            // Partial data already received is discarded when the base plugin rejects the call.
            transferError(callback);
            return false;
        }

        if ("addData".equals(action)) {
            JSONObject jsonObject = JSONObject.parseObject(params);
            if (jsonObject != null) {
                boolean isOver = jsonObject.getBooleanValue("over");
                String data = jsonObject.getString("data");
                // A chunk without "data" appends the text "null", because StringBuilder appends
                // null that way.
                result.append(data);
                if (isOver) {
                    transferOver(callback);
                } else {
                    transferSuccess(callback);
                }
            }
        }
        // Actions other than "addData" return true without any callback.
        return true;
    }

    private void transferOver(final WVCallBackContext callback) {
        final String data = result.toString();
        result = new StringBuilder();
        // When nothing was accumulated, the buffer is reset and no callback is sent.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        final String path = "mem://" + System.currentTimeMillis();
        PATH_MAP.put(path, data);

        WVResult wvResult = new WVResult();
        wvResult.addData("path", path);
        callback.success(wvResult);
    }

    private void transferSuccess(WVCallBackContext callback) {
        JSAPIUtil.callbackSucess(callback, null);
    }

    private void transferError(WVCallBackContext callback) {
        // 清空已接收的数据
        result = new StringBuilder();
        // The failure message is always "error".
        JSAPIUtil.callbackfail(callback, "error");
    }

}
