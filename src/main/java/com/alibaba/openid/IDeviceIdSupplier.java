package com.alibaba.openid;

import android.content.Context;

/**
 * A phone maker's source of the open advertising id (OAID).
 */
interface IDeviceIdSupplier {
    String getOAID(Context context);
}
