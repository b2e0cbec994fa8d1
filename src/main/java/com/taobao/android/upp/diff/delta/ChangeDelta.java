/*
 * Marks a span of the original that the revised version replaces with another span, passing both
 * chunks to the base delta class tagged with the CHANGE type.
 */
package com.taobao.android.upp.diff.delta;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.upp.diff.Chunk;

/**
 * 增量表示原始版本的一个段落中存在的更改，该更改在修订的版本中被另一修订段落替换。
 *
 */
public final class ChangeDelta<T> extends AbstractDelta<T> {

    static {
        Dog.watch(410, "com.taobao.android:behavix_sdk");
    }

    /**
     * 创建一个新的对象
     * @param source 源
     * @param target 目标
     */
    public ChangeDelta(Chunk<T> source, Chunk<T> target) {
        super(DeltaType.CHANGE, source, target);
    }
}
