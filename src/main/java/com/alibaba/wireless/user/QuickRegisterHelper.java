/*
 * Starts the enterprise registration flow. register builds a RegistParam from the data provider's
 * site and a fixed regFrom, and fetchRegisterUrl asks RegisterComponent for the H5 registration
 * URL asynchronously. On success, the callback opens AliUserRegisterWebviewActivity with the site
 * and URL as extras. The context is held weakly and falls back to the application context;
 * failures are only logged or ignored, and nothing is returned to the caller.
 */
package com.alibaba.wireless.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.callback.RpcRequestCallback;
import com.ali.user.mobile.data.RegisterComponent;
import com.ali.user.mobile.model.RegistParam;
import com.ali.user.mobile.register.model.BaseRegistRequest;
import com.ali.user.mobile.rpc.RpcResponse;
import com.ali.user.mobile.webview.AliUserRegisterWebviewActivity;
import com.alibaba.wireless.core.util.Log;

import java.lang.ref.WeakReference;

public class QuickRegisterHelper {

    private static final String TAG = "QuickRegisterHelper";

    public static void register(final WeakReference<Context> contextWrapper) {
        // Any exception while building the parameters or issuing the request is logged and
        // swallowed.
        try {
            RegistParam registParam = new RegistParam();
            registParam.registSite = DataProviderFactory.getDataProvider().getSite();
            registParam.source = "";
            registParam.regFrom = "CBU_ENTERPRISE";
            fetchRegisterUrl(contextWrapper, registParam);
        } catch (Exception e ) {
            Log.e(TAG, "occurs exception when register, error msg is" + e.getMessage());
        }
    }

    private static void fetchRegisterUrl(final WeakReference<Context> contextWrapper, final RegistParam registParam) {
        BaseRegistRequest baseRegistRequest = new BaseRegistRequest();
        // Only regFrom and the site are copied into the request; source is not sent.
        baseRegistRequest.regFrom = registParam.regFrom;
        baseRegistRequest.registSite = registParam.registSite;
        RegisterComponent.getInstance().getRegisterH5Url(baseRegistRequest, new RpcRequestCallback() {
            @Override
            public void onSuccess(RpcResponse rpcResponse) {
                // A missing response or return value ends the flow silently.
                if (rpcResponse == null || rpcResponse.returnValue == null) {
                    return;
                }
                String stringReslut = (String)rpcResponse.returnValue;
                try {
                    if (TextUtils.isEmpty(stringReslut)) {
                        return;
                    }
                    // The weak reference may have been cleared by the time the callback runs, so
                    // the application context stands in.
                    Context context = contextWrapper.get();
                    if (context == null) {
                        context = DataProviderFactory.getApplicationContext();
                    }
                    Intent intent = new Intent(context, AliUserRegisterWebviewActivity.class);
                    // Starting an activity from a non-Activity context needs
                    // FLAG_ACTIVITY_NEW_TASK. The reference is read again here, so a cleared
                    // reference yields null, which is not an Activity, and the flag is added to
                    // match the application-context fallback.
                    if (!(contextWrapper.get() instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    // The site and the fetched URL are passed under the keys "site" and "UrlKey".
                    intent.putExtra("site", registParam.registSite);
                    intent.putExtra("UrlKey", stringReslut);
                    context.startActivity(intent);
                } catch (Exception e) {
                    Log.e("B2BLoginV2Fragment", "fetchRegisterUrl occurs expction");
                }
            }

            @Override
            public void onError(RpcResponse rpcResponse) {}

            @Override
            public void onSystemError(RpcResponse rpcResponse) {}
        });

    }
}
