package com.taobao.taopai.clip;

/** A recorded clip's state: being captured, done, or done and selected. */
public enum ClipState {
    CAPTURING,
    READY,
    SELECTED
}
