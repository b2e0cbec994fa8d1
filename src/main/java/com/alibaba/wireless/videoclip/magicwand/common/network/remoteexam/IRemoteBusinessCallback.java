/*
 * Generic callback pair: success delivers typed business data, and failure delivers only an error
 * code string.
 */
package com.alibaba.wireless.videoclip.magicwand.common.network.remoteexam;

public interface IRemoteBusinessCallback<T> {
    //接口调用成功
    void onResponseBusiness(T bizData);

    //接口调用失败
    void onError(String code);
}
