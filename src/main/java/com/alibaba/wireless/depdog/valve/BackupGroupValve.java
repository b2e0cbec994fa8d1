/*
 * Registers a group named backup under the AB_/336 key; when Dog finds it, uploads stay off.
 */
package com.alibaba.wireless.depdog.valve;

import com.alibaba.wireless.valve.AbstractGroupD;

public class BackupGroupValve extends AbstractGroupD implements IDogEnable {

    public BackupGroupValve() {

        super("backup", "AB_", "336");
    }

    /**
     * 备份开关
     */
    @Override
    public boolean enable() {

        return false;
    }
}
