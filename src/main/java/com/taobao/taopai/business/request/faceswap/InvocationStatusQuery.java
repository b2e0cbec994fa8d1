/*
 * Query for the status of an earlier algorithm call, identified by a source string and a request
 * id.
 */
package com.taobao.taopai.business.request.faceswap;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class InvocationStatusQuery implements Serializable {
    public String src;
    public String requestId;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
