package com.taobao.message.datasdk.ext.wx.utils;

/**
 * Answer of an asynchronous call of the file and permission helpers.
 */
public interface IWxCallback {

    void onSuccess(Object... result);

    void onError(int code, String info);

    void onProgress(int progress);
}
