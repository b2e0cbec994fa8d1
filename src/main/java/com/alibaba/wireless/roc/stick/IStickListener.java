package com.alibaba.wireless.roc.stick;

/**
 * Told when a component wants to stick to the top of its page.
 */
public interface IStickListener {

    void onCreateStick(IStickComponent component);
}
