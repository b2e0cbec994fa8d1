/*
 * Wraps the list of deltas that describes how an original list differs from a revised one.
 * Instances come only from generate, which stores the given delta list as it is.
 */
package com.taobao.android.upp.diff;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.upp.diff.delta.AbstractDelta;

import java.util.List;

/**
 * 用于描述两个版本的差异。
 */
public final class Patch<T> {

    private List<AbstractDelta<T>> deltas;

    static {
        Dog.watch(410, "com.taobao.android:behavix_sdk");
    }

    /**
     * 获取补丁中的 deltas。
     */
    public List<AbstractDelta<T>> getDeltas() {
        return deltas;
    }

    /**
     * 没有任何 delta 时补丁为空。
     */
    @JSONField(serialize = false)
    public boolean isEmpty() {
        // A null delta list and an empty one both count as empty; the annotation keeps this
        // derived flag out of JSON output.
        return deltas == null || deltas.isEmpty();
    }

    /**
     * 在原始和修订的基础上产生一个补丁。
     */
    public static <T> Patch<T> generate(List<T> original, List<T> revised,
                                        List<AbstractDelta<T>> deltas) {
        Patch<T> patch = new Patch<>();
        patch.setDeltas(deltas);
        return patch;
    }

    /**
     * 设置 deltas
     * @param deltas deltas
     */
    private void setDeltas(List<AbstractDelta<T>> deltas) {
        this.deltas = deltas;
    }

    @Override
    public String toString() {
        return "Patch{" +
                "deltas=" + deltas +
                '}';
    }
}
