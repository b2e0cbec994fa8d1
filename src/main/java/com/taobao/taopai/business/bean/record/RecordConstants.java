/*
 * Holds one shared string key, "needTimer", that names the countdown timer option for the record
 * page.
 */
package com.taobao.taopai.business.bean.record;

import com.alibaba.wireless.depdog.Dog;

/**
 * 编辑页面使用参数
 */

public class RecordConstants {
    /**
     * 倒计时时间
     */
    public static final String NEED_TIMER = "needTimer";

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }
}
