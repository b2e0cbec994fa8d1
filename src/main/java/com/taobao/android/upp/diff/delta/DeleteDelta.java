package com.taobao.android.upp.diff.delta;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.upp.diff.Chunk;

/**
 * Delta 删除段落
 *
 */
public final class DeleteDelta<T> extends AbstractDelta<T> {

    static {
        Dog.watch(410, "com.taobao.android:behavix_sdk");
    }

    /**
     * 创建一个新的对象
     * @param source 源
     * @param target 目标
     */
    public DeleteDelta(Chunk<T> source, Chunk<T> target) {
        // Same shape as the other deltas; only the DELETE type tells it apart.
        super(DeltaType.DELETE, source, target);
    }

}
