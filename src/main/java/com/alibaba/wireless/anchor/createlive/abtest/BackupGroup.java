/*
 * Group whose id is StartLiveABConstant.BACKUP, the fallback group of this experiment.
 */
package com.alibaba.wireless.anchor.createlive.abtest;

public class BackupGroup extends ISessionAB {

    @Override
    public String getGroupId() {
        return StartLiveABConstant.BACKUP;
    }
}
