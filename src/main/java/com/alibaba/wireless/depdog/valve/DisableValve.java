/*
 * Registers group 275269 under the AB_/336 key; when Dog finds it, push turns uploads off.
 */
package com.alibaba.wireless.depdog.valve;

import com.alibaba.wireless.valve.AbstractGroupD;

public class DisableValve extends AbstractGroupD implements IDogEnable {

    public DisableValve() {

        super("275269", "AB_", "336");
    }

    /**
     * 关闭开关
     */
    @Override
    public boolean enable() {

        return false;
    }
}
