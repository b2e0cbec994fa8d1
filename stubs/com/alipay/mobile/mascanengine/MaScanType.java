// Stand-in for the code-scanning engine's code kinds.
package com.alipay.mobile.mascanengine;

public enum MaScanType {
    QR,
    PRODUCT,
    EXPRESS
}
