/*
 * Serializable paster category: a display name and a video material code, with a fixed
 * serialVersionUID for stable serialized forms.
 */
package com.taobao.taopai.business.request.paster;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class PasterType implements Serializable {

    private static final long serialVersionUID = -308112515374893892L;

    //type name
    public String name;
    public String videoMaterialCode;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
