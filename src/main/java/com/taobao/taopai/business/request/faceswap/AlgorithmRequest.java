/*
 * Request naming which algorithm service to run, the remote image it works on, and business
 * parameters passed as one string.
 */
package com.taobao.taopai.business.request.faceswap;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class AlgorithmRequest implements Serializable {

    /**
     * 服务类型
     */
    public String serviceId;

    /**
     * 预览图的远程地址
     */
    public String src;

    /**
     * 业务参数
     */
    public String params;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
