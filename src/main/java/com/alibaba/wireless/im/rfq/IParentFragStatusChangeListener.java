package com.alibaba.wireless.im.rfq;

/**
 * A page inside the message home told of its parent's state; status 4: the parent is paused or
 * hidden.
 */
public interface IParentFragStatusChangeListener {
    void onStatusChange(int status);
}
