package com.taobao.android.muise_sdk.tool.log;

import java.util.LinkedList;

/**
 * A list of at most maxCount items: adding one more drops the oldest.
 */
class AutoRemoveList<T> extends LinkedList<T> {

    private final int mMaxCount;

    AutoRemoveList(int maxCount) {
        mMaxCount = maxCount;
    }

    @Override
    public boolean add(T item) {
        boolean added = super.add(item);
        while (mMaxCount > 0 && size() > mMaxCount) {
            removeFirst();
        }
        return added;
    }
}
