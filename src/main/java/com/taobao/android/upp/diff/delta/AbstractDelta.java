package com.taobao.android.upp.diff.delta;

import com.taobao.android.upp.diff.Chunk;

/**
 * One difference between the original (source chunk) and the revised version (target chunk).
 */
public abstract class AbstractDelta<T> {
    private final DeltaType type;
    private final Chunk<T> source;
    private final Chunk<T> target;

    public AbstractDelta(DeltaType type, Chunk<T> source, Chunk<T> target) {
        this.type = type;
        this.source = source;
        this.target = target;
    }

    @Override
    public String toString() {
        return "[" + type + "Delta, source: " + source + ", target: " + target + "]";
    }
}
