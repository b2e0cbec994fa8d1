/*
 * Wraps an already serialized video description, the videoJson string, with a fixed bizType value,
 * and logs that string when built.
 */
package com.taobao.taopai.business.qianniu.request;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.logging.Log;

import java.io.Serializable;

public class BindGoodsVideoRequestParams implements Serializable {
    public String bizType = "qn_seller";
    public String videoJson;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public BindGoodsVideoRequestParams(String videoJson) {
        this.videoJson = videoJson;
        // Logs the full JSON on every construction.
        Log.i("tpdebug","BindGoodsVideoRequestParams: "+videoJson);
    }
}
