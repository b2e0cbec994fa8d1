// Stand-in for the account SDK: sends a page's register request to the account server and tells the page the
// answer (registered account, or the failure's code and message).
package com.ali.user.mobile.register.presenter;

import com.ali.user.mobile.callback.RpcRequestCallback;
import com.ali.user.mobile.data.RegisterComponent;
import com.ali.user.mobile.register.model.OceanRegisterParam;
import com.ali.user.mobile.register.ui.RegisterFormView;
import com.ali.user.mobile.rpc.RpcResponse;

public class MobileRegisterPresenter {

    private final RegisterFormView mViewer;

    public MobileRegisterPresenter(RegisterFormView viewer) {
        mViewer = viewer;
    }

    /** Registers with a verified token (the phone number was verified before). */
    public void directRegister(OceanRegisterParam param, String token) {
        RegisterComponent.getInstance().directRegister(param, token, new RpcRequestCallback() {
            @Override
            public void onSuccess(RpcResponse response) {
                mViewer.onRegisterSuccess(response.returnValue == null ? null : String.valueOf(response.returnValue));
            }

            @Override
            public void onError(RpcResponse response) {
                mViewer.onRegisterFail(response.code, response.message);
            }

            @Override
            public void onSystemError(RpcResponse response) {
                mViewer.onRegisterFail(response.code, response.message);
            }
        });
    }
}
