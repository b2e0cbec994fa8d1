/*
 * Serializable pair of a display name and a short type key that labels one tab of the beauty
 * filter pager.
 */
package com.taobao.taopai.business.beautyfilter;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class BeautyFilterType implements Serializable {
    private static final long serialVersionUID = -308112515374893892L;

    public String name;
    /**
     * Empty by default. BeautyFilterWindow sets it to "filter", "beauty" or "face".
     */
    public String type = "";

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }
}
