package com.alibaba.wireless.abtest;

import com.alibaba.wireless.valve.Valve;

/**
 * The backup group, used when no experiment group is hit: the old login task.
 */
public class DefaultBucket extends LoginTaskABTest {
    @Override
    public String getGroupId() {
        return Valve.BACKUP_GROUP_ID;
    }
}
