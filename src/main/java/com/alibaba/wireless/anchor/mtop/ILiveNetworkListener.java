package com.alibaba.wireless.anchor.mtop;

/**
 * Callback of the anchor's mtop calls (AnchorBusiness): onSuccess with the response data, onError
 * with the server's data or an empty one.
 */
public interface ILiveNetworkListener<T> {

    void onSuccess(T data);

    void onError(T data);
}
