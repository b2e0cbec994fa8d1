// Stand-in for the account SDK's register calls: the register page URL and the direct registration come from the
// account server, which is not reachable here (the callback gets a system error).
package com.ali.user.mobile.data;

import android.os.Handler;
import android.os.Looper;

import com.ali.user.mobile.callback.RpcRequestCallback;
import com.ali.user.mobile.register.model.BaseRegistRequest;
import com.ali.user.mobile.register.model.OceanRegisterParam;
import com.ali.user.mobile.rpc.RpcResponse;

public class RegisterComponent {

    private static final RegisterComponent INSTANCE = new RegisterComponent();

    public static RegisterComponent getInstance() {
        return INSTANCE;
    }

    public void directRegister(OceanRegisterParam param, String token, final RpcRequestCallback callback) {
        final RpcResponse<String> response = new RpcResponse<>();
        response.code = -1;
        response.message = "account server not reachable";
        new Handler(Looper.getMainLooper()).post(() -> callback.onSystemError(response));
    }

    public void getRegisterH5Url(BaseRegistRequest request, final RpcRequestCallback callback) {
        final RpcResponse<String> response = new RpcResponse<>();
        response.code = -1;
        response.message = "account server not reachable";
        new Handler(Looper.getMainLooper()).post(() -> callback.onSystemError(response));
    }
}
