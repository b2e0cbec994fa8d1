package com.taobao.message.kit.file;

import com.alibaba.fastjson.JSONObject;

/**
 * Answer of a file upload: the file's meta data ("fileMeta") as the message to send carries it.
 */
public interface CallBack {

    void onSuccess(JSONObject result);
}
