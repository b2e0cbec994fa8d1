package com.taobao.android.security.scctl.alinnkit.net;

import java.util.ArrayList;

/**
 * A security model's report on live content: the algorithm's code, its results and the SDK
 * version that produced them.
 */
public class SecModelResult {

    public String algoCode;
    public ArrayList<String> algoResult;
    public String sdkVersion;
}
