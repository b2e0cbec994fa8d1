package com.taobao.android.upp.diff.delta;

/**
 * Kind of a delta between the original and the revised version.
 */
public enum DeltaType {
    CHANGE,
    DELETE,
    INSERT
}
