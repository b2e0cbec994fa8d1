package com.alibaba.wireless.spacex.transaction;

import java.util.HashMap;

/**
 * A unit of remote-config work run by the transaction manager; args are its parameters.
 */
public abstract class BaseTransaction {
    protected final HashMap<String, String> args;

    public BaseTransaction(HashMap<String, String> args) {
        this.args = args == null ? new HashMap<String, String>() : args;
    }

    /**
     * Does the work; true when it succeeded.
     */
    public abstract boolean commitTransaction();
}
