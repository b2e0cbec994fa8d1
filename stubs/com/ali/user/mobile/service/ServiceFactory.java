// Stand-in for the account SDK: looks up its services by interface; the register page asks the account server for
// the register page URL and shows it in the register web page.
package com.ali.user.mobile.service;

import android.content.Intent;

import com.ali.user.mobile.callback.RpcRequestCallback;
import com.ali.user.mobile.data.RegisterComponent;
import com.ali.user.mobile.register.model.BaseRegistRequest;
import com.ali.user.mobile.rpc.RpcResponse;
import com.ali.user.mobile.webview.AliUserRegisterWebviewActivity;

import java.util.HashMap;
import java.util.Map;

public class ServiceFactory {

    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        SERVICES.put(NavigatorService.class, (NavigatorService) (activity, param) -> {
            BaseRegistRequest request = new BaseRegistRequest();
            request.regFrom = param.regFrom;
            request.registSite = param.registSite;
            RegisterComponent.getInstance().getRegisterH5Url(request, new RpcRequestCallback() {
                @Override
                public void onSuccess(RpcResponse response) {
                    if (activity != null && response != null && response.returnValue != null) {
                        Intent intent = new Intent(activity, AliUserRegisterWebviewActivity.class);
                        intent.putExtra("site", param.registSite);
                        intent.putExtra("UrlKey", (String) response.returnValue);
                        activity.startActivity(intent);
                    }
                }

                @Override
                public void onError(RpcResponse response) {
                }

                @Override
                public void onSystemError(RpcResponse response) {
                }
            });
        });
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        return (T) SERVICES.get(clazz);
    }
}
