package com.alibaba.wireless.spacex.transaction.impl;

import com.alibaba.wireless.spacex.cache.CacheCenter;
import com.alibaba.wireless.spacex.transaction.BaseTransaction;

import java.util.HashMap;

/**
 * First use of the remote-config service in a process: on the first start of a new app version the
 * cached config of the old version is dropped, then the version is recorded.
 */
public class InitTransaction extends BaseTransaction {

    public InitTransaction(HashMap<String, String> args) {
        super(args);
    }

    @Override
    public boolean commitTransaction() {
        CacheCenter center = CacheCenter.getInstance();
        if (center.isFirstEnter()) {
            center.removeAll();
            center.enterSuccess();
        }
        return true;
    }
}
