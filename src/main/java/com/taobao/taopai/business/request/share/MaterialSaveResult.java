/*
 * Serializable save response carrying a single numeric result code.
 */
package com.taobao.taopai.business.request.share;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class MaterialSaveResult implements Serializable {
    public long result;//1：成功,其他失败

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
