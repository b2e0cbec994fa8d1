/*
 * Registers group 275270 under the AB_/336 key; when Dog finds it, push turns uploads on.
 */
package com.alibaba.wireless.depdog.valve;

import com.alibaba.wireless.valve.AbstractGroupD;

public class EnableValve extends AbstractGroupD implements IDogEnable {

    public EnableValve() {
        super("275270", "AB_", "336");
    }

    /**
     * 开启开关
     */
    @Override
    public boolean enable() {

        return true;
    }
}
