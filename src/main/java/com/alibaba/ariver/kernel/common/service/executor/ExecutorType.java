package com.alibaba.ariver.kernel.common.service.executor;

/**
 * The threads the mini-app runtime runs work on.
 */
public enum ExecutorType {
    SYNC, UI, NORMAL, IO
}
