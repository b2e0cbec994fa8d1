// Stand-in for the account SDK's server call callback: success, business error or system (network) error.
package com.ali.user.mobile.callback;

import com.ali.user.mobile.rpc.RpcResponse;

public interface RpcRequestCallback {

    void onSuccess(RpcResponse response);

    void onError(RpcResponse response);

    void onSystemError(RpcResponse response);
}
