/*
 * Holds one piece of content of any type, which a delta uses as its source or target side; the
 * value is set only by the constructor.
 */
package com.taobao.android.upp.diff;

import com.alibaba.wireless.depdog.Dog;

/**
 * 计算patch或diff所需的内容的一部分。
 *
 */
public final class Chunk<T> {

    private T content;

    static {
        Dog.watch(410, "com.taobao.android:behavix_sdk");
    }

    /**
     * 创建一个新的对象
     * @param contents content
     */
    public Chunk(T contents) {
        content = contents;
    }

    /**
     * 获取内容
     * @return content
     */
    public T getContent() {
        return content;
    }
}
