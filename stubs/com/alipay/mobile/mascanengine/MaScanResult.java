// Stand-in for the code-scanning engine's result: the kind of code and its text.
package com.alipay.mobile.mascanengine;

public class MaScanResult {

    public MaScanType type;
    public String text;
}
