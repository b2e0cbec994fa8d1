// Stand-in for the account SDK: looks up its services by interface; the register page asks the account server for
// the register page URL and shows it in the register web page; the sign-in page is the sign-in stand-in's.
package com.ali.user.mobile.service;

import android.app.Activity;
import android.content.Intent;

import com.ali.user.mobile.callback.RpcRequestCallback;
import com.ali.user.mobile.data.RegisterComponent;
import com.ali.user.mobile.model.RegistParam;
import com.ali.user.mobile.register.model.BaseRegistRequest;
import com.ali.user.mobile.rpc.RpcResponse;
import com.ali.user.mobile.webview.AliUserRegisterWebviewActivity;
import com.taobao.login4android.login.AccountLoginActivity;

import java.util.HashMap;
import java.util.Map;

public class ServiceFactory {

    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        SERVICES.put(NavigatorService.class, new NavigatorService() {
            @Override
            public void openRegisterPage(Activity activity, RegistParam param) {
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
            }

            /** The sign-in page of the sign-in stand-in, with the parameters (JSON) as its "loginParam" extra. */
            @Override
            public void navToLoginPage(Activity activity, String loginParam, boolean flag) {
                if (activity != null) {
                    Intent intent = new Intent(activity, AccountLoginActivity.class);
                    intent.putExtra("loginParam", loginParam);
                    activity.startActivity(intent);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        return (T) SERVICES.get(clazz);
    }
}
