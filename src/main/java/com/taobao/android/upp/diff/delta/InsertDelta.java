package com.taobao.android.upp.diff.delta;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.upp.diff.Chunk;

/**
 * Delta 添加段落
 *
 */
public final class InsertDelta<T> extends AbstractDelta<T> {

    static {
        Dog.watch(410, "com.taobao.android:behavix_sdk");
    }

    /**
     * 创建一个新的对象
     * @param source 源
     * @param target 目标
     */
    public InsertDelta(Chunk<T> source, Chunk<T> target) {
        // Takes both chunks like the other deltas; only the INSERT type tells it apart.
        super(DeltaType.INSERT, source, target);
    }

}
