/*
 * Reply to starting an algorithm call, carrying its error code and the request id.
 */
package com.taobao.taopai.business.request.faceswap;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class AlgorithmInvocation implements Serializable{
    public static final String SUCCESS = "SUCCESS";
    public String errCode;
    public String requestId;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    /**
     * Calls equals on the constant, so a null errCode gives false instead of throwing, and any
     * code other than exactly SUCCESS counts as failure.
     */
    public boolean isSuccess(){
        return SUCCESS.equals(errCode);
    }
}
