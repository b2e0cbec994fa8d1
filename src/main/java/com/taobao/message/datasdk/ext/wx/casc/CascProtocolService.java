/*
 * Asynchronous contract: getToken fetches a token for an account and account type, and two
 * cascRequest overloads send either device, data and token strings or a request object, each
 * answering through a string callback.
 */
package com.taobao.message.datasdk.ext.wx.casc;

import com.taobao.message.kit.tools.callback.RequestCallbackWrapper;

public interface CascProtocolService {
    public void getToken(String accountIdentifier, byte accountType, String caller, RequestCallbackWrapper<String> requestCallbackWrapper);

    public void cascRequest(String accountIdentifier, String  devId, String data, String token, RequestCallbackWrapper<String> requestCallbackWrapper);

    public void cascRequest(String accountIdentifier, CascProtocolReq cascProtocolReq, RequestCallbackWrapper<String> requestCallbackWrapper);
}
