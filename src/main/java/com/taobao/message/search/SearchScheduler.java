/*
 * Sends every task given to doAsyncRun to one static executor that all callers in the process
 * share.
 */
package com.taobao.message.search;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.kit.threadpool.BaseRunnable;
import com.taobao.message.kit.threadpool.Coordinator;
import com.taobao.message.kit.threadpool.SaturativeExecutor;

public class SearchScheduler {

    static {
        Dog.watch(171, "com.taobao.android:search_sdk");
    }

    private static volatile SaturativeExecutor searchPool = new SaturativeExecutor(
        6,
        8,
        "SearchPool",
        30
    );

    static {
        // Static blocks and field initializers run in source order, so this block must stay below
        // the field or searchPool would still be null here.
        if (!Coordinator.setupTimeout(searchPool)) {
            searchPool.allowCoreThreadTimeOut(true);
        }
    }

    public static void doAsyncRun(BaseRunnable runnable) {
        searchPool.execute(runnable);
    }

}
