/*
 * Carries just two string filters, subType and bizType, both null unless set before sending.
 */
package com.taobao.taopai.business.request.faceswap;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

/**
 * 换脸模板视频查询
 */
public class TopicResourceQuery implements Serializable {
    public String subType;
    public String bizType;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
