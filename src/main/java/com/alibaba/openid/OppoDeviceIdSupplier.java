/*
 * Adapts the static OppoOpenIDSDK to IDeviceIdSupplier. The constructor runs init, which must come
 * before any other SDK call; getOAID asks for the id only when init found support, and returns
 * null otherwise.
 */
package com.alibaba.openid;

import android.content.Context;

import com.alibaba.openid.oppo.OppoOpenIDSDK;
import com.alibaba.wireless.depdog.Dog;

class OppoDeviceIdSupplier implements IDeviceIdSupplier {
    public OppoDeviceIdSupplier(Context context) {
        OppoOpenIDSDK.init(context);
    }

    static{
        Dog.watch(204,"com.alibaba.android:openid");
    }

    @Override
    public String getOAID(Context context) {
        if (OppoOpenIDSDK.isSupported()) {
            return OppoOpenIDSDK.getOAID(context);
        } else {
            return null;
        }
    }
}
