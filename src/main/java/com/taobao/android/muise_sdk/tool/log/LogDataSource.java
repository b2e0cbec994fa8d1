/*
 * Fixes the main-thread list source to MUSLogBean entries and adds nothing else.
 */
package com.taobao.android.muise_sdk.tool.log;

import com.alibaba.wireless.depdog.Dog;

/**
 * Log Data Source
 */
public class LogDataSource extends BaseDataSource<MUSLogBean> {
    static {
        Dog.watch(191, "com.taobao.android:muise_sdk");
    }

    public LogDataSource(int maxCount) {
        super(maxCount);
    }
}
