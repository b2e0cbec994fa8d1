/*
 * Pairs the app info list returned by a request with the name of the channel that produced it, so
 * callers can tell which source answered.
 */
package com.alibaba.triver.center.channel;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.List;

public class AppInfoResult implements Serializable {

    public List<TriverAppModel> data;
    public String channel; // 请求上来的数据来源哪个渠道

    static {
        Dog.watch(74, "com.taobao.android:triver");
    }

    public AppInfoResult(String channel, List<TriverAppModel> data) {
        this.data = data;
        this.channel = channel;
    }
}
