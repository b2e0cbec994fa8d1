package com.alibaba.openid.oppo;

import android.os.IInterface;

/**
 * The OpenID service's interface "com.heytap.openid.IOpenID": one query by package name, its
 * signature digest and the name of the identifier asked for.
 */
interface OppoIInterface extends IInterface {

    String query(String pkgName, String sign, String accessToken);
}
