// Stand-in for the code-scanning engine's results of one image.
package com.alipay.mobile.mascanengine;

public class MultiMaScanResult {

    public MaScanResult[] maScanResults;
}
