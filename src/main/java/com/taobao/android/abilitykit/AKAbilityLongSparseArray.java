/*
 * LongSparseArray that can be copied from another instance and answers key membership through an
 * index lookup.
 */
package com.taobao.android.abilitykit;

import androidx.collection.LongSparseArray;

import com.alibaba.wireless.depdog.Dog;

public class AKAbilityLongSparseArray<E> extends LongSparseArray<E> {
    static {
        Dog.watch(18, "com.taobao.android:ability_kit");
    }

    public AKAbilityLongSparseArray() {
        super();
    }

    public AKAbilityLongSparseArray(int initialCapacity) {
        super(initialCapacity);
    }

    public AKAbilityLongSparseArray(AKAbilityLongSparseArray<E> longSparseArray) {
        super();
        putAll(longSparseArray);
    }

    /**
     * Copies entries by index. A null source adds nothing, and keys already present are
     * overwritten with the source's value.
     */
    void putAll(AKAbilityLongSparseArray<E> other) {
        if (other == null) {
            return;
        }
        for (int i = 0; i < other.size(); i++) {
            put(other.keyAt(i), other.valueAt(i));
        }
    }

    @Override
    public boolean containsKey(long key) {
        // indexOfKey returns a negative number for a missing key, so any non-negative index means
        // the key is present.
        return indexOfKey(key) >= 0;
    }
}
