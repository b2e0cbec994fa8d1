/*
 * Reads the advertising id by reflection on a platform class that may be absent. The constructor
 * stores the class, an instance and its getOAID(Context) method in static fields shared by all
 * instances. Any lookup failure leaves them null, and getOAID then returns null instead of
 * throwing.
 */
package com.alibaba.openid;

import android.content.Context;

import com.alibaba.wireless.depdog.Dog;

import java.lang.reflect.Method;

class XiaomiDeviceIdSupplier implements IDeviceIdSupplier {
    static{
        Dog.watch(204,"com.alibaba.android:openid");
    }

    private static Class<?> sClass = null;
    private static Object sIdProivderImpl = null;
    private static Method sGetOAID = null;

    public XiaomiDeviceIdSupplier() {
        try {
            sClass = Class.forName("com.android.id.impl.IdProviderImpl");
            sIdProivderImpl = sClass.newInstance();
            sGetOAID = sClass.getMethod("getOAID", Context.class);
        } catch (Exception e) {
        }
    }

    /**
     * Returns null when the lookup failed, when invoke throws, or when the call itself returns
     * null. A non-String result makes the cast throw and is caught as null too.
     */
    private static String invokeMethod(Context context, Method method) {
        if (sIdProivderImpl != null && method != null) {
            try {
                String oaid = null;
                Object object = method.invoke(sIdProivderImpl, context);
                if (object != null) {
                    oaid = (String) object;
                }
                return oaid;
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public String getOAID(Context context) {
        return invokeMethod(context, sGetOAID);
    }
}
